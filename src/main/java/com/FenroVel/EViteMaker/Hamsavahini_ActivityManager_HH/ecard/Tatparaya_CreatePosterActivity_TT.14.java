package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.bumptech.glide.Glide;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Poster editor screen. One class takes clicks, seek bar changes, sticker and text touch events,
 * snap filter results and Razorpay payment callbacks, so each handler below is reached from a
 * different source.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT,
        Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener,
        PaymentResultWithDataListener, ExternalWalletListener {
    /**
     * Static, so it is shared by every instance of this activity; all selection passes below walk
     * its children and act only on the ones whose border is visible.
     */
    public static RelativeLayout Tatparaya_stickerLayout;
    public TextFontAdapter Tatparaya_adapter;
    public Animation Tatparaya_animSlideUp;
    public ImageButton Tatparaya_btn_bck1;
    public RelativeLayout Tatparaya_layColor;
    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layTextMain;
    private LinearLayout Tatparaya_lin_select_artwork;
    public Tatparaya_ListFragment_TT Tatparaya_listFragment;
    public Handler Tatparaya_mHandler;
    public Runnable Tatparaya_mStatusChecker;
    public ScrollView Tatparaya_scrollLayout;
    public SeekBar Tatparaya_seekBar3;
    public SeekBar Tatparaya_seekBarShadow;
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public View Tatparaya_selectedView;
    public int backgroundAlpha = 0, textShadowProg = 0;
    public ArrayList<ElementInfo> Tatparaya_elementInfosU_R = new ArrayList<>();

    public List<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<>();
    public SeekBar hueSeekbar, seekBlur;
    public String colorType;
    public Bitmap imgBtmap;
    public boolean checkTouchContinue = false;
    public int seekValue = 90;
    public ArrayList<Label> Tatparaya_stickerInfoArrayList = new ArrayList<>();
    public ArrayList<Text_info> Tatparaya_textInfoArrayList = new ArrayList<>();

    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfosU_R = new ArrayList<>();
    public Typeface ttf;
    private Typeface Tatparaya_ttfHeader;
    private LinearLayout Tatparaya_layTextEdit, Tatparaya_fontsShow, colorShow, Tatparaya_sadowShow, Tatparaya_bgShow, Tatparaya_controlsShow,
            Tatparaya_layDuplicateStkr, Tatparaya_seekbarContainer, Tatparaya_layControlStkr, Tatparaya_layBackground;
    private FrameLayout viewAllFrame;
    private AlertDialog.Builder alertDialogBuilder;
    private LinearLayout Tatparaya_layoutEffectView, Tatparaya_layoutFilterView;
    private List<WeakReference<Fragment>> Tatparaya_mFragments = new ArrayList<>();
    private RelativeLayout rel_save;
    private LinearLayout Tatparaya_layColorOacity, Tatparaya_selectBackgnd, Tatparaya_selectEffect, Tatparaya_addSticker, llLogo,
            Tatparaya_addText, Tatparaya_layEffects, Tatparaya_laySticker;
    private SeekBar Tatparaya_alphaSeekbar, Tatparaya_seekLetterSpacing, Tatparaya_seekLineSpacing,
            Tatparaya_seekShadowBlur, Tatparaya_seekTextCurve;
    private Animation Tatparaya_animSlideDown;

    private RelativeLayout Tatparaya_layRemove, Tatparaya_centerRelative,
            Tatparaya_layHandletails, Tatparaya_shapeRelative;
    private Bitmap bitmap;
    private int alpha = 80;
    private int mRadius;
    private int processs;
    private Tatparaya_GridLine_TT guideline;
    private TextView Tatparaya_txtSticker;
    private View focusedCopy = null;
    private float letterSpacing = 0;
    private float lineSpacing = 0;
    private int min = 0;
    private int curTileId = 0;
    private boolean showtailsSeek = false;
    private ImageView Tatparaya_transImgage;
    private ImageView Tatparaya_backgroundBlur;
    private ImageView Tatparaya_layDuplicateText;
    private ImageView Tatparaya_layEdit;
    private Tatparaya_PreferenceClass_TT preferenceClass;

    @Override
    public void onDelete() {
        removeScroll();
        // Delete first closes whichever edit panel is open and hides the guideline, then drops the
        // selected views.
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }
        guideline.setVisibility(View.GONE);
        // remove the selected text and sticker views
        int childCount = Tatparaya_stickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = Tatparaya_stickerLayout.getChildAt(i);
            if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) childAt;
                if (textRel.getBorderVisibility()) {
                    Tatparaya_stickerLayout.removeView(childAt);
                }
            }

            if (childAt instanceof Tatparaya_StickerView_TT) {
                Tatparaya_StickerView_TT stk = (Tatparaya_StickerView_TT) childAt;
                if (stk.getBorderVisbilty()) {
                    Tatparaya_stickerLayout.removeView(childAt);
                }
            }
        }
        // The undo snapshot is taken after removal, so the saved state already lacks the deleted
        // views.
        saveBitmapUndu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every teardown step sits in one try, so a failure anywhere is only logged and never
        // escapes onDestroy; steps after the failing one are skipped, but freeMemory still runs
        // after the catch.
        try {
            if (bitmap != null) {
                // The bitmap is recycled before the reference is dropped; nothing in this activity
                // may draw it after this point.
                bitmap.recycle();
                bitmap = null;
            }
            Tatparaya_adapter = null;
            Tatparaya_lin_select_artwork = null;
            Tatparaya_selectBackgnd = null;
            Tatparaya_selectEffect = null;
            Tatparaya_addSticker = null;
            llLogo = null;
            Tatparaya_addText = null;
            Tatparaya_layoutEffectView = null;
            Tatparaya_layoutFilterView = null;
            Tatparaya_centerRelative = null;
            Tatparaya_layRemove = null;
            Tatparaya_txtSticker = null;
            Tatparaya_layEffects = null;
            Tatparaya_laySticker = null;
            Tatparaya_layHandletails = null;
            Tatparaya_layTextMain = null;
            Tatparaya_layStkrMain = null;
            Tatparaya_animSlideDown = null;
            Tatparaya_animSlideUp = null;
            Tatparaya_alphaSeekbar = null;
            hueSeekbar = null;
            Tatparaya_seekBar3 = null;
            Tatparaya_seekLetterSpacing = null;
            Tatparaya_seekLineSpacing = null;
            Tatparaya_seekShadowBlur = null;
            Tatparaya_seekBarShadow = null;
            Tatparaya_seekTextCurve = null;
            Tatparaya_layTextEdit = null;
            Tatparaya_shapeRelative = null;
            Tatparaya_seekbarContainer = null;
            seekBlur = null;
            Tatparaya_layBackground = null;
            Tatparaya_transImgage = null;
            guideline = null;
            ttf = null;
            Tatparaya_ttfHeader = null;
            Tatparaya_selectedView = null;
            focusedCopy = null;
            pallete = null;
            rel_save = null;
            viewAllFrame = null;
            Tatparaya_scrollLayout = null;
            if (Tatparaya_stickerObject != null) {
                Tatparaya_stickerObject.clear();
            }
            if (Tatparaya_textInfoArrayList != null) {
                Tatparaya_textInfoArrayList.clear();
            }
            if (Tatparaya_stickerInfoArrayList != null) {
                Tatparaya_stickerInfoArrayList.clear();
            }
            if (Tatparaya_templateList != null) {
                Tatparaya_templateList.clear();
            }


            if (Tatparaya_textInfosU_R != null) {
                Tatparaya_textInfosU_R.clear();
            }
            if (Tatparaya_elementInfosU_R != null) {
                Tatparaya_elementInfosU_R.clear();
            }


            Tatparaya_fontsShow = null;
            colorShow = null;
            Tatparaya_sadowShow = null;
            Tatparaya_bgShow = null;
            Tatparaya_controlsShow = null;
            Tatparaya_layColor = null;
            Tatparaya_layColorOacity = null;
            Tatparaya_layControlStkr = null;
            Tatparaya_layDuplicateStkr = null;
            Tatparaya_layEdit = null;
            Tatparaya_layDuplicateText = null;
            Tatparaya_adapter = null;
            Tatparaya_btn_bck1 = null;
            Tatparaya_listFragment = null;
            // The fragment list is set to null, not cleared, so any later access to it after
            // destroy would throw.
            Tatparaya_mFragments = null;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // clearDiskCache must not run on the main thread, hence the worker thread;
                        // clearMemory below must run on the main thread, so the two calls cannot
                        // share a thread.
                        Glide.get(Tatparaya_CreatePosterActivity_TT.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(this).clearMemory();
            freeMemory();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        freeMemory();
    }

    @Override
    public void onDoubleTap() {
        doubleTabPrass();
    }

    @Override
    public void onExternalWalletSelected(String walletName, PaymentData paymentData) {
        try {
            // The shared builder is reused, so each wallet selection replaces the previous
            // message. Any exception, a null payment data included, is only printed.
            AlertDialog.Builder alertDialogBuilder = this.alertDialogBuilder;
            String s = "External Wallet Selected:\nPayment Data: " + paymentData.getData();
            alertDialogBuilder.setMessage(s);
            this.alertDialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGalleryBackground() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 809 marks the background pick. ACTION_GET_CONTENT lets any content provider
        // answer.
        startActivityForResult(Intent.createChooser(intent, getString(2131952149)), 809);
    }

    public void onGalleryButtonClick() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        // Request code 807 keeps this result apart from the background pick (809); ACTION_PICK is
        // used here instead of GET_CONTENT.
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(2131952149)), 807);
    }

    @Override
    public void onMidX(View view) {
        guideline.setCenterValues(true, false);
    }

    @Override
    public void onMidXY(View view) {
        guideline.setCenterValues(true, true);
    }

    @Override
    public void onMidY(View view) {
        guideline.setCenterValues(false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            // Exceptions from the purchase handlers are caught so a payment callback never ends
            // the activity.
            PurchaceFailed(paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            PurchaceComplete(paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


        switch (seekBar.getId()) {
            case R.id.seekAplha1:
                alpha = i;
                Tatparaya_transImgage.setImageAlpha(i);
                break;

            case R.id.controlBeatTxtFontOpc:
                // processs is stored even when no text is selected; only the alpha applied to
                // views depends on a selection.
                processs = i;
                int txtAlphaChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < txtAlphaChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                        Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) childAt;
                        if (textRel.getBorderVisibility()) {
                            textRel.setTextAlpha(i);
                        }
                    }
                }
                break;
            // backgroundAlpha is updated only when a selected text view exists, so dragging with
            // nothing selected leaves the stored value unchanged.
            case R.id.seekOpacity:
                int opacityChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < opacityChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                        Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) childAt;
                        if (textRel.getBorderVisibility()) {
                            textRel.setBgAlpha(i);
                            backgroundAlpha = i;
                        }
                    }
                }
                break;

            case R.id.controlBeatTxtFont:
                // Integer division runs before the cast, so progress 5 gives 2.0, not 2.5; spacing
                // moves in whole steps.
                lineSpacing = (float) (i / 2);
                setLineApacing();
                break;
            case R.id.controlSectTxtFont:
                int txtShadowChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < txtShadowChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                        Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) childAt;
                        if (textRel.getBorderVisibility()) {
                            textRel.setTextShadowProg(i);
                            // As with backgroundAlpha, textShadowProg only follows the bar while
                            // some text view is selected.
                            textShadowProg = i;
                        }
                    }
                }
                break;

            case 2131363339:
                int shadowOpacityChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < shadowOpacityChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                        Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) childAt;
                        if (textRel.getBorderVisibility()) {
                            textRel.setTextShadowOpacity(i);
                        }
                    }
                }
                break;

            case R.id.textCurveSeek:
                // the seek bar is offset by 360; radii just below zero are clamped to -8
                int curveProgress = seekBar.getProgress() - 360;
                mRadius = curveProgress;
                // Worked numbers: progress 355 gives -5, clamped to -8; progress 360 gives 0, also
                // -8; progress 351 gives -9, left as is; progress 400 gives 40.
                if (mRadius <= 0 && mRadius >= -8) {
                    mRadius = -8;
                }
                int curveChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < curveChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_AutofitTextRel_TT) {
                        Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) childAt;
                        if (textRel.getBorderVisibility()) {
                            textRel.setDrawParams();
                        }
                    }
                }
                break;

            case R.id.controlLetterSpace:
                // Integer division before the cast again: progress 7 gives 2.0, and progress 0 to
                // 2 all give 0.
                letterSpacing = (float) (i / 3);
                setLetterApacing();
                break;

            case R.id.hueSeekbar:
                int hueChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < hueChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_StickerView_TT) {
                        Tatparaya_StickerView_TT sticker = (Tatparaya_StickerView_TT) childAt;
                        if (sticker.getBorderVisbilty()) {
                            sticker.setHueProg(i);
                        }
                    }
                }
                break;

            case R.id.seekBarShadow:
                int stkShadowChildCount = Tatparaya_stickerLayout.getChildCount();
                for (int c = 0; c < stkShadowChildCount; c++) {
                    View childAt = Tatparaya_stickerLayout.getChildAt(c);
                    if (childAt instanceof Tatparaya_StickerView_TT) {
                        Tatparaya_StickerView_TT sticker = (Tatparaya_StickerView_TT) childAt;
                        if (sticker.getBorderVisbilty()) {
                            sticker.setAlphaProg(i);
                        }
                    }
                }
                break;

            case R.id.seekBlur:
                // Progress 0 hides the blur view and leaves min unchanged; any other value becomes
                // both the image alpha and the remembered min.
                if (i != 0) {
                    Tatparaya_backgroundBlur.setVisibility(View.VISIBLE);
                    min = i;
                    Tatparaya_backgroundBlur.setImageAlpha(i);
                } else {
                    Tatparaya_backgroundBlur.setVisibility(View.GONE);
                }
                break;

            case R.id.seekDarkness:
                // The blur layer stays hidden while the darkness bar is dragged; the tiled
                // background is rebuilt with the current tile id on each change and the blur is
                // restored on release.
                Tatparaya_backgroundBlur.setVisibility(View.GONE);
                seekValue = i;
                addTilesBG(curTileId);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 1 is handled, and only the first grant result is checked; a denial
            // or an empty result array does nothing.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        ImageUtilConfig imageUtilConfig;
                        Intent intent;
                        imageUtilConfig = new ImageUtilConfig();
                        // Gallery only, single image; the picker result comes back under request
                        // code 87876.
                        imageUtilConfig.setGallery(true);
                        imageUtilConfig.setMulti(false);
                        intent = new Intent(this, ImageUtilActivity.class);
                        intent.putExtra("ImageUtilConfig", imageUtilConfig);
                        intent.putExtra("package_name", getApplicationContext().getPackageName());
                        startActivityForResult(intent, 87876);
                    } catch (Exception ignored) {

                    }
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (preferenceClass != null) {
            preferenceClass = new Tatparaya_PreferenceClass_TT(this);
        }
    }


    @Override
    public void onRotateDown(View view, MotionEvent motionEvent) {
        // Rotate and scale gestures pass "viewboder" to touchDown, while a plain touch passes
        // "hideboder"; the two paths share touchDown and differ only in this tag.
        touchDown(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view, MotionEvent motionEvent) {
        touchMove(view, motionEvent);
    }

    @Override
    public void onRotateUp(View view, MotionEvent motionEvent) {
        touchUp(view, motionEvent);
    }

    @Override
    public void onScaleDown(View view, MotionEvent motionEvent) {
        touchDown(view, "viewboder");
    }

    @Override
    public void onScaleMove(View view, MotionEvent motionEvent) {
        touchMove(view, motionEvent);
    }

    @Override
    public void onScaleUp(View view, MotionEvent motionEvent) {
        touchUp(view, motionEvent);
    }

    @Override
    public void onSnapFilter(Bitmap bitmap) {
        // Closes the filter fragment, if one is on the back stack, before the filtered bitmap is
        // added. colorType is set before addSticker is called.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        colorType = "colored";
        // The bitmap is passed with two empty strings.
        addSticker("", "", bitmap);
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only these three bars record an undo snapshot, and only on release, so one drag adds one
        // undo entry instead of one per progress change.
        switch (seekBar.getId()) {

            case R.id.controlBeatTxtFontOpc:
            case R.id.seekBarShadow:
            case R.id.hueSeekbar:

                saveBitmapUndu();
                break;


            // min keeps the last non-zero blur value from onProgressChanged, so releasing the
            // darkness bar shows the blur layer again only if blur was set, then rebuilds the blur
            // from imgBtmap off the main thread.
            case R.id.seekDarkness:
                if (min != 0) {
                    Tatparaya_backgroundBlur.setVisibility(View.VISIBLE);
                } else {
                    Tatparaya_backgroundBlur.setVisibility(View.GONE);
                }
                new Tatparaya_BlurOperationAsync_TT(this, imgBtmap, Tatparaya_backgroundBlur)
                        .execute("");
                break;

        }
    }

    public void onTouchApply() {
        removeScroll();
        // Applying closes the open edit panel the same way delete does, but keeps the views.
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }

        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }

        // The tails handle layout is shown again only when showtailsSeek was set.
        if (showtailsSeek) {
            Tatparaya_layHandletails.setVisibility(View.VISIBLE);
        }
        // The seek bar container slides up only when it is hidden, so a second apply does not
        // replay the animation.
        if (Tatparaya_seekbarContainer.getVisibility() == View.GONE) {
            Tatparaya_seekbarContainer.clearAnimation();
            Tatparaya_layTextMain.clearAnimation();
            Tatparaya_seekbarContainer.setVisibility(View.VISIBLE);
            Tatparaya_seekbarContainer.startAnimation(Tatparaya_animSlideUp);
        }
        // Animations are cleared after the visibility changes so panels set to GONE do not keep
        // drawing a running slide.
        Tatparaya_layStkrMain.clearAnimation();
        Tatparaya_layTextMain.clearAnimation();
        removeImageViewControll();
        hideSlideBar();

    }

    @Override
    public void onTouchDown(View view, MotionEvent motionEvent) {
        touchDown(view, "hideboder");

        // The runnable is posted only when checkTouchContinue is already true. It runs after the
        // views' pending work on the main thread and starts the status checker on
        // Tatparaya_mHandler.
        if (checkTouchContinue) {
            Tatparaya_layStkrMain.post(new Runnable() {
                @Override
                public void run() {
                    checkTouchContinue = true;
                    Tatparaya_mHandler.post(Tatparaya_mStatusChecker);
                }
            });
        }
    }

    @Override
    public void onTouchMove(View view, MotionEvent motionEvent) {
        touchMove(view, motionEvent);
    }

    @Override
    public void onTouchMoveUpClick(View v) {
        // Every finished move records an undo snapshot.
        saveBitmapUndu();
    }


}
