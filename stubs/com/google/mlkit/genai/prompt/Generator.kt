// Stand-in for ML Kit GenAI Prompt (com.google.mlkit:genai-prompt / genai-common), which is not served here.
package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Generates text with the on-device model (Gemini Nano through AICore). AICore is not part of
 * this build, so the model is reported as unavailable: the feature status is 0 (unavailable),
 * and downloads, model queries and generation fail with a [GenAiException].
 */
class Generator(private val options: GeneratorOptions) : AutoCloseable {

    /** 0 unavailable, 1 downloadable, 2 downloading, 3 available. */
    suspend fun getFeatureStatus(): Int = STATUS_UNAVAILABLE

    /** The name of the on-device base model. */
    suspend fun getBaseModelName(): String = throw unavailable()

    /** Downloads the model, reporting progress to [callback]. */
    suspend fun downloadFeature(callback: DownloadCallback) {
        throw unavailable()
    }

    /** Generates text for [request], as a stream of chunks. */
    fun generateContentStream(request: GenerationRequest): Flow<GenerationResult> = flow {
        throw unavailable()
    }

    /**
     * Nothing to release here, unlike the real Generator, which frees its model resources on
     * close.
     */
    override fun close() {
    }

    private fun unavailable() =
        GenAiException("AICore is not available on this device.", null, ERROR_AICORE_UNAVAILABLE)

    private companion object {
        const val STATUS_UNAVAILABLE = 0
        const val ERROR_AICORE_UNAVAILABLE = -101
    }
}
