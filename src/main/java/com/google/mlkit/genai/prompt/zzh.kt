/*
 * Relays zzbh download events to a DownloadCallback: byte counts, completion and failures. Each
 * failure is wrapped in a GenAiException and reported to Generator.m(b) before the callback hears
 * of it.
 */
package com.google.mlkit.genai.prompt

import com.google.android.gms.internal.mlkit_genai_prompt.zzba
import com.google.android.gms.internal.mlkit_genai_prompt.zzbb
import com.google.android.gms.internal.mlkit_genai_prompt.zzbh
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.GenAiException

class zzh internal constructor(
  private val a: DownloadCallback,
  private val b: Generator,
) : zzbh {
  override fun a(aiFeature: zzbb, bytes: Long) {
    // The byte callbacks are crossed: a() forwards to b(bytes), and b() forwards to a(bytes).
    a.b(bytes)
  }

  override fun b(aiFeature: zzbb, bytes: Long) {
    a.a(bytes)
  }

  override fun c(aiFeature: zzbb, i: Int, aiCoreException: zzba) {
    val e = GenAiException(aiCoreException, aiCoreException.a())
    // Passes the same errorCode that onDownloadFailed then receives.
    Generator.m(b).c(aiFeature.d(), e.errorCode)
    a.onDownloadFailed(e)
  }

  override fun d(aiFeature: zzbb) {
    a.onDownloadCompleted()
  }
}
