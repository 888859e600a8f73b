/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Web pages on the app's hosts, the JS bridge's pages, deep links and Home banners.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInWeb {

    private final StandInApiServer server;

    StandInWeb(StandInApiServer server) {
        this.server = server;
    }
}
