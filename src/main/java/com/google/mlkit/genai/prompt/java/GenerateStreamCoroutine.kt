/*
 * Runs a generation of the request on the held generator with the given streaming callback, unlike
 * the non-streaming variant, which passes null.
 */
package com.google.mlkit.genai.prompt.java

import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerationRequest

internal class GenerateStreamCoroutine(
  private val provider: JavaGeneratorHolder,
  private val request: GenerationRequest,
  private val callback: StreamingCallback,
) {
  suspend operator fun invoke() = provider.generator.generateContent(request, callback)
}
