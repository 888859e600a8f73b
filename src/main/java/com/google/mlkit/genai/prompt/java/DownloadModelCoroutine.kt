/*
 * Suspending call that starts a feature download on the held generator, handing it the given
 * callback.
 */
package com.google.mlkit.genai.prompt.java

import com.google.mlkit.genai.common.DownloadCallback

internal class DownloadModelCoroutine(
  private val provider: JavaGeneratorHolder,
  private val callback: DownloadCallback,
) {
  suspend operator fun invoke() = provider.generator.downloadFeature(callback)
}
