/*
 * Supplies an ObjectEncoder for zzyt through the single instance a. The static initializer builds
 * one descriptor, sapiInferenceCommonEvent, annotated from a zzht configured with a(1).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrj implements ObjectEncoder {
    /**
     * This is the only instance, and because the constructor is private, this field is how callers
     * reach the encoder.
     */
    static final zzrj a = new zzrj();

    static {
        FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("sapiInferenceCommonEvent");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        eventBuilder.withProperty(protoFieldTagBuilder.b()).build();
    }

    private zzrj() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzyt commonEvent = (zzyt) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
