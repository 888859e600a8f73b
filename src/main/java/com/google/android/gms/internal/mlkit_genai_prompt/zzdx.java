/*
 * Listener whose four callbacks all do nothing. zzdz.d installs it as the default, so every event
 * sent to it is dropped unless another zzbh is set through zzdy.a.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzdx implements zzbh {
    @Override
    public final void a(zzbb feature, long bytesDownloaded) {
    }

    @Override
    public final void b(zzbb feature, long preparedSize) {
    }

    @Override
    public final void c(zzbb feature, int error, zzba exception) {
    }

    @Override
    public final void d(zzbb feature) {
    }
}
