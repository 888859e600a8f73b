/*
 * Tracks which recognition mode the camera screen has selected ("coinMachine", "note" or "box")
 * and maps it to indexes and localized names of the bean's recognizeEnter list. The constructor
 * reads the starting mode from LocalStore and builds the list with or without "box". Callers then
 * read indexes and names, pick a mode by name, and call updateCurrentCountry to fall back to the
 * first listed mode when the selection is not in the list.
 */
package com.meldelor.coin.client.helper.recognition

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.CountryItemBean
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger

class CameraCountrySelectHelper(private val activity: AppCompatActivity?, private val viewPager: ViewPager, includeBox: Boolean) {
    private var currentCountry: CountryItemBean? = null
    private var selectedType = "coinMachine"
    companion object {
        const val TAG = "tag"

        //自动化 自动识别
        const val AUTO_RECOGNITION = "sp_recognition_auto_state"
    }


    init {
        val autoState =
            LocalStore.defaultStore.getInt(AUTO_RECOGNITION, 0)
        // A stored 1 selects note, 2 selects box, and any other value, including the default 0,
        // selects coin.
        selectedType = when (autoState) {
            1 -> {
                "note"
            }
            2 -> {
                "box"
            }
            else -> {
                "coinMachine"
            }
        }
        // Without includeBox the list omits "box", so a stored box mode has no index until
        // updateCurrentCountry resets it.
        currentCountry = if (includeBox) {
            CountryItemBean(
                recognizeEnter = listOf("coinMachine", "box", "note"),
            )
        } else {
            CountryItemBean(
                recognizeEnter = listOf("coinMachine", "note")
            )
        }
    }

    fun updateCurrentCountry() {
        val currentIndex = getRecognizeIndex()
        // For example, stored state 2 with includeBox false gives "box", which is absent from
        // ["coinMachine", "note"], so the index is -1 and the mode falls back to "coinMachine".
        if (currentIndex == -1) {
            selectedType = getCurrentCountry()?.recognizeEnter?.getOrNull(0) ?: "coinMachine"
            WPTLogger.error(TAG, "校验状态 currentIndex = $currentIndex getCurrentCountry = ${getCurrentCountry()}")
        }
    }

    /**
     * Index of the selected key in recognizeEnter, or -1 when the list is null or lacks that key.
     */
    fun getRecognizeIndex(): Int {
        val list = currentCountry?.recognizeEnter ?: return -1
        list.forEachIndexed { index, item ->
            if (isCoinSelected() && item == "coinMachine") {
                return index
            }
            if (isNoteSelected() && item == "note") {
                return index
            }
            if (isBoxSelected() && item == "box") {
                return index
            }
        }
        return -1
    }

    fun getCurrentCountry(): CountryItemBean? = currentCountry

    fun getRecognizeNames(): List<String?>? {
        val list = currentCountry?.recognizeEnter ?: return null

        // Names follow list order; any key other than coin or note maps to Graded_Coin, and a null
        // activity yields null entries.
        return list.map {
            when (it) {
                "coinMachine" -> activity?.getString(R.string.Coin)
                "note" -> activity?.getString(R.string.Note)
                else -> activity?.getString(R.string.Graded_Coin)
            }
        }
    }

    fun isBoxSelected(): Boolean = selectedType == "box"
    fun isCoinSelected(): Boolean = selectedType == "coinMachine"
    fun isNoteSelected(): Boolean = selectedType == "note"

    /**
     * Matches against the same localized strings getRecognizeNames returns; an unmatched name
     * leaves the selection unchanged.
     */
    fun selectByName(name: String?) {
        if (name == activity?.getString(R.string.Coin)) {
            selectedType = "coinMachine"
        } else if (name == activity?.getString(R.string.Note)) {
            selectedType = "note"
        } else if (name == activity?.getString(R.string.Graded_Coin)) {
            selectedType = "box"
        }
    }
    fun release() {

    }
}
