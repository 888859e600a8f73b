/*
 * Provides an ObjectEncoder for zzyz via the single instance a. The static initializer builds an
 * options descriptor whose annotation comes from a zzht after a(1).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrn implements ObjectEncoder {
    /**
     * This is the sole instance, and because construction is private, all callers share it through
     * this field.
     */
    static final zzrn a = new zzrn();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
    }

    private zzrn() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzyz optionsResponse = (zzyz) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
