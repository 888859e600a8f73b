/*
 * Encoder for zzaac values, registered in zzsu under zzaac.class. The static block describes two
 * fields: language tagged 1 and inferenceCommonLogEvent tagged 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzso implements ObjectEncoder {
    static final zzso a = new zzso();

    static {
        FieldDescriptor.Builder language$builder3 = FieldDescriptor.builder("language");
        zzht language$tagBuilder3 = new zzht();
        language$tagBuilder3.a(1);
        language$builder3.withProperty(language$tagBuilder3.b()).build();
        // inferenceCommonLogEvent is tag 2, after language; like language, it builds its
        // descriptor from its own zzht, given the number through a().
        FieldDescriptor.Builder inferenceCommonLogEvent$builder4 = FieldDescriptor.builder("inferenceCommonLogEvent");
        zzht inferenceCommonLogEvent$tagBuilder2 = new zzht();
        inferenceCommonLogEvent$tagBuilder2.a(2);
        inferenceCommonLogEvent$builder4.withProperty(inferenceCommonLogEvent$tagBuilder2.b()).build();
    }

    private zzso() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // Casting fails with ClassCastException unless obj is a zzaac, the class zzsu maps to this
        // encoder.
        zzaac inferenceLogEvent = (zzaac) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
