/*
 * Renderer that gives every cell one horizontal alignment, a SwingConstants value set at
 * construction, before the default rendering sets text and colours.
 */
package garvavan.utilitarios.renderes;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRendererModelo extends DefaultTableCellRenderer {

    private int alinhamento;

    public CellRendererModelo(int aalinhamento) {
        setOpaque(true);
        alinhamento = aalinhamento;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // Set on each call because one label is reused for all cells.
        setHorizontalAlignment(alinhamento);
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
