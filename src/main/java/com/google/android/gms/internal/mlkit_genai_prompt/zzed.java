/*
 * Message type with list, int, zzacn, long and float fields, plus a byte-array parser. u() and v()
 * both return the shared default instance, which is registered with zzadd at class initialization.
 * c() answers zzadd's operation codes the same way zzeb does, with zzeb.class among the layout
 * arguments.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

public final class zzed extends zzadd implements zzaed {
    private static final zzed zzb;
    private zzadh zzf = zzadd.i();
    private int zzd;
    private zzacn zzg;
    private long zze;
    private float zzh;

    private zzed() {
    }

    static zzed u() {
        return zzb;
    }

    public static zzed v() {
        return zzb;
    }

    /**
     * Parses the bytes into a zzed through zzadd.h using the given registry; a parse failure
     * surfaces as zzadj.
     */
    public static zzed w(byte[] b, zzacq registry) throws zzadj {
        return (zzed) zzadd.h(zzb, b, registry);
    }

    // Returns the value that matches the requested operation code.
    @Override
    protected final Object c(int i, Object obj, Object obj2) {
        // Codes map as in zzeb: 1 gives byte 1, 3 the layout, 4 a new zzed, 5 a new zzec, and 6
        // the default. Every other code throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] args = {"", "", "", zzeb.class, "", ""};
            return zzadd.k(zzb, "", args);
        } else if (i2 == 3) {
            return new zzed();
        } else {
            if (i2 == 4) {
                return new zzec(null);
            }
            if (i2 != 5) {
                throw null;
            }
            return zzb;
        }
    }

    public final float s() {
        return this.zzh;
    }

    public final long t() {
        return this.zze;
    }

    public final zzacn x() {
        zzacn metadata = this.zzg;
        // An unset zzacn reads as zzacn.u() instead of null.
        return metadata == null ? zzacn.u() : metadata;
    }

    public final List y() {
        return this.zzf;
    }

    static {
        zzed inferenceRequest = new zzed();
        zzb = inferenceRequest;
        zzadd.o(zzed.class, inferenceRequest);
    }
}
