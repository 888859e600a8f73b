/*
 * IInterface with four methods, each led by a String; g1 and j1 add a long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.IInterface;

public interface zzt extends IInterface {
    void M1(String name, int value, String detail);

    void g1(String name, long value);

    void j1(String name, long value);

    void s(String name);
}
