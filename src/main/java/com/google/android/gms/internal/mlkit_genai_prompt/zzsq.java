/*
 * Encoder for zzaae values, registered in zzsu under zzaae.class. Its static block describes two
 * fields: sourceLanguage with tag 1 and targetLanguage with tag 2.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzsq implements ObjectEncoder {
    /**
     * Singleton handed to registerEncoder in zzsu; the private constructor leaves this as the only
     * instance the class creates.
     */
    static final zzsq a = new zzsq();

    static {
        FieldDescriptor.Builder sourceLanguage$builder3 = FieldDescriptor.builder("sourceLanguage");
        zzht sourceLanguage$tagBuilder3 = new zzht();
        sourceLanguage$tagBuilder3.a(1);
        sourceLanguage$builder3.withProperty(sourceLanguage$tagBuilder3.b()).build();
        FieldDescriptor.Builder targetLanguage$builder4 = FieldDescriptor.builder("targetLanguage");
        zzht targetLanguage$tagBuilder4 = new zzht();
        targetLanguage$tagBuilder4.a(2);
        targetLanguage$builder4.withProperty(targetLanguage$tagBuilder4.b()).build();
    }

    private zzsq() {
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        // The cast assumes zzaae, matching its registration; other types raise ClassCastException.
        zzaae translationLanguages = (zzaae) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
