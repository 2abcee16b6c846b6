/*
 * A Swing window for entering a price proposal for a tender. It shows the tender held in
 * ParametroSistema.GAEntidade, lists lot items in a grid bound to itemList, keeps the footer total
 * current, saves the bidder's CPF/CNPJ, company name and every item in one transaction, and prints
 * a Jasper report. The bound data flows one way: the constructor fills itemList, the lot fields
 * reload it through BuscarLote, and edits to the unit price refresh column 6 and the total.
 * initComponents must run before the constructor uses any widget. The title line reads GAEntidade
 * outside the null check, so GAEntidade must be set before construction.
 */
package garvavan.initMian;

import garvavan.entidades.EGenericDAO;
import garvavan.entidades.ELoteItem;
import garvavan.entidades.ELotes;
import garvavan.entidades.EParametros;
import garvavan.entidades.EPersistenciaUtil;
import garvavan.entidades.ParametroSistema;
import garvavan.utilitarios.CMaxLength;
import garvavan.utilitarios.Componentes;
import garvavan.utilitarios.ControleTeclado;
import garvavan.utilitarios.Data;
import garvavan.utilitarios.ValidarDocumentos;
import garvavan.utilitarios.ValidarValor;
import garvavan.utilitarios.VisualizaRelatorio;
import garvavan.utilitarios.renderes.ModeloConfiguracaoJTable;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.jdesktop.observablecollections.ObservableCollections;

public class MDILicitacao extends javax.swing.JFrame 
{

	/**
	* 
	* Controle singleton na construção da classe 
	*
	*/

	private static MDILicitacao instance; /** Controle sobre a classe em tempo de execução*/
	/**
	 * Public and mutable. The constructor appends it to the window title as "V.<value>".
	 */
	public static String GAControleVersao = "0.0.1"; /** Versão do sistema*/
	/**
	 * Stays 0 until getInstance first builds the window, then becomes 1. Windows created with new,
	 * as main does, leave it at 0.
	 */
	private static int initControle=0; /** Controle sobre a classe em tempo de execução*/
	
	public static int isInicializado()
	{
		return initControle;
	}
	
	/**
	 * Creates the window lazily, under the class lock. Only this method assigns instance, so a
	 * window built directly with new is not the one returned here.
	 */
	public static synchronized MDILicitacao getInstance()
	{
		if(instance == null)
		{
			instance = new MDILicitacao();
			initControle =1;
		}

		return instance;
	}
	
	/**
	 * The single DAO used for every query and save in this window.
	 */
	private EGenericDAO eg = new EGenericDAO();
	/**
	 * Backs the lot lookup wired in the constructor. LoteKeyReleased clears and refills it in
	 * place, so the same list object stays attached to the lookup.
	 */
	private List <ELotes> ListaEntidade = null;
	/**
	 * Creates new form MDILicitacao
	 */
	public MDILicitacao() 
	{
	    initComponents();
		
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // Replaces the centred bounds set at the end of initComponents: the window is centred only
	    // horizontally and pinned to the top. For example, a 1366-pixel-wide screen gives x =
	    // (1366-918)/2 = 224.
	    setBounds((screenSize.width-918)/2,0, 918,698);

	    // Controle de foco pelo teclado
	    this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,ControleTeclado.getControleEnter()); 	
	    
	    // Seta ícone esquerdo superior 
		try
		{
			ImageIcon imgicone = new ImageIcon(getClass().getResource("/selnovia/images/HLHSICL.gif"));
			this.setIconImage(imgicone.getImage());
		}
		catch(Exception e)
		{
		    System.out.println("Ocorreu um erro ao tentar carregar ícone."+"\nErro: "+e);
		}
		// Runs before the null check below, so a null GAEntidade fails here rather than being
		// skipped.
		this.setTitle(this.getTitle()+" - [V."+MDILicitacao.GAControleVersao+", Licitação: "+ParametroSistema.GAEntidade.getCodLicitacao()+"  Processo: "+ParametroSistema.GAEntidade.getNProcesso()+", Entidade: "+ParametroSistema.GAEntidade.getEntidade()+"]");
	    
		// The save handler strips dots, slashes and hyphens and writes the bare digits back into
		// this field.
		CNPJ.setDocument(new CMaxLength(14));
		
