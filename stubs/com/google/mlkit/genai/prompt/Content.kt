// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

/** One message of a prompt: its parts and the role of its producer. */
class Content private constructor(
    val role: Int,
    val parts: List<Part>,
) {
    class Builder {
        private var role: Int = 0
        private val parts: MutableList<Part> = ArrayList()

        fun addPart(part: Part): Builder {
            parts.add(part)
            return this
        }

        fun addText(text: String): Builder = addPart(TextPart(text))

        fun setRole(role: Int): Builder {
            this.role = role
            return this
        }

        fun build(): Content = Content(role, parts.toList())
    }
}

/** Creates a [Content] with the default role, configured by [init]. */
fun content(init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.init()
    return builder.build()
}
