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

        fun build(): GenerationRequest = GenerationRequest(contents.toList())
    }
}

/** Creates a [GenerationRequest] configured by [init]. */
fun generationRequest(init: GenerationRequest.Builder.() -> Unit): GenerationRequest {
    val builder = GenerationRequest.Builder()
    builder.init()
    return builder.build()
}
