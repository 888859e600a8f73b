/*
 * Hides the soft keyboard when a touch is released outside the focused EditText. The Activity and
 * Window entry points take the window's current focus and pass it to hideKeyboardOnTouch, which
 * checks bounds with isTouchOutsideEditText, clears focus, then hides input through the system
 * InputMethodManager.
 */
package com.meldelor.coin.lib.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meldelor.coin.lib.util.ContextHolder;

public class KeyboardDisPathTouchUtil {
    public static boolean dispatchTouchEvent(Activity activity, MotionEvent event) {
        return dispatchTouchEvent(activity.getWindow(), event);
    }

    /**
     * Returns true only when a hide request was sent; a null or non-EditText view yields false
     * because the bounds check rejects it.
     */
    public static boolean hideKeyboardOnTouch(View enclosingView, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (isTouchOutsideEditText(enclosingView, ev)) {
                enclosingView.clearFocus();
                // Focus is already cleared, so a detached view loses focus even when no hide is
                // attempted.
                if (enclosingView.getWindowToken() == null) {
                    return false;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) ContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null == inputMethodManager) {
                    return false;
                }
                inputMethodManager.hideSoftInputFromWindow(enclosingView.getWindowToken(), 0);
                return true;
            }
        }
        return false;
    }

    public static boolean dispatchTouchEvent(Window window, MotionEvent ev) {
        View view = window.getCurrentFocus();
        return hideKeyboardOnTouch(view, ev);
    }

    private static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }

        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();

        // Comparisons are strict, so a touch exactly on an edge counts as outside; a view at
        // (10,20) sized 100x40 spans x 10–110, y 20–60, so (50,70) is outside.
        boolean result = event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom;

        return !result;
    }
}
