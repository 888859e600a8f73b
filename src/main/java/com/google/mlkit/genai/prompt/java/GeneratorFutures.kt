package com.google.mlkit.genai.prompt.java

/** Asynchronous interface for the [Generator] client. */
abstract class GeneratorFutures {
  /**
   * Empty companion, present so members can be attached to it from outside this class.
   */
  companion object
}
