/*
 * Builder for zzeb. The zzee argument is ignored, and the builder starts from zzeb's shared
 * default instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzea extends zzacz implements zzaed {
    zzea(zzee emptyRequirements) {
        super(zzeb.u());
    }
}
