/*
 * Wraps a feature client so callers can check model status, download the feature, prepare the
 * engine and run text-and-image generation, either all at once or as a stream. The constructor
 * builds the client from the options and fixes a feature type. fetchFeature then fetches and
 * caches the feature object, and loadService builds the inference service from it once, under a
 * mutex. Each generation call turns the request's contents into a message list plus settings,
 * sends it to that service, and turns the reply into a GenerationResult or forwards partial text.
 * Failures become GenAiException, are logged with cachedFeature?.d() or -1, and are rethrown.
 */
package com.google.mlkit.genai.prompt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import com.google.android.gms.internal.mlkit_genai_prompt.zzav
import com.google.android.gms.internal.mlkit_genai_prompt.zzaz
import com.google.android.gms.internal.mlkit_genai_prompt.zzba
import com.google.android.gms.internal.mlkit_genai_prompt.zzbb
import com.google.android.gms.internal.mlkit_genai_prompt.zzcv
import com.google.android.gms.internal.mlkit_genai_prompt.zzdo
import com.google.android.gms.internal.mlkit_genai_prompt.zzds
import com.google.android.gms.internal.mlkit_genai_prompt.zzdt
import com.google.android.gms.internal.mlkit_genai_prompt.zzdw
import com.google.android.gms.internal.mlkit_genai_prompt.zzek
import com.google.android.gms.internal.mlkit_genai_prompt.zzem
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.common.internal.GenAiUtils
import com.google.mlkit.genai.prompt.internal.GenerationLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs content generation requests against an on-device model.
 *
 * Call [close] to release the resources held by this instance.
 */
class Generator(private val options: GeneratorOptions) : AutoCloseable {
    /**
     * Stays null until the first loadService call that gets a non-null feature, then is reused by
     * every later generation; close does not reset it.
     */
    private var service: zzdw? = null
    /**
     * Built once in init from the options. Status, feature, download and service calls all go
     * through it, and close closes it.
     */
    private val featureClient: zzav
    /**
     * Set by fetchFeature and never cleared, so later calls skip both the fetch and the version
     * check. Logging reads it, so errors log -1 until a fetch has succeeded.
     */
    private var cachedFeature: zzbb? = null
    /**
     * Fixed at construction from options.b(): 0 gives 635, 1 gives 636, and any other value makes
     * the constructor throw.
     */
    private val featureType: Int
    /**
     * Serializes loadService, so two concurrent first calls build only one service.
     */
    private val inferenceMutex = Mutex()
    private val logger: GenerationLogger

    /**
     * True at construction and after close, and set false after each successful generateContent.
     * generateContent logs the value it had before that reset.
     */
    private var closed = true;

    init {
        // Runs first in init, so an unsupported value fails construction before any client is
        // created.
        featureType = mapCandidateCountToFeatureType(options.b())
        // The builder step f is applied only when options.c() is non-null. Otherwise both branches
        // build from options.a() in the same way.
        val clientConfig =
            if (options.c() != null) {
                zzaz.b(options.a())
                    .apply { f(options.c()!!) }
                    .g()
            } else {
                zzaz.b(options.a()).g()
            }
        featureClient = zzcv(clientConfig)
        logger = GenerationLogger(options)
        logger.logPromptCreate()
    }

