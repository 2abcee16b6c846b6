/*
 * Runs the lote proposal editor as a modal dialog from CadPregaoLote. After lote 1 is picked, it
 * checks that stray keys on Sair keep the dialog open, loads supplier 2, types new unit prices and
 * clears ME/EPP, then saves. It then reopens the editor for the same supplier to check that the
 * grid and the checkbox come back from the base. Finally it checks the stored prices and the
 * supplier's Tipo with SQL.
 */
package selnovia.formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.table.TableModel;

import org.junit.Test;

import testes.Dialogos;
import testes.Telas;

/** A6: "Editar Proposta" do lote: fornecedor pelo codigo, precos unitarios, ME/EPP, "Salvar" */
public class CadEdicaoProposta_LoteTest {

    @Test
    public void digitaPrecosMEEPPSalvaEReabre() throws Exception {
        CadPregaoLote pregao = (CadPregaoLote) Sessao.abrir(false);
        Sessao.digitar(pregao, "NLote", "1", "NLoteFocusLost");
        CadEdicaoProposta_Lote edicao = Sessao.modal(pregao, "btLancarProposta", CadEdicaoProposta_Lote.class);
        // Shift (de Shift+Tab) ou seta com o foco em "Sair" nao fecha a edicao
        Sessao.teclaNoSair(edicao, KeyEvent.VK_SHIFT);
        Sessao.teclaNoSair(edicao, KeyEvent.VK_DOWN);
        assertTrue(edicao.isShowing());
        Sessao.digitar(edicao, "CodFornecedor", "2", "CodFornecedorFocusLost");
        TableModel grade = ((javax.swing.JTable) Telas.campo(edicao, "GridPreco")).getModel();
        JCheckBox meEpp = Telas.campo(edicao, "CheMEEPP");
        // Supplier 2 starts as ME/EPP, so clearing the box below is a real change that the save
        // must persist.
        assertTrue(meEpp.isSelected());
        Telas.edt(() -> {
            for (int i = 0; i < grade.getRowCount(); i++) {
                // The new price is built from column 0. For example, the row with code 1 gets "2"
                // + "1" + ".50" = 21.50, and the row with code 3 gets 23.50.
                grade.setValueAt("2" + grade.getValueAt(i, 0) + ".50", i, 4);
            }
            meEpp.setSelected(false);
            return null;
        });
        Telas.clicar(edicao, "btSalvar");
        assertEquals("Dados salvos com sucesso.", Dialogos.ultima());
        Telas.clicar(edicao, "btSair");

        edicao = Sessao.modal(pregao, "btLancarProposta", CadEdicaoProposta_Lote.class);
        Sessao.digitar(edicao, "CodFornecedor", "2", "CodFornecedorFocusLost");
        TableModel reaberta = ((javax.swing.JTable) Telas.campo(edicao, "GridPreco")).getModel();
        // Exactly three price rows must come back for supplier 2 in lote 1.
        assertEquals(3, reaberta.getRowCount());
        for (int i = 0; i < 3; i++) {
            // lida na thread do Swing: a pintura da grade usa os mesmos bindings das celulas
            int linha = i;
            Object[] celulas = Telas.edt(() -> new Object[]{reaberta.getValueAt(linha, 0), reaberta.getValueAt(linha, 4)});
            // This is the same rule read back: code 1 gives 20.5 + 1 = 21.5, compared with zero
            // tolerance.
            assertEquals(20.5 + (Integer) celulas[0], Double.parseDouble((String) celulas[1]), 0);
        }
        assertFalse(((JCheckBox) Telas.campo(edicao, "CheMEEPP")).isSelected());
        Telas.clicar(edicao, "btSair");
        // The typed price is stored in all three columns, ValorUnitario, ValorUnitarioO and
        // ValorUnitarioL, for each of products 1 to 3.
        assertEquals("1|21.5000|21.5000|21.5000;2|22.5000|22.5000|22.5000;3|23.5000|23.5000|23.5000", Sessao.sql(
                "select CodProduto, ValorUnitario, ValorUnitarioO, ValorUnitarioL from SA.PLicitacaoPrecoItem where CodFornecedor=2 and CodProduto<=3 order by 1"));
        // Unchecking ME/EPP is saved as Tipo 0 on the supplier row.
        assertEquals("0", Sessao.sql("select Tipo from SA.PFornecedor where CodFornecedor=2"));
    }
}
