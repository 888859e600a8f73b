package com.google.mlkit.genai.prompt

/** Entry point for creating [Generator] instances. */
object Generation {
  /**
   * Creates a new instance of [Generator].
   *
   * @param options Options passed to the generator.
   * @return The new [Generator] instance.
   */
  fun getClient(options: GeneratorOptions): Generator {
    // Every call builds a fresh generator, and nothing is cached.
    return Generator(options)
  }
}
