/*
 * Lets a user readjust, per item, the unit prices a supplier quoted for one classified lot of a
 * bidding, shown as an internal frame that behaves like a modal dialog. The constructor fills the
 * header from the PLoteClassificacao, looks up the supplier and loads that supplier's price items
 * into precoList, which a read-write binding shows in GridPreco. Editing the one editable column
 * fires a table listener that recomputes the row subtotal and, through CalcularValorTotal, the
 * base and readjusted totals. Save and Remove each save every price item and then rebuild the lot
 * totals from stored item/price links inside one transaction, which is committed or rolled back as
 * a whole. getInstance hands out the single open window until Finalizar clears it, and
 * setVisible(true) does not return until the frame is hidden.
 */
package selnovia.formularios;

import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PFornecedor;
import hlh.licitacao.plicitacao.PLicitacaoItem;
import hlh.licitacao.plicitacao.PLicitacaoItemXPrecoFornecedor;
import hlh.licitacao.plicitacao.PLicitacaoPrecoItem;
import hlh.licitacao.plicitacao.PLoteClassificacao;

import garvavan.utilitarios.Componentes;
import garvavan.utilitarios.ControleTeclado;
import garvavan.utilitarios.ValidarValor;

import java.math.BigDecimal;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Internal frame hosted on the root pane's glass pane rather than on a desktop, so it covers the
 * window and takes its mouse input until it is closed.
 */
public class CadEdicaoProposta_Lote_Readequacao extends javax.swing.JInternalFrame {
    
    
    /**
     * Option pane placed in the content pane; a change of its value is the signal the property
     * listener uses to close and hide the frame, and Finalizar sets that value.
     */
    private javax.swing.JOptionPane pane;
    /**
     * The open window, if any; getInstance returns it while it is non-null and Finalizar sets it
     * back to null.
     */
    private static CadEdicaoProposta_Lote_Readequacao instance;
    /**
     * Set to 1 when getInstance builds a window and back to 0 by Finalizar, so callers can ask
     * through isInicializado whether a window is open.
     */
    private static int initControle;
    
    /**
     * DAO used for the supplier lookup and search and for every save; after a save returns null
     * its getLogDAO text is put into the error message.
     */
    private GenericDAO gd = new GenericDAO();
    
    /**
     * Classified lot being readjusted; its licitação and lote supply the header and the keys of
     * every lookup, and Save and Remove overwrite its totals and readjusted flag before saving it.
     */
    private PLoteClassificacao plote = null;
    
    /**
     * Observable list behind the supplier picker built by Componentes; it starts from the query
     * for code 0 and FornecedorKeyReleased replaces its contents, which the picker sees because
     * the list is observable.
     */
    private java.util.List<PFornecedor> ListaFornecedores = null;
    
    /**
     * Supplier whose prices are edited; its code is one of the keys when Save and Remove look up
     * each item's price link.
     */
    private PFornecedor pfor = null;
    
    /**
     * ValorTO is the sum of qtde × base unit value and ValorTN the sum of the readjusted
     * subtotals, both refreshed by CalcularValorTotal. Save and Remove refuse to run when ValorTN
     * > ValorTO, e.g. 90.00 against 95.00; equal totals pass.
     */
    private double ValorTO=0, ValorTN=0;
    
    /**
     * Returns 1 while a window made by getInstance is open and 0 after Finalizar.
     */
    public static int isInicializado()
    {
        return initControle;
    } 
    
    /**
     * The lot, supplier, root pane, desktop and option pane are only used when no window exists;
     * while one is open they are ignored and the existing window, still showing its own lot and
     * supplier, is returned.
     */
    public static synchronized CadEdicaoProposta_Lote_Readequacao getInstance(PLoteClassificacao plote,PFornecedor pfor,
            javax.swing.JRootPane rootPane,java.awt.Component desktop,JOptionPane apane)
    {
        
        if(instance == null)
        {
            instance = new CadEdicaoProposta_Lote_Readequacao(plote, pfor,rootPane, desktop, apane);
            initControle=1;
        }
        
        return instance;
    }
    
