/*
 * Builds a zzdw client from the generator's settings, stores it on the generator through
 * Generator.t, then returns it.
 */
package com.google.mlkit.genai.prompt

import com.google.android.gms.internal.mlkit_genai_prompt.zzdw
import com.google.android.gms.internal.mlkit_genai_prompt.zzdy
import com.google.android.gms.internal.mlkit_genai_prompt.zzdz

internal suspend fun Generator.zzl(): zzdw {
  val config: zzdy =
    zzdz.d(
      Generator.k(this),
    )
  val client:zzdw=zzdw.p(
    config.b(Generator.o(this)).c()
  )
  Generator.t(this, client)

  return client
}
