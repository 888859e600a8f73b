/*
 * Supplies a Firebase ObjectEncoder for zzya values through the shared instance a. The static
 * initializer builds five field descriptors: durationMs, handledErrors, partiallyHandledErrors,
 * unhandledErrors and httpResponseCode. Each one is annotated from its own zzht.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzrb implements ObjectEncoder {
    /**
     * This is the sole instance, and because construction is private, every user of this encoder
     * goes through this field.
     */
    static final zzrb a = new zzrb();

    static {
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        // Each descriptor gets a new zzht rather than a shared one, and the number given to a(...)
        // rises by one per field. durationMs takes 1, handledErrors 2, partiallyHandledErrors 3,
        // unhandledErrors 4 and httpResponseCode 5.
        zzht protoFieldTagBuilder = new zzht();
        protoFieldTagBuilder.a(1);
        durationMsBuilder.withProperty(protoFieldTagBuilder.b()).build();
        FieldDescriptor.Builder handledErrorsBuilder = FieldDescriptor.builder("handledErrors");
        zzht protoFieldTagBuilder2 = new zzht();
        protoFieldTagBuilder2.a(2);
        handledErrorsBuilder.withProperty(protoFieldTagBuilder2.b()).build();
        FieldDescriptor.Builder partiallyHandledErrorsBuilder = FieldDescriptor.builder("partiallyHandledErrors");
        zzht protoFieldTagBuilder3 = new zzht();
        protoFieldTagBuilder3.a(3);
        partiallyHandledErrorsBuilder.withProperty(protoFieldTagBuilder3.b()).build();
        FieldDescriptor.Builder unhandledErrorsBuilder = FieldDescriptor.builder("unhandledErrors");
        zzht protoFieldTagBuilder4 = new zzht();
        protoFieldTagBuilder4.a(4);
        unhandledErrorsBuilder.withProperty(protoFieldTagBuilder4.b()).build();
        FieldDescriptor.Builder httpResponseCodeBuilder = FieldDescriptor.builder("httpResponseCode");
        zzht protoFieldTagBuilder5 = new zzht();
        protoFieldTagBuilder5.a(5);
        httpResponseCodeBuilder.withProperty(protoFieldTagBuilder5.b()).build();
    }

    private zzrb() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzya errorMetrics = (zzya) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
