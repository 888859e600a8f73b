/*
 * Encoder for zzaaa values, registered in zzsu under zzaaa.class. Its static block describes a
 * single field, detectionType, tagged 1.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzsm implements ObjectEncoder {
    /**
     * Shared singleton that zzsu passes to registerEncoder; the private constructor keeps other
     * classes from making another.
     */
    static final zzsm a = new zzsm();

    static {
        FieldDescriptor.Builder detectionType$builder = FieldDescriptor.builder("detectionType");
        zzht detectionType$tagBuilder = new zzht();
        detectionType$tagBuilder.a(1);
        detectionType$builder.withProperty(detectionType$tagBuilder.b()).build();
    }

    private zzsm() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzaaa detectionType = (zzaaa) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
