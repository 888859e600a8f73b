/*
 * Abstract request description that zzdw.b turns into a zzao: j() supplies the parts to send, p()
 * an optional streaming holder, and the other getters are copied into zzao's builder. New
 * instances start from the builder returned by q().
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.File;

public abstract class zzds {
    zzds() {
    }

    /**
     * Defaults are applied one call at a time, so a caller may overwrite any of them before m().
     * The builder's a(List) and n(zzc) get no default here.
     */
    public static zzdr q() {
        zzdg llmRequestBuilder = new zzdg();
        llmRequestBuilder.k(0.1f);
        llmRequestBuilder.l(3);
        llmRequestBuilder.h(zzfl.w());
        llmRequestBuilder.j(0);
        llmRequestBuilder.i(1024);
        llmRequestBuilder.e(0);
        llmRequestBuilder.d(0);
        llmRequestBuilder.g(true);
        llmRequestBuilder.b(1);
        llmRequestBuilder.f(123);
        llmRequestBuilder.c(0);
        return llmRequestBuilder;
    }

    public abstract float a();

    public abstract int b();

    abstract int c();

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract int g();

    public abstract int h();

    public abstract int i();

    public abstract zzfl j();

    public abstract zzfl k();

    public abstract File l();

    public abstract File m();

    public abstract File n();

    public abstract boolean o();

    public abstract com.google.mlkit.genai.prompt.zzc p();
}