    /**
     * Order matters here: initComponents must run first because it creates the fields, buttons,
     * precoList and binding that every later step reads or fills.
     */
    private CadEdicaoProposta_Lote_Readequacao(PLoteClassificacao plote,PFornecedor pfor, javax.swing.JRootPane rootPane,
            java.awt.Component desktop,JOptionPane apane){
        
        
        pane = apane;
        initComponents(); 

         
        
        // Glass pane that will carry this frame; made transparent so the window beneath stays
        // visible around the frame.
        javax.swing.JPanel glass = new javax.swing.JPanel();
        glass.setOpaque(false);
        
        
        
        
        
        // First placement: horizontally centred on the screen at the top, 930 × 590; the bounds
        // are replaced further down by a placement centred on the desktop.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        
        // For a 1366-pixel wide screen this gives x = (1366 − 930) / 2 = 218.
        setBounds((screenSize.width-930)/2, 0, 930, 590);
        
                
        // Fixes the preferred size to the size just set, so the desktop-centring step below reads
        // 930 × 590.
        setPreferredSize(getSize());
        
        //Obtém as teclas para mover do foco através desse atributo
        ControleTeclado.setConfigTeclado(getFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        //Atribui uma nova tecla para controle do foco
        setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ControleTeclado.getControleEnter()); 
        
                
        // An adapter that does nothing still counts as a mouse listener, so Swing delivers clicks
        // and drags over the glass pane to it instead of to the components underneath.
        javax.swing.event.MouseInputAdapter adapter = new javax.swing.event.MouseInputAdapter() { };
        glass.addMouseListener(adapter);
        glass.addMouseMotionListener(adapter);

        // The option pane joins the content pane so its value changes reach the listener below.
        getContentPane().add(pane, java.awt.BorderLayout.CENTER);
        // Closes the frame once the option pane gets a value or input value, but only while the
        // frame is visible, so a value set after hiding does nothing.
        java.beans.PropertyChangeListener pcl = new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent event) {
                if (isVisible() && (event.getPropertyName().equals(JOptionPane.VALUE_PROPERTY) ||
                        event.getPropertyName().equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
                    // A veto of the close is only printed; the frame is still hidden below.
                    try
                    {
                        //Responde à escolha da opção no JOptionPane.
                        //Fecha a janela interna.
                        CadEdicaoProposta_Lote_Readequacao.this.setClosed(true);
                    }
                    catch(java.beans.PropertyVetoException ignored)
                    {
                        System.out.println("Erro de ignored: "+ignored);
                    }
                    
                    // Hiding goes through the overridden setVisible, which ends the startModal
                    // loop and so lets the caller of setVisible(true) return; the glass pane is
                    // hidden as well so the window below takes input again.
                    CadEdicaoProposta_Lote_Readequacao.this.setVisible(false);
                    glass.setVisible(false);
                }
            }
        };
        pane.addPropertyChangeListener(pcl);
        // Look and feels that read this client property draw the frame with option-dialog
        // decorations.
        putClientProperty("JInternalFrame.frameType", "optionDialog");
                
        // Centres the frame over the desktop component, e.g. a 1280 × 720 desktop and a 930 × 590
        // frame give x = 175, y = 65.
        java.awt.Dimension size = getSize();
        java.awt.Dimension rootSize = desktop.getSize();
        setBounds((rootSize.width-size.width)/2, (rootSize.height-size.height)/2,
                size.width, size.height);
        desktop.validate();
        // Makes this frame the selected one so it receives keyboard focus; a veto is only printed.
        try
        { setSelected(true); }
        catch(java.beans.PropertyVetoException ignored)
        { System.out.println("Erro de ignored 02: "+ignored); }
        
        // The frame is put inside the glass pane, which then replaces the root pane's glass pane
        // and is shown, so it floats above the whole content of the window.
        glass.add(this);
        rootPane.setGlassPane(glass);
        glass.setVisible(true); 
                
        
        // plote must not be null and must carry its licitação and lote, since every line below
        // dereferences them.
        this.plote=plote;
        this.pfor=pfor;
        
        // Header fields are read-only and are filled once here from the lot; nothing refreshes
        // them later.
        CodPregao.setText(""+plote.getLicitacao().getCodigo());
        Objeto.setText(plote.getLicitacao().getObjeto());
        CodLote.setText(""+plote.getLote().getNumSeq());
        Lote.setText(plote.getLote().getLote());
        
        // A classified lot keeps Save enabled and enables Remove only if it is already readjusted;
        // an unclassified lot disables both, leaving only Sair.
        if(plote.getLote().isClassificado())
        {
            if(plote.getLote().getReadequado())
                btRemover.setEnabled(true);
            else
                btRemover.setEnabled(false);
        
        }
        else
        {
            btSalvar.setEnabled(false);
            btRemover.setEnabled(false);
        }
        
        // The supplier list starts from the query for code 0 and is wrapped as observable so that
        // the picker built next follows later clear/addAll calls.
        ListaFornecedores = org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList<>(hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PFornecedor e where e.codigo=0").getResultList()));
        // Picker that ties the supplier list to the code and name fields inside jPanel12, with
        // code and name columns added before bind() activates it.
        Componentes comp2 = new Componentes(ListaFornecedores,false,CodFornecedor,Fornecedor,getRootPane(),jPanel12,Fornecedor.getWidth(),200);
        comp2.addCol(0,"codigo","Código",50,Integer.class.getName());
        comp2.addCol(1,"fornecedor","Fornecedor",900,String.class.getName());
        comp2.bind();
        
        
        
        // With a supplier given, its code and name are shown at once and BuscaFornecedor then
        // reloads it from the database and fills the price grid; without one the grid keeps the
        // rows of the initial query.
        if(this.pfor!=null)
        {
            CodFornecedor.setText(""+this.pfor.getCodigo());
            Fornecedor.setText(""+this.pfor.getFornecedor());
            BuscaFornecedor(CodFornecedor.getText());
        }
        
        // Runs after any change to the grid model, including edits of the readjusted value, which
        // the binding has already written into the price item.
        GridPreco.getModel().addTableModelListener(new javax.swing.event.TableModelListener(){
            
            @Override
            public void tableChanged(javax.swing.event.TableModelEvent e) {
                try
                {
                    // Subtotal = readjusted unit value × quantity for the row named by the event,
                    // e.g. 4.50 × 10 = 45.0. The event's row is a model index, so it matches
                    // precoList even when the sorter reorders the view.
                    precoList.get(e.getLastRow()).setSubTotal(precoList.get(e.getLastRow()).getValorUnitario().doubleValue()*precoList.get(e.getLastRow()).getQtde().doubleValue());
                    // Column 6 is the Sub Total column in the binding order, so the new value
                    // appears in the grid.
                    GridPreco.getModel().setValueAt(precoList.get(e.getLastRow()).getSubTotal(), e.getLastRow(), 6);
                    
                    CalcularValorTotal();
                    
                }
                catch(Exception ex)
                {
                
                }
            }
                    
                
                
        });
        
        // Shows totals for the rows loaded above, since the label texts start at their fixed
        // initial value.
        CalcularValorTotal();
        
    }
    
