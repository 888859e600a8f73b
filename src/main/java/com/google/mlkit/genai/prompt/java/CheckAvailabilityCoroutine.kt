/*
 * Suspending call that returns the held generator's feature status.
 */
package com.google.mlkit.genai.prompt.java

internal class CheckAvailabilityCoroutine(private val provider: JavaGeneratorHolder) {
  suspend operator fun invoke() = provider.generator.checkFeatureStatus()
}
