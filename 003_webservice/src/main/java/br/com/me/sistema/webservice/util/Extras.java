/*
 * Shared constants: a service URL and the User-Agent value that each WebService request sends.
 */
package br.com.me.sistema.webservice.util;

public class Extras {

	public static final String URL_WS = "http://ws.example:8082/sistemas/service/ws/iptu";
	public static final String USER_AGENTE = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)";
	
	
	
}
