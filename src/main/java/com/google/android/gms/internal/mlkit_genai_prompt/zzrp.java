/*
 * Supplies an ObjectEncoder for zzzb through the single instance a. The static initializer builds
 * descriptors for outputType and language, annotated from zzht objects configured with a(1) and
 * a(2).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrp implements ObjectEncoder {
    /**
     * This is the sole instance, and because the constructor is private, callers reach the encoder
     * only through this field.
     */
    static final zzrp a = new zzrp();

    static {
        // outputType takes 1 and language takes 2, the values passed to a(...) on each field's own
        // zzht.
        FieldDescriptor.Builder outputTypeBuilder = FieldDescriptor.builder("outputType");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        outputTypeBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        languageBuilder.withProperty(protoFieldTagBuilder2.b()).build();
    }

    private zzrp() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzzb outputLanguage = (zzzb) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
