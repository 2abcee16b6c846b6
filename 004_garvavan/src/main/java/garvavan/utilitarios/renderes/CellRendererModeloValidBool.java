/*
 * Renderer drawing a check box ticked when the cell value's text is "true" in any letter case. Its
 * background comes from another model column: light blue when that column holds 1, the table
 * background otherwise, and the selection colour for selected cells.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRendererModeloValidBool extends DefaultTableCellRenderer {

    private int Alinhamento;
    private int Coluna;
    private JCheckBox check = new JCheckBox();

    public CellRendererModeloValidBool(int aalinhamento, int acoluna) {
        setOpaque(true);
        Alinhamento = aalinhamento;
        Coluna = acoluna;
    }

    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // One check box serves all cells, so each call resets its state; a null value throws
        // NullPointerException.
        check.setSelected(Boolean.parseBoolean(value.toString()));

        // Seto a cor de fundo
        if (isSelected) {
            check.setBackground(table.getSelectionBackground());
            setBackground(table.getSelectionBackground());
        } else {
            // The Coluna value's text must parse as an int: "1" gives the blue, "0" the table
            // background, and null or non-numeric text throws NumberFormatException.
            if (Integer.parseInt("" + table.getModel().getValueAt(row, Coluna)) == 1) {
                check.setBackground(new Color(168, 239, 251));
                setBackground(new Color(168, 239, 251));
            } else {
                check.setBackground(table.getBackground());
                setBackground(table.getBackground());
            }
        }
        // The returned component is the check box, not this label.
        super.setValue(value);
        setHorizontalAlignment(Alinhamento);
        check.setHorizontalAlignment(JCheckBox.CENTER);
        check.setOpaque(true);
        return check;
    }
}
