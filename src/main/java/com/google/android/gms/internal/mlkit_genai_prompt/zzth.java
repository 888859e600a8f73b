/*
 * Final class without members; its registered encoder in zzsu is zzmc.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzth {
}
