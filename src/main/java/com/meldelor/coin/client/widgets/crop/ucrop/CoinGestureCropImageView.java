package com.meldelor.coin.client.widgets.crop.ucrop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * The crop image view of {@link CoinUCropView}: uCrop's gesture view plus the scan screens'
 * settings (mode of the capture screen, kind of object being cropped) and a listener for image
 * moves.
 */
public class CoinGestureCropImageView extends GestureCropImageView {

    /** Told about every move of the image, after it happened. */
    public interface OnTranslateListener {
        void onTranslate(float deltaX, float deltaY);
    }

    /** Capture mode of the screen the image comes from; 1 is the framed mode. */
    private int modeType;
    private boolean coinType;
    private boolean noteType;
    private boolean sideType;
    /** When false, the crop rect stays where the screen put it after the image is moved. */
    private boolean updateDefaultImgLocation = true;
    @Nullable
    private OnTranslateListener onTranslateListener;

    public CoinGestureCropImageView(Context context) {
        super(context);
    }

    public CoinGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinGestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public boolean isCoinType() {
        return coinType;
    }

    /** The three kinds exclude each other: setting one to true clears the others. */
    public void setCoinType(boolean coinType) {
        this.coinType = coinType;
        if (coinType) {
            noteType = false;
            sideType = false;
        }
    }

    public boolean isNoteType() {
        return noteType;
    }

    public void setNoteType(boolean noteType) {
        this.noteType = noteType;
        if (noteType) {
            coinType = false;
            sideType = false;
        }
    }

    public boolean isSideType() {
        return sideType;
    }

    public void setSideType(boolean sideType) {
        this.sideType = sideType;
        if (sideType) {
            coinType = false;
            noteType = false;
        }
    }

    public boolean isUpdateDefaultImgLocation() {
        return updateDefaultImgLocation;
    }

    public void setUpdateDefaultImgLocation(boolean updateDefaultImgLocation) {
        this.updateDefaultImgLocation = updateDefaultImgLocation;
    }

    public void setOnTranslateListener(@Nullable OnTranslateListener listener) {
        this.onTranslateListener = listener;
    }

    @Override
    public void postTranslate(float deltaX, float deltaY) {
        super.postTranslate(deltaX, deltaY);
        if (onTranslateListener != null) {
            onTranslateListener.onTranslate(deltaX, deltaY);
        }
    }
}
