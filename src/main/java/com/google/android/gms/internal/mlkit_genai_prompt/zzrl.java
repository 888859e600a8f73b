/*
 * Supplies an ObjectEncoder for zzyx through the shared instance a. Its static initializer builds
 * descriptors for inputType and language, annotated from two separate zzht objects after a(1) and
 * a(2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrl implements ObjectEncoder {
    /**
     * This is the sole instance, and the private constructor means every caller shares this one
     * encoder.
     */
    static final zzrl a = new zzrl();

    static {
        // inputType is numbered 1 and language 2, matching the values passed to a(...) on their
        // zzht builders.
        FieldDescriptor.Builder inputTypeBuilder = FieldDescriptor.builder("inputType");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        inputTypeBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        languageBuilder.withProperty(protoFieldTagBuilder2.b()).build();
    }

    private zzrl() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzyx languageRequest = (zzyx) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
