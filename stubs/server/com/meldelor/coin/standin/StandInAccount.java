/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Account and user centre: sign-in, merge, sign-out, delete, profile, currency, messages, popups, feedback, push.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInAccount {

    private final StandInApiServer server;

    StandInAccount(StandInApiServer server) {
        this.server = server;
    }
}
