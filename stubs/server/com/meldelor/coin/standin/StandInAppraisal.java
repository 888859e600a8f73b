/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Expert appraisal, subscriptions and paywalls, restore and redeem.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * Purchases: the stand-in verifies no store purchase. A buy call is accepted only for a purchase
 * token that a test handed over itself (acceptPurchase); then a subscription is stored on the user
 * (User.subscribed) or appraisal times are added. Every other buy call is refused, as is every
 * redeem code. Appraisal: a few seed experts; an application costs one of the user's times with
 * that expert, and its verdict comes from the seed catalogue entry nearest to its pictures' mean
 * colour, given REVIEW_MILLIS after it was made (pending until then, done after), or when a test
 * lets the experts finish (expertsFinish).
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.imageio.ImageIO;

public final class StandInAppraisal {

    /** Envelope codes the app shows as a toast (its global handler shows any non-900 message). */
    static final int CODE_BAD_INPUT = 1002;
    static final int CODE_NO_TIMES = 1003;
    static final int CODE_NOT_FOUND = 1004;
    static final int CODE_REDEEM_REFUSED = 1005;

    /** How long an expert takes over an application (server clock). */
    public static final long REVIEW_MILLIS = 10 * 60 * 1000;
    /** Applications in one page of the list. */
    static final int PAGE_SIZE = 10;
    /** List states the app reads: 20 is a finished appraisal. */
    static final int STATE_PENDING = 10;
    static final int STATE_DONE = 20;
    /** A picture farther than this (squared RGB distance) from every entry cannot be identified. */
    static final int MATCH_LIMIT = 60 * 60 * 3;

    /** One seed expert and the appraisal products that buy times with them. */
    static final class Expert {
        final String id;
        final String name;
        /** The app's appraiserType: "1" standard, "2" express (the official tiers), "3" an expert of their own. */
        final String type;
        final String duration;
        final String introduce;
        /** productId -> times it buys; price per product in {@link #prices}. */
        final Map<String, Integer> products = new java.util.LinkedHashMap<>();
        final Map<String, String> prices = new HashMap<>();

        Expert(String id, String name, String type, String duration, String introduce) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.duration = duration;
            this.introduce = introduce;
        }

