package garvavan.utilitarios;

import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Lista de pesquisa que abre sob o campo de descrição enquanto o usuário digita. A tabela mostra
 * a lista observável recebida, que o formulário reabastece no próprio KeyReleased do campo. Seta
 * para baixo entra na lista; Enter ou clique escolhem a linha, Escape fecha. A linha escolhida
 * põe a primeira coluna no campo de código e a segunda no de descrição, e o campo de código
 * recebe um focusLost, que é onde os formulários carregam o registro pelo código.
 */
public class Componentes {

    private List lista;
    private JTextField codigo;
    private JTextField descricao;
    private JRootPane raiz;
    private JPanel painel;
    private int largura;
    private int altura;
    /**
     * One table inside a scroll pane serves as the popup; bind adds it to the root pane's popup
     * layer.
     */
    private JTable tabela = new JTable();
    private JScrollPane popup = new JScrollPane(tabela);
    private JTableBinding binding;
    /**
     * Widths are kept by column index and applied in bind, once the columns exist.
     */
    private Map<Integer, Integer> larguras = new LinkedHashMap<Integer, Integer>();

    /**
     * editavel libera a edição das células da lista. painel é o painel que contém os campos,
     * usado para posicionar a lista sob o campo de descrição.
     */
    public Componentes(List alista, boolean editavel, JTextField acodigo, JTextField adescricao,
            JRootPane araiz, JPanel apainel, int alargura, int aaltura) {
        lista = alista;
        codigo = acodigo;
        descricao = adescricao;
        raiz = araiz;
        painel = apainel;
        largura = alargura;
        altura = aaltura;
        // With editavel true, READ_WRITE lets cell edits flow back to the beans in the list.
        binding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, lista, tabela);
        binding.setEditable(editavel);
    }

    /**
     * Call this before bind. classe must be a fully qualified class name; an unknown one only
     * prints a message and leaves the column class unset.
     */
    public void addCol(int indice, String propriedade, String titulo, int largura, String classe) {
        JTableBinding.ColumnBinding coluna = binding.addColumnBinding(indice, BeanProperty.create(propriedade));
        coluna.setColumnName(titulo);
        try {
            coluna.setColumnClass(Class.forName(classe));
        } catch (ClassNotFoundException e) {
            System.out.println("Classe de coluna inválida: " + e);
        }
        larguras.put(indice, largura);
    }

    public void bind() {
        // bind creates the table columns, so the widths can only be set after it.
        binding.bind();
        for (Map.Entry<Integer, Integer> l : larguras.entrySet()) {
            tabela.getColumnModel().getColumn(l.getKey()).setPreferredWidth(l.getValue());
        }
        // Enter escolhe a linha em vez de passar o foco adiante.
        tabela.setFocusTraversalKeysEnabled(false);
        popup.setVisible(false);
        // In the popup layer the list floats above the form instead of taking space in the panel's
        // layout.
        raiz.getLayeredPane().add(popup, JLayeredPane.POPUP_LAYER);

        descricao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                // Down enters the list only while it is shown and has rows, and it selects the
                // first row.
                if (evt.getKeyCode() == KeyEvent.VK_DOWN && popup.isVisible() && tabela.getRowCount() > 0) {
                    tabela.changeSelection(0, 0, false, false);
                    tabela.requestFocusInWindow();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    esconder();
                }
            }

            // Roda depois do KeyReleased do formulário, que já reabasteceu a lista.
            public void keyReleased(KeyEvent evt) {
                // Navigation keys and Tab leave the popup as it is, so moving into the list
                // neither reopens nor closes it.
                switch (evt.getKeyCode()) {
                    case KeyEvent.VK_DOWN:
                    case KeyEvent.VK_UP:
                    case KeyEvent.VK_ENTER:
                    case KeyEvent.VK_ESCAPE:
                    case KeyEvent.VK_TAB:
                        return;
                }
                // An empty list hides the popup. Otherwise the popup is repositioned and shown.
                if (lista.size() > 0) {
                    mostrar();
                } else {
                    esconder();
                }
            }
        });
        tabela.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // The event is consumed so the table's own Enter action does not also move the
                    // selection to the next row.
                    evt.consume();
                    escolher();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    esconder();
                    descricao.requestFocusInWindow();
                }
            }
        });
        tabela.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                // Mouse press already updated the selection, so a single click picks the clicked
                // row.
                escolher();
            }
        });
        FocusAdapter saida = new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                // The popup stays open while focus moves between the field and the list, or is
                // lost only temporarily.
                if (!evt.isTemporary() && evt.getOppositeComponent() != tabela
                        && evt.getOppositeComponent() != descricao) {
                    esconder();
                }
            }
        };
        descricao.addFocusListener(saida);
        tabela.addFocusListener(saida);
    }

    private void mostrar() {
        // The point is converted from painel's coordinates using descricao's own position, so
        // descricao must be a direct child of painel.
        Point p = SwingUtilities.convertPoint(painel, descricao.getX(),
                descricao.getY() + descricao.getHeight(), raiz.getLayeredPane());
        // The popup size is always the largura by altura given to the constructor, whatever the
        // number of rows.
        popup.setBounds(p.x, p.y, largura, altura);
        popup.setVisible(true);
        popup.revalidate();
        popup.repaint();
    }

    private void esconder() {
        popup.setVisible(false);
    }

    private void escolher() {
        int linha = tabela.getSelectedRow();
        if (linha < 0) {
            return;
        }
        // Column 0 goes to the code field and column 1 to the description field, so addCol must
        // bind them in that order. A null value is written as "null".
        codigo.setText("" + tabela.getModel().getValueAt(linha, 0));
        descricao.setText("" + tabela.getModel().getValueAt(linha, 1));
        esconder();
        descricao.requestFocusInWindow();
        // Every listener is called directly with a non-temporary event naming descricao as the
        // opposite component, even though the code field never had focus.
        for (FocusListener f : codigo.getFocusListeners()) {
            f.focusLost(new FocusEvent(codigo, FocusEvent.FOCUS_LOST, false, descricao));
        }
    }
}
