/*
 * Holds a bucket's id and name and gives it value equality, so two instances with the same id and
 * name compare equal and hash alike.
 */
package com.meldelor.coin.client.util.gallery.media

class Bucket {
    private lateinit var bucketId : String

    private lateinit var bucketName : String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bucket

        if (bucketId != other.bucketId) return false
        if (bucketName != other.bucketName) return false

        return true
    }

    /**
     * Combines the two field hashes with the usual 31 multiplier, which keeps it consistent with
     * equals because both use the same two fields.
     */
    override fun hashCode(): Int {
        var result = bucketId.hashCode()
        result = 31 * result + bucketName.hashCode()
        return result
    }
}
