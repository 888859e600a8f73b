// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

/** A prompt: the contents to generate from. */
class GenerationRequest private constructor(
    val contents: List<Content>,
) {
    class Builder {
        private val contents: MutableList<Content> = ArrayList()

        fun addContent(content: Content): Builder {
            contents.add(content)
            return this
        }

        /** Builds the request. */
        fun a(): GenerationRequest = GenerationRequest(contents.toList())
    }

    companion object {
        /** Creates a new builder for a request. */
        fun a(): Builder = Builder()
    }
}
