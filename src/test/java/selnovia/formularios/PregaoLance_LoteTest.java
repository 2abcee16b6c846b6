package selnovia.formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import testes.Dialogos;
import testes.Telas;

/** A7: rodada de lances do lote classificado, desempate ME/EPP e "Salvar Negociação" */
public class PregaoLance_LoteTest {

    static final String INVALIDO = "O valor de lance informado é inválido, verifique-e e tente novamente.";

    @Test
    public void lancesDeclinioRemocaoDesempateENegociacao() throws Exception {
        // Each proposal gives a supplier's unit prices for products 1, 2 and 3, in that order. The
        // update sets the lot average that is shown as "33,70" further on.
        CadPregaoLote pregao = (CadPregaoLote) Sessao.abrir(false, "1:24.5,1.4,11", "2:25,1.45,11.5", "3:26,1.5,12",
                "update SA.PLicitacaoLote set ValorMedio=33.7 where CodLote=1");
        Sessao.digitar(pregao, "NLote", "1", "NLoteFocusLost");
        Sessao.classificar(pregao, "btClassificar");
        PregaoLance_Lote lances = Sessao.modal(pregao, "btLances", PregaoLance_Lote.class);
        assertEquals("DISTRIBUIDORA ALFA S/A", texto(lances, "Fornecedor"));
        // This is supplier 1's total, 3370.00, which ranks first in the classification checked
        // below.
        assertEquals("3.370,00", texto(lances, "ValorMenorLance"));

        // limites: diferenca negativa ou maior que o menor lance vale 0; lance >= menor, acima do maximo ou negativo e recusado
        assertEquals("3.370,00", diferenca(lances, "-5,00"));
        assertEquals("3.370,00", diferenca(lances, "9.999,00"));
        assertEquals(INVALIDO, Sessao.lance(lances, "3.370,00"));
        assertEquals(INVALIDO, Sessao.lance(lances, "-1,00"));
        // 3.370,00 − 20,00 = 3.350,00 is now the maximum bid, so 3.360,00 must be refused.
        assertEquals("3.350,00", diferenca(lances, "20,00"));
        assertEquals(INVALIDO, Sessao.lance(lances, "3.360,00"));

        // fechar a confirmacao sem responder nao grava o lance
        Dialogos.responder(JOptionPane.CLOSED_OPTION);
        // The confirmation is closed without an answer. The classification checked two lines down
        // is still the one from before this bid.
        Sessao.lance(lances, "3.340,00");
        // The answer persists in Dialogos, so it must be set back to YES before the next bid.
        Dialogos.responder(JOptionPane.YES_OPTION);
        assertEquals("1|1|1|3370.00;2|2|0|3455.00;3|3|0|3590.00", classificacao());

        // lance valido: os precos do fornecedor caem na proporcao e ele passa a primeiro
        Sessao.lance(lances, "3.340,00");
        // Supplier 3's prices are scaled by 3340/3590 ≈ 0.9304: 26 → 24.19, 1.5 → 1.40, 12 →
        // 11.16. Unit prices are rounded to cents, so the total is 3342.20, not 3340.
        assertEquals("3|1|1|3342.20;1|2|0|3370.00;2|3|0|3455.00", classificacao());
        assertEquals("24.1900|1.4000|11.1600", Sessao.sql("select a.ValorUnitario, b.ValorUnitario, c.ValorUnitario"
                + " from SA.PLicitacaoPrecoItem a, SA.PLicitacaoPrecoItem b, SA.PLicitacaoPrecoItem c"
                + " where a.CodPrecoItem=15 and b.CodPrecoItem=16 and c.CodPrecoItem=17"));
        // declinio com zero e "Remover lance" desfaz o ultimo
        assertEquals("COMERCIAL BOA VISTA ME", texto(lances, "Fornecedor"));
        Sessao.lance(lances, "0");
        assertEquals("Declinou", Sessao.sql("select SituacaoDetalhe from SA.PLoteClassificao where CodFornecedor=2 and CodLicitacaoLote=1"));
        // fechar a confirmacao da remocao nao remove o lance
        Dialogos.responder(JOptionPane.CLOSED_OPTION);
        Telas.clicar(lances, "btRemoverLance");
        Dialogos.responder(JOptionPane.YES_OPTION);
        assertEquals("Declinou", Sessao.sql("select SituacaoDetalhe from SA.PLoteClassificao where CodFornecedor=2 and CodLicitacaoLote=1"));
        Telas.clicar(lances, "btRemoverLance");
        // The column holds an empty text here. A SQL null would read "null" through Sessao.sql.
        assertEquals("", Sessao.sql("select SituacaoDetalhe from SA.PLoteClassificao where CodFornecedor=2 and CodLicitacaoLote=1"));
        // Shows the average from the update in abrir: 33.7 becomes "33,70".
        Telas.clicar(lances, "CheValorMedio");
        JLabel medio = Telas.campo(lances, "ValorMedio");
        assertTrue(medio.isVisible());
        assertEquals("33,70", medio.getText());

        // os dois declinam: a ME/EPP ate 5% acima do primeiro tem o desempate
        Sessao.lance(lances, "0");
        Sessao.lance(lances, "0");
        JTable desempate = Telas.campo(lances, "GridClassificacaoL");
        assertTrue(desempate.isShowing());
        assertEquals(1, desempate.getRowCount());
        // The grid is edited on the Swing thread. Supplier 2's 3455.00 is within 5% of 3342.20
        // (limit 3509.31). The 3300.0 entered is scaled like any other bid, so the stored total is
        // 3297.60.
        Telas.edt(() -> { desempate.getModel().setValueAt(3300.0, 0, 4); return null; });
        Telas.clicar(lances, "btNegociado");
        // Wait until the window has finished before reading the base.
        Sessao.esperar(() -> PregaoLance_Lote.isInicializado() == 0);
        // The last column is the lot status after the negotiation is saved.
        assertEquals("2|1|3297.60|Lance de desempate|5", Sessao.sql("select CodFornecedor, Aprovado, ValorTotalApurado,"
                + " SituacaoDetalhe, (select Status from SA.PLicitacaoLote where CodLote=1) from SA.PLoteClassificao"
                + " where CodLicitacaoLote=1 and NClassificacao=1"));
        // os demais descem uma posicao cada
        assertEquals("2|1|1|3297.60;3|2|0|3342.20;1|3|0|3370.00", classificacao());

        // reaberto, "Excluir Classificação" apaga lances e classificacao e volta as propostas originais
        Telas.edt(() -> { ((JCheckBox) Telas.campo(pregao, "cbAberto")).setSelected(true); return null; });
        Telas.clicar(pregao, "btSalvarLote");
        Telas.clicar(pregao, "btExcluirClassificacao");
        assertEquals("0", Sessao.sql("select count(*) from SA.PLanceLote"));
        Sessao.classificar(pregao, "btClassificar");
        // This is the same result as the first classification, so the original proposal prices are
        // back.
        assertEquals("1|1|1|3370.00;2|2|0|3455.00;3|3|0|3590.00", classificacao());
    }

    /**
     * Only classified rows are returned; rows tied on NClassificacao are ordered by value.
     */
    private static String classificacao() throws Exception {
        return Sessao.sql("select CodFornecedor, NClassificacao, Aprovado, ValorTotalApurado from SA.PLoteClassificao"
                + " where CodLicitacaoLote=1 and Classificado=1 order by NClassificacao, ValorTotalApurado");
    }

    private static String texto(Object tela, String campo) throws Exception {
        return Telas.edt(() -> ((JTextField) Telas.campo(tela, campo)).getText());
    }

    /** Digita a diferenca minima e devolve o lance maximo calculado */
    private static String diferenca(PregaoLance_Lote lances, String valor) throws Exception {
        // The handler is called directly with a null event, so it recalculates LanceMaximo from
        // the field text alone.
        Telas.edt(() -> { ((JTextField) Telas.campo(lances, "DiferencaMinima")).setText(valor); return null; });
        Telas.chamar(lances, "DiferencaMinimaKeyReleased", KeyEvent.class);
        return texto(lances, "LanceMaximo");
    }
}
