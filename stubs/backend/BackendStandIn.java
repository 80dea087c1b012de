// Stand-in for the app's backend server (https://www.backend.example/), which can't be had here: a small
// HTTP server on this machine that answers the three calls of net/ServerService from the JSON files of a
// data folder (upgrade.json, kuy.json, ad_position.json; stubs/backend/data holds the plain ones), each
// answer encrypted as util/AesDecryptor expects. Runs and tests start it and point the app at it with the
// system property "chest.backend" (see net/ApiClient).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import chest.fitness.master.workout.util.AesDecryptor;

public final class BackendStandIn {

    private final HttpServer server;

    /** Starts the server on a free loopback port, answering from the files in dataDir. */
    public BackendStandIn(final File dataDir) throws IOException {
        this(dataDir, 0);
    }

    public BackendStandIn(final File dataDir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/chestmaster/upgrade", exchange -> answer(exchange, new File(dataDir, "upgrade.json")));
        server.createContext("/api/chestmaster/kuy", exchange -> answer(exchange, new File(dataDir, "kuy.json")));
        server.createContext("/ad_position/chestmaster", exchange -> answer(exchange, new File(dataDir, "ad_position.json")));
        server.start();
    }

    /** From the command line: java -cp target/classes backend.BackendStandIn [dataDir] [port]. */
    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/backend/data");
        BackendStandIn backend = new BackendStandIn(dataDir, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend stand-in at " + backend.url() + " (chest.backend), answering from " + dataDir);
    }

    /** The address to give the app as "chest.backend". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, File file) throws IOException {
        byte[] body;
        int status = HttpURLConnection.HTTP_OK;
        try {
            body = encrypt(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            body = new byte[0];
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer as AesDecryptor reads it: Base64 text of its AES encryption with the protocol's key. */
    static byte[] encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance(AesDecryptor.TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesDecryptor.KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
        byte[] encrypted = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted).getBytes(StandardCharsets.US_ASCII);
    }
}
