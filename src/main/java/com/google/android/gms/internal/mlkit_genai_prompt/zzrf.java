/*
 * Encodes a zzym as five fields: temperature, seed, topK, candidateCount and maxOutputTokens. They
 * are numbered 1 to 5 through a(...), each on its own zzht. The static block fills descriptors b
 * to f in that order, and encode writes all five on every call.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzrf implements ObjectEncoder {
    /**
     * Declared in the order e, f, c, b, d, but the static block assigns them b through f in field
     * order, so the letters track the field numbers and the declaration order does not.
     */
    private static final FieldDescriptor e;
    private static final FieldDescriptor f;
    private static final FieldDescriptor c;
    private static final FieldDescriptor b;
    private static final FieldDescriptor d;
    static final zzrf a = new zzrf();

    static {
        FieldDescriptor.Builder temperatureBuilder = FieldDescriptor.builder("temperature");
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        b = temperatureBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder seedBuilder = FieldDescriptor.builder("seed");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        c = seedBuilder.withProperty(protoFieldTagBuilder2.b()).build();
        FieldDescriptor.Builder topKBuilder = FieldDescriptor.builder("topK");
        zzht protoFieldTagBuilder3 = new zzht();
        protoFieldTagBuilder3.a(3);
        d = topKBuilder.withProperty(protoFieldTagBuilder3.b()).build();
        FieldDescriptor.Builder candidateCountBuilder = FieldDescriptor.builder("candidateCount");
        zzht protoFieldTagBuilder4 = new zzht();
        protoFieldTagBuilder4.a(4);
        e = candidateCountBuilder.withProperty(protoFieldTagBuilder4.b()).build();
        FieldDescriptor.Builder maxOutputTokensBuilder = FieldDescriptor.builder("maxOutputTokens");
        zzht protoFieldTagBuilder5 = new zzht();
        protoFieldTagBuilder5.a(5);
        f = maxOutputTokensBuilder.withProperty(protoFieldTagBuilder5.b()).build();
    }

    private zzrf() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Each descriptor is paired with a getter of a different letter. temperature (b) takes
        // a(), seed (c) takes d(), topK (d) takes e(), candidateCount (e) takes b() and
        // maxOutputTokens (f) takes c(). Swapping a pair puts a value under the wrong field name.
        zzym samplingConfig = (zzym) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        objectEncoderContext.add(b, samplingConfig.a());
        objectEncoderContext.add(c, samplingConfig.d());
        objectEncoderContext.add(d, samplingConfig.e());
        objectEncoderContext.add(e, samplingConfig.b());
        objectEncoderContext.add(f, samplingConfig.c());
    }
}