    /** Returns the current status of the underlying model. */
    public suspend fun getFeatureStatus(): Int {
        // Returns 0 when the version check fails, rather than letting fetchFeature throw code
        // -101.
        if (!GenAiUtils.isAiCoreVersionSupported(featureClient.zza())) return 0 // AiCore not available

        val feature = fetchFeature() ?: return 0
        val status = featureClient.g1(feature).await()
        // Only 1, 2 and 3 pass through unchanged. Any other status, for example 5, is reported as
        // 0, the same value as the unsupported case.
        return when (status) {
            3 -> 3
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    /** Fetches the feature from the client and caches it. */
    private suspend fun fetchFeature(): zzbb? {
        if (cachedFeature != null) {
            return cachedFeature
        }
        // Throws rather than returning null, so callers' null branches only see a null result from
        // the fetch itself.
        if (GenAiUtils.isAiCoreVersionSupported(featureClient.zza()) == false) {
            throw GenAiException(null, -101)
        }
        // A null result is stored as null, so the next call fetches again instead of caching the
        // failure.
        val feature = featureClient.q(featureType).await()
        cachedFeature = feature
        return feature
    }

    private suspend fun loadService(): zzdw? {
        // The null check sits inside the lock, so a caller that waited while another built the
        // service returns that instance.
        return inferenceMutex.withLock {
            if (service != null) {
                return@withLock service
            }
            // Builds the service on a dispatcher made from the executor that featureClient.c()
            // returns. The lock is held until this block finishes.
            return@withLock withContext(featureClient.c().asCoroutineDispatcher()) {
                // A null feature leaves service unset, so a later call retries.
                val aiFeature = fetchFeature() ?: return@withContext null
                val created = zzdw(aiFeature, featureClient)
                service = created
                return@withContext created
            }
        }
    }

    /** Closes the [Generator], and releases any occupied resources. */
    override fun close() {
        // Only the client is closed. The cached feature and service references are kept.
        featureClient.close()
        closed = true;
        logger.logPromptClose()
    }

    /** Requests a download of the feature, notifying [callback]. */
    public suspend fun downloadFeature(callback: DownloadCallback) {
        // fetchFeature may throw code -101 before this check runs, and that exception propagates
        // without the log call below.
        val aiFeature = fetchFeature()
        if (aiFeature == null) {
            val error =
                GenAiException(
                    "Failed to download feature. aiFeature is null.",
                    null,
                    8
                )
            // Logged with -1 because no feature exists to supply a value.
            logger.logInferenceError(-1, error.errorCode)
            throw error
        }
        // The adapter receives this generator along with the callback. The call suspends until the
        // returned task completes.
        featureClient
            .S2(aiFeature, DownloadListenerAdapter(callback, this))
            .await()
    }

    /** Returns the name of the base model. */
    public suspend fun getBaseModelName(): String {
        // Only GenAiException is logged here; any other exception propagates unlogged.
        try {
            val aiFeature = fetchFeature() ?: throw GenAiException(
                "Failed to get base model name. aiFeature is null.",
                null,
                0
            )
            return aiFeature.g()
        } catch (e: GenAiException) {
            // If the fetch itself failed, cachedFeature is still null, so -1 is logged.
            logger.logInferenceError(cachedFeature?.d() ?: -1, e.errorCode)
            throw e
        }
    }

    /**
     * Prepares the inference engine ahead of the first inference request.
     */
    public suspend fun prepareEngine() {
        try {
            val service = loadService() ?: throw GenAiException(
                "Failed to prepare inference engine. AICore service is null.",
                null,
                605
            )
            // Suspends until the task returned by service.f() completes. A loadService failure
            // surfaces as code 605 above.
            service.f().await()
        } catch (e: GenAiException) {
            logger.logInferenceError(cachedFeature?.d() ?: -1, e.errorCode)
            throw e
        } catch (e: zzba) {
            val exception = GenAiException(e, e.a())
            logger.logInferenceError(cachedFeature?.d() ?: -1, exception.errorCode)
            throw exception
        }
    }

    /**
     * Generates content based on the given input(s).
     *
     * @param request The [GenerationRequest] containing the prompt and parameters for text
     *   generation.
     * @return A [Flow] of [String]s, representing the stream of generated text.
     */
    public fun generateContentStream(request: GenerationRequest): Flow<String> {
        // callbackFlow is cold: each collection loads the service, builds a new request and starts
        // a new run.
        return callbackFlow {
            val startTimeMillis = SystemClock.elapsedRealtime()
            // Handed to the callback holder; this method never reads it back, unlike
            // generateContent, which logs it.
            val numBytes = AtomicLong()
            try {
                val service = loadService()
                val callback =
                    object : StreamingCallback {
                        override fun onResponseReceived(partialText: String) {
                            // trySend never suspends, so the callback does not block on a slow
                            // collector. A failed send, for example after the channel has closed,
                            // is ignored.
                            trySend(partialText)
                        }
                    }
                val inferenceRequest =
                    toInferenceRequest(
                        request,
                        callbackHolder = StreamingCallbackHolder(numBytes, startTimeMillis, callback)
                    )
                // Launched in the producer scope, so it is cancelled together with the flow.
                val job = launch {
                    try {
                        // If loadService returned null, the !! throws here. That exception is
                        // wrapped below with code 0.
                        service!!.g(inferenceRequest).await()
                        // Ends the flow normally once the whole result has arrived.
                        close()
                    } catch (e: Exception) {
                        val error =
                            when (e) {
                                is zzba -> GenAiException(e, e.a())
                                is GenAiException -> e
                                else -> GenAiException(e.message ?: "", e, 0)
                            }
                        // Streaming errors always log -1, whereas generateContent logs the cached
                        // feature's value.
                        logger.logInferenceError(-1, error.errorCode)
                        close(error)
                    }
                }
                // Keeps the producer alive until close is called or the collector cancels, then
                // cancels the inference job.
                awaitClose {
                    job.cancel()
                }
            } catch (e: Exception) {
                val error =
                    when (e) {
                        is zzba -> GenAiException(e, e.a())
                        is GenAiException -> e
                        else -> GenAiException(e.message ?: "", e, 0)
                    }
                logger.logInferenceError(-1, error.errorCode)
                close(error)
            }
        }
    }

    /**
     * Generates content for the given request and returns the full result.
     *
     * @throws GenAiException if the request cannot be fulfilled.
     */
    public suspend fun generateContent(
        request: GenerationRequest,
        callback: StreamingCallback?,
    ): GenerationResult {
        val startTimeMillis = SystemClock.elapsedRealtime()
        val numBytes = AtomicLong()
        try {
            val service = loadService()
            val callbackHolder =
                callback?.let {
                    StreamingCallbackHolder(numBytes, startTimeMillis, it)
                }
            val inferenceRequest = toInferenceRequest(request, callbackHolder)
            val generationResult =
                toGenerationResult(service!!.g(inferenceRequest).await()!!)
            logger.logInferenceSuccess(
                cachedFeature?.d() ?: -1,
                request,
                generationResult,
                numBytes.get(),
                SystemClock.elapsedRealtime() - startTimeMillis,
                closed
            )
            closed = false
            return generationResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Same mapping as the streaming path. Anything else, such as the
            // IllegalArgumentException for an unknown role, becomes code 0 with its message.
            val error =
                when (e) {
                    is zzba -> GenAiException(e, e.a())
                    is GenAiException -> e
                    else -> GenAiException(e.message ?: "", e, 0)
                }
            logger.logInferenceError(cachedFeature?.d() ?: -1, error.errorCode)
            throw error
        }
    }

    /** Converts a [GenerationRequest] into an inference request. */
    private suspend fun toInferenceRequest(
        request: GenerationRequest,
        callbackHolder: StreamingCallbackHolder?,
    ): zzds {
        val messages = mutableListOf<zzdo>()
        // The limit is 8000 when isPixelDevice matches and 4000 otherwise.
        val maxTextLength = if (isPixelDevice()) PIXEL_10_MAX_TEXT_LENGTH else MAX_TEXT_LENGTH
        // Text length is counted across all contents of the request.
        var totalTextLength = 0

        // Only roles 0 and 1 are accepted. Messages keep the order of contents and their parts.
        for (content in request.contents) {
            val role: Int =
                when (content.role) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        throw IllegalArgumentException("Unknown role: ${content.role}")
                    }
                }
            for (part: Part in content.parts) {
                when (part) {
                    is TextPart -> {
                        // A null text is skipped and adds nothing to the count.
                        getText(part)?.let {
                            totalTextLength += it.length
                            // The check runs before the add and is strict. With a 4000 limit,
                            // parts of 3000 and 1000 pass, but a 3000 part followed by a 1500 part
                            // reaches 4500 and throws code 12 on the second part. On a device with
                            // the 8000 limit, 4500 passes.
                            if (totalTextLength > maxTextLength) {
                                throw GenAiException(
                                    "Input text length exceeds the character limit of $maxTextLength",
                                    null,
                                    12
                                )
                            }
                            messages.add(zzdo.i(role, it))
                        }
                    }
                    is ImagePart -> {
                        val imageBitmap: Bitmap = part.bitmap
                        messages.add(zzdo.h(role, imageBitmap))
                    }
                    is BlobPart -> {
                        val mimeType: String = part.mimeType
                        // The match is a case-sensitive prefix check, so "image/png" is accepted
                        // and "application/pdf" throws code -102.
                        if (mimeType.startsWith("image/")) {
                            val bitmap: Bitmap? = decodeToBitmap(part.bytes)
                            if (bitmap != null) {
                                messages.add(zzdo.h(role, bitmap))
                            } else {
                                throw GenAiException(
                                    "BlobPart with image MIME type '$mimeType' could not be decoded to Bitmap.",
                                    null,
                                    -102
                                )
                            }
                        } else {
                            throw GenAiException(
                                "BlobPart with non-image MIME type '$mimeType' is not supported by LlmMessage.",
                                null,
                                -102
                            )
                        }
                    }
                    is FileDataPart -> {
                        val uriString = part.uri
                        val bytes =
                            try {
                                // The content is opened with options.a() and zzek.e. A null stream
                                // is turned into an exception instead of a null read.
                                val uri = Uri.parse(uriString)
                                val inputStream =
                                    zzem.a(options.a(), uri, zzek.e)
                                        ?: throw GenAiException(
                                            "Failed to open InputStream for URI: $uriString (null stream)",
                                            null,
                                            -102
                                        )

                                // use closes the stream even when the read fails. The whole
                                // content is read into memory before its MIME type is checked.
                                inputStream.use { stream -> stream.readBytes() }
                            } catch (e: IOException) {
                                throw GenAiException(
                                    "Failed to read data from URI: $uriString",
                                    e,
                                    -102
                                )
                            } catch (e: SecurityException) {
                                throw GenAiException(
                                    "Permission denied for URI: $uriString",
                                    e,
                                    -102
                                )
                            } catch (e: Exception) { // Catch other potential exceptions
                                throw GenAiException(
                                    "Failed to process URI: $uriString",
                                    e,
                                    -102
                                )
                            }
                        val mimeType = part.mimeType
                        // Non-image content is rejected only after it has been fully read.
                        if (mimeType.startsWith("image/")) {
                            val bitmap: Bitmap? = decodeToBitmap(bytes)

                            if (bitmap != null) {
                                messages.add(zzdo.h(role, bitmap))
                            } else {
                                throw GenAiException(
                                    "FileDataPart with image MIME type '$mimeType' (URI: ${part.uri}) could not be decoded to Bitmap.",
                                    null,
                                    -102
                                )
                            }
                        } else {
                            throw GenAiException(
                                "FileDataPart with non-image MIME type '$mimeType' (URI: ${part.uri}) is not supported by LlmMessage.",
                                null,
                                -102
                            )
                        }
                    }
                    else -> {
                        // Any other Part subtype is rejected with code 0.
                        throw GenAiException("Unsupported part type encountered: ${part::class.java.name}", null, 0)
                    }
                }
            }
        }

        val inferenceRequestBuilder = zzds.q()
        inferenceRequestBuilder.a(messages.toList())
        inferenceRequestBuilder.k(request.temperature)
        inferenceRequestBuilder.l(request.responseLimit)
        // These two builder settings are fixed values rather than taken from the request.
        inferenceRequestBuilder.h(emptyList())
        inferenceRequestBuilder.j(1)
        inferenceRequestBuilder.i(request.maxTokens)
        inferenceRequestBuilder.b(request.candidateCount)
        inferenceRequestBuilder.f(request.seed)
        // The holder is set only when a streaming callback was given.
        if (callbackHolder != null) {
            inferenceRequestBuilder.n(callbackHolder)
        }

        return inferenceRequestBuilder.m()
    }

