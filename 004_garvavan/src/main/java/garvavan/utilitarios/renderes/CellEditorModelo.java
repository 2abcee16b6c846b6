/*
 * Check-box cell editor that tints the box before each edit: a selected cell takes the table's
 * selection colours, even rows a light blue and odd rows the table background, then
 * DefaultCellEditor loads the value into the box.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

public class CellEditorModelo extends DefaultCellEditor {

    private int Alinhamento;
    private JCheckBox check = new JCheckBox();

    public CellEditorModelo(JCheckBox check) {
        super(check);
    }

    public CellEditorModelo(JCheckBox check, int aalinhamento) {
        super(check);
        Alinhamento = aalinhamento;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (isSelected) {
            ((JCheckBox) editorComponent).setBackground(table.getSelectionBackground());
            ((JCheckBox) editorComponent).setForeground(table.getSelectionForeground());
        } else {
            // row is the view index, so the tint follows display order: rows 0, 2 and 4 get the
            // blue.
            if ((row % 2) == 0) {
                ((JCheckBox) editorComponent).setBackground(new Color(168, 239, 251));
                ((JCheckBox) editorComponent).setForeground(table.getForeground());
            } else {
                ((JCheckBox) editorComponent).setBackground(table.getBackground());
                ((JCheckBox) editorComponent).setForeground(table.getForeground());
            }
        }
        // The superclass sets the box's ticked state from value and returns the same check box
        // passed to the constructor.
        return super.getTableCellEditorComponent(table, value, isSelected,
                row, column);

    }
}
