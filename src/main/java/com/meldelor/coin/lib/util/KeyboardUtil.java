/*
 * Static helpers that hide or show the soft keyboard through the system InputMethodManager. Also
 * declares the callback interface through which KeyboardGlobalLayoutListener reports keyboard show
 * and hide events along with their height change.
 */
package com.meldelor.coin.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideSoftInput(Activity activity) {
        // A null activity makes this a no-op.
        if (activity == null) return;
        InputMethodManager imm = null;
        // A failure to get the service is printed and leaves imm null, so the hide step is
        // skipped.
        try {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imm != null) {
            // Uses the decor view's window token, so the caller does not need to know which view
            // in the window has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void hideSoftInputFromView(EditText view) {
        // A null view makes this a no-op.
        if (view != null) {
            InputMethodManager imm = null;
            try {
                imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (imm != null) {
                // Uses the EditText's own window token.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Takes no null checks: a null ctx or view throws inside the try, and the exception is printed
     * rather than propagated.
     */
    public static void showSoftInput(Context ctx, EditText view) {
        try {
            // The view is made focusable and focused first, because showSoftInput acts on the view
            // that holds input focus.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks also receive the reporting layout listener, which a receiver can pass to
     * removeOnGlobalLayoutListener. The height passed is the absolute change in visible frame
     * height.
     */
    public interface OnSoftKeyBoardChangeListener {
        /**
         * 当键盘隐藏
         *
         * @param keyBoardHeight 键盘高度
         */
        void onKeyboardHidden(int keyBoardHeight, ViewTreeObserver.OnGlobalLayoutListener layoutListener);

        /**
         * 当键盘弹出
         *
         * @param keyBoardHeight 键盘高度
         */
        void onKeyboardShown(int keyBoardHeight, ViewTreeObserver.OnGlobalLayoutListener layoutListener);
    }
}
