/*
 * Shows a bottom rating sheet. Each star rating changes the emoji, title, subtitle and submit
 * label, and sets whether submit is live. A five-star submit goes to Google Play: through the
 * in-app review flow while the stored first-review flag is still true, and otherwise straight to
 * the store followed by a delayed SuggestThankDialog. Lower ratings open SuggestionActivity with
 * the rating and source. Every accepted submit records the rating through SuggestRecordHelper and
 * then dismisses. show and dismiss keep the AppCacheManager motivate flag in step with visibility,
 * and show also records the display and sets the stored grade-shown flag.
 */
package com.meldelor.coin.client.dialog.suggest

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.suggest.SuggestionActivity
import com.meldelor.coin.client.databinding.DialogSuggestGradeBinding
import com.meldelor.coin.client.util.GoogleUtil
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.suggest.SuggestRecordHelper
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.google.review.GooglePlayReviewUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * The activity hosts the dialog and is also the context for SuggestionActivity, Google Play and
 * the later thank-you dialog; source is handed to SuggestionActivity unchanged.
 */
class SuggestGradeDialog(private val activity: AppCompatActivity, private val source: String?) :
    BaseDialog(activity) {
    private var binding = DialogSuggestGradeBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        setCanceledOnTouchOutside(true)
        setupListeners()
    }

    private fun setupListeners() {
        binding.ivClose.setOnSafeClick {
            dismiss()
        }
        // Each change first hides the rating flag views, then matches the exact float value. A
        // rating that matches no branch, such as a fractional one, keeps the previous emoji and
        // texts but still updates the submit state.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.ivRatingFlag.visibility = View.GONE
            binding.tvRatingFlag.visibility = View.GONE
            when (rating) {
                0F -> {
                    binding.ivEmoji.setImageResource(R.drawable.ic_emoji_suggest_0)
                    binding.tvTitle.text = activity.getString(R.string.We_would_be_very_happy_if_you_could_rate_us_)
                    binding.tvSubTitle.text = activity.getString(R.string.We_are_working_hard_to_provide_a_better_user_experience_)
                    binding.tvSubmit.text = activity.getString(R.string.Feedback_)
                }

                1F -> {
                    binding.ivEmoji.setImageResource(R.drawable.ic_emoji_suggest_1)
                    binding.tvTitle.text = activity.getString(R.string.No_)
                    binding.tvSubTitle.text = activity.getString(R.string.Please_let_us_know_if_you_have_any_feedback_or_suggestions_)
                    binding.tvSubmit.text = activity.getString(R.string.Feedback_)
                }

                2F -> {
                    binding.ivEmoji.setImageResource(R.drawable.ic_emoji_suggest_2)
                    binding.tvTitle.text = activity.getString(R.string.No_)
                    binding.tvSubTitle.text = activity.getString(R.string.Please_let_us_know_if_you_have_any_feedback_or_suggestions_)
                    binding.tvSubmit.text = activity.getString(R.string.Feedback_)
                }

                3F -> {
                    binding.ivEmoji.setImageResource(R.drawable.ic_emoji_suggest_3)
                    binding.tvTitle.text = activity.getString(R.string.No_)
                    binding.tvSubTitle.text = activity.getString(R.string.Please_let_us_know_if_you_have_any_feedback_or_suggestions_)
                    binding.tvSubmit.text = activity.getString(R.string.Feedback_)
                }

                // Four stars shows thank-you texts, yet on submit it still takes the feedback
                // route, since only exactly 5 goes to Google Play.
                4F -> {
                    binding.ivEmoji.setImageResource(R.drawable.ic_emoji_suggest_4)
                    binding.tvTitle.text = activity.getString(R.string.Thank_you_very_much_for_your_evaluation_)
                    binding.tvSubTitle.text = activity.getString(R.string.Your_feedback_can_motivate_us_to_work_harder_)
                    binding.tvSubmit.text = activity.getString(R.string.Evaluation)
                }

                5F -> {
                    binding.ivEmoji.setImageResource(R.drawable.ic_emoji_suggest_5)
                    binding.tvTitle.text = activity.getString(R.string.Thank_you_very_much_)
                    binding.tvSubTitle.text = activity.getString(R.string.Your_support_is_our_greatest_motivation_)
                    binding.tvSubmit.text = activity.getString(R.string.Rate_on_Google_Play)
                }
            }
            // isSelected doubles as the enabled state that the submit click checks, so a rating of
            // 0 leaves submit inert.
            binding.tvSubmit.isSelected = rating > 0F
        }
        binding.tvSubmit.setOnSafeClick {
            if (!binding.tvSubmit.isSelected) return@setOnSafeClick
            val rating = binding.ratingBar.rating
            // The comparison is exact, so only a full five-star value takes the store path. A
            // value of 4.5, if the bar allows it, goes to feedback as rating 4 after toInt
            // truncates it.
            if (rating == 5F) {
                if (LocalStore.defaultStore
                        .getBool("sp_is_first_launch_google_review", true)
                ) {
                    // The review result arrives in a callback after this dialog has already been
                    // dismissed below. Only a successful flow clears the first-review flag, so
                    // after a failed one the next five-star submit tries the in-app review again.
                    GooglePlayReviewUtil().requestReview(activity) { success ->
                        if (success) {
                            LocalStore.defaultStore
                                .putBool("sp_is_first_launch_google_review", false)
                        } else {
                            GoogleUtil.openAppStore(activity)
                            // The thank-you dialog is posted 500 ms later against the activity
                            // rather than this dialog, and it is skipped if the activity is
                            // finishing by then.
                            activity.runDelayedUntilDestroy(500) {
                                if (!activity.isFinishing) {
                                    val thankDialog = SuggestThankDialog(activity, 1)
                                    thankDialog.show()
                                }
                            }
                        }
                    }
                } else {
                    GoogleUtil.openAppStore(activity)
                    activity.runDelayedUntilDestroy(500) {
                        if (!activity.isFinishing) {
                            val thankDialog = SuggestThankDialog(activity, 1)
                            thankDialog.show()
                        }
                    }
                }
            } else {
                SuggestionActivity.launch(
                    activity,
                    rating.toInt(),
                    source
                )
            }
            // Runs for both paths before dismissing, so the rating is recorded whether it went to
            // the store or to feedback.
            SuggestRecordHelper.onRatingChanged(rating)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after every dismiss, whether from close, an outside tap or submit, so the flag
        // tracks whether this sheet is on screen.
        AppCacheManager.instance.setMotivateShown(false)
    }

    override fun show() {
        super.show()
        AppCacheManager.instance.setMotivateShown(true)
        SuggestRecordHelper.recordScoreDialogShown()
        LocalStore.defaultStore.putBool("sp_is_show_suggest_grade", true)
    }
}
