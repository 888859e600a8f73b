/*
 * Encoder for zzaab values, registered in zzsu under zzaab.class. The static block describes two
 * fields: language with tag 1 and errorCode with tag 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzsn implements ObjectEncoder {
    static final zzsn a = new zzsn();

    static {
        // Each field follows the same steps: name the descriptor, give a fresh zzht the tag number
        // through a(), then attach the result of b() as a property and build.
        FieldDescriptor.Builder language$builder4 = FieldDescriptor.builder("language");
        zzht language$tagBuilder2 = new zzht();
        language$tagBuilder2.a(1);
        language$builder4.withProperty(language$tagBuilder2.b()).build();
        FieldDescriptor.Builder errorCode$builder = FieldDescriptor.builder("errorCode");
        zzht errorCode$tagBuilder2 = new zzht();
        errorCode$tagBuilder2.a(2);
        errorCode$builder.withProperty(errorCode$tagBuilder2.b()).build();
    }

    private zzsn() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzaab languageError = (zzaab) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
