package com.google.mlkit.genai.prompt

import android.util.Log

/** The response to a prompt, holding the response candidates. */
class GenerationResult(private val candidates: List<Candidate>) {
  /**
   * Computed once on first access, so the warnings below are logged at most once per result.
   */
  private val b: Lazy<String?> = lazy { c()?.a() }

  /** The text of the only or first [TextPart] of the first candidate, or null if there is none. */
  val text: String? get() = b.value

  private fun c(): TextPart? {
    if (candidates.isEmpty()) {
      Log.w("GenerationResult", "No candidates were found, but was asked to get a candidate.")

      return null
    }
    // Text parts and other parts are split while keeping their order, so "first" means the
    // earliest text part.
    val (textParts, otherParts) =
      candidates
        // Only the first candidate is used.
        .first()
        .content
        .a()
        .partition { it is TextPart }
    if (textParts.isEmpty()) {
      if (otherParts.isNotEmpty()) {
        Log.w("GenerationResult", "We didn't find any TextPart, but we did find other part types.")
      }
      // Null when the first candidate has no text, whether it is empty or holds only other parts.
      return null
    }
    if (textParts.size > 1) {
      Log.w("GenerationResult", "Multiple TextPart were found, returning the first one.")
    } else {
      if (otherParts.isNotEmpty()) {
        Log.w(
          "GenerationResult",
          "Returning the only TextPart found, but other part types were present as well.",
        )
      }
    }
    // The cast holds because the partition kept only TextPart items.
    return textParts.first() as TextPart
  }
}
