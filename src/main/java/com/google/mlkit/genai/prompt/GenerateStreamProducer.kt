/*
 * Turns one streaming generation into channel items. Each text chunk from the callback is wrapped
 * as a single-candidate result and sent into the scope. The channel is then closed normally on
 * success, or closed with the exception on failure.
 */
package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.common.StreamingCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal class GenerateStreamProducer(
  private val generator: Generator,
  private val request: GenerationRequest,
) {
  suspend fun produce(scope: ProducerScope<GenerationResult>) {
    try {
      val callback = StreamingCallback { chunk -> sendChunk(scope, chunk) }
      generator.generateContent(request, callback)
      scope.close()
    } catch (e: Exception) {
      // Failures are delivered to the collector through the channel.
      scope.close(e)
    }
    // Both paths above have already closed the channel, so this returns once the close is
    // observed.
    scope.awaitClose {}
  }

  private fun sendChunk(scope: ProducerScope<GenerationResult>, text: String?) {
    val result =
      scope.trySendBlocking(
        GenerationResult(
          candidates = listOf(Candidate(buildContentWithRole(1) { text(text) }, null)),
        )
      )
    // `trySendBlocking` fails if the channel is closed or cancelled. The exception thrown here
    // ends up in the catch above only if `generateContent` lets it propagate.
    if (result.isFailure) {
      throw GenAiException("Failed to send response to Flow", result.exceptionOrNull(), 0)
    }
  }
}
