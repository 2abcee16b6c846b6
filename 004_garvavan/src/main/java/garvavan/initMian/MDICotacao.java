package garvavan.initMian;

import garvavan.entidades.ParametroSistema;
import garvavan.utilitarios.ValidarValor;

/**
 * Planilha de precos da cotacao: a mesma tela de MDILicitacao (itens, precos, marcas, gravar e
 * imprimir), com o titulo e o cabecalho da cotacao.
 */
public class MDICotacao extends MDILicitacao {

    private static MDICotacao instance;

    /**
     * The first call builds the window, which reads ParametroSistema.GAEntidade, so that must
     * already be set.
     */
    public static synchronized MDICotacao getInstance() {
        if (instance == null) {
            instance = new MDICotacao();
        }
        return instance;
    }

    public MDICotacao() {
        super();
        String cotacao = ValidarValor.getFormatadoZE(ParametroSistema.GAEntidade.getCodCotacao(), "0000");
        this.setTitle("Cotação de Preços - SGPI - [V." + MDILicitacao.GAControleVersao + ", Cotação: " + cotacao + ", Entidade: " + ParametroSistema.GAEntidade.getEntidade() + "]");
        Licitacao.setText("Cotação: " + cotacao);
    }
}
