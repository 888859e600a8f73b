/*
 * Supplies an ObjectEncoder for zzze through the shared instance a. The static initializer builds
 * two descriptors, options and sapiInferenceCommonEvent, each annotated from its own zzht given
 * a(1) and a(2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrs implements ObjectEncoder {
    /**
     * This is the only instance, and the private constructor makes this field the single entry
     * point.
     */
    static final zzrs a = new zzrs();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
        // The second descriptor uses a new zzht with a(2), so options and sapiInferenceCommonEvent
        // carry distinct numbers.
        FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("sapiInferenceCommonEvent");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        eventBuilder.withProperty(protoFieldTagBuilder2.b()).build();
    }

    private zzrs() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzze optionsEventWrapper = (zzze) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
