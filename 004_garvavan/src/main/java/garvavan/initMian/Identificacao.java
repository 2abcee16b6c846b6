/*
 * Runs the login and database-selection window: it finds an H2 database, loads the parameter
 * record with key 1 and opens the bidding or the quotation workspace. The constructor reads
 * BaseDados.properties and tries to connect. If that fails, it seeds sample data. btSelecionar
 * lets the user pick another database file and reconnect, and Confirmar decides whether to
 * continue. The shared state is static: ParametroSistema.GAEntidade and GABaseDados, plus
 * EPersistenciaUtil.GAURL and GACriarBaseDados. ConectarSistema, CriarBaseTeste and the handlers
 * read or write these fields, and GAEntidade being non-null is what lets Confirmar proceed.
 */
package garvavan.initMian;

import garvavan.entidades.EGenericDAO;
import garvavan.entidades.ELoteItem;
import garvavan.entidades.ELotes;
import garvavan.entidades.EParametros;
import garvavan.entidades.EPersistenciaUtil;
import garvavan.entidades.ParametroSistema;
import garvavan.utilitarios.ControleTeclado;
import garvavan.utilitarios.Funcao;
import garvavan.utilitarios.ValidarValor;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.io.File;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Identificacao extends javax.swing.JFrame {

    /**
     * One DAO instance serves both the seeding in CriarBaseTeste and the parameter lookup in
     * ConectarSistema.
     */
    private EGenericDAO eg = new EGenericDAO();

    /** Creates new form Identificacao */
    public Identificacao() {
        // Components must exist before getConfigConexao writes into BaseDados and ConectarSistema
        // fills Empresa and DetalheLicitacao, so this call comes first.
        initComponents();
        //==Icone==
        try {
            // A missing icon resource is only logged; the frame still opens without it.
            ImageIcon imgicone = new ImageIcon(getClass().getResource("/garvavan/images/HLHSICL.gif"));
            this.setIconImage(imgicone.getImage());
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar carregar icone.\nErro: " + e);
        }

        // Hands ControleTeclado the frame's default forward traversal keys, then replaces them
        // with the set from getControleEnter.
        ControleTeclado.setConfigTeclado(this.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ControleTeclado.getControleEnter());

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 423x329 frame; on a 1920x1080 screen x = (1920-423)/2 = 748 and y =
        // (1080-329)/2 = 375. initComponents already applied the same bounds.
        this.setBounds((screenSize.width - 423) / 2, (screenSize.height - 329) / 2, 423, 329);

        Confirmar.setEnabled(true);
        Sair.setEnabled(true);

        // The properties file is looked up relative to the working directory. If it is absent,
        // nothing connects and the user must choose a file with btSelecionar.
        if (getConfigConexao("BaseDados.properties")) {
            if (!ConectarSistema()) {
                // Seeding runs when the lookup failed, e.g. when there is no parameter record with
                // key 1. It does nothing if GAEntidade was loaded.
                CriarBaseTeste();
            }
        }

    }

    /**
     * Seeds sample data: a parameter record with code 1 and two lots, each with two items.
     * Quotation code 0 and bidding code 1 make Confirmar open MDILicitacao. Any exception is
     * logged and the remaining saves are skipped.
     */
    private void CriarBaseTeste() {
        try {
            // Seeding only happens when no parameter record is loaded, so calling this after a
            // successful connection does nothing.
            if (ParametroSistema.GAEntidade == null) {
                EParametros ep = new EParametros();
                ep.setCidade("Montes Claros");
                ep.setCodCotacao(0);
                ep.setCodLicitacao(1);
                ep.setCodigo(1);
                ep.setEntidade("ORGAO PUBLICO EXEMPLO");
                ep.setModalidade("Modalidade Pregão");
                ep.setNProcesso("0001-0001/2011");
                ep.setObjeto("LICITAÇÃO DE TESTE DE EDITOR DE PLANILHA");
                ep.setPrazoEntrega(new java.sql.Date(new java.util.Date().getTime()));
                ep.setCodTipo(1);
                ep.setTipo("Concorrência");
                ep.setCodTipoBalizamento(1);
                ep.setTipoBalizamento("Menor preço item");
                // The saved instance returned by the DAO replaces the local one and becomes
                // GAEntidade below.
                ep = eg.saveOrUpdatePojo(ep);

                if (ep != null) {
                    ParametroSistema.GAEntidade = ep;

                    ELotes el = new ELotes();
                    el.setCodLote(1);
                    el.setNumeroSeq(1);
                    el.setLote("Lote 01");
                    // el is replaced by the saved lot so that the items below link to the
                    // persisted instance.
                    el = eg.saveOrUpdatePojo(el);

                    ELoteItem eli = new ELoteItem();
                    eli.setCodProduto(1);
                    eli.setLote(el);
                    eli.setNumeroSeq(1);
                    eli.setProduto("Produto 01");
                    eli.setQtde(BigDecimal.valueOf(10.0));
                    eli.setUnidade("UND");
                    eli.setValorTotal(0.0);
                    eli.setValorUnitario(BigDecimal.ZERO);

                    eg.saveOrUpdatePojo(eli);

                    eli = new ELoteItem();
                    eli.setCodProduto(2);
                    eli.setLote(el);
                    eli.setNumeroSeq(2);
                    eli.setProduto("Produto 02");
                    eli.setQtde(BigDecimal.valueOf(20.0));
                    eli.setUnidade("UND");
                    eli.setValorTotal(0.0);
                    eli.setValorUnitario(BigDecimal.ZERO);
                    eg.saveOrUpdatePojo(eli);

                    // Item sequence numbers restart at 1 within each lot, while CodProduto keeps
                    // counting (3, 4).
                    el = new ELotes();
                    el.setCodLote(2);
                    el.setNumeroSeq(2);
                    el.setLote("Lote 02");
                    el = eg.saveOrUpdatePojo(el);

                    eli = new ELoteItem();
                    eli.setCodProduto(3);
                    eli.setLote(el);
                    eli.setNumeroSeq(1);
                    eli.setProduto("Produto 03");
                    eli.setQtde(BigDecimal.valueOf(15.0));
                    eli.setUnidade("UND");
                    eli.setValorTotal(0.0);
                    eli.setValorUnitario(BigDecimal.ZERO);
                    eg.saveOrUpdatePojo(eli);

                    eli = new ELoteItem();
                    eli.setCodProduto(4);
                    eli.setLote(el);
                    eli.setNumeroSeq(2);
                    eli.setProduto("Produto 04");
                    eli.setQtde(BigDecimal.valueOf(30.0));
                    eli.setUnidade("UND");
                    eli.setValorTotal(0.0);
                    eli.setValorUnitario(BigDecimal.ZERO);
                    eg.saveOrUpdatePojo(eli);
                }
            }

        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar criar base de teste de dados. Erro: " + e);
            e.printStackTrace();
        }

    }

    /**
     * Returns true whenever the file exists and loads, even if the "Database" key is missing and
     * the path becomes "". Creation of a new database is switched off through GACriarBaseDados.
     */
    private boolean getConfigConexao(String Arquivo) {
        boolean FvaRetorno = false;
        try {

            if ((new File(Arquivo)).exists()) {
                Properties propriedade = new Properties();
                propriedade = Funcao.getPropriedade(Arquivo);

                ParametroSistema.GABaseDados = propriedade.getProperty("Database", "");

                // The bare path is used as the URL here, without the ";IFEXISTS=TRUE" suffix that
                // btSelecionar appends.
                EPersistenciaUtil.GAURL = ParametroSistema.GABaseDados;
                EPersistenciaUtil.GACriarBaseDados = false;

                BaseDados.setText(ParametroSistema.GABaseDados);

                FvaRetorno = true;
            }

        } catch (Exception e) {
            System.out.println("Erro em getConfiguração: " + e);
        }
        return FvaRetorno;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jOptionPane1 = new javax.swing.JOptionPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        Empresa = new javax.swing.JLabel();
        Confirmar = new javax.swing.JButton();
        Sair = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        btSelecionar = new javax.swing.JButton();
        BaseDados = new javax.swing.JTextField();
        DetalheLicitacao = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("HLH - Identificação de Usuário");
        // With no window decoration, Sair and the Confirmar flow are the on-screen ways to leave
        // this frame.
        setUndecorated(true);
        getContentPane().setLayout(new java.awt.GridLayout(1, 0));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 102, 102), null, new java.awt.Color(0, 102, 102), new java.awt.Color(0, 102, 102)));
        // A null layout means each component is placed by the absolute setBounds call that follows
        // it.
        jPanel1.setLayout(null);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/garvavan/images/logoTop.jpg"))); // NOI18N
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jPanel1.add(jLabel1);
        jLabel1.setBounds(0, 0, 424, 66);

        jLabel2.setText("Selecionar Arquivo:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(8, 66, 140, 14);

        Empresa.setFont(new java.awt.Font("Dialog", 1, 18)); // NOI18N
        Empresa.setForeground(new java.awt.Color(255, 0, 51));
        Empresa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(Empresa);
        Empresa.setBounds(8, 114, 404, 38);

        Confirmar.setBackground(new java.awt.Color(255, 255, 255));
        Confirmar.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        Confirmar.setMnemonic('s');
        Confirmar.setText("Confirmar");
        Confirmar.setToolTipText("Abondona a Aplicação.");
        Confirmar.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        Confirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ConfirmarActionPerformed(evt);
            }
        });
        jPanel1.add(Confirmar);
        Confirmar.setBounds(4, 274, 142, 44);

        Sair.setBackground(new java.awt.Color(255, 255, 255));
        Sair.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        Sair.setMnemonic('s');
        Sair.setText("Sair");
        Sair.setToolTipText("Abondona a Aplicação.");
        Sair.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        Sair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SairActionPerformed(evt);
            }
        });
        jPanel1.add(Sair);
        Sair.setBounds(146, 274, 140, 44);

        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/garvavan/images/logoBottom.jpg"))); // NOI18N
        jLabel6.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jPanel1.add(jLabel6);
        jLabel6.setBounds(0, 268, 426, 60);

        btSelecionar.setBackground(new java.awt.Color(255, 255, 255));
        btSelecionar.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        btSelecionar.setText("...");
        btSelecionar.setToolTipText("");
        btSelecionar.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        btSelecionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSelecionarActionPerformed(evt);
            }
        });
        jPanel1.add(btSelecionar);
        btSelecionar.setBounds(384, 83, 30, 26);

        BaseDados.setText("D:\\PROJECT_DEV_HLH_SIGP\\HLHEditorProposta\\HLHEditor");
        jPanel1.add(BaseDados);
        BaseDados.setBounds(8, 84, 374, 24);

        DetalheLicitacao.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        DetalheLicitacao.setForeground(new java.awt.Color(0, 0, 204));
        DetalheLicitacao.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jPanel1.add(DetalheLicitacao);
        DetalheLicitacao.setBounds(8, 158, 404, 104);

        getContentPane().add(jPanel1);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-423)/2, (screenSize.height-329)/2, 423, 329);
    }// </editor-fold>//GEN-END:initComponents

    private void SairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_SairActionPerformed
        // Ends the JVM directly; unlike the failure branch of Confirmar, no persistence close
        // calls run here.
        System.exit(0);
    }//GEN-LAST:event_SairActionPerformed

    /**
     * Login succeeds only when a parameter record is loaded and the current path has been written
     * back to BaseDados.properties, so the next start reconnects to it.
     */
    private void ConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ConfirmarActionPerformed
        boolean FvaLogado = false;
        try {
            if (ParametroSistema.GAEntidade != null) {
                Properties propriedade = new Properties();
                // GABaseDados holds the path with the H2 file suffix already removed.
                propriedade.setProperty("Database", ParametroSistema.GABaseDados);
                Funcao.setPropriedade(propriedade, "BaseDados.properties");
                FvaLogado = true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Ocoreu um erro ao tentar logar no sistema.\nErro: " + e);
            System.out.println("Ocoreu um erro ao tentar logar no sistema. Erro: " + e);
            e.printStackTrace();
        }

        if (FvaLogado) {
            //Se a cotação não existe e se licitação existe
            if (ParametroSistema.GAEntidade.getCodCotacao() == 0 && ParametroSistema.GAEntidade.getCodLicitacao() > 0) {
                MDILicitacao.getInstance().setVisible(true);
            } else {
                MDICotacao.getInstance().setVisible(true);
            }
            // The login frame is released only after the chosen workspace has been made visible.
            this.dispose();
        } else {
            // On failure every persistence resource is closed, so the user can pick another file
            // and try again.
            EPersistenciaUtil.getInstance().closeEntityManager();
            EPersistenciaUtil.getInstance().closeSessionFactory();
            EPersistenciaUtil.getInstance().closeALL();
            JOptionPane.showMessageDialog(this, "Base de dados inválida. Verifique os dados e tente novamente.");
        }
    }//GEN-LAST:event_ConfirmarActionPerformed

    private void btSelecionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSelecionarActionPerformed
        // Both buttons stay disabled while the chooser is open. The re-enable below sits after the
        // try/catch, so it runs on success, cancel and error.
        Confirmar.setEnabled(false);
        Sair.setEnabled(false);
        try {
            JFileChooser diretorio = new JFileChooser();
            diretorio.setApproveButtonText("Selecionar Banco de dados...");

            if (BaseDados.getText().trim().length() > 0) {
                // The current text, if any, is used as the chooser's starting location.
                diretorio.setCurrentDirectory(new File(BaseDados.getText()));
            }
            diretorio.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // A null title leaves the dialog to the approve text set above.
            int returnVal = diretorio.showDialog(this, null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                // Example: "C:\dados\base.h2.db" becomes "C:\dados\base", the form H2 expects in a
                // URL.
                BaseDados.setText(diretorio.getSelectedFile().getAbsolutePath().replaceAll(".h2.db", ""));


                // The H2 option IFEXISTS=TRUE makes opening fail when the database does not
                // already exist, instead of creating an empty one.
                EPersistenciaUtil.GAURL = diretorio.getSelectedFile().getAbsolutePath().replaceAll(".h2.db", "") + ";IFEXISTS=TRUE";
                EPersistenciaUtil.GACriarBaseDados = false;
                ParametroSistema.GABaseDados = diretorio.getSelectedFile().getAbsolutePath().replaceAll(".h2.db", "");
                // The result is ignored: a failed lookup returns null (the DAO returns null on any
                // error), so GAEntidade no longer holds an earlier connection's record and Confirmar
                // refuses.
                ConectarSistema();

            }
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar selecionar base de dados. Erro: " + e);
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Ocorreu um erro ao tentar selecionar base de dados.\nErro: " + e);
        }
        Confirmar.setEnabled(true);
        Sair.setEnabled(true);
    }//GEN-LAST:event_btSelecionarActionPerformed

    /**
     * Reconnects and loads parameter record 1 into GAEntidade, then fills the entity and detail
     * labels. If the DAO returns null, getEntidade throws, the catch logs it and the method
     * returns false with GAEntidade left null.
     */
    private boolean ConectarSistema() {
        boolean FvaRetorno = false;
        try {
            // Resources of an earlier connection are released before the lookup runs against the
            // current GAURL.
            if (EPersistenciaUtil.Status) {
                EPersistenciaUtil.getInstance().closeEntityManager();
                EPersistenciaUtil.getInstance().closeSessionFactory();
                EPersistenciaUtil.getInstance().closeALL();
            }

            ParametroSistema.GAEntidade = eg.getPojo(EParametros.class, 1);
            Empresa.setText(ParametroSistema.GAEntidade.getEntidade());

            //Se a cotação não existe e se licitação existe
            if (ParametroSistema.GAEntidade.getCodCotacao() == 0 && ParametroSistema.GAEntidade.getCodLicitacao() > 0) {
                // The "<html>" prefix lets the JLabel render the <br> tags as line breaks.
                DetalheLicitacao.setText("<html>Modalidade: " + ParametroSistema.GAEntidade.getModalidade() + "<br>" +
                        "<br>Licitação: " + ValidarValor.getFormatadoZE(ParametroSistema.GAEntidade.getCodLicitacao(), "0000") + "  Processo: " + ParametroSistema.GAEntidade.getNProcesso() +
                        "<br><br>Objeto: " + ParametroSistema.GAEntidade.getObjeto());
            } else {
                DetalheLicitacao.setText("<html>Cotação: " + ValidarValor.getFormatadoZE(ParametroSistema.GAEntidade.getCodCotacao(), "0000") +
                        "<br><br>Objeto: " + ParametroSistema.GAEntidade.getObjeto());
            }
            // Reached only after both labels are filled, so true means the record loaded and was
            // displayed.
            FvaRetorno = true;
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar pesquisar a entidade na base de dados. Erro: " + e);
            e.printStackTrace();
        }
        return FvaRetorno;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Starts the login frame directly on the event dispatch thread, without the splash window.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new Identificacao().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField BaseDados;
    private javax.swing.JButton Confirmar;
    private javax.swing.JLabel DetalheLicitacao;
    private javax.swing.JLabel Empresa;
    private javax.swing.JButton Sair;
    private javax.swing.JButton btSelecionar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JOptionPane jOptionPane1;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    private HashSet ControleEnter;
    private HashSet ControleSemEnter;
}
