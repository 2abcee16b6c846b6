package selnovia.formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.junit.Test;

import testes.Dialogos;
import testes.Telas;

/** A4: sessao de pregao por lote no CadPregaoLote */
public class CadPregaoLoteTest {

    // o fornecedor 1 da ao lote 2 mais de 10 milhoes, valor que o lance inicial (DECIMAL(11,4)) nao comporta
    static final String[] PROPOSTAS = {"1:24.5,1.4,11,40000,1", "2:25,1.45,11.5", "3:26,1.5,12"};
    static final String CLASSIFICACAO = "select CodFornecedor, NClassificacao, Classificado, StatusDetalhe"
            + " from SA.PLoteClassificao where CodLicitacaoLote=1 order by NClassificacao";

    @Test
    public void buscaClassificaMarcaExcluiEMudaSituacao() throws Exception {
        // Fornecedor 4 has no proposal and ends unclassified, as in the item session.
        CadPregaoLote pregao = (CadPregaoLote) Sessao.abrir(false, PROPOSTAS);
        // a classificacao mexe na barra de progresso so na thread do Swing
        JProgressBar barra = Telas.campo(pregao, "BarraProgresso");
        List<Boolean> naThreadDoSwing = Collections.synchronizedList(new ArrayList<Boolean>());
        Telas.edt(() -> { barra.addChangeListener(e -> naThreadDoSwing.add(SwingUtilities.isEventDispatchThread())); return null; });
        // lote pela lista de pesquisa (parte do nome) e pelo numero
        JTextField lote = Telas.campo(pregao, "Lote");
        Telas.edt(() -> {
            lote.setText("mat");
            // Setting the text alone does not search; the key release is what opens the list
            // filtered by "mat".
            lote.dispatchEvent(new KeyEvent(lote, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_T, 't'));
            // The search list is shown in the form's layered pane, not as a separate window.
            JTable lista = Dialogos.procurar(pregao.getRootPane().getLayeredPane(), JTable.class);
            lista.setRowSelectionInterval(0, 0);
            // A single click on the selected first row picks that lote.
            lista.dispatchEvent(new MouseEvent(lista, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            return null;
        });
        assertEquals("MATERIAL DE EXPEDIENTE", lote.getText());
        Sessao.digitar(pregao, "NLote", "2", "NLoteFocusLost");
        assertEquals("MATERIAL DE LIMPEZA", lote.getText());
        // Back to lote 1, the lote the classification and marks below apply to.
        Sessao.digitar(pregao, "NLote", "1", "NLoteFocusLost");

        Sessao.classificar(pregao, "btClassificar");
        assertEquals("1|1|1|;2|2|1|;3|3|1|;4|4|0|Produto sem valor", Sessao.sql(CLASSIFICACAO));
        // Three initial lances, one per classified supplier.
        assertEquals("3", Sessao.sql("select count(*) from SA.PLanceLote where TipoValor=0"));

        // o menu da grade (botao direito na linha) com as marcas de inabilitado e inexequivel e suas remocoes;
        // com a grade ordenada pelo codigo (decrescente) o fornecedor 2 esta na linha 2
        JTable grade = Telas.campo(pregao, "GridPreco");
        // In view order 4, 3, 2, 1, the row at index 2 is fornecedor 2.
        Telas.edt(() -> { grade.getRowSorter().setSortKeys(Arrays.asList(new RowSorter.SortKey(0, SortOrder.DESCENDING))); return null; });
        Sessao.menu(pregao, 2);
        assertTrue(((JMenuItem) Telas.campo(pregao, "JMenuInabilitado")).isEnabled());
        assertFalse(((JMenuItem) Telas.campo(pregao, "JMenuInexequivel")).isEnabled());
        Sessao.classificar(pregao, "JMenuInabilitado");
        assertEquals("1|1|1|;3|2|1|;4|3|0|Produto sem valor;2|4|0|INABILITADO", Sessao.sql(CLASSIFICACAO));
        // Clearing the sort makes row indexes follow NClassificacao again, so the inabilitado
        // supplier is row 3.
        Telas.edt(() -> { grade.getRowSorter().setSortKeys(null); return null; });
        Sessao.marcar(pregao, 3, "JMenuRInabilitado");
        Sessao.marcar(pregao, 0, "JMenuInexequivel");
        assertEquals("2|1|1|;3|2|1|;4|3|0|Produto sem valor;1|4|0|INEXEQUIVEL", Sessao.sql(CLASSIFICACAO));
        Sessao.marcar(pregao, 3, "JMenuRInexequivel");
        assertEquals("1|1|1|;2|2|1|;3|3|1|;4|4|0|Produto sem valor", Sessao.sql(CLASSIFICACAO));

        // depois dos lances (o fornecedor 3 declina) o primeiro inexequivel perde a aprovacao e o proximo a
        // recebe; a remocao a devolve
        PregaoLance_Lote lances = Sessao.modal(pregao, "btLances", PregaoLance_Lote.class);
        Sessao.lance(lances, "0");
        Telas.clicar(lances, "btSair");
        String aprovacao = "select CodFornecedor, NClassificacao, Aprovado from SA.PLoteClassificao"
                + " where CodLicitacaoLote=1 order by NClassificacao";
        Sessao.marcar(pregao, 0, "JMenuInexequivel");
        assertEquals("2|1|1;3|2|0;4|3|0;1|4|0", Sessao.sql(aprovacao));
        Sessao.marcar(pregao, 3, "JMenuRInexequivel");
        assertEquals("1|1|1;2|2|0;3|3|0;4|4|0", Sessao.sql(aprovacao));

        // fechar a confirmacao pelo botao da janela nao exclui
        Dialogos.responder(JOptionPane.CLOSED_OPTION);
        Telas.clicar(pregao, "btExcluirClassificacao");
        Dialogos.responder(JOptionPane.YES_OPTION);
        // The first, closed confirmation excluded nothing, so the lote is still classified.
        assertEquals("4|4|1", Sessao.sql("select (select count(*) from SA.PLoteClassificao),"
                + " (select count(*) from SA.PLanceLote), Classificado from SA.PLicitacaoLote where CodLote=1"));
        Telas.clicar(pregao, "btExcluirClassificacao");
        assertEquals("0|0|0", Sessao.sql("select (select count(*) from SA.PLoteClassificao),"
                + " (select count(*) from SA.PLanceLote), Classificado from SA.PLicitacaoLote where CodLote=1"));

        // lote 2: o lance inicial nao e gravado, a classificacao e desfeita e o erro e mostrado
        Dialogos.mensagens.clear();
        Sessao.digitar(pregao, "NLote", "2", "NLoteFocusLost");
        Sessao.classificar(pregao, "btClassificar");
        assertTrue(Dialogos.ultima(), Dialogos.ultima().contains("lances"));
        // Rolled back: no classification rows are left and the lote stays unclassified.
        assertEquals("0|0", Sessao.sql("select (select count(*) from SA.PLoteClassificao), Classificado"
                + " from SA.PLicitacaoLote where CodLote=2"));

        // situacao do lote e data/hora de apuracao: lote 3 deserto (classifica), depois cancelado
        Sessao.digitar(pregao, "NLote", "3", "NLoteFocusLost");
        // 20032024103000 is 2024-03-20 10:30:00.
        Sessao.teclar(pregao, "DataApuracao", "20032024103000");
        situacao(pregao, "cbDeserto");
        // Deserto saves Status 4 and classifies the lote.
        assertEquals("4|1|2024-03-20 10:30:00.0", Sessao.sql("select Status, Classificado,"
                + " (select DataApuracao from SA.PLicitacao) from SA.PLicitacaoLote where CodLote=3"));
        situacao(pregao, "cbCancelado");
        situacao(pregao, "cbAberto");
        // Aberto, saved after cancelado, leaves Status 1.
        assertEquals("1", Sessao.sql("select Status from SA.PLicitacaoLote where CodLote=3"));
        // Checked last so the bar changes from every classification and save above are counted.
        assertFalse(naThreadDoSwing.isEmpty());
        assertFalse(naThreadDoSwing.contains(false));
    }

    /**
     * Ticks the situation box and saves the lote with it.
     */
    private static void situacao(CadPregaoLote pregao, String caixa) throws Exception {
        Telas.edt(() -> { ((JCheckBox) Telas.campo(pregao, caixa)).setSelected(true); return null; });
        Sessao.classificar(pregao, "btSalvarLote");
    }
}
