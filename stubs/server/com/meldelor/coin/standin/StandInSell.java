/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The marketplace, seller's side: publishing and managing listings, balance, bills, withdrawal, email verification.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInSell {

    private final StandInApiServer server;

    StandInSell(StandInApiServer server) {
        this.server = server;
    }
}
