package com.meldelor.coin.lib.widgets.banner.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of one banner page that is a single ImageView (the public imageView field).
 */
public class BannerImageHolder extends com.youth.banner.holder.BannerImageHolder {

    public BannerImageHolder(@NonNull View view) {
        super(view);
    }
}
