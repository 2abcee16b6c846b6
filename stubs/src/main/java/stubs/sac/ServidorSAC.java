/*
 * Stand-in: substitui o web service SAC, que não está disponível. Não é o serviço real.
 * Servidor HTTP mínimo em localhost (com.sun.net.httpserver do JDK): guarda o corpo JSON de um
 * POST para um caminho e o devolve num GET do mesmo caminho; sem nada guardado, responde 404.
 * Uso: java stubs.sac.ServidorSAC <porta>
 */
package stubs.sac;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServidorSAC {

    /**
     * Inicia o servidor na porta dada (0 escolhe uma livre; veja getAddress().getPort()).
     */
    public static HttpServer iniciar(int porta) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        Map<String, byte[]> dados = new ConcurrentHashMap<String, byte[]>();
        servidor.createContext("/", troca -> atender(troca, dados));
        servidor.start();
        return servidor;
    }

    private static void atender(HttpExchange troca, Map<String, byte[]> dados) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        if ("POST".equals(troca.getRequestMethod())) {
            dados.put(caminho, ler(troca.getRequestBody()));
            responder(troca, 200, "OK".getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(troca.getRequestMethod()) && dados.containsKey(caminho)) {
            troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            responder(troca, 200, dados.get(caminho));
        } else {
            responder(troca, 404, new byte[0]);
        }
    }

    private static byte[] ler(InputStream entrada) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        entrada.transferTo(saida);
        return saida.toByteArray();
    }

    private static void responder(HttpExchange troca, int status, byte[] corpo) throws IOException {
        troca.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
        OutputStream saida = troca.getResponseBody();
        saida.write(corpo);
        saida.close();
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer servidor = iniciar(porta);
        System.out.println("Stand-in do SAC em http://localhost:" + servidor.getAddress().getPort() + "/");
    }
}
