/*
 * Encodes a zzyj as three fields, options, request and sapiInferenceCommonEvent, numbered 1 to 3
 * through a(...) on a separate zzht for each. The descriptors are built once and shared by every
 * call.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzre implements ObjectEncoder {
    /**
     * Declared as d, b, c but assigned as b, c, d, so the letters follow the field numbers 1 to 3
     * rather than the declaration order.
     */
    private static final FieldDescriptor d;
    private static final FieldDescriptor b;
    private static final FieldDescriptor c;
    static final zzre a = new zzre();

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        b = optionsBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder requestBuilder = FieldDescriptor.builder("request");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        c = requestBuilder.withProperty(protoFieldTagBuilder2.b()).build();
        FieldDescriptor.Builder eventBuilder = FieldDescriptor.builder("sapiInferenceCommonEvent");
        zzht protoFieldTagBuilder3 = new zzht();
        protoFieldTagBuilder3.a(3);
        d = eventBuilder.withProperty(protoFieldTagBuilder3.b()).build();
    }

    private zzre() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The getter and descriptor letters do not line up: b takes b(), c takes a() and d takes
        // c(). Changing a pair moves that value into a different field.
        zzyj inferenceRequest = (zzyj) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        objectEncoderContext.add(b, inferenceRequest.b());
        objectEncoderContext.add(c, inferenceRequest.a());
        objectEncoderContext.add(d, inferenceRequest.c());
    }
}
