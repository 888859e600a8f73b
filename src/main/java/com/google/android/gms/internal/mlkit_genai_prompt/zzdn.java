/*
 * Empty class; zzdo.f() returns this type, and zzde returns null for it.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzdn {
}
