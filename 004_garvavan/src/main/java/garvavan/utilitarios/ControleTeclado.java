/*
 * Builds two static keystroke sets from one given set, the second with plain Enter added;
 * setConfigTeclado must run first, since both getters return null until then, and later changes to
 * the argument set do not reach these copies.
 */
package garvavan.utilitarios;

import java.awt.AWTKeyStroke;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

public class ControleTeclado {

    private static HashSet ControleSemEnter;
    private static HashSet ControleEnter;

    public static void setConfigTeclado(Set FvaConfig) {

        ControleSemEnter = new HashSet(FvaConfig);
        ControleEnter = new HashSet(FvaConfig);
        ControleEnter.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    public static HashSet getControleEnter() {
        return ControleEnter;
    }

    public static HashSet getControleSemEnter() {
        return ControleSemEnter;
    }
}
