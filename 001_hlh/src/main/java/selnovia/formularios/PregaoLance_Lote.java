/*
 * Records and removes lances (bids) on one lot of a pregão, and shows that lot's classification
 * grid, its lance history and, when it applies, a grid for tie-break lances. The constructor
 * builds the Swing form, hangs the frame in a transparent glass pane over the given root pane and
 * loads the data. It reads classificacaoList first, because the lowest-lance field, the suggested
 * lance and the average value all come from it. Saving, removing or negotiating a lance runs
 * inside one PPersistenciaUtil transaction that rescales the supplier's item unit prices,
 * recomputes totals and renumbers the classification, then commits or rolls back. Every such
 * action ends by reloading the lists, and they are refilled in place so the bound tables follow.
 * One static instance is shared through getInstance and cleared by Finalizar, and setVisible(true)
 * blocks its caller until the frame is hidden.
 */
package selnovia.formularios;

import hlh.licitacao.plicitacao.BasePesquisa;
import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PLanceLote;
import hlh.licitacao.plicitacao.PLicitacaoItemXPrecoFornecedor;
import hlh.licitacao.plicitacao.PLicitacaoLote;
import hlh.licitacao.plicitacao.PLicitacaoPrecoItem;
import hlh.licitacao.plicitacao.PLoteClassificacao;
import hlh.licitacao.plicitacao.PPersistenciaUtil;
import hlh.pparametros.ParametroSistema;

import garvavan.utilitarios.ControleTeclado;
import garvavan.utilitarios.ValidarValor;
import selnovia.utilitarios.VisualizaRelatorio;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Modal internal frame for judging lances on a single lot, kept as a single static instance.
 */
public class PregaoLance_Lote extends JInternalFrame{
    
    /**
     * Option pane placed in the content pane. The constructor's listener closes and hides the
     * frame when this pane's value changes, and Finalizar relies on that by setting the value to
     * 0.
     */
    private JOptionPane pane;
    /**
     * The one open window. getInstance creates it only when this is null, and Finalizar sets it
     * back to null so the next call builds a fresh window for whatever lot it is given.
     */
    private static PregaoLance_Lote instance;
    /**
     * Holds 1 while an instance exists and 0 after Finalizar; callers read it through
     * isInicializado.
     */
    private static int initControle=0;
    /**
     * The lot being judged. Its licitacao code and its own code are the keys for every list query
     * and price query below.
     */
    private PLicitacaoLote plote=null;
    /**
     * Classification entry returned by getLoteClassificado_Ultimo, whose supplier the next saved
     * lance belongs to. It is null when that lookup finds nothing, and then the supplier fields
     * are blanked.
     */
    private PLoteClassificacao pclote=null;
    /**
     * DAO behind all reads, saves and deletes in this frame. After a save returns null or a delete
     * returns false, its getLogDAO text is what ends up in the error message.
     */
    private GenericDAO gd=new GenericDAO();

    /**
     * Returns 1 while a window built by getInstance is open and 0 once Finalizar has run.
     */
    public static int isInicializado(){
        return initControle;
    }    
    /**
     * Retorna a instancia
     */
    
