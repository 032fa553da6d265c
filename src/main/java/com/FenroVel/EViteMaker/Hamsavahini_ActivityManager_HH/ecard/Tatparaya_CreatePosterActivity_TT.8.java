package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.d1_2;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.PaymentData;
import com.razorpay.h1_2;
import com.razorpay.n0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Editor screen that places stickers and text boxes on Tatparaya_stickerLayout, syncs the colour,
 * hue, opacity and shadow controls with whichever one is touched, and handles ad and purchase
 * callbacks.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPicker;
    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPickerColor;

    private SeekBar Tatparaya_alphaSeekbar;
    public SeekBar Tatparaya_seekBar3;
    public SeekBar Tatparaya_verticalSeekBar;
    public SeekBar Tatparaya_seekBarShadow;

    public SeekBar hueSeekbar;

    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layColor;
    public RelativeLayout Tatparaya_layHue;
    public RelativeLayout Tatparaya_layTextMain;

    private Animation Tatparaya_animSlideDown;
    public Animation Tatparaya_animSlideUp;

    public RelativeLayout Tatparaya_mainRelative;
    public static RelativeLayout Tatparaya_stickerLayout;

    public RecyclerTextBgAdapter Tatparaya_adaptorTxtBg;

    public String font_Name = "";

    public float rotation = 0;

    private LinearLayout Tatparaya_seekbarContainer;
    private LinearLayout Tatparaya_layEffects;
    private LinearLayout Tatparaya_layTextEdit;

    private int stkrColorSet = Color.parseColor("#ffffff");

    public int backgroundAlpha = 0;
    public int backgroundColor = Color.BLACK;
    public String backgroundDrawable = "0";
    private int leftRightShadow = 0;
    private int topBottomShadow = 0;

    public int textAlpha = 100;
    public int textColor = Color.BLACK;
    private int textColorSet = Color.parseColor("#ffffff");
    public int textShadowColor = Color.BLACK;
    public int textShadowProg = 0;

    private View focusedCopy = null;

    private Tatparaya_GridLine_TT guideline;
    private TextView Tatparaya_txtText;
    private TextView Tatparaya_txtSticker;
    private TextView Tatparaya_txtImage;
    private TextView Tatparaya_txtEffect;
    private TextView Tatparaya_txtBG;

    private boolean isPurchasedimage = false;

    public String colorType;

    private int processs;

    public float screenWidth;
    public float screenHeight;

    public View Tatparaya_selectedView;
    public LinearLayout linearLayout4_garvotec;
    private int currentIndex = 0;

    private ImageView imagereplace;

    /**
     * Copies the touched view's current settings into the pickers and seek bars. Fields such as
     * font_Name and textColor hold the last text box touched, not a default.
     */
    private void touchDown(View view, String action) {
        Tatparaya_selectedView = view;
        // Only the "hideboder" action clears the controls of other views before this one is
        // selected.
        if (action.equals("hideboder")) {
            removeImageViewControll();
        }
        // Shadow offsets start from zero for every newly touched view.
        leftRightShadow = 0;
        topBottomShadow = 0;
        Tatparaya_selectedView = view;
        hideSlideBar();
        if (view instanceof Tatparaya_StickerView_TT) {
            Tatparaya_layEffects.setVisibility(View.GONE);
            Tatparaya_layTextMain.setVisibility(View.GONE);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
            final Tatparaya_StickerView_TT stickerView = (Tatparaya_StickerView_TT) view;
            if (stickerView.iseditable) {
                imagereplace.setVisibility(
                        View.VISIBLE);
            } else {
                imagereplace.setVisibility(
                        View.GONE);
            }
            // The garvotec row is shown only for stickers with a positive filter index.
            if (stickerView.getFilterIndex() > 0) {
                linearLayout4_garvotec.setVisibility(View.VISIBLE);
            } else {
                linearLayout4_garvotec.setVisibility(View.GONE);
            }
            int stkrColor;
            stkrColor = stickerView.getColor();
            stkrColorSet = stkrColor;

            Tatparaya_horizontalPickerColor.setSelectedColor(stkrColor);

            Tatparaya_alphaSeekbar.setProgress(stickerView.getAlphaProg());
            hueSeekbar.setProgress(stickerView.getHueProg());
        }

        if (view instanceof Tatparaya_AutofitTextRel_TT) {
            Tatparaya_layEffects.setVisibility(View.GONE);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
            Tatparaya_layTextMain.setVisibility(View.GONE);

            final Tatparaya_AutofitTextRel_TT autofitTextRel = (Tatparaya_AutofitTextRel_TT) view;

            int txtColor = autofitTextRel.getTextColor();
            textColorSet = txtColor;

            Tatparaya_horizontalPicker.setSelectedColor(txtColor);

            font_Name = autofitTextRel.getFontName();
            textColor = autofitTextRel.getTextColor();
            textShadowColor = autofitTextRel.getTextShadowColor();
            textShadowProg = autofitTextRel.getTextShadowProg();
            textAlpha = autofitTextRel.getTextAlpha();
            backgroundDrawable = autofitTextRel.getBgDrawable();
            backgroundAlpha = autofitTextRel.getBgAlpha();
            rotation = view.getRotation();
            backgroundColor = autofitTextRel.getBgColor();

            // The index is parsed only when a drawable is set and its alpha is non-zero. "btxt7"
            // gives 7; a name that is not "btxt" plus digits makes parseInt throw
            // NumberFormatException.
            if ((!backgroundDrawable.equals("0") && (backgroundAlpha != 0))) {
                Tatparaya_adaptorTxtBg.setSelected(Integer.parseInt((backgroundDrawable).replace("btxt", "")));
            } else {
                Tatparaya_adaptorTxtBg.setSelected(500);
            }

            Tatparaya_verticalSeekBar.setProgress(textAlpha);
            Tatparaya_seekBarShadow.setProgress(textShadowProg);
            Tatparaya_seekBar3.setProgress(backgroundAlpha);
        }
        // The guideline is shown while touching; touchUp hides it again.
        if (guideline.getVisibility() == View.GONE) {
            guideline.setVisibility(View.VISIBLE);
        }
    }

    private void touchMove(View view, MotionEvent event) {
        if (view instanceof Tatparaya_StickerView_TT) {
            Tatparaya_StickerView_TT stickerView = (Tatparaya_StickerView_TT) view;

            Tatparaya_alphaSeekbar.setProgress(stickerView.getAlphaProg());
            hueSeekbar.setProgress(stickerView.getHueProg());

        } else {
            // Every touched view type ends up with all three panels hidden while dragging; touchUp
            // brings back the one matching the view.
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
        if (view instanceof Tatparaya_StickerView_TT) {
            Tatparaya_layEffects.setVisibility(View.GONE);
            Tatparaya_layTextMain.setVisibility(View.GONE);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
        if (view instanceof Tatparaya_AutofitTextRel_TT) {
            Tatparaya_layEffects.setVisibility(View.GONE);
            Tatparaya_layTextMain.setVisibility(View.GONE);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the editing panel that matches the released view and hides the guideline.
     */
    private void touchUp(View view, MotionEvent event) {
        if (focusedCopy != Tatparaya_selectedView) {
            Tatparaya_seekbarContainer.setVisibility(View.VISIBLE);
            Tatparaya_layTextEdit.setVisibility(View.VISIBLE);
        }

        if (view instanceof Tatparaya_AutofitTextRel_TT) {
            rotation = view.getRotation();
            // The panel is animated in only when it was hidden, so repeated taps on text do not
            // replay the slide.
            if (Tatparaya_layTextMain.getVisibility() == View.GONE) {
                Tatparaya_layTextMain.setVisibility(View.VISIBLE);
                Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideUp);
                // Posted so the scroll runs after the panel has been laid out at its new
                // visibility.
                Tatparaya_layTextMain.post(new Runnable() {
                    @Override
                    public void run() {
                        stickerScrollView(view);
                    }
                });
            }
            // A zero processs leaves the opacity bar at the value touchDown read from the view.
            if (processs != 0) {
                Tatparaya_verticalSeekBar.setProgress(processs);
            }
        }
        if (view instanceof Tatparaya_StickerView_TT && Tatparaya_layStkrMain.getVisibility() == View.GONE) {
            Tatparaya_layColor.setVisibility(View.VISIBLE);
            Tatparaya_layHue.setVisibility(View.VISIBLE);
            Tatparaya_layStkrMain.setVisibility(View.VISIBLE);
            Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideUp);
            Tatparaya_layStkrMain.post(new Runnable() {
                @Override
                public void run() {
                    stickerScrollView(view);
                }
            });
        }
        if (guideline.getVisibility() == View.VISIBLE) {
            guideline.setVisibility(View.GONE);
        }
        if (Tatparaya_seekbarContainer.getVisibility() == View.GONE) {
            Tatparaya_seekbarContainer.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_seekbarContainer.setVisibility(View.GONE);
        }
    }

    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        // Only the last path segment is created here; missing parents are created later by mkdirs
        // for each entry.
        if (!targetDirectory.exists()) {
            targetDirectory.mkdir();
        }

        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            String targetPath = targetDirectory.getCanonicalPath();
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                String filePath = file.getCanonicalPath();
                // Canonical paths resolve "..", so an entry such as "../x" that would land outside
                // targetDirectory is rejected with an IOException before anything is written for
                // it; the target itself is allowed.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + ze.getName());
                }
                // A file entry's parent folders are created here because archives need not list
                // directory entries before the files inside them.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }
                if (ze.isDirectory()) {
                    continue;
                }
                // An existing file at this path is overwritten; the finally block closes it even
                // when a read or write fails partway.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    private Bitmap viewToBitmap(View view) {

        Bitmap returnedBitmap = null;
        try {
            // The view must already be laid out; a width or height of 0 makes createBitmap throw
            // IllegalArgumentException.
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.draw(canvas);
        } finally {
            view.destroyDrawingCache();
        }
        return returnedBitmap;
    }

    private void waitForLayoutAndCapture() {
        Tatparaya_stickerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each layout pass captures at most once and
                // the processTemplateParts chain cannot re-enter it.
                Tatparaya_stickerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Files are numbered by currentIndex, giving img_0.jpg, img_1.jpg and so on; the
                // increment must follow the save so that names do not repeat.
                saveImageToInternalStorage(getApplicationContext(), null, "img_" + currentIndex + ".jpg", false);
                currentIndex++;
                processTemplateParts();
            }
        });
    }

    public void Hamsavahini_LoadAdsFull() {
        // Every outcome below (loaded, dismissed, failed to show, failed to load) calls
        // setInvisible to balance this call.
        setVisible();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interestAdId), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (ad != null) {
                    ad.show(Tatparaya_CreatePosterActivity_TT.this);
                    AppState.selectedTab = 0;
                    setInvisible();
                }
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        setInvisible();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        setInvisible();
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                setInvisible();
            }
        });

    }

    public void Hamsavahini_ShowAdsFull() {
        // Interstitials are throttled: with gridColumns 3, loading starts once selectedTab reaches
        // 4, and onAdLoaded resets it to 0. The increment below runs before that asynchronous
        // reset, so the reset wins.
        if (AppState.selectedTab > AppState.gridColumns) {
            Hamsavahini_LoadAdsFull();
        }
        AppState.selectedTab++;
    }

    public void PurchaceComplete(PaymentData paymentData) {

        // Analytics errors are swallowed so that the purchase flag and clickremovewatermark still
        // run.
        try {

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getApplicationContext());
            Bundle params = new Bundle();
            params.putString("item_id", "E-card");
            params.putString("item_name", "singlepage");
            analytics.logEvent("select_content", params);
            analytics.setUserProperty("user_type", "premium");

        } catch (
                Exception e) {

        }
        isPurchasedimage = true;
        clickremovewatermark(0);
    }

    public void PurchaceFailed(PaymentData paymentData) {
        isPurchasedimage = false;
        d1_2.f(this, "Purchase Failed..", 1);
    }

    public void addSticker(final String resId, final String stkrPath, final Bitmap bitmap) {

        // Views are built and added inside runOnUiThread, so this method may be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Tatparaya_layStkrMain.getVisibility() == View.GONE) {
                    Tatparaya_layStkrMain.setVisibility(View.VISIBLE);
                    Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideUp);
                }

                Tatparaya_layColor.setVisibility(View.VISIBLE);
                Tatparaya_layHue.setVisibility(View.VISIBLE);

                // The hue bar is reset before info is filled, because STC_HUE below is read back
                // from it.
                hueSeekbar.setProgress(1);
                // Called before the new sticker is added, so only the new one is shown with its
                // border.
                removeImageViewControll();
                ElementInfo info = new ElementInfo();
                // The sticker is centred as a 140dp square: if dpToPx turns 70dp into 210px on a
                // 1080px-wide layout, x is 540 - 210 = 330 and the width is 420px.
                info.setPOS_X(Tatparaya_mainRelative.getWidth() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 70));
                info.setPOS_Y(Tatparaya_mainRelative.getHeight() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 70));
                info.setWIDTH(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 140));
                info.setHEIGHT(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 140));
                info.setROTATION(0);
                info.setRES_ID(resId);
                info.setBITMAP(bitmap);
                info.setCOLORTYPE(colorType);
                info.setTYPE("STICKER");
                info.setSTC_OPACITY(255);
                info.setSTC_COLOR(0);
                info.setSTKR_PATH(stkrPath);
                info.setSTC_HUE(hueSeekbar.getProgress());
                info.setFIELD_TWO("0,0");
                Tatparaya_StickerView_TT stickerView = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);
                stickerView.optimizeScreen(screenWidth, screenHeight);
                // Uses the current size of Tatparaya_mainRelative, so that layout must already be
                // measured, or the position and bounds come out as 0.
                stickerView.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                stickerView.setFromAddText(true);
                stickerView.setComponentInfo(info);
                stickerView.iseditable = true;
                // Each sticker gets a generated id so it can be told apart from the other children
                // of Tatparaya_stickerLayout.
                stickerView.setId(Tatparaya_ViewIdGenerator_TT.generateViewId());
                Tatparaya_stickerLayout.addView(stickerView);
                // Attached after addView; from here on, touches on this sticker reach touchDown,
                // touchMove and touchUp in this activity.
                stickerView.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                stickerView.setBorderVisibility(true);
            }
        });
    }

    public void addBotton() {
        Tatparaya_txtText.setTextColor(Color.WHITE);
        Tatparaya_txtSticker.setTextColor(Color.WHITE);
        Tatparaya_txtImage.setTextColor(Color.WHITE);
        Tatparaya_txtEffect.setTextColor(Color.WHITE);
        Tatparaya_txtBG.setTextColor(Color.WHITE);

    }
}
