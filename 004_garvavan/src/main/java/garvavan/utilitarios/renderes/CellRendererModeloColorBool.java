/*
 * Draws boolean cells as a centered check box on the striped background: the selection color for
 * selected rows, light blue for even rows and the table background for odd rows. One JCheckBox is
 * reused for every cell, so each call sets all of its state.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRendererModeloColorBool extends DefaultTableCellRenderer {

    private int Alinhamento;
    /**
     * This shared box, not the renderer label, is the component handed back for every cell.
     */
    private JCheckBox check = new JCheckBox();

    public CellRendererModeloColorBool(int aalinhamento) {
        setOpaque(true);
        Alinhamento = aalinhamento;
    }

    /**
     * Mostra uma caixa de marcação no zebrado de CellRendererModeloColor.
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only text equal to "true", ignoring case, ticks the box; null and anything else leave it
        // clear.
        check.setSelected(Boolean.parseBoolean("" + value));

        // Seto a cor de fundo
        if (isSelected) {
            check.setBackground(table.getSelectionBackground());
        } else if ((row % 2) == 0) {
            check.setBackground(new Color(168, 239, 251));
        } else {
            check.setBackground(table.getBackground());
        }
        setHorizontalAlignment(Alinhamento);
        check.setHorizontalAlignment(JCheckBox.CENTER);
        check.setOpaque(true);
        return check;
    }
}