        Expert product(String productId, int times, String price) {
            products.put(productId, times);
            prices.put(productId, price);
            return this;
        }
    }

    static final List<Expert> EXPERTS = List.of(
            new Expert("appraiser-1", "Ada Marsh", "1", "Results within 7 days",
                    "Official appraiser: US and world coins")
                    .product("appraisal_standard_1", 1, "4.99")
                    .product("appraisal_standard_3", 3, "11.99"),
            new Expert("appraiser-2", "Ben Ortiz", "2", "Results within 24 hours",
                    "Official appraiser: express service")
                    .product("appraisal_express_1", 1, "9.99"),
            new Expert("appraiser-3", "Clara Voss", "3", "Results within 3 days",
                    "Numismatist for thirty years, at home with banknotes of the twentieth century and with US"
                            + " silver dollars of every mint; she reads die varieties, cleaning and repairs, and tells"
                            + " a struck coin from a cast copy by its edge, its weight and the flow of its lustre.")
                    .product("appraisal_expert_1", 1, "19.99"));

    /** The tracking-slot products (trends). */
    static final List<Object[]> SLOT_PRODUCTS = List.of(
            new Object[] {"tracking_slots_10", "10 slots", 10, "2.99"},
            new Object[] {"tracking_slots_50", "50 slots", 50, "9.99"});

    /** One application of a user. */
    public static final class Application {
        public final String uri;
        public final String id;
        public final boolean coin;
        public final String appraiserId;
        public final List<String> images;
        public final String desc;
        public final long time;
        /** When the expert's verdict is given. */
        long due;
        /** The verdict, computed when the application is made; shown once it is due. */
        public final StandInSeed.Coin match;
        public final int truth;

        Application(String uri, String id, boolean coin, String appraiserId, List<String> images, String desc,
                    long time, StandInSeed.Coin match, int truth) {
            this.uri = uri;
            this.id = id;
            this.coin = coin;
            this.appraiserId = appraiserId;
            this.images = images;
            this.desc = desc;
            this.time = time;
            this.match = match;
            this.truth = truth;
            this.due = time + REVIEW_MILLIS;
        }

        public boolean done(long now) {
            return now >= due;
        }

        public String title() {
            return match == null ? "Unidentified " + (coin ? "coin" : "banknote") : match.name;
        }
    }

    private final StandInApiServer server;
    /** userId -> appraiserId -> appraisal times left. */
    private final Map<String, Map<String, Integer>> times = new HashMap<>();
    /** userId -> applications, oldest first. */
    private final Map<String, List<Application>> applications = new HashMap<>();
    /** userId -> the expert of the last application. */
    private final Map<String, String> lastExpert = new HashMap<>();
    /** userId -> tracking slots bought. */
    private final Map<String, Integer> slots = new HashMap<>();
    /** userId -> whether the user asked to be told before a free trial ends. */
    private final Map<String, Boolean> trialNotice = new HashMap<>();
    /** Purchase tokens a test handed to the app's billing path itself; each is accepted once. */
    private final Set<String> acceptedTokens = new HashSet<>();
    /** Purchases the stand-in accepted (orderId of each), in order. */
    private final List<String> orders = new ArrayList<>();
    /** Redeem codes tried, in order ("userId:code"). */
    private final List<String> redeemAttempts = new ArrayList<>();
    private int nextApplication = 1;

    StandInAppraisal(StandInApiServer server) {
        this.server = server;
        // subscriptions and paywalls
        server.route("GET app/v1/subscriptions/google-delivery", this::googleDelivery);
        server.route("POST app/v1/subscriptions/check-google-subscribe", this::checkGoogleSubscribe);
        server.route("POST app/v1/subscriptions/google-subscriptions-buy", this::buySubscription);
        server.route("POST app/v1/billing/google-product-buy", this::buyProduct);
        server.route("GET app/v1/subscriptions/try-expire-notice", this::tryExpireNotice);
        server.route("GET app/v1/subscriptions/real-person-product", this::realPersonProduct);
        server.route("GET app/v1/collection/subscription-list", this::subscriptionList);
        server.route("GET app/v1/tracking/slot-product", this::slotProduct);
        // appraisal
        server.route("GET app/v1/billing/ident-appraiser-query-times", r -> obj("times", totalTimes(r.user)));
        server.route("GET app/v1/billing/consume-purchase-query-times", r -> obj(
                "times", String.valueOf(totalTimes(r.user))));
        server.route("POST app/v1/identification/apply", this::apply);
        server.route("GET app/v1/identification/list", this::listApplications);
        server.route("GET app/v1/identification/detail", this::detail);
        server.route("GET app/v1/identification/person-list", this::personList);
        server.route("GET app/v1/thread/apply-check", this::applyCheck);
        // redeem
        server.route("POST app/v1/activity/redeem-entry-status", r -> obj("showEntry", true));
        server.route("POST app/v1/activity/redeem-code", this::redeem);
    }

    // ------------------------------------------------------------------ for tests

    /** A test's own purchase: the buy call that carries this purchase token is accepted, once. */
    public void acceptPurchase(String purchaseToken) {
        synchronized (server) {
            acceptedTokens.add(purchaseToken);
        }
    }

    /** A test's own grant of appraisal times with one seed expert. */
    public void grantTimes(String userId, String appraiserId, int n) {
        synchronized (server) {
            timesOf(userId).merge(appraiserId, n, Integer::sum);
        }
    }

    /** Whether the server holds a subscription of the user (User.subscribed). */
    public boolean subscribed(String userId) {
        synchronized (server) {
            return server.userById(userId).subscribed;
        }
    }

    public int timesLeft(String userId, String appraiserId) {
        synchronized (server) {
            return timesOf(userId).getOrDefault(appraiserId, 0);
        }
    }

    public List<Application> applicationsOf(String userId) {
        synchronized (server) {
            return new ArrayList<>(applications.getOrDefault(userId, List.of()));
        }
    }

    /** The experts give their verdicts on every pending application now (instead of after REVIEW_MILLIS). */
    public void expertsFinish() {
        synchronized (server) {
            long now = System.currentTimeMillis();
            for (List<Application> list : applications.values()) {
                for (Application a : list) {
                    a.due = Math.min(a.due, now);
                }
            }
        }
    }

    public List<String> orders() {
        synchronized (server) {
            return new ArrayList<>(orders);
        }
    }

    public List<String> redeemAttempts() {
        synchronized (server) {
            return new ArrayList<>(redeemAttempts);
        }
    }

    // ------------------------------------------------------------------ subscriptions

    private Object googleDelivery(StandInApiServer.Req r) {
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
                "yearlySubscriptionPopup", obj(
                        "free", obj("subscriptionDescription", "3 days free, then $39.99 a year", "highlightText", "3 days free"),
                        "paid", obj("subscriptionDescription", "$39.99 a year, cancel anytime", "highlightText", "$39.99")),
                "benefitsList", obj(
                        "trade", list(), "freeTrial", list(), "nonTrial", list(),
                        "newBenefits", list(
                                obj("title", "Unlimited scans", "sub", "Identify as many coins as you like", "icon", r.image()),
                                obj("title", "Price trends", "sub", "Follow the value of your coins", "icon", r.image()),
                                obj("title", "No ads", "sub", "Scan without interruptions", "icon", r.image()))));
    }

    /** The app's local store purchases: subscribed when the server holds the subscription (none is verified). */
    private Object checkGoogleSubscribe(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Object purchases = r.body == null ? null : r.body.get("subscriptionsList");
        if (!(purchases instanceof List)) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "subscriptionsList is required");
        }
        return obj("isSubscribe", r.user.subscribed ? 1 : 0);
    }

    private Object buySubscription(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String orderId = acceptedOrder(r);
        r.user.subscribed = true;
        return obj("orderId", orderId, "report", null);
    }

    private Object buyProduct(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String productId = r.bodyParam("productId");
        Expert expert = expertOfProduct(productId);
        Object[] slot = slotProduct(productId);
        if (expert == null && slot == null) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "Unknown product " + productId);
        }
        String orderId = acceptedOrder(r);
        if (expert != null) {
            timesOf(r.user.id).merge(expert.id, expert.products.get(productId), Integer::sum);
            return obj("orderId", orderId, "report", null);
        }
        slots.merge(r.user.id, (Integer) slot[2], Integer::sum);
        return obj("orderId", orderId, "report", null);
    }

    /** The order of an accepted purchase token, or the refusal of every other purchase. */
    private String acceptedOrder(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String token = r.bodyParam("purchaseToken");
        if (token == null || token.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "purchaseToken is required");
        }
        if (!acceptedTokens.remove(token)) {
            throw new StandInApiServer.ApiError(StandInApiServer.CODE_PURCHASE_NOT_VERIFIED,
                    "The purchase could not be verified");
        }
        String orderId = r.bodyParam("orderId");
        if (orderId == null || orderId.isEmpty()) {
            orderId = "order-" + (orders.size() + 1);
        }
        orders.add(orderId);
        return orderId;
    }

    private Object tryExpireNotice(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String s = r.queryParam("switch");
        if (!"0".equals(s) && !"1".equals(s)) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "switch must be 0 or 1");
        }
        trialNotice.put(r.user.id, "1".equals(s));
        return obj();
    }

    /** The strip of subscriber stories on paywall types 2 and 3: the user's own recognitions and collection. */
    private Object subscriptionList(StandInApiServer.Req r) {
        int type = StandInApiServer.parseInt(r.queryParam("type"), 2);
        List<Object> items = new ArrayList<>();
        for (StandInSeed.Collected c : r.user.collection) {
            items.add(obj("imageUrl", c.coin.image(r), "timeString", date(c.time), "titleString", c.coin.name));
        }
        for (StandInSeed.Recognition rec : r.user.recognitions) {
            if (!rec.matches.isEmpty()) {
                items.add(obj("imageUrl", rec.matches.get(0).image(r), "timeString", date(rec.time),
                        "titleString", rec.matches.get(0).name));
            }
        }
        return obj("list", items,
                "title", type == 2 ? "Know what your coins are worth" : "Follow every price",
                "subTitle", items.size() + " coins so far",
                "replaceText", "");
    }

    private Object slotProduct(StandInApiServer.Req r) {
        List<Object> products = new ArrayList<>();
        for (Object[] p : SLOT_PRODUCTS) {
            products.add(obj("productId", p[0], "name", p[1], "slots", p[2], "price", p[3], "unit", "$",
                    "duration", "", "durationText", "one-time", "isDefault", p == SLOT_PRODUCTS.get(0)));
        }
        return obj("title", "More tracking slots", "subtitle",
                slots.getOrDefault(r.user.id, 0) + " extra slots bought",
                "features", list(obj("icon", r.image(), "text", "Follow more coins")),
                "products", products, "tips", "", "buttonText", "Buy", "footerText", "");
    }

    // ------------------------------------------------------------------ appraisal products

    private Map<String, Object> expertItem(StandInApiServer.Req r, Expert e) {
        List<Object> products = new ArrayList<>();
        boolean first = true;
        for (Map.Entry<String, Integer> p : e.products.entrySet()) {
            products.add(obj("productId", p.getKey(), "times", String.valueOf(p.getValue()), "unit", "$",
                    "unitPrice", e.prices.get(p.getKey()), "text", p.getValue() + (p.getValue() == 1 ? " time" : " times"),
                    "default", first));
            first = false;
        }
        return obj("name", e.name, "appraiserId", e.id, "avatar", r.image(), "transparentAvatar", r.image(),
                "introduce", e.introduce, "durationTime", e.duration, "realPersonProductArr", products,
                "appraiserType", e.type, "times", String.valueOf(timesOf(r.user.id).getOrDefault(e.id, 0)));
    }

    private Object realPersonProduct(StandInApiServer.Req r) {
        List<Object> standard = new ArrayList<>();
        List<Object> express = new ArrayList<>();
        List<Object> expert = new ArrayList<>();
        Map<String, Object> last = null;
        Map<String, Object> withTimes = null;
        String lastId = lastExpert.get(r.user.id);
        for (Expert e : EXPERTS) {
            Map<String, Object> item = expertItem(r, e);
            ("1".equals(e.type) ? standard : "2".equals(e.type) ? express : expert).add(item);
            if (e.id.equals(lastId)) {
                last = item;
            }
            if (withTimes == null && timesOf(r.user.id).getOrDefault(e.id, 0) > 0) {
                withTimes = item;
            }
        }
        // The preselected expert: the one of the last application, else one the user has times with,
        // else the first standard one.
        Map<String, Object> lastSelect = last != null ? last : withTimes != null ? withTimes : (Map<String, Object>) standard.get(0);
        return obj("standard", standard, "express", express, "expert", expert,
                "standardDiscountedArr", list(), "openRetention", "0", "lastSelect", lastSelect, "showExpand", false);
    }

    private Object personList(StandInApiServer.Req r) {
        List<Object> items = new ArrayList<>();
        for (Expert e : EXPERTS) {
            items.add(expertItem(r, e));
        }
        return obj("list", items, "tagList", list("Coins", "Banknotes", "Silver"));
    }

    // ------------------------------------------------------------------ applications

    private Object apply(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String obverse = r.bodyParam("obverseImg");
        String reverse = r.bodyParam("reverseImg");
        String side = r.bodyParam("sideImg");
        if (empty(obverse) || empty(reverse) || empty(side)) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "Please upload the front, back and edge pictures");
        }
        String appraiserId = r.bodyParam("appraiserId");
        Expert expert = expert(appraiserId);
        if (expert == null) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "Please choose an appraiser");
        }
        Map<String, Integer> left = timesOf(r.user.id);
        int n = left.getOrDefault(expert.id, 0);
        if (n <= 0) {
            throw new StandInApiServer.ApiError(CODE_NO_TIMES, "No appraisal times left with " + expert.name);
        }
        boolean coin = !"0".equals(r.bodyParam("isCoin"));
        List<String> images = new ArrayList<>(List.of(obverse, reverse, side));
        Object more = r.body.get("moreImg");
        if (more instanceof List) {
            for (Object o : (List<?>) more) {
                if (o != null) {
                    images.add(String.valueOf(o));
                }
            }
        }
        // The verdict: the catalogue entry of the right kind nearest to the pictures' mean colour.
        int[] mean = meanColour(images);
        StandInSeed.Coin match = null;
        int truth = 2;
        if (mean != null) {
            int rgb = mean[0] << 16 | mean[1] << 8 | mean[2];
            StandInSeed.Coin best = StandInSeed.nearest(rgb, !coin).get(0);
            if (StandInSeed.distance(best.color, rgb) <= MATCH_LIMIT) {
                match = best;
                truth = 1;
            }
        }
        left.put(expert.id, n - 1);
        int number = nextApplication++;
        Application a = new Application("appraisal-" + number, String.valueOf(number), coin, expert.id, images,
                r.bodyParam("desc"), System.currentTimeMillis(), match, truth);
        applications.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(a);
        lastExpert.put(r.user.id, expert.id);
        return obj("successTitle", "Submitted",
                "successDesc", expert.name + " has your " + (coin ? "coin" : "banknote") + ". " + expert.duration + ".",
                "chanceWastedText", "");
    }

    private Object listApplications(StandInApiServer.Req r) {
        int page = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        List<Application> mine = new ArrayList<>(applications.getOrDefault(r.user.id, List.of()));
        java.util.Collections.reverse(mine);
        long now = System.currentTimeMillis();
        List<Object> items = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) {
            Application a = mine.get(i);
            boolean done = a.done(now);
            items.add(obj("id", a.id, "isCoin", a.coin ? 1 : 0, "uri", a.uri,
                    "title", done ? a.title() : "Awaiting appraisal",
                    "date", date(a.time), "state", done ? STATE_DONE : STATE_PENDING,
                    "stateText", done ? "Completed" : "In progress", "imgs", a.images, "needSubscribe", 0));
        }
        boolean isEnd = from + PAGE_SIZE >= mine.size();
        return obj("items", items, "isEnd", isEnd, "page", page + 1);
    }

    private Application application(StandInApiServer.Req r, String uri) throws StandInApiServer.ApiError {
        for (Application a : applications.getOrDefault(r.user.id, List.of())) {
            if (a.uri.equals(uri)) {
                return a;
            }
        }
        throw new StandInApiServer.ApiError(CODE_NOT_FOUND, "Appraisal not found");
    }

    private Object detail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Application a = application(r, r.queryParam("uri"));
        Expert e = expert(a.appraiserId);
        boolean done = a.done(System.currentTimeMillis());
        Map<String, Object> detail = obj("uri", a.uri, "imgs", a.images, "state", done ? STATE_DONE : STATE_PENDING,
                "appraiserName", e.name);
        if (done) {
            detail.put("truth", a.truth);
            detail.put("title", a.title());
            detail.put("identResultTime", date(a.due));
            if (a.match != null) {
                double price = a.match.priceValue();
                detail.put("dynasty", a.match.year);
                detail.put("denomination", a.match.faceValue);
                detail.put("remark", "Matches the catalogue pictures of the " + a.match.name + ".");
                detail.put("valuation", obj("low", money(price * 0.8), "high", money(price * 1.2)));
            } else {
                detail.put("remark", "The pictures match no catalogue entry.");
            }
        }
        return obj("detail", detail,
                "goodsInfo", done && a.match != null ? obj("jumpType", "publish", "uri", null) : null,
                "shareRequestData", null);
    }

    private Object applyCheck(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Application a = application(r, r.queryParam("uri"));
        boolean done = a.done(System.currentTimeMillis());
        if (!done) {
            return obj("canApply", false, "message", "The appraisal is not finished yet");
        }
        if (a.truth != 1) {
            return obj("canApply", false, "message", "Only an authenticated item can be sold");
        }
        return obj("canApply", true, "message", "");
    }

    // ------------------------------------------------------------------ redeem

    private Object redeem(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String code = r.queryParam("campaignCode");
        if (empty(code)) {
            throw new StandInApiServer.ApiError(CODE_BAD_INPUT, "Please enter a code");
        }
        redeemAttempts.add(r.user.id + ":" + code);
        // No campaign runs here: every code is refused.
        throw new StandInApiServer.ApiError(CODE_REDEEM_REFUSED, "This code is invalid or has expired");
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Integer> timesOf(String userId) {
        return times.computeIfAbsent(userId, k -> new HashMap<>());
    }

    private int totalTimes(StandInApiServer.User u) {
        int sum = 0;
        for (int n : timesOf(u.id).values()) {
            sum += n;
        }
        return sum;
    }

    static Expert expert(String id) {
        for (Expert e : EXPERTS) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    static Expert expertOfProduct(String productId) {
        for (Expert e : EXPERTS) {
            if (e.products.containsKey(productId)) {
                return e;
            }
        }
        return null;
    }

    static Object[] slotProduct(String productId) {
        for (Object[] p : SLOT_PRODUCTS) {
            if (p[0].equals(productId)) {
                return p;
            }
        }
        return null;
    }

    /** The mean colour (r, g, b) of the middle of the pictures that can be read, or null. */
    private int[] meanColour(List<String> urls) {
        long sr = 0;
        long sg = 0;
        long sb = 0;
        long n = 0;
        for (String url : urls) {
            BufferedImage img = picture(url);
            if (img == null) {
                continue;
            }
            // The middle half of the picture: the item, without the ground around it.
            int w = img.getWidth();
            int h = img.getHeight();
            for (int y = h / 4; y < h * 3 / 4; y++) {
                for (int x = w / 4; x < w * 3 / 4; x++) {
                    int rgb = img.getRGB(x, y);
                    sr += rgb >> 16 & 0xFF;
                    sg += rgb >> 8 & 0xFF;
                    sb += rgb & 0xFF;
                    n++;
                }
            }
        }
        return n == 0 ? null : new int[] {(int) (sr / n), (int) (sg / n), (int) (sb / n)};
    }

    /** A picture the server holds: an upload, or one of its own seed pictures. */
    private BufferedImage picture(String url) {
        byte[] bytes = server.uploaded(url);
        if (bytes == null && url != null) {
            int i = url.indexOf("/static/seed/");
            if (i >= 0 && url.endsWith(".png")) {
                StandInSeed.Coin c = StandInSeed.coin(url.substring(i + "/static/seed/".length(), url.length() - 4));
                bytes = c == null ? null : c.png();
            }
        }
        if (bytes == null) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(double v) {
        return String.format(Locale.US, "$%.2f", v);
    }

    private static String date(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }
}
