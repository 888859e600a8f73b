/*
 * Provides an ObjectEncoder for zzyr through the shared instance a. Its encode casts both
 * arguments but adds no fields, so the context receives nothing for this type.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrh implements ObjectEncoder {
    static final zzrh a = new zzrh();

    private zzrh() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzyr response = (zzyr) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    }
}
