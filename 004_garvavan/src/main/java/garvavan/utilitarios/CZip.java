package garvavan.utilitarios;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

public class CZip {

    public static void getZipFile(String origem, String destino) {
        try {
            // O arquivo Zip
            ZipFile zip = new ZipFile(origem);
            // Listando os arquivos Zipados
            Enumeration arquivos = zip.entries();
            // Percorrer todos os arquivos
            while (arquivos.hasMoreElements()) {
                // Arquivo que será descompactado
                ZipEntry entrada = (ZipEntry) arquivos.nextElement();
                // Tente descompactar o arquivo
                try {
                    // Entries that are absolute, carry a drive prefix or climb with ".." are
                    // skipped, so nothing is written outside destino. Directory entries are
                    // skipped too, so the parent folders must already exist.
                    if (!entrada.isDirectory() && isEntradaValida(entrada.getName())) {
                        copyStream(zip.getInputStream(entrada),
                                new BufferedOutputStream(new FileOutputStream(destino + entrada.getName())));
                    }
                } catch (Exception ee) {
                    // A failing entry is reported and the loop goes on with the rest.
                    System.out.println("Ocorreu um erro ao tentar descompactar arquivo: " + ee);
                }
            }
            // Fecho o arquivo Zipado
            zip.close();
        } catch (Exception e) {
            System.out.println("Erro ao zipar arquivo(s): " + e);
        }
    }

    /**
     * Extracts only the entry whose name matches FvaArquivo, ignoring case, into destino.
     */
    public static void getZipFile(String origem, String destino, String FvaArquivo) {/* Extrai do arquivo Zip apenas a entrada indicada */
        int NrA = 0;
        int NrD = 0;
        int Contador = 0;
        try (ZipFile zip = new ZipFile(origem)) { // O arquivo Zip, fechado também em caso de erro
            // Listando os arquivos Zipados
            Enumeration arquivos = zip.entries();
            // An empty destino means the working directory; otherwise a separator is added.
            if (destino.length() > 0) {
                destino = destino + "/";
            } // Percorrer todos os arquivos
            while (arquivos.hasMoreElements()) {
                Contador++;
                // Arquivo que será descompactado
                ZipEntry entrada = (ZipEntry) arquivos.nextElement();
                if (entrada.getName().equalsIgnoreCase(FvaArquivo) && isEntradaValida(entrada.getName())) {
                    // Folders are created only before the first match. Only the top level folder
                    // of the entry path is made, one level with mkdir, so deeper paths need their
                    // parents listed earlier.
                    if ((NrD == 0) && (NrA == 0)) {
                        if (destino.length() > 0) { // Se tiver pasta setada
                            File b = new File(destino);
                            b.mkdir();
                        }
                        if (entrada.getName().indexOf("/") > 0) {
                            String a = entrada.getName().substring(0, entrada.getName().indexOf("/"));
                            if (a.length() > 0) {
                                File b = new File(destino + a);
                                b.mkdir();
                            }
                        }
                    }

                    if (entrada.isDirectory()) {
                        NrD++;
                        File dir = new File(destino + entrada.getName());
                        dir.mkdir();
                    } else {
                        NrA++;
                        copyStream(zip.getInputStream(entrada),
                                new BufferedOutputStream(new FileOutputStream(destino + entrada.getName())));
                    }
                }
            }
            // Fecho o arquivo Zipado
            zip.close();
        } catch (Exception e) {
            System.out.println("Erro ao zipar arquivo(s): " + e);
        }
    }

    /**
     * Extracts every valid entry under destino. Returns true only when the whole archive was read
     * without an exception escaping; a failure on one entry aborts the rest.
     */
    public static boolean getZip(String origem, String destino) {/* Ler todos os dados do arquivo Zip */

        boolean FvaRetorno = false;
        int NrA = 0;
        int NrD = 0;
        try (ZipFile zip = new ZipFile(origem)) { // O arquivo Zip, fechado também em caso de erro
            // Listando os arquivos Zipados
            Enumeration arquivos = zip.entries(); // Percorrer todos os arquivos
            while (arquivos.hasMoreElements()) { // Arquivo que será descompactado
                ZipEntry entrada = (ZipEntry) arquivos.nextElement();
                if (!isEntradaValida(entrada.getName())) {
                    continue;
                }

                // destino and the entry's first folder are created before the first file, since
                // mkdir makes one level only.
                if ((NrD == 0) && (NrA == 0)) { // Cria a pasta de destino na primeira entrada
                    File b = new File(destino);
                    b.mkdir();
                    if (entrada.getName().indexOf("/") > 0) {
                        String a = entrada.getName().substring(0, entrada.getName().indexOf("/"));
                        if (a.length() > 0) {
                            File b1 = new File(destino + "/" + a);
                            b1.mkdir();
                        }
                    }
                }

                if (entrada.isDirectory()) {
                    NrD++;
                    File dir = new File(destino + "/" + entrada.getName());
                    dir.mkdir();
                } else {
                    NrA++;
                    copyStream(zip.getInputStream(entrada),
                            new BufferedOutputStream(new FileOutputStream(destino + "/" + entrada.getName())));
                }
            } // Fecho o arquivo Zipado
            zip.close();
            FvaRetorno = true;
        } catch (Exception e) {
            System.out.println("Erro ao zipar arquivo(s): " + e);
        }

        return FvaRetorno;
    }

