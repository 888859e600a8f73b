package com.meldelor.coin.lib.widgets.banner.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter for CommonBanner (a youth Banner). Subclasses create their holder in onCreateHolder
 * and bind one item in onBindView; a null list is taken as empty.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends com.youth.banner.adapter.BannerAdapter<T, VH> {

    public BannerAdapter(@Nullable List<T> datas) {
        super(datas);
    }
}
