/*
 * Kotlin no-argument function that calls GoogleBillingStateUtil.resetQueryRunning and returns
 * Unit.
 */
package com.meldelor.coin.lib.google.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingStateSupplier implements Function0 {
   @Override
   public final Object invoke() {
      GoogleBillingStateUtil.resetQueryRunning();
      return Unit.INSTANCE;
   }
}
