/*
 * Writes messages and exception details to standard output only while the shared debugLog flag is
 * true. The flag starts false, so by default every call does nothing.
 */
package br.com.me.sistema.webservice.util;

public class ControleLog {

	public static Boolean debugLog = false;

	public static void log(Exception e) {
		try {
			if (debugLog) {
				System.out.println("Erro: " + e.getMessage());
				e.printStackTrace();
			}
		} catch (Exception ex) {

		}
	}

	public static void log(String log, Exception e) {
		try {
			if (debugLog) {
				System.out.println(log + " Erro: " + e.getMessage());
				e.printStackTrace();
			}
		} catch (Exception ex) {
		}
	}

	public static void log(String log) {
		try {
			if (debugLog) {
				System.out.println(log);
			}
		} catch (Exception e) {
			
		}
	}

}
