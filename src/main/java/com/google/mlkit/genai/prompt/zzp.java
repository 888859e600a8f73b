/*
 * No-argument Kotlin function object whose invoke does nothing and returns Unit.INSTANCE.
 */
package com.google.mlkit.genai.prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class zzp implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
