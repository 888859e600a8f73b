/*
 * Kotlin one-argument function that casts its argument to Response and returns
 * GoogleBillingStateUtil.isResponseIgnored for it.
 */
package com.meldelor.coin.lib.google.pay;

import com.meldelor.app.core.httpx.Response;

import kotlin.jvm.functions.Function1;

public final class BillingResponseFunction implements Function1 {
   @Override
   public final Object invoke(Object p0) {
      return GoogleBillingStateUtil.isResponseIgnored((Response)p0);
   }
}
