@file:JvmName("GenerationRequestKt")

package com.google.mlkit.genai.prompt

/**
 * Creates a [GenerationRequest].
 *
 * @param init Initialization lambda to configure the generation request.
 */
fun generationRequest(init: GenerationRequest.Builder.() -> Unit): GenerationRequest {
  val builder = GenerationRequest.a()
  builder.init()
  // The builder is built only after init has run to the end.
  return builder.a()
}