    /**
     * Rebuilds both totals from scratch on every call, so repeated calls never add up. Example:
     * rows (qtde 10, base 5.00, subtotal 45.00) and (qtde 2, base 20.00, subtotal 36.00) give
     * ValorTO = 50 + 40 = 90 and ValorTN = 45 + 36 = 81.
     */
    private void CalcularValorTotal()
    {
        try
        {
            ValorTO=0;
            ValorTN=0;
            for(int i=0;i<precoList.size();i++)
            {
                ValorTO+=precoList.get(i).getQtde().doubleValue()*precoList.get(i).getValorUnitarioL().doubleValue();
                ValorTN+=precoList.get(i).getSubTotal();
            }

        }
        catch(Exception e)
        {
            
        }
        
        // The labels are updated outside the try, so they are set even when the loop stopped
        // early.
        TotalVO.setText(ValidarValor.getDouble(ValorTO));
        TotalVN.setText(ValidarValor.getDouble(ValorTN));
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Query for code 0 used only to seed precoList; at design time no database is touched and
        // the list is empty.
        precoQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLicitacaoPrecoItem e where e.codigo=0");
        // The list is observable so that the table binding follows the clear/addAll calls made by
        // BuscaListaPreco.
        precoList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList<>(precoQuery.getResultList()));
        TituloFormulario = new javax.swing.JLabel();
        jPanel12 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        Objeto = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        CodPregao = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        CodLote = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        Lote = new javax.swing.JTextField();
        CodFornecedor = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        Fornecedor = new javax.swing.JTextField();
        CheMEEPP = new javax.swing.JCheckBox();
        jScrollPane3 = new javax.swing.JScrollPane();
        GridPreco = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        btSair = new javax.swing.JButton();
        btSalvar = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        TotalVO = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        TotalVN = new javax.swing.JLabel();
        btRemover = new javax.swing.JButton();

