/*
 * Holds the scanner configuration sent by the server in one CoinConfigBean, stored as a Parcelable
 * and cached in memory. config() loads it once, or starts from a new bean, and mergeConfig
 * overlays an incoming bean field by field, writing both the cache and the store. The getters turn
 * its string fields into numbers and switches with defaults. A switch is on only for the string
 * "1". A circle rate that is missing, non-numeric or not above 0 falls back to 0.7. The Stripe id
 * and the host whitelist are separate keys, read straight from the store.
 */
package com.meldelor.coin.lib.util.store

import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.store.user.bean.CoinConfigBean

/**
 * Server-driven configuration of the scanner (capture switches, green-box timing, camera size and
 * focal mapping), plus the Stripe key and the host whitelist. Kept in the "coin_config_store"
 * LocalStore and cached in memory after the first read.
 */
object CoinConfigStore {

    private const val STORE_NAME = "coin_config_store"
    private const val KEY_CONFIG = "key_coin_config"
    private const val KEY_STRIPE_PAY_APP_ID = "key_stripe_pay_app_id"
    private const val KEY_WHITELISTED_HOSTS = "key_whitelisted_hosts"

    /** Used while the server has sent no circle rate. */
    private const val DEFAULT_USER_CIRCLE_RATE = 0.7f

    /** Same as the default of compressCoinImage: files up to 100 KB are not compressed. */
    private const val DEFAULT_IMAGE_COMPRESS_IGNORE_SIZE = 100

    /**
     * Shared by all getters. It is set by config() on the first read and replaced only by
     * mergeConfig.
     */
    private var configCache: CoinConfigBean? = null

    private fun store() = LocalStore.getStore(STORE_NAME)

    @Synchronized
    private fun config(): CoinConfigBean {
        // Synchronized, so concurrent first reads set the cache only once. A null from the store
        // is replaced by a new CoinConfigBean, which is then cached too.
        return configCache ?: (store().getParcelable(KEY_CONFIG, CoinConfigBean::class.java)
            ?: CoinConfigBean()).also { configCache = it }
    }

    /** Fields present in [bean] replace the stored ones; absent fields keep their stored value. */
    @Synchronized
    fun mergeConfig(bean: CoinConfigBean?) {
        bean ?: return
        val old = config()
        // Each field keeps its stored value when the incoming one is null. For example, a stored
        // autoModeOpen of "1" with an incoming bean that only sets blurDetect to "0" keeps "1" and
        // stores "0". A field cannot be cleared back to null this way.
        val merged = CoinConfigBean(
            userCircleRate = bean.userCircleRate ?: old.userCircleRate,
            cameraOutputSize = bean.cameraOutputSize ?: old.cameraOutputSize,
            autoModeOpen = bean.autoModeOpen ?: old.autoModeOpen,
            defaultOpenScanUiMode = bean.defaultOpenScanUiMode ?: old.defaultOpenScanUiMode,
            coinBackAnimate = bean.coinBackAnimate ?: old.coinBackAnimate,
            autoCoinBackAnimate = bean.autoCoinBackAnimate ?: old.autoCoinBackAnimate,
            cameraFocal = bean.cameraFocal ?: old.cameraFocal,
            targetGreenBoxCount = bean.targetGreenBoxCount ?: old.targetGreenBoxCount,
            autoTargetGreenBoxCount = bean.autoTargetGreenBoxCount ?: old.autoTargetGreenBoxCount,
            targetGreenBoxDelayTime = bean.targetGreenBoxDelayTime ?: old.targetGreenBoxDelayTime,
            autoTargetGreenBoxDelayTime = bean.autoTargetGreenBoxDelayTime ?: old.autoTargetGreenBoxDelayTime,
            lastRecordOpen = bean.lastRecordOpen ?: old.lastRecordOpen,
            blurDetect = bean.blurDetect ?: old.blurDetect,
            boxCoinSwitch = bean.boxCoinSwitch ?: old.boxCoinSwitch,
            enableTrueLocationCrop = bean.enableTrueLocationCrop ?: old.enableTrueLocationCrop,
            enableNoteTrueLocationCrop = bean.enableNoteTrueLocationCrop ?: old.enableNoteTrueLocationCrop,
            imageCompressIgnoreSize = bean.imageCompressIgnoreSize ?: old.imageCompressIgnoreSize,
            isOpenBatchImportOfFiles = bean.isOpenBatchImportOfFiles ?: old.isOpenBatchImportOfFiles,
        )
        // Cache and store are both updated under the lock, so no getter sees the old cache after
        // the merge returns.
        configCache = merged
        store().putParcelable(KEY_CONFIG, merged)
    }

