package garvavan.utilitarios;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Leitura e gravação de arquivos de propriedades, como o BaseDados.properties da pasta de
 * trabalho.
 */
public class Funcao {

    /**
     * Um arquivo inexistente lança FileNotFoundException.
     */
    public static Properties getPropriedade(String arquivo) throws IOException {
        Properties propriedade = new Properties();
        FileInputStream entrada = new FileInputStream(arquivo);
        try {
            propriedade.load(entrada);
        } finally {
            entrada.close();
        }
        return propriedade;
    }

    public static void setPropriedade(Properties propriedade, String arquivo) throws IOException {
        // The whole file is overwritten, so keys missing from propriedade are lost. store also
        // writes a timestamp line after the comment.
        FileOutputStream saida = new FileOutputStream(arquivo);
        try {
            propriedade.store(saida, "Configuracao de acesso ao banco de dados");
        } finally {
            saida.close();
        }
    }
}
