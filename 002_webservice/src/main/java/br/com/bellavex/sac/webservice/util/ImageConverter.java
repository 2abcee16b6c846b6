/*
 * Converts image bytes, read from a file or passed as an array, into URL-safe Base64 text with
 * Commons Codec. Both public methods share one private encoder. On null input they return a fixed
 * message string instead of throwing, and they wrap failures in a generic Exception that keeps the
 * cause.
 */
package br.com.bellavex.sac.webservice.util;

import java.io.File;
import java.io.FileInputStream;

import org.apache.commons.codec.binary.Base64;

public class ImageConverter {

	public static String getStringFromImage(File file) throws Exception {
		String imageDataString = "Arquivo de imagem inválido.";
		
		if(file != null) {
			// The stream is closed also when reading or encoding fails.
			try (FileInputStream imageInFile = new FileInputStream(file)) {
				byte imageData[] = new byte[(int) file.length()];
				imageInFile.read(imageData);
				imageDataString = encodeImage(imageData);
			} catch (Exception e) {
				throw new Exception("Erro ao converter a imagem para string codificada.", e);
			}
		} 
		
		return imageDataString;
	}

	public static String getStringFromImage(byte[] bytes) throws Exception {
		String imageDataString = "Stream de imagem inválido.";
		
		if(bytes != null) {
			try {
				imageDataString = encodeImage(bytes);
			} catch (Exception e) {
				throw new Exception("Erro ao converter o stream da imagem para string codificada.", e);
			}
		} 
		
		return imageDataString;
	}

	/**
	 * Uses '-' and '_' instead of '+' and '/' and drops padding; for example, bytes 0xFB 0xFF give
	 * "-_8", not "+/8=".
	 */
	private static String encodeImage(byte[] imageByteArray){
		//Encode Base64Url
		return Base64.encodeBase64URLSafeString(imageByteArray);
	}

	
}
