/*
 * Consume listener tied to a GoogleBillingUtil, whose tag it reads through readTag for logging.
 * Response code 0, which is OK in the billing library, logs success and calls
 * GoogleBillingStateUtil.refreshSubscribeStatus. Any other code logs the code and the debug
 * message and does nothing else.
 */
package com.meldelor.coin.lib.google.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.meldelor.coin.lib.logger.WPTLogger;

class GoogleBillingUtil$4 implements ConsumeResponseListener {
   GoogleBillingUtil$4(GoogleBillingUtil billingUtil) {
      this.billingUtil = billingUtil;
   }

   @Override
   public void onConsumeResponse(BillingResult result, String purchaseToken) {
      if (result.getResponseCode() == 0) {
         // 消耗成功，可以更新用户权益
         WPTLogger.error(GoogleBillingUtil.readTag(billingUtil), "消耗 successful. ");
         GoogleBillingStateUtil.refreshSubscribeStatus();
      } else {
         WPTLogger.error(GoogleBillingUtil.readTag(billingUtil), "消耗 failed. " + result.getResponseCode() + " " + result.getDebugMessage());
      }
   }

   final GoogleBillingUtil billingUtil;
}
