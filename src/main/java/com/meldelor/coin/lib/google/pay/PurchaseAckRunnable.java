/*
 * Runnable that carries a GoogleBillingUtil$5 and a Purchase. Its run method hands both to
 * GoogleBillingUtil$5.handleAcknowledged, which lets the acknowledge result be delivered through a
 * Handler post.
 */
package com.meldelor.coin.lib.google.pay;

import com.android.billingclient.api.Purchase;

public final class PurchaseAckRunnable implements Runnable {
   public PurchaseAckRunnable(GoogleBillingUtil$5 owner, Purchase purchase) {
      this.owner = owner;
      this.purchase = purchase;
   }

   @Override
   public final void run() {
      GoogleBillingUtil$5.handleAcknowledged(this.owner, this.purchase);
   }

   public final GoogleBillingUtil$5 owner;

   public final Purchase purchase;
}
