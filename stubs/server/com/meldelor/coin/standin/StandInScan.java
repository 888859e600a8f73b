/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Scan and recognize (issue: scan): recognition, uploads' use, banknotes, slabbed coins, several coins, history, the result screen's actions.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInScan {

    private final StandInApiServer server;

    StandInScan(StandInApiServer server) {
        this.server = server;
    }
}
