/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The catalogue, illustrated books and the wishlist, and the market (info's changeArea
 * and set-country) that picks the other markets' main screen.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * Everything is built from the shared seed (StandInSeed.COINS):
 * - a series (seriesUri) is a first-level catalogue entry and an illustrated book;
 * - a catalogue is the coins of one series from one country, uri "<seriesUri>.<country code>";
 * - the user's collected coins (User.collection) give the owned counts, and the user's wishes
 *   (User.wishes, catalogue entry uris) the wishlist; a wish's uri is the entry's uri.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class StandInCatalog {

    /** Envelope code of an unknown catalogue entry, series or wish. */
    static final int CODE_NOT_FOUND = 404001;
    /** Envelope code of a search without a word. */
    static final int CODE_NO_KEYWORD = 400001;

    private static final Map<String, String> COUNTRY_CODES = new LinkedHashMap<>();

    static {
        COUNTRY_CODES.put("United States", "US");
        COUNTRY_CODES.put("Canada", "CA");
        COUNTRY_CODES.put("United Kingdom", "GB");
        COUNTRY_CODES.put("European Union", "EU");
    }

    private final StandInApiServer server;
    /** Per user id: the wishes whose followed goods the user cleared (del-all-goods). */
    private final Map<String, Set<String>> clearedGoods = new HashMap<>();

    StandInCatalog(StandInApiServer server) {
        this.server = server;
        server.route("GET app/v1/official-series/primary-list", this::primaryList);
        server.route("GET app/v1/official-series/list", this::secondaryList);
        server.route("GET app/v1/official-series/introduce", this::introduce);
        server.route("GET app/v1/official-series/collect-list", this::collectList);
        server.route("GET app/v1/official-series/collect-list-new", this::collectListNew);
        server.route("GET app/v1/official-series/same-coin-list", this::sameCoinList);
        server.route("GET app/v1/official-series/collect-catalog-list", this::collectCatalogList);
        server.route("GET app/v1/official-series/coin-search", this::coinSearch);
        server.route("GET app/v1/coin-series/list", this::illustrationList);
        server.route("GET app/v1/coin-series/series-info", this::seriesInfo);
        server.route("GET app/v1/wish/list", this::wishList);
        server.route("GET app/v1/wish/del-wish", this::deleteWish);
        server.route("GET app/v1/wish/del-all-goods", this::deleteAllGoods);
        // "Find similar" of a followed coin searches the market by the catalogue entry's uri (as the
        // keyword or uniqUri): the goods of that entry (same title, as its wishlist row shows them),
        // with isTrace, the entry being one that the user can follow. Other searches stay the market's.
        StandInApiServer.Handler market = server.handler("GET app/v1/trade/recommend/list");
        server.route("GET app/v1/trade/recommend/list", r -> {
            StandInSeed.Coin coin = StandInSeed.coin(empty(r.queryParam("uniqUri")) ? r.queryParam("keyword") : r.queryParam("uniqUri"));
            if (coin == null) {
                return market.answer(r);
            }
            Map<String, String> query = new HashMap<>(r.query);
            query.put("keyword", coin.name);
            query.remove("uniqUri");
            StandInApiServer.Req byName = server.new Req(r.method, r.path, query, r.body, r.token, r.uuid, r.host);
            byName.userAgent = r.userAgent;
            byName.user = r.user;
            @SuppressWarnings("unchecked")
            Map<String, Object> page = (Map<String, Object>) market.answer(byName);
            page.put("isTrace", true);
            return page;
        });
        // The market (the other markets' main screen): the base answers, with the market offered.
        server.route("GET app/v1/info", this::info);
        server.route("GET app/v1/set-country", this::setCountry);
    }

    /**
     * A wish that the user made on the result screen (the scan area's add-wish), for a test that
     * starts from a wishlist.
     */
    public void wish(String userId, String uri) {
        synchronized (server) {
            server.userById(userId).wishes.add(uri);
        }
    }

    /** The user's wishes (entry uris), oldest first. */
    public List<String> wishes(String userId) {
        synchronized (server) {
            return new ArrayList<>(server.userById(userId).wishes);
        }
    }

    /** Per user id: the markets (country codes) whose offer the user declined (set-country change "2"). */
    private final Map<String, Set<String>> declinedMarkets = new HashMap<>();
    /** Per user id: the market offered last (info's changeArea). */
    private final Map<String, String> offeredMarket = new HashMap<>();

    /** The wishes (entry uris) whose followed goods a user cleared. */
    public Set<String> clearedGoods(String userId) {
        synchronized (server) {
            return new HashSet<>(clearedGoods.getOrDefault(userId, Set.of()));
        }
    }

    // ------------------------------------------------------------------ the seed, grouped

    static String countryCode(String country) {
        return COUNTRY_CODES.getOrDefault(country, country.substring(0, 2).toUpperCase(Locale.ROOT));
    }

    /** The series uris of the seed, in seed order. */
    private static List<String> seriesUris() {
        List<String> out = new ArrayList<>();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            if (!out.contains(c.seriesUri)) {
                out.add(c.seriesUri);
            }
        }
        return out;
    }

    /** The entries of a series, of one country when {@code code} is given. */
    private static List<StandInSeed.Coin> coins(String seriesUri, String code) {
        List<StandInSeed.Coin> out = new ArrayList<>();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            if (c.seriesUri.equals(seriesUri) && (empty(code) || countryCode(c.country).equals(code))) {
                out.add(c);
            }
        }
        return out;
    }

    /** The entries of a catalogue ("<seriesUri>.<code>") or of a whole series; unknown: an error. */
    private static List<StandInSeed.Coin> catalogue(String uri) throws StandInApiServer.ApiError {
        String series = uri == null ? "" : uri;
        String code = null;
        int dot = series.lastIndexOf('.');
        if (dot > 0) {
            code = series.substring(dot + 1);
            series = series.substring(0, dot);
        }
        List<StandInSeed.Coin> coins = coins(series, code);
        if (coins.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "The catalogue does not exist");
        }
        return coins;
    }

    private static String catalogueName(List<StandInSeed.Coin> coins, boolean oneCountry) {
        StandInSeed.Coin first = coins.get(0);
        return oneCountry ? first.country + " " + first.seriesName : first.seriesName;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private List<StandInSeed.Collected> collected(StandInApiServer.User u, String coinUri) {
        List<StandInSeed.Collected> out = new ArrayList<>();
        for (StandInSeed.Collected c : u.collection) {
            if (c.coin != null && c.coin.uri.equals(coinUri)) {
                out.add(c);
            }
        }
        return out;
    }

    private int owned(StandInApiServer.User u, List<StandInSeed.Coin> coins) {
        int n = 0;
        for (StandInSeed.Coin c : coins) {
            if (!collected(u, c.uri).isEmpty()) {
                n++;
            }
        }
        return n;
    }

    private static <T> List<T> slice(List<T> all, int pageNo, int size) {
        int from = Math.min(all.size(), (pageNo - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int pageNo(StandInApiServer.Req r) {
        return Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
    }

    private static int pageSize(StandInApiServer.Req r, int fallback) {
        return Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), fallback));
    }

    /** A page in the lists' shape: the next page's number and whether this one is the last. */
    private static Map<String, Object> page(List<Object> items, int pageNo, int size, int total) {
        return obj("list", items, "page", String.valueOf(pageNo + 1), "isEnd", pageNo * size >= total);
    }

    private Map<String, Object> country(StandInApiServer.Req r, String code) {
        for (Map.Entry<String, String> e : COUNTRY_CODES.entrySet()) {
            if (e.getValue().equals(code)) {
                return obj("country", code, "label", e.getKey(), "imgUrl", r.image());
            }
        }
        return obj("country", "", "label", "All countries", "imgUrl", r.image());
    }

    private List<Object> countries(StandInApiServer.Req r) {
        List<Object> out = list(country(r, ""));
        for (String code : COUNTRY_CODES.values()) {
            out.add(country(r, code));
        }
        return out;
    }

    /** A catalogue entry as the lists show it (OfficialSeriesItemBean). */
    private Map<String, Object> seriesItem(StandInApiServer.Req r, String uri, List<StandInSeed.Coin> coins,
                                           String country, String jumpType) {
        return obj("uri", uri, "id", uri, "name", catalogueName(coins, "detail".equals(jumpType)),
                "coinNum", String.valueOf(coins.size()), "ownedNum", String.valueOf(owned(r.user, coins)),
                "countDesc", owned(r.user, coins) + "/" + coins.size() + " coins",
                "img", coins.get(0).image(r), "backgroundImg", r.image(), "jumpType", jumpType,
                "country", country);
    }

    /** A coin of a catalogue (CatalogCollectListItemBean) with the user's copies of it. */
    private Map<String, Object> coinItem(StandInApiServer.Req r, StandInSeed.Coin c) {
        List<StandInSeed.Collected> mine = collected(r.user, c.uri);
        return obj("uniqUri", c.uri, "name", c.name, "frontImg", c.image(r), "backImg", c.image(r),
                "collectNum", mine.size(), "collectUri", mine.isEmpty() ? null : mine.get(0).uri, "isVr", "0");
    }

    // ------------------------------------------------------------------ for other areas' answers

    /** The catalogue ("<seriesUri>.<country code>") that a seed entry belongs to. */
    static String catalogueUri(StandInSeed.Coin coin) {
        return coin.seriesUri + "." + countryCode(coin.country);
    }

    /**
     * The catalogue of an entry as the result screen shows it (CatalogInfoBean): its book cover,
     * its coins with those the user holds, and the progress; isFirst while the user holds none of
     * it (the screen then offers to collect the first).
     */
    Map<String, Object> catalogInfo(StandInApiServer.Req r, StandInSeed.Coin coin) {
        List<StandInSeed.Coin> coins = coins(coin.seriesUri, countryCode(coin.country));
        String name = catalogueName(coins, true);
        List<Object> items = list();
        for (StandInSeed.Coin c : coins) {
            items.add(obj("imgUrl", c.image(r), "isCollect", !collected(r.user, c.uri).isEmpty()));
        }
        int owned = owned(r.user, coins);
        return obj("uniqUri", coin.uri, "isWish", r.user.wishes.contains(coin.uri),
                "catalogUri", catalogueUri(coin), "catalogImg", coins.get(0).image(r), "catalogTitle", name,
                "title", name, "bookTitle", name, "bookYears", coins.get(0).year,
                "bookImgUrl", coins.get(0).image(r), "bookBackgroundImgUrl", r.image(),
                "collectNums", owned, "totalNums", coins.size(),
                "progress", String.valueOf(owned * 100 / coins.size()), "isFirst", owned == 0, "itemList", items);
    }

    /**
     * The catalogues recommended under the user's collecting progress (hotCatalogList): those of
     * the seed that the user holds no coin of yet, in seed order, each as a book cover.
     */
    List<Object> hotCatalogs(StandInApiServer.Req r) {
        List<Object> out = list();
        for (String series : seriesUris()) {
            for (String code : COUNTRY_CODES.values()) {
                List<StandInSeed.Coin> coins = coins(series, code);
                if (!coins.isEmpty() && owned(r.user, coins) == 0) {
                    String name = catalogueName(coins, true);
                    out.add(obj("catalogUri", series + "." + code, "bookTitle", name,
                            "bookYears", coins.get(0).year, "bookImgUrl", coins.get(0).image(r),
                            "bookBackgroundImgUrl", r.image(), "lock", false));
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ catalogue

    /** First level: the series that hold entries of the chosen country (all when none). */
    private Object primaryList(StandInApiServer.Req r) {
        String code = r.queryParam("country") == null ? "" : r.queryParam("country");
        List<Object> all = list();
        for (String series : seriesUris()) {
            List<StandInSeed.Coin> coins = coins(series, code);
            if (!coins.isEmpty()) {
                all.add(seriesItem(r, series, coins(series, null), code, "list"));
            }
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        Map<String, Object> out = page(slice(all, pageNo, size), pageNo, size, all.size());
        out.put("countryList", countries(r));
        out.put("defaultCountry", country(r, code));
        return out;
    }

    /** Second level: the catalogues (one a country) of a series. */
    private Object secondaryList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String series = r.queryParam("pid");
        List<StandInSeed.Coin> seriesCoins = coins(series == null ? "" : series, null);
        if (seriesCoins.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "The series does not exist");
        }
        String only = r.queryParam("country");
        List<Object> all = list();
        List<String> codes = new ArrayList<>();
        for (StandInSeed.Coin c : seriesCoins) {
            String code = countryCode(c.country);
            if (!codes.contains(code) && (empty(only) || only.equals(code))) {
                codes.add(code);
                all.add(seriesItem(r, series + "." + code, coins(series, code), code, "detail"));
            }
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        return page(slice(all, pageNo, size), pageNo, size, all.size());
    }

    /** A catalogue's page: its name and text, and its coins, paged. */
    private Object introduce(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        List<StandInSeed.Coin> coins = catalogue(r.queryParam("uri"));
        boolean oneCountry = r.queryParam("uri").contains(".");
        List<Object> all = list();
        for (StandInSeed.Coin c : coins) {
            all.add(coinItem(r, c));
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        Map<String, Object> out = page(slice(all, pageNo, size), pageNo, size, all.size());
        String name = catalogueName(coins, oneCountry);
        out.put("name", name);
        out.put("img", coins.get(0).image(r));
        out.put("backImg", r.image());
        out.put("introduce", name + ": " + coins.size() + " coins, " + owned(r.user, coins) + " in your collection.");
        return out;
    }

    /** The coins of a catalogue with the user's copies: filter "1" all, "2" collected, "3" not yet. */
    private Object collectList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("uri");
        List<StandInSeed.Coin> coins = catalogue(uri);
        String filter = empty(r.queryParam("filter")) ? "1" : r.queryParam("filter");
        List<Object> all = list();
        for (StandInSeed.Coin c : coins) {
            boolean have = !collected(r.user, c.uri).isEmpty();
            if ("1".equals(filter) || "2".equals(filter) == have) {
                all.add(coinItem(r, c));
            }
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        Map<String, Object> out = page(slice(all, pageNo, size), pageNo, size, all.size());
        out.put("catalogUri", uri);
        out.put("defaultShow", "1");
        out.put("showSubTips", false);
        return out;
    }

    /** The book of a catalogue (OfficialCollectDetailBean), filtered as collect-list. */
    private Object collectListNew(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("catalogUri");
        List<StandInSeed.Coin> coins = catalogue(uri);
        String filter = empty(r.queryParam("filter")) ? "1" : r.queryParam("filter");
        List<Object> items = list();
        int n = 0;
        for (StandInSeed.Coin c : coins) {
            List<StandInSeed.Collected> mine = collected(r.user, c.uri);
            boolean have = !mine.isEmpty();
            n++;
            if ("1".equals(filter) || "2".equals(filter) == have) {
                items.add(obj("uniqUri", c.uri, "name", c.name, "frontImg", c.image(r), "backImg", c.image(r),
                        "collectNum", mine.size(), "collectUri", have ? mine.get(0).uri : null, "isVr", 0,
                        "isCollect", have, "isGetIt", have, "tagItem", c.year, "serialNumber", String.valueOf(n)));
            }
        }
        int owned = owned(r.user, coins);
        String name = catalogueName(coins, uri.contains("."));
        return obj("catalogUri", uri, "title", name, "bookTitle", name, "bookYears", coins.get(0).year,
                "bookImgUrl", coins.get(0).image(r), "bookBackgroundImgUrl", r.image(),
                "desc", coins.size() + " coins", "introduce", name, "collectNums", owned,
                "totalNums", coins.size(), "progress", owned + "/" + coins.size(), "list", items);
    }

    /** The user's copies of one catalogue entry. */
    private Object sameCoinList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Coin coin = StandInSeed.coin(r.queryParam("uniqUri"));
        if (coin == null) {
            throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "The coin does not exist");
        }
        List<Object> all = list();
        for (StandInSeed.Collected c : collected(r.user, coin.uri)) {
            all.add(obj("collectUri", c.uri, "name", coin.name,
                    "img", c.images.isEmpty() ? coin.image(r) : c.images.get(0), "isVr", "0"));
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        Map<String, Object> out = page(slice(all, pageNo, size), pageNo, size, all.size());
        out.put("coinName", coin.name);
        return out;
    }

    /** The catalogues that hold coins of the user's collection ("My Collection"). */
    private Object collectCatalogList(StandInApiServer.Req r) {
        String code = r.queryParam("country") == null ? "" : r.queryParam("country");
        List<Object> all = list();
        for (String series : seriesUris()) {
            for (String c : COUNTRY_CODES.values()) {
                List<StandInSeed.Coin> coins = coins(series, c);
                if (!coins.isEmpty() && owned(r.user, coins) > 0 && (code.isEmpty() || code.equals(c))) {
                    all.add(seriesItem(r, series + "." + c, coins, c, "detail"));
                }
            }
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        Map<String, Object> out = page(slice(all, pageNo, size), pageNo, size, all.size());
        out.put("countryList", countries(r));
        out.put("defaultCountry", country(r, code));
        return out;
    }

    /** The entries whose name, country, year or face value hold every word of the keyword. */
    private Object coinSearch(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String keyword = r.queryParam("keyword") == null ? "" : r.queryParam("keyword").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_NO_KEYWORD, "Please enter a keyword");
        }
        List<Object> all = list();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            String text = (c.name + " " + c.country + " " + c.year + " " + c.faceValue + " " + c.seriesName)
                    .toLowerCase(Locale.ROOT);
            boolean every = true;
            for (String word : keyword.split("\\s+")) {
                every &= text.contains(word);
            }
            if (every) {
                all.add(coinItem(r, c));
            }
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        return page(slice(all, pageNo, size), pageNo, size, all.size());
    }

    // ------------------------------------------------------------------ illustrated books

    private Map<String, Object> countryItem(StandInApiServer.Req r, String code) {
        for (Map.Entry<String, String> e : COUNTRY_CODES.entrySet()) {
            if (e.getValue().equals(code)) {
                return obj("code", code, "name", e.getKey(), "flagUrl", r.image(), "initials",
                        e.getKey().substring(0, 1), "isSelected", false);
            }
        }
        return null;
    }

    /** The illustrated books (series) of a country: all countries when none is given. */
    private Object illustrationList(StandInApiServer.Req r) {
        String code = r.queryParam("countryCode") == null ? "" : r.queryParam("countryCode");
        List<Object> all = list();
        for (String series : seriesUris()) {
            List<StandInSeed.Coin> coins = coins(series, code);
            if (!coins.isEmpty()) {
                List<Object> images = list();
                for (StandInSeed.Coin c : coins) {
                    images.add(c.image(r));
                }
                all.add(obj("seriesUri", series, "title", coins.get(0).seriesName,
                        "subTitle", coins.get(0).year + "-" + coins.get(coins.size() - 1).year,
                        "country", code, "coinNum", coins.size(), "countDesc", coins.size() + " coins",
                        "img", coins.get(0).image(r), "backgroundImg", r.image(), "imgList", images));
            }
        }
        List<Object> countries = list();
        for (String c : COUNTRY_CODES.values()) {
            countries.add(countryItem(r, c));
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        return obj("list", slice(all, pageNo, size), "page", pageNo + 1, "pageSize", size,
                "isEnd", pageNo * size >= all.size(), "countryList", countries,
                "defaultCountry", code.isEmpty() ? null : countryItem(r, code));
    }

    /** One illustrated book: its coins by kind (circulation, commemorative) and those the user collected. */
    private Object seriesInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String series = r.queryParam("seriesUri");
        List<StandInSeed.Coin> coins = coins(series == null ? "" : series, null);
        if (coins.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "The series does not exist");
        }
        List<Object> circulation = list();
        List<Object> commemorative = list();
        List<Object> collector = list();
        for (StandInSeed.Coin c : coins) {
            Map<String, Object> item = obj("seriesUri", series, "seriesGroupUri", c.uri, "title", c.name,
                    "subTitle", c.country + " " + c.faceValue, "imgList", list(c.image(r), c.image(r)));
            // The seed's banknotes count as commemorative issues; its coins circulate.
            (c.note ? commemorative : circulation).add(item);
            if (!collected(r.user, c.uri).isEmpty()) {
                collector.add(item);
            }
        }
        return obj("seriesUri", series, "title", coins.get(0).seriesName,
                "subTitle", coins.get(0).year + "-" + coins.get(coins.size() - 1).year,
                "countryCode", countryCode(coins.get(0).country),
                "circulation", obj("quantity", circulation.size(), "list", circulation),
                "commemorative", obj("quantity", commemorative.size(), "list", commemorative),
                "collector", obj("quantity", collector.size(), "list", collector));
    }

    // ------------------------------------------------------------------ the market

    /** The value of a ";key/value" segment of the app's User-Agent, or "". */
    private static String agent(StandInApiServer.Req r, String key) {
        String ua = r.userAgent == null ? "" : r.userAgent;
        for (String part : ua.split(";")) {
            if (part.startsWith(key + "/")) {
                return part.substring(key.length() + 1);
            }
        }
        return "";
    }

    /**
     * The market of the app's language ("language/de-DE" gives DE) when it is not the market that
     * the app shows (its "area") and the user has not declined it; otherwise null.
     */
    private String marketToOffer(StandInApiServer.Req r) {
        String language = agent(r, "language");
        int dash = language.indexOf('-');
        String market = dash < 0 ? "" : language.substring(dash + 1).toUpperCase(Locale.ROOT);
        if (market.isEmpty() || market.equalsIgnoreCase(agent(r, "area"))
                || declinedMarkets.getOrDefault(r.user.id, Set.of()).contains(market)) {
            return null;
        }
        return market;
    }

    /** The base answer of info (StandInApiServer), field for field, with the market to offer (changeArea). */
    private Object info(StandInApiServer.Req r) {
        Map<String, Object> out = obj(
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
                "isShowWithdrawGuide", server.area(StandInFission.class).showWithdrawGuide(r.user) ? 1 : 0,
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
        String market = marketToOffer(r);
        if (market == null) {
            out.put("changeArea", obj("isChange", false));
        } else {
            offeredMarket.put(r.user.id, market);
            out.put("changeArea", obj("isChange", true, "country", market, "appUi", 1,
                    "tips", "Switch to the app for " + new Locale("", market).getDisplayCountry(Locale.ENGLISH) + "?"));
        }
        return out;
    }

    /**
     * The base set-country (the user's country and UI type), and "change" "2": the user declined
     * the market offered last, which is then not offered again.
     */
    private Object setCountry(StandInApiServer.Req r) {
        if ("2".equals(r.queryParam("change")) && offeredMarket.containsKey(r.user.id)) {
            declinedMarkets.computeIfAbsent(r.user.id, k -> new HashSet<>()).add(offeredMarket.remove(r.user.id));
        }
        if (r.queryParam("country") != null) {
            r.user.country = r.queryParam("country");
        }
        if (r.queryParam("ui") != null) {
            r.user.appUi = Integer.valueOf(r.queryParam("ui"));
        }
        return obj("country", r.user.country, "appUi", r.user.appUi);
    }

    /** The markets (country codes) whose offer a user declined. */
    public Set<String> declinedMarkets(String userId) {
        synchronized (server) {
            return new HashSet<>(declinedMarkets.getOrDefault(userId, Set.of()));
        }
    }

    /** The country (market) where the stand-in placed a user last (set-country), or null. */
    public String country(String userId) {
        synchronized (server) {
            return server.userById(userId).country;
        }
    }

    // ------------------------------------------------------------------ wishlist

    /** The goods on sale of a catalogue entry (same title), unless the user cleared them. */
    private List<Object> followedGoods(StandInApiServer.Req r, StandInSeed.Coin coin) {
        List<Object> out = list();
        if (clearedGoods.getOrDefault(r.user.id, Set.of()).contains(coin.uri)) {
            return out;
        }
        for (StandInApiServer.Goods g : server.goods) {
            if (g.title.equals(coin.name)) {
                out.add(obj("goodsUri", g.uri, "uniqUri", coin.uri, "title", g.title, "cover", r.image(),
                        "price", g.salePrice, "trend", "0", "saleState", "1"));
            }
        }
        return out;
    }

    /** The user's wishes: sort "1" newest added first, "2" oldest first. */
    private Object wishList(StandInApiServer.Req r) {
        List<String> uris = new ArrayList<>(r.user.wishes);
        if (!"2".equals(r.queryParam("sort"))) {
            java.util.Collections.reverse(uris);
        }
        List<Object> all = list();
        for (String uri : uris) {
            StandInSeed.Coin c = StandInSeed.coin(uri);
            if (c != null) {
                all.add(obj("wishUri", c.uri, "uniqUri", c.uri, "title", c.name, "cover", c.image(r),
                        "price", c.price, "trend", "0", "wishType", "official", "saleState", "0",
                        "goodsList", followedGoods(r, c)));
            }
        }
        int pageNo = pageNo(r);
        int size = pageSize(r, 20);
        return page(slice(all, pageNo, size), pageNo, size, all.size());
    }

    private Object deleteWish(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (!r.user.wishes.remove(r.queryParam("uniqUri"))) {
            throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "The coin is not in your wishlist");
        }
        Set<String> cleared = clearedGoods.get(r.user.id);
        if (cleared != null) {
            cleared.remove(r.queryParam("uniqUri"));
        }
        return obj();
    }

    private Object deleteAllGoods(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("uniqUri");
        if (!r.user.wishes.contains(uri)) {
            throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "The coin is not in your wishlist");
        }
        clearedGoods.computeIfAbsent(r.user.id, k -> new HashSet<>()).add(uri);
        return obj();
    }
}
