/*
 * Builder for a zzds request: each setter stores its value and sets one bit in j, and m() builds a
 * zzdi only when all ten bits are set and both lists were given. Otherwise m() throws and names
 * every missing property. The prompt config k is optional.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

final class zzdg extends zzdr {
    private zzfl a; // messages
    private float b; // temperature
    private int c; // topK
    private zzfl d; // stop tokens
    private int e; // target reply length min
    private int f; // target reply length max
    private int g; // number of samples
    private boolean h; // apply safety filter
    private int i; // rng seed
    /**
     * Bit values: 1 temperature, 2 topK, 4 reply length min, 8 reply length max, 16 samples, 32
     * safety filter, 64 image width, 128 image height, 256 seed, 512 request kind.
     */
    private short j; // bit set of the properties already given
    private com.google.mlkit.genai.prompt.zzc k;

    @Override
    public final zzdr a(List list) {
        // The two lists are tracked by null rather than by a bit.
        this.a = zzfl.t(list);
        return this;
    }

    /**
     * Each setter returns this so calls can chain; calling one twice just overwrites the value,
     * since the bit is already set.
     */
    @Override
    public final zzdr b(int numSamples) {
        this.g = numSamples;
        this.j = (short) (this.j | 16);
        return this;
    }

    @Override
    public final zzdr c(int overrideRequestKind) {
        this.j = (short) (this.j | 512);
        return this;
    }

    @Override
    public final zzdr d(int preferredImageHeight) {
        this.j = (short) (this.j | 128);
        return this;
    }

    @Override
    public final zzdr e(int preferredImageWidth) {
        this.j = (short) (this.j | 64);
        return this;
    }

    @Override
    public final zzdr f(int seed) {
        this.i = seed;
        this.j = (short) (this.j | 256);
        return this;
    }

    @Override
    public final zzdr g(boolean shouldApplySafetyFilter) {
        this.h = true;
        this.j = (short) (this.j | 32);
        return this;
    }

    @Override
    public final zzdr h(List list) {
        this.d = zzfl.t(list);
        return this;
    }

    @Override
    public final zzdr i(int targetReplyLengthMax) {
        this.f = targetReplyLengthMax;
        this.j = (short) (this.j | 8);
        return this;
    }

    @Override
    public final zzdr j(int targetReplyLengthMin) {
        this.e = targetReplyLengthMin;
        this.j = (short) (this.j | 4);
        return this;
    }

    @Override
    public final zzdr k(float temperature) {
        this.b = temperature;
        this.j = (short) (this.j | 1);
        return this;
    }

    @Override
    public final zzdr l(int topK) {
        this.c = topK;
        this.j = (short) (this.j | 2);
        return this;
    }

    @Override
    public final zzds m() {
        // 1023 is all ten bits, 1 + 2 + ... + 512; for example, temperature and topK alone give j
        // = 3, which falls through to the error path.
        if (this.j == 1023) {
            zzfl messages = this.a;
            if (messages != null) {
                zzfl stopTokens = this.d;
                if (stopTokens != null) {
                    // Arguments with no builder field are passed as 0 or null, and k may still be
                    // null because no check covers it.
                    return new zzdi(
                        messages,
                        this.b,
                        this.c,
                        stopTokens,
                        this.e,
                        this.f,
                        this.g,
                        this.k,
                        this.h,
                        0,
                        0,
                        null,
                        null,
                        null,
                        this.i,
                        0,
                        null
                    );
                }
            }
        }
        // Every property is checked so the message lists all the gaps at once; with only messages
        // and temperature given, it reads "Missing required properties: topK stopTokensList
        // targetReplyLengthMin" and so on through overrideRequestKind.
        StringBuilder sb = new StringBuilder();
        // The lists can be missing even when j is 1023, so they are reported through their null
        // checks.
        if (this.a == null) {
            sb.append(" messages");
        }
        if ((this.j & 1) == 0) {
            sb.append(" temperature");
        }
        if ((this.j & 2) == 0) {
            sb.append(" topK");
        }
        if (this.d == null) {
            sb.append(" stopTokensList");
        }
        if ((this.j & 4) == 0) {
            sb.append(" targetReplyLengthMin");
        }
        if ((this.j & 8) == 0) {
            sb.append(" targetReplyLengthMax");
        }
        if ((this.j & 16) == 0) {
            sb.append(" numSamples");
        }
        if ((this.j & 32) == 0) {
            sb.append(" shouldApplySafetyFilter");
        }
        if ((this.j & 64) == 0) {
            sb.append(" preferredImageWidth");
        }
        if ((this.j & 128) == 0) {
            sb.append(" preferredImageHeight");
        }
        if ((this.j & 256) == 0) {
            sb.append(" rngSeed");
        }
        if ((this.j & 512) == 0) {
            sb.append(" overrideRequestKind");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    /**
     * Stores the prompt config as given and sets no bit, because m() does not require it.
     */
    @Override
    public final zzdr n(com.google.mlkit.genai.prompt.zzc config) {
        this.k = config;
        return this;
    }
}
