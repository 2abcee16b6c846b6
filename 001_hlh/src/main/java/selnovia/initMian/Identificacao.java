/*
 * Startup window that finds a database directory, loads the contracting entity and a bid record
 * into static fields of ParametroSistema, and opens the main window when the user confirms. The
 * constructor builds the frame, reads BaseDados.properties to point PPersistenciaUtil.GAURL at a
 * saved directory, then queries PParametros with key 1 and PLicitacao ordered by codigo. The "..."
 * button repeats the same load for a directory the user picks, after closing open connections.
 * Confirmar goes on only when both static records are non-null. It then writes the directory back
 * to the properties file, shows MdiPregao and disposes this frame.
 */
package selnovia.initMian;

import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PLicitacao;
import hlh.licitacao.plicitacao.PPersistenciaUtil;
import hlh.pparametros.PParametros;
import hlh.pparametros.ParametroSistema;

import garvavan.utilitarios.ControleTeclado;
import garvavan.utilitarios.Funcao;
import garvavan.utilitarios.ValidarValor;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashSet;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class Identificacao extends JFrame {    
    private JTextField BaseDados;
    private JButton Confirmar;
    private JLabel DetalheLicitacao;
    private JLabel Empresa;
    private JButton Sair;
    private JButton btSelecionar;
    private JLabel jLabel1;                 
    private JLabel jLabel2;                 
    private JLabel jLabel6;                 
    private JOptionPane jOptionPane1;                 
    private JPanel jPanel1;
    private HashSet ControleEnter,ControleSemEnter;
         
    /** Construtor Padrão dessa Classe */
    public Identificacao() {
        initComponents();
        /** Mudar o icone do JFrame */
        try {
            // A missing resource makes this line throw. The catch only logs it, so the frame still
            // opens with the default icon.
            ImageIcon imgicone = new ImageIcon(getClass().getResource("/selnovia/images/HLHSICL.gif"));
            this.setIconImage(imgicone.getImage());
        }catch (Exception e){
            System.out.println("Ocorreu um erro ao tentar carregar icone.\nErro: "+e);
        }
        /** Montar o Evento para o Teclado Enter,Tab,Down e Up */
        ControleTeclado.setConfigTeclado(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        // The frame's current forward keys are handed to ControleTeclado first, and the set it
        // returns then replaces them on this frame, so focus moves with the keys in that set.
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ControleTeclado.getControleEnter());
        /** Centralizar a janela conforme o Tamanho da tela do Usuario */
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer centring of the fixed 423x329 frame; on a 1920x1080 screen x = (1920-423)/2 =
        // 748 and y = (1080-329)/2 = 375.
        this.setBounds((screenSize.width-(423))/2, (screenSize.height-(329))/2, 423, 329);        
        /**  Congelar os botões de Acao **/
        Confirmar.setEnabled(false);
        // Both buttons stay disabled while the queries below run and are enabled again at the end,
        // whatever the outcome, because every exception here is caught.
        Sair.setEnabled(false);                        
        /** Pesquisar arquivo de configucao de banco de dados caso encontre faz a conexao autmatica */
        if (getConfigConexao("BaseDados.properties")){
            /** Carregar Entidade contratante */
            try {                        
                // Key 1 selects the entity row. If it comes back null, Empresa stays blank and
                // ConfirmarActionPerformed later refuses to log in.
                ParametroSistema.GAEntidade = new GenericDAO().getPojo(PParametros.class, 1);                                    
                if (ParametroSistema.GAEntidade!= null){
                    Empresa.setText(ParametroSistema.GAEntidade.getEntidade());
                }
                /** Carregar Licitação */
                ParametroSistema.GAPLicitacao = new GenericDAO().getPurePojoUnique(PLicitacao.class,"select e from PLicitacao e order by e.codigo");
                if (ParametroSistema.GAPLicitacao != null){
                    // An HTML label is used so the text can break across lines. Both numbers pass
                    // through ValidarValor with the "0000" mask and are joined by a slash.
                    DetalheLicitacao.setText("<html>Licitação: "+ParametroSistema.GAPLicitacao.getCodigo()+
                                             "<br>Processo: "+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNProcesso(),"0000")+
                                             "/"+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNModalidade(),"0000")+
                                             "<br>Objeto: "+ParametroSistema.GAPLicitacao.getObjeto());
                }                
            }catch (Exception e){
                // Fields assigned before the failure keep their values. For example, GAEntidade
                // may be set while GAPLicitacao still holds what it had before.
                System.out.println("Ocorreu um erro ao tentar pesquisar a entidade na base de dados. Erro: "+e);
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar pesquisar a entidade na base de dados.\nErro: "+e);                
            }            
        }        
        /**  Descongelar os botões de Acao **/
        Confirmar.setEnabled(true);
        Sair.setEnabled(true);                                
    }
    /** Responsavel por configurar a conexão com banco de dados caso exista um confiuracao gravada. */
    private boolean getConfigConexao(String Arquivo){
        // Returns true whenever the file is read without an exception. A file without a Database
        // key still counts, because GABaseDados then becomes an empty string.
        boolean FvaRetorno = false;
        try {
            Properties propriedade = new Properties();
            propriedade = Funcao.getPropriedade(Arquivo);    
            /** Configurar parametros do Banco */            
            ParametroSistema.GABaseDados = propriedade.getProperty("Database", "");                
            // The configured directory becomes the persistence URL, and GACriarBaseDados is
            // cleared, just as in btSelecionarActionPerformed.
            PPersistenciaUtil.GAURL = ParametroSistema.GABaseDados;
            PPersistenciaUtil.GACriarBaseDados = false;
            // Showing the path in the field lets the chooser open in that directory later.
            BaseDados.setText(ParametroSistema.GABaseDados);
            FvaRetorno = true;
        }catch (Exception e){
            System.out.println("Erro em getConfiguração: "+e);
        }
        return FvaRetorno;
    }                    
    /**
     * Builds the whole window with absolute positions. Every child is added to jPanel1 and then
     * given fixed bounds that fit inside the 423x329 frame.
     */
    private void initComponents() {                          
        jOptionPane1 = new JOptionPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        Empresa = new JLabel();
        Confirmar = new JButton();
        Sair = new JButton();
        jLabel6 = new JLabel();
        btSelecionar = new JButton();
        BaseDados = new JTextField();
        DetalheLicitacao = new JLabel();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("HLH - Identificação de Usuário");
        // Without decorations there is no title bar, so the Sair button is the exit the window
        // itself offers.
        setUndecorated(true);
        getContentPane().setLayout(new GridLayout(1, 0));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED, new Color(0, 102, 102), null, new Color(0, 102, 102), new Color(0, 102, 102)));
        // With a null layout, a component whose setBounds call is left out has zero size and does
        // not show.
        jPanel1.setLayout(null);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/logoTop.jpg")));
        jLabel1.setVerticalAlignment(SwingConstants.TOP);
        jPanel1.add(jLabel1);
        jLabel1.setBounds(0, 0, 424, 66);

        jLabel2.setText("Base de Dados:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(8, 66, 140, 14);

        Empresa.setFont(new Font("Dialog", Font.BOLD, 14));
        Empresa.setForeground(new Color(0, 0, 204));
        Empresa.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel1.add(Empresa);
        Empresa.setBounds(8, 114, 404, 38);

        Confirmar.setBackground(new Color(255, 255, 255));
        Confirmar.setFont(new Font("Arial", 0, 12)); // NOI18N
        Confirmar.setMnemonic('s');
        Confirmar.setText("Confirmar");
        Confirmar.setToolTipText("Abondona a Aplicação.");
        Confirmar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Confirmar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ConfirmarActionPerformed(evt);
            }
        });
        jPanel1.add(Confirmar);
        Confirmar.setBounds(4, 274, 142, 44);

        Sair.setBackground(new Color(255, 255, 255));
        Sair.setFont(new Font("Arial", 0, 12)); // NOI18N
        Sair.setMnemonic('s');
        Sair.setText("Sair");
        Sair.setToolTipText("Abondona a Aplicação.");
        Sair.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        Sair.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SairActionPerformed(evt);
            }
        });
        jPanel1.add(Sair);
        Sair.setBounds(146, 274, 140, 44);

        jLabel6.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/logoBottom.jpg")));
        jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
        jPanel1.add(jLabel6);
        // This logo overlaps the two buttons at y 268 to 328. The buttons were added earlier, so
        // they sit above it in the panel's z-order and stay clickable.
        jLabel6.setBounds(0, 268, 426, 60);

        btSelecionar.setBackground(new Color(255, 255, 255));
        btSelecionar.setFont(new Font("Arial", 1, 18)); // NOI18N
        btSelecionar.setText("...");
        btSelecionar.setToolTipText("");
        btSelecionar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        btSelecionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSelecionarActionPerformed(evt);
            }
        });
        jPanel1.add(btSelecionar);
        btSelecionar.setBounds(384, 83, 30, 26);
        jPanel1.add(BaseDados);
        BaseDados.setBounds(8, 84, 374, 24);

        DetalheLicitacao.setFont(new Font("Dialog", 0, 12)); // NOI18N
        DetalheLicitacao.setForeground(new Color(0, 0, 204));
        DetalheLicitacao.setVerticalAlignment(SwingConstants.TOP);
        jPanel1.add(DetalheLicitacao);
        DetalheLicitacao.setBounds(8, 158, 404, 104);

        getContentPane().add(jPanel1);

        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Gives the frame its centred size here too, before the constructor sets the same bounds
        // again.
        this.setBounds((screenSize.width-(423))/2, (screenSize.height-(329))/2, 423, 329);
    }                       
    /** Abandonando a aplicação : Evento disparado ao clicar no Botão Sair */                                                                                                       
    private void SairActionPerformed(ActionEvent evt) {                                     
        // Ends the JVM with status 0 without closing connections first.
        System.exit(0);
    }                                    
    /** Confirmar Login do Usuario: Evento dispara ao Clicar no Botao Confirmar */                                            
    private void ConfirmarActionPerformed(ActionEvent evt) {                                          
        // Stays false unless both records are loaded and the properties file is written without an
        // exception.
        boolean FvaLogado = false;
        try {
            /** Verifica se os dados do contratante e da licitação foram carregados */
            if (ParametroSistema.GAPLicitacao!=null && ParametroSistema.GAEntidade!=null){                
                /** Grava a configuração de Acesso ao Banco de Dados */
                Properties propriedade = new Properties();
                // Saves whichever directory is current, either from the file read at start-up or
                // from the chooser, so the next launch connects to it automatically.
                propriedade.setProperty("Database",   ParametroSistema.GABaseDados);                
                Funcao.setPropriedade(propriedade,"BaseDados.properties");    
                /** Loga no sistema */
                FvaLogado = true;
            }
        }catch (Exception e){            
            JOptionPane.showMessageDialog(this, e);
            System.out.println("Ocoreu um erro ao tentar logar no sistema. Erro: "+e);
            e.printStackTrace();
        }
        /** Verifica se Logou */
        if (FvaLogado){
            /** Abre tela de Pregoeiros */
            MdiPregao.getInstance().setVisible(true);
            // The main window is made visible before this frame is disposed. Disposing only
            // releases this frame; it does not trigger EXIT_ON_CLOSE.
            this.dispose();
        }else{
            /** Fecha as conexões abertas */
            PPersistenciaUtil.getInstance().closeALL();
            // Shown both when a record is missing and when saving the properties fails; the latter
            // also shows the exception first.
            JOptionPane.showMessageDialog(this, "Base de dados inválida. Verifique os dados e tente novamente.");
        }                                        
    }                   
    /** Selecionando o local do banco de dados : Evento disparado ao clicar no Botão Selecionar */
    private void btSelecionarActionPerformed(ActionEvent evt) {                                             
        /**  Congelar os botões de Acao **/
        Confirmar.setEnabled(false);
        // The buttons are disabled so neither can be used while the modal chooser and the queries
        // run.
        Sair.setEnabled(false);
        
        try {            
            JFileChooser diretorio = new JFileChooser();
            diretorio.setApproveButtonText("Selecionar");
            // A blank field leaves the chooser at its default directory; otherwise it opens at the
            // typed path.
            if (BaseDados.getText().trim().length()>0){
                diretorio.setCurrentDirectory(new File (BaseDados.getText()));
            }
            // The database is chosen as a folder, so files cannot be selected.
            diretorio.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnVal = diretorio.showDialog(this, null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                // The same absolute path goes into the text field, GAURL and GABaseDados. The
                // three must stay equal, because Confirmar saves GABaseDados while the queries use
                // GAURL.
                BaseDados.setText(diretorio.getSelectedFile().getAbsolutePath());
                PPersistenciaUtil.GAURL = diretorio.getSelectedFile().getAbsolutePath();
                PPersistenciaUtil.GACriarBaseDados = false;    
                ParametroSistema.GABaseDados = diretorio.getSelectedFile().getAbsolutePath();
                // Open connections are closed before the queries below, which then run against the
                // newly set GAURL.
                PPersistenciaUtil.getInstance().closeALL();
                /** Carregar Entidade contratante */
                try {                        
                    // If a query returns null, its static field becomes null but its label keeps
                    // the text from the previous base. Confirmar still refuses, because it checks
                    // the fields and not the labels.
                    ParametroSistema.GAEntidade = new GenericDAO().getPojo(PParametros.class, 1);                                    
                    if (ParametroSistema.GAEntidade!= null){
                        Empresa.setText(ParametroSistema.GAEntidade.getEntidade());
                    }
                    /** Carregar Licitação */
                    ParametroSistema.GAPLicitacao = new GenericDAO().getPurePojoUnique(PLicitacao.class,"select e from PLicitacao e order by e.codigo");
                    if (ParametroSistema.GAPLicitacao != null){
                        DetalheLicitacao.setText("<html>Licitação: "+ParametroSistema.GAPLicitacao.getCodigo()+
                                                 "<br>Processo: "+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNProcesso(),"0000")+
                                                 "/"+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNModalidade(),"0000")+
                                                 "<br>Objeto: "+ParametroSistema.GAPLicitacao.getObjeto());
                    }                    
                }catch (Exception e){
                    // This inner catch handles query failures with their own message. The outer
                    // catch handles chooser or path errors.
                    System.out.println("Ocorreu um erro ao tentar pesquisar a entidade na base de dados. Erro: "+e);
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar pesquisar a entidade na base de dados.\nErro: "+e);
                }                
            }
        }catch (Exception e){
            System.out.println("Ocorreu um erro ao tentar selecionar base de dados. Erro: "+e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar selecionar base de dados.\nErro: "+e);
        }                                
        /**  Descongelar os botões de Acao **/
        Confirmar.setEnabled(true);
        Sair.setEnabled(true);
    }                                            
    /** Main Principal da Aplicação */
    public static void main(String args[]) {
        // The frame is created and shown on the Swing event thread, so the constructor's queries
        // also run there.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Identificacao().setVisible(true);                
            }
        });
    }                 
}
