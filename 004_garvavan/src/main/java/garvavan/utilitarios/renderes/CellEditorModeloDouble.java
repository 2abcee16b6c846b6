/*
 * Text cell editor for numbers. Each edit shows the cell value formatted by
 * ValidarValor.getDouble, tints the field by selection and row parity, and selects all text so
 * typing replaces it. getCellEditorValue parses the typed text back through ValidarValor.getDouble
 * and hands it to the table as a String.
 */
package garvavan.utilitarios.renderes;

import garvavan.utilitarios.ValidarValor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

public class CellEditorModeloDouble extends DefaultCellEditor {

    private int Alinhamento;
    private boolean FvaEnable;
    private JTextField text = new JTextField();

    public CellEditorModeloDouble(JTextField text) {
        super(text);
    }

    public CellEditorModeloDouble(JTextField text, int aalinhamento, boolean aenable) {
        super(text);
        Alinhamento = aalinhamento;
        FvaEnable = aenable;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
        // Points text at the editor component given to the constructor, so getCellEditorValue
        // reads the field being edited.
        text = (JTextField) editorComponent;
        // The enabled state comes from the constructor flag, which stays false with the
        // one-argument constructor, so that editor's field is disabled.
        text.setEnabled(FvaEnable);
        text.setEditable(true);
        // A selected cell gets a red border and keeps whatever background an earlier unselected
        // edit set.
        if (isSelected) {
            text.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0)));
        } else {
            if ((row % 2) == 0) {
                text.setBackground(new Color(168, 239, 251));
                text.setForeground(table.getForeground());
            } else {
                text.setBackground(table.getBackground());
                text.setForeground(table.getForeground());
            }
        }
        // value.toString() must parse as a Java double such as "1234.5"; a null value throws
        // NullPointerException and text like "1,5" throws NumberFormatException.
        text.setText(ValidarValor.getDouble(Double.parseDouble(value.toString())));
        text.selectAll();
        return text;
    }

    public Object getCellEditorValue() {

        // Returns the text passed through ValidarValor.getDouble as plain decimal text ("1.234,5"
        // gives "1234.5"), which the table binding converts to the bound BigDecimal.
        return String.valueOf(ValidarValor.getDouble(text.getText()));
    }
}
