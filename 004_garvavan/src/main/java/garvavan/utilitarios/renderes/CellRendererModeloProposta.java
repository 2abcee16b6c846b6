/*
 * Renderer giving each cell black text, a fixed alignment and one fixed background: light grey
 * when built with acor true, white otherwise.
 */
package garvavan.utilitarios.renderes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * Classe para setar alinhamento de seleção do conteudo
 * da celuda do componente JTable
 *
 */
public class CellRendererModeloProposta extends DefaultTableCellRenderer {

    private int alinhamento;
    private boolean cor = false;
    private Color cinzaClaro = new Color(231, 228, 228);

    public CellRendererModeloProposta(int aalinhamento, boolean acor) {
        setOpaque(true);
        alinhamento = aalinhamento;
        cor = acor;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        if (cor) {
            setBackground(cinzaClaro);
            setForeground(Color.BLACK);
        } else {
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
        }
        setHorizontalAlignment(alinhamento);
        // The superclass puts the table's selection colours on a selected cell, so the fixed
        // colours show only on unselected cells.
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
