package com.google.mlkit.genai.prompt

import java.util.ArrayList
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * The base structured data for the prompt: multi-part content of a message together with the
 * role of its producer.
 */
class Content private constructor(private val a: Int, private val b: List<Part>) {

  /** Multi-part data of the content. */
  fun a(): List<Part> = b

  /** The producer of the content. */
  fun b(): Int = a

  @Retention(AnnotationRetention.RUNTIME)
  annotation class Role {
    companion object
  }

  /** Builder for [Content]. */
  class Builder {
    /**
     * Role defaults to 0 when d is never called.
     */
    private var a: Int = 0
    private val b: MutableList<Part> = ArrayList()

    /** Adds a part to the content. */
    fun a(data: Part): Builder {
      // Parts keep insertion order, and duplicates are kept.
      b.add(data)
      return this
    }

    /** Adds a text part to the content. */
    fun addText(text: String): Builder {
      return a(TextPart(text))
    }

    /** Builds the content. */
    fun c(): Content {
      // Passes the live list, so later additions through this builder also show in built contents.
      return Content(a, b)
    }

    /** Sets the role of the content. */
    fun d(role: Int) {
      this.a = role
    }
  }

  companion object
}
