/*
 * Runs the session screen of a tender (pregão) lot by lot. It loads the tender held in
 * ParametroSistema.GAPLicitacao, lists its lots in GridLotes and, for the chosen lot, shows one
 * classification row per supplier in GridPreco. Choosing a lot through the grid, NLote or CodLote
 * goes through BuscaLote, which sets the buttons and status boxes from the lot and reloads
 * classificacaoList. BuscaPregao does the same for the tender header and licitacaoLoteList.
 * btClassificar runs ProcessarClassificacao, which rebuilds the item/price links, the
 * PLoteClassificacao rows and the opening PLanceLote rows in one transaction. The popup menu and
 * the delete button then edit those rows, several of them by deleting the rows and classifying
 * again. A single instance lives in a static field that Finalizar clears on close, and all
 * database work goes through gd and the PPersistenciaUtil entity manager, whose transactions are
 * begun and ended inside the handlers.
 */
package selnovia.formularios;

import hlh.licitacao.plicitacao.BasePesquisa;
import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PFornecedor;
import hlh.licitacao.plicitacao.PLanceLote;
import hlh.licitacao.plicitacao.PLicitacao;
import hlh.licitacao.plicitacao.PLicitacaoItem;
import hlh.licitacao.plicitacao.PLicitacaoItemXPrecoFornecedor;
import hlh.licitacao.plicitacao.PLicitacaoLote;
import hlh.licitacao.plicitacao.PLicitacaoPrecoItem;
import hlh.licitacao.plicitacao.PLoteClassificacao;
import hlh.licitacao.plicitacao.PPersistenciaUtil;
import hlh.pparametros.ParametroSistema;

import garvavan.utilitarios.Componentes;
import garvavan.utilitarios.ControleTeclado;
import garvavan.utilitarios.Data;
import garvavan.utilitarios.ValidarValor;
import selnovia.utilitarios.VisualizaRelatorio;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.text.MaskFormatter;

import org.jdesktop.observablecollections.ObservableCollections;

public class CadPregaoLote extends javax.swing.JInternalFrame {

    /**
     * The one form kept between openings. getInstance creates it, and Finalizar sets it back to
     * null so that the next call builds a fresh form.
     */
    private static CadPregaoLote instance;
    /**
     * Holds 1 while an instance exists and 0 after Finalizar. It is exposed through
     * isInicializado.
     */
    private static int initControle = 0;
    /**
     * Shared DAO used by the handlers. After a failed call, its getLogDAO() text is what the
     * messages show. The code treats a null result from saveOrUpdatePojo, or false from
     * executeQuery and deletePojo, as a failed step.
     */
    private GenericDAO gd=new GenericDAO();
    /**
     * Observable list behind the lot lookup built in the constructor. LoteKeyReleased replaces its
     * contents on every key release.
     */
    private List<PLicitacaoLote> ListaLotes = null;
     
    /**
     * Returns initControle, so a caller can tell whether the form is open without creating it.
     */
    public static int isInicializado(){return initControle;}
    /**
     * Synchronized so that two callers cannot both see null and build two forms. The call that
     * creates the form also sets initControle to 1.
     */
    public static synchronized CadPregaoLote getInstance(){
        if (instance==null){
            instance = new CadPregaoLote();
            initControle = 1;
        }
        return instance;
    }

