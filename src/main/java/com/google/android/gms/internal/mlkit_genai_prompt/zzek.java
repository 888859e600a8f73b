/*
 * Policy holding a flag, a list of zzeo checkers and a list of zzef status providers. c() runs the
 * checkers in order and stops at the first that reports 2. d() scans providers for the first
 * status of 1 or 2. Both return 3 when nothing matches. e is a shared instance built from zzej
 * during class initialization.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

public final class zzek {
    public static final zzek e;
    private final boolean a;
    private final boolean b;
    private final zzfl c;
    private final zzfl d;

    zzek(boolean allowed, boolean enabled, zzfl checkers, zzfl statusProviders, zzel unused) {
        this.a = allowed;
        // The enabled argument is not stored: b is fixed to false, and a() returns false in every
        // case.
        this.b = false;
        this.c = checkers;
        this.d = statusProviders;
    }

    static boolean a(zzek params) {
        boolean ignored = params.b;
        return false;
    }

    static boolean b(zzek params) {
        return params.a;
    }

    static int c(zzek policy, Context context, zzen clientData) {
        zzfl checkers = policy.c;
        boolean reflectionEnabled = policy.a;
        int i = 0;
        int size = checkers.size();
        while (i < size) {
            // Subtracting 1 means a == 1 picks out a checker returning 2. For example, checkers
            // returning 3 then 2 stop at the second and give 2, and an empty list gives 3.
            int a = ((zzeo) checkers.get(i)).a(context, clientData, reflectionEnabled) - 1;
            i++;
            if (a == 1) {
                return 2;
            }
        }
        return 3;
    }

    static int d(zzek policy, Context context, String pkg) {
        zzfl statusProviders = policy.d;
        int size = statusProviders.size();
        int i = 0;
        while (i < size) {
            // A status of 0 throws NullPointerException, 1 returns 1 and 2 returns 2; any other
            // value moves on to the next provider.
            int status = ((zzef) statusProviders.get(i)).a();
            int i2 = status - 1;
            if (status == 0) {
                throw null;
            }
            i++;
            if (i2 == 0) {
                return 1;
            }
            if (i2 == 1) {
                return 2;
            }
        }
        return 3;
    }

    static {
        // e holds the policy that d() builds after b() is called on a fresh zzej.
        zzej builder1 = new zzej(null);
        builder1.b();
        e = builder1.d();
        zzej builder2 = new zzej(null);
        builder2.b();
        builder2.a(new zzei());
        builder2.d();
        zzej builder3 = new zzej(null);
        builder3.c();
        builder3.d();
    }
}
