// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.UCropDevelopConfig;
import com.yalantis.ucrop.UCropImageEngine;
import com.yalantis.ucrop.util.BitmapLoadUtils;

/**
 * An ImageView that shows a bitmap through a matrix and can scale, rotate and move it. It keeps
 * the image's corner points and centre up to date, and reports loading and transforms to its
 * {@link TransformImageListener}.
 */
public class TransformImageView extends AppCompatImageView {

    /** Loading and transform events. */
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final float[] mCurrentImageCorners = new float[8];
    protected final float[] mCurrentImageCenter = new float[2];
    private final float[] mMatrixValues = new float[9];
    protected Matrix mCurrentImageMatrix = new Matrix();
    protected int mThisWidth;
    protected int mThisHeight;
    protected TransformImageListener mTransformImageListener;
    private float[] mInitialImageCorners;
    private float[] mInitialImageCenter;
    protected boolean mBitmapDecoded = false;
    protected boolean mBitmapLaidOut = false;
    private int mMaxBitmapSize = 0;
    private Uri mImageInputUri;
    private Uri mImageOutputUri;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only the matrix scale type makes sense here.
        super.setScaleType(ScaleType.MATRIX);
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        if (mMaxBitmapSize <= 0) {
            mMaxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(getContext());
        }
        return mMaxBitmapSize;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public Uri getImageInputUri() {
        return mImageInputUri;
    }

    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    public String getImageInputPath() {
        return mImageInputUri == null ? null : mImageInputUri.getPath();
    }

    public String getImageOutputPath() {
        return mImageOutputUri == null ? null : mImageOutputUri.getPath();
    }

    /**
     * Loads the image to show (and remembers where the crop goes). With
     * {@code isUseCustomLoaderBitmap} the image engine set through UCrop decodes it, else it is
     * decoded here.
     */
    public void setImageUri(Uri imageUri, Uri outputUri, boolean isUseCustomLoaderBitmap) {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        int maxBitmapSize = getMaxBitmapSize();
        UCropImageEngine engine = UCropDevelopConfig.imageEngine;
        if (isUseCustomLoaderBitmap && engine != null) {
            engine.loadImage(getContext(), imageUri, maxBitmapSize, maxBitmapSize, bitmap -> {
                if (bitmap == null) {
                    onLoadFailed(new IllegalArgumentException("Failed to load " + imageUri));
                } else {
                    onLoaded(bitmap);
                }
            });
            return;
        }
        BitmapLoadUtils.decodeBitmapInBackground(getContext(), imageUri, maxBitmapSize, maxBitmapSize,
                new BitmapLoadUtils.Callback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        onLoaded(bitmap);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        onLoadFailed(e);
                    }
                });
    }

    private void onLoaded(Bitmap bitmap) {
        mBitmapDecoded = true;
        mBitmapLaidOut = false;
        setImageBitmap(bitmap);
        // onLayout finishes the setup even when the view's size did not change.
        requestLayout();
    }

    private void onLoadFailed(Exception e) {
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadFailure(e);
        }
    }

    /** The current scale of the image. */
    public float getCurrentScale() {
        return getMatrixScale(mCurrentImageMatrix);
    }

    public float getMatrixScale(Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    /** The current rotation of the image, in degrees (-180..180). */
    public float getCurrentAngle() {
        return getMatrixAngle(mCurrentImageMatrix);
    }

    public float getMatrixAngle(Matrix matrix) {
        return (float) -(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)) * (180 / Math.PI));
    }

    protected float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[valueIndex];
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        mCurrentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    /** The bitmap shown, or null before one is loaded. */
    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onScale(getMatrixScale(mCurrentImageMatrix));
            }
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            mCurrentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onRotate(getMatrixAngle(mCurrentImageMatrix));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || (mBitmapDecoded && !mBitmapLaidOut)) {
            left = getPaddingLeft();
            top = getPaddingTop();
            right = getWidth() - getPaddingRight();
            bottom = getHeight() - getPaddingBottom();
            mThisWidth = right - left;
            mThisHeight = bottom - top;
            if (mBitmapDecoded && getDrawable() != null) {
                onImageLaidOut();
            }
        }
    }

    /** Called once the loaded image and this view both have their size. */
    protected void onImageLaidOut() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        RectF initialImageRect = new RectF(0, 0, w, h);
        mInitialImageCorners = new float[]{
                initialImageRect.left, initialImageRect.top,
                initialImageRect.right, initialImageRect.top,
                initialImageRect.right, initialImageRect.bottom,
                initialImageRect.left, initialImageRect.bottom};
        mInitialImageCenter = new float[]{initialImageRect.centerX(), initialImageRect.centerY()};
        // Unlike uCrop's onImageLaidOut, which reports onLoadComplete to the
        // TransformImageListener at this point, this stub never calls onLoadComplete anywhere in
        // this class.
        mBitmapLaidOut = true;
        updateCurrentImagePoints();
    }

    private void updateCurrentImagePoints() {
        if (mInitialImageCorners == null) {
            return;
        }
        mCurrentImageMatrix.mapPoints(mCurrentImageCorners, mInitialImageCorners);
        mCurrentImageMatrix.mapPoints(mCurrentImageCenter, mInitialImageCenter);
    }
}
