package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {
    public TemplateEcardData Post;
    public String ratio;
    public RelativeLayout Tatparaya_mainRelative;
    public float screenWidth;
    public float screenHeight;
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public String filelication;

    public class StickersAsync extends AsyncTask<String, String, Boolean> {
        public ElementInfo elementInfodata;
        public boolean isMask = false;
        public String maskimagepath = "";

        private StickersAsync() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


    }

    // Rebuilds the sticker layout from the text and element infos, in the order of their ORDER values.
    public class LoadStickerAsync extends AsyncTask<String, String, Boolean> {

        private LoadStickerAsync() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(String... strings) {
            // A new map is built on each run, off the main thread. View creation waits for
            // onPostExecute, which runs on the main thread.
            Tatparaya_stickerObject = new HashMap<>();
            for (Tatparaya_TextInfo_TT textInfo : Tatparaya_textInfosU_R) {
                // A text info and an element info with the same ORDER share one key. Elements are
                // put after texts, so the element replaces the text, and a later entry with a
                // repeated ORDER replaces an earlier one.
                Tatparaya_stickerObject.put(textInfo.getORDER(), textInfo);
            }
            for (ElementInfo elementInfo : Tatparaya_elementInfosU_R) {
                Tatparaya_stickerObject.put(elementInfo.getORDER(), elementInfo);
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Existing views are cleared first, so a rebuild never stacks copies on the old
            // layout.
            Tatparaya_stickerLayout.removeAllViews();

            // Keys are sorted ascending and views are added in that order. Later views draw on
            // top, so ORDER acts as the z-order.
            ArrayList mapKeys = new ArrayList<>(Tatparaya_stickerObject.keySet());
            Collections.sort(mapKeys);

            for (int i = 0; i < mapKeys.size(); i++) {
                Object object = Tatparaya_stickerObject.get(mapKeys.get(i));

                if (object instanceof ElementInfo) {
                    ElementInfo elementInfo = (ElementInfo) object;
                    String stkr_path = elementInfo.getSTKR_PATH();
                    // Any element whose path contains "mask", in any case, gets no view at all.
                    if(stkr_path.toLowerCase().contains("mask"))
                        continue;
                    // An empty path builds the sticker from the element info alone. It uses
                    // setMainLayoutWH rather than setViewWH, and it does not count toward
                    // sizeFull.
                    if (stkr_path.equals("")) {
                        // The view is added to the layout before it is sized and positioned.
                        final Tatparaya_StickerView_TT ms = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this, true);
                        Tatparaya_stickerLayout.addView(ms);
                        ms.optimizeScreen(screenWidth, screenHeight);
                        ms.setMainLayoutWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                        ms.setComponentInfo(elementInfo);
                        int ids = Tatparaya_ViewIdGenerator_TT.generateViewId();
                        ms.setId(ids);
                        ms.optimize(widthRatio, heightRatio);
                        ms.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                        ms.setBorderVisibility(false);

                    } else {
                        File sdIconStorageDir = new File(AppState.ecardDataDirectory, ".Invitation Stickers/category1");
                        if (!sdIconStorageDir.exists()) {
                            boolean success = sdIconStorageDir.mkdirs();
                            if (!success) {
                                Log.d("", "Can't create directory to save image.");
                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, getResources().getString(R.string.fiveCOOMM), Toast.LENGTH_SHORT).show();
                                // This returns from onPostExecute. Stickers later in the order are
                                // never added, and the progress bar and undo/redo buttons below
                                // are not updated.
                                return;
                            }
                        }
                        if (new File(AppState.ecardDataDirectory, ".Invitation Stickers/category1").exists()) {
                            File f = new File(stkr_path);
                            if (f.exists()) {
                                final Tatparaya_StickerView_TT ms = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this, true);
                                Tatparaya_stickerLayout.addView(ms);
                                ms.optimizeScreen(screenWidth, screenHeight);
                                ms.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                                ms.setComponentInfo(elementInfo);
                                if (elementInfo.ismask) {
                                    elementInfo.setWIDTH(elementInfo.getWIDTH());
                                    elementInfo.setHEIGHT(elementInfo.getHEIGHT());
                                    ms.ismask = true;
                                    ms.maskpath = elementInfo.maskPath;
                                    ms.setMaskwidh(elementInfo.getWIDTH());
                                    ms.setMaskheight(elementInfo.getHEIGHT());
                                }

                                File fnew = new File(stkr_path);
                                // The file name decides how the sticker is handled. Names with
                                // "edit", "shape" or "sticker" stay fully interactive, and only
                                // "edit" marks an editable image. Other names keep iseditable but
                                // lose multi-touch and the default touch listener. Locale.ROOT
                                // keeps the match independent of the device language.
                                if (fnew.getName().toLowerCase(Locale.ROOT).contains("edit") || fnew.getName().toLowerCase(Locale.ROOT).contains("shape") || fnew.getName().toLowerCase(Locale.ROOT).contains("sticker")) {
                                    ms.iseditable = true;
                                    if (fnew.getName().toLowerCase(Locale.ROOT).contains("edit")) {
                                        ms.iseditimg = true;
                                    } else {
                                        ms.iseditimg = false;
                                    }
                                } else {
                                    ms.iseditable = true;
                                    ms.isMultiTouchEnabled = false;
                                    ms.setDefaultTouchListener(false);
                                }

                                int ids = Tatparaya_ViewIdGenerator_TT.generateViewId();

                                ms.setId(ids);
                                ms.optimize(widthRatio, heightRatio);

                                ms.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                                ms.setBorderVisibility(false);
                                sizeFull++;
                            } else {
                                // A missing file is judged by its name with every ".png" removed.
                                // For example, "bg.png" gives "bg" (2 characters), which is
                                // skipped silently and not counted. "sticker_12.png" gives
                                // "sticker_12" (10 characters), which shows the error dialog once
                                // and is still counted in sizeFull although no view is added.
                                String stkr_file = f.getName().replace(".png", "");
                                if (stkr_file.length() < 7) {
                                    dialogShow = false;
                                } else {
                                    // OneShow limits the missing-file dialog to one showing per
                                    // run of the flag, however many files are missing.
                                    if (OneShow) {
                                        dialogShow = true;
                                        errorDialogTempInfo();
                                        OneShow = false;
                                    }
                                    sizeFull++;
                                }
                            }
                        } else {
                            File f = new File(stkr_path);
                            if (f.exists()) {
                                final Tatparaya_StickerView_TT ms = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this, true);
                                Tatparaya_stickerLayout.addView(ms);
                                ms.optimizeScreen(screenWidth, screenHeight);
                                ms.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                                ms.setComponentInfo(elementInfo);
                                int ids = Tatparaya_ViewIdGenerator_TT.generateViewId();
                                ms.setId(ids);
                                ms.optimize(widthRatio, heightRatio);

                                ms.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                                ms.setBorderVisibility(false);

                                File fnew = new File(stkr_path);
                                if (fnew.getName().toLowerCase(Locale.ROOT).contains("edit") || fnew.getName().toLowerCase(Locale.ROOT).contains("shape") || fnew.getName().toLowerCase(Locale.ROOT).contains("sticker")) {
                                    ms.iseditable = true;
                                    ms.iseditable = true;
                                    if (fnew.getName().toLowerCase(Locale.ROOT).contains("edit")) {
                                        ms.iseditimg = true;
                                    } else {
                                        ms.iseditimg = false;
                                    }
                                } else {
                                    ms.iseditable = true;
                                    ms.isMultiTouchEnabled = false;
                                    ms.setDefaultTouchListener(false);
                                }
                                sizeFull++;
                            } else {
                                String stkr_file = f.getName().replace(".png", "");
                                if (stkr_file.length() < 7) {
                                    dialogShow = false;
                                } else {
                                    if (OneShow) {
                                        dialogShow = true;
                                        errorDialogTempInfo();
                                        OneShow = false;
                                    }
                                    sizeFull++;
                                }
                            }
                        }
                    }
                } else {
                    // Every entry that is not an ElementInfo is cast to a text info. The map must
                    // hold only these two types.
                    Tatparaya_TextInfo_TT tatparaya_textInfo = (Tatparaya_TextInfo_TT) object;

                    float width;
                    float height;
                    if (Post == null) {
                        // ratio must look like "w:h" with two numbers. Otherwise split or
                        // parseFloat throws here.
                        String[] ratioSpilit = ratio.split(":");
                        width = Float.parseFloat(ratioSpilit[0]);
                        height = Float.parseFloat(ratioSpilit[1]);
                    } else {
                        width = Post.getPSDInfo().getWidth().intValue();
                        height = Post.getPSDInfo().getHeight().intValue();
                    }
                    // The font size is stored relative to the template width, then rescaled to the
                    // screen. For example, size 60 on a 1080-wide template with screenWidth 720
                    // gives 60 / 1080 * 720 = 40. A width of 0 gives an infinite or NaN size.
                    float valueconet = tatparaya_textInfo.getFontsize() / width;

                    final Tatparaya_AutofitTextRel_TT textViewRel = new Tatparaya_AutofitTextRel_TT(Tatparaya_CreatePosterActivity_TT.this);
                    textViewRel.setViewWH(tatparaya_textInfo.getWIDTH(), tatparaya_textInfo.getHEIGHT());
                    Tatparaya_stickerLayout.addView(textViewRel);

                    textViewRel.setFromAddText(false);
                    textViewRel.fontlocation = filelication;

                    textViewRel.setTextInfo(tatparaya_textInfo, false);
                    int ids = Tatparaya_ViewIdGenerator_TT.generateViewId();
                    textViewRel.setId(ids);
                    // Text rotated by -90 degrees or less uses optimize11 instead of optimize.
                    // optimize1 is applied in both cases.
                    if (tatparaya_textInfo.getROTATION() <= -90) {
                        textViewRel.optimize11(widthRatio, heightRatio);
                    } else {
                        textViewRel.optimize(widthRatio, heightRatio);
                    }
                    textViewRel.optimize1(widthRatio, heightRatio);
                    textViewRel.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                    textViewRel.setBorderVisibility(false);

                    // A font size of exactly 999 leaves the view's own text sizing untouched.
                    if (tatparaya_textInfo.getFontsize() != 999) {
                        textViewRel.Tatparaya_text_iv.setMinTextSize(screenWidth * valueconet);
                        textViewRel.Tatparaya_text_iv.setTextSize(screenWidth * valueconet);
                    }

                    // These fields are overwritten for every text. After the loop they hold the
                    // values of the text with the highest ORDER.
                    font_Name = tatparaya_textInfo.getFONT_NAME();
                    textColor = tatparaya_textInfo.getTEXT_COLOR();
                    textShadowColor = tatparaya_textInfo.getSHADOW_COLOR();
                    textShadowProg = tatparaya_textInfo.getSHADOW_PROG();
                    textAlpha = tatparaya_textInfo.getTEXT_ALPHA();
                    backgroundDrawable = tatparaya_textInfo.getBG_DRAWABLE();
                    backgroundAlpha = tatparaya_textInfo.getBG_ALPHA();
                    rotation = tatparaya_textInfo.getROTATION();
                    backgroundColor = tatparaya_textInfo.getBG_COLOR();

                    sizeFull++;

                    if (Tatparaya_stickerInfoArrayList.size() > 0) {
                        try {
                            // Alignment 1 is left and 2 is center. Any other value, including 0,
                            // gives right alignment.
                            if (tatparaya_textInfo.getTEXT_ALIGNMENT() == 1) {
                                textViewRel.setLeftAlignMent();
                            } else if (tatparaya_textInfo.getTEXT_ALIGNMENT() == 2) {
                                textViewRel.setCenterAlignMent();
                            } else {
                                textViewRel.setRightAlignMent();
                            }
                        } catch (Exception e) {
                            if (tatparaya_textInfo.getTEXT_ALIGNMENT() == 1) {
                                textViewRel.setLeftAlignMent();
                            } else if (tatparaya_textInfo.getTEXT_ALIGNMENT() == 2) {
                                textViewRel.setCenterAlignMent();
                            } else {
                                textViewRel.setRightAlignMent();
                            }
                        }
                    } else {
                        if (tatparaya_textInfo.getTEXT_ALIGNMENT() == 1) {
                            textViewRel.setLeftAlignMent();
                        } else if (tatparaya_textInfo.getTEXT_ALIGNMENT() == 2) {
                            textViewRel.setCenterAlignMent();
                        } else {
                            textViewRel.setRightAlignMent();
                        }
                    }

                }
            }

            // Undo and redo appear only after every view has been added.
            Tatparaya_progressBarUndo.setVisibility(View.GONE);
            btnRedo.setVisibility(View.VISIBLE);
            Tatparaya_btnUndo.setVisibility(View.VISIBLE);
        }
    }

    public String font_Name = "";
    public int textColor = Color.BLACK, textShadowColor = Color.BLACK, textAlpha = 100, textShadowProg = 0;
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfosU_R = new ArrayList<>();

    public int backgroundColor = Color.BLACK;
    /**
     * This is cleared after the first missing-file dialog, and nothing shown here sets it back.
     */
    public boolean OneShow = true;
    public String backgroundDrawable = "0";
    /**
     * sizeFull counts stickers that were placed, plus missing files that had long names.
     */
    public int backgroundAlpha = 0, sizeFull = 0;
    public boolean dialogShow = true;
    public ImageView Tatparaya_btnUndo, btnRedo;

    public ArrayList<ElementInfo> Tatparaya_elementInfosU_R = new ArrayList<>();
    /**
     * A value of 1 means positions and sizes are not scaled.
     */
    public float heightRatio = 1, widthRatio = 1;
    public ArrayList<Label> Tatparaya_stickerInfoArrayList = new ArrayList<>();
    public static RelativeLayout Tatparaya_stickerLayout;
    public ProgressBar Tatparaya_progressBarUndo;

    public float rotation = 0;

}
