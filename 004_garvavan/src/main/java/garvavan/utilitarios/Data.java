package garvavan.utilitarios;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Datas no formato brasileiro: "dd/MM/yyyy" e, com hora, "dd/MM/yyyy HH:mm:ss" (a máscara
 * "##/##/#### ##:##:##" dos campos de data de apuração). Data nula vira texto vazio.
 */
public class Data {

    private static final String DATA = "dd/MM/yyyy";
    private static final String DATA_HORA = "dd/MM/yyyy HH:mm:ss";

    public static String getDate(Date data) {
        if (data == null) {
            return "";
        }
        return new SimpleDateFormat(DATA).format(data);
    }

    /**
     * The time of day is formatted from the date's milliseconds, so it shows whatever time the
     * value carries.
     */
    public static String getDateTimeSQL(java.sql.Date data) {
        if (data == null) {
            return "";
        }
        return new SimpleDateFormat(DATA_HORA).format(data);
    }

    /**
     * Devolve null quando o texto não é uma data e hora válida.
     */
    public static java.sql.Date getDateTimeSQL(String data) {
        Date d = getDataHora(data);
        if (d == null) {
            return null;
        }
        return new java.sql.Date(d.getTime());
    }

    public static boolean isDateTime(String data) {
        return getDataHora(data) != null;
    }

    private static Date getDataHora(String data) {
        if (data == null) {
            return null;
        }
        // A new formatter is built on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formato = new SimpleDateFormat(DATA_HORA);
        // Strict parsing rejects out-of-range fields, such as day 32 or hour 25, instead of
        // rolling them over.
        formato.setLenient(false);
        ParsePosition posicao = new ParsePosition(0);
        Date d = formato.parse(data.trim(), posicao);
        // The whole trimmed text must be consumed, so trailing characters after the seconds make
        // it invalid. A date without a time fails too.
        if (d == null || posicao.getIndex() != data.trim().length()) {
            return null;
        }
        return d;
    }
}
