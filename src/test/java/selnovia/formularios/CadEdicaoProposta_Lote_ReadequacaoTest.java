package selnovia.formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.table.TableModel;

import org.junit.Test;

import testes.Dialogos;
import testes.Telas;

/** A8: readequacao dos precos do vencedor do lote ao total negociado, "Salvar" e "Remover Readequação" */
public class CadEdicaoProposta_Lote_ReadequacaoTest {

    /**
     * Three values in one row: fornecedor 1's total on lote 1, the lote's Readequado flag, and the
     * price row that starts at 11.
     */
    static final String VENCEDOR = "select (select ValorTotalApurado from SA.PLoteClassificao where CodLicitacaoLote=1"
            + " and CodFornecedor=1), Readequado, (select ValorUnitario from SA.PLicitacaoPrecoItem where CodPrecoItem=3)"
            + " from SA.PLicitacaoLote where CodLote=1";

    @Test
    public void readequaSalvaERemove() throws Exception {
        // The quantities are 100, 500 and 20. Fornecedor 1 totals 24,5×100 + 1,4×500 + 11×20 =
        // 2.450 + 700 + 220 = 3.370,00.
        CadPregaoLote pregao = (CadPregaoLote) Sessao.abrir(false, "1:24.5,1.4,11", "2:25,1.45,11.5");
        Sessao.digitar(pregao, "NLote", "1", "NLoteFocusLost");
        Sessao.classificar(pregao, "btClassificar");

        CadEdicaoProposta_Lote_Readequacao readequacao = abrir(pregao, "3.370,00");
        // Shift (de Shift+Tab) ou seta com o foco em "Sair" nao fecha a readequacao
        Sessao.teclaNoSair(readequacao, KeyEvent.VK_SHIFT);
        Sessao.teclaNoSair(readequacao, KeyEvent.VK_DOWN);
        assertTrue(readequacao.isShowing());
        // 25×100 = 2.500 makes the total 2.500 + 700 + 220 = 3.420,00, above the lote's 3.370,00.
        readequar(readequacao, 1, "25");
        assertEquals("3.420,00", total(readequacao));
        Telas.clicar(readequacao, "btSalvar");
        assertEquals("O valor total readequado não pode ser superior ao valor total do lote.", Dialogos.ultima());
        // produto sem valor readequado: o lote nao e gravado com o total parcial
        readequar(readequacao, 1, "24");
        readequar(readequacao, 2, "0");
        Telas.clicar(readequacao, "btSalvar");
        assertEquals("Não foi possível readequar o lote: Produto sem valor.", Dialogos.ultima());
        // Neither rejected save left the base changed: total, flag and price are still the
        // originals.
        assertEquals("3370.00|0|11.0000", Sessao.sql(VENCEDOR));
        // o total do lote soma as linhas ja arredondadas: 2.400,00 + 700,00 + 202,468 -> 3.302,47
        readequar(readequacao, 2, "1.4");
        readequar(readequacao, 3, "10.1234");
        assertEquals("3.302,47", total(readequacao));
        Telas.clicar(readequacao, "btSalvar");
        assertEquals("Dados salvos com sucesso.", Dialogos.ultima());
        // The saved total is the rounded sum. The flag turns 1, and the price keeps its 4
        // decimals.
        assertEquals("3302.47|1|10.1234", Sessao.sql(VENCEDOR));

        readequacao = abrir(pregao, "3.302,47");
        // Remover is enabled only with a saved readequacao.
        assertTrue(((AbstractButton) Telas.campo(readequacao, "btRemover")).isEnabled());
        Telas.clicar(readequacao, "btRemover");
        // Removal restores the original total and price and clears the flag.
        assertEquals("3370.00|0|11.0000", Sessao.sql(VENCEDOR));
        readequacao = abrir(pregao, "3.370,00");
        Telas.clicar(readequacao, "btSair");
    }

    /** Abre a readequacao do vencedor e confere o total readequado mostrado */
    private static CadEdicaoProposta_Lote_Readequacao abrir(CadPregaoLote pregao, String total) throws Exception {
        CadEdicaoProposta_Lote_Readequacao readequacao = Sessao.modal(pregao, "btReadequacao", CadEdicaoProposta_Lote_Readequacao.class);
        // TotalVO always shows the original 3.370,00; the readequated total is in TotalVN.
        assertEquals("3.370,00", Telas.edt(() -> ((JLabel) Telas.campo(readequacao, "TotalVO")).getText()));
        assertEquals(total, total(readequacao));
        return readequacao;
    }

    /** Digita o valor readequado do produto na grade */
    private static void readequar(CadEdicaoProposta_Lote_Readequacao readequacao, int produto, String valor) throws Exception {
        TableModel grade = ((javax.swing.JTable) Telas.campo(readequacao, "GridPreco")).getModel();
        Telas.edt(() -> {
            for (int i = 0; i < grade.getRowCount(); i++) {
                // Column 0 holds the product code as an Integer. A code of another type would
                // never match, and the value would be left untouched.
                if (grade.getValueAt(i, 0).equals(produto)) {
                    // Column 5 takes the readequated value as a BigDecimal.
                    grade.setValueAt(new BigDecimal(valor), i, 5);
                }
            }
            return null;
        });
    }

    private static String total(CadEdicaoProposta_Lote_Readequacao readequacao) throws Exception {
        return Telas.edt(() -> ((JLabel) Telas.campo(readequacao, "TotalVN")).getText());
    }
}