    /**
     * BitmapFactory.decodeByteArray returns null for data it cannot decode, so callers treat null
     * as the usual failure. The catch wraps any exception the decode throws as code -102.
     */
    private suspend fun decodeToBitmap(bytes: ByteArray): Bitmap? {
        return try {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap
        } catch (e: Exception) {
            throw GenAiException(
                "Failed to decode ByteArray to Bitmap: ",
                e,
                -102
            )
        }
    }

    /**
     * Builds one Candidate per entry of genResult.b(), in order. Each entry's b() value of 0 or 1
     * passes through, and any other value becomes null.
     */
    private fun toGenerationResult(genResult: zzdt): GenerationResult {
        val candidates: MutableList<Candidate> = ArrayList()
        for (res in genResult.b()) {
            val content = buildContent(ProtoTextInitializer(res))
            candidates.add(
                Candidate(
                    content,
                    when (res.b()) {
                        0 -> 0
                        1 -> 1
                        else -> null
                    },
                )
            )
        }
        return GenerationResult(candidates.toList())
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 4000
        private const val PIXEL_10_MAX_TEXT_LENGTH = 8000

        /**
         * Both Build strings are lowercased with Locale.ROOT, so the device's locale cannot change
         * the substring matches. Both checks must match for the larger limit.
         */
        private fun isPixelDevice(): Boolean {
            val manufacturer = android.os.Build.MANUFACTURER.lowercase(Locale.ROOT)
            if (manufacturer.contains("google")) {
                val model = android.os.Build.MODEL.lowercase(Locale.ROOT)
                if (model.contains("pixel")) {
                    return true
                }
            }
            return false
        }

        /**
         * Called from init with options.b(), so an unsupported value is reported as code 0 before
         * the generator exists.
         */
        private fun mapCandidateCountToFeatureType(candidateCount: Int): Int {
            return when (candidateCount) {
                0 -> 635
                1 -> 636
                else -> throw GenAiException("Unsupported generation mode", null, 0)
            }
        }
    }
}
