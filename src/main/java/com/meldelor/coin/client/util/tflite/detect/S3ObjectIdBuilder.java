/*
 * Final serializable class that declares no fields or methods.
 */
package com.meldelor.coin.client.util.tflite.detect;

import java.io.Serializable;

public final class S3ObjectIdBuilder implements Serializable {
}
