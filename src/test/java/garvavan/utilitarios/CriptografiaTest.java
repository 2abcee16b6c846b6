/*
 * Checks that Criptografia turns "abc" into a fixed text and that accented text comes back
 * unchanged after a round trip.
 */
package garvavan.utilitarios;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CriptografiaTest {

    @Test
    public void idaEVolta() {
        assertEquals("YWJj", Criptografia.getCriptografar("abc"));
        String texto = "Licitação nº 12/2024 - São João";
        assertEquals(texto, Criptografia.getDescriptografar(Criptografia.getCriptografar(texto)));
    }
}
