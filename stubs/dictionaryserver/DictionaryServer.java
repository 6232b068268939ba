// Stand-in for the dictionary server that the dictionary downloads call (its fixed host is not
// reachable here): serves <name>.txt from a folder at the paths the app asks for, 404 when
// missing. Java's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=<port>) send the app's
// requests here. Start: java -cp target/classes dictionaryserver.DictionaryServer <folder> <port>
package dictionaryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DictionaryServer {
    /** Download, update (as the update task asks) and short update paths. */
    static final String[] PATHS = {"/admin/apps/jacob.keyboard.emojikeyboard/dictionary/",
            "/admin/apps/jacob.keyboard.emojikeyboard/Dictionary/", "/Dictionary/"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Dictionary server on 127.0.0.1:" + server.getAddress().getPort()
                + " serving " + new File(args[0]).getAbsolutePath());
    }

    /** Serves the folder's files on 127.0.0.1 at that port (0: any free one); stop() ends it. */
    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (final String path : PATHS) {
            server.createContext(path, new HttpHandler() {
                public void handle(HttpExchange exchange) throws IOException {
                    serve(folder, exchange.getRequestURI().getPath().substring(path.length()), exchange);
                }
            });
        }
        server.start();
        return server;
    }

    static void serve(File folder, String name, HttpExchange exchange) throws IOException {
        File file = new File(folder, name);
        if (!name.endsWith(".txt") || name.contains("/") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
