/*
 * Part of the stand-in for the app's API server (NOT the real server): the handlers of one area of
 * the app. Expert appraisal, subscriptions and paywalls, restore and redeem.
 * Registered by StandInApiServer; state of its own is kept here, per user.
 */
package com.meldelor.coin.standin;

public final class StandInAppraisal {

    private final StandInApiServer server;

    StandInAppraisal(StandInApiServer server) {
        this.server = server;
    }
}
