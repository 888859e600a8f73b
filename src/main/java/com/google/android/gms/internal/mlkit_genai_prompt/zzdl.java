/*
 * Empty class used as the type of zzdm's fourth constructor argument, which zzdk passes as null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzdl {
}
