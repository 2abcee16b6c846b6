/*
 * Fetches and posts JSON lists over HTTP. getList issues a GET through readWSOpenConnect and
 * passes the body to converterJsonToList, which uses Gson with a ListOfJson type descriptor to
 * build typed elements. writeList serializes a list with Gson and posts it through
 * writeWSOpenConnect, returning the response body tagged with its status. Both paths read bodies
 * in UTF-8 through getStringFromInputStream and log failures through ControleLog instead of
 * throwing.
 */
package br.com.me.sistema.webservice.service;

import br.com.me.sistema.webservice.util.ControleLog;
import br.com.me.sistema.webservice.util.Extras;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WebService {
	public static String QUERY_TOKEN = "TOKEN";
	/**
	 * Used to encode the posted body and decode responses, and sent in the Accept-Charset header.
	 */
	private static String CHARSET = "UTF-8";

	/**
	 * Returns the whole response body of a GET, or an empty string when the status is not 200 or
	 * when any exception occurs; the exception is logged rather than thrown.
	 */
	private String readWSOpenConnect(String url) {
		String result = "";

		try {
			URL urlWS = new URL(url);
			HttpURLConnection httpConnection = (HttpURLConnection) urlWS.openConnection();

			httpConnection.setRequestMethod("GET");
			httpConnection.addRequestProperty("User-Agent", Extras.USER_AGENTE);
			httpConnection.setRequestProperty("Accept", "application/json");
			httpConnection.setRequestProperty("Accept-Charset", CHARSET);

			if (httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			} else {
				InputStream is = new BufferedInputStream(httpConnection.getInputStream());
				result = getStringFromInputStream(is);
				is.close();
			}
		} catch (Exception e) {
			ControleLog.log("Ocorreu um erro ao tentar ler dados do Webservice. ", e);
		}
		return result;
	}

	/**
	 * Returns the body prefixed with a status tag, for example "[OK] []" for 200 or "[500] error
	 * text" for a server error; an exception yields an empty string.
	 */
	private String writeWSOpenConnect(String url, String dados) {
		String result = "";

		try {
			ControleLog.log("\n\n" + dados + "\n\n");

			URL urlWS = new URL(url);
			HttpURLConnection httpConnection = (HttpURLConnection) urlWS.openConnection();
			httpConnection.addRequestProperty("User-Agent", Extras.USER_AGENTE);
			httpConnection.setRequestProperty("Content-Type", "application/json");
			httpConnection.setRequestProperty("Accept", "application/json");
			httpConnection.setRequestProperty("Accept-Charset", CHARSET);
			httpConnection.setRequestMethod("POST");
			httpConnection.setDoInput(true);
			httpConnection.setDoOutput(true);

			// envia os dados para o webservice
			OutputStream outputStream = httpConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, CHARSET));
			writer.write(dados);
			// Closing the writer flushes its buffer, which completes the request body before the
			// status is requested.
			writer.close();
			outputStream.close();

			// le as informações recebidas do webservice; um status de erro (4xx/5xx) manda o corpo
			// pelo getErrorStream, que é null quando não há corpo
			InputStream inputStream = httpConnection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST
					? httpConnection.getInputStream() : httpConnection.getErrorStream();
			if (inputStream != null) {
				result = getStringFromInputStream(new BufferedInputStream(inputStream));
				inputStream.close();
			}
			// Only 200 counts as OK, so a 201 still gets "[201] " in front.
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				result = "[OK] " + result;
			} else {
				result = "[" + httpConnection.getResponseCode() + "] " + result;
			}
		} catch (Exception e) {
			ControleLog.log("Ocorreu um erro ao tentar tentar enviar dados para o servidor. ", e);
		}
		return result;
	}

	private <T> List<T> converterJsonToList(Class<T> type, String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, new ListOfJson<T>(type));
	}

	/**
	 * A read error reaches the caller, so a truncated body is never returned as complete.
	 */
	private String getStringFromInputStream(InputStream is) throws IOException {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(is, CHARSET));
			String line;
			// readLine strips line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			ControleLog.log(e);
			throw e;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					ControleLog.log(e);
				}
			}
		}
		return sb.toString();
	}

	public <T extends Serializable> List<T> getList(Class<T> type, String url) {
		List<T> lista = new ArrayList<T>();
		String result;

		try {
			result = readWSOpenConnect(url);
			// An empty string means a non-200 status, a failed read or an empty body, and the list
			// then stays empty.
			if (result != null && result.length() > 0) {
				lista = converterJsonToList(type, result);
			} else {
				ControleLog.log("Nenhum dados foi retornado.");
			}
		} catch (Exception e) {
			ControleLog.log("Ocorreu um erro ao tentar converter JSON em objeto. ", e);
		}
		return lista;
	}

	/**
	 * Returns the tagged response from writeWSOpenConnect, or an empty string if serialization or
	 * the post fails.
	 */
	public String writeList(String url, List<?> lista) {
		String result = "";
		try {
			Gson gson = new Gson();
			result = writeWSOpenConnect(url, gson.toJson(lista));
		} catch (Exception e) {
			ControleLog.log(e);
		}
		return result;
	}

	/**
	 * Describes List<wrapped> to Gson so that each element is built as the given class. Because
	 * the class is non-static, it needs an enclosing WebService instance, which
	 * converterJsonToList supplies.
	 */
	public class ListOfJson<T> implements ParameterizedType {
		private Class<?> wrapped;

		public ListOfJson(Class<T> wrapped) {
			this.wrapped = wrapped;
		}

		public Type[] getActualTypeArguments() {
			return new Type[] { wrapped };
		}

		public Type getRawType() {
			return List.class;
		}

		public Type getOwnerType() {
			return null;
		}
	}

}
