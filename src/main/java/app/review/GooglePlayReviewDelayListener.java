/*
 * Forwards a completed Play Services task, with a stored delay and callback, to
 * GooglePlayReviewUtil.onStartupComplete.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.meldelor.coin.lib.google.review.GooglePlayReviewUtil;

import kotlin.jvm.functions.Function1;

public final class GooglePlayReviewDelayListener implements OnCompleteListener {
    /**
     * Kept unchanged and passed as the first argument of onStartupComplete, which decides how it
     * is used.
     */
    public final long delayMillis;
    public final Function1 callback;

    public GooglePlayReviewDelayListener(long j, Function1 function1) {
        this.delayMillis = j;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        GooglePlayReviewUtil.onStartupComplete(this.delayMillis, this.callback, task);
    }
}
