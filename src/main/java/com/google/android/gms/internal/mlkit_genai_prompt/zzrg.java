/*
 * Encodes a zzyq as a single field, generationMode, by writing its a() under descriptor b, which
 * is annotated from a zzht configured with a(1).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzrg implements ObjectEncoder {
    /**
     * Assigned in the static block after a is built, and encode cannot be reached before that
     * block finishes.
     */
    private static final FieldDescriptor b;
    static final zzrg a = new zzrg();

    static {
        FieldDescriptor.Builder generationModeBuilder = FieldDescriptor.builder("generationMode");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        b = generationModeBuilder.withProperty(protoFieldTagBuilder.b()).build();
    }

    private zzrg() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzyq generationMode = (zzyq) value;
        ((ObjectEncoderContext) encoderContext).add(b, generationMode.a());
    }
}
