/*
 * Fixed-size splash content with a null layout. Each label is placed by absolute bounds inside the
 * 558x301 window that SPLASHscreen creates. It shows a title, a logo image, an HTML address block,
 * a separator and an HTML legal notice. After building the labels, the constructor replaces the
 * placeholder version text with the version constant from MdiPregao, so the version has a single
 * source.
 */
package selnovia.initMian;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class SplashPanel extends javax.swing.JPanel {

	private JLabel jLabel4;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel5;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel Versao;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JLabel jLabel10;
	private JSeparator jSeparator1;
	
	public SplashPanel() {
		super();
		initComponents();
		// Replaces the "V.1.0.3" placeholder set in initComponents, so the label always shows the
		// current MdiPregao version.
		Versao.setText("V."+MdiPregao.GAControleVersao);
	}
	
	private void initComponents() {
		jLabel4 = new JLabel();
		jLabel6 = new JLabel();
		jLabel7 = new JLabel();
		jLabel5 = new JLabel();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		Versao = new JLabel();
		jLabel8 = new JLabel();
		jLabel9 = new JLabel();
		jLabel10 = new JLabel();
		jSeparator1 = new JSeparator();
	
		jLabel4.setFont(new java.awt.Font("Tahoma", 1, 14));
		jLabel4.setForeground(new java.awt.Color(0, 153, 153));
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText("Assessoria, Consultoria e Informática");
		
		jLabel6.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
		jLabel6.setForeground(new java.awt.Color(102, 102, 102));
		jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setText("Sistema de Compras");
		
		jLabel7.setFont(new java.awt.Font("Tahoma", 0, 24));
		jLabel7.setForeground(new java.awt.Color(102, 102, 102));
		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("Licitações");
		
		setBackground(new java.awt.Color(255, 255, 255));
		// The 5-pixel rounded border is drawn over the panel edges, which is why the labels start
		// a few pixels in from the sides.
		setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 153, 153), 5, true));
		// With a null layout, only components given setBounds appear. Each rectangle must stay
		// within the 558x301 window, or it is clipped.
		setLayout(null);
		
		jLabel5.setFont(new java.awt.Font("Tahoma", 0, 24));
		jLabel5.setForeground(new java.awt.Color(102, 102, 102));
		jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText("Pregão Presencial - SGPI");
		jLabel5.setVerticalAlignment(SwingConstants.TOP);
		add(jLabel5);
		// Right-aligned in a 544-wide strip at the top, so the title ends near the right border.
		jLabel5.setBounds(4, 6, 544, 34);
		
		jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
		jLabel1.setForeground(new java.awt.Color(0, 153, 153));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Assessoria, Consultoria e Informática");
		add(jLabel1);
		jLabel1.setBounds(4, 138, 546, 17);
		
		jLabel2.setFont(new java.awt.Font("Tahoma", 0, 12));
		jLabel2.setForeground(new java.awt.Color(102, 102, 102));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		// The HTML text lets the line breaks split the address into three centered lines within
		// the 52-pixel-high box.
		jLabel2.setText("<html><center>Rua Exemplo, 100, Bairro Centro<br>Cidade Exemplo - UF<br>Telefax: (00) 0000-0000,       E-mail: contato@empresa.example");
		add(jLabel2);
		jLabel2.setBounds(8, 154, 544, 52);
		
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/hlh1.gif"))); // NOI18N
		add(jLabel3);
		jLabel3.setBounds(110, 50, 360, 78);
		
		Versao.setForeground(new java.awt.Color(0, 153, 153));
		Versao.setHorizontalAlignment(SwingConstants.RIGHT);
		Versao.setText("V.1.0.3");
		add(Versao);
		Versao.setBounds(450, 36, 98, 18);
		
		jLabel8.setFont(new java.awt.Font("Dialog", 1, 10));
		jLabel8.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/logoTopS.gif"))); // NOI18N
		add(jLabel8);
		// The negative y of -7 shifts the logo up so its top is clipped by the panel edge.
		jLabel8.setBounds(5, -7, 164, 84);
		
		jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel9.setIcon(new ImageIcon(getClass().getResource("/selnovia/images/logoBottonS.gif"))); // NOI18N
		jLabel9.setVerticalAlignment(SwingConstants.BOTTOM);
		add(jLabel9);
		// Bottom-right aligned so the image sits in the lower right corner, overlapping the area
		// of the legal text below the separator.
		jLabel9.setBounds(328, 224, 226, 72);
		
		jLabel10.setFont(new java.awt.Font("Dialog", 0, 10));
		// The HTML makes this long notice wrap within the 544-pixel width. The size tags enlarge
		// only the bold parts.
		jLabel10.setText("<html><font size=2><font align=\"justify\">Este Programa encontra-se protegido contra a utilização não autorizada, conforme preceitua a Lei nº 9.609, de 19 de fevereiro de 1998, regulamentada pelo Decreto nº 2.556, de 20 de abril de 1998, combinada com a Lei nº 9.610, de 19 de fevereiro de 1998, estando devidamente Registrado no Instituto Nacional da Propriedade Industrial –  <b><font size=3>INPI</font></b> (Decreto nº 2.556/98, art. 1º) sob o nº <b><font size=3>084492</font></b>, ficando os infratores sujeitos às sanções<br> cíveis e penais previstas nos respectivos diplomas legais.</font>");
		add(jLabel10);
		jLabel10.setBounds(10, 218, 544, 74);
		
		add(jSeparator1);
		// A 2-pixel line just above the legal text at y 218 separates the header block from the
		// notice.
		jSeparator1.setBounds(4, 216, 550, 2);
	}
	
}
