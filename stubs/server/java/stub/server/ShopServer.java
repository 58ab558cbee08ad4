// Stand-in for the shop's backend, which can't be had: a small HTTP server (the JDK's com.sun.net.httpserver and Gson)
// whose tables live in memory, are loaded from stubs/server/data/seed/ and are changed by the app's calls.
// Each area of the app registers its endpoints in one class beside this one.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {

    /** One endpoint: reads the request, answers an object that is sent as JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static ShopServer instance;

    public final Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    private ShopServer() {
        AccountApi.register(this);
        CompanyStaffApi.register(this);
        CompanyApi.register(this);
        PersonApi.register(this);
        OrderApi.register(this);
        CommodityApi.register(this);
        MediaApi.register(this);
        HomeApi.register(this);
        db.load();
    }

    public void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    /** The port of the system property "fulufangshop.root" (the app's server address), else 18923. */
    public static int port() {
        String root = System.getProperty("fulufangshop.root", "http://127.0.0.1:18923");
        return java.net.URI.create(root).getPort();
    }

    /** Starts the server once in this JVM, on port(); tests and the device stand-in call it. */
    public static synchronized ShopServer ensureStarted() {
        if (instance == null) {
            instance = new ShopServer();
            try {
                instance.start(port());
            } catch (java.net.BindException e) {
                System.out.println("a server already answers on port " + port() + "; the app uses that one");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Puts every table back to its seed. */
    public static synchronized void reset() {
        ensureStarted().db.load();
    }

    public static Db db() {
        return ensureStarted().db;
    }

    private void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/html/")) {
                String made;
                synchronized (db) {
                    made = CommodityApi.page(db, path);
                    made = made != null ? made : MediaApi.page(db, path, new Req(exchange.getRequestURI().getRawQuery(), ""));
                }
                InputStream page = made != null ? new java.io.ByteArrayInputStream(made.replace("{root}", base(exchange))
                        .getBytes(StandardCharsets.UTF_8)) : ShopServer.class.getResourceAsStream(path);
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? "not found".getBytes(StandardCharsets.UTF_8) : readAll(page));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                if (path.matches("(?i).*\\.(png|jpg|jpeg|gif)$")) {
                    send(exchange, 200, "image/png", readAll(ShopServer.class.getResourceAsStream("/placeholder.png")));
                } else {
                    send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Req req = new Req(exchange.getRequestURI().getRawQuery(),
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Object answer;
            synchronized (db) {
                answer = handler.handle(req);
            }
            String json = GSON.toJson(answer).replace("{root}", base(exchange));
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** This server's address as the caller named it, for "{root}" in the answers. */
    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Runs the server alone until it is killed: java ... stub.server.ShopServer */
    public static void main(String[] args) {
        ensureStarted();
        System.out.println("shop server on http://127.0.0.1:" + port());
    }
}
