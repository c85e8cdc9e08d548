package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's backend (the abroad app API, the auth centre, the Java gateway and the
 * log server), which can't be had: a small HTTP server on 127.0.0.1 keeping its data in memory
 * (BackendData). The app reaches it through the system property abroad.server, which replaces
 * every configured host. Each area registers its endpoints in a class of its own, listed in
 * areas; an endpoint gets the request's path, query, form fields and body and answers with the
 * envelope the app parses: BaseResult {code, msg, data} (ok/fail) or the auth centre's
 * {meta:{code,message}, data} (authOk/authFail).
 */
public final class StandInServer {

    /** One area's endpoints. */
    public interface Area {
        void register(StandInServer server);
    }

    /** Answers one request with a JSON body, or with a file's bytes. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** The areas whose endpoints the server answers; each part adds its own class here. */
    final List<Area> areas = Arrays.asList(
            new StartEndpoints(),
            new LoginEndpoints(),
            new LogEndpoints(),
            new TaskEndpoints(),
            new CustomerEndpoints(),
            new MeetingEndpoints(),
            new RedPackEndpoints(),
            new NoticeEndpoints(),
            new GroupEndpoints(),
            new HomeEndpoints(),
            new StoreEndpoints(),
            new NetworkEndpoints(),
            new PartnerEndpoints(),
            new IncentiveEndpoints(),
            new WorkReportEndpoints(),
            new SalesFigureEndpoints(),
            new ApprovalEndpoints(),
            new CourseEndpoints(),
            new MaterialEndpoints(),
            new CrmEndpoints(),
            new EnterpriseEndpoints(),
            new ContractEndpoints(),
            new ScanEndpoints(),
            new SmsEndpoints(),
            new FileEndpoints(),
            new InvitationEndpoints(),
            new StaffEndpoints(),
            new SettleInEndpoints(),
            new DomesticAccountEndpoints(),
            new HotUpdateEndpoints());

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final BackendData data = new BackendData();
    private HttpServer http;

    public StandInServer() {
        for (Area area : areas) {
            area.register(this);
        }
    }

    public BackendData data() {
        return data;
    }

    /** This server's area of that kind. */
    <T extends Area> T area(Class<T> kind) {
        for (Area area : areas) {
            if (kind.isInstance(area)) {
                return kind.cast(area);
            }
        }
        throw new IllegalStateException("no area " + kind.getSimpleName());
    }

    /** Registers an endpoint under its path, with or without the leading "/". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    /** The endpoint registered under the path, or null: an area may answer more actions on another's path. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path.startsWith("/") ? path : "/" + path);
    }

    /** Starts on the port (0: a free one) and returns this server. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to hand the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String answer;
        byte[] file = null;
        try {
            if (endpoint == null) {
                status = 404;
                answer = "{\"code\":\"404\",\"msg\":\"no such endpoint: " + path + "\"}";
            } else {
                Object result = endpoint.handle(new Request(this, exchange));
                file = result instanceof byte[] ? (byte[]) result : null;
                answer = result instanceof String ? (String) result : JSON.toJSONString(result);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = "{\"code\":\"500\",\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = file != null ? file : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- envelopes ----

    public static JSONObject ok(Object data) {
        JSONObject json = new JSONObject();
        json.put("code", "0");
        json.put("msg", "");
        json.put("data", data);
        return json;
    }

    public static JSONObject fail(String code, String msg) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    public static JSONObject authOk(Object data) {
        return auth(200, "success", data);
    }

    public static JSONObject authFail(int code, String message) {
        return auth(code, message, null);
    }

    private static JSONObject auth(int code, String message, Object data) {
        JSONObject meta = new JSONObject();
        meta.put("code", code);
        meta.put("message", message);
        JSONObject json = new JSONObject();
        json.put("meta", meta);
        json.put("data", data);
        return json;
    }

    /** One request as the endpoints see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final String body;
        /** The body as sent, and the server it came to (the multipart reader keeps files on it). */
        public final byte[] raw;
        final StandInServer server;

        Request(StandInServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            raw = bytes.toByteArray();
            body = new String(raw, StandardCharsets.UTF_8);
            decode(exchange.getRequestURI().getRawQuery());
            String type = headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decode(body);
            }
        }

        private void decode(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** Runs the server on the given port (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend at " + server.url());
    }
}
