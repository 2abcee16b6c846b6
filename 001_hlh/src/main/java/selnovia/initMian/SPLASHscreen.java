/*
 * Shows a centered splash window for a given number of milliseconds, then opens the Identificacao
 * window and hides itself. The wait blocks the calling thread. main uses a 5000 ms wait, then
 * disposes the splash, and exits on any exception.
 */
package selnovia.initMian;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Rotina inicial do programa.
 *
 */
public class SPLASHscreen extends JWindow {

	private int tempoEspera;
	private Identificacao FvaIdentificacao;

	public SPLASHscreen(int tempo) {
		tempoEspera = tempo;
	}

	public void showSPLASH() {
		JPanel content = new SplashPanel();
		setContentPane(content);
		content.setBackground(Color.white);

		// These dimensions match the absolute layout in SplashPanel. For example, on a 1366x768
		// screen the window is placed at (404, 233).
		int width = 558;
		int height = 301;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (screen.width - width) / 2;
		int y = (screen.height - height) / 2;
		setBounds(x, y, width, height);
		this.setVisible(true);
		try {
			// Blocks the calling thread, which is the main thread when started from main. An
			// interruption simply ends the wait early.
			Thread.sleep(tempoEspera);
		} catch (Exception e) {
		}
		FvaIdentificacao = new Identificacao();  // cria tela de identificação do usuário do sistema
		FvaIdentificacao.setVisible(true);
		setVisible(false);
	}

	public void showSPLASHandexit() {
		showSPLASH();
		// Disposed only after the identification window is already visible, so that window stays
		// on screen.
		this.dispose();
	}

	public static void main(String args[]) {
		SPLASHscreen SPLASH = null;			
	   	try {			
	        	SPLASH = new SPLASHscreen(5000);
	    		SPLASH.showSPLASHandexit();
		} catch (Exception e) {
	       	System.out.println( "Ocorreu um erro ao tentar chamar tela de apresentação. Erro: "+e);
	       	e.printStackTrace();
	       	java.lang.System.exit(0);
	    }
	}

}
