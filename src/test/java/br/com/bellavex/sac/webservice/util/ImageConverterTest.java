/*
 * Tests that ImageConverter turns a file or a byte array into URL-alphabet Base64 without padding,
 * returns fixed messages for null input and throws for a missing file.
 */
package br.com.bellavex.sac.webservice.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ImageConverterTest {

    /** Base64 com alfabeto de URL ("-" e "_") e sem "=": 0xFB 0xFF daria "+/8=" no padrão. */
    @Test
    public void converteArquivoEmBase64Url() throws Exception {
        File arquivo = File.createTempFile("imagem", ".bin");
        arquivo.deleteOnExit();
        // The bits 11111011 11111111 split into the 6-bit groups 62, 63 and 60, so one value
        // covers both changed characters and the dropped padding.
        Files.write(arquivo.toPath(), new byte[] { (byte) 0xFB, (byte) 0xFF });

        assertEquals("-_8", ImageConverter.getStringFromImage(arquivo));
        assertEquals("-_8", ImageConverter.getStringFromImage(new byte[] { (byte) 0xFB, (byte) 0xFF }));
    }

    @Test
    public void entradasInvalidas() {
        // Null input must give a message, not an exception, so any exception fails the test here.
        try {
            assertEquals("Arquivo de imagem inválido.", ImageConverter.getStringFromImage((File) null));
            assertEquals("Stream de imagem inválido.", ImageConverter.getStringFromImage((byte[]) null));
        } catch (Exception e) {
            fail("" + e);
        }
        // If nothing is thrown, fail raises an AssertionError, which catch (Exception) does not
        // catch, so the test still fails.
        try {
            ImageConverter.getStringFromImage(new File("nao/existe.png"));
            fail("arquivo inexistente deveria lançar");
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Erro ao converter a imagem"));
        }
    }
}
