/*
 * Lets the user pick a supplier and edit that supplier's unit prices and brands for every item of
 * one bidding lot, then save all of them in a single transaction. The constructor fills the lot
 * header fields and sets up the supplier search popup. Leaving the supplier code field runs
 * BuscaFornecedor, which fills the supplier fields and then reloads precoList through
 * BuscaListaPreco. The grid is bound read-write to that list, so cell edits land directly in the
 * price entities, and btSalvar persists them. A static instance and initControle track the one
 * open form, and setVisible(true) pumps events or waits until the frame is hidden.
 */
package selnovia.formularios;

import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PFornecedor;
import hlh.licitacao.plicitacao.PLicitacaoLote;
import hlh.licitacao.plicitacao.PLicitacaoPrecoItem;
import hlh.licitacao.plicitacao.PPersistenciaUtil;

import garvavan.utilitarios.Componentes;
import garvavan.utilitarios.ValidarValor;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.observablecollections.ObservableCollections;

public class CadEdicaoProposta_Lote  extends javax.swing.JInternalFrame{
    /**
     * Option pane supplied by the caller. A change of its value or input value is the signal the
     * constructor's listener uses to close and hide this frame.
     */
    private javax.swing.JOptionPane pane;
    /**
     * The single open form. getInstance fills it and Finalizar clears it, so the next getInstance
     * call builds a fresh form for a new lot.
     */
    private static CadEdicaoProposta_Lote instance;
    /**
     * Open flag reported by isInicializado. It is set to 1 only when getInstance builds a new form
     * and reset to 0 in Finalizar.
     */
    private static int initControle;
    /**
     * DAO used for supplier lookups, the supplier name search and saving each price item.
     */
    private GenericDAO gd = new GenericDAO();  

    /**
     * Lot whose prices are edited. It is dereferenced in the constructor and in BuscaListaPreco,
     * so it must not be null.
     */
    private PLicitacaoLote plote=null;
    /**
     * Observable list shown by the supplier search popup. It is refilled in place with
     * clear/addAll because the Componentes binding keeps a reference to this exact list object.
     */
    private List<PFornecedor> ListaFornecedores=null;
  

    /**
     * Retorna:
     *  0=não inicializado;
     *  1=inicializado com sucesso;
     */
    public static int isInicializado() {
        return initControle;
    }
    
    /**
     * If a form already exists, all arguments are ignored and the existing form is returned. For
     * example, a second call with another lot still shows the first lot until Finalizar runs. The
     * method is synchronized so two threads cannot both see null and build two forms.
     */
    public static synchronized CadEdicaoProposta_Lote getInstance(PLicitacaoLote plote, JRootPane rootPane, Component desktop, javax.swing.JOptionPane optionPane) {
        if (instance == null)
        {
            instance = new CadEdicaoProposta_Lote(plote,rootPane,desktop,optionPane);
             initControle=1;
        }
        return instance;
    }