    public static synchronized PregaoLance_Lote getInstance(PLicitacaoLote plote, JRootPane rootPane,Component desktop, JOptionPane apane) {
        if (instance == null) {
            instance = new PregaoLance_Lote(plote,rootPane,desktop,apane);
            initControle=1;
        } 
        return instance;
    }
    /**
     * The steps run in a fixed order. Components are built first, the frame is then placed on the
     * glass pane, and only after that are the lot fields filled and the lists loaded.
     */
    private PregaoLance_Lote(PLicitacaoLote lote, JRootPane rootPane,Component desktop, JOptionPane apane) {
        pane=apane;
        initComponents();
         // A transparent panel with an empty mouse adapter, so clicks that land on it stop there
         // and do not reach the components underneath it while the frame is open.
         final JPanel glass = new JPanel();
        glass.setOpaque(false);        
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        // Provisional size of 930 by 588, centred horizontally on the screen. The desktop-based
        // centring further down replaces this position, but keeps this size.
        this.setBounds((screenSize.width-930)/2, 0, 930, 588);                            
        this.setPreferredSize(this.getSize());
        // Hands the frame's current forward-traversal key set to ControleTeclado, then installs
        // the set from getControleEnter, so focus moves by the keys that set holds.
        ControleTeclado.setConfigTeclado(this.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,ControleTeclado.getControleEnter());       
        MouseInputAdapter adapter = new MouseInputAdapter() {};
        glass.addMouseListener(adapter);
        glass.addMouseMotionListener(adapter); 
        getContentPane().add(pane, BorderLayout.CENTER);                
        // When the option pane's value or input value changes while the frame is showing, the
        // listener closes the frame and hides it and the glass pane. Hiding goes through the
        // setVisible override, which ends the modal loop in startModal.
        PropertyChangeListener pcl = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                if (isVisible() && (event.getPropertyName().equals(JOptionPane.VALUE_PROPERTY) || event.getPropertyName().equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
                    try {
                        setClosed(true);
                    } catch (PropertyVetoException ignored) {System.out.println("Erro de ignored: "+ignored);}
                    setVisible(false);
                    glass.setVisible(false);
                }
            }
        };
        pane.addPropertyChangeListener(pcl);
        // Client property asking the look and feel to draw this internal frame as an option
        // dialog.
        this.putClientProperty("JInternalFrame.frameType", "optionDialog");
        Dimension size = getSize();
        Dimension rootSize = desktop.getSize();
        // Centres the frame on the desktop component. For example, a 1280 by 800 desktop and a 930
        // by 588 frame give x = 175 and y = 106.
        setBounds((rootSize.width - size.width) / 2, (rootSize.height - size.height) / 2, size.width, size.height);
        desktop.validate();
        try {setSelected(true);} catch (PropertyVetoException ignored) {System.out.println("Erro de ignored 02: "+ignored);}
        // The frame lives inside the glass pane rather than the desktop. Once the glass pane is
        // set on the root pane and shown, the frame floats above everything else and the
        // mouse-blocking panel covers the rest of the window.
        glass.add(this);
        rootPane.setGlassPane(glass);
        glass.setVisible(true);       
        // A balizamento code of 2 labels the form as a global lowest-price pregão. Any other code
        // labels it as lowest price per lot, and only the titles differ.
        if(ParametroSistema.GAPLicitacao.getBalizamento().getCodigo()==2){
            this.setTitle(this.getTitle()+" - Pregão menor preço global");
            TituloFormulario.setText("Lances de Pregão Global");
        }else{
            this.setTitle(this.getTitle()+" - Pregão menor preço por lote");
            TituloFormulario.setText("Lances de Pregão por Lote");
        }
        plote=lote;
        NLote.setText(lote.getNumSeq()+"");
        Lote.setText(lote.getLote());
        // Moves the caret to the start so a long lot description shows its beginning rather than
        // its end.
        Lote.select(0, 0);        
        // A lot with status 2 or higher, or one flagged readequado, cannot take new lances,
        // removals or a negotiation. Only Sair, Imprimir and the average-value checkbox stay
        // active.
        if(lote.getStatus()>=2 || lote.getReadequado()){
            btSalvarLance.setEnabled(false);
            btRemoverLance.setEnabled(false);
            btNegociado.setEnabled(false);
        }
        // The average value stays hidden until CheValorMedio is ticked.
        ValorMedio.setVisible(false);
        // BuscaClassificacaoLote must run first. It fills classificacaoList, whose first row
        // BuscarValorMedio reads, and it sets ValorMenorLance, which calcularLance uses.
        BuscaClassificacaoLote();
        BuscaUltimoLote();
        BuscaLancesLote();
        BuscarValorMedio();
      
    }
    /**
     * Reloads the lot through the lot code of the first classification entry and shows its
     * valorMedio. The text falls back to "0,00" when the lot is not found, when valorMedio is
     * null, or on any exception, and that includes an empty classificacaoList, where get(0)
     * throws.
     */
    private void BuscarValorMedio(){
         try {
            PLicitacaoLote pli=gd.getPojo(PLicitacaoLote.class, classificacaoList.get(0).getLote().getCodigo());
            if(pli!=null){
                if(pli.getValorMedio()==null){
                    ValorMedio.setText("0,00");
                }else{
                    ValorMedio.setText(ValidarValor.getDouble(pli.getValorMedio().doubleValue()));
                }
            }else{
                ValorMedio.setText("0,00");
            }
        } catch (Exception e) {
            ValorMedio.setText("0,00");
        }
    }
    /**
     * Refills classificacaoList in place with clear and addAll, because the GridPreco binding
     * holds this list object, and replacing the reference would leave the table showing the old
     * rows. The first entry's valorTotalApurado becomes the lowest lance, or "0,00" when there are
     * no entries. A query error is only printed, and the lance suggestion and tie-break panel are
     * still recomputed afterwards.
     */
    private void BuscaClassificacaoLote(){
        try {
            classificacaoList.clear();
            classificacaoList.addAll(BasePesquisa.getListaClassificacaoClass(plote.getLicitacao().getCodigo(), plote.getCodigo()));
            if(classificacaoList.size()>0){
                ValorMenorLance.setText(ValidarValor.getDouble(classificacaoList.get(0).getValorTotalApurado()));
            }else{
                ValorMenorLance.setText("0,00");
            }
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar pesquisar dados do lote. Erro: "+e);
            e.printStackTrace();
        }
        calcularLance();
        AtualizarListaDesempate();
    }
    /**
     * Hides the tie-break area by default and gives GridPreco the full height of 350, from y=156
     * to 506. It looks for tie-break candidates only when there are at least two entries, the
     * first entry's supplier has tipo false (the column shown as ME/EPP) and the second entry is
     * not in process. When the candidate query returns rows, the grid shrinks to 170 (ending at
     * 326) to make room for the message panel at 330, the candidate grid at 386 and the checkbox
     * at 490.
     */
    private void AtualizarListaDesempate(){
        classificacaoMEList.clear();
        SGridClassificacaoL.setVisible(false);
        PanelGridL.setVisible(false);
        jScrollPane3.setBounds(4, 156, 648, 350);
        CheSemProposta.setVisible(false);
        if(classificacaoList.size()>1){
            if(!classificacaoList.get(0).getFornecedor().getTipo() && !classificacaoList.get(1).isSituacaoProcesso()){
                classificacaoMEList.addAll(BasePesquisa.getClassificacaoClassMEEPP(plote.getLicitacao().getCodigo(), plote.getCodigo()));     
                if(classificacaoMEList.size()>0){
                    SGridClassificacaoL.setVisible(true);
                    PanelGridL.setVisible(true);
                    jScrollPane3.setBounds(4, 156, 648, 170);
                    CheSemProposta.setVisible(true);
                }                          
            }            
        }
    }
    /**
     * Refills lancesList in place so GridLance follows. btRemoverLanceActionPerformed treats row 0
     * of this list as the lance to remove. A query error is printed, and the list is left as it
     * stood after the clear.
     */
    private void BuscaLancesLote(){
        try {
             lancesList.clear();
             lancesList.addAll(BasePesquisa.getListaLancesLote(plote.getLicitacao().getCodigo(),plote.getCodigo()));
        } catch (Exception e) {
           System.out.println("Ocorreu um erro ao tentar pesquisar dados do lote. Erro: "+e);
            e.printStackTrace();
        }
    }
    /**
     * Suggests the next lance as the lowest lance minus the minimum difference, and writes the
     * result to both LanceMaximo and ValorLance, overwriting anything already typed. For example,
     * 1.000,00 minus 50,00 gives 950,00. A negative difference, or one larger than the lowest
     * lance, counts as 0: a difference of 1.200,00 on 1.000,00 gives 1.000,00, so the maximum
     * never drops below zero.
     */
    private void calcularLance(){
        double FvaDiferenca=ValidarValor.getDouble(DiferencaMinima.getText());
        double FvaMenorLance=ValidarValor.getDouble(ValorMenorLance.getText());;
        if(FvaDiferenca<0){
            FvaDiferenca=0;
        }else if(FvaDiferenca>FvaMenorLance){
            FvaDiferenca=0;            
        }
        LanceMaximo.setText(ValidarValor.getDouble(FvaMenorLance-FvaDiferenca));
        ValorLance.setText(ValidarValor.getDouble(FvaMenorLance-FvaDiferenca));
    }
    /**
     * Shows the supplier of the entry the next lance will be saved for. The field labelled Valor
     * Unitário receives that entry's valorTotalApurado.
     */
    private void BuscaUltimoLote(){
        pclote=BasePesquisa.getLoteClassificado_Ultimo(plote.getLicitacao().getCodigo(), plote.getCodigo());
        if(pclote!=null){
            CodFornecedor.setText(pclote.getFornecedor().getCodigo()+"");
            Fornecedor.setText(pclote.getFornecedor().getFornecedor());
            ValorUnitario.setText(ValidarValor.getDouble(pclote.getValorTotalApurado()));            
        }else{
            CodFornecedor.setText("");
            Fornecedor.setText("");
            ValorUnitario.setText("");
        }        
    }

    /**
     * Holds the three table bindings. It is bound once, at the end of initComponents.
     */
    private BindingGroup bindingGroup;


    /**
     * Builds the form with absolute positions. The three bound lists start from queries filtered
     * on codigo=0 and are wrapped as observable lists, so the tables react when the Busca methods
     * later clear and refill them; at design time they are plain empty lists instead.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        classificacaoQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLoteClassificacao e where e.codigo=0");
        classificacaoList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(classificacaoQuery.getResultList()));
        lancesQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLanceLote e where e.codigo=0");
        lancesList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(lancesQuery.getResultList()));
        classificacaoMEQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLoteClassificacao e where e.codigo=0");
        classificacaoMEList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(classificacaoMEQuery.getResultList()));
        TituloFormulario = new javax.swing.JLabel();
        jPanel12 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        Lote = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        NLote = new javax.swing.JTextField();
        jScrollPane3 = new javax.swing.JScrollPane();
        GridPreco = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        btSair = new javax.swing.JButton();
        btNegociado = new javax.swing.JButton();
        btImprimir = new javax.swing.JButton();
        CheValorMedio = new javax.swing.JCheckBox();
        ValorMedio = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        CodFornecedor = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        Fornecedor = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        ValorUnitario = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        DiferencaMinima = new javax.swing.JTextField();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel7 = new javax.swing.JLabel();
        ValorMenorLance = new javax.swing.JTextField();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel8 = new javax.swing.JLabel();
        ValorLance = new javax.swing.JTextField();
        btSalvarLance = new javax.swing.JButton();
        btRemoverLance = new javax.swing.JButton();
        LanceMaximo = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        GridLance = new javax.swing.JTable();
        PanelGridL = new javax.swing.JPanel();
        jTextArea1 = new javax.swing.JTextArea();
        SGridClassificacaoL = new javax.swing.JScrollPane();
        GridClassificacaoL = new javax.swing.JTable();
        CheSemProposta = new javax.swing.JCheckBox();

        setClosable(true);
        setIconifiable(true);
        setTitle("Julgamento Pregão");
        setFrameIcon(null);
        setName(""); // NOI18N
        // Only the closing event does anything: it goes through Finalizar so the static instance
        // is cleared even when the user closes the frame from its title bar.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });
        // With no layout manager, every component below is placed by setBounds, and those
        // coordinates are what AtualizarListaDesempate adjusts at runtime.
        getContentPane().setLayout(null);

        TituloFormulario.setBackground(new java.awt.Color(0, 204, 204));
        TituloFormulario.setFont(new java.awt.Font("Arial", 1, 24)); // NOI18N
        TituloFormulario.setForeground(new java.awt.Color(255, 255, 255));
        TituloFormulario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        TituloFormulario.setText("Lances");
        TituloFormulario.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        TituloFormulario.setOpaque(true);
        TituloFormulario.setPreferredSize(new java.awt.Dimension(289, 35));
        getContentPane().add(TituloFormulario);
        TituloFormulario.setBounds(0, 0, 920, 40);

        jPanel12.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel12.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel2.setText("Descrição do lote/item");
        jPanel12.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 4, -1, 18));

        Lote.setEditable(false);
        Lote.setBackground(new java.awt.Color(255, 255, 153));
        Lote.setHorizontalAlignment(javax.swing.JTextField.LEFT);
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
        jPanel12.add(Lote, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 22, 554, -1));

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel1.setText("Nº Lote");
        jPanel12.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 4, 58, 18));

        NLote.setEditable(false);
        NLote.setBackground(new java.awt.Color(255, 255, 153));
        NLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel12.add(NLote, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 22, 80, -1));

        getContentPane().add(jPanel12);
        jPanel12.setBounds(4, 44, 648, 50);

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

        GridPreco.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // Binds classificacaoList to GridPreco. Every column is marked non-editable, so although
        // the strategy is READ_WRITE, nothing is written back to the entries from this table.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classificacaoList, GridPreco);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.codigo}"));
        columnBinding.setColumnName("Código");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.fornecedor}"));
        columnBinding.setColumnName("Fornecedor");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.tipo}"));
        columnBinding.setColumnName("ME/EPP");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorTotalApurado}"));
        columnBinding.setColumnName("Valor Total");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${percentual}"));
        columnBinding.setColumnName("%");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${NClassificacao}"));
        columnBinding.setColumnName("Nº Cl.");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${aprovado}"));
        columnBinding.setColumnName("Ap.");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${situacaoDetalhe}"));
        columnBinding.setColumnName("Situação");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        GridPreco.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridPrecoMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(GridPreco);
        // Sets preferred widths by column index 0 through 7, which match the eight column bindings
        // added above. Adding or removing a column means updating these indices, because getColumn
        // throws for an index that does not exist.
        GridPreco.getColumnModel().getColumn(0).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(1).setPreferredWidth(300);
        GridPreco.getColumnModel().getColumn(2).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(3).setPreferredWidth(80);
        GridPreco.getColumnModel().getColumn(4).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(5).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(6).setPreferredWidth(40);
        GridPreco.getColumnModel().getColumn(7).setPreferredWidth(100);

        getContentPane().add(jScrollPane3);
        // Initial height of 170, the short layout. AtualizarListaDesempate switches between 170
        // and 350 depending on whether the tie-break grid is shown.
        jScrollPane3.setBounds(4, 156, 648, 170);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel1.setLayout(null);

        btSair.setBackground(new java.awt.Color(237, 238, 238));
        btSair.setFont(new java.awt.Font("Dialog", 0, 12));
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
        btSair.setBounds(774, 2, 144, 30);

        btNegociado.setBackground(new java.awt.Color(237, 238, 238));
        btNegociado.setFont(new java.awt.Font("Dialog", 0, 12));
        btNegociado.setText("Salvar Negociação");
        btNegociado.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btNegociado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btNegociadoActionPerformed(evt);
            }
        });
        btNegociado.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btNegociadoNovoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                btNegociadoNovoFocusLost(evt);
            }
        });
        btNegociado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btNegociadoKeyPressed(evt);
            }
        });
        jPanel1.add(btNegociado);
        btNegociado.setBounds(626, 2, 148, 30);

        btImprimir.setBackground(new java.awt.Color(237, 238, 238));
        btImprimir.setFont(new java.awt.Font("Dialog", 0, 12));
        btImprimir.setText("Imprimir");
        btImprimir.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimir.setName("I"); // NOI18N
        btImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimir);
        btImprimir.setBounds(496, 2, 130, 30);

        CheValorMedio.setBackground(new java.awt.Color(255, 255, 255));
        CheValorMedio.setText("Exibir valor médio do produto");
        CheValorMedio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CheValorMedioActionPerformed(evt);
            }
        });
        jPanel1.add(CheValorMedio);
        CheValorMedio.setBounds(10, 3, 200, 30);

        ValorMedio.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        ValorMedio.setForeground(new java.awt.Color(255, 0, 0));
        ValorMedio.setText("0,00");
        jPanel1.add(ValorMedio);
        ValorMedio.setBounds(220, 10, 170, 20);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 516, 920, 36);

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setLayout(null);

        CodFornecedor.setBackground(new java.awt.Color(255, 255, 254));
        CodFornecedor.setEditable(false);
        CodFornecedor.setFont(new java.awt.Font("Tahoma", 1, 16));
        CodFornecedor.setForeground(new java.awt.Color(0, 51, 255));
        CodFornecedor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel2.add(CodFornecedor);
        CodFornecedor.setBounds(6, 20, 66, 30);

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel3.setText("Código");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(6, 2, 52, 18);

        Fornecedor.setBackground(new java.awt.Color(255, 255, 254));
        Fornecedor.setEditable(false);
        Fornecedor.setFont(new java.awt.Font("Tahoma", 1, 12));
        Fornecedor.setForeground(new java.awt.Color(0, 51, 255));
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
        jPanel2.add(Fornecedor);
        Fornecedor.setBounds(76, 20, 426, 30);

        jLabel4.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel4.setText("Fornecedor");
        jPanel2.add(jLabel4);
        jLabel4.setBounds(76, 2, 214, 18);

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel5.setText("Valor Unitário");
        jPanel2.add(jLabel5);
        jLabel5.setBounds(506, 2, 84, 18);

        ValorUnitario.setBackground(new java.awt.Color(255, 255, 254));
        ValorUnitario.setEditable(false);
        ValorUnitario.setFont(new java.awt.Font("Tahoma", 1, 16));
        ValorUnitario.setForeground(new java.awt.Color(0, 51, 255));
        ValorUnitario.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel2.add(ValorUnitario);
        ValorUnitario.setBounds(506, 20, 138, 30);

        getContentPane().add(jPanel2);
        jPanel2.setBounds(4, 98, 648, 56);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(null);

        jLabel6.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel6.setText("Diferença mínima de lance");
        jPanel3.add(jLabel6);
        jLabel6.setBounds(8, 2, 156, 18);

        DiferencaMinima.setFont(new java.awt.Font("Tahoma", 1, 16));
        DiferencaMinima.setForeground(new java.awt.Color(51, 51, 255));
        DiferencaMinima.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        DiferencaMinima.setText("0,00");
        // With DiferencaMinima focused, the next-focus chain leads to ValorLance and then to
        // btSalvarLance, so the user can type a difference, then a lance, then save.
        DiferencaMinima.setNextFocusableComponent(ValorLance);
        DiferencaMinima.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                DiferencaMinimaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                DiferencaMinimaFocusLost(evt);
            }
        });
        DiferencaMinima.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                DiferencaMinimaKeyReleased(evt);
            }
        });
        jPanel3.add(DiferencaMinima);
        DiferencaMinima.setBounds(8, 20, 248, 30);
        jPanel3.add(jSeparator1);
        jSeparator1.setBounds(2, 54, 256, 6);

        jLabel7.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel7.setText("Valor do menor lance");
        jPanel3.add(jLabel7);
        jLabel7.setBounds(8, 58, 122, 18);

        ValorMenorLance.setBackground(new java.awt.Color(255, 255, 254));
        ValorMenorLance.setEditable(false);
        ValorMenorLance.setFont(new java.awt.Font("Tahoma", 1, 16));
        ValorMenorLance.setForeground(new java.awt.Color(51, 51, 255));
        ValorMenorLance.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ValorMenorLance.setText("0,00");
        jPanel3.add(ValorMenorLance);
        ValorMenorLance.setBounds(8, 78, 126, 30);
        jPanel3.add(jSeparator2);
        jSeparator2.setBounds(2, 112, 256, 4);

        jLabel8.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel8.setText("Valor do lance:");
        jPanel3.add(jLabel8);
        jLabel8.setBounds(8, 116, 156, 18);

        ValorLance.setFont(new java.awt.Font("Tahoma", 1, 24));
        ValorLance.setForeground(new java.awt.Color(255, 0, 0));
        ValorLance.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ValorLance.setText("0,00");
        ValorLance.setNextFocusableComponent(btSalvarLance);
        ValorLance.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ValorLanceFocusGained(evt);
            }
        });
        jPanel3.add(ValorLance);
        ValorLance.setBounds(8, 136, 248, 50);

        btSalvarLance.setBackground(new java.awt.Color(237, 238, 238));
        btSalvarLance.setFont(new java.awt.Font("Dialog", 0, 12));
        btSalvarLance.setText("Salvar lance");
        btSalvarLance.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btSalvarLance.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarLanceActionPerformed(evt);
            }
        });
        btSalvarLance.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btSalvarLanceNovoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                btSalvarLanceNovoFocusLost(evt);
            }
        });
        btSalvarLance.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btSalvarLanceKeyPressed(evt);
            }
        });
        jPanel3.add(btSalvarLance);
        btSalvarLance.setBounds(8, 192, 134, 30);

        btRemoverLance.setBackground(new java.awt.Color(237, 238, 238));
        btRemoverLance.setFont(new java.awt.Font("Dialog", 0, 12));
        btRemoverLance.setText("Remover lance");
        btRemoverLance.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btRemoverLance.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRemoverLanceActionPerformed(evt);
            }
        });
        btRemoverLance.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                btRemoverLanceNovoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                btRemoverLanceNovoFocusLost(evt);
            }
        });
        btRemoverLance.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btRemoverLanceKeyPressed(evt);
            }
        });
        jPanel3.add(btRemoverLance);
        btRemoverLance.setBounds(144, 192, 114, 30);

        LanceMaximo.setBackground(new java.awt.Color(255, 255, 254));
        LanceMaximo.setEditable(false);
        LanceMaximo.setFont(new java.awt.Font("Tahoma", 1, 16));
        LanceMaximo.setForeground(new java.awt.Color(51, 51, 255));
        LanceMaximo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        LanceMaximo.setText("0,00");
        jPanel3.add(LanceMaximo);
        LanceMaximo.setBounds(138, 78, 118, 30);

        jLabel9.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        jLabel9.setText("Lance máximo");
        jPanel3.add(jLabel9);
        jLabel9.setBounds(138, 58, 118, 18);

        getContentPane().add(jPanel3);
        jPanel3.setBounds(654, 44, 262, 228);

        // Binds lancesList to GridLance. Only the Fornecedor column is marked non-editable; the
        // Código and Valor Lance columns are left editable through the READ_WRITE binding.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, lancesList, GridLance);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.codigo}"));
        columnBinding.setColumnName("Código");
        columnBinding.setColumnClass(Integer.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.fornecedor}"));
        columnBinding.setColumnName("Fornecedor");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valor}"));
        columnBinding.setColumnName("Valor Lance");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        jScrollPane1.setViewportView(GridLance);
        GridLance.getColumnModel().getColumn(0).setPreferredWidth(60);
        GridLance.getColumnModel().getColumn(1).setPreferredWidth(150);
        GridLance.getColumnModel().getColumn(2).setPreferredWidth(80);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(654, 274, 262, 238);

        PanelGridL.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PanelGridL.setLayout(null);

        jTextArea1.setEditable(false);
        jTextArea1.setBackground(new java.awt.Color(240, 240, 240));
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jTextArea1.setForeground(new java.awt.Color(255, 0, 0));
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        // Text shown above the tie-break grid whenever AtualizarListaDesempate makes the panel
        // visible.
        jTextArea1.setText("Existem propostas em situação de empate conforme a Lei 123/2006. A ME/EPP deseja exercer o direito de desempate?");
        jTextArea1.setWrapStyleWord(true);
        PanelGridL.add(jTextArea1);
        jTextArea1.setBounds(10, 5, 630, 40);

        getContentPane().add(PanelGridL);
        PanelGridL.setBounds(4, 330, 648, 50);

        SGridClassificacaoL.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                SGridClassificacaoLFocusGained(evt);
            }
        });
        SGridClassificacaoL.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                SGridClassificacaoLKeyPressed(evt);
            }
        });

        GridClassificacaoL.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // Binds the tie-break candidates. Every column except Lance de Desempate is marked
        // non-editable, and that column is bound to valorLance, which is where
        // btNegociadoActionPerformed reads each candidate's tie-break bid.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classificacaoMEList, GridClassificacaoL);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.codigo}"));
        columnBinding.setColumnName("Código");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.fornecedor}"));
        columnBinding.setColumnName("Fornecedor");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.tipo}"));
        columnBinding.setColumnName("ME/EPP");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${percentual}"));
        columnBinding.setColumnName("%");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorLance}"));
        columnBinding.setColumnName("Lance de Desempate");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        GridClassificacaoL.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridClassificacaoLMouseClicked(evt);
            }
        });
        SGridClassificacaoL.setViewportView(GridClassificacaoL);
        GridClassificacaoL.getColumnModel().getColumn(0).setPreferredWidth(50);
        GridClassificacaoL.getColumnModel().getColumn(1).setPreferredWidth(300);
        GridClassificacaoL.getColumnModel().getColumn(2).setPreferredWidth(50);
        GridClassificacaoL.getColumnModel().getColumn(3).setPreferredWidth(70);
        GridClassificacaoL.getColumnModel().getColumn(4).setPreferredWidth(120);

        getContentPane().add(SGridClassificacaoL);
        SGridClassificacaoL.setBounds(4, 386, 648, 100);

        CheSemProposta.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        CheSemProposta.setForeground(new java.awt.Color(255, 0, 0));
        // When ticked, this skips the tie-break processing in btNegociadoActionPerformed, so the
        // negotiation closes without recording any tie-break lance.
        CheSemProposta.setText("Nenhuma proposta de lance de desempate será informada.");
        getContentPane().add(CheSemProposta);
        CheSemProposta.setBounds(10, 490, 480, 23);

        bindingGroup.bind();

        // Final bounds of 930 by 588. The constructor later re-centres the frame on the desktop.
        setBounds(0, 0, 930, 588);
    }
    /**
     * Closing from the title bar runs the same teardown as the Sair button.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt){
       Finalizar();
    }                            
    /**
     * Empty handlers that initComponents registers as listeners. Removing one means removing its
     * registration as well, or the build fails.
     */
    private void NovoFocusLost(FocusEvent evt){}    
    private void NovoFocusGained(FocusEvent evt){}
    /**
     * Any key pressed while Sair has focus closes the window, not only Enter.
     */
    private void btSairKeyPressed(KeyEvent evt){
        Finalizar();
    }
    private void btSairActionPerformed(ActionEvent evt){
        Finalizar();
    }   
    private void LoteFocusGained(FocusEvent evt){
        Lote.selectAll();
    }   
    private void LoteKeyReleased(KeyEvent evt){}        
    private void GridPrecoMouseClicked(MouseEvent evt){}  
    private void jScrollPane3FocusGained(FocusEvent evt){}
    private void jScrollPane3KeyPressed(KeyEvent evt){}
    private void FornecedorFocusGained(FocusEvent evt){ }     
    private void FornecedorKeyReleased(KeyEvent evt){  }    
    /**
     * Saves the lance typed in ValorLance for the supplier of pclote. A value of zero means
     * declining or passing to the next classified entry. Any other value is confirmed, recorded as
     * a PLanceLote, and scaled into the supplier's item prices. Everything runs in one transaction
     * that is committed only if every save succeeded; after that the lists are reloaded.
     */
    private void btSalvarLanceActionPerformed(ActionEvent evt) {                                              
        boolean FvaSucesso=false;
        boolean FvaOrdenar=true;
        String FvaMensagem="";
       try {        
           // Rejects a lance above LanceMaximo, one equal to or above ValorMenorLance, or a
           // negative one. With a lowest lance of 1.000,00 and a maximum of 950,00, a bid of
           // 960,00 or 1.000,00 is rejected and 950,00 passes. Zero passes this check and takes
           // the decline path. When ValorMenorLance is 0,00, every value fails the second test.
           if(ValidarValor.getDouble(ValorLance.getText())>ValidarValor.getDouble(LanceMaximo.getText()) || ValidarValor.getDouble(ValorLance.getText())>=ValidarValor.getDouble(ValorMenorLance.getText())||  ValidarValor.getDouble(ValorLance.getText())<0){
                JOptionPane.showMessageDialog(this, "O valor de lance informado é inválido, verifique-e e tente novamente.");
                return;
            }                   
            // The transaction starts here. Every early return after this point rolls it back
            // first.
            PPersistenciaUtil.getInstance().beginTransaction();
            if(ValidarValor.getDouble(ValorLance.getText())==0){                
                // The entry is classified second or lower and the first entry is approved, so the
                // supplier simply declines. The entry leaves the process with detail "Declinou",
                // and ValorLance is reset to the entry's current total. Because the entry is now
                // out of process, the price rescaling below is skipped, and the recorded lance
                // falls back to that same total.
                if(pclote.getNClassificacao()>=2 && classificacaoList.get(0).getAprovado()){
                    if(JOptionPane.showConfirmDialog(this,"Deseja realmente declinar da concorrência deste lote, o fornecedor: \n"+Fornecedor.getText()+" ?","CONFIRMAÇÃO", JOptionPane.YES_NO_OPTION)!= JOptionPane.YES_OPTION){
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        return;
                    }
                    pclote.setSituacaoProcesso(false);
                    pclote.setSituacaoDetalhe("Declinou");
                    ValorLance.setText(ValidarValor.getDouble(pclote.getValorTotalApurado()));
                }else{
                    // The entry is the first, or the first is not approved, so the user is asked
                    // to hand the lot to the next classified entry. Answering No rolls back and
                    // shows the same message as the check that follows.
                    if(JOptionPane.showConfirmDialog(this,"Deseja abrir negociação com o próximo classificado?","CONFIRMAÇÃO", JOptionPane.YES_NO_OPTION)!= JOptionPane.YES_OPTION){
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        JOptionPane.showMessageDialog(this, "O fornecedor: "+Fornecedor.getText().trim()+" é o único na concorrência.\nNão será possível declinar.");
                        return;
                    }
                    // NClassificacao is 1-based, so get(NClassificacao) is the row just after
                    // pclote, provided the list order matches the numbering. With three entries
                    // and pclote numbered 3, there is no next row and the decline is refused.
                    if(pclote.getNClassificacao()>=classificacaoList.size()){
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        JOptionPane.showMessageDialog(this, "O fornecedor: "+Fornecedor.getText().trim()+" é o único na concorrência.\nNão será possível declinar.");
                        return;
                    }
                    pclote.setSituacaoProcesso(false);
                    pclote.setAprovado(false);
                    pclote.setSituacaoDetalhe("Declinou");
                    ValorLance.setText(ValidarValor.getDouble(pclote.getValorTotalApurado()));
                    // Promotes the next row: it is put in process, approved, and has its detail
                    // cleared. It is saved in the same transaction, and a null save result rolls
                    // everything back.
                    classificacaoList.get(pclote.getNClassificacao()).setSituacaoProcesso(true);
                    classificacaoList.get(pclote.getNClassificacao()).setAprovado(true);
                    classificacaoList.get(pclote.getNClassificacao()).setSituacaoDetalhe("");
                    PLoteClassificacao plcn=classificacaoList.get(pclote.getNClassificacao());
                    plcn=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plcn);
                    if(plcn==null){
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar salvar dados. Erro: "+gd.getLogDAO());
                        return;
                    }
                    // Turns off the +1 renumbering of other entries in the loop further down.
                    FvaOrdenar=false;
                }  
            }else{
                if(JOptionPane.showConfirmDialog(this,"Confirma o lance de valor: "+ValorLance.getText()+"?","CONFIRMAÇÃO", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION){
                    PPersistenciaUtil.getInstance().rollbackTransaction();
                    return;
                } 
            }                                   
            // Locks the three buttons while saving. The end of the method re-enables them whatever
            // the outcome.
            btSalvarLance.setEnabled(false);
            btRemoverLance.setEnabled(false);
            btSair.setEnabled(false);             
            // From here on, success is assumed, and any failed save below switches it to a
            // rollback.
            FvaSucesso=true;
            PLanceLote pll=new PLanceLote();
            pll.setFornecedor(pclote.getFornecedor());
            pll.setLicitacao(plote.getLicitacao());
            pll.setLoteClass(pclote);
            // The lance gets tipoValor 1 when this entry and supplier already have a lance (the
            // highest code is above 0), and 0 otherwise. A type 0 lance cannot be removed by
            // btRemoverLanceActionPerformed, and the printed report always keeps it.
            if(gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e "
                    + " where e.loteClass.codigo=?1 "
                    + " and e.fornecedor.codigo=?2", pclote.getCodigo(),pclote.getFornecedor().getCodigo())>0){
                pll.setTipoValor(1);
            }else{
                pll.setTipoValor(0);
            }            
            // The entry's total before this lance. Removal divides by the ratio between the lance
            // value and this amount to undo the scaling.
            pll.setValorAnt(BigDecimal.valueOf(pclote.getValorTotalApurado()));   
            double FvaPercentual=1;
            Double FvaValorTotal=0.0;
            Double FvaValorProposta=0.0;
            // Scales every item unit price for this supplier by lance divided by the current
            // total, rounded to 2 decimals. A total of 1.000,00 and a lance of 900,00 give 0.9, so
            // a 10,00 unit becomes 9,00. If either value is zero, the factor stays 1 and prices
            // are unchanged.
            if(pclote.isSituacaoProcesso()){   
                if(ValidarValor.getDouble(ValorLance.getText())>0 && pclote.getValorTotalApurado()>0){
                    FvaPercentual=ValidarValor.getDouble(ValorLance.getText())/pclote.getValorTotalApurado();                
                }
                List<PLicitacaoPrecoItem> ListaFXP=BasePesquisa.getListaPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), pclote.getFornecedor().getCodigo());
                for(PLicitacaoPrecoItem ppxf : ListaFXP){                    
                    ppxf.setValorUnitario(BigDecimal.valueOf(ValidarValor.getArredondamento(ppxf.getValorUnitario().doubleValue()*FvaPercentual, 2)));
                    ppxf.setValorUnitarioL(ppxf.getValorUnitario());
                    ppxf=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), ppxf);
                    if(ppxf==null){
                        FvaSucesso=false;
                    }
                }
                // Flushes the changed prices before the query below reads them back through the
                // same entity manager.
                PPersistenciaUtil.getInstance().getEntityManager().flush();
                FvaValorTotal=0.00;
                FvaValorProposta=0.00;
                List<PLicitacaoItemXPrecoFornecedor> listaPIXPF=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class,"select e "
                       + " from PLicitacaoItemXPrecoFornecedor e "
                       + " where e.licitacao.codigo=?1 and e.lote.codigo=?2 "
                       + " and e.precoItem.fornecedor.codigo=?3 order by e.codigo", plote.getLicitacao().getCodigo(),plote.getCodigo(),pclote.getFornecedor().getCodigo());
                // Recomputes the lot total as the sum of rounded quantity times unit price, and
                // the proposal total from qtdeProposta the same way. Because each unit price was
                // rounded on its own, this sum can miss the typed lance by a few cents; a unit of
                // 3,33 scaled by 0.95 becomes 3,16, not 3,1635.
                for(int i=0;i<listaPIXPF.size();i++){
                   FvaValorTotal=FvaValorTotal+ValidarValor.getArredondamento(listaPIXPF.get(i).getLicitacaoItem().getQtde().doubleValue()*listaPIXPF.get(i).getPrecoItem().getValorUnitario().doubleValue());
                   FvaValorProposta=FvaValorProposta+ValidarValor.getArredondamento(listaPIXPF.get(i).getQtdeProposta().doubleValue()*listaPIXPF.get(i).getPrecoItem().getValorUnitario().doubleValue());
                }
            }
            // With no item rows, or a sum of zero or less, the entry's existing totals are used
            // instead.
            if(FvaValorTotal<=0){
               FvaValorTotal=pclote.getValorTotalApurado();
            }
            if(FvaValorProposta<=0){
               FvaValorProposta=pclote.getValorProposta();
            }
            // The lance stores the recomputed sum, not the text typed in ValorLance.
            pll.setValor(BigDecimal.valueOf(FvaValorTotal));
            pll=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pll);            
            if(pll!=null){
                // An entry still in process becomes classification 1, approved, at 0%, and all its
                // total fields take the new sum; the proposal fields take the proposal sum.
                if(pclote.isSituacaoProcesso()){
                    pclote.setValorTotalApurado(FvaValorTotal);
                    pclote.setNClassificacao(1);
                    pclote.setAprovado(true);  
                    pclote.setPercentual(0.0);
                    pclote.setValorTotalApurado(FvaValorTotal);
                    pclote.setValorTotalBalizado(FvaValorTotal);
                    pclote.setValorTotalBase(FvaValorTotal);
                    pclote.setValorProposta(FvaValorProposta);
                    pclote.setValorAprovada(FvaValorProposta);
                }
                pclote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pclote);            
                if(pclote==null){
                    FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";               
                    FvaSucesso=false;
                }
                // Every other entry loses approval and gets its percentage over the new leader. A
                // total of 1.000,00 against a base of 900,00 gives about 11,11. When FvaOrdenar is
                // on, each of those entries' numbers goes up by one; for example, a former first
                // place becomes second when pclote moves up from 2.
                if(pclote!=null && pclote.isSituacaoProcesso()){
                    double FvaValorBase=pclote.getValorTotalApurado();                
                    for(PLoteClassificacao lote: classificacaoList){
                        if(!lote.getCodigo().equals(pclote.getCodigo())){
                            if(FvaOrdenar){
                                lote.setNClassificacao(lote.getNClassificacao()+1);
                            }
                            lote.setAprovado(false);
                            lote.setPercentual(((lote.getValorTotalApurado()*100)/FvaValorBase)-100);
                            lote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), lote);            
                            if(lote==null){
                                FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";
                                FvaSucesso=false;
                            }                   
                        }
                    }
                }            
            }else{
                FvaMensagem=gd.getLogDAO();
               FvaSucesso=false;
            }
        } catch (Exception e) {
            FvaSucesso=false;  
            FvaMensagem="Ocorreu um erro ao tentar lançar lance para o lote: "+plote.getCodigo()+" - "+plote.getLote()+". Erro: "+e;
            System.out.println(FvaMensagem);
            e.printStackTrace();
        }
        if(FvaSucesso){
            PPersistenciaUtil.getInstance().commitTransaction();
        }else{
            PPersistenciaUtil.getInstance().rollbackTransaction();
            JOptionPane.showMessageDialog(this, FvaMensagem);
        }
        // Reloads in dependency order, as the constructor does. Classification comes first so
        // ValorMenorLance and the suggested lance are fresh before the supplier fields and the
        // lance grid.
        BuscaClassificacaoLote();
        BuscaUltimoLote();
        BuscaLancesLote();
        btSalvarLance.setEnabled(true);
        btRemoverLance.setEnabled(true);
        btSair.setEnabled(true);
        ValorLance.requestFocus();
    }                                             
    private void btSalvarLanceNovoFocusGained(FocusEvent evt){}
    private void btSalvarLanceNovoFocusLost(FocusEvent evt){}
    private void btSalvarLanceKeyPressed(KeyEvent evt) {}   
    /**
     * Removes the lance in row 0 of lancesList and undoes its effects in one transaction. It
     * refuses when there are no lances, or when that lance has tipoValor 0, which is the first
     * lance recorded for an entry. The lance's tipoLance picks the undo path: 0 for an ordinary
     * lance, 1 for a tie-break lance created by btNegociadoActionPerformed. For any other
     * tipoLance nothing is changed, and the empty transaction is committed.
     */
    private void btRemoverLanceActionPerformed(ActionEvent evt) {                                               
        boolean FvaSucesso=false;
        String FvaMensagem="";
        try {
            if(lancesList.size()<=0){
                JOptionPane.showMessageDialog(this, "Não existe lance a ser removido.");
                return;
            }    
            
          if(lancesList.get(0).getTipoValor()==0){
              JOptionPane.showMessageDialog(this, "Não será possível excluir o lance escrito.");
              return;
          }  
            // With a null parent, JOptionPane shows this confirmation over a default frame rather
            // than over this internal frame.
            if(JOptionPane.showConfirmDialog(null,"Confirma a exclusão do último lance?","CONFIRMAÇÃO", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION){
                return;
            } 
            btSalvarLance.setEnabled(false);
            btRemoverLance.setEnabled(false);
            btSair.setEnabled(false);             
            FvaSucesso=true;
            PPersistenciaUtil.getInstance().beginTransaction();
            // Reloads the lance through the transaction's entity manager, so the delete below acts
            // on a managed entity.
            PLanceLote pll=gd.getPojo(PPersistenciaUtil.getInstance().getEntityManager(), PLanceLote.class, lancesList.get(0).getCodigo());
            if(pll.getTipoLance()==0){
                PLoteClassificacao pcloteLance=pll.getLoteClass();
                if(pll!=null){
                    double FvaValorBase=0;
                    int FvaContador=0;
                    // Renumbers, in list order, every other entry still in process. The first one
                    // found becomes 1, approved, at 0%, and its total becomes the base. The
                    // following ones get 2, 3 and so on, with their percentage over that base.
                    // With totals of 950,00 and 1.000,00 this gives 1 at 0% and 2 at about 5,26%.
                    // Entries out of process keep their numbers.
                    for(PLoteClassificacao lote: classificacaoList){
                        if(!lote.getCodigo().equals(pcloteLance.getCodigo()) && lote.isSituacaoProcesso()){ 
                            FvaContador++;
                            if(FvaValorBase<=0){
                                FvaValorBase=lote.getValorTotalApurado();
                            }
                            lote.setNClassificacao(FvaContador);
                            if(FvaContador==1){
                                lote.setAprovado(true);
                                lote.setPercentual(0.0);                             
                            }else{
                                lote.setAprovado(false);
                                lote.setPercentual(((lote.getValorTotalApurado()*100)/FvaValorBase)-100);
                            }
                            lote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), lote);            
                            if(lote==null){
                                FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";
                                FvaSucesso=false;
                            }                   
                        }
                    }                   
                    double FvaPercentual=1;
                    Double FvaValorTotal=0.0;
                    Double FvaValorProposta=0.0;
                    // Undoes the price scaling only when the lance's entry is still in process.
                    // The factor is value over valorAnt; the ×100 followed by ×0.01 leaves the
                    // plain ratio. For example, 900,00 over 1.000,00 gives 0.9.
                    if(pcloteLance.isSituacaoProcesso()){
                        if(pll.getValorAnt().doubleValue()>0 && pll.getValor().doubleValue()>0){
                            FvaPercentual=(pll.getValor().doubleValue()*100)/pll.getValorAnt().doubleValue();
                            FvaPercentual=FvaPercentual*0.01;                 
                        }    
                        // More than one lance for this supplier on this entry means an earlier
                        // lance is still stored, so the prices are scaled back. With only this
                        // lance, the prices go back to the proposal's (ValorUnitarioO) through the
                        // item links.
                        if(gd.getResultadoInt("select count(e.codigo) from PLanceLote e "
                                +" where e.licitacao.codigo=?1 "
                                +" and e.loteClass.codigo=?2 "
                                +" and e.fornecedor.codigo=?3",pll.getLicitacao().getCodigo(),pll.getLoteClass().getCodigo(),pll.getFornecedor().getCodigo())>1){
                            List<PLicitacaoPrecoItem> ListaFXP=BasePesquisa.getListaPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), pcloteLance.getFornecedor().getCodigo());
                            for(PLicitacaoPrecoItem ppxf : ListaFXP){                    
                                // Dividing by the factor restores a 9,00 unit to 10,000. This step
                                // rounds to 3 decimals, while saving a lance rounds to 2, so the
                                // restored price can differ slightly from the one before the
                                // lance.
                                ppxf.setValorUnitario(BigDecimal.valueOf(ValidarValor.getArredondamento(ppxf.getValorUnitario().doubleValue()/FvaPercentual,3)));                                
                                ppxf.setValorUnitarioL(ppxf.getValorUnitario());
                                ppxf=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), ppxf);
                                if(ppxf==null){
                                    FvaSucesso=false;
                                }
                            }
                        }else{                            
                            List<PLicitacaoItemXPrecoFornecedor> ListaFXP=BasePesquisa.getListaLicitacaoPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), pll.getFornecedor().getCodigo());
                            for(PLicitacaoItemXPrecoFornecedor ppxf : ListaFXP){
                                PLicitacaoPrecoItem ppxfI=ppxf.getPrecoItem();
                                ppxfI.setValorUnitario(ppxfI.getValorUnitarioO());
                                ppxfI.setValorUnitarioL(ppxfI.getValorUnitario());
                                ppxfI=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), ppxfI);
                                if(ppxfI==null){
                                    FvaSucesso=false;
                                }
                            }
                        }                        
                        // Recomputes the entry's totals the same way as when saving. Here only an
                        // exact zero falls back to the stored totals.
                        FvaValorTotal=0.00;
                        FvaValorProposta=0.00;
                        List<PLicitacaoItemXPrecoFornecedor> listaPIXPF=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class,"select e "
                               + " from PLicitacaoItemXPrecoFornecedor e "
                               + " where e.licitacao.codigo=?1 and e.lote.codigo=?2 "
                               + " and e.precoItem.fornecedor.codigo=?3 order by e.codigo", pll.getLicitacao().getCodigo(),pcloteLance.getLote().getCodigo(),pll.getFornecedor().getCodigo());
                        for(int i=0;i<listaPIXPF.size();i++){
                            FvaValorTotal=FvaValorTotal + ValidarValor.getArredondamento(listaPIXPF.get(i).getLicitacaoItem().getQtde().doubleValue()*listaPIXPF.get(i).getPrecoItem().getValorUnitario().doubleValue());
                            FvaValorProposta=FvaValorProposta+ ValidarValor.getArredondamento(listaPIXPF.get(i).getQtdeProposta().doubleValue()*listaPIXPF.get(i).getPrecoItem().getValorUnitario().doubleValue());
                        }
                        if(FvaValorTotal.doubleValue()==0){
                            FvaValorTotal=pcloteLance.getValorTotalApurado();
                        }
                        if(FvaValorProposta.doubleValue()==0){
                            FvaValorProposta=pcloteLance.getValorProposta();
                        }
                        pcloteLance.setValorTotalApurado(FvaValorTotal);
                        pcloteLance.setValorTotalBalizado(FvaValorTotal);
                        pcloteLance.setValorTotalBase(FvaValorTotal);
                        pcloteLance.setValorProposta(FvaValorProposta);
                        pcloteLance.setValorAprovada(FvaValorProposta);
                   }
                   // An entry that had declined through a zero lance is put back into process with
                   // its detail cleared, and it keeps its classification number. Its percentage is
                   // taken over the base found in the renumbering loop.
                   if(!pcloteLance.isSituacaoProcesso()){
                        pcloteLance.setSituacaoProcesso(true);
                        pcloteLance.setSituacaoDetalhe("");
                        pcloteLance.setPercentual(((pcloteLance.getValorTotalApurado()*100)/FvaValorBase)-100);
                    }else{
                        // An entry still in process takes the number after the in-process entries
                        // renumbered above, whatever its restored total. With two of them it
                        // becomes 3, not approved. With none, it becomes 1, approved, at 0%.
                        if(FvaContador>0){
                            pcloteLance.setNClassificacao(FvaContador+1);
                            pcloteLance.setAprovado(false);
                            pcloteLance.setPercentual(((pcloteLance.getValorTotalApurado()*100)/FvaValorBase)-100);
                        }else{
                            pcloteLance.setNClassificacao(1);
                            pcloteLance.setAprovado(true);
                            pcloteLance.setPercentual(0.0); 
                        }
                    }
                   pcloteLance=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pcloteLance);            
                   if(pcloteLance==null){
                        FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";               
                        FvaSucesso=false;
                   }
                   // Deletes the lance record in the same transaction. A failed delete cancels the
                   // whole removal.
                   if(!gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), pll)){
                       FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";               
                        FvaSucesso=false;
                   }
                }else{
                   FvaMensagem=gd.getLogDAO();
                   FvaSucesso=false;
                }
            }else if(pll.getTipoLance()==1){
                PLoteClassificacao pcloteLance=pll.getLoteClass();
                if(pll!=null){
                    double FvaValorBase=0;
                    int FvaContador=0;
                    PLoteClassificacao loteCL=classificacaoList.get(1);
                    loteCL.setAprovado(true);
                    loteCL.setSituacaoProcesso(true);
                    loteCL.setNClassificacao(1); 
                    loteCL.setSituacaoDetalhe("");
                    loteCL=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), loteCL);            
                    if(loteCL!=null){                   
                        double FvaPercentual=1;
                        Double FvaValorTotal=0.0;
                        Double FvaValorProposta=0.0;
                        if(pll.getValorAnt().doubleValue()>0 && pll.getValor().doubleValue()>0){
                            FvaPercentual=(pll.getValor().doubleValue()*100)/pll.getValorAnt().doubleValue();
                            FvaPercentual=FvaPercentual*0.01;                 
                        }    
                        if(gd.getResultadoInt("select count(e.codigo) from PLanceLote e "
                                +" where e.licitacao.codigo=?1 "
                                +" and e.loteClass.codigo=?2 "
                                +" and e.fornecedor.codigo=?3",pll.getLicitacao().getCodigo(),pll.getLoteClass().getCodigo(),pll.getFornecedor().getCodigo())>1){
                            List<PLicitacaoPrecoItem> ListaFXP=BasePesquisa.getListaPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), pcloteLance.getFornecedor().getCodigo());
                            for(PLicitacaoPrecoItem ppxf : ListaFXP){                    
                                ppxf.setValorUnitario(BigDecimal.valueOf(ValidarValor.getArredondamento(ppxf.getValorUnitario().doubleValue()/FvaPercentual,3)));                                
                                ppxf=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), ppxf);
                                if(ppxf==null){
                                    FvaSucesso=false;
                                }
                            }
                        }else{                            
                            List<PLicitacaoItemXPrecoFornecedor> ListaFXP=BasePesquisa.getListaLicitacaoPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), pll.getFornecedor().getCodigo());
                            for(PLicitacaoItemXPrecoFornecedor ppxf : ListaFXP){
                                PLicitacaoPrecoItem ppxfI=ppxf.getPrecoItem();
                                ppxfI.setValorUnitario(ppxfI.getValorUnitarioO());
                                ppxfI.setValorUnitarioL(ppxfI.getValorUnitario());
                                ppxfI=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), ppxfI);
                                if(ppxfI==null){
                                    FvaSucesso=false;
                                }
                            }
                        }
                        FvaValorTotal=0.00;
                        FvaValorProposta=0.00;
                        List<PLicitacaoItemXPrecoFornecedor> listaPIXPF=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class,"select e "
                               + " from PLicitacaoItemXPrecoFornecedor e "
                               + " where e.licitacao.codigo=?1 and e.lote.codigo=?2 "
                               + " and e.precoItem.fornecedor.codigo=?3 order by e.codigo", pll.getLicitacao().getCodigo(),pcloteLance.getLote().getCodigo(),pll.getFornecedor().getCodigo());
                        for(int i=0;i<listaPIXPF.size();i++){
                            FvaValorTotal=FvaValorTotal + ValidarValor.getArredondamento(listaPIXPF.get(i).getLicitacaoItem().getQtde().doubleValue()*listaPIXPF.get(i).getPrecoItem().getValorUnitario().doubleValue());
                            FvaValorProposta=FvaValorProposta + ValidarValor.getArredondamento(listaPIXPF.get(i).getQtdeProposta().doubleValue()*listaPIXPF.get(i).getPrecoItem().getValorUnitario().doubleValue());
                        }
                        if(FvaValorTotal.doubleValue()==0){
                            FvaValorTotal=pcloteLance.getValorTotalApurado();
                        }
                        if(FvaValorProposta.doubleValue()==0){
                            FvaValorProposta=pcloteLance.getValorProposta();
                        }
                        pcloteLance.setValorTotalApurado(FvaValorTotal);
                        pcloteLance.setValorTotalBalizado(FvaValorTotal);
                        pcloteLance.setValorTotalBase(FvaValorTotal);
                        pcloteLance.setValorProposta(FvaValorProposta);
                        pcloteLance.setValorAprovada(FvaValorProposta);                        
                        // The tie-break entry is marked as declined, numbered 2 and not approved.
                        // Its percentage is taken over the total of the row promoted above.
                        FvaValorBase=loteCL.getValorTotalApurado();
                        pcloteLance.setSituacaoProcesso(false);
                        pcloteLance.setSituacaoDetalhe("Declinou");
                        pcloteLance.setPercentual(((pcloteLance.getValorTotalApurado()*100)/FvaValorBase)-100);
                        pcloteLance.setNClassificacao(2);
                        pcloteLance.setAprovado(false);
                        pcloteLance=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pcloteLance);            
                        if(pcloteLance==null){
                            FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";               
                            FvaSucesso=false;
                        }else{
                            // Every entry returned by getListaClassificacaoClassValor, other than
                            // the promoted row, is numbered in that list's order starting at 2,
                            // unapproved, with its percentage over the promoted row's total.
                            FvaContador=1;
                            List<PLoteClassificacao> listaCL=BasePesquisa.getListaClassificacaoClassValor(plote.getLicitacao().getCodigo(),plote.getCodigo());
                            for(PLoteClassificacao lote: listaCL){
                                if(!lote.getCodigo().equals(loteCL.getCodigo())){
                                    FvaContador++;
                                    lote.setNClassificacao(FvaContador);
                                    lote.setAprovado(false);
                                    lote.setPercentual(((lote.getValorTotalApurado()*100)/FvaValorBase)-100);
                                    lote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), lote);            
                                    if(lote==null){
                                        FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";
                                        FvaSucesso=false;
                                    }                   
                                }
                            }
                        } 
                        if(!gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), pll)){
                           FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";               
                           FvaSucesso=false;
                        }
                   }else{
                       FvaMensagem=gd.getLogDAO();
                       FvaSucesso=false;
                   }
                }else{
                   FvaMensagem=gd.getLogDAO();
                   FvaSucesso=false;
                }
            }  
        }catch (Exception e) {
            FvaSucesso=false;  
            FvaMensagem="Ocorreu um erro ao tentar remover lance para do lote: "+plote.getCodigo()+" - "+plote.getLote()+". Erro: "+e;
            System.out.println(FvaMensagem);
            e.printStackTrace();
        }
        if(FvaSucesso){
            PPersistenciaUtil.getInstance().commitTransaction();
        }else{
            PPersistenciaUtil.getInstance().rollbackTransaction();
            JOptionPane.showMessageDialog(this, FvaMensagem);
        }
        BuscaClassificacaoLote();
        BuscaUltimoLote();
        BuscaLancesLote();
        btSalvarLance.setEnabled(true);
        btRemoverLance.setEnabled(true);
        btSair.setEnabled(true);
        ValorLance.requestFocus();
    }                                              
    private void btRemoverLanceNovoFocusGained(FocusEvent evt){ }    
    private void btRemoverLanceNovoFocusLost(FocusEvent evt){}
    private void btRemoverLanceKeyPressed(KeyEvent evt) {  }    
    /**
     * The suggested lance is recomputed on each key release, so LanceMaximo and ValorLance follow
     * the difference as it is typed.
     */
    private void DiferencaMinimaKeyReleased(KeyEvent evt) {                                            
        calcularLance();
    }                                           
    private void DiferencaMinimaFocusLost(FocusEvent evt) {                                          
        // On leaving the field, the text is parsed and written back in ValidarValor's formatted
        // form, then the suggestion is recomputed from that value.
        DiferencaMinima.setText(ValidarValor.getDouble(ValidarValor.getDouble(DiferencaMinima.getText())));
        calcularLance();
    }                                         
    private void ValorLanceFocusGained(FocusEvent evt) {                                       
        ValorLance.selectAll();
    }                                      
    private void DiferencaMinimaFocusGained(FocusEvent evt) {                                            
        DiferencaMinima.selectAll();
    }                                           
    /**
     * Closes negotiation on the lot. After confirmation, tie-break bids are recorded when needed,
     * and then the lot's status is set to 5, saved, and the window closed.
     */
    private void btNegociadoActionPerformed(ActionEvent evt) {                                            
       try {
            if(JOptionPane.showConfirmDialog(this,"Deseja realmente finalizar a negociação para o lote selecionado?","CONFIRMAÇÃO",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){                            
                // Tie-break bids are processed only when the candidate grid was filled: at least
                // two entries, the second out of process, the first supplier with tipo false, and
                // at least one candidate. Ticking CheSemProposta skips the step entirely.
                if(classificacaoList.size()>1 
                        && !classificacaoList.get(1).isSituacaoProcesso()
                        && classificacaoMEList.size()>0
                        && !classificacaoList.get(0).getFornecedor().getTipo()
                        && !CheSemProposta.isSelected()){
                    if(classificacaoMEList!=null){
                        boolean FvaSucesso=true;
                        String FvaMensagem="";
                        PPersistenciaUtil.getInstance().beginTransaction();
                        for(int i=0;i<classificacaoMEList.size();i++){
                            // A candidate counts only when its typed valorLance is above zero and
                            // below the first entry's total. With a leader at 1.000,00, a bid of
                            // 990,00 counts, while 0 or 1.000,00 is ignored.
                            if(classificacaoMEList.get(i).getValorLance()>0 && classificacaoMEList.get(i).getValorLance()<classificacaoList.get(0).getValorTotalApurado()){
                                PLoteClassificacao pcloten=classificacaoMEList.get(i);
                                PLanceLote pll=new PLanceLote();
                                pll.setFornecedor(pcloten.getFornecedor());
                                pll.setLicitacao(pcloten.getLicitacao());
                                pll.setLoteClass(pcloten);                        
                                // The lance is recorded with tipoValor 1 and tipoLance 1. The
                                // value 1 in tipoLance is what sends btRemoverLanceActionPerformed
                                // down its tie-break undo path.
                                pll.setTipoValor(1);
                                pll.setTipoLance(1);
                                 pll.setValorAnt(BigDecimal.valueOf(pcloten.getValorTotalApurado()));   
                                double FvaPercentual=1;
                                Double FvaValorTotal=0.0;
                                Double FvaValorProposta=0.0;
                                // Scales the candidate's item prices by its bid over its current
                                // total, exactly as a normal lance does. For example, a bid of
                                // 990,00 on 1.100,00 gives 0.9.
                                if(pcloten.getValorLance()>0 && pcloten.getValorTotalApurado()>0){
                                    FvaPercentual=pcloten.getValorLance()/pcloten.getValorTotalApurado();                
                                }
                                List<PLicitacaoPrecoItem> ListaFXP=BasePesquisa.getListaPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), pcloten.getFornecedor().getCodigo());
                                for(PLicitacaoPrecoItem ppxf : ListaFXP){                    
                                    ppxf.setValorUnitario(BigDecimal.valueOf(ValidarValor.getArredondamento(ppxf.getValorUnitario().doubleValue()*FvaPercentual, 2)));
                                    ppxf.setValorUnitarioL(ppxf.getValorUnitario());
                                    ppxf=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), ppxf);
                                    if(ppxf==null){
                                        FvaSucesso=false;
                                    }
                                }
                                PPersistenciaUtil.getInstance().getEntityManager().flush();
                                FvaValorTotal=0.00;
                                FvaValorProposta=0.00;
                                List<PLicitacaoItemXPrecoFornecedor> listaPIXPF=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class,"select e "
                                       + " from PLicitacaoItemXPrecoFornecedor e "
                                       + " where e.licitacao.codigo=?1 and e.lote.codigo=?2 "
                                       + " and e.precoItem.fornecedor.codigo=?3 order by e.codigo", plote.getLicitacao().getCodigo(),plote.getCodigo(),pcloten.getFornecedor().getCodigo());
                                for(int j=0;j<listaPIXPF.size();j++){
                                   FvaValorTotal=FvaValorTotal+ValidarValor.getArredondamento(listaPIXPF.get(j).getLicitacaoItem().getQtde().doubleValue()*listaPIXPF.get(j).getPrecoItem().getValorUnitario().doubleValue());
                                   FvaValorProposta=FvaValorProposta+ValidarValor.getArredondamento(listaPIXPF.get(j).getQtdeProposta().doubleValue()*listaPIXPF.get(j).getPrecoItem().getValorUnitario().doubleValue());
                                }
                                if(FvaValorTotal<=0){
                                   FvaValorTotal=pcloten.getValorTotalApurado();
                                }
                                if(FvaValorProposta<=0){
                                   FvaValorProposta=pcloten.getValorProposta();
                                }
                                pll.setValor(BigDecimal.valueOf(FvaValorTotal));
                                pll=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pll);            
                                if(pll!=null){
                                    // The candidate becomes classification 1, approved, in
                                    // process, at 0%, with detail "Lance de desempate", and its
                                    // recomputed sums fill the total and proposal fields.
                                    pcloten.setValorTotalApurado(FvaValorTotal);
                                    pcloten.setNClassificacao(1);
                                    pcloten.setAprovado(true);  
                                    pcloten.setPercentual(0.0);
                                    pcloten.setValorTotalApurado(FvaValorTotal);
                                    pcloten.setValorTotalBalizado(FvaValorTotal);
                                    pcloten.setValorTotalBase(FvaValorTotal);
                                    pcloten.setValorProposta(FvaValorProposta);
                                    pcloten.setValorAprovada(FvaValorProposta);
                                    pcloten.setSituacaoProcesso(true);
                                    pcloten.setSituacaoDetalhe("Lance de desempate");
                                    pcloten=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pcloten);            
                                    if(pcloten!=null){
                                        Double FvaValorBase=pcloten.getValorTotalApurado();    
                                        // Every other entry in classificacaoList is taken out of
                                        // process, unapproved, and numbered from 2 in list order.
                                        // When several candidates qualify, each one in turn takes
                                        // first place and renumbers the rest, so the last valid
                                        // candidate in list order ends as number 1.
                                        int NC=1;
                                        for(PLoteClassificacao lote: classificacaoList){
                                            if(!lote.getCodigo().equals(pcloten.getCodigo())){ 
                                                NC++;
                                                
                                                if(lote.isSituacaoProcesso()){
                                                    lote.setSituacaoProcesso(false);
                                                }                                          
                                                lote.setNClassificacao(NC);
                                                lote.setAprovado(false);
                                                lote.setPercentual(((lote.getValorTotalApurado()*100)/FvaValorBase)-100);
                                                lote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), lote);            
                                                if(lote==null){
                                                    FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";
                                                    FvaSucesso=false;
                                                }
                                            }
                                        }
                                    }else{
                                        FvaMensagem=FvaMensagem+gd.getLogDAO()+"\n";
                                        FvaSucesso=false;
                                    }
                                }else{
                                    FvaMensagem=gd.getLogDAO();
                                    FvaSucesso=false;
                                }
                            }
                        }              
                        // A failed save rolls back every tie-break change and returns before the
                        // lot status is touched, so the window stays open.
                        if(!FvaSucesso){
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Nenhuma proposta válida foi informada. Verifique os dados e tente novamente.\n"+FvaMensagem);
                            return;
                        }
                        PPersistenciaUtil.getInstance().commitTransaction();
                    }
                }
                // Status 5 is saved through the DAO's single-argument save, outside the
                // transaction above. The window closes only when that save returns an object.
                plote.setStatus(5);
                if(gd.saveOrUpdatePojo(plote)!=null){
                    Finalizar();
                }else{
                    JOptionPane.showMessageDialog(this,"Não foi possível finalizar o lote selecionado.\n"+gd.getLogDAO());
                }
            }
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar salvar negociação. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar salvar negociação.\nErro: "+e);
        }
    }                                           
    private void btNegociadoNovoFocusGained(FocusEvent evt) {                                            
        
    }                                           

    private void btNegociadoNovoFocusLost(FocusEvent evt) {                                          
    }                                         

    private void btNegociadoKeyPressed(KeyEvent evt) {                                      
       
    }                                     
    /**
     * Prints the lance map report of this window's lot. The query keeps every type 0 lance, and
     * keeps a type 1 lance only when its value differs from the value before it.
     */
    private void btImprimirActionPerformed(ActionEvent evt) {                                           
        // The first report name is replaced by the compiled report path before use, and only that
        // path is passed to the viewer.
        try {
            String SQL="";
            String FvaRelatorio="MAPA DE PREÇO";
            String FvaTitulo="MAPA DE LANCES DE FORNECEDORES";
            Map parametro=new HashMap();
            FvaRelatorio="hlh/prelatorio/MapaApuracaoPrecoPregao.jasper";
            // The query's single placeholder receives the lot code passed to visRel. Rows are
            // grouped by lance code together with the descriptive columns, so each lance appears
            // once, ordered by lot, then value, then previous value, then supplier.
            SQL="select plicitacao.nmodalidade,plicitacao.nprocesso,plicitacao.ano,plicitacao.objeto,  plicitacao.dataapuracao,pfornecedor.fornecedor,pmodalidade.modalidade,  plancelote.valor,plancelote.valorant,plancelote.codlancelote,plicitacaolote.lote,plancelote.tipovalor  from plancelote "  
                +"  inner join plicitacao on (plicitacao.codlicitacao=plancelote.codlicitacao)  inner join ploteclassificao on (ploteclassificao.codlassificacao=plancelote.codloteclassificacao)  "
                +" inner join plicitacaolote on (plicitacaolote.codlote=ploteclassificao.codlicitacaolote)  inner join pfornecedor on(plancelote.codfornecedor=pfornecedor.codfornecedor)  inner join pmodalidade on (plicitacao.codmodalidade=pmodalidade.codmodalidade) "
                +" where ploteclassificao.valorunitario>=0 and plicitacaolote.codlote=? "
                +" and (plancelote.tipovalor=0 or (plancelote.tipovalor=1 and plancelote.valor<>plancelote.valorant)) "
                +"group by plancelote.codlancelote,plicitacaolote.lote,pfornecedor.codfornecedor,plancelote.valor,plancelote.valorant,plicitacao.nmodalidade,  plancelote.tipovalor,plicitacao.nprocesso,plicitacao.ano,plicitacao.dataapuracao,plicitacao.objeto,pfornecedor.fornecedor,pmodalidade.modalidade  "
                +"order by plicitacaolote.lote,plancelote.valor,plancelote.valorant,pfornecedor.codfornecedor,    pfornecedor.fornecedor";
        
            // The only parameter set here is the report subtitle.
            parametro.put("PSubTitulo", FvaTitulo);
            new VisualizaRelatorio().visRel(FvaRelatorio, "PROCESSO LICITATORIO", parametro, SQL, plote.getCodigo());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }                                          
    private void GridClassificacaoLMouseClicked(MouseEvent evt) {                                                
        
    }                                               
    private void SGridClassificacaoLFocusGained(FocusEvent evt) {                                                
        
    }                                               

    private void SGridClassificacaoLKeyPressed(KeyEvent evt) {                                               
      
    }                                              

    /**
     * Shows or hides the average value. That value is loaded once, in the constructor, and is not
     * refreshed after lances.
     */
    private void CheValorMedioActionPerformed(ActionEvent evt) {                                              
        ValorMedio.setVisible(CheValorMedio.isSelected());
    }                                             
    /**
     * Clears the singleton state before anything else. Setting the option pane's value fires the
     * constructor's listener, which closes and hides the frame (ending the modal loop) and hides
     * the glass pane, and dispose then releases the frame.
     */
    private void Finalizar(){
        instance = null;
        initControle=0;
        pane.setValue(0);
        dispose();
    }
    /**
     * Makes showing the frame blocking. After the frame is shown, setVisible(true) does not return
     * until it is hidden again; hiding wakes any thread waiting in startModal. The frame is shown
     * before the loop starts, because the loop runs only while isVisible is true.
     */
    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);
        if (value) {
            startModal();
        } else {
            stopModal();
        }
    }
    /**
     * On the event thread, this pumps the system event queue itself until the frame is hidden, so
     * the interface keeps responding while the caller of setVisible(true) stays blocked.
     * ActiveEvent instances, such as invokeLater tasks, dispatch themselves; other events go to
     * their component or menu component source. Off the event thread, the caller waits on this
     * object's monitor until stopModal notifies it and the frame is no longer visible, and an
     * interrupt ends the wait without any message.
     */
    private synchronized void startModal() {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                EventQueue theQueue = getToolkit().getSystemEventQueue();
                while (isVisible()) {
                    AWTEvent event = theQueue.getNextEvent();
                    Object source = event.getSource();
                    if (event instanceof ActiveEvent) {
                        ((ActiveEvent) event).dispatch();
                    } else if (source instanceof Component) {
                        ((Component) source).dispatchEvent(event);
                    } else if (source instanceof MenuComponent) {
                        ((MenuComponent) source).dispatchEvent(event);
                    } else {
                        System.err.println("Unable to dispatch: " + event);
                    }
                }
            } else {
                while (isVisible()) {
                    wait();
                }
            }
        } catch (InterruptedException ignored) {}
    }
    /**
     * Wakes every thread blocked in startModal's wait. Each one checks isVisible again and returns
     * once the frame is hidden.
     */
    private synchronized void stopModal() {
        notifyAll();
    }
    private void Limpar(boolean FvaFoco){            
       
    }
