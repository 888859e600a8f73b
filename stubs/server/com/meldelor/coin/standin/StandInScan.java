/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Scan and recognize: the free quota (check-limit), coin and banknote
 * recognition, its side reports, the recognition history, a scan bound to a set (ident-collect),
 * and the result screen's actions (collect and its limit, the collected detail with its price
 * correction entry, wishes, price tracking, reference sides, "same coin", price reports), a
 * catalogue entry on the result screen (official-series/detail) and a wished one
 * (official-series/wish-detail), and the slabbed-coin OCR (box-coin-ocr, with the certificate
 * pages it names). Several coins at once (bulk-coin-*) are not answered here.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * Recognition is done for real on the uploaded pictures: each is decoded, the mean colour of its
 * central region is taken, and the seed entry (StandInSeed) of the nearest colour is the answer.
 * A picture whose colour is near no entry is "nothing recognized" (code 80004), an upload that is
 * missing or not a picture is code 80001, as the app's result screen tells them apart.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StandInScan {

    /** The pictures could not be read (no upload under the URL, or not a picture). */
    static final int CODE_RECOGNIZE_FAILED = 80001;
    /** Nothing in the catalogue looks like the pictures. */
    static final int CODE_NOT_RECOGNIZED = 80004;
    /** Largest squared colour distance still taken as a match (about 40 per channel). */
    static final int MATCH_DISTANCE = 3 * 40 * 40;

    /** Free recognitions of a user without a subscription (check-limit answers "1" past them). */
    static final int FREE_RECOGNITIONS = 3;
    /** Coins a user without a subscription may keep in the collection. */
    static final int FREE_COLLECTS = 10;
    /** Envelope code of a collection that is full for a user without a subscription. */
    static final int CODE_COLLECTION_FULL = 83004;

    private final StandInApiServer server;
    /** The currencies prices can be shown in: code, sign, US dollars to one unit of it. */
    static final String[][] CURRENCIES = {{"USD", "$", "1.00"}, {"EUR", "\u20ac", "1.09"}, {"GBP", "\u00a3", "1.27"},
            {"CAD", "C$", "0.73"}, {"AUD", "A$", "0.66"}, {"JPY", "\u00a5", "0.0067"}};
    /** The price reports, price-trend reports and "same coin" answers of the result screen, per user id. */
    private final Map<String, List<Map<String, Object>>> resultReports = new HashMap<>();
    private int nextCollect = 1;
    private int nextTracking = 1;
    /** The side reports of recognition (original image, performance, error, cut-out), per user id. */
    private final Map<String, List<Map<String, Object>>> sideReports = new HashMap<>();
    private int nextRecognition = 1;
    /**
     * The slabs of the stand-in's grading service: seed coin uri to certificate number and grade.
     * Its certificate pages are served at /slab/cert/<number>.
     */
    static final Map<String, String[]> SLABS = Map.of(
            "seed-lincoln-1909", new String[] {"41909001", "MS 64 RB"},
            "seed-morgan-1921", new String[] {"41921002", "MS 63"},
            "seed-sacagawea-2000", new String[] {"42000003", "MS 66"});
    /** The certificate numbers read from a user's slab pictures (box-coin-ocr), per user id. */
    private final Map<String, List<String>> ocrReads = new HashMap<>();
    /** The certificate number (thirdPartyId) a collected slabbed coin was bound with, per collect uri. */
    private final Map<String, String> slabCerts = new HashMap<>();

    StandInScan(StandInApiServer server) {
        this.server = server;
        server.route("POST app/v1/inference-machine", r -> recognize(r, false));
        server.route("POST app/v1/inference-old", r -> recognize(r, false));
        server.route("POST app/v1/note/inference", r -> recognize(r, true));
        server.route("POST app/v1/get-recognition-info", this::recognitionInfo);
        server.route("GET app/v1/recognition/list", this::historyList);
        server.route("POST app/v1/recognition/delete", this::deleteRecognitions);
        server.route("POST app/v1/check-limit", this::checkLimit);
        // the result screen's actions
        server.route("POST app/v1/collect", this::collect);
        server.route("POST app/v1/collection/check-collect-limit", this::checkCollectLimit);
        // The detail of a coin collected from the result screen (the collection area's own
        // registration of this path, made after this one, replaces it).
        server.route("POST app/v1/collection/detail", this::collectedDetail);
        server.route("GET app/v1/official-series/detail", this::officialDetail);
        server.route("GET app/v1/official-series/wish-detail", this::wishDetail);
        server.route("GET app/v1/official-series/add-wish", this::addWish);
        server.route("GET app/v1/official-series/del-wish", this::deleteWish);
        server.route("POST app/v1/official-series/is-wish", this::isWish);
        server.route("POST app/v1/tracking/add-tracking", this::addTracking);
        server.route("POST app/v1/verify-coin-sides", this::verifyCoinSides);
        server.route("POST app/v1/update-grade-label", this::updateGradeLabel);
        server.route("POST app/v1/report-price", this::reportPrice);
        server.route("POST app/v1/price-trend-report", this::reportPriceTrend);
        server.route("POST app/v1/ident-collect/bind", this::bindIdentCollect);
        server.route("POST app/v1/ident-collect/query", this::queryBindState);
        server.route("GET app/v1/history-subscribe-config", this::historySubscribeConfig);
        // side reports of recognition
        server.route("POST app/v1/ori-img-report", this::sideReport);
        server.route("POST app/v1/recognition-performance", this::sideReport);
        server.route("POST app/v1/report-recognition-err", this::sideReport);
        server.route("POST app/v1/no-bg-image-report", this::sideReport);
        server.route("POST app/v1/image/remove-background", this::removeBackground);
        // a slabbed coin's label
        server.route("POST app/v1/image/box-coin-ocr", this::boxCoinOcr);
        // leaving a scan result that was not collected: the day's collect reminder push is asked for
        server.route("GET app/v1/app-push", this::sideReport);
    }

    // ------------------------------------------------------------------ for tests to read

    /** The names of the best matches of a user's recognitions, oldest first. */
    public List<String> recognizedNames(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (StandInSeed.Recognition rec : server.userById(userId).recognitions) {
                out.add(rec.matches.get(0).name);
            }
            return out;
        }
    }

    /** How many recognitions of the free quota a user has used. */
    public int recognitionsUsed(String userId) {
        synchronized (server) {
            return server.userById(userId).recognitionsUsed;
        }
    }

    /** A test's own setting: the user has already used {@code n} recognitions of the free quota. */
    public void setRecognitionsUsed(String userId, int n) {
        synchronized (server) {
            server.userById(userId).recognitionsUsed = n;
        }
    }

    /** While set, the storage host refuses the PUTs to pre-signed upload URLs (HTTP 503). */
    volatile boolean uploadsRefused;

    /** A test's own setting, the stand-in of a network failure: the storage host refuses every upload. */
    public void refuseUploads() {
        uploadsRefused = true;
    }

    /** The names of the coins in a user's collection, oldest first. */
    public List<String> collectedNames(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (StandInSeed.Collected c : server.userById(userId).collection) {
                out.add(c.coin.name);
            }
            return out;
        }
    }

    /** The mean colour (0xRRGGBB) of the front picture of each collected coin of a user (-1 for a picture the stand-in did not take), oldest first. */
    public List<Integer> collectedFrontColours(String userId) {
        synchronized (server) {
            List<Integer> out = new ArrayList<>();
            for (StandInSeed.Collected c : server.userById(userId).collection) {
                out.add(c.images.isEmpty() ? -1 : meanColour(server.uploaded(c.images.get(0))));
            }
            return out;
        }
    }

    /** The custom set each collected coin of a user is in (null for none), oldest first. */
    public List<String> collectedSets(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (StandInSeed.Collected c : server.userById(userId).collection) {
                out.add(c.setUri);
            }
            return out;
        }
    }

    /** The catalogue uris a user wished for, and those whose price the user tracks. */
    public List<String> wishes(String userId) {
        synchronized (server) {
            return new ArrayList<>(server.userById(userId).wishes);
        }
    }

    public List<String> tracked(String userId) {
        synchronized (server) {
            return new ArrayList<>(server.userById(userId).tracked);
        }
    }

    /** The result screen's reports of a user ("report-price: ...", "price-trend-report: ...", ...), oldest first. */
    public List<String> resultReports(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> m : resultReports.getOrDefault(userId, List.of())) {
                out.add(m.get("path") + ": " + m.get("what"));
            }
            return out;
        }
    }

    /** The paths of the side reports a user sent, oldest first. */
    public List<String> sideReportPaths(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> m : sideReports.getOrDefault(userId, List.of())) {
                out.add(String.valueOf(m.get("path")));
            }
            return out;
        }
    }

    /** The certificate numbers read from a user's slab pictures, oldest first. */
    public List<String> ocrReads(String userId) {
        synchronized (server) {
            return new ArrayList<>(ocrReads.getOrDefault(userId, List.of()));
        }
    }

    /** The certificate number each collected coin of a user was bound with (null for none), oldest first. */
    public List<String> slabCertificates(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (StandInSeed.Collected c : server.userById(userId).collection) {
                out.add(slabCerts.get(c.uri));
            }
            return out;
        }
    }

    // ------------------------------------------------------------------ recognition

    /**
     * img1, img2: the URLs of the two uploaded sides (in the body, or in the query for
     * recognizeNoteByUrls). The mean colour of both is matched against the seed entries of the
     * kind asked for.
     */
    private Object recognize(StandInApiServer.Req r, boolean note) throws StandInApiServer.ApiError {
        List<String> images = new ArrayList<>();
        for (String key : new String[] {"img1", "img2"}) {
            String url = r.bodyParam(key) != null ? r.bodyParam(key) : r.queryParam(key);
            if (url != null && !url.isEmpty()) {
                images.add(url);
            }
        }
        if (images.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_RECOGNIZE_FAILED, "No picture was given");
        }
        long r0 = 0, g0 = 0, b0 = 0;
        for (String url : images) {
            int rgb = meanColour(server.uploaded(url));
            if (rgb < 0) {
                throw new StandInApiServer.ApiError(CODE_RECOGNIZE_FAILED, "The picture could not be read");
            }
            r0 += rgb >> 16 & 0xFF;
            g0 += rgb >> 8 & 0xFF;
            b0 += rgb & 0xFF;
        }
        int n = images.size();
        int mean = (int) (r0 / n) << 16 | (int) (g0 / n) << 8 | (int) (b0 / n);
        List<StandInSeed.Coin> matches = StandInSeed.nearest(mean, note);
        if (matches.isEmpty() || StandInSeed.distance(matches.get(0).color, mean) > MATCH_DISTANCE) {
            throw new StandInApiServer.ApiError(CODE_NOT_RECOGNIZED, "Nothing was recognized");
        }
        StandInSeed.Recognition rec = new StandInSeed.Recognition(
                "recognition-" + nextRecognition++, System.currentTimeMillis(), images,
                new ArrayList<>(matches.subList(0, Math.min(3, matches.size()))));
        r.user.recognitions.add(rec);
        r.user.recognitionsUsed++;
        return resultBean(r, rec);
    }

    /** The mean colour (0xRRGGBB) of the central half of a picture, or -1 when it is none. */
    static int meanColour(byte[] bytes) {
        if (bytes == null) {
            return -1;
        }
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return -1;
        }
        if (img == null) {
            return -1;
        }
        int w = img.getWidth(), h = img.getHeight();
        long r = 0, g = 0, b = 0, count = 0;
        for (int y = h / 4; y < Math.max(h / 4 + 1, h * 3 / 4); y++) {
            for (int x = w / 4; x < Math.max(w / 4 + 1, w * 3 / 4); x++) {
                int c = img.getRGB(x, y);
                r += c >> 16 & 0xFF;
                g += c >> 8 & 0xFF;
                b += c & 0xFF;
                count++;
            }
        }
        return (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
    }

    /** The recognition as the app's CoinRecognizeResultBean. */
    Map<String, Object> resultBean(StandInApiServer.Req r, StandInSeed.Recognition rec) {
        StandInSeed.Coin best = rec.matches.get(0);
        List<Object> references = list();
        for (StandInSeed.Coin c : rec.matches) {
            references.add(c.image(r));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isCoin", 1);
        m.put("isOtherCoin", false);
        m.put("uri", rec.uri);
        m.put("recognitionUri", rec.uri);
        m.put("recognitionText", best.name);
        m.put("translate", obj("recognitionText", best.name));
        m.put("category", best.note ? 2 : 1);
        m.put("imgs", new ArrayList<Object>(rec.images));
        m.put("imgList", references);
        // The coin's comments (kept by the community area): the result screen's comment button.
        int comments = 0;
        for (StandInCommunity.Comment c : server.area(StandInCommunity.class).coinComments) {
            if (best.uri.equals(c.subject)) {
                comments++;
            }
        }
        m.put("comment", obj("showComment", true, "commentCount", comments,
                "commentCountText", String.valueOf(comments), "queryParams", obj("uniqUri", best.uri)));
        m.put("propertyList", list(
                obj("property", "Country", "value", best.country),
                obj("property", "Year", "value", best.year),
                obj("property", "Face value", "value", best.faceValue),
                obj("property", "Series", "value", best.seriesName)));
        String currency = currencyOf(r.user);
        List<Object> currencyList = list();
        for (String[] c : CURRENCIES) {
            currencyList.add(obj("currency", c[0], "unit", c[1]));
            if (c[0].equals(currency)) {
                // The catalogue's dollar price in the user's currency.
                m.put("price", String.format(java.util.Locale.US, "%.2f", best.priceValue() / Double.parseDouble(c[2])));
            }
        }
        m.put("priceUnit", currency);
        m.put("currencyList", currencyList);
        m.put("priceTrendInfo", obj("status", r.user.tracked.contains(best.uri) ? "1" : "4",
                "latestPrice", m.get("price"), "currencyUnit", currency,
                "addTrendParams", obj("uniqUri", best.uri, "orderUri", rec.uri)));
        // An earlier recognition of the same coin: the screen asks whether it is the same one.
        for (StandInSeed.Recognition earlier : r.user.recognitions) {
            if (earlier != rec && earlier.time <= rec.time && earlier.matches.get(0) == best) {
                m.put("similarCoinUri", earlier.uri);
            }
        }
        m.put("uniqNo", best.uri);
        m.put("uniqUri", best.uri);
        m.put("isWish", r.user.wishes.contains(best.uri));
        m.put("isCollect", collectedFrom(r.user, rec.uri) != null);
        // The catalogue that the coin belongs to (kept by the catalogue area): the result screen's
        // series card, which opens the catalogue's book.
        m.put("catalogInfo", server.area(StandInCatalog.class).catalogInfo(r, best));
        m.put("showSubTips", false);
        m.put("showLoginPop", false);
        // The reference pictures are checked against the user's sides when the user unfolds them.
        m.put("verifyCoinSides", true);
        return m;
    }

    /** The currency the user chose (kept by the account area, which answers set-currency). */
    private String currencyOf(StandInApiServer.User u) {
        return server.area(StandInAccount.class).currencyOf(u.id);
    }

    static StandInSeed.Collected collectedFrom(StandInApiServer.User u, String recognitionUri) {
        for (StandInSeed.Collected c : u.collection) {
            if (recognitionUri.equals(c.recognitionUri)) {
                return c;
            }
        }
        return null;
    }

    static StandInSeed.Recognition recognition(StandInApiServer.User u, String uri) throws StandInApiServer.ApiError {
        for (StandInSeed.Recognition rec : u.recognitions) {
            if (rec.uri.equals(uri)) {
                return rec;
            }
        }
        throw new StandInApiServer.ApiError(CODE_NOT_RECOGNIZED, "No such recognition");
    }

    private Object recognitionInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        return resultBean(r, recognition(r.user, r.queryParam("orderUri")));
    }

    // ------------------------------------------------------------------ history

    /** isCoin "1" coins, "0" banknotes, anything else both; newest first, 20 a page (page from 1). */
    private Object historyList(StandInApiServer.Req r) {
        String isCoin = r.queryParam("isCoin");
        String keyword = r.queryParam("keyword");
        List<StandInSeed.Recognition> matching = new ArrayList<>();
        for (int i = r.user.recognitions.size() - 1; i >= 0; i--) {
            StandInSeed.Recognition rec = r.user.recognitions.get(i);
            StandInSeed.Coin best = rec.matches.get(0);
            boolean kindOk = !"1".equals(isCoin) && !"0".equals(isCoin) || "1".equals(isCoin) != best.note;
            boolean wordOk = keyword == null || keyword.isEmpty() || "-1".equals(keyword)
                    || best.name.toLowerCase(java.util.Locale.ROOT).contains(keyword.toLowerCase(java.util.Locale.ROOT));
            if (kindOk && wordOk) {
                matching.add(rec);
            }
        }
        int page = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(matching.size(), (page - 1) * size);
        int to = Math.min(matching.size(), from + size);
        List<Object> items = list();
        for (StandInSeed.Recognition rec : matching.subList(from, to)) {
            StandInSeed.Coin best = rec.matches.get(0);
            StandInSeed.Collected collected = collectedFrom(r.user, rec.uri);
            items.add(obj("type", "recognition", "orderUri", rec.uri,
                    "collectUri", collected == null ? null : collected.uri,
                    "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US)
                            .format(new java.util.Date(rec.time)),
                    "imageUrl", rec.images.get(0), "titleString", best.name, "isCoin", best.note ? 0 : 1,
                    "showExpireFlag", false, "isCollect", collected != null));
        }
        Map<String, Object> out = obj("list", items, "page", String.valueOf(page + 1), "isEnd", to >= matching.size(),
                "showSubscription", false);
        return out;
    }

    /** orderUris: the recognitions to delete; an unknown one is an error and nothing is deleted. */
    private Object deleteRecognitions(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Object v = r.body == null ? null : r.body.get("orderUris");
        if (!(v instanceof List) || ((List<?>) v).isEmpty()) {
            throw new StandInApiServer.ApiError(1, "No record was chosen");
        }
        List<StandInSeed.Recognition> gone = new ArrayList<>();
        for (Object uri : (List<?>) v) {
            gone.add(recognition(r.user, String.valueOf(uri)));
        }
        r.user.recognitions.removeAll(gone);
        return obj("page", "1", "isEnd", true, "list", list());
    }


    // ------------------------------------------------------------------ quota

    /** "0": within the free recognitions (or subscribed); "1": used up, the app offers the paywall. */
    private Object checkLimit(StandInApiServer.Req r) {
        String status = r.user.subscribed || r.user.recognitionsUsed < FREE_RECOGNITIONS ? "0" : "1";
        return obj("status", status, "adLimit", "0", "uid", r.user.id, "uaid", r.user.uaidUri,
                "title1", FREE_RECOGNITIONS + " free scans used",
                "subTitle1", "Subscribe to scan without limits");
    }

    // ------------------------------------------------------------------ the result screen's actions

    /** The coin of a recognition uri (its best match) or of a catalogue uri; unknown is an error. */
    private StandInSeed.Coin coinOf(StandInApiServer.User u, String uri) throws StandInApiServer.ApiError {
        if (uri != null) {
            for (StandInSeed.Recognition rec : u.recognitions) {
                if (rec.uri.equals(uri)) {
                    return rec.matches.get(0);
                }
            }
            StandInSeed.Coin c = StandInSeed.coin(uri);
            if (c != null) {
                return c;
            }
        }
        throw new StandInApiServer.ApiError(1, "Unknown coin");
    }

    private static String param(StandInApiServer.Req r, String name) {
        return r.queryParam(name) != null ? r.queryParam(name) : r.bodyParam(name);
    }

    private void checkRoom(StandInApiServer.User u) throws StandInApiServer.ApiError {
        if (!u.subscribed && u.collection.size() >= FREE_COLLECTS) {
            throw new StandInApiServer.ApiError(CODE_COLLECTION_FULL, "Your collection is full");
        }
    }

    private Object checkCollectLimit(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        checkRoom(r.user);
        return obj();
    }

    /**
     * uri: a recognition (its coin, pictures and uri are kept) or a catalogue entry; setUri: the
     * custom set; title: the user's note. A recognition collected before answers its entry again.
     */
    private Object collect(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = param(r, "uri");
        StandInSeed.Coin coin = coinOf(r.user, uri);
        StandInSeed.Collected c = uri == null ? null : collectedFrom(r.user, uri);
        if (c == null) {
            checkRoom(r.user);
            c = new StandInSeed.Collected("collect-" + r.user.id + "-" + nextCollect++, coin, System.currentTimeMillis());
            for (StandInSeed.Recognition rec : r.user.recognitions) {
                if (rec.uri.equals(uri)) {
                    c.recognitionUri = rec.uri;
                    c.images.addAll(rec.images);
                }
            }
            c.setUri = param(r, "setUri");
            r.user.collection.add(c);
        }
        return obj("collectUri", c.uri, "setUri", c.setUri, "setName", null,
                "coinImageUrl", c.images.isEmpty() ? coin.image(r) : c.images.get(0),
                "scene", "identify", "showSubscribePopup", false);
    }

    /** A collected coin as the result screen shows it: its recognition's bean, collected. */
    private Object collectedDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String collectUri = r.queryParam("collectUri");
        for (StandInSeed.Collected c : r.user.collection) {
            if (c.uri.equals(collectUri)) {
                StandInSeed.Recognition rec = null;
                for (StandInSeed.Recognition each : r.user.recognitions) {
                    if (each.uri.equals(c.recognitionUri)) {
                        rec = each;
                    }
                }
                if (rec == null) {
                    rec = new StandInSeed.Recognition(c.uri, c.time, new ArrayList<>(c.images), List.of(c.coin));
                }
                Map<String, Object> m = resultBean(r, rec);
                m.put("isCollect", true);
                m.put("collectInfo", obj("collectUri", c.uri, "setUri", c.setUri, "unit", "$",
                        "value", c.value != null ? c.value : c.coin.price, "notes", null,
                        "uploadImgs", new ArrayList<Object>(c.images)));
                // A catalogue coin in the collection takes price corrections (community area's
                // price-correction/*), keyed by its catalogue uri.
                m.put("contributionInfo", obj("showSubmit", true, "uniqUri", c.coin.uri));
                return m;
            }
        }
        throw new StandInApiServer.ApiError(1, "No such coin in your collection");
    }

    /** A catalogue entry on the result screen (opened from the catalogue): the entry, no pictures of the user's. */
    private Object officialDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Coin coin = StandInSeed.coin(r.queryParam("uniqUri"));
        if (coin == null) {
            throw new StandInApiServer.ApiError(1, "Unknown coin");
        }
        return catalogueEntry(r, coin);
    }

    /** The catalogue entry [coin] as the result screen shows it: no pictures of the user's, not collected. */
    private Map<String, Object> catalogueEntry(StandInApiServer.Req r, StandInSeed.Coin coin) {
        List<StandInSeed.Coin> matches = new ArrayList<>();
        matches.add(coin);
        Map<String, Object> m = resultBean(r, new StandInSeed.Recognition(coin.uri, 0, new ArrayList<>(), matches));
        m.remove("similarCoinUri");
        m.put("isCollect", false);
        return m;
    }

    /**
     * A wish on the result screen (opened from the wishlist or a wish link): wishUri is the wished
     * catalogue entry (the wishlist's wishUri); the entry as the catalogue shows it, wished. A coin
     * that is not (or no longer) on the user's wishlist is an error.
     */
    private Object wishDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String wishUri = r.queryParam("wishUri");
        StandInSeed.Coin coin = StandInSeed.coin(wishUri);
        if (coin == null || !r.user.wishes.contains(coin.uri)) {
            throw new StandInApiServer.ApiError(1, "Not in your wishlist");
        }
        return catalogueEntry(r, coin);
    }

    private Object addWish(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Coin coin = StandInSeed.coin(r.queryParam("uniqUri"));
        if (coin == null) {
            throw new StandInApiServer.ApiError(1, "Unknown coin");
        }
        r.user.wishes.add(coin.uri);
        return obj();
    }

    private Object deleteWish(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (!r.user.wishes.remove(r.queryParam("uniqUri"))) {
            throw new StandInApiServer.ApiError(1, "Not in your wishlist");
        }
        return obj();
    }

    private Object isWish(StandInApiServer.Req r) {
        return obj("isWish", r.user.wishes.contains(r.queryParam("uniqUri")) ? 1 : 0);
    }

    /** The add-trend parameters the result bean hands out: uri (the catalogue entry) and orderUri. */
    private Object addTracking(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Coin coin = coinOf(r.user, r.bodyParam("uniqUri") != null ? r.bodyParam("uniqUri") : r.bodyParam("orderUri"));
        r.user.tracked.add(coin.uri);
        return obj("uri", "tracking-" + r.user.id + "-" + nextTracking++);
    }

    /** The reference pictures of the recognition (type "identify", uri) or of the collected coin (type "collect"). */
    private Object verifyCoinSides(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.bodyParam("uri");
        List<Object> refs = list();
        if ("collect".equals(r.bodyParam("type"))) {
            for (StandInSeed.Collected c : r.user.collection) {
                if (c.uri.equals(uri)) {
                    refs.add(c.coin.image(r));
                }
            }
        } else {
            for (StandInSeed.Coin c : recognition(r.user, uri).matches) {
                refs.add(c.image(r));
            }
        }
        if (refs.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Unknown coin");
        }
        return obj("referenceImgList", refs);
    }

    /** "Are you identifying the same coin?" Yes: the two recognitions are noted as one coin. */
    private Object updateGradeLabel(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        recognition(r.user, r.queryParam("uri"));
        recognition(r.user, r.queryParam("similarCoinUri"));
        note(r, "same coin " + r.queryParam("uri") + " = " + r.queryParam("similarCoinUri"));
        return obj();
    }

    private Object reportPrice(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        recognition(r.user, r.queryParam("orderUri"));
        if (r.queryParam("content") == null || r.queryParam("content").trim().isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Please tell us what is wrong with the price");
        }
        note(r, r.queryParam("orderUri") + " " + r.queryParam("content"));
        return obj();
    }

    private Object reportPriceTrend(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (r.queryParam("orderUri") != null) {
            recognition(r.user, r.queryParam("orderUri"));
        }
        note(r, (r.queryParam("orderUri") != null ? r.queryParam("orderUri") : r.queryParam("collectUri")) + " " + r.queryParam("priceTrend"));
        return obj();
    }

    private void note(StandInApiServer.Req r, String what) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("path", r.path.substring(r.path.lastIndexOf('/') + 1));
        m.put("what", what);
        resultReports.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(m);
    }

    /**
     * A scan started from a set (auto-collect): the recognition (uri) is collected into the set
     * (setUri) at once; the answer names the collected coin.
     */
    private Object bindIdentCollect(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.bodyParam("uri") != null ? r.bodyParam("uri") : r.bodyParam("orderUri");
        StandInSeed.Recognition rec = recognition(r.user, uri);
        StandInSeed.Collected c = collectedFrom(r.user, rec.uri);
        if (c == null) {
            checkRoom(r.user);
            c = new StandInSeed.Collected("collect-" + r.user.id + "-" + nextCollect++, rec.matches.get(0),
                    System.currentTimeMillis());
            c.recognitionUri = rec.uri;
            c.images.addAll(rec.images);
            c.setUri = r.bodyParam("setUri");
            r.user.collection.add(c);
        }
        // A slab's certificate that the app's crawler read from the page box-coin-ocr named.
        String cert = r.bodyParam("thirdPartyId");
        if (cert != null && !cert.isEmpty()) {
            slabCerts.put(c.uri, cert);
        }
        return obj("collectUri", c.uri, "isProcess", false, "uri", rec.uri, "isUnmatchedBoxCoin", "0");
    }

    /** The collected coin that a recognition (uri) was bound to; empty while there is none. */
    private Object queryBindState(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = param(r, "uri");
        StandInSeed.Recognition rec = recognition(r.user, uri);
        StandInSeed.Collected c = collectedFrom(r.user, rec.uri);
        return obj("collectUri", c == null ? "" : c.uri, "isUnmatchedBoxCoin", "0");
    }

    /** Unpaid users see the subscription text banner over their history (bannerType 3), subscribers none (0). */
    private Object historySubscribeConfig(StandInApiServer.Req r) {
        return r.user.subscribed ? obj("bannerType", 0)
                : obj("bannerType", 3, "bannerText", "Subscribe to keep your whole scan history",
                "replaceText", "Subscribe", "scrollbarType", "history");
    }

    // ------------------------------------------------------------------ side reports

    /**
     * imageList: uploaded pictures. The stand-in cuts nothing out: it answers state "0" (no
     * cut-out), which the app takes as "keep the pictures as they are"; unknown pictures are an error.
     */
    private Object removeBackground(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Object v = r.body == null ? null : r.body.get("imageList");
        if (!(v instanceof List) || ((List<?>) v).isEmpty()) {
            throw new StandInApiServer.ApiError(1, "No picture was given");
        }
        List<Object> images = list();
        for (Object url : (List<?>) v) {
            if (server.uploaded(String.valueOf(url)) == null) {
                throw new StandInApiServer.ApiError(CODE_RECOGNIZE_FAILED, "The picture could not be read");
            }
            images.add(String.valueOf(url));
        }
        return obj("imgList", images, "removeBackgroundList", list(), "state", "0");
    }

    private Object sideReport(StandInApiServer.Req r) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("path", r.path);
        entry.put("time", System.currentTimeMillis());
        entry.putAll(r.query);
        if (r.body != null) {
            entry.putAll(r.body);
        }
        sideReports.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(entry);
        return obj();
    }

    // ------------------------------------------------------------------ slabbed coins

    /**
     * imageList: the uploaded picture of a slab. Its label is read by the picture's colour: the
     * seed coin nearest to it whose slab is in the register gives the certificate number. The
     * answer carries what was read and the certificate's page (requestUrl), which the app's
     * crawler loads to confirm the number, with its timeout in seconds. A picture that shows no
     * known slab is "nothing recognized", one that is not there or no picture code 80001.
     */
    private Object boxCoinOcr(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Object v = r.body == null ? null : r.body.get("imageList");
        if (!(v instanceof List) || ((List<?>) v).isEmpty()) {
            throw new StandInApiServer.ApiError(1, "No picture was given");
        }
        int rgb = meanColour(server.uploaded(String.valueOf(((List<?>) v).get(0))));
        if (rgb < 0) {
            throw new StandInApiServer.ApiError(CODE_RECOGNIZE_FAILED, "The picture could not be read");
        }
        List<StandInSeed.Coin> near = StandInSeed.nearest(rgb, false);
        String[] slab = near.isEmpty() || StandInSeed.distance(near.get(0).color, rgb) > MATCH_DISTANCE
                ? null : SLABS.get(near.get(0).uri);
        if (slab == null) {
            throw new StandInApiServer.ApiError(CODE_NOT_RECOGNIZED, "No slab label was read");
        }
        ocrReads.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(slab[0]);
        return obj("certNumber", slab[0], "grade", slab[1], "coinName", near.get(0).name,
                "requestUrl", r.base() + "/slab/cert/" + slab[0], "requestTimeout", 12);
    }

    /** The HTML of a slab's certificate page (slab/cert/<number>), or null for another path. */
    byte[] certificatePage(String path) {
        if (!path.startsWith("slab/cert/")) {
            return null;
        }
        String no = path.substring("slab/cert/".length());
        String body = "<p>No certificate has this number.</p>";
        for (Map.Entry<String, String[]> e : SLABS.entrySet()) {
            if (e.getValue()[0].equals(no)) {
                body = "<p>Cert #: <span data-cert=\"" + no + "\">" + no + "</span></p><p>"
                        + StandInSeed.coin(e.getKey()).name + "</p><p>Grade: " + e.getValue()[1] + "</p>";
            }
        }
        return ("<!DOCTYPE html><html><head><title>Certificate verification</title></head><body>"
                + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
