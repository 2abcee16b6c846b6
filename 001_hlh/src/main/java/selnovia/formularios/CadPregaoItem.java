/*
 * Runs the pregão session by item for one licitação. It shows the licitação named by
 * ParametroSistema.GAPLicitacao and lists its lots in GridProdutos. For the chosen lot, GridPreco
 * shows the suppliers' classification rows that ProcessarClassificacao computes from the offered
 * prices. BuscaPregao fills licitacaoItemList and BuscaLote fills classificacaoList; both lists
 * are observable and bound to the grids, so handlers refresh the screen by clearing and refilling
 * them rather than replacing them. Changes go through the shared GenericDAO and the single
 * PPersistenciaUtil entity manager, mostly between explicit begin, commit and rollback calls, and
 * most handlers end by reloading the lot or rerunning the classification. The CodPregao text and
 * the hidden CodLote text are the state every lot action reads, so BuscaLote must have loaded a
 * lot before Classificar, Lances, proposals, status saves or the pop-up menu act on it.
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
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.text.MaskFormatter;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * The whole session state lives in instance fields of the single live frame, so getInstance keeps
 * handing back the open one until Finalizar discards it on close.
 */
public class CadPregaoItem extends JInternalFrame {

    /**
     * Returns 1 after getInstance has built the frame and 0 again once Finalizar has run, so
     * callers can check for an open frame without creating one.
     */
    public static int isInicializado() {
        return initControle;
    }
    
    /**
     * Written by getInstance and by Finalizar; reading it through isInicializado is a plain static
     * read without the synchronization getInstance uses.
     */
    private static int initControle=0; // 0= não inicializado; 1=inicializado.
    /**
     * Cleared by Finalizar so that the next getInstance call builds a fresh frame with freshly
     * loaded lists instead of returning a disposed one.
     */
    private static CadPregaoItem instance; // USADA APENAS EM FORMULARIOS QUE GERARAM SOMENTE UMA CLASSE INSTANCE

    /**
     * Synchronized so two callers cannot both see null and build two frames; every later call
     * returns the same frame, with whatever lot and lists it was left showing, until the frame is
     * closed.
     */
    public static synchronized CadPregaoItem getInstance() {
        if (instance == null) {
            instance = new CadPregaoItem();
            initControle=1;
        }
        return instance;
    }

    /**
     * Private so frames are made only through getInstance. initComponents must run first because
     * it creates every widget and both bound lists; the steps after it read its sizes and fields.
     */
    private CadPregaoItem() {
        initComponents();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the frame horizontally and pins it to the top edge, using the 976 by 639 size
        // set at the end of initComponents; on a 1366-pixel-wide screen the x position is (1366 −
        // 976) / 2 = 195.
        setBounds((screenSize.width - this.getWidth()) / 2, 0, this.getWidth(), this.getHeight());
        // Passes the current forward traversal keys to ControleTeclado, then installs the set
        // returned by getControleEnter as this frame's forward traversal keys, so focus moves
        // between fields with those keys instead of the default ones.
        ControleTeclado.setConfigTeclado(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ControleTeclado.getControleEnter()); 
        
        // The bar sits on the same row as the lot buttons and is shown only while
        // btClassificarActionPerformed runs a classification.
        BarraProgresso.setVisible(false);
        
        // Loads the licitação chosen in the system parameters. BuscaPregao also refills the lot
        // grid, so licitacaoItemList holds this licitação's lots before the frame is first shown.
        BuscaPregao(""+ParametroSistema.GAPLicitacao.getCodigo());
        
        // Seeds the lookup list with the rows of a query filtered on codigo 0. LoteKeyReleased
        // later replaces its contents with lots matching the typed description, always through
        // clear and addAll, so the Componentes wiring below keeps the same list object.
        ListaLotes = ObservableCollections.observableList(new LinkedList<PLicitacaoLote>(
                PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PFornecedor e where e.codigo=0").getResultList()));
        // Ties ListaLotes to the CodLote and Lote fields inside jPanel11, passing Lote's width and
        // 200. The three columns read the codigo, lote and classificado properties of each lot and
        // are 920 pixels wide in total.
        Componentes comp2 = new Componentes(ListaLotes, false, CodLote, Lote, getRootPane(), jPanel11, Lote.getWidth(), 200);
        comp2.addCol(0, "codigo", "Código", 70, Integer.class.getName());
        comp2.addCol(1, "lote", "Descrição do material/serviço", 780, String.class.getName());
        comp2.addCol(2, "classificado", "Balizado", 70, Boolean.class.getName());
        comp2.bind();
        // CodLote keeps the lot's internal code that every lot handler reads. NLote, placed at
        // exactly the same bounds, shows the lot's sequence number to the user instead.
        CodLote.setVisible(false);
    }

    /**
     * Single DAO used by every handler. Calls that receive PPersistenciaUtil's entity manager take
     * part in the transaction begun on it, while the overloads without it serve reads and the
     * status save in btSalvarLoteActionPerformed.
     */
    private GenericDAO gd = new GenericDAO();
    /**
     * Backing list for the description search; it must stay the same object once it has been
     * handed to Componentes in the constructor.
     */
    private List<PLicitacaoLote> ListaLotes = null;
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new BindingGroup();

        // At design time there is no entity manager, so the queries are skipped and the lists
        // start empty. At run time each list starts from a query filtered on codigo 0 and is then
        // refilled by BuscaLote and BuscaPregao.
        classificacaoQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLoteClassificacao e where e.codigo=0");
        // Wrapping the list as observable is what lets the JTableBinding redraw GridPreco when
        // handlers clear and refill classificacaoList.
        classificacaoList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(classificacaoQuery.getResultList()));
        // Despite its name, this query and the list built from it hold PLicitacaoLote rows, one
        // per lot of the licitação.
        licitacaoItemQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLicitacaoLote e where e.codigo=0 ");
        licitacaoItemList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList(licitacaoItemQuery.getResultList()));
        buttonGroup1 = new javax.swing.ButtonGroup();
        MenuPopUp = new javax.swing.JPopupMenu();
        JMenuPopUpCima = new javax.swing.JMenuItem();
        JMenuPopUpBaixo = new javax.swing.JMenuItem();
        JMenuInexequivel = new javax.swing.JMenuItem();
        JMenuRInexequivel = new javax.swing.JMenuItem();
        JMenuInabilitado = new javax.swing.JMenuItem();
        JMenuRInabilitado = new javax.swing.JMenuItem();
        jScrollPane5 = new javax.swing.JScrollPane();
        GridProdutos = new javax.swing.JTable();
        TituloFormulario = new javax.swing.JLabel();
        jPanel12 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        NPregao = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        Objeto = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        CodPregao = new javax.swing.JTextField();
        // DataApuracao first gets a plain field and is then replaced by a field masked for a date
        // followed by hours, minutes and seconds. If building the MaskFormatter throws, the catch
        // below leaves the plain field in place.
        DataApuracao = new javax.swing.JTextField();
        try{
            // COMMIT keeps the typed text on focus loss even when it does not parse into a value.
            // ProcessarClassificacao reads getText and checks it with Data.isDateTime, so validity
            // is decided there.
            DataApuracao = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/#### ##:##:##"));
            ((JFormattedTextField) DataApuracao).setFocusLostBehavior(JFormattedTextField.COMMIT);
        }catch(Exception erro){}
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
        BarraProgresso = new javax.swing.JProgressBar();
        cbFrustado = new javax.swing.JCheckBox();
        cbCancelado = new javax.swing.JCheckBox();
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

        // The six items form GridPreco's right-click menu. GridPrecoMouseClicked enables or
        // disables each one for the selected row every time the menu opens.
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
        setTitle("Processo de Licitação - Pregão menor preço por item");
        setFrameIcon(null);
        setName(""); // NOI18N
        // Only the closing event is handled; it goes through Finalizar so the singleton is
        // released. The other frame events are ignored.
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
        // With a null layout every child needs explicit bounds, which is why each add below is
        // followed by setBounds.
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

        GridProdutos.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // The lot grid is READ_WRITE, but every column is marked non-editable, so its rows change
        // only when licitacaoItemList is cleared and refilled.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, licitacaoItemList, GridProdutos);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${codigo}"));
        columnBinding.setColumnName("Código");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${numSeq}"));
        columnBinding.setColumnName("Nº Lote");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${lote}"));
        columnBinding.setColumnName("Descrição do Material/Serviço");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${classificado}"));
        columnBinding.setColumnName("Balizado");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        GridProdutos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridProdutosMouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(GridProdutos);
        // Column 0 holds the lot code but is squeezed to zero width. GridProdutosMouseClicked
        // takes the code from licitacaoItemList at the selected row index instead, which matches
        // as long as the grid rows keep the list's order.
        GridProdutos.getColumnModel().getColumn(0).setMinWidth(0);
        GridProdutos.getColumnModel().getColumn(0).setPreferredWidth(0);
        GridProdutos.getColumnModel().getColumn(0).setMaxWidth(0);
        GridProdutos.getColumnModel().getColumn(1).setPreferredWidth(70);
        GridProdutos.getColumnModel().getColumn(2).setPreferredWidth(800);
        GridProdutos.getColumnModel().getColumn(3).setPreferredWidth(60);

        getContentPane().add(jScrollPane5);
        // The lot grid sits below jPanel11, whose bounds end at y = 98 + 248 = 346.
        jScrollPane5.setBounds(4, 350, 958, 212);

        TituloFormulario.setBackground(new java.awt.Color(0, 204, 204));
        TituloFormulario.setFont(new java.awt.Font("Arial", 1, 24));
        TituloFormulario.setForeground(new java.awt.Color(255, 255, 255));
        TituloFormulario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        TituloFormulario.setText("Sessão de Pregão por Item");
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
        // Added after the try above, so whichever field DataApuracao refers to at this point,
        // masked or plain, is the one placed on screen.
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

