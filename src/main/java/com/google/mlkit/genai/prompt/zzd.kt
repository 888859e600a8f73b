/*
 * Builder lambda that adds the string from t.c() as a text part.
 */
package com.google.mlkit.genai.prompt

import com.google.android.gms.internal.mlkit_genai_prompt.zzdp

class zzd(@JvmField val t: zzdp) : (Content.Builder) -> Unit {
  override fun invoke(builder: Content.Builder) {
    builder.addText(t.c())
  }
}
