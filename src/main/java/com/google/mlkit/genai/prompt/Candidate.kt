package com.google.mlkit.genai.prompt

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * A response candidate.
 *
 * @property[content] The content of the candidate.
 */
class Candidate(
  val content: com.google.mlkit.genai.prompt.Content,
  private val b: Int?,
) {

  /**
   * Kept at runtime so the annotation is visible through reflection.
   */
  @Retention(AnnotationRetention.RUNTIME)
  annotation class FinishReason {
    companion object
  }
}