        GridPreco.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // GridPreco shows classificacaoList in list order, and the menu handlers rely on that:
        // they use the selected row index directly as an index into classificacaoList.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classificacaoList, GridPreco);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.codigo}"));
        columnBinding.setColumnName("Código");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.fornecedor}"));
        columnBinding.setColumnName("Fornecedor");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // The ME/EPP column shows the supplier's tipo property as a check box.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fornecedor.tipo}"));
        columnBinding.setColumnName("ME/EPP");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorUnitario}"));
        columnBinding.setColumnName("Valor Unitário");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // Total Apurado shows valorAprovada. ProcessarClassificacao first sets it to the proposal
        // total, and the balizamento 1 path may lower it when a proposal exceeds what remains of
        // the lot quantity.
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
        // Status shows statusDetalhe, the label that ProcessarClassificacao and the menu handlers
        // store, such as INEXEQUIVEL or INABILITADO.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${statusDetalhe}"));
        columnBinding.setColumnName("Status");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Left clicks here do nothing; GridPrecoMouseClicked reacts to the right button alone.
        GridPreco.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridPrecoMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(GridPreco);
        GridPreco.getColumnModel().getColumn(0).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(1).setPreferredWidth(400);
        GridPreco.getColumnModel().getColumn(2).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(3).setPreferredWidth(85);
        GridPreco.getColumnModel().getColumn(4).setPreferredWidth(85);
        GridPreco.getColumnModel().getColumn(5).setPreferredWidth(70);
        GridPreco.getColumnModel().getColumn(6).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(7).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(8).setPreferredWidth(110);

        jPanel11.add(jScrollPane3);
        jScrollPane3.setBounds(6, 44, 948, 164);

        // The five lot buttons share the row at y = 212 with BarraProgresso.
        // btClassificarActionPerformed hides the buttons and shows the bar while a classification
        // runs.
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

        BarraProgresso.setBackground(new java.awt.Color(255, 255, 255));
        BarraProgresso.setForeground(new java.awt.Color(0, 204, 255));
        BarraProgresso.setStringPainted(true);
        jPanel11.add(BarraProgresso);
        BarraProgresso.setBounds(4, 214, 950, 30);

        // The ButtonGroup makes the five status boxes one choice, which
        // btSalvarLoteActionPerformed turns into lot status 1 to 5.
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

        buttonGroup1.add(cbDeserto);
        cbDeserto.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbDeserto.setText("Deserto");
        jPanel11.add(cbDeserto);
        cbDeserto.setBounds(868, 6, 70, 16);

        buttonGroup1.add(cbNegociado);
        cbNegociado.setFont(new java.awt.Font("Tahoma", 0, 12));
        cbNegociado.setText("Negociado");
        // The user cannot pick Negociado; BuscaLote selects it only when the loaded lot already
        // has status 5.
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

        // NLote sits exactly over CodLote at (6, 20, 56, 20). The user types the lot's sequence
        // number, and NLoteFocusLost translates it into the code kept in CodLote.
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
        // The html prefix lets the caption wrap onto two lines inside the 108-pixel button.
        btImprimir.setText("<html><center>Imprimir resultado final");
        btImprimir.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimir.setName("I"); // NOI18N
        btImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimir);
        btImprimir.setBounds(644, 2, 108, 34);

        btImprimir2.setBackground(new java.awt.Color(237, 238, 238));
        btImprimir2.setFont(new java.awt.Font("Dialog", 0, 12));
        btImprimir2.setText("<html><center>Imprimir Itens não negociados");
        btImprimir2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimir2.setName("I"); // NOI18N
        btImprimir2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimir2ActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimir2);
        btImprimir2.setBounds(510, 2, 134, 34);

        btImprimirCF.setBackground(new java.awt.Color(237, 238, 238));
        btImprimirCF.setFont(new java.awt.Font("Dialog", 0, 12));
        btImprimirCF.setText("<html><center>Imprimir classificação final");
        btImprimirCF.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btImprimirCF.setName("I"); // NOI18N
        btImprimirCF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirCFActionPerformed(evt);
            }
        });
        jPanel1.add(btImprimirCF);
        btImprimirCF.setBounds(752, 2, 112, 34);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 566, 966, 38);

        // Activates the two table bindings added to the group above; both bound lists must exist
        // by this point.
        bindingGroup.bind();

        // This size of 976 by 639 is what the constructor reads to center the frame.
        setBounds(0, 0, 976, 639);
    }

    
    // </editor-fold>//GEN-END:initComponents

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // Closing through the window control takes the same path as the Sair button.
        Finalizar();
    }//GEN-LAST:event_formInternalFrameClosing

    private void NovoFocusLost(FocusEvent evt) {//GEN-FIRST:event_NovoFocusLost
    }//GEN-LAST:event_NovoFocusLost

    private void NovoFocusGained(FocusEvent evt) {//GEN-FIRST:event_NovoFocusGained
    }//GEN-LAST:event_NovoFocusGained

    private void btSairKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btSairKeyPressed
        // Pressing Enter while Sair has focus closes the frame just as a click does.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER) Finalizar();
    }//GEN-LAST:event_btSairKeyPressed

    private void btSairActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btSairActionPerformed
        Finalizar();
    }//GEN-LAST:event_btSairActionPerformed

    private void CodLoteFocusLost(FocusEvent evt) {//GEN-FIRST:event_CodLoteFocusLost
        // Reloads the lot and its classification grid from the code typed in CodLote.
        BuscaLote(CodLote.getText());
    }//GEN-LAST:event_CodLoteFocusLost

    private void GridPrecoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_GridPrecoMouseClicked
        // The menu opens for a button-3 click with the meta modifier reported, and only while a
        // row is selected. The enable flags below are set after show, before the user can pick an
        // item.
        if(GridPreco.getSelectedRow()>=0 && evt.getButton()==MouseEvent.BUTTON3 && evt.isMetaDown()) {
            MenuPopUp.show(evt.getComponent(), evt.getX(), evt.getY());

            // Example: with four rows and row 0 selected, Para cima is disabled and Para Baixo
            // enabled; with row 3 selected the reverse holds.
            if(GridPreco.getSelectedRow()>0) {
                JMenuPopUpCima.setEnabled(true);
            }else JMenuPopUpCima.setEnabled(false);

            if(GridPreco.getSelectedRow()<(GridPreco.getRowCount()-1)) {
                JMenuPopUpBaixo.setEnabled(true);
            }else JMenuPopUpBaixo.setEnabled(false);

            if(GridPreco.getSelectedRow()>=0) {
                
                // Marking an offer as inexequível is offered for the first row alone and only
                // while its statusProcesso is 0. A row already at 15, the code
                // ProcessarClassificacao pairs with the INEXEQUIVEL label, gets the removal item
                // instead.
                if(GridPreco.getSelectedRow()==0 && classificacaoList.get(GridPreco.getSelectedRow()).getStatusProcesso()==0) {
                    JMenuInexequivel.setEnabled(true);
                    JMenuRInexequivel.setEnabled(false);
                }else if(classificacaoList.get(GridPreco.getSelectedRow()).getStatusProcesso()==15) {
                    JMenuInexequivel.setEnabled(false);
                    JMenuRInexequivel.setEnabled(true);
                }else {
                    JMenuInexequivel.setEnabled(false);
                    JMenuRInexequivel.setEnabled(false);
                }
                
                // Inabilitação is offered for any classified row with statusProcesso 0. Rows at 20
                // or 25, the codes stored with INABILITADO, get the removal item instead. Example:
                // a classified row at status 0 enables Licitante Inabilitado and disables its
                // removal.
                if(classificacaoList.get(GridPreco.getSelectedRow()).getStatusProcesso()==0 && classificacaoList.get(GridPreco.getSelectedRow()).getClassificado()) {
                    JMenuInabilitado.setEnabled(true);
                    JMenuRInabilitado.setEnabled(false);
                }else if(classificacaoList.get(GridPreco.getSelectedRow()).getStatusProcesso()==20 || classificacaoList.get(GridPreco.getSelectedRow()).getStatusProcesso()==25) {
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

    private void LoteKeyReleased(KeyEvent evt) {//GEN-FIRST:event_LoteKeyReleased
        try {
            // Searches lots whose lower-cased description starts with the trimmed, lower-cased
            // text; typing " Cad" queries "cad%". The query has no licitação filter, so matching
            // lots of every licitação come back, ordered by description.
            List<PLicitacaoLote> merged= gd.getPureList(PLicitacaoLote.class,"select e from PLicitacaoLote e where lower (e.lote) like ?1 order by e.lote", (Lote.getText().trim().toLowerCase())+"%");                        
            // Clear and addAll keep ListaLotes as the same object that Componentes holds.
            ListaLotes.clear();
            ListaLotes.addAll(merged);
           
        }catch(Exception e) {
            // Errors are only printed; if the query throws, the list keeps what it held before.
            System.out.println("Ocorreu um erro ao tentar pesquisar fornecedores da licitação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_LoteKeyReleased

    private void CodLoteFocusGained(FocusEvent evt) {//GEN-FIRST:event_CodLoteFocusGained
        CodLote.selectAll();
    }//GEN-LAST:event_CodLoteFocusGained

    private void LoteFocusGained(FocusEvent evt) {//GEN-FIRST:event_LoteFocusGained
        Lote.selectAll();
    }//GEN-LAST:event_LoteFocusGained

    /**
     * Prints the final result map: the classified and approved rows of lots at status 5, per
     * product and supplier.
     */
    private void btImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed
        try {
            String SQL="";
            String FvaRelatorio= "MAPA DE PREÇO";
            String FvaTitulo="MAPA DE PREÇO DE FORNECEDORES";
            Map parametro= new HashMap();
            // The report path assigned here is the value visRel receives.
            FvaRelatorio= "hlh/prelatorio/MapaApuracaodePrecos2.jasper";        
            
            // The SQL has a single ? placeholder. The licitação code sent along with it to visRel
            // comes from ParametroSistema.GAPLicitacao, not from CodPregao, so the report follows
            // the parameter's licitação even when another code was typed. Prices are joined per
            // supplier and product through plicitacaoitemxprecofornecedor.
            SQL="select ploteclassificao.qtdeaprovada,ploteclassificao.valoraprovada, ploteclassificao.codlicitacaolote,ploteclassificao.nclassificacao,"+
                " plicitacao.nmodalidade,plicitacao.nprocesso, plicitacao.ano,plicitacao.dataapuracao,pfornecedor.fornecedor,pmodalidade.modalidade,ploteclassificao.valorunitario,"+
                " pprodutos.produto,pprodutos.unidade,plicitacaolote.numseq,plicitacaoitem.codproduto,plicitacaoprecoitem.codprecoitem "+
                " from plicitacao"+
                " inner join ploteclassificao on (plicitacao.codlicitacao=ploteclassificao.codlicitacao)"+
                " inner join pfornecedor on(ploteclassificao.codfornecedor=pfornecedor.codfornecedor)"+
                " inner join plicitacaoitem on (plicitacaoitem.codlicitacao=plicitacao.codlicitacao)"+
                " inner join pprodutos on (pprodutos.codproduto=plicitacaoitem.codproduto)"+
                " inner join plicitacaoprecoitem on (plicitacaoprecoitem.codlicitacao=plicitacao.codlicitacao)"+
                " and (plicitacaoprecoitem.codfornecedor=pfornecedor.codfornecedor)"+
                " and (plicitacaoprecoitem.codproduto=pprodutos.codproduto)"+
                " inner join plicitacaoitemxprecofornecedor on (ploteclassificao.codlicitacaolote=plicitacaoitemxprecofornecedor.codlicitacaolote)"+
                " and ( plicitacaoitemxprecofornecedor.codlicitacaoprecoitem=plicitacaoprecoitem.codprecoitem)"+
                " inner join pmodalidade on (plicitacao.codmodalidade=pmodalidade.codmodalidade)"+
                " inner join plicitacaolote on (ploteclassificao.codlicitacaolote=plicitacaolote.codlote)"+
                " where pLoteClassificao.classificado=1"+
                " and pLoteClassificao.aprovado=1"+
                " and plicitacaolote.Status=5"+
                " and plicitacao.codlicitacao=?"+
                " group by pprodutos.codproduto,pfornecedor.codfornecedor, ploteclassificao.qtdeaprovada, ploteclassificao.valoraprovada,plicitacao.nmodalidade, plicitacao.nprocesso,plicitacao.ano,plicitacao.dataapuracao,pfornecedor.fornecedor,ploteclassificao.valorunitario, pmodalidade.modalidade,pprodutos.produto,pprodutos.unidade,plicitacaolote.numseq,plicitacaoitem.codproduto, ploteclassificao.nclassificacao,ploteclassificao.codlicitacaolote,plicitacaoprecoitem.codprecoitem " +
                " order by pfornecedor.codfornecedor,pprodutos.produto";
            
            
            parametro.put("PSubTitulo", FvaTitulo);
            // visRel receives the report path, a fixed heading, the PSubTitulo parameter, the SQL
            // text and the licitação code.
            new VisualizaRelatorio().visRel(FvaRelatorio, "PROCESSO LICITATORIO", parametro, SQL, ParametroSistema.GAPLicitacao.getCodigo());        
        }catch(Exception e) {
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btImprimirActionPerformed

    private void jScrollPane3FocusGained(FocusEvent evt) {//GEN-FIRST:event_jScrollPane3FocusGained
    }//GEN-LAST:event_jScrollPane3FocusGained

    private void jScrollPane3KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jScrollPane3KeyPressed
    }//GEN-LAST:event_jScrollPane3KeyPressed

    private void NPregaoFocusGained(FocusEvent evt) {//GEN-FIRST:event_NPregaoFocusGained
    }//GEN-LAST:event_NPregaoFocusGained

    private void NPregaoFocusLost(FocusEvent evt) {//GEN-FIRST:event_NPregaoFocusLost
    }//GEN-LAST:event_NPregaoFocusLost

    private void ObjetoFocusGained(FocusEvent evt) {//GEN-FIRST:event_ObjetoFocusGained
    }//GEN-LAST:event_ObjetoFocusGained

    private void ObjetoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_ObjetoKeyReleased
    }//GEN-LAST:event_ObjetoKeyReleased

    private void CodPregaoFocusGained(FocusEvent evt) {//GEN-FIRST:event_CodPregaoFocusGained
    }//GEN-LAST:event_CodPregaoFocusGained

    private void CodPregaoFocusLost(FocusEvent evt) {//GEN-FIRST:event_CodPregaoFocusLost
        // Leaving the code field loads that licitação and its lots; an unknown code clears the
        // header fields.
        BuscaPregao(CodPregao.getText());
    }//GEN-LAST:event_CodPregaoFocusLost

    private void btLancesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btLancesActionPerformed
        try {
            
            // Looks up the lot by the licitação code and the hidden lot code, both parsed by
            // ValidarValor.getInt.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            
            if(plote!=null) {
                // Opens the bidding window for this lot. BuscaLote enables this button only for
                // lots that are already classified.
                PregaoLance_Lote clComp= PregaoLance_Lote.getInstance(plote, getRootPane(), getDesktopPane(), new JOptionPane());
                clComp.setVisible(true);
                clComp = null;
            }else {
                JOptionPane.showMessageDialog(this,"Lote inválido. Verifique os dados e tente novamente.");
            }
            // The lot is reloaded as soon as setVisible returns, whether or not the lookup
            // succeeded, so the grid shows what the database holds at that moment.
            BuscaLote(CodLote.getText());
            
        }catch(Exception e) {
            System.out.println("Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this ,"Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
        }
    }//GEN-LAST:event_btLancesActionPerformed

    private void btExcluirClassificacaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btExcluirClassificacaoActionPerformed
        // FvaSucesso becomes true only after every step has passed, and it alone decides below
        // between commit and rollback.
        boolean FvaSucesso=false;
        String FvaMensagem="";
        try {
            
            // Any answer but Yes (No or closing the dialog) cancels. Otherwise all bids of the lot
            // and then the classification rows are removed in one transaction, so a failure in the
            // second step rolls the bids back too.
            if(JOptionPane.showConfirmDialog(null,"Deseja excluir a planilha de classificação para o lote selecionado?", "CONFIRMAÇÃO",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) return;
            
            PPersistenciaUtil.getInstance().beginTransaction();
            
            // The bids are fetched and deleted first, by licitação and lot code, before the
            // classification rows they refer to through loteClass.
            List<PLanceLote> lista = gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class,"select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2" , ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            for(PLanceLote la: lista) {
                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), la);
            }
            
                // executeQuery returns false on failure. That leaves FvaSucesso false and sets the
                // message below, so the block after the try rolls back.
                if(gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),"delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()))) {

                    PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                    if(plote!=null) {
                        // Clearing the flag is what makes BuscaLote enable Classificar again and
                        // disable Excluir and Lances for this lot.
                        plote.setClassificado(false);
                        plote= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                        if(plote!=null) {
                            FvaSucesso=true;
                        }else {
                            FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                        }
                    }else {
                        FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                    }
                    
                }else {
                    FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                }
        }catch(Exception e) {
            // Appended with += so any text left by an earlier failed step stays in front of the
            // exception text.
            FvaMensagem+="Ocorreu um erro ao tentar excluir classificação de lote. Erro: "+e;
            System.out.println(""+FvaMensagem);
            e.printStackTrace();
        }

        // Runs after the try, so an exception still ends the transaction. A cancelled confirmation
        // returns before beginTransaction and never gets here.
        if(FvaSucesso) {
            PPersistenciaUtil.getInstance().commitTransaction();
        }else {
            PPersistenciaUtil.getInstance().rollbackTransaction();
            JOptionPane.showMessageDialog(this,FvaMensagem);
        }
        // Both reloads run on success and on failure, so the grids show what the database holds
        // afterwards.
        BuscaPregao(CodPregao.getText());
        BuscaLote(CodLote.getText());
    }//GEN-LAST:event_btExcluirClassificacaoActionPerformed

    private void GridProdutosMouseClicked(MouseEvent evt) {//GEN-FIRST:event_GridProdutosMouseClicked
        // The size check ignores clicks on an empty grid; the selected row index is used directly
        // on licitacaoItemList.
        if(licitacaoItemList.size()>0 && GridProdutos.getSelectedRow()>=0) {
            BuscaLote(""+licitacaoItemList.get(GridProdutos.getSelectedRow()).getCodigo());
        }
    }//GEN-LAST:event_GridProdutosMouseClicked

    private void jScrollPane5FocusGained(FocusEvent evt) {//GEN-FIRST:event_jScrollPane5FocusGained
    }//GEN-LAST:event_jScrollPane5FocusGained

    private void jScrollPane5KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jScrollPane5KeyPressed
    }//GEN-LAST:event_jScrollPane5KeyPressed

    /**
     * Also called directly, with their own event, by btSalvarLoteActionPerformed and by the menu
     * handlers after they delete a lot's classification.
     */
    private void btClassificarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btClassificarActionPerformed
        
        // Hiding the lot buttons and disabling Sair keeps the user from starting another lot
        // action or closing the frame while the classification runs; done restores them.
        BarraProgresso.setVisible(true);
        btClassificar.setVisible(false);
        btExcluirClassificacao.setVisible(false);
        btLancarProposta.setVisible(false);
        btLances.setVisible(false);
        btSalvarLote.setVisible(false);
        btSair.setEnabled(false);
        
        // doInBackground returns null; the worker matters only for the wait and for done.
        SwingWorker worker=new SwingWorker() {

            protected Object doInBackground() throws Exception {
                // The classification touches the progress bar, dialogs and the grids' lists, so it
                // runs on the event thread; the worker only waits for it.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        ProcessarClassificacao();
                    }
                });
                return null;
            }

            // done runs on the event thread once doInBackground has finished, normally or by an
            // exception, so the buttons and Sair come back either way.
            protected void done() {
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

    private void btLancarPropostaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btLancarPropostaActionPerformed
        
        try {
            // Same lookup as the other lot actions: the licitação code plus the hidden lot code.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            if(plote!=null) {
                // Opens the proposal editor for the lot through its getInstance factory, passing
                // this frame's root and desktop panes.
                CadEdicaoProposta_Lote clComp= CadEdicaoProposta_Lote.getInstance(plote, getRootPane(), getDesktopPane(), new JOptionPane());
                clComp.setVisible(true);
                clComp.setVisible(false);
                clComp = null;
            }else {
                JOptionPane.showMessageDialog(this,"Lote inválido. Verifique os dados e tente novamente.");
            }
        }catch(Exception e) {
            System.out.println("Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this ,"Ocorreu um erro ao tentar exibir tela de importação de solicitação. Erro: "+e);
        }        
    }//GEN-LAST:event_btLancarPropostaActionPerformed

    private void btSalvarLoteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btSalvarLoteActionPerformed
       
        try {
            // Only Yes saves. No or closing the dialog leaves without saving.
            if(JOptionPane.showConfirmDialog(null,"Deseja realmente salvar as alterações no lote selecionado?", "CONFIRMAÇÃO",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) return;
             
            // Re-reads the lot so the new status is written onto the stored entity.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            
            if(plote!=null) {
                // The choice maps to status 1 Aberto, 2 Frustrado, 3 Cancelado, 4 Deserto or 5
                // Negociado. With no box selected the status stays as it was.
                if(cbAberto.isSelected()) {
                    plote.setStatus(1);
                }else if(cbFrustado.isSelected()) {
                    plote.setStatus(2);
                }else if(cbCancelado.isSelected()) {
                    plote.setStatus(3);
                }else if(cbDeserto.isSelected()) {
                    plote.setStatus(4);
                }else if(cbNegociado.isSelected()) {
                    plote.setStatus(5);
                }
                
                // Saved with the overload that takes no entity manager, outside the transactions
                // that the other handlers open.
                plote= gd.saveOrUpdatePojo(plote);
                
                if(plote==null) {
                    // On failure the DAO's log text is shown as the message.
                    JOptionPane.showMessageDialog(this,gd.getLogDAO());
                }else {
                    // A lot saved as Frustrado, Cancelado or Deserto (status 2 to 4) that has no
                    // classification yet gets one at once. Example: Deserto on an unclassified lot
                    // gives status 4 and starts btClassificarActionPerformed, while Aberto or
                    // Negociado only reload the lot. The direct call runs whether or not the
                    // Classificar button is enabled.
                    if(plote.getStatus()>1 && plote.getStatus()<=4 && plote.isClassificado()==false) {
                        btClassificarActionPerformed(evt);
                    }else {
                        BuscaLote(CodLote.getText());
                    }
                }
                
            }else {
                JOptionPane.showMessageDialog(this,"Lote inválido, verifique os dados e tente novamente.");
            }
            
        }catch(Exception e) {
            System.out.println("Ocorreu um erro ao tentar salvar alterações em lotes. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar salvar alterações em lotes. Erro: "+e);
        }
    }//GEN-LAST:event_btSalvarLoteActionPerformed

    private void btImprimir2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btImprimir2ActionPerformed
        try {
            String SQL="";
            String FvaRelatorio= "MAPA DE PREÇO";
            String FvaTitulo="RELAÇÃO DE ITENS NÃO NEGOCIADOS";
            Map parametro= new HashMap();
            FvaRelatorio= "hlh/prelatorio/ItemPregaoDeserto.jasper";
            
            // Uses the same joins as the final result map, with schema-qualified tables, but keeps
            // lots whose status is not 5. Quantity comes from the distribution rows in
            // plicitacaoitemxprecofornecedor and the price from plicitacaoprecoitem, ordered by
            // lot sequence, supplier and product.
            SQL="select "+
                    "sa.PLICITACAOITEMXPRECOFORNECEDOR.qtdeproposta as qtdeaprovada,"+
                    "sa.PLicitacaoPrecoItem.valorunitario as valoraprovada,"+
                    "sa.plicitacaolote.status, "+
                    " sa.ploteclassificao.codlicitacaolote,"+
                    "sa.ploteclassificao.nclassificacao, "+
                    " sa.plicitacao.nmodalidade," +
                    "sa.plicitacao.nprocesso, "+
                    "sa.plicitacao.ano," +
                    "sa.plicitacao.dataapuracao,"+
                    "sa.pfornecedor.fornecedor,"+
                    "sa.pmodalidade.modalidade," +
                    "sa.PLicitacaoPrecoItem.valorunitario," +
                    " sa.pprodutos.produto," +
                    "sa.pprodutos.unidade," +
                    "sa.plicitacaolote.numseq," +
                    "sa.plicitacaoitem.codproduto," +
                    "sa.plicitacaoprecoitem.codprecoitem "+
                    " from sa.plicitacao inner join sa.ploteclassificao on (sa.plicitacao.codlicitacao=sa.ploteclassificao.codlicitacao)  "+
                    "inner join sa.pfornecedor on(sa.ploteclassificao.codfornecedor=sa.pfornecedor.codfornecedor)" +
                    " inner join sa.plicitacaoitem on (sa.plicitacaoitem.codlicitacao=sa.plicitacao.codlicitacao) "+
                    " inner join sa.pprodutos on (sa.pprodutos.codproduto=sa.plicitacaoitem.codproduto)" +
                    " inner join sa.plicitacaoprecoitem on (sa.plicitacaoprecoitem.codlicitacao=sa.plicitacao.codlicitacao " +
                    " and sa.plicitacaoprecoitem.codfornecedor=sa.pfornecedor.codfornecedor" +
                    " and sa.plicitacaoprecoitem.codproduto=sa.pprodutos.codproduto)"+
                    " inner join sa.plicitacaoitemxprecofornecedor on" +
                    " (sa.ploteclassificao.codlicitacaolote=sa.plicitacaoitemxprecofornecedor.codlicitacaolote) "+
                    "and ( sa.plicitacaoitemxprecofornecedor.codlicitacaoprecoitem=sa.plicitacaoprecoitem.codprecoitem) "+
                    "inner join sa.pmodalidade on (sa.plicitacao.codmodalidade=sa.pmodalidade.codmodalidade) "+
                    "inner join sa.plicitacaolote on (sa.ploteclassificao.codlicitacaolote=sa.plicitacaolote.codlote) "+
                    "where sa.ploteclassificao.classificado=1 " +
                    "and sa.ploteclassificao.aprovado=1 "+
                    "and sa.plicitacaolote.Status!=5 "+
                    "and sa.plicitacao.codlicitacao=? "+
                    "group by sa.pprodutos.codproduto,sa.pfornecedor.codfornecedor, "+
                    "sa.PLICITACAOITEMXPRECOFORNECEDOR.qtdeproposta, "+
                    " sa.PLicitacaoPrecoItem.valorunitario,sa.plicitacao.nmodalidade,"+
                    "sa.plicitacaolote.status, "+
                    "sa.plicitacao.nprocesso," +
                    "sa.plicitacao.ano,"+
                    "sa.plicitacao.dataapuracao,"+
                    "sa.pfornecedor.fornecedor," +
                    "sa.ploteclassificao.valorunitario, "+
                    "sa.pmodalidade.modalidade,"+
                    "sa.pprodutos.produto," +
                    "sa.pprodutos.unidade," +
                    "sa.plicitacaolote.numseq," +
                    "sa.plicitacaoitem.codproduto, "+
                    "sa.ploteclassificao.nclassificacao," +
                    "sa.ploteclassificao.codlicitacaolote,"+
                    "sa.plicitacaoprecoitem.codprecoitem "+
                    " order by sa.plicitacaolote.numseq, "+
                    " sa.pfornecedor.codfornecedor,"+
                    "sa.pprodutos.codproduto,"+
                    "sa.ploteclassificao.nclassificacao , "+
                    " sa.ploteclassificao.codlicitacaolote, "+
                    " sa.pfornecedor.fornecedor,"+
                    "sa.pprodutos.produto";
            parametro.put("PSubTitulo", FvaTitulo);
            // Uses the licitação code from ParametroSistema.GAPLicitacao, as the other reports do.
            new VisualizaRelatorio().visRel(FvaRelatorio, "RELAÇÃO DE ITENS NÃO NEGOCIADOS", parametro, SQL, ParametroSistema.GAPLicitacao.getCodigo());        
        }catch(Exception e) {
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btImprimir2ActionPerformed

    private void JMenuPopUpCimaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JMenuPopUpCimaActionPerformed
        try {
            if(GridPreco.getSelectedRow()>0) {
                
                // PL1 is the selected row and PL2 the row shown above it; both are taken from
                // classificacaoList by the grid index.
                PLoteClassificacao PL1= classificacaoList.get(GridPreco.getSelectedRow());
                PLoteClassificacao PL2= classificacaoList.get(GridPreco.getSelectedRow()-1);
                
                // The swap goes ahead only when both rows are classified and their
                // getValorAprovada values compare equal with ==.
                if ( (PL1.getValorAprovada()==PL2.getValorAprovada()) && PL1.getClassificado() && PL2.getClassificado()) {
                    
                    // Swaps the ranking number and the approval flag, so approval follows the
                    // position. Example: if PL2 is ranked 1 and approved and PL1 is ranked 2 and
                    // not, afterwards PL1 is 1 and approved and PL2 is 2 and not.
                    int nclass= PL1.getNClassificacao();
                    boolean nclassap= PL1.getAprovado();
                    
                    PL1.setNClassificacao(PL2.getNClassificacao());
                    PL1.setAprovado(PL2.getAprovado());
                    PL2.setNClassificacao(nclass);
                    PL2.setAprovado(nclassap);
                    
                    // The two rows are saved in one transaction, and commit happens only when both
                    // saves return an entity.
                    PPersistenciaUtil.getInstance().beginTransaction();
                    
                    PL1= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL1);
                    if(PL1!=null) {
                        PL2= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL2);
                        if(PL2!=null) {
                            PPersistenciaUtil.getInstance().commitTransaction();
                        }
                    }
                    
                    // If either save returned null, commit was skipped and the transaction is
                    // still open, so it is rolled back here.
                    if(PPersistenciaUtil.getInstance().isTransacaoAtiva()) {
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                    }
                    // Reloads the lot so the grid shows the stored rows.
                    BuscaLote(CodLote.getText());
                }else {
                    JOptionPane.showMessageDialog(this,"Não foi possivel mover a classificação. Verifique os dados e tente novamente.");
                }
            }
        }catch(Exception e) {
            // Any exception, including one after begin, rolls back the shared transaction.
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuPopUpCimaActionPerformed

    private void JMenuPopUpBaixoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JMenuPopUpBaixoActionPerformed
       
        try {
            // The bounds check makes sure a row exists below the selection before index + 1 is
            // read.
            if(GridPreco.getSelectedRow()>=0 && GridPreco.getSelectedRow()<(GridPreco.getRowCount()-1)) {
                
                PLoteClassificacao PL1= classificacaoList.get(GridPreco.getSelectedRow());
                // PL2 is the row shown below the selected one; the rest mirrors
                // JMenuPopUpCimaActionPerformed.
                PLoteClassificacao PL2= classificacaoList.get(GridPreco.getSelectedRow()+1);
                
                if ( (PL1.getValorAprovada()==PL2.getValorAprovada()) && PL1.getClassificado() && PL2.getClassificado()) {
                    
                    int nclass= PL1.getNClassificacao();
                    boolean nclassap= PL1.getAprovado();
                    
                    PL1.setNClassificacao(PL2.getNClassificacao());
                    PL1.setAprovado(PL2.getAprovado());
                    PL2.setNClassificacao(nclass);
                    PL2.setAprovado(nclassap);
                    
                    PPersistenciaUtil.getInstance().beginTransaction();
                    
                    PL1= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL1);
                    if(PL1!=null) {
                        PL2= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL2);
                        if(PL2!=null) {
                            PPersistenciaUtil.getInstance().commitTransaction();
                        }
                    }
                    
                    if(PPersistenciaUtil.getInstance().isTransacaoAtiva()) {
                        PPersistenciaUtil.getInstance().rollbackTransaction();
                    }
                    BuscaLote(CodLote.getText());
                }else {
                    JOptionPane.showMessageDialog(this,"Não foi possivel mover a classificação. Verifique os dados e tente novamente.");
                }
            }
        }catch(Exception e) {
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }      
    }//GEN-LAST:event_JMenuPopUpBaixoActionPerformed

    private void JMenuInexequivelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JMenuInexequivelActionPerformed
        try {
            
            if(GridPreco.getSelectedRow()>=0) {
               
                // Which path runs depends on whether the lot has bids of type 1. With them the
                // ranking is adjusted in place; without them the lot is reclassified from scratch.
                PLoteClassificacao PL1= classificacaoList.get(GridPreco.getSelectedRow());
                
                // The automatic bids written by ProcessarClassificacao carry tipoValor 0, so this
                // MAX counts only rows with tipoValor 1. A result above zero takes the path that
                // keeps the existing bids.
                if(gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e  where e.loteClass.lote.codigo=?1  and e.tipoValor=?2", PL1.getLote().getCodigo(), 1 )>0) {
                    // Fetches the items of this licitação that belong to the row's lot; each
                    // item's product picks out one price row of the selected supplier.
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    
                    
                     if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             // When no price row exists for a product, it is skipped rather than
                             // counted as a failure.
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 // ProcessarClassificacao turns codStatusItem 1 into
                                 // statusProcesso 15 with the INEXEQUIVEL label whenever the lot
                                 // is classified again.
                                 plpi.setCodStatusItem(1);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 // A failed save does not stop the loop; the flag is checked once
                                 // the loop ends.
                                 if(plpi==null) FvaSucesso=false;
                             }
                         }
                         if(FvaSucesso) {
                             // After bids, the flagged supplier keeps its place in the list while
                             // the others from the second row onward are renumbered 1, 2, ... The
                             // next one, at index 1, becomes active and approved. This assumes the
                             // flagged supplier is at index 0, as the menu rule guarantees.
                             for(int i=1;i<classificacaoList.size();i++) {
                                PLoteClassificacao plc= classificacaoList.get(i);
                                if(i==1) {
                                    plc.setSituacaoProcesso(true);
                                    plc.setAprovado(true);
                                }
                                plc.setNClassificacao(i);
                                plc= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plc);
                                 if(plc==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                             if(FvaSucesso) {
                                 // PL1 takes the last number, equal to the list size, leaves the
                                 // ranking and gets status 15. Example: with four rows the others
                                 // become 1, 2 and 3 and PL1 becomes 4.
                                 PL1.setAprovado(false);
                                 PL1.setClassificado(false);
                                 PL1.setNClassificacao(classificacaoList.size());
                                 PL1.setStatusDetalhe("INEXEQUIVEL");
                                 PL1.setStatusProcesso(15);
                                 
                                 PL1= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),PL1);
                                 if(PL1!=null) {
                                     PPersistenciaUtil.getInstance().commitTransaction();
                                     // After commit the list is reloaded from the database so the
                                     // grid shows the new ranking.
                                     classificacaoList.clear();
                                     classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                                 }else {
                                     PPersistenciaUtil.getInstance().rollbackTransaction();
                                     JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                                 }
                             }else {
                                 PPersistenciaUtil.getInstance().rollbackTransaction();
                                 JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                             }
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                    
                }else {
                    
                     // With no type-1 bids, the offer is flagged on its price rows, then the lot's
                     // bids and classification are deleted and the classification rerun; the rerun
                     // reads the flag and gives this supplier statusProcesso 15.
                     List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    
                     if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 // Same flag value as in the other branch, so the rerun
                                 // classification picks it up.
                                 plpi.setCodStatusItem(1);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 if(plpi==null) FvaSucesso=false;
                             }
                         }
                         if(FvaSucesso) {
                             FvaSucesso=false;
                             
                             String FvaMensagem="";
                            // Bids are removed before the classification rows they point to.
                            List<PLanceLote> lista = gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class,"select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2" , ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                            for(PLanceLote la: lista) {
                                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), la);
                            }
                            
                            // This commit makes the price flags and removed bids permanent before
                            // the classification rows are deleted in a new transaction; a failure
                            // after this point rolls back only the second part.
                            PPersistenciaUtil.getInstance().commitTransaction();
                            PPersistenciaUtil.getInstance().beginTransaction();
                            
                                // Deletes every classification row of the lot so that
                                // ProcessarClassificacao starts the lot from nothing.
                                if(gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),"delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()))) {

                                    PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                                    if(plote!=null) {
                                        // Clearing classificado matches
                                        // btExcluirClassificacaoActionPerformed and lets the lot
                                        // be classified again.
                                        plote.setClassificado(false);
                                        plote= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                        if(plote!=null) {
                                            FvaSucesso=true;
                                        }else {
                                            FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                        }
                                    }else {
                                        FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                                    }
                                    
                                }else {
                                    FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                                }
                            if(FvaSucesso) {
                                PPersistenciaUtil.getInstance().commitTransaction();
                                // Reruns the classification for the lot in CodLote. The selected
                                // row was deleted above, and the rerun rebuilds all rows from the
                                // price data.
                                btClassificarActionPerformed(evt);
                            }else {
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this, FvaMensagem);
                            }
                             
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                    
                }

            }
            
        }catch(Exception e) {
            // An exception anywhere in the handler rolls back whatever transaction is open.
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuInexequivelActionPerformed

    private void JMenuRInexequivelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JMenuRInexequivelActionPerformed
        try {
            // With no selection there is nothing to act on.
            if(GridPreco.getSelectedRow()<0) return;
                
                PLoteClassificacao PL1= classificacaoList.get(GridPreco.getSelectedRow());
                // Without type-1 bids, the removal works like the marking: the flags go back to 0,
                // bids and classification are deleted, and the lot is reclassified.
                if(gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e  where e.loteClass.lote.codigo=?1  and e.tipoValor=?2", PL1.getLote().getCodigo(), 1 )<=0) {
                
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());

                     if(listaItem.size()>0) {

                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();

                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 // codStatusItem 0 carries no flag, so the rerun classification
                                 // treats this offer like any other.
                                 plpi.setCodStatusItem(0);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 if(plpi==null) FvaSucesso=false;
                             }
                         }
                         if(FvaSucesso) {
                             FvaSucesso=false;
                             
                             String FvaMensagem="";
                            List<PLanceLote> lista = gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class,"select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2" , ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                            for(PLanceLote la: lista) {
                                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), la);
                            }
                            
                            // As in the marking handler, this commit fixes the cleared flags and
                            // removed bids before a new transaction deletes the classification.
                            PPersistenciaUtil.getInstance().commitTransaction();
                            PPersistenciaUtil.getInstance().beginTransaction();
                            
                                if(gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),"delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()))) {

                                    PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                                    if(plote!=null) {
                                        plote.setClassificado(false);
                                        plote= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                        if(plote!=null) {
                                            FvaSucesso=true;
                                        }else {
                                            FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                        }
                                    }else {
                                        FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                                    }
                                    
                                }else {
                                    FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                                }
                            if(FvaSucesso) {
                                PPersistenciaUtil.getInstance().commitTransaction();
                                btClassificarActionPerformed(evt);
                            }else {
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this, FvaMensagem);
                            }
                             
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                     
                }else if(PL1.getValorUnitario().doubleValue()>classificacaoList.get(0).getValorUnitario().doubleValue()) {
                    JOptionPane.showMessageDialog(this, "Não será possível remover o valor inexequível, pois o valor do licitante selecionado é maior que o valor do licitante do primeiro colocado.");
                }else {
                    // This path updates the rows in place and keeps the existing bids.
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                     if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 plpi.setCodStatusItem(0);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 // Unlike the flag loops in the no-bid path, this one stops at the
                                 // first failed save.
                                 if(plpi==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                         }
                         if(FvaSucesso) {
                             // Visits every row, the restored one included, and saves each in the
                             // same transaction before the single commit.
                             for(int i=0;i<classificacaoList.size();i++) {
                                 PLoteClassificacao plc= classificacaoList.get(i);
                                 // The restored supplier is put back at rank 1 and approved. The
                                 // others are numbered from their list index plus 2, for example
                                 // index 0 becomes 2, and lose the approval. Numbers may skip
                                 // because the restored row's own index is not used.
                                 if(plc.getCodigo()==PL1.getCodigo()) {
                                     plc.setNClassificacao(1);
                                     plc.setClassificado(true);
                                     plc.setAprovado(true);
                                     plc.setSituacaoProcesso(true);
                                     // The empty detail and status 0 clear the INEXEQUIVEL marking
                                     // on the row itself, matching the cleared price flags.
                                     plc.setStatusDetalhe("");
                                     plc.setStatusProcesso(0);
                                 }else {
                                     plc.setNClassificacao(i+2);
                                     plc.setAprovado(false);
                                     plc.setSituacaoProcesso(false);
                                 }
                                 plc= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plc);
                                 if(plc==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                             if(FvaSucesso) {
                                 PPersistenciaUtil.getInstance().commitTransaction();
                                 classificacaoList.clear();
                                 classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                             }else {
                                 PPersistenciaUtil.getInstance().rollbackTransaction();
                                 JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                             }
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                }
            
        }catch(Exception e) {
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar mover classificação. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuRInexequivelActionPerformed

    private void JMenuRInabilitadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JMenuRInabilitadoActionPerformed
        try {
            if(GridPreco.getSelectedRow()<0) return;
                
                // Follows the same split as the other menu handlers: without type-1 bids the lot
                // is reclassified, and with them the rows are adjusted in place.
                PLoteClassificacao PL1= classificacaoList.get(GridPreco.getSelectedRow());
                if(gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e  where e.loteClass.lote.codigo=?1  and e.tipoValor=?2", PL1.getLote().getCodigo(), 1 )<=0) { //se não houve lances
                
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    
                     if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 // Resetting to 0 removes the 5 or 10 that ProcessarClassificacao
                                 // turns into statusProcesso 20 or 25, so the rerun ranks this
                                 // supplier normally.
                                 plpi.setCodStatusItem(0);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 if(plpi==null) FvaSucesso=false;
                             }
                         }
                         if(FvaSucesso) {
                             FvaSucesso=false;
                             
                             String FvaMensagem="";
                            List<PLanceLote> lista = gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class,"select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2" , ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                            for(PLanceLote la: lista) {
                                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), la);
                            }
                            
                            // As in the other handlers, the flags and removed bids are committed
                            // before a new transaction deletes the classification.
                            PPersistenciaUtil.getInstance().commitTransaction();
                            PPersistenciaUtil.getInstance().beginTransaction();
                            
                                if(gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),"delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()))) {

                                    PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                                    if(plote!=null) {
                                        plote.setClassificado(false);
                                        plote= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                        if(plote!=null) {
                                            FvaSucesso=true;
                                        }else {
                                            FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                        }
                                    }else {
                                        FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                                    }
                                    
                                }else {
                                    FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                                }
                            if(FvaSucesso) {
                                PPersistenciaUtil.getInstance().commitTransaction();
                                btClassificarActionPerformed(evt);
                            }else {
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this, FvaMensagem);
                            }
                             
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                     
                }else {
                    if(PL1.getStatusProcesso()!=20) { // se a inabilitação de licitante não é antes dos lances
                    // Status 20 is what the classification stores for codStatusItem 5, the flag
                    // JMenuInabilitadoActionPerformed writes when no type-1 bids exist. Such rows
                    // are refused below, so from the menu it is rows at 25 that reach this
                    // restore.
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                     if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 plpi.setCodStatusItem(0);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 if(plpi==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                         }
                         if(FvaSucesso) {
                             
                             // NC starts at 1, so the other rows get 2, 3 and so on in list order
                             // while the restored row keeps its number for now. The second pass
                             // below overwrites these numbers.
                             int NC=1;
                             
                             for(int i=0;i<classificacaoList.size();i++) {
                                 PLoteClassificacao plc= classificacaoList.get(i);
                                 if(plc.getCodigo()==PL1.getCodigo()) {
                                     // Classified again with status 0 and no detail, so the row is
                                     // no longer marked INABILITADO.
                                     plc.setClassificado(true);
                                     plc.setStatusDetalhe("");
                                     plc.setStatusProcesso(0);
                                 }else {
                                     NC++;
                                     plc.setNClassificacao(NC);
                                 }
                                 plc= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plc);
                                 if(plc==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                             
                             // CLASSIFICANDO NOVAMENTE OS PREÇOS CLASSIFICADOS APÓS RETIRAR UM INABILITADO
                             classificacaoList.clear();
                             // Reloads the rows through getListaClassificacaoClassValorSC and
                             // numbers them 1 to n in the order that query returns, approving
                             // number 1 alone. Example: three rows come back and get 1 (approved),
                             // 2 and 3.
                             classificacaoList.addAll(BasePesquisa.getListaClassificacaoClassValorSC(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                             for(int i=0;i<classificacaoList.size();i++) {
                                 PLoteClassificacao plc= classificacaoList.get(i);
                                 plc.setNClassificacao(i+1);
                                 if(plc.getNClassificacao()==1) {
                                     plc.setAprovado(true);
                                 }else {
                                     plc.setAprovado(false);
                                 }
                                 plc= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plc);
                                 if(plc==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                             
                             if(FvaSucesso) {
                                 PPersistenciaUtil.getInstance().commitTransaction();
                                 classificacaoList.clear();
                                 // The grid list is refilled with getListaClassificacao, the same
                                 // query BuscaLote uses.
                                 classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                             }else {
                                 PPersistenciaUtil.getInstance().rollbackTransaction();
                                 JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                             }
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                    }else {
                        // Rows at 20 were inabilitated when the lot had no bids and was then
                        // reclassified; once bids exist, that cannot be undone here.
                        JOptionPane.showMessageDialog(this,"Não será possível remover a inabilitação do licitante, pois essa inabilitação de licitante antes dos lances verbais deste lote.");
                    }
                }
            
        }catch(Exception e) {
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar remover inabilitação do licitante. Erro: "+e);
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentarremover inabilitação do licitante. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuRInabilitadoActionPerformed

    /**
     * With type-1 bids the rows are renumbered in place and the price rows get flag 10. Without
     * them the flag is 5 and the lot is reclassified, so ProcessarClassificacao stores status 20
     * for this supplier instead of 25.
     */
    private void JMenuInabilitadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_JMenuInabilitadoActionPerformed
        try {
            
            if(GridPreco.getSelectedRow()>=0) {
               
                PLoteClassificacao PL1= classificacaoList.get(GridPreco.getSelectedRow());
                
                if(gd.getResultadoInt("select MAX(e.codigo) from PLanceLote e  where e.loteClass.lote.codigo=?1  and e.tipoValor=?2", PL1.getLote().getCodigo(), 1 )>0) { //já houve lances anteriores
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                    if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 // ProcessarClassificacao turns codStatusItem 10 into
                                 // statusProcesso 25 if the lot is classified again later.
                                 plpi.setCodStatusItem(10);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 if(plpi==null) FvaSucesso=false;
                             }
                         }
                         if(FvaSucesso) {
                             // contador numbers the other rows 1, 2 and so on in list order,
                             // skipping the flagged one.
                             int contador=0;
                             for(int i=0;i<classificacaoList.size();i++) {
                                 PLoteClassificacao plc= classificacaoList.get(i);

                                 if(PL1.getCodigo()==plc.getCodigo()) {
                                     
                                     if(PL1.getNClassificacao()==1) { // SE FOR INABILITADO DO PRIMEIRO COLOCADO DA CLASSIFICAÇÃO, ASSUME O PROXIMO COMO ACEITO
                                         // These flags reach the database when the loop saves
                                         // index 1, which comes after this point when the flagged
                                         // row is at index 0.
                                         classificacaoList.get(1).setAprovado(true);
                                         classificacaoList.get(1).setSituacaoDetalhe("");
                                         classificacaoList.get(1).setSituacaoProcesso(true);
                                         plc.setSituacaoProcesso(true);
                                     }

                                     plc.setAprovado(false);
                                     plc.setClassificado(false);
                                     // The flagged row takes the last number. Example: with rows A
                                     // (1), B (2) and C (3) and A flagged, B becomes 1 and
                                     // approved, C becomes 2, and A becomes 3 with status 25 and
                                     // detail INABILITADO.
                                     plc.setNClassificacao(classificacaoList.size());
                                     plc.setStatusDetalhe("INABILITADO");
                                     plc.setStatusProcesso(25);
                                 }else {
                                     contador++;
                                     plc.setNClassificacao(contador);
                                 }
                                 plc= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plc);
                                 if(plc==null) {
                                     FvaSucesso=false;
                                     break;
                                 }
                             }
                             if(FvaSucesso) {
                                 PPersistenciaUtil.getInstance().commitTransaction();
                                 classificacaoList.clear();
                                 // After commit the grid list is reloaded from the database.
                                 classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(CodLote.getText())));
                             }else {
                                 PPersistenciaUtil.getInstance().rollbackTransaction();
                                 JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                             }
                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                     }else {
                         JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                     }
                }else {
                    
                    List<PLicitacaoItem> listaItem= gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", PL1.getLicitacao().getCodigo(), PL1.getLote().getCodigo());
                     if(listaItem.size()>0) {
                     
                         boolean FvaSucesso=true;
                         PPersistenciaUtil.getInstance().beginTransaction();
                         
                         for(int i=0;i<listaItem.size();i++) {
                             PLicitacaoPrecoItem plpi= gd.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.fornecedor.codigo=?2 and e.produto.codigo=?3", PL1.getLicitacao().getCodigo(), PL1.getFornecedor().getCodigo(), listaItem.get(i).getProduto().getCodigo());
                             if(plpi!=null) {
                                 // The rerun classification turns codStatusItem 5 into
                                 // statusProcesso 20, which JMenuRInabilitadoActionPerformed
                                 // refuses to lift once bids exist.
                                 plpi.setCodStatusItem(5);
                                 plpi= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), plpi);
                                 if(plpi==null) FvaSucesso=false;
                             }
                         }
                         if(FvaSucesso) {
                             FvaSucesso=false;
                             
                             String FvaMensagem="";
                            List<PLanceLote> lista = gd.getPureList(PPersistenciaUtil.getInstance().getEntityManager(),PLanceLote.class,"select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2" , ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                            for(PLanceLote la: lista) {
                                gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), la);
                            }
                            
                            // Flags and bid deletions are committed before the classification
                            // delete, as in the other handlers.
                            PPersistenciaUtil.getInstance().commitTransaction();
                            PPersistenciaUtil.getInstance().beginTransaction();
                            
                                if(gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),"delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()))) {

                                    PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
                                    if(plote!=null) {
                                        plote.setClassificado(false);
                                        plote= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                                        if(plote!=null) {
                                            FvaSucesso=true;
                                        }else {
                                            FvaMensagem="Ocorreu um erro ao tentar salvar dados do lote.";
                                        }
                                    }else {
                                        FvaMensagem="Ocorre um erro ao tentar pesquisar lote.";
                                    }
                                    
                                }else {
                                    FvaMensagem="Ocorreu um erro ao tentar excluir classificação do lote.";
                                }
                            if(FvaSucesso) {
                                PPersistenciaUtil.getInstance().commitTransaction();
                                // Reruns the classification with the new flag in place.
                                btClassificarActionPerformed(evt);
                            }else {
                                PPersistenciaUtil.getInstance().rollbackTransaction();
                                JOptionPane.showMessageDialog(this, FvaMensagem);
                            }

                         }else {
                             PPersistenciaUtil.getInstance().rollbackTransaction();
                             JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar desabilitar item.");
                         }
                    }else {
                        JOptionPane.showMessageDialog(this, "Nenhum item foi encontrado.");
                    }
                }            
            }
            
        }catch(Exception e) {
            PPersistenciaUtil.getInstance().rollbackTransaction();
            System.out.println("Ocorreu um erro ao tentar inabilitar o licitante. Erro: "+e);
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar inabilitar o licitante. Erro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_JMenuInabilitadoActionPerformed

    private void NLoteFocusGained(FocusEvent evt) {//GEN-FIRST:event_NLoteFocusGained
    }//GEN-LAST:event_NLoteFocusGained

    private void NLoteFocusLost(FocusEvent evt) {//GEN-FIRST:event_NLoteFocusLost
        // Finds the lot whose sequence number equals the typed value. If several match, the last
        // one in the list wins; if none matches, 0 is passed.
        int FvaCodigo=0;
        for(PLicitacaoLote l: licitacaoItemList) {
            if(l.getNumSeq()==ValidarValor.getInt(NLote.getText())) FvaCodigo=l.getCodigo();
        }
        // BuscaLote then loads that lot, or clears the lot fields if getLote finds nothing for the
        // code.
        BuscaLote(""+FvaCodigo);
    }//GEN-LAST:event_NLoteFocusLost

    /**
     * Prints the final classification: every classification row of every lot of the licitação with
     * supplier, prices, number, status and classified flag, ordered by lot sequence and ranking
     * number.
     */
    private void btImprimirCFActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btImprimirCFActionPerformed
        try {
            String SQL="";
            String FvaRelatorio= "CLASSIFICAÇÃO FINAL";
            Map parametro= new HashMap();
            FvaRelatorio= "hlh/prelatorio/relClassificacaoResultadoFinal.jasper";        
            
            SQL="select PLL.CodLote, PLL.NumSeq, PLL.Lote, PLL.Status, PF.Fornecedor, PF.Tipo, PCL.ValorUnitario, "+
                " PCL.ValorAprovada, PCL.NClassificacao, PCL.statusDetalhe, PCL.classificado "+
                " from PLicitacaoLote PLL "+
                " inner join PLoteClassificao PCL on (PLL.CodLote=PCL.CodLicitacaoLote) "+
                " inner join PFornecedor PF on (PCL.CodFornecedor=PF.CodFornecedor) "+
                " where PLL.CodLicitacao=? "+
                " order by PLL.NumSeq,PLL.CodLote,PCL.NClassificacao";        
            
            
            // PProcesso joins the process number and the modality number, each formatted with the
            // pattern "0000" by getFormatadoZE, as processo/modalidade-ano.
            parametro.put("PProcesso", ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNProcesso(),"0000")+"/"+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNModalidade(),"0000")+"-"+ParametroSistema.GAPLicitacao.getAno());
            // The parameters come from ParametroSistema.GAPLicitacao, not from the fields on
            // screen.
            parametro.put("PDataApuracao", Data.getDate(ParametroSistema.GAPLicitacao.getDataApuracao()));
            new VisualizaRelatorio().visRel(FvaRelatorio, "PROCESSO LICITATORIO", parametro, SQL, ParametroSistema.GAPLicitacao.getCodigo());        
        }catch(Exception e) {
            JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar gerar relatório.\nErro: "+e);
            e.printStackTrace();
        }
    }//GEN-LAST:event_btImprimirCFActionPerformed

    private void Finalizar() {
        // The singleton is cleared before dispose so that a later getInstance never returns this
        // disposed frame.
        instance=null;
        initControle=0;
        dispose();
    }
    
    private boolean FvaSecuryteControl=true;
    
    private void BuscaPregao(String codigo) {
        try {
            // Reads the licitação with the DAO overload that takes no entity manager.
            PLicitacao pli= gd.getPojo(PLicitacao.class, ValidarValor.getInt(codigo));
            if(pli!=null) {
                CodPregao.setText(""+pli.getCodigo()); 
                Objeto.setText(pli.getObjeto());       
                // Shown as processo/modalidade, for example 12/3.
                NPregao.setText(pli.getNProcesso()+"/"+pli.getNModalidade());   
                DataApuracao.setText(Data.getDateTimeSQL(pli.getDataApuracao()));
            }else {
                // An unknown code clears the header fields but leaves focus where it is.
                Limpar(false);
            }   
        }catch(Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar licitação. Erro: "+e);
            e.printStackTrace();
            Limpar(false);
        }
        // The lot grid is reloaded even after a miss, from whatever text CodPregao now holds, so
        // the grid always follows the header.
        licitacaoItemList.clear();
        licitacaoItemList.addAll(BasePesquisa.getListaLicitacaoLote(ValidarValor.getInt(CodPregao.getText())));
    }
    
    /**
     * foco moves focus back to CodPregao; the calls in this class pass false.
     */
    private void Limpar(boolean foco) {
        Objeto.setText("");       
        NPregao.setText("");   
        CodPregao.setText("");
        DataApuracao.setText("");
        if(foco) CodPregao.requestFocus();
    }
    
    
    private void BuscaLote(String codigo) {
        
        // Controls are reset before the lookup so that nothing from the previous lot survives a
        // miss: Classificar on, Excluir off, the four editable status boxes enabled and Aberto
        // selected.
        btClassificar.setEnabled(true);
        btExcluirClassificacao.setEnabled(false);
        cbAberto.setEnabled(true);
        cbFrustado.setEnabled(true);
        cbDeserto.setEnabled(true);
        cbCancelado.setEnabled(true);
        cbAberto.setSelected(true);
        
        try {
            
            // The licitação part comes from CodPregao and the lot part from the argument. Callers
            // pass a code taken from a grid, from CodLote, or translated from NLote.
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(codigo));
            
            if(plote!=null) {
                
                CodLote.setText(""+plote.getCodigo());
                NLote.setText(""+plote.getNumSeq());
                Lote.setText(plote.getLote());
                
                
                // A classified lot can have its classification deleted and bids opened but cannot
                // be classified again; an unclassified lot offers Classificar alone.
                if(plote.isClassificado()) {
                    btClassificar.setEnabled(false);
                    btExcluirClassificacao.setEnabled(true);
                    btLances.setEnabled(true);
                }else {
                    btClassificar.setEnabled(true);
                    btExcluirClassificacao.setEnabled(false);
                    btLances.setEnabled(false);
                }
                
                // Status 0 and status 1 both show as Aberto.
                if(plote.getStatus()==0 || plote.getStatus()==1) {
                    cbAberto.setSelected(true);
                }else if(plote.getStatus()==2) {
                    cbFrustado.setSelected(true);
                }else if(plote.getStatus()==3) {
                    cbCancelado.setSelected(true); 
                }else if(plote.getStatus()==4) {
                    cbDeserto.setSelected(true);
                }else if(plote.getStatus()==5) {
                    // For a negotiated lot Frustrado, Deserto and Cancelado are disabled, while
                    // Aberto stays enabled.
                    cbFrustado.setEnabled(false);
                    cbDeserto.setEnabled(false);
                    cbCancelado.setEnabled(false);
                    cbNegociado.setSelected(true); 
                }
                
               // Any status from 2 to 5 locks both Classificar and Excluir whatever the classified
               // flag says. Example: a classified lot at status 3 shows Cancelado with Classificar
               // and Excluir disabled and Lances enabled.
               if(plote.getStatus()>=2 && plote.getStatus()<=5) {
                   btClassificar.setEnabled(false);
                   btExcluirClassificacao.setEnabled(false);
               }
                
            }else {
                CodLote.setText("");
                Lote.setText("");               
                NLote.setText("");
            }
            
        }catch(Exception e) {
            System.out.println("Ocorreu um erro ao tentar pesquisar lote. Erro: "+e);
            e.printStackTrace();
            CodLote.setText("");
            Lote.setText("");            
            NLote.setText("");
        }
        // The classification grid is always refilled from the argument code, even when the lookup
        // above failed.
        classificacaoList.clear();
        classificacaoList.addAll(BasePesquisa.getListaClassificacao(ValidarValor.getInt(CodPregao.getText()),ValidarValor.getInt(codigo)));
    }
    
    /**
     * Rebuilds the selected lot's classification in one transaction on the shared entity manager.
     * It spreads each supplier's offered quantity over the lot's items, writes one classification
     * row per supplier, ranks the rows, marks the licitação and the lot, and adds the opening
     * bids. It runs on the event thread through btClassificarActionPerformed.
     */
    private void ProcessarClassificacao() {
        // Begun before anything is read so that every write below, the deletes included, is undone
        // together on failure.
        PPersistenciaUtil.getInstance().beginTransaction();
        
        boolean FvaSucesso=false;
        String FvaMensagem="";
                    
        try {
            
            int FvaTotalMaximo=0;
            BarraProgresso.setMinimum(0);
            BarraProgresso.setValue(0);
            
            PLicitacao pli= gd.getPojo(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacao.class, ValidarValor.getInt(CodPregao.getText()));
            
            PLicitacaoLote plote= BasePesquisa.getLote(ValidarValor.getInt(CodPregao.getText()), ValidarValor.getInt(CodLote.getText()));
            
                 // The date text must pass Data.isDateTime. Otherwise nothing is written and the
                 // message set at the end of this branch is shown after the rollback.
                 if(pli!=null && plote!=null && Data.isDateTime(DataApuracao.getText())) {
                     
                    FvaSucesso=true;
                    
                    // Removes this lot's old quantity distribution rows before they are recreated
                    // below.
                    ExcluirLIxPF(pli.getCodigo(), plote.getCodigo()); // EXCLUIR LICITACAO X ITENS DESTE LOTE
                     
                    // The lot's old classification rows are deleted in the same transaction, so a
                    // rerun never leaves duplicates.
                    gd.executeQuery(PPersistenciaUtil.getInstance().getEntityManager(),"delete from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", pli.getCodigo(), plote.getCodigo());
                    
                    // The product of this lot item chooses the price rows read next, and the
                    // distribution walks the licitação's items of that same product.
                    PLicitacaoItem plii= BasePesquisa.getLicitacaoItem(pli.getCodigo(), plote.getCodigo());

                    // SOMANDO TOTAIS PARA APURAÇÃO
                    List<PLicitacaoPrecoItem> ListaPreco= BasePesquisa.getListaLicitacaoPrecoItem(pli.getCodigo(), plii.getProduto().getCodigo());
                    
                        // Each phase adds its size to FvaTotalMaximo. The bar's maximum is set to
                        // twice the running total until the last loop sets it to the total itself.
                        FvaTotalMaximo=ListaPreco.size();
                        BarraProgresso.setMaximum(FvaTotalMaximo+FvaTotalMaximo);
                        
                        Iterator iteratorPreco = ListaPreco.iterator();
                        while (iteratorPreco.hasNext()) {
                            BarraProgresso.setValue(BarraProgresso.getValue()+1);
                            PLicitacaoPrecoItem preco = (PLicitacaoPrecoItem) iteratorPreco.next();
                            
                            // FvaQtdeProposta is the remaining quantity of this supplier's offer,
                            // consumed item by item in list order.
                            BigDecimal FvaQtdeProposta= preco.getQtde();
                            // Read again for each offer, so every offer is spread over the same
                            // items in the same order.
                            List<PLicitacaoItem> ListaItem= BasePesquisa.getListaLicitacaoItemProduto(pli.getCodigo(), plii.getProduto().getCodigo());
                            Iterator iteratorItem = ListaItem.iterator();    
                            while (iteratorItem.hasNext()) {
                                PLicitacaoItem liit = (PLicitacaoItem) iteratorItem.next();
                                PLicitacaoItemXPrecoFornecedor liX = BasePesquisa.getLicitacaoItemXPrecoFornecedor(pli.getCodigo(), plote.getCodigo(), preco.getFornecedor().getCodigo(), liit.getCodigo());

                                // When no distribution row exists it is created; an existing one
                                // is updated in place.
                                if(liX==null) {
                                    liX= new PLicitacaoItemXPrecoFornecedor();
                                }

                                liX.setLicitacao(pli);
                                liX.setLicitacaoItem(liit);
                                liX.setPrecoItem(preco);
                                liX.setLote(liit.getLote());
                                
                                // Each item gets the smaller of its own quantity and what remains
                                // of the offer. Example: an offer of 150 over items of 100 and 80
                                // gives 100, then 50, and any later item gets 0.
                                if( FvaQtdeProposta.doubleValue()>=liit.getQtde().doubleValue() ) {
                                    liX.setQtdeProposta(liit.getQtde());
                                    FvaQtdeProposta= FvaQtdeProposta.subtract(liit.getQtde());
                                }else {
                                    if(FvaQtdeProposta.doubleValue()>0) {
                                        liX.setQtdeProposta(FvaQtdeProposta);
                                        FvaQtdeProposta=BigDecimal.ZERO;
                                    }else liX.setQtdeProposta(BigDecimal.ZERO);
                                }

                                liX= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),liX);
                                // A failed save is recorded but the loops keep going; FvaSucesso
                                // decides the rollback at the end.
                                if(liX==null) {
                                    System.out.println("Ocorreu um erro ao tentar salvar liX. Erro: "+gd.getLogDAO());
                                    FvaSucesso=false;
                                    FvaMensagem="Ocorreu um erro ao tentar salvar liX. Erro: "+gd.getLogDAO()+"\n";
                                }
                            }
                        }

                        // SOMANDO OS LOTES POR FORNECEDOR
                    List<PFornecedor> ListaFornecedor = BasePesquisa.getListaFornecedor();
                        // One classification row is written for every supplier returned by
                        // getListaFornecedor. Suppliers that offered nothing for the lot's items
                        // get a status code below instead of totals.
                        FvaTotalMaximo+=ListaFornecedor.size();
                        BarraProgresso.setMaximum(FvaTotalMaximo+FvaTotalMaximo);
                        Iterator iteratorFornecedor = ListaFornecedor.iterator();    
                        while (iteratorFornecedor.hasNext() ) {
                            BarraProgresso.setValue(BarraProgresso.getValue()+1);
                            PFornecedor fornecedor = (PFornecedor) iteratorFornecedor.next();
                            
                                // The lot loop walks a one-element list that holds the selected
                                // lot.
                                List<PLicitacaoLote> ListaLote= new LinkedList<PLicitacaoLote>();
                                ListaLote.add(plote);

                                Iterator iteratorLote = ListaLote.iterator();    
                                while (iteratorLote.hasNext()) {
                                    PLicitacaoLote lote = (PLicitacaoLote) iteratorLote.next();
                            
                                    // For each supplier, FvaStatus starts true and any problem
                                    // item turns it false for good. The label and statusProcesso
                                    // keep the value from the last item that set one.
                                    Boolean FvaStatus=true;
                                    int FvaStatusProcesso=0; 
                                    double FvaTotal=0.00;
                                    BigDecimal FvaQtde=BigDecimal.ZERO;
                                    Double FvaTotalProposta=0.00; 
                                    BigDecimal FvaQtdeProposta=BigDecimal.ZERO;
                                    BigDecimal FvaValorUnitario=BigDecimal.ZERO;
                                    String FvaLogStatus="";
                                    String FvaComplemento="";
                                    
                                    List<PLicitacaoItem> ListaItem = BasePesquisa.getListaLicitacaoItem(pli.getCodigo(), lote.getCodigo());
                                    
                                    if(ListaItem.size()>0) {
                                    Iterator iteratorItem = ListaItem.iterator();    
                                        while (iteratorItem.hasNext()) {
                                            PLicitacaoItem liit = (PLicitacaoItem) iteratorItem.next();
                                            PLicitacaoItemXPrecoFornecedor liX = BasePesquisa.getLicitacaoItemXPrecoFornecedor(pli.getCodigo(), lote.getCodigo(), fornecedor.getCodigo(), liit.getCodigo());

                                            if(liX!=null) {

                                                // Only items priced above zero add to the totals; an
                                                // item without a positive price gives the row
                                                // statusProcesso 5.
                                                if(liX.getPrecoItem().getValorUnitario().doubleValue()>0) {

                                                    // FvaTotal adds each item at its full quantity and
                                                    // FvaTotalProposta at the distributed quantity, each
                                                    // product rounded by getArredondamento. Example: a
                                                    // unit price of 2.50 with item quantity 100 and
                                                    // distributed quantity 60 adds 250.00 and 150.00.
                                                    FvaTotal=FvaTotal+(ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().doubleValue()*liX.getLicitacaoItem().getQtde().doubleValue()));
                                                    FvaQtde=FvaQtde.add(liX.getLicitacaoItem().getQtde());

                                                    FvaTotalProposta=FvaTotalProposta+(ValidarValor.getArredondamento(liX.getPrecoItem().getValorUnitario().doubleValue()*liX.getQtdeProposta().doubleValue()));
                                                    FvaQtdeProposta=FvaQtdeProposta.add(liX.getQtdeProposta());
                                                    
                                                    // The row's unit price ends up as that of the last
                                                    // priced item.
                                                    FvaValorUnitario=liX.getPrecoItem().getValorUnitario();
                                                    // Maps the price row's flag to the row status: 1
                                                    // gives 15 with INEXEQUIVEL, 5 gives 20 and 10 gives
                                                    // 25, both with INABILITADO. Any other value leaves
                                                    // the status alone.
                                                    if(liX.getPrecoItem().getCodStatusItem()==1) {
                                                        FvaStatus=false;
                                                        FvaLogStatus="INEXEQUIVEL";
                                                        FvaStatusProcesso=15;
                                                    }else if(liX.getPrecoItem().getCodStatusItem()==5) {
                                                        FvaStatus=false;
                                                        FvaLogStatus="INABILITADO";
                                                        FvaStatusProcesso=20;
                                                    }else if(liX.getPrecoItem().getCodStatusItem()==10) {
                                                        FvaStatus=false;
                                                        FvaLogStatus="INABILITADO";
                                                        FvaStatusProcesso=25;
                                                    }
                                                    FvaComplemento=liX.getPrecoItem().getComplemento();
                                                    
                                                }else {
                                                    FvaStatus=false;
                                                    FvaLogStatus="Produto sem valor";
                                                    FvaStatusProcesso=5;
                                                }
                                            }else {
                                                // No distribution row for this supplier and item
                                                // gives statusProcesso 1.
                                                FvaStatus=false;
                                                FvaLogStatus="Produto não relacionado";
                                                FvaStatusProcesso=1;
                                            }
                                        }
                                    }else {
                                        // A lot with no items gives statusProcesso 10 to every
                                        // supplier's row.
                                        FvaStatus=false;
                                        FvaLogStatus="Lote vazio";
                                        FvaStatusProcesso=10;
                                    }

                                    // The new row starts unranked and unapproved; the ranking
                                    // below sets its number, the classified and approved flags,
                                    // and the percentual.
                                    PLoteClassificacao loc = new PLoteClassificacao();
                                    loc.setAprovado(false);
                                    loc.setStatus(FvaStatus);
                                    loc.setLicitacao(pli);
                                    loc.setLote(lote);
                                    loc.setClassificado(false);
                                    loc.setFornecedor(fornecedor);
                                    // The three total fields all start at the full-quantity total,
                                    // while the proposal and approved values below use the
                                    // distributed quantity.
                                    loc.setValorTotalApurado(FvaTotal);
                                    loc.setValorTotalBalizado(FvaTotal);
                                    loc.setValorTotalBase(FvaTotal);
                                    loc.setQtdeItem(FvaQtde);
                                    loc.setNClassificacao(0);
                                    loc.setStatusDetalhe(FvaLogStatus);

                                    loc.setValorUnitario(BigDecimal.valueOf(ValidarValor.getArredondamento(FvaValorUnitario.doubleValue())));
                                    loc.setSituacaoDetalhe("");

                                    loc.setQtdeProposta(FvaQtdeProposta);
                                    // Approved quantity and value start equal to the proposal;
                                    // only the balizamento 1 path below can change them.
                                    loc.setQtdeAprovada(FvaQtdeProposta);
                                    loc.setValorProposta(FvaTotalProposta);
                                    loc.setValorAprovada(FvaTotalProposta);
                                    loc.setStatusProcesso(FvaStatusProcesso);
                                    loc.setComplemento(FvaComplemento);
                                    
                                    loc=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loc);
                                    if(loc==null) {
                                        System.out.println("Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO());
                                        FvaSucesso=false;
                                        FvaMensagem="Ocorreu um erro ao tentar salvar lote classificado. Erro: "+gd.getLogDAO()+"\n";
                                    }
    
                                }
                        }
                     
                        // Ranking state: FvaNClassificacao is the running number, FvaValorBase the
                        // total of a row numbered 1, and FvaUltimoValor the total of the last row
                        // numbered 3 or lower.
                        int FvaNClassificacao=0;
                        Double FvaValorBase=0.0;
                        Double FvaUltimoValor = 0.0;
                        
                        // classificando lotes.
                        List<PLicitacaoLote> ListaLote= new LinkedList<PLicitacaoLote>();
                            ListaLote.add(plote);
                            FvaTotalMaximo+=ListaLote.size();
                            
                            BarraProgresso.setMaximum(FvaTotalMaximo+FvaTotalMaximo);
                            Iterator iteratorLoteFinal = ListaLote.iterator();    
                            while (iteratorLoteFinal.hasNext()) {
                                BarraProgresso.setValue(BarraProgresso.getValue()+1);
                                PLicitacaoLote lote = (PLicitacaoLote) iteratorLoteFinal.next();

                                    FvaNClassificacao=0;
                                    FvaValorBase=0.00;
                                    FvaUltimoValor=0.00;
                                    
                                    // Any balizamento other than code 1 ranks row by row; code 1
                                    // uses the quantity cycles further down.
                                    if(pli.getBalizamento().getCodigo()!=1) {
                                    
                                        // Called with true here; the loop at the end reads the
                                        // same query with false and numbers those rows after the
                                        // ranked ones.
                                        List<PLoteClassificacao> ListaClassificada= BasePesquisa.getListaClassificacaoLote(pli.getCodigo(),lote.getCodigo(), true);
                                        Iterator iteratorClassificada = ListaClassificada.iterator();  
                                        while(iteratorClassificada.hasNext()) {

                                            PLoteClassificacao loteClass = (PLoteClassificacao) iteratorClassificada.next();

                                            FvaNClassificacao++;
                                            // The first row's total is the base for the 10 percent
                                            // rule and for the percentual.
                                            if(FvaNClassificacao==1) FvaValorBase=loteClass.getValorTotalApurado();

                                            loteClass.setNClassificacao(FvaNClassificacao);
                                            
                                            // The first three rows are always classified; later
                                            // rows are classified if within 10 percent of the base
                                            // or tied with third place. Example: with base 1000
                                            // and third place at 1050, a fourth row at 1080 is
                                            // classified (1080 ≤ 1100) and a fifth at 1150 is not.
                                            if(FvaNClassificacao<=3) {
                                                FvaUltimoValor=loteClass.getValorTotalApurado();
                                                loteClass.setClassificado(true);
                                                loteClass.setSituacaoProcesso(true);
                                            }else if(loteClass.getValorTotalApurado()<=FvaValorBase*1.10 || loteClass.getValorTotalApurado()==FvaUltimoValor.doubleValue()) {
                                                loteClass.setClassificado(true);
                                                loteClass.setSituacaoProcesso(true);
                                            }else {
                                                loteClass.setClassificado(false);
                                                loteClass.setSituacaoProcesso(false);
                                            }

                                            // Only the row numbered 1 is approved, with percentual
                                            // 0; the others get the gap to the base. Example: 1080
                                            // against 1000 gives 1080 × 100 / 1000 − 100 = 8.
                                            if(FvaNClassificacao==1) {
                                                loteClass.setAprovado(true);
                                                loteClass.setPercentual(0.00);
                                            }else {                   
                                                loteClass.setAprovado(false);
                                                loteClass.setPercentual((((loteClass.getValorTotalApurado()*100)/FvaValorBase)-100));
                                            }
                                            loteClass=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loteClass);
                                            if(loteClass==null) {
                                                System.out.println("Erro ao gravar llc: "+gd.getLogDAO());
                                                FvaSucesso=false;
                                                FvaMensagem="Erro ao gravar llc: "+gd.getLogDAO()+"\n";
                                            }
                                        }
                                        FvaTotalMaximo+=ListaClassificada.size();
                                        
                                    }else {
                                        
                                        // Balizamento 1 groups consecutive rows into cycles that
                                        // together cover the lot quantity. All rows in a cycle
                                        // share one number, so every row of the first cycle is
                                        // approved and the first three cycles are classified.
                                        BigDecimal FvaTotalQtdeLote=BigDecimal.ZERO;
                                        BigDecimal FvaTotalAdLote=BigDecimal.ZERO;
                                        boolean FvaInicioClico=false;
                                        
                                        List<PLoteClassificacao> ListaClassificada= BasePesquisa.getListaClassificacaoLote(pli.getCodigo(),lote.getCodigo(), true);
                                        
                                        Iterator iteratorClassificada = ListaClassificada.iterator();  
                                        while(iteratorClassificada.hasNext()) {

                                            PLoteClassificacao loteClass = (PLoteClassificacao) iteratorClassificada.next();
                                            
                                            // A cycle opens on its first row: the number goes up,
                                            // and the target is that row's QtdeItem, the item
                                            // quantity summed in the totals phase.
                                            if(FvaInicioClico==false) {
                                                FvaInicioClico=true;
                                                FvaNClassificacao++;
                                                FvaTotalQtdeLote=loteClass.getQtdeItem();
                                                FvaTotalAdLote=BigDecimal.ZERO;
                                            }
                                            
                                            // Runs for every row of the first cycle, so the base
                                            // ends up as the total of that cycle's last row.
                                            if(FvaNClassificacao==1) FvaValorBase=loteClass.getValorTotalApurado();

                                            loteClass.setNClassificacao(FvaNClassificacao);
                                            
                                            if(FvaNClassificacao<=3) {
                                                FvaUltimoValor=loteClass.getValorTotalApurado();
                                                loteClass.setClassificado(true);
                                                loteClass.setSituacaoProcesso(true);
                                            }else if(loteClass.getValorTotalApurado()<=FvaValorBase*1.10 || loteClass.getValorTotalApurado()==FvaUltimoValor.doubleValue()) {
                                                loteClass.setClassificado(true);
                                                loteClass.setSituacaoProcesso(true);
                                            }else {
                                                loteClass.setClassificado(false);
                                                loteClass.setSituacaoProcesso(false);
                                            }

                                            if(FvaNClassificacao==1) {
                                                loteClass.setAprovado(true);
                                                loteClass.setPercentual(0.00);
                                            }else {                   
                                                loteClass.setAprovado(false);
                                                loteClass.setPercentual((((loteClass.getValorTotalApurado()*100)/FvaValorBase)-100));
                                            }
                                            
                                            // Inside a cycle, a row whose proposal is below what
                                            // remains adds its quantity and keeps the cycle open.
                                            // Otherwise the last branch caps its approved quantity
                                            // at the remainder, prorates the approved value and
                                            // closes the cycle. Example: for a lot of 100, a row
                                            // offering 60 leaves 40; the next row offers 70, is
                                            // approved for 40 at its value × 40 / 70, and the
                                            // following row opens number 2.
                                            if(FvaInicioClico) {
                                                if(FvaTotalQtdeLote.subtract(FvaTotalAdLote)==loteClass.getQtdeProposta()) {
                                                    //termina o clico
                                                    FvaInicioClico=false;
                                                    FvaTotalQtdeLote=BigDecimal.ZERO;
                                                    FvaTotalAdLote=BigDecimal.ZERO;
                                                }else if(FvaTotalQtdeLote.doubleValue()-FvaTotalAdLote.doubleValue() > loteClass.getQtdeProposta().doubleValue())  {
                                                    //continua até fechar o valor
                                                    FvaTotalAdLote=FvaTotalAdLote.add(loteClass.getQtdeProposta());
                                                }else {
                                                    // se a quantia proposta é maior que o pedido do lote
                                                    loteClass.setQtdeAprovada(FvaTotalQtdeLote.subtract(FvaTotalAdLote));
                                                    loteClass.setValorAprovada((loteClass.getValorProposta()*loteClass.getQtdeAprovada().doubleValue()/loteClass.getQtdeProposta().doubleValue()));
                                                    //termina o clico
                                                    FvaInicioClico=false;
                                                    FvaTotalQtdeLote=BigDecimal.ZERO;
                                                    FvaTotalAdLote=BigDecimal.ZERO;
                                                }
                                            }
                                            
                                            loteClass=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loteClass);
                                            if(loteClass==null) {
                                                System.out.println("Erro ao gravar llc: "+gd.getLogDAO());
                                                FvaSucesso=false;
                                                FvaMensagem="Erro ao gravar llc: "+gd.getLogDAO()+"\n";
                                            }
                                        }
                                        FvaTotalMaximo+=ListaClassificada.size();
                                    }
                                    
                                    // The rows read with false come after the ranked ones; they
                                    // are numbered on from the last number used and set as not
                                    // classified.
                                    List<PLoteClassificacao> ListaClassificadaDES= BasePesquisa.getListaClassificacaoLote(pli.getCodigo(),lote.getCodigo(), false);
                                    
                                    // The bar's maximum is reset here to the sum of every phase
                                    // size counted so far.
                                    BarraProgresso.setMaximum(FvaTotalMaximo);
                                    Iterator iteratorClassificadaDES = ListaClassificadaDES.iterator();  
                                    
                                    while(iteratorClassificadaDES.hasNext()) {
                                        BarraProgresso.setValue(BarraProgresso.getValue()+1);
                                        PLoteClassificacao loteClass = (PLoteClassificacao) iteratorClassificadaDES.next();
                                        FvaNClassificacao++;   
                                        loteClass.setNClassificacao(FvaNClassificacao);
                                        loteClass.setClassificado(false);
                                        loteClass=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),loteClass);
                                        if(loteClass==null) {
                                            System.out.println("Erro ao gravar llc: "+gd.getLogDAO());
                                            FvaSucesso=false;
                                            FvaMensagem="Erro ao gravar llc: "+gd.getLogDAO()+"\n";
                                        }
                                    }

                            }

                    //Atualizar Licitação
                        pli.setLicitacaoBalizada(true);
                        // The apuração date typed on screen is written back to the licitação along
                        // with the balizada flag.
                        pli.setDataApuracao(Data.getDateTimeSQL(DataApuracao.getText()));
                        pli= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),pli);
                        if(pli!=null) {
                            // The lot is marked classified only after the licitação has saved.
                            plote.setClassificado(true);
                            plote= gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(),plote);
                            if(plote==null) {
                                FvaSucesso=false;
                                FvaMensagem+= gd.getLogDAO()+"\n";
                            }
                        }else {
                            FvaSucesso=false;
                            FvaMensagem+= gd.getLogDAO()+"\n";
                        }
                        
                        // The opening bids are written only if every earlier step succeeded.
                        if(FvaSucesso) {
                            // PROCESSO DE LANÇAMENTO AUTOMÁTICO DE LANCES
                            try { // LANÇANDO AUTOMATICAMENTE OS LANCES
                                List<PLoteClassificacao> lista = BasePesquisa.getListaClassificacaoClass(pli.getCodigo(), plote.getCodigo());
                                Iterator<PLoteClassificacao> it = lista.iterator();
                            
                                while(it.hasNext()) {
                                    
                                    PLoteClassificacao pclote = it.next();
                                    
                                    // One opening bid per row from getListaClassificacaoClass,
                                    // with tipoValor and tipoLance 0 and both the current and
                                    // previous value set to the row's unit price.
                                    PLanceLote pll= new PLanceLote();
                                    pll.setFornecedor(pclote.getFornecedor());
                                    pll.setLicitacao(plote.getLicitacao());
                                    pll.setLoteClass(pclote);
                                    pll.setTipoValor(0);
                                    pll.setValor(pclote.getValorUnitario());
                                    pll.setValorAnt(pclote.getValorUnitario());
                                    pll.setTipoLance(0);
                                    pll=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), pll);
                                    if(pll==null) {
                                        System.out.println("[ ERRO PLL ] "+gd.getLogDAO());
                                        FvaSucesso=false;
                                        FvaMensagem="[ ERRO PLL ] "+gd.getLogDAO()+"\n";
                                    }
                                    
                                }
                                // This commit also covers everything saved above. If it is
                                // reached, the later check finds no active transaction and reloads
                                // the screen. If a bid is not saved or this block throws, the
                                // transaction stays open and is rolled back at the end instead.
                                if(FvaSucesso) PPersistenciaUtil.getInstance().commitTransaction();
                            }catch(Exception eL) {
                                FvaSucesso=false;
                                FvaMensagem="Ocorreu um erro ao tentar realizar lançamento de lances de forma automatica. Erro: "+eL;
                                System.out.println(FvaMensagem);
                                eL.printStackTrace();
                            }
                        }
                 }else FvaMensagem= "Dados inválidos, verifique os campos e tente novamente.";
        }catch(Exception e) {
            FvaSucesso=false;
            FvaMensagem+="Ocorreu  um erro ao tentar salvar dados. Erro: "+e;
            System.out.println("Ocorreu  um erro ao tentar salvar dados. Erro: "+e);
            e.printStackTrace();
        }
        
        // After a successful inner commit no transaction is open, so the screen is reloaded;
        // otherwise the open transaction is ended here.
        if(PPersistenciaUtil.getInstance().isTransacaoAtiva()) {
            if(FvaSucesso) {
                PPersistenciaUtil.getInstance().commitTransaction();
            }else {
                // The deletes were issued on the same entity manager inside this transaction, so
                // rolling back also brings back the lot's previous classification and distribution
                // rows.
                PPersistenciaUtil.getInstance().rollbackTransaction();
                if(FvaMensagem.length()>0) {
                    // This runs on the event thread, like the progress bar updates above.
                    JOptionPane.showMessageDialog(this,FvaMensagem);
                }else JOptionPane.showMessageDialog(this,"Ocoreu um erro no balizamento, toda o processamento foi cancelado");
            }
        }else {
            // Reloads the header, the lot grid and the lot so that the new ranking appears.
            BuscaPregao(CodPregao.getText());
            BuscaLote(CodLote.getText());
        }
    }
    
    /**
     * Deletes the rows one by one on the shared entity manager, inside the caller's transaction. A
     * failed delete is only logged, and the classification goes on.
     */
    private void ExcluirLIxPF(int codLicitacao, int codLote) {
        try {
            List<PLicitacaoItemXPrecoFornecedor> Lista= BasePesquisa.getListaLicitacaoPrecoItemLote(codLicitacao, codLote);
            for(int i=0;i<Lista.size();i++) {
                if(!gd.deletePojo(PPersistenciaUtil.getInstance().getEntityManager(), Lista.get(i))) System.out.println(gd.getLogDAO());
            }
        }catch(Exception e) {
            System.out.println("Ocorreu um erro ao tentar limpara tabela de preços. Erro: "+e);
            e.printStackTrace();
        }
    }
    
    private javax.persistence.Query classificacaoQuery;
    /**
     * Bound to GridPreco in list order, so a grid row index is a list index. Handlers refill it
     * with clear and addAll so the binding keeps watching the same list.
     */
    private List<hlh.licitacao.plicitacao.PLoteClassificacao> classificacaoList;
    private javax.persistence.Query licitacaoItemQuery;
    /**
     * Bound to GridProdutos and refilled by BuscaPregao with the licitação's lots.
     */
    private List<hlh.licitacao.plicitacao.PLicitacaoLote> licitacaoItemList;
    /**
     * Driven by ProcessarClassificacao and visible only during a classification.
     */
    private javax.swing.JProgressBar BarraProgresso;
    /**
     * Hidden; holds the internal code of the lot on screen, which every lot action reads.
     */
    private javax.swing.JTextField CodLote;
    /**
     * Holds the licitação code read by every lot action and by the classification.
     */
    private javax.swing.JTextField CodPregao;
    /**
     * Declared as a plain text field but may hold the masked JFormattedTextField built in
     * initComponents.
     */
    private javax.swing.JTextField DataApuracao;
    private javax.swing.JTable GridPreco;
    private javax.swing.JTable GridProdutos;
    private javax.swing.JMenuItem JMenuInabilitado;
    private javax.swing.JMenuItem JMenuInexequivel;
    private javax.swing.JMenuItem JMenuPopUpBaixo;
    private javax.swing.JMenuItem JMenuPopUpCima;
    private javax.swing.JMenuItem JMenuRInabilitado;
    private javax.swing.JMenuItem JMenuRInexequivel;
    private javax.swing.JTextField Lote;
    private javax.swing.JPopupMenu MenuPopUp;
    /**
     * Shows the lot's sequence number at the same bounds as the hidden CodLote.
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
    private javax.swing.JButton btSair;
    private javax.swing.JButton btSalvarLote;
    /**
     * Groups the five status boxes so that at most one is selected.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox cbAberto;
    private javax.swing.JCheckBox cbCancelado;
    private javax.swing.JCheckBox cbDeserto;
    private javax.swing.JCheckBox cbFrustado;
    private javax.swing.JCheckBox cbNegociado;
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
     * Holds both grid bindings, which are bound together at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
