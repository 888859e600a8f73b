/*
 * Supplies a Firebase ObjectEncoder for zzaan values. Its static initializer builds two field
 * descriptors, stageId and device, and each carries an annotation property from a fresh zzht that
 * has been given a(1) or a(2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzqz implements ObjectEncoder {
    /**
     * This is the sole instance of the encoder, and the private constructor leaves this field as
     * the only way to get one.
     */
    static final zzqz a = new zzqz();

    static {
        FieldDescriptor.Builder stageIdBuilder = FieldDescriptor.builder("stageId");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        stageIdBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder deviceBuilder = FieldDescriptor.builder("device");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        deviceBuilder.withProperty(protoFieldTagBuilder2.b()).build();
    }

    private zzqz() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzaan stageEvent = (zzaan) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
