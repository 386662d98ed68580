/*
 * Stand-in for the app's remote ad server and consent server: a small local HTTP server (JDK
 * com.sun.net.httpserver) on 127.0.0.1 that answers the requests of ApiInterface from the JSON
 * files under stubs/data (on the class path under /stubs/). The app's base URLs
 * (res/values/common.xml) point here, port 8765.
 *
 *   GET  /app/getAds                  -> the ads file chosen at start (ads.json or ads_change_status.json)
 *   GET  /consent/privacy-policy      -> consent.json
 *   POST /api/consent/policy-button   -> records the posted JSON body, answers consent_response.json
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AdServer {

    /** The port the app's base URLs use. */
    public static final int DEFAULT_PORT = 8765;
    /** Ads without changeStatus. */
    public static final String ADS_FILE = "ads.json";
    /** Ads with a changeStatus object. */
    public static final String ADS_CHANGE_STATUS_FILE = "ads_change_status.json";

    static final String ADS_PATH = "/app/getAds";
    static final String CONSENT_PATH = "/consent/privacy-policy";
    static final String SELECTION_PATH = "/api/consent/policy-button";

    private final HttpServer server;
    private final byte[] adsJson;
    private final byte[] consentJson;
    private final byte[] consentResponseJson;
    private final List<String> postedSelections = new ArrayList<>();

    private AdServer(int port, String adsFile) throws IOException {
        adsJson = readData(adsFile);
        consentJson = readData("consent.json");
        consentResponseJson = readData("consent_response.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ADS_PATH, exchange -> answer(exchange, "GET", ADS_PATH, adsJson));
        server.createContext(CONSENT_PATH, exchange -> answer(exchange, "GET", CONSENT_PATH, consentJson));
        server.createContext(SELECTION_PATH, this::handleSelection);
    }

    /**
     * Starts a server on 127.0.0.1:port serving adsFile (a file name under stubs/data, e.g.
     * ADS_FILE or ADS_CHANGE_STATUS_FILE) for GET /app/getAds.
     */
    public static AdServer start(int port, String adsFile) throws IOException {
        AdServer adServer = new AdServer(port, adsFile);
        adServer.server.start();
        return adServer;
    }

    /** Stops the server at once. */
    public void stop() {
        server.stop(0);
    }

    /** The port the server listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The JSON bodies posted to the consent selection endpoint so far, oldest first. */
    public synchronized List<String> postedSelections() {
        return new ArrayList<>(postedSelections);
    }

    private void handleSelection(HttpExchange exchange) throws IOException {
        if (!SELECTION_PATH.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, new byte[0]);
            return;
        }
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            send(exchange, 405, new byte[0]);
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (this) {
            postedSelections.add(body);
        }
        send(exchange, 200, consentResponseJson);
    }

    private static void answer(HttpExchange exchange, String method, String path, byte[] json) throws IOException {
        if (!path.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, new byte[0]);
        } else if (!method.equalsIgnoreCase(exchange.getRequestMethod())) {
            send(exchange, 405, new byte[0]);
        } else {
            send(exchange, 200, json);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        try {
            readAll(exchange.getRequestBody());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readData(String file) throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream("/stubs/" + file)) {
            if (in == null) {
                throw new IOException("No stub data file /stubs/" + file + " on the class path");
            }
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the server until the process is stopped. Arguments: [port] [ads file], defaults 8765
     * and ads.json.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String adsFile = args.length > 1 ? args[1] : ADS_FILE;
        AdServer adServer = start(port, adsFile);
        System.out.println("AdServer listening on http://127.0.0.1:" + adServer.port() + "/ serving " + adsFile);
    }
}
