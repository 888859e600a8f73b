/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. The collection: dashboard, sets, editing, search, export, trends, batch import, selling from it.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInCollection {

    private final StandInApiServer server;

    StandInCollection(StandInApiServer server) {
        this.server = server;
    }
}
