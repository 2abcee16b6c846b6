/*
 * Converts text to Base64 and back, encoding the string's UTF-8 bytes and reading the decoded
 * bytes as UTF-8.
 */
package garvavan.utilitarios;

import java.nio.charset.StandardCharsets;

/**
 * Base64 de texto em UTF-8, repassado ao commons-codec.
 */
public class Base64 {

    public static String encode(String texto) {
        return org.apache.commons.codec.binary.Base64.encodeBase64String(texto.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String texto) {
        return new String(org.apache.commons.codec.binary.Base64.decodeBase64(texto), StandardCharsets.UTF_8);
    }
}
