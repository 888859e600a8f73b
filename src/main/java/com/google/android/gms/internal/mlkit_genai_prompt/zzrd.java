/*
 * Writes a zzyg as one field, options, that holds settings.a(); the descriptor's annotation comes
 * from a zzht configured with a(1).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzrd implements ObjectEncoder {
    /**
     * Filled in by the static block after a is created, so any call to encode that follows class
     * initialization finds b already assigned.
     */
    private static final FieldDescriptor b;
    static final zzrd a = new zzrd();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        b = optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
    }

    private zzrd() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzyg settings = (zzyg) value;
        ((ObjectEncoderContext) encoderContext).add(b, settings.a());
    }
}
