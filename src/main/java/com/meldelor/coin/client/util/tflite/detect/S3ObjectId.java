/*
 * Serializable holder of bucket, key and version id strings, printed together by toString.
 */
package com.meldelor.coin.client.util.tflite.detect;

import java.io.Serializable;

public class S3ObjectId implements Serializable {
    private String bucket;
    private String key;
    private String versionId;

    @Override
    public String toString() {
        // The key is printed without a label, and a null field shows as "null".
        return "bucket: " + bucket + "  , " + key + ", versionId: " + versionId;
    }
}
