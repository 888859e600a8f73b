/*
 * Final class with no members, encoded through zzly per zzsu.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zztd {
}