    private CadPregaoLote() {
        // initComponents must run first. It creates every component used below and gives the frame
        // the width and height that the next lines read.
        initComponents();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the frame horizontally and pins it to the top (y = 0), replacing the centred
        // position set at the end of initComponents. With a 1366-pixel-wide screen and the
        // 976-pixel frame, x = (1366 - 976) / 2 = 195.
        this.setBounds((screenSize.width-this.getWidth())/2, 0, this.getWidth(), this.getHeight());
        // Configuração do ENTER como TAB
        ControleTeclado.setConfigTeclado(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ControleTeclado.getControleEnter());
        
        // The progress bar has the same bounds as the row of action buttons. It stays hidden until
        // btClassificar swaps it in for them.
        BarraProgresso.setVisible(false);
        
        // The form opens on the tender of the current session parameters. BuscaPregao fills the
        // header fields and loads that tender's lots into GridLotes.
        this.BuscaPregao(""+ParametroSistema.GAPLicitacao.getCodigo());
        
        // Balizamento code 2 selects the global lowest price wording, and any other code selects
        // the per-lot wording. This only changes the two titles; ProcessarClassificacao reads the
        // balizamento of the loaded tender again on its own.
        if (ParametroSistema.GAPLicitacao.getBalizamento().getCodigo()==2){
            this.setTitle(this.getTitle()+" menor preço global");
            TituloFormulario.setText(TituloFormulario.getText()+" Global");
        }else {
            this.setTitle(this.getTitle()+" menor preço por lote");
            TituloFormulario.setText(TituloFormulario.getText()+" por Lote");
        }
        
        // The query for codigo = 0 only gives the list its starting content. The list is wrapped
        // as observable so that the clear/addAll calls made in LoteKeyReleased raise list-change
        // events.
        ListaLotes = ObservableCollections.observableList(new LinkedList(PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PFornecedor e where e.codigo=0").getResultList()));
        
        // Componentes is given ListaLotes, the CodLote and Lote fields, the root pane and
        // jPanel11, with a width of Lote.getWidth() and 200. The three addCol calls name the bean
        // properties codigo, lote and classificado, and bind() is called only after all columns
        // are added.
        Componentes comp2= new Componentes(ListaLotes, false, CodLote, Lote, getRootPane(), jPanel11, Lote.getWidth(), 200);
        comp2.addCol(0, "codigo", "Código", 70, Integer.class.getName());
        comp2.addCol(1, "lote", "Descrição do material/serviço", 780, String.class.getName());
        comp2.addCol(2, "classificado", "Balizado", 70, Boolean.class.getName());
        comp2.bind();
        
        // CodLote shares its bounds (6, 20, 56, 20) with NLote. Hiding it leaves the sequence
        // number on screen, while the lot code stays in CodLote, which is the field the handlers
        // read.
        CodLote.setVisible(false);
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Both queries ask for codigo = 0 only so that the lists can be created. BuscaPregao and
        // BuscaLote refill them later with clear/addAll. At design time the query is null and the
        // list is empty, so the form builder needs no database.
        classificacaoQuery = java.beans.Beans.isDesignTime() ? null : PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLoteClassificacao e where e.codigo=0");
        // The list is observable so that the clear/addAll calls made by the handlers raise the
        // events the GridPreco binding follows.
        classificacaoList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(classificacaoQuery.getResultList()));
        licitacaoLoteQuery = java.beans.Beans.isDesignTime() ? null : PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLicitacaoLote e where e.codigo=0");
        licitacaoLoteList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(licitacaoLoteQuery.getResultList()));
        buttonGroup1 = new javax.swing.ButtonGroup();
        MenuPopUp = new javax.swing.JPopupMenu();
        JMenuPopUpCima = new javax.swing.JMenuItem();
        JMenuPopUpBaixo = new javax.swing.JMenuItem();
        JMenuInexequivel = new javax.swing.JMenuItem();
        JMenuRInexequivel = new javax.swing.JMenuItem();
        JMenuInabilitado = new javax.swing.JMenuItem();
        JMenuRInabilitado = new javax.swing.JMenuItem();
        jScrollPane5 = new javax.swing.JScrollPane();
        GridLotes = new javax.swing.JTable();
        TituloFormulario = new javax.swing.JLabel();
        jPanel12 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        NPregao = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        Objeto = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        CodPregao = new javax.swing.JTextField();
        DataApuracao = new javax.swing.JTextField();
        // The plain text field created above is replaced by a JFormattedTextField with a
        // date-and-time mask; if the mask cannot be built, the exception is ignored and the plain
        // field stays. COMMIT keeps invalid text as typed when focus leaves, which is why
        // ProcessarClassificacao checks the text with Data.isDateTime.
        try{
            DataApuracao=new JFormattedTextField(new MaskFormatter("##/##/#### ##:##:##"));
            ((JFormattedTextField)DataApuracao).setFocusLostBehavior(JFormattedTextField.COMMIT);
        }catch(Exception e){}
        jLabel21 = new javax.swing.JLabel();
        jPanel11 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        CodLote = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        Lote = new javax.swing.JTextField();
        jScrollPane3 = new javax.swing.JScrollPane();
        GridPreco = new javax.swing.JTable();
        btLances = new javax.swing.JButton();
        btExcluirClassificacao = new javax.swing.JButton();
        btClassificar = new javax.swing.JButton();
        btLancarProposta = new javax.swing.JButton();
        btSalvarLote = new javax.swing.JButton();
        btReadequacao = new javax.swing.JButton();
        cbFrustado = new javax.swing.JCheckBox();
        cbCancelado = new javax.swing.JCheckBox();
        BarraProgresso = new javax.swing.JProgressBar();
        cbDeserto = new javax.swing.JCheckBox();
        cbNegociado = new javax.swing.JCheckBox();
        jSeparator1 = new javax.swing.JSeparator();
        cbAberto = new javax.swing.JCheckBox();
        jSeparator2 = new javax.swing.JSeparator();
        NLote = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        btSair = new javax.swing.JButton();
        btImprimir = new javax.swing.JButton();
        btImprimir2 = new javax.swing.JButton();
        btImprimirCF = new javax.swing.JButton();

        // The six menu items all act on the selected GridPreco row. GridPrecoMouseClicked enables
        // or disables each of them for that row on every right-click.
        JMenuPopUpCima.setText("Para cima");
        JMenuPopUpCima.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JMenuPopUpCimaActionPerformed(evt);
            }
        });
        MenuPopUp.add(JMenuPopUpCima);

        JMenuPopUpBaixo.setText("Para Baixo");
        JMenuPopUpBaixo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JMenuPopUpBaixoActionPerformed(evt);
            }
        });
        MenuPopUp.add(JMenuPopUpBaixo);

        JMenuInexequivel.setText("Valor Inexequivel?");
        JMenuInexequivel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JMenuInexequivelActionPerformed(evt);
            }
        });
        MenuPopUp.add(JMenuInexequivel);

        JMenuRInexequivel.setText("Remover Valor Inexequivel?");
        JMenuRInexequivel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JMenuRInexequivelActionPerformed(evt);
            }
        });
        MenuPopUp.add(JMenuRInexequivel);

        JMenuInabilitado.setText("Licitante Inabilitado?");
        JMenuInabilitado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JMenuInabilitadoActionPerformed(evt);
            }
        });
        MenuPopUp.add(JMenuInabilitado);

        JMenuRInabilitado.setText("Remover Inabilitação de Licitante?");
        JMenuRInabilitado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JMenuRInabilitadoActionPerformed(evt);
            }
        });
        MenuPopUp.add(JMenuRInabilitado);

        setClosable(true);
        setIconifiable(true);
        setTitle("Processo de Licitação - Pregão");
        setFrameIcon(null);
        setName("");
        // Closing the frame runs Finalizar, so the static instance is cleared the same way as when
        // Sair is clicked or ENTER is pressed on it.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
        });
        // Null layout: every component on the content pane is placed by the setBounds calls below.
        getContentPane().setLayout(null);

        jScrollPane5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jScrollPane5FocusGained(evt);
            }
        });
        jScrollPane5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jScrollPane5KeyPressed(evt);
            }
        });

        GridLotes.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // GridLotes shows licitacaoLoteList. All four columns are read-only, and the list itself
        // is only changed by BuscaPregao.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, licitacaoLoteList, GridLotes);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${codigo}"));
        columnBinding.setColumnName("Cód. Lote");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${numSeq}"));
        columnBinding.setColumnName("Nº Lote");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${lote}"));
        columnBinding.setColumnName("Descrição do Lote");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${classificado}"));
        columnBinding.setColumnName("Balizado");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        GridLotes.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridLotesMouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(GridLotes);
        // Column 0, the lot code, is given zero width to hide it. GridLotes has no row sorter, so
        // GridLotesMouseClicked can read the code straight from licitacaoLoteList at the selected
        // row index.
        GridLotes.getColumnModel().getColumn(0).setMinWidth(0);
        GridLotes.getColumnModel().getColumn(0).setPreferredWidth(0);
        GridLotes.getColumnModel().getColumn(0).setMaxWidth(0);
        GridLotes.getColumnModel().getColumn(1).setPreferredWidth(70);
        GridLotes.getColumnModel().getColumn(2).setPreferredWidth(800);
        GridLotes.getColumnModel().getColumn(3).setPreferredWidth(60);

        getContentPane().add(jScrollPane5);
        jScrollPane5.setBounds(4, 350, 958, 212);

        TituloFormulario.setBackground(new java.awt.Color(0, 204, 204));
        TituloFormulario.setFont(new java.awt.Font("Arial", 1, 24));
        TituloFormulario.setForeground(new java.awt.Color(255, 255, 255));
        TituloFormulario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        TituloFormulario.setText("Sessão de Pregão");
        TituloFormulario.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        TituloFormulario.setOpaque(true);
        TituloFormulario.setPreferredSize(new java.awt.Dimension(289, 35));
        getContentPane().add(TituloFormulario);
        TituloFormulario.setBounds(0, 0, 966, 40);

        jPanel12.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel12.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel3.setText("Nº. Proc. / Nº Mod.");
        jPanel12.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 0, -1, 18));

        NPregao.setBackground(new java.awt.Color(255, 255, 153));
        NPregao.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        NPregao.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                NPregaoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                NPregaoFocusLost(evt);
            }
        });
        jPanel12.add(NPregao, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 102, -1));

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel5.setText("Objeto");
        jPanel12.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(196, 0, 66, 18));

        Objeto.setBackground(new java.awt.Color(255, 255, 153));
        Objeto.setHorizontalAlignment(javax.swing.JTextField.LEFT);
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
        jPanel12.add(Objeto, new org.netbeans.lib.awtextra.AbsoluteConstraints(196, 20, 624, -1));

        jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel7.setText("Cód. Pregão");
        jPanel12.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, 18));

        CodPregao.setBackground(new java.awt.Color(255, 255, 153));
        CodPregao.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        CodPregao.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                CodPregaoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                CodPregaoFocusLost(evt);
            }
        });
        jPanel12.add(CodPregao, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 70, -1));
        jPanel12.add(DataApuracao, new org.netbeans.lib.awtextra.AbsoluteConstraints(824, 20, 128, -1));

        jLabel21.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel21.setText("Data/Hora Apuração");
        jPanel12.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(825, 2, 122, -1));

        getContentPane().add(jPanel12);
        jPanel12.setBounds(4, 44, 958, 50);

        jPanel11.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel11.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel1.setText("Nº Lote");
        jPanel11.add(jLabel1);
        jLabel1.setBounds(6, 2, 52, 18);

        CodLote.setBackground(new java.awt.Color(255, 255, 153));
        CodLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        CodLote.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                CodLoteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                CodLoteFocusLost(evt);
            }
        });
        jPanel11.add(CodLote);
        CodLote.setBounds(6, 20, 56, 20);

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel2.setText("Descrição do lote/item");
        jPanel11.add(jLabel2);
        jLabel2.setBounds(68, 2, 222, 18);

        Lote.setBackground(new java.awt.Color(255, 255, 153));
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
        jPanel11.add(Lote);
        Lote.setBounds(66, 20, 604, 20);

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

        // Sorting is enabled on GridPreco, so the handlers convert the selected view row to its
        // index in classificacaoList.
        GridPreco.setAutoCreateRowSorter(true);
        GridPreco.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // GridPreco shows classificacaoList. The fornecedor.* columns come from the linked
        // supplier, and the others come from the classification row written by
        // ProcessarClassificacao and the popup handlers.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classificacaoList, GridPreco);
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
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorAprovada}"));
        columnBinding.setColumnName("Total Apurado");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${percentual}"));
        columnBinding.setColumnName("Percentual");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${classificado}"));
        columnBinding.setColumnName("Classif.");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${NClassificacao}"));
        columnBinding.setColumnName("NºClas.");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${statusDetalhe}"));
        columnBinding.setColumnName("Status");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Clicks reach GridPrecoMouseClicked, which only reacts to a right-click on a selected
        // row.
        GridPreco.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridPrecoMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(GridPreco);
        GridPreco.getColumnModel().getColumn(0).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(1).setPreferredWidth(500);
        GridPreco.getColumnModel().getColumn(2).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(3).setPreferredWidth(90);
        GridPreco.getColumnModel().getColumn(4).setPreferredWidth(70);
        GridPreco.getColumnModel().getColumn(5).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(6).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(7).setPreferredWidth(110);

        jPanel11.add(jScrollPane3);
        jScrollPane3.setBounds(6, 44, 948, 164);

        btLances.setBackground(new java.awt.Color(255, 255, 255));
        btLances.setFont(new java.awt.Font("Dialog", 0, 12));
        btLances.setText("Lances");
        btLances.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btLances.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLancesActionPerformed(evt);
            }
        });
        jPanel11.add(btLances);
        btLances.setBounds(488, 212, 120, 30);

        btExcluirClassificacao.setBackground(new java.awt.Color(255, 255, 255));
        btExcluirClassificacao.setFont(new java.awt.Font("Dialog", 0, 12));
        btExcluirClassificacao.setText("Excluir Classificação");
        btExcluirClassificacao.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btExcluirClassificacao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btExcluirClassificacaoActionPerformed(evt);
            }
        });
        jPanel11.add(btExcluirClassificacao);
        btExcluirClassificacao.setBounds(608, 212, 120, 30);

        btClassificar.setBackground(new java.awt.Color(255, 255, 255));
        btClassificar.setFont(new java.awt.Font("Dialog", 0, 12));
        btClassificar.setText("Classificar");
        btClassificar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btClassificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btClassificarActionPerformed(evt);
            }
        });
        jPanel11.add(btClassificar);
        btClassificar.setBounds(368, 212, 120, 30);

        btLancarProposta.setBackground(new java.awt.Color(255, 255, 255));
        btLancarProposta.setFont(new java.awt.Font("Dialog", 0, 12));
        btLancarProposta.setText("Editar Proposta");
        btLancarProposta.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btLancarProposta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLancarPropostaActionPerformed(evt);
            }
        });
        jPanel11.add(btLancarProposta);
        btLancarProposta.setBounds(234, 212, 134, 30);

        btSalvarLote.setBackground(new java.awt.Color(255, 255, 255));
        btSalvarLote.setFont(new java.awt.Font("Dialog", 0, 12));
        btSalvarLote.setText("Salvar Alterações em Lote");
        btSalvarLote.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btSalvarLote.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarLoteActionPerformed(evt);
            }
        });
        jPanel11.add(btSalvarLote);
        btSalvarLote.setBounds(750, 212, 202, 30);

        btReadequacao.setBackground(new java.awt.Color(255, 255, 255));
        btReadequacao.setFont(new java.awt.Font("Dialog", 0, 12));
        btReadequacao.setText("Readequação de Preço");
        btReadequacao.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btReadequacao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btReadequacaoActionPerformed(evt);
            }
        });
        jPanel11.add(btReadequacao);
        btReadequacao.setBounds(84, 212, 150, 30);

        // The five status boxes share buttonGroup1, so at most one is selected at a time.
        // btSalvarLote maps the selected box to lot status 1 to 5.
        buttonGroup1.add(cbFrustado);
        cbFrustado.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbFrustado.setText("Frustrado");
        jPanel11.add(cbFrustado);
        cbFrustado.setBounds(782, 4, 78, 18);

        buttonGroup1.add(cbCancelado);
        cbCancelado.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbCancelado.setText("Cancelado");
        jPanel11.add(cbCancelado);
        cbCancelado.setBounds(782, 22, 84, 16);

        BarraProgresso.setBackground(new java.awt.Color(255, 255, 255));
        BarraProgresso.setForeground(new java.awt.Color(0, 204, 255));
        BarraProgresso.setStringPainted(true);
        jPanel11.add(BarraProgresso);
        // Same bounds as the row of action buttons, so btClassificar can hide the buttons and show
        // the bar in their place while it works.
        BarraProgresso.setBounds(4, 214, 950, 30);

        buttonGroup1.add(cbDeserto);
        cbDeserto.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbDeserto.setText("Deserto");
        jPanel11.add(cbDeserto);
        cbDeserto.setBounds(868, 6, 70, 16);

        buttonGroup1.add(cbNegociado);
        cbNegociado.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbNegociado.setText("Negociado");
        // Disabled so that the user cannot choose status 5 by hand. Only BuscaLote selects it,
        // when the lot already has that status, and btSalvarLote then keeps status 5.
        cbNegociado.setEnabled(false);
        jPanel11.add(cbNegociado);
        cbNegociado.setBounds(869, 22, 84, 16);
        jPanel11.add(jSeparator1);
        jSeparator1.setBounds(674, 40, 284, 2);

        buttonGroup1.add(cbAberto);
        cbAberto.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbAberto.setText("Em aberto");
        jPanel11.add(cbAberto);
        cbAberto.setBounds(684, 14, 90, 16);

        jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel11.add(jSeparator2);
        jSeparator2.setBounds(674, 2, 4, 40);

        NLote.setBackground(new java.awt.Color(255, 255, 153));
        NLote.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        NLote.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                NLoteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                NLoteFocusLost(evt);
            }
        });
        jPanel11.add(NLote);
        // Same bounds as the hidden CodLote. The user types the lot sequence number here, and
        // NLoteFocusLost turns it into a lot code.
        NLote.setBounds(6, 20, 56, 20);

        getContentPane().add(jPanel11);
        jPanel11.setBounds(4, 98, 958, 248);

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
        btSair.setBounds(866, 2, 100, 34);

        btImprimir.setBackground(new java.awt.Color(237, 238, 238));
        btImprimir.setFont(new java.awt.Font("Dialog", 0, 12));
        // The html prefix lets the text wrap over two lines in the narrow button; the two other
        // print buttons use the same prefix.
        btImprimir.setText("<html><center>Imprimir Resultado Final");
        btImprimir.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimir.setName("I");
        btImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimir);
        btImprimir.setBounds(640, 2, 114, 34);

        btImprimir2.setBackground(new java.awt.Color(237, 238, 238));
        btImprimir2.setFont(new java.awt.Font("Dialog", 0, 12));
        btImprimir2.setText("<html><center>Imprimir Itens não negociados");
        btImprimir2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimir2.setName("I");
        btImprimir2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimir2ActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimir2);
        btImprimir2.setBounds(524, 2, 116, 34);

        btImprimirCF.setBackground(new java.awt.Color(237, 238, 238));
        btImprimirCF.setFont(new java.awt.Font("Dialog", 0, 12));
        btImprimirCF.setText("<html><center>Imprimir classificação final");
        btImprimirCF.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimirCF.setName("I");
        btImprimirCF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirCFActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimirCF);
        btImprimirCF.setBounds(752, 2, 112, 34);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 566, 966, 38);

        // Activates both table bindings added to bindingGroup above. Before this call neither grid
        // reflects its list.
        bindingGroup.bind();

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Gives the initial size of 976 by 639, centred on the screen. The constructor then moves
        // the frame to the top.
        setBounds((screenSize.width-976)/2, (screenSize.height-639)/2, 976, 639);
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        Finalizar();
    }//GEN-LAST:event_formInternalFrameClosing

    private void NovoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NovoFocusLost
    }//GEN-LAST:event_NovoFocusLost

    private void NovoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NovoFocusGained
    }//GEN-LAST:event_NovoFocusGained

    private void btSairKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btSairKeyPressed
        // Elsewhere in the form, ENTER is set up as focus traversal in the constructor. On this
        // button it is caught here and closes the form, like a click.
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER) Finalizar();
    }//GEN-LAST:event_btSairKeyPressed

    private void btSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSairActionPerformed
        Finalizar();
    }//GEN-LAST:event_btSairActionPerformed

    private void CodLoteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodLoteFocusLost
        // CodLote is hidden, but whenever it does lose focus, the lot is reloaded by the code it
        // holds.
        this.BuscaLote(CodLote.getText());
    }//GEN-LAST:event_CodLoteFocusLost

    private void GridPrecoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_GridPrecoMouseClicked
        
        // Only a right-click (BUTTON3 with the meta modifier set) on a grid with a selected row
        // opens the menu. The items are then enabled according to the model row and its stored
        // statuses.
        if (GridPreco.getSelectedRow()>=0 &&
            evt.getButton() == MouseEvent.BUTTON3 &&
            evt.isMetaDown()) {
            MenuPopUp.show(evt.getComponent(), evt.getX(), evt.getY());
            // The grid can be sorted by its headers, so the selected row is converted to its
            // index in classificacaoList.
            int FvaLinha=GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow());

            // Para cima is possible from any model row except the first, and Para Baixo from any
            // except the last. With 4 rows, row 0 gets only Para Baixo and row 3 only Para cima.
            if (FvaLinha>0){
                JMenuPopUpCima.setEnabled(true);
            }else {
                JMenuPopUpCima.setEnabled(false);
            }
            if (FvaLinha<GridPreco.getRowCount()-1){
                JMenuPopUpBaixo.setEnabled(true);
            }else {
                JMenuPopUpBaixo.setEnabled(false);
            }
            if (GridPreco.getSelectedRow()>=0){
                
                // Marking a price as unfeasible is offered only for the row at model index 0 with
                // status 0. Removing the mark is offered only for status 15, the value that
                // JMenuInexequivel and ProcessarClassificacao give to unfeasible rows.
                if (FvaLinha==0&&classificacaoList.get(FvaLinha).getStatusProcesso()==0){
                    JMenuInexequivel.setEnabled(true);
                    JMenuRInexequivel.setEnabled(false);
                } else if (classificacaoList.get(FvaLinha).getStatusProcesso()==15){
                    JMenuInexequivel.setEnabled(false);
                    JMenuRInexequivel.setEnabled(true);
                }else {
                    JMenuInexequivel.setEnabled(false);
                    JMenuRInexequivel.setEnabled(false);
                }
                
                // Disqualifying is offered for a classified row with status 0. Removing it is
                // offered for status 20 or 25, the two values ProcessarClassificacao derives from
                // item status 5 and 10.
                if (classificacaoList.get(FvaLinha).getStatusProcesso()==0&&classificacaoList.get(FvaLinha).getClassificado()){
                    JMenuInabilitado.setEnabled(true);
                    JMenuRInabilitado.setEnabled(false);
                }else if (classificacaoList.get(FvaLinha).getStatusProcesso()==20||classificacaoList.get(FvaLinha).getStatusProcesso()==25){
                    JMenuInabilitado.setEnabled(false);
                    JMenuRInabilitado.setEnabled(true);
                }else {
                    JMenuInabilitado.setEnabled(false);
                    JMenuRInabilitado.setEnabled(false);
                }
            }else {
                JMenuInexequivel.setEnabled(false);
                JMenuRInexequivel.setEnabled(false);
                JMenuInabilitado.setEnabled(false);
                JMenuRInabilitado.setEnabled(false);
            }
            
        }
    }//GEN-LAST:event_GridPrecoMouseClicked

    private void LoteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_LoteKeyReleased
        try {
            // Each key release runs a new query for lots whose lower-cased description starts with
            // the typed text; typing "Cad" searches for "cad%". The search is not limited to the
            // current tender, and errors are only printed.
            List merged = gd.getPureList(PLicitacaoLote.class, "select e from PLicitacaoLote e where lower (e.lote) like ?1 order by e.lote", Lote.getText().trim().toLowerCase()+"%");
            ListaLotes.clear();
            ListaLotes.addAll(merged);
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar pesquisar fornecedores da licitação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_LoteKeyReleased

    private void CodLoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodLoteFocusGained
        CodLote.selectAll();
    }//GEN-LAST:event_CodLoteFocusGained

    private void LoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_LoteFocusGained
        Lote.selectAll();
    }//GEN-LAST:event_LoteFocusGained

    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed
        try {
            String SQL = "";
            String FvaRelatorio = "MAPA DE PREÇO";
            String FvaTitulo = "MAPA DE PREÇO DE FORNECEDORES";
            Map parametro = new HashMap();
            
            FvaRelatorio="hlh/prelatorio/MapaApuracaodePrecosLote.jasper";
            // The final result report only includes approved, classified rows from lots with
            // status 5, negociado, of the tender in ParametroSistema.
            SQL = "select ploteclassificao.valoraprovada, ploteclassificao.codlicitacaolote,ploteclassificao.nclassificacao, plicitacao.nmodalidade,plicitacao.nprocesso,plicitacaolote.lote, plicitacao.ano,plicitacao.dataapuracao,pfornecedor.fornecedor,pmodalidade.modalidade, pprodutos.produto,pprodutos.unidade,plicitacaolote.numseq,plicitacaoprecoitem.qtde,plicitacaoitem.codproduto,plicitacaoprecoitem.codprecoitem,plicitacaoprecoitem.valorunitario " +
                    " from plicitacao" +
                    " inner join ploteclassificao on (plicitacao.codlicitacao=ploteclassificao.codlicitacao)" +
                    " inner join pfornecedor on(ploteclassificao.codfornecedor=pfornecedor.codfornecedor)" +
                    " inner join plicitacaoitem on (plicitacaoitem.codlicitacao=plicitacao.codlicitacao)" +
                    " inner join pprodutos on (pprodutos.codproduto=plicitacaoitem.codproduto)" +
                    " inner join plicitacaoprecoitem on (plicitacaoprecoitem.codlicitacao=plicitacao.codlicitacao)" +
                    " and (plicitacaoprecoitem.codfornecedor=pfornecedor.codfornecedor)" +
                    " and (plicitacaoprecoitem.codproduto=pprodutos.codproduto)" +
                    " inner join plicitacaoitemxprecofornecedor on (ploteclassificao.codlicitacaolote=plicitacaoitemxprecofornecedor.codlicitacaolote)" +
                    " and ( plicitacaoitemxprecofornecedor.codlicitacaoprecoitem=plicitacaoprecoitem.codprecoitem)" +
                    " inner join pmodalidade on (plicitacao.codmodalidade=pmodalidade.codmodalidade)" +
                    " inner join plicitacaolote on (ploteclassificao.codlicitacaolote=plicitacaolote.codlote)" +
                    " where pLoteClassificao.classificado=1  and pLoteClassificao.aprovado=1 and plicitacaolote.Status=5" +
                    " and plicitacao.codlicitacao=?" +
                    " group by pprodutos.codproduto,pfornecedor.codfornecedor,plicitacaolote.lote, plicitacaoprecoitem.qtde, ploteclassificao.valoraprovada," +
                    "plicitacao.nmodalidade, plicitacao.nprocesso,plicitacao.ano,plicitacao.dataapuracao,pfornecedor.fornecedor, pmodalidade.modalidade," +
                    "pprodutos.produto,pprodutos.unidade,plicitacaolote.numseq,plicitacaoitem.codproduto, ploteclassificao.nclassificacao,ploteclassificao.codlicitacaolote," +
                    "plicitacaoprecoitem.codprecoitem,plicitacaolote.lote,plicitacaoprecoitem.valorunitario order by pfornecedor.codfornecedor,plicitacaolote.lote,pprodutos.produto";
            

            // PSubTitulo is the only entry in the parameter map. The tender code is passed to
            // visRel on its own, after the SQL.
            parametro.put("PSubTitulo",FvaTitulo);
            // visRel receives the compiled report path, a title, the parameter map, the SQL and
            // the tender code from ParametroSistema. The query has a single ? placeholder, and
            // that code is the only other value passed.
            new VisualizaRelatorio().visRel(FvaRelatorio,"PROCESSO LICITATORIO",parametro,SQL,ParametroSistema.GAPLicitacao.getCodigo());

        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btImprimirActionPerformed

    private void jScrollPane3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jScrollPane3FocusGained
    }//GEN-LAST:event_jScrollPane3FocusGained

    private void jScrollPane3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jScrollPane3KeyPressed
    }//GEN-LAST:event_jScrollPane3KeyPressed

    private void NPregaoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NPregaoFocusGained
    }//GEN-LAST:event_NPregaoFocusGained

    private void NPregaoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NPregaoFocusLost
    }//GEN-LAST:event_NPregaoFocusLost

    private void ObjetoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_ObjetoFocusGained
    }//GEN-LAST:event_ObjetoFocusGained

    private void ObjetoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ObjetoKeyReleased
    }//GEN-LAST:event_ObjetoKeyReleased

    private void CodPregaoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodPregaoFocusGained
    }//GEN-LAST:event_CodPregaoFocusGained

    private void CodPregaoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodPregaoFocusLost
        // Loading a tender by the typed code also reloads its lot list. A code that finds nothing
        // clears the header fields.
        BuscaPregao(CodPregao.getText());
    }//GEN-LAST:event_CodPregaoFocusLost

    private void btLancesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btLancesActionPerformed
        try {
            // The lot is looked up by the tender code and the hidden lot code. A null result means
            // the pair names no lot, and a message is shown instead.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            if (plote != null){
                // The bid screen is given the lot plus this frame's root and desktop panes.
                // BuscaLote runs afterwards in both branches, so the buttons and the
                // classification grid are rebuilt from the stored data.
                PregaoLance_Lote clComp = PregaoLance_Lote.getInstance(plote,getRootPane(),getDesktopPane(),new JOptionPane());
                clComp.setVisible(true);
                clComp=null;
            }else {
                JOptionPane.showMessageDialog(this, "Lote inválido. Verifique os dados e tente novamente.");
            }
            BuscaLote(CodLote.getText());
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
        }
    }//GEN-LAST:event_btLancesActionPerformed

    /**
     * This deletes the lot's bids and the classification rows, resets the lot flags and restores
     * every proposal price from ValorUnitarioO, in one transaction that commits only if every
     * step succeeds.
     */
    private void btExcluirClassificacaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btExcluirClassificacaoActionPerformed
        boolean FvaSucesso=false;
        String FvaMensagem="";
        try {
            // A null parent centres the confirmation on the screen rather than on this frame. Any
            // answer other than Yes returns before a transaction is opened.
            if (JOptionPane.showConfirmDialog(null, "Deseja excluir a planilha de classificação para o lote selecionado?","CONFIRMAÇÃO",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
                return;
            PPersistenciaUtil.getInstance().beginTransaction();
            
            // The lot's bids are found through their classification rows (loteClass.lote) and
            // deleted one at a time before the bulk delete below removes those classification
            // rows.
            List<PLanceLote> lista=(gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class, "select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
            for (PLanceLote la:lista){
                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(),la);
            }
            
            // The bids are deleted in the same transaction as the classification rows, so a
            // failure below rolls them back too.
            if (gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                    "delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText()))){

                // Clearing classificado lets BuscaLote enable Classificar again. readequado is
                // cleared too, because the prices are restored to their original values next.
                PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                if (plote != null){
                    plote.setClassificado(false);
                    plote.setReadequado(false);
                    plote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                    if (plote != null){
                        FvaSucesso=true;
                        // INICIO ==> Restaurar valor original para preço
                        List <PLicitacaoItemXPrecoFornecedor> ListaFXP=BasePesquisa.getListaLicitacaoPrecoItemLote(plote.getLicitacao().getCodigo(), plote.getCodigo());
                        for (PLicitacaoItemXPrecoFornecedor ppxf:ListaFXP){
                            if (!gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                                    "update from PLicitacaoPrecoItem e set e.valorUnitario=e.valorUnitarioO, e.valorUnitarioL=e.valorUnitarioO  where e.codigo=?1", ppxf.getPrecoItem().getCodigo())){
                                // A failed restore clears FvaSucesso, so the whole deletion is
                                // rolled back, but the loop still visits the remaining links.
                                FvaSucesso=false;
                                FvaMensagem="Ocorreu um erro ao tentar restaurar valores de proposta dos fornecedores.\nVerifique os dados e tente novamente.";
                            }
                            PPersistenciaUtil.getInstance().getEntityManager().refresh(ppxf.getPrecoItem());
                        }
                        // FIM ==> Restaurar valor original para preço
                    }else{
                        FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                    }
                }else{
                    FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                }                                  
            }else{
                FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
            }
        }catch(Exception e){
            FvaMensagem+="Ocorreu um erro ao tentar excluir classificação de lote. Erro: "+e;
            System.out.println(FvaMensagem);
            e.printStackTrace();
        }
        // Exceptions are caught above, so this commit or rollback runs whatever happened. The
        // message is only shown on rollback.
        if (FvaSucesso){
            PPersistenciaUtil.getInstance().commitTransaction();
        }else{
            PPersistenciaUtil.getInstance().rollbackTransaction();
            JOptionPane.showMessageDialog(this, FvaMensagem);
        }
        // Both reloads run whatever the outcome, so the screen shows the stored state after either
        // a commit or a rollback.
        this.BuscaPregao(CodPregao.getText());
        this.BuscaLote(CodLote.getText());
    }//GEN-LAST:event_btExcluirClassificacaoActionPerformed

    private void GridLotesMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_GridLotesMouseClicked
        try {
            // A click with no selected row gives -1, and the exception from get(-1) is swallowed
            // by the empty catch.
            if (licitacaoLoteList.size()>0){
                this.BuscaLote(""+licitacaoLoteList.get(GridLotes.getSelectedRow()).getCodigo());
            }
        }catch(Exception e){
        }
    }//GEN-LAST:event_GridLotesMouseClicked

    private void jScrollPane5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jScrollPane5FocusGained
    }//GEN-LAST:event_jScrollPane5FocusGained

    private void jScrollPane5KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jScrollPane5KeyPressed
    }//GEN-LAST:event_jScrollPane5KeyPressed

    private void btClassificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btClassificarActionPerformed
        
        // Hides every button that could start another database step while the work runs. Sair is
        // disabled, so that button cannot close the form part-way through a transaction.
        BarraProgresso.setVisible(true);
        btClassificar.setVisible(false);
        btExcluirClassificacao.setVisible(false);
        btLancarProposta.setVisible(false);
        btLances.setVisible(false);
        btSalvarLote.setVisible(false);
        btSair.setEnabled(false);

        // The worker only waits: ProcessarClassificacao runs on the event thread, because it
        // updates BarraProgresso, shows dialogs and reloads the lists bound to the tables.
        SwingWorker worker = new SwingWorker(){
            @Override
            protected Object doInBackground() throws Exception {
                // invokeAndWait blocks the worker thread until ProcessarClassificacao returns on
                // the event thread. done() therefore only restores the buttons after the
                // classification has finished.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        ProcessarClassificacao();
                    }
                });
                return null;
            }
            @Override
            protected void done() {
                // done() runs on the event thread after doInBackground returns or throws, so the
                // buttons come back even when the classification fails.
                BarraProgresso.setVisible(false);
                btClassificar.setVisible(true);
                btExcluirClassificacao.setVisible(true);
                btLancarProposta.setVisible(true);
                btLances.setVisible(true);
                btSalvarLote.setVisible(true);
                btSair.setEnabled(true);
            }
        };
        worker.execute();
    }//GEN-LAST:event_btClassificarActionPerformed

    private void btLancarPropostaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btLancarPropostaActionPerformed
        try {
            // The proposal editor is opened for the selected lot. The setVisible(false) right
            // after setVisible(true) hides it again once that call returns.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            if (plote != null){
                CadEdicaoProposta_Lote clComp = CadEdicaoProposta_Lote.getInstance(plote,getRootPane(),getDesktopPane(),new JOptionPane());
                clComp.setVisible(true);
                clComp.setVisible(false);
                clComp=null;
            }else {
                JOptionPane.showMessageDialog(this, "Lote inválido. Verifique os dados e tente novamente.");
            }
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
        }
    }//GEN-LAST:event_btLancarPropostaActionPerformed

    private void btSalvarLoteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSalvarLoteActionPerformed
        try {
            // A null parent centres the dialog on the screen. Answering No leaves the lot
            // unchanged.
            if (JOptionPane.showConfirmDialog(null, "Deseja realmente salvar as alterações no lote selecionado?","CONFIRMAÇÃO",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
                return;
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            if (plote != null){
                // Maps the selected box to the lot status: Em aberto 1, Frustrado 2, Cancelado 3,
                // Deserto 4, Negociado 5. With no box selected, the status is left as loaded.
                if (cbAberto.isSelected()){
                    plote.setStatus(1);
                }else if (cbFrustado.isSelected()){
                    plote.setStatus(2);
                }else if (cbCancelado.isSelected()){
                    plote.setStatus(3);
                }else if (cbDeserto.isSelected()){
                    plote.setStatus(4);
                }else if (cbNegociado.isSelected()){
                    plote.setStatus(5);
                }
                
                // This overload takes no entity manager, and no transaction is opened here. A null
                // result means the save failed, and gd.getLogDAO() holds the reason shown.
                plote=gd.saveOrUpdatePojo(plote);
                if (plote==null){
                    JOptionPane.showMessageDialog(this, gd.getLogDAO());
                }else{
                    // Item não classificado
                    if (plote.getStatus()>1&&plote.getStatus()<=4&&!plote.isClassificado()){
                        // A lot saved as Frustrado, Cancelado or Deserto (2 to 4) that has no
                        // classification yet is classified now. On success ProcessarClassificacao
                        // ends with BuscaLote, which then disables Classificar for that status.
                        // Every other case only reloads the lot.
                        this.btClassificarActionPerformed(evt);
                    }else{
                        this.BuscaLote(CodLote.getText());
                    }
                }
            }else {
                JOptionPane.showMessageDialog(this, "Lote inválido, verifique os dados e tente novamente.");
            }

        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar salvar alterações em lotes. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar salvar alterações em lotes. Erro: "+e);
        }
    }//GEN-LAST:event_btSalvarLoteActionPerformed

    private void btImprimir2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimir2ActionPerformed
        try {
            String SQL = "";
            String FvaRelatorio = "MAPA DE PREÇO";
            String FvaTitulo = "RELAÇÃO DE ITENS NÃO NEGOCIADOS";
            Map parametro = new HashMap();
            
            FvaRelatorio="hlh/prelatorio/ItemPregaoDeserto.jasper";
            // This is the complement of the final result report: approved, classified rows from
            // lots whose status is not 5, of the tender in ParametroSistema. The tables here are
            // qualified with the sa schema.
            SQL ="select sa.PLICITACAOITEMXPRECOFORNECEDOR.qtdeproposta as qtdeaprovada,sa.PLicitacaoPrecoItem.valorunitario as valoraprovada,sa.plicitacaolote.status, " +
                    " sa.ploteclassificao.codlicitacaolote,sa.ploteclassificao.nclassificacao, " +
                    " sa.plicitacao.nmodalidade,sa.plicitacao.nprocesso, " +
                    " sa.plicitacao.ano,sa.plicitacao.dataapuracao,sa.pfornecedor.fornecedor,sa.pmodalidade.modalidade,sa.PLicitacaoPrecoItem.valorunitario, " +
                    " sa.pprodutos.produto,sa.pprodutos.unidade,sa.plicitacaolote.numseq,sa.plicitacaoitem.codproduto,sa.plicitacaoprecoitem.codprecoitem " +
                    " from sa.plicitacao inner join sa.ploteclassificao on (sa.plicitacao.codlicitacao=sa.ploteclassificao.codlicitacao) " +
                    " inner join sa.pfornecedor on(sa.ploteclassificao.codfornecedor=sa.pfornecedor.codfornecedor) " +
                    " inner join sa.plicitacaoitem on (sa.plicitacaoitem.codlicitacao=sa.plicitacao.codlicitacao) " +
                    " inner join sa.pprodutos on (sa.pprodutos.codproduto=sa.plicitacaoitem.codproduto) " +
                    " inner join sa.plicitacaoprecoitem on (sa.plicitacaoprecoitem.codlicitacao=sa.plicitacao.codlicitacao " +
                    " and sa.plicitacaoprecoitem.codfornecedor=sa.pfornecedor.codfornecedor " +
                    " and sa.plicitacaoprecoitem.codproduto=sa.pprodutos.codproduto) " +
                    " inner join sa.plicitacaoitemxprecofornecedor on (sa.ploteclassificao.codlicitacaolote=sa.plicitacaoitemxprecofornecedor.codlicitacaolote) " +
                    " and ( sa.plicitacaoitemxprecofornecedor.codlicitacaoprecoitem=sa.plicitacaoprecoitem.codprecoitem) " +
                    " inner join sa.pmodalidade on (sa.plicitacao.codmodalidade=sa.pmodalidade.codmodalidade) " +
                    " inner join sa.plicitacaolote on (sa.ploteclassificao.codlicitacaolote=sa.plicitacaolote.codlote) " +
                    " where sa.ploteclassificao.classificado=1  and sa.ploteclassificao.aprovado=1 " +
                    " and sa.plicitacaolote.Status!=5 " +
                    " and sa.plicitacao.codlicitacao=? " +
                    " group by sa.pprodutos.codproduto,sa.pfornecedor.codfornecedor, sa.PLICITACAOITEMXPRECOFORNECEDOR.qtdeproposta, " +
                    " sa.PLicitacaoPrecoItem.valorunitario,sa.plicitacao.nmodalidade,sa.plicitacaolote.status, " +
                    " sa.plicitacao.nprocesso,sa.plicitacao.ano,sa.plicitacao.dataapuracao,sa.pfornecedor.fornecedor,sa.ploteclassificao.valorunitario, " +
                    " sa.pmodalidade.modalidade,sa.pprodutos.produto,sa.pprodutos.unidade,sa.plicitacaolote.numseq,sa.plicitacaoitem.codproduto, " +
                    " sa.ploteclassificao.nclassificacao,sa.ploteclassificao.codlicitacaolote,sa.plicitacaoprecoitem.codprecoitem " +
                    " order by sa.plicitacaolote.numseq, sa.pfornecedor.codfornecedor,sa.pprodutos.codproduto,sa.ploteclassificao.nclassificacao , sa.ploteclassificao.codlicitacaolote, " +
                    " sa.pfornecedor.fornecedor,sa.pprodutos.produto";


            // PSubTitulo is the only entry in the map. The tender code is passed to visRel
            // separately, for the query's single ? placeholder.
            parametro.put("PSubTitulo",FvaTitulo);
            new VisualizaRelatorio().visRel(FvaRelatorio,"RELAÇÃO DE ITENS NÃO NEGOCIADOS",parametro,SQL,ParametroSistema.GAPLicitacao.getCodigo());

        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btImprimir2ActionPerformed

    private void JMenuPopUpCimaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JMenuPopUpCimaActionPerformed
        // Move Classificação para cima
        try {
            // -1 marks no selection. convertRowIndexToModel maps the sorted view row to its index
            // in classificacaoList.
            int FvaLinha=-1;
            if (GridPreco.getSelectedRow()>=0) FvaLinha=GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow());
            if (FvaLinha>0){
                // Valida Valor aprovada de ambos
                PLoteClassificacao PL1 = classificacaoList.get(FvaLinha);
                PLoteClassificacao PL2 = classificacaoList.get(FvaLinha-1);
                // Only two classified rows whose getValorAprovada() results compare equal with ==
                // can trade places. If the row above has rank 1 and is approved while the selected
                // row has rank 2 and is not, the selected row becomes rank 1 and approved, and the
                // other becomes rank 2.
                if (PL1.getValorAprovada()==PL2.getValorAprovada()&&PL1.getClassificado()&&PL2.getClassificado()){
                    // Troca a classificação e a aprovação entre os dois
                    int nclass = PL1.getNClassificacao();
                    boolean nclassap = PL1.getAprovado();
                    PL1.setNClassificacao(PL2.getNClassificacao());
                    PL1.setAprovado(PL2.getAprovado());
                    PL2.setNClassificacao(nclass);
                    PL2.setAprovado(nclassap);
                    // Both saves share one transaction, and commit happens only when both return
                    // non-null. Otherwise the isTransacaoAtiva check below finds the transaction
                    // still open and rolls it back.
                    PPersistenciaUtil.getInstance().beginTransaction();
                    PL1 = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL1);
                    if (PL1!=null){
                        PL2 = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL2);
                        if (PL2!=null){
                            PPersistenciaUtil.getInstance().commitTransaction();
                        }
                    }
                    if (PPersistenciaUtil.getInstance().isTransacaoAtiva()) PPersistenciaUtil.getInstance().rollbackTransaction();
            
                    // The lot and classificacaoList are read again through BasePesquisa whether or
                    // not the swap was committed.
                    this.BuscaLote(CodLote.getText());
                }else{
                    JOptionPane.showMessageDialog(this, "Não foi possivel mover a classificação. Verifique os dados e tente novamente.");
                }
            }
        }catch(Exception e){
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuPopUpCimaActionPerformed

    private void JMenuPopUpBaixoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JMenuPopUpBaixoActionPerformed
        // Move classificação para baixo
        try {
            int FvaLinha=-1;
            if (GridPreco.getSelectedRow()>=0) FvaLinha=GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow());
            // The selected row must have a row below it. With 5 rows, model indexes 0 to 3
            // qualify.
            if (FvaLinha>=0&&FvaLinha<GridPreco.getRowCount()-1){
                // Valida Valor aprovada de ambos
                PLoteClassificacao PL1 = classificacaoList.get(FvaLinha);
                PLoteClassificacao PL2 = classificacaoList.get(FvaLinha+1);
                // Same rule as Para cima, applied to the selected row and the row below it.
                if (PL1.getValorAprovada()==PL2.getValorAprovada()&&PL1.getClassificado()&&PL2.getClassificado()){
                    // Troca a classificação e a aprovação entre os dois
                    int nclass = PL1.getNClassificacao();
                    boolean nclassap = PL1.getAprovado();
                    PL1.setNClassificacao(PL2.getNClassificacao());
                    PL1.setAprovado(PL2.getAprovado());
                    PL2.setNClassificacao(nclass);
                    PL2.setAprovado(nclassap);
                    PPersistenciaUtil.getInstance().beginTransaction();
                    PL1 = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL1);
                    if (PL1!=null){
                        PL2 = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL2);
                        if (PL2!=null){
                            PPersistenciaUtil.getInstance().commitTransaction();
                        }
                    }
                    if (PPersistenciaUtil.getInstance().isTransacaoAtiva()) PPersistenciaUtil.getInstance().rollbackTransaction();
            
                    this.BuscaLote(CodLote.getText());
                }else{
                    JOptionPane.showMessageDialog(this, "Não foi possivel mover a classificação. Verifique os dados e tente novamente.");
                }
            }
        }catch(Exception e){
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuPopUpBaixoActionPerformed

    private void JMenuInexequivelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JMenuInexequivelActionPerformed
        // Adiciona a Marca Inexequivel
        try {
            if (GridPreco.getSelectedRow()>=0){
                PLoteClassificacao PL1 = classificacaoList.get(GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow()));
                // A MAX(codigo) above 0 means the lot already has at least one bid with tipoValor
                // 1; ProcessarClassificacao itself only writes tipoValor 0. With such bids the
                // ranks are shifted in place, and without them the lot is fully classified again.
                if (gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e "+
                        " where e.loteClass.lote.codigo=?1 "+
                        " and e.tipoValor=?2", PL1.getLote().getCodigo(), 1)>0){

                    // Lists the lot's items so that the supplier's price row for each item's
                    // product can be looked up.
                    List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    if (listaItem.size()>0){

                        boolean FvaSucesso=true;
                        PPersistenciaUtil.getInstance().beginTransaction();
                        for (int i=0;i<listaItem.size();i++){
                            // getPurePojoUnique finds the supplier's price row for the item's
                            // product, and a product with no price row is skipped. Item status 1
                            // is what ProcessarClassificacao reads as unfeasible, giving
                            // StatusProcesso 15.
                            PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                    PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                            if (plpi!=null){
                                plpi.setCodStatusItem(1);
                                plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                                if (plpi==null){
                                    FvaSucesso=false;
                                }
                            }
                        }
                        if (FvaSucesso){
                            // Fazer a mudança da classificação Automática
                            int i;
                            // Rows from index 1 onward move up one place, and the new first place
                            // becomes active and approved. This assumes the marked supplier is at
                            // index 0, which is the only row for which the popup enables this item.
                            for (i=1;i<classificacaoList.size();i++){
                                PLoteClassificacao plc = classificacaoList.get(i);
                                if (i==1) {
                                    plc.setSituacaoProcesso(true);
                                    plc.setAprovado(true);
                                }
                                // Worked case with 4 rows: indexes 1, 2 and 3 get ranks 1, 2 and
                                // 3, and the marked supplier at index 0 is given rank 4 below.
                                plc.setNClassificacao(i);
                                plc = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plc);
                                if (plc==null){
                                    FvaSucesso=false;
                                    break;
                                }
                            }
                            if (FvaSucesso){
                                PL1.setAprovado(false);
                                PL1.setClassificado(false);
                                // The marked row takes the last rank (the list size), status 15
                                // and the detail INEXEQUIVEL. It is saved last, in the same
                                // transaction as the shifted rows, so any failure undoes all of
                                // them.
                                PL1.setNClassificacao(classificacaoList.size());
                                PL1.setStatusDetalhe("INEXEQUIVEL");
                                PL1.setStatusProcesso(15);
                                PL1 = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL1);
                                if (PL1!=null){
                                    PPersistenciaUtil.getInstance().commitTransaction();
                                    // After the commit the list is filled from a new query,
                                    // because the in-memory objects still sit in their old order.
                                    classificacaoList.clear();
                                    classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                                }else{
                                    PPersistenciaUtil.getInstance().rollbackTransaction();
                                    JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                                }
                            }else{
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                            }
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                        }
                    }else{
                        JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                    }
                }else{
                    // No tipoValor 1 bids exist, so instead of shifting ranks the lot is
                    // classified from scratch, after the item status has been saved.
                    List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    if (listaItem.size()>0){
                        // INICIO ---- Caso seja desabilitado Todos os Itens da proposta
                        boolean FvaSucesso=true;
                        PPersistenciaUtil.getInstance().beginTransaction();
                        for (int i=0;i<listaItem.size();i++){
                            PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                    PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                            if (plpi!=null){
                                plpi.setCodStatusItem(1);
                                plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                                if (plpi==null){
                                    FvaSucesso=false;
                                }
                            }
                        }
                        // FIM ---- Caso seja desabilitado Todos os Itens da proposta
                        if (FvaSucesso){
                            FvaSucesso=false;
                            String FvaMensagem="";
                            // ** INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                            List<PLanceLote> lista=(gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class, "select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                            for (PLanceLote la:lista){
                                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(),la);
                            }
                            // ** FIM - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica

                            PPersistenciaUtil.getInstance().commitTransaction(); // ** Commit no final do INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                            PPersistenciaUtil.getInstance().beginTransaction(); // ** Novo processo de transação para exclusão das classificações anteriodes

                            // The bulk delete removes every classification row of this tender and
                            // lot. ProcessarClassificacao writes them again when
                            // btClassificarActionPerformed runs below.
                            if (gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                                    "delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText()))){

                                PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                                if (plote != null){
                                    plote.setClassificado(false);
                                    plote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                    if (plote != null){
                                        FvaSucesso=true;
                                    }else{
                                        FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                    }
                                }else{
                                    FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                                }
                            }else{
                                FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                            }
                            if (FvaSucesso){
                                PPersistenciaUtil.getInstance().commitTransaction();
                                // Reclassifying runs after the commit, because
                                // ProcessarClassificacao, run later through the SwingWorker,
                                // opens its own transaction.
                                this.btClassificarActionPerformed(evt); // Incluso no fim para método realizar seu próprio BEGIN e COMMIT
                            }else{
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this, FvaMensagem);
                            }
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                        }
                    }else{
                        JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                    }
                }
            }
        }catch(Exception e){
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuInexequivelActionPerformed

    private void JMenuRInexequivelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JMenuRInexequivelActionPerformed
        // Remove a Marca Inexequivel
        try {            
            // Nothing happens without a selected row.
            if (GridPreco.getSelectedRow()<0) return;
            PLoteClassificacao PL1 = classificacaoList.get(GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow()));
            if (gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e "+
                    " where e.loteClass.lote.codigo=?1 "+
                    " and e.tipoValor=?2", PL1.getLote().getCodigo(), 1)>0){
                // With tipoValor 1 bids present, the supplier can only return to first place if
                // its unit value is not above that of the row at index 0. For example, 9.50
                // against 10.00 passes, and 10.50 is refused with a message.
                if (PL1.getValorUnitario().doubleValue()> classificacaoList.get(0).getValorUnitario().doubleValue()){
                    JOptionPane.showMessageDialog(this,"Não será possível remover o valor inexequível, pois o valor do licitante selecionado é maior que o valor do licitante do primeiro colocado.");
                    return;
                }
                List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                if (listaItem.size()>0){
                    boolean FvaSucesso=true;
                    PPersistenciaUtil.getInstance().beginTransaction();
                    for (int i=0;i<listaItem.size();i++){
                        PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                        if (plpi!=null){
                            // Status 0 clears the mark on each of the supplier's price rows for
                            // the lot. A failed save stops the loop at once, and the transaction
                            // is rolled back below.
                            plpi.setCodStatusItem(0);
                            plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                            if (plpi==null){
                                FvaSucesso=false;
                                break;
                            }
                        }
                    }
                    if (FvaSucesso){
                        // O licitante volta ao primeiro lugar e os demais descem uma posição
                        for (int i=0;i<classificacaoList.size();i++){
                            PLoteClassificacao plc = classificacaoList.get(i);
                            // Worked case with rows [A, B, C, marked] at indexes 0 to 3: the
                            // marked row gets rank 1, is approved and has its status cleared,
                            // while A, B and C take their index plus two, that is 2, 3 and 4, and
                            // lose approval.
                            if (plc.getCodigo()==PL1.getCodigo()){
                                plc.setNClassificacao(1);
                                plc.setClassificado(true);
                                plc.setAprovado(true);
                                plc.setSituacaoProcesso(true);
                                plc.setStatusDetalhe("");
                                plc.setStatusProcesso(0);
                            }else{
                                plc.setNClassificacao(i+2);
                                plc.setAprovado(false);
                                plc.setSituacaoProcesso(false);
                            }
                            plc = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plc);
                            if (plc==null){
                                FvaSucesso=false;
                                break;
                            }
                        }
                        if (FvaSucesso){
                            PPersistenciaUtil.getInstance().commitTransaction();
                            // The list is read again after the commit so that the grid shows the
                            // stored ranks.
                            classificacaoList.clear();
                            classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                        }
                    }else{
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                    }
                }else{
                    JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                }
            }else{
                // Without tipoValor 1 bids, the mark is cleared on the price rows and the lot is
                // classified again, so the supplier is ranked by its values like any other.
                List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                if (listaItem.size()>0){
                    boolean FvaSucesso=true;
                    PPersistenciaUtil.getInstance().beginTransaction();
                    for (int i=0;i<listaItem.size();i++){
                        PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                        if (plpi!=null){
                            plpi.setCodStatusItem(0);
                            plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                            if (plpi==null){
                                FvaSucesso=false;
                            }
                        }
                    }
                    if (FvaSucesso){
                        FvaSucesso=false;
                        String FvaMensagem="";
                        // ** INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                        List<PLanceLote> lista=(gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class, "select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                        for (PLanceLote la:lista){
                            gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(),la);
                        }
                        // ** FIM - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica

                        PPersistenciaUtil.getInstance().commitTransaction(); // ** Commit no final do INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                        PPersistenciaUtil.getInstance().beginTransaction(); // ** Novo processo de transação para exclusão das classificações anteriodes
                        
                        if (gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                                "delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText()))){
                            
                            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                            if (plote != null){
                                plote.setClassificado(false);
                                plote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                if (plote != null){
                                    FvaSucesso=true;
                                }else{
                                    FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                }
                            }else{
                                FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                            }
                        }else{
                            FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                        }
                        if (FvaSucesso){
                            PPersistenciaUtil.getInstance().commitTransaction();
                            this.btClassificarActionPerformed(evt); // Incluso no fim para método realizar seu próprio BEGIN e COMMIT
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this, FvaMensagem);
                        }
                    }else{
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                    }
                }else{
                    JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                }
            }
        }catch(Exception e){
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuRInexequivelActionPerformed

    private void JMenuInabilitadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JMenuInabilitadoActionPerformed
        // Adiciona a Marca de Licitante Inabilitado
        try {
            if (GridPreco.getSelectedRow()>=0){
                // The classification row of the supplier to disqualify, reached through the sorted
                // view row.
                PLoteClassificacao PL1 = classificacaoList.get(GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow()));
                if (gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e "+
                        " where e.loteClass.lote.codigo=?1 "+
                        " and e.tipoValor=?2", PL1.getLote().getCodigo(), 1)>0){

                    List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    if (listaItem.size()>0){

                        boolean FvaSucesso=true;
                        PPersistenciaUtil.getInstance().beginTransaction();
                        for (int i=0;i<listaItem.size();i++){
                            PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                    PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                            if (plpi!=null){
                                // Item status 10 is the disqualification mark used when tipoValor
                                // 1 bids exist. ProcessarClassificacao turns it into
                                // StatusProcesso 25, while status 5, set in the other branch,
                                // becomes 20.
                                plpi.setCodStatusItem(10);
                                plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                                if (plpi==null){
                                    FvaSucesso=false;
                                }
                            }
                        }
                        if (FvaSucesso){

                            int contador=0;
                            // Fazer a mudança da classificação Automática
                            for (int i=0;i<classificacaoList.size();i++){
                                PLoteClassificacao plc = classificacaoList.get(i);
                                // Worked case with rows [A(1), marked(2), B(3)]: A keeps 1, B
                                // becomes 2 and the marked row takes rank 3, the list size. The
                                // other rows keep their aprovado value, so approval only moves
                                // when the marked row was rank 1.
                                if (PL1.getCodigo()==plc.getCodigo()){
                                    // When the marked row was first, the row at index 1 becomes
                                    // approved. With only one row, get(1) throws, and the catch
                                    // block rolls the transaction back.
                                    if (PL1.getNClassificacao()==1){
                                        classificacaoList.get(1).setAprovado(true);
                                        classificacaoList.get(1).setSituacaoDetalhe("");
                                        classificacaoList.get(1).setSituacaoProcesso(true);
                                        plc.setSituacaoProcesso(true);
                                    }
                                    plc.setAprovado(false);
                                    plc.setClassificado(false);
                                    plc.setNClassificacao(classificacaoList.size());
                                    plc.setStatusDetalhe("INABILITADO");
                                    plc.setStatusProcesso(25);
                                }else{
                                    contador++;
                                    plc.setNClassificacao(contador);
                                }
                                plc = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plc);
                                if (plc==null){
                                    FvaSucesso=false;
                                    break;
                                }
                            }
                            if (FvaSucesso){
                                PPersistenciaUtil.getInstance().commitTransaction();
                                classificacaoList.clear();
                                classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                            }else{
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                            }
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                        }
                    }else{
                        JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                    }
                }else{
                    List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    if (listaItem.size()>0){
                        boolean FvaSucesso=true;
                        PPersistenciaUtil.getInstance().beginTransaction();
                        for (int i=0;i<listaItem.size();i++){
                            PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                    PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                            if (plpi!=null){
                                // Item status 5 marks disqualification before any tipoValor 1 bid.
                                // After the lot is classified again, the row gets StatusProcesso
                                // 20, which JMenuRInabilitado refuses to undo once such bids
                                // exist.
                                plpi.setCodStatusItem(5);
                                plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                                if (plpi==null){
                                    FvaSucesso=false;
                                }
                            }
                        }
                        if (FvaSucesso){
                            FvaSucesso=false;
                            String FvaMensagem="";
                            // ** INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                            List<PLanceLote> lista=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class, "select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText()));
                            for (PLanceLote la:lista){
                                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(),la);
                            }
                            // ** FIM - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica

                            PPersistenciaUtil.getInstance().commitTransaction(); // ** Commit no final do INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                            PPersistenciaUtil.getInstance().beginTransaction(); // ** Novo processo de transação para exclusão das classificações anteriodes

                            if (gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                                    "delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText()))){
                                PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                                if (plote != null){
                                    plote.setClassificado(false);
                                    plote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                    if (plote != null){
                                        FvaSucesso=true;
                                    }else{
                                        FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                    }
                                }else{
                                    FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                                }
                            }else{
                                FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                            }
                            if (FvaSucesso){
                                PPersistenciaUtil.getInstance().commitTransaction();
                                this.btClassificarActionPerformed(evt); // Incluso no fim para método realizar seu próprio BEGIN e COMMIT
                            }else{
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this, FvaMensagem);
                            }
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                        }
                    }else{
                        JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                    }
                }
            }
        }catch(Exception e){
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar inabilitar o licitante. Erro: "+e);
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar inabilitar o licitante. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuInabilitadoActionPerformed

    private void JMenuRInabilitadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JMenuRInabilitadoActionPerformed
        // Remove a marca de Licitante Inabilitado
        try {
            if (GridPreco.getSelectedRow()<0) return;
            PLoteClassificacao PL1 = classificacaoList.get(GridPreco.convertRowIndexToModel(GridPreco.getSelectedRow()));
            
            if (gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e "+
                    " where e.loteClass.lote.codigo=?1 "+
                    " and e.tipoValor=?2", PL1.getLote().getCodigo(), 1)>0){
                
                // Status 20 comes from a disqualification made before tipoValor 1 bids, and while
                // such bids exist it cannot be removed; status 25 can.
                if (PL1.getStatusProcesso()!=20){
                    List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    if (listaItem.size()>0){
                        boolean FvaSucesso=true;
                        PPersistenciaUtil.getInstance().beginTransaction();
                        for (int i=0;i<listaItem.size();i++){
                            PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                    PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                            if (plpi!=null){
                                plpi.setCodStatusItem(0);
                                plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                                if (plpi==null){
                                    FvaSucesso=false;
                                    break;
                                }
                            }
                        }
                        if (FvaSucesso){
                            // Fazer a mudança da classificação Automática
                            int i, NC=1;
                            for (i=0;i<classificacaoList.size();i++){
                                PLoteClassificacao plc = classificacaoList.get(i);
                                if (plc.getCodigo()==PL1.getCodigo()){
                                    plc.setClassificado(true);
                                    plc.setStatusDetalhe("");
                                    plc.setStatusProcesso(0);
                                }else{
                                    NC++;
                                    plc.setNClassificacao(NC);
                                }
                                plc = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plc);
                                if (plc==null){
                                    FvaSucesso=false;
                                    break;
                                }
                            }
                            classificacaoList.clear();
                            // Second pass, in the same transaction: the rows are read through
                            // getListaClassificacaoClassValorSC and numbered 1, 2, 3 and so on in
                            // the order it returns them, with only rank 1 approved. These ranks
                            // replace those set in the first pass.
                            classificacaoList.addAll(BasePesquisa.getListaClassificacaoClassValorSC(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                            for (i=0;i<classificacaoList.size();i++){
                                PLoteClassificacao plc = classificacaoList.get(i);
                                plc.setNClassificacao(i+1);
                                if (plc.getNClassificacao()==1)
                                    plc.setAprovado(true);
                                else
                                    plc.setAprovado(false);
                                plc = gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plc);
                                if (plc==null){
                                    FvaSucesso=false;
                                    break;
                                }
                            }
                            if (FvaSucesso){
                                PPersistenciaUtil.getInstance().commitTransaction();
                                classificacaoList.clear();
                                // After the commit the list is read again with the usual query for
                                // the grid.
                                classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                            }else{
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                            }
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                        }
                    }else{
                        JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                    }
                }else {
                    JOptionPane.showMessageDialog(this,"Não será possível remover a inabilitação do licitante, pois essa inabilitação de licitante antes dos lances verbais deste lote.");
                }
            }else{
                List <PLicitacaoItem> listaItem=gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                if (listaItem.size()>0){
                    boolean FvaSucesso=true;
                    PPersistenciaUtil.getInstance().beginTransaction();
                    for (int i=0;i<listaItem.size();i++){
                        PLicitacaoPrecoItem plpi=gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacaoPrecoItem.class,"select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3",
                                PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                        if (plpi!=null){
                            plpi.setCodStatusItem(0);
                            plpi=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plpi);
                            if (plpi==null){
                                FvaSucesso=false;
                            }
                        }
                    }
                    if (FvaSucesso){
                        FvaSucesso=false;
                        String FvaMensagem="";
                        // ** INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                        List<PLanceLote> lista=(gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class, "select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                        for (PLanceLote la:lista){
                            gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(),la);
                        }
                        // ** FIM - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica

                        PPersistenciaUtil.getInstance().commitTransaction(); // ** Commit no final do INICIO - Excluir Lances que Posteriormente, ser[ao copiados pela classificacao final automatica
                        PPersistenciaUtil.getInstance().beginTransaction(); // ** Novo processo de transação para exclusão das classificações anteriodes

                        if (gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                                "delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText()))){
                            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                            if (plote != null){
                                plote.setClassificado(false);
                                plote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                if (plote != null){
                                    FvaSucesso=true;
                                }else{
                                    FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                }
                            }else{
                                FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                            }
                        }else{
                            FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                        }
                        if (FvaSucesso){
                            PPersistenciaUtil.getInstance().commitTransaction();
                            this.btClassificarActionPerformed(evt); // Incluso no fim para método realizar seu próprio BEGIN e COMMIT
                        }else{
                            PPersistenciaUtil.getInstance().rollbackTransaction();
                            JOptionPane.showMessageDialog(this, FvaMensagem);
                        }
                    }else{
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                        JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar desabilitar item.");
                    }
                }else{
                    JOptionPane.showMessageDialog(this,"Nenhum item foi encontrado.");
                }
            }
        }catch(Exception e){
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar remover inabilitação do licitante. Erro: "+e);
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentarremover inabilitação do licitante. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuRInabilitadoActionPerformed

    private void btReadequacaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btReadequacaoActionPerformed
        try {
            // Readjustment needs a classified lot, shown by a non-empty classification list. The
            // row at index 0 and its supplier are handed to the readjustment screen.
            if (classificacaoList.size()<=0){
                JOptionPane.showMessageDialog(this,"Favor selecionar um lote classificado para readequação de valores.");
                return;
            }
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));

            if (plote != null){
                CadEdicaoProposta_Lote_Readequacao clComp = CadEdicaoProposta_Lote_Readequacao.getInstance(classificacaoList.get(0),classificacaoList.get(0).getFornecedor(),getRootPane(),getDesktopPane(),new JOptionPane());
                clComp.setVisible(true);
                clComp.setVisible(false);
                clComp=null;
                // The lot is reloaded after the readjustment screen returns, so the grid shows the
                // stored rows.
                this.BuscaLote(CodLote.getText());
            }else {
                JOptionPane.showMessageDialog(this, "Lote inválido. Verifique os dados e tente novamente.");
            }
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
        }        
    }//GEN-LAST:event_btReadequacaoActionPerformed

    private void NLoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NLoteFocusGained
    }//GEN-LAST:event_NLoteFocusGained

    private void NLoteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NLoteFocusLost
        // Finds the code of the lot whose numSeq equals the typed number, searching only the lots
        // already listed in GridLotes. If two lots match, the later one wins; with no match the
        // code stays 0, and that is what BuscaLote looks up.
        int FvaCodigo=0;
        for (PLicitacaoLote l:licitacaoLoteList){
            if (l.getNumSeq()==ValidarValor.getInt(NLote.getText())) FvaCodigo=l.getCodigo();
        }
        this.BuscaLote(""+FvaCodigo);
    }//GEN-LAST:event_NLoteFocusLost

    private void btImprimirCFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirCFActionPerformed
        try {
            String SQL = "";
            String FvaRelatorio = "CLASSIFICAÇÃO FINAL";
            Map parametro = new HashMap();

            FvaRelatorio="hlh/prelatorio/relClassificacaoResultadoFinal.jasper";
            // The report covers every lot of the tender in ParametroSistema, where its header
            // parameters come from.
            SQL = "select PLL.CodLote, PLL.NumSeq, PLL.Lote, PLL.Status, PF.Fornecedor, PF.Tipo, PCL.ValorUnitario, " +
                    " PCL.ValorAprovada, PCL.NClassificacao, PCL.statusDetalhe, PCL.classificado " +
                    " from PLicitacaoLote PLL " +
                    " inner join PLoteClassificao PCL on (PLL.CodLote=PCL.CodLicitacaoLote) "+
                    " inner join PFornecedor PF on (PCL.CodFornecedor=PF.CodFornecedor) "+
                    " where PLL.CodLicitacao=? "+
                    " order by PLL.NumSeq,PLL.CodLote,PCL.NClassificacao";

            // PProcesso is the process number and the modality number, each passed through
            // getFormatadoZE with the mask 0000, joined by "/", then "-" and the year.
            parametro.put("PProcesso",ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNProcesso(),"0000")+ "/"+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNModalidade(),"0000")+ "-"+ParametroSistema.GAPLicitacao.getAno());
            parametro.put("PDataApuracao",Data.getDate(ParametroSistema.GAPLicitacao.getDataApuracao()));
            new VisualizaRelatorio().visRel(FvaRelatorio,"PROCESSO LICITATORIO",parametro,SQL,ParametroSistema.GAPLicitacao.getCodigo());

        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btImprimirCFActionPerformed

    private void Finalizar(){
        // The static state is cleared before dispose, so the next getInstance builds a new form
        // and isInicializado returns 0 in the meantime.
        instance=null;
        initControle=0;
        this.dispose();
    }
    private boolean FvaSecuryteControl = true;
    private void BuscaPregao(String codigo){
        
        try {
            // Loaded through gd without a transaction. A null result or an exception clears the
            // header fields without moving focus.
            PLicitacao pli = gd.getPojo(PLicitacao.class,ValidarValor.getInt(codigo));
            if (pli!=null){
                CodPregao.setText(""+pli.getCodigo());
                Objeto.setText(pli.getObjeto());
                NPregao.setText(pli.getNProcesso()+"/"+pli.getNModalidade());
                // The apuração date and time go into the masked field in the text form that
                // Data.getDateTimeSQL produces.
                DataApuracao.setText(Data.getDateTimeSQL(pli.getDataApuracao()));
            }else{
                Limpar(false);
            }
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar buscar licitação. Erro: "+e);
            e.printStackTrace();
            Limpar(false);
        }
        
        // The lot list is reloaded even after a failed lookup, using whatever CodPregao now holds;
        // after Limpar that is the empty text.
        licitacaoLoteList.clear();
        licitacaoLoteList.addAll(BasePesquisa.getListaLicitacaoLote(ValidarValor.getInt(CodPregao.getText())));
        
    }
    /**
     * Clears the four header fields; with foco true, focus returns to CodPregao. Limpar leaves the
     * lot and classification lists untouched.
     */
    private void Limpar(boolean foco){
        Objeto.setText("");
        NPregao.setText("");
        CodPregao.setText("");
        DataApuracao.setText("");
        if (foco) CodPregao.requestFocus();
    }
    private void BuscaLote(String codigo){
        // Resets the classification buttons and the status boxes to the state of an open,
        // unclassified lot before the lot is read, with cbAberto as the default choice. This way
        // these controls carry nothing over from the lot shown before.
        btClassificar.setEnabled(true);
        btExcluirClassificacao.setEnabled(false);
        cbAberto.setEnabled(true);
        cbFrustado.setEnabled(true);
        cbDeserto.setEnabled(true);
        cbCancelado.setEnabled(true);
        cbAberto.setSelected(true);
        try {
            // Looked up with the tender code in CodPregao and the given lot code. A null result or
            // an exception clears the three lot fields.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(codigo));
            if (plote!=null){
                CodLote.setText(""+plote.getCodigo());
                NLote.setText(""+plote.getNumSeq());
                Lote.setText(plote.getLote());
                
                // A classified lot can be unclassified or bid on, and an unclassified one can only
                // be classified.
                if (plote.isClassificado()){
                    btClassificar.setEnabled(false);
                    btExcluirClassificacao.setEnabled(true);
                    btLances.setEnabled(true);
                }else {
                    btClassificar.setEnabled(true);
                    btExcluirClassificacao.setEnabled(false);
                    btLances.setEnabled(false);
                }
                
                // Status 0 and 1 both show as Em aberto. Status 5 selects Negociado and locks the
                // three closing boxes, while cbAberto stays enabled.
                if (plote.getStatus()==0||plote.getStatus()==1){
                    cbAberto.setSelected(true);
                }else if (plote.getStatus()==2){
                    cbFrustado.setSelected(true);
                }else if (plote.getStatus()==3){
                    cbCancelado.setSelected(true);
                }else if (plote.getStatus()==4){
                    cbDeserto.setSelected(true);
                }else if (plote.getStatus()==5){
                    cbFrustado.setEnabled(false);
                    cbDeserto.setEnabled(false);
                    cbCancelado.setEnabled(false);
                    cbNegociado.setSelected(true);
                }
                // Statuses 2 to 5 lock both classification buttons even when the lot is
                // classified. A classified lot with status 3 ends with Classificar and Excluir
                // disabled and only Lances enabled.
                if (plote.getStatus()>=2&&plote.getStatus()<=5){
                    btClassificar.setEnabled(false);
                    btExcluirClassificacao.setEnabled(false);
                }
            }else {
                CodLote.setText("");
                Lote.setText("");
                NLote.setText("");
            }
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar pesquisar lote. Erro: "+e);
            e.printStackTrace();
            CodLote.setText("");
            Lote.setText("");
            NLote.setText("");
        }
        
        // The classification grid is reloaded with the code passed in, even when the lot lookup
        // failed.
        classificacaoList.clear();
        classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(codigo)));
    }
    
    /**
     * This rebuilds the whole classification of the selected lot inside one transaction, in this
     * order: it deletes the item/price links and the old classification rows; it redistributes the
     * proposed quantities; it writes one PLoteClassificacao row per supplier; it ranks and marks
     * the rows (balizamento); it flags the tender and the lot; and it creates the opening bid
     * rows. The SwingWorker of btClassificar runs it on the event thread, as it updates
     * BarraProgresso and may show dialogs.
     */
    private void ProcessarClassificacao(){
        
        // The transaction opens before any check. The final block therefore finds it still open
        // unless the bid step at the end has committed it.
        PPersistenciaUtil.getInstance().beginTransaction();
        boolean FvaSucesso=false;
        String FvaMensagem="";
        try {
            int FvaTotalMaximo=0;
            BarraProgresso.setMinimum(0);
            BarraProgresso.setValue(0);
            // pli is read through the transaction's entity manager, so its later save joins the
            // same transaction. The tender, the lot and a valid date and time in DataApuracao are
            // all needed before any change is made.
            PLicitacao pli=gd.getPojo(PPersistenciaUtil.getInstance().getEntityManager(),PLicitacao.class, ValidarValor.getInt(CodPregao.getText()));
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            if (pli!=null&&plote!=null&&Data.isDateTime(DataApuracao.getText())){
                
                FvaSucesso=true;
                
                // A failure here only clears FvaSucesso. The later steps still run, and the final
                // block rolls everything back.
                if (!ExcluirLIxPF(pli.getCodigo(), plote.getCodigo())){
                    FvaSucesso=false;
                    FvaMensagem="Ocorreu um erro ao tentar excluir vínculos de preço do lote. Erro: "+gd.getLogDAO()+"\n";
                }
                 
                if (!gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),
                        "delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2",pli.getCodigo(),plote.getCodigo())){
                    FvaSucesso=false;
                    FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote. Erro: "+gd.getLogDAO()+"\n";
                }

                // Distribui a quantidade proposta de cada preço entre os itens da licitação
                List <PLicitacaoPrecoItem> ListaPreco = BasePesquisa.getListaPrecoItemLote(pli.getCodigo(), plote.getCodigo());
                FvaTotalMaximo=ListaPreco.size();
                // The maximum is doubled while the work total is still growing, so the bar cannot
                // fill before the later phases are counted. Further down the maximum is set to the
                // running total itself.
                BarraProgresso.setMaximum(FvaTotalMaximo+FvaTotalMaximo);
                for (PLicitacaoPrecoItem preco:ListaPreco){
                    BarraProgresso.setValue(BarraProgresso.getValue()+1);
                    // valorUnitarioL starts each classification equal to the price row's current
                    // unit price.
                    preco.setValorUnitarioL(preco.getValorUnitario());
                    
                    BigDecimal FvaQtdeProposta=preco.getQtde();
                    // Every tender item for the product is fetched, and the proposed quantity is
                    // shared out among them in list order.
                    List <PLicitacaoItem> ListaItem=BasePesquisa.getListaLicitacaoItemProduto(pli.getCodigo(),preco.getProduto().getCodigo());
                    for (PLicitacaoItem liit:ListaItem){

                        PLicitacaoItemXPrecoFornecedor liX = BasePesquisa.getLicitacaoItemXPrecoFornecedor(pli.getCodigo(), plote.getCodigo(), preco.getFornecedor().getCodigo(), liit.getCodigo());
                            // An existing link for this tender, lot, supplier and item is reused;
                            // otherwise a new one is created. Either way it is filled and saved
                            // below.
                            if (liX==null) liX = new PLicitacaoItemXPrecoFornecedor();
                            liX.setLicitacao(pli);
                            liX.setLicitacaoItem(liit);
                            liX.setPrecoItem(preco);
                            liX.setLote(liit.getLote());

                            // Each item takes as much of the remaining proposal as it needs.
                            // Worked case: a proposal of 150 over items of 100 and 80 gives 100 to
                            // the first, leaving 50, and 50 to the second; a third item would get
                            // 0.
                            if (FvaQtdeProposta.doubleValue()>=liit.getQtde().doubleValue()){
                                liX.setQtdeProposta(liit.getQtde());
                                FvaQtdeProposta=FvaQtdeProposta.subtract(liit.getQtde());
                            }else if (FvaQtdeProposta.doubleValue()>0){
                                liX.setQtdeProposta(FvaQtdeProposta);
                                FvaQtdeProposta=BigDecimal.ZERO;
                            }else{
                                liX.setQtdeProposta(BigDecimal.ZERO);
                            }

                            liX=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),liX);
                            if (liX==null){
                                System.out.println("Ocorreu um erro ao tentar salvar liX. Erro: "+gd.getLogDAO());
                                FvaSucesso=false;
                                FvaMensagem="Ocorreu um erro ao tentar salvar liX. Erro: "+gd.getLogDAO()+"\n";
                            }
                    }
                }

                // One classification row is written per supplier that
                // BasePesquisa.getListaFornecedor() returns. A supplier with no link for an item
                // of the lot ends with status 1.
                List <PFornecedor> ListaFornecedor = BasePesquisa.getListaFornecedor();
                FvaTotalMaximo+=ListaFornecedor.size();
                BarraProgresso.setMaximum(FvaTotalMaximo+FvaTotalMaximo);
                for (PFornecedor fornecedor:ListaFornecedor){
                    BarraProgresso.setValue(BarraProgresso.getValue()+1);
                    // A one-element list keeps the per-lot loop, but it only ever holds plote.
                    List <PLicitacaoLote> ListaLote = new LinkedList();
                    ListaLote.add(plote);
                    for (PLicitacaoLote lote:ListaLote){
                        Boolean FvaStatus = true;
                        int FvaStatusProcesso = 0;
                        double FvaTotal = 0;
                        BigDecimal FvaQtde = BigDecimal.ZERO;
                        Double FvaTotalProposta = 0d;
                        BigDecimal FvaQtdeProposta = BigDecimal.ZERO;
                        BigDecimal FvaValorUnitario = BigDecimal.ZERO;
                        String FvaLogStatus="";
                        List <PLicitacaoItem> ListaItem = BasePesquisa.getListaLicitacaoItem(pli.getCodigo(), plote.getCodigo());
                        System.out.println("ListaItem: "+ListaItem.size());
                        if (ListaItem.size()>0){
                            for (PLicitacaoItem liit:ListaItem){ 
                                PLicitacaoItemXPrecoFornecedor liX = BasePesquisa.getLicitacaoItemXPrecoFornecedor(pli.getCodigo(), lote.getCodigo(), fornecedor.getCodigo(), liit.getCodigo());
                                // Statuses are overwritten item by item, so a row ends with the
                                // status of the last failing item: 1 for no link, 5 for a unit
                                // price of zero or less, and 15, 20 or 25 for item status 1, 5 or
                                // 10. A later valid item with item status 0 does not reset an
                                // earlier failure.
                                if (liX==null){
                                    FvaStatus=false;
                                    FvaLogStatus="Produto não relacionado";
                                    FvaStatusProcesso = 1;
                                } else if (liX.getPrecoItem().getValorUnitario().doubleValue()<=0){
                                    FvaStatus=false;
                                    FvaLogStatus="Produto sem valor";
                                    FvaStatusProcesso = 5;
                                } else{
                                    // FvaTotal uses each item's full quantity, while
                                    // FvaTotalProposta uses the quantity shared out above, and
                                    // each product is rounded with getArredondamento before it is
                                    // added. Example: a unit price of 2.50, item quantity 10 and
                                    // shared quantity 6 add 25.00 and 15.00.
                                    FvaTotal+= ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().multiply(liX.getLicitacaoItem().getQtde()).doubleValue());
                                    FvaQtde=FvaQtde.add(liX.getLicitacaoItem().getQtde());

                                    FvaTotalProposta+=ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().doubleValue()*liX.getQtdeProposta().doubleValue());

                                    FvaQtdeProposta=FvaQtdeProposta.add(liX.getQtdeProposta());
                                    // The row's unit value is that of the last priced item
                                    // visited.
                                    FvaValorUnitario=liX.getPrecoItem().getValorUnitario();

                                    if (liX.getPrecoItem().getCodStatusItem()==1){
                                        FvaStatus=false;
                                        FvaLogStatus="INEXEQUIVEL";
                                        FvaStatusProcesso=15;
                                    }else if (liX.getPrecoItem().getCodStatusItem()==5){
                                        FvaStatus=false;
                                        FvaLogStatus="INABILITADO";
                                        FvaStatusProcesso=20;
                                    }else if (liX.getPrecoItem().getCodStatusItem()==10){
                                        FvaStatus=false;
                                        FvaLogStatus="INABILITADO";
                                        FvaStatusProcesso=25;
                                    }
                                }
                            }
                        }else{
                            FvaStatus=false;
                            FvaLogStatus="Lote vazio";
                            FvaStatusProcesso = 10;
                        }
                        // The row starts unclassified, unapproved and with rank 0. The three value
                        // totals all take FvaTotal, and both the proposal and the approved fields
                        // take the proposal figures, which the balizamento below may reduce.
                        PLoteClassificacao loc = new PLoteClassificacao();
                        loc.setAprovado(false);
                        loc.setStatus(FvaStatus);
                        loc.setLicitacao(pli);
                        loc.setLote(lote);
                        loc.setClassificado(false);
                        loc.setFornecedor(fornecedor);
                        loc.setValorTotalApurado(FvaTotal);
                        loc.setValorTotalBalizado(FvaTotal);
                        loc.setValorTotalBase(FvaTotal);
                        loc.setQtdeItem(FvaQtde);
                        loc.setNClassificacao(0);
                        loc.setStatusDetalhe(FvaLogStatus);
                        loc.setValorUnitario(FvaValorUnitario);
                        loc.setSituacaoDetalhe("");

                        loc.setQtdeProposta(FvaQtdeProposta);
                        loc.setQtdeAprovada(FvaQtdeProposta);
                        loc.setValorProposta(FvaTotalProposta);
                        loc.setValorAprovada(FvaTotalProposta);
                        loc.setStatusProcesso(FvaStatusProcesso);
                        loc=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loc);
                        if (loc==null){
                            System.out.println("Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO());
                            FvaSucesso=false;
                            FvaMensagem="Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO()+"\n";
                        }
                   }
                }

                // Balizamento
                List <PLicitacaoLote> ListaLote = new LinkedList();
                ListaLote.add(plote);
                FvaTotalMaximo+=ListaLote.size();
                BarraProgresso.setMaximum(FvaTotalMaximo+FvaTotalMaximo);
                for (PLicitacaoLote lote:ListaLote){
                    BarraProgresso.setValue(BarraProgresso.getValue()+1);
                    
                    // INICIO - Inclusão parcial dos excluidos, com base no novo processo aplicado
                    int FvaNClassificacao=0;
                    Double FvaValorBase=0d;
                    Double FvaUltimoValor=0d;
                    // Balizamento code 1 uses the quantity-coverage ranking in the else branch;
                    // any other code ranks each row on its own.
                    if (pli.getBalizamento().getCodigo()!=1){
                        // The rank follows the order in which getListaClassificacaoLote returns
                        // the rows for the true flag, and the first row's total becomes the base.
                        List <PLoteClassificacao> ListaClassificada=BasePesquisa.getListaClassificacaoLote(pli.getCodigo(), lote.getCodigo(),true);
                        for (PLoteClassificacao loteClass:ListaClassificada){
                            FvaNClassificacao++;
                            if (FvaNClassificacao == 1){
                                FvaValorBase = loteClass.getValorTotalApurado();
                            }
                            loteClass.setNClassificacao(FvaNClassificacao);
                            // The first three ranks are always classified, and FvaUltimoValor ends
                            // as the third row's total. A later row stays classified when it is at
                            // most 10% above the base or equal to that third total. With a base of
                            // 100, a row at 108 stays in and one at 115 drops out, unless the
                            // third total was also 115.
                            if (FvaNClassificacao <=3){
                                FvaUltimoValor = loteClass.getValorTotalApurado();
                                loteClass.setClassificado(true);
                                loteClass.setSituacaoProcesso(true);
                            }else if (loteClass.getValorTotalApurado()<=FvaValorBase*1.1 || loteClass.getValorTotalApurado() == FvaUltimoValor.doubleValue()){
                                loteClass.setClassificado(true);
                                loteClass.setSituacaoProcesso(true);
                            }else{
                                loteClass.setClassificado(false);
                                loteClass.setSituacaoProcesso(false);
                            }                           
                            if (FvaNClassificacao == 1){
                                loteClass.setAprovado(true);
                                loteClass.setPercentual(0d);
                            }else{
                                loteClass.setAprovado(false);
                                // Percentual is the excess over the base, in percent. A total of
                                // 108 against a base of 100 gives 108 * 100 / 100 - 100 = 8.
                                loteClass.setPercentual(((loteClass.getValorTotalApurado()*100)/(FvaValorBase))-100);
                            }
                            loteClass=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loteClass);
                            if (loteClass==null){
                                System.out.println("Erro ao gravar llc: "+gd.getLogDAO());
                                FvaSucesso=false;
                                FvaMensagem="Erro ao gravar llc: "+gd.getLogDAO()+"\n";
                            }
                        }
                        // Grows the work total by the rows just ranked, before it becomes the
                        // progress maximum below.
                        FvaTotalMaximo+=ListaClassificada.size();
                    }else{
                       BigDecimal FvaTotalQtdeLote=BigDecimal.ZERO;
                       BigDecimal FvaTotalAdLote=BigDecimal.ZERO;
                       // Here several rows can share one rank. A cycle starts at a row, takes the
                       // demanded quantity from that row's qtdeItem and adds the following rows'
                       // proposed quantities until the demand is covered; the next row then opens
                       // the next rank.
                       boolean FvaInicioClico = false;
                       List <PLoteClassificacao> ListaClassificada=BasePesquisa.getListaClassificacaoLote(pli.getCodigo(), lote.getCodigo(),true);
                       for (PLoteClassificacao loteClass:ListaClassificada){
                            if (!FvaInicioClico){
                                FvaInicioClico=true;
                                FvaNClassificacao++;
                                FvaTotalQtdeLote = loteClass.getQtdeItem();
                                FvaTotalAdLote=BigDecimal.ZERO;
                            }
                            
                            if (FvaNClassificacao == 1){
                                // Every rank-1 row sets the base, so when several rows share rank
                                // 1, the last of them gives the base for the percentages.
                                FvaValorBase = loteClass.getValorTotalApurado();
                            }
                            loteClass.setNClassificacao(FvaNClassificacao);
                            if (FvaNClassificacao <=3){
                                FvaUltimoValor = loteClass.getValorTotalApurado();
                                loteClass.setClassificado(true);
                                loteClass.setSituacaoProcesso(true);
                            }else if (loteClass.getValorTotalApurado()<=FvaValorBase*1.1 || loteClass.getValorTotalApurado() == FvaUltimoValor.doubleValue()){
                                loteClass.setClassificado(true);
                                loteClass.setSituacaoProcesso(true);
                            }else{
                                loteClass.setClassificado(false);
                                loteClass.setSituacaoProcesso(false);
                            }                           
                            if (FvaNClassificacao == 1){
                                loteClass.setAprovado(true);
                                loteClass.setPercentual(0d);
                            }else{
                                loteClass.setAprovado(false);
                                loteClass.setPercentual(((loteClass.getValorTotalApurado()*100)/(FvaValorBase))-100);
                            }
                            
                            if (FvaInicioClico){
                                // Worked case with a demand of 100: a first row proposing 60
                                // leaves 40 open; a second row proposing 50 exceeds that, so it is
                                // approved for 40 only and the cycle ends. A row proposing exactly
                                // the open quantity also ends the cycle.
                                if(FvaTotalQtdeLote.doubleValue() - FvaTotalAdLote.doubleValue() == loteClass.getQtdeProposta().doubleValue()){
                                    // Cada item possúi uma proposta
                                    FvaInicioClico=false;
                                    FvaTotalQtdeLote=BigDecimal.ZERO;
                                    FvaTotalAdLote=BigDecimal.ZERO;
                                }else if(FvaTotalQtdeLote.doubleValue() - FvaTotalAdLote.doubleValue() > loteClass.getQtdeProposta().doubleValue()){
                                    // Quantidade proposta não cobre a totalidade demandada por um item
                                    FvaTotalAdLote=FvaTotalAdLote.add(loteClass.getQtdeProposta());
                                }else{
                                    // Quantidade proposta excede o saldo demandado; aprova apenas o saldo
                                    loteClass.setQtdeAprovada(FvaTotalQtdeLote.subtract(FvaTotalAdLote));
                                    // The approved value is scaled by the approved share of the
                                    // proposal. Example: 500 proposed for 50 units, with 40 still
                                    // open, is approved at 500 * 40 / 50 = 400.
                                    loteClass.setValorAprovada((loteClass.getValorProposta()*loteClass.getQtdeAprovada().doubleValue())/loteClass.getQtdeProposta().doubleValue());
                                    FvaInicioClico=false;
                                    FvaTotalQtdeLote=BigDecimal.ZERO;
                                    FvaTotalAdLote=BigDecimal.ZERO;
                                }
                            }
                                      
                            loteClass=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loteClass);
                            if (loteClass==null){
                                System.out.println("Erro ao gravar llc: "+gd.getLogDAO());
                                FvaSucesso=false;
                                FvaMensagem="Erro ao gravar llc: "+gd.getLogDAO()+"\n";
                            }
                        }
                        FvaTotalMaximo+=ListaClassificada.size();
                    }
                    
                    // Rows returned for the false flag come after the ranked ones, numbered on
                    // from the last rank and left unclassified. With 5 ranks, two such rows get 6
                    // and 7.
                    List <PLoteClassificacao> ListaClassificadaDES=BasePesquisa.getListaClassificacaoLote(pli.getCodigo(), lote.getCodigo(),false);
                    BarraProgresso.setMaximum(FvaTotalMaximo);
                    for (PLoteClassificacao loteClass:ListaClassificadaDES){
                        BarraProgresso.setValue(BarraProgresso.getValue()+1);
                        FvaNClassificacao++;
                        loteClass.setNClassificacao(FvaNClassificacao);
                        loteClass.setClassificado(false);
                        loteClass=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loteClass);
                        if (loteClass==null){
                            System.out.println("Erro ao gravar llc: "+gd.getLogDAO());
                            FvaSucesso=false;
                            FvaMensagem="Erro ao gravar llc: "+gd.getLogDAO()+"\n";
                        }
                    }
                    // FIM - Inclusão parcial dos excluidos, com base no novo processo aplicado
                     
                }
                // The tender and the lot are only flagged after all rows are written. A failed save
                // of either one, like any failed save above, clears FvaSucesso.
                pli.setLicitacaoBalizada(true);  
                // The date and time typed in DataApuracao are stored on the tender when it is
                // flagged.
                pli.setDataApuracao(Data.getDateTimeSQL(DataApuracao.getText()));
                pli=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),pli);
                if (pli!=null){
                    plote.setClassificado(true);
                    plote=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                    if (plote==null){
                        FvaSucesso=false;
                        FvaMensagem+=gd.getLogDAO()+"\n";
                    }
                }else{
                    FvaSucesso=false;
                    FvaMensagem+=gd.getLogDAO()+"\n";
                }
                
                // INICIO --- Lançar de Forma Automatica os Valores de Lances
                if(FvaSucesso){
                    try {
                        // Opening bids are written only for the rows that
                        // getListaClassificacaoClass returns. Each gets one PLanceLote with
                        // tipoValor 0, whose value and previous value are both the row's apurado
                        // total.
                        List <PLoteClassificacao> lista=BasePesquisa.getListaClassificacaoClass(pli.getCodigo(), plote.getCodigo());
                        Iterator<PLoteClassificacao> it=lista.iterator();
                        while(it.hasNext()){
                            PLoteClassificacao pclote=it.next();
                            PLanceLote pll=new PLanceLote();
                            pll.setFornecedor(pclote.getFornecedor());
                            pll.setLicitacao(plote.getLicitacao());
                            pll.setLoteClass(pclote);
                            pll.setTipoValor(0);
                            pll.setValor(BigDecimal.valueOf(pclote.getValorTotalApurado()));
                            pll.setValorAnt(BigDecimal.valueOf(pclote.getValorTotalApurado()));
                            pll=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),pll);
                            if (pll==null){
                                System.out.println("[ ERRO PLL ] "+gd.getLogDAO());
                                FvaSucesso=false;
                                FvaMensagem="Ocorreu um erro ao tentar realizar lançamento de lances de forma automatica. Erro: "+gd.getLogDAO()+"\n";
                            }
                        }
                        // On success the transaction is committed here, so the check at the end
                        // sees no active transaction and goes on to refresh the form. If a bid
                        // is not saved or this block throws, the transaction stays open and is
                        // rolled back at the end instead.
                        if (FvaSucesso) PPersistenciaUtil.getInstance().commitTransaction();
                    } catch(Exception eL){
                        FvaSucesso=false;
                        FvaMensagem="Ocorreu um erro ao tentar realizar lançamento de lances de forma automatica. Erro: "+eL;
                        System.out.println(FvaMensagem);
                        eL.printStackTrace();
                    }
                }
                // FIM --- Lançar de Forma Automatica os Valores de Lances
                
            }else{
               FvaMensagem="Dados inválidos, verifique os campos e tente novamente.";
            }
        }catch(Exception e){
            FvaSucesso=false;
            FvaMensagem+="Ocorreu  um erro ao tentar salvar dados. Erro: "+e;
            System.out.println("Ocorreu  um erro ao tentar salvar dados. Erro: "+e);
            e.printStackTrace();
        }
        // An open transaction here means the bid step did not commit; with FvaSucesso false it is
        // rolled back and the collected message, or a generic one, is shown. The form is refreshed
        // only when no transaction was left open.
        if (PPersistenciaUtil.getInstance().isTransacaoAtiva()){
            if (FvaSucesso)
                PPersistenciaUtil.getInstance().commitTransaction();
            else{
                PPersistenciaUtil.getInstance().rollbackTransaction();
                if (FvaMensagem.length()>0)
                    JOptionPane.showMessageDialog(this, FvaMensagem);
                else 
                    JOptionPane.showMessageDialog(this, "Ocoreu um erro no balizamento, toda o processamento foi cancelado");
            }
        }else{
            this.BuscaPregao(CodPregao.getText());
            this.BuscaLote(CodLote.getText());
        }
    }
    /**
     * This deletes every item/price/supplier link of the lot in the current transaction. A failed
     * delete is logged, the loop carries on, and false is returned so the caller rolls back.
     */
    private boolean ExcluirLIxPF(int codLicitacao, int codLote){
        boolean FvaSucesso=true;
        try {
            List<PLicitacaoItemXPrecoFornecedor> Lista = BasePesquisa.getListaLicitacaoPrecoItemLote(codLicitacao, codLote);
            for (int i=0;i<Lista.size();i++){
                if (!gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(),Lista.get(i))){
                    System.out.println(gd.getLogDAO());
                    FvaSucesso=false;
                }
            }
        }catch(Exception e){
            System.out.println("Ocorreu um erro ao tentar limpara tabela de preços. Erro: "+e);
            e.printStackTrace();
            FvaSucesso=false;
        }
        return FvaSucesso;
    }

    private void setLocationRelativeTo(Object object) {}
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JProgressBar BarraProgresso;
    /**
     * Hidden holder of the selected lot's code. The handlers read it, not NLote.
     */
    private javax.swing.JTextField CodLote;
    private javax.swing.JTextField CodPregao;
    /**
     * Declared as a JTextField, but initComponents assigns it a JFormattedTextField with the
     * date-and-time mask.
     */
    private javax.swing.JTextField DataApuracao;
    private javax.swing.JTable GridLotes;
    /**
     * Sortable grid, so its selected view rows are turned into classificacaoList indexes before
     * use.
     */
    private javax.swing.JTable GridPreco;
    private javax.swing.JMenuItem JMenuInabilitado;
    private javax.swing.JMenuItem JMenuInexequivel;
    private javax.swing.JMenuItem JMenuPopUpBaixo;
    private javax.swing.JMenuItem JMenuPopUpCima;
    private javax.swing.JMenuItem JMenuRInabilitado;
    private javax.swing.JMenuItem JMenuRInexequivel;
    private javax.swing.JTextField Lote;
    private javax.swing.JPopupMenu MenuPopUp;
    /**
     * The lot sequence number the user types; NLoteFocusLost turns it into the code held in
     * CodLote.
     */
    private javax.swing.JTextField NLote;
    private javax.swing.JTextField NPregao;
    private javax.swing.JTextField Objeto;
    private javax.swing.JLabel TituloFormulario;
    private javax.swing.JButton btClassificar;
    private javax.swing.JButton btExcluirClassificacao;
    private javax.swing.JButton btImprimir;
    private javax.swing.JButton btImprimir2;
    private javax.swing.JButton btImprimirCF;
    private javax.swing.JButton btLancarProposta;
    private javax.swing.JButton btLances;
    private javax.swing.JButton btReadequacao;
    private javax.swing.JButton btSair;
    private javax.swing.JButton btSalvarLote;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox cbAberto;
    private javax.swing.JCheckBox cbCancelado;
    private javax.swing.JCheckBox cbDeserto;
    private javax.swing.JCheckBox cbFrustado;
    private javax.swing.JCheckBox cbNegociado;
    /**
     * Classification rows of the selected lot, shown in GridPreco. The handlers replace its
     * contents with clear/addAll rather than the list object, so the table binding keeps following
     * it.
     */
    private java.util.List<PLoteClassificacao> classificacaoList;
    /**
     * Used only to seed classificacaoList when the form is built.
     */
    private javax.persistence.Query classificacaoQuery;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    /**
     * Lots of the loaded tender, shown in GridLotes and refilled by BuscaPregao.
     */
    private java.util.List<PLicitacaoLote> licitacaoLoteList;
    /**
     * Used only to seed licitacaoLoteList when the form is built.
     */
    private javax.persistence.Query licitacaoLoteQuery;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
