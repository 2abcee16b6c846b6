/*
 * Drives the startup of the bid spreadsheet on H2 bases built by BaseProposta. The splash opens
 * Identificacao with the remembered base. The "..." button swaps bases through a JFileChooser that
 * a Swing Timer answers. Confirmar either refuses an invalid base or saves the chosen path in
 * BaseDados.properties and opens MDILicitacao. A second test empties a base's tables and checks
 * that building Identificacao fills the base with a test bid. BaseProposta.restaurar runs after
 * each test.
 */
package garvavan.initMian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garvavan.entidades.ParametroSistema;
import garvavan.utilitarios.Funcao;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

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
        // The cotacao base is the one remembered at start; the proposta_item base is only created
        // here and is chosen later through the chooser.
        String cotacao = BaseProposta.criar("cotacao");
        BaseProposta.lembrar(cotacao);
        String item = BaseProposta.criar("proposta_item");

        SPLASHscreen splash = new SPLASHscreen(0);
        splash.showSPLASH();
        Identificacao id = Telas.campo(splash, "FvaIdentificacao");
        JLabel detalhe = Telas.campo(id, "DetalheLicitacao");
        assertEquals("ORGAO PUBLICO EXEMPLO", ((JLabel) Telas.campo(id, "Empresa")).getText());
        assertTrue(detalhe.getText(), detalhe.getText().contains("Cotação: 0003"));

        // o seletor de arquivo recebe o arquivo escolhido
        File[] escolhido = { Files.createTempFile("nada", ".txt").toFile() };
        // Every 150 ms, any showing dialog whose first content component is a JFileChooser gets
        // the current file selected and approved.
        Timer escolha = new Timer(150, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                    JFileChooser seletor = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                    seletor.setSelectedFile(escolhido[0]);
                    seletor.approveSelection();
                }
            }
        });
        escolha.start();
        // um arquivo que nao e base de dados: Confirmar recusa e o BaseDados.properties guarda a base anterior
        Telas.clicar(id, "btSelecionar");
        // An ordinary text file is refused: the error message is shown, the window stays open and
        // the remembered base is still the cotacao one.
        Telas.clicar(id, "Confirmar");
        assertEquals("Base de dados inválida. Verifique os dados e tente novamente.", Dialogos.ultima());
        assertTrue(id.isDisplayable());
        assertEquals(cotacao, Funcao.getPropriedade("BaseDados.properties").getProperty("Database"));

        // o .h2.db da licitacao por item
        escolhido[0] = new File(item + ".h2.db");
        Telas.clicar(id, "btSelecionar");
        // Stopped right after the second choice, so no later dialog is answered.
        escolha.stop();
        assertTrue(detalhe.getText(), detalhe.getText().contains("Licitação: 0001  Processo: 0001-0001/2011"));

        Telas.clicar(id, "Confirmar");
        // Confirmar must have created MDILicitacao and shown it, and saved the item base as the
        // remembered Database.
        assertEquals(1, MDILicitacao.isInicializado());
        assertTrue(MDILicitacao.getInstance().isShowing());
        assertEquals(item, Funcao.getPropriedade("BaseDados.properties").getProperty("Database"));
    }

    @Test
    public void semParametrosCriaABaseDeTeste() throws Exception {
        // uma base com as tabelas vazias, lembrada no BaseDados.properties
        String base = BaseProposta.criar("proposta_item");
        // Deleting the rows from LoteItem, Lotes and Parametros leaves a base with its tables but
        // no data.
        try (Connection con = DriverManager.getConnection("jdbc:h2:" + base, "sa", "")) {
            con.createStatement().execute("delete from LoteItem; delete from Lotes; delete from Parametros");
        }
        BaseProposta.lembrar(base);

        // Only building Identificacao on the EDT must seed the base; the window is never shown.
        Telas.edt(() -> new Identificacao());
        assertEquals("LICITAÇÃO DE TESTE DE EDITOR DE PLANILHA", ParametroSistema.GAEntidade.getObjeto());
        try (Connection con = DriverManager.getConnection("jdbc:h2:" + base, "sa", "");
                ResultSet rs = con.createStatement().executeQuery(
                        "select (select Objeto from Parametros where CodParametro=1), (select count(*) from LoteItem)")) {
            rs.next();
            assertEquals("LICITAÇÃO DE TESTE DE EDITOR DE PLANILHA", rs.getString(1));
            assertEquals(4, rs.getInt(2));
        }
    }
}