    /**
     * Accepts only relative names without "..". Backslashes count as separators, so "a\\..\\b" is
     * rejected as well.
     */
    private static boolean isEntradaValida(String nome) {/* Verifica se a entrada fica dentro da pasta de destino */
        String n = nome.replace('\\', '/');
        // The charAt(1) test catches drive prefixes like "C:" even where File.isAbsolute does not.
        if (n.startsWith("/") || new File(n).isAbsolute() || (n.length() > 1 && n.charAt(1) == ':')) {
            return false;
        }
        for (String parte : n.split("/")) {
            if (parte.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies in blocks of 1024 bytes until end of stream and closes out, also on error; the input
     * stream is left open. An error reaches the caller, and a partial file can remain.
     */
    public static void copyStream(InputStream in, BufferedOutputStream out) throws IOException {/* Copia o conteúdo da entrada para a saída */

        try {
            byte[] b = new byte[1024];
            int tamanho = 0;
            while ((tamanho = in.read(b)) >= 0) {    // Se o tamanho for menor que zero ignore
                out.write(b, 0, tamanho);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Zips the items of folder origem into destino, recursing into subfolders. origem must end
     * with a separator because names are appended to it directly.
     */
    public static boolean setZip(String origem, String destino) {/* Fazer o processo de Zipar */
        boolean FvaRetorno = false;
        int len = 0;
        ZipOutputStream zip = null;
        try {   /* Buffer de leitura de 1024 bytes */
            byte[] array = new byte[1024];
            /* Pasta de origem */
            File f = new File(origem);
            /* Lista de arquivos que está na pasta de origem */
            String[] lista = f.list();

            /* Objeto ZipOutputStream que grava o arquivo Zip */
            zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destino)));
            /* Comentário gravado no arquivo Zip */
            zip.setComment("Arquivo gerado pela Exemplo Sistemas S.A.");

            /* Percorre os itens da pasta de origem */
            for (int i = 0; i < lista.length; i++) {
                // lista is null when origem is not a readable folder; the exception lands in the
                // catch and false is returned.
                File file = new File(origem + lista[i]);
                if (file.isFile()) {
                    BufferedInputStream entrada =
                            new BufferedInputStream(new FileInputStream(origem + lista[i]));
                    try {
                        ZipEntry es = new ZipEntry(lista[i]);
                        zip.putNextEntry(es);
                        while ((len = entrada.read(array)) != -1) {
                            zip.write(array, 0, len);
                        }
                    } finally {
                        entrada.close();
                    }
                } else {
                    // A trailing "/" marks the entry as a directory inside the zip.
                    ZipEntry es = new ZipEntry(lista[i] + "/");
                    zip.putNextEntry(es);
                    setZip2(origem + lista[i] + "/", lista[i], zip);
                }
            }
            zip.close();
            zip = null;
            f = null;
            FvaRetorno = true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
        } finally {
            // Em caso de erro o zip ainda está aberto: fecha para liberar o arquivo de destino
            try {
                if (zip != null) {
                    zip.close();
                }
            } catch (Exception e) {
                System.out.println("Erro ao fechar arquivo zip: " + e);
                e.printStackTrace();
            }
        }
        return FvaRetorno;
    }

    /**
     * base is the path inside the zip, origem the path on disk; both grow by one name per level.
     */
    private static void setZip2(String origem, String base, ZipOutputStream zip) {/* Fazer o processo de Zipar */

        int len = 0;
        try {/* Buffer de leitura de 1024 bytes */
            byte[] array = new byte[1024]; /* Pasta de origem */
            File f = new File(origem); /* Lista de arquivos que está na pasta de origem */
            String[] lista = f.list();
            /* Percorre os itens da pasta, entrando nas subpastas */
            for (int i = 0; i < lista.length; i++) {
                File file = new File(origem + lista[i]);
                if (file.isFile()) {
                    BufferedInputStream entrada =
                            new BufferedInputStream(new FileInputStream(origem + lista[i]));
                    try {
                        // Entry names always use "/", whatever the platform separator.
                        ZipEntry es = new ZipEntry(base + "/" + lista[i]);
                        zip.putNextEntry(es);
                        while ((len = entrada.read(array)) != -1) {
                            zip.write(array, 0, len);
                        }
                    } finally {
                        entrada.close();
                    }
                } else {
                    ZipEntry es = new ZipEntry(base + "/" + lista[i] + "/");
                    zip.putNextEntry(es);
                    setZip2(origem + lista[i] + "/", base + "/" + lista[i], zip);
                }
            }
        } catch (Exception e) {
            // An error here is shown but not rethrown, so setZip can still return true.
            JOptionPane.showMessageDialog(null, e);
        }

    }
}
