/*
 * Handles the billing library's reply to a consume request. On response code 0 (the library's OK)
 * it logs and asks GoogleBillingStateUtil to refresh subscription status; any other code is only
 * logged with its debug message, and nothing is retried.
 */
package com.meldelor.coin.client.util.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil;
import com.meldelor.coin.lib.logger.WPTLogger;

class GoogleBillingUtil$4 implements ConsumeResponseListener {
    GoogleBillingUtil util;

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            WPTLogger.error(GoogleBillingUtil.getLogTag(util), "消耗 successful. ");
            GoogleBillingStateUtil.refreshSubscribeStatus();
        } else {
            WPTLogger.error(GoogleBillingUtil.getLogTag(util), "消耗 failed. " + responseCode + " " + billingResult.getDebugMessage());
        }
    }
}
