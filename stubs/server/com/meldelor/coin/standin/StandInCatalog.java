/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The catalogue, illustrated books and the wishlist.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInCatalog {

    private final StandInApiServer server;

    StandInCatalog(StandInApiServer server) {
        this.server = server;
    }
}