    /** 0 = no turn-over animation, 1 and 2 select the animation (manual capture). */
    fun getCoinBackAnimate(): Int = config().coinBackAnimate?.toIntOrNull() ?: 0

    /** As [getCoinBackAnimate], for auto capture. */
    fun getAutoCoinBackAnimate(): Int = config().autoCoinBackAnimate?.toIntOrNull() ?: 0

    /** Size ratio of the capture circle. */
    fun getUserCircleRate(): Float =
        config().userCircleRate?.toFloatOrNull()?.takeIf { it > 0f } ?: DEFAULT_USER_CIRCLE_RATE

    /** Stable green-box frames needed before a manual-mode capture; 0 means no wait. */
    fun getTargetGreenBoxCount(): Int = config().targetGreenBoxCount?.toIntOrNull() ?: 0

    /** Delay in ms before a manual-mode capture; 0 means no wait. */
    fun getTargetGreenBoxDelayTime(): Int = config().targetGreenBoxDelayTime?.toIntOrNull() ?: 0

    /**
     * The auto-mode counterpart of getTargetGreenBoxCount. A missing or non-numeric value gives 0.
     */
    fun getAutoTargetGreenBoxCount(): Int = config().autoTargetGreenBoxCount?.toIntOrNull() ?: 0

    /**
     * Uses the same parsing: "300" gives 300, while "3.5" or null gives 0.
     */
    fun getAutoTargetGreenBoxDelayTime(): Int = config().autoTargetGreenBoxDelayTime?.toIntOrNull() ?: 0

    /** The raw "remember the last auto-mode choice" switch, as sent by the server. */
    fun getLastRecordOpen(): String? = config().lastRecordOpen

    /**
     * Only the exact string "1" turns this on, so "true" or " 1" reads as off.
     */
    fun isLastRecordOpenOn(): Boolean = config().lastRecordOpen == "1"

    fun isAutoModeOpen(): Boolean = config().autoModeOpen == "1"

    fun isDefaultOpenScanUiMode(): Boolean = config().defaultOpenScanUiMode == "1"

    fun isDetectBoxTypeOpen(): Boolean = config().boxCoinSwitch == "1"

    val isBlurDetect: Boolean
        get() = config().blurDetect == "1"

    val isEnableTrueLocationCrop: Boolean
        get() = config().enableTrueLocationCrop == "1"

    val isEnableNoteTrueLocationCrop: Boolean
        get() = config().enableNoteTrueLocationCrop == "1"

    /**
     * Compared with true rather than with "1", so this field holds a boolean, not a string switch.
     */
    val isOpenBatchImportOfFiles: Boolean
        get() = config().isOpenBatchImportOfFiles == true

    /** Zoom ratio to use for the capture; 0 lets the camera code work it out. */
    val cameraFocal: Float
        get() = config().cameraFocal?.toFloatOrNull() ?: 0f

    /** 0 when not configured. */
    val cameraOutputSizeWidth: Int
        get() = config().cameraOutputSize?.width ?: 0

    /** 0 when not configured. */
    val cameraOutputSizeHeight: Int
        get() = config().cameraOutputSize?.height ?: 0

    /** Images up to this size in KB are uploaded without compression. */
    val imageCompressIgnoreSize: Int
        get() = config().imageCompressIgnoreSize?.toIntOrNull() ?: DEFAULT_IMAGE_COMPRESS_IGNORE_SIZE

    /**
     * A null id is stored as "", which getStripePayAppId returns just as it does when nothing was
     * stored.
     */
    fun setStripePayAppId(appId: String?) {
        store().putString(KEY_STRIPE_PAY_APP_ID, appId ?: "")
    }

    fun getStripePayAppId(): String = store().getString(KEY_STRIPE_PAY_APP_ID, "")

    /** A null list leaves the stored whitelist as it is. */
    fun setWhitelistedHosts(hosts: List<String>?) {
        hosts ?: return
        // Stored as a set, so duplicate hosts collapse and their order is not kept.
        store().putStringSet(KEY_WHITELISTED_HOSTS, hosts.toMutableSet())
    }

    /**
     * [schemeAndHost] such as "https://w.example.com"; an entry matches it whole or by its host,
     * without case.
     */
    fun isWhitelistedHost(schemeAndHost: String): Boolean {
        val value = schemeAndHost.trimEnd('/')
        // The part after "://". A value with no "://" is kept whole, because substringAfter
        // returns the whole string when the delimiter is missing.
        val host = value.substringAfter("://")
        return store().getStringSet(KEY_WHITELISTED_HOSTS, emptySet()).any {
            val entry = it.trimEnd('/')
            entry.equals(value, ignoreCase = true) || entry.equals(host, ignoreCase = true)
        }
    }
}
