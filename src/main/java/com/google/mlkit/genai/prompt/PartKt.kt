@file:JvmName("PartKt")

package com.google.mlkit.genai.prompt

/** Gets the text from the part if the part is of type [TextPart] */
fun Part.a(): String? {
  // Null for any part that is not a TextPart, including BlobPart.
  return (this as? TextPart)?.a()
}
