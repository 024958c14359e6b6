// Stand-in: not part of the product. A small local HTTP server that answers the weather endpoint the app
// calls (OpenWeatherMap's `/data/2.5/weather?q=<city>`) from its own table of cities, so that the weather
// tab runs without the outside service. Point the app at it through the preference `pref_key__weather_url`.
package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherStubServer {
    /** The path the app appends its query to. */
    public static final String PATH = "/data/2.5/weather";

    private final HttpServer server;
    private final Map<String, String[]> cities = new LinkedHashMap<>();

    /** Starts on 127.0.0.1 at a free port. */
    public WeatherStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::answer);
        server.start();
        put("New York", "Clouds", 7).put("London", "Rain", 11).put("Paris", "Clear", 14).put("Tokyo", "Clear", 18);
    }

    /** Adds or replaces a city: its name as the reply spells it, its condition and its temperature in °C. */
    public WeatherStubServer put(String name, String condition, int celsius) {
        cities.put(name.toLowerCase(Locale.ROOT), new String[]{name, condition, Integer.toString(celsius)});
        return this;
    }

    /** The URL to store in the preference (without the query). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String city = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("q=")) {
                    city = URLDecoder.decode(pair.substring(2), "UTF-8").trim();
                }
            }
        }
        String[] row = cities.get(city.toLowerCase(Locale.ROOT));
        int status;
        String body;
        if (row == null) {
            status = 404;
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            status = 200;
            body = "{\"weather\":[{\"main\":\"" + row[1] + "\"}],\"main\":{\"temp\":" + row[2] + "},\"name\":\"" + row[0] + "\",\"cod\":200}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
