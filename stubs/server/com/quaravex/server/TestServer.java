// Stands in for the app's backend (HttpHelper.BASE_URL_V2) and the outside servers it calls: the
// Clerk recommendation and search API, Algolia search, the getstream notification feed, location by
// IP and the checkout web pages. One HTTPS server on a free port of 127.0.0.1, with a self-signed
// certificate made at start that this JVM trusts. The backend answers under api/, oauth/, locales/ and
// events/; the rest (see Outside) stands in for the outside servers and the web pages.
package com.quaravex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.quaravex.controllers.fragments.GetStartedChooseCity;
import com.quaravex.controllers.activities.WebViewActivity;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.network.HttpHelper;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.AlgoliaManager;
import com.quaravex.tools.clerkio.ClerkIOManager;

import io.getstream.cloud.CloudClient;

import org.json.JSONObject;

/**
 * The first start call builds the only instance for the JVM run. It makes a key pair with the
 * JDK's keytool in a temp folder, copies that certificate into a trust store, installs the trust
 * store as the JVM default both as system properties and as the default SSL context, then seeds
 * State and listens on a free port. Every start call runs applySettings, which points the app's
 * static address fields at that port. Each request is parsed into a Req and routed by path prefix
 * to Backend or Outside while holding the state lock. The result is sent from a Res: a thrown Res
 * becomes the response, and any other exception becomes a 500 in the same JSON error shape. Image
 * bodies are encoded as ISO-8859-1 so each char gives one byte, and an empty body is sent with
 * length -1, meaning no body.
 */
public class TestServer {
    private static TestServer current;

    public final State state;
    private final HttpsServer server;
    private final Backend backend;
    private final Outside outside;
    public final String baseUrl;

    /** Starts the server (once per JVM run), points the app's address settings at it and returns it. Call it before
     *  the app builds its HTTP client (before the first screen): a client's trusted certificates are fixed when built. */
    public static synchronized TestServer start() throws Exception {
        if (current == null) current = new TestServer();
        current.applySettings();
        return current;
    }

    public static synchronized void stop() {
        if (current != null) current.server.stop(0);
        current = null;
    }

    /** The checkout page answers unpaid unless this is set: then it places the order. */
    public void setPaymentPaid(boolean paid) {
        state.paymentPaid = paid;
    }

