package selnovia.formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import testes.Dialogos;
import testes.Telas;

/** A5: sessao de pregao por item no CadPregaoItem (cada lote e um item) */
public class CadPregaoItemTest {

    static final String CLASSIFICACAO = "select CodFornecedor, NClassificacao, Classificado, ValorUnitario, StatusDetalhe"
            + " from SA.PLoteClassificao where CodLicitacaoLote=1 order by NClassificacao";

    @Test
    public void buscaClassificaMarcaExcluiEMudaSituacao() throws Exception {
        // Fornecedores 1 to 3 propose 24.5, 25 and 26. Fornecedor 4 has no price, so it ends
        // unclassified in 4th place with "Produto sem valor".
        CadPregaoItem pregao = (CadPregaoItem) Sessao.abrir(true, "1:24.5", "2:25", "3:26");
        Sessao.digitar(pregao, "NLote", "1", "NLoteFocusLost");
        assertEquals("PAPEL A4 75G (RESMA 500 FOLHAS)", ((JTextField) Telas.campo(pregao, "Lote")).getText());

        // a barra de progresso (e o resto da tela) so muda na thread do Swing durante a classificacao
        List<Boolean> naEdt = Collections.synchronizedList(new ArrayList<Boolean>());
        JProgressBar barra = Telas.campo(pregao, "BarraProgresso");
        Telas.edt(() -> { barra.addChangeListener(e -> naEdt.add(SwingUtilities.isEventDispatchThread())); return null; });
        Sessao.classificar(pregao, "btClassificar");
        // Without this check a bar that never moved would pass the next assertion.
        assertFalse(naEdt.isEmpty());
        assertFalse(naEdt.contains(false));
        String classificado = "1|1|1|24.5000|;2|2|1|25.0000|;3|3|1|26.0000|;4|4|0|0.0000|Produto sem valor";
        assertEquals(classificado, Sessao.sql(CLASSIFICACAO));
        // One initial lance per classified supplier at its proposal value; fornecedor 4 gets none.
        assertEquals("24.5000;25.0000;26.0000", Sessao.sql("select Valor from SA.PLanceLote order by Valor"));

        // "Valor Inexequivel?" no primeiro e a remocao, pelo menu da grade
        Sessao.marcar(pregao, 0, "JMenuInexequivel");
        // The inexequivel supplier drops to 4th and unclassified, and the others move up, so the
        // removal that follows targets row 3.
        assertEquals("2|1|1|25.0000|;3|2|1|26.0000|;4|3|0|0.0000|Produto sem valor;1|4|0|24.5000|INEXEQUIVEL",
                Sessao.sql(CLASSIFICACAO));
        Sessao.marcar(pregao, 3, "JMenuRInexequivel");
        assertEquals(classificado, Sessao.sql(CLASSIFICACAO));

        // depois dos lances (o fornecedor 3 declina) o primeiro inexequivel perde a aprovacao e o proximo a
        // recebe; a remocao a devolve
        PregaoLance_Lote lances = Sessao.modal(pregao, "btLances", PregaoLance_Lote.class);
        Sessao.lance(lances, "0");
        Telas.clicar(lances, "btSair");
        String aprovacao = "select CodFornecedor, NClassificacao, Classificado, Aprovado from SA.PLoteClassificao"
                + " where CodLicitacaoLote=1 order by NClassificacao";
        Sessao.marcar(pregao, 0, "JMenuInexequivel");
        // Approval passes from fornecedor 1 to fornecedor 2, the new first.
        assertEquals("2|1|1|1;3|2|1|0;4|3|0|0;1|4|0|0", Sessao.sql(aprovacao));
        Sessao.marcar(pregao, 3, "JMenuRInexequivel");
        assertEquals("1|1|1|1;2|2|1|0;3|3|1|0;4|4|0|0", Sessao.sql(aprovacao));

        // fechar a confirmacao pelo botao da janela nao exclui nada
        Dialogos.responder(JOptionPane.CLOSED_OPTION);
        Telas.clicar(pregao, "btExcluirClassificacao");
        Dialogos.responder(JOptionPane.YES_OPTION);
        // Nothing was excluded: 4 classifications and 4 lances, the 3 initial ones plus the
        // decline.
        assertEquals("4|4", Sessao.sql("select (select count(*) from SA.PLoteClassificao), (select count(*) from SA.PLanceLote)"
                + " from SA.PLicitacao"));
        Telas.clicar(pregao, "btExcluirClassificacao");
        // Exclusion empties both tables for the lote and sets Classificado back to 0.
        assertEquals("0|0|0", Sessao.sql("select (select count(*) from SA.PLoteClassificao),"
                + " (select count(*) from SA.PLanceLote), Classificado from SA.PLicitacaoLote where CodLote=1"));

        // situacao: item 2 frustrado (classifica, sem propostas) com a data/hora de apuracao digitada
        Sessao.digitar(pregao, "NLote", "2", "NLoteFocusLost");
        // Typed as plain digits in the masked field: 21032024140000 is 2024-03-21 14:00:00.
        Sessao.teclar(pregao, "DataApuracao", "21032024140000");
        Telas.edt(() -> { ((JCheckBox) Telas.campo(pregao, "cbFrustado")).setSelected(true); return null; });
        // fechar a confirmacao tambem nao salva a situacao
        Dialogos.responder(JOptionPane.CLOSED_OPTION);
        Sessao.classificar(pregao, "btSalvarLote");
        Dialogos.responder(JOptionPane.YES_OPTION);
        // The closed confirmation left Status and Classificado at 0.
        assertEquals("0|0", Sessao.sql("select Status, Classificado from SA.PLicitacaoLote where CodLote=2"));
        Sessao.classificar(pregao, "btSalvarLote");
        // Frustrado saves Status 2 and Classificado 1, and the typed date goes to
        // PLicitacao.DataApuracao.
        assertEquals("2|1|2024-03-21 14:00:00.0", Sessao.sql("select Status, Classificado,"
                + " (select DataApuracao from SA.PLicitacao) from SA.PLicitacaoLote where CodLote=2"));
    }
}
