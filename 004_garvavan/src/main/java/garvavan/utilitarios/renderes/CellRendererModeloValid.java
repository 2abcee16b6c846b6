/*
 * Paints a cell light blue when a marker column of the table model holds 1, and otherwise uses the
 * table background; CellRendererModelo then draws the value.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class CellRendererModeloValid extends CellRendererModelo {

    private int Coluna;

    public CellRendererModeloValid(int aalinhamento, int acoluna) {
        super(aalinhamento);
        Coluna = acoluna;
    }

    /**
     * Como CellRendererModeloValidBool, mas mostra o texto: a célula fica destacada quando a
     * coluna Coluna do modelo vale 1.
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The view row is used as a model row index with no conversion. The marker is parsed from
        // its text, so null or a non-integer throws NumberFormatException.
        if (Integer.parseInt("" + table.getModel().getValueAt(row, Coluna)) == 1) {
            setBackground(new Color(168, 239, 251));
        } else {
            setBackground(table.getBackground());
        }
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
