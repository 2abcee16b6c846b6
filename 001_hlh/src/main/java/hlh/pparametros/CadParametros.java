/*
 * Shows the entity parameters record (name, address, CNPJ, phones, e-mail, administrator, slogan
 * and emblem image) in a Swing internal frame with two tabs. The record is loaded by key 1 through
 * GenericDAO. Only one frame exists at a time: getInstance builds it and sets initControle to 1,
 * and Finalizar clears both when the user closes the frame or presses Sair. The next getInstance
 * call therefore builds a new frame and reads the record again. Emblem bytes from the record are
 * written to brasao.jpg, whose path is kept in FvaFiguraBrasao so getByteImage can read the bytes
 * back.
 */
package hlh.pparametros;

import hlh.licitacao.plicitacao.GenericDAO;

import garvavan.utilitarios.CMaxLength;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;

public class CadParametros extends javax.swing.JInternalFrame {
    
    /**
     * The open frame, or null before the first getInstance call and again after Finalizar.
     */
    private static CadParametros instance;
    /**
     * Set to 1 when getInstance creates the frame and back to 0 by Finalizar, so it tracks whether
     * instance is non-null.
     */
    private static int initControle = 0;
    
    /**
     * Returns an int flag rather than a boolean: 1 means a frame is open, 0 means none.
     */
    public static int isInicializado()
    {
        return initControle;
    }
    
    /**
     * Synchronized so two threads cannot both see null and build two frames; every later call
     * returns the same frame until Finalizar clears it.
     */
    public static synchronized CadParametros getInstance()
    {
        if (instance == null)
        {
            instance = new CadParametros();
            initControle = 1;
        }
        return instance;
    }
    
