/*
 * Main desktop window of the application. It builds a toolbar and a menu bar around a desktop
 * pane, and each action opens one shared form on that pane. The action opens either the parameters
 * form or one of two auction forms, chosen by the current licitation's balizamento code. The title
 * is built from the static licitation and entity objects in ParametroSistema, so those must be
 * filled in before the frame is constructed. Closing the window closes all persistence resources
 * before the process exits.
 */
package selnovia.initMian;

import hlh.licitacao.plicitacao.PPersistenciaUtil;
import hlh.pparametros.CadParametros;
import hlh.pparametros.ParametroSistema;

import selnovia.formularios.CadPregaoItem;
import selnovia.formularios.CadPregaoLote;
import garvavan.utilitarios.ValidarValor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Classe principal.
 *
 */
@SuppressWarnings("serial")
public class MdiPregao extends JFrame {

	/**
	 * Every action handler places its forms on this pane, and each form is re-added here if it has
	 * been removed.
	 */
	private JDesktopPane deskTop;
	/**
	 * Created on the first call to getInstance and reused after that.
	 */
	private static MdiPregao instance = null;
	private JButton btParametros;
	private JButton btPregao;
    private JMenu JLicitacao;
    private JMenuItem JLicitacaoPregao;
    private JMenuItem JCadParametros;
    private JMenu JParametros;
    private JMenu JRelatorios;
    private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem4;
	private JMenuItem jMenuItem5;
	private JToolBar jToolBar1;
	/**
	 * Stays 0 until getInstance first creates the shared frame, then becomes 1.
	 */
	private static int initControle = 0;

	/**
	 * Returns 1 only once getInstance has built the shared frame. Frames built through the public
	 * constructor, as main does, leave it at 0.
	 */
	public static int isInicializado() {
		return initControle;
	}

	/**
	 * Synchronized so that two threads cannot both see null and create two frames, each setting
	 * the flag.
	 */
	public synchronized static MdiPregao getInstance() {
		if (MdiPregao.instance == null) {
			MdiPregao.instance = new MdiPregao();
			MdiPregao.initControle = 1;
		}
		return MdiPregao.instance;
	}

	/** Creates new form MdiPregao */
	public MdiPregao() {
		initComponents();
		// Called after initComponents, whose pack() has already given the frame its preferred
		// size, so the maximized state is what the user sees when the frame is shown.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
    	// rotina para trocar ícone da janela
       try {
             // If the image resource is missing, ImageIcon throws here. The catch only prints the
             // error, so the frame is still built, with the default icon.
             ImageIcon imgicone = new ImageIcon(getClass().getResource("/selnovia/images/HLHSICL.gif"));
             this.setIconImage(imgicone.getImage());                                                  
       } catch(Exception e){
           System.out.println( "Ocorreu um erro ao tentar carregar ícone.\nErro: "+e);
       }
	   // Appends to the base title set in initComponents. The licitation code, process and
	   // modality numbers (each passed with the mask "0000"), and the entity come from static
	   // ParametroSistema objects. A null object or a null number there makes the constructor
	   // throw.
	   this.setTitle(this.getTitle()+" - [V."+GAControleVersao
			   +", Licitação: "+ParametroSistema.GAPLicitacao.getCodigo()
			   +"  Processo: "+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNProcesso().intValue()
						,"0000")
						+"/"+ValidarValor.getFormatadoZE(ParametroSistema.GAPLicitacao.getNModalidade().intValue()
								,"0000")
						+", Entidade: "+ParametroSistema.GAEntidade.getEntidade()+"]");
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

        jToolBar1 = new JToolBar();
        btParametros = new JButton();
        btPregao = new JButton();
        deskTop = new JDesktopPane();
        jMenuBar1 = new JMenuBar();
        JParametros = new JMenu();
        JCadParametros = new JMenuItem();
        JLicitacao = new JMenu();
        JLicitacaoPregao = new JMenuItem();
        JRelatorios = new JMenu();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();

        // Window listeners run before the default close operation, so formWindowClosing closes
        // persistence before the JVM exits.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Pregão Presencial - SGPI");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jToolBar1.setBorder(BorderFactory.createEtchedBorder());
        jToolBar1.setRollover(true);
        jToolBar1.setMaximumSize(new Dimension(500, 60));
        jToolBar1.setMinimumSize(new Dimension(500, 60));
        // BorderLayout uses only the preferred height (48) for the NORTH region. The toolbar then
        // stretches to the frame width.
        jToolBar1.setPreferredSize(new Dimension(100, 48));
        jToolBar1.setRequestFocusEnabled(false);

