package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CustomRecyclerView;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

// Part of the poster editor activity. These members are declared in the class's other source files:
//   private void ResizeLayout(Bitmap bitmap2, String str)
//   private boolean deleteDir(File file)
//   private void hideSlideBar()
//   private void removeScroll()
//   private void requestStoragePermission()
//   private Bitmap viewToBitmap(View view)
//   public void removeImageViewControll()
//   public void saveBitmap(boolean z)
//   public void saveImageToExternal(String s, Bitmap bitmap) throws IOException
//   public void showNotDialog()
//   private float getnewHeight(int i, int i1, float f1, float f2)
//   private float getnewWidth(int i, int i1, float f1, float f2)
//   public class LoadStickerAsync extends AsyncTask<String, String, Boolean>
public class Tatparaya_CreatePosterActivity_TT  extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {
    public String ratio, profile;
    private Typeface Tatparaya_ttfHeader;
    public Typeface ttf;
    private SeekBar Tatparaya_seekTailys;
    private Animation Tatparaya_animSlideDown;

    private LinearLayout
            Tatparaya_layEffects,
            Tatparaya_layBackground,
            Tatparaya_seekbarContainer,
            Tatparaya_laySticker;
   public RelativeLayout
            Tatparaya_mainRelative,
            Tatparaya_layStkrMain,
            Tatparaya_layTextMain;

    /**
     * Static, so this reference outlives any single activity instance.
     */
    public static RelativeLayout Tatparaya_stickerLayout;
    private Tatparaya_GridLine_TT guideline;
    public ProgressDialog Tatparaya_dialogIs;
    private Bitmap bitmap;
    public Bitmap imgBtmap;
    public Bitmap bit;
    public TemplateEcardData Post;
    /**
     * Holds the last snapshot taken without credit labels or logo. It is static, so it stays
     * reachable after the activity ends.
     */
    public static Bitmap Tatparaya_withoutWatermark;
    public Hamsavahini_CustomeTextView_HH by1, by2;
    public ImageView btnRedo;
    private Tatparaya_PreferenceClass_TT preferenceClass;

    public ImageView Tatparaya_btnUndo;
    public ProgressBar Tatparaya_progressBarUndo;

    private LinearLayout llLogo;

    public ArrayList<ElementInfo> Tatparaya_elementInfosU_R = new ArrayList<>();
    public String frameName = "";
    public String overlayName = "";
    public int overlayBlur, overlayOpacty;
    public int seekValue = 90;
    public int tempID = 1001;
    public String tempPath = "";
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListR_U = new ArrayList<>();
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListU_R = new ArrayList<>();
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfosU_R = new ArrayList<>();
    public Label background;
    public int templateId;
    public boolean ismultipage;
    public String hex;
    public float screenHeight, screenWidth;
    private int curTileId = 0;

    public class Dataret {
        public float x = 5.0f;
        public float y = 5.0f;
        public int widhh = 5;
        public int height = 5;
    }

