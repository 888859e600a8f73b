/*
 * Supplies an ObjectEncoder for zzza through the shared instance a. Its static initializer builds
 * two descriptors, options and sapiInferenceCommonEvent, annotated from separate zzht objects
 * given a(1) and a(2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzro implements ObjectEncoder {
    /**
     * This is the only instance, and the private constructor keeps every caller on this shared
     * encoder.
     */
    static final zzro a = new zzro();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
        // sapiInferenceCommonEvent comes second, so its zzht receives a(2), one past options.
        FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("sapiInferenceCommonEvent");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        eventBuilder.withProperty(protoFieldTagBuilder2.b()).build();
    }

    private zzro() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzza optionsEvent = (zzza) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
