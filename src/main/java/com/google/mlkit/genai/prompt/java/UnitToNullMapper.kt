/*
 * Maps a `Unit` result to a Java `Void` by returning null unconditionally.
 */
package com.google.mlkit.genai.prompt.java

import com.google.android.gms.internal.mlkit_genai_prompt.zzep

class UnitToNullMapper : zzep<Unit, Void?> {
  override fun c(input: Unit): Void? {
    return null
  }
}
