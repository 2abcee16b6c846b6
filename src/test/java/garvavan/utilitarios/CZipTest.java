/*
 * Tests CZip on files in a JUnit temporary folder. setZip packs a folder that holds a subfolder.
 * getZip unpacks every entry. getZipFile unpacks one entry whose name matches in any letter case.
 * getZip also skips an entry whose name leads above the target folder and still unpacks the
 * others.
 */
package garvavan.utilitarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CZipTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private static String ler(File f) throws Exception {
        // Reads the whole file as UTF-8, for exact content checks.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void compactaEDescompacta() throws Exception {
        File origem = pasta.newFolder("origem");
        Files.write(new File(origem, "a.txt").toPath(), "arquivo a".getBytes(StandardCharsets.UTF_8));
        new File(origem, "sub").mkdir();
        Files.write(new File(origem, "sub/b.txt").toPath(), "arquivo b".getBytes(StandardCharsets.UTF_8));
        String zip = pasta.getRoot() + "/pacote.zip";

        assertTrue(CZip.setZip(origem.getPath() + "/", zip));

        // todas as entradas
        String todos = pasta.getRoot() + "/todos";
        assertTrue(CZip.getZip(zip, todos));
        assertEquals("arquivo a", ler(new File(todos, "a.txt")));
        assertEquals("arquivo b", ler(new File(todos, "sub/b.txt")));

        // uma entrada, com o nome em outra caixa
        String uma = pasta.getRoot() + "/uma";
        // The name is asked for in upper case while the entry is sub/b.txt. The content must still
        // be readable at sub/b.txt, and a.txt must not be extracted.
        CZip.getZipFile(zip, uma, "SUB/B.TXT");
        assertEquals("arquivo b", ler(new File(uma, "sub/b.txt")));
        assertFalse(new File(uma, "a.txt").exists());
    }

    @Test
    public void ignoraEntradasForaDoDestino() throws Exception {
        String zip = pasta.getRoot() + "/malicioso.zip";
        // The archive is built by hand because "../fora.txt" points one level above any target
        // folder.
        ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(zip));
        for (String nome : new String[] { "../fora.txt", "ok.txt" }) {
            saida.putNextEntry(new ZipEntry(nome));
            saida.write(nome.getBytes(StandardCharsets.UTF_8));
        }
        saida.close();

        // The target is d/e, so an entry with "../" would land at d/fora.txt. Only d exists
        // beforehand, and ok.txt must still appear inside e.
        File destino = new File(pasta.getRoot(), "d/e");
        new File(pasta.getRoot(), "d").mkdir();
        // Skipping the bad entry is not a failure: getZip still returns true.
        assertTrue(CZip.getZip(zip, destino.getPath()));
        assertTrue(new File(destino, "ok.txt").exists());
        assertFalse(new File(pasta.getRoot(), "d/fora.txt").exists());
    }
}
