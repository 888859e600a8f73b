/*
 * Encoder for zzaap values, registered in zzsu under zzaap.class. Its static block describes three
 * fields: numSamples tagged 1, errorCode tagged 2 and metricResults tagged 3.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzst implements ObjectEncoder {
    static final zzst a = new zzst();

    static {
        FieldDescriptor.Builder numSamples$builder = FieldDescriptor.builder("numSamples");
        zzht numSamples$tagBuilder = new zzht();
        numSamples$tagBuilder.a(1);
        numSamples$builder.withProperty(numSamples$tagBuilder.b()).build();
        FieldDescriptor.Builder errorCode$builder3 = FieldDescriptor.builder("errorCode");
        zzht errorCode$tagBuilder4 = new zzht();
        errorCode$tagBuilder4.a(2);
        errorCode$builder3.withProperty(errorCode$tagBuilder4.b()).build();
        // The three tags 1, 2 and 3 are distinct; each is set on a fresh zzht through a() before
        // b() produces the property for withProperty.
        FieldDescriptor.Builder metricResults$builder = FieldDescriptor.builder("metricResults");
        zzht metricResults$tagBuilder = new zzht();
        metricResults$tagBuilder.a(3);
        metricResults$builder.withProperty(metricResults$tagBuilder.b()).build();
    }

    private zzst() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // The cast requires a zzaap, matching the registration in zzsu; other types throw
        // ClassCastException.
        zzaap sampleMetrics = (zzaap) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
