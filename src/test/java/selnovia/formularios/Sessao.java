package selnovia.formularios;

import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PLicitacao;
import hlh.pparametros.PParametros;
import hlh.pparametros.ParametroSistema;

import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import selnovia.initMian.MdiPregao;
import testes.BasePregao;
import testes.Dialogos;
import testes.Telas;

/**
 * Sessao de pregao dos testes: base de exemplo, propostas gravadas direto na base, o "Pregão" do
 * MdiPregao, as janelas modais abertas pelos botoes e consultas de conferencia.
 */
class Sessao {

    /**
     * Set by abrir. Both executar and sql connect to this folder, so they need abrir to run first.
     */
    static String pasta;

    /**
     * Cria a base, grava as propostas ("fornecedor:preco produto 1,preco 2,...") ou executa o SQL
     * dado e abre o "Pregão"
     */
    static JInternalFrame abrir(boolean porItem, String... propostas) throws Exception {
        // The timer starts only once. Messages left by a previous test are dropped here.
        Dialogos.iniciar();
        Dialogos.mensagens.clear();
        pasta = BasePregao.criar(porItem);
        for (String proposta : propostas) {
            // Entries without ":" are SQL statements. They run in the order given, so an update
            // can change proposals written before it.
            if (!proposta.contains(":")) {
                executar(proposta);
                continue;
            }
            String[] p = proposta.split(":");
            // The i-th value goes to CodProduto i+1 and is pasted into the SQL as is. It must use
            // "." as the decimal mark and no thousands separator.
            String[] valores = p[1].split(",");
            for (int i = 0; i < valores.length; i++) {
                // The current, original (O) and bid (L) prices all start equal.
                executar("update SA.PLicitacaoPrecoItem set ValorUnitario=" + valores[i] + ", ValorUnitarioO=" + valores[i]
                        + ", ValorUnitarioL=" + valores[i] + " where CodFornecedor=" + p[0] + " and CodProduto=" + (i + 1));
            }
        }
        ParametroSistema.GAEntidade = new GenericDAO().getPojo(PParametros.class, 1);
        ParametroSistema.GAPLicitacao = new GenericDAO().getPojo(PLicitacao.class, 1);
        // MdiPregao is created on the Swing thread, after the parameters have been loaded from the
        // new base.
        MdiPregao mdi = Telas.edt(() -> MdiPregao.getInstance());
        // janela sem foco: sob Xvfb sem gerenciador de janelas ela o recebe ou nao, e o focusLost do campo
        // que o tivesse (CodPregao recarrega a licitacao) mudaria o que o teste digitou
        Telas.edt(() -> { mdi.setFocusableWindowState(false); mdi.setSize(1100, 800); mdi.setVisible(true); return null; });
        Telas.clicar(mdi, "btPregao");
        return porItem ? CadPregaoItem.getInstance() : CadPregaoLote.getInstance();
    }

    /** Digita no campo e dispara o focusLost do formulario */
    static void digitar(Object tela, String campo, String texto, String focusLost) throws Exception {
        JTextField f = Telas.campo(tela, campo);
        Telas.edt(() -> { f.setText(texto); return null; });
        // The handler is called directly instead of moving the focus, which is not reliable in a
        // window without focus.
        Telas.chamar(tela, focusLost, FocusEvent.class);
    }

