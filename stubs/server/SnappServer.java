/*
 * Stands in for the app's server, which can't be had here: the endpoints under
 * www.snapp-server.example/service/api_1__0_4/ (http, and https for the user calls), its terms page,
 * and the photo host www.photo-store.example. It listens on 127.0.0.1, port 80 and port 443 (TLS with
 * the self-signed certificate in stubs/server-keys.p12); stubs/hosts maps both host names there.
 * Paths are relative to the project root, the working directory of the tests and of main().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SnappServer {

	private static final String API = "/service/api_1__0_4/";
	private static final String KEY_STORE = "stubs/server-keys.p12";
	private static final char[] KEY_STORE_PASSWORD = "snappstub".toCharArray();
	private static final String TERMS = "<html><head><title>Terms of use</title></head><body><h1>Terms of use</h1>"
			+ "<p>Captures you publish are shown to other users and may be shared by them. Do not publish what you may not show.</p>"
			+ "<p>Posts may be reported and are removed by their owner.</p></body></html>";

	private static HttpServer httpServer;
	private static HttpsServer httpsServer;
	private static SnappData data = new SnappData();

	/**
	 * Starts both listeners once; a second call does nothing. Their threads are daemon threads, so
	 * they don't keep the JVM alive.
	 */
	public static synchronized void start() throws Exception {
		if (httpServer != null)
			return;
		HttpHandler handler = new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		};
		final HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		final HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		http.createContext("/", handler);
		https.createContext("/", handler);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		// The dispatcher threads take the daemon flag of the thread that starts them.
		Thread starter = new Thread() {
			@Override
			public void run() {
				http.start();
				https.start();
			}
		};
		starter.setDaemon(true);
		starter.start();
		starter.join();
		httpServer = http;
		httpsServer = https;
	}

	public static synchronized void stop() {
		if (httpServer == null)
			return;
		httpServer.stop(0);
		httpsServer.stop(0);
		httpServer = null;
		httpsServer = null;
	}

	/**
	 * Drops every user, post, credit, image and report and puts the settings back to their defaults.
	 */
	public static synchronized void reset() {
		data = new SnappData();
	}

	/** is_ads_on in the replies; off by default. */
	public static synchronized void setAdsOn(boolean adsOn) {
		data.adsOn = adsOn;
	}

	/** is_credit_support in the replies, and whether shares cost credits; off by default. */
	public static synchronized void setCreditSupport(boolean creditSupport) {
		data.creditSupport = creditSupport;
	}

	/** The credits a device not seen before starts with; 100 by default. */
	public static synchronized void setStartCredits(int startCredits) {
		data.startCredits = startCredits;
	}

	/** The lowest app version (the `version` the app sends) that needs no update; null (none) by default. */
	public static synchronized void setMinimumVersion(String minimumVersion) {
		data.minimumVersion = minimumVersion;
	}

	/** The posts, oldest first, as the app gets them, with is_visible, is_paid, user_tags and country. */
	public static synchronized List<Map<String, Object>> posts() {
		return data.posts();
	}

	/** The reported items, each {post_uid, user_id}. */
	public static synchronized List<String[]> reportedItems() {
		return new ArrayList<String[]>(data.reports);
	}

	public static synchronized List<String> crashReports() {
		return new ArrayList<String>(data.crashReports);
	}

	public static synchronized List<String> problemReports() {
		return new ArrayList<String>(data.problemReports);
	}

	/**
	 * Runs the stand-in alone until the process is ended.
	 */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Server stand-in on 127.0.0.1: http port 80, https port 443");
		Thread.sleep(Long.MAX_VALUE);
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(KEY_STORE);
		try {
			keys.load(in, KEY_STORE_PASSWORD);
		} finally {
			in.close();
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, KEY_STORE_PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		return context;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		String type = "application/json";
		byte[] body;
		synchronized (SnappServer.class) {
			if (path.startsWith(API)) {
				Object reply;
				try {
					reply = data.call(path.substring(API.length()), params(exchange));
				} catch (Exception e) {
					reply = SnappData.reply("error_msg", String.valueOf(e));
					status = 500;
				}
				if (reply == null)
					status = 404;
				body = json(reply == null ? SnappData.reply() : reply).getBytes(StandardCharsets.US_ASCII);
			} else if (path.equals("/terms.html")) {
				type = "text/html";
				body = TERMS.getBytes(StandardCharsets.US_ASCII);
			} else {
				type = "image/jpeg";
				body = data.images.get(path);
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * The fields of the query and of a form body; the first of a repeated name counts.
	 */
	private static SnappData.Params params(HttpExchange exchange) throws IOException {
		SnappData.Params params = new SnappData.Params();
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
		for (String text : new String[] { query, form }) {
			if (text == null || text.isEmpty())
				continue;
			for (String field : text.split("&")) {
				int equals = field.indexOf('=');
				String name = equals < 0 ? field : field.substring(0, equals);
				String value = equals < 0 ? "" : field.substring(equals + 1);
				params.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	/**
	 * Writes maps, lists, strings, numbers and booleans as JSON; text outside printable ASCII goes
	 * out as JSON's backslash-u escapes, so the reply reads the same in ISO-8859-1 and UTF-8.
	 */
	static String json(Object value) {
		StringBuilder out = new StringBuilder();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
				out.append(out.length() == 0 ? "{" : ",").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
			return out.length() == 0 ? "{}" : out.append('}').toString();
		}
		if (value instanceof List) {
			for (Object item : (List<?>) value)
				out.append(out.length() == 0 ? "[" : ",").append(json(item));
			return out.length() == 0 ? "[]" : out.append(']').toString();
		}
		if (!(value instanceof String))
			return String.valueOf(value);
		out.append('"');
		for (char c : ((String) value).toCharArray()) {
			if (c == '"' || c == '\\')
				out.append('\\').append(c);
			else if (c < 0x20 || c > 0x7e)
				out.append(String.format("\\u%04x", (int) c));
			else
				out.append(c);
		}
		return out.append('"').toString();
	}
}
