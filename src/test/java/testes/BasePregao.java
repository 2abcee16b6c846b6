package testes;

import hlh.licitacao.plicitacao.PPersistenciaUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.derby.tools.ij;

/**
 * Cria uma base de exemplo do Pregao numa pasta temporaria com os scripts de 001_hlh/sql (os mesmos
 * do README) e aponta o PPersistenciaUtil para ela. Por lote: pregao.sql; por item: mais
 * pregao_item.sql.
 */
public class BasePregao {

    public static String criar(boolean porItem) throws Exception {
        // Each call makes a new temporary folder, so every test starts on a fresh base.
        String pasta = new File(Files.createTempDirectory("pregao").toFile(), porItem ? "pregao_item" : "pregao_lote").getAbsolutePath();
        Connection con = DriverManager.getConnection("jdbc:derby:" + pasta + ";create=true", "sa", "sa");
        try {
            executar(con, "pregao.sql");
            if (porItem) {
                executar(con, "pregao_item.sql");
            }
        } finally {
            // Closed whether or not the scripts fail.
            con.close();
        }
        // The application's connections to the previous base are closed before GAURL points to the
        // new one.
        PPersistenciaUtil.getInstance().closeALL();
        PPersistenciaUtil.GAURL = pasta;
        PPersistenciaUtil.GACriarBaseDados = false;
        return pasta;
    }

    private static void executar(Connection con, String script) throws Exception {
        // basedir is the project root when set; otherwise the current folder is used.
        File arquivo = new File(System.getProperty("basedir", "."), "001_hlh/sql/" + script);
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        try (InputStream entrada = new FileInputStream(arquivo)) {
            // runScript returns the error count. The captured output is only reported when that
            // count is above 0.
            if (ij.runScript(con, entrada, "UTF-8", saida, "UTF-8") > 0) {
                throw new IllegalStateException("Erro em " + script + ":\n" + saida.toString("UTF-8"));
            }
        }
    }
}
