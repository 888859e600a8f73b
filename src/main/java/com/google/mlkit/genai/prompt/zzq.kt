/*
 * Adds t as a text part; a null t throws NullPointerException.
 */
package com.google.mlkit.genai.prompt

class zzq(@JvmField val t: String?) : (Content.Builder) -> Unit {
  override fun invoke(builder: Content.Builder) {
    builder.addText(t!!)
  }
}
