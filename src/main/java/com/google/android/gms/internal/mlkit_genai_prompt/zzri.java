/*
 * Encoder for zzys, reached through the single instance a. It declares no field descriptors, and
 * its encode adds nothing to the context.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzri implements ObjectEncoder {
    static final zzri a = new zzri();

    private zzri() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzys result = (zzys) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    }
}