        // These icon loads have no try/catch, so a missing image throws out of the constructor.
        btParametros.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/Cliente02.gif"))); // NOI18N
        btParametros.setText("Parâmetro");
        btParametros.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        btParametros.setFocusable(false);
        btParametros.setHorizontalTextPosition(SwingConstants.CENTER);
        btParametros.setMaximumSize(new Dimension(70, 42));
        btParametros.setPreferredSize(new Dimension(70, 46));
        // The rollover icon is shown while the pointer is over the button; the selected icon is
        // the same image as the normal one.
        btParametros.setRolloverIcon(new ImageIcon(getClass().getResource("/selnovia/images/Cliente01.gif"))); // NOI18N
        btParametros.setSelectedIcon(new ImageIcon(getClass().getResource("/selnovia/images/Cliente02.gif"))); // NOI18N
        btParametros.setVerticalTextPosition(SwingConstants.BOTTOM);
        btParametros.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btParametrosActionPerformed(evt);
            }
        });
        jToolBar1.add(btParametros);

        btPregao.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/ContaPagar02.gif"))); // NOI18N
        btPregao.setText("Pregão");
        btPregao.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        btPregao.setFocusable(false);
        btPregao.setHorizontalTextPosition(SwingConstants.CENTER);
        btPregao.setMaximumSize(new Dimension(70, 42));
        btPregao.setPreferredSize(new Dimension(70, 46));
        btPregao.setRolloverIcon(new ImageIcon(getClass().getResource("/selnovia/images/ContaPagar01.gif"))); // NOI18N
        btPregao.setSelectedIcon(new ImageIcon(getClass().getResource("/selnovia/images/ContaPagar02.gif"))); // NOI18N
        btPregao.setVerticalTextPosition(SwingConstants.BOTTOM);
        btPregao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPregaoActionPerformed(evt);
            }
        });
        jToolBar1.add(btPregao);

        // The toolbar sits NORTH and the desktop sits CENTER, so the desktop takes all the
        // remaining space when the frame is maximized.
        getContentPane().add(jToolBar1, BorderLayout.NORTH);

        deskTop.setBackground(new Color(255, 255, 255));
        deskTop.setPreferredSize(new Dimension(100, 600));
        getContentPane().add(deskTop, BorderLayout.CENTER);

        JParametros.setText("Parametros");

        JCadParametros.setText("Parâmetros");
        JCadParametros.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JCadParametrosActionPerformed(evt);
            }
        });
        JParametros.add(JCadParametros);

        jMenuBar1.add(JParametros);

        JLicitacao.setText("Licitação");

        JLicitacaoPregao.setText("Pregão - Classificação / Julgamento");
        JLicitacaoPregao.setToolTipText("Pregão - Classificação / Julgamento");
        JLicitacaoPregao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JLicitacaoPregaoActionPerformed(evt);
            }
        });
        JLicitacao.add(JLicitacaoPregao);

        jMenuBar1.add(JLicitacao);

        JRelatorios.setText("Relatórios");

        jMenuItem4.setText("Lances");
        JRelatorios.add(jMenuItem4);

        jMenuItem5.setText("Resultado Final");
        JRelatorios.add(jMenuItem5);

        jMenuBar1.add(JRelatorios);

        setJMenuBar(jMenuBar1);

        // Sizes the frame from the preferred sizes; the constructor maximizes it afterwards.
        pack();
	}

    /**
     * Menu entry for the auction form. It has the same body as btPregaoActionPerformed, so both
     * must change together. A balizamento code of 1 opens the per-item form, and any other value
     * opens the per-lot form. Each form is a single shared instance. The first time, it is
     * created, added and shown. Later, it is re-added only if it is no longer on the desktop. It
     * is always selected at the end.
     */
    private void JLicitacaoPregaoActionPerformed(ActionEvent evt) {
        try {
        	// A null balizamento or code throws here, and the catch below reports it in a dialog.
        	if (ParametroSistema.GAPLicitacao.getBalizamento().getCodigo().intValue() == 1){
                CadPregaoItem clComp;
                // If the form reports anything but 1, no instance exists yet, so getInstance
                // creates one and it is added fresh.
                if (CadPregaoItem.isInicializado() != 1) {		/* Se não foi inicializado */
                	clComp = selnovia.formularios.CadPregaoItem.getInstance();
                    deskTop.add(clComp);
                    clComp.setVisible(true);
                } else {
                    clComp = selnovia.formularios.CadPregaoItem.getInstance();
                    // getComponentZOrder returns -1 when the form is not a child of the desktop,
                    // for example after it was closed and removed. It is then added and shown
                    // again, not duplicated.
                    if (deskTop.getComponentZOrder(clComp)<0){
    	                deskTop.add(clComp);
    	                clComp.setVisible(true);
                    }
                }
                // Selecting the form brings it forward whether it was just added or already open.
                // Any exception from this call lands in the catch below.
                clComp.setSelected(true);
        	} else {
                CadPregaoLote clComp;
                if (CadPregaoLote.isInicializado() != 1) {		/* Se não foi inicializado */
                	clComp = selnovia.formularios.CadPregaoLote.getInstance();
                    deskTop.add(clComp);
                    clComp.setVisible(true);
                } else {
                    clComp = selnovia.formularios.CadPregaoLote.getInstance();
                    if (deskTop.getComponentZOrder(clComp)<0){
    	                deskTop.add(clComp);
    	                clComp.setVisible(true);
                    }
                }
                clComp.setSelected(true);
        	}
		} catch (Exception e) {
			// A null parent centers the dialog on the screen, not on this frame.
			JOptionPane.showMessageDialog(null,"Erro ao tentar selecionar o formulário. Verifique o formulário e tente novamente. \nErro: "+e);
		}
    }

    /**
     * Menu entry for the parameters form. It uses the same open-or-reattach pattern as the auction
     * handler and has the same body as btParametrosActionPerformed.
     */
    private void JCadParametrosActionPerformed(ActionEvent evt) {
        try {
            CadParametros clComp;
        	if (CadParametros.isInicializado() != 1) {		/* Se não foi inicializado */
        		clComp = CadParametros.getInstance();
                deskTop.add(clComp);
                clComp.setVisible(true);
            } else {
            	clComp = CadParametros.getInstance();
                if (deskTop.getComponentZOrder(clComp)<0){
	               deskTop.add(clComp);
	               clComp.setVisible(true);
                }
            }
            clComp.setSelected(true);
        } catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Erro ao tentar selecionar o formulário. Verifique o formulário e tente novamente. \nErro: "+e);
        }
    }

    /**
     * Toolbar counterpart of JLicitacaoPregaoActionPerformed, with identical logic and the same
     * shared form instances.
     */
    private void btPregaoActionPerformed(ActionEvent evt) {
        try {
        	if (ParametroSistema.GAPLicitacao.getBalizamento().getCodigo().intValue() == 1){
                CadPregaoItem clComp;
                if (CadPregaoItem.isInicializado() != 1) {		/* Se não foi inicializado */
                	clComp = selnovia.formularios.CadPregaoItem.getInstance();
                    deskTop.add(clComp);
                    clComp.setVisible(true);
                } else {
                    clComp = selnovia.formularios.CadPregaoItem.getInstance();
                    if (deskTop.getComponentZOrder(clComp)<0){
    	                deskTop.add(clComp);
    	                clComp.setVisible(true);
                    }
                }
                clComp.setSelected(true);
        	} else {
                CadPregaoLote clComp;
                if (CadPregaoLote.isInicializado() != 1) {		/* Se não foi inicializado */
                	clComp = selnovia.formularios.CadPregaoLote.getInstance();
                    deskTop.add(clComp);
                    clComp.setVisible(true);
                } else {
                    clComp = selnovia.formularios.CadPregaoLote.getInstance();
                    if (deskTop.getComponentZOrder(clComp)<0){
    	                deskTop.add(clComp);
    	                clComp.setVisible(true);
                    }
                }
                clComp.setSelected(true);
        	}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Erro ao tentar selecionar o formulário. Verifique o formulário e tente novamente. \nErro: "+e);
		}
    }

    /**
     * Toolbar counterpart of JCadParametrosActionPerformed, opening the same single parameters
     * form.
     */
    private void btParametrosActionPerformed(ActionEvent evt) {
        try {
            CadParametros clComp;
        	if (CadParametros.isInicializado() != 1) {		/* Se não foi inicializado */
        		clComp = CadParametros.getInstance();
                deskTop.add(clComp);
                clComp.setVisible(true);
            } else {
            	clComp = CadParametros.getInstance();
                if (deskTop.getComponentZOrder(clComp)<0){
	               deskTop.add(clComp);
	               clComp.setVisible(true);
                }
            }
            clComp.setSelected(true);
        } catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Erro ao tentar selecionar o formulário. Verifique o formulário e tente novamente. \nErro: "+e);
        }
    }

    private void formWindowClosing(WindowEvent evt) {
		// Runs from the windowClosing listener, before EXIT_ON_CLOSE terminates the process.
		PPersistenciaUtil.getInstance().closeALL();
    }

	/**
	* @param args the command line arguments
     */
	public static void main(String args[]) {
		// Builds the frame on the event dispatch thread through the public constructor, not
		// getInstance, so isInicializado keeps returning 0 for this frame.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				new MdiPregao().setVisible(true);
			}
		});
	}
    
    /***  Controla Versão do Sistema */
	public static String GAControleVersao = "2.0.1";

}
