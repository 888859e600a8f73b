/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The collection: dashboard, sets, editing, search, export, trends, batch import, selling from it.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * The coins are the shared User.collection (added by the scan area's "collect" and by the batch
 * collect and import tasks here); the custom sets, export requests, import tasks and unmatched
 * items are kept here, keyed by user id. Values are the seed catalogue's prices in US dollars.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class StandInCollection {

    /** Custom sets an unpaid user may create (the app answers 83006 with its upgrade prompt). */
    static final int FREE_SET_LIMIT = 3;
    /** Coins an unpaid user may keep in the collection (83004: the app shows its limit). */
    static final int FREE_COLLECT_LIMIT = 20;

    /** A custom set of one user. */
    public static final class CustomSet {
        public final String uri;
        public String name;
        final boolean coin;
        final long created;
        long updated;
        /** The collected coin whose picture is the set's cover, or null for the newest coin's. */
        public String coverCollectUri;

        CustomSet(String uri, String name, boolean coin, long time) {
            this.uri = uri;
            this.name = name;
            this.coin = coin;
            this.created = time;
            this.updated = time;
        }
    }

    private final StandInApiServer server;
    private final Map<String, List<CustomSet>> sets = new HashMap<>();
    private int nextId = 1;
    private long lastTime;

    StandInCollection(StandInApiServer server) {
        this.server = server;
        // Collection tab
        server.route("GET app/v1/collection/dashboard-v2", this::dashboard);
        server.route("GET app/v1/collect-subscribe-config", this::subscribeConfig);
        server.route("GET app/v1/collection/get-set-detail-list", this::coinList);
        server.route("GET app/v1/official-series/all", this::officialProgress);
        // custom sets
        server.route("GET app/v1/collection/get-set-list", this::setList);
        server.route("GET app/v1/collection/get-set-list-simple", this::setListSimple);
        server.route("GET app/v1/collection/get-set-info", this::setInfo);
        server.route("GET app/v1/collection/get-next-set-name", r -> obj("setName", nextSetName(r.user)));
        server.route("GET app/v1/collection/create-set", this::createSet);
        server.route("GET app/v1/collection/update-set", this::updateSet);
        server.route("GET app/v1/collection/delete-set", this::deleteSet);
        server.route("GET app/v1/collection/set-cover", this::setCover);
        server.route("POST app/v1/collection/batch-move-set", this::batchMoveSet);
        server.route("POST app/v1/collection/batch-un-collect", this::batchUncollect);
        server.route("POST app/v1/collection/uncollect", this::uncollect);
        server.route("POST app/v1/collection/batch-collect", this::batchCollect);
        // one collected coin
        server.route("GET app/v1/collection/get-collect-detail", this::collectDetail);
        server.route("POST app/v1/collection/update-collect-detail", this::updateCollectDetail);
        server.route("POST app/v1/collection/update-collect-img", this::updateCollectImg);
        server.route("POST app/v1/collection/update-collect-value", this::updateCollectValue);
        server.route("POST app/v1/collection/create-vr", this::createVr);
        // export and share
        server.route("GET app/v1/collection/export-data", this::export);
        server.route("POST app/v1/collection/export-data", this::export);
        // trends
        server.route("GET app/v1/tracking/list", this::trackingList);
        server.route("GET app/v1/tracking/trends-chart", this::trendsChart);
        server.route("GET app/v1/tracking/search", this::trackingSearch);
        // batch import
        server.route("POST app/v1/import-task/get-task-status", this::taskStatus);
        server.route("POST app/v1/import-task/image/submit", this::submitImportImages);
        server.route("POST app/v1/import-task/image/check", this::checkImportImages);
        server.route("POST app/v1/import-task/image/detail", this::importImageDetail);
        server.route("POST app/v1/import-task/history", this::importHistory);
        server.route("POST app/v1/import-task/notice", this::importNotice);
        server.route("POST app/v1/import-task/excel/submit", this::submitExcel);
        server.route("POST app/v1/import-task/excel/sheet-confirmation", this::submitExcel);
        server.route("POST app/v1/import-task/excel/check-collect", r -> taskStatus(r, r.queryParam("taskUri")));
        // an imported picture that matched no coin: its detail (the result screen's path, whose
        // collected coins stay the scan area's) and its edit, which collects it once it names a coin
        StandInApiServer.Handler collectedDetail = server.handler("POST app/v1/collection/detail");
        server.route("POST app/v1/collection/detail",
                r -> findUnmatched(r.user, r.queryParam("collectUri")) != null ? unmatchedDetail(r) : collectedDetail.answer(r));
        server.route("POST app/v1/collection/update-unmatched-collect-detail", this::updateUnmatchedDetail);
        // selling from the collection (one-key sell)
        server.route("GET app/v1/trade/goods-recognition/collection-list", this::sellCollectionList);
        server.route("GET app/v1/trade/goods-recognition/recognition-list", this::sellRecognitionList);
        server.route("GET app/v1/trade/goods-manage/get-ident-info", this::identInfo);
        server.route("POST app/v1/trade/goods-recognition/create", this::createGoodsRecognition);
    }

    /** What the user entered about one collected coin beyond the shared record (keyed by collect uri). */
    public static final class Details {
        public String title;
        public String notes;
        /** Seconds since the epoch, as the app sends it. */
        public String acquired;
        public String serialNumber;
        public String denomination;
        public String vrImg;
    }

    /** One export the user asked for: what it covers and where it goes. */
    public static final class Export {
        public final String email;
        public final String setUri;
        public final List<String> collectUris;

        Export(String email, String setUri, List<String> collectUris) {
            this.email = email;
            this.setUri = setUri;
            this.collectUris = collectUris;
        }
    }

    private final Map<String, Details> details = new HashMap<>();
    /** The goods a collected coin or recognition was put on sale as (keyed by collect / recognition uri). */
    private final Map<String, String> onSale = new HashMap<>();
    private final Map<String, List<Export>> exports = new HashMap<>();

    // ------------------------------------------------------------------ for tests

    /** The custom sets of a user (for a test to read what the stand-in stored). */
    public List<CustomSet> setsOf(String userId) {
        synchronized (server) {
            return new ArrayList<>(sets(userId));
        }
    }

    /** The seed uris of the coins in a user's collection, oldest first. */
    public List<String> collectedOf(String userId) {
        synchronized (server) {
            List<String> out = new ArrayList<>();
            for (StandInSeed.Collected c : server.userById(userId).collection) {
                out.add(c.coin.uri);
            }
            return out;
        }
    }

    /**
     * Test-only: puts a seed coin into a user's collection by the same code that a collect of this
     * area runs (batch collect, import tasks), for tests whose collect path lies in another area.
     */
    public String collectForTest(String userId, String seedUri) {
        synchronized (server) {
            return collect(server.userById(userId), StandInSeed.coin(seedUri), null, null).uri;
        }
    }

    /** The custom set a collected coin is in, or null. */
    public String setOf(String userId, String collectUri) {
        synchronized (server) {
            StandInSeed.Collected c = find(server.userById(userId), collectUri);
            return c == null ? null : c.setUri;
        }
    }

    /** The goods uri a collected coin or recognition was put on sale as, or null. */
    public String goodsOf(String identUri) {
        synchronized (server) {
            return onSale.get(identUri);
        }
    }

    /** The sale price of goods of the market, or null. */
    public String salePriceOf(String goodsUri) {
        synchronized (server) {
            for (StandInApiServer.Goods g : server.goods) {
                if (g.uri.equals(goodsUri)) {
                    return g.salePrice;
                }
            }
            return null;
        }
    }

    /** What the user entered about a collected coin (title, notes, ...). */
    public Details detailsOf(String collectUri) {
        synchronized (server) {
            return details.get(collectUri);
        }
    }

    /** The value (or price paid) the user entered for a collected coin, or null. */
    public String valueOf(String userId, String collectUri) {
        synchronized (server) {
            StandInSeed.Collected c = find(server.userById(userId), collectUri);
            return c == null ? null : c.value;
        }
    }

    /** The exports a user asked for, oldest first. */
    public List<Export> exportsOf(String userId) {
        synchronized (server) {
            return new ArrayList<>(exports.getOrDefault(userId, List.of()));
        }
    }

    // ------------------------------------------------------------------ shared helpers

    private List<CustomSet> sets(String userId) {
        return sets.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private long now() {
        // Strictly increasing, so that "newest first" is well defined within one millisecond.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private String newUri(String kind) {
        return kind + "-" + nextId++;
    }

    /** Adds one coin to the user's collection, as every collect does. */
    StandInSeed.Collected collect(StandInApiServer.User u, StandInSeed.Coin coin, String recognitionUri,
                                  String setUri) {
        StandInSeed.Collected c = new StandInSeed.Collected(newUri("collect"), coin, now());
        c.recognitionUri = recognitionUri;
        c.setUri = setUri;
        u.collection.add(c);
        touch(u, setUri);
        return c;
    }

    private void touch(StandInApiServer.User u, String setUri) {
        CustomSet s = findSet(u, setUri);
        if (s != null) {
            s.updated = now();
        }
    }

    private CustomSet findSet(StandInApiServer.User u, String setUri) {
        if (setUri == null) {
            return null;
        }
        for (CustomSet s : sets(u.id)) {
            if (s.uri.equals(setUri)) {
                return s;
            }
        }
        return null;
    }

    private CustomSet requireSet(StandInApiServer.User u, String setUri) throws StandInApiServer.ApiError {
        CustomSet s = findSet(u, setUri);
        if (s == null) {
            throw new StandInApiServer.ApiError(1, "The set does not exist");
        }
        return s;
    }

    static StandInSeed.Collected find(StandInApiServer.User u, String collectUri) {
        if (collectUri == null) {
            return null;
        }
        for (StandInSeed.Collected c : u.collection) {
            if (c.uri.equals(collectUri)) {
                return c;
            }
        }
        return null;
    }

    static StandInSeed.Collected require(StandInApiServer.User u, String collectUri) throws StandInApiServer.ApiError {
        StandInSeed.Collected c = find(u, collectUri);
        if (c == null) {
            throw new StandInApiServer.ApiError(1, "The coin is not in your collection");
        }
        return c;
    }

    /** What a collected coin is worth: the catalogue price. */
    static double worth(StandInSeed.Collected c) {
        return c.coin.priceValue();
    }

    /** What the user paid: the value entered, else the catalogue price. */
    static double cost(StandInSeed.Collected c) {
        if (c.value != null && !c.value.isEmpty()) {
            try {
                return Double.parseDouble(c.value);
            } catch (NumberFormatException ignored) {
                // not a number: counted at the catalogue price
            }
        }
        return worth(c);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String date(long time) {
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    /** The picture of a collected coin: the first of its own, else the catalogue's. */
    static String image(StandInApiServer.Req r, StandInSeed.Collected c) {
        return c.images.isEmpty() ? c.coin.image(r) : c.images.get(0);
    }

    private static boolean isCoinFilter(String isCoin, StandInSeed.Collected c) {
        // "1" coins, "0" notes, "-1" or nothing: both
        return isCoin == null || isCoin.isEmpty() || "-1".equals(isCoin) || ("1".equals(isCoin) != c.coin.note);
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                if (o != null) {
                    out.add(String.valueOf(o));
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ dashboard and lists

    private Object dashboard(StandInApiServer.Req r) {
        StandInApiServer.User u = r.user;
        double total = 0;
        double cost = 0;
        for (StandInSeed.Collected c : u.collection) {
            total += worth(c);
            cost += cost(c);
        }
        double profit = total - cost;
        Map<String, Object> m = obj(
                "setsCount", String.valueOf(sets(u.id).size()),
                "collectCount", String.valueOf(u.collection.size()),
                "totalValue", money(total),
                // The trends tab shows once there is something whose price can be followed.
                "showTrends", !u.collection.isEmpty() || !u.tracked.isEmpty(),
                "isSubscribed", u.subscribed,
                "cost", money(cost),
                "profit", money(Math.abs(profit)),
                "profitChange", profit > 0.005 ? "1" : profit < -0.005 ? "-1" : "0",
                "currencyUnit", "$");
        if (!u.subscribed) {
            int left = Math.max(0, FREE_COLLECT_LIMIT - u.collection.size());
            m.put("bannerTextReplaceText", String.valueOf(left));
            m.put("bannerText", "You can collect " + left + " more coins for free");
        }
        return m;
    }

    private Object subscribeConfig(StandInApiServer.Req r) {
        boolean paid = r.user.subscribed;
        return obj("bannerText", paid ? "" : "Unlock unlimited collection", "bannerType", paid ? 0 : 1,
                "bottomButtonText", "Expand Now", "bottomText", "", "jumpType", 1, "replaceText", "",
                "showBottomBanner", !paid, "showJumpBottomBottom", !paid, "bottomTextNew", "");
    }

    Map<String, Object> coinItem(StandInApiServer.Req r, StandInSeed.Collected c) {
        Map<String, String> share = new HashMap<>();
        share.put("scene", "collect");
        share.put("collectUri", c.uri);
        return obj(
                "type", "1", "collectionType", "1", "orderUri", c.recognitionUri, "collectUri", c.uri,
                "createTime", date(c.time),
                "aiPriceInfo", obj("isBlurred", false, "showChange", false, "priceChange", "0",
                        "price", money(worth(c)), "priceChangeAmount", "0.00", "currencyUnit", "$"),
                "imageUrl", image(r, c), "imageType", 1, "gradeInfo", c.grade, "setUri", c.setUri,
                "titleString", c.coin.name, "isCoin", c.coin.note ? 0 : 1, "isVr", "0",
                "shareRequestData", share, "showExpireFlag", false, "isCollect", true,
                "collectGoodsState", onSale.containsKey(c.uri) ? 1 : null,
                "tagList", list());
    }

    /** The collected coins, filtered by set, kind and keyword, ordered, paged (page from 1). */
    private Object coinList(StandInApiServer.Req r) {
        List<StandInSeed.Collected> matching = new ArrayList<>();
        String setUri = r.queryParam("setUri");
        String keyword = r.queryParam("keyword");
        for (StandInSeed.Collected c : r.user.collection) {
            boolean setOk = setUri == null || setUri.isEmpty() || setUri.equals(c.setUri);
            boolean wordOk = keyword == null || keyword.isEmpty()
                    || c.coin.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT).trim());
            if (setOk && wordOk && isCoinFilter(r.queryParam("isCoin"), c)) {
                matching.add(c);
            }
        }
        // "1" date added (newest first), "2" release year (newest first)
        if ("2".equals(r.queryParam("orderBy"))) {
            matching.sort(Comparator.comparing((StandInSeed.Collected c) -> c.coin.year).reversed());
        } else {
            matching.sort(Comparator.comparingLong((StandInSeed.Collected c) -> c.time).reversed());
        }
        List<Object> rows = new ArrayList<>(matching);
        // The imported pictures that matched nothing are in the whole collection, after the coins.
        if ((setUri == null || setUri.isEmpty()) && (keyword == null || keyword.isEmpty()) && !"0".equals(r.queryParam("isCoin"))) {
            for (ImportTask t : tasks.getOrDefault(r.user.id, List.of())) {
                for (String[] u : t.unmatched) {
                    if (u[1] != null) {
                        rows.add(obj("type", "3", "collectionType", "1", "collectUri", u[0], "createTime", date(t.created),
                                "imageUrl", u[1], "imageType", 1, "titleString", unmatchedTitle(u[0]), "isCoin", 1,
                                "isVr", "0", "showExpireFlag", false, "isCollect", true, "tagList", list()));
                    }
                }
            }
        }
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(rows.size(), (pageNo - 1) * size);
        int to = Math.min(rows.size(), from + size);
        List<Object> items = list();
        for (Object c : rows.subList(from, to)) {
            items.add(c instanceof StandInSeed.Collected ? coinItem(r, (StandInSeed.Collected) c) : c);
        }
        return obj("page", String.valueOf(pageNo + 1), "isEnd", to >= rows.size(), "list", items,
                "showSubscription", false);
    }

    /** Progress against the seed catalogue's series: how many of each series' entries are collected. */
    private Object officialProgress(StandInApiServer.Req r) {
        Map<String, List<StandInSeed.Coin>> series = new java.util.LinkedHashMap<>();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            series.computeIfAbsent(c.seriesUri, k -> new ArrayList<>()).add(c);
        }
        List<Object> catalogs = list();
        int collecting = 0;
        int complete = 0;
        double value = 0;
        for (StandInSeed.Collected c : r.user.collection) {
            value += worth(c);
        }
        for (List<StandInSeed.Coin> entries : series.values()) {
            List<Object> items = list();
            int got = 0;
            long last = 0;
            for (StandInSeed.Coin coin : entries) {
                int count = 0;
                String collectUri = null;
                for (StandInSeed.Collected c : r.user.collection) {
                    if (c.coin == coin) {
                        count++;
                        collectUri = c.uri;
                        last = Math.max(last, c.time);
                    }
                }
                if (count > 0) {
                    got++;
                }
                items.add(obj("imgUrl", coin.image(r), "isCollect", count > 0, "uniqUri", coin.uri,
                        "isGetIt", count > 0, "name", coin.name, "collectUri", collectUri, "collectCount", count));
            }
            if (got == 0) {
                continue;
            }
            collecting++;
            if (got == entries.size()) {
                complete++;
            }
            StandInSeed.Coin first = entries.get(0);
            catalogs.add(obj("bookImgUrl", first.image(r), "bookTitle", first.seriesName,
                    "catalogUri", first.seriesUri, "collectNums", got, "createTime", (int) (last / 1000),
                    "desc", first.country, "itemList", items, "progress", got * 100 / entries.size() + "%",
                    "title", first.seriesName, "totalNums", entries.size()));
        }
        if ("collectProgress".equals(r.queryParam("order"))) {
            catalogs.sort(Comparator.comparingDouble(o -> -progressOf(o)));
        }
        return obj("coinValue", money(value), "collectCatalogList", catalogs, "collectingNums", collecting,
                "completeNums", complete, "countryList", list(),
                "hotCatalogList", server.area(StandInCatalog.class).hotCatalogs(r));
    }

    @SuppressWarnings("unchecked")
    private static double progressOf(Object catalog) {
        Map<String, Object> m = (Map<String, Object>) catalog;
        return ((Number) m.get("collectNums")).doubleValue() / ((Number) m.get("totalNums")).doubleValue();
    }

    // ------------------------------------------------------------------ custom sets

    private List<StandInSeed.Collected> coinsIn(StandInApiServer.User u, CustomSet s) {
        List<StandInSeed.Collected> out = new ArrayList<>();
        for (StandInSeed.Collected c : u.collection) {
            if (s.uri.equals(c.setUri)) {
                out.add(c);
            }
        }
        return out;
    }

    private String coverImage(StandInApiServer.Req r, CustomSet s, List<StandInSeed.Collected> coins) {
        StandInSeed.Collected cover = find(r.user, s.coverCollectUri);
        if (cover == null && !coins.isEmpty()) {
            cover = coins.get(coins.size() - 1);
        }
        return cover == null ? null : image(r, cover);
    }

    private List<CustomSet> orderedSets(StandInApiServer.User u, String isCoin, String orderBy) {
        List<CustomSet> out = new ArrayList<>();
        for (CustomSet s : sets(u.id)) {
            if (isCoin == null || isCoin.isEmpty() || "-1".equals(isCoin) || "1".equals(isCoin) == s.coin) {
                out.add(s);
            }
        }
        // "1" updated, "2" created, "3" count; newest / largest first
        if ("2".equals(orderBy)) {
            out.sort(Comparator.comparingLong((CustomSet s) -> s.created).reversed());
        } else if ("3".equals(orderBy)) {
            out.sort(Comparator.comparingInt((CustomSet s) -> coinsIn(u, s).size()).reversed());
        } else {
            out.sort(Comparator.comparingLong((CustomSet s) -> s.updated).reversed());
        }
        return out;
    }

    private Object setList(StandInApiServer.Req r) {
        List<CustomSet> all = orderedSets(r.user, r.queryParam("isCoin"), r.queryParam("orderBy"));
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 10));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        List<Object> items = list();
        for (CustomSet s : all.subList(from, to)) {
            List<StandInSeed.Collected> coins = coinsIn(r.user, s);
            double total = 0;
            List<Object> children = list();
            for (StandInSeed.Collected c : coins) {
                total += worth(c);
                if (children.size() < 4) {
                    children.add(obj("type", "1", "imageUrl", image(r, c), "imageType", 1, "collectionType", "1",
                            "collectUri", c.uri, "orderUri", c.recognitionUri, "placeholder", false));
                }
            }
            String cover = coverImage(r, s, coins);
            items.add(obj("isCoin", s.coin ? 1 : 0, "setName", s.name, "updateTime", date(s.updated),
                    "coinNum", String.valueOf(coins.size()), "setUri", s.uri, "unitNew", "$",
                    "valueTotalNew", money(total), "imageUrl", cover, "coinList", children, "imageType", 1,
                    "noImageCollection", cover == null));
        }
        return StandInApiServer.page(items, String.valueOf(pageNo + 1), to >= all.size());
    }

    private Object setListSimple(StandInApiServer.Req r) {
        List<CustomSet> all = orderedSets(r.user, null, r.queryParam("orderBy"));
        // The set the app names in topSetUri comes first.
        String top = r.queryParam("topSetUri");
        all.sort(Comparator.comparingInt((CustomSet s) -> s.uri.equals(top) ? 0 : 1));
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        List<Object> items = list();
        for (CustomSet s : all.subList(from, to)) {
            List<StandInSeed.Collected> coins = coinsIn(r.user, s);
            items.add(obj("imageUrl", coverImage(r, s, coins), "imageType", 1, "setName", s.name,
                    "coinNum", String.valueOf(coins.size()), "setUri", s.uri));
        }
        return obj("page", String.valueOf(pageNo + 1), "isEnd", to >= all.size(), "pageSize", String.valueOf(size),
                "list", items, "customCreateVr", "0");
    }

    private Object setInfo(StandInApiServer.Req r) {
        String isCoin = r.queryParam("isCoin");
        int count = 0;
        double total = 0;
        java.util.Set<String> countries = new java.util.HashSet<>();
        for (StandInSeed.Collected c : r.user.collection) {
            if (isCoinFilter(isCoin, c)) {
                count++;
                total += worth(c);
                countries.add(c.coin.country);
            }
        }
        return obj("coinsNum", String.valueOf(count), "valueTotal", money(total),
                "countryNum", String.valueOf(countries.size()), "unit", "$");
    }

    private String nextSetName(StandInApiServer.User u) {
        int n = sets(u.id).size() + 1;
        while (true) {
            String name = "My Set " + n;
            boolean taken = false;
            for (CustomSet s : sets(u.id)) {
                taken |= s.name.equals(name);
            }
            if (!taken) {
                return name;
            }
            n++;
        }
    }

    private static String requireName(String name) throws StandInApiServer.ApiError {
        String n = name == null ? "" : name.trim();
        if (n.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Please enter a set name");
        }
        return n;
    }

    private Object createSet(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String name = requireName(r.queryParam("name"));
        if (!r.user.subscribed && sets(r.user.id).size() >= FREE_SET_LIMIT) {
            throw new StandInApiServer.ApiError(83006, "You have reached the limit for creating sets");
        }
        CustomSet s = new CustomSet(newUri("set"), name, !"0".equals(r.queryParam("isCoin")), now());
        sets(r.user.id).add(s);
        return obj("setUri", s.uri, "setName", s.name, "msg", "Created");
    }

    private Object updateSet(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        CustomSet s = requireSet(r.user, r.queryParam("setUri"));
        s.name = requireName(r.queryParam("setName"));
        s.updated = now();
        return obj("msg", "Saved");
    }

    /** deleteContent "1" removes the set's coins from the collection too; else they stay, outside any set. */
    private Object deleteSet(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        CustomSet s = requireSet(r.user, r.queryParam("setUri"));
        sets(r.user.id).remove(s);
        boolean withContent = "1".equals(r.queryParam("deleteContent"));
        r.user.collection.removeIf(c -> s.uri.equals(c.setUri) && withContent);
        for (StandInSeed.Collected c : r.user.collection) {
            if (s.uri.equals(c.setUri)) {
                c.setUri = null;
            }
        }
        return obj("msg", "Deleted");
    }

    private Object setCover(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        CustomSet s = requireSet(r.user, r.queryParam("setUri"));
        StandInSeed.Collected c = find(r.user, r.queryParam("collectUri"));
        if (c == null) {
            c = byRecognition(r.user, r.queryParam("orderUri"));
        }
        if (c == null || !s.uri.equals(c.setUri)) {
            throw new StandInApiServer.ApiError(1, "The coin is not in this set");
        }
        s.coverCollectUri = c.uri;
        s.updated = now();
        return obj();
    }

    private static StandInSeed.Collected byRecognition(StandInApiServer.User u, String orderUri) {
        if (orderUri == null) {
            return null;
        }
        for (StandInSeed.Collected c : u.collection) {
            if (orderUri.equals(c.recognitionUri)) {
                return c;
            }
        }
        return null;
    }

    /** The collected coins a batch call names, by collectUriList and orderUriList (recognitions). */
    private List<StandInSeed.Collected> named(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        List<StandInSeed.Collected> out = new ArrayList<>();
        for (String uri : strings(r.body == null ? null : r.body.get("collectUriList"))) {
            out.add(require(r.user, uri));
        }
        for (String uri : strings(r.body == null ? null : r.body.get("orderUriList"))) {
            StandInSeed.Collected c = byRecognition(r.user, uri);
            if (c != null && !out.contains(c)) {
                out.add(c);
            }
        }
        if (out.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Please select coins");
        }
        return out;
    }

    /** Moves the named coins into setUri (an empty setUri takes them out of their sets). */
    private Object batchMoveSet(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String setUri = r.bodyParam("setUri");
        if (setUri != null && !setUri.isEmpty()) {
            requireSet(r.user, setUri);
        } else {
            setUri = null;
        }
        for (StandInSeed.Collected c : named(r)) {
            touch(r.user, c.setUri);
            c.setUri = setUri;
        }
        touch(r.user, setUri);
        return obj();
    }

    private Object batchUncollect(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        for (StandInSeed.Collected c : named(r)) {
            r.user.collection.remove(c);
            touch(r.user, c.setUri);
        }
        return obj();
    }

    private Object uncollect(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("collectUri") != null ? r.queryParam("collectUri") : r.bodyParam("collectUri");
        StandInSeed.Collected c = find(r.user, uri);
        if (c == null) {
            // "uri": the recognition the coin was collected from
            c = byRecognition(r.user, r.queryParam("uri") != null ? r.queryParam("uri") : r.bodyParam("uri"));
        }
        if (c == null) {
            throw new StandInApiServer.ApiError(1, "The coin is not in your collection");
        }
        r.user.collection.remove(c);
        touch(r.user, c.setUri);
        return obj();
    }

    /** Collects the best match of each named recognition of the user into setUri (the unpaid limit holds). */
    private Object batchCollect(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        List<StandInSeed.Recognition> picked = new ArrayList<>();
        for (String uri : strings(r.body == null ? null : r.body.get("uris"))) {
            StandInSeed.Recognition found = null;
            for (StandInSeed.Recognition rec : r.user.recognitions) {
                if (rec.uri.equals(uri)) {
                    found = rec;
                }
            }
            if (found == null || found.matches.isEmpty()) {
                throw new StandInApiServer.ApiError(1, "Unknown recognition: " + uri);
            }
            picked.add(found);
        }
        if (picked.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Please select coins");
        }
        if (!r.user.subscribed && r.user.collection.size() + picked.size() > FREE_COLLECT_LIMIT) {
            throw new StandInApiServer.ApiError(83004, "You have reached the collection limit");
        }
        String setUri = r.bodyParam("setUri");
        if (setUri != null && !setUri.isEmpty()) {
            requireSet(r.user, setUri);
        } else {
            setUri = null;
        }
        for (StandInSeed.Recognition rec : picked) {
            collect(r.user, rec.matches.get(0), rec.uri, setUri);
        }
        return obj("report", null);
    }

    // ------------------------------------------------------------------ one collected coin

    private Details detailsFor(StandInSeed.Collected c) {
        return details.computeIfAbsent(c.uri, k -> new Details());
    }

    /** The detail of one collected coin, by collectUri or by the recognition it came from (orderUri, or its uri as collectUri). */
    private Object collectDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Collected c = find(r.user, r.queryParam("collectUri"));
        if (c == null) {
            c = byRecognition(r.user, r.queryParam("orderUri"));
        }
        if (c == null) {
            // The batch collect of recognitions asks by the first one's uri, under collectUri.
            c = byRecognition(r.user, r.queryParam("collectUri"));
        }
        if (c == null && r.queryParam("uniqUri") != null) {
            for (StandInSeed.Collected k : r.user.collection) {
                if (k.coin.uri.equals(r.queryParam("uniqUri"))) {
                    c = k;
                }
            }
        }
        if (c == null) {
            throw new StandInApiServer.ApiError(1, "The coin is not in your collection");
        }
        Details d = detailsFor(c);
        CustomSet s = findSet(r.user, c.setUri);
        Map<String, String> share = new HashMap<>();
        share.put("scene", "collect");
        share.put("collectUri", c.uri);
        long acquired = d.acquired == null ? c.time / 1000 : Long.parseLong(d.acquired);
        return obj(
                "collectInfo", obj(
                        // A coin outside the custom sets is in the default one, "My Collection".
                        "setUri", s == null ? "" : s.uri, "setName", s == null ? "My Collection" : s.name,
                        "unit", "$", "value", c.value, "getTime", String.valueOf(acquired),
                        "getTimeText", date(acquired * 1000), "notes", d.notes, "collectUri", c.uri,
                        "uploadImgs", new ArrayList<>(c.images), "vrInfo", obj("isOpen", 0, "vrImg", d.vrImg),
                        "customWeight", null, "customSize", null, "customSerialNumber", d.serialNumber,
                        "customDenomination", d.denomination),
                "mint", "", "years", c.coin.year, "title", d.title == null ? c.coin.name : d.title,
                "priceGradeMap", list(), "priceInfo", null, "yearsMintArr", list(), "shareRequestData", share);
    }

    private static String checkValue(String value) throws StandInApiServer.ApiError {
        String v = value == null ? null : value.trim();
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            if (Double.parseDouble(v) < 0) {
                throw new NumberFormatException(v);
            }
        } catch (NumberFormatException e) {
            throw new StandInApiServer.ApiError(1, "Please enter a valid value");
        }
        return v;
    }

    private Object updateCollectDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Collected c = require(r.user, r.bodyParam("collectUri"));
        String value = checkValue(r.bodyParam("value"));
        String setUri = r.bodyParam("setUri");
        if (setUri != null && !setUri.isEmpty()) {
            requireSet(r.user, setUri);
        } else {
            setUri = null;
        }
        Details d = detailsFor(c);
        String title = r.bodyParam("title");
        d.title = title == null || title.trim().isEmpty() ? null : title.trim();
        d.notes = r.bodyParam("notes");
        d.acquired = r.bodyParam("dateAccquired") == null || r.bodyParam("dateAccquired").isEmpty() ? d.acquired : r.bodyParam("dateAccquired");
        d.serialNumber = r.bodyParam("customSerialNumber");
        d.denomination = r.bodyParam("customDenomination");
        if (r.bodyParam("vrImg") != null) {
            d.vrImg = r.bodyParam("vrImg");
        }
        c.value = value;
        if (r.bodyParam("priceLevel") != null) {
            c.grade = r.bodyParam("priceLevel") + ("0".equals(r.bodyParam("priceGrade")) || r.bodyParam("priceGrade") == null ? "" : r.bodyParam("priceGrade"));
        }
        if (r.body.get("collectImgs") instanceof List) {
            c.images.clear();
            c.images.addAll(strings(r.body.get("collectImgs")));
        }
        if (!java.util.Objects.equals(setUri, c.setUri)) {
            touch(r.user, c.setUri);
            c.setUri = setUri;
        }
        touch(r.user, c.setUri);
        return obj("msg", "Saved");
    }

    /** The coin's own front and back pictures (uploaded before through file-upload). */
    private Object updateCollectImg(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Collected c = require(r.user, r.bodyParam("collectUri"));
        String front = r.bodyParam("frontImg");
        String back = r.bodyParam("backImg");
        if ((front == null || front.isEmpty()) && (back == null || back.isEmpty())) {
            throw new StandInApiServer.ApiError(1, "Please choose a picture");
        }
        List<String> imgs = new ArrayList<>(c.images);
        while (imgs.size() < 2) {
            imgs.add(imgs.isEmpty() ? c.coin.image(r) : imgs.get(0));
        }
        if (front != null && !front.isEmpty()) {
            imgs.set(0, front);
        }
        if (back != null && !back.isEmpty()) {
            imgs.set(1, back);
        }
        c.images.clear();
        c.images.addAll(imgs);
        return obj("frontImg", imgs.get(0), "backImg", imgs.get(1));
    }

    private Object updateCollectValue(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Collected c = require(r.user, r.bodyParam("collectUri"));
        c.value = checkValue(r.bodyParam("value"));
        return obj("msg", "Saved");
    }

    /** A 3D view needs the pictures of all sides; the stand-in's viewer page shows the first. */
    private Object createVr(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        List<String> imgs = strings(r.body == null ? null : r.body.get("vrMaterialImgs"));
        imgs.removeIf(String::isEmpty);
        if (imgs.size() < 2) {
            throw new StandInApiServer.ApiError(1, "Please take the pictures of both sides");
        }
        return obj("vrImg", imgs.get(0));
    }

    // ------------------------------------------------------------------ export and share

    /** Subscribers only; the export goes to the e-mail address given (the stand-in keeps the request). */
    private Object export(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String email = r.queryParam("email") != null ? r.queryParam("email") : r.bodyParam("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StandInApiServer.ApiError(1, "Please enter a valid email address");
        }
        if (!r.user.subscribed) {
            throw new StandInApiServer.ApiError(83005, "Export is for subscribers");
        }
        String setUri = r.queryParam("setUri") != null ? r.queryParam("setUri") : r.bodyParam("setUri");
        if (setUri != null && !setUri.isEmpty()) {
            requireSet(r.user, setUri);
        } else {
            setUri = null;
        }
        List<String> uris = new ArrayList<>();
        if (r.body != null && (r.body.get("collectUriList") != null || r.body.get("orderUriList") != null)) {
            for (StandInSeed.Collected c : named(r)) {
                uris.add(c.uri);
            }
        } else {
            for (StandInSeed.Collected c : r.user.collection) {
                if (setUri == null || setUri.equals(c.setUri)) {
                    uris.add(c.uri);
                }
            }
        }
        if (uris.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "There is nothing to export");
        }
        exports.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(new Export(email, setUri, uris));
        return obj("msg", "The export of " + uris.size() + " coins will be sent to " + email);
    }

    // ------------------------------------------------------------------ trends

    /** Tracking slots of a subscriber (an unpaid user has none). */
    static final int SUBSCRIBER_SLOTS = 10;
    static final int CHART_MONTHS = 6;

    /** The monthly price series of a catalogue entry, ending at its price today (a made-up rise of 2% a month). */
    static List<Object> series(List<StandInSeed.Coin> coins, long now) {
        List<Object> out = list();
        java.util.Calendar cal = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        for (int i = CHART_MONTHS - 1; i >= 0; i--) {
            double total = 0;
            for (StandInSeed.Coin c : coins) {
                total += c.priceValue() / Math.pow(1.02, i);
            }
            cal.setTimeInMillis(now);
            cal.add(java.util.Calendar.MONTH, -i);
            SimpleDateFormat f = new SimpleDateFormat("MMM yyyy", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            out.add(obj("date", f.format(cal.getTime()), "price", money(total),
                    "dateTime", String.valueOf(cal.getTimeInMillis() / 1000)));
        }
        return out;
    }

    private Object trackingList(StandInApiServer.Req r) {
        StandInApiServer.User u = r.user;
        int total = u.subscribed ? SUBSCRIBER_SLOTS : 0;
        List<Object> items = list();
        long now = System.currentTimeMillis();
        for (String uri : u.tracked) {
            StandInSeed.Coin c = StandInSeed.coin(uri);
            if (c == null) {
                continue;
            }
            double before = c.priceValue() / Math.pow(1.02, CHART_MONTHS - 1);
            items.add(obj("uri", c.uri, "title", c.name, "uniqUri", c.uri, "image", c.image(r),
                    "price", c.price, "currencyUnit", "$", "priceAtTracking", money(before), "priceChange", "1",
                    "priceChangeAmount", "$" + money(c.priceValue() - before), "status", u.subscribed ? "1" : "2",
                    "priceChart", series(List.of(c), now)));
        }
        return obj("totalSlots", String.valueOf(total), "usedSlots", String.valueOf(u.tracked.size()),
                "availableSlots", String.valueOf(Math.max(0, total - u.tracked.size())),
                "isSubscribed", u.subscribed, "list", items, "page", "2", "isEnd", true);
    }

    /** The value of the whole collection month by month. */
    private Object trendsChart(StandInApiServer.Req r) {
        List<StandInSeed.Coin> coins = new ArrayList<>();
        for (StandInSeed.Collected c : r.user.collection) {
            coins.add(c.coin);
        }
        return obj("isSubscribed", r.user.subscribed, "valueHistory", series(coins, System.currentTimeMillis()));
    }

    /** The collected coins not yet tracked, by keyword. */
    private Object trackingSearch(StandInApiServer.Req r) {
        String keyword = r.queryParam("keyword") == null ? "" : r.queryParam("keyword").trim().toLowerCase(Locale.ROOT);
        List<Object> items = list();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (StandInSeed.Collected c : r.user.collection) {
            if (r.user.tracked.contains(c.coin.uri) || !seen.add(c.coin.uri)
                    || !c.coin.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            items.add(obj("collectUri", c.uri, "uniqUri", c.coin.uri, "title", c.coin.name, "image", image(r, c)));
        }
        return obj("list", items, "page", "2", "isEnd", true);
    }

    // ------------------------------------------------------------------ batch import

    /** Pictures one import task takes. */
    static final int IMPORT_MIN = 1;
    static final int IMPORT_MAX = 50;
    /** How far (squared RGB distance) a picture's colour may be from an entry's to match it. */
    static final int MATCH_DISTANCE = 3 * 40 * 40;

    /** One batch import of pictures: what matched (collected) and what did not. */
    public static final class ImportTask {
        public final String uri;
        final long created;
        public final int total;
        /** The collect uris of the matched pictures' coins. */
        public final List<String> collected = new ArrayList<>();
        /** The unmatched pictures: their item uri and picture URL. */
        public final List<String[]> unmatched = new ArrayList<>();
        public boolean notice;
        /** "1" photos, "2" a local spreadsheet, "3" an online document, "4" a Drive file. */
        public String type = "1";
        public String fileName;

        ImportTask(String uri, long created, int total) {
            this.uri = uri;
            this.created = created;
            this.total = total;
        }
    }

    private final Map<String, List<ImportTask>> tasks = new HashMap<>();

    /** The import tasks of a user, oldest first. */
    public List<ImportTask> tasksOf(String userId) {
        synchronized (server) {
            return new ArrayList<>(tasks.getOrDefault(userId, List.of()));
        }
    }

    /** The mean colour (0xRRGGBB) of the middle of a picture, where the coin is; null if it is no picture. */
    static Integer meanColour(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (img == null) {
                return null;
            }
            int w = img.getWidth();
            int h = img.getHeight();
            long r = 0;
            long g = 0;
            long b = 0;
            long n = 0;
            for (int y = h / 4; y < h - h / 4; y++) {
                for (int x = w / 4; x < w - w / 4; x++) {
                    int rgb = img.getRGB(x, y);
                    r += rgb >> 16 & 0xFF;
                    g += rgb >> 8 & 0xFF;
                    b += rgb & 0xFF;
                    n++;
                }
            }
            return n == 0 ? null : (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The entry a picture shows, as the scan's recognition finds it (nearest colour), or null when none is near. */
    StandInSeed.Coin recognize(String url, boolean note) {
        Integer rgb = meanColour(server.uploaded(url));
        if (rgb == null) {
            return null;
        }
        StandInSeed.Coin best = StandInSeed.nearest(rgb, note).get(0);
        return StandInSeed.distance(best.color, rgb) <= MATCH_DISTANCE ? best : null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> imageList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Object v = r.body == null ? null : r.body.get("imageList");
        List<Map<String, Object>> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                if (o instanceof Map && ((Map<String, Object>) o).get("url") != null) {
                    out.add((Map<String, Object>) o);
                }
            }
        }
        if (out.size() < IMPORT_MIN || out.size() > IMPORT_MAX) {
            throw new StandInApiServer.ApiError(1, "Please choose " + IMPORT_MIN + " to " + IMPORT_MAX + " photos");
        }
        return out;
    }

    private Object checkImportImages(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        imageList(r);
        return obj("msg", "");
    }

    /**
     * Runs an import task: each picture is recognized (its colour against the catalogue); the
     * matched ones are collected, the others filed as unmatched. An unpaid user may not pass the
     * free collection limit (83004, the app offers the upgrade).
     */
    private Object submitImportImages(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        List<Map<String, Object>> images = imageList(r);
        List<StandInSeed.Coin> found = new ArrayList<>();
        int matched = 0;
        for (Map<String, Object> img : images) {
            StandInSeed.Coin coin = recognize(String.valueOf(img.get("url")), "note".equals(img.get("coinType")));
            found.add(coin);
            matched += coin == null ? 0 : 1;
        }
        if (!r.user.subscribed && r.user.collection.size() + matched > FREE_COLLECT_LIMIT) {
            throw new StandInApiServer.ApiError(83004, "You have reached the collection limit");
        }
        ImportTask task = new ImportTask(newUri("import"), now(), images.size());
        for (int i = 0; i < images.size(); i++) {
            String url = String.valueOf(images.get(i).get("url"));
            if (found.get(i) != null) {
                StandInSeed.Collected c = collect(r.user, found.get(i), null, null);
                c.images.add(url);
                task.collected.add(c.uri);
            } else {
                task.unmatched.add(new String[] {newUri("unmatched"), url});
            }
        }
        tasks.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(task);
        return obj("uri", task.uri);
    }

    private ImportTask findTask(StandInApiServer.User u, String uri) {
        List<ImportTask> list = tasks.getOrDefault(u.id, List.of());
        if (uri == null || uri.isEmpty()) {
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
        for (ImportTask t : list) {
            if (t.uri.equals(uri)) {
                return t;
            }
        }
        return null;
    }

    private static Map<String, Object> taskInfo(ImportTask t) {
        String counts = t.collected.size() + " of " + t.total;
        String what = "1".equals(t.type) ? "photos" : "rows";
        return obj("processingCount", "0", "uri", t.uri, "status", "30", "title", "Import finished",
                "subTitle", counts + " " + what + " were matched and added to your collection", "highlight", counts,
                "bottomTitle", t.unmatched.isEmpty() ? null : t.unmatched.size() + " " + what + " were not matched",
                "partialFailedTitle", null,
                "sheets", t.fileName == null ? list() : list(obj("state", "1", "errorMsg", null, "sheetIndexName", "Sheet 1",
                        "sheetName", t.fileName)),
                "percent", "100", "taskType", t.type,
                "createTime", date(t.created), "setUri", null, "setName", "My Collection", "errorMsg", null,
                "failCount", String.valueOf(t.unmatched.size()));
    }

    private Object taskStatus(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        return taskStatus(r, r.queryParam("uri"));
    }

    /**
     * The latest task (or the one named) and what the user may import: photos and a local
     * spreadsheet (read as CSV); online documents and Drive need Google's services, which the
     * stand-in does not have, so they are not offered.
     */
    private Object taskStatus(StandInApiServer.Req r, String uri) throws StandInApiServer.ApiError {
        ImportTask t = findTask(r.user, uri);
        if (t == null && uri != null && !uri.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "The import task does not exist");
        }
        String quota = r.user.subscribed ? ""
                : "(" + Math.max(0, FREE_COLLECT_LIMIT - r.user.collection.size()) + " left)";
        Map<String, Object> off = obj("needLogin", false, "show", false, "canUse", false, "min", 0, "max", 0);
        return obj("taskInfo", t == null ? null : taskInfo(t), "quota", obj("quotaText", quota),
                "tips", null,
                "imgImport", obj("needLogin", false, "show", true, "canUse", true, "min", IMPORT_MIN, "max", IMPORT_MAX),
                "importSheets", off, "googleDrive", off,
                "localFile", obj("needLogin", false, "show", true, "canUse", true, "min", 0, "max", 0));
    }

    private Object importImageDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        ImportTask t = findTask(r.user, r.queryParam("uri"));
        if (t == null || r.queryParam("uri") == null) {
            throw new StandInApiServer.ApiError(1, "The import task does not exist");
        }
        List<Object> items = list();
        for (String[] u : t.unmatched) {
            items.add(obj("uri", u[0], "image", u[1]));
        }
        return obj("unMatchImageList", items);
    }

    private Object importHistory(StandInApiServer.Req r) {
        List<ImportTask> list = new ArrayList<>(tasks.getOrDefault(r.user.id, List.of()));
        java.util.Collections.reverse(list);
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(list.size(), (pageNo - 1) * size);
        int to = Math.min(list.size(), from + size);
        List<Object> items = list();
        for (ImportTask t : list.subList(from, to)) {
            items.add(taskInfo(t));
        }
        return StandInApiServer.page(items, String.valueOf(pageNo + 1), to >= list.size());
    }

    /**
     * A spreadsheet import: the uploaded file is read as CSV, one coin a row, the first cell its
     * name; rows naming a catalogue entry are collected, the others counted as unmatched. A file
     * that is not CSV text (an .xlsx is a zip) or an online document answers with the inline error
     * the app shows.
     */
    private Object submitExcel(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String type = r.bodyParam("taskType") == null ? "2" : r.bodyParam("taskType");
        byte[] bytes = server.uploaded(r.bodyParam("fileUrl"));
        if (bytes == null || "3".equals(type)) {
            return obj("sheets", list(), "errorMsg", "The file could not be read. Please choose a CSV file.",
                    "state", "1", "uri", null, "msg", null);
        }
        if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K') {
            return obj("sheets", list(), "errorMsg", "Only CSV sheets can be read. Please save the sheet as CSV.",
                    "state", "2", "uri", null, "msg", null);
        }
        List<String> rows = new ArrayList<>();
        for (String line : new String(bytes, java.nio.charset.StandardCharsets.UTF_8).split("\\r?\\n")) {
            String cell = line.split(",", -1)[0].replace("\"", "").trim();
            if (!cell.isEmpty()) {
                rows.add(cell);
            }
        }
        List<StandInSeed.Coin> found = new ArrayList<>();
        int matched = 0;
        for (String row : rows) {
            StandInSeed.Coin hit = null;
            for (StandInSeed.Coin c : StandInSeed.COINS) {
                if (c.name.equalsIgnoreCase(row)) {
                    hit = c;
                }
            }
            found.add(hit);
            matched += hit == null ? 0 : 1;
        }
        if (matched == 0) {
            return obj("sheets", list(), "errorMsg", "No row names a coin of the catalogue.", "state", "1",
                    "uri", null, "msg", null);
        }
        if (!r.user.subscribed && r.user.collection.size() + matched > FREE_COLLECT_LIMIT) {
            throw new StandInApiServer.ApiError(83004, "You have reached the collection limit");
        }
        ImportTask task = new ImportTask(newUri("import"), now(), rows.size());
        task.type = type;
        task.fileName = r.bodyParam("fileName") == null ? "sheet.csv" : r.bodyParam("fileName");
        for (int i = 0; i < rows.size(); i++) {
            if (found.get(i) != null) {
                task.collected.add(collect(r.user, found.get(i), null, null).uri);
            } else {
                task.unmatched.add(new String[] {newUri("unmatched"), null});
            }
        }
        tasks.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(task);
        return obj("sheets", list(obj("state", "1", "errorMsg", null, "sheetIndexName", "Sheet 1",
                        "sheetName", task.fileName)), "errorMsg", null, "state", "1", "uri", task.uri,
                "msg", matched + " coins were added to your collection");
    }

    /** The task and entry ({uri, picture URL}) of an unmatched picture of the user, or null. */
    private Object[] findUnmatched(StandInApiServer.User u, String uri) {
        for (ImportTask t : tasks.getOrDefault(u.id, List.of())) {
            for (String[] each : t.unmatched) {
                if (each[0].equals(uri) && each[1] != null) {
                    return new Object[] {t, each};
                }
            }
        }
        return null;
    }

    private String unmatchedTitle(String uri) {
        Details d = details.get(uri);
        return d == null || d.title == null || d.title.isEmpty() ? "Unmatched coin" : d.title;
    }

    /** An unmatched picture as its screen shows it: the picture and what the user entered. */
    private Object unmatchedDetail(StandInApiServer.Req r) {
        Object[] found = findUnmatched(r.user, r.queryParam("collectUri"));
        String[] u = (String[]) found[1];
        Details d = details.getOrDefault(u[0], new Details());
        return obj("uri", u[0], "isCoin", 1, "title", d.title, "imgList", list(u[1]), "notes", d.notes,
                "denomination", d.denomination, "uploadImgs", list(), "tagList", list(),
                "getTimeText", date(((ImportTask) found[0]).created), "setUri", null, "setName", "My Collection",
                "countryList", list(), "denominationList", list(), "yearsMintList", list());
    }

    /**
     * The edit of an unmatched picture: what the user entered is kept; a title that names a coin of
     * the catalogue collects it (under the same uri, with its picture) and answers the coin's uri.
     */
    private Object updateUnmatchedDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Object[] found = findUnmatched(r.user, r.bodyParam("collectUri"));
        if (found == null) {
            throw new StandInApiServer.ApiError(1, "No such coin in your collection");
        }
        String[] u = (String[]) found[1];
        Details d = details.computeIfAbsent(u[0], k -> new Details());
        d.title = r.bodyParam("title");
        d.notes = r.bodyParam("notes");
        d.acquired = r.bodyParam("dateAccquired");
        d.denomination = r.bodyParam("denomination");
        StandInSeed.Coin coin = null;
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            if (d.title != null && c.name.equalsIgnoreCase(d.title.trim())) {
                coin = c;
            }
        }
        if (coin == null) {
            return obj("uniqUri", null, "msg", "Saved");
        }
        if (!r.user.subscribed && r.user.collection.size() >= FREE_COLLECT_LIMIT) {
            throw new StandInApiServer.ApiError(83004, "You have reached the collection limit");
        }
        ((ImportTask) found[0]).unmatched.remove(u);
        StandInSeed.Collected c = new StandInSeed.Collected(u[0], coin, now());
        c.images.add(u[1]);
        r.user.collection.add(c);
        return obj("uniqUri", coin.uri, "msg", "Added to your collection");
    }

    /** "Remind me when done": the task is done at once here, so the reminder is kept and answered. */
    private Object importNotice(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("uri");
        if (uri == null || uri.isEmpty()) {
            return obj("msg", null);
        }
        ImportTask t = findTask(r.user, uri);
        if (t == null) {
            throw new StandInApiServer.ApiError(1, "The import task does not exist");
        }
        t.notice = true;
        return obj("msg", "We will let you know when the import is done");
    }

    // ------------------------------------------------------------------ selling from the collection

    static final int MAX_SALE_PRICE = 3000;

    private static Object pageOf(List<Object> all, StandInApiServer.Req r) {
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageNum"), 10));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        return obj("isEnd", to >= all.size(), "list", new ArrayList<>(all.subList(from, to)),
                "page", String.valueOf(pageNo + 1), "pageSize", String.valueOf(size));
    }

    private static boolean matches(String keyword, StandInSeed.Coin coin) {
        return keyword == null || keyword.trim().isEmpty()
                || coin.name.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private Object sellCollectionList(StandInApiServer.Req r) {
        List<Object> all = list();
        for (int i = r.user.collection.size() - 1; i >= 0; i--) {
            StandInSeed.Collected c = r.user.collection.get(i);
            if (matches(r.queryParam("keyword"), c.coin)) {
                all.add(obj("createTime", date(c.time), "goodsUri", onSale.get(c.uri), "grade", c.grade,
                        "imageUrl", List.of(image(r, c)), "titleString", c.coin.name, "uri", c.uri,
                        "variety", c.coin.faceValue, "year", c.coin.year));
            }
        }
        return pageOf(all, r);
    }

    private Object sellRecognitionList(StandInApiServer.Req r) {
        List<Object> all = list();
        for (int i = r.user.recognitions.size() - 1; i >= 0; i--) {
            StandInSeed.Recognition rec = r.user.recognitions.get(i);
            if (!rec.matches.isEmpty() && matches(r.queryParam("keyword"), rec.matches.get(0))) {
                StandInSeed.Coin coin = rec.matches.get(0);
                all.add(obj("createTime", date(rec.time), "goodsUri", onSale.get(rec.uri), "grade", null,
                        "imageUrl", rec.images.isEmpty() ? List.of(coin.image(r)) : rec.images,
                        "titleString", coin.name, "uri", rec.uri, "variety", coin.faceValue, "year", coin.year));
            }
        }
        return pageOf(all, r);
    }

    /** A collected coin (collectUri) or a recognition of the user (its uri), as the sell screens name it. */
    private Object[] ident(StandInApiServer.Req r, String identUri) throws StandInApiServer.ApiError {
        StandInSeed.Collected c = find(r.user, identUri);
        if (c != null) {
            return new Object[] {c.coin, c.images.isEmpty() ? List.of(c.coin.image(r)) : new ArrayList<>(c.images), c.grade};
        }
        for (StandInSeed.Recognition rec : r.user.recognitions) {
            if (rec.uri.equals(identUri) && !rec.matches.isEmpty()) {
                return new Object[] {rec.matches.get(0), rec.images.isEmpty() ? List.of(rec.matches.get(0).image(r)) : rec.images, null};
            }
        }
        throw new StandInApiServer.ApiError(1, "The coin was not found");
    }

    private Object identInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("identUri") != null ? r.queryParam("identUri") : r.queryParam("appraiseUri");
        Object[] found = ident(r, uri);
        StandInSeed.Coin coin = (StandInSeed.Coin) found[0];
        return obj("coinId", coin.uri, "country", coin.country, "diameter", null,
                "goodsSaleMaxPrice", MAX_SALE_PRICE, "imgList", found[1], "metal", null,
                "recommendPostage", "5.00", "recommendPrice", coin.price, "title", coin.name, "uniqUri", coin.uri,
                "variety", coin.faceValue, "weight", null, "year", coin.year, "denomination", coin.faceValue,
                "size", null, "isCoin", coin.note ? "0" : "1");
    }

    private static double price(String s, String what) throws StandInApiServer.ApiError {
        try {
            double v = s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
            if (v < 0) {
                throw new NumberFormatException(s);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new StandInApiServer.ApiError(1, "Please enter a valid " + what);
        }
    }

    /** Puts a collected coin (or a recognition) on sale: a new goods of the market, in the seller's country. */
    private Object createGoodsRecognition(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String identUri = r.queryParam("identUri");
        Object[] found = ident(r, identUri);
        StandInSeed.Coin coin = (StandInSeed.Coin) found[0];
        double sale = price(r.queryParam("salePrice"), "price");
        price(r.queryParam("postage"), "postage");
        if (sale <= 0 || sale > MAX_SALE_PRICE) {
            throw new StandInApiServer.ApiError(1, "Please enter a price between 0.01 and " + MAX_SALE_PRICE);
        }
        if (onSale.containsKey(identUri)) {
            throw new StandInApiServer.ApiError(1, "This coin is already on sale");
        }
        String uri = newUri("goods-c");
        String grade = found[2] == null ? "" : (String) found[2];
        server.goods.add(new StandInApiServer.Goods(uri, coin.name, grade, money(sale),
                "US".equals(coin.country) || "United States".equals(coin.country) ? "us" : "world",
                r.user.country == null ? "US" : r.user.country));
        onSale.put(identUri, uri);
        return obj("uri", uri, "bindVerify", false, "newPersonCreate", false);
    }
}
