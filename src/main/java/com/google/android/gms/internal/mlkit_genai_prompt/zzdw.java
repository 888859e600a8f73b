/*
 * Client that sends prompt requests to a remote zzy service. a() asks the service to prepare its
 * engine and refuses services whose d() is 0 or below. b() builds a zzao from text and bitmap
 * parts plus settings copied from a zzds. It passes that to K3 with a zzdv, which reports the
 * outcome and then closes the request. Instances come from p(), which unpacks a zzdz into the
 * superclass constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class zzdw extends zzbz {
    /**
     * Log tag for every message written here.
     */
    private static final String l;
    /**
     * Read by zzdu on each test call.
     */
    public static final int m;
    /**
     * Set empty in the constructor; the field is final, so it stays empty.
     */
    private final Optional k;

    private zzdw(zzav options, zzbb channel, zzbh listener) {
        super(options, channel, listener);
        this.k = Optional.empty();
    }

    public static zzdw p(zzdz options) {
        return new zzdw(options.a(), options.b(), options.c());
    }

    /**
     * An IOException from zzb() is logged and swallowed, so callers such as zzdv carry on after a
     * failed close.
     */
    static void q(zzao request) {
        try {
            request.zzb();
        } catch (IOException e) {
            Log.e(l, "Failed to close all file descriptors", e);
        }
    }

    @Override
    protected final zzq a(Object obj, zzad listener) throws RemoteException {
        zzy service = (zzy) obj;
        // A d() of 0 or less refuses the call: listener receives code 3 and a placeholder zzdc is
        // returned without contacting the service.
        if (service.d() <= 0) {
            Log.w(l, "Ignoring prepareInferenceEngine because service is older than V2");
            listener.q(3);
            return new zzdc();
        }
        return service.w3(listener);
    }

    @Override
    protected final zzq b(Object obj, Object request, zzdd resultCallback) throws RemoteException {
        zzy service = (zzy) obj;
        zzds engineConfig = (zzds) request;
        // The request is refused only when both hold: some part matches zzdu and b.c() is not 12.
        // In that case resultCallback gets code 3 and no zzao is built.
        if (engineConfig.j().stream().anyMatch(new zzdu()) && b.c() != 12) {
            Log.w(l, "Audio input is only supported for Private Inference features");
            resultCallback.v(3);
            return new zzdc();
        } else {
            zzan builder = zzao.F();
            com.google.mlkit.genai.prompt.zzc featureConfig = engineConfig.p();
            // The streaming holder is optional; when p() is null no zzdq is attached.
            if (featureConfig != null) {
                builder.j(new zzdq(engineConfig, featureConfig));
            }
            Bundle params = new Bundle();
            zzfi immutableListBuilder = new zzfi();
            List<Bitmap> storedBitmaps = new ArrayList<>();
            for (Object item : engineConfig.j()) {
                zzdo part = (zzdo) item;
                // A b() of 0 selects the text branch and any other value selects the bitmap
                // branch. requireNonNull throws NullPointerException if the chosen branch's bitmap
                // or string is missing.
                if (part.b() != 0) {
                    part.e();
                    // asShared yields an immutable bitmap backed by shared memory, suited to
                    // passing between processes.
                    immutableListBuilder.b(zzaj.U(part.a(), ((Bitmap) Objects.requireNonNull(part.c())).asShared(), false));
                } else {
                    immutableListBuilder.b(zzaj.N(part.a(), (String) Objects.requireNonNull(part.g())));
                }
            }
            if (params.hasFileDescriptors()) {
                builder.b(params);
            }
            builder.c(immutableListBuilder.c());
            builder.m(engineConfig.a());
            builder.n(engineConfig.i());
            builder.i(engineConfig.k());
            builder.l(engineConfig.h());
            builder.k(engineConfig.g());
            builder.a(engineConfig.o());
            builder.d(engineConfig.b());
            // g, f and e are fixed at 0 rather than taken from engineConfig.
            builder.g(0);
            builder.f(0);
            builder.h(engineConfig.f());
            builder.e(0);
            // The built request also goes to zzdv, so its descriptors can be closed once the
            // service answers.
            zzao engineRequest = builder.p();
            return service.K3(engineRequest, new zzdv(this, resultCallback, engineRequest));
        }
    }

    @Override
    protected final Object k(zzi a) throws RemoteException {
        this.k.isPresent();
        return a.M4(b.e());
    }

    static {
        // Both statics are set once, during class initialization.
        l = "";
        m = 0;
    }
}
