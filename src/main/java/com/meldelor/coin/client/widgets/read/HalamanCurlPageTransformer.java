/*
 * Holds BookPageFrameLayout pages still while the ViewPager scrolls and passes their position to
 * setCurlFactor, so pages curl rather than slide.
 */
package com.meldelor.coin.client.widgets.read;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meldelor.coin.lib.logger.WPTLogger;

public class HalamanCurlPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (page instanceof BookPageFrameLayout) {
            if (position > -1 && position < 1) {
                // Position 0.5 on a 1000 px page gives -500 px, which cancels the pager's own
                // shift.
                page.setTranslationX(-position * page.getWidth());
            } else {
                page.setTranslationX(0);
            }
            if (position <= 1 && position >= -1) {
                WPTLogger.error("tag", "position = " + position);
                ((BookPageFrameLayout) page).setCurlFactor(position);
            }
        }
    }
}
