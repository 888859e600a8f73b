/*
 * Builds and sends event records for prompt creation, prompt close, and inference success or
 * failure. A generation-mode config is computed once from the options at construction and attached
 * to every record. Each method builds a fresh event record, nests it in a new client-info object,
 * and passes it to the logger together with an event type. No call order between the methods is
 * enforced here.
 */
package com.google.mlkit.genai.prompt.internal

import com.google.android.gms.internal.mlkit_genai_prompt.zzabe
import com.google.android.gms.internal.mlkit_genai_prompt.zzabf
import com.google.android.gms.internal.mlkit_genai_prompt.zzabn
import com.google.android.gms.internal.mlkit_genai_prompt.zzuu
import com.google.android.gms.internal.mlkit_genai_prompt.zzuv
import com.google.android.gms.internal.mlkit_genai_prompt.zzuw
import com.google.android.gms.internal.mlkit_genai_prompt.zzyb
import com.google.android.gms.internal.mlkit_genai_prompt.zzye
import com.google.android.gms.internal.mlkit_genai_prompt.zzyh
import com.google.android.gms.internal.mlkit_genai_prompt.zzyk
import com.google.android.gms.internal.mlkit_genai_prompt.zzyn
import com.google.android.gms.internal.mlkit_genai_prompt.zzyo
import com.google.android.gms.internal.mlkit_genai_prompt.zzyq
import com.google.android.gms.internal.mlkit_genai_prompt.zzyu
import com.google.mlkit.genai.prompt.GenerationRequest
import com.google.mlkit.genai.prompt.GenerationResult
import com.google.mlkit.genai.prompt.GeneratorOptions
import com.google.mlkit.genai.prompt.text

/** Logger for Generator-related events. */
class GenerationLogger(options: GeneratorOptions) {
  /**
   * Built once, so every event from this instance carries the mode derived from the options given
   * to the constructor.
   */
  private val logConfig: zzyq = buildLogConfig(options)
  private var logger: zzabe = zzabn.b(LOG_SOURCE)

  fun logPromptClose() {
    val clientInfo = zzuw()
    val promptClose = zzyb()
    promptClose.a(logConfig)
    clientInfo.c(promptClose.b())
    logger.c(zzabf.e(clientInfo), zzuv.SAPI_PROMPT_CLOSE)
  }

  fun logPromptCreate() {
    val clientInfo = zzuw()
    val promptCreate = zzye()
    promptCreate.a(logConfig)
    clientInfo.d(promptCreate.b())
    logger.c(zzabf.e(clientInfo), zzuv.SAPI_PROMPT_CREATE)
  }

  /**
   * Records only the request id and the mapped error code, without the model parameters or lengths
   * logged on success. Codes that are not recognised become `UNKNOWN_ERROR`.
   */
  fun logInferenceError(requestId: Int, errorCode: Int) {
    val clientInfo = zzuw()
    val promptInference = zzyh()
    promptInference.a(logConfig)
    val inferenceInfo = zzyu()
    inferenceInfo.c(requestId)
    inferenceInfo.b(errorCode.toLoggedErrorCode())
    promptInference.c(inferenceInfo.i())
    clientInfo.e(promptInference.d())
    logger.c(zzabf.e(clientInfo), zzuv.SAPI_PROMPT_INFERENCE)
  }

