/*
 * Builds the picture selector's gallery look from module colors and the library's own strings and
 * drawables. Three style objects are filled independently, for the bottom navigation bar, the main
 * selection views and the title bar. They are then attached to one PictureSelectorStyle, created
 * anew on each call. The Context is needed only to resolve color resources.
 */
package com.meldelor.coin.lib.base.util.picture;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.meldelor.coin.lib.util.R;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

public class PictureSelectorStyleUtil {

    public static PictureSelectorStyle createStyle(Context mContext) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // The preview bar uses module colors for its background and unselected text, white for the
        // selected-count text and a text size of 16, and setCompleteCountTips(false) turns off the
        // count tips.
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(mContext, R.color.text1));
        bottomNavBarStyle.setBottomPreviewNormalText(com.luck.picture.lib.R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, R.color.text3));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(com.luck.picture.lib.R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.white));
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_white));
        selectMainStyle.setPreviewSelectBackground(com.luck.picture.lib.R.drawable.ps_preview_checkbox_selector);
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // The title bar drops its cancel button and places the album title at the left, using the
        // library's album background and arrow drawables.
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(com.luck.picture.lib.R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(com.luck.picture.lib.R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_normal_back);
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        return selectorStyle;
    }
}
