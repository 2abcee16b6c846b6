package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class CellRendererModeloColor extends CellRendererModelo {

    public CellRendererModeloColor(int aalinhamento) {
        super(aalinhamento);
    }

    /**
     * Zebrado como os editores: linhas pares em azul claro, ímpares com o fundo da tabela. As
     * cores vão antes de super, que as troca pelas de seleção nas células selecionadas.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // One component paints every cell, so both colors are set on each call. The zebra follows
        // the view row, not the model row.
        if ((row % 2) == 0) {
            setBackground(new Color(168, 239, 251));
        } else {
            setBackground(table.getBackground());
        }
        setForeground(table.getForeground());
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
