package com.meldelor.coin.client.util.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.meldelor.coin.lib.logger.WPTLogger;

class GoogleBillingUtil$4 implements ConsumeResponseListener {
    GoogleBillingUtil util;

    @Override
    public void h(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            WPTLogger.log(GoogleBillingUtil.getLogTag(util), "消耗 successful. ");
            GoogleBillingStateUtil.refreshSubscribeState();
        } else {
            WPTLogger.log(GoogleBillingUtil.getLogTag(util), "消耗 failed. " + responseCode + " " + billingResult.a());
        }
    }
}
