package selnovia.utilitarios;

import garvavan.entidades.EPersistenciaUtil;
import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PPersistenciaUtil;
import hlh.pparametros.PParametros;

import java.util.Map;

/**
 * Relatorios do Pregao Presencial: o mesmo visualizador do editor de propostas, com a conexao
 * da base Derby e o cabecalho tirado do PParametros de codigo 1.
 */
public class VisualizaRelatorio extends garvavan.utilitarios.VisualizaRelatorio {

    @Override
    protected EPersistenciaUtil getPersistencia() {
        return PPersistenciaUtil.getInstance();
    }

    @Override
    protected void putCabecalho(Map parametros) {
        // getPojo returns null both when record 1 is missing and when the read fails. In either
        // case no header key is set.
        PParametros p = new GenericDAO().getPojo(PParametros.class, Integer.valueOf(1));
        if (p != null) {
            parametros.put("NOMEENT", p.getEntidade());
            parametros.put("ENDERECO", p.getEndereco());
            // A null city or UF prints as the text "null" on either side of the slash.
            parametros.put("CIDADE", p.getCidade() + "/" + p.getUF());
            parametros.put("CNPJ", p.getCNPJ());
        }
    }
}
