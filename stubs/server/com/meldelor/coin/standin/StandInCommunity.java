/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Community: comments, translation, price rulings, price correction, contribution ranking, reports.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInCommunity {

    private final StandInApiServer server;

    StandInCommunity(StandInApiServer server) {
        this.server = server;
    }
}
