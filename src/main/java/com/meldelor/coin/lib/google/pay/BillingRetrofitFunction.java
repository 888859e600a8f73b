/*
 * Kotlin one-argument function that casts its argument to Retrofit and returns
 * GoogleBillingStateUtil.useDefaultRetrofit for it.
 */
package com.meldelor.coin.lib.google.pay;

import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

public final class BillingRetrofitFunction implements Function1 {
   @Override
   public final Object invoke(Object p0) {
      return GoogleBillingStateUtil.useDefaultRetrofit((Retrofit)p0);
   }
}
