/*
 * Static helpers that attach a renderer or editor to one column of a JTable. Each method looks up
 * the TableColumn by its index in the table's column model and installs a newly built component on
 * it, passing on the alignment plus any extra column indices or flags. No state is kept between
 * calls. The columns must already exist, and the call must be repeated if they are rebuilt from
 * the model, because new TableColumn objects lose these settings.
 */
package garvavan.utilitarios.renderes;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

public class ModeloConfiguracaoJTable {
    
    /**
     * The column index is a position in the column model, which is view order. After the user
     * drags columns, the same index can name a different model column. An index outside the column
     * count throws ArrayIndexOutOfBoundsException.
     */
    public static void setCellRendererColor(JTable jTable,int alinhamento,int coluna){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);       
        cln.setCellRenderer(new CellRendererModeloColor(alinhamento));       
    }
    
    public static void setCellRenderer(JTable jTable,int alinhamento,int coluna){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);        
        cln.setCellRenderer(new CellRendererModelo(alinhamento));       
    }
    
    public static void setCellRendererProposta(JTable jTable,int alinhamento,int coluna,boolean cor){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);       
        cln.setCellRenderer(new CellRendererModeloProposta(alinhamento,cor));       
    }
    
    /**
     * One combo box serves every row of the column. DefaultCellEditor stops editing when an item
     * is chosen and stores that selected item as the cell value.
     */
    public static void setCellEditorCombo(JTable jTable,Object[] itens,int coluna){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);       
        cln.setCellEditor(new DefaultCellEditor(new JComboBox(itens)));               
    }
    
    /**
     * Here and in the two methods below, the extra column indices go to the renderer unchecked.
     */
    public static void setCellRendererValid(JTable jTable,int alinhamento,int coluna,int colvalida){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);       
        cln.setCellRenderer(new CellRendererModeloValid(alinhamento,colvalida));             
    }
    
     public static void setCellRendererValidBool(JTable jTable,int alinhamento,int coluna,int colvalida){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);       
        cln.setCellRenderer(new CellRendererModeloValidBool(alinhamento,colvalida));             
    }
     
    public static void setCellRendererValidBool2C(JTable jTable,int alinhamento,int coluna,int colvalida,int colvalida2){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);       
        cln.setCellRenderer(new CellRendererModeloValidBool2C(alinhamento,colvalida,colvalida2));             
    }
    
    /**
     * The checkbox is always centered whatever alinhamento holds; alinhamento reaches
     * CellEditorModelo separately. Making the checkbox opaque lets it paint its own background
     * over the cell.
     */
    public static void setCellEditorCheck(JTable jTable,int alinhamento,int coluna){
        //2 - configura a células a ser editada
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);        
        JCheckBox jc = new JCheckBox();        
        jc.setHorizontalAlignment(SwingConstants.CENTER);
        jc.setOpaque(true);
        cln.setCellEditor(new CellEditorModelo(jc,alinhamento));
    }
    
    public static void setCellRendererColorBool(JTable jTable,int alinhamento,int coluna ){
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);        
        cln.setCellRenderer(new CellRendererModeloColorBool(alinhamento));   
    }
    
    public static void setCellEditorText(JTable jTable,int alinhamento,int coluna,boolean aenable){
        //2 - configura a células a ser editada
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);        
        JTextField jc = new JTextField();        
        // alinhamento must be a JTextField horizontal constant, such as SwingConstants.LEFT,
        // CENTER or RIGHT, or this call throws IllegalArgumentException.
        jc.setHorizontalAlignment(alinhamento);
        jc.setOpaque(true);
        cln.setCellEditor(new CellEditorModeloText(jc,alinhamento,aenable));
    }
    
     /**
      * The setup matches setCellEditorText; only the editor class built around the field differs.
      */
     public static void setCellEditorDouble(JTable jTable,int alinhamento,int coluna,boolean aenable){
        //2 - configura a células a ser editada
        TableColumn cln = jTable.getColumnModel().getColumn(coluna);        
        JTextField jc = new JTextField();        
        jc.setHorizontalAlignment(alinhamento);
        jc.setOpaque(true);
        cln.setCellEditor(new CellEditorModeloDouble(jc,alinhamento,aenable));
    }
}
