/*
 * Suspending call that asks the held generator to prepare its engine.
 */
package com.google.mlkit.genai.prompt.java

internal class WarmUpCoroutine(private val provider: JavaGeneratorHolder) {
  suspend operator fun invoke() = provider.generator.prepareEngine()
}
