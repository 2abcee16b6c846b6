/*
 * Plain text cell editor: each edit loads the value's text into the shared field, enables it by
 * the constructor flag, tints it by selection and row parity and selects all text so typing
 * replaces it; getCellEditorValue returns the field's text.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

public class CellEditorModeloText extends DefaultCellEditor {

    private int Alinhamento;
    private boolean FvaEnable;
    private JTextField text = new JTextField();

    public CellEditorModeloText(JTextField text) {
        super(text);
    }

    public CellEditorModeloText(JTextField text, int aalinhamento, boolean aenable) {
        super(text);
        Alinhamento = aalinhamento;
        FvaEnable = aenable;
    }

    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column) {
        // Points text at the editor component given to the constructor, so getCellEditorValue
        // reads the field being edited.
        text = (JTextField) editorComponent;
        // The flag stays false with the one-argument constructor, so that editor's field is
        // disabled.
        text.setEnabled(FvaEnable);
        text.setEditable(true);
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
        // A null cell value throws NullPointerException here.
        text.setText(value.toString());
        text.selectAll();
        return text;
    }

    public Object getCellEditorValue() {

        // Always a String as typed, whatever the column's type.
        return text.getText();
    }
}
