// Stand-in: the consent service (https://gdpr.company.example), answering on this machine which consent dialog the country of each request calls for.
package server.consent;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers GET / with the consent rule of the country the request comes from:
 * {"dialogType": "gdpr"|"ccpa"|"none", "minAge": n, "country": "XX"}. It knows the country of a
 * request by its address (what the real service learns by geolocation): each address is given
 * one with {@link #setCountry}; others get "ZZ" (unknown) and no dialog. The rules it holds: GDPR
 * with the age of consent in the EU and EEA countries, Switzerland and the UK, CCPA in the US.
 * It listens on 127.0.0.1 at a free port; point the program at it with the system property
 * guitar.consent.url set to {@link #url()}.
 */
public final class ConsentServer implements AutoCloseable {
    private static final String UNKNOWN_COUNTRY = "ZZ";

    private static final Map<String, Integer> GDPR_AGES;

    static {
        Map<String, Integer> ages = new HashMap<>();
        String[] table = {
                "AT:14", "BE:13", "BG:14", "HR:16", "CY:14", "CZ:15", "DK:13", "EE:13", "FI:13",
                "FR:15", "DE:16", "GR:15", "HU:16", "IS:13", "IE:16", "IT:14", "LV:13", "LI:16",
                "LT:16", "LU:16", "MT:16", "NO:13", "PL:13", "PT:13", "RO:16", "SK:16", "SI:15",
                "ES:13", "SE:13", "CH:16", "NL:16", "GB:13"};
        for (String entry : table) {
            String[] parts = entry.split(":");
            ages.put(parts[0], Integer.parseInt(parts[1]));
        }
        GDPR_AGES = Collections.unmodifiableMap(ages);
    }

    private final Map<String, String> countryByAddress = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** A server that places requests from this machine (127.0.0.1) in the given country. */
    public ConsentServer(String localCountry) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        setCountry(InetAddress.getLoopbackAddress().getHostAddress(), localCountry);
    }

    /** Places requests from the address (e.g. "127.0.0.1") in the country (ISO 3166 code). */
    public void setCountry(String address, String country) {
        countryByAddress.put(address, country.toUpperCase(Locale.ROOT));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** The answer for a request from the country. */
    static JsonObject rule(String country) {
        JsonObject answer = new JsonObject();
        Integer age = GDPR_AGES.get(country);
        if (age != null) {
            answer.addProperty("dialogType", "gdpr");
            answer.addProperty("minAge", age);
        } else if ("US".equals(country)) {
            answer.addProperty("dialogType", "ccpa");
            answer.addProperty("minAge", 0);
        } else {
            answer.addProperty("dialogType", "none");
            answer.addProperty("minAge", 0);
        }
        answer.addProperty("country", country);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            if (!"/".equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            String country = countryByAddress.getOrDefault(address, UNKNOWN_COUNTRY);
            byte[] body = rule(country).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** Serves until stopped, placing this machine in the country given (default DE), and prints its url. */
    public static void main(String[] args) throws Exception {
        ConsentServer server = new ConsentServer(args.length > 0 ? args[0] : "DE");
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
