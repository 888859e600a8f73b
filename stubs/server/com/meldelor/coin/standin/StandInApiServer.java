/*
 * Stand-in for the app's API server (NOT the real server; no code or data of the real one is
 * here). A local test double, on the JDK's built-in HTTPS server only, that answers the calls the
 * app makes while it starts (launcher -> onboarding -> home screen and its four tabs), so that the
 * start can run under Robolectric against it. It speaks the app's envelope
 * {"code":int,"msg":string,"nowTime":long,"data":any} (code 0 = success, 900 = logged out) and keeps
 * its state (users, tokens, reports, uploads) in memory. Paths it does not implement get HTTP 404,
 * so gaps show.
 *
 * Host names reach it through the JVM's hosts file (-Djdk.net.hosts.file, see
 * stubs/server/standin.hosts) and its self-signed certificate through a trust store; both the key
 * store and the trust store are made at build time by keytool (pom.xml, target/standin/).
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInApiServer {

    /** Envelope code of a logged-out (unknown or missing token) call. */
    public static final int CODE_LOGGED_OUT = 900;
    /** Envelope code of a refused purchase (the stand-in cannot verify store purchases). */
    public static final int CODE_PURCHASE_NOT_VERIFIED = 1001;

    /** Host name used for image URLs when a request carries no Host header. */
    private static final String DEFAULT_HOST = "api.vendor.example";
    private static final String IMAGE_PATH = "/static/coin.png";
    /** Free recognitions of a user without a subscription. */
    private static final int FREE_RECOGNITIONS = 3;

    // ------------------------------------------------------------------ public API

    /** One call as the server saw and answered it. */
    public static final class Call {
        public final long time;
        public final String method;
        /** Path without the leading "/", e.g. "app/v1/info". */
        public final String path;
        public final Map<String, String> query;
        /** Parsed body: a Map for JSON objects and forms, null when there was none. */
        public final Object body;
        /** The "ut" header (token), or null. */
        public final String token;
        public final int httpStatus;
        /** The envelope code answered (0 success, 900 logged out, ...); -1 for non-envelope answers. */
        public final int code;

        Call(String method, String path, Map<String, String> query, Object body, String token,
             int httpStatus, int code) {
            this.time = System.currentTimeMillis();
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
            this.httpStatus = httpStatus;
            this.code = code;
        }

        @Override
        public String toString() {
            return method + " /" + path + " -> HTTP " + httpStatus + (code >= 0 ? " code " + code : "");
        }
    }

    private final int port;
    private final File keyStoreFile;
    private final char[] keyStorePassword;
    private HttpsServer server;
    private ExecutorService executor;
    private volatile boolean verbose;

    /**
     * @param port             443 for the app (its URLs carry no port)
     * @param keyStoreFile     PKCS12 key store with the server's key pair (target/standin/server.p12)
     * @param keyStorePassword its password
     */
    public StandInApiServer(int port, File keyStoreFile, char[] keyStorePassword) {
        this.port = port;
        this.keyStoreFile = keyStoreFile;
        this.keyStorePassword = keyStorePassword.clone();
    }

    /** A server on port 443 with the key store named by the system properties (see {@link #main}). */
    public static StandInApiServer fromSystemProperties() {
        String dir = System.getProperty("standin.dir", "target/standin");
        String ks = System.getProperty("standin.keystore", new File(dir, "server.p12").getPath());
        String pw = System.getProperty("standin.keystore.password", "standin-pass");
        int port = Integer.parseInt(System.getProperty("standin.port", "443"));
        return new StandInApiServer(port, new File(ks), pw.toCharArray());
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        SSLContext ssl;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                ks.load(in, keyStorePassword);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, keyStorePassword);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (IOException e) {
            throw new IOException("stand-in key store " + keyStoreFile.getAbsolutePath()
                    + " cannot be read (it is made by the build's keytool step)", e);
        } catch (Exception e) {
            throw new IOException("stand-in TLS setup failed", e);
        }
        // Loopback only: the hosts file maps the app's host names to this address.
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        AtomicInteger n = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-api-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", this::handle);
        s.start();
        server = s;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getPort() {
        return port;
    }

    /** All calls so far, oldest first. */
    public List<Call> calls() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Calls answered with HTTP 404 (not implemented here) or envelope code 900 (no known token). */
    public List<Call> gaps() {
        List<Call> out = new ArrayList<>();
        for (Call c : calls()) {
            if (c.httpStatus == 404 || c.code == CODE_LOGGED_OUT) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Waits until a call to {@code path} (with or without the leading "/") has been answered, and
     * returns the first one; null after the timeout.
     */
    public Call awaitCall(String path, long timeoutMillis) throws InterruptedException {
        String p = stripSlash(path);
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (log) {
            while (true) {
                for (Call c : log) {
                    if (c.path.equals(p)) {
                        return c;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                log.wait(left);
            }
        }
    }

    /** Number of users (anonymous or signed in) the server has made. */
    public synchronized int userCount() {
        return users.size();
    }

    /** The reports received (app-report, trade-report, fail-report, app-perf-report, report: body and query), oldest first. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    /** Standalone run: java ... StandInApiServer [port]; key store from -Dstandin.keystore. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("standin.port", args[0]);
        }
        StandInApiServer s = fromSystemProperties();
        s.setVerbose(true);
        s.start();
        System.out.println("stand-in API server (not the real one) on https://"
                + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.getPort());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ state

    /** A user (anonymous or signed in). Areas keep their own per-user state keyed by this object or its id. */
    static final class User {
        final String id;
        final String uri;
        final String uaidUri;
        String nickname;
        boolean anonymous = true;
        String googleIdToken;
        String uuid;
        String gaId;
        String country;
        Integer appUi;
        String fcmToken;
        boolean uuidReported;
        boolean withdrawGuideClosed;
        int recognitionsUsed;
        /** Whether the user has a subscription: only a test's own call sets it (see {@link #setSubscribed}). */
        boolean subscribed;
        /** The user's recognitions, newest last (the scan area adds them; history and collection read them). */
        final List<StandInSeed.Recognition> recognitions = new ArrayList<>();
        /** The coins in the user's collection, oldest first (added by "collect"; the collection area manages them). */
        final List<StandInSeed.Collected> collection = new ArrayList<>();
        /** Catalogue entries the user wished for (uris). */
        final java.util.Set<String> wishes = new java.util.LinkedHashSet<>();
        /** Catalogue entries whose price the user follows (price tracking / trends). */
        final java.util.Set<String> tracked = new java.util.LinkedHashSet<>();

        User(int number) {
            this.id = String.valueOf(number);
            this.uri = "user-" + number;
            this.uaidUri = "uaid-" + number;
            this.nickname = "Collector " + number;
        }
    }

    /** Goods on sale: the seed goods, then what sellers publish (the selling area); the buying area lists them. */
    static final class Goods {
        final String uri;
        final String title;
        final String grade;
        final String salePrice;
        final String scene;
        final String country;
        /** The user who published it (the selling area), or null for the seed shop's goods. */
        String sellerId;

        Goods(String uri, String title, String grade, String salePrice, String scene, String country) {
            this.uri = uri;
            this.title = title;
            this.grade = grade;
            this.salePrice = salePrice;
            this.scene = scene;
            this.country = country;
        }
    }

    private final List<Call> log = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final List<User> users = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUser = 10001;

    /** Goods on sale in the market (Transaction tab): the seed goods of the one shop, then what users publish. */
    final List<Goods> goods = new ArrayList<>(List.of(
            new Goods("goods-1", "1909-S VDB Lincoln Cent", "VF-20", "865.00", "us", "US"),
            new Goods("goods-2", "1921 Morgan Silver Dollar", "MS-62", "58.00", "us", "US"),
            new Goods("goods-3", "2000-P Sacagawea Dollar", "MS-65", "2.00", "us", "US"),
            new Goods("goods-4", "1987 Canada 1 Dollar Loon", "AU-55", "3.50", "world", "CA"),
            new Goods("goods-5", "1966 United Kingdom Half Crown", "XF-40", "4.20", "world", "GB")));

    private static final List<Object> TAGS = list(
            obj("name", "Recommended", "tabScene", "recommend"),
            obj("name", "US Coins", "tabScene", "us"),
            obj("name", "World Coins", "tabScene", "world"));

    private static final byte[] IMAGE = makePng(600, 600);

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request as the handlers see it. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, Object> body;
        final String token;
        /** The install id the app sends in the "uuid" header. */
        final String uuid;
        final String host;
        /** The app's User-Agent: ";key/value" segments (language, area, appUi, ...). */
        String userAgent;
        User user;

        Req(String method, String path, Map<String, String> query, Map<String, Object> body,
            String token, String uuid, String host) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
            this.uuid = uuid;
            this.host = host;
        }

        String queryParam(String name) {
            return query.get(name);
        }

        String bodyParam(String name) {
            Object v = body == null ? null : body.get(name);
            return v == null ? null : String.valueOf(v);
        }

        String base() {
            return "https://" + host;
        }

        String image() {
            return base() + IMAGE_PATH;
        }
    }

    /** A non-zero envelope code answered on HTTP 200. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object answer(Req r) throws ApiError;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();

    /** Answers {@code key} ("METHOD path", path without the leading "/"); a later route replaces an earlier one. */
    void route(String key, Handler h) {
        routes.put(key, h);
    }

    /** The handler now answering {@code key}, or null (an area may wrap it). */
    Handler handler(String key) {
        return routes.get(key);
    }

    /** The handlers of one area of the app (StandIn<Area>.java), for a test to read what it stored. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    private void area(Object a) {
        areas.put(a.getClass(), a);
    }

    {
        // sign-in and user
        routes.put("POST app/v1/anonymous", this::anonymous);
        routes.put("GET app/v1/get-user-info", r -> userInfo(r.user, null));
        routes.put("GET app/v1/user/userinfo", this::updateUserInfo);
        routes.put("GET app/v1/refresh-token", r -> tokenBean(r.user, r.token));
        routes.put("POST app/v1/user-sign-in-google", this::signInWithGoogle);
        routes.put("GET app/v1/sign-out", this::signOut);
        // start-up
        routes.put("GET app/v1/info", this::info);
        routes.put("POST app/v1/common/resource/get-resource", this::resources);
        routes.put("POST app/v1/ad/config", this::adConfig);
        routes.put("POST app/v1/ad/show-ad", r -> obj("showAd", false));
        routes.put("POST app/v1/ad/report-show-ad", r -> obj());
        routes.put("POST app/v1/ad/reward", r -> obj());
        routes.put("POST app/v1/ai-config", this::aiConfig);
        routes.put("GET app/v1/set-country", this::setCountry);
        routes.put("POST app/v1/ascribe/uuid", this::ascribeUuid);
        routes.put("POST app/v1/jump", r -> obj());
        routes.put("POST app/v1/check-limit", this::checkLimit);
        routes.put("POST app/v1/app-report", this::report);
        routes.put("POST app/v1/trade-report", this::report);
        routes.put("POST app/v1/fail-report", this::report);
        routes.put("POST app/v1/app-perf-report", this::report);
        routes.put("GET app/v1/report", this::report);
        routes.put("POST app/v1/fcm-token", this::fcmToken);
        routes.put("POST app/v1/firebase-report-success", r -> obj());
        routes.put("POST app/v1/file/file-upload", this::fileUpload);
        routes.put("POST app/v1/file-pre-signed-req", this::preSigned);
        // subscriptions: nothing is ever bought here
        routes.put("GET app/v1/subscriptions/google-delivery", this::googleDelivery);
        routes.put("POST app/v1/subscriptions/check-google-subscribe", r -> obj("isSubscribe", 0));
        routes.put("POST app/v1/subscriptions/google-subscriptions-buy", this::refusePurchase);
        routes.put("POST app/v1/billing/google-product-buy", this::refusePurchase);
        routes.put("GET app/v1/subscriptions/try-expire-notice", r -> obj());
        // Home tab
        routes.put("GET app/v1/trade/pay-order/del-withdraw-guide", this::closeWithdrawGuide);
        // Transaction tab
        routes.put("GET app/v1/trade/recommend/tag-list", r -> obj(
                "broadcastList", list(), "tagListNew", TAGS, "tagListV2", TAGS, "isShowCategory", false));
        routes.put("GET app/v1/trade/recommend/list", this::goodsPage);
        routes.put("GET app/v1/trade/recommend/index", this::goodsPage);
        routes.put("GET app/v1/trade/recommend/pay-success", r -> page(list(), "1", true));
        routes.put("GET app/v1/trade/goods-manage/create-check", r -> obj());
        // Collection tab: a new user has collected nothing
        routes.put("GET app/v1/collection/dashboard-v2", r -> obj(
                "setsCount", "0", "collectCount", "0", "totalValue", "0.00", "showTrends", false,
                "isSubscribed", false, "cost", "0.00", "profit", "0.00", "profitChange", "0",
                "currencyUnit", "$"));
        routes.put("GET app/v1/collection/get-set-detail-list", r -> coinList());
        routes.put("GET app/v1/collection/get-set-list", r -> page(list(), "1", true));
        routes.put("GET app/v1/official-series/all", r -> obj(
                "coinValue", "0.00", "collectCatalogList", list(), "collectingNums", 0, "completeNums", 0,
                "countryList", list(), "hotCatalogList", list()));
        routes.put("GET app/v1/tracking/list", r -> obj(
                "totalSlots", "0", "usedSlots", "0", "availableSlots", "0", "isSubscribed", false,
                "list", list(), "page", "1", "isEnd", true));
        routes.put("POST app/v1/import-task/get-task-status", r -> obj());
        // My tab
        routes.put("POST app/v1/activity/redeem-entry-status", r -> obj("showEntry", false));
        routes.put("GET app/v1/history-subscribe-config", r -> obj("bannerType", 0));
        routes.put("GET app/v1/recognition/list", r -> coinList());
        routes.put("GET app/v1/identification/list", r -> obj("items", list(), "isEnd", true, "page", 1));
        routes.put("GET app/v1/thread/apply-check", r -> obj("canApply", true, "message", ""));
        routes.put("GET app/v1/trade/shop/get-favorite-list", r -> page(list(), "1", true));
        routes.put("GET app/v1/message/red-point", r -> obj(
                "messageRedPoint", 0, "billRedPoint", 0, "postedRedPoint", 0, "purchasesRedPoint", 0,
                "soldRedPoint", 0, "contributionRedPoint", 0, "waitSettleBalance", "0.00",
                "purchasesPendingOrderCount", 0, "soldPendingOrderCount", 0, "myThread", 0));
    }

    {
        // The areas register their routes after the base ones above (a route of theirs replaces a base one).
        area(new StandInScan(this));
        area(new StandInCollection(this));
        area(new StandInTrade(this));
        // after Trade: it wraps the market's goods search for a catalogue entry
        area(new StandInCatalog(this));
        area(new StandInSell(this));
        area(new StandInAppraisal(this));
        area(new StandInCommunity(this));
        area(new StandInWeb(this));
        area(new StandInFission(this));
        // after Web and Trade: it wraps their home data
        area(new StandInAccount(this));
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = stripSlash(ex.getRequestURI().getRawPath());
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        String token = ex.getRequestHeaders().getFirst("ut");
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = DEFAULT_HOST;
        }
        byte[] raw = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Object body = null;
        int status = 200;
        int code = -1;
        try {
            // Files: the generated picture and uploads, fetched without a token (image loaders
            // send none).
            if ("GET".equals(method) && path.equals(stripSlash(IMAGE_PATH))) {
                send(ex, 200, "image/png", IMAGE);
                return;
            }
            // A seed entry's reference picture (StandInSeed), fetched without a token.
            if ("GET".equals(method) && path.startsWith("static/seed/") && path.endsWith(".png")) {
                StandInSeed.Coin coin = StandInSeed.coin(path.substring("static/seed/".length(), path.length() - 4));
                status = coin == null ? 404 : 200;
                send(ex, status, "image/png", coin == null ? new byte[0] : coin.png());
                return;
            }
            // The raw PUT to a pre-signed upload URL (file-pre-signed-req), as a storage bucket takes it.
            if ("PUT".equals(method) && path.startsWith("upload/")) {
                // A test's stand-in of a network failure (StandInScan.refuseUploads): the PUT is refused.
                status = area(StandInScan.class).uploadsRefused ? 503 : 200;
                synchronized (this) {
                    if (status == 200) {
                        uploads.put(path.substring("upload/".length()), raw);
                    }
                }
                send(ex, status, "text/plain", new byte[0]);
                return;
            }
            if ("GET".equals(method) && path.startsWith("files/")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(path.substring("files/".length()));
                }
                status = file == null ? 404 : 200;
                send(ex, status, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }

            // A slab's certificate page (StandInScan), named by box-coin-ocr.
            byte[] cert = "GET".equals(method) ? area(StandInScan.class).certificatePage(path) : null;
            if (cert != null) {
                send(ex, 200, "text/html; charset=UTF-8", cert);
                return;
            }
            // A web page of the app's hosts (StandInWeb): raw HTML, not the envelope.
            byte[] html = area(StandInWeb.class).page(method, path, host, ex.getRequestHeaders().getFirst("Cookie"));
            if (html != null) {
                send(ex, 200, area(StandInWeb.class).type(path), html);
                return;
            }
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                status = hasPath(path) ? 405 : 404;
                code = status;
                sendEnvelope(ex, status, status, (status == 404 ? "not implemented in the stand-in: " : "method not allowed: ")
                        + method + " /" + path, null);
                return;
            }
            Map<String, Object> parsedBody;
            try {
                parsedBody = parseBody(raw, contentType);
            } catch (IllegalArgumentException e) {
                status = 400;
                code = 400;
                sendEnvelope(ex, 400, 400, "bad request body: " + e.getMessage(), null);
                return;
            }
            body = parsedBody;
            Req r = new Req(method, path, query, parsedBody, token,
                    ex.getRequestHeaders().getFirst("uuid"), host);
            r.userAgent = ex.getRequestHeaders().getFirst("User-Agent");
            Object data;
            synchronized (this) {
                // Every call but the anonymous sign-in needs a token the server handed out.
                if (!"app/v1/anonymous".equals(path)) {
                    r.user = token == null ? null : tokens.get(token);
                    if (r.user == null) {
                        throw new ApiError(CODE_LOGGED_OUT, "Please log in again");
                    }
                    if (r.user.uuid == null && r.uuid != null && !r.uuid.isEmpty()) {
                        r.user.uuid = r.uuid;
                    }
                }
                data = h.answer(r);
            }
            code = 0;
            sendEnvelope(ex, 200, 0, "success", data);
        } catch (ApiError e) {
            code = e.code;
            sendEnvelope(ex, 200, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            code = 500;
            sendEnvelope(ex, 500, 500, "stand-in error: " + e, null);
        } finally {
            Call c = new Call(method, path, Collections.unmodifiableMap(query), body, token, status, code);
            synchronized (log) {
                log.add(c);
                log.notifyAll();
            }
            if (verbose) {
                System.out.println("stand-in: " + c);
            }
            ex.close();
        }
    }

    private boolean hasPath(String path) {
        for (String key : routes.keySet()) {
            if (key.substring(key.indexOf(' ') + 1).equals(path)) {
                return true;
            }
        }
        return false;
    }

    private static void sendEnvelope(HttpExchange ex, int status, int code, String msg, Object data)
            throws IOException {
        Map<String, Object> env = obj("code", code, "msg", msg, "nowTime", System.currentTimeMillis());
        // A null data is left out (the app maps a missing data to null).
        if (data != null) {
            env.put("data", data);
        }
        send(ex, status, "application/json; charset=UTF-8",
                StandInJson.write(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String stripSlash(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** JSON object, form or multipart body as a map; null when there is no body. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseBody(byte[] raw, String contentType) {
        if (raw.length == 0) {
            return null;
        }
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            return new LinkedHashMap<>(parseForm(new String(raw, StandardCharsets.ISO_8859_1)));
        }
        if (type.startsWith("multipart/form-data")) {
            return parseMultipart(raw, contentType);
        }
        Object v = StandInJson.parse(new String(raw, StandardCharsets.UTF_8));
        if (v == null) {
            return null;
        }
        if (!(v instanceof Map)) {
            throw new IllegalArgumentException("a JSON object was expected");
        }
        return (Map<String, Object>) v;
    }

    /**
     * Text parts become strings; a file part becomes a map {filename, bytes}.
     */
    private static Map<String, Object> parseMultipart(byte[] raw, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            String t = p.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new IllegalArgumentException("multipart body without boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new LinkedHashMap<>();
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                throw new IllegalArgumentException("unterminated multipart body");
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                throw new IllegalArgumentException("multipart part without headers");
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(raw, dataStart, Math.max(dataStart, dataEnd));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    parts.put(name, obj("filename", filename, "bytes", data));
                } else {
                    parts.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                continue;
            }
            for (String p : line.split(";")) {
                String t = p.trim();
                if (t.startsWith(param + "=")) {
                    return t.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ handlers
    // (called with the server's lock held)

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    User newUser() {
        User u = new User(nextUser++);
        users.add(u);
        return u;
    }

    /** The same install (uuid header) gets its anonymous user back, with a new token. */
    private Object anonymous(Req r) {
        String uuid = r.uuid == null || r.uuid.isEmpty() ? null : r.uuid;
        User u = null;
        if (uuid != null) {
            for (User known : users) {
                if (known.anonymous && uuid.equals(known.uuid)) {
                    u = known;
                }
            }
        }
        if (u == null) {
            u = newUser();
            u.uuid = uuid;
        }
        u.gaId = r.bodyParam("gaId");
        return tokenBean(u, newToken(u));
    }

    private Object tokenBean(User u, String token) {
        return obj("token", token, "text", "", "anonymous", u.anonymous ? 1 : 0, "uri", u.uri);
    }

    private Object userInfo(User u, String token) {
        Map<String, Object> m = obj(
                "id", u.id, "uri", u.uri, "uaidUri", u.uaidUri, "headimgurl", null,
                "nickname", u.nickname, "email", null, "subuserid", "", "is_delete", "0",
                "avatarFrame", "", "isTeacher", false, "isMergeData", "0");
        if (token != null) {
            m.put("token", token);
        }
        return m;
    }

    private Object updateUserInfo(Req r) {
        return obj("nickname", r.user.nickname, "headimgurl", r.image(), "isTeacher", false,
                "hasTrdGoods", false, "topNoticeShow", false, "topNoticeText", "",
                "goodsUri", "", "emptyAddressOrderUri", "");
    }

    /**
     * The stand-in cannot check a Google ID token's signature: a non-empty token names the
     * account. The calling anonymous user becomes that account the first time.
     */
    private Object signInWithGoogle(Req r) throws ApiError {
        String idToken = r.queryParam("idToken");
        if (idToken == null || idToken.isEmpty()) {
            throw new ApiError(1, "Google sign-in failed");
        }
        User account = null;
        for (User known : users) {
            if (idToken.equals(known.googleIdToken)) {
                account = known;
            }
        }
        if (account == null) {
            account = r.user;
            account.anonymous = false;
            account.googleIdToken = idToken;
        }
        return userInfo(account, newToken(account));
    }

    private Object signOut(Req r) {
        tokens.remove(r.token);
        User u = newUser();
        u.uuid = r.user.uuid;
        return tokenBean(u, newToken(u));
    }

    private Object info(Req r) {
        return obj(
                "coverList", obj("phone", r.image()),
                "toast", 0,
                "subscribe", 0,
                "type", "normal",
                "mixed", obj("body", ""),
                "needLogin", 0,
                "activityOpen", 0,
                "bannerPosition", "0",
                "fissionActivity", "0",
                "compressRatio", obj("thresholdSize", 1024),
                "voteAlert", false,
                "subscribeJumpType", 1,
                "detectFailConf", obj("noCoinSubject", 3, "noCoinSubjectTotal", 3, "noAnySubject", 3,
                        "noAnySubjectTotal", 3, "other", 3, "otherTotal", 3),
                "isNewUserGuide", 0,
                "isShowWithdrawGuide", area(StandInFission.class).showWithdrawGuide(r.user) ? 1 : 0,
                "userCircleRate", "1",
                "cameraOutputSize", obj("width", 1080, "height", 1440),
                "autoModeOpen", "0",
                "defaultOpenScanUiMode", "0",
                "lastRecordOpen", "0",
                "blurDetect", "0",
                "enableLocalMatting", "0",
                "boxCoinSwitch", "0",
                "whitelistedHostList", list(r.host),
                "hasExpireRecord", false,
                "displayPrizeEntrance", false,
                "isClosePreloadAppOpenAd", true,
                "isOpenBatchImportOfFiles", false,
                "isMergeData", "0",
                "showSubscribePopup", false);
    }

    private Object resources(Req r) {
        String scene = r.queryParam("scene");
        List<Object> items = list();
        List<Object> subscribe = list();
        if ("home".equals(scene)) {
            items.add(banner(r, "home-market", "Coin market", "hcoin://trade", scene));
            items.add(banner(r, "home-catalog", "World coin catalog", "hcoin://catalog", scene));
            subscribe.add(banner(r, "home-premium", "Premium", "hcoin://in-app-buy-appraisal?type=1", scene));
        } else if ("trade".equals(scene)) {
            items.add(banner(r, "trade-catalog", "World coin catalog", "hcoin://catalog", scene));
        } else if ("mine".equals(scene)) {
            items.add(banner(r, "mine-market", "Coin market", "hcoin://trade", scene));
        }
        return obj("list", items, "subscribeList", subscribe);
    }

    private Object banner(Req r, String key, String name, String url, String scene) {
        return obj("imgUrl", r.image(), "name", name, "uniqKey", key, "url", url,
                "resourceType", "banner", "reportScene", scene, "scene", scene, "sourceId", key);
    }

    private Object adConfig(Req r) {
        // User type A: no launch, app-open or interstitial ads.
        return obj("userType", "A", "adUnitId", obj(
                "launchInterstitialId", "standin-launch-interstitial",
                "launchAppOpenId", "standin-launch-app-open",
                "appOpenId", "standin-app-open",
                "identInterstitialId", "standin-ident-interstitial",
                "tabInterstitialId", "standin-tab-interstitial",
                "homeBannerId", "standin-home-banner",
                "historyBannerId", "standin-history-banner",
                "languageSettingsNativeId", "standin-language-native",
                "identMotivateId", "standin-ident-rewarded"));
    }

    /** No newer models here: each model is answered with the version the app reported. */
    private Object aiConfig(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String model : new String[] {"target", "box", "blur"}) {
            String reported = r.bodyParam(model);
            String[] parts = reported == null ? new String[0] : reported.split(":", -1);
            String bin = parts.length > 0 ? parts[0] : "";
            String param = parts.length > 1 ? parts[1] : "";
            String version = parts.length > 2 && !parts[2].isEmpty() ? parts[2] : "1";
            out.put(model, obj("upgrade", "0", "version", version, "md5", obj("bin", bin, "param", param)));
        }
        return out;
    }

    private Object setCountry(Req r) {
        if (r.queryParam("country") != null) {
            r.user.country = r.queryParam("country");
        }
        if (r.queryParam("ui") != null) {
            r.user.appUi = Integer.valueOf(r.queryParam("ui"));
        }
        return obj("country", r.user.country, "appUi", r.user.appUi);
    }

    private Object ascribeUuid(Req r) {
        r.user.uuidReported = true;
        return obj("uuid", r.user.uuid);
    }

    private Object checkLimit(Req r) {
        // "0": within the free recognitions; "1": used up (the app then offers the paywall).
        String status = r.user.recognitionsUsed < FREE_RECOGNITIONS ? "0" : "1";
        return obj("status", status, "adLimit", "0", "uid", r.user.id, "uaid", r.user.uaidUri);
    }

    private Object report(Req r) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("path", r.path);
        entry.put("user", r.user.id);
        entry.putAll(r.query);
        if (r.body != null) {
            entry.putAll(r.body);
        }
        reports.add(entry);
        return obj();
    }

    private Object fcmToken(Req r) {
        r.user.fcmToken = r.bodyParam("token");
        return obj();
    }

    private Object fileUpload(Req r) throws ApiError {
        Object part = r.body == null ? null : r.body.get("file");
        if (!(part instanceof Map)) {
            throw new ApiError(1, "no file part");
        }
        Map<?, ?> file = (Map<?, ?>) part;
        String id = UUID.randomUUID().toString().replace("-", "");
        uploads.put(id, (byte[]) file.get("bytes"));
        return obj("file", file.get("filename"), "url", r.base() + "/files/" + id);
    }

    /** A pre-signed upload: the app PUTs the file to preUrl, and it is then served at visitUrl. */
    private Object preSigned(Req r) {
        String suffix = r.queryParam("suffix") == null || r.queryParam("suffix").isEmpty() ? "jpg" : r.queryParam("suffix").replace(".", "");
        String key = UUID.randomUUID().toString().replace("-", "") + "." + suffix;
        return obj("preUrl", r.base() + "/upload/" + key, "visitUrl", r.base() + "/files/" + key, "key", key);
    }

    /** What was uploaded under a URL that this server handed out (file-upload or a pre-signed PUT), or null. */
    synchronized byte[] uploaded(String url) {
        int i = url == null ? -1 : url.indexOf("/files/");
        return i < 0 ? null : uploads.get(url.substring(i + "/files/".length()));
    }

    synchronized User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id) || u.uri.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The user of a token that this server handed out, or null. */
    public synchronized String userIdOfToken(String token) {
        User u = tokens.get(token);
        return u == null ? null : u.id;
    }

    /** A test's own purchase: the stand-in verifies no store purchase, so only this turns a subscription on. */
    public synchronized void setSubscribed(String userId, boolean subscribed) {
        userById(userId).subscribed = subscribed;
    }

    private Object googleDelivery(Req r) {
        Map<String, Object> yearly = obj("type", 1, "basePlanId", "yearly", "offerId", null, "iconText", "");
        Map<String, Object> trial = obj("type", 4, "basePlanId", "yearly", "offerId", "free-3-days",
                "iconText", "3 days free");
        Map<String, Object> monthly = obj("type", 2, "basePlanId", "monthly", "offerId", null, "iconText", "");
        return obj(
                "needLogin", 0,
                "productType", "subs",
                "stayType", "0",
                "productId", "wpt_qb_goods_id",
                "defaultYearSubscription", yearly,
                "basePlanIdList", list(trial, yearly, monthly),
                "isSubscribe", r.user.subscribed ? 1 : 0,
                "benefitsList", obj(
                        "trade", list(), "freeTrial", list(), "nonTrial", list(),
                        "newBenefits", list(
                                obj("title", "Unlimited scans", "sub", "Identify as many coins as you like", "icon", r.image()),
                                obj("title", "Price trends", "sub", "Follow the value of your coins", "icon", r.image()),
                                obj("title", "No ads", "sub", "Scan without interruptions", "icon", r.image()))));
    }

    /** Store purchases cannot be verified by the stand-in, so none is ever accepted. */
    private Object refusePurchase(Req r) throws ApiError {
        throw new ApiError(CODE_PURCHASE_NOT_VERIFIED, "The purchase could not be verified");
    }

    private Object closeWithdrawGuide(Req r) {
        r.user.withdrawGuideClosed = true;
        return obj();
    }

    private Object goodsPage(Req r) {
        String scene = r.queryParam("tabScene");
        String keyword = r.queryParam("keyword");
        List<Goods> matching = new ArrayList<>();
        for (Goods g : goods) {
            boolean sceneOk = scene == null || scene.isEmpty() || "recommend".equals(scene) || scene.equals(g.scene);
            boolean wordOk = keyword == null || keyword.isEmpty()
                    || g.title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
            if (sceneOk && wordOk) {
                matching.add(g);
            }
        }
        int pageNo = parseInt(r.queryParam("page"), 0);
        int size = Math.max(1, parseInt(r.queryParam("pageNum"), 10));
        int from = Math.min(matching.size(), pageNo * size);
        int to = Math.min(matching.size(), from + size);
        List<Object> items = list();
        for (Goods g : matching.subList(from, to)) {
            items.add(goodsBean(r, g));
        }
        return page(items, String.valueOf(pageNo + 1), to >= matching.size());
    }

    private Object goodsBean(Req r, Goods g) {
        return obj(
                "uri", g.uri, "uniqUri", "coin-" + g.uri, "title", g.title, "titleShowTranslate", false,
                "saleState", "1", "isNew", false, "salePrice", g.salePrice, "postage", "0.00",
                "totalPrice", g.salePrice, "coverImg", r.image(), "category", "coin", "grade", g.grade,
                "bindVerify", false, "isFreeServiceAmount", "0", "descShowTranslate", false,
                "description", g.title + ", grade " + g.grade + ".", "goodsAddress", g.country,
                "sellerInfo", obj("headImgUrl", r.image(), "nickname", "Stand-in Coin Shop",
                        "totalSales", "12", "verifyType", 0, "shopUri", "shop-1", "isFavorite", 0,
                        "avgDeliveryTime", "2 days"));
    }

    static Object page(List<Object> items, String next, boolean isEnd) {
        return obj("list", items, "page", next, "isEnd", isEnd);
    }

    static Object coinList() {
        return obj("page", "1", "isEnd", true, "list", list(), "showSubscription", false);
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------ the picture

    /** A gold coin on a dark blue ground, as an RGB PNG. */
    private static byte[] makePng(int w, int h) {
        return makePng(w, h, 0xE8B93C, 0xB8860B, 0x1D2B53);
    }

    /** A coin of the colour {@code face} (0xRRGGBB) with its rim on a plain ground, as an RGB PNG. */
    static byte[] makePng(int w, int h, int face, int rim, int ground) {
        ByteArrayOutputStream rawRows = new ByteArrayOutputStream();
        double cx = (w - 1) / 2.0;
        double cy = (h - 1) / 2.0;
        double radius = Math.min(w, h) * 0.42;
        for (int y = 0; y < h; y++) {
            rawRows.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                double d = Math.hypot(x - cx, y - cy);
                int rr, gg, bb;
                int c = d <= radius - 3 ? face : d <= radius ? rim : ground;
                rr = c >> 16 & 0xFF;
                gg = c >> 8 & 0xFF;
                bb = c & 0xFF;
                rawRows.write(rr);
                rawRows.write(gg);
                rawRows.write(bb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rawRows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
