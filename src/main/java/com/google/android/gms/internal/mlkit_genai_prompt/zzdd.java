/*
 * Interface with two callbacks, one taking an object and one an int.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public interface zzdd {
    void a(Object obj);

    void v(int i);
}
