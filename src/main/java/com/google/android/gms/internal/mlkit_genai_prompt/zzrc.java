/*
 * Encodes a zzyd by adding its a() to the context under the single descriptor options, which is
 * annotated from a zzht set with a(1).
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzrc implements ObjectEncoder {
    /**
     * Assigned in the static block after a is constructed; encode can run only once class
     * initialization has finished, so b is set by then.
     */
    private static final FieldDescriptor b;
    static final zzrc a = new zzrc();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        b = optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
    }

    private zzrc() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzyd config = (zzyd) value;
        ((ObjectEncoderContext) encoderContext).add(b, config.a());
    }
}
