/*
 * Limits how much text a Swing document holds: insertString passes an insertion through whole when
 * it fits, cuts it to the room left when it would overflow, and drops it when the document is
 * already full; a limit of zero or less means no cap.
 */
package garvavan.utilitarios;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 *
 * Classe que limita o tamanho de caracteres em um objeto do tipo JTextField
 *
 */
public class CMaxLength extends PlainDocument {

    private int tamMax;

    /**
     *
     * Instanciando o objeto
     *
     */
    public CMaxLength(int tamMax) {
        this.tamMax = tamMax;
    }

    @Override
    public void insertString(int posIns, String str, AttributeSet atr) throws BadLocationException {
        if (str == null) {
            return;
        } else {
            if (tamMax <= 0) {
                super.insertString(posIns, str, atr);
                return;
            }

            int tamanho = (getLength() + str.length());
            if (tamanho <= tamMax) {
                super.insertString(posIns, str, atr);
            } else {
                if (getLength() == tamMax) {
                    return;
                }
                // Keeps only the prefix that fits, e.g. limit 10, current length 7, inserting
                // "abcde" (total 12) inserts "abc" at posIns.
                str = str.substring(0, tamMax - getLength());
                super.insertString(posIns, str, atr);
            }
        }
    }

    /**
     * Selects all text in the given component and ignores any exception; it does not use the
     * document limit.
     */
    public static void setSel(final JTextComponent tc) {
        try {
            tc.selectAll();
        } catch (Exception erro) {
        }
    } // fim setSel()
}
