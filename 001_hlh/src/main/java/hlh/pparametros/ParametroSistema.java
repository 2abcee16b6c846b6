/*
 * Static slots shared program-wide: entity parameters, a database name, and a PLicitacao.
 */
package hlh.pparametros;

import hlh.licitacao.plicitacao.PLicitacao;

public class ParametroSistema {
    public static PParametros GAEntidade = null;
    public static String GABaseDados = "";
    public static PLicitacao GAPLicitacao = null;
    
}