    /** Digita no campo tecla por tecla a partir do inicio, como o usuario que clica no comeco dele */
    static void teclar(Object tela, String campo, String texto) throws Exception {
        JTextField f = Telas.campo(tela, campo);
        Telas.edt(() -> {
            // With the caret at 0, the typed characters go before any text already in the field.
            f.setCaretPosition(0);
            for (char c : texto.toCharArray()) {
                f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
            return null;
        });
    }

    /** Tecla pressionada com o foco no botao "Sair" da tela */
    static void teclaNoSair(Object tela, int codigo) throws Exception {
        AbstractButton sair = Telas.campo(tela, "btSair");
        Telas.edt(() -> {
            // The Shift mask is added only when the key pressed is Shift itself.
            sair.dispatchEvent(new KeyEvent(sair, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    codigo == KeyEvent.VK_SHIFT ? InputEvent.SHIFT_DOWN_MASK : 0, codigo, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    /** Clica "Classificar" (ou outro botao que classifica) e espera o SwingWorker terminar */
    static void classificar(Object tela, String botao) throws Exception {
        Telas.clicar(tela, botao);
        // This always waits for btClassificar to become visible, even when another button was
        // clicked.
        AbstractButton b = Telas.campo(tela, "btClassificar");
        esperar(() -> b.isVisible());
    }

    /** Clica o botao que abre a janela modal (que so volta ao fechar) e devolve a janela aberta */
    @SuppressWarnings("unchecked")
    static <T extends JInternalFrame> T modal(Object tela, String botao, Class<T> classe) throws Exception {
        AbstractButton b = Telas.campo(tela, botao);
        // The class must declare a static field named "instance".
        Field instancia = classe.getDeclaredField("instance");
        instancia.setAccessible(true);
        // doClick on a modal does not return until the window closes, so it is queued rather than
        // run with invokeAndWait.
        SwingUtilities.invokeLater(b::doClick);
        // Waits for up to about 30 s until the instance is set and showing.
        esperar(() -> instancia.get(null) != null && ((T) instancia.get(null)).isShowing());
        return (T) instancia.get(null);
    }

    /** Botao direito na linha da grade de classificacao: o menu aparece com os itens habilitados para ela */
    static void menu(Object tela, int linha) throws Exception {
        JTable grade = Telas.campo(tela, "GridPreco");
        JPopupMenu menu = Telas.campo(tela, "MenuPopUp");
        Telas.edt(() -> {
            grade.setRowSelectionInterval(linha, linha);
            // META_DOWN_MASK plus BUTTON3 is a right click. y = 5 + 16 × row assumes rows 16 px
            // high; row 2 is hit at y = 37.
            grade.dispatchEvent(new MouseEvent(grade, MouseEvent.MOUSE_CLICKED, 0, InputEvent.META_DOWN_MASK, 5,
                    5 + 16 * linha, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        // This is checked after the click has been dispatched, so a popup opened by it is already
        // visible.
        if (!menu.isVisible()) {
            throw new AssertionError("menu da grade fechado");
        }
        Telas.edt(() -> { menu.setVisible(false); return null; });
    }

    /** Escolhe o item do menu da linha, que reclassifica o lote */
    static void marcar(Object tela, int linha, String item) throws Exception {
        menu(tela, linha);
        classificar(tela, item);
    }

    /** Digita o lance, clica "Salvar lance" (confirmando) e devolve a ultima mensagem */
    static String lance(PregaoLance_Lote lances, String valor) throws Exception {
        // Cleared so that a bid that shows no message returns "".
        Dialogos.mensagens.clear();
        JTextField campo = Telas.campo(lances, "ValorLance");
        Telas.edt(() -> { campo.setText(valor); return null; });
        Telas.clicar(lances, "btSalvarLance");
        // For an accepted bid this can be the confirmation text, since Dialogos also records
        // confirmations.
        return Dialogos.ultima();
    }

    interface Condicao {
        boolean ok() throws Exception;
    }

    static void esperar(Condicao condicao) throws Exception {
        // 300 tries × 100 ms ≈ 30 s. The condition is always evaluated on the Swing thread.
        for (int i = 0; i < 300; i++) {
            if (Telas.edt(() -> condicao.ok())) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("tempo esgotado");
    }

    static void executar(String sql) throws Exception {
        // A new connection each call. With JDBC's default auto-commit, the change is visible to
        // the application at once.
        try (Connection con = DriverManager.getConnection("jdbc:derby:" + pasta, "sa", "sa");
                Statement st = con.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    /** As linhas da consulta, colunas separadas por "|" e linhas por ";" */
    static String sql(String consulta) throws Exception {
        StringBuilder s = new StringBuilder();
        try (Connection con = DriverManager.getConnection("jdbc:derby:" + pasta, "sa", "sa");
                Statement st = con.createStatement(); ResultSet rs = st.executeQuery(consulta)) {
            while (rs.next()) {
                // Values are trimmed, so padded CHAR columns compare plainly; a null becomes
                // "null". No rows gives "".
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    s.append(i > 1 ? "|" : s.length() > 0 ? ";" : "").append(String.valueOf(rs.getObject(i)).trim());
                }
            }
        }
        return s.toString();
    }
}
