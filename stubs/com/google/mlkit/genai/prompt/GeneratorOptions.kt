// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

import android.content.Context

/** Options of a [Generator]: the context it runs in and how many candidates it returns. */
class GeneratorOptions private constructor(
    val context: Context,
    val candidateCount: Int,
) {
    class Builder {
        private var context: Context? = null
        private var candidateCount: Int = 0

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setCandidateCount(candidateCount: Int): Builder {
            this.candidateCount = candidateCount
            return this
        }

        /** Builds the options; a context must have been set. */
        fun build(): GeneratorOptions {
            val context = context ?: throw IllegalStateException("Context is required")
            return GeneratorOptions(context, candidateCount)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** Creates [GeneratorOptions] configured by [init]. */
fun generatorOptions(init: GeneratorOptions.Builder.() -> Unit): GeneratorOptions {
    val builder = GeneratorOptions.builder()
    builder.init()
    return builder.build()
}
