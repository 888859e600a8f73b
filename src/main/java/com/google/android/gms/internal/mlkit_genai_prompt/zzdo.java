/*
 * Abstract message with two factories: h builds a bitmap message with type 1 and i a text message
 * with type 0, both through zzde.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.net.Uri;

public abstract class zzdo {
    /**
     * The package-private constructor keeps subclasses inside this package.
     */
    zzdo() {
    }

    public static zzdo h(int role, Bitmap bitmap) {
        return new zzde(role, null, bitmap, null, null, null, 1);
    }

    public static zzdo i(int role, String message) {
        return new zzde(role, message, null, null, null, null, 0);
    }

    public abstract int a();

    public abstract int b();

    public abstract Bitmap c();

    public abstract Uri d();

    public abstract Uri e();

    public abstract zzdn f();

    public abstract String g();
}
