/*
 * Encoder for zzaao values, registered in zzsu under zzaao.class. Its static block describes two
 * fields: metric tagged 1 and result tagged 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzsr implements ObjectEncoder {
    /**
     * Shared instance that zzsu registers.
     */
    static final zzsr a = new zzsr();

    static {
        FieldDescriptor.Builder metric$builder = FieldDescriptor.builder("metric");
        zzht metric$tagBuilder = new zzht();
        metric$tagBuilder.a(1);
        metric$builder.withProperty(metric$tagBuilder.b()).build();
        FieldDescriptor.Builder result$builder2 = FieldDescriptor.builder("result");
        zzht result$tagBuilder = new zzht();
        result$tagBuilder.a(2);
        result$builder2.withProperty(result$tagBuilder.b()).build();
    }

    private zzsr() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // Only zzaao is accepted here; zzsu routes that class to this encoder, and any other
        // object fails the cast with ClassCastException.
        zzaao metricResult = (zzaao) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
