/*
 * Adds lateinit t as a text part; t must be set before invoke.
 */
package com.google.mlkit.genai.prompt

class zza : (Content.Builder) -> Unit {
  lateinit var t: String

  override fun invoke(builder: Content.Builder) {
    builder.addText(t)
  }
}
