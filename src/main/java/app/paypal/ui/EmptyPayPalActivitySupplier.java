/*
 * Wraps an EmptyPayPalActivity as a Kotlin no-argument function that calls the static provideValue
 * with that activity.
 */
package app.paypal.ui;

import com.meldelor.coin.lib.paypal.activity.EmptyPayPalActivity;

import kotlin.jvm.functions.Function0;

public final class EmptyPayPalActivitySupplier implements Function0 {
    public final EmptyPayPalActivity activity;

    public EmptyPayPalActivitySupplier(EmptyPayPalActivity emptyPayPalActivity) {
        this.activity = emptyPayPalActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EmptyPayPalActivity.provideValue(this.activity);
        // Unit is returned because a Kotlin Function0 must yield an object, even with no result.
        return kotlin.Unit.INSTANCE;
    }
}
