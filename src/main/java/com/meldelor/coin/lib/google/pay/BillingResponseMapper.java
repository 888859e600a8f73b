/*
 * Kotlin one-argument function that keeps a Function0 supplier. On invoke it casts the argument to
 * Response, passes both to GoogleBillingStateUtil.onSubscribeResult, and returns Unit.
 */
package com.meldelor.coin.lib.google.pay;

import com.meldelor.app.core.httpx.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BillingResponseMapper implements Function1 {
   public BillingResponseMapper(Function0 supplier) {
      this.supplier = supplier;
   }

   @Override
   public final Object invoke(Object p0) {
      GoogleBillingStateUtil.onSubscribeResult(this.supplier, (Response)p0);
      return Unit.INSTANCE;
   }

   public final Function0 supplier;
}
