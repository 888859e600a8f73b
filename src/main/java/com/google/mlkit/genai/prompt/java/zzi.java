/*
 * GeneratorFutures subclass that holds a Generator in field b, read through static accessor a.
 */
package com.google.mlkit.genai.prompt.java;

import com.google.mlkit.genai.prompt.Generator;

public final class zzi extends GeneratorFutures {
    private Generator b;

    public static final Generator a(zzi holder) {
        return holder.b;
    }
}
