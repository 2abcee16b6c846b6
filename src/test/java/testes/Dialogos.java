package testes;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Fecha os JOptionPane modais que os formularios abrem durante um teste, guardando o texto de
 * cada mensagem. Confirmacoes recebem a resposta dada em responder (SIM por padrao) e entradas
 * de texto o valor dado em entrada.
 */
public class Dialogos {

    /**
     * Synchronized because the timer adds on the Swing thread while the test thread reads and
     * clears.
     */
    public static final List<String> mensagens = Collections.synchronizedList(new ArrayList<String>());
    private static Object resposta = JOptionPane.YES_OPTION;
    private static Object entrada = null;
    private static Timer timer;

    public static synchronized void iniciar() {
        if (timer == null) {
            // A Swing timer fires on the Swing thread every 150 ms. It is started once and never
            // stopped, so it serves every later test.
            timer = new Timer(150, e -> fecharAbertos());
            timer.start();
        }
    }

    /**
     * The answer stays until it is changed again and applies to every later confirmation.
     */
    public static void responder(Object valor) {
        resposta = valor;
    }

    public static void entrada(Object valor) {
        entrada = valor;
    }

    /** A ultima mensagem mostrada, ou "" */
    public static String ultima() {
        // isEmpty and get must see the same list, so both run under the list's lock.
        synchronized (mensagens) {
            return mensagens.isEmpty() ? "" : mensagens.get(mensagens.size() - 1);
        }
    }

    private static void fecharAbertos() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane painel = procurar(((JDialog) w).getContentPane(), JOptionPane.class);
                if (painel != null) {
                    // The text is recorded before answering, so confirmations end up in mensagens
                    // too.
                    mensagens.add(String.valueOf(painel.getMessage()));
                    if (painel.getWantsInput()) {
                        painel.setInputValue(entrada);
                    }
                    // With custom options, the first option is always chosen and resposta is
                    // ignored.
                    painel.setValue(painel.getOptions() != null ? painel.getOptions()[0] : resposta);
                    w.dispose();
                }
            }
        }
    }

    /** O primeiro componente do tipo dado dentro do container, ou null */
    public static <T> T procurar(Container c, Class<T> tipo) {
        // Depth-first; the first match in component order wins.
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho)) {
                return tipo.cast(filho);
            }
            if (filho instanceof Container) {
                T p = procurar((Container) filho, tipo);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
