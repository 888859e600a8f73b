/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The marketplace, seller's side: publishing and managing listings, balance, bills, withdrawal, email verification.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * What it does: a listing that a user publishes is kept here (its details) and, while it is on sale,
 * is in the shared server.goods list that the Trade tab shows. A seller whose phone is not verified
 * yet gets "bindVerify": the listing waits (in the seller's own list) until the seller verifies a
 * phone number with the code this stand-in made (no message leaves the machine: a test reads the
 * code with verificationCode). The listing photo recognition matches the mean colour of the first
 * uploaded picture to the seed catalogue (StandInSeed.nearest). The balance is the sum of the
 * seller's bills: income bills come from sales (credit, called when an order pays a seller), a
 * withdrawal within the balance adds an expense bill, one above it is refused.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public final class StandInSell {

    /** Envelope code of a refused request of this area (the app toasts the message). */
    static final int CODE_REFUSED = 1;
    /** The service fee the stand-in charges a seller: 8 % of the sale price. */
    private static final BigDecimal FEE_RATE = new BigDecimal("0.08");
    /** The highest sale price when no catalogue coin is known (the app's own default is the same). */
    private static final int DEFAULT_MAX_PRICE = 3000;
    /** The smallest withdrawal, in dollars. */
    private static final BigDecimal MIN_WITHDRAW = new BigDecimal("1.00");

    private final StandInApiServer server;

    /** One listing a user published. */
    public static final class Listing {
        public final String uri;
        public final String sellerId;
        final long created;
        public String title;
        String category;
        public String salePrice;
        String originalPrice;
        String postage;
        String description;
        String uniqUri;
        String coinId;
        String countryCode;
        String coinGrade;
        String currencyNumber;
        String globalPostage;
        String showShopCity;
        int isGlobalShipping;
        Map<?, ?> profile;
        List<String> images = new ArrayList<>();
        /** Taken off sale by the seller (the "Discontinued" list). */
        public boolean down;
        /** Published while the seller had not verified a phone: waits for the verification. */
        public boolean awaitingVerification;

        Listing(String uri, String sellerId, long created) {
            this.uri = uri;
            this.sellerId = sellerId;
            this.created = created;
        }

        public boolean onSale() {
            return !down && !awaitingVerification;
        }
    }

    /** One line of a seller's account: money in (a sale) or out (a withdrawal). */
    static final class Bill {
        final int id;
        final long time;
        final boolean income;
        final BigDecimal money;
        final String title;
        final String orderUri;
        final String paypalEmail;

        Bill(int id, long time, boolean income, BigDecimal money, String title, String orderUri, String paypalEmail) {
            this.id = id;
            this.time = time;
            this.income = income;
            this.money = money;
            this.title = title;
            this.orderUri = orderUri;
            this.paypalEmail = paypalEmail;
        }
    }

    /** A seller's own state. */
    static final class Seller {
        boolean verified;
        String phone;
        String phoneCountryCode;
        /** The code made by get-verify-code for {@link #pendingPhone}, or null. */
        String pendingCode;
        String pendingPhone;
        int wrongCodes;
        String paypalName;
        String paypalEmail;
        final List<Bill> bills = new ArrayList<>();
    }

    /** Listings by uri, in the order they were published. */
    final Map<String, Listing> listings = new LinkedHashMap<>();
    final Map<String, Seller> sellers = new HashMap<>();
    private int nextListing = 1;
    private int nextBill = 1;
    private final Random random = new Random();

    StandInSell(StandInApiServer server) {
        this.server = server;
        server.route("GET app/v1/param-conf", this::paramConf);
        server.route("POST app/v1/recognition-coin", this::recognitionCoin);
        server.route("GET app/v1/trade/goods-manage/get-coin-price", this::coinPrice);
        server.route("GET app/v1/trade/goods/get-service-amount", this::serviceAmount);
        server.route("GET app/v1/trade/recommend/publish", this::publishRecommend);
        // a collected coin is sold from the collection area's screen: its answer (registered before this one) for those
        StandInApiServer.Handler collected = server.handler("GET app/v1/trade/goods-manage/get-ident-info");
        server.route("GET app/v1/trade/goods-manage/get-ident-info", r -> collected != null
                && StandInCollection.find(r.user, r.queryParam("identUri")) != null ? collected.answer(r) : identInfo(r));
        server.route("GET app/v1/trade/goods-manage/get-appraise-info", this::identInfo);
        server.route("POST app/v1/trade/goods-manage/create", r -> save(r, false));
        server.route("POST app/v1/trade/goods-manage/update", r -> save(r, true));
        server.route("GET app/v1/trade/goods-manage/detail", this::manageDetail);
        server.route("GET app/v1/trade/goods-manage/list", this::manageList);
        server.route("GET app/v1/trade/goods-manage/down", r -> setDown(r, true));
        server.route("GET app/v1/trade/goods-manage/up", r -> setDown(r, false));
        server.route("GET app/v1/trade/goods-manage/reduction-price", this::reducePrice);
        server.route("GET app/v1/trade/goods-manage/del", this::delete);
        server.route("GET app/v1/trade/pay-order/get-account-info", this::accountInfo);
        server.route("GET app/v1/trade/pay-order/bill-list", this::billList);
        server.route("GET app/v1/trade/pay-order/bill-detail", this::billDetail);
        server.route("GET app/v1/trade/pay-order/withdraw-info", this::withdrawInfo);
        server.route("POST app/v1/trade/pay-order/withdraw", this::withdraw);
        server.route("POST app/v1/trade/pay-order/add-paypal-account", this::addPaypal);
        server.route("GET app/v1/trade/goods/bind-phone-info", this::bindPhoneInfo);
        server.route("POST app/v1/get-verify-code", this::verifyCode);
        server.route("POST app/v1/bind-phone", this::bindPhone);
        // The country list is the buying area's (addresses); the publish form needs it, so it is
        // answered here only while that area does not answer it.
        routeUnlessTaken("GET app/v1/trade/address/country-list", this::countryList);
        // The user info the My tab reads says whether the user trades (its grid of Bill, Posted,
        // Sold, Purchases) and names a listing that waits for the phone verification.
        afterRoute("GET app/v1/user/userinfo", (r, data) -> {
            Listing waiting = null;
            for (Listing l : listingsOf(r.user.id)) {
                waiting = waiting == null && l.awaitingVerification ? l : waiting;
            }
            data.put("hasTrdGoods", !listingsOf(r.user.id).isEmpty() || !seller(r.user.id).bills.isEmpty());
            data.put("topNoticeShow", waiting != null);
            data.put("topNoticeText", waiting == null ? "" : "Verify your phone number to put \"" + waiting.title + "\" on sale");
            data.put("goodsUri", waiting == null ? "" : waiting.uri);
        });
    }

    interface After {
        void add(StandInApiServer.Req r, Map<String, Object> data);
    }

    /** Answers {@code key} as the route registered before, with this area's fields added. */
    @SuppressWarnings("unchecked")
    private void afterRoute(String key, After after) {
        StandInApiServer.Handler before = server.handler(key);
        server.route(key, r -> {
            Map<String, Object> data = (Map<String, Object>) before.answer(r);
            after.add(r, data);
            return data;
        });
    }

    private void routeUnlessTaken(String key, StandInApiServer.Handler h) {
        if (server.handler(key) == null) {
            server.route(key, h);
        }
    }

    /** The countries of the seed catalogue (those with a dialling code), the user's own first. */
    private Object countryList(StandInApiServer.Req r) {
        List<Object> countries = list();
        Object first = null;
        for (String[] c : PHONE_COUNTRIES) {
            String code = "United States".equals(c[0]) ? "US" : "Canada".equals(c[0]) ? "CA" : "GB";
            Map<String, Object> m = obj("code", code, "flagUrl", r.image(), "initials", c[0].substring(0, 1),
                    "name", c[0], "phoneCode", c[1]);
            countries.add(m);
            if (first == null || code.equalsIgnoreCase(r.user.country)) {
                first = m;
            }
        }
        return obj("default", first, "list", countries, "hotCountryList", list(first));
    }

    // ------------------------------------------------------------------ for tests and other areas

    /** The verification code last sent to the user's phone (no message leaves this machine), or null. */
    public synchronized String verificationCode(String userId) {
        Seller s = sellers.get(userId);
        return s == null ? null : s.pendingCode;
    }

    public synchronized boolean isVerified(String userId) {
        Seller s = sellers.get(userId);
        return s != null && s.verified;
    }

    /** The listings of a user, oldest first. */
    public synchronized List<Listing> listingsOf(String userId) {
        List<Listing> out = new ArrayList<>();
        for (Listing l : listings.values()) {
            if (l.sellerId.equals(userId)) {
                out.add(l);
            }
        }
        return out;
    }

    /** The seller's balance: what the bills add up to. */
    public synchronized String balance(String userId) {
        return money(balanceOf(seller(userId)));
    }

    /**
     * A paid order of one of the seller's listings: the seller's income (sale price less the
     * service fee) becomes a bill. The buying area calls it when an order is paid; payments are
     * refused here otherwise, so a test calls it as the buyer's own payment.
     */
    public synchronized void credit(String goodsUri, String orderUri) {
        Listing l = listings.get(goodsUri);
        if (l == null) {
            throw new IllegalArgumentException("no listing " + goodsUri);
        }
        BigDecimal price = new BigDecimal(l.salePrice);
        BigDecimal income = price.subtract(fee(price, false)).add(decimal(l.postage));
        seller(l.sellerId).bills.add(new Bill(nextBill++, System.currentTimeMillis(), true, income,
                l.title, orderUri, null));
    }

    /** A paid order of goods that a seller sold (by its title): the seller's income becomes a bill. */
    public synchronized void credit(String sellerId, String title, String income, String orderUri) {
        seller(sellerId).bills.add(new Bill(nextBill++, System.currentTimeMillis(), true,
                new BigDecimal(income).setScale(2, RoundingMode.HALF_UP), title, orderUri, null));
    }

    /** The number of bills of a seller. */
    public synchronized int billCount(String userId) {
        return seller(userId).bills.size();
    }

    // ------------------------------------------------------------------ publishing

    private Object paramConf(StandInApiServer.Req r) {
        // The countries and edges of the seed catalogue, per category (10 coins, 20 banknotes).
        List<Object> countries = list();
        LinkedHashMap<String, Object> edges = new LinkedHashMap<>();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            String category = c.note ? "20" : "10";
            boolean known = false;
            for (Object o : countries) {
                Map<?, ?> m = (Map<?, ?>) o;
                known |= category.equals(m.get("category")) && c.country.equals(m.get("countryName"));
            }
            if (!known) {
                countries.add(obj("category", category, "countryName", c.country, "countryIcon", c.image(r)));
            }
        }
        edges.put("10", list("Plain", "Reeded", "Lettered"));
        return obj("countryList", countries, "edgeMap", edges);
    }

    /** Matches the mean colour of the first picture (img1) to the seed catalogue. */
    private Object recognitionCoin(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        byte[] picture = server.uploaded(r.queryParam("img1"));
        Integer rgb = meanColour(picture);
        if (rgb == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "The picture could not be read");
        }
        StandInSeed.Coin c = StandInSeed.nearest(rgb, "20".equals(r.queryParam("type"))).get(0);
        return obj("uniqUri", c.uri, "coinId", c.uri, "goodsSaleMaxPrice", maxPrice(c), "title", c.name,
                "year", c.year, "country", c.country, "denomination", c.faceValue,
                "currencyNumber", c.uri, "coinGrade", null);
    }

    /** The mean colour (0xRRGGBB) of a PNG or JPEG, or null when it cannot be read. */
    static Integer meanColour(byte[] picture) {
        if (picture == null) {
            return null;
        }
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(picture));
            if (img == null) {
                return null;
            }
            long rs = 0, gs = 0, bs = 0;
            long n = (long) img.getWidth() * img.getHeight();
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int p = img.getRGB(x, y);
                    rs += p >> 16 & 0xFF;
                    gs += p >> 8 & 0xFF;
                    bs += p & 0xFF;
                }
            }
            return (int) (rs / n) << 16 | (int) (gs / n) << 8 | (int) (bs / n);
        } catch (Exception e) {
            return null;
        }
    }

    /** The highest sale price of a catalogue coin: three times its catalogue value, at least 100. */
    private static int maxPrice(StandInSeed.Coin c) {
        return Math.max(100, (int) Math.ceil(c.priceValue() * 3));
    }

    private Object coinPrice(StandInApiServer.Req r) {
        StandInSeed.Coin c = StandInSeed.coin(r.queryParam("uniqUri"));
        return obj("goodsSaleMaxPrice", c == null ? DEFAULT_MAX_PRICE : maxPrice(c));
    }

    private Object serviceAmount(StandInApiServer.Req r) {
        BigDecimal price = decimal(r.queryParam("salePrice"));
        BigDecimal postage = decimal(r.queryParam("postage"));
        BigDecimal fee = fee(price, "1".equals(r.queryParam("isFreeServiceAmount")));
        return obj("serviceAmount", money(fee), "settlementPrice", money(price.add(postage).subtract(fee)),
                "totalPrice", money(price.add(postage)));
    }

    private static BigDecimal fee(BigDecimal price, boolean free) {
        return free ? BigDecimal.ZERO : price.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    /** Goods on sale of the same category as the one being published (type), newest first. */
    private Object publishRecommend(StandInApiServer.Req r) {
        List<Object> items = list();
        for (int i = server.goods.size() - 1; i >= 0; i--) {
            StandInApiServer.Goods g = server.goods.get(i);
            Listing l = listings.get(g.uri);
            String category = l == null ? "10" : l.category;
            if (r.queryParam("type") == null || r.queryParam("type").isEmpty() || r.queryParam("type").equals(category)) {
                items.add(obj("uri", g.uri, "title", g.title, "salePrice", g.salePrice, "saleState", "1",
                        "coverImg", l != null && !l.images.isEmpty() ? l.images.get(0) : r.image()));
            }
        }
        return StandInApiServer.page(items, "1", true);
    }

    /** What a recognition or a collected coin of the user offers to sell (title, facts, pictures). */
    private Object identInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("uri") != null ? r.queryParam("uri") : r.queryParam("identUri") != null ? r.queryParam("identUri") : r.queryParam("appraiseUri");
        StandInSeed.Coin coin = null;
        List<String> images = new ArrayList<>();
        for (StandInSeed.Recognition rec : r.user.recognitions) {
            if (rec.uri.equals(uri) && !rec.matches.isEmpty()) {
                coin = rec.matches.get(0);
                images.addAll(rec.images);
            }
        }
        for (StandInSeed.Collected col : r.user.collection) {
            if (col.uri.equals(uri)) {
                coin = col.coin;
                images.addAll(col.images);
            }
        }
        if (coin == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Nothing to sell under " + uri);
        }
        if (images.isEmpty()) {
            images.add(coin.image(r)); // a coin without photos of its own: the catalogue picture (the sell screen shows the first)
        }
        return obj("coinId", coin.uri, "uniqUri", coin.uri, "title", coin.name, "country", coin.country,
                "year", coin.year, "denomination", coin.faceValue, "goodsSaleMaxPrice", maxPrice(coin),
                "recommendPrice", coin.price, "recommendPostage", "0", "imgList", images,
                "isCoin", coin.note ? "0" : "1");
    }

    /** create (update=false) or update a listing from the publish form. */
    private Object save(StandInApiServer.Req r, boolean update) throws StandInApiServer.ApiError {
        String title = r.bodyParam("title");
        BigDecimal price = decimal(r.bodyParam("salePrice"));
        Object imgs = r.body == null ? null : r.body.get("imgs");
        if (title == null || title.trim().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter a title");
        }
        if (price.signum() <= 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter a price");
        }
        if (!(imgs instanceof List) || ((List<?>) imgs).isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please add a photo");
        }
        StandInSeed.Coin coin = StandInSeed.coin(r.bodyParam("uniqUri"));
        int max = coin == null ? DEFAULT_MAX_PRICE : maxPrice(coin);
        if (price.compareTo(BigDecimal.valueOf(max)) > 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "The price can be at most $" + max);
        }
        Seller seller = seller(r.user.id);
        Listing l;
        boolean first = listingsOf(r.user.id).isEmpty();
        if (update) {
            l = own(r, r.bodyParam("uri"));
        } else {
            l = new Listing("listing-" + nextListing++, r.user.id, System.currentTimeMillis());
            l.awaitingVerification = !seller.verified;
            listings.put(l.uri, l);
        }
        l.title = title.trim();
        l.category = r.bodyParam("category");
        if (l.salePrice == null || price.compareTo(new BigDecimal(l.salePrice)) != 0) {
            l.originalPrice = l.salePrice;
        }
        l.salePrice = money(price);
        l.postage = money(decimal(r.bodyParam("postage")));
        l.description = r.bodyParam("description");
        l.uniqUri = r.bodyParam("uniqUri");
        l.coinId = r.bodyParam("coinId");
        l.countryCode = r.bodyParam("countryCode");
        l.coinGrade = r.bodyParam("coinGrade");
        l.currencyNumber = r.bodyParam("currencyNumber");
        l.globalPostage = r.bodyParam("globalPostage");
        l.showShopCity = r.bodyParam("showShopCity");
        l.isGlobalShipping = StandInApiServer.parseInt(r.bodyParam("isGlobalShipping"), 0);
        l.profile = r.body.get("profile") instanceof Map ? (Map<?, ?>) r.body.get("profile") : null;
        l.images = new ArrayList<>();
        for (Object o : (List<?>) imgs) {
            l.images.add(String.valueOf(o));
        }
        // A relisted (edited) goods is on sale again.
        l.down = false;
        publish(l);
        return obj("uri", l.uri, "bindVerify", l.awaitingVerification, "newPersonCreate", first && !update);
    }

    /** Puts the listing into the market (server.goods) while it is on sale, or takes it out. */
    private void publish(Listing l) {
        int at = -1;
        for (int i = 0; i < server.goods.size(); i++) {
            if (server.goods.get(i).uri.equals(l.uri)) {
                at = i;
            }
        }
        if (at >= 0) {
            server.goods.remove(at);
        }
        if (l.onSale()) {
            StandInSeed.Coin coin = StandInSeed.coin(l.uniqUri);
            String scene = coin != null && "United States".equals(coin.country) ? "us" : "world";
            StandInApiServer.Goods g = new StandInApiServer.Goods(l.uri, l.title,
                    l.coinGrade == null ? "" : l.coinGrade, l.salePrice, scene,
                    l.countryCode == null ? "" : l.countryCode);
            g.sellerId = l.sellerId;
            server.goods.add(at >= 0 ? at : server.goods.size(), g);
        }
    }

    private Listing own(StandInApiServer.Req r, String uri) throws StandInApiServer.ApiError {
        Listing l = uri == null ? null : listings.get(uri);
        if (l == null || !l.sellerId.equals(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This item does not exist");
        }
        return l;
    }

    private Object manageDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Listing l = own(r, r.queryParam("uri"));
        return obj("uri", l.uri, "title", l.title, "category", l.category, "saleState", l.onSale() ? "1" : "0",
                "originalPrice", l.originalPrice, "salePrice", l.salePrice, "postage", l.postage,
                "coverImg", l.images.isEmpty() ? null : l.images.get(0), "imageList", l.images,
                "description", l.description, "uniqUri", l.uniqUri, "profile", l.profile,
                "globalPostage", l.globalPostage, "countryCode", l.countryCode,
                "isGlobalShipping", l.isGlobalShipping, "coinGrade", l.coinGrade,
                "currencyNumber", l.currencyNumber, "editable", "1", "showShopCity", l.showShopCity);
    }

    /** The seller's listings: type "1" on sale (and those waiting for the verification), "2" discontinued. */
    private Object manageList(StandInApiServer.Req r) {
        boolean discontinued = "2".equals(r.queryParam("type"));
        List<Listing> mine = listingsOf(r.user.id);
        List<Object> items = list();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Listing l = mine.get(i);
            if (l.down == discontinued) {
                items.add(listingBean(r, l));
            }
        }
        int pageNo = StandInApiServer.parseInt(r.queryParam("page"), 0);
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageNum"), 10));
        int from = Math.min(items.size(), pageNo * size);
        int to = Math.min(items.size(), from + size);
        return StandInApiServer.page(new ArrayList<>(items.subList(from, to)), String.valueOf(pageNo + 1),
                to >= items.size());
    }

    private Object listingBean(StandInApiServer.Req r, Listing l) {
        BigDecimal total = new BigDecimal(l.salePrice).add(decimal(l.postage));
        return obj("uri", l.uri, "uniqUri", l.uniqUri, "title", l.title, "saleState", l.onSale() ? "1" : "0",
                "originalPrice", l.originalPrice, "salePrice", l.salePrice, "postage", l.postage,
                "totalPrice", money(total), "coverImg", l.images.isEmpty() ? r.image() : l.images.get(0),
                "category", l.category, "description", l.description, "bindVerify", l.awaitingVerification,
                "isFreeServiceAmount", "0", "grade", l.coinGrade, "downState", l.down ? "0" : null,
                "underText", l.awaitingVerification ? "Verify your phone number to put it on sale" : null);
    }

    private Object setDown(StandInApiServer.Req r, boolean down) throws StandInApiServer.ApiError {
        Listing l = own(r, r.queryParam("uri"));
        if (!down && l.awaitingVerification) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Verify your phone number first");
        }
        l.down = down;
        publish(l);
        return obj("uri", l.uri, "saleState", l.onSale() ? "1" : "0");
    }

    /** A new, lower price (and postage) for a listing. */
    private Object reducePrice(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Listing l = own(r, r.queryParam("uri"));
        BigDecimal price = decimal(r.queryParam("salePrice"));
        if (price.signum() <= 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter a price");
        }
        if (price.compareTo(new BigDecimal(l.salePrice)) >= 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "The new price must be lower than $" + l.salePrice);
        }
        l.originalPrice = l.salePrice;
        l.salePrice = money(price);
        if (r.queryParam("postage") != null && !r.queryParam("postage").isEmpty()) {
            l.postage = money(decimal(r.queryParam("postage")));
        }
        publish(l);
        return obj("uri", l.uri, "salePrice", l.salePrice, "originalPrice", l.originalPrice);
    }

    private Object delete(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Listing l = own(r, r.queryParam("uri"));
        listings.remove(l.uri);
        l.down = true;
        publish(l);
        return obj("uri", l.uri);
    }

    // ------------------------------------------------------------------ balance and withdrawal

    private Seller seller(String userId) {
        return sellers.computeIfAbsent(userId, k -> new Seller());
    }

    private static BigDecimal balanceOf(Seller s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Bill b : s.bills) {
            sum = b.income ? sum.add(b.money) : sum.subtract(b.money);
        }
        return sum;
    }

    private Object accountInfo(StandInApiServer.Req r) {
        Seller s = seller(r.user.id);
        boolean withdrew = false;
        for (Bill b : s.bills) {
            withdrew |= !b.income;
        }
        String balance = money(balanceOf(s));
        return obj("headTip", "", "balance", balance, "totalBalance", balance, "waitSettleBalance", "0.00",
                "hasWithdrawRecord", withdrew ? 1 : 0, "withdrawMinMoney", money(MIN_WITHDRAW));
    }

    private Object billList(StandInApiServer.Req r) {
        Seller s = seller(r.user.id);
        List<Object> items = list();
        for (int i = s.bills.size() - 1; i >= 0; i--) {
            Bill b = s.bills.get(i);
            items.add(obj("id", b.id, "balanceType", b.income ? "income" : "expense",
                    "title", b.income ? b.title : "Withdrawal", "subTitle", b.income ? "Sale" : b.paypalEmail,
                    "desc", b.income ? "Sale" : "Withdrawal to PayPal", "image", r.image(),
                    "money", money(b.money), "time", time(b.time)));
        }
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageNum"), 20));
        int from = Math.min(items.size(), (pageNo - 1) * size);
        int to = Math.min(items.size(), from + size);
        return obj("list", new ArrayList<>(items.subList(from, to)), "page", pageNo + 1, "isEnd", to >= items.size());
    }

    private Object billDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        int id = StandInApiServer.parseInt(r.queryParam("id"), -1);
        for (Bill b : seller(r.user.id).bills) {
            if (b.id == id) {
                return obj("applyTime", time(b.time), "finishTime", time(b.time),
                        "balanceType", b.income ? "income" : "expense",
                        "desc", b.income ? "Sale" : "Withdrawal to PayPal", "goodsTitle", b.title,
                        "goodsPrice", b.income ? money(b.money) : null, "goodsDesc", b.title, "image", r.image(),
                        "money", money(b.money), "orderUri", b.orderUri,
                        "paypalEmail", b.paypalEmail, "status", 2, "tradeNo", "bill-" + b.id,
                        "type", b.income ? 1 : 2, "jumpButtonDesc", b.income ? "View order" : null);
            }
        }
        throw new StandInApiServer.ApiError(CODE_REFUSED, "This bill does not exist");
    }

    private Object withdrawInfo(StandInApiServer.Req r) {
        Seller s = seller(r.user.id);
        String balance = money(balanceOf(s));
        String min = money(MIN_WITHDRAW);
        return obj("maxMoney", balance, "minMoney", min, "paypalEmail", s.paypalEmail, "paypalName", s.paypalName,
                "desc", "You can withdraw between $" + min + " and $" + balance + ".", "redMark", "$" + balance);
    }

    /** money is in cents (the app sends round(amount * 100)). */
    private Object withdraw(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Seller s = seller(r.user.id);
        if (s.paypalEmail == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please add a PayPal account first");
        }
        long cents;
        try {
            cents = Long.parseLong(r.bodyParam("money") == null ? "" : r.bodyParam("money").trim());
        } catch (NumberFormatException e) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter an amount");
        }
        BigDecimal amount = BigDecimal.valueOf(cents, 2);
        if (amount.compareTo(MIN_WITHDRAW) < 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "The smallest withdrawal is $" + money(MIN_WITHDRAW));
        }
        if (amount.compareTo(balanceOf(s)) > 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "The amount is more than your balance of $"
                    + money(balanceOf(s)));
        }
        Bill b = new Bill(nextBill++, System.currentTimeMillis(), false, amount, "Withdrawal", null, s.paypalEmail);
        s.bills.add(b);
        return obj("id", b.id, "money", money(amount));
    }

    private Object addPaypal(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String email = r.bodyParam("paypalEmail");
        String name = r.bodyParam("paypalName");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter a valid PayPal email");
        }
        if (name == null || name.trim().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter the account name");
        }
        Seller s = seller(r.user.id);
        s.paypalEmail = email.trim();
        s.paypalName = name.trim();
        return obj("paypalEmail", s.paypalEmail, "paypalName", s.paypalName);
    }

    // ------------------------------------------------------------------ phone verification

    /** The countries whose phone numbers can be verified: those of the seed catalogue with a dialling code. */
    private static final String[][] PHONE_COUNTRIES = {
            {"United States", "+1"}, {"Canada", "+1"}, {"United Kingdom", "+44"}};

    private Object bindPhoneInfo(StandInApiServer.Req r) {
        Listing l = r.queryParam("uri") == null ? null : listings.get(r.queryParam("uri"));
        List<Object> countries = list();
        for (String[] c : PHONE_COUNTRIES) {
            countries.add(obj("country", c[0], "countryCode", c[1], "imgUrl", r.image()));
        }
        Object goods = l == null ? null : obj("uri", l.uri, "title", l.title, "salePrice", l.salePrice,
                "postage", l.postage, "coverImg", l.images.isEmpty() ? r.image() : l.images.get(0),
                "imageList", l.images, "description", l.description, "saleState", l.onSale() ? 1 : 0,
                "totalPrice", money(new BigDecimal(l.salePrice).add(decimal(l.postage))));
        return obj("goods", goods, "countryList", countries);
    }

    private Object verifyCode(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String phone = digits(r.queryParam("phoneNumber"));
        if (phone.length() != 10) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter a valid phone number");
        }
        Seller s = seller(r.user.id);
        s.pendingPhone = phone;
        s.pendingCode = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        s.wrongCodes = 0;
        return obj();
    }

    /** Checks the code sent to the phone; a right one verifies the seller and puts the waiting listings on sale. */
    private Object bindPhone(StandInApiServer.Req r) {
        Seller s = seller(r.user.id);
        String phone = digits(r.queryParam("phoneNumber"));
        String code = r.queryParam("code") == null ? "" : r.queryParam("code").trim();
        if (s.pendingCode == null || !phone.equals(s.pendingPhone) || !code.equals(s.pendingCode)) {
            s.wrongCodes++;
            return obj("checkPass", false, "errorMsg", "The verification code is incorrect",
                    "remainTimes", Math.max(0, 5 - s.wrongCodes));
        }
        s.verified = true;
        s.phone = phone;
        s.phoneCountryCode = r.queryParam("phoneCountryCode");
        s.pendingCode = null;
        for (Listing l : listingsOf(r.user.id)) {
            if (l.awaitingVerification) {
                l.awaitingVerification = false;
                publish(l);
            }
        }
        return obj("checkPass", true, "errorMsg", null, "remainTimes", 5);
    }

    // ------------------------------------------------------------------ helpers

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(t));
    }
}
