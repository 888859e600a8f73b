// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

/** Entry point for creating [Generator] instances. */
object Generation {
    @JvmStatic
    fun getClient(options: GeneratorOptions): Generator = Generator(options)
}
