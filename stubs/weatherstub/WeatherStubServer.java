package weatherstub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the weather source the weather overlay asks (weather.WeatherUpdater), which can't
 * be had here. A tiny HTTP server on 127.0.0.1 that answers GET /weather?lat=..&lon=.. with
 * {"conditionId": int, "temp": degrees Celsius}, worked out from the place and the date: warmer
 * near the equator and in the local summer, and a condition that follows the place and the hour.
 * Point the app at it with the system property overlays.weather.url (or the preference
 * weather_base_url), e.g. http://127.0.0.1:PORT/weather. Run: java weatherstub.WeatherStubServer [port]
 */
public final class WeatherStubServer implements Runnable {
    private static final int[] CONDITIONS = {800, 801, 802, 804, 300, 500, 200, 600, 701};

    private final ServerSocket socket;
    private final Thread thread;

    public WeatherStubServer(int port) throws IOException {
        socket = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(this, "weather-stub");
        thread.setDaemon(true);
    }

    public static WeatherStubServer start(int port) throws IOException {
        WeatherStubServer server = new WeatherStubServer(port);
        server.thread.start();
        return server;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The address to hand the app. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/weather";
    }

    public void stop() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                serve(client);
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    private static void serve(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        int status = 200;
        String body;
        try {
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[0].equals("GET")) {
                throw new IllegalArgumentException("only GET is served");
            }
            String target = parts[1];
            int q = target.indexOf('?');
            Map<String, String> query = parse(q < 0 ? "" : target.substring(q + 1));
            if (!query.containsKey("lat") || !query.containsKey("lon")) {
                throw new IllegalArgumentException("lat and lon are needed");
            }
            body = answer(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")),
                    System.currentTimeMillis());
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":\"" + String.valueOf(e.getMessage()).replace('"', '\'') + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.0 " + status + (status == 200 ? " OK" : " Bad Request") + "\r\n"
                + "Content-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /** The weather at a place and time, as the app parses it. */
    public static String answer(double lat, double lon, long timeMillis) {
        if (lat < -90 || lat > 90 || lon < -180 || lon > 180) {
            throw new IllegalArgumentException("lat or lon out of range");
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timeMillis);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Northern summer peaks near day 200, the southern one half a year later.
        double season = Math.cos(2 * Math.PI * (day - 200) / 365.0) * (lat >= 0 ? 1 : -1);
        double temp = 28 - 0.45 * Math.abs(lat) + 10 * season * Math.abs(lat) / 90.0;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int index = (int) Math.floorMod((long) (Math.round(lat) * 31 + Math.round(lon) * 17 + hour / 3), CONDITIONS.length);
        int condition = CONDITIONS[index];
        if (condition == 600 && temp > 2) {
            condition = 500;
        }
        return String.format(Locale.ROOT, "{\"conditionId\":%d,\"temp\":%.1f}", condition, temp);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        WeatherStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("weather stub at " + server.url());
        server.thread.join();
    }
}
