/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The marketplace, buyer's side: goods lists, categories, search, detail, orders, addresses, payments, shops, blind box.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * The goods on sale are the shared server.goods (seed goods of the one stand-in shop, then what users
 * publish). Per user this file keeps addresses, goods and shop favourites, orders and blind-box
 * orders. A goods item is sold once an order on it is paid; payments are outside services whose
 * stand-ins never pay, so an order stays unpaid (pay-order/return and box/return answer 99, "not
 * paid") unless a test's own call (markPaid, markBoxPaid) says otherwise. The stand-in shop, which
 * is no user, ships a paid order at once (carrier and tracking number made from the order); goods a
 * user sells (a "sellerId" on the goods, if the selling area records one) are shipped by that user
 * (deliver-goods). The blind box draws its prize, once paid, from the seed catalogue's coins.
 *
 * translate (app/v1/translation/translate) is a plain text transform, not a translation: it answers
 * the goods' title (bizType 4) or description (other types) as a marked-up copy, "[en] " + text.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class StandInTrade {

    /** to-order on goods that someone else's paid order already took. */
    static final int CODE_SOLD_OUT = 120008;
    /** to-order without a delivery address. */
    static final int CODE_NO_ADDRESS = 130010;
    /** pay-order/return while the payment has not arrived (the app shows its payment-failed dialog). */
    static final int CODE_NOT_PAID = 99;
    /** Any other refused request (missing field, unknown id). */
    static final int CODE_BAD_REQUEST = 1;

    public static final String SHOP_URI = "shop-1";
    static final String SHOP_NAME = "Stand-in Coin Shop";

    /** Order states; the order detail screen knows 110 (paid: to ship), 120 (shipped: to receive), 130 (received). */
    public static final int STATE_UNPAID = 100;
    public static final int STATE_PAID = 110;
    public static final int STATE_SHIPPED = 120;
    public static final int STATE_DONE = 130;

    /** Countries the stand-in delivers to: code, name, phone code (alphabetical by name). */
    private static final String[][] COUNTRIES = {
            {"AU", "Australia", "61"},
            {"CA", "Canada", "1"},
            {"DE", "Germany", "49"},
            {"GB", "United Kingdom", "44"},
            {"US", "United States", "1"},
    };

    /** A delivery address of a user. */
    public static final class Address {
        public final String id;
        public String fullName, streetAddress, additionalAddressInfo, postalCode, addressState, city,
                phoneNumber, phoneCountryCode, countryCode;
        public boolean isDefault;

        Address(String id) {
            this.id = id;
        }
    }

    /** An order a user placed. */
    public static final class Order {
        public final String uri;
        public final String buyerId;
        public final String goodsUri;
        public final String tradeNo;
        public final long created;
        public Address address;
        public String payMethod;
        public String totalPrice;
        public int state = STATE_UNPAID;
        public long paidAt, shippedAt, receivedAt;
        public String logisticsCompany, trackingNumber, email;
        /** The seller's photos of the shipping label or the envelope, sent with the shipment. */
        public List<String> proofImgs;
        /** The feedback thread: {id, uid, content, imgs, time}, oldest first. */
        public final List<Map<String, Object>> feedback = new ArrayList<>();

        Order(String uri, String buyerId, String goodsUri, String tradeNo, long created) {
            this.uri = uri;
            this.buyerId = buyerId;
            this.goodsUri = goodsUri;
            this.tradeNo = tradeNo;
            this.created = created;
        }
    }

    /** A blind-box order: unpaid until a test's own call pays it; then its prize is drawn. */
    public static final class BoxOrder {
        public final String uri;
        public final String buyerId;
        public final String lotUri;
        public final String tradeNo;
        public String payMethod;
        /** 0 unpaid, then the app's prize states: 20 paid, 30 address confirmed, 40 shipped. */
        public int state;
        /** The catalogue coin drawn (StandInSeed uri), once paid. */
        public String prize;
        public Address address;

        BoxOrder(String uri, String buyerId, String lotUri, String tradeNo) {
            this.uri = uri;
            this.buyerId = buyerId;
            this.lotUri = lotUri;
            this.tradeNo = tradeNo;
        }
    }

    /** The one blind box on sale: its lot uri, title and price in cents; its prizes are the seed coins. */
    static final String BOX_LOT = "box-1";
    static final String BOX_TITLE = "Mystery Coin Box";
    static final int BOX_PRICE_CENTS = 999;

    private final StandInApiServer server;
    private final Map<String, List<Address>> addresses = new HashMap<>();
    private final Map<String, Set<String>> goodsFavorites = new HashMap<>();
    private final Map<String, Set<String>> shopFavorites = new HashMap<>();
    private final Map<String, Set<String>> bookings = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<BoxOrder> boxOrders = new ArrayList<>();
    private int nextAddress = 1;
    private int nextOrder = 1;

    StandInTrade(StandInApiServer server) {
        this.server = server;
        // Trade home, categories and search
        server.route("GET app/v1/trade/recommend/tag-list", this::tagList);
        server.route("GET app/v1/trade/recommend/list", this::goodsPage);
        server.route("GET app/v1/trade/recommend/index", this::goodsPage);
        server.route("GET app/v1/trade/recommend/search", this::goodsPage);
        server.route("GET app/v1/trade/recommend/pay-success", this::paySuccessGoods);
        server.route("GET app/v1/trade/recommend/goods-category", this::categories);
        // Product detail
        server.route("GET app/v1/trade/goods/detail", this::detail);
        server.route("GET app/v1/trade/goods/add-favorite", r -> favoriteGoods(r, true));
        server.route("GET app/v1/trade/goods/cancel-favorite", r -> favoriteGoods(r, false));
        server.route("POST app/v1/trade/shop/add-favorite", r -> favoriteShop(r, true));
        server.route("POST app/v1/trade/shop/cancel-favorite", r -> favoriteShop(r, false));
        server.route("GET app/v1/trade/shop/get-favorite-list", this::shopFavoriteList);
        server.route("GET app/v1/trade/goods/booking", this::booking);
        server.route("POST app/v1/translation/translate", this::translate);
        // The prompt to turn notifications on, asked for after a favourite or an order: none here
        // (content of no scene, which the app does not show).
        // Shops
        server.route("GET app/v1/trade/shop/info", this::shopInfo);
        server.route("GET app/v1/trade/shop/goods-list", this::shopGoods);
        // Addresses
        server.route("GET app/v1/trade/address/list", r -> obj("list", addressList(r)));
        server.route("GET app/v1/trade/address/detail", this::addressDetail);
        server.route("POST app/v1/trade/address/add", r -> saveAddress(r, false));
        server.route("POST app/v1/trade/address/update", r -> saveAddress(r, true));
        server.route("GET app/v1/trade/address/set-default", this::setDefaultAddress);
        server.route("GET app/v1/trade/address/delete", this::deleteAddress);
        server.route("GET app/v1/trade/address/country-list", this::countryList);
        server.route("GET app/v1/location/smart-recommendations", this::smartRecommendations);
        // Checkout and pay
        server.route("GET app/v1/trade/order/pre-order", this::preOrder);
        server.route("GET app/v1/trade/order/to-order", this::toOrder);
        server.route("GET app/v1/trade/pay-order/return", this::payReturn);
        server.route("POST app/v1/trade/pay-order/check-pay", this::checkPay);
        server.route("GET app/v1/trade/order/order-status", this::orderStatus);
        // My orders
        server.route("POST app/v1/trade/order/buy-list", r -> orderPage(r, true));
        server.route("POST app/v1/trade/order/sell-list", r -> orderPage(r, false));
        server.route("GET app/v1/trade/order/detail", this::orderDetail);
        server.route("GET app/v1/trade/order/logistics-info", this::logisticsInfo);
        server.route("POST app/v1/trade/order/confirm-receipt", this::confirmReceipt);
        server.route("POST app/v1/trade/order/pre-deliver-info", this::preDeliverInfo);
        server.route("POST app/v1/trade/order/deliver-goods", this::deliverGoods);
        server.route("GET app/v1/trade/order/identification-deliver-info", this::identificationDeliverInfo);
        server.route("POST app/v1/trade/order/add-feedback", this::addFeedback);
        server.route("GET app/v1/trade/order/feedback-info", this::feedbackInfo);
        server.route("GET app/v1/share-base/buyer-order-item", this::buyerOrderItem);
        // Coin promotion
        server.route("GET app/v1/trade/goods/coin-promotion", this::coinPromotion);
        // Blind box (BlindBoxService)
        server.route("GET app/v1/box/prize-detail-all", this::boxPrizes);
        server.route("GET app/v1/box/my-prize", this::myPrizes);
        server.route("GET app/v1/box/pre-order", this::boxPreOrder);
        server.route("POST app/v1/box/to-order", this::boxToOrder);
        server.route("GET app/v1/box/return", this::boxReturn);
        server.route("GET app/v1/box/order-detail", this::boxOrderDetail);
        server.route("GET app/v1/box/confirm-order", this::boxConfirmOrder);
    }

    // ------------------------------------------------------------------ for tests

    /** The user's orders, oldest first. */
    public synchronized List<Order> ordersOf(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.buyerId.equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The orders of the goods the user sells, oldest first. */
    public synchronized List<Order> ordersSoldBy(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            for (StandInApiServer.Goods g : server.goods) {
                if (g.uri.equals(o.goodsUri) && userId.equals(sellerOf(g))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The user's delivery addresses, oldest first. */
    public synchronized List<Address> addressesOf(String userId) {
        return new ArrayList<>(addresses.getOrDefault(userId, List.of()));
    }

    /** The goods the user favoured. */
    public synchronized Set<String> goodsFavoritesOf(String userId) {
        return new LinkedHashSet<>(goodsFavorites.getOrDefault(userId, Set.of()));
    }

    /** The shops the user favoured. */
    public synchronized Set<String> shopFavoritesOf(String userId) {
        return new LinkedHashSet<>(shopFavorites.getOrDefault(userId, Set.of()));
    }

    /** The user's blind-box orders, oldest first. */
    public synchronized List<BoxOrder> boxOrdersOf(String userId) {
        List<BoxOrder> out = new ArrayList<>();
        for (BoxOrder o : boxOrders) {
            if (o.buyerId.equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** A test's own payment of a blind box: the prize drawn is the next seed coin not yet drawn. */
    public synchronized void markBoxPaid(String boxOrderUri) throws StandInApiServer.ApiError {
        BoxOrder o = boxOrder(boxOrderUri);
        List<StandInSeed.Coin> pool = unsoldPrizes();
        if (pool.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "The box is sold out");
        }
        o.prize = pool.get(0).uri;
        o.state = 20;
    }

    /** A test's own payment: the stand-in's payment services never pay, so only this marks an order paid. */
    public synchronized void markPaid(String orderUri) throws StandInApiServer.ApiError {
        Order o = order(orderUri);
        o.state = STATE_PAID;
        o.paidAt = System.currentTimeMillis();
        // The stand-in shop (the seller of the seed goods, not a user) ships a paid order at once.
        if (sellerOf(goods(o.goodsUri)) == null) {
            o.logisticsCompany = "USPS";
            o.trackingNumber = "9400" + String.format(Locale.ROOT, "%012d", o.created % 1_000_000_000_000L);
            o.state = STATE_SHIPPED;
            o.shippedAt = o.paidAt;
        }
    }

    // ------------------------------------------------------------------ goods

    /** The order that took the goods (paid or later), or null while it is on sale. */
    private Order soldBy(String goodsUri) {
        for (Order o : orders) {
            if (o.goodsUri.equals(goodsUri) && o.state >= STATE_PAID) {
                return o;
            }
        }
        return null;
    }

    private StandInApiServer.Goods goods(String uri) throws StandInApiServer.ApiError {
        for (StandInApiServer.Goods g : server.goods) {
            if (g.uri.equals(uri)) {
                return g;
            }
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This item does not exist");
    }

    /** The seller of goods: the user who published them, or null for the stand-in shop's own seed goods. */
    private static String sellerOf(StandInApiServer.Goods g) {
        return g.sellerId;
    }

    private static String countryName(String code) {
        for (String[] c : COUNTRIES) {
            if (c[0].equals(code)) {
                return c[1];
            }
        }
        return code;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double price(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Postage: free inside the seller's country, 5.00 abroad (and when the address is not known yet). */
    private static String postage(StandInApiServer.Goods g, Address to) {
        return to != null && g.country.equals(to.countryCode) ? "0.00" : "5.00";
    }

    private Map<String, Object> goodsBean(StandInApiServer.Req r, StandInApiServer.Goods g) {
        String postage = postage(g, defaultAddress(r.user.id));
        Map<String, Object> m = obj(
                "uri", g.uri, "uniqUri", "coin-" + g.uri, "title", g.title, "titleShowTranslate", true,
                "saleState", soldBy(g.uri) == null ? "1" : "2", "isNew", false, "salePrice", g.salePrice,
                "postage", postage, "totalPrice", money(price(g.salePrice) + price(postage)),
                "coverImg", r.image(), "category", "coin", "grade", g.grade,
                "bindVerify", false, "isFreeServiceAmount", "0", "descShowTranslate", true,
                "description", g.title + ", grade " + g.grade + ".", "goodsAddress", countryName(g.country),
                "contentLanguage", "en");
        m.put("sellerInfo", sellerInfo(r, g));
        return m;
    }

    private Map<String, Object> sellerInfo(StandInApiServer.Req r, StandInApiServer.Goods g) {
        String seller = sellerOf(g);
        StandInApiServer.User u = seller == null ? null : server.userById(seller);
        String shopUri = u == null ? SHOP_URI : "shop-" + u.id;
        return obj("headImgUrl", r.image(), "nickname", u == null ? SHOP_NAME : u.nickname,
                "totalSales", String.valueOf(sales(shopUri)), "verifyType", 0, "shopUri", shopUri,
                "isFavorite", shopFavorites.getOrDefault(r.user.id, Set.of()).contains(shopUri) ? 1 : 0,
                "avgDeliveryTime", "1");
    }

    private String shopOf(StandInApiServer.Goods g) {
        String seller = sellerOf(g);
        return seller == null ? SHOP_URI : "shop-" + seller;
    }

    private int sales(String shopUri) {
        int n = 0;
        for (Order o : orders) {
            for (StandInApiServer.Goods g : server.goods) {
                if (g.uri.equals(o.goodsUri) && o.state >= STATE_PAID && shopOf(g).equals(shopUri)) {
                    n++;
                }
            }
        }
        return n;
    }

    private Object tagList(StandInApiServer.Req r) {
        List<Object> tags = list(obj("name", "Recommended", "tabScene", "recommend"),
                obj("name", "US Coins", "tabScene", "us"), obj("name", "World Coins", "tabScene", "world"));
        List<Object> sold = list();
        for (Order o : orders) {
            if (o.state >= STATE_PAID) {
                for (StandInApiServer.Goods g : server.goods) {
                    if (g.uri.equals(o.goodsUri)) {
                        sold.add(g.title + " was sold");
                    }
                }
            }
        }
        return obj("broadcastList", sold, "tagListNew", tags, "tagListV2", tags, "isShowCategory", true);
    }

    /**
     * Goods on sale, paged (page from 0, pageNum a page), filtered by tabScene, keyword (title),
     * secCategory (country code), area (region: US, NA, EU, AS) and minPrice/maxPrice (in cents, as
     * the search filter sends them); order "priceAsc", "priceDesc" or "newGoods" (newest first).
     */
    private Object goodsPage(StandInApiServer.Req r) {
        String scene = r.queryParam("tabScene");
        String keyword = r.queryParam("keyword");
        String country = r.queryParam("secCategory");
        String area = r.queryParam("area");
        double min = price(r.queryParam("minPrice")) / 100;
        double max = r.queryParam("maxPrice") == null || r.queryParam("maxPrice").isEmpty() ? Double.MAX_VALUE : price(r.queryParam("maxPrice")) / 100;
        List<StandInApiServer.Goods> matching = new ArrayList<>();
        for (StandInApiServer.Goods g : server.goods) {
            boolean sceneOk = scene == null || scene.isEmpty() || "recommend".equals(scene) || scene.equals(g.scene);
            boolean wordOk = keyword == null || keyword.isEmpty()
                    || g.title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
            boolean countryOk = country == null || country.isEmpty() || country.equals(g.country);
            boolean areaOk = area == null || area.isEmpty() || area.equals(region(g.country)) || area.equals(g.country);
            double p = price(g.salePrice);
            if (sceneOk && wordOk && countryOk && areaOk && p >= min && p <= max && soldBy(g.uri) == null) {
                matching.add(g);
            }
        }
        if ("priceAsc".equals(r.queryParam("order"))) {
            matching.sort(Comparator.comparingDouble(g -> price(g.salePrice)));
        } else if ("priceDesc".equals(r.queryParam("order"))) {
            matching.sort(Comparator.comparingDouble(g -> -price(g.salePrice)));
        } else if ("newGoods".equals(r.queryParam("order"))) {
            java.util.Collections.reverse(matching);
        }
        return goodsPageOf(r, matching);
    }

    /** The search filter's region of a country: NA for the US's neighbours, EU, AS; else the code itself. */
    private static String region(String country) {
        switch (country) {
            case "CA":
            case "MX":
                return "NA";
            case "GB":
            case "DE":
            case "FR":
                return "EU";
            case "CN":
            case "JP":
                return "AS";
            default:
                return country;
        }
    }

    private Object goodsPageOf(StandInApiServer.Req r, List<StandInApiServer.Goods> matching) {
        return goodsPageOf(r, matching, 0);
    }

    /** A page of the goods; [first] is the number of the list's first page (the app asks for it first). */
    private Object goodsPageOf(StandInApiServer.Req r, List<StandInApiServer.Goods> matching, int first) {
        int pageNo = Math.max(0, StandInApiServer.parseInt(r.queryParam("page"), first) - first);
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageNum"), 10));
        int from = Math.min(matching.size(), pageNo * size);
        int to = Math.min(matching.size(), from + size);
        List<Object> items = list();
        for (StandInApiServer.Goods g : matching.subList(from, to)) {
            items.add(goodsBean(r, g));
        }
        return StandInApiServer.page(items, String.valueOf(first + pageNo + 1), to >= matching.size());
    }

    /**
     * Recommendations. Under a tag's list (scene = the tag's scene): the goods on sale of the other
     * tags (none under "recommend", which lists them all already). Otherwise (after a purchase):
     * the goods on sale that the user has not ordered; the pay-success screen counts those pages
     * from 1 (the tag lists from 0).
     */
    private Object paySuccessGoods(StandInApiServer.Req r) {
        String scene = r.queryParam("scene");
        boolean tag = "recommend".equals(scene) || "us".equals(scene) || "world".equals(scene);
        List<StandInApiServer.Goods> matching = new ArrayList<>();
        for (StandInApiServer.Goods g : server.goods) {
            boolean ordered = false;
            for (Order o : orders) {
                ordered |= o.buyerId.equals(r.user.id) && o.goodsUri.equals(g.uri);
            }
            boolean ok = tag ? !"recommend".equals(scene) && !scene.equals(g.scene) : !ordered;
            if (ok && soldBy(g.uri) == null) {
                matching.add(g);
            }
        }
        return goodsPageOf(r, matching, tag ? 0 : 1);
    }

    /** Level 1: the tag scenes; level 2: coins; level 3: the countries of goods on sale (secCategory = country code). */
    private Object categories(StandInApiServer.Req r) {
        List<Object> level1 = list();
        String[][] scenes = {{"us", "US Coins"}, {"world", "World Coins"}};
        for (String[] scene : scenes) {
            Map<String, Object> countries = new LinkedHashMap<>();
            for (StandInApiServer.Goods g : server.goods) {
                if (g.scene.equals(scene[0]) && soldBy(g.uri) == null) {
                    countries.put(g.country, obj("name", countryName(g.country), "imgUrl", r.image(), "secCategory", g.country));
                }
            }
            level1.add(obj("name", scene[1], "flagIcon", r.image(), "list", list(
                    obj("name", "Coins", "category", "coin", "list", new ArrayList<>(countries.values())))));
        }
        return obj("list", level1);
    }

    private Object detail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("uri"));
        Map<String, Object> m = goodsBean(r, g);
        Set<String> favs = goodsFavorites.getOrDefault(r.user.id, Set.of());
        int favCount = 0;
        for (Set<String> s : goodsFavorites.values()) {
            favCount += s.contains(g.uri) ? 1 : 0;
        }
        m.put("imageList", list(r.image()));
        m.put("tagList", list(g.grade, countryName(g.country)));
        m.put("isOwner", r.user.id.equals(sellerOf(g)));
        m.put("isFavorite", favs.contains(g.uri) ? 1 : 0);
        m.put("favoriteNums", favCount);
        m.put("shareRequestData", obj("uri", g.uri, "title", g.title));
        return m;
    }

    private Object favoriteGoods(StandInApiServer.Req r, boolean add) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("uri"));
        Set<String> favs = goodsFavorites.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>());
        if (add) {
            favs.add(g.uri);
        } else {
            favs.remove(g.uri);
        }
        return obj("msg", add ? "Added to favorites" : "Removed from favorites");
    }

    private Object favoriteShop(StandInApiServer.Req r, boolean add) throws StandInApiServer.ApiError {
        String shop = shopUri(r.queryParam("uri"));
        Set<String> favs = shopFavorites.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>());
        if (add) {
            favs.add(shop);
        } else {
            favs.remove(shop);
        }
        return obj("msg", add ? "Shop followed" : "Shop unfollowed");
    }

    /** A known shop uri: the stand-in shop, or "shop-<user id>" of a user who sells. */
    private String shopUri(String uri) throws StandInApiServer.ApiError {
        if (SHOP_URI.equals(uri)) {
            return uri;
        }
        if (uri != null && uri.startsWith("shop-") && server.userById(uri.substring(5)) != null) {
            return uri;
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This shop does not exist");
    }

    private String shopName(String shopUri) {
        StandInApiServer.User u = SHOP_URI.equals(shopUri) ? null : server.userById(shopUri.substring(5));
        return u == null ? SHOP_NAME : u.nickname;
    }

    private List<StandInApiServer.Goods> goodsOfShop(String shopUri) {
        List<StandInApiServer.Goods> out = new ArrayList<>();
        for (StandInApiServer.Goods g : server.goods) {
            if (shopOf(g).equals(shopUri) && soldBy(g.uri) == null) {
                out.add(g);
            }
        }
        return out;
    }

    private Object shopFavoriteList(StandInApiServer.Req r) {
        List<Object> items = list();
        for (String shop : shopFavorites.getOrDefault(r.user.id, Set.of())) {
            items.add(obj("goodsNum", goodsOfShop(shop).size(), "headImgUrl", r.image(),
                    "nickname", shopName(shop), "shopUri", shop));
        }
        return StandInApiServer.page(items, "2", true);
    }

    private Object shopInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String shop = shopUri(r.queryParam("shopUri"));
        return obj("headImgUrl", r.image(), "nickname", shopName(shop), "totalSales", String.valueOf(sales(shop)),
                "verifyType", "0", "shopLevel", "1",
                "isFavorite", shopFavorites.getOrDefault(r.user.id, Set.of()).contains(shop) ? 1 : 0,
                "avgDeliveryTime", "1");
    }

    private Object shopGoods(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        return goodsPageOf(r, goodsOfShop(shopUri(r.queryParam("shopUri"))));
    }

    /** Booking asks to be told when the goods is back on sale: kept per user. */
    private Object booking(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("uri"));
        bookings.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>()).add(g.uri);
        return obj("msg", "We will tell you when it is back");
    }

    private Object translate(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("uri"));
        String text = "4".equals(r.queryParam("bizType")) ? g.title : g.title + ", grade " + g.grade + ".";
        return obj("translatedContent", "[en] " + text, "isGenAiTranslatedType", 1);
    }

    // ------------------------------------------------------------------ addresses

    private List<Address> addressesMut(String userId) {
        return addresses.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Address defaultAddress(String userId) {
        List<Address> list = addresses.getOrDefault(userId, List.of());
        for (Address a : list) {
            if (a.isDefault) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    private Address address(StandInApiServer.Req r, String id) throws StandInApiServer.ApiError {
        for (Address a : addresses.getOrDefault(r.user.id, List.of())) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This address does not exist");
    }

    private Map<String, Object> addressBean(Address a) {
        return obj("id", a.id, "fullName", a.fullName, "streetAddress", a.streetAddress,
                "additionalAddressInfo", a.additionalAddressInfo, "postalCode", a.postalCode,
                "addressState", a.addressState, "city", a.city, "phoneNumber", a.phoneNumber,
                "phoneCountryCode", a.phoneCountryCode, "countryCode", a.countryCode,
                "countryName", countryName(a.countryCode), "state", a.isDefault ? 2 : 1);
    }

    /** The default address first, then the others, newest first. */
    private List<Object> addressList(StandInApiServer.Req r) {
        List<Object> out = list();
        Address def = defaultAddress(r.user.id);
        if (def != null) {
            out.add(addressBean(def));
        }
        List<Address> all = new ArrayList<>(addresses.getOrDefault(r.user.id, List.of()));
        java.util.Collections.reverse(all);
        for (Address a : all) {
            if (a != def) {
                out.add(addressBean(a));
            }
        }
        return out;
    }

    private Object addressDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        return obj("list", list(addressBean(address(r, r.queryParam("id")))));
    }

    private static String required(StandInApiServer.Req r, String field, String message) throws StandInApiServer.ApiError {
        String v = r.bodyParam(field);
        if (v == null || v.trim().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, message);
        }
        return v.trim();
    }

    private Object saveAddress(StandInApiServer.Req r, boolean update) throws StandInApiServer.ApiError {
        Address a = update ? address(r, r.bodyParam("id")) : null;
        String country = required(r, "countryCode", "Select Country");
        boolean known = false;
        for (String[] c : COUNTRIES) {
            known |= c[0].equals(country);
        }
        if (!known) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "We do not deliver to this country");
        }
        String name = required(r, "fullName", "Enter Recipient's Name");
        String street = required(r, "streetAddress", "Enter street address");
        String state = required(r, "addressState", "Enter State");
        String city = required(r, "city", "Enter City");
        String postal = required(r, "postalCode", "Enter Postal Code");
        String phone = required(r, "phoneNumber", "Enter mobile number");
        if (a == null) {
            a = new Address(String.valueOf(nextAddress++));
            List<Address> list = addressesMut(r.user.id);
            a.isDefault = list.isEmpty();
            list.add(a);
        }
        a.countryCode = country;
        a.fullName = name;
        a.streetAddress = street;
        a.additionalAddressInfo = r.bodyParam("additionalAddressInfo");
        a.addressState = state;
        a.city = city;
        a.postalCode = postal;
        a.phoneNumber = phone;
        a.phoneCountryCode = r.bodyParam("phoneCountryCode");
        // An address added for an order placed without one becomes that order's address.
        String orderUri = r.bodyParam("orderUri");
        if (orderUri != null && !orderUri.isEmpty()) {
            Order o = order(orderUri);
            if (o.buyerId.equals(r.user.id) && o.address == null) {
                o.address = a;
            }
        }
        return addressBean(a);
    }

    private Object setDefaultAddress(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Address a = address(r, r.queryParam("id"));
        for (Address other : addresses.getOrDefault(r.user.id, List.of())) {
            other.isDefault = other == a;
        }
        return obj();
    }

    private Object deleteAddress(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Address a = address(r, r.queryParam("id"));
        List<Address> list = addressesMut(r.user.id);
        list.remove(a);
        if (a.isDefault && !list.isEmpty()) {
            list.get(0).isDefault = true;
        }
        return obj();
    }

    /** The countries delivered to; the default is the user's country when it is one of them, else the first. */
    private Object countryList(StandInApiServer.Req r) {
        List<Object> all = list();
        List<Object> hot = list();
        Object def = null;
        for (String[] c : COUNTRIES) {
            Map<String, Object> item = obj("code", c[0], "flagUrl", r.image(), "initials", c[1].substring(0, 1),
                    "name", c[1], "phoneCode", c[2]);
            all.add(item);
            if (c[0].equals(r.user.country)) {
                def = item;
            }
            if (c[0].equals("US") || c[0].equals("CA") || c[0].equals("GB")) {
                hot.add(item);
            }
        }
        return obj("default", def == null ? all.get(0) : def, "list", all, "hotCountryList", hot);
    }

    /** US states and cities for the state/city picker (a small sample with their zip codes). */
    private Object smartRecommendations(StandInApiServer.Req r) {
        List<Object> states = list(
                state("California", "CA", new String[][] {{"Los Angeles", "90001"}, {"San Francisco", "94102"}}),
                state("New York", "NY", new String[][] {{"New York", "10001"}, {"Buffalo", "14201"}}),
                state("Texas", "TX", new String[][] {{"Austin", "73301"}, {"Houston", "77001"}}));
        return obj("all_states", states, "recommended_states", list());
    }

    private static Object state(String name, String code, String[][] cities) {
        List<Object> all = list();
        for (String[] c : cities) {
            all.add(obj("name", c[0], "initial", c[0].substring(0, 1), "zip_codes", c[1]));
        }
        return obj("name", name, "initial", name.substring(0, 1), "code", code, "all_cities", all,
                "hot_cities", list(all.get(0)));
    }

    // ------------------------------------------------------------------ checkout

    private Object preOrder(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("uri"));
        String addressId = r.queryParam("addressId");
        Address to = addressId == null || addressId.isEmpty() ? defaultAddress(r.user.id) : address(r, addressId);
        String postage = postage(g, to);
        Map<String, Object> seller = sellerInfo(r, g);
        return obj(
                "addressList", addressList(r),
                "goodsInfo", obj("coverImg", r.image(), "description", g.title + ", grade " + g.grade + ".",
                        "saleState", soldBy(g.uri) == null ? 1 : 2,
                        "sellerInfo", obj("headImgUrl", seller.get("headImgUrl"), "nickname", seller.get("nickname")),
                        "title", g.title, "uri", g.uri, "version", "1", "countryCode", g.country,
                        "countryName", countryName(g.country)),
                "priceInfo", obj("postage", postage, "salePrice", g.salePrice,
                        "totalPrice", money(price(g.salePrice) + price(postage))),
                "tipContent", "Ships from " + countryName(g.country) + " within 2 days of payment.",
                "payMethod", list(
                        obj("code", "24", "name", "Card (Stripe)", "icon", r.image()),
                        obj("code", "23", "name", "PayPal", "icon", r.image()),
                        obj("code", "21", "name", "Google Pay", "icon", r.image())),
                "areaTipContent", "This item ships from " + countryName(g.country) + "; international postage applies.",
                "currentCountry", g.country,
                "buttonPromotionText", "");
    }

    /**
     * Places the order (unpaid). The same buyer ordering the same goods again gets the unpaid order
     * back (a retried payment); goods another order already paid for are sold out.
     */
    private Object toOrder(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("uri"));
        if (soldBy(g.uri) != null) {
            throw new StandInApiServer.ApiError(CODE_SOLD_OUT, "Sorry, this item has been sold");
        }
        String addressId = r.queryParam("addressId");
        if (addressId == null || addressId.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_NO_ADDRESS, "Please add a delivery address");
        }
        Address to = address(r, addressId);
        String payMethod = r.queryParam("payMethod");
        if (!"21".equals(payMethod) && !"23".equals(payMethod) && !"24".equals(payMethod)) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "Choose a payment method");
        }
        String total = money(price(g.salePrice) + price(postage(g, to)));
        Order o = null;
        for (Order known : orders) {
            if (known.buyerId.equals(r.user.id) && known.goodsUri.equals(g.uri) && known.state == STATE_UNPAID) {
                o = known;
            }
        }
        if (o == null) {
            int n = nextOrder++;
            o = new Order("order-" + n, r.user.id, g.uri, "trade-" + n, System.currentTimeMillis());
            orders.add(o);
        }
        o.address = to;
        o.payMethod = payMethod;
        o.totalPrice = total;
        return obj("orderUri", o.uri, "tradeNo", o.tradeNo,
                "payInfo", obj("channelPayNo", "pi_" + o.tradeNo + "_secret_standin"));
    }

    private Order order(String uri) throws StandInApiServer.ApiError {
        for (Order o : orders) {
            if (o.uri.equals(uri)) {
                return o;
            }
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This order does not exist");
    }

    /** An order the user bought or sold. */
    private Order ownOrder(StandInApiServer.Req r, String uri) throws StandInApiServer.ApiError {
        Order o = order(uri);
        if (!o.buyerId.equals(r.user.id) && !r.user.id.equals(sellerOf(goods(o.goodsUri)))) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This order does not exist");
        }
        return o;
    }

    /** The payment's result by trade number: success once paid, else "not paid" (99). */
    private Object payReturn(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String tradeNo = r.queryParam("tradeNo");
        for (Order o : orders) {
            if (o.tradeNo.equals(tradeNo) && o.buyerId.equals(r.user.id)) {
                if (o.state >= STATE_PAID) {
                    return obj("orderId", o.uri);
                }
                throw new StandInApiServer.ApiError(CODE_NOT_PAID, "The payment was not received");
            }
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This payment does not exist");
    }

    /** The app's own report of a payment ("1" done, "0" retried): recorded nowhere, it pays nothing. */
    private Object checkPay(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.queryParam("orderUri"));
        return obj("paid", o.state >= STATE_PAID);
    }

    private Object orderStatus(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.queryParam("orderUri"));
        return obj("addressEmpty", o.address == null, "stayTime", 0);
    }

    // ------------------------------------------------------------------ my orders

    private static String stateText(Order o) {
        switch (o.state) {
            case STATE_UNPAID:
                return "Unpaid";
            case STATE_PAID:
                return "Awaiting shipment";
            case STATE_SHIPPED:
                return "Shipped";
            default:
                return "Completed";
        }
    }

    private static String time(long t) {
        if (t == 0) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    private Map<String, Object> orderItem(StandInApiServer.Req r, Order o, boolean seller) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(o.goodsUri);
        Map<String, Object> info = sellerInfo(r, g);
        String postage = money(price(o.totalPrice) - price(g.salePrice));
        return obj(
                "goodsInfo", obj("coverImg", r.image(), "desc", g.title + ", grade " + g.grade + ".",
                        "title", g.title, "goodsUri", g.uri, "grade", g.grade),
                "sellerInfo", obj("headImgUrl", info.get("headImgUrl"), "nickname", info.get("nickname"),
                        "shopUri", info.get("shopUri")),
                "logisticsInfo", o.state >= STATE_SHIPPED
                        ? obj("icon", r.image(), "statusText", stateText(o), "context", o.logisticsCompany + " " + o.trackingNumber)
                        : null,
                "uri", o.uri, "orderState", o.state, "salePrice", g.salePrice, "totalPrice", o.totalPrice,
                "postage", postage, "orderStateText", stateText(o),
                "canShip", seller && o.state == STATE_PAID, "orderType", "0",
                "fillAddress", !seller && o.address == null, "feedbackText", lastFeedback(o));
    }

    /** stateType "underway": unpaid, paid and shipped; "finish": completed; else all. Pages from 1. */
    private Object orderPage(StandInApiServer.Req r, boolean buyer) throws StandInApiServer.ApiError {
        String type = r.bodyParam("stateType");
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean own = buyer ? o.buyerId.equals(r.user.id) : r.user.id.equals(sellerOf(goods(o.goodsUri)));
            boolean typeOk = "underway".equals(type) ? o.state < STATE_DONE
                    : "finish".equals(type) ? o.state == STATE_DONE : true;
            // A seller sees an order once it is paid.
            if (own && typeOk && (buyer || o.state >= STATE_PAID)) {
                mine.add(o);
            }
        }
        int page = Math.max(1, StandInApiServer.parseInt(r.bodyParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.bodyParam("pageNum"), 10));
        int from = Math.min(mine.size(), (page - 1) * size);
        int to = Math.min(mine.size(), from + size);
        List<Object> items = list();
        for (Order o : mine.subList(from, to)) {
            items.add(orderItem(r, o, !buyer));
        }
        return obj("isEnd", to >= mine.size(), "list", items, "page", page + 1, "pageNum", size);
    }

    private static String lastFeedback(Order o) {
        return o.feedback.isEmpty() ? null : (String) o.feedback.get(o.feedback.size() - 1).get("content");
    }

    private Object orderDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.queryParam("orderUri"));
        StandInApiServer.Goods g = goods(o.goodsUri);
        boolean seller = !o.buyerId.equals(r.user.id);
        String postage = money(price(o.totalPrice) - price(g.salePrice));
        return obj(
                "address", o.address == null ? null : addressBean(o.address),
                "deliveryInfo", o.state >= STATE_SHIPPED ? obj("logisticsTrackingNumber", o.trackingNumber,
                        "deliveryCertificateImgs", o.proofImgs, "email", o.email, "logisticsCompany", o.logisticsCompany) : null,
                "logisticsInfo", o.state >= STATE_SHIPPED
                        ? obj("icon", r.image(), "statusText", stateText(o), "context", o.logisticsCompany + " " + o.trackingNumber)
                        : null,
                "goodsInfo", obj("coverImg", r.image(), "description", g.title + ", grade " + g.grade + ".",
                        "postage", postage, "salePrice", g.salePrice, "title", g.title, "totalPrice", o.totalPrice,
                        "uri", g.uri, "paidPrice", o.state >= STATE_PAID ? o.totalPrice : "0.00",
                        "serviceAmount", "0.00", "settlementPrice", g.salePrice, "countryName", countryName(g.country)),
                "payInfo", obj("orderUri", o.uri, "payTime", time(o.paidAt), "payUri", o.tradeNo,
                        "sellerDeliveryTime", time(o.shippedAt), "sellerName", sellerInfo(r, g).get("nickname"),
                        "confirmTime", time(o.receivedAt)),
                "stateDetail", obj("orderDescription", o.state == STATE_UNPAID ? "The payment has not been received." : "",
                        "orderStatus", stateText(o), "paidTime", 0, "state", o.state,
                        "canShip", seller && o.state == STATE_PAID),
                "isSeller", seller, "orderType", "0", "feedbackText", lastFeedback(o));
    }

    private Object logisticsInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.queryParam("orderUri"));
        List<Object> steps = list();
        if (o.receivedAt != 0) {
            steps.add(obj("content", "The buyer confirmed receipt.", "date", time(o.receivedAt), "statusText", "Delivered"));
        }
        if (o.shippedAt != 0) {
            steps.add(obj("content", "Handed to " + o.logisticsCompany + ", tracking number " + o.trackingNumber + ".",
                    "date", time(o.shippedAt), "statusText", "Shipped"));
        }
        if (o.paidAt != 0) {
            steps.add(obj("content", "Payment received.", "date", time(o.paidAt), "statusText", "Paid"));
        }
        steps.add(obj("content", "Order placed.", "date", time(o.created), "statusText", "Ordered"));
        return obj("list", steps);
    }

    private Object confirmReceipt(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.queryParam("orderUri"));
        if (!o.buyerId.equals(r.user.id) || o.state != STATE_SHIPPED) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This order has not been shipped");
        }
        o.state = STATE_DONE;
        o.receivedAt = System.currentTimeMillis();
        return obj();
    }

    private Object preDeliverInfo(StandInApiServer.Req r) {
        List<Object> companies = list();
        for (String name : new String[]{"USPS", "UPS", "FedEx", "DHL", "Other"}) {
            companies.add(obj("name", name, "displayName", name));
        }
        return obj("logisticsCompanies", companies);
    }

    /**
     * The carrier and tracking number read from a photo of a shipping label. The photo must be one
     * uploaded to this server; there is no text reader here, so nothing is read from it (the seller
     * fills both in).
     */
    private Object identificationDeliverInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (server.uploaded(r.queryParam("imgUrl")) == null) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This picture does not exist");
        }
        return obj("logisticsCompany", null, "logisticsTrackingNumber", null);
    }

    private Object deliverGoods(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.bodyParam("orderUri"));
        if (o.buyerId.equals(r.user.id) || o.state != STATE_PAID) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This order cannot be shipped");
        }
        // type 1: by courier (carrier and tracking number); 2: by mail (the envelope's photo only).
        boolean courier = !"2".equals(r.bodyParam("type"));
        String company = courier ? required(r, "logisticsCompany", "Choose the carrier") : r.bodyParam("logisticsCompany");
        String number = courier ? required(r, "logisticsTrackingNumber", "Enter the tracking number") : r.bodyParam("logisticsTrackingNumber");
        Object imgs = r.body.get("deliveryCertificateImgs");
        if (!(imgs instanceof List) || ((List<?>) imgs).isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "Add a photo of the shipment");
        }
        o.proofImgs = new ArrayList<>();
        for (Object img : (List<?>) imgs) {
            o.proofImgs.add(String.valueOf(img));
        }
        o.logisticsCompany = company;
        o.trackingNumber = number;
        o.email = r.bodyParam("email");
        o.state = STATE_SHIPPED;
        o.shippedAt = System.currentTimeMillis();
        return obj();
    }

    /** A message of the buyer or the seller about an order (the order's feedback thread). */
    private Object addFeedback(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.bodyParam("orderUri"));
        String content = r.bodyParam("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "Please enter your feedback");
        }
        Object imgs = r.body.get("imgs");
        o.feedback.add(obj("id", String.valueOf(o.feedback.size() + 1), "uid", r.user.id,
                "content", content.trim(), "imgs", imgs instanceof List ? imgs : list(),
                "time", System.currentTimeMillis()));
        return obj();
    }

    private Object feedbackInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Order o = ownOrder(r, r.queryParam("orderUri"));
        List<Object> items = list();
        for (Map<String, Object> m : o.feedback) {
            StandInApiServer.User u = server.userById((String) m.get("uid"));
            items.add(obj("id", m.get("id"), "content", m.get("content"), "imgs", m.get("imgs"),
                    "headImgUrl", r.image(), "title", u == null ? "" : u.nickname,
                    "formatTime", time((Long) m.get("time")), "showTranslate", false));
        }
        return obj("isCanReply", true, "list", items);
    }

    private Object buyerOrderItem(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.Goods g = goods(r.queryParam("goodsUri"));
        return obj("shareRequestData", obj("uri", g.uri, "title", g.title));
    }

    // ------------------------------------------------------------------ coin promotion

    /** The goods on sale grouped by tag scene: a tab and a group (a vertical list) each. No discounts here. */
    private Object coinPromotion(StandInApiServer.Req r) {
        String[][] scenes = {{"us", "US Coins"}, {"world", "World Coins"}};
        List<Object> tabs = list();
        List<Object> groups = list();
        for (String[] scene : scenes) {
            List<Object> items = list();
            for (StandInApiServer.Goods g : server.goods) {
                if (g.scene.equals(scene[0]) && soldBy(g.uri) == null) {
                    items.add(obj("img", r.image(), "uri", g.uri, "title", g.title, "price", g.salePrice,
                            "originPrice", "", "discountDesc", "", "leftOnly", "1"));
                }
            }
            if (items.isEmpty()) {
                continue;
            }
            tabs.add(obj("imageUrl", r.image(), "name", scene[1]));
            groups.add(list(obj("showType", 1, "title", scene[1], "subTitle", items.size() + " on sale",
                    "imgList", list(r.image()), "itemTitle", scene[1], "discountDesc", "", "itemList", items)));
        }
        return obj("bgImageUrl", r.image(), "bgHexColor", "#130E0B", "tabList", tabs, "goodsList", groups);
    }

    // ------------------------------------------------------------------ blind box

    private List<StandInSeed.Coin> unsoldPrizes() {
        List<StandInSeed.Coin> pool = new ArrayList<>();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            boolean drawn = false;
            for (BoxOrder o : boxOrders) {
                drawn |= c.uri.equals(o.prize);
            }
            if (!c.note && !drawn) {
                pool.add(c);
            }
        }
        return pool;
    }

    private BoxOrder boxOrder(String uri) throws StandInApiServer.ApiError {
        for (BoxOrder o : boxOrders) {
            if (o.uri.equals(uri)) {
                return o;
            }
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This order does not exist");
    }

    private BoxOrder ownBoxOrder(StandInApiServer.Req r, String uri) throws StandInApiServer.ApiError {
        BoxOrder o = boxOrder(uri);
        if (!o.buyerId.equals(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This order does not exist");
        }
        return o;
    }

    private static void checkLot(String lotUri) throws StandInApiServer.ApiError {
        if (lotUri != null && !lotUri.isEmpty() && !BOX_LOT.equals(lotUri)) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This blind box does not exist");
        }
    }

    private static Object prizeItem(StandInApiServer.Req r, StandInSeed.Coin c) {
        return obj("goodsTitle", c.name, "h5Url", "", "imgUrl", c.image(r), "vrUrl", "");
    }

    /** The box's prizes: those drawn (sold) and those still in it (unsold), two to a row. */
    private Object boxPrizes(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        checkLot(r.queryParam("lotUri"));
        List<Object> sold = list();
        List<Object> unsold = list();
        for (StandInSeed.Coin c : StandInSeed.COINS) {
            if (c.note) {
                continue;
            }
            boolean drawn = false;
            for (BoxOrder o : boxOrders) {
                drawn |= c.uri.equals(o.prize);
            }
            List<Object> rows = drawn ? sold : unsold;
            if (rows.isEmpty() || ((List<?>) rows.get(rows.size() - 1)).size() == 2) {
                rows.add(list());
            }
            @SuppressWarnings("unchecked")
            List<Object> row = (List<Object>) rows.get(rows.size() - 1);
            row.add(prizeItem(r, c));
        }
        return obj("list", list(obj("key", "coins", "title", "Coins", "prizeInfo", obj("icon", r.image(),
                "sold", obj("title", "Drawn", "list", sold), "unsold", obj("title", "In the box", "list", unsold)))));
    }

    private Object myPrizes(StandInApiServer.Req r) {
        List<Object> items = list();
        for (int i = boxOrders.size() - 1; i >= 0; i--) {
            BoxOrder o = boxOrders.get(i);
            if (!o.buyerId.equals(r.user.id) || o.prize == null) {
                continue;
            }
            StandInSeed.Coin c = StandInSeed.coin(o.prize);
            String stateText = o.state == 20 ? "Confirm your address" : o.state == 30 ? "Awaiting shipment" : "Shipped";
            items.add(obj("goodsGroup", "coins", "goodsList", list(obj("imgUrl", c.image(r))),
                    "replaceText", "", "state", o.state, "text", c.name, "title", BOX_TITLE, "stateText", stateText,
                    "icon", r.image(), "orderUri", o.uri, "coinsNumber", "1"));
        }
        return obj("list", items);
    }

    private Object boxPreOrder(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        checkLot(r.queryParam("lotUri"));
        if (unsoldPrizes().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "The box is sold out");
        }
        return obj("payMethod", list(
                        obj("code", "24", "name", "Card (Stripe)", "icon", r.image()),
                        obj("code", "23", "name", "PayPal", "icon", r.image()),
                        obj("code", "21", "name", "Google Pay", "icon", r.image())),
                "currency", "USD", "currencySymbol", "$", "price", BOX_PRICE_CENTS,
                "showPrice", money(BOX_PRICE_CENTS / 100.0));
    }

    private Object boxToOrder(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        checkLot(r.queryParam("lotUri"));
        String payMethod = r.queryParam("payMethod");
        if (!"21".equals(payMethod) && !"23".equals(payMethod) && !"24".equals(payMethod)) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "Choose a payment method");
        }
        if (unsoldPrizes().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "The box is sold out");
        }
        int n = nextOrder++;
        BoxOrder o = new BoxOrder("box-order-" + n, r.user.id, BOX_LOT, "trade-" + n);
        o.payMethod = payMethod;
        boxOrders.add(o);
        return obj("orderUri", o.uri, "tradeNo", o.tradeNo, "payInfo", obj("channelPayNo", "pi_" + o.tradeNo + "_secret_standin"));
    }

    private Object boxReturn(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String tradeNo = r.queryParam("tradeNo");
        for (BoxOrder o : boxOrders) {
            if (o.tradeNo.equals(tradeNo) && o.buyerId.equals(r.user.id)) {
                if (o.prize != null) {
                    return obj("orderId", o.uri);
                }
                throw new StandInApiServer.ApiError(CODE_NOT_PAID, "The payment was not received");
            }
        }
        throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "This payment does not exist");
    }

    private Object boxOrderDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        BoxOrder o = ownBoxOrder(r, r.queryParam("orderUri"));
        StandInSeed.Coin c = o.prize == null ? null : StandInSeed.coin(o.prize);
        return obj("addressList", addressList(r),
                "goodsInfo", obj("icon", r.image(), "itemList", c == null ? list() : list(obj("imgUrl", c.image(r))),
                        "title", BOX_TITLE, "coinsNumber", c == null ? "0" : "1"),
                "tipsContent", c == null ? "The payment has not been received." : "You drew " + c.name + ".");
    }

    /** The buyer confirms where the prize goes: only a paid box, only to one of the user's addresses. */
    private Object boxConfirmOrder(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        BoxOrder o = ownBoxOrder(r, r.queryParam("orderUri"));
        if (o.prize == null) {
            throw new StandInApiServer.ApiError(CODE_BAD_REQUEST, "The payment has not been received");
        }
        String addressId = r.queryParam("addressId");
        if (addressId == null || addressId.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_NO_ADDRESS, "Please add a delivery address");
        }
        o.address = address(r, addressId);
        o.state = 30;
        return obj();
    }
}
