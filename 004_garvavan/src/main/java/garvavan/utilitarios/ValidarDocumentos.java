/*
 * Checks Brazilian CPF and CNPJ numbers. Each public method keeps only the digits and rejects a
 * wrong length or a run of one repeated digit. It then recomputes both check digits with getDigito
 * and compares them with the last two digits. The second digit is computed over the first one as
 * well.
 */
package garvavan.utilitarios;

/**
 * Dígitos verificadores de CPF e CNPJ. A pontuação é ignorada; números com todos os dígitos
 * iguais são inválidos.
 */
public class ValidarDocumentos {

    public static boolean eCPFValido(String cpf) {
        String n = getNumeros(cpf);
        // The length test runs first, so isRepetido never gets an empty string, where substring(0,
        // 1) would throw; null input becomes "" and stops here.
        if (n.length() != 11 || isRepetido(n)) {
            return false;
        }
        // For 529.982.247-25 the first sum is 295, and 295 % 11 = 9 gives 2. The second sum, over
        // ten digits, is 347, with remainder 6, which gives 5.
        return getDigito(n.substring(0, 9), new int[]{10, 9, 8, 7, 6, 5, 4, 3, 2}) == n.charAt(9) - '0'
                && getDigito(n.substring(0, 10), new int[]{11, 10, 9, 8, 7, 6, 5, 4, 3, 2}) == n.charAt(10) - '0';
    }

    public static boolean eCNPJValido(String cnpj) {
        String n = getNumeros(cnpj);
        if (n.length() != 14 || isRepetido(n)) {
            return false;
        }
        return getDigito(n.substring(0, 12), new int[]{5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2}) == n.charAt(12) - '0'
                && getDigito(n.substring(0, 13), new int[]{6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2}) == n.charAt(13) - '0';
    }

    /**
     * Soma ponderada módulo 11: resto menor que 2 dá 0, senão 11 - resto.
     */
    private static int getDigito(String numeros, int[] pesos) {
        int soma = 0;
        for (int i = 0; i < pesos.length; i++) {
            soma += (numeros.charAt(i) - '0') * pesos[i];
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    private static String getNumeros(String texto) {
        return texto == null ? "" : texto.replaceAll("[^0-9]", "");
    }

    private static boolean isRepetido(String n) {
        // Removing every copy of the first digit leaves nothing only when all the digits are
        // equal.
        return n.replace(n.substring(0, 1), "").isEmpty();
    }
}
