package br.com.me.sistema.webservice.teste;

import br.com.bellavex.sac.webservice.entidades.WSCalculoIPTU;
import br.com.bellavex.sac.webservice.entidades.WSParcelaIPTU;
import br.com.bellavex.sac.webservice.util.ImageConverter;
import br.com.me.sistema.webservice.service.WebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.Conexao;

/**
 * Exemplo das bibliotecas: grava uma lista de cálculos de IPTU no web service e a lê de volta,
 * converte alguns bytes com ImageConverter e consulta um banco H2 em memória com Conexao.
 * Argumento: a URL do serviço nesta máquina, por exemplo http://localhost:8089/sac/iptu
 * (o stand-in stubs.sac.ServidorSAC atende nela).
 */
public class ExemploWebService {

	public static void main(String[] args) throws Exception {
		// Without an argument the local default URL on port 8089 is used.
		String url = args.length > 0 ? args[0] : "http://localhost:8089/sac/iptu";

		WSParcelaIPTU parcela = new WSParcelaIPTU();
		parcela.setNumParcela(1);
		parcela.setVlrTotalParcela(new BigDecimal("150.75"));

		WSCalculoIPTU calculo = new WSCalculoIPTU();
		calculo.setCodigo(1);
		calculo.setcExercicio(2024);
		calculo.setNomePessoa("Contribuinte Exemplo");
		calculo.setInscricao("01.02.003.0004");
		calculo.getParcelas().add(parcela);

		List<WSCalculoIPTU> lista = new ArrayList<WSCalculoIPTU>();
		lista.add(calculo);

		WebService ws = new WebService();
		// The list is written first and then read back from the same URL. Each calculation is
		// printed with its installments.
		System.out.println("Gravação: " + ws.writeList(url, lista));
		for (WSCalculoIPTU c : ws.getList(WSCalculoIPTU.class, url)) {
			System.out.println("Cálculo " + c.getCodigo() + "/" + c.getcExercicio() + " - " + c.getNomePessoa()
					+ " - inscrição " + c.getInscricao());
			for (WSParcelaIPTU p : c.getParcelas()) {
				System.out.println("   parcela " + p.getNumParcela() + ": " + p.getVlrTotalParcela());
			}
		}

		// Only four bytes are passed, not a complete image.
		System.out.println("Imagem: " + ImageConverter.getStringFromImage(new byte[] { (byte) 0x89, 'P', 'N', 'G' }));

		// A fresh in-memory H2 base holds only its built-in schemas, so those are all the listing
		// can show.
		Conexao conexao = new Conexao("org.h2.Driver", "jdbc:h2:mem:exemplo", "sa", "",
				"SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA ORDER BY SCHEMA_NAME");
		System.out.println("Esquemas do H2: " + Arrays.toString(conexao.getListaBancos()));
	}
}
