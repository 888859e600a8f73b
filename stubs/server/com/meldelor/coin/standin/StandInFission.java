/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Fission voting, share and earn, sharing, video, daily clock-in.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInFission {

    private final StandInApiServer server;

    StandInFission(StandInApiServer server) {
        this.server = server;
    }
}