    /**
     * The order matters: initComponents must create the fields before their documents are swapped.
     * Loading must come last, because setDocument installs a new, empty model and any text set
     * earlier would be lost.
     */
    private CadParametros() {
        initComponents();
        
        Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
        // Replaces the fully centred bounds set at the end of initComponents, keeping horizontal
        // centring but pinning the frame to the top. For a 1280-pixel-wide screen, x =
        // (1280-805)/2 = 237 and y = 0.
        setBounds((tela.width-805)/2,0,805,378);
        
        // Each length-limited field gets a CMaxLength document with its own limit. Cep, CNPJ,
        // Telefone, Fax, Cidade, UF, Slogan and Prefeito keep the document they were built with.
        Entidade.setDocument(new CMaxLength(250));
        CodCidade.setDocument(new CMaxLength(11));
        Endereco.setDocument(new CMaxLength(100));
        Bairro.setDocument(new CMaxLength(50));
        Inscricao.setDocument(new CMaxLength(20));
        Email.setDocument(new CMaxLength(50));
        Contato.setDocument(new CMaxLength(100));
        CodMunSicon.setDocument(new CMaxLength(4));
        
        BuscaRegistro();
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        TituloFormulario = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        Sair = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        JPBrasao = new javax.swing.JPanel();
        Brasao = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        Entidade = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        Endereco = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        Bairro = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        Cep = new javax.swing.JTextField();
        // Cep starts as a plain text field and is replaced by a masked one. If MaskFormatter
        // throws, the empty catch keeps the plain field, which the JTextField type allows.
        try
        {
            // The mask accepts digits only at each #. COMMIT on focus loss keeps typed text that
            // does not parse, instead of reverting it to the last valid value.
            Cep = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("#####-###"));
            ((javax.swing.JFormattedTextField)Cep).setFocusLostBehavior(javax.swing.JFormattedTextField.COMMIT);
        } catch (Exception e) {
        }
        jLabel6 = new javax.swing.JLabel();
        CodCidade = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        Cidade = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        UF = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        CNPJ = new javax.swing.JTextField();
        try
        {
            // Same pattern as Cep: if the CNPJ mask fails to build, the plain field from the line
            // above stays in use.
            CNPJ = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##.###.###/####-##"));
            ((javax.swing.JFormattedTextField)CNPJ).setFocusLostBehavior(javax.swing.JFormattedTextField.COMMIT);
        } catch (Exception e) {
        }
        jLabel10 = new javax.swing.JLabel();
        Inscricao = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        Telefone = new javax.swing.JTextField();
        try
        {
            Telefone = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("(##) ####-####"));
            ((javax.swing.JFormattedTextField)Telefone).setFocusLostBehavior(javax.swing.JFormattedTextField.COMMIT);
        } catch (Exception e) {
        }
        jLabel12 = new javax.swing.JLabel();
        Fax = new javax.swing.JTextField();
        try
        {
            Fax = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("(##) ####-####"));
            ((javax.swing.JFormattedTextField)Fax).setFocusLostBehavior(javax.swing.JFormattedTextField.COMMIT);
        } catch (Exception e) {
        }
        jLabel13 = new javax.swing.JLabel();
        Email = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        Contato = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        CodMunSicon = new javax.swing.JTextField();
        // Cep is built again here before any component is added to a panel, so the field from this
        // block is the one placed on the form.
        try
        {
            Cep = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("#####-###"));
            ((javax.swing.JFormattedTextField)Cep).setFocusLostBehavior(javax.swing.JFormattedTextField.COMMIT);
        } catch (Exception e) {
        }
        jPanel4 = new javax.swing.JPanel();
        Prefeito = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        Slogan = new javax.swing.JTextField();

        setClosable(true);
        setIconifiable(true);
        setTitle("Cadastro de Entidade");
        setName("hlh.parametros.CadParametros");
        // The frame makes itself visible while it is still being built; the final bounds are
        // applied afterwards in the constructor.
        setVisible(true);
        // Only the closing event does anything, routing the window's close button through the same
        // Finalizar as Sair.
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
        // Null layout: every child is placed by the setBounds call that follows its add.
        getContentPane().setLayout(null);

        TituloFormulario.setBackground(new java.awt.Color(0, 204, 204));
        TituloFormulario.setFont(new java.awt.Font("Arial", 1, 24));
        TituloFormulario.setForeground(new java.awt.Color(255, 255, 255));
        TituloFormulario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        TituloFormulario.setText("PARÂMETROS DA ENTIDADE");
        TituloFormulario.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        TituloFormulario.setOpaque(true);
        TituloFormulario.setPreferredSize(new java.awt.Dimension(289, 35));
        getContentPane().add(TituloFormulario);
        TituloFormulario.setBounds(0, 0, 796, 40);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(null);

        Sair.setBackground(new java.awt.Color(237, 238, 238));
        Sair.setFont(new java.awt.Font("Dialog", 0, 12));
        Sair.setText("Sair");
        Sair.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        Sair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SairActionPerformed(evt);
            }
        });

        jPanel1.add(Sair);
        Sair.setBounds(646, 4, 144, 36);

        getContentPane().add(jPanel1);
        // Placed at y=300, just below the tabbed pane, which spans y=38 to 294.
        jPanel1.setBounds(0, 300, 796, 46);

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setLayout(null);

        JPBrasao.setBorder(javax.swing.BorderFactory.createTitledBorder("Brasão"));
        JPBrasao.setLayout(null);

        Brasao.setBackground(new java.awt.Color(238, 238, 237));
        Brasao.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
        Brasao.setContentAreaFilled(false);
        JPBrasao.add(Brasao);
        Brasao.setBounds(8, 16, 128, 126);

        jPanel2.add(JPBrasao);
        JPBrasao.setBounds(8, 2, 142, 148);

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel2.setText("Entidade");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(154, 4, 128, 16);

        jPanel2.add(Entidade);
        Entidade.setBounds(154, 20, 624, 20);

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel3.setText("Endereço");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(156, 76, 60, 16);

        jPanel2.add(Endereco);
        Endereco.setBounds(156, 92, 622, 20);

        jLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel4.setText("Bairro");
        jPanel2.add(jLabel4);
        jLabel4.setBounds(156, 112, 52, 16);

        jPanel2.add(Bairro);
        Bairro.setBounds(156, 128, 544, 20);

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel5.setText("Cep");
        jPanel2.add(jLabel5);
        jLabel5.setBounds(706, 112, 42, 16);

        jPanel2.add(Cep);
        Cep.setBounds(706, 128, 72, 20);

        jLabel6.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel6.setText("Código");
        jPanel2.add(jLabel6);
        jLabel6.setBounds(154, 40, 52, 16);

        // CodCidade and Cidade share the same background colour and are filled together from the
        // record.
        CodCidade.setBackground(new java.awt.Color(255, 255, 153));
        CodCidade.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel2.add(CodCidade);
        CodCidade.setBounds(154, 56, 72, 20);

        jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel7.setText("Município");
        jPanel2.add(jLabel7);
        jLabel7.setBounds(230, 40, 72, 16);

        Cidade.setBackground(new java.awt.Color(255, 255, 153));
        jPanel2.add(Cidade);
        Cidade.setBounds(230, 56, 370, 20);

        jLabel8.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel8.setText("UF");
        jPanel2.add(jLabel8);
        jLabel8.setBounds(606, 40, 40, 16);

        // UF cannot be edited or focused, so its text only ever comes from BuscaRegistro.
        UF.setEditable(false);
        UF.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        UF.setFocusable(false);
        jPanel2.add(UF);
        UF.setBounds(606, 56, 50, 20);

        jLabel9.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel9.setText("CNPJ");
        jPanel2.add(jLabel9);
        jLabel9.setBounds(10, 150, 52, 16);

        jPanel2.add(CNPJ);
        CNPJ.setBounds(10, 166, 180, 20);

        jLabel10.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel10.setText("Inscrição Estadual");
        jPanel2.add(jLabel10);
        jLabel10.setBounds(194, 150, 102, 16);

        jPanel2.add(Inscricao);
        Inscricao.setBounds(194, 166, 350, 20);

        jLabel11.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel11.setText("Telefone");
        jPanel2.add(jLabel11);
        jLabel11.setBounds(548, 150, 52, 16);

        jPanel2.add(Telefone);
        Telefone.setBounds(548, 166, 116, 20);

        jLabel12.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel12.setText("Fax");
        jPanel2.add(jLabel12);
        jLabel12.setBounds(670, 150, 52, 16);

        jPanel2.add(Fax);
        Fax.setBounds(670, 166, 108, 20);

        jLabel13.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel13.setText("E-mail");
        jPanel2.add(jLabel13);
        jLabel13.setBounds(10, 186, 52, 16);

        jPanel2.add(Email);
        Email.setBounds(10, 202, 246, 20);

        jLabel14.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel14.setText("Contato");
        jPanel2.add(jLabel14);
        jLabel14.setBounds(262, 188, 52, 14);

        jPanel2.add(Contato);
        Contato.setBounds(262, 202, 516, 20);

        jLabel17.setFont(new java.awt.Font("Dialog", 0, 12));
        // HTML text lets the label show the hint in a smaller font next to its caption.
        jLabel17.setText("<html>Cód. Mun. Sicom<font size=1>   (9999)");
        jPanel2.add(jLabel17);
        jLabel17.setBounds(660, 40, 130, 16);

        CodMunSicon.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel2.add(CodMunSicon);
        CodMunSicon.setBounds(660, 56, 120, 20);

        // The first tab holds the emblem and all address and contact fields; the second holds
        // Slogan and Prefeito.
        jTabbedPane1.addTab("Dados I", jPanel2);

        jPanel4.setLayout(null);

        jPanel4.add(Prefeito);
        Prefeito.setBounds(4, 50, 778, 20);

        jLabel16.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel16.setText("Administrador");
        jPanel4.add(jLabel16);
        jLabel16.setBounds(4, 34, 134, 16);

        jLabel18.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel18.setText("Slogan");
        jPanel4.add(jLabel18);
        // The label sits at y=-2 so that it fits above Slogan, which starts at y=14.
        jLabel18.setBounds(4, -2, 74, 16);

        jPanel4.add(Slogan);
        Slogan.setBounds(4, 14, 778, 20);

        jTabbedPane1.addTab("Dados II", jPanel4);

        getContentPane().add(jTabbedPane1);
        jTabbedPane1.setBounds(2, 38, 790, 256);

        // Centres the frame on both axes; on a 1280x1024 screen that gives x=237 and
        // y=(1024-378)/2=323. The constructor later moves y to 0.
        Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((tela.width-805)/2,(tela.height-378)/2,805,378);
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        Finalizar();
    }//GEN-LAST:event_formInternalFrameClosing

    private void SairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_SairActionPerformed
        Finalizar();        
    }//GEN-LAST:event_SairActionPerformed

    /**
     * The static fields are cleared before dispose so that any getInstance call afterwards creates
     * a fresh frame rather than returning the disposed one.
     */
    private void Finalizar()
    {
        instance = null;
        initControle = 0;
        dispose();
    }
   
    /**
     * Loads the parameters row with key 1; when it is missing every field stays empty, and so
     * does each field whose column is null.
     */
    private void BuscaRegistro()
    {
        // Asks GenericDAO for the PParametros row with key 1; a null result skips every assignment
        // below.
        PParametros parametro = new GenericDAO().getPojo(PParametros.class, 1);
        
        if (parametro!=null)
        {
            Entidade.setText((parametro.getEntidade()));
            Endereco.setText((parametro.getEndereco()));
            Bairro.setText((parametro.getBairro()));
            // UF is set here and set again below when a city is present, so it shows the record's
            // value in both cases.
            UF.setText((parametro.getUF()));
            Cep.setText((parametro.getCep()));
            CNPJ.setText((parametro.getCNPJ()));
            Entidade.setText((parametro.getEntidade()));
            Inscricao.setText((parametro.getInscEstadual()));
            Telefone.setText((parametro.getTelefone()));
            Fax.setText((parametro.getFax()));
            Contato.setText((parametro.getContato()));
            CodMunSicon.setText((parametro.getCodMunSicon()));
            Email.setText((parametro.getEmail()));
            Slogan.setText((parametro.getSlogan()));
            Prefeito.setText((parametro.getPrefeito()));
            
            // Code, city and UF are only shown when the city is non-null, so a record without a
            // city leaves CodCidade and Cidade blank. String concatenation turns getCodigo's value
            // into text whatever its type.
            if (parametro.getCidade()!=null) {                
                CodCidade.setText(""+(parametro.getCodigo()));
                Cidade.setText((parametro.getCidade()));
                UF.setText((parametro.getUF()));
            }
            // The emblem only reaches the screen through a file: criarImage writes the bytes to
            // disk and then loads the icon from that file.
            if (parametro.getBrasao()!=null) {
                criarImage(parametro.getBrasao());
            }
        }
      
    }
    
    /**
     * Resets the path, icon and tooltip before anything else, so an empty pFigura leaves no emblem
     * and FvaFiguraBrasao empty. A null pFigura would throw at length().
     */
    private void setImageIcon(String pFigura)
    {
        FvaFiguraBrasao = "";
        Brasao.setIcon(null);
        Brasao.setToolTipText("");
        if (pFigura.length()>0) {
            FvaFiguraBrasao = pFigura;
            // ImageIcon loads the image from the file path, and the tooltip then shows that path.
            ImageIcon img = new ImageIcon(FvaFiguraBrasao);
            Brasao.setIcon(img);
            Brasao.setToolTipText(FvaFiguraBrasao);
        }
    }
      
    /**
     * Returns null when no emblem path is set or when any exception occurs, after printing the
     * error. Otherwise it returns the file's full contents.
     */
    private byte[] getByteImage()
    {
        try
        {
            if (FvaFiguraBrasao.trim().length()<=0){
                return null;
            }else
            {
                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                FileInputStream fi = new FileInputStream(FvaFiguraBrasao);

                // Reads the file in chunks of up to 4096 bytes, writing only the bytesRead
                // actually filled. A 10000-byte file is read as 4096, 4096 and 1808 bytes before
                // read returns -1.
                while ((bytesRead = fi.read(buffer)) != -1)
                    arrayOutputStream.write(buffer, 0, bytesRead);
                arrayOutputStream.close();
                return arrayOutputStream.toByteArray();
            }
        }catch(Exception e){
           System.out.println("Ocorreu um erro ao tentar buscar bytes da imagemn. Erro: "+e);
           return null;
        }       
    }
       
    /**
     * Writes the bytes to brasao.jpg in the current working directory, overwriting any earlier
     * file, and then points the button's icon at it. Flushing and then syncing the file descriptor
     * pushes the data to disk before ImageIcon reads it. If anything throws, the message is
     * printed and the icon stays as it was.
     */
    private void criarImage(byte[] bytes){
        try{
            FileOutputStream fos = new FileOutputStream("brasao.jpg");
            fos.write(bytes);
            FileDescriptor fd = fos.getFD();
            fos.flush();
            fd.sync();
            fos.close();
            
            setImageIcon("brasao.jpg");
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar criar imagem. Erro: "+e);
        }
    }
    
    /**
     * Path of the emblem file now shown on the Brasao button, or "" when there is none.
     * setImageIcon writes it and getByteImage reads it.
     */
    private String FvaFiguraBrasao = ""; // Armazena figura da Logomarca do brasao
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel JPBrasao;
    /**
     * The button only displays the emblem; it has no action listener.
     */
    private javax.swing.JButton Brasao;
    private javax.swing.JTextField Bairro;
    /**
     * Declared as JTextField so it can hold either the plain field or the masked
     * JFormattedTextField; the masked fields below (CNPJ, Fax, Telefone) use the same pattern.
     */
    private javax.swing.JTextField Cep;
    private javax.swing.JTextField CNPJ;
    private javax.swing.JTextField Cidade;
    private javax.swing.JTextField CodCidade;
    private javax.swing.JTextField CodMunSicon;
    private javax.swing.JTextField Contato;
    private javax.swing.JTextField Email;
    private javax.swing.JTextField Endereco;
    private javax.swing.JTextField Entidade;
    private javax.swing.JTextField Fax;
    private javax.swing.JTextField Inscricao;
    private javax.swing.JTextField Prefeito;
    private javax.swing.JButton Sair;
    private javax.swing.JTextField Slogan;
    private javax.swing.JTextField Telefone;
    private javax.swing.JTextField UF;
    private javax.swing.JLabel TituloFormulario;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTabbedPane jTabbedPane1;
    // End of variables declaration//GEN-END:variables

}