// ******************************************************************************
// *                             VARIAVEIS E OBJETOS
// ******************************************************************************
    private javax.swing.JCheckBox CheSemProposta;
    /**
     * Toggles the red average-value label at the bottom of the form.
     */
    private javax.swing.JCheckBox CheValorMedio;
    private javax.swing.JTextField CodFornecedor;
    /**
     * The only editable amount field apart from ValorLance; every key release and every focus loss
     * here recomputes the suggested lance.
     */
    private javax.swing.JTextField DiferencaMinima;
    private javax.swing.JTextField Fornecedor;
    private javax.swing.JTable GridClassificacaoL;
    private javax.swing.JTable GridLance;
    private javax.swing.JTable GridPreco;
    /**
     * Upper limit for a lance: the lowest lance minus the minimum difference. It is read-only and
     * set only by calcularLance.
     */
    private javax.swing.JTextField LanceMaximo;
    private javax.swing.JTextField Lote;
    private javax.swing.JTextField NLote;
    private javax.swing.JPanel PanelGridL;
    private javax.swing.JScrollPane SGridClassificacaoL;
    private javax.swing.JLabel TituloFormulario;
    /**
     * The lance to save. calcularLance pre-fills it, the user can edit it, and a value of 0 takes
     * the decline path in btSalvarLanceActionPerformed.
     */
    private javax.swing.JTextField ValorLance;
    private javax.swing.JLabel ValorMedio;
    /**
     * Total of the first classification entry, or "0,00" when there are none. A saved lance must
     * be strictly below it.
     */
    private javax.swing.JTextField ValorMenorLance;
    private javax.swing.JTextField ValorUnitario;
    private javax.swing.JButton btImprimir;
    private javax.swing.JButton btNegociado;
    private javax.swing.JButton btRemoverLance;
    private javax.swing.JButton btSair;
    private javax.swing.JButton btSalvarLance;
    /**
     * Classification entries shown in GridPreco. Several methods read position 0 as the leader and
     * position 1 as the next entry, so they depend on the order the query returns.
     */
    private java.util.List<hlh.licitacao.plicitacao.PLoteClassificacao> classificacaoList;
    /**
     * Tie-break candidates shown in GridClassificacaoL. Each entry's valorLance is typed directly
     * in the grid.
     */
    private java.util.List<hlh.licitacao.plicitacao.PLoteClassificacao> classificacaoMEList;
    /**
     * These queries only seed the observable lists in initComponents; later reloads go through
     * BasePesquisa.
     */
    private javax.persistence.Query classificacaoMEQuery;
    private javax.persistence.Query classificacaoQuery;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTextArea jTextArea1;
    /**
     * Lances shown in GridLance. Row 0 is the one btRemoverLanceActionPerformed removes.
     */
    private java.util.List<hlh.licitacao.plicitacao.PLanceLote> lancesList;
    private javax.persistence.Query lancesQuery;
    private boolean FvaSecuryteControl=true;
    // End of variables declaration
}