        setClosable(true);
        setIconifiable(true);
        setTitle("Pregão - Edição de Proposta");
        setFrameIcon(null);
        setName(""); // NOI18N
        // Of all these callbacks only closing does work: it runs Finalizar, so closing with the
        // frame's close button also frees the window slot.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
        });
        // With a null layout every component below is placed only by its own setBounds call.
        getContentPane().setLayout(null);

        TituloFormulario.setBackground(new java.awt.Color(0, 204, 204));
        TituloFormulario.setFont(new java.awt.Font("Arial", 1, 24)); // NOI18N
        TituloFormulario.setForeground(new java.awt.Color(255, 255, 255));
        TituloFormulario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        TituloFormulario.setText("Sessão de Pregão - Readequação de Preço");
        TituloFormulario.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        TituloFormulario.setOpaque(true);
        TituloFormulario.setPreferredSize(new java.awt.Dimension(289, 35));
        getContentPane().add(TituloFormulario);
        TituloFormulario.setBounds(0, 0, 920, 40);

        jPanel12.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel12.setLayout(null);

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel5.setText("Objeto");
        jPanel12.add(jLabel5);
        jLabel5.setBounds(92, 0, 170, 18);

        Objeto.setBackground(new java.awt.Color(255, 255, 153));
        Objeto.setEditable(false);
        Objeto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ObjetoFocusGained(evt);
            }
        });
        Objeto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ObjetoKeyReleased(evt);
            }
        });
        jPanel12.add(Objeto);
        Objeto.setBounds(90, 20, 818, 20);

        jLabel7.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel7.setText("Cód. Licitação");
        jPanel12.add(jLabel7);
        jLabel7.setBounds(7, 0, 80, 18);

        CodPregao.setBackground(new java.awt.Color(255, 255, 153));
        CodPregao.setEditable(false);
        CodPregao.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel12.add(CodPregao);
        CodPregao.setBounds(6, 20, 80, 20);

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel1.setText("Nº Lote");
        jPanel12.add(jLabel1);
        jLabel1.setBounds(6, 42, 68, 18);

        CodLote.setBackground(new java.awt.Color(255, 255, 153));
        CodLote.setEditable(false);
        CodLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel12.add(CodLote);
        CodLote.setBounds(6, 60, 80, 20);

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel2.setText("Descrição do Lote");
        jPanel12.add(jLabel2);
        jLabel2.setBounds(90, 42, 200, 18);

        Lote.setBackground(new java.awt.Color(255, 255, 153));
        Lote.setEditable(false);
        Lote.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                LoteFocusGained(evt);
            }
        });
        Lote.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                LoteKeyReleased(evt);
            }
        });
        jPanel12.add(Lote);
        Lote.setBounds(90, 60, 818, 20);

        CodFornecedor.setBackground(new java.awt.Color(255, 255, 153));
        // The code field cannot be typed in, but its focus-lost handler still runs BuscaFornecedor
        // on whatever text it holds.
        CodFornecedor.setEditable(false);
        CodFornecedor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        CodFornecedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                CodFornecedorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                CodFornecedorFocusLost(evt);
            }
        });
        jPanel12.add(CodFornecedor);
        CodFornecedor.setBounds(6, 100, 80, 20);

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel3.setText("Cód. Fornec.");
        jPanel12.add(jLabel3);
        jLabel3.setBounds(6, 82, 80, 18);

        jLabel4.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel4.setText("Fornecedor");
        jPanel12.add(jLabel4);
        jLabel4.setBounds(90, 82, 200, 18);

        Fornecedor.setBackground(new java.awt.Color(255, 255, 153));
        Fornecedor.setEditable(false);
        Fornecedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                FornecedorFocusGained(evt);
            }
        });
        Fornecedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                FornecedorKeyReleased(evt);
            }
        });
        jPanel12.add(Fornecedor);
        Fornecedor.setBounds(90, 100, 740, 20);

        CheMEEPP.setText("ME/EPP");
        // Display only; BuscaFornecedor ticks it from the supplier's type.
        CheMEEPP.setEnabled(false);
        jPanel12.add(CheMEEPP);
        CheMEEPP.setBounds(840, 93, 70, 30);

        getContentPane().add(jPanel12);
        jPanel12.setBounds(2, 44, 914, 126);

        jScrollPane3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jScrollPane3FocusGained(evt);
            }
        });
        jScrollPane3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jScrollPane3KeyPressed(evt);
            }
        });

        // With sorting on, view row numbers can differ from model row numbers; code that indexes
        // precoList relies on model indices.
        GridPreco.setAutoCreateRowSorter(true);
        GridPreco.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // READ_WRITE lets an edit in the grid be written straight into the PLicitacaoPrecoItem
        // object of that row, which is what Save later persists.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, precoList, GridPreco);
        // Columns are added in this order and their position is their index: 0 code, 1
        // description, 2 unit, 3 qtde, 4 base value, 5 readjusted value, 6 subtotal.
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${produto.codigo}"));
        columnBinding.setColumnName("Código");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${produto.produto}"));
        columnBinding.setColumnName("Descrição do material/serviço");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${produto.unidade}"));
        columnBinding.setColumnName("Und.");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${qtde}"));
        columnBinding.setColumnName("Qtde");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorUnitarioL}"));
        columnBinding.setColumnName("Valor Unitário");
        columnBinding.setEditable(false);
        // The readjusted value is the only column that has no setEditable(false), so it is the
        // only one the user can change.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorUnitario}"));
        columnBinding.setColumnName("Valor Readequado");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        // Index 6, the column the table listener writes the recomputed subtotal into.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${subTotal}"));
        columnBinding.setColumnName("Sub Total");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        GridPreco.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridPrecoMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(GridPreco);
        // Widths follow the column indices listed with the bindings above.
        GridPreco.getColumnModel().getColumn(0).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(1).setPreferredWidth(520);
        GridPreco.getColumnModel().getColumn(2).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(3).setPreferredWidth(80);
        GridPreco.getColumnModel().getColumn(4).setPreferredWidth(90);
        GridPreco.getColumnModel().getColumn(5).setPreferredWidth(120);
        GridPreco.getColumnModel().getColumn(6).setPreferredWidth(100);

        getContentPane().add(jScrollPane3);
        jScrollPane3.setBounds(2, 174, 914, 340);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel1.setLayout(null);

        btSair.setBackground(new java.awt.Color(237, 238, 238));
        btSair.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        btSair.setText("Sair");
        btSair.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSairActionPerformed(evt);
            }
        });
        btSair.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                NovoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                NovoFocusLost(evt);
            }
        });
        btSair.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btSairKeyPressed(evt);
            }
        });
        jPanel1.add(btSair);
        btSair.setBounds(836, 7, 80, 30);

        btSalvar.setBackground(new java.awt.Color(237, 238, 238));
        btSalvar.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        btSalvar.setText("Salvar");
        btSalvar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btSalvar.setName("I"); // NOI18N
        btSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });
        jPanel1.add(btSalvar);
        btSalvar.setBounds(586, 7, 100, 30);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 0, 0));
        jLabel6.setText("Valor base do lote:");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(10, 14, 130, 20);

        TotalVO.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        TotalVO.setForeground(new java.awt.Color(0, 0, 255));
        TotalVO.setText("0,00");
        jPanel1.add(TotalVO);
        TotalVO.setBounds(140, 14, 120, 20);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 0, 0));
        jLabel9.setText("Valor readequado do lote:");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(280, 14, 170, 20);

        TotalVN.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        TotalVN.setForeground(new java.awt.Color(0, 0, 255));
        TotalVN.setText("0,00");
        jPanel1.add(TotalVN);
        TotalVN.setBounds(460, 14, 120, 20);

        btRemover.setBackground(new java.awt.Color(237, 238, 238));
        btRemover.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        btRemover.setText("Remover Readequação");
        btRemover.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btRemover.setName("I"); // NOI18N
        btRemover.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRemoverActionPerformed(evt);
            }
        });
        jPanel1.add(btRemover);
        btRemover.setBounds(686, 7, 150, 30);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 516, 920, 45);

        // Activates the bindings added to the group; the table binding was also bound on its own
        // just after it was built.
        bindingGroup.bind();

        // The size set here is replaced by the bounds the constructor sets once this method
        // returns.
        setSize(new java.awt.Dimension(934, 590));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Routes the closing event to Finalizar so the window slot is freed however the frame is
     * closed.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        Finalizar();
    }//GEN-LAST:event_formInternalFrameClosing

    
    
    private void NovoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NovoFocusLost
    }//GEN-LAST:event_NovoFocusLost

    private void NovoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NovoFocusGained
    }//GEN-LAST:event_NovoFocusGained

    /**
     * Enter on the Sair button closes the window the same way a click does.
     */
    private void btSairKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btSairKeyPressed
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            Finalizar();
    }//GEN-LAST:event_btSairKeyPressed

    /**
     * Closes without saving; edits made in the grid only changed the objects in memory.
     */
    private void btSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSairActionPerformed
        Finalizar();
    }//GEN-LAST:event_btSairActionPerformed

    private void GridPrecoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_GridPrecoMouseClicked
    }//GEN-LAST:event_GridPrecoMouseClicked

    private void LoteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_LoteKeyReleased
    }//GEN-LAST:event_LoteKeyReleased

    /**
     * Selects the whole text when the field gets focus.
     */
    private void LoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_LoteFocusGained
        Lote.selectAll();
    }//GEN-LAST:event_LoteFocusGained

    /**
     * Saves the readjusted prices: checks the totals, asks for confirmation, saves every price
     * item, rebuilds the lot totals from the stored item/price links, marks the lot as readjusted
     * and saves it, then commits on full success and rolls back otherwise.
     */
    private void btSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSalvarActionPerformed
        boolean FvaSucesso=false;
        String FvaMensagem="";
        
        
        // Checked before any database work, using the totals last shown in the labels.
        if(ValorTO < ValorTN )
        {
            JOptionPane.showMessageDialog(this, "O valor total readequado não pode ser superior ao valor total do lote.");
            return;
        }
                
        
        // Any answer other than Yes, including closing the dialog, leaves without touching the
        // database.
        if(JOptionPane.showConfirmDialog(null, "Deseja salvar a readequação de valroes do lote selecionado?", "CONFIRMAÇÃO", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
        { return; }
        
        
        
        try
        {
            // An empty grid begins no transaction; the failure branch below still calls
            // rollbackTransaction and shows the invalid-data message.
            if(precoList.size()>0)
            {
                FvaSucesso=true;
                
                // Rolling back first drops whatever the shared EntityManager had pending, so the
                // new transaction holds only the item saves and the lot save made below, which are
                // then committed or rolled back together.
                hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().rollbackTransaction();
                hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().beginTransaction();
                
                // Reassigning preco only changes the loop variable, so precoList keeps its
                // objects; a failed item does not stop the loop, and each failure adds its DAO
                // message on its own line.
                for(PLicitacaoPrecoItem preco: precoList)
                {
                    preco=gd.saveOrUpdatePojo(hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager(),preco);
                    if(preco==null)
                    {
                        FvaSucesso=false;
                        FvaMensagem+=gd.getLogDAO()+"\n";
                    }
                    
                }
                
                
                   
                

                //Realiza a processagem

                if(FvaSucesso)
                {
                    Boolean FvaStatus = true;
                    int FvaStatusProcesso = 0;
         
                    
                    double FvaTotal = 0;
                    BigDecimal FvaQtde = BigDecimal.ZERO;
                    Double FvaTotalProposta=0d;
                    BigDecimal FvaQtdeProposta = BigDecimal.ZERO;
                    BigDecimal FvaValorUnitario = BigDecimal.ZERO;

                    String FvaLogStatus = "";

                    // Items of the lot are read again through BasePesquisa by licitação code and
                    // lot code, rather than taken from the grid.
                    java.util.List<PLicitacaoItem> ListaItem = hlh.licitacao.plicitacao.BasePesquisa.getListaLicitacaoItem(plote.getLicitacao().getCodigo(), plote.getLote().getCodigo().intValue());
                    if(ListaItem.size()>0)
                    {
                        PLicitacaoItemXPrecoFornecedor liX;
                        for(PLicitacaoItem liit: ListaItem)
                        {
                            // A missing link or a unit value of zero or less leaves that item out
                            // of both totals; the status variables record the reason, and the lot
                            // is then not saved.
                            liX = hlh.licitacao.plicitacao.BasePesquisa.getLicitacaoItemXPrecoFornecedor(plote.getLicitacao().getCodigo(),plote.getLote().getCodigo(),pfor.getCodigo(),liit.getCodigo());

                            if(liX==null)
                            {
                                FvaStatus = false;
                                FvaLogStatus = "Produto não relacionado";
                                FvaStatusProcesso=1;
                                continue;
                            }
                            else
                            {
                                    if(liX.getPrecoItem().getValorUnitario().doubleValue()<=0)
                                    {
                                        FvaStatus = false;
                                        FvaLogStatus = "Produto sem valor";
                                        FvaStatusProcesso=5;
                                        continue;
                                    }
                                    else
                                    {
                                        // Base total uses item quantity and proposal total uses
                                        // proposal quantity, each rounded per item by
                                        // ValidarValor.getArredondamento. Example: unit 4.50, item
                                        // qtde 10 and proposal qtde 8 add 45.0 and 36.0.
                                        FvaTotal += ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().multiply(liX.getLicitacaoItem().getQtde()).doubleValue());
                                        FvaQtde = FvaQtde.add(liX.getLicitacaoItem().getQtde());
                                        FvaTotalProposta += ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().doubleValue()*liX.getQtdeProposta().doubleValue());
                                        FvaQtdeProposta = FvaQtdeProposta.add(liX.getQtdeProposta());
                                        FvaValorUnitario = liX.getPrecoItem().getValorUnitario();
                                    }
                                    
                            }

                        }

                        

                        
                        
                    }
                    else
                    {
                        // With no items both totals stay 0 and the lot is not saved.
                        FvaStatus = false;
                        FvaLogStatus = "Lote vazio";
                        FvaStatusProcesso=10;
                    }
                    
                    
                    
                   
                    //Salva lote classificado
                    plote.setValorTotalApurado(FvaTotal);
                    // The balizado and base totals, like the apurado total set just above, all
                    // take the item-quantity total, while proposta and aprovada take the proposal
                    // total.
                    plote.setValorTotalBalizado(FvaTotal);
                    plote.setValorTotalBase(FvaTotal);
                    
                    plote.setValorProposta(FvaTotalProposta);
                    plote.setValorAprovada(FvaTotalProposta);
                    // Marks the lot readjusted; the constructor reads this flag to decide whether
                    // Remove is enabled the next time the window opens.
                    plote.getLote().setReadequado(true);
                    

                    // An empty lot, or an item without a price link or value, would leave partial
                    // totals, so the lot is not saved and the whole transaction rolls back.
                    if(!FvaStatus)
                    {
                        // The status message replaces any text gathered so far, so only the last
                        // reason recorded in the item loop is shown.
                        FvaSucesso=false;
                        FvaMensagem="Não foi possível readequar o lote: "+FvaLogStatus+".";
                    }
                    // A failure to save the lot is shown with the DAO error, and the plote field
                    // keeps the lot, while the whole transaction rolls back.
                    else if(gd.saveOrUpdatePojo(hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager(), plote)==null)
                    {
                        FvaSucesso=false;
                        FvaMensagem="Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO();
                        System.out.println("Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO());
                    }

                }
                
            }
            else
            {
                FvaMensagem="Dados inválidos, verifique-os e tente novamente.";
                
            }
            
        }
        catch(Exception e)
        {
            // Any exception fails the whole run, so the rollback below also undoes the items
            // already saved before the throw.
            FvaSucesso=false;
            FvaMensagem+="Ocorreu um erro ao tentar adicionar item. Erro: "+e;
            System.out.println("Ocorreu um erro ao tentar adicionar item. Erro: "+e);
            e.printStackTrace();

            
        }
            
        
        
        // On success the transaction is committed and the window closes through Finalizar; on
        // failure everything is rolled back and the window stays open with the collected message,
        // so the user can retry.
        if(FvaSucesso)
        {
            hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().commitTransaction();
            JOptionPane.showMessageDialog(this, "Dados salvos com sucesso.");
            Finalizar();
            
            
        }
        else
        {
            hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().rollbackTransaction();
            JOptionPane.showMessageDialog(this, FvaMensagem);
        }
        
        
    }//GEN-LAST:event_btSalvarActionPerformed

    private void jScrollPane3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jScrollPane3FocusGained
    }//GEN-LAST:event_jScrollPane3FocusGained

    private void jScrollPane3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jScrollPane3KeyPressed
    }//GEN-LAST:event_jScrollPane3KeyPressed

    private void ObjetoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_ObjetoFocusGained
    }//GEN-LAST:event_ObjetoFocusGained

    private void ObjetoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ObjetoKeyReleased
    }//GEN-LAST:event_ObjetoKeyReleased

    /**
     * Selects the whole text when the field gets focus.
     */
    private void FornecedorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_FornecedorFocusGained
        Fornecedor.selectAll();
    }//GEN-LAST:event_FornecedorFocusGained

    /**
     * Case-insensitive prefix search on the supplier name, e.g. typed "Ab " becomes the pattern
     * "ab%", results ordered by name.
     */
    private void FornecedorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_FornecedorKeyReleased
        try
        {
            List<PFornecedor>merged = gd.getPureList(PFornecedor.class, "select e from PFornecedor e where lower (e.fornecedor) like ?1 order by e.fornecedor", Fornecedor.getText().trim().toLowerCase()+"%");
            // clear and addAll on the observable list make the picker show the new matches.
            ListaFornecedores.clear();
            ListaFornecedores.addAll(merged);
        }
        catch(Exception e)
        {
            // A failed search is only printed and leaves the previous matches in the list.
            System.out.println("Ocorreu um erro ao tentar pesquisar fornecedores da licitação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_FornecedorKeyReleased

    /**
     * Re-running the lookup also reloads the price grid from the database, so unsaved edits in the
     * grid are replaced.
     */
    private void CodFornecedorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodFornecedorFocusLost
        BuscaFornecedor(CodFornecedor.getText());
    }//GEN-LAST:event_CodFornecedorFocusLost

    /**
     * Selects the whole text when the field gets focus.
     */
    private void CodFornecedorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodFornecedorFocusGained
        CodFornecedor.selectAll();
    }//GEN-LAST:event_CodFornecedorFocusGained

    /**
     * Undoes a readjustment: every item's readjusted value is set back to its base value and
     * saved, the lot totals are rebuilt from the stored links as in Save, the lot is marked not
     * readjusted and saved, then all is committed or rolled back.
     */
    private void btRemoverActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRemoverActionPerformed
        
        boolean FvaSucesso=false;
        String FvaMensagem="";
        
        
        // Uses the totals shown before the reset below, so a grid whose readjusted total is above
        // the base total also blocks removal.
        if(ValorTO < ValorTN )
        {
            JOptionPane.showMessageDialog(this, "O valor total readequado não pode ser superior ao valor total do lote.");
            return;
        }
                
        
        // Any answer other than Yes, including closing the dialog, leaves without touching the
        // database.
        if(JOptionPane.showConfirmDialog(null, "Deseja remover a readequação de valroes do lote selecionado?", "CONFIRMAÇÃO", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
        { return; }
        
        
        
        try
        {
            // An empty grid begins no transaction and ends in the failure branch with the
            // invalid-data message.
            if(precoList.size()>0)
            {
                // Recomputed from the reset values, so after the loop it equals the base total,
                // e.g. 10 × 5.00 + 2 × 20.00 = 90.00.
                ValorTN=0;
                FvaSucesso=true;
                
                // Same transaction handling as Save: pending work is dropped, then the item saves
                // and the lot save below succeed or roll back together.
                hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().rollbackTransaction();
                hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().beginTransaction();
                
                for(PLicitacaoPrecoItem preco: precoList)
                {
                    // The reset is made on the objects bound to the grid, so it stays in memory
                    // even if the transaction is later rolled back.
                    preco.setValorUnitario(preco.getValorUnitarioL());
                    ValorTN+=preco.getValorUnitario().doubleValue()*preco.getQtde().doubleValue();
                    preco=gd.saveOrUpdatePojo(hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager(),preco);
                    if(preco==null)
                    {
                        FvaSucesso=false;
                        FvaMensagem+=gd.getLogDAO()+"\n";
                    }
                    
                }
                
                
                   
                

                //Realiza a processagem

                if(FvaSucesso)
                {
                    Boolean FvaStatus = true;
                    int FvaStatusProcesso = 0;
         
                    
                    double FvaTotal = 0;
                    BigDecimal FvaQtde = BigDecimal.ZERO;
                    Double FvaTotalProposta=0d;
                    BigDecimal FvaQtdeProposta = BigDecimal.ZERO;
                    BigDecimal FvaValorUnitario = BigDecimal.ZERO;

                    String FvaLogStatus = "";

                    // Items are read through BasePesquisa as in Save, keyed by licitação and lot
                    // code.
                    java.util.List<PLicitacaoItem> ListaItem = hlh.licitacao.plicitacao.BasePesquisa.getListaLicitacaoItem(plote.getLicitacao().getCodigo(), plote.getLote().getCodigo().intValue());
                    if(ListaItem.size()>0)
                    {
                        PLicitacaoItemXPrecoFornecedor liX;
                        for(PLicitacaoItem liit: ListaItem)
                        {
                            // Link lookup keyed by licitação, lot, supplier and item, as in Save;
                            // a missing link or a value of zero or less leaves that item out and
                            // blocks the lot save.
                            liX = hlh.licitacao.plicitacao.BasePesquisa.getLicitacaoItemXPrecoFornecedor(plote.getLicitacao().getCodigo(),plote.getLote().getCodigo(),pfor.getCodigo(),liit.getCodigo());

                            if(liX==null)
                            {
                                FvaStatus = false;
                                FvaLogStatus = "Produto não relacionado";
                                FvaStatusProcesso=1;
                                continue;
                            }
                            else
                            {
                                    if(liX.getPrecoItem().getValorUnitario().doubleValue()<=0)
                                    {
                                        FvaStatus = false;
                                        FvaLogStatus = "Produto sem valor";
                                        FvaStatusProcesso=5;
                                        continue;
                                    }
                                    else
                                    {
                                        // Totals per item use the same rounding and the same
                                        // quantities as in Save.
                                        FvaTotal += ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().multiply(liX.getLicitacaoItem().getQtde()).doubleValue());
                                        FvaQtde = FvaQtde.add(liX.getLicitacaoItem().getQtde());
                                        FvaTotalProposta += ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().doubleValue()*liX.getQtdeProposta().doubleValue());
                                        FvaQtdeProposta = FvaQtdeProposta.add(liX.getQtdeProposta());
                                        FvaValorUnitario = liX.getPrecoItem().getValorUnitario();
                                    }
                                    
                            }

                        }

                        

                        
                        
                    }
                    else
                    {
                        // With no items both totals stay 0 and the lot is not saved.
                        FvaStatus = false;
                        FvaLogStatus = "Lote vazio";
                        FvaStatusProcesso=10;
                    }
                    
                    
                    
                   
                    //Salva lote classificado
                    plote.setValorTotalApurado(FvaTotal);
                    // Same total assignments as Save: apurado, balizado and base take the
                    // item-quantity total; proposta and aprovada take the proposal total.
                    plote.setValorTotalBalizado(FvaTotal);
                    plote.setValorTotalBase(FvaTotal);
                    
                    plote.setValorProposta(FvaTotalProposta);
                    plote.setValorAprovada(FvaTotalProposta);
                    // Clears the flag, so the constructor disables Remove the next time the window
                    // opens for this lot.
                    plote.getLote().setReadequado(false);
                    

                    // An empty lot or an item without a link or value stops the lot save, and the
                    // rollback below also undoes the item resets already saved.
                    if(!FvaStatus)
                    {
                        FvaSucesso=false;
                        FvaMensagem="Não foi possível remover a readequação do lote: "+FvaLogStatus+".";
                    }
                    else if(gd.saveOrUpdatePojo(hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager(), plote)==null)
                    {
                        FvaSucesso=false;
                        FvaMensagem="Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO();
                        System.out.println("Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO());
                    }

                }
                
            }
            else
            {
                FvaMensagem="Dados inválidos, verifique-os e tente novamente.";
                
            }
            
        }
        catch(Exception e)
        {
            FvaSucesso=false;
            FvaMensagem+="Ocorreu um erro ao tentar adicionar item. Erro: "+e;
            System.out.println("Ocorreu um erro ao tentar adicionar item. Erro: "+e);
            e.printStackTrace();

            
        }
            
        
        
        // Commit and close on success; on failure roll back and keep the window open with the
        // message.
        if(FvaSucesso)
        {
            hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().commitTransaction();
            JOptionPane.showMessageDialog(this, "Dados salvos com sucesso.");
            Finalizar();
            
            
        }
        else
        {
            hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().rollbackTransaction();
            JOptionPane.showMessageDialog(this, FvaMensagem);
        }
    }//GEN-LAST:event_btRemoverActionPerformed

    /**
     * Shared exit path for Sair, Enter on Sair, the closing event and a successful Save or Remove.
     * Clearing instance and initControle first lets the next getInstance build a fresh window;
     * setting the pane's value triggers the property listener, which hides the frame while it is
     * still visible.
     */
    private void Finalizar() {
        instance = null;
        initControle = 0;
        pane.setValue(0);
        this.dispose();
    }

    /**
     * super.setVisible runs first so that isVisible is already true when startModal tests it;
     * showing then blocks in startModal until the frame is hidden, and hiding wakes any thread
     * waiting there.
     */
    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);
        if (value)
        {
            startModal();
        }
        else
        {
            stopModal();
        }
    }
    
    /**
     * On the event thread it pumps the system queue itself, dispatching active, component and menu
     * events until the frame is hidden, so the UI keeps working while the caller of
     * setVisible(true) is held. Off the event thread it waits on this object until stopModal
     * notifies.
     */
    private synchronized void startModal()
    {
        try
        {
            if(SwingUtilities.isEventDispatchThread())
            {
                java.awt.EventQueue theQueue = getToolkit().getSystemEventQueue();
                // The hide that ends this loop happens inside a dispatched event on the same
                // thread; stopModal is synchronized on the same object, so that thread already
                // holds the monitor and can enter it.
                while(isVisible())
                {
                    java.awt.AWTEvent event = theQueue.getNextEvent();
                    Object source = event.getSource();
                    if (event instanceof java.awt.ActiveEvent)
                    {
                        ((java.awt.ActiveEvent)event).dispatch();
                    }
                    else if (source instanceof java.awt.Component)
                    {
                        ((java.awt.Component)source).dispatchEvent(event);
                    }
                    else if (source instanceof java.awt.MenuComponent)
                    {
                        ((java.awt.MenuComponent)source).dispatchEvent(event);
                    }
                    else
                    {
                        System.err.println("Unable to dispatch: " + event);
                    }
                }
            }
            else
            {
                // Loops on isVisible so a wake-up while the frame is still shown goes back to
                // waiting.
                while (isVisible())
                {
                    wait();
                }
            }
        }
        catch (java.lang.InterruptedException ignored)
        { }
    }
    
    /**
     * Wakes threads blocked in startModal's wait so they check isVisible again.
     */
    private synchronized void stopModal()
    {
        notifyAll();
    }
    
    
    private boolean FvaSecuryteControl=true;
    /**
     * Looks the supplier up by the code parsed by ValidarValor.getInt; a match fills code, name
     * and ME/EPP box, while no match or an error clears all three. After either path the price
     * grid is reloaded for whatever code the field then holds, so a cleared field also loads the
     * prices for the code getInt gives for empty text.
     */
    private void BuscaFornecedor(String codigo)
    {
        try
        {
            
            
            // Lookup by the parsed code through the DAO's getPojo.
            PFornecedor fo = gd.getPojo(PFornecedor.class, ValidarValor.getInt(codigo));
            
            if (fo!=null)
            {
                CodFornecedor.setText(""+fo.getCodigo());
                Fornecedor.setText(fo.getFornecedor());
                CheMEEPP.setSelected(fo.getTipo());
            }
            else
            {
                CodFornecedor.setText("");
                Fornecedor.setText("");
                CheMEEPP.setSelected(false); 
            }
            
        }
        catch(Exception e)
        {
            System.out.println("Ocorreu um erro ao tentar pesquisar fornecedor. Erro: "+e);
            e.printStackTrace();
            
            CodFornecedor.setText("");
            Fornecedor.setText("");
            CheMEEPP.setSelected(false);
        }
        
        // Runs outside the try, so the grid is reloaded even after a failed lookup.
        BuscaListaPreco(CodFornecedor.getText());
        
    }
    
    /**
     * Replaces the grid rows with the price items of this lot for the given supplier code; clear
     * and addAll on the observable list update the grid through the binding.
     */
    private void BuscaListaPreco(String codigo)
    {
        precoList.clear();
        
        precoList.addAll(hlh.licitacao.plicitacao.BasePesquisa.getListaPrecoItemLote(plote.getLicitacao().getCodigo(), plote.getLote().getCodigo().intValue(), ValidarValor.getInt(codigo)));
        // Subtotals start as null, so Sub Total stays empty for a row until its readjusted value
        // is edited and the table listener fills it.
        for(PLicitacaoPrecoItem preco: precoList) preco.setSubTotal(null);
    }
    
    


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField CodFornecedor;
    private javax.swing.JTextField CodLote;
    private javax.swing.JTextField CodPregao;
    private javax.swing.JCheckBox CheMEEPP;
    private javax.swing.JTextField Fornecedor;
    private javax.swing.JTable GridPreco;
    private javax.swing.JTextField Lote;
    private javax.swing.JTextField Objeto;
    private javax.swing.JLabel TituloFormulario;
    private javax.swing.JLabel TotalVN;
    private javax.swing.JLabel TotalVO;
    private javax.swing.JButton btRemover;
    private javax.swing.JButton btSair;
    private javax.swing.JButton btSalvar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * Rows of the price grid; the binding, the table listener, CalcularValorTotal, Save and Remove
     * all work on the same objects, and edits change them in place.
     */
    private java.util.List<hlh.licitacao.plicitacao.PLicitacaoPrecoItem> precoList;
    /**
     * Query that only seeds precoList at start; later loads go through BasePesquisa.
     */
    private javax.persistence.Query precoQuery;
    /**
     * Group holding the table binding; it is bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
  
    private void setLocationRelativeTo(Object object) {
    }
}
