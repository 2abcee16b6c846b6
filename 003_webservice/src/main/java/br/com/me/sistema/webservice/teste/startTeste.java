/*
 * Prints a marker line, then turns on ControleLog debug output; no service call follows.
 */
package br.com.me.sistema.webservice.teste;

import br.com.me.sistema.webservice.util.ControleLog;

public class startTeste {

	public static void main(String[] args) {
		
		System.out.println("sssssssssssssssssssssssss");
		ControleLog.debugLog = true;
	}

}
