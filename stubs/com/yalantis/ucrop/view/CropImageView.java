// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link TransformImageView} with a crop rectangle: the image is kept covering the crop
 * rectangle, and {@link #cropAndSaveImage} writes the part of the image inside it to the output Uri.
 */
public class CropImageView extends TransformImageView {

    public static final int DEFAULT_MAX_BITMAP_SIZE = 0;
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    public static final float DEFAULT_ASPECT_RATIO = SOURCE_IMAGE_ASPECT_RATIO;

    protected final RectF mCropRect = new RectF();
    private final Matrix mTempMatrix = new Matrix();
    private float mTargetAspectRatio;
    private float mMaxScaleMultiplier = DEFAULT_MAX_SCALE_MULTIPLIER;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private float mMaxScale;
    private float mMinScale;
    private int mMaxResultImageSizeX = 0;
    private int mMaxResultImageSizeY = 0;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Crops the image to the crop rectangle and saves it to the output Uri given to setImageUri,
     * off the main thread; the callback runs on the main thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality,
                                 BitmapCropCallback callback) {
        final BitmapCropCallback cropCallback = callback != null ? callback : new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
            }

            @Override
            public void onCropFailure(Throwable t) {
            }
        };
        setImageToWrapCropBounds();
        final Bitmap bitmap = getViewBitmap();
        final Uri output = getImageOutputUri();
        if (bitmap == null || output == null || mCropRect.isEmpty()) {
            final Exception error = new IllegalStateException(bitmap == null
                    ? "No image is loaded" : output == null ? "No output Uri was set" : "The crop rect is empty");
            BitmapLoadUtils.mainHandler().post(() -> cropCallback.onCropFailure(error));
            return;
        }
        final Matrix matrix = new Matrix(mCurrentImageMatrix);
        final RectF cropRect = new RectF(mCropRect);
        final float scale = getCurrentScale();
        final int maxX = mMaxResultImageSizeX;
        final int maxY = mMaxResultImageSizeY;
        final Context context = getContext().getApplicationContext() != null
                ? getContext().getApplicationContext() : getContext();
        BitmapLoadUtils.executor().execute(() -> {
            try {
                float factor = 1f / scale;
                float outW = cropRect.width() * factor;
                float outH = cropRect.height() * factor;
                if (maxX > 0 && maxY > 0 && (outW > maxX || outH > maxY)) {
                    float down = Math.min(maxX / outW, maxY / outH);
                    outW *= down;
                    outH *= down;
                }
                int width = Math.max(1, Math.round(outW));
                int height = Math.max(1, Math.round(outH));
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Matrix draw = new Matrix(matrix);
                draw.postTranslate(-cropRect.left, -cropRect.top);
                draw.postScale(width / cropRect.width(), height / cropRect.height());
                new Canvas(result).drawBitmap(bitmap, draw, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] topLeft = {cropRect.left, cropRect.top};
                inverse.mapPoints(topLeft);
                final int offsetX = Math.round(topLeft[0]);
                final int offsetY = Math.round(topLeft[1]);

                // A file Uri is written directly (the host's ParcelFileDescriptor cannot close one).
                try (OutputStream out = "file".equals(output.getScheme())
                        ? new java.io.FileOutputStream(output.getPath())
                        : context.getContentResolver().openOutputStream(output)) {
                    if (out == null) {
                        throw new IOException("Cannot open " + output);
                    }
                    result.compress(compressFormat, compressQuality, out);
                }
                result.recycle();
                final int w = width;
                final int h = height;
                BitmapLoadUtils.mainHandler().post(() -> cropCallback.onBitmapCropped(output, offsetX, offsetY, w, h));
            } catch (Throwable t) {
                BitmapLoadUtils.mainHandler().post(() -> cropCallback.onCropFailure(t));
            }
        });
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    public float getMinScale() {
        return mMinScale;
    }

    /** Width / height of the crop rectangle; 0 means the image's own ratio. */
    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            mTargetAspectRatio = targetAspectRatio;
            return;
        }
        if (targetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO) {
            mTargetAspectRatio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        } else {
            mTargetAspectRatio = targetAspectRatio;
        }
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
        }
    }

    /** Sets the crop rectangle (in view coordinates) and moves the image to cover it. */
    public void setCropRect(RectF cropRect) {
        mTargetAspectRatio = cropRect.width() / cropRect.height();
        mCropRect.set(cropRect);
        calculateImageScaleBounds();
        setImageToWrapCropBounds();
    }

    public RectF getCropRect() {
        return mCropRect;
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener cropBoundsChangeListener) {
        mCropBoundsChangeListener = cropBoundsChangeListener;
    }

    public CropBoundsChangeListener getCropBoundsChangeListener() {
        return mCropBoundsChangeListener;
    }

    /** Largest width of the saved image, in pixels (0 = no limit). */
    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    /** Largest height of the saved image, in pixels (0 = no limit). */
    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    /** How far, relative to the smallest scale, the image may be zoomed in. */
    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
        calculateImageScaleBounds();
    }

    /** Rotates the image around the centre of the crop rectangle. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomOutImage(float deltaScale) {
        zoomOutImage(deltaScale, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomOutImage(float scale, float centerX, float centerY) {
        if (scale >= getMinScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public void zoomInImage(float deltaScale) {
        zoomInImage(deltaScale, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    /** Scales within the minimum and maximum scale. */
    @Override
    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale > 1 && getCurrentScale() * deltaScale <= getMaxScale()) {
            super.postScale(deltaScale, px, py);
        } else if (deltaScale < 1 && getCurrentScale() * deltaScale >= getMinScale()) {
            super.postScale(deltaScale, px, py);
        }
    }

    /** The crop rectangle's corners in the image's own (unrotated, unscaled) coordinates. */
    private float[] cropCornersInImage() {
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        float[] corners = {
                mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.top,
                mCropRect.right, mCropRect.bottom, mCropRect.left, mCropRect.bottom};
        inverse.mapPoints(corners);
        return corners;
    }

    /** Whether the image covers the whole crop rectangle. */
    protected boolean isImageWrapCropBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return true;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        float[] corners = cropCornersInImage();
        float eps = 0.5f;
        for (int i = 0; i < 8; i += 2) {
            if (corners[i] < -eps || corners[i] > w + eps || corners[i + 1] < -eps || corners[i + 1] > h + eps) {
                return false;
            }
        }
        return true;
    }

    /** Scales and moves the image, if needed, so that it covers the crop rectangle again. */
    public void setImageToWrapCropBounds() {
        Drawable drawable = getDrawable();
        if (!mBitmapLaidOut || drawable == null || mCropRect.isEmpty() || isImageWrapCropBounds()) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        float[] corners = cropCornersInImage();
        float minX = Math.min(Math.min(corners[0], corners[2]), Math.min(corners[4], corners[6]));
        float maxX = Math.max(Math.max(corners[0], corners[2]), Math.max(corners[4], corners[6]));
        float minY = Math.min(Math.min(corners[1], corners[3]), Math.min(corners[5], corners[7]));
        float maxY = Math.max(Math.max(corners[1], corners[3]), Math.max(corners[5], corners[7]));
        float needScale = Math.max((maxX - minX) / w, (maxY - minY) / h);
        if (needScale > 1f) {
            // The crop area is larger than the image: zoom in around the crop centre.
            mCurrentImageMatrix.postScale(needScale, needScale, mCropRect.centerX(), mCropRect.centerY());
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onScale(getCurrentScale());
            }
            corners = cropCornersInImage();
            minX = Math.min(Math.min(corners[0], corners[2]), Math.min(corners[4], corners[6]));
            maxX = Math.max(Math.max(corners[0], corners[2]), Math.max(corners[4], corners[6]));
            minY = Math.min(Math.min(corners[1], corners[3]), Math.min(corners[5], corners[7]));
            maxY = Math.max(Math.max(corners[1], corners[3]), Math.max(corners[5], corners[7]));
        }
        // How far the crop area sticks out of the image, in image coordinates.
        float dx = 0f;
        float dy = 0f;
        if (minX < 0) {
            dx = minX;
        } else if (maxX > w) {
            dx = maxX - w;
        }
        if (minY < 0) {
            dy = minY;
        } else if (maxY > h) {
            dy = maxY - h;
        }
        if (dx != 0 || dy != 0) {
            // Moving the image by the same vector, in view coordinates, brings it back under the crop area.
            float[] vector = {dx, dy};
            mCurrentImageMatrix.mapVectors(vector);
            postTranslate(vector[0], vector[1]);
        }
    }

    @Override
    protected void onImageLaidOut() {
        super.onImageLaidOut();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        if (mTargetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO) {
            mTargetAspectRatio = drawableWidth / drawableHeight;
        }
        int height = (int) (mThisWidth / mTargetAspectRatio);
        if (height > mThisHeight) {
            int width = (int) (mThisHeight * mTargetAspectRatio);
            int halfDiff = (mThisWidth - width) / 2;
            mCropRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                    getPaddingLeft() + width + halfDiff, getPaddingTop() + mThisHeight);
        } else {
            int halfDiff = (mThisHeight - height) / 2;
            mCropRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                    getPaddingLeft() + mThisWidth, getPaddingTop() + height + halfDiff);
        }
        calculateImageScaleBounds(drawableWidth, drawableHeight);
        setupInitialImagePosition(drawableWidth, drawableHeight);
        if (mCropBoundsChangeListener != null) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
        }
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(getCurrentScale());
            mTransformImageListener.onRotate(getCurrentAngle());
            mTransformImageListener.onLoadComplete();
        }
    }

    private void calculateImageScaleBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        calculateImageScaleBounds(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    private void calculateImageScaleBounds(float drawableWidth, float drawableHeight) {
        float widthScale = Math.min(mCropRect.width() / drawableWidth, mCropRect.width() / drawableHeight);
        float heightScale = Math.min(mCropRect.height() / drawableHeight, mCropRect.height() / drawableWidth);
        mMinScale = Math.min(widthScale, heightScale);
        mMaxScale = mMinScale * mMaxScaleMultiplier;
    }

    /** Scales the image to cover the crop rectangle and centres it there. */
    private void setupInitialImagePosition(float drawableWidth, float drawableHeight) {
        float cropRectWidth = mCropRect.width();
        float cropRectHeight = mCropRect.height();
        float widthScale = cropRectWidth / drawableWidth;
        float heightScale = cropRectHeight / drawableHeight;
        float initialMinScale = Math.max(widthScale, heightScale);
        float tw = (cropRectWidth - drawableWidth * initialMinScale) / 2.0f + mCropRect.left;
        float th = (cropRectHeight - drawableHeight * initialMinScale) / 2.0f + mCropRect.top;
        mTempMatrix.reset();
        mTempMatrix.postScale(initialMinScale, initialMinScale);
        mTempMatrix.postTranslate(tw, th);
        setImageMatrix(mTempMatrix);
    }
}
