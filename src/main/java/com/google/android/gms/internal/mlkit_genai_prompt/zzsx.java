/*
 * Memberless final class, paired with encoder zzls in zzsu's configure.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzsx {
}
