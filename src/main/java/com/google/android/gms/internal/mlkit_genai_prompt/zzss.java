/*
 * Encoder for zzaaq values, registered in zzsu under zzaaq.class. Its static block describes two
 * fields: result with tag 1 and ok with tag 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzss implements ObjectEncoder {
    /**
     * Singleton instance; the constructor is private.
     */
    static final zzss a = new zzss();

    static {
        FieldDescriptor.Builder result$builder3 = FieldDescriptor.builder("result");
        zzht result$tagBuilder3 = new zzht();
        result$tagBuilder3.a(1);
        result$builder3.withProperty(result$tagBuilder3.b()).build();
        FieldDescriptor.Builder ok$builder = FieldDescriptor.builder("ok");
        zzht ok$tagBuilder = new zzht();
        ok$tagBuilder.a(2);
        ok$builder.withProperty(ok$tagBuilder.b()).build();
    }

    private zzss() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // obj must be a zzaaq, the class zzsu binds to this encoder; anything else fails the cast.
        zzaaq resultOk = (zzaaq) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
