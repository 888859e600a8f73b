/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The marketplace, buyer's side: goods lists, categories, search, detail, orders, addresses, payments, shops, blind box.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInTrade {

    private final StandInApiServer server;

    StandInTrade(StandInApiServer server) {
        this.server = server;
    }
}
