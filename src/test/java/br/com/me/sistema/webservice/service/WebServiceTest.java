/*
 * Exercises WebService against a local ServidorSAC HTTP server. A list written with writeList must
 * come back from getList with the same nested values. A missing path or a stopped server must give
 * an empty list or an empty reply instead of an exception. Each test gets its own server, started
 * in @Before and stopped in @After.
 */
package br.com.me.sistema.webservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bellavex.sac.webservice.entidades.WSCalculoIPTU;
import br.com.bellavex.sac.webservice.entidades.WSParcelaIPTU;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.sac.ServidorSAC;

/** WebService contra o stand-in do SAC, iniciado numa porta livre. */
public class WebServiceTest {

    private HttpServer servidor;
    private String url;

    @Before
    public void iniciar() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back from the server
        // address to build the URL.
        servidor = ServidorSAC.iniciar(0);
        url = "http://localhost:" + servidor.getAddress().getPort() + "/sac/iptu";
    }

    @After
    public void parar() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        servidor.stop(0);
    }

    @Test
    public void gravaELeALista() {
        WSParcelaIPTU parcela = new WSParcelaIPTU();
        parcela.setNumParcela(2);
        parcela.setVlrTotalParcela(new BigDecimal("1234.56"));
        WSCalculoIPTU calculo = new WSCalculoIPTU();
        calculo.setCodigo(7);
        calculo.setNomePessoa("José da Conceição");
        calculo.getParcelas().add(parcela);
        List<WSCalculoIPTU> lista = new ArrayList<WSCalculoIPTU>();
        lista.add(calculo);

        // writeList reports success with a reply beginning with "[OK]".
        assertTrue(new WebService().writeList(url, lista).startsWith("[OK]"));

        List<WSCalculoIPTU> lida = new WebService().getList(WSCalculoIPTU.class, url);
        assertEquals(1, lida.size());
        assertEquals(Integer.valueOf(7), lida.get(0).getCodigo());
        // The accented name checks that characters survive both the write and the read.
        assertEquals("José da Conceição", lida.get(0).getNomePessoa());
        assertEquals(Integer.valueOf(2), lida.get(0).getParcelas().get(0).getNumParcela());
        // BigDecimal.equals also compares scale, so the value must come back with exactly two
        // decimals.
        assertEquals(new BigDecimal("1234.56"), lida.get(0).getParcelas().get(0).getVlrTotalParcela());
    }

    @Test
    public void semRespostaDaListaVazia() {
        // 404: nada gravado neste caminho
        assertTrue(new WebService().getList(WSCalculoIPTU.class, url + "/vazio").isEmpty());

        servidor.stop(0);
        // With the server stopped, connection failures must be absorbed: getList gives an empty
        // list and writeList an empty string.
        assertTrue(new WebService().getList(WSCalculoIPTU.class, url).isEmpty());
        assertEquals("", new WebService().writeList(url, new ArrayList<WSCalculoIPTU>()));
    }
}
