// Stand-in for the dictionary server that the dictionary downloads call (its fixed host is not
// reachable here): serves <name>.txt from a folder over HTTPS at the paths the app asks for, 404
// when missing. It is reached as an HTTPS proxy: Java's proxy settings (https.proxyHost=127.0.0.1,
// https.proxyPort=<port>) send the app's requests here, and each CONNECT is tunnelled to the HTTPS
// server. Its certificate for the app's host is in dictionaryserver.p12 (password "dictionary"),
// which clients trust as javax.net.ssl.trustStore, or through sslContext().
// Start: java -cp target/classes dictionaryserver.DictionaryServer <folder> <port>
package dictionaryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class DictionaryServer {
    /** Download, update (as the update task asks) and short update paths. */
    static final String[] PATHS = {"/admin/apps/jacob.keyboard.emojikeyboard/dictionary/",
            "/admin/apps/jacob.keyboard.emojikeyboard/Dictionary/", "/Dictionary/"};
    /** The key and certificate for the app's host, run from the project's folder. */
    static final File KEYSTORE = new File("stubs/dictionaryserver/dictionaryserver.p12");
    static final char[] PASSWORD = "dictionary".toCharArray();

    /** The HTTPS server that answers the tunnelled requests. */
    public final HttpsServer https;
    /** The proxy that clients are pointed at. */
    public final ServerSocket proxy;

    public static void main(String[] args) throws Exception {
        DictionaryServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Dictionary server (HTTPS proxy) on 127.0.0.1:" + server.proxy.getLocalPort()
                + " serving " + new File(args[0]).getAbsolutePath());
    }

    /** Serves the folder's files behind a proxy on 127.0.0.1 at that port (0: any free one). */
    public static DictionaryServer start(File folder, int port) throws IOException, GeneralSecurityException {
        return new DictionaryServer(folder, port);
    }

    /** Holds the server's key and trusts its certificate. */
    public static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    DictionaryServer(final File folder, int port) throws IOException, GeneralSecurityException {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (final String path : PATHS) {
            https.createContext(path, new HttpHandler() {
                public void handle(HttpExchange exchange) throws IOException {
                    serve(folder, exchange.getRequestURI().getPath().substring(path.length()), exchange);
                }
            });
        }
        https.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client));
                } catch (IOException e) {
                    return; // stopped
                }
            }
        });
    }

    public void stop() throws IOException {
        proxy.close();
        https.stop(0);
    }

    static void daemon(Runnable job) {
        Thread thread = new Thread(job);
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads the request's head; a CONNECT gets 200, then bytes go both ways to the HTTPS server. */
    void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(),
                https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes());
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            out.flush();
            daemon(() -> pipe(in, server));
            pipe(server.getInputStream(), c);
        } catch (IOException e) {
            // the client or the server went away
        }
    }

    static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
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