    /**
     * initComponents must run before anything else here because it creates every field that the
     * later lines configure and fill.
     */
    private CadEdicaoProposta_Lote(PLicitacaoLote plote,JRootPane rootPane, Component desktop,javax.swing.JOptionPane optionPane) {
       super();
       pane=optionPane;
       initComponents();
       
       // Configurar o JInternalFrame
       final javax.swing.JPanel glass = new javax.swing.JPanel();
       glass.setOpaque(false);

       Dimension  scr    = Toolkit.getDefaultToolkit().getScreenSize();
       // First sizes the frame to 930x590 and centres it horizontally on the screen: a screen 1366
       // wide gives x=(1366-930)/2=218. The bounds are set again below, relative to the desktop.
       setBounds((scr.width - 930)/2,0,930, 590);
       setPreferredSize(getSize());

       // Controle do TabIndex utilizando a tecla Enter
       garvavan.utilitarios.ControleTeclado.setConfigTeclado(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
       // The existing forward traversal keys are handed to ControleTeclado before being replaced
       // with its getControleEnter() set.
       setFocusTraversalKeys(
                        KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                        garvavan.utilitarios.ControleTeclado.getControleEnter());

       // The empty adapter matters: a component with mouse listeners receives mouse events instead
       // of letting them pass through. The glass pane therefore swallows clicks aimed at the
       // window underneath while this form is open.
       javax.swing.event.MouseInputAdapter adaptador = new  javax.swing.event.MouseInputAdapter() {};
       glass.addMouseListener(adaptador);
       glass.addMouseMotionListener(adaptador);

       getContentPane().add(pane, java.awt.BorderLayout.CENTER);

       java.beans.PropertyChangeListener pcl =
         new java.beans.PropertyChangeListener() {
             public void propertyChange(java.beans.PropertyChangeEvent pce) {
                 // Reacts only while the frame is visible. Finalizar's pane.setValue(0) lands
                 // here: the frame is closed, then hidden, which ends the modal loop through
                 // setVisible, and the glass is hidden so the window underneath takes mouse input
                 // again.
                 if (isVisible() && (pce.getPropertyName().equals(javax.swing.JOptionPane.VALUE_PROPERTY) ||
                      pce.getPropertyName().equals(javax.swing.JOptionPane.INPUT_VALUE_PROPERTY))) {
                     try {
                         setClosed(true);
                     } catch ( java.beans.PropertyVetoException ex) {System.out.println("Erro de ignored: "+ex);}
                     setVisible(false);
                     glass.setVisible(false);
                 }
             }
         };
       pane.addPropertyChangeListener(pcl);
       // Client property that lets the look and feel decorate this internal frame as an option
       // dialog.
       putClientProperty("JInternalFrame.frameType",
                     "optionDialog");
       

        Dimension frameSize   = getSize();
        Dimension desktopSize = desktop.getSize();
        // Centres the frame on the desktop component. For example, a desktop of 1200x800 and a
        // frame of 930x590 give x=135 and y=105. A desktop smaller than the frame gives negative
        // coordinates.
        setBounds((desktopSize.width  - frameSize.width) / 2,
                      (desktopSize.height - frameSize.height) / 2,
                      frameSize.width, frameSize.height);

         desktop.validate();

        // Selecting the frame can be vetoed. A veto is only printed and the form still opens.
        try {
            setSelected(true);
        }catch (java.beans.PropertyVetoException ignored) {
            System.out.println("Erro de ignored 02: "+ignored);
        }
       
       // The frame becomes a child of the glass pane, not of the desktop. It therefore floats
       // above the whole root pane while the glass blocks mouse input elsewhere.
       glass.add(this);

       rootPane.setGlassPane(glass);
       glass.setVisible(true);
       
       //Controle de Preços
        this.plote=plote;
        // Header fields come from the lot and its licitação. Numbers become text through
        // concatenation with "".
        CodPregao.setText(plote.getLicitacao().getCodigo()+"");
        Objeto.setText(plote.getLicitacao().getObjeto());
        CodLote.setText(plote.getNumSeq()+"");
        Lote.setText(plote.getLote());
        // For a classified lot, saving is disabled, so the form is view-only.
        if(this.plote.isClassificado())
            btSalvar.setEnabled(false);

        //Pesquisa de Fornecedores
        ListaFornecedores = ObservableCollections.observableList(
                new LinkedList<PFornecedor>(PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PFornecedor e where e.codigo=0").getResultList()));

        // Binds the supplier list to the code and name fields, with a popup table placed in
        // jPanel12. Columns must be added before bind().
        Componentes comp2 = new Componentes(ListaFornecedores,false,CodFornecedor,Fornecedor,getRootPane(),jPanel12,Fornecedor.getWidth(),200);
        comp2.addCol(0, "codigo", "Código", 50, Integer.class.getName());
        comp2.addCol(1, "fornecedor", "Fornecedor", 900, String.class.getName());
        comp2.bind();
      
    }

  
    /**
     * Builds every control with absolute positions and binds GridPreco to precoList. Because the
     * content pane layout is null, each component needs its own setBounds.
     */
    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // At design time no query runs and the list is an empty immutable list. At run time
        // precoList is an observable copy of the codigo=0 query result, so later clear/addAll
        // calls refresh the grid.
        precoQuery = java.beans.Beans.isDesignTime() ? null : hlh.licitacao.plicitacao.PPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM PLicitacaoPrecoItem e where e.codigo=0");
        precoList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList<hlh.licitacao.plicitacao.PLicitacaoPrecoItem>(precoQuery.getResultList()));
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

        setClosable(true);
        setIconifiable(true);
        setTitle("Pregão - Edição de Proposta");
        setFrameIcon(null);
        setName("");
        // Of all the frame events, only closing does any work; it routes through Finalizar.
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
        getContentPane().setLayout(null);

        TituloFormulario.setBackground(new java.awt.Color(0, 204, 204));
        TituloFormulario.setFont(new java.awt.Font("Arial", 1, 24));
        TituloFormulario.setForeground(new java.awt.Color(255, 255, 255));
        TituloFormulario.setHorizontalAlignment(SwingConstants.CENTER);
        TituloFormulario.setText("Sessão de Pregão - Edição de Proposta");
        TituloFormulario.setBorder(BorderFactory.createBevelBorder(0));
        TituloFormulario.setOpaque(true);
        TituloFormulario.setPreferredSize(new java.awt.Dimension(289, 35));
        getContentPane().add(TituloFormulario);
        TituloFormulario.setBounds(0, 0, 920, 40);

        jPanel12.setBorder(BorderFactory.createEtchedBorder());
        jPanel12.setLayout(null);

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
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

        jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel7.setText("Cód. Licitação");
        jPanel12.add(jLabel7);
        jLabel7.setBounds(7, 0, 80, 18);

        CodPregao.setBackground(new java.awt.Color(255, 255, 153));
        CodPregao.setEditable(false);
        CodPregao.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel12.add(CodPregao);
        CodPregao.setBounds(6, 20, 80, 20);

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel1.setText("Nº Lote");
        jPanel12.add(jLabel1);
        jLabel1.setBounds(6, 42, 68, 18);

        CodLote.setBackground(new java.awt.Color(255, 255, 153));
        CodLote.setEditable(false);
        CodLote.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel12.add(CodLote);
        CodLote.setBounds(6, 60, 80, 20);

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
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
        CodFornecedor.setHorizontalAlignment(SwingConstants.CENTER);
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

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel3.setText("Cód. Fornec.");
        jPanel12.add(jLabel3);
        jLabel3.setBounds(6, 82, 80, 18);

        jLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel4.setText("Fornecedor");
        jPanel12.add(jLabel4);
        jLabel4.setBounds(90, 82, 200, 18);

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

        GridPreco.setAutoCreateRowSorter(true);
        GridPreco.setSelectionBackground(new java.awt.Color(0, 153, 255));

        // READ_WRITE binding: edits in editable columns are written back into the
        // PLicitacaoPrecoItem objects in precoList. Only Valor Unitário (valorUnitarioO) and Marca
        // (complemento) are left editable.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, precoList, GridPreco);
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
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorUnitarioO}"));
        columnBinding.setColumnName("Valor Unitário");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${complemento}"));
        columnBinding.setColumnName("Marca");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        GridPreco.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                GridPrecoMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(GridPreco);
        // Column indexes follow the order of the addColumnBinding calls above: 0 Código through 5
        // Marca.
        GridPreco.getColumnModel().getColumn(0).setPreferredWidth(60);
        GridPreco.getColumnModel().getColumn(1).setPreferredWidth(500);
        GridPreco.getColumnModel().getColumn(2).setPreferredWidth(50);
        GridPreco.getColumnModel().getColumn(3).setPreferredWidth(80);
        GridPreco.getColumnModel().getColumn(4).setPreferredWidth(90);
        GridPreco.getColumnModel().getColumn(5).setPreferredWidth(240);

        getContentPane().add(jScrollPane3);
        jScrollPane3.setBounds(2, 174, 914, 340);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel1.setLayout(null);

        btSair.setBackground(new java.awt.Color(237, 238, 238));
        btSair.setFont(new java.awt.Font("Dialog", 0, 12));
        btSair.setText("Sair");
        btSair.setBorder(new javax.swing.border.SoftBevelBorder(0));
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
        btSair.setBounds(816, 4, 100, 30);

        btSalvar.setBackground(new java.awt.Color(237, 238, 238));
        btSalvar.setFont(new java.awt.Font("Dialog", 0, 12));
        btSalvar.setText("Salvar");
        btSalvar.setBorder(new javax.swing.border.SoftBevelBorder(0));
        btSalvar.setName("I");
        btSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });
        jPanel1.add(btSalvar);
        btSalvar.setBounds(716, 4, 100, 30);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 516, 920, 38);

        bindingGroup.bind();

        // These bounds are overridden by the constructor's later setBounds calls.
        setBounds(0, 0, 930, 590);
    }

    /**
     * Closing from the title bar tears down the same way as the Sair button.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        Finalizar();
    }//GEN-LAST:event_formInternalFrameClosing

    private void NovoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NovoFocusLost
    }//GEN-LAST:event_NovoFocusLost

    private void NovoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_NovoFocusGained
    }//GEN-LAST:event_NovoFocusGained

    /**
     * Enter on the focused Sair button behaves like clicking it.
     */
    private void btSairKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btSairKeyPressed
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
            Finalizar();
    }//GEN-LAST:event_btSairKeyPressed

    private void btSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSairActionPerformed
        Finalizar();
    }//GEN-LAST:event_btSairActionPerformed

    private void GridPrecoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_GridPrecoMouseClicked
      
    }//GEN-LAST:event_GridPrecoMouseClicked

    private void LoteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_LoteKeyReleased
        
    }//GEN-LAST:event_LoteKeyReleased

    /**
     * Selecting all on focus lets typed text replace the whole value.
     */
    private void LoteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_LoteFocusGained
       Lote.selectAll();
    }//GEN-LAST:event_LoteFocusGained

    /**
     * Any pending transaction is rolled back and a new one begun. Then, for each grid row, the
     * supplier's tipo is set from the ME/EPP box, the edited valorUnitarioO is copied into
     * valorUnitario and valorUnitarioL, and the item is saved. A null save result marks failure
     * and appends the DAO log, but the loop continues, so every item is attempted. The transaction
     * is committed only if all saves succeed. For example, with 3 items where the second returns
     * null, the transaction is rolled back and the message holds one log line. With an empty list,
     * the else branch still calls rollbackTransaction.
     */
    private void btSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSalvarActionPerformed
       boolean FvaSucesso=false;
       String FvaMensagem="";
       try{
           if(precoList.size()>0)
           {
               FvaSucesso=true;
               PPersistenciaUtil.getInstance().rollbackTransaction();
               PPersistenciaUtil.getInstance().beginTransaction();
               
                for(PLicitacaoPrecoItem preco:precoList)
                {
                    preco.getFornecedor().setTipo(CheMEEPP.isSelected());
                    preco.setValorUnitario(preco.getValorUnitarioO());
                    preco.setValorUnitarioL(preco.getValorUnitarioO());
                    // Reassigning the loop variable only captures the save result for the null
                    // check; the element in precoList is unchanged.
                    preco=gd.saveOrUpdatePojo(PPersistenciaUtil.getInstance().getEntityManager(), preco);
                    
                    if(preco==null)
                    {
                        FvaSucesso=false;
                        FvaMensagem+=gd.getLogDAO()+"\n";
                    }
                }
           }
           else
               FvaMensagem="Dados inválidos, verifique-os e tente novamente.";
       }catch(Exception e){
           FvaSucesso=false;
           // An exception from any step marks the whole save as failed and appends its text after
           // any messages already collected.
           FvaMensagem+="Ocorreu um erro ao tentar adicionar item. Erro: "+e;
           System.out.println("Ocorreu um erro ao tentar adicionar item. Erro: "+e);
           e.printStackTrace();
       }
    
       if(FvaSucesso)
       {
           PPersistenciaUtil.getInstance().commitTransaction();
           javax.swing.JOptionPane.showMessageDialog(this,"Dados salvos com sucesso.");
       }
       else{
           PPersistenciaUtil.getInstance().rollbackTransaction();
           javax.swing.JOptionPane.showMessageDialog(this,FvaMensagem);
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
     * Selecting all on focus lets a new search replace the old name.
     */
    private void FornecedorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_FornecedorFocusGained
       Fornecedor.selectAll();
    }//GEN-LAST:event_FornecedorFocusGained

    /**
     * Every key release runs a prefix search on the lowercased, trimmed name, ordered by name.
     * Typing "  Acme" searches "acme%", and empty text searches "%". If the query fails, the popup
     * keeps its previous contents.
     */
    private void FornecedorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_FornecedorKeyReleased
        try
            {
                List<PFornecedor> simulist =gd.getPureList(PFornecedor.class, "select e from PFornecedor e where lower (e.fornecedor) like ?1 order by e.fornecedor", Fornecedor.getText().trim().toLowerCase()+"%");
                ListaFornecedores.clear();
                ListaFornecedores.addAll(simulist);
            }
            catch (Exception e)
            {
                System.out.println("Ocorreu um erro ao tentar pesquisar fornecedores da licitação. Erro: "+e);
                e.printStackTrace();
            }
    }//GEN-LAST:event_FornecedorKeyReleased

    /**
     * Leaving the code field loads the supplier and that supplier's prices for this lot.
     */
    private void CodFornecedorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodFornecedorFocusLost
       BuscaFornecedor(CodFornecedor.getText());
    }//GEN-LAST:event_CodFornecedorFocusLost

    /**
     * Selecting all on focus lets a typed code replace the previous one.
     */
    private void CodFornecedorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_CodFornecedorFocusGained
       CodFornecedor.selectAll();
    }//GEN-LAST:event_CodFornecedorFocusGained

    
    /**
     * The singleton is cleared first, so a later getInstance builds a new form. setValue(0) then
     * fires the pane listener, which closes and hides the frame (ending the modal wait) and hides
     * the glass. dispose releases the frame last.
     */
    private void Finalizar()
    {
        instance = null;
        initControle=0;
        pane.setValue(  0);
        dispose();
    }
    
    /**
     * Showing the frame enters the modal loop and hiding it wakes any waiting thread, so
     * setVisible(true) does not return until the frame is hidden.
     */
    @Override
      public void setVisible(boolean value) {
        super.setVisible(value);
        if (value)
            startModal();
        else
            stopModal();
    }

    /**
     * On the event dispatch thread a plain wait would freeze the UI. Instead this pumps the queue
     * itself, taking each event and dispatching it the way AWT would, until the frame is hidden;
     * getNextEvent blocks until an event arrives. On any other thread it waits on this object's
     * monitor until stopModal's notifyAll and isVisible is false. An interrupt makes it return at
     * once, even while the frame is still visible.
     */
    private synchronized void startModal() {
        try{
            if(SwingUtilities.isEventDispatchThread()){
                EventQueue theQueue = getToolkit().getSystemEventQueue();
                 while(isVisible()){
                    AWTEvent event = theQueue.getNextEvent();
                    Object source = event.getSource();
                if (event instanceof ActiveEvent) {
                        ((ActiveEvent)event).dispatch();
                } else if (source instanceof Component) {
                        ((Component)source).dispatchEvent(event);
                } else if (source instanceof MenuComponent){
                    ((MenuComponent)source).dispatchEvent(event);
                } else{
                        System.err.println("Unable to dispatch: "+event);
                }
            }
                }else{
                while (isVisible()){
                    wait();
                 }
            }
         }catch (InterruptedException ignored) { }
    }

  /**
   * Wakes threads waiting in startModal. Each one re-checks isVisible before leaving its loop.
   */
  private synchronized void stopModal() {
       notifyAll();
  }
  
  
  private boolean FvaSecuryteControl =true;
 
  /**
   * Loads the supplier by the parsed code. If it is found, the code, name and ME/EPP box are
   * filled from it. If it is not found or the lookup throws, all three are cleared. In every case
   * the price list is then reloaded from the code text now in the field, so after a miss it is
   * loaded with the empty code.
   */
  private void BuscaFornecedor(String codigo)
  {
        try
        {
            PFornecedor fo=gd.getPojo(PFornecedor.class, ValidarValor.getInt(codigo));
            if(fo!=null)
            {
                CodFornecedor.setText(fo.getCodigo()+"");
                Fornecedor.setText(fo.getFornecedor());
                CheMEEPP.setSelected(fo.getTipo());
            }
            else{
                CodFornecedor.setText("");
                Fornecedor.setText("");
                CheMEEPP.setSelected(false);
            }
        }
        catch (Exception e)
        {
            System.out.println("Ocorreu um erro ao tentar pesquisar fornecedor. Erro: "+e);
            e.printStackTrace();
            CodFornecedor.setText("");
            Fornecedor.setText("");
            CheMEEPP.setSelected(false);
        }
        BuscaListaPreco(CodFornecedor.getText());
  }
  
  
  /**
   * Replaces the contents of precoList with the price items for this licitação, this lot and the
   * given supplier. The update is done in place because the grid binding observes this exact list
   * object.
   */
  private void BuscaListaPreco(String codigo)
  {
        precoList.clear();
        precoList.addAll(hlh.licitacao.plicitacao.BasePesquisa.getListaPrecoItemLote(plote.getLicitacao().getCodigo(),plote.getCodigo(), ValidarValor.getInt(codigo)));
  }
  
  private javax.swing.JCheckBox CheMEEPP;
    private javax.swing.JTextField CodFornecedor;
    private javax.swing.JTextField CodLote;
    private javax.swing.JTextField CodPregao;
    private javax.swing.JTextField Fornecedor;
    private javax.swing.JTable GridPreco;
    private javax.swing.JTextField Lote;
    private javax.swing.JTextField Objeto;
    private javax.swing.JLabel TituloFormulario;
    private javax.swing.JButton btSair;
    private javax.swing.JButton btSalvar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * Query whose codigo=0 result seeds precoList. It is null at design time.
     */
    private javax.persistence.Query precoQuery;
    /**
     * Observable list behind GridPreco and the list that btSalvar iterates. BuscaListaPreco
     * refills it in place.
     */
    private java.util.List<hlh.licitacao.plicitacao.PLicitacaoPrecoItem> precoList;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
   
   
}
