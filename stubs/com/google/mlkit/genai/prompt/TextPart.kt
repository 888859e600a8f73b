// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

/** A text piece of a [Content]. */
class TextPart(private val text: String) : Part {
    /** The text of the part. */
    fun a(): String = text
}
