/*
 * Shows a centred splash window for a set number of milliseconds, then opens the Identificacao
 * login frame and hides itself. The call that shows it blocks its thread for the whole delay. main
 * runs it with five seconds and then disposes the window.
 */
package garvavan.initMian;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JWindow;

public class SPLASHscreen extends JWindow {

	/**
	 * Delay in milliseconds passed to Thread.sleep.
	 */
	private int tempoEspera;
	private Identificacao FvaIdentificacao;

	public SPLASHscreen(int tempo) {
		tempoEspera = tempo;
	}

	public void showSPLASH() {
		JPanel content = new SplashPanel();
		setContentPane(content);
		content.setBackground(Color.white);

		// Set the window's bounds, centering the window
		int width = 558;
		int height = 301;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (screen.width - width) / 2;
		int y = (screen.height - height) / 2;
		setBounds(x, y, width, height);

		// Display it
		setVisible(true);

		// Wait a little while
		try {
			// This blocks the calling thread, the main thread when started from main; an
			// interruption just ends the wait early.
			Thread.sleep(tempoEspera);
		} catch (Exception e) {
		}

		// The login frame is built and shown from the thread that called showSPLASH.
		FvaIdentificacao = new Identificacao();

		FvaIdentificacao.setVisible(true);
		setVisible(false);

	}

	public void showSPLASHandexit() {
		showSPLASH();
		// Releases the splash window once the login frame is visible.
		dispose();
	}

	public static void main(String args[]) {
		try {
			// 5000 ms gives a five-second splash.
			SPLASHscreen SPLASH = new SPLASHscreen(5000);
			SPLASH.showSPLASHandexit();
		} catch (Exception e) {
			System.out
					.println("Ocorreu um erro ao tentar chamar tela de apresentação. Erro: "
							+ e);
			e.printStackTrace();
			System.exit(0);
		}
	}
}
