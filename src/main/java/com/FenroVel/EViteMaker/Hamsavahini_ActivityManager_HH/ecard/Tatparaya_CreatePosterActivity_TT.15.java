package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import androidx.fragment.app.d1_2;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.util.ArrayList;
import java.util.List;

/**
 * Poster editor screen. It listens for clicks, seek bars and sticker and text touches, and keeps
 * two template stacks for undo and redo.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener,
        Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    /**
     * These are static, so they belong to the class rather than one instance. Other classes can
     * reach them without a reference to the activity.
     */
    public static RelativeLayout Tatparaya_rel_controller;
    public static RelativeLayout Tatparaya_stickerLayout;
    public String colorType;
    public ImageView btnRedo;
    public Handler Tatparaya_mHandler;
    public Runnable Tatparaya_mStatusChecker;
    public LinearLayout Tatparaya_layFontsSpacing;
    public boolean checkTouchContinue = false;
    public RelativeLayout Tatparaya_layTextMain, Tatparaya_layStkrMain;
    /**
     * Redo stack. The last element is the next state to restore.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListR_U = new ArrayList<>();
    /**
     * Receives each state that redo restores.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListU_R = new ArrayList<>();
    public ScrollView Tatparaya_scrollLayout;
    private int distanceScroll;
    private Tatparaya_GridLine_TT guideline;
    private Tatparaya_PreferenceClass_TT preferenceClass;

    @Override
    public void ongetSticker() {
        colorType = "colored";
        addSticker("", "", Tatparaya_AllConstants_TT.bitmap);
    }

    @Override
    public void onTouchUp(View view, MotionEvent motionEvent) {
        checkTouchContinue = false;
        Tatparaya_mHandler.removeCallbacks(Tatparaya_mStatusChecker);
        touchUp(view, motionEvent);
    }

    @Override
    public void onXY(View view) {
        // Clears both centre flags on the guideline whenever a view reports a new position.
        guideline.setCenterValues(false, false);
    }

    /**
     * The flag is written before the delayed dialog is posted. The hint is therefore offered only
     * once, even if the activity closes during the one-second delay.
     */
    public void oneTimeLayerAdjust() {
        if (preferenceClass.getInt(Tatparaya_AllConstants_TT.onTimeRecentHint, 0) == 0) {
            preferenceClass.putInt(Tatparaya_AllConstants_TT.onTimeRecentHint, 1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tatparaya_AllConstants_TT.showRecentHindDialog(Tatparaya_rel_controller, Tatparaya_CreatePosterActivity_TT.this);
                }
            }, 1000);
        }
    }

    public void oneTimeMoreOption() {
        if (preferenceClass.getInt(Tatparaya_AllConstants_TT.onTimeHint, 0) == 0) {
            preferenceClass.putInt(Tatparaya_AllConstants_TT.onTimeHint, 1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tatparaya_AllConstants_TT.showHindDialog(Tatparaya_layFontsSpacing, Tatparaya_CreatePosterActivity_TT.this);
                }
            }, 1000);
        }
    }

    public void oneTimeScrollLayer() {
        if (preferenceClass.getInt(Tatparaya_AllConstants_TT.onTimeLayerScroll, 0) == 0) {
            preferenceClass.putInt(Tatparaya_AllConstants_TT.onTimeLayerScroll, 1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tatparaya_AllConstants_TT.showScrollLayerDialog(Tatparaya_ListFragment_TT.HintView, Tatparaya_CreatePosterActivity_TT.this);
                }
            }, 1000);
        }
    }

    /**
     * Opens this app's system details page so the user can grant permissions that were permanently
     * denied. The result comes back with request code 101.
     */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * The icon is chosen before the pop. A size above 1 means at least one state will still remain
     * after this redo.
     */
    public void redo() {
        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
        if (Tatparaya_templateListR_U.size() > 1) {
            btnRedo.setImageResource(2131231577);
        }else {
            btnRedo.setImageResource(2131231752);
        }

        // Shows the top state, then moves it onto the other stack. Nothing happens if the redo
        // stack is empty.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (Tatparaya_templateListR_U.size() > 0) {
                    Tatparaya_CreatePosterActivity_TT.this.loadSaveUnduRedo(Tatparaya_templateListR_U.get(Tatparaya_templateListR_U.size() - 1));
                    Tatparaya_templateListU_R.add(Tatparaya_templateListR_U.get(Tatparaya_templateListR_U.size() - 1));
                    Tatparaya_templateListR_U.remove(Tatparaya_templateListR_U.get(Tatparaya_templateListR_U.size() - 1));
                }
            }
        });
        iconVisibility();
    }

    /**
     * Hides the guideline and the selection border of every text and sticker child. Nothing else
     * happens if the sticker layout is null.
     */
    public void removeImageViewControll() {
        guideline.setVisibility(View.GONE);
        if (Tatparaya_stickerLayout != null) {
            int childCount = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = Tatparaya_stickerLayout.getChildAt(i);
                if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                    ((Tatparaya_AutofitTextRel_TT) childAt).setBorderVisibility(false);
                }
                if (childAt instanceof Tatparaya_StickerView_TT) {
                    ((Tatparaya_StickerView_TT) childAt).setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * Maps the view into screen space using the scroll layout's top and the stored scroll
     * distance, then finds its top edge after rotation about its centre.
     */
    public void removeScrollViewPosition(View view) {
        float width, height;
        float rotation;
        int[] iArr = new int[2];
        Tatparaya_scrollLayout.getLocationOnScreen(iArr);
        float f = (float) iArr[1];
        width = (float) view.getWidth();
        height = (float) view.getHeight();
        float x = view.getX();
        float y = view.getY() + f - (float) distanceScroll;

        if (view instanceof Tatparaya_StickerView_TT) {
            rotation = view.getRotation();
        } else {
            rotation = view.getRotation();
        }
        Matrix matrix = new Matrix();
        // Rotating the bounds can move the top above the unrotated y, so the top is read after
        // mapRect.
        RectF rectF = new RectF(x, y, x + width, y + height);
        matrix.postRotate(rotation, x + (width / 2.0f), y + (height / 2.0f));
        matrix.mapRect(rectF);
        float min = Math.min(rectF.top, rectF.bottom);
        // Acts only when the rotated view reaches above the scroll layout's top edge.
        if (f > min) {
            // how far the rotated view sticks out above the scroll layout
            float i = (float) ((int) (f - min));
            try {
                float scrolledY = (float) Tatparaya_scrollLayout.getScrollY();
                if (scrolledY > 0) {
                    // Scrolls back by a quarter of the overhang. For example, with top 200, min
                    // 120 and scrollY 300, the overhang is 80 and the target is 300 - 20 = 280.
                    float i2 = scrolledY - ((int) i / 4);
                    if (i2 >= 0) {
                        int finalY = 0;

                        Tatparaya_scrollLayout.smoothScrollTo(finalY, (int) i2);
                        Tatparaya_scrollLayout.getLayoutParams().height = (int) (y / 4.0f + Tatparaya_scrollLayout.getHeight());
                        Tatparaya_scrollLayout.postInvalidate();
                        Tatparaya_scrollLayout.requestLayout();
                    } else {
                        distanceScroll = 0;
                        Tatparaya_scrollLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                        Tatparaya_scrollLayout.postInvalidate();
                        Tatparaya_scrollLayout.requestLayout();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestCameraPermission() {
        // Above API 29 the buttons are called without any runtime request.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            onCameraButtonClick();
        } else {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission,
                                                                       PermissionToken token) {
                            // Continues straight to the system prompt without showing a rationale
                            // of its own.
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // The two checks are independent. A partly granted report with a
                            // permanent denial only shows the settings dialog.
                            if (report.areAllPermissionsGranted()) {
                                onCameraButtonClick();
                            }

                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }

                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", 0);
                        }
                    })
                    .onSameThread()
                    .check();
        }
    }

    public void requestGalleryPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            onGalleryButtonClick();
        } else {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission,
                                                                       PermissionToken token) {
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                onGalleryButtonClick();
                            }

                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }

                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", 0);
                        }
                    })
                    .onSameThread()
                    .check();
        }

    }

    public float roundToTwoDecimalPlaces(float value) {

        // 1.236 becomes 123.6, then 124, then 1.24. Math.round(float) returns an int, so a value
        // whose product exceeds the int range is clamped.
        return Math.round(value * 100.0f) / 100.0f;

    }

}
