// Stand-in for the app's song server: answers GET /songs?after=<highest song id held> with the songs of a data file whose id is higher.
package songserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.TreeMap;

/**
 * Serves the songs of a JSON data file (an array of song objects with at least a numeric "id")
 * on this machine only. Answers: 200 {"status":"OK","content":[songs with id > after]};
 * 400 {"status":"BAD_REQUEST",...} without a numeric after; 404 {"status":"NOT_FOUND",...} for
 * any other path.
 * Start: java stubs/songserver/SongServer.java 8080 stubs/songserver/songs.json
 */
public final class SongServer {

    private final String text;
    private int i;

    private SongServer(String text) {
        this.text = text;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Song server: http://127.0.0.1:" + server.getAddress().getPort() + "/songs");
    }

    /** Starts serving the data file on the loopback interface; port 0 picks a free port. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        TreeMap<Long, String> songs = new SongServer(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).songs();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            Long after = null;
            if (uri.getRawQuery() != null) {
                for (String parameter : uri.getRawQuery().split("&")) {
                    if (parameter.matches("after=-?\\d{1,18}")) {
                        after = Long.parseLong(parameter.substring(6));
                    }
                }
            }
            int code = 200;
            String body;
            if (!uri.getPath().equals("/songs")) {
                code = 404;
                body = "{\"status\":\"NOT_FOUND\",\"content\":[]}";
            } else if (after == null) {
                code = 400;
                body = "{\"status\":\"BAD_REQUEST\",\"content\":[]}";
            } else {
                body = "{\"status\":\"OK\",\"content\":[" + String.join(",", songs.tailMap(after, false).values()) + "]}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** The JSON text of each song of the top-level array, by id. */
    private TreeMap<Long, String> songs() {
        TreeMap<Long, String> songs = new TreeMap<>();
        expect('[');
        if (peek() != ']') {
            do {
                peek();
                int start = i;
                long id = value();
                songs.put(id, text.substring(start, i));
            } while (next(','));
        }
        expect(']');
        return songs;
    }

    /** Skips one JSON value; for an object, returns its "id" (-1 if none). */
    private long value() {
        char c = peek();
        if (c == '"') {
            string();
            return -1;
        }
        if (c != '{' && c != '[') {
            while (i < text.length() && ",:]} \t\r\n".indexOf(text.charAt(i)) < 0) {
                i++;
            }
            return -1;
        }
        i++;
        long id = -1;
        char close = c == '{' ? '}' : ']';
        if (peek() != close) {
            do {
                if (c == '{') {
                    String key = string();
                    expect(':');
                    peek();
                    int start = i;
                    value();
                    if (key.equals("id")) {
                        id = Long.parseLong(text.substring(start, i));
                    }
                } else {
                    value();
                }
            } while (next(','));
        }
        expect(close);
        return id;
    }

    /** Skips a string and returns its raw text between the quotes. */
    private String string() {
        expect('"');
        int start = i;
        while (text.charAt(i) != '"') {
            i += text.charAt(i) == '\\' ? 2 : 1;
        }
        return text.substring(start, i++);
    }

    private char peek() {
        while (Character.isWhitespace(text.charAt(i))) {
            i++;
        }
        return text.charAt(i);
    }

    private boolean next(char c) {
        if (peek() != c) {
            return false;
        }
        i++;
        return true;
    }

    private void expect(char c) {
        if (!next(c)) {
            throw new IllegalArgumentException("Expected " + c + " at " + i);
        }
    }
}
