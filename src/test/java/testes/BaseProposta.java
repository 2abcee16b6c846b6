package testes;

import garvavan.entidades.EGenericDAO;
import garvavan.entidades.EParametros;
import garvavan.entidades.EPersistenciaUtil;
import garvavan.entidades.ParametroSistema;

import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.h2.tools.RunScript;

/**
 * Bases de exemplo do editor de propostas: cria numa pasta temporaria a base do script do README
 * (004_garvavan/sql/NOME.sql, como rodado da raiz do projeto) e a abre como o Identificacao. Guarda e
 * devolve o BaseDados.properties da pasta de trabalho, que o Identificacao le e grava.
 */
public class BaseProposta {

    /**
     * A relative path, so it resolves in the working folder the tests run in.
     */
    private static final File PROPRIEDADES = new File("BaseDados.properties");
    private static byte[] propriedades;

    /** Caminho da base sem ".h2.db" */
    public static String criar(String nome) throws Exception {
        // H2 gets this path without the ".h2.db" suffix.
        String base = new File(Files.createTempDirectory("proposta").toFile(), nome).getAbsolutePath();
        // o script chama proposta_base.sql pelo caminho a partir da raiz, e os testes rodam em target/testes
        String raiz = new File(System.getProperty("basedir", ".")).getAbsolutePath();
        // Only paths quoted as '004_garvavan/ are made absolute.
        String script = new String(Files.readAllBytes(new File(raiz, "004_garvavan/sql/" + nome + ".sql").toPath()),
                StandardCharsets.UTF_8).replace("'004_garvavan/", "'" + raiz + "/004_garvavan/");
        try (Connection con = DriverManager.getConnection("jdbc:h2:" + base, "sa", "")) {
            RunScript.execute(con, new StringReader(script));
        }
        return base;
    }

    /** Como o Identificacao depois de conectar: GAURL e a linha 1 dos parametros */
    public static void abrir(String base) {
        // The application's connections to any earlier base are closed before GAURL changes.
        EPersistenciaUtil.getInstance().closeALL();
        EPersistenciaUtil.GAURL = base;
        EPersistenciaUtil.GACriarBaseDados = false;
        ParametroSistema.GABaseDados = base;
        ParametroSistema.GAEntidade = new EGenericDAO().getPojo(EParametros.class, 1);
    }

    /** Grava o BaseDados.properties apontando para a base, guardando o que havia */
    public static void lembrar(String base) throws Exception {
        // Only the first call saves the original file, so repeated calls still restore the content
        // from before the first one.
        if (propriedades == null) {
            // An empty array means there was no file, and restaurar then deletes it.
            propriedades = PROPRIEDADES.exists() ? Files.readAllBytes(PROPRIEDADES.toPath()) : new byte[0];
        }
        // Backslashes are doubled because the properties format treats them as escapes; ISO-8859-1
        // is that format's encoding.
        Files.write(PROPRIEDADES.toPath(), ("Database=" + base.replace("\\", "\\\\") + "\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    public static void restaurar() throws Exception {
        // Saved content is written back, an empty saved array deletes the file, and without
        // lembrar nothing changes.
        if (propriedades != null && propriedades.length > 0) {
            Files.write(PROPRIEDADES.toPath(), propriedades);
        } else if (propriedades != null) {
            Files.deleteIfExists(PROPRIEDADES.toPath());
        }
        propriedades = null;
    }

    /** Os textos do relatorio aberto no JasperViewer, um por linha, ou "" se nenhum esta aberto */
    public static String relatorio() throws Exception {
        StringBuilder texto = new StringBuilder();
        // Text from every open JasperViewer is joined.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                // viewer and viewerContext are private, so they are read through Telas.campo.
                JRViewer viewer = Telas.campo(w, "viewer");
                JRViewerController controle = Telas.campo(viewer, "viewerContext");
                for (JRPrintPage pagina : controle.getJasperPrint().getPages()) {
                    for (JRPrintElement elemento : pagina.getElements()) {
                        if (elemento instanceof JRPrintText) {
                            texto.append(((JRPrintText) elemento).getFullText()).append('\n');
                        }
                    }
                }
            }
        }
        return texto.toString();
    }
}
