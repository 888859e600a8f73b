// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

/** Generated text (the whole answer, or one chunk of a stream). */
class GenerationResult(val text: String?)
