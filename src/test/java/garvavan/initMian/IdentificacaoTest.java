package garvavan.initMian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvavan.utilitarios.Funcao;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

import testes.BaseProposta;
import testes.Dialogos;
import testes.Telas;

/** B1: splash, identificacao com a base lembrada, "..." escolhe outra, "Confirmar" abre a licitacao. */
public class IdentificacaoTest {

    @After
    public void restaurar() throws Exception {
        BaseProposta.restaurar();
    }

    @Test
    public void mostraABaseEscolhidaEAbreALicitacao() throws Exception {
        Dialogos.iniciar();
        BaseProposta.lembrar(BaseProposta.criar("cotacao"));
        String item = BaseProposta.criar("proposta_item");

        SPLASHscreen splash = new SPLASHscreen(0);
        splash.showSPLASH();
        Identificacao id = Telas.campo(splash, "FvaIdentificacao");
        JLabel detalhe = Telas.campo(id, "DetalheLicitacao");
        assertEquals("ORGAO PUBLICO EXEMPLO", ((JLabel) Telas.campo(id, "Empresa")).getText());
        assertTrue(detalhe.getText(), detalhe.getText().contains("Cotação: 0003"));

        // o seletor de arquivo recebe o .h2.db da licitacao por item
        Timer escolha = new Timer(150, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                    JFileChooser seletor = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                    seletor.setSelectedFile(new File(item + ".h2.db"));
                    seletor.approveSelection();
                }
            }
        });
        escolha.start();
        Telas.clicar(id, "btSelecionar");
        escolha.stop();
        assertTrue(detalhe.getText(), detalhe.getText().contains("Licitação: 0001  Processo: 0001-0001/2011"));

        Telas.clicar(id, "Confirmar");
        assertEquals(1, MDILicitacao.isInicializado());
        assertTrue(MDILicitacao.getInstance().isShowing());
        assertEquals(item, Funcao.getPropriedade("BaseDados.properties").getProperty("Database"));
    }
}
