@file:JvmName("GeneratorOptionsKt")

package com.google.mlkit.genai.prompt

/**
 * Creates a [GeneratorOptions].
 *
 * @param init Initialization lambda to configure the generator options.
 */
fun generatorOptions(init: GeneratorOptions.Builder.() -> Unit): GeneratorOptions {
  val builder = GeneratorOptions.a()
  builder.init()
  // Throws IllegalStateException when init set no context.
  return builder.a()
}
