/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Web pages on the app's hosts, the JS bridge's pages, deep links and Home banners.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 *
 * The web pages are plain HTML whose script calls the app's JS bridge (window.Android,
 * bridgeJsCallNative with {"function", "params"}), one call a line, as the app's actions expect.
 * A page reads the cookie that the app's cookie plugin sets (userinfo_token) and answers as that
 * user; without a known token it answers as a guest. The same hook serves a placeholder video.
 * It also answers the Home data (GET app/v1/home, taken over from the base): completed orders and
 * the clock-in banner.
 */
package com.meldelor.coin.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInWeb {

    /** The video that the video-guide page plays. */
    static final String VIDEO = "static/video/scan-guide.mp4";

    /** Where the app's support mail goes (the help page offers to copy it). */
    static final String SUPPORT_MAIL = "support@vendor.example";

    private final StandInApiServer server;

    /** Pages served, oldest first: "path user" (user id, or "guest"), for a test to read. */
    private final List<String> served = new ArrayList<>();

    StandInWeb(StandInApiServer server) {
        this.server = server;
        server.route("GET app/v1/home", this::home);
    }

    /** Days of the clock-in challenge: a week of days with a coin recognised. */
    static final int CLOCK_IN_DAYS = 7;

    /**
     * Home data: whether the user has a completed sale (a seller who has shipped before: the
     * delivery banner then opens the order itself, else the shipping guide), and the clock-in banner
     * for a user without a subscription (its days, and the VIP pass code once the week is done); the
     * sale waiting to be shipped is the account area's.
     */
    private Object home(StandInApiServer.Req r) {
        boolean completed = false;
        for (StandInTrade.Order o : server.area(StandInTrade.class).ordersSoldBy(r.user.id)) {
            completed |= o.state == StandInTrade.STATE_DONE;
        }
        Map<String, Object> m = obj("hasCompletedOrders", completed);
        if (!r.user.subscribed) {
            int days = clockInDays(r.user);
            m.put("clockInImgUrl", r.image());
            m.put("clockInDays", days);
            m.put("clockInCode", days >= CLOCK_IN_DAYS ? "VIPWEEK" + r.user.id : "");
        }
        return m;
    }

    /**
     * The clock-in streak: consecutive days (up to today, or up to yesterday while today has none
     * yet) on which the user recognised a coin, at most a week.
     */
    static int clockInDays(StandInApiServer.User u) {
        java.util.Set<java.time.LocalDate> days = new java.util.HashSet<>();
        for (StandInSeed.Recognition rec : u.recognitions) {
            days.add(java.time.Instant.ofEpochMilli(rec.time).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        }
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!days.contains(day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (n < CLOCK_IN_DAYS && days.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The pages served so far: "path user-id" or "path guest". */
    public synchronized List<String> served() {
        return new ArrayList<>(served);
    }

    /**
     * The HTML of a web page of the app's hosts, or null when {@code path} is no page (the API's
     * envelope routing answers it). {@code cookie} is the request's Cookie header.
     */
    byte[] page(String method, String path, String host, String cookie) {
        if (!"GET".equals(method)) {
            return null;
        }
        String title;
        List<String> calls = new ArrayList<>();
        String userId = userOfCookie(cookie);
        String body;
        switch (path) {
            case "wptApp/webview-placeholder":
                // The web-view pool's placeholder: it tells the app that it is ready.
                title = "";
                body = "";
                calls.add(call("wptH5JSPrepareed", null));
                break;
            case "introduce/help":
                title = "Help";
                String mail = userId == null ? SUPPORT_MAIL : SUPPORT_MAIL + " (" + userId + ")";
                body = "Write to " + mail + ".";
                calls.add(call("setNavigationTitle", obj("title", title)));
                calls.add(call("wptCopyToClipboard", obj("text", mail)));
                // A call of the shared help page that this app registers no action for.
                calls.add(call("openCustomerService", obj("channel", "mail")));
                if (userId != null) {
                    // For a known user the page asks the app whether the user is still signed in.
                    Map<String, Object> check = new LinkedHashMap<>();
                    check.put("function", "checkLogin");
                    check.put("eventId", "help-login");
                    calls.add(StandInJson.write(check));
                }
                break;
            case "activity/annual-report":
                title = "My year in coins";
                body = "The coins you found this year.";
                calls.add(call("setNavigationTitle", obj("title", title)));
                // The page's share button: the app asks the server for the share links and shows its sheet.
                calls.add(call("annualShareNative2025", obj("scene", "annual-report", "year",
                        String.valueOf(java.time.LocalDate.now().getYear()))));
                break;
            case "introduce/video-guide":
                title = "How to scan a coin";
                body = "A short video.";
                calls.add(call("setNavigationTitle", obj("title", title)));
                calls.add(call("playVideo", obj("videoUrl", "https://" + host + "/" + VIDEO, "imgCover", title)));
                break;
            case VIDEO:
                return video();
            case "introduce/deliver":
                // The shipping guide (w.exampleapp.example): how a seller ships a sold coin.
                title = "How to ship";
                body = "Pack the coin in its holder, ship it by courier within 3 days, and enter the tracking number on the order.";
                break;
            case "introduce/batchImport":
                // The batch-import help (w.coinsite.example), opened from a sheet that failed to import.
                title = "Importing a sheet";
                body = "Each row needs a photo of both sides of one coin; rows without both photos are skipped.";
                break;
            case "privacy-policy":
            case "trendsPrivacyPolicy":
                title = "Privacy Policy";
                body = "What the app keeps about you, and why.";
                calls.add(call("setNavigationTitle", obj("title", title)));
                break;
            case "terms-of-use":
            case "trendsTermsOfUse":
                title = "Terms of Use";
                body = "The terms of using the app.";
                calls.add(call("setNavigationTitle", obj("title", title)));
                break;
            default:
                return null;
        }
        synchronized (this) {
            served.add(path + " " + (userId == null ? "guest" : userId));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head>\n<body><p>").append(body).append("</p>\n<script>\n");
        for (String c : calls) {
            html.append("Android.bridgeJsCallNative('").append(c.replace("'", "\\'")).append("');\n");
        }
        html.append("</script></body></html>\n");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The content type of what {@link #page} answered for {@code path}. */
    String type(String path) {
        return path.endsWith(".mp4") ? "video/mp4" : "text/html; charset=UTF-8";
    }

    /**
     * A placeholder MP4 file: the ISO box structure (ftyp, an empty moov and mdat) without media
     * samples. Nothing here decodes video (the player stands on VideoView under Robolectric).
     */
    private static byte[] video() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "moov", new byte[0]);
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    private static void box(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(8 + data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(data);
    }

    private String userOfCookie(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("userinfo_token=")) {
                String token = p.substring("userinfo_token=".length());
                return token.isEmpty() ? null : server.userIdOfToken(token);
            }
        }
        return null;
    }

    private static String call(String function, Map<String, Object> params) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("function", function);
        if (params != null) {
            m.put("params", params);
        }
        return StandInJson.write(m);
    }

    private static Map<String, Object> obj(Object... kv) {
        return StandInJson.obj(kv);
    }
}
