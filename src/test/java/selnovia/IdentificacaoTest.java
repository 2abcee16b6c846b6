/*
 * Walks the pregão identification screen. It loads the base path written to BaseDados.properties
 * and shows its entity and bid details. An empty temp folder chosen through "..." is refused by
 * Confirmar, without opening MdiPregao or saving the path. Choosing the by-item base then reloads
 * it, saves its path and opens MdiPregao, and the identification window is disposed. A repeating
 * Swing Timer answers any file chooser with the folder held in escolha.
 */
package selnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garvavan.utilitarios.Funcao;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.Test;

import selnovia.initMian.Identificacao;
import selnovia.initMian.MdiPregao;
import testes.BasePregao;
import testes.Dialogos;
import testes.Telas;

/** A1: identificacao le BaseDados.properties, troca de base pelo "..." e entra no MdiPregao */
public class IdentificacaoTest {

    /** Pasta que o proximo JFileChooser aberto recebe */
    private static volatile File escolha;

    @Test
    public void identificaTrocaDeBaseEConfirma() throws Exception {
        Dialogos.iniciar();
        // Every 100 ms on the EDT the timer calls escolherPasta, which does nothing while escolha
        // is null.
        new Timer(100, e -> escolherPasta()).start();
        String porLote = BasePregao.criar(false);
        String porItem = BasePregao.criar(true);
        Properties config = new Properties();
        config.setProperty("Database", porLote);
        // The by-lot base is written as the remembered Database before the screen is built, so the
        // constructor loads it.
        Funcao.setPropriedade(config, "BaseDados.properties");

        Identificacao tela = Telas.edt(() -> new Identificacao());
        Telas.edt(() -> { tela.setVisible(true); return null; });
        assertEquals("PREFEITURA MUNICIPAL DE EXEMPLO", ((JLabel) Telas.campo(tela, "Empresa")).getText());
        assertEquals("<html>Licitação: 1<br>Processo: 0012/0003<br>Objeto: AQUISIÇÃO DE MATERIAL DE EXPEDIENTE, LIMPEZA E GÊNEROS ALIMENTÍCIOS",
                ((JLabel) Telas.campo(tela, "DetalheLicitacao")).getText());

        // uma pasta que nao e base de dados: Confirmar recusa, sem abrir o MdiPregao nem gravar a pasta
        escolha = Files.createTempDirectory("vazia").toFile();
        // escolha is set before the click, so the timer approves it in the chooser that
        // btSelecionar opens.
        Telas.clicar(tela, "btSelecionar");
        Telas.clicar(tela, "Confirmar");
        assertEquals("Base de dados inválida. Verifique os dados e tente novamente.", Dialogos.ultima());
        // MdiPregao must still not be initialized, and the saved path must still be the by-lot
        // base.
        assertEquals(0, MdiPregao.isInicializado());
        assertEquals(porLote, Funcao.getPropriedade("BaseDados.properties").getProperty("Database"));

        // a base por item: recarrega, Confirmar grava o caminho e abre o MdiPregao com o titulo completo
        escolha = new File(porItem);
        Telas.clicar(tela, "btSelecionar");
        assertEquals("PREFEITURA MUNICIPAL DE EXEMPLO", ((JLabel) Telas.campo(tela, "Empresa")).getText());
        Telas.clicar(tela, "Confirmar");
        assertEquals(porItem, Funcao.getPropriedade("BaseDados.properties").getProperty("Database"));
        assertTrue(MdiPregao.getInstance().isShowing());
        assertEquals("Pregão Presencial - SGPI - [V.2.0.1, Licitação: 1  Processo: 0012/0003, Entidade: PREFEITURA MUNICIPAL DE EXEMPLO]",
                MdiPregao.getInstance().getTitle());
        // isDisplayable is false only after dispose, so the window was disposed and not just
        // hidden.
        assertFalse(tela.isDisplayable());
    }

    /** Aprova no JFileChooser aberto a pasta de escolha */
    private static void escolherPasta() {
        // escolha is volatile because the test thread sets it and this timer code reads it on the
        // EDT.
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && escolha != null) {
                // A dialog with no chooser gives null and is passed over.
                JFileChooser seletor = Dialogos.procurar(((JDialog) w).getContentPane(), JFileChooser.class);
                if (seletor != null) {
                    seletor.setSelectedFile(escolha);
                    seletor.approveSelection();
                    // Cleared after use, so a later chooser does not get the same folder approved
                    // again.
                    escolha = null;
                }
            }
        }
    }
}