    /**
     * Fits bitmap2 to the ratio, makes the result the current background in bit and sizes the
     * layout to it. A ratio such as "4:5" falls through to the last branch and is cropped with
     * cropInRatio(bitmap2, 4, 5). Both parts must be whole numbers there, because they go through
     * Integer.parseInt.
     */
    public void bitmapRatio(String ratio2,String s_temp_extra, Bitmap bitmap2,String status) {
        String[] split = ratio2.split(":");
        float parseFloat = Float.parseFloat(split[0]) / Float.parseFloat(split[1]);
        if (ratio2.equals("")) {
            Bitmap bitmap3 = this.bit;
            // The previous background is recycled before it is replaced, so nothing else may still
            // draw it.
            if (bitmap3 != null) {
                bitmap3.recycle();
                this.bit = null;
            }
            this.bit = bitmap2;
        } else if (parseFloat == 1.0f) {
            Bitmap bitmap4 = this.bit;
            if (bitmap4 != null) {
                bitmap4.recycle();
                this.bit = null;
            }
            this.bit = cropInRatio(bitmap2, 1, 1);
            // cropInRatio returns its input when no trimming is needed, and recycling it then
            // would destroy the new background itself.
            if (bitmap2 != this.bit) {
                bitmap2.recycle();
            }
        }
        else if (parseFloat == 1.0f) {
            Bitmap bitmap4 = this.bit;
            if (bitmap4 != null) {
                bitmap4.recycle();
                this.bit = null;
            }
            this.bit = cropInRatio(bitmap2, 16, 9);
            if (bitmap2 != this.bit) {
                bitmap2.recycle();
            }
        } else if (parseFloat == 0.0f) {
            Bitmap bitmap5 = this.bit;
            if (bitmap5 != null) {
                bitmap5.recycle();
                this.bit = null;
            }
            this.bit = cropInRatio(bitmap2, 9, 16);
            if (bitmap2 != this.bit) {
                bitmap2.recycle();
            }
        } else if (parseFloat == 1.0f) {
            Bitmap bitmap6 = this.bit;
            if (bitmap6 != null) {
                bitmap6.recycle();
                this.bit = null;
            }
            this.bit = cropInRatio(bitmap2, 4, 3);
            if (bitmap2 != this.bit) {
                bitmap2.recycle();
            }
        } else if (parseFloat == 0.0f) {
            Bitmap bitmap7 = this.bit;
            if (bitmap7 != null) {
                bitmap7.recycle();
                this.bit = null;
            }
            this.bit = cropInRatio(bitmap2, 3, 4);
            if (bitmap2 != this.bit) {
                bitmap2.recycle();
            }
        } else {
            Bitmap bitmap8 = this.bit;
            if (bitmap8 != null) {
                bitmap8.recycle();
                this.bit = null;
            }
            this.bit = cropInRatio(bitmap2, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            if (bitmap2 != this.bit) {
                bitmap2.recycle();
            }
        }
        // A null bit means the crop could not trim either side. The progress dialog is closed and
        // the only way out of the alert finishes the activity.
        if (this.bit != null) {
            if (!status.equals("created")) {
                // "Texture" tiles the background using curTileId and the tile seek bar before the
                // layout is resized.
                if (s_temp_extra.equals("Texture")) {
                    Bitmap textureAssetBitmap = Tatparaya_AllConstants_TT.getTiledBitmap(Tatparaya_CreatePosterActivity_TT.this, curTileId, this.bit, Tatparaya_seekTailys);
                    ResizeLayout(textureAssetBitmap, "nonCreated");
                } else {
                    ResizeLayout(this.bit, "nonCreated");
                }
            } else {
                if (s_temp_extra.equals("Texture")) {
                    Bitmap textureAssetBitmap = Tatparaya_AllConstants_TT.getTiledBitmap(Tatparaya_CreatePosterActivity_TT.this, curTileId, this.bit, Tatparaya_seekTailys);
                    ResizeLayout(textureAssetBitmap, "created");
                } else {
                    ResizeLayout(this.bit, "created");
                }
            }
        } else {
            if (Tatparaya_dialogIs != null && Tatparaya_dialogIs.isShowing()) {
                Tatparaya_dialogIs.dismiss();
            }
            new AlertDialog.Builder(Tatparaya_CreatePosterActivity_TT.this).setMessage(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, 2131951974)).setPositiveButton(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, 2131952066), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Tatparaya_CreatePosterActivity_TT.this.finish();
                }
            }).create().show();
        }
    }

    /**
     * Same crop and recycle rules as bitmapRatio, but the layout is not resized. The result only
     * replaces the image of the first sticker view found.
     */
    public void bitmapRatio1(String ratio, String s, Bitmap bitmap, String status) {
        String ratios[] = ratio.split(":");
        float ratio_int = Float.parseFloat(ratios[0]) / Float.parseFloat(ratios[1]);
        if (ratio.equals("")) {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = bitmap;
        }
        else if (ratio_int == 1) {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = cropInRatio(bitmap, 1, 1);
            if (bitmap != bit) {
                bitmap.recycle();
            }
        } else if (ratio_int == 1) {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = cropInRatio(bitmap, 16, 9);
            if (bitmap != bit) {
                bitmap.recycle();
            }
        } else if (ratio_int == 0) {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = cropInRatio(bitmap, 9, 16);
            if (bitmap != bit) {
                bitmap.recycle();
            }
        } else if (ratio_int == 1) {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = cropInRatio(bitmap, 4, 3);
            if (bitmap != bit) {
                bitmap.recycle();
            }
        } else if (ratio_int == 0) {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = cropInRatio(bitmap, 3, 4);
            if (bitmap != bit) {
                bitmap.recycle();
            }
        } else {
            if (bit != null) {
                bit.recycle();
                bit = null;
            }
            bit = cropInRatio(bitmap, Integer.parseInt(ratios[0]), Integer.parseInt(ratios[1]));
            if (bitmap != bit) {
                bitmap.recycle();
            }
        }

        if (bit != null) {
            // hand the new bitmap to the first sticker view on the sticker layout
            if (Tatparaya_stickerLayout != null) {
                for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); i++) {
                    View baseView_view = Tatparaya_stickerLayout.getChildAt(i);
                    if (baseView_view instanceof Tatparaya_StickerView_TT) {
                        Tatparaya_StickerView_TT base;
                        base = (Tatparaya_StickerView_TT) baseView_view;
                        base.setMainImageBitmap(bit);
                        return;
                    }
                }
            }
        } else {
            if (Tatparaya_dialogIs != null && Tatparaya_dialogIs.isShowing()) {
                Tatparaya_dialogIs.dismiss();
            }
            new AlertDialog.Builder(Tatparaya_CreatePosterActivity_TT.this).setMessage(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, 2131951974)).setPositiveButton(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, 2131952066), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Tatparaya_CreatePosterActivity_TT.this.finish();
                }
            }).create().show();
        }
    }

    public void clearPicassoCache(Context context) {
        try {
            // Only this folder under the app cache is removed. Any failure is printed and ignored.
            File picassoCache = new File(context.getCacheDir(), "picasso-cache");
            if (picassoCache.exists()) {
                deleteDir(picassoCache);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void clickremovewatermark(int LOAD_IMAGE_RESULTS) {
        hideSlideBar();
        removeScroll();
        Tatparaya_layEffects.setVisibility(View.GONE);
        Tatparaya_layStkrMain.setVisibility(View.GONE);
        Tatparaya_layBackground.setVisibility(View.GONE);
        Tatparaya_layTextMain.setVisibility(View.GONE);
        Tatparaya_laySticker.setVisibility(View.GONE);
        removeImageViewControll();
        if (Tatparaya_seekbarContainer.getVisibility() == View.VISIBLE) {
            Tatparaya_seekbarContainer.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_seekbarContainer.setVisibility(View.GONE);
        }
        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }

        // The grid and both credit labels are hidden before the first snapshot, so
        // Tatparaya_withoutWatermark never contains them.
        guideline.setVisibility(View.GONE);
        by1.setVisibility(View.GONE);
        by2.setVisibility(View.GONE);
        Tatparaya_withoutWatermark = viewToBitmap(Tatparaya_mainRelative);
        by1.setVisibility(View.VISIBLE);
        // The second label comes back only for multipage designs, so single pages are saved with
        // by1 alone.
        if (ismultipage) {
            by2.setVisibility(View.VISIBLE);
        }
        bitmap = viewToBitmap(Tatparaya_mainRelative);

        llLogo.setVisibility(View.VISIBLE);
        // The drawing cache is copied before it is switched off, because switching it off releases
        // the cache bitmap.
        llLogo.setDrawingCacheEnabled(true);
        Bitmap mergedlogo = Bitmap.createBitmap(llLogo.getDrawingCache());
        llLogo.setDrawingCacheEnabled(false);
        llLogo.setVisibility(View.GONE);

        // the logo is merged in only while ads are on and the watermark has not been removed
        if (!preferenceClass.getBoolean("isAdsDisabled", false) && !preferenceClass.getBoolean("removeWatermark", false)) {
            bitmap = Tatparaya_ImageUtils_TT.mergelogo(bitmap, mergedlogo);
        }

        // Above API 29 the bitmap is saved at once. Older versions ask for storage permission
        // first.
        if(Build.VERSION.SDK_INT >29) {
            saveBitmap(true);
        }
        else{
            requestStoragePermission();
        }

    }

    // Crops the centre of the bitmap to the given ratio; null when neither side can be trimmed.
    public Bitmap cropInRatio(Bitmap bitmap, int r_w, int r_h) {
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        float newHeight = getnewHeight(r_w, r_h, width, height);
        float newWidth = getnewWidth(r_w, r_h, width, height);
        if (newWidth == width && newHeight == height) {
            return bitmap;
        }
        // The crop is centred. For example, if newHeight is 600 on a 1000 px tall bitmap, 200 px
        // are cut from the top and 200 from the bottom.
        if (newHeight < height) {
            return Bitmap.createBitmap(bitmap, 0, (int) ((height - newHeight) / 2.0f), (int) width, (int) newHeight);
        }
        if (!(newWidth >= width)) {
            return Bitmap.createBitmap(bitmap, (int) ((width - newWidth) / 2.0f), 0, (int) newWidth, (int) height);
        }
        return null;
    }

    public void disableTouchEvents(CustomRecyclerView recyclerView) {
        recyclerView.setTouchEnabled(false);
    }

    /**
     * Uses the saved background at tempPath when it exists. Otherwise it paints a plain PSD-sized
     * canvas in the template colour, saves it and loads it back.
     */
    public void drawBackgroundImageFromDp(final String ratio,  String s_temp_extra, final String type,final String status) {
        Tatparaya_laySticker.setVisibility(View.GONE);
        File file = new File(tempPath);
        if (file.exists()) {
            // Tiling is decided by type here, not by s_temp_extra.
            bitmapRatio(ratio, type, BitmapFactory.decodeFile(tempPath),status);
            return;
        }
        Bitmap createBitmap = Bitmap.createBitmap(Post.getPSDInfo().getWidth().intValue(), Post.getPSDInfo().getHeight().intValue(), Bitmap.Config.ARGB_8888);
        // Color.parseColor accepts only RRGGBB or AARRGGBB after the "#". Any other colour string
        // throws IllegalArgumentException.
        new Canvas(createBitmap).drawColor(Color.parseColor("#" + background.getBackgroundColor()));
        try {
            // A failed save is only printed. The load below then fails, which ends in
            // showNotDialog.
            saveImageToExternal(tempPath, createBitmap);
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        RequestBuilder<Bitmap> load = Glide.with(getApplicationContext()).asBitmap().load(tempPath);
        h5.a_2<h5.g_2> a2 = new h5.g_2();
        // The larger screen side bounds the decode. On a 1080x2340 screen, size is 2340.
        int size = (int) (screenWidth > screenHeight ? screenWidth : screenHeight);
        load.apply(a2.o(size, size).w(true)).L(new h5.f_2<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, i5.h_2<Bitmap> glideTarget, boolean z) {
                try {
                    Tatparaya_dialogIs.dismiss();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                showNotDialog();
                // Returning true marks the failure as handled by this listener.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object obj, i5.h_2<Bitmap> glideTarget, DataSource dataSource, boolean z) {
                bitmapRatio(ratio,type, bitmap,status);
                return false;
            }
        }).R();
    }

    /**
     * A profile file takes priority and is resampled to the larger screen side. Otherwise the file
     * named by name is loaded. If neither exists, nothing is drawn and the progress dialog stays
     * up.
     */
    public void drawView(final String ratio2, final String s_temp_extra, final String name, final String status) {
        Tatparaya_laySticker.setVisibility(View.GONE);
        File file = new File(profile);
        if (file.exists()) {
            try {
                Uri profileUri = Uri.parse(this.profile);
                int size = (int) (screenWidth > screenHeight ? screenWidth : screenHeight);
                bitmapRatio(ratio2, name, Tatparaya_ImageUtils_TT.getResampleImageBitmap(profileUri,this,size), status);

            } catch (IOException e4) {
                e4.printStackTrace();
            }
        } else {
            try {
                File file2 = new File(name);
                if (file2.exists()) {
                    Glide.with(getApplicationContext()).asBitmap().load(name).apply(new h5.g_2().w(true)).L(new h5.f_2<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object obj, i5.h_2<Bitmap> glideTarget, boolean z) {
                            try {
                                Tatparaya_dialogIs.dismiss();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            showNotDialog();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object obj, i5.h_2<Bitmap> glideTarget, DataSource dataSource, boolean z) {
                            imgBtmap = bitmap;
                            // Always passed as "Background", so images loaded this way are never
                            // tiled.
                            bitmapRatio(ratio2, "Background", bitmap, status);
                            return false;
                        }
                    }).R();
                    return;
                }
                return;
            } catch (NullPointerException e3) {
                e3.printStackTrace();
                return;
            }
        }
    }

    public void enableTouchEvents(CustomRecyclerView recyclerView) {
        recyclerView.setTouchEnabled(true);
    }

    public void errorDialogTempInfo() {
        final Dialog layoutSelectionAlert = new Dialog(this, 2132018080);
        // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        layoutSelectionAlert.requestWindowFeature(1);
        layoutSelectionAlert.setCancelable(true);
        layoutSelectionAlert.setContentView(2131558763);
        TextView title = (TextView) layoutSelectionAlert.findViewById(R.id.title);
        TextView txt_desc = (TextView) layoutSelectionAlert.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) layoutSelectionAlert.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) layoutSelectionAlert.findViewById(R.id.btn_ok);
        title.setTypeface(this.Tatparaya_ttfHeader);
        txt_desc.setTypeface(this.ttf);
        btn_cancel.setTypeface(this.ttf);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the editor, while OK only closes the dialog.
                Tatparaya_CreatePosterActivity_TT.this.finish();
            }
        });
        btn_ok.setTypeface(this.ttf);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSelectionAlert.dismiss();
            }
        });
        layoutSelectionAlert.show();
    }

    public void freeMemory() {
        // These calls are only requests, and the runtime may ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Converts a span between two percentages into pixels of the main layout. With h1 = 10, h2 =
     * 30 and a height of 1000, the result is 200.
     */
    public int getNewHeight(float h1, float h2) {
        return (int) (((h2 - h1) * ((float) this.Tatparaya_mainRelative.getHeight())) / 100.0f);
    }

    /**
     * Text boxes get one and a half times the span. For a span of 200 px the result is 100 + 200 =
     * 300.
     */
    public int getNewHeightText(float h1, float h2) {
        float height = ((h2 - h1) * ((float) this.Tatparaya_mainRelative.getHeight())) / 100.0f;
        return (int) (height / 2.0f + (int) height);
    }

    /**
     * Same percentage conversion as getNewHeight, but against the layout width.
     */
    public int getNewWidht(float h1, float h2) {
        return (int) (((h2 - h1) * ((float) this.Tatparaya_mainRelative.getWidth())) / 100.0f);
    }

    /**
     * The result is always square and depends only on scale and height; width, ratio and ratio2 do
     * not affect it. A height of 400 with scale 0.5 gives 200x200.
     */
    public Dataret getNewframetankit(float height, float width, int ratio, int ratio2, float scale) {
        Dataret dataret = new Dataret();
        float w = scale * height;
        dataret.x = w;
        dataret.y = w;
        dataret.height = (int) dataret.y;
        dataret.widhh = (int) dataret.x;
        return dataret;
    }

    /**
     * Percent to pixels. The result is 0 until the main layout has been measured.
     */
    public float getXpos(float x) {
        return (((float) Tatparaya_mainRelative.getWidth()) * x) / 100.0f;
    }

    public float getYpos(float x) {
        return (((float) Tatparaya_mainRelative.getHeight()) * x) / 100.0f;
    }

    public void iconVisibility() {
        // Undo shows its active icon only when at least two states are stacked, while redo needs
        // just one.
        if (Tatparaya_templateListU_R.size() > 1) {
            Tatparaya_btnUndo.setImageResource(2131231800);
        } else {
            Tatparaya_btnUndo.setImageResource(2131231766);
        }
        if (Tatparaya_templateListR_U.size() > 0) {
            btnRedo.setImageResource(2131231577);
        } else {
            btnRedo.setImageResource(2131231752);
        }
    }

    /**
     * Restores one undo/redo snapshot into the editor fields and reloads its stickers
     * asynchronously. The undo and redo buttons stay hidden behind the progress bar while that
     * runs.
     */
    public void loadSaveUnduRedo(Tatparaya_TemplateInfo_TT info) {
        templateId = info.getTEMPLATE_ID();
        frameName = info.getFRAME_NAME();
        tempPath = info.getTEMP_PATH();
        ratio = info.getRATIO();
        profile = info.getPROFILE_TYPE();
        tempID = info.getTEMPLATE_ID();
        String temp_Extra = info.getSEEK_VALUE();
        hex = info.getTEMPCOLOR();
        overlayName = info.getOVERLAY_NAME();
        overlayOpacty = info.getOVERLAY_OPACITY();
        overlayBlur = info.getOVERLAY_BLUR();
        // SEEK_VALUE must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        seekValue = Integer.parseInt(temp_Extra);
        // The snapshot's lists are taken over as they are, so later edits change the stored state
        // too.
        Tatparaya_textInfosU_R = info.getTextInfoArrayList();
        Tatparaya_elementInfosU_R = info.getElementInfoArrayList();
        Tatparaya_progressBarUndo.setVisibility(View.VISIBLE);
        btnRedo.setVisibility(View.GONE);
        Tatparaya_btnUndo.setVisibility(View.GONE);
        // The template id travels to the task as its only String argument.
        new LoadStickerAsync().execute(new String[]{"" + tempID});
    }
}
