/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Fission voting, share and earn, sharing, video, daily clock-in.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * Fission voting: one running activity. Users add one coin each (two pictures that this server
 * serves, and a name); every user has one vote plus one for each friend who came by their
 * invitation; a vote for the same coin twice, for one's own coin, or without a vote left is refused
 * with code 110005 (the app shows it in its vote-failed dialog).
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class StandInFission {

    /** The envelope code of a refused vote (FissionHomeActivity shows its VoteFailDialog for it). */
    static final int CODE_VOTE_REFUSED = 110005;
    static final String ACTIVITY_URI = "fission-activity-1";
    /** Votes every user has, before invitations. */
    static final int FREE_VOTES = 1;

    private final StandInApiServer server;

    /** A coin in the voting activity. */
    static final class Entry {
        final String uri;
        final String ownerId;
        final long time;
        String title;
        String year;
        String gradeLabel;
        String grade;
        String frontImg;
        String backImg;
        /** 1 accepted (in the ranking), 2 refused by the review (the owner may upload again). */
        int state;
        String reviewInfo;
        /** Ids of the users who voted for it. */
        final Set<String> voters = new LinkedHashSet<>();

        Entry(String uri, String ownerId, long time) {
            this.uri = uri;
            this.ownerId = ownerId;
            this.time = time;
        }
    }

    /** The coins of the activity by uri, in the order they were added. */
    private final Map<String, Entry> coins = new LinkedHashMap<>();
    /** The coin of each user (user id -> coin uri). */
    private final Map<String, String> coinOfUser = new HashMap<>();
    /** Who invited whom (user id -> inviter's user id); the first invitation counts. */
    private final Map<String, String> inviterOf = new HashMap<>();
    /** Votes each user cast. */
    private final Map<String, Integer> votesCast = new HashMap<>();
    private int nextCoin = 1;

    StandInFission(StandInApiServer server) {
        this.server = server;
        server.route("GET app/v1/fission-activity/info", this::activityInfo);
        server.route("POST app/v1/fission-activity/recognition", this::recognition);
        server.route("POST app/v1/fission-activity/vote", this::vote);
        server.route("POST app/v1/fission-activity/add-coin", this::addCoin);
        server.route("POST app/v1/share-base/share-info", this::shareInfo);
        server.route("POST app/v1/share-base/share-item", this::shareItem);
        server.route("POST app/v1/activity/info", this::shareEarnInfo);
        server.route("GET app/v1/activity/first-share-reward", this::firstShareReward);
        server.route("GET app/v1/activity/reward-list", this::rewardList);
        server.route("GET app/v1/activity/withdraw-info", this::withdrawInfo);
        server.route("GET app/v1/activity/withdraw", this::withdraw);
        server.route("GET app/v1/activity/withdraw-list", this::withdrawList);
    }

    // ------------------------------------------------------------------ for tests

    /** The ids of the users who voted for the coin of {@code uri} (empty for an unknown coin). */
    public synchronized List<String> votersOf(String uri) {
        Entry e = coins.get(uri);
        return e == null ? List.of() : new ArrayList<>(e.voters);
    }

    /** The uri of the coin that the user added, or null. */
    public synchronized String coinOf(String userId) {
        return coinOfUser.get(userId);
    }

    /** The user id of the user's inviter, or null. */
    public synchronized String inviterOf(String userId) {
        return inviterOf.get(userId);
    }

    // ------------------------------------------------------------------ fission voting

    private Object activityInfo(StandInApiServer.Req r) {
        String inviterUri = r.queryParam("inviterUri");
        StandInApiServer.User inviter = inviterUri == null || inviterUri.isEmpty() ? null : server.userById(inviterUri);
        if (inviter != null && inviter != r.user && !inviterOf.containsKey(r.user.id)) {
            inviterOf.put(r.user.id, inviter.id);
            rewards.computeIfAbsent(inviter.id, k -> new ArrayList<>()).add(new Money(System.currentTimeMillis(),
                    REWARD_PER_FRIEND, r.user.nickname + " joined by your invitation", "Invitation"));
        }
        List<Entry> ranking = ranking();
        List<Object> rank = list();
        for (Entry e : ranking) {
            rank.add(rankBean(r, e));
        }
        Entry mine = coins.get(coinOfUser.get(r.user.id));
        int coinState = mine == null ? 0 : mine.state;
        String inviterId = inviterOf.get(r.user.id);
        Entry inviterCoin = inviterId == null ? null : coins.get(coinOfUser.get(inviterId));
        LocalDate today = LocalDate.now();
        Map<String, Object> info = obj(
                "activityUri", ACTIVITY_URI,
                "activityState", 1,
                "activityStartTime", today.withDayOfMonth(1).toString(),
                "activityEndTime", today.withDayOfMonth(today.lengthOfMonth()).toString(),
                "coinState", coinState,
                "reviewInfo", mine == null ? null : mine.reviewInfo,
                "describe", "Add your favourite coin and invite friends to vote for it. Every player has "
                        + FREE_VOTES + " vote, and one more for each friend who joins by their invitation. "
                        + "One vote per coin.",
                "getVotes", votesLeft(r.user.id),
                "gradeMap", gradeMap(),
                "inviterCoin", inviterCoin == null || inviterCoin.state != 1 ? null : rankBean(r, inviterCoin),
                "myCoin", mine == null ? null : rankBean(r, mine),
                "myRank", mine == null || mine.state != 1 ? null : String.valueOf(ranking.indexOf(mine) + 1),
                "rankList", rank,
                "shareRequestData", obj("scene", "fission", "activityUri", ACTIVITY_URI, "uri", r.user.uri));
        return info;
    }

    private List<Entry> ranking() {
        List<Entry> out = new ArrayList<>();
        for (Entry e : coins.values()) {
            if (e.state == 1) {
                out.add(e);
            }
        }
        // Most votes first; equal votes in the order the coins came.
        out.sort((a, b) -> a.voters.size() != b.voters.size()
                ? Integer.compare(b.voters.size(), a.voters.size()) : Long.compare(a.time, b.time));
        return out;
    }

    private Map<String, Object> rankBean(StandInApiServer.Req r, Entry e) {
        StandInApiServer.User owner = server.userById(e.ownerId);
        return obj("uri", e.uri, "title", e.title, "year", e.year, "denomination", null,
                "nickname", owner == null ? "" : owner.nickname,
                "frontImg", e.frontImg, "backImg", e.backImg, "votes", e.voters.size(),
                "gradeInfo", obj("grade", e.grade, "label", e.gradeLabel, "title", gradeTitle(e.gradeLabel, e.grade)));
    }

    private int votesLeft(String userId) {
        int invited = 0;
        for (String inviter : inviterOf.values()) {
            if (inviter.equals(userId)) {
                invited++;
            }
        }
        return Math.max(0, FREE_VOTES + invited - votesCast.getOrDefault(userId, 0));
    }

    private static List<Object> gradeMap() {
        return list(
                obj("label", "Uncertain", "title", "Uncertain", "range", list()),
                obj("label", "VF", "title", "Very Fine", "range", list("20", "25", "30", "35")),
                obj("label", "XF", "title", "Extremely Fine", "range", list("40", "45")),
                obj("label", "MS", "title", "Mint State", "range", list("60", "63", "65", "70")));
    }

    private static String gradeTitle(String label, String grade) {
        if (label == null || label.isEmpty()) {
            return null;
        }
        return grade == null || grade.isEmpty() || "0".equals(grade) ? label : label + "-" + grade;
    }

    private Object vote(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (!ACTIVITY_URI.equals(r.queryParam("activityUri"))) {
            throw new StandInApiServer.ApiError(1, "The activity is not running");
        }
        Entry e = coins.get(r.queryParam("coinUri"));
        if (e == null || e.state != 1) {
            throw new StandInApiServer.ApiError(1, "The coin is not in the activity");
        }
        if (e.ownerId.equals(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_VOTE_REFUSED, "You cannot vote for your own coin");
        }
        if (e.voters.contains(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_VOTE_REFUSED, "You have already voted for this coin");
        }
        if (votesLeft(r.user.id) == 0) {
            throw new StandInApiServer.ApiError(CODE_VOTE_REFUSED,
                    "No votes left: invite a friend to get one more");
        }
        e.voters.add(r.user.id);
        votesCast.merge(r.user.id, 1, Integer::sum);
        return obj("msg", "Voted! " + e.title + " has " + e.voters.size() + " votes");
    }

    private Object addCoin(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (!ACTIVITY_URI.equals(r.bodyParam("activityUri"))) {
            throw new StandInApiServer.ApiError(1, "The activity is not running");
        }
        String title = r.bodyParam("title");
        String front = r.bodyParam("frontImg");
        String back = r.bodyParam("backImg");
        if (title == null || title.trim().isEmpty() || front == null || front.isEmpty()
                || back == null || back.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Add both sides of the coin and its name");
        }
        Entry e = coins.get(coinOfUser.get(r.user.id));
        if (e != null && e.state == 1) {
            throw new StandInApiServer.ApiError(1, "You have already added a coin");
        }
        if (e == null) {
            e = new Entry("fission-coin-" + nextCoin++, r.user.id, System.currentTimeMillis());
            coins.put(e.uri, e);
            coinOfUser.put(r.user.id, e.uri);
        }
        e.title = title.trim();
        e.year = r.bodyParam("year");
        e.gradeLabel = r.bodyParam("gradeLabel");
        e.grade = r.bodyParam("grade");
        e.frontImg = front;
        e.backImg = back;
        // The review: both pictures must be ones that this server serves (uploaded or seed).
        boolean readable = picture(front) != null && picture(back) != null;
        e.state = readable ? 1 : 2;
        e.reviewInfo = readable ? null : "The pictures of your coin could not be opened. Please upload them again.";
        return obj();
    }

    /** The coin of the uploaded pictures: the seed coin nearest to the front picture's mean colour. */
    private Object recognition(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        byte[] front = picture(r.queryParam("frontImg"));
        if (front == null || picture(r.queryParam("backImg")) == null) {
            throw new StandInApiServer.ApiError(1, "Upload both sides of the coin");
        }
        int rgb = meanColour(front);
        if (rgb < 0) {
            throw new StandInApiServer.ApiError(1, "The picture could not be read");
        }
        StandInSeed.Coin c = StandInSeed.nearest(rgb, false).get(0);
        return obj("msg", "Recognised: " + c.name, "title", c.name, "year", c.year,
                "denomination", c.faceValue, "gradeInfo", obj("grade", "0", "label", "Uncertain", "title", "Uncertain"));
    }

    /** The bytes of a picture that this server serves: an upload or a seed reference picture. */
    private byte[] picture(String url) {
        if (url == null) {
            return null;
        }
        byte[] up = server.uploaded(url);
        if (up != null) {
            return up;
        }
        int i = url.indexOf("/static/seed/");
        if (i >= 0 && url.endsWith(".png")) {
            StandInSeed.Coin c = StandInSeed.coin(url.substring(i + "/static/seed/".length(), url.length() - 4));
            return c == null ? null : c.png();
        }
        return null;
    }

    /** The mean colour (0xRRGGBB) of the picture's middle half, or -1 when it cannot be read. */
    static int meanColour(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return -1;
        }
        if (img == null) {
            return -1;
        }
        long r = 0, g = 0, b = 0, n = 0;
        int w = img.getWidth(), h = img.getHeight();
        for (int y = h / 4; y < h - h / 4; y++) {
            for (int x = w / 4; x < w - w / 4; x++) {
                int p = img.getRGB(x, y);
                r += p >> 16 & 0xFF;
                g += p >> 8 & 0xFF;
                b += p & 0xFF;
                n++;
            }
        }
        if (n == 0) {
            return -1;
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    // ------------------------------------------------------------------ sharing

    /**
     * The share links of what the body names (the callers' shareRequestData: scene/type and uri, or
     * a web page's params), one a channel, each carrying the sharing user as the inviter.
     */
    private Object shareInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (r.body == null || r.body.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Nothing to share");
        }
        Map<String, Object> html = shareLinks(r, r.body);
        shares.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(
                String.valueOf(((Map<?, ?>) html.get("common")).get("link")));
        return obj("html", html);
    }

    /** The links of each channel to what {@code body} names, with the user as the inviter. */
    private Map<String, Object> shareLinks(StandInApiServer.Req r, Map<String, Object> body) {
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            q.append(q.length() == 0 ? "?" : "&").append(enc(e.getKey())).append('=').append(enc(String.valueOf(e.getValue())));
        }
        q.append("&inviterUri=").append(enc(r.user.uri));
        String link = "https://w.vendor.example/share" + q;
        String title = "fission".equals(String.valueOf(body.get("scene"))) ? "Vote for my coin!" : "Look at this coin";
        Map<String, Object> html = new LinkedHashMap<>();
        for (String channel : new String[] {"whatsapp", "email", "link", "common", "instagram", "twitter",
                "facebook", "message", "messenger"}) {
            html.put(channel, obj("title", title, "desc", "Shared by " + r.user.nickname, "img", r.image(),
                    "link", link + "&channel=" + channel, "isReplace", "0", "channel", channel));
        }
        return html;
    }

    /** What users shared (user id -> links), for the share-and-earn rewards and for tests. */
    private final Map<String, List<String>> shares = new HashMap<>();

    /** The links that the user asked to share (their "common" channel link, the share sheet's), oldest first. */
    public synchronized List<String> sharesOf(String userId) {
        return new ArrayList<>(shares.getOrDefault(userId, List.of()));
    }

    /** One channel's share, as the share dialog sends it back before handing it on. */
    private Object shareItem(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String link = r.bodyParam("link");
        if (link == null || link.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Nothing to share");
        }
        return obj("channelItem", obj("title", r.bodyParam("title"), "desc", r.bodyParam("desc"), "img", r.bodyParam("img"),
                "link", link, "isReplace", "0", "channel", r.bodyParam("channel")));
    }

    // ------------------------------------------------------------------ share and earn

    /** What a user earns for each friend who comes by their invitation, in dollars. */
    static final double REWARD_PER_FRIEND = 2.50;
    /** What the first share of the share-and-earn activity earns. */
    static final double FIRST_SHARE_REWARD = 0.50;
    /** What the withdrawal "service" (type 2) takes from the balance. */
    static final double SERVICE_PRICE = 9.90;
    static final String SHARE_EARN_URI = "share-earn-1";
    private static final double[] PRICES = {5, 10, 20};

    /** A reward or a withdrawal. */
    static final class Money {
        final long time;
        final double amount;
        final String title;
        final String kind;
        String account;

        Money(long time, double amount, String title, String kind) {
            this.time = time;
            this.amount = amount;
            this.title = title;
            this.kind = kind;
        }
    }

    /** Rewards (user id -> oldest first): invitations and the first share. */
    private final Map<String, List<Money>> rewards = new HashMap<>();
    /** Withdrawals (user id -> oldest first). */
    private final Map<String, List<Money>> withdrawals = new HashMap<>();

    /** The user's balance: rewards less withdrawals, in dollars. */
    public synchronized double balanceOf(String userId) {
        double sum = 0;
        for (Money m : rewards.getOrDefault(userId, List.of())) {
            sum += m.amount;
        }
        for (Money m : withdrawals.getOrDefault(userId, List.of())) {
            sum -= m.amount;
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** The user's withdrawals as "amount account", oldest first. */
    public synchronized List<String> withdrawalsOf(String userId) {
        List<String> out = new ArrayList<>();
        for (Money m : withdrawals.getOrDefault(userId, List.of())) {
            out.add(money(m.amount) + " " + m.account);
        }
        return out;
    }

    /** Whether Home shows the withdraw guide: the user has a balance and did not close the guide. */
    boolean showWithdrawGuide(StandInApiServer.User u) {
        return !u.withdrawGuideClosed && balanceOf(u.id) > 0;
    }

    private Object shareEarnInfo(StandInApiServer.Req r) {
        Map<String, Object> links = shareLinks(r, obj("scene", "share-earn", "activityUri", SHARE_EARN_URI));
        return obj("isOpen", 1, "ruleUrl", r.base() + "/introduce/help", "activityUri", SHARE_EARN_URI,
                "records", String.valueOf(rewards.getOrDefault(r.user.id, List.of()).size()),
                "Wallet", money(balanceOf(r.user.id)), "unit", "$",
                "expirationText", "", "seasonEndTime", LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString(),
                "seasonText", "", "nextSeasonText", "",
                "activityList", list(obj("title", "Invite a friend", "price", money(REWARD_PER_FRIEND), "unit", "$",
                        "desc", "For each friend who joins by your link", "state", "1"),
                        obj("title", "Share for the first time", "price", money(FIRST_SHARE_REWARD), "unit", "$",
                                "desc", "Once", "state", firstShared(r.user.id) ? "2" : "1")),
                "inviteUrlList", obj("shareLinks", links));
    }

    private boolean firstShared(String userId) {
        for (Money m : rewards.getOrDefault(userId, List.of())) {
            if ("First share".equals(m.kind)) {
                return true;
            }
        }
        return false;
    }

    /** The first-share reward, once, for a user who has shared. */
    private Object firstShareReward(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (!SHARE_EARN_URI.equals(r.queryParam("activityUri"))) {
            throw new StandInApiServer.ApiError(1, "The activity is not running");
        }
        if (sharesOf(r.user.id).isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Share first to get the reward");
        }
        if (!firstShared(r.user.id)) {
            rewards.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(new Money(System.currentTimeMillis(),
                    FIRST_SHARE_REWARD, "Your first share", "First share"));
        }
        return obj("money", money(FIRST_SHARE_REWARD), "unit", "$");
    }

    private Object rewardList(StandInApiServer.Req r) {
        List<Object> items = list();
        for (Money m : newestFirst(rewards.getOrDefault(r.user.id, List.of()))) {
            items.add(obj("date", date(m.time), "money", money(m.amount), "optType", 1, "rewardTypeText", m.kind,
                    "title", m.title, "unit", "$"));
        }
        return pageOf(items, r, "rewardList");
    }

    private Object withdrawList(StandInApiServer.Req r) {
        List<Object> items = list();
        for (Money m : newestFirst(withdrawals.getOrDefault(r.user.id, List.of()))) {
            items.add(obj("date", date(m.time), "money", m.amount, "optType", 2, "state", 0,
                    "title", m.title, "unit", "$"));
        }
        return pageOf(items, r, "withdrawList");
    }

    private static List<Money> newestFirst(List<Money> in) {
        List<Money> out = new ArrayList<>(in);
        java.util.Collections.reverse(out);
        return out;
    }

    /** One page ("page" 1-based as the app sends it, "pageSize") of {@code items} under {@code key}. */
    private static Object pageOf(List<Object> items, StandInApiServer.Req r, String key) {
        int page = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return obj("page", String.valueOf(page + 1), "isEnd", to >= items.size(), key, new ArrayList<>(items.subList(from, to)));
    }

    private Object withdrawInfo(StandInApiServer.Req r) {
        double balance = balanceOf(r.user.id);
        List<Object> prices = list();
        for (double p : PRICES) {
            prices.add(obj("price", money(p), "state", balance >= p ? 1 : 0, "unit", "$"));
        }
        return obj("balance", money(balance), "unit", "$", "priceArr", prices, "title", "Withdraw",
                "tips", "Rewards from your invitations and shares",
                "withdrawText", "Withdraw to PayPal from $" + money(PRICES[0]));
    }

    /** type 1: {@code money} to the PayPal account {@code email}; type 2: the service, at its price. */
    private Object withdraw(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String type = r.queryParam("type");
        double amount;
        if ("1".equals(type)) {
            try {
                amount = Double.parseDouble(r.queryParam("money"));
            } catch (NumberFormatException | NullPointerException e) {
                throw new StandInApiServer.ApiError(1, "Choose an amount");
            }
            if (r.queryParam("email") == null || r.queryParam("email").trim().isEmpty()) {
                throw new StandInApiServer.ApiError(1, "Enter your PayPal account");
            }
        } else if ("2".equals(type)) {
            amount = SERVICE_PRICE;
        } else {
            throw new StandInApiServer.ApiError(1, "Choose how to withdraw");
        }
        if (amount <= 0 || amount > balanceOf(r.user.id) + 1e-9) {
            throw new StandInApiServer.ApiError(1, "The amount is more than your balance");
        }
        Money m = new Money(System.currentTimeMillis(), amount,
                "1".equals(type) ? "Withdrawal to PayPal" : "Withdrawal service", "Withdrawal");
        m.account = r.queryParam("email");
        withdrawals.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(m);
        return obj("balance", money(balanceOf(r.user.id)));
    }

    private static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static String date(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(time));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
