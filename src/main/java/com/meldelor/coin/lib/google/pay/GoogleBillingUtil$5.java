/*
 * Acknowledge listener tied to a GoogleBillingUtil and the Purchase being acknowledged. On code 0
 * it refreshes subscription status, logs, and posts a PurchaseAckRunnable to the util's
 * main-looper Handler, so onSubscriptionPurchased reaches the listener on the UI thread. Other
 * codes are only logged. The runnable uses the static handleAcknowledged to reach the private
 * notify method.
 */
package com.meldelor.coin.lib.google.pay;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.meldelor.coin.lib.logger.WPTLogger;

class GoogleBillingUtil$5 implements AcknowledgePurchaseResponseListener {
   GoogleBillingUtil$5(GoogleBillingUtil billingUtil, Purchase purchase) {
      this.billingUtil = billingUtil;
      this.purchase = purchase;
   }

   @Override
   public void onAcknowledgePurchaseResponse(BillingResult result) {
      if (result.getResponseCode() == 0) {
         GoogleBillingStateUtil.refreshSubscribeStatus();
         WPTLogger.error(GoogleBillingUtil.readTag(billingUtil), "确认购买 successful.");
         GoogleBillingUtil.readHandler(billingUtil).post(new PurchaseAckRunnable(this, purchase));
      } else {
         WPTLogger.error(GoogleBillingUtil.readTag(billingUtil), "确认购买 failed. " + result.getResponseCode() + " " + result.getDebugMessage());
      }
   }

   final GoogleBillingUtil billingUtil;

   final Purchase purchase;

   public static void handleAcknowledged(GoogleBillingUtil$5 owner, Purchase purchase) {
      owner.notifyPurchaseConfirmed(purchase);
   }

   private void notifyPurchaseConfirmed(Purchase purchase) {
      // The listener is held weakly, so both the reference and its referent are checked. If it was
      // never set or has been collected, the confirmation is dropped.
      if (GoogleBillingUtil.readListenerRef(billingUtil) != null && GoogleBillingUtil.readListenerRef(billingUtil).get() != null) {
         GoogleBillingUtil.readListenerRef(billingUtil).get().onSubscriptionPurchased(purchase);
      }
   }
}
