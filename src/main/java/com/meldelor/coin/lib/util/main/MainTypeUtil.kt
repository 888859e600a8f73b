/*
 * Stores and reads the market area and main UI type in one LocalStore, with defaults when nothing
 * was saved.
 */
package com.meldelor.coin.lib.util.main

import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.language.MultiLanguageUtil

/**
 * The market area and main-screen UI type of the app (sent as "area" and "appUi" in the
 * User-Agent). They are kept in the "main_type_store" LocalStore; without a stored value the area
 * is the device country and the UI type is [APP_UI_MAIN].
 */
object MainTypeUtil {

    private const val STORE_NAME = "main_type_store"
    private const val KEY_AREA = "key_area"
    private const val KEY_APP_UI = "key_app_ui"

    /** The main (coin) UI. */
    const val APP_UI_MAIN = 1

    /** The new main UI. */
    const val APP_UI_NEW_MAIN = 2

    /**
     * Looked up on each call rather than kept in a field.
     */
    private fun store() = LocalStore.getStore(STORE_NAME)

    @JvmStatic
    fun getArea(): String {
        // A stored empty string counts as unset. It falls back to the system locale's country, or
        // to "" when there is no system locale.
        return store().getString(KEY_AREA, "").ifEmpty {
            MultiLanguageUtil.getInstance().systemLocale?.country ?: ""
        }
    }

    /** Keeps the market (area) and UI type that the server confirmed (set-country); nulls are left as they are. */
    @JvmStatic
    fun setArea(area: String?, appUi: Int?) {
        // Each value is written only when given, so setArea("US", null) keeps the stored UI type.
        area?.let { store().putString(KEY_AREA, it) }
        appUi?.let { store().putInt(KEY_APP_UI, it) }
    }

    @JvmStatic
    fun getAppUi(): Int = store().getInt(KEY_APP_UI, APP_UI_MAIN)

    @JvmStatic
    fun isMainType(): Boolean = getAppUi() == APP_UI_MAIN

    /**
     * With a stored UI type other than 1 or 2, this, isMainType and isCoin are all false.
     */
    @JvmStatic
    fun isNewMainType(): Boolean = getAppUi() == APP_UI_NEW_MAIN

    /** The coin layouts are used by the main UI types. */
    @JvmStatic
    val isCoin: Boolean
        get() = isMainType() || isNewMainType()
}
