/*
 * Suspending call that returns the held generator's base model name.
 */
package com.google.mlkit.genai.prompt.java

internal class FetchModelInfoCoroutine(private val provider: JavaGeneratorHolder) {
  suspend operator fun invoke() = provider.generator.getBaseModelName()
}
