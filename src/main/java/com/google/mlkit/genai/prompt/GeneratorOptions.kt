package com.google.mlkit.genai.prompt

import android.content.Context
import java.util.concurrent.ExecutorService

/** Options for the generator. */
class GeneratorOptions private constructor(
  context: Context,
  executor: ExecutorService?,
  candidateCount: Int,
) {
  /**
   * Stored as passed in, so the options keep the context alive.
   */
  private val a: Context
  private val b: ExecutorService?
  private val c: Int

  init {
    this.a = context
    this.b = executor
    this.c = candidateCount
  }

  fun a(): Context = a

  fun b(): Int = c

  fun c(): ExecutorService? = b

  /** Builder for [GeneratorOptions]. */
  class Builder {
    /**
     * Candidate count defaults to 0 when setCandidateCount is never called.
     */
    private var a: Int = 0
    private var b: Context? = null
    private var c: ExecutorService? = null

    /** Builds the options; a context must have been set. */
    fun a(): GeneratorOptions {
      // Fails when no context was set or it was set to null, since the context is not optional.
      val context = b ?: throw IllegalStateException("Context is required")
      // The executor is always null here, because this builder has no setter for it.
      return GeneratorOptions(context, c, a)
    }

    /** Sets the context. */
    fun setContext(context: Context?) {
      this.b = context
    }

    /** Sets the candidate count. */
    fun setCandidateCount(candidateCount: Int) {
      this.a = candidateCount
    }
  }

  companion object {
    /** Creates a new builder for options. */
    fun a(): Builder {
      return Builder()
    }
  }
}
