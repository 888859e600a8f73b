/*
 * Runs one non-streaming generation of the request on the held generator, passing a null callback.
 */
package com.google.mlkit.genai.prompt.java

import com.google.mlkit.genai.prompt.GenerationRequest

internal class GenerateCoroutine(
  private val provider: JavaGeneratorHolder,
  private val request: GenerationRequest,
) {
  suspend operator fun invoke() = provider.generator.generateContent(request, null)
}