    private TestServer() throws Exception {
        File dir = Files.createTempDirectory("server").toFile();
        File keys = new File(dir, "server.p12"), trust = new File(dir, "trust.p12");
        for (File f : new File[]{dir, keys, trust}) f.deleteOnExit();
        char[] pass = "changeit".toCharArray();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) { ks.load(in, pass); }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, pass);
        ts.setCertificateEntry("server", ks.getCertificate("server"));
        try (FileOutputStream out = new FileOutputStream(trust)) { ts.store(out, pass); }

        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext serverCtx = SSLContext.getInstance("TLS");
        serverCtx.init(kmf.getKeyManagers(), null, null);
        SSLContext clientCtx = SSLContext.getInstance("TLS");
        clientCtx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(clientCtx);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCtx.getSocketFactory());

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCtx));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "server"); t.setDaemon(true); return t; }));
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new State(new File("stubs/server/seed"), baseUrl);
        backend = new Backend(state);
        outside = new Outside(state);
        server.createContext("/", this::handle);
        server.start();
    }

    private void applySettings() {
        HttpHelper.BASE_URL_V2 = baseUrl;
        ApiV2Manager.IP_LOCATION_URL = baseUrl + "ip/json";
        UserRepo.GOOGLE_TOKEN_URL = baseUrl + "oauth2/v3/token";
        WebViewActivity.AUTHENTICATE_URL = baseUrl + "authenticate";
        ClerkIOManager.getShared().CLERK_BASE_URL = baseUrl + "clerk/";
        CloudClient.baseUrl = baseUrl + "stream";
        GetStartedChooseCity.imageBaseUrl = baseUrl + "images/";
        AlgoliaManager.INSTANCE.hosts = new String[]{"127.0.0.1:" + server.getAddress().getPort()};
        if (Utils.applicationContext != null) AlgoliaManager.INSTANCE.init(Utils.applicationContext); // a client made before this start
    }

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req(ex);
        Res res;
        try {
            synchronized (state) {
                res = req.path.matches("(api|oauth|locales|events)/.*") ? backend.handle(req) : outside.handle(req);
            }
        } catch (Res r) {
            res = r;
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = res.body.getBytes(res.type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type);
        if (res.location != null) ex.getResponseHeaders().set("Location", res.location);
        if (res.status == 422) reasonPhrase(ex, "HTTP/1.1 422 \r\n", "HTTP/1.1 422 Unprocessable Entity\r\n");
        ex.sendResponseHeaders(res.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The JDK's server sends an empty reason phrase for a status it doesn't know (422): this writes the status line a
     *  real HTTP/1.1 server sends (needs --add-opens jdk.httpserver/sun.net.httpserver). */
    private static void reasonPhrase(HttpExchange ex, String sent, String real) throws IOException {
        try {
            java.lang.reflect.Field impl = ex.getClass().getDeclaredField("impl"), ros = impl.getType().getDeclaredField("ros");
            impl.setAccessible(true);
            ros.setAccessible(true);
            Object exchange = impl.get(ex);
            OutputStream raw = (OutputStream) ros.get(exchange);
            ros.set(exchange, new java.io.FilterOutputStream(raw) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    if (new String(b, off, Math.min(len, sent.length()), StandardCharsets.ISO_8859_1).equals(sent)) {
                        raw.write(real.getBytes(StandardCharsets.ISO_8859_1));
                        off += sent.length();
                        len -= sent.length();
                    }
                    raw.write(b, off, len);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** One request: method, path without the leading slashes, decoded query parameters, headers and body. */
    static class Req {
        final String method, path, body;
        final byte[] raw;
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange ex;
        String[] groups = new String[0];

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), query);
        }

        static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.merge(k, v, (a, b) -> a + "," + b);
            }
        }

        /** Whether method and path match; the path pattern's groups go to groups. */
        boolean is(String m, String pattern) {
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(pattern).matcher(path);
            if (!m.equals(method) || !matcher.matches()) return false;
            groups = new String[matcher.groupCount() + 1];
            for (int i = 0; i < groups.length; i++) groups[i] = matcher.group(i);
            return true;
        }

        long id(int group) {
            return Long.parseLong(groups[group]);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JSONObject json() {
            try {
                return body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
            } catch (Exception e) {
                throw Res.error(400, "bad_request", "Body is not JSON");
            }
        }

        /** The fields of a multipart/form-data body (file parts as text). */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            java.util.regex.Matcher b = java.util.regex.Pattern.compile("boundary=\"?([^\";,\\]\\s]+)")
                    .matcher(String.valueOf(ex.getRequestHeaders().get("Content-Type"))); // the app's client sends two
            if (!b.find()) return out;
            String boundary = "--" + b.group(1);
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                out.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    /** A response; thrown to answer early (errors in the JSON:API shape tools/JSONResponse reads). */
    static class Res extends RuntimeException {
        final int status;
        final String body, type;
        String location;

        Res(int status, String body, String type) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Res json(Object json) {
            return new Res(200, json.toString(), "application/json; charset=utf-8");
        }

        static Res error(int status, String code, String message) {
            JSONObject e = new JSONObject();
            try {
                e.put("errors", new org.json.JSONArray().put(new JSONObject().put("status", String.valueOf(status))
                        .put("code", code).put("title", message).put("message", message)));
            } catch (org.json.JSONException ignored) {}
            return new Res(status, e.toString(), "application/json; charset=utf-8");
        }

        static Res redirect(String to) {
            Res r = new Res(302, "", "text/html");
            r.location = to;
            return r;
        }
    }
}
