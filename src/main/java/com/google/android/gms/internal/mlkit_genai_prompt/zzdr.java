/*
 * Abstract chained builder for zzds: every setter returns the builder itself so calls can be
 * strung together, and m() produces the finished zzds. zzds.q hands out a zzdg already holding
 * default values. The package-private constructor keeps subclasses inside this package.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

public abstract class zzdr {
    zzdr() {
    }

    public abstract zzdr a(List list);

    public abstract zzdr b(int value);

    public abstract zzdr c(int value);

    public abstract zzdr d(int value);

    public abstract zzdr e(int value);

    public abstract zzdr f(int value);

    public abstract zzdr g(boolean value);

    public abstract zzdr h(List list);

    public abstract zzdr i(int value);

    public abstract zzdr j(int value);

    public abstract zzdr k(float value);

    public abstract zzdr l(int value);

    public abstract zzds m();

    public abstract zzdr n(com.google.mlkit.genai.prompt.zzc streamingCallbackHolder);
}