  fun logInferenceSuccess(
    requestId: Int,
    request: GenerationRequest,
    result: GenerationResult,
    gpuTimeInMs: Long,
    totalLatencyMs: Long,
    isStreaming: Boolean,
  ) {
    // Counts characters, not tokens, summed over every text part of every content, and parts
    // without text add 0. For example, parts "Hi", "there" and an image part give 2 + 5 + 0 = 7.
    val promptLength = request.contents.sumOf { it.parts.sumOf { part -> part.text?.length ?: 0 } }
    // If the result has no text, the completion length is logged as 0.
    val completionLength = result.text?.length ?: 0
    val clientInfo = zzuw()
    val promptInference = zzyh()
    promptInference.a(logConfig)
    val modelInfo = zzyk()
    // Copies the request's sampling settings into the model info, so success events describe how
    // the output was produced.
    modelInfo.d(request.maxOutputTokens)
    modelInfo.c(request.topK)
    modelInfo.e(request.topP)
    modelInfo.a(request.seed)
    modelInfo.b(request.temperature)
    promptInference.b(modelInfo.f())
    val inferenceInfo = zzyu()
    inferenceInfo.c(requestId)
    // Success events are always tagged `NO_ERROR`, whatever the result contains.
    inferenceInfo.b(zzuu.NO_ERROR)
    inferenceInfo.f(isStreaming)
    inferenceInfo.e(promptLength)
    inferenceInfo.h(completionLength)
    inferenceInfo.d(gpuTimeInMs)
    inferenceInfo.g(totalLatencyMs)
    promptInference.c(inferenceInfo.i())
    clientInfo.e(promptInference.d())
    logger.c(zzabf.e(clientInfo), zzuv.SAPI_PROMPT_INFERENCE)
  }

  private fun buildLogConfig(options: GeneratorOptions): zzyq {
    // A value of 1 maps to regenerative mode and 0 to generative mode. Any other value is logged
    // as unknown.
    val mode =
      when (options.b()) {
        1 -> zzyo.GENERATION_MODE_REGENERATIVE
        0 -> zzyo.GENERATION_MODE_GENERATIVE
        else -> zzyo.GENERATION_MODE_UNKNOWN
      }
    val config = zzyn()
    config.a(mode)
    return config.c()
  }

  companion object {
    private const val LOG_SOURCE = "genai-prompt"

    /**
     * Translates the integer codes that `logInferenceError` receives into the logged enum. For
     * example, 602 gives `SAPI_SERVICE_DISCONNECTED`, while unlisted values such as 0 or 1 give
     * `UNKNOWN_ERROR`.
     */
    private fun Int.toLoggedErrorCode(): zzuu {
      return when (this) {
        2 -> zzuu.SAPI_BAD_DATA
        3 -> zzuu.SAPI_BAD_REQUEST
        4 -> zzuu.SAPI_REQUEST_PROCESSING_ERROR
        5 -> zzuu.SAPI_COMPUTE_ERROR
        6 -> zzuu.SAPI_IPC_ERROR
        7 -> zzuu.SAPI_CANCELLED
        8 -> zzuu.SAPI_NOT_AVAILABLE
        9 -> zzuu.SAPI_BUSY
        10 -> zzuu.SAPI_SERVICE_PROCESSING_ERROR
        11 -> zzuu.SAPI_RESPONSE_PROCESSING_ERROR
        12 -> zzuu.SAPI_REQUEST_TOO_LARGE
        13 -> zzuu.SAPI_SUSPENDED
        14 -> zzuu.SAPI_INTERNAL_ERROR
        15 -> zzuu.SAPI_RESPONSE_GENERATION_ERROR
        16 -> zzuu.SAPI_NOT_SUPPORTED
        17 -> zzuu.SAPI_SUSPENDED_STATELESS
        18 -> zzuu.SAPI_INTERNAL_ERROR_DOUBLE_MODEL_LOAD_ATTEMPT
        601 -> zzuu.SAPI_BINDING_FAILURE
        602 -> zzuu.SAPI_SERVICE_DISCONNECTED
        603 -> zzuu.SAPI_BINDING_DIED
        604 -> zzuu.SAPI_NEEDS_SYSTEM_UPDATE
        605 -> zzuu.SAPI_NULL_BINDING
        606 -> zzuu.SAPI_FEATURE_NOT_FOUND
        -101 -> zzuu.SAPI_AICORE_INCOMPATIBLE
        -100 -> zzuu.SAPI_REQUEST_TOO_SMALL
        501 -> zzuu.SAPI_NOT_ENOUGH_DISK_SPACE
        607 -> zzuu.SAPI_APK_SERVING_GROUP_MISMATCH
        else -> zzuu.UNKNOWN_ERROR
      }
    }
  }
}
