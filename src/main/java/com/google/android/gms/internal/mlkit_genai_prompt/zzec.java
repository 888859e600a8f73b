/*
 * Builder for zzed. It ignores its zzee argument and starts from zzed's default instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzec extends zzacz implements zzaed {
    zzec(zzee emptyRequirements) {
        super(zzed.u());
    }
}
