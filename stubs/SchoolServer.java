// Stands in for the school's web server: serves the files of a folder behind HTTP Basic authentication.

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SchoolServer {

	/**
	 * Start the stand-in on a port (0 takes a free one), serving the files under folder to one login
	 */
	public static HttpServer start(int port, String folder, String username, String password) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			Path file = Paths.get(folder, exchange.getRequestURI().getPath());
			if (!Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] data = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, data.length);
				exchange.getResponseBody().write(data);
			}
			exchange.close();
		}).setAuthenticator(new BasicAuthenticator("Vertretungsplan") {
			@Override
			public boolean checkCredentials(String user, String pass) {
				return user.equals(username) && pass.equals(password);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], args[2], args[3]);
	}
}
