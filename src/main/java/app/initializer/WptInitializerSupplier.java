/*
 * Exposes the cached process name from the WPT singleton as a Kotlin no-argument function value.
 */
package app.initializer;

import com.meldelor.coin.lib.initializer.WPT;

import kotlin.jvm.functions.Function0;

public final class WptInitializerSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WPT.INSTANCE.getCachedProcessName();
    }
}
