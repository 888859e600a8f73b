/*
 * Handles the reply to acknowledging a purchase. On response code 0 it refreshes subscription
 * status, logs, and then posts to the util's main-thread handler. The posted task reports the
 * stored purchase to the registered billing listener, always as a subscription purchase. Failures
 * are only logged with their code and debug message.
 */
package com.meldelor.coin.client.util.pay;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil;
import com.meldelor.coin.lib.logger.WPTLogger;

class GoogleBillingUtil$5 implements AcknowledgePurchaseResponseListener {
    GoogleBillingUtil util;
    Purchase purchase;

    private void notifyPurchased(Purchase purchase) {
        // The listener is held weakly, so the reference or its target can be null. Either case
        // skips the callback without notice.
        if (GoogleBillingUtil.getListenerRef(util) != null && GoogleBillingUtil.getListenerRef(util).get() != null) {
            ((GoogleBillingUtil.OnOnGoogleBillingListener) GoogleBillingUtil.getListenerRef(util).get()).onSubscriptionPurchased(purchase);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            GoogleBillingStateUtil.refreshSubscribeStatus();
            WPTLogger.error(GoogleBillingUtil.getLogTag(util), "确认购买 successful.");
            GoogleBillingUtil.getMainHandler(util).post(() -> notifyPurchased(purchase));
        } else {
            WPTLogger.error(GoogleBillingUtil.getLogTag(util), "确认购买 failed. " + responseCode + " " + billingResult.getDebugMessage());
        }
    }
}
