/*
 * Message type holding three int fields, of which s() and t() expose zzf and zze. A single default
 * instance is created and registered with zzadd during class initialization. c() answers the
 * operations zzadd requests by code.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzeb extends zzadd implements zzaed {
    private static final zzeb zzb;
    private int zzd;
    private int zze;
    private int zzf;

    private zzeb() {
    }

    static zzeb u() {
        return zzb;
    }

    // Returns the value that matches the requested operation code.
    @Override
    protected final Object c(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: 1 gives byte 1, 3 the layout from zzadd.k, 4 a new
        // message, 5 a new zzea, and 6 the default instance. Code 2, like any unmatched code,
        // throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] args = {"", "", ""};
            return zzadd.k(zzb, "", args);
        } else if (i2 == 3) {
            return new zzeb();
        } else {
            if (i2 == 4) {
                return new zzea(null);
            }
            if (i2 != 5) {
                throw null;
            }
            return zzb;
        }
    }

    public final int s() {
        return this.zzf;
    }

    public final int t() {
        return this.zze;
    }

    static {
        // Registration through zzadd.o happens once, when the class is first initialized.
        zzeb defaultInstance = new zzeb();
        zzb = defaultInstance;
        zzadd.o(zzeb.class, defaultInstance);
    }
}
