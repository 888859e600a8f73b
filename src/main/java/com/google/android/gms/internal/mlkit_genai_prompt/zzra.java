/*
 * Supplies a Firebase ObjectEncoder for zzxz values through the single instance a. Its static
 * initializer builds descriptors for the fields x and y, annotated from zzht objects set with a(1)
 * and a(2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzra implements ObjectEncoder {
    /**
     * This is the only instance, and the private constructor keeps every caller on this shared
     * encoder.
     */
    static final zzra a = new zzra();

    static {
        FieldDescriptor.Builder xBuilder = FieldDescriptor.builder("x");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        xBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder yBuilder = FieldDescriptor.builder("y");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        yBuilder.withProperty(protoFieldTagBuilder2.b()).build();
    }

    private zzra() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzxz point = (zzxz) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
