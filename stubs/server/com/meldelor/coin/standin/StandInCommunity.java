/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Community: comments, translation, price rulings, price correction, contribution ranking, reports.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * What it does:
 * - Comments on a coin (coin-comment/*) are kept per coin, under the "uniqUri" (or, without one,
 *   "currencyNumber") that the result screen's comment parameters carry; replies belong to their
 *   root comment; likes are per user; only the author deletes a comment.
 * - Comments on goods (common/comment/*) are kept per goods uri.
 * - Translation: there is no translator here. The stand-in's "translation into English" is a
 *   word-for-word dictionary transform: each word found in its small Spanish, French, German and
 *   Portuguese word list (coin words and common words) is replaced by the English word, keeping the
 *   capital letter and the punctuation; other words stay as they are. The language reported is the
 *   one whose words were found.
 * - A price correction (price-correction/submit) becomes a price ruling that other users judge
 *   (price-judgment/*); its result is computed from the votes: passed when at least as many pass
 *   as reject, once it has a vote.
 * - Contribution scores are computed from what a user did: 1 point a comment or reply, 2 points a
 *   ruling vote, 5 points a price correction (pending until its ruling has a result, confirmed
 *   when it passed). A user with a confirmed score judges the price corrections of others.
 * - Reports of users and comments are recorded.
 */
package com.meldelor.coin.standin;

import static com.meldelor.coin.standin.StandInJson.list;
import static com.meldelor.coin.standin.StandInJson.obj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class StandInCommunity {

    static final int CODE_REFUSED = 1;
    private static final int SCORE_COMMENT = 1;
    private static final int SCORE_VOTE = 2;
    private static final int SCORE_CORRECTION = 5;
    /** The confirmed score from which a user judges others' price corrections ("isExpert"). */
    private static final int EXPERT_SCORE = 1;

    private final StandInApiServer server;

    /** A comment or a reply on a coin (rootUri set for a reply) or on goods (goodsUri set). */
    public static final class Comment {
        public final String uri;
        public final String userId;
        /** The coin (uniqUri) or the goods uri the comment is about. */
        public final String subject;
        public final String content;
        public final String image;
        public final long time;
        /** The top-level comment of a reply, or null for a top-level comment. */
        public final String rootUri;
        /** The reply a reply answers, or null. */
        public final String replyUri;
        public final Set<String> likes = new LinkedHashSet<>();

        Comment(String uri, String userId, String subject, String content, String image, long time,
                String rootUri, String replyUri) {
            this.uri = uri;
            this.userId = userId;
            this.subject = subject;
            this.content = content;
            this.image = image;
            this.time = time;
            this.rootUri = rootUri;
            this.replyUri = replyUri;
        }
    }

    /** A price correction a user submitted, and the ruling on it. */
    public static final class Correction {
        public final String uri;
        public final String userId;
        public final String uniqUri;
        public final String price;
        public final String transactionTime;
        public final String remark;
        public final List<String> images;
        public final long time;
        /** Votes by user id: "1" pass, "2" reject; and the reasons of the rejections. */
        public final Map<String, String> votes = new LinkedHashMap<>();
        final Map<String, String> reasons = new LinkedHashMap<>();
        /** When each user voted (a ruling counts for the voter from then). */
        final Map<String, Long> voteTimes = new HashMap<>();

        Correction(String uri, String userId, String uniqUri, String price, String transactionTime, String remark,
                   List<String> images, long time) {
            this.uri = uri;
            this.userId = userId;
            this.uniqUri = uniqUri;
            this.price = price;
            this.transactionTime = transactionTime;
            this.remark = remark;
            this.images = images;
            this.time = time;
        }

        /** "0" no vote yet, "1" passed, "2" rejected: computed from the votes. */
        public String result() {
            int pass = 0, reject = 0;
            for (String v : votes.values()) {
                if ("1".equals(v)) {
                    pass++;
                } else {
                    reject++;
                }
            }
            return pass + reject == 0 ? "0" : pass >= reject ? "1" : "2";
        }
    }

    public final List<Comment> coinComments = new ArrayList<>();
    public final List<Comment> goodsComments = new ArrayList<>();
    public final List<Correction> corrections = new ArrayList<>();
    /** Reports (of users and of comments): who reported, and what was sent. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId = 1;

    private static final List<String> REASONS = List.of(
            "The price is not supported by the evidence",
            "The evidence does not show this coin",
            "The transaction date is not shown",
            "Other");

    StandInCommunity(StandInApiServer server) {
        this.server = server;
        // comments on a coin
        server.route("POST app/v1/coin-comment/comment-info", this::coinCommentInfo);
        server.route("POST app/v1/coin-comment/list", this::coinCommentList);
        server.route("POST app/v1/coin-comment/reply-list", this::coinReplyList);
        server.route("POST app/v1/coin-comment/add-comment", r -> addCoinComment(r, false));
        server.route("POST app/v1/coin-comment/add-reply", r -> addCoinComment(r, true));
        server.route("POST app/v1/coin-comment/like", r -> like(r, true));
        server.route("POST app/v1/coin-comment/un-like", r -> like(r, false));
        server.route("GET app/v1/coin-comment/del-comment", this::deleteCoinComment);
        server.route("POST app/v1/coin-comment/report", this::reportComment);
        // comments on goods
        server.route("GET app/v1/common/comment/list", this::goodsCommentList);
        server.route("GET app/v1/common/comment/reply-list", this::goodsReplyList);
        server.route("GET app/v1/common/comment/add-comment", r -> addGoodsComment(r, false));
        server.route("GET app/v1/common/comment/add-reply", r -> addGoodsComment(r, true));
        server.route("GET app/v1/common/comment/del-comment-reply", this::deleteGoodsComment);
        server.route("GET app/v1/common/comment/translate", this::translateGoodsComment);
        // a goods' own text (title, description) is the trade area's translation; comments are this area's
        StandInApiServer.Handler goodsTranslate = server.handler("POST app/v1/translation/translate");
        server.route("POST app/v1/translation/translate", r -> goodsTranslate != null
                && isGoods(r.queryParam("uri")) ? goodsTranslate.answer(r) : translate(r));
        // reports, price correction and rulings, contribution
        server.route("POST app/v1/user-report", this::reportUser);
        server.route("POST app/v1/contribution/price-correction/pre-check", this::preCheckCorrection);
        server.route("POST app/v1/contribution/price-correction/submit", this::submitCorrection);
        server.route("POST app/v1/contribution/price-judgment/list", this::judgmentList);
        server.route("POST app/v1/contribution/price-judgment/detail", this::judgmentDetail);
        server.route("POST app/v1/contribution/price-judgment/reason-list", r -> obj("list", REASONS));
        server.route("POST app/v1/contribution/price-judgment/judgment", this::judge);
        server.route("POST app/v1/contribution/user-score/home", this::scoreHome);
        server.route("POST app/v1/contribution/user-score/get-rankings", this::rankings);
        server.route("POST app/v1/contribution/user-score/list", r -> scoreList(r, r.user.id));
        server.route("POST app/v1/contribution/user-score/get-user-score-list", r -> scoreList(r, userOf(r.queryParam("uri")).id));
        server.route("POST app/v1/contribution/user-score/get-user-score-info", this::scoreInfo);
    }

    // ------------------------------------------------------------------ comments on a coin

    /** The coin a coin-comment request is about (the result screen's comment parameters). */
    private static String coinOf(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String coin = r.bodyParam("uniqUri");
        if (coin == null || coin.isEmpty()) {
            coin = r.bodyParam("currencyNumber");
        }
        if (coin == null || coin.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "No coin to comment on");
        }
        return coin;
    }

    private Comment find(List<Comment> in, String uri) {
        for (Comment c : in) {
            if (c.uri.equals(uri)) {
                return c;
            }
        }
        return null;
    }

    private List<Comment> replies(List<Comment> in, String rootUri) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : in) {
            if (rootUri.equals(c.rootUri)) {
                out.add(c);
            }
        }
        return out;
    }

    private Object coinCommentInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String coin = coinOf(r);
        int count = 0;
        for (Comment c : coinComments) {
            count += coin.equals(c.subject) ? 1 : 0;
        }
        return obj("commentCount", count, "resource", null);
    }

    private Object coinCommentList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String coin = coinOf(r);
        List<String> skip = strings(r.body.get("filterUriList"));
        List<String> top = split(r.bodyParam("topRootUriList"));
        List<Comment> roots = new ArrayList<>();
        for (Comment c : coinComments) {
            if (coin.equals(c.subject) && c.rootUri == null && !skip.contains(c.uri)) {
                roots.add(c);
            }
        }
        // sortBy 2 ("Top"): most liked first; otherwise newest first. Highlighted ones lead.
        boolean byLikes = "2".equals(r.bodyParam("sortBy"));
        roots.sort((a, b) -> {
            int t = Boolean.compare(top.contains(b.uri), top.contains(a.uri));
            if (t != 0) return t;
            if (byLikes && a.likes.size() != b.likes.size()) return b.likes.size() - a.likes.size();
            return Long.compare(b.time, a.time) != 0 ? Long.compare(b.time, a.time) : b.uri.compareTo(a.uri);
        });
        return cursorPage(r, roots, c -> coinCommentBean(r, c, false));
    }

    private Object coinReplyList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Comment root = find(coinComments, r.bodyParam("rootUri"));
        if (root == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        List<String> skip = strings(r.body.get("filterUriList"));
        List<Comment> out = new ArrayList<>();
        for (Comment c : replies(coinComments, root.uri)) {
            if (!skip.contains(c.uri)) {
                out.add(c);
            }
        }
        return cursorPage(r, out, c -> coinCommentBean(r, c, true));
    }

    interface Bean {
        Object of(Comment c);
    }

    /** A page from the cursor (the index to go on from) and pageSize of the body. */
    private Object cursorPage(StandInApiServer.Req r, List<Comment> all, Bean bean) {
        int from = Math.min(all.size(), StandInApiServer.parseInt(r.bodyParam("cursorId"), 0));
        int size = Math.max(1, StandInApiServer.parseInt(number(r.bodyParam("pageSize")), 20));
        int to = Math.min(all.size(), from + size);
        List<Object> items = list();
        for (Comment c : all.subList(from, to)) {
            items.add(bean.of(c));
        }
        return obj("list", items, "isEnd", to >= all.size(), "cursorId", String.valueOf(to));
    }

    private Map<String, Object> coinCommentBean(StandInApiServer.Req r, Comment c, boolean reply) {
        StandInApiServer.User author = server.userById(c.userId);
        Map<String, Object> m = obj("uri", c.uri, "userUri", author.uri, "isMine", c.userId.equals(r.user.id),
                "nickname", author.nickname, "headImgUrl", r.image(), "content", c.content, "image", c.image,
                "createTime", time(c.time), "likeCountText", String.valueOf(c.likes.size()),
                "isLike", c.likes.contains(r.user.id), "showTranslate", language(c.content) != null,
                "contentLanguage", language(c.content));
        if (reply) {
            m.put("rootUri", c.rootUri);
            Comment answered = c.replyUri == null ? null : find(coinComments, c.replyUri);
            if (answered != null) {
                m.put("replyNickname", server.userById(answered.userId).nickname);
                m.put("replyHeadImgUrl", r.image());
            }
        } else {
            m.put("replyCount", replies(coinComments, c.uri).size());
        }
        return m;
    }

    private Object addCoinComment(StandInApiServer.Req r, boolean reply) throws StandInApiServer.ApiError {
        String content = r.bodyParam("content") == null ? "" : r.bodyParam("content").trim();
        String image = r.bodyParam("image");
        if (content.isEmpty() && (image == null || image.isEmpty())) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please write a comment");
        }
        String coin;
        String rootUri = null;
        String replyUri = null;
        if (reply) {
            Comment root = find(coinComments, r.bodyParam("rootUri"));
            if (root == null || root.rootUri != null) {
                throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
            }
            coin = root.subject;
            rootUri = root.uri;
            replyUri = r.bodyParam("replyUri");
            if (replyUri != null && find(coinComments, replyUri) == null) {
                throw new StandInApiServer.ApiError(CODE_REFUSED, "This reply has been deleted");
            }
        } else {
            coin = coinOf(r);
        }
        Comment c = new Comment("coin-comment-" + nextId++, r.user.id, coin, content,
                image == null || image.isEmpty() ? null : image, System.currentTimeMillis(), rootUri, replyUri);
        coinComments.add(c);
        return coinCommentBean(r, c, reply);
    }

    private Object like(StandInApiServer.Req r, boolean like) throws StandInApiServer.ApiError {
        Comment c = find(coinComments, r.bodyParam("uri"));
        if (c == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        if (like) {
            c.likes.add(r.user.id);
        } else {
            c.likes.remove(r.user.id);
        }
        return obj("likeCountText", String.valueOf(c.likes.size()));
    }

    /** Deletes one's own comment (with its replies) or reply. */
    private Object deleteCoinComment(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Comment c = find(coinComments, r.queryParam("uri"));
        if (c == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        if (!c.userId.equals(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Only the author can delete a comment");
        }
        coinComments.removeIf(x -> x == c || c.uri.equals(x.rootUri));
        return obj("uri", c.uri);
    }

    private Object reportComment(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Comment c = find(coinComments, r.bodyParam("uri"));
        if (c == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        if (r.bodyParam("reason") == null || r.bodyParam("reason").trim().isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please choose a reason");
        }
        reports.add(obj("by", r.user.id, "comment", c.uri, "user", c.userId, "reason", r.bodyParam("reason")));
        return obj("msg", "Thank you, we will look into it");
    }

    // ------------------------------------------------------------------ comments on goods

    private Object goodsCommentList(StandInApiServer.Req r) {
        String goods = r.queryParam("uri");
        List<Comment> roots = new ArrayList<>();
        for (int i = goodsComments.size() - 1; i >= 0; i--) {
            Comment c = goodsComments.get(i);
            if (c.subject.equals(goods) && c.rootUri == null) {
                roots.add(c);
            }
        }
        String topId = r.queryParam("topCommentId");
        roots.sort((a, b) -> Boolean.compare(b.uri.equals(topId), a.uri.equals(topId)));
        Map<String, Object> page = lastIdPage(r, roots, c -> goodsCommentBean(r, c));
        page.put("userinfo", obj("headImgUrl", r.image()));
        return page;
    }

    private Object goodsReplyList(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Comment root = find(goodsComments, r.queryParam("commentId"));
        if (root == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        return lastIdPage(r, replies(goodsComments, root.uri), c -> goodsReplyBean(r, c));
    }

    /** A page that goes on after the comment lastId. */
    private Map<String, Object> lastIdPage(StandInApiServer.Req r, List<Comment> all, Bean bean) {
        int from = 0;
        String lastId = r.queryParam("lastId");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).uri.equals(lastId)) {
                from = i + 1;
            }
        }
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int to = Math.min(all.size(), from + size);
        List<Object> items = list();
        for (Comment c : all.subList(from, to)) {
            items.add(bean.of(c));
        }
        return obj("list", items, "isEnd", to >= all.size(), "lastId", to > 0 ? all.get(to - 1).uri : "");
    }

    private Map<String, Object> goodsCommentBean(StandInApiServer.Req r, Comment c) {
        StandInApiServer.User author = server.userById(c.userId);
        List<Comment> rs = replies(goodsComments, c.uri);
        List<Object> first = list();
        for (Comment x : rs.subList(0, Math.min(2, rs.size()))) {
            first.add(goodsReplyBean(r, x));
        }
        return obj("commentId", c.uri, "uid", author.id, "nickname", author.nickname, "headImgUrl", r.image(),
                "content", c.content, "formatTime", time(c.time), "replyCount", String.valueOf(rs.size()),
                "moreOperate", c.userId.equals(r.user.id) ? 1 : 0, "isThreadOwner", isSeller(c) ? 1 : 0,
                "isOwner", c.userId.equals(r.user.id) ? 1 : 0, "isEnd", rs.size() <= 2, "replyList", first,
                "showTranslate", language(c.content) != null, "contentLanguage", language(c.content));
    }

    private Map<String, Object> goodsReplyBean(StandInApiServer.Req r, Comment c) {
        StandInApiServer.User author = server.userById(c.userId);
        Comment answered = c.replyUri == null ? null : find(goodsComments, c.replyUri);
        return obj("commentId", c.rootUri, "replyId", c.uri, "uid", author.id, "nickname", author.nickname,
                "headImgUrl", r.image(), "content", c.content, "formatTime", time(c.time),
                "moreOperate", c.userId.equals(r.user.id) ? 1 : 0, "isThreadOwner", isSeller(c) ? 1 : 0,
                "replyUid", answered == null ? null : answered.userId,
                "replyNickname", answered == null ? null : server.userById(answered.userId).nickname,
                "showTranslate", language(c.content) != null, "contentLanguage", language(c.content));
    }

    /** Whether the uri names goods on the Trade tab's shared list. */
    private boolean isGoods(String uri) {
        return server.goods.stream().anyMatch(g -> g.uri.equals(uri));
    }

    /** Whether the author of a goods comment is the goods' seller. */
    private boolean isSeller(Comment c) {
        for (StandInApiServer.Goods g : server.goods) {
            if (g.uri.equals(c.subject)) {
                return c.userId.equals(g.sellerId);
            }
        }
        return false;
    }

    private Object addGoodsComment(StandInApiServer.Req r, boolean reply) throws StandInApiServer.ApiError {
        String content = r.queryParam("content") == null ? "" : r.queryParam("content").trim();
        if (content.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please write a comment");
        }
        Comment c;
        if (reply) {
            Comment root = find(goodsComments, r.queryParam("commentId"));
            if (root == null || root.rootUri != null) {
                throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
            }
            String replyId = r.queryParam("replyId");
            if (replyId != null && find(goodsComments, replyId) == null) {
                throw new StandInApiServer.ApiError(CODE_REFUSED, "This reply has been deleted");
            }
            c = new Comment("goods-comment-" + nextId++, r.user.id, root.subject, content, null,
                    System.currentTimeMillis(), root.uri, replyId);
            goodsComments.add(c);
            return goodsReplyBean(r, c);
        }
        String goods = r.queryParam("uri");
        if (!isGoods(goods)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This item is no longer on sale");
        }
        c = new Comment("goods-comment-" + nextId++, r.user.id, goods, content, null, System.currentTimeMillis(),
                null, null);
        goodsComments.add(c);
        return goodsCommentBean(r, c);
    }

    private Object deleteGoodsComment(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String id = r.queryParam("replyId") != null && !r.queryParam("replyId").isEmpty() ? r.queryParam("replyId") : r.queryParam("commentId");
        Comment c = find(goodsComments, id);
        if (c == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        if (!c.userId.equals(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Only the author can delete a comment");
        }
        goodsComments.removeIf(x -> x == c || c.uri.equals(x.rootUri));
        return obj("commentId", c.rootUri == null ? c.uri : c.rootUri);
    }

    private Object translateGoodsComment(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        boolean reply = r.queryParam("replyId") != null && !r.queryParam("replyId").isEmpty();
        Comment c = find(goodsComments, reply ? r.queryParam("replyId") : r.queryParam("commentId"));
        if (c == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This comment has been deleted");
        }
        Map<String, Object> m = obj("translatedContent", toEnglish(c.content), "isGenAiTranslatedType", 2);
        m.put(reply ? "replyId" : "commentId", c.uri);
        return m;
    }

    /** The server path of translation: the text of a coin comment or reply, a goods comment, or a listing. */
    private Object translate(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String uri = r.queryParam("uri");
        String text = null;
        Comment c = find(coinComments, uri);
        if (c == null) {
            c = find(goodsComments, uri);
        }
        if (c != null) {
            text = c.content;
        } else {
            for (StandInApiServer.Goods g : server.goods) {
                if (g.uri.equals(uri)) {
                    text = g.title;
                }
            }
        }
        if (text == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Nothing to translate");
        }
        return obj("translatedContent", toEnglish(text), "isGenAiTranslatedType", 2);
    }

    // ------------------------------------------------------------------ reports

    private Object reportUser(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        String desc = r.bodyParam("reportDesc") == null ? "" : r.bodyParam("reportDesc").trim();
        if (desc.isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please describe the problem");
        }
        String reported = null;
        String id = r.bodyParam("replyId") != null ? r.bodyParam("replyId") : r.bodyParam("commentId");
        Comment c = id == null ? null : find(goodsComments, id);
        if (c == null && id != null) {
            c = find(coinComments, id);
        }
        if (c != null) {
            reported = c.userId;
        } else if (r.bodyParam("uri") != null && userOfOrNull(r.bodyParam("uri")) != null) {
            reported = userOfOrNull(r.bodyParam("uri")).id;
        }
        // A product reported from its share sheet names it as the thread.
        String thread = r.bodyParam("threadUri");
        boolean goods = isGoods(thread);
        if (reported == null && !goods) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Nothing to report");
        }
        Map<String, Object> report = obj("by", r.user.id, "user", reported, "desc", desc, "comment", id,
                "thread", goods ? thread : null);
        reports.add(report);
        return obj("msg", "Thank you, we will look into it");
    }

    // ------------------------------------------------------------------ price correction and rulings

    /** A user may correct the price of a catalogue coin once while that correction waits for its ruling. */
    private Object preCheckCorrection(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        StandInSeed.Coin coin = StandInSeed.coin(r.bodyParam("uniqUri"));
        if (coin == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This coin cannot be corrected");
        }
        for (Correction c : corrections) {
            if (c.userId.equals(r.user.id) && c.uniqUri.equals(coin.uri) && "0".equals(c.result())) {
                throw new StandInApiServer.ApiError(CODE_REFUSED, "Your correction of this price is being reviewed");
            }
        }
        return obj("uniqUri", coin.uri, "price", coin.price);
    }

    private Object submitCorrection(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        preCheckCorrection(r);
        double price;
        try {
            price = Double.parseDouble(r.bodyParam("price"));
        } catch (RuntimeException e) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter the price");
        }
        if (price <= 0) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please enter the price");
        }
        if (r.bodyParam("transactionTime") == null || r.bodyParam("transactionTime").isEmpty()) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please choose the date of the sale");
        }
        List<String> images = strings(r.body.get("evidenceImgs"));
        Correction c = new Correction("ruling-" + nextId++, r.user.id, r.bodyParam("uniqUri"),
                String.format(Locale.ROOT, "%.2f", price), r.bodyParam("transactionTime"), r.bodyParam("remark"), images,
                System.currentTimeMillis());
        corrections.add(c);
        return obj("msg", "Submitted, thank you! It will be reviewed by the community.");
    }

    private Correction correction(String uri) throws StandInApiServer.ApiError {
        for (Correction c : corrections) {
            if (c.uri.equals(uri)) {
                return c;
            }
        }
        throw new StandInApiServer.ApiError(CODE_REFUSED, "This ruling does not exist");
    }

    /** type "wait": the corrections of others the user has not judged; "done": those the user judged. */
    private Object judgmentList(StandInApiServer.Req r) {
        boolean done = "done".equals(r.queryParam("type"));
        List<Object> items = list();
        for (int i = corrections.size() - 1; i >= 0; i--) {
            Correction c = corrections.get(i);
            if (!c.userId.equals(r.user.id) && c.votes.containsKey(r.user.id) == done) {
                items.add(judgmentItem(r, c));
            }
        }
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(items.size(), (pageNo - 1) * size);
        int to = Math.min(items.size(), from + size);
        return obj("list", new ArrayList<>(items.subList(from, to)), "isEnd", to >= items.size(),
                "page", String.valueOf(pageNo + 1), "pageSize", String.valueOf(size));
    }

    private Map<String, Object> judgmentItem(StandInApiServer.Req r, Correction c) {
        StandInSeed.Coin coin = StandInSeed.coin(c.uniqUri);
        StandInApiServer.User author = server.userById(c.userId);
        return obj("uri", c.uri, "img", coin == null ? r.image() : coin.image(r),
                "judgmentResult", c.votes.containsKey(r.user.id) ? Integer.parseInt(c.result()) : 0,
                "price", c.price, "title", coin == null ? c.uniqUri : coin.name,
                "transactionTime", c.transactionTime, "nickname", author.nickname, "headImgUrl", r.image());
    }

    /** judgmentResult: "0" while the user has not judged it (the form shows), else the result of the votes. */
    private Object judgmentDetail(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Correction c = correction(r.queryParam("uri"));
        StandInSeed.Coin coin = StandInSeed.coin(c.uniqUri);
        StandInApiServer.User author = server.userById(c.userId);
        String result = c.votes.containsKey(r.user.id) || c.userId.equals(r.user.id) ? c.result() : "0";
        return obj("uri", c.uri, "title", coin == null ? c.uniqUri : coin.name, "price", c.price,
                "evidenceImages", c.images, "transactionTime", c.transactionTime, "notes", c.remark,
                "judgmentResult", result, "headImgUrl", r.image(), "nickname", author.nickname,
                "ratingAgency", null, "transactionPlatform", null,
                "rejectReason", "2".equals(result) ? String.join("; ", new LinkedHashSet<>(c.reasons.values())) : null);
    }

    private Object judge(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        Correction c = correction(r.bodyParam("uri"));
        String vote = r.bodyParam("judgmentResult");
        if (c.userId.equals(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "You cannot judge your own correction");
        }
        if (c.votes.containsKey(r.user.id)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "You have already judged this price");
        }
        if (!"1".equals(vote) && !"2".equals(vote)) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "Please pass or reject it");
        }
        if ("2".equals(vote)) {
            String reason = r.bodyParam("rejectReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new StandInApiServer.ApiError(CODE_REFUSED, "Please choose a reason");
            }
            c.reasons.put(r.user.id, reason.trim());
        }
        c.votes.put(r.user.id, vote);
        c.voteTimes.put(r.user.id, System.currentTimeMillis());
        String next = null;
        for (Correction o : corrections) {
            if (next == null && !o.userId.equals(r.user.id) && !o.votes.containsKey(r.user.id)) {
                next = o.uri;
            }
        }
        Map<String, Object> m = obj("nextUri", next);
        m.put("msg", "Thank you for your judgment");
        return m;
    }

    // ------------------------------------------------------------------ contribution scores

    /** One thing a user did that counts, newest last. */
    private static final class Contribution {
        final String type;
        final String title;
        final String img;
        final int score;
        /** "0" pending, "1" confirmed, "2" not counted (a rejected correction). */
        final String state;
        final long time;

        Contribution(String type, String title, String img, int score, String state, long time) {
            this.type = type;
            this.title = title;
            this.img = img;
            this.score = score;
            this.state = state;
            this.time = time;
        }
    }

    private List<Contribution> contributions(StandInApiServer.Req r, String userId) {
        List<Contribution> out = new ArrayList<>();
        for (Comment c : coinComments) {
            if (c.userId.equals(userId)) {
                out.add(new Contribution(c.rootUri == null ? "Comment" : "Reply", c.content, c.image,
                        SCORE_COMMENT, "1", c.time));
            }
        }
        for (Comment c : goodsComments) {
            if (c.userId.equals(userId)) {
                out.add(new Contribution(c.rootUri == null ? "Comment" : "Reply", c.content, null,
                        SCORE_COMMENT, "1", c.time));
            }
        }
        for (Correction c : corrections) {
            StandInSeed.Coin coin = StandInSeed.coin(c.uniqUri);
            String title = (coin == null ? c.uniqUri : coin.name) + ": $" + c.price;
            String img = r == null ? null : coin == null ? r.image() : coin.image(r);
            if (c.userId.equals(userId)) {
                String result = c.result();
                out.add(new Contribution("Price correction", title, img, SCORE_CORRECTION,
                        "0".equals(result) ? "0" : "1".equals(result) ? "1" : "2", c.time));
            }
            if (c.votes.containsKey(userId)) {
                out.add(new Contribution("Price ruling", title, img, SCORE_VOTE, "1", c.voteTimes.get(userId)));
            }
        }
        out.sort((a, b) -> Long.compare(a.time, b.time));
        return out;
    }

    /** [confirmed, pending] scores of a user. */
    private int[] scores(StandInApiServer.Req r, String userId) {
        int confirmed = 0, pending = 0;
        for (Contribution c : contributions(r, userId)) {
            if ("1".equals(c.state)) {
                confirmed += c.score;
            } else if ("0".equals(c.state)) {
                pending += c.score;
            }
        }
        return new int[] {confirmed, pending};
    }

    /** Confirmed score of a user, as the ranking counts it (for tests). */
    public synchronized int score(String userId) {
        int confirmed = 0;
        for (Contribution c : contributions(null, userId)) {
            confirmed += "1".equals(c.state) ? c.score : 0;
        }
        return confirmed;
    }

    private Object scoreHome(StandInApiServer.Req r) {
        int[] s = scores(r, r.user.id);
        int wait = 0;
        Correction first = null;
        for (Correction c : corrections) {
            if (!c.userId.equals(r.user.id) && !c.votes.containsKey(r.user.id)) {
                wait++;
                first = first == null ? c : first;
            }
        }
        return obj("confirmedScore", String.valueOf(s[0]), "pendingScore", String.valueOf(s[1]),
                "totalScore", String.valueOf(s[0]), "isExpert", s[0] >= EXPERT_SCORE,
                "judgment", obj("waitCount", wait, "waitJudgmentItem", first == null ? null : judgmentItem(r, first)));
    }

    /** All users with a score, highest first (ties: the earlier user first). */
    private Object rankings(StandInApiServer.Req r) {
        List<StandInApiServer.User> ranked = new ArrayList<>();
        Map<String, Integer> score = new HashMap<>();
        for (StandInApiServer.User u : server.users) {
            int s = scores(r, u.id)[0];
            if (s > 0) {
                ranked.add(u);
                score.put(u.id, s);
            }
        }
        ranked.sort((a, b) -> score.get(b.id) - score.get(a.id));
        List<Object> items = list();
        Integer mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            StandInApiServer.User u = ranked.get(i);
            items.add(obj("ranking", i + 1, "uri", u.uri, "nickname", u.nickname, "headImgUrl", r.image(),
                    "totalScore", String.valueOf(score.get(u.id)), "score", String.valueOf(score.get(u.id))));
            if (u.id.equals(r.user.id)) {
                mine = i + 1;
            }
        }
        return obj("totalRanking", obj("list", items, "myRanking", mine),
                "userinfo", userInfo(r, r.user));
    }

    private Map<String, Object> userInfo(StandInApiServer.Req r, StandInApiServer.User u) {
        return obj("nickname", u.nickname, "headImgUrl", r.image(), "uri", u.uri,
                "totalScore", String.valueOf(scores(r, u.id)[0]));
    }

    private Object scoreList(StandInApiServer.Req r, String userId) {
        List<Contribution> all = contributions(r, userId);
        List<Object> items = list();
        for (int i = all.size() - 1; i >= 0; i--) {
            Contribution c = all.get(i);
            items.add(obj("contributionTypeText", c.type, "img", c.img, "score", "+" + c.score, "title", c.title,
                    "statusText", "0".equals(c.state) ? "Pending" : "1".equals(c.state) ? "Confirmed" : "Rejected",
                    "statusTextType", c.state));
        }
        int pageNo = Math.max(1, StandInApiServer.parseInt(r.queryParam("page"), 1));
        int size = Math.max(1, StandInApiServer.parseInt(r.queryParam("pageSize"), 20));
        int from = Math.min(items.size(), (pageNo - 1) * size);
        int to = Math.min(items.size(), from + size);
        return obj("list", new ArrayList<>(items.subList(from, to)), "isEnd", to >= items.size(),
                "page", String.valueOf(pageNo + 1), "pageSize", size);
    }

    private Object scoreInfo(StandInApiServer.Req r) throws StandInApiServer.ApiError {
        return userInfo(r, userOf(r.queryParam("uri")));
    }

    private StandInApiServer.User userOfOrNull(String uri) {
        return uri == null ? null : server.userById(uri);
    }

    private StandInApiServer.User userOf(String uri) throws StandInApiServer.ApiError {
        StandInApiServer.User u = userOfOrNull(uri);
        if (u == null) {
            throw new StandInApiServer.ApiError(CODE_REFUSED, "This user does not exist");
        }
        return u;
    }

    // ------------------------------------------------------------------ translation

    /** The stand-in's word list: word -> English, per language (see the top of the file). */
    private static final Map<String, Map<String, String>> WORDS = new LinkedHashMap<>();

    static {
        words("es", "moneda", "coin", "monedas", "coins", "billete", "banknote", "muy", "very", "bonita", "beautiful",
                "bonito", "beautiful", "precio", "price", "caro", "expensive", "barato", "cheap", "plata", "silver",
                "oro", "gold", "año", "year", "es", "is", "una", "a", "un", "a", "la", "the", "el", "the", "esta", "this",
                "este", "this", "tengo", "I have", "gracias", "thank you", "buena", "good", "bueno", "good",
                "rara", "rare", "raro", "rare", "vale", "is worth", "mucho", "a lot", "mi", "my", "y", "and",
                "de", "of", "en", "in", "estado", "condition", "excelente", "excellent");
        words("fr", "pièce", "coin", "pièces", "coins", "billet", "banknote", "très", "very", "belle", "beautiful",
                "beau", "beautiful", "prix", "price", "cher", "expensive", "argent", "silver", "or", "gold",
                "année", "year", "est", "is", "une", "a", "le", "the", "les", "the", "cette", "this", "ce", "this",
                "merci", "thank you", "bonne", "good", "bon", "good", "rare", "rare", "vaut", "is worth",
                "beaucoup", "a lot", "ma", "my", "mon", "my", "et", "and", "état", "condition");
        words("de", "münze", "coin", "münzen", "coins", "banknote", "banknote", "sehr", "very", "schön", "beautiful",
                "schöne", "beautiful", "preis", "price", "teuer", "expensive", "billig", "cheap", "silber", "silver",
                "gold", "gold", "jahr", "year", "ist", "is", "eine", "a", "ein", "a", "die", "the", "der", "the",
                "das", "the", "diese", "this", "danke", "thank you", "gute", "good", "gut", "good", "selten", "rare",
                "seltene", "rare", "wert", "worth", "viel", "a lot", "meine", "my", "und", "and", "zustand", "condition");
        words("pt", "moeda", "coin", "moedas", "coins", "nota", "banknote", "muito", "very", "linda", "beautiful",
                "preço", "price", "prata", "silver", "ouro", "gold", "ano", "year", "obrigado", "thank you",
                "obrigada", "thank you", "rara", "rare", "minha", "my", "estado", "condition");
    }

    private static void words(String lang, String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        WORDS.put(lang, m);
    }

    /** The language whose words the text has most of, or null when it has none (taken as English). */
    static String language(String text) {
        if (text == null) {
            return null;
        }
        String best = null;
        int bestHits = 0;
        for (Map.Entry<String, Map<String, String>> e : WORDS.entrySet()) {
            int hits = 0;
            for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
                // Words that are the same in English ("rare", "gold") do not tell the language.
                String en = e.getValue().get(w);
                hits += en != null && !en.equals(w) ? 1 : 0;
            }
            if (hits > bestHits) {
                best = e.getKey();
                bestHits = hits;
            }
        }
        return best;
    }

    /** The word-for-word transform into English (see the top of the file). */
    static String toEnglish(String text) {
        String lang = language(text);
        if (lang == null) {
            return text;
        }
        Map<String, String> dict = WORDS.get(lang);
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\p{L}+").matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            String word = m.group();
            String en = dict.get(word.toLowerCase(Locale.ROOT));
            if (en == null) {
                out.append(word);
            } else if (Character.isUpperCase(word.charAt(0))) {
                out.append(Character.toUpperCase(en.charAt(0))).append(en.substring(1));
            } else {
                out.append(en);
            }
            last = m.end();
        }
        return out.append(text.substring(last)).toString();
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object x : (List<?>) o) {
                if (x != null && !String.valueOf(x).isEmpty()) {
                    out.add(String.valueOf(x));
                }
            }
        }
        return out;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    /** "20.0" (a JSON number) as "20". */
    private static String number(String s) {
        return s != null && s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(t));
    }
}
