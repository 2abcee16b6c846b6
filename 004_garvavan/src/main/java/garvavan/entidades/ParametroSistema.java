package garvavan.entidades;

/**
 * Parametros globais do sistema.
 */
public class ParametroSistema {  
    /**
     * Shared static state for the whole process; null until a record is loaded into it.
     */
    public static EParametros GAEntidade=null;
    public static String GABaseDados="";
}
