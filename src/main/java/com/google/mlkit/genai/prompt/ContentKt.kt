@file:JvmName("ContentKt")

package com.google.mlkit.genai.prompt

/** Creates a [Content] with the provided role. */
fun a(role: Int, init: Content.Builder.() -> Unit): Content {
  val builder = Content.Builder()
  // The role is set before init, so a call to d inside init overrides it.
  builder.d(role)
  builder.init()
  return builder.c()
}

/** Creates a [Content] with the default role. */
fun content(init: Content.Builder.() -> Unit): Content {
  // 0 is the same role Builder uses when none is set.
  return a(0, init)
}
