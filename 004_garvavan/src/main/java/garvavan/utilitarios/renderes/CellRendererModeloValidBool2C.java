/*
 * Renders a check box like CellRendererModeloValidBool: ticked when the value's text is "true" in
 * any letter case, light blue when the Coluna model value is 1, the table background otherwise and
 * the selection colour when selected. A third column, Coluna2, then sets whether the box is shown
 * enabled, so a row can appear locked while still showing its tick.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRendererModeloValidBool2C extends DefaultTableCellRenderer {

    private int Alinhamento;
    private int Coluna;
    private int Coluna2;
    private JCheckBox check = new JCheckBox();

    public CellRendererModeloValidBool2C(int aalinhamento, int acoluna, int acoluna2) {
        setOpaque(true);
        Alinhamento = aalinhamento;
        Coluna = acoluna;
        Coluna2 = acoluna2;
    }

    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Each call resets the shared box's tick; a null value throws NullPointerException.
        check.setSelected(Boolean.parseBoolean(value.toString()));

        // Seto a cor de fundo
        if (isSelected) {
            check.setBackground(table.getSelectionBackground());
            setBackground(table.getSelectionBackground());
        } else {
            // The Coluna text must parse as an int: "1" gives the blue, and null or non-numeric
            // text throws NumberFormatException.
            if (Integer.parseInt("" + table.getModel().getValueAt(row, Coluna)) == 1) {
                check.setBackground(new Color(168, 239, 251));
                setBackground(new Color(168, 239, 251));
            } else {
                check.setBackground(table.getBackground());
                setBackground(table.getBackground());
            }
        }
        // The label's own value is set, but only the check box is returned and drawn.
        super.setValue(value);
        setHorizontalAlignment(Alinhamento);
        check.setHorizontalAlignment(JCheckBox.CENTER);
        check.setOpaque(true);
        // Coluna2 is read through the view, not the model, unlike Coluna.
        // The checkbox is shared by all rows, so each row sets its enabled state from its own
        // Coluna2 value.
        if (!Boolean.parseBoolean("" + table.getValueAt(row, Coluna2))) {
            // A Coluna2 value that is null or not "true" in any letter case gives a disabled box.
            check.setEnabled(false);
        } else {
            check.setEnabled(true);
        }
        return check;
    }
}
