/*
 * Immutable message value: a role, optional text, an optional bitmap and a type code (0 from
 * zzdo.i for text, 1 from zzdo.h for a bitmap). Only those four values are kept, and the URI and
 * embedding accessors return null. Equality compares against any zzdo through its accessors, and
 * the string form prints the null fields literally.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.net.Uri;

final class zzde extends zzdo {
    // role
    private final int a;
    // message text
    private final String b;
    // bitmap
    private final Bitmap c;
    // type
    private final int d;

    zzde(int role, String message, Bitmap bitmap, Uri uriToWrite, Uri audioUri, zzdn imageEmbedding, int type) {
        this.a = role;
        this.b = message;
        this.c = bitmap;
        this.d = type;
    }

    @Override
    public final int a() {
        return this.a;
    }

    @Override
    public final int b() {
        return this.d;
    }

    @Override
    public final Bitmap c() {
        return this.c;
    }

    @Override
    public final Uri d() {
        return null;
    }

    @Override
    public final Uri e() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzdo) {
            zzdo message = (zzdo) obj;
            if (this.a == message.a()) {
                String str = this.b;
                String otherMessage = message.g();
                // Null-safe: two null texts count as equal, but a null and a non-null do not.
                if (!(str == null ? otherMessage == null : str.equals(otherMessage))) {
                    return false;
                }
                Bitmap bitmap = this.c;
                Bitmap otherBitmap = message.c();
                // Bitmaps compare with Bitmap.equals, and a null matches only a null.
                if (!(bitmap == null ? otherBitmap == null : bitmap.equals(otherBitmap))) {
                    return false;
                }
                message.d();
                message.e();
                message.f();
                // Type is compared last, so with the same role, a text-only message and a
                // bitmap-only message still differ, here or earlier.
                if (this.d == message.b()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final zzdn f() {
        return null;
    }

    @Override
    public final String g() {
        return this.b;
    }

    @Override
    public final int hashCode() {
        // Mixes role, text and bitmap with the 1000003 multiplier, then folds in the type; a null
        // text or bitmap contributes 0.
        String message = this.b;
        int messageHash = message == null ? 0 : message.hashCode();
        Bitmap bitmap = this.c;
        return ((messageHash ^ (this.a ^ 1000003) * 1000003) * 1000003 ^ (bitmap != null ? bitmap.hashCode() : 0)) * 1525764945 ^ this.d;
    }

    @Override
    public final String toString() {
        String bitmap = String.valueOf(this.c);
        int role = this.a;
        String str = this.b;
        return "LlmMessage{role=" + role + ", message=" + str + ", bitmap=" + bitmap + ", imageEmbedding=null, uriToWrite=null, audio=null, type=" + this.d + "}";
    }
}
