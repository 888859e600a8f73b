/*
 * Encoder for zzaad values, registered in zzsu under zzaad.class. Its static block describes three
 * fields: language tagged 1, durationMs tagged 2 and errorCode tagged 3.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzsp implements ObjectEncoder {
    static final zzsp a = new zzsp();

    static {
        FieldDescriptor.Builder language$builder5 = FieldDescriptor.builder("language");
        zzht language$tagBuilder3 = new zzht();
        language$tagBuilder3.a(1);
        language$builder5.withProperty(language$tagBuilder3.b()).build();
        // durationMs sits between language and errorCode with tag 2; the tag comes from the number
        // passed to a(), not from suffixes such as builder5 on the local names.
        FieldDescriptor.Builder durationMs$builder = FieldDescriptor.builder("durationMs");
        zzht durationMs$tagBuilder = new zzht();
        durationMs$tagBuilder.a(2);
        durationMs$builder.withProperty(durationMs$tagBuilder.b()).build();
        FieldDescriptor.Builder errorCode$builder2 = FieldDescriptor.builder("errorCode");
        zzht errorCode$tagBuilder3 = new zzht();
        errorCode$tagBuilder3.a(3);
        errorCode$builder2.withProperty(errorCode$tagBuilder3.b()).build();
    }

    private zzsp() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // obj must be a zzaad; any other type fails the cast with ClassCastException.
        zzaad durationError = (zzaad) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
