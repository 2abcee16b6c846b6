/*
 * Opens the quotation window through Confirmar with a cotacao base remembered. It then types a
 * quantity into the grid, saves with a document and a name, and prints. The total is checked on
 * screen and in the report text that BaseProposta.relatorio returns.
 */
package garvavan.initMian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import testes.BaseProposta;
import testes.Dialogos;
import testes.Telas;

/** B3: a cotacao abre pelo "Confirmar" na sua planilha, que grava e imprime como a da licitacao. */
public class MDICotacaoTest {

    @After
    public void restaurar() throws Exception {
        BaseProposta.restaurar();
    }

    @Test
    public void confirmarAbreACotacaoQueGravaEImprime() throws Exception {
        Dialogos.iniciar();
        BaseProposta.lembrar(BaseProposta.criar("cotacao"));
        // With a cotacao base, Confirmar opens MDICotacao rather than MDILicitacao.
        Identificacao id = Telas.edt(() -> new Identificacao());
        Telas.clicar(id, "Confirmar");
        MDICotacao tela = MDICotacao.getInstance();
        assertTrue(tela.isShowing());
        assertTrue(tela.getTitle(), tela.getTitle().contains("Cotação: 0003"));
        assertEquals("Cotação: 0003", ((JLabel) Telas.campo(tela, "Licitacao")).getText());

        JTable grid = Telas.campo(tela, "Grid");
        // The edit runs on the EDT as a user would: select cell (0, 5), open its editor, type 4
        // and commit it to the model.
        Telas.edt(() -> {
            grid.changeSelection(0, 5, false, false);
            grid.editCellAt(0, 5);
            ((JTextField) grid.getEditorComponent()).setText("4");
            return grid.getCellEditor().stopCellEditing();
        });
        // Committing the quantity must update the total label to 40,00 in Brazilian format.
        assertEquals("40,00", ((JLabel) Telas.campo(tela, "ValorTotal")).getText());
        ((JTextField) Telas.campo(tela, "CNPJ")).setText("12345678909");
        ((JTextField) Telas.campo(tela, "RazaoSocial")).setText("JOAO DA SILVA");
        Telas.clicar(tela, "btSalvar");
        assertEquals("Dados gravados com sucesso.", Dialogos.ultima());

        Telas.clicar(tela, "btImprimir");
        String relatorio = BaseProposta.relatorio();
        assertTrue(relatorio, relatorio.contains("Nº 0003"));
        // The expected report total uses DecimalFormat in the default locale, unlike the fixed
        // "40,00" checked on screen.
        assertTrue(relatorio, relatorio.contains("Total Geral:\n" + new DecimalFormat("#,##0.00").format(40) + "\n"));
    }
}
