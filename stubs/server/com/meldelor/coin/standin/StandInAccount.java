/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Account and user centre: sign-in, merge, sign-out, delete, profile, currency, messages, popups, feedback, push.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInAccount {

    /** Envelope code of a sign-in to an account whose deletion is pending (the app offers to cancel it). */
    static final int CODE_DELETE_PENDING = 90011;
    /** Days an account waits after a delete request before it is gone. */
    static final int DELETE_AFTER_DAYS = 30;

    /** The currencies prices can be shown in: code and unit sign. */
    static final String[][] CURRENCIES = {
            {"USD", "$"}, {"EUR", "€"}, {"GBP", "£"}, {"CAD", "C$"}, {"AUD", "A$"}, {"JPY", "¥"}};

    /** What this area keeps for a user. */
    static final class Account {
        String email;
        String headImg;
        String currency = "USD";
        /** When the account asked to be deleted (ms), or 0. */
        long deleteRequested;
    }

    private final StandInApiServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    /** Per user id: the user's messages, oldest first. */
    private final Map<String, List<Message>> messages = new HashMap<>();
    /** Per user id: the feedback the user sent, oldest first. */
    private final Map<String, List<Feedback>> feedback = new HashMap<>();
    /** Per account id: the guest (anonymous user with data) that signed in to it and waits to be merged. */
    private final Map<String, StandInApiServer.User> pendingMerge = new HashMap<>();
    /** Per account id: what the last merge moved (coins, recognitions, wishes, tracked). */
    private final Map<String, int[]> merged = new HashMap<>();
    private int nextId = 1;
    /** Per anonymous user id: the account whose sign-in was refused because its deletion is pending. */
    private final Map<String, StandInApiServer.User> deletePendingSignIn = new HashMap<>();
    /** The appraisals whose verdict Home's popup has told (info's identifySuccess), by uri. */
    private final java.util.Set<String> appraisalsTold = new java.util.HashSet<>();

    StandInAccount(StandInApiServer server) {
        this.server = server;
        server.route("POST app/v1/user-sign-in-google", this::signInWithGoogle);
        server.route("GET app/v1/cancel-del-account", this::cancelDeleteAccount);
        server.route("GET app/v1/del-account", this::deleteAccount);
        server.route("GET app/v1/get-user-info", r -> userInfo(r, r.user, null));
        // The selling area adds its trade fields to the user info registered before: keep them.
        StandInApiServer.Handler userInfo = server.handler("GET app/v1/user/userinfo");
        server.route("GET app/v1/user/userinfo", r -> updateUserInfo(r, userInfo));
        server.route("GET app/v1/user/set-nickname", this::setNickname);
        server.route("GET app/v1/user/set-head-img", this::setHeadImg);
        server.route("POST app/v1/currency/list", this::currencyList);
        server.route("POST app/v1/user/set-currency", this::setCurrency);
        // messages and their red dot (the red-point answer of the other areas is kept, with the messages' dot)
        server.route("GET app/v1/message/list", this::messageList);
        server.route("GET app/v1/message/mark", this::markMessage);
        StandInApiServer.Handler redPoint = server.handler("GET app/v1/message/red-point");
        server.route("GET app/v1/message/red-point", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) redPoint.answer(r);
            m.put("messageRedPoint", unread(r.user) > 0 ? 1 : 0);
            return m;
        });
        // feedback and its replies
        server.route("POST app/v1/feedback", this::submitFeedback);
        server.route("GET app/v1/feedback-reply-list", this::feedbackReplyList);
        // the notification prompts of the screens (what a push will tell the user there), and popups shown
        server.route("GET app/v1/common/resource/get-popup-content", this::popupContent);
        server.route("POST app/v1/common/resource/popup-report", this::popupReport);
        // a push tap's attribution (the pending jump that opened the app)
        server.route("POST app/v1/ascribe/match", this::ascribeMatch);
        // merging a guest's data into the account it signed in to (the info flag starts it)
        server.route("POST app/v1/user/merge", this::mergeUser);
        server.route("POST app/v1/user/merge-query", this::mergeQuery);
        StandInApiServer.Handler info = server.handler("GET app/v1/info");
        server.route("GET app/v1/info", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) info.answer(r);
            m.put("isMergeData", pendingMerge.containsKey(r.user.id) ? "1" : "0");
            // An expert's verdict that the user has not been told of yet: Home's popup, once.
            for (StandInAppraisal.Application a : server.area(StandInAppraisal.class).applicationsOf(r.user.id)) {
                if (a.done(System.currentTimeMillis()) && appraisalsTold.add(a.uri)) {
                    m.put("identifySuccess", obj("popupTitle", "Your appraisal is ready",
                            "popupSubTitle", "The expert has given the verdict", "title", a.title(),
                            "img", a.images.get(0), "grade", a.truth == 1 ? "Genuine" : "Not identified",
                            "valuation", a.match == null ? "" : String.format(java.util.Locale.US, "$%.2f", a.match.priceValue()),
                            "uri", a.uri, "viewButton", "View report", "shareButton", "Share"));
                    break;
                }
            }
            return m;
        });
        // Home data: the user's oldest sale that is paid and waits to be shipped (the shipping
        // reminder and the delivery banner), with the goods' picture.
        StandInApiServer.Handler home = server.handler("GET app/v1/home");
        server.route("GET app/v1/home", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) home.answer(r);
            for (StandInTrade.Order o : server.area(StandInTrade.class).ordersSoldBy(r.user.id)) {
                if (o.state == StandInTrade.STATE_PAID) {
                    String img = r.image();
                    for (StandInSell.Listing l : server.area(StandInSell.class).listingsOf(r.user.id)) {
                        if (l.uri.equals(o.goodsUri) && !l.images.isEmpty()) {
                            img = l.images.get(0);
                        }
                    }
                    m.put("waitDeliveryGoodsUri", o.uri);
                    m.put("waitDeliveryGoodsImgUri", img);
                    break;
                }
            }
            return m;
        });
    }

    /** This area's record of a user (made on first use; called with the server's lock held). */
    Account account(StandInApiServer.User u) {
        return accounts.computeIfAbsent(u.id, id -> new Account());
    }

    /** The user's nickname (a test reads what the stand-in stored). */
    public String nicknameOf(String userId) {
        synchronized (server) {
            return server.userById(userId).nickname;
        }
    }

    /** The Google account (its "sub") that the user is, or null for an anonymous user. */
    public String googleAccountOf(String userId) {
        synchronized (server) {
            return server.userById(userId).googleIdToken;
        }
    }

    /** The user's avatar (set-head-img), or null. */
    public String headImgOf(String userId) {
        synchronized (server) {
            Account a = accounts.get(userId);
            return a == null ? null : a.headImg;
        }
    }

    /** The push token the user's device sent (fcm-token), or null. */
    public String fcmTokenOf(String userId) {
        synchronized (server) {
            return server.userById(userId).fcmToken;
        }
    }

    /** The currency the user shows prices in ("USD" until set-currency). */
    public String currencyOf(String userId) {
        synchronized (server) {
            Account a = accounts.get(userId);
            return a == null ? "USD" : a.currency;
        }
    }

    /**
     * Test-only: gives the user a recognition of the seed coin [coinUri] and that coin in the
     * collection, as the scan and collection areas store them (a guest's data for a merge test).
     */
    public void giveRecognisedCoinForTest(String userId, String coinUri) {
        synchronized (server) {
            StandInApiServer.User u = server.userById(userId);
            StandInSeed.Coin coin = StandInSeed.coin(coinUri);
            long now = System.currentTimeMillis();
            // its picture: the seed coin's own, as the API host serves it
            List<String> images = new java.util.ArrayList<>(List.of("https://api.vendor.example/static/seed/" + coinUri + ".png"));
            StandInSeed.Recognition rec = new StandInSeed.Recognition("recognition-guest-" + userId, now,
                    images, List.of(coin));
            u.recognitions.add(rec);
            StandInSeed.Collected c = new StandInSeed.Collected("collect-guest-" + userId, coin, now);
            c.recognitionUri = rec.uri;
            u.collection.add(c);
        }
    }

    /** The number of coins in the user's collection and of the user's recognitions. */
    public int[] collectionAndRecognitionsOf(String userId) {
        synchronized (server) {
            StandInApiServer.User u = server.userById(userId);
            return new int[] {u.collection.size(), u.recognitions.size()};
        }
    }

    /** Whether the user asked for the account to be deleted (and has not cancelled). */
    public boolean deletePending(String userId) {
        synchronized (server) {
            Account a = accounts.get(userId);
            return a != null && a.deleteRequested > 0;
        }
    }

    /**
     * The stand-in cannot check a Google ID token's signature: it reads the token's claims (a JWT:
     * header.payload.signature, base64url) and takes "sub" as the account's identity and "name" and
     * "email" as its profile. The calling anonymous user becomes that account the first time.
     */
    private Object signInWithGoogle(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Map<?, ?> claims = claims(r.queryParam("idToken"));
        Object sub = claims == null ? null : claims.get("sub");
        if (sub == null || String.valueOf(sub).isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Google sign-in failed");
        }
        String googleId = String.valueOf(sub);
        StandInApiServer.User account = null;
        for (StandInApiServer.User known : server.users) {
            if (googleId.equals(known.googleIdToken)) {
                account = known;
            }
        }
        if (account != null && account(account).deleteRequested > 0) {
            deletePendingSignIn.put(r.user.id, account);
            throw new StandInApiServer.ApiError(CODE_DELETE_PENDING,
                    "This account is being deleted. Cancel the deletion to sign in.");
        }
        boolean merge = false;
        if (account != null && account != r.user && r.user.anonymous && hasData(r.user)) {
            // A guest with data signed in to an existing account: the app offers to merge it (info.isMergeData).
            pendingMerge.put(account.id, r.user);
            merge = true;
        }
        if (account == null) {
            account = r.user;
            account.anonymous = false;
            account.googleIdToken = googleId;
            Object name = claims.get("name");
            if (name != null && !String.valueOf(name).isEmpty()) {
                account.nickname = String.valueOf(name);
            }
            Object email = claims.get("email");
            account(account).email = email == null ? null : String.valueOf(email);
        }
        Map<String, Object> info = userInfo(r, account, server.newToken(account));
        info.put("isMergeData", merge ? "1" : "0");
        return info;
    }

    /** Whether the user has anything of their own that a merge would move. */
    private static boolean hasData(StandInApiServer.User u) {
        return !u.collection.isEmpty() || !u.recognitions.isEmpty() || !u.wishes.isEmpty() || !u.tracked.isEmpty();
    }

    /**
     * The payload of a JWT as a map, or null when it cannot be read. A token that is not a JWT
     * names the account by itself ("sub" = the token), as other areas' tests send plain names.
     */
    private static Map<?, ?> claims(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            return Map.of("sub", idToken);
        }
        try {
            // Only the payload segment is read here: the issuer, audience and expiry claims that
            // standard Google ID-token validation checks are never looked at, so an expired token,
            // or one issued for another client, signs in the same as a current one.
            Object payload = StandInJson.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return payload instanceof Map ? (Map<?, ?>) payload : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Cancels the pending deletion of the account whose sign-in was just refused for it. */
    private Object cancelDeleteAccount(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.User account = deletePendingSignIn.remove(r.user.id);
        boolean merge = false;
        if (account != null && account != r.user && r.user.anonymous && hasData(r.user)) {
            // A guest with data signed in to an existing account: the app offers to merge it (info.isMergeData).
            pendingMerge.put(account.id, r.user);
            merge = true;
        }
        if (account == null) {
            account = r.user;
        }
        Account a = account(account);
        if (a.deleteRequested == 0) {
            throw new StandInApiServer.ApiError(1, "No deletion to cancel");
        }
        a.deleteRequested = 0;
        return obj();
    }

    /**
     * The signed-in account asks to be deleted: it is kept for {@link #DELETE_AFTER_DAYS} days (a
     * sign-in in that time is refused with {@link #CODE_DELETE_PENDING}), every token of it is
     * forgotten (a later call with one gets code 900), and the install goes on as a new anonymous user.
     */
    private Object deleteAccount(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (r.user.anonymous) {
            throw new StandInApiServer.ApiError(1, "Sign in to delete your account");
        }
        Account a = account(r.user);
        a.deleteRequested = System.currentTimeMillis();
        server.tokens.values().removeIf(u -> u == r.user);
        StandInApiServer.User anon = server.newUser();
        anon.uuid = r.user.uuid;
        String until = new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US)
                .format(new java.util.Date(a.deleteRequested + DELETE_AFTER_DAYS * 86_400_000L));
        return obj("token", server.newToken(anon), "anonymous", 1, "uri", anon.uri,
                "text", "Your account will be deleted on " + until + ". Sign in before then to keep it.");
    }

    private Map<String, Object> userInfo(StandInApiServer.Req r, StandInApiServer.User u, String token) {
        Account a = account(u);
        Map<String, Object> m = obj(
                "id", u.id, "uri", u.uri, "uaidUri", u.uaidUri, "headimgurl", a.headImg,
                "nickname", u.nickname, "email", a.email, "subuserid", "", "is_delete", a.deleteRequested > 0 ? "1" : "0",
                "avatarFrame", "", "isTeacher", false, "isMergeData", "0");
        if (token != null) {
            m.put("token", token);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private Object updateUserInfo(StandInApiServer.Req r, StandInApiServer.Handler before)
            throws StandInApiServer.ApiError {
        Account a = account(r.user);
        Map<String, Object> data = (Map<String, Object>) before.answer(r);
        data.put("nickname", r.user.nickname);
        data.put("headimgurl", a.headImg == null ? r.image() : a.headImg);
        return data;
    }

    /** 1 when the nickname was changed; an empty or over-long one is refused. */
    private Object setNickname(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String name = r.queryParam("nickname") == null ? "" : r.queryParam("nickname").trim();
        if (name.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "The nickname cannot be empty");
        }
        if (name.length() > 30) {
            throw new StandInApiServer.ApiError(1, "The nickname is too long");
        }
        r.user.nickname = name;
        return 1;
    }

    /** 1 when the avatar was set; it must be a picture uploaded to this server. */
    private Object setHeadImg(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String url = r.queryParam("headimg");
        if (server.uploaded(url) == null) {
            throw new StandInApiServer.ApiError(1, "Upload the picture first");
        }
        account(r.user).headImg = url;
        return 1;
    }

    private Object currencyList(StandInApiServer.Req r) {
        List<Object> items = list();
        for (String[] c : CURRENCIES) {
            items.add(obj("currency", c[0], "unit", c[1]));
        }
        return obj("currencyList", items, "userCurrency", account(r.user).currency);
    }

    private Object setCurrency(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String currency = r.queryParam("currency");
        for (String[] c : CURRENCIES) {
            if (c[0].equals(currency)) {
                account(r.user).currency = currency;
                return obj();
            }
        }
        throw new StandInApiServer.ApiError(1, "Unknown currency");
    }

    // ------------------------------------------------------------------ messages

    /** One message to a user: made by what the user (or the other side of a trade) did. */
    static final class Message {
        final String id;
        /** 101-103 comments, 2xx notifications (201 appraisal result, 202/203 a link, 210 balance), 3xx orders. */
        final int subType;
        final String title;
        final String content;
        final String linkUrl;
        final String linkDesc;
        final String uri;
        final long time;
        int isRead;

        Message(String id, int subType, String title, String content, String linkUrl, String linkDesc, String uri, long time) {
            this.id = id;
            this.subType = subType;
            this.title = title;
            this.content = content;
            this.linkUrl = linkUrl;
            this.linkDesc = linkDesc;
            this.uri = uri;
            this.time = time;
        }

        /** The list it is shown in: 1 comments, 2 notifications, 3 orders. */
        int kind() {
            return subType / 100;
        }
    }

    /**
     * A new unread message to {@code u} (called with the server's lock held; other areas call it
     * for what they make: an order's news, an appraisal result, a reply).
     */
    Message message(StandInApiServer.User u, int subType, String title, String content, String linkUrl,
                    String linkDesc, String uri) {
        Message m = new Message("msg-" + nextId++, subType, title, content, linkUrl, linkDesc, uri,
                System.currentTimeMillis());
        messages.computeIfAbsent(u.id, id -> new java.util.ArrayList<>()).add(m);
        return m;
    }

    private int unread(StandInApiServer.User u) {
        int n = 0;
        for (Message m : messages.getOrDefault(u.id, List.of())) {
            n += m.isRead == 0 ? 1 : 0;
        }
        return n;
    }

    /** The messages of one kind a user has unread (a test reads what the stand-in stored). */
    public int unreadMessages(String userId, int kind) {
        synchronized (server) {
            int n = 0;
            for (Message m : messages.getOrDefault(userId, List.of())) {
                n += m.isRead == 0 && (kind == 0 || m.kind() == kind) ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Newest first, 20 a page after {@code lastId} ("0": from the newest). Kind 0 (All) lists the
     * comments and orders and folds the notifications into one entry (subType 200) that opens
     * their own list; listing the notifications (kind 2) reads them.
     */
    private Object messageList(StandInApiServer.Req r) {
        int kind = StandInApiServer.parseInt(r.queryParam("type"), 0);
        List<Message> all = messages.getOrDefault(r.user.id, List.of());
        List<Object> rows = list();
        List<Message> picked = new java.util.ArrayList<>();
        Message newestNotice = null;
        boolean noticesRead = true;
        for (int i = all.size() - 1; i >= 0; i--) {
            Message m = all.get(i);
            if (kind == 0 && m.kind() == 2) {
                newestNotice = newestNotice == null ? m : newestNotice;
                noticesRead &= m.isRead == 1;
            } else if (kind == 0 || m.kind() == kind) {
                picked.add(m);
            }
        }
        String lastId = r.queryParam("lastId");
        int from = 0;
        if (lastId != null && !"0".equals(lastId)) {
            for (int i = 0; i < picked.size(); i++) {
                if (picked.get(i).id.equals(lastId)) {
                    from = i + 1;
                }
            }
        } else if (newestNotice != null) {
            rows.add(obj("messageId", "notifications", "subType", 200, "type", 2, "title", "Notifications",
                    "content", newestNotice.title, "createTime", newestNotice.time,
                    "formatTime", format(newestNotice.time), "isRead", noticesRead ? 1 : 0));
        }
        int to = Math.min(picked.size(), from + 20);
        for (Message m : picked.subList(from, to)) {
            rows.add(obj("messageId", m.id, "subType", m.subType, "type", m.kind(), "title", m.title,
                    "content", m.content, "linkUrl", m.linkUrl, "linkDesc", m.linkDesc, "uri", m.uri,
                    "createTime", m.time, "formatTime", format(m.time), "isRead", m.isRead));
            if (kind == 2) {
                m.isRead = 1;
            }
        }
        return obj("list", rows, "lastId", to > from ? picked.get(to - 1).id : "0", "isEnd", to >= picked.size());
    }

    private Object markMessage(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        for (Message m : messages.getOrDefault(r.user.id, List.of())) {
            if (m.id.equals(r.queryParam("messageId"))) {
                m.isRead = 1;
                return obj();
            }
        }
        throw new StandInApiServer.ApiError(1, "Unknown message");
    }

    private static String format(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(time));
    }

    // ------------------------------------------------------------------ feedback

    /** Feedback a user sent, with the support team's answer. */
    static final class Feedback {
        final String id;
        final String content;
        final String email;
        final List<Object> imgs;
        final long time;
        final String reply;

        Feedback(String id, String content, String email, List<Object> imgs, long time, String reply) {
            this.id = id;
            this.content = content;
            this.email = email;
            this.imgs = imgs;
            this.time = time;
            this.reply = reply;
        }
    }

    /**
     * Keeps the feedback (a text and an e-mail are needed) and answers it at once with a
     * confirmation that names what the user wrote about; a notification links to the replies.
     */
    private Object submitFeedback(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String content = r.bodyParam("content") == null ? "" : r.bodyParam("content").trim();
        String email = r.bodyParam("email") == null ? "" : r.bodyParam("email").trim();
        if (content.isEmpty()) {
            throw new StandInApiServer.ApiError(1, "Please describe the problem");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StandInApiServer.ApiError(1, "Please enter a valid email address");
        }
        Object types = r.body.get("feedbackTypes");
        String about = types instanceof List && !((List<?>) types).isEmpty()
                ? String.join(", ", ((List<?>) types).stream().map(String::valueOf).toArray(String[]::new)) : "the app";
        Object imgs = r.body.get("imgs");
        String reply = "Thank you, " + r.user.nickname + ". We have your feedback about " + about
                + " and will write to " + email + ".";
        feedback.computeIfAbsent(r.user.id, id -> new java.util.ArrayList<>()).add(new Feedback(
                "fs-" + nextId++, content, email, imgs instanceof List ? list(((List<?>) imgs).toArray()) : list(),
                System.currentTimeMillis(), reply));
        message(r.user, 202, "Your feedback got a reply", reply, "hcoin://feedback-suggestion-reply", "View reply", null);
        return obj();
    }

    /** The user's feedback with its replies, newest first, by pages of {@code pageSize}. */
    private Object feedbackReplyList(StandInApiServer.Req r) {
        List<Feedback> all = feedback.getOrDefault(r.user.id, List.of());
        int page = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        List<Object> rows = list();
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        for (int i = all.size() - 1 - from; i >= all.size() - to; i--) {
            Feedback f = all.get(i);
            rows.add(obj("fsId", f.id, "fsrId", f.id + "-r", "content", f.content, "reply", f.reply,
                    "fsTimeCn", format(f.time), "fsrTimeCn", format(f.time), "user_is_read", 1, "imgs", f.imgs));
        }
        return StandInApiServer.page(rows, String.valueOf(page + 1), to >= all.size());
    }

    /** The feedback texts the user sent, oldest first (a test reads what the stand-in stored). */
    public List<String> feedbackOf(String userId) {
        synchronized (server) {
            List<String> out = new java.util.ArrayList<>();
            for (Feedback f : feedback.getOrDefault(userId, List.of())) {
                out.add(f.content);
            }
            return out;
        }
    }

    // ------------------------------------------------------------------ merge

    /** Moves the waiting guest's coins, recognitions, wishes and tracked prices to the account. */
    private Object mergeUser(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInApiServer.User guest = pendingMerge.remove(r.user.id);
        if (guest == null) {
            throw new StandInApiServer.ApiError(1, "Nothing to merge");
        }
        StandInApiServer.User account = r.user;
        int[] moved = {guest.collection.size(), guest.recognitions.size(), guest.wishes.size(), guest.tracked.size()};
        account.collection.addAll(guest.collection);
        guest.collection.clear();
        account.recognitions.addAll(guest.recognitions);
        guest.recognitions.clear();
        account.wishes.addAll(guest.wishes);
        guest.wishes.clear();
        account.tracked.addAll(guest.tracked);
        guest.tracked.clear();
        merged.put(account.id, moved);
        return obj();
    }

    private Object mergeQuery(StandInApiServer.Req r) {
        if (pendingMerge.containsKey(r.user.id)) {
            return obj("isMergeData", "1", "text", "Moving your guest data to your account", "timeText", "");
        }
        int[] m = merged.getOrDefault(r.user.id, new int[4]);
        return obj("isMergeData", "0",
                "text", m[0] + " coins, " + m[1] + " recognitions and " + m[2] + " wishes were added to your account",
                "timeText", format(System.currentTimeMillis()));
    }

    // ------------------------------------------------------------------ popups

    /** Per scene of the app: what turning notifications on brings there (title, text). */
    static final Map<String, String[]> NOTIFY_PROMPTS = Map.of(
            "Comments", new String[] {"Know when someone replies", "Turn on notifications to hear about replies to your comments."},
            "shopFavorite", new String[] {"Follow the shop", "Turn on notifications to hear when the shop lists new coins."},
            "goodsFavorite", new String[] {"Watch the price", "Turn on notifications to hear when the price of this coin drops."},
            "3dModel", new String[] {"Your 3D model", "Turn on notifications to hear when your 3D model is ready."},
            "realPerson", new String[] {"Your appraisal", "Turn on notifications to hear when the expert has appraised your coin."},
            "uploadPush", new String[] {"Your import", "Turn on notifications to hear when your photos are recognised."},
            "buyGoods", new String[] {"Your order", "Turn on notifications to follow your order until it arrives."});

    /** Per user id: the popups shown (uniqKey of a scene), in order. */
    private final Map<String, List<String>> popupsShown = new HashMap<>();

    /** A scene with no prompt (e.g. "withdraw") has no popup: success without data, as the server answers. */
    private Object popupContent(StandInApiServer.Req r) {
        String[] p = NOTIFY_PROMPTS.get(r.queryParam("scene"));
        if (p == null) {
            return null;
        }
        return obj("scene", r.queryParam("scene"), "title", p[0], "body", p[1]);
    }

    /** Per user id: the links whose tap opened the app (push type and link), in order. */
    private final Map<String, List<String>> pushTaps = new HashMap<>();

    private Object ascribeMatch(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        if (r.bodyParam("link") == null || r.bodyParam("link").isEmpty()) {
            throw new StandInApiServer.ApiError(1, "No link");
        }
        pushTaps.computeIfAbsent(r.user.id, id -> new java.util.ArrayList<>()).add(r.bodyParam("mtp") + " " + r.bodyParam("link"));
        return obj();
    }

    /** The links whose tap opened the app, as "type link" (a test reads what the stand-in stored). */
    public List<String> pushTapsOf(String userId) {
        synchronized (server) {
            return new java.util.ArrayList<>(pushTaps.getOrDefault(userId, List.of()));
        }
    }

    private Object popupReport(StandInApiServer.Req r) {
        popupsShown.computeIfAbsent(r.user.id, id -> new java.util.ArrayList<>()).add(r.queryParam("scene") + "/" + r.queryParam("uniqKey"));
        return obj();
    }
}
