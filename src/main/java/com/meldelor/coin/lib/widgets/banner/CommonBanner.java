package com.meldelor.coin.lib.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The app's banner view: a youth Banner that takes any adapter of
 * com.meldelor.coin.lib.widgets.banner.adapter (setAdapter, addBannerLifecycleObserver,
 * setLoopTime, setBannerGalleryEffect, addOnPageChangeListener come from Banner).
 */
@SuppressWarnings("rawtypes")
public class CommonBanner extends Banner {

    public CommonBanner(Context context) {
        super(context);
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
