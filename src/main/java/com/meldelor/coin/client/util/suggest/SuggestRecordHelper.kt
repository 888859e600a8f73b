/*
 * Keeps one SuggestGradeBean in memory, loaded lazily from LocalStore under
 * "sp_suggest_grade_bean", or created and written back when nothing is stored. Each event method
 * changes that cached bean through getGradeBean() and then persists it with saveGradeBean(), which
 * writes only the cached instance. A score dialog for a scene opens only when the bean's
 * checkShowScoreDialog accepts that scene. The scene is then added to ignoreScoreDialogList, and
 * the bean is saved on that path everywhere except in onRecognizeSuccess.
 */
package com.meldelor.coin.client.util.suggest

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.bean.suggest.SuggestGradeBean
import com.meldelor.coin.client.dialog.suggest.SuggestGradeDialog
import com.meldelor.coin.lib.localstore.LocalStore
import java.util.Date

object SuggestRecordHelper {
    /**
     * Null until the first getGradeBean call; after that, every method changes this same instance,
     * which is the one saveGradeBean writes.
     */
    private var cachedGradeBean: SuggestGradeBean? = null
    fun showScoreDialog(activity: AppCompatActivity?, scene: Int) {
        if (activity == null) return
        // Scenes 1, 7 and 6 each open a dialog with their own source label. Any other scene that
        // passes the check shows nothing, but it is still added to the ignore list and saved.
        if (getGradeBean()?.checkShowScoreDialog(scene) == true) {
            when (scene) {
                1 -> {
                    SuggestGradeDialog(activity, "detailBotton").show()
                }

                7 -> {
                    SuggestGradeDialog(activity,
                        "recognizeSuccess").show()
                }

                6 -> {
                    SuggestGradeDialog(activity, "communityDetail").show()
                }
            }
            getGradeBean()?.ignoreScoreDialogList?.add(scene)
            saveGradeBean()
        }
    }


    /**
     * 保存本地
     */
    private fun saveGradeBean() {
        cachedGradeBean?.let {
            LocalStore.defaultStore.putParcelable("sp_suggest_grade_bean", it)
        }
    }

    /**
     * Tries the stored value first; if none can be read, creates a fresh bean and saves it so
     * later reads find it. The declared type is nullable, but on these paths a bean is always
     * returned.
     */
    fun getGradeBean(): SuggestGradeBean? {
        if (cachedGradeBean == null) {
            cachedGradeBean = LocalStore.defaultStore
                .getParcelable("sp_suggest_grade_bean", SuggestGradeBean::class.java)
        }
        if (cachedGradeBean == null) {
            cachedGradeBean = SuggestGradeBean()
            saveGradeBean()
        }
        return cachedGradeBean

    }

    fun onAppraisalFailed(mContext: AppCompatActivity) {
        val gradeBean = getGradeBean() ?: return
        var needSave = false
        // The count stops growing after 3: at 3 it becomes 4, and at 4 it stays 4.
        if (gradeBean.appraisalFailedCount <= 3) {
            gradeBean.appraisalFailedCount = gradeBean.appraisalFailedCount + 1
            needSave = true
        }
        // Scene 3 is the appraisal-failed case. It is checked after the count changes, so the
        // check sees the new count.
        if (getGradeBean()?.checkShowScoreDialog(3) == true) {
            SuggestGradeDialog(mContext, "appraisalFailed").show()
            getGradeBean()?.ignoreScoreDialogList?.add(3)
            needSave = true
        }
        if (needSave) {
            saveGradeBean()
        }
    }

    fun onRecognizeSuccess(mContext: AppCompatActivity): Boolean {
        val gradeBean = getGradeBean() ?: return false
        var needSave = false
        if (gradeBean.recognizeSuccessCount <= 3) {
            gradeBean.recognizeSuccessCount = gradeBean.recognizeSuccessCount + 1
            needSave = true
        }
        // On the shown path this returns true without calling saveGradeBean, so the count and the
        // ignore-list entry are written only by a later save. It returns false otherwise.
        if (getGradeBean()?.checkShowScoreDialog(7) == true) {
            SuggestGradeDialog(mContext, "recognizeSuccess").show()
            getGradeBean()?.ignoreScoreDialogList?.add(7)
            return true
        } else {
            if (needSave) {
                saveGradeBean()
            }
        }
        return false
    }


    fun recordInquiriesDialogTime() {
        getGradeBean()?.lastShowInquiriesDialogTime = Date().time
        saveGradeBean()
    }

    /**
     * is5StarRated changes only from false to true, on a 5-star rating. isRatedAsStar becomes true
     * on any rating. The bean is saved only if a flag changed.
     */
    fun onRatingChanged(rating: Float) {
        var needSave = false
        if (getGradeBean()?.is5StarRated == false) {
            if (rating == 5f) {
                getGradeBean()?.is5StarRated = true
                needSave = true
            }
        }

        if (getGradeBean()?.isRatedAsStar != true) {
            getGradeBean()?.isRatedAsStar = true
            needSave = true
        }

        if (needSave) {
            saveGradeBean()
        }
    }

    /**
     * Stamps the current time and increments ratingDisplayedCount, then saves both together.
     */
    fun recordScoreDialogShown() {
        getGradeBean()?.lastShowScoreDialogTime = Date().time
        getGradeBean()?.let {
            it.ratingDisplayedCount = it.ratingDisplayedCount + 1
        }
        saveGradeBean()
    }

    /**
     * Writes only the first time; later calls find the flag set and skip the save.
     */
    fun markEnteredAppraisalResultPage() {
        if (getGradeBean()?.isEnteredAppraisalResultPage != true) {
            getGradeBean()?.isEnteredAppraisalResultPage = true
            saveGradeBean()
        }
    }

    fun recordFeedbackPageTime() {
        getGradeBean()?.lastEnteredFeedbackPageTime = Date().time
        saveGradeBean()
    }


}
