/*
 * Covers the bid spreadsheet by lot and the document check of its save button. The first test
 * filters the grid to lot 1, types prices and a brand, saves, prints, and reopens the base to find
 * the saved values. The second runs a table of document and name cases through btSalvar. For each
 * case it checks the message, that no transaction stays open and what reached the Parametros
 * table. All grid edits go through digitar, which commits each cell the way a user would.
 */
package garvavan.initMian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garvavan.entidades.EPersistenciaUtil;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import testes.BaseProposta;
import testes.Dialogos;
import testes.Telas;

/** B2: a planilha da licitacao por lote; e a regra do CPF/CNPJ do "Gravar". */
public class MDILicitacaoTest {

    @Test
    public void filtraPorLoteDigitaGravaEImprime() throws Exception {
        Dialogos.iniciar();
        // Messages left by earlier tests are dropped first.
        Dialogos.mensagens.clear();
        String base = BaseProposta.criar("proposta_lote");
        BaseProposta.abrir(base);
        // getInstance and setVisible run together on the EDT, and the window is returned from
        // there.
        MDILicitacao tela = Telas.edt(() -> {
            MDILicitacao t = MDILicitacao.getInstance();
            t.setVisible(true);
            return t;
        });
        JTable grid = Telas.campo(tela, "Grid");
        JTextField codLote = Telas.campo(tela, "CodLote");
        // A by-lot base shows the CodLote field, and before filtering the grid holds all 4 items.
        assertTrue(codLote.isVisible());
        assertEquals(4, grid.getRowCount());

        Telas.edt(() -> {
            codLote.setText("1");
            // The lot filter is driven through CodLote's focus listeners, called directly with a
            // FOCUS_LOST event instead of moving the real focus.
            for (FocusListener f : codLote.getFocusListeners()) {
                f.focusLost(new FocusEvent(codLote, FocusEvent.FOCUS_LOST));
            }
            digitar(grid, 0, 5, "2,50");
            digitar(grid, 0, 7, "BIC");
            digitar(grid, 1, 5, "10");
            return null;
        });
        assertEquals("Lote 01 - Material de Expediente", ((JTextField) Telas.campo(tela, "Lote")).getText());
        assertEquals(2, grid.getRowCount());
        // 2,50 typed in column 5 of row 0 gives 25.0 in column 6, so that row multiplies by 10;
        // the 225,00 total then means row 1 adds 200,00.
        assertEquals(25.0, grid.getValueAt(0, 6));
        assertEquals("225,00", ((JLabel) Telas.campo(tela, "ValorTotal")).getText());

        ((JTextField) Telas.campo(tela, "CNPJ")).setText("11222333000181");
        ((JTextField) Telas.campo(tela, "RazaoSocial")).setText("FORNECEDOR TESTE LTDA");
        Telas.clicar(tela, "btSalvar");
        assertEquals("Dados gravados com sucesso.", Dialogos.ultima());

        Telas.clicar(tela, "btImprimir");
        String relatorio = BaseProposta.relatorio();
        DecimalFormat valor = new DecimalFormat("#,##0.00");
        assertTrue(relatorio, relatorio.contains("Lote 1 - Lote 01 - Material de Expediente\n"));
        assertTrue(relatorio, relatorio.contains("FORNECEDOR TESTE LTDA - CNPJ: 11222333000181"));
        // The unit price prints with four decimals and the line total with two, followed by the
        // brand, each on its own line.
        assertTrue(relatorio, relatorio.contains(new DecimalFormat("#,##0.0000").format(2.5) + "\n" + valor.format(25) + "\nBIC\n"));
        assertTrue(relatorio, relatorio.contains("Total do Lote:\n" + valor.format(225) + "\n"));

        // reaberta, a planilha mostra o que foi gravado
        BaseProposta.abrir(base);
        MDILicitacao reaberta = Telas.edt(() -> new MDILicitacao());
        assertEquals("11222333000181", ((JTextField) Telas.campo(reaberta, "CNPJ")).getText());
        assertEquals("225,00", ((JLabel) Telas.campo(reaberta, "ValorTotal")).getText());
    }

    @Test
    public void gravarValidaCpfOuCnpjPeloTamanho() throws Exception {
        Dialogos.iniciar();
        Dialogos.mensagens.clear();
        String base = BaseProposta.criar("proposta_item");
        BaseProposta.abrir(base);
        MDILicitacao tela = Telas.edt(() -> new MDILicitacao());
        JTextField cnpj = Telas.campo(tela, "CNPJ");
        JTextField razao = Telas.campo(tela, "RazaoSocial");
        // Each row is document, name and expected message. A 14-digit CNPJ with a wrong last digit
        // gets the CNPJ message. Eleven digits with bad check digits get the CPF/CNPJ one. A name
        // of only a space, or an empty document, gets the generic message.
        String[][] casos = {
            {"11222333000180", "FORNECEDOR", "CNPJ inválido, verifique o campo e tente novamete."},
            {"12345678900", "FORNECEDOR", "CPF/CNPJ inválido, verifique o campo e tente novamete."},
            {"11222333000181", " ", "Dados inválidos, verifique os campos e tente novamente."},
            {"", "FORNECEDOR", "Dados inválidos, verifique os campos e tente novamente."},
            // 11 digitos sem a mascara: CPF; 14: CNPJ
            {"123.456.789-09", "JOAO DA SILVA", "Dados gravados com sucesso."},
            {"11222333000181", "FORNECEDOR", "Dados gravados com sucesso."},
        };
        for (String[] caso : casos) {
            cnpj.setText(caso[0]);
            razao.setText(caso[1]);
            Telas.clicar(tela, "btSalvar");
            // caso[0] is the assertion message, so a failure names the document being tried.
            assertEquals(caso[0], caso[2], Dialogos.ultima());
            // recusado ou gravado, o "Gravar" nao deixa transacao aberta
            assertFalse(caso[0], EPersistenciaUtil.getInstance().isTransacaoAtiva());
            // The masked CPF is the only case with "-"; both the field and the stored row must
            // hold it with the mask removed.
            if (caso[0].contains("-")) {
                assertEquals("12345678909", cnpj.getText());
                assertEquals("12345678909", gravado(base));
            }
        }
        // The last case leaves the CNPJ in the row read by gravado.
        assertEquals("11222333000181", gravado(base));
    }

    /**
     * Reads the CNPJ from the first Parametros row through its own JDBC connection.
     */
    private static String gravado(String base) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:h2:" + base, "sa", "");
                ResultSet rs = con.createStatement().executeQuery("select CNPJ from Parametros")) {
            rs.next();
            return rs.getString(1);
        }
    }

    /** Como o usuario: seleciona a celula, abre o editor, digita e sai dele */
    private static void digitar(JTable grid, int linha, int coluna, String texto) {
        // Selecting the cell and then calling editCellAt matches a click. stopCellEditing moves
        // the typed text into the model, which setText alone does not do.
        grid.changeSelection(linha, coluna, false, false);
        grid.editCellAt(linha, coluna);
        ((JTextField) grid.getEditorComponent()).setText(texto);
        grid.getCellEditor().stopCellEditing();
    }
}
