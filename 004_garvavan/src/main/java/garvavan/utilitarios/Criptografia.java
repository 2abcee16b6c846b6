/*
 * Delegates both directions to the Base64 class's encode and decode, with nothing added.
 */
package garvavan.utilitarios;

public class Criptografia {

    public static String getCriptografar(String str) {
        return Base64.encode(str);
    }

    public static String getDescriptografar(String str) {
        return Base64.decode(str);
    }
}
