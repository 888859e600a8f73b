/*
 * Final subclass of S3ObjectId that adds no fields or behavior.
 */
package com.meldelor.coin.client.util.tflite.detect;

public final class InstructionFileId extends S3ObjectId {
}
