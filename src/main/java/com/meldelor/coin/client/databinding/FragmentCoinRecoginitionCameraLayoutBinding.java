/*
 * Binds the views of the fragment_coin_recoginition_camera_layout resource to typed final fields,
 * so callers reach each view without repeated lookups. Both inflate overloads end in bind, and
 * callers can also hand bind a root they inflated themselves. bind looks up every required child
 * by id and throws if any is absent; only when all are found does it call the private constructor.
 * The object holds nothing beyond these references, and none of them can be reassigned, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.TakeCaptureButton;
import com.meldelor.coin.client.widgets.camera.CameraTouchView;
import com.meldelor.coin.client.widgets.guide.PhotographGuideView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;
import com.meldelor.coin.lib.widgets.layout.HorizontalWheelView;
import com.meldelor.coin.lib.widgets.viewpager.NoScrollViewpager;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentCoinRecoginitionCameraLayoutBinding implements ViewBinding {

    /**
     * Like every public field here, this is non-null once construction finishes, because bind
     * refuses to build the object when any lookup returns null.
     */
    @NonNull
    public final PreviewView cameraPreviewView;

    @NonNull
    public final CameraTouchView cameraTouchView;

    @NonNull
    public final ConstraintLayout clBottomRoot;

    @NonNull
    public final ConstraintLayout clCameraPreviewView;

    @NonNull
    public final ConstraintLayout clReqCameraPermissions;

    /**
     * The private root of the bound tree, exposed through getRoot. bind stores the same object
     * here and in clRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout instance as rootView, because bind passes the cast root for both
     * constructor parameters, so changes made through either field act on one view.
     */
    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final ConstraintLayout clTopRoot;

    @NonNull
    public final CoinSwitchCompat fancySwitch;

    @NonNull
    public final WPTShapeFrameLayout flFrame;

    @NonNull
    public final HorizontalWheelView horizontalWheelView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RoundedImageView ivFlashlight;

    @NonNull
    public final RoundedImageView ivRotate;

    @NonNull
    public final LinearLayout llAutoMode;

    @NonNull
    public final PhotographGuideView photographGuideView;

    @NonNull
    public final ImageView realtimeBlurView;

    @NonNull
    public final TakeCaptureButton takeImage;

    @NonNull
    public final RoundedImageView tvAlbum;

    @NonNull
    public final WPTShapeTextView tvPremium;

    @NonNull
    public final WPTShapeTextView tvReqPermissionBtn;

    @NonNull
    public final TextView tvReqPermissionDescription;

    @NonNull
    public final TextView tvReqPermissionTitle;

    @NonNull
    public final WPTShapeTextView tvZoomRatio;

    @NonNull
    public final NoScrollViewpager viewPager;

    /**
     * With no parent, the inflater cannot generate layout params for the root, so the root
     * element's layout_ attributes have no parent to apply to. Use the three-argument form when
     * the container is known.
     */
    @NonNull
    public static FragmentCoinRecoginitionCameraLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to generate layout params for the root, and the inflater call never
     * attaches it. When z is true, attachment is a separate addView, so viewGroup must then be
     * non-null because addView is called on it directly. In every case the inflated root is passed
     * to bind, so a missing id fails here as well.
     */
    @NonNull
    public static FragmentCoinRecoginitionCameraLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_coin_recoginition_camera_layout, viewGroup, false);
        // The view is added before bind runs, so if a lookup fails the exception is thrown with
        // the view already attached to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view that was passed to bind, typed as ConstraintLayout because bind casts the
     * root to that type.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required child in a fixed order, with each step nested inside the previous
     * null check, so the first missing id stops the chain. Before each lookup, i is set to the id
     * about to be searched. When a lookup returns null, control falls out of every nested block to
     * the throw, and i still holds the failing id. For example, if cameraPreviewView and
     * cameraTouchView are found but cl_bottom_root is not, i equals R.id.cl_bottom_root and the
     * message ends with that resource's name.
     */
    @NonNull
    public static FragmentCoinRecoginitionCameraLayoutBinding bind(@NonNull View view) {
        String resourceName;
        int i = R.id.cameraPreviewView;
        // findChildViewById searches the children of view rather than view itself, and returns
        // null when nothing matches. A match of the wrong type fails at the cast with
        // ClassCastException instead of reaching the missing-view path.
        PreviewView previewView = (PreviewView)ViewBindings.findChildViewById(view, R.id.cameraPreviewView);
        if (previewView != null) {
            i = R.id.cameraTouchView;
            CameraTouchView cameraTouchView = (CameraTouchView)ViewBindings.findChildViewById(view, R.id.cameraTouchView);
            if (cameraTouchView != null) {
                i = R.id.cl_bottom_root;
                ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_bottom_root);
                if (constraintLayout != null) {
                    i = R.id.clCameraPreviewView;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clCameraPreviewView);
                    if (constraintLayout2 != null) {
                        i = R.id.clReqCameraPermissions;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clReqCameraPermissions);
                        if (constraintLayout3 != null) {
                            // The root is cast here rather than looked up, so i is left unchanged
                            // for this step. A root that is not a ConstraintLayout throws
                            // ClassCastException only after the first five lookups succeed, before
                            // cl_top_root is searched.
                            ConstraintLayout constraintLayout4 = (ConstraintLayout)view;
                            i = R.id.cl_top_root;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_top_root);
                            if (constraintLayout5 != null) {
                                i = R.id.fancySwitch;
                                CoinSwitchCompat coinSwitchCompat = (CoinSwitchCompat)ViewBindings.findChildViewById(view, R.id.fancySwitch);
                                if (coinSwitchCompat != null) {
                                    i = R.id.flFrame;
                                    WPTShapeFrameLayout wPTShapeFrameLayout = (WPTShapeFrameLayout)ViewBindings.findChildViewById(view, R.id.flFrame);
                                    if (wPTShapeFrameLayout != null) {
                                        i = R.id.horizontalWheelView;
                                        HorizontalWheelView horizontalWheelView = (HorizontalWheelView)ViewBindings.findChildViewById(view, R.id.horizontalWheelView);
                                        if (horizontalWheelView != null) {
                                            i = R.id.ivCancel;
                                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.ivCancel);
                                            if (imageView != null) {
                                                i = R.id.ivFlashlight;
                                                RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.ivFlashlight);
                                                if (roundedImageView != null) {
                                                    i = R.id.ivRotate;
                                                    RoundedImageView roundedImageView2 = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.ivRotate);
                                                    if (roundedImageView2 != null) {
                                                        i = R.id.llAutoMode;
                                                        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llAutoMode);
                                                        if (linearLayout != null) {
                                                            i = R.id.photographGuideView;
                                                            PhotographGuideView photographGuideView = (PhotographGuideView)ViewBindings.findChildViewById(view, R.id.photographGuideView);
                                                            if (photographGuideView != null) {
                                                                i = R.id.realtimeBlurView;
                                                                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.realtimeBlurView);
                                                                if (imageView2 != null) {
                                                                    i = R.id.takeImage;
                                                                    TakeCaptureButton takeCaptureButton = (TakeCaptureButton)ViewBindings.findChildViewById(view, R.id.takeImage);
                                                                    if (takeCaptureButton != null) {
                                                                        i = R.id.tvAlbum;
                                                                        RoundedImageView roundedImageView3 = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.tvAlbum);
                                                                        if (roundedImageView3 != null) {
                                                                            i = R.id.tvPremium;
                                                                            WPTShapeTextView wPTShapeTextView = (WPTShapeTextView)ViewBindings.findChildViewById(view, R.id.tvPremium);
                                                                            if (wPTShapeTextView != null) {
                                                                                i = R.id.tvReqPermissionBtn;
                                                                                WPTShapeTextView wPTShapeTextView2 = (WPTShapeTextView)ViewBindings.findChildViewById(view, R.id.tvReqPermissionBtn);
                                                                                if (wPTShapeTextView2 != null) {
                                                                                    i = R.id.tvReqPermissionDescription;
                                                                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvReqPermissionDescription);
                                                                                    if (textView != null) {
                                                                                        i = R.id.tvReqPermissionTitle;
                                                                                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvReqPermissionTitle);
                                                                                        if (textView2 != null) {
                                                                                            i = R.id.tvZoomRatio;
                                                                                            WPTShapeTextView wPTShapeTextView3 = (WPTShapeTextView)ViewBindings.findChildViewById(view, R.id.tvZoomRatio);
                                                                                            if (wPTShapeTextView3 != null) {
                                                                                                i = R.id.viewPager;
                                                                                                NoScrollViewpager noScrollViewpager = (NoScrollViewpager)ViewBindings.findChildViewById(view, R.id.viewPager);
                                                                                                if (noScrollViewpager != null) {
                                                                                                    // Reached only when all 23 lookups succeed.
                                                                                                    // constraintLayout4 is passed both first and
                                                                                                    // seventh, which is why rootView and clRootView
                                                                                                    // share one view; 23 found children plus the root
                                                                                                    // twice make the 25 constructor arguments.
                                                                                                    return new FragmentCoinRecoginitionCameraLayoutBinding(constraintLayout4, previewView, cameraTouchView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, coinSwitchCompat, wPTShapeFrameLayout, horizontalWheelView, imageView, roundedImageView, roundedImageView2, linearLayout, photographGuideView, imageView2, takeCaptureButton, roundedImageView3, wPTShapeTextView, wPTShapeTextView2, textView, textView2, wPTShapeTextView3, noScrollViewpager);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, since every success path has already
        // returned. getResourceName turns the failing numeric id into its full resource name, so
        // the message identifies the missing view by name.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private, so bind is the only way to create a binding and every instance has passed all its
     * lookups. Parameters are matched by position. Six share the ConstraintLayout type and three
     * each share RoundedImageView and WPTShapeTextView, so reordering this list or bind's
     * arguments still compiles but wires fields to the wrong views.
     */
    private FragmentCoinRecoginitionCameraLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PreviewView previewView, @NonNull CameraTouchView cameraTouchView, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull CoinSwitchCompat coinSwitchCompat, @NonNull WPTShapeFrameLayout wPTShapeFrameLayout, @NonNull HorizontalWheelView horizontalWheelView, @NonNull ImageView imageView, @NonNull RoundedImageView roundedImageView, @NonNull RoundedImageView roundedImageView2, @NonNull LinearLayout linearLayout, @NonNull PhotographGuideView photographGuideView, @NonNull ImageView imageView2, @NonNull TakeCaptureButton takeCaptureButton, @NonNull RoundedImageView roundedImageView3, @NonNull WPTShapeTextView wPTShapeTextView, @NonNull WPTShapeTextView wPTShapeTextView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull WPTShapeTextView wPTShapeTextView3, @NonNull NoScrollViewpager noScrollViewpager) {
        // The local names here are offset by one from bind's. For example, bind's constraintLayout
        // (cl_bottom_root) arrives as constraintLayout2 and becomes clBottomRoot, while
        // constraintLayout5 receives the root again for clRootView.
        this.rootView = constraintLayout;
        this.cameraPreviewView = previewView;
        this.cameraTouchView = cameraTouchView;
        this.clBottomRoot = constraintLayout2;
        this.clCameraPreviewView = constraintLayout3;
        this.clReqCameraPermissions = constraintLayout4;
        this.clRootView = constraintLayout5;
        this.clTopRoot = constraintLayout6;
        this.fancySwitch = coinSwitchCompat;
        this.flFrame = wPTShapeFrameLayout;
        this.horizontalWheelView = horizontalWheelView;
        this.ivCancel = imageView;
        this.ivFlashlight = roundedImageView;
        this.ivRotate = roundedImageView2;
        this.llAutoMode = linearLayout;
        this.photographGuideView = photographGuideView;
        this.realtimeBlurView = imageView2;
        this.takeImage = takeCaptureButton;
        this.tvAlbum = roundedImageView3;
        this.tvPremium = wPTShapeTextView;
        this.tvReqPermissionBtn = wPTShapeTextView2;
        this.tvReqPermissionDescription = textView;
        this.tvReqPermissionTitle = textView2;
        this.tvZoomRatio = wPTShapeTextView3;
        this.viewPager = noScrollViewpager;
    }
}
