package garvavan.utilitarios;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Conversões de valores digitados nos campos. Os valores monetários seguem o formato brasileiro,
 * com ponto de milhar e vírgula decimal, por exemplo "1.234,56".
 */
public class ValidarValor {

    /**
     * Fixed pt-BR symbols keep "." for thousands and "," for decimals, whatever the JVM locale is.
     */
    private static final DecimalFormatSymbols SIMBOLOS = new DecimalFormatSymbols(new Locale("pt", "BR"));

    /**
     * Texto vazio ou inválido vale 0.
     */
    public static int getInt(String valor) {
        try {
            return Integer.parseInt(valor.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lê "1.234,56" como 1234.56. Texto vazio ou inválido vale 0.
     */
    public static double getDouble(String valor) {
        try {
            // Every dot is dropped as a thousands separator, so "1.5" reads as 15. Null lands in
            // the catch and gives 0.
            return Double.parseDouble(valor.replace(".", "").replace(",", ".").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Escreve 1234.56 como "1.234,56", sempre com duas casas.
     */
    public static String getDouble(double valor) {
        // Created on each call, because DecimalFormat is not thread-safe and is not kept in a
        // shared field.
        DecimalFormat formato = new DecimalFormat("#,##0.00", SIMBOLOS);
        formato.setRoundingMode(RoundingMode.HALF_UP);
        return formato.format(valor);
    }

    public static double getArredondamento(double valor) {
        return getArredondamento(valor, 2);
    }

    public static double getArredondamento(double valor, int casas) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.345 rounds
        // HALF_UP to 2.35.
        return BigDecimal.valueOf(valor).setScale(casas, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Completa com zeros à esquerda conforme a máscara: 12 e "0000" dão "0012".
     */
    public static String getFormatadoZE(Integer valor, String mascara) {
        return new DecimalFormat(mascara).format(valor);
    }
}