		// Seeds the lookup list with the result of the codigo=0 query. It is wrapped as an
		// observable list so later clear/addAll calls reach whatever is bound to it.
		ListaEntidade = ObservableCollections.observableList(new LinkedList<ELotes>(EPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM ELotes e where e.codigo=0").getResultList()));

		// Ties ListaEntidade to the CodLote and Lote text fields. The two columns are declared
		// with addCol before bind() is called.
		Componentes comp = new Componentes(ListaEntidade,false,CodLote, Lote,rootPane,jPanel1,Lote.getWidth(),200);
		comp.addCol(0,"codLote", "Código",50,Integer.class.getName());
		comp.addCol(1,"lote", "Descrição do Lote",1000,String.class.getName());
		comp.bind();
		
		try
		{
			// Adds every item, ordered by product, to whatever the codigo=0 query in
			// initComponents already loaded. Because itemList is the list Grid is bound to, the
			// rows appear without further calls.
			itemList.addAll(eg.getPureList(ELoteItem.class, "select e from ELoteItem e order by e.produto"));
			if(ParametroSistema.GAEntidade !=null)
			{
				Entidade.setText(ParametroSistema.GAEntidade.getEntidade());
				Modalidade.setText("Modalidade: "+ParametroSistema.GAEntidade.getModalidade());
				Licitacao.setText("Licitação: "+ParametroSistema.GAEntidade.getNProcesso());
				Objeto.setText("Objeto: "+ParametroSistema.GAEntidade.getObjeto());
				PrazoEntrega.setText(Data.getDate(ParametroSistema.GAEntidade.getPrazoEntrega()));
				
				CNPJ.setText(ParametroSistema.GAEntidade.getCNPJ());
				RazaoSocial.setText(ParametroSistema.GAEntidade.getRazaoSocial());
			
				// Tipo de balizamento 3 means the tender is split into lots. The lot fields are
				// shown and the grid is pushed down to y=210. Otherwise the fields are hidden and
				// the grid starts at 166 and grows 44 pixels taller. Either way its bottom edge
				// stays at 612 (210+402 and 166+446). The same code 3 chooses the lot report in
				// btImprimirActionPerformed.
				if(ParametroSistema.GAEntidade.getCodTipoBalizamento()==3)
				{
					CodLote.setVisible(true);
					CodLote1.setVisible(true);
					Lote.setVisible(true);
					Lote1.setVisible(true);
					SPGrid.setBounds(4,210,900,402);
				}
				else
				{
					CodLote.setVisible(false);
					CodLote1.setVisible(false);
					Lote.setVisible(false);
					Lote1.setVisible(false);
					SPGrid.setBounds(4,166,900,446);
				}
			}
		}
		catch(Exception e)
	    {
	        System.out.println("Ocorreu um erro ao tentar buscar dados. Erro: "+e);
	        e.printStackTrace();
	    }
		
		try
		{
			// Installs a renderer on each of the eight grid columns, 0 through 7.
			ModeloConfiguracaoJTable.setCellRendererColor(Grid,0,0);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,0,1);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,10,2);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,10,3);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,4,4);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,4,5);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,4,6);
		    ModeloConfiguracaoJTable.setCellRendererColor(Grid,10,7);
		    
			// Columns 5 (unit price, given a double editor) and 7 (brand, text) are the only
			// bindings not marked setEditable(false). They are also the only columns the mouse and
			// key handlers open for editing.
			ModeloConfiguracaoJTable.setCellEditorDouble(Grid,4,5,true);
		    ModeloConfiguracaoJTable.setCellEditorText(Grid,10,7,true);
		}
		catch(Exception ee)
		{
		    System.out.println("Ocorreu um erro ao tentar aplicar modelo de editor. Erro: "+ee);
		    ee.printStackTrace();
		}
		
		// Shows the starting total for the items just loaded.
		TotalizarResultados();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">                          
	private void initComponents() 
	{

	bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

	// At design time the query is null and the list is empty, so the form editor can render
	// without a database. At run time both come from the codigo=0 query.
	itemQuery = java.beans.Beans.isDesignTime() ? null : EPersistenciaUtil.getInstance().getEntityManager().createQuery("SELECT e FROM ELoteItem e where e.codigo=0");
	itemList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(new java.util.LinkedList<ELoteItem>(itemQuery.getResultList()));
	jPanel1 = new javax.swing.JPanel();
	Entidade = new javax.swing.JLabel();
	jLabel2 = new javax.swing.JLabel();
	SPGrid = new javax.swing.JScrollPane();
	Grid = new javax.swing.JTable();
	Modalidade = new javax.swing.JLabel();
	Licitacao = new javax.swing.JLabel();
	Objeto = new javax.swing.JLabel();
	jLabel6 = new javax.swing.JLabel();
	jLabel7 = new javax.swing.JLabel();
	jLabel8 = new javax.swing.JLabel();
	CNPJ = new javax.swing.JTextField();
	jLabel9 = new javax.swing.JLabel();
	RazaoSocial = new javax.swing.JTextField();
	jLabel10 = new javax.swing.JLabel();
	PrazoEntrega = new javax.swing.JTextField();
	jLabel11 = new javax.swing.JLabel();
	btSair = new javax.swing.JButton();
	btImprimir = new javax.swing.JButton();
	btSalvar = new javax.swing.JButton();
	jLabel12 = new javax.swing.JLabel();
	jLabel13 = new javax.swing.JLabel();
	ValorTotal = new javax.swing.JLabel();
	CodLote1 = new javax.swing.JLabel();
	CodLote = new javax.swing.JTextField();
	Lote1 = new javax.swing.JLabel();
	Lote = new javax.swing.JTextField();

	// Closing the window ends the JVM. formWindowClosing runs first and releases the persistence
	// resources.
	setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
	setTitle("Pregão Presencial - SGPI");
	setBackground(new java.awt.Color(255, 255, 255));
	setResizable(false);
	addWindowListener(new java.awt.event.WindowAdapter() {
	    public void windowClosing(java.awt.event.WindowEvent evt) {
	        formWindowClosing(evt);
	    }
	});
	getContentPane().setLayout(new java.awt.GridLayout(1, 0));

	jPanel1.setBackground(new java.awt.Color(255, 255, 255));
	jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	jPanel1.setLayout(null);

	Entidade.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
	Entidade.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	Entidade.setText("PREFEITURA MUNICIPAL DE VILA NOVA");
	jPanel1.add(Entidade);
	Entidade.setBounds(4, 6, 900, 22);

	jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/garvavan/images/logoTopS.gif"))); // NOI18N
	jLabel2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
	jPanel1.add(jLabel2);
	jLabel2.setBounds(0, 0, 156, 64);

	Grid.setSelectionBackground(new java.awt.Color(0,153,255));
	Grid.setSelectionForeground(new java.awt.Color(255, 255, 254));


	// READ_WRITE means a value typed into a cell is written back into the matching ELoteItem
	// property. Column indexes used elsewhere follow the order below: 0 lot code, 1 product code,
	// 2 description, 3 unit, 4 quantity, 5 unit price, 6 line total, 7 brand.
	org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, itemList, Grid);
	org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = null;
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${lote.codLote}"));
	columnBinding.setColumnName("C.Lote");
	columnBinding.setColumnClass(Integer.class);
	columnBinding.setEditable(false);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${codProduto}"));
	columnBinding.setColumnName("C.Prod.");
	columnBinding.setColumnClass(Integer.class);
	columnBinding.setEditable(false);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${produto}"));
	columnBinding.setColumnName("Descrição do Material/Serviço");
	columnBinding.setColumnClass(String.class);
	columnBinding.setEditable(false);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${unidade}"));
	columnBinding.setColumnName("Unidade");
	columnBinding.setColumnClass(String.class);
	columnBinding.setEditable(false);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${qtde}"));
	columnBinding.setColumnName("Qtde");
	columnBinding.setColumnClass(String.class);
	columnBinding.setEditable(false);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorUnitario}"));
	columnBinding.setColumnName("Valor Unitário");
	columnBinding.setColumnClass(String.class);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorTotal}"));
	columnBinding.setColumnName("Valor Total");
	columnBinding.setColumnClass(Double.class);
	columnBinding.setEditable(false);
	columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${marca}"));
	columnBinding.setColumnName("Marca");
	columnBinding.setColumnClass(String.class);
	bindingGroup.addBinding(jTableBinding);

	jTableBinding.bind();
	Grid.addMouseListener(new java.awt.event.MouseAdapter() {
	    public void mouseClicked(java.awt.event.MouseEvent evt) {
	        GridMouseClicked(evt);
	    }
	});
	Grid.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
	        GridFocusGained(evt);
	    }
	});
	// JTable fires property changes when a cell editor starts or stops, among others. That is how
	// GridPropertyChange sees a finished unit-price edit.
	Grid.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
	    public void propertyChange(java.beans.PropertyChangeEvent evt) {
	        GridPropertyChange(evt);
	    }
	});
	Grid.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyReleased(java.awt.event.KeyEvent evt) {
	        GridKeyReleased(evt);
	    }
	});
	SPGrid.setViewportView(Grid);
	// The column model has the eight bound columns only after jTableBinding.bind(), so widths are
	// set after it.
	Grid.getColumnModel().getColumn(0).setPreferredWidth(60);
	Grid.getColumnModel().getColumn(1).setPreferredWidth(60);
	Grid.getColumnModel().getColumn(2).setMinWidth(200);
	Grid.getColumnModel().getColumn(2).setPreferredWidth(450);
	Grid.getColumnModel().getColumn(3).setMinWidth(50);
	Grid.getColumnModel().getColumn(3).setPreferredWidth(50);
	Grid.getColumnModel().getColumn(4).setMinWidth(80);
	Grid.getColumnModel().getColumn(4).setPreferredWidth(80);
	Grid.getColumnModel().getColumn(5).setMinWidth(80);
	Grid.getColumnModel().getColumn(5).setPreferredWidth(80);
	Grid.getColumnModel().getColumn(6).setMinWidth(80);
	Grid.getColumnModel().getColumn(6).setPreferredWidth(80);
	Grid.getColumnModel().getColumn(7).setMinWidth(150);
	Grid.getColumnModel().getColumn(7).setPreferredWidth(150);

	jPanel1.add(SPGrid);
	// Overridden in the constructor, which places the grid according to the tipo de balizamento.
	SPGrid.setBounds(4, 208, 904, 404);

	Modalidade.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	Modalidade.setForeground(new java.awt.Color(0, 51, 255));
	Modalidade.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	Modalidade.setText("Modalidade:");
	jPanel1.add(Modalidade);
	Modalidade.setBounds(4, 32, 904, 16);

	Licitacao.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	Licitacao.setForeground(new java.awt.Color(0, 51, 255));
	Licitacao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	Licitacao.setText("Licitação:");
	jPanel1.add(Licitacao);
	Licitacao.setBounds(4, 52, 904, 16);

	Objeto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	Objeto.setForeground(new java.awt.Color(255, 0, 0));
	Objeto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	Objeto.setText("Objeto:");
	jPanel1.add(Objeto);
	Objeto.setBounds(4, 72, 904, 32);

	jLabel6.setBackground(new java.awt.Color(0, 153, 153));
	jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel6.setForeground(new java.awt.Color(255, 0, 0));
	jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel6.setOpaque(true);
	jPanel1.add(jLabel6);
	jLabel6.setBounds(0, 106, 910, 2);

	jLabel7.setBackground(new java.awt.Color(0, 153, 153));
	jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel7.setForeground(new java.awt.Color(255, 0, 0));
	jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel7.setOpaque(true);
	jPanel1.add(jLabel7);
	jLabel7.setBounds(0, 160, 910, 2);

	jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel8.setForeground(new java.awt.Color(0, 51, 153));
	jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	jLabel8.setText("CPF/CNPJ: ");
	jPanel1.add(jLabel8);
	jLabel8.setBounds(6, 112, 136, 16);
	jPanel1.add(CNPJ);
	CNPJ.setBounds(146, 112, 142, 20);

	jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel9.setForeground(new java.awt.Color(0, 51, 153));
	jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	jLabel9.setText("Razão Social: ");
	jPanel1.add(jLabel9);
	jLabel9.setBounds(6, 134, 136, 18);
	jPanel1.add(RazaoSocial);
	RazaoSocial.setBounds(146, 134, 698, 20);

	jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel10.setForeground(new java.awt.Color(0, 51, 153));
	jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	jLabel10.setText("Prazo de Entrega: ");
	jPanel1.add(jLabel10);
	jLabel10.setBounds(568, 112, 160, 18);

	PrazoEntrega.setEditable(false);
	jPanel1.add(PrazoEntrega);
	PrazoEntrega.setBounds(732, 112, 110, 20);

	jLabel11.setBackground(new java.awt.Color(0, 153, 153));
	jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel11.setForeground(new java.awt.Color(255, 0, 0));
	jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel11.setOpaque(true);
	jPanel1.add(jLabel11);
	jLabel11.setBounds(0, 616, 914, 2);

	btSair.setText("Sair");
	btSair.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
	        btSairActionPerformed(evt);
	    }
	});
	jPanel1.add(btSair);
	btSair.setBounds(780, 620, 122, 44);

	btImprimir.setText("Imprimir");
	btImprimir.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
	        btImprimirActionPerformed(evt);
	    }
	});
	jPanel1.add(btImprimir);
	btImprimir.setBounds(632, 620, 148, 44);

	btSalvar.setText("Gravar");
	btSalvar.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
	        btSalvarActionPerformed(evt);
	    }
	});
	jPanel1.add(btSalvar);
	btSalvar.setBounds(470, 620, 162, 44);

	jLabel12.setBackground(new java.awt.Color(0, 153, 153));
	jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
	jLabel12.setForeground(new java.awt.Color(255, 0, 0));
	jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel12.setOpaque(true);
	jPanel1.add(jLabel12);
	jLabel12.setBounds(0, 670, 914, 2);

	jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
	jLabel13.setForeground(new java.awt.Color(51, 51, 51));
	jLabel13.setText("Valor Total: ");
	jPanel1.add(jLabel13);
	jLabel13.setBounds(2, 624, 156, 32);

	ValorTotal.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
	ValorTotal.setForeground(new java.awt.Color(255, 0, 0));
	ValorTotal.setText("0,00");
	jPanel1.add(ValorTotal);
	ValorTotal.setBounds(172, 624, 306, 32);

	CodLote1.setForeground(new java.awt.Color(0, 51, 153));
	CodLote1.setText("Cód. Lote");
	jPanel1.add(CodLote1);
	CodLote1.setBounds(6, 164, 64, 14);

	CodLote.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusLost(java.awt.event.FocusEvent evt) {
	        CodLoteFocusLost(evt);
	    }
	});
	jPanel1.add(CodLote);
	CodLote.setBounds(6, 182, 76, 20);

	Lote1.setForeground(new java.awt.Color(0, 51, 153));
	Lote1.setText("Lote");
	jPanel1.add(Lote1);
	Lote1.setBounds(86, 164, 104, 14);

	Lote.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyReleased(java.awt.event.KeyEvent evt) {
	        LoteKeyReleased(evt);
	    }
	});
	jPanel1.add(Lote);
	Lote.setBounds(86, 182, 822, 20);

	getContentPane().add(jPanel1);

	// Activates the binding group, which holds the table binding added above.
	bindingGroup.bind();

	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	// Centres the 922x701 window on both axes. The constructor later replaces this with 918x698 at
	// the top of the screen.
	setBounds((screenSize.width-922)/2, (screenSize.height-701)/2, 922, 701);
	}// </editor-fold>                        

	private void formWindowClosing(java.awt.event.WindowEvent evt) 
	{                                                           
		EPersistenciaUtil.getInstance().closeALL(); 
	}   
	
	/**
	 * Releases persistence resources before exiting. System.exit skips the window-closing path, so
	 * that call is repeated here.
	 */
	private void btSairActionPerformed(java.awt.event.ActionEvent evt) 
	{                                                  
	    EPersistenciaUtil.getInstance().closeALL(); 
	    System.exit(0);
	}                                                 
	
	/**
	 * Acts only while the selection is in column 5, the unit price. The line total is read from
	 * the bound item's getValorTotal, not from the table, and written into column 6 of the same
	 * row so the grid shows it. The footer is then recomputed.
	 */
	private void GridPropertyChange(java.beans.PropertyChangeEvent evt) 
	{                                                    
		try
		{
			if(Grid.getSelectedRow()>=0)
			{
				if(Grid.getSelectedColumn()==5)
				{
					Grid.setValueAt(itemList.get(Grid.getSelectedRow()).getValorTotal(),Grid.getSelectedRow(), 6);
					TotalizarResultados();
				}
			}
		}
	    catch(Exception e)
	    {
	        System.out.println("Ocorreu um erro ao tentar calcular valor total. Erro: "+e);
	        e.printStackTrace();
	    }
	}                                                   
	
	private void GridFocusGained(java.awt.event.FocusEvent evt) 
	{                                                 
	}                                                

	/**
	 * A single click on the unit price or brand cell opens its editor straight away, without
	 * needing a double click.
	 */
	private void GridMouseClicked(java.awt.event.MouseEvent evt) 
	{                                           
		try
		{
			if(Grid.getSelectedRow()>=0)
			{
				if(Grid.getSelectedColumn()==5 || Grid.getSelectedColumn()==7)
					Grid.editCellAt(Grid.getSelectedRow(), Grid.getSelectedColumn());
			}
		}
	    catch(Exception e)
	    {
	        System.out.println("Ocorreu um ao tentar setar foco em célula. Erro: "+e);
	        e.printStackTrace();
	    }
	}                                          
	
	/**
	 * Up and Down keep editing on the same column in the newly selected row. For Enter, JTable's
	 * default action has already moved the selection one row down by the time keyReleased runs,
	 * wrapping from the last row to row 0. The branches below undo or use that move.
	 */
	private void GridKeyReleased(java.awt.event.KeyEvent evt) 
	{                                          
		try
		{
			if((Grid.getSelectedRow()>=0) && (evt.getKeyCode()==KeyEvent.VK_UP || evt.getKeyCode()==KeyEvent.VK_DOWN) )
			{
				if(Grid.getSelectedColumn()==5 || Grid.getSelectedColumn()==7)
					Grid.editCellAt(Grid.getSelectedRow(), Grid.getSelectedColumn());
			}
			else if((Grid.getSelectedRow()>=0) && (evt.getKeyCode()==KeyEvent.VK_ENTER))
			{
				// Enter after a unit price on row 3 leaves the selection on row 4. The code steps
				// back to row 3 and opens its brand cell. When the selection is already on row 0,
				// it stays on row 0.
				if(Grid.getSelectedColumn()==5)
				{
					if(Grid.getSelectedRow()>0)
					{
						Grid.changeSelection(Grid.getSelectedRow()-1,7, false, false);
						Grid.editCellAt(Grid.getSelectedRow(), 7);
					}
					else
					{
						Grid.changeSelection(Grid.getSelectedRow(),7, false, false);
						Grid.editCellAt(Grid.getSelectedRow(), 7);
					}						
				}
				else if(Grid.getSelectedColumn()==7)
				{
					Grid.changeSelection(Grid.getSelectedRow(),5, false, false);
					Grid.editCellAt(Grid.getSelectedRow(), 5);
				}
				else if(Grid.getSelectedColumn()==6 && Grid.getSelectedRow()==0)
				{
					Grid.changeSelection(Grid.getRowCount()-1,7, false, false);
					Grid.editCellAt(Grid.getSelectedRow(), 7);
				}
				else if(Grid.getSelectedColumn()==0 && Grid.getSelectedRow()==0)
				{
					Grid.changeSelection(0,5, false, false);
					Grid.editCellAt(Grid.getSelectedRow(), 5);
				}
			}
		}
	    catch(Exception e)
	    {
	        System.out.println("Ocorreu um ao tentar setar foco em célula. Erro: "+e);
	        e.printStackTrace();
	    }
	}                                         

	/**
	 * Both fields must be non-blank. The document is checked as a CNPJ or a CPF by its digit
	 * count, then the tender parameters and every grid item are saved inside the transaction
	 * opened below. FvaRetorno becomes true only when the parameters save. It is cleared again if
	 * any item save returns null.
	 */
	private void btSalvarActionPerformed(java.awt.event.ActionEvent evt) 
	{                                                   
	    String FvaMensagem="";
	    boolean FvaRetorno = false;
	    
	    // The transaction opens before any validation, so an early return from an invalid CPF or
	    // CNPJ rolls it back first.
	    EPersistenciaUtil.getInstance().beginTransaction();
	    
	    try
	    {
	    	if(RazaoSocial.getText().trim().length()>0 && CNPJ.getText().trim().length()>0)
	    	{
	    		// Removes formatting before the length test. An 18-character formatted CNPJ
	    		// becomes 14 digits and goes to the CNPJ check. A 14-character formatted CPF
	    		// becomes 11 digits and goes to the CPF check.
	    		String cnpj = CNPJ.getText().replaceAll("\\.", "").replaceAll("/", "").replaceAll("-", "").trim();
                // testa CPF ou CNPJ
                if(cnpj.length()>11)
                {
                	if(!ValidarDocumentos.eCNPJValido(cnpj))
                	{
                		EPersistenciaUtil.getInstance().rollbackTransaction();
                		JOptionPane.showMessageDialog(this, "CNPJ inválido, verifique o campo e tente novamete.");
                		return;
                	}
                }
                else
                {
                	if(!ValidarDocumentos.eCPFValido(cnpj))
                	{
                		EPersistenciaUtil.getInstance().rollbackTransaction();
                		JOptionPane.showMessageDialog(this, "CPF/CNPJ inválido, verifique o campo e tente novamete.");
                		return;
                	}
                }
                	// These setters run before the save. After a later rollback, the in-memory
                	// GAEntidade still holds the edited name and digits.
                	ParametroSistema.GAEntidade.setRazaoSocial(RazaoSocial.getText().trim());
	    			ParametroSistema.GAEntidade.setCNPJ(cnpj);
	    			CNPJ.setText(cnpj);
	    			// The saved parameters replace the global instance, so later reads of
	    			// ParametroSistema.GAEntidade see the managed copy. A null result means the
	    			// save failed; in that case the global keeps its instance, the DAO log text
	    			// becomes the message and no items are written.
	    			EParametros FvaParametros = eg.saveOrUpdatePojo(ParametroSistema.GAEntidade);
	                if(FvaParametros!=null)
	                {
	                	ParametroSistema.GAEntidade = FvaParametros;
	                	FvaRetorno = true;
	                	ELoteItem item;
	                	// Each item is saved with the shared entity manager, so it joins the open
	                	// transaction. A null result marks the whole save as failed, but the loop
	                	// continues through the remaining items. The final rollback then discards
	                	// all of them together.
	                	for(int i=0; i<itemList.size(); i++)
	                	{
	                		item = itemList.get(i);
	                		item = eg.saveOrUpdatePojo(EPersistenciaUtil.getInstance().getEntityManager(),item);
	                		if(item==null)
	                			FvaRetorno=false;
	                	}
	                }
	                else
	                	FvaMensagem = eg.getLogDAO();
	    	}
	    	else
	    		FvaMensagem="Dados inválidos, verifique os campos e tente novamente.";
	    }
	    catch(Exception e)
	    {
	    	FvaMensagem="Ocorreu um erro ao tentar gravar dados.\nErro: "+e;
	    	System.out.println("Ocorreu um erro ao tentar gravar dados. Erro: "+e);
	    	e.printStackTrace();
	    }
	    
	    // Acts only while the transaction is still open. The validation exits above have already
	    // rolled back and returned.
	    if(EPersistenciaUtil.getInstance().isTransacaoAtiva() )
        {
            if(FvaRetorno)
            {
                EPersistenciaUtil.getInstance().commitTransaction();
                JOptionPane.showMessageDialog(this, "Dados gravados com sucesso.");            
            }
            else
            {
                EPersistenciaUtil.getInstance().rollbackTransaction();
                // A message set on the way here takes precedence: exception text, DAO log, or the
                // invalid-data text. A failure without one, such as an item save returning null,
                // gets the generic text.
                if(FvaMensagem.length()>0)
                    JOptionPane.showMessageDialog(this, FvaMensagem);
                else
                	JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar gravar dados, verifique-os e tente novamente.");
            }
        }
	}                                                  

	private void CodLoteFocusLost(java.awt.event.FocusEvent evt) {                                          
	     // Converts the typed code with ValidarValor.getInt and reloads both the lot fields and
	     // the grid for that code.
	     BuscarLote(ValidarValor.getInt(CodLote.getText()));
	}                                         

	/**
	 * Both branches run the same join of lots and items with an empty parameter map. The lot
	 * report also orders rows by lot code before product. The initial FvaRelatorio text is always
	 * replaced before use.
	 */
	private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) 
	{                                                   
	    try
	    {
	        String SQL="";
	        String FvaRelatorio = "PORPOSTA DE PREÇO PARA LICITAÇÃO";
	        Map parametro = new HashMap();
	        
	        if(ParametroSistema.GAEntidade.getCodTipoBalizamento() == 3)
	        {
	        	FvaRelatorio="garvavan/relatorios/relPropostaLicitacaoLote.jasper";
	        	SQL="select lotes.*, loteitem.*  from lotes  inner join loteitem on (lotes.codigo=loteitem.codlote)  order by lotes.codlote,loteitem.produto";
	        	new VisualizaRelatorio().visRel(FvaRelatorio,"PROCESSO LICITATORIO",parametro,SQL);
	        }
	        else
	        {
		        FvaRelatorio="garvavan/relatorios/relPropostaLicitacao.jasper";
		        SQL="select lotes.*, loteitem.*  from lotes  inner join loteitem on (lotes.codigo=loteitem.codlote)  order by loteitem.produto";
		        new VisualizaRelatorio().visRel(FvaRelatorio,"PROCESSO LICITATORIO",parametro,SQL);	        	
	        }
	    }
	    catch(Exception e)
	    {
	        JOptionPane.showMessageDialog(this,"Ocorreu um erro ao tentar gerar relatório.\nErro: "+e); 
	        e.printStackTrace();
	    }   
	
	}                                          

	private void LoteKeyReleased(java.awt.event.KeyEvent evt) 
	{                                         
		try
		{
			// Runs on every key release. The typed text is trimmed, lower-cased and given a
			// trailing "%", so "Agua " becomes the prefix pattern "agua%". It is matched against
			// the lower-cased lot name for a case-insensitive search.
			List<ELotes> merged = eg.getPureList(0,30,ELotes.class,"select e from ELotes e where lower(e.lote) like ?1 order by e.lote",new Object[]{Lote.getText().trim().toLowerCase()+"%"});
			// The list is cleared and refilled rather than reassigned, so the lookup bound to
			// ListaEntidade keeps seeing the same object.
			ListaEntidade.clear();
			ListaEntidade.addAll(merged); 
		}
	    catch(Exception e)
	    {
	        System.out.println("Ocorreu um erro ao tentar pesquisar lotes. Erro: "+e);
	        e.printStackTrace();
	    } 
	}                                        


	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) 
	{
	    // Builds the window on the event dispatch thread with new, so getInstance and initControle
	    // are left untouched.
	    java.awt.EventQueue.invokeLater(new Runnable() 
	    {
	        public void run() {
	            new MDILicitacao().setVisible(true);
	        }
	    });
	}

	private javax.swing.JTextField CNPJ;
	private javax.swing.JTextField CodLote;
	private javax.swing.JLabel CodLote1;
	private javax.swing.JLabel Entidade;
	private javax.swing.JTable Grid;
	protected javax.swing.JLabel Licitacao;
	private javax.swing.JTextField Lote;
	private javax.swing.JLabel Lote1;
	private javax.swing.JLabel Modalidade;
	private javax.swing.JLabel Objeto;
	private javax.swing.JTextField PrazoEntrega;
	private javax.swing.JTextField RazaoSocial;
	private javax.swing.JScrollPane SPGrid;
	private javax.swing.JLabel ValorTotal;
	private javax.swing.JButton btImprimir;
	private javax.swing.JButton btSair;
	private javax.swing.JButton btSalvar;
	/**
	 * The exact list the Grid binding was created with. Its contents are changed in place with
	 * clear/addAll, because assigning a new list would leave the grid showing the old one.
	 */
	private List<ELoteItem> itemList;
	private javax.persistence.Query itemQuery;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JPanel jPanel1;
	private org.jdesktop.beansbinding.BindingGroup bindingGroup;

	/**
	 * Sums getValorTotal over all items and shows the result formatted by ValidarValor.getDouble.
	 * For example, items totalling 10.5 and 4.5 display 15.0 in that format. An empty list shows
	 * 0. If an item throws partway through, the partial sum reached so far is still displayed.
	 */
	private void TotalizarResultados()
	{
		double FvaTotal=0;
		try
		{
			for(int i=0; i<itemList.size(); i++)
			{
				FvaTotal+=itemList.get(i).getValorTotal();
			}
		}
	 	catch(Exception e)
	    {
	        System.out.println("Ocorreu um erro ao tentar totalizar resultados. Erro: "+e);
	        e.printStackTrace();
	    }
		ValorTotal.setText(ValidarValor.getDouble(FvaTotal));
	}
	
	/**
	 * On a match, both lot fields are rewritten from the stored lot. On no match, both are
	 * cleared. The item reload below runs either way.
	 */
	private void BuscarLote(int codLote)
	{
		try
		{
			ELotes lo = eg.getPurePojoUnique(ELotes.class,"select e from ELotes e where e.codLote=?1",codLote);
			if(lo!=null)
			{
				CodLote.setText(lo.getCodLote().toString());
				Lote.setText(lo.getLote());
			}
			else
			{
				CodLote.setText("");
				Lote.setText("");
			}
		}
	    catch(Exception e)
	    {
	         System.out.println("Ocorreu um erro ao tentar buscar lote. Erro: "+e);
	         e.printStackTrace();
	    }
	    // The grid is emptied before the query. If the query throws, the grid stays empty and the
	    // total drops to 0.
	    itemList.clear();
	    try
	    {
	    	// Loads the lot's items in sequence order. When none are found, for example for an
	    	// unknown code, every item is loaded instead, also in sequence order. The constructor
	    	// orders the same rows by product name.
	    	List<ELoteItem> listaItem = eg.getPureList(ELoteItem.class,"select e from ELoteItem e where e.lote.codLote=?1 order by e.numeroSeq",codLote);
	    	if(listaItem.size()<=0)
	    		listaItem = eg.getPureList(ELoteItem.class,"select e from ELoteItem e order by e.numeroSeq");
	    	itemList.addAll(listaItem);
	    }
	    catch(Exception ee)
	    {
	        System.out.println("Ocorreu um erro ao tentar pesquisar lista de itens. Erro: "+ee);
	        ee.printStackTrace();
	    }
	    TotalizarResultados();
	}
}
