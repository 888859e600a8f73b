/*
 * Predicate over zzdo parts used in zzdw.b's guard. It calls f() on each part and returns false
 * for every one.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.function.Predicate;

public final class zzdu implements Predicate {
    @Override
    public final boolean test(Object obj) {
        zzdo part = (zzdo) obj;
        int ignored = zzdw.m;
        part.f();
        return false;
    }
}
