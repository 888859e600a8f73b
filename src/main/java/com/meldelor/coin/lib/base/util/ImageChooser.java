/*
 * Opens the PictureSelector library's gallery or camera, then hands the chosen files back as a
 * list of path strings. chooseMedia records the selection count and callback, unwraps the stored
 * Context to its FragmentActivity and configures a gallery. openCamera2 configures a camera
 * capture directly on the Context. Both map the app's saved language index to a selector language
 * and register a result listener. Results flow through handleResult into deliverPaths, which picks
 * one path per item and calls the stored callback. useVideo and hideCamera must be called before
 * launching to take effect.
 */
package com.meldelor.coin.lib.base.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.meldelor.coin.lib.base.util.picture.CustomCompressFileEngine;
import com.meldelor.coin.lib.base.util.picture.GlideEngine;
import com.meldelor.coin.lib.base.util.picture.PictureSelectorStyleUtil;
import com.meldelor.coin.lib.logger.WPTLogger;
import com.meldelor.coin.lib.util.language.MultiLanguageUtil;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageChooser {

    private Context context;
    /**
     * Starts as the image type; useVideo switches it, which changes the gallery's filters and the
     * camera's capture mode.
     */
    private int mimeType;
    private int maxSelectCount;
    private boolean displayCamera = true;
    private boolean enableCompress = true;
    /**
     * Replaced by each chooseMedia or openCamera2 call, so a result is delivered to the callback
     * of the latest launch.
     */
    private ChooseMediaCallback callback;

    /**
     * Static bridge that lets the anonymous result listeners reach the private deliverPaths.
     */
    static void handleResult(ImageChooser chooser, List mediaList) {
        chooser.deliverPaths(mediaList);
    }

    public interface ChooseMediaCallback {
        void onMediaChosen(List<String> paths);

    }

    public ImageChooser(Context context) {
        this.mimeType = SelectMimeType.ofImage();
        this.context = context;
    }

    private void launchGallery(FragmentActivity activity) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                .openGallery(mimeType).setDefaultLanguage(2);
        // Maps the saved app language index to a selector language code; an index with no case,
        // such as 0 or 9, keeps the default 2 set just above.
        switch (MultiLanguageUtil.getInstance().getSavedLanguageIndex()) {
            case 1:
                pictureSelectionModel.setLanguage(2);
                break;
            case 2:
                pictureSelectionModel.setLanguage(0);
                break;
            case 3:
                pictureSelectionModel.setLanguage(1);
                break;
            case 4:
                pictureSelectionModel.setLanguage(6);
                break;
            case 5:
                pictureSelectionModel.setLanguage(4);
                break;
            case 6:
                pictureSelectionModel.setLanguage(8);
                break;
            case 7:
                pictureSelectionModel.setLanguage(5);
                break;
            case 8:
                pictureSelectionModel.setLanguage(9);
                break;
            case 10:
                pictureSelectionModel.setLanguage(11);
                break;
            default:
                break;
        }
        pictureSelectionModel.isDisplayCamera(displayCamera).isGif(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setCompressEngine(new CustomCompressFileEngine())
                .setImageEngine(GlideEngine.getInstance())
                .setSelectorUIStyle(PictureSelectorStyleUtil.createStyle(activity));
        // Videos are limited to 30 for both the filter and the recording maximum seconds, and only
        // MP4 and AVI are queried; images instead get a maximum file size of 8192.
        if (mimeType == SelectMimeType.ofVideo()) {
            pictureSelectionModel.setFilterVideoMaxSecond(30);
            pictureSelectionModel.setRecordVideoMaxSecond(30);
            pictureSelectionModel.setQueryOnlyMimeType(PictureMimeType.ofMP4(), PictureMimeType.ofAVI());
        } else {
            pictureSelectionModel.setFilterMaxFileSize(8192L);
        }
        // A count of exactly 1 switches to selection mode 1 instead of setting a maximum; any
        // other value, 0 and negatives included, is passed to setMaxSelectNum unchanged.
        if (maxSelectCount == 1) {
            pictureSelectionModel.setSelectionMode(1);
        } else {
            pictureSelectionModel.setMaxSelectNum(maxSelectCount);
        }
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                ImageChooser.handleResult(ImageChooser.this, result);
            }

            // Cancelling does nothing, so the callback is not called and the caller gets no
            // signal.
            @Override
            public void onCancel() {

            }
        });
    }

    private FragmentActivity findFragmentActivity() {
        Context context = this.context;
        try {
            // Walks down the ContextWrapper chain until a FragmentActivity appears. A context that
            // is neither a FragmentActivity nor a ContextWrapper fails the cast, and a chain
            // ending in null fails on getBaseContext; both cases are logged and return null.
            while (!(context instanceof FragmentActivity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return (FragmentActivity) context;
        } catch (Exception e) {
            Log.e("ImageChooseUtil", "需要传入FragmentActivity");
            return null;
        }
    }

    private void launchCamera() {
        PictureSelectionCameraModel pictureSelectionCameraModel = PictureSelector.create(context)
                .openCamera(mimeType).setDefaultLanguage(2);
        // Same index mapping as the gallery, with indexes 11 and 12 also handled.
        switch (MultiLanguageUtil.getInstance().getSavedLanguageIndex()) {
            case 1:
                pictureSelectionCameraModel.setLanguage(2);
                break;
            case 2:
                pictureSelectionCameraModel.setLanguage(0);
                break;
            case 3:
                pictureSelectionCameraModel.setLanguage(1);
                break;
            case 4:
                pictureSelectionCameraModel.setLanguage(6);
                break;
            case 5:
                pictureSelectionCameraModel.setLanguage(4);
                break;
            case 6:
                pictureSelectionCameraModel.setLanguage(8);
                break;
            case 7:
                pictureSelectionCameraModel.setLanguage(5);
                break;
            case 8:
                pictureSelectionCameraModel.setLanguage(9);
                break;
            case 10:
                pictureSelectionCameraModel.setLanguage(11);
                break;
            case 11:
                pictureSelectionCameraModel.setLanguage(3);
                break;
            case 12:
                pictureSelectionCameraModel.setLanguage(14);
                break;
            default:
                break;
        }
        // Only portrait orientation and compression are set here; the gallery's style, image
        // engine and camera-visibility options do not apply.
        pictureSelectionCameraModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setCompressEngine(new CustomCompressFileEngine());
        pictureSelectionCameraModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                ImageChooser.handleResult(ImageChooser.this, result);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void deliverPaths(List mediaList) {
        List<String> compressPaths = new ArrayList();
        Iterator iterator = mediaList.iterator();

        // Each item yields exactly one path, in this priority: cropped path, then compressed path,
        // then the real path if non-empty, then the raw path. For example, an uncropped,
        // compressed item gives its compress path even when a real path exists. An empty result
        // list reaches the callback as an empty list.
        while (iterator.hasNext()) {
            LocalMedia media = (LocalMedia) iterator.next();
            WPTLogger.error("tag", "getPath = " + media.getPath());
            WPTLogger.error("tag", "getRealPath = " + media.getRealPath());
            WPTLogger.error("tag", "getCompressPath = " + media.getCompressPath());

            if (media.isCut()) {
                compressPaths.add(media.getCutPath());
            } else if (media.isCompressed()) {
                compressPaths.add(media.getCompressPath());
            } else if (ObjectUtils.isNotEmpty(media.getRealPath())) {
                compressPaths.add(media.getRealPath());
            } else {
                compressPaths.add(media.getPath());
            }
        }
        callback.onMediaChosen(compressPaths);
    }

    public void chooseMedia(int maxSelectCount, ChooseMediaCallback callback) {
        this.maxSelectCount = maxSelectCount;
        this.callback = callback;
        // Setup exceptions are logged and swallowed, and the callback is then not called.
        try {
            this.launchGallery(this.findFragmentActivity());
        } catch (Exception e) {
            WPTLogger.error("tag", "choosePicNoDialog Exception: " + e);
        }
    }

    public ImageChooser useVideo() {
        mimeType = SelectMimeType.ofVideo();
        return this;
    }

    public ImageChooser hideCamera() {
        displayCamera = false;
        return this;
    }

    public void openCamera2(ChooseMediaCallback callback) {
        this.callback = callback;
        try {
            this.launchCamera();
        } catch (Exception e) {
            WPTLogger.error("tag", "openCamera Exception: " + e);
        }
    }
}
