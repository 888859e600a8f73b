/*
 * Adapts a PaypalPayUtil into a Kotlin one-argument function that passes each incoming activity
 * result to the static handleActivityResult.
 */
package app.paypal.pay;

import com.meldelor.coin.extensions.ActivityResult;
import com.meldelor.coin.lib.paypal.utils.PaypalPayUtil;

import kotlin.jvm.functions.Function1;

public final class PaypalResultHandler implements Function1 {
    public final PaypalPayUtil paypalPayUtil;

    public PaypalResultHandler(PaypalPayUtil paypalPayUtil) {
        this.paypalPayUtil = paypalPayUtil;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to ActivityResult, so any other type throws ClassCastException.
        PaypalPayUtil.handleActivityResult(this.paypalPayUtil, (ActivityResult) obj);
        return kotlin.Unit.INSTANCE;
    }
}
