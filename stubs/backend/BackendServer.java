package backend;

import static backend.Json.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Local stand-in for the app's REST backend, which can't be had here. It listens on 127.0.0.1
 * at a free port and routes by path only (the app maps every backend host it names to
 * {@link #baseUrl()}). State lives in memory; generated media and uploads go to a temp dir.
 * The catalogue is read from the directory in system property {@code backend.data}
 * (default {@code stubs/backend/data}).
 */
public final class BackendServer {
    record Reply(int status, String type, byte[] body) {
    }

    record Part(String name, String filename, byte[] data) {
    }

    /** A decoded request: JSON body, form fields or multipart scalars in j, uploaded files in files. */
    record Req(JsonObject j, List<Part> files) {
    }

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static BackendServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Path temp;
    private final Api api;
    private final Map<String, Handler> routes;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        temp = Files.createTempDirectory("backend-stand-in");
        Catalogue cat = new Catalogue(Paths.get(System.getProperty("backend.data", "stubs/backend/data")), temp.resolve("media"), base);
        api = new Api(cat, base, temp.resolve("files"));
        routes = api.routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        // Started from a daemon thread so the dispatcher thread is a daemon too and never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Runtime.getRuntime().addShutdownHook(new Thread(this::deleteTemp));
    }

    /** Starts the server once per JVM and returns it; sets system property evite.backend to the base URL. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("evite.backend", running.base);
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            http.stop(0);
            pool.shutdownNow();
            if (running == this) {
                running = null;
                System.clearProperty("evite.backend");
            }
        }
        deleteTemp();
    }

    private void deleteTemp() {
        try (Stream<Path> s = Files.walk(temp)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files only
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            Handler h = routes.get(path);
            if (h != null) {
                Req q = decode(ex.getRequestHeaders().getFirst("Content-Type"), body);
                Object out;
                synchronized (api) {
                    out = h.handle(q);
                }
                r = out instanceof Reply ? (Reply) out : json(200, (JsonElement) out);
            } else {
                synchronized (api) {
                    r = ex.getRequestMethod().matches("GET|HEAD") ? api.file(path) : null;
                }
                if (r == null) {
                    r = json(404, o("RetVal", 0, "RetMsg", "Nothing at " + path));
                }
            }
        } catch (Exception e) {
            r = json(400, o("RetVal", 0, "RetMsg", "Bad request: " + e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", r.type() + (r.type().contains("json") ? "; charset=utf-8" : ""));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(r.status(), head || r.body().length == 0 ? -1 : r.body().length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(r.body());
            }
        }
        ex.close();
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Req decode(String type, byte[] body) {
        String ct = type == null ? "" : type.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            return multipart(type, body);
        }
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            JsonObject j = new JsonObject();
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] p = kv.split("=", 2);
                if (!p[0].isEmpty()) {
                    j.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
            }
            return new Req(j, List.of());
        }
        return new Req(Json.parse(new String(body, StandardCharsets.UTF_8)), List.of());
    }

    /** Multipart form: parts with a filename are files; other parts are scalars, Gson-encoded by the app (strings quoted). */
    private static Req multipart(String type, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        String delim = "--" + b.group(1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject j = new JsonObject();
        List<Part> files = new ArrayList<>();
        int pos = text.indexOf(delim);
        while (pos >= 0 && !text.startsWith("--", pos + delim.length())) {
            int start = text.indexOf("\r\n", pos) + 2;
            int next = text.indexOf("\r\n" + delim, start);
            int sep = text.indexOf("\r\n\r\n", start);
            if (next < 0 || sep < 0 || sep > next) {
                break;
            }
            String head = text.substring(start, sep);
            byte[] data = text.substring(sep + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                files.add(new Part(name, filename, data));
            } else if (name != null) {
                j.add(name, scalar(new String(data, StandardCharsets.UTF_8)));
            }
            pos = next + 2;
        }
        return new Req(j, files);
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static JsonElement scalar(String v) {
        try {
            JsonElement e = JsonParser.parseString(v);
            if (e.isJsonPrimitive()) {
                return e;
            }
        } catch (RuntimeException ignored) {
            // plain text part
        }
        return new JsonPrimitive(v);
    }
}
