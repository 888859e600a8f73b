package com.meldelor.coin.client.helper.recognition

/**
 * Tells the recognition detail views where the detail page was opened from; the page overrides
 * the sources that apply, every other one answers false.
 */
open class RecognitionDetailSourceCallback {
    open fun isFromScan(): Boolean = false
    open fun isFromTracking(): Boolean = false
    open fun isFromOfficial(): Boolean = false
    open fun isFromCollection(): Boolean = false
    open fun isFromMultiBanner(): Boolean = false
    open fun isFromIllustration(): Boolean = false
    open fun isFromOldOfficialDetail(): Boolean = false
    open fun isFromHistory(): Boolean = false
    open fun isFromOfficialLightUp(): Boolean = false
    open fun isFromWish(): Boolean = false
    open fun isFromCollectAdd(): Boolean = false
    open fun isFromOfficialSeries(): Boolean = false
    open fun isFromReferencePrice(): Boolean = false
    open fun isFromSearch(): Boolean = false
    open fun isFromShare(): Boolean = false

    /** The reference price entry may be opened. */
    open fun isEnabled(): Boolean = false

    /** The official series content is limited (not unlocked for this user). */
    open fun isLimited(): Boolean = false
}
