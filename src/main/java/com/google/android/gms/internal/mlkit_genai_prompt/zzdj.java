/*
 * Immutable inference result: a required zzfl of results and an optional zzaf trace, compared with
 * any zzdt through its accessors.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class zzdj extends zzdt {
    // results
    private final zzfl a;
    // inference event trace result
    private final zzaf b;

    zzdj(zzfl results, zzaf inferenceEventTraceResult) {
        // Results are null-checked so that equals, hashCode and toString can call them directly;
        // the trace may be null.
        this.a = Objects.requireNonNull(results, "Null results");
        this.b = inferenceEventTraceResult;
    }

    @Override
    public final zzaf a() {
        return this.b;
    }

    @Override
    public final zzfl b() {
        return this.a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzdt) {
            zzdt result = (zzdt) o;
            if (this.a.equals(result.b())) {
                zzaf trace = this.b;
                zzaf otherTrace = result.a();
                // Null-safe trace comparison: two nulls match, but one null alone does not.
                if (trace == null ? otherTrace == null : trace.equals(otherTrace)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.a.hashCode() ^ 1000003;
        zzaf trace = this.b;
        // A null trace adds 0; for example, a results hash h gives (h ^ 1000003) * 1000003 when
        // there is no trace.
        return hashCode * 1000003 ^ (trace == null ? 0 : trace.hashCode());
    }

    @Override
    public final String toString() {
        zzaf trace = this.b;
        return "LlmResult{results=" + this.a.toString() + ", inferenceEventTraceResult=" + trace + "}";
    }
}
