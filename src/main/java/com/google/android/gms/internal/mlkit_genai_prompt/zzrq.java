/*
 * Provides an ObjectEncoder for zzzc through the shared instance a. It builds a single descriptor,
 * options, annotated from a zzht after a(1).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrq implements ObjectEncoder {
    /**
     * This is the only instance, and the private constructor leaves this field as the way to reach
     * the encoder.
     */
    static final zzrq a = new zzrq();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
    }

    private zzrq() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzzc outputOptions = (zzzc) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
