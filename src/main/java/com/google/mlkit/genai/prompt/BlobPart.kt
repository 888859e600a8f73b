/*
 * Holds a MIME type and raw bytes as one prompt part; equals, hashCode and toString all use the
 * array contents rather than the array reference.
 */
package com.google.mlkit.genai.prompt

import java.util.Objects

/** Blob data included in the prompt. */
class BlobPart(mimeType: String, blob: ByteArray) : Part {
  /** MIME type of the media. */
  val mimeType: String = mimeType
  /** Serialized media data. */
  val blob: ByteArray = blob

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BlobPart

    if (mimeType != other.mimeType) return false
    // contentEquals compares bytes one by one, so two separate arrays with identical data count as
    // equal.
    if (!blob.contentEquals(other.blob)) return false

    return true
  }

  override fun hashCode(): Int {
    return Objects.hash(mimeType, blob.contentHashCode())
  }

  override fun toString(): String {
    return "BlobPart(mimeType=$mimeType, blob=${blob.contentToString()})"
  }
}
