/*
 * Checks that CellRendererModeloValidBool2C enables each row's check box from that row's value in
 * the validation column, given as its third argument.
 */
package garvavan.utilitarios.renderes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class CellRendererModeloValidBool2CTest {

    @Test
    public void cadaLinhaHabilitaACaixaPelaSuaSegundaColuna() {
        // coluna 0: a caixa; coluna 1: a cor; coluna 2: a validacao que habilita a caixa
        JTable tabela = new JTable(new Object[][] { { true, 0, false }, { true, 0, true } }, new Object[] { "A", "B", "C" });
        CellRendererModeloValidBool2C renderer = new CellRendererModeloValidBool2C(JLabel.CENTER, 1, 2);
        // Row 0 has false in column 2 and must come out disabled; row 1 has true and must come out
        // enabled.
        assertFalse(renderer.getTableCellRendererComponent(tabela, true, false, false, 0, 0).isEnabled());
        assertTrue(renderer.getTableCellRendererComponent(tabela, true, false, false, 1, 0).isEnabled());
    }
}
