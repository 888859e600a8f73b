/*
 * Encoder for zzaaa-adjacent type zzzz, wired up in zzsu under zzzz.class. Its static block
 * describes two fields: errorCode with tag 1 and textDetectionOptions with tag 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzsl implements ObjectEncoder {
    /**
     * Single shared instance; the private constructor keeps every registration pointing at this
     * one object.
     */
    static final zzsl a = new zzsl();

    static {
        FieldDescriptor.Builder errorCode$builder2 = FieldDescriptor.builder("errorCode");
        zzht errorCode$tagBuilder = new zzht();
        errorCode$tagBuilder.a(1);
        errorCode$builder2.withProperty(errorCode$tagBuilder.b()).build();
        FieldDescriptor.Builder textDetectionOptions$builder3 = FieldDescriptor.builder("textDetectionOptions");
        zzht textDetectionOptions$tagBuilder2 = new zzht();
        textDetectionOptions$tagBuilder2.a(2);
        textDetectionOptions$builder3.withProperty(textDetectionOptions$tagBuilder2.b()).build();
    }

    private zzsl() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // The cast throws ClassCastException for any other type, and zzsu maps only zzzz.class to
        // this encoder.
        zzzz textDetectionOptions = (zzzz) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
