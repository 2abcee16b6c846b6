/*
 * Runs valid documents, documents with only one check digit changed, all-equal digits and a short
 * CNPJ through ValidarDocumentos.
 */
package garvavan.utilitarios;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Dígitos verificadores de CPF e CNPJ. */
public class ValidarDocumentosTest {

    @Test
    public void digitosVerificadores() {
        assertTrue(ValidarDocumentos.eCPFValido("529.982.247-25"));
        assertTrue(ValidarDocumentos.eCPFValido("98765432100")); // restos menores que 2 dão dígito 0
        assertFalse(ValidarDocumentos.eCPFValido("529.982.247-24"));
        // Ending 15 changes only the first check digit and ending 24 only the second, so each
        // comparison is tested alone.
        assertFalse(ValidarDocumentos.eCPFValido("529.982.247-15"));
        assertFalse(ValidarDocumentos.eCPFValido("111.111.111-11"));

        assertTrue(ValidarDocumentos.eCNPJValido("11.222.333/0001-81"));
        assertFalse(ValidarDocumentos.eCNPJValido("11.222.333/0001-82"));
        // 81 against 82 and 91 changes the second and then the first CNPJ check digit.
        assertFalse(ValidarDocumentos.eCNPJValido("11.222.333/0001-91"));
        // Without the repeat check this would pass, since every sum is 0 and both digits come out
        // 0.
        assertFalse(ValidarDocumentos.eCNPJValido("00000000000000"));
        assertFalse(ValidarDocumentos.eCNPJValido("1122233300018")); // falta um dígito
    }
}
