/*
 * Callback bound to one zzao request. On success it turns each zzal reply into a zzdf, wraps the
 * list and the session's zzaf in a zzdj, and hands that to the zzdd. On failure it forwards the
 * code. Either way it then releases the request through zzdw.q.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzdv extends zzw {
    final zzdd t;
    final zzao x;

    zzdv(zzdw client, zzdd resultCallback, zzao request) {
        super();
        this.t = resultCallback;
        this.x = request;
    }

    @Override
    public final void H3(zzaq session) {
        int ignored = zzfl.y;
        zzfi builder = new zzfi();
        for (Object item : session.b()) {
            zzal reply = (zzal) item;
            builder.b(new zzdf(reply.H(), reply.F(), reply.y));
        }
        zzfl output = builder.c();
        zzaf imageMetadata = session.a();
        zzdj result = new zzdj(zzfl.t(output), imageMetadata);
        this.t.a(result);
        // Release comes after delivery, so the consumer gets the result before the request's
        // descriptors are closed.
        zzdw.q(this.x);
    }

    @Override
    public final void q(int i) {
        this.t.v(i);
        // The failure path releases as well, so the request is closed whichever callback the
        // service invokes.
        zzdw.q(this.x);
    }
}
