/*
 * Bridges a Play Services task completion to GooglePlayReviewUtil: the util, activity and callback
 * are captured at construction and handed, with the finished task, to the static
 * onReviewRequestComplete.
 */
package app.review;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.meldelor.coin.lib.google.review.GooglePlayReviewUtil;

import kotlin.jvm.functions.Function1;

public final class GooglePlayReviewCompleteListener implements OnCompleteListener {
    public final GooglePlayReviewUtil reviewUtil;
    public final AppCompatActivity activity;
    public final Function1 callback;

    public GooglePlayReviewCompleteListener(GooglePlayReviewUtil reviewUtil, AppCompatActivity appCompatActivity, Function1 function1) {
        this.reviewUtil = reviewUtil;
        this.activity = appCompatActivity;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Play Services calls this on success, failure or cancellation alike; the task itself
        // records which one occurred.
        GooglePlayReviewUtil.onReviewRequestComplete(this.reviewUtil, this.activity, this.callback, task);
    }
}
