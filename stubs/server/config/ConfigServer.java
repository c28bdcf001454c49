// Stand-in: the remote config server (https://subscriptions.example/applications/78/config), serving on this machine the configs it holds.
package server.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET /applications/{id}/config with the config it holds for that application, and 404
 * for an application it holds none for. It listens on 127.0.0.1 at a free port; point the program
 * at it with the system property guitar.config.url set to {@link #configUrl(int)}.
 */
public final class ConfigServer implements AutoCloseable {
    /** The application id of the program's config url. */
    public static final int APPLICATION_ID = 78;

    private static final Pattern CONFIG_PATH = Pattern.compile("/applications/(\\d{1,9})/config");

    private final Map<Integer, String> configs = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/applications/", this::handle);
        server.start();
    }

    /** Holds config (a JSON object) for the application, in place of any it held. */
    public void putConfig(int applicationId, String config) {
        JsonElement json = new JsonParser().parse(config);
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("A config is a JSON object");
        }
        configs.put(applicationId, json.toString());
    }

    public void removeConfig(int applicationId) {
        configs.remove(applicationId);
    }

    public String configUrl(int applicationId) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/applications/" + applicationId + "/config";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher path = CONFIG_PATH.matcher(exchange.getRequestURI().getPath());
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String config = path.matches() ? configs.get(Integer.parseInt(path.group(1))) : null;
            if (config == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Serves the given config file (by default the program's config/default.json) for
     * application 78 until stopped, and prints the url to set as guitar.config.url.
     */
    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "src/main/assets/config/default.json");
        ConfigServer server = new ConfigServer();
        server.putConfig(APPLICATION_ID, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        System.out.println(server.configUrl(APPLICATION_ID));
    }
}
