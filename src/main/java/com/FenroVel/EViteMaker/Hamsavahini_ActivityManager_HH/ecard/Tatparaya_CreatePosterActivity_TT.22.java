package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import app.api.MainApiProvider;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFaceGarvoTecDetail;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.razorpay.h1_2;
import com.razorpay.n0_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT,
        Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener,
        h1_2, n0_2
{
    public static RelativeLayout Tatparaya_stickerLayout;
    public RelativeLayout Tatparaya_mainRelative;
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public String ratio;
    public float screenHeight;
    public float screenWidth;
    public boolean OneShow = true;
    public ProgressDialog Tatparaya_dialogIs;
    public int backgroundAlpha = 0, backgroundColor = Color.BLACK;
    public String backgroundDrawable = "0";
    public boolean dialogShow = true;
    /**
     * Scale factors passed to each view's optimize. At 1.0 no scaling is applied.
     */
    public float heightRatio = 1.0F, widthRatio = 1.0F;
    public String font_Name = "";
    public float rotation = 0;
    /**
     * Count of entries handled so far. It is compared with the size of Tatparaya_stickerObject to
     * tell when loading is complete.
     */
    public int sizeFull = 0;
    public ArrayList<Label> Tatparaya_stickerInfoArrayList = new ArrayList<Label>();
    public int textAlpha = 100, textColor = Color.BLACK, textShadowColor = Color.BLACK,
            textShadowProg = 0;
    public boolean iscaricatureimg = false;
    public String filelication;
    public Tatparaya_StickerView_TT changebitmap;
    public boolean ismultipage;
    /**
     * Index used to name saved page images "img_<n>.jpg". It advances once per empty page saved
     * below.
     */
    private int currentIndex = 0;

    /**
     * Rebuilds the poster from Tatparaya_stickerObject after loading: ElementInfo entries become
     * image stickers, and every other entry is treated as text. sizeFull counts handled entries so
     * completion can be checked against the map size.
     */
    public class StickersAsync extends
            AsyncTask<String, String, Boolean>
    {
        public ElementInfo elementInfodata;
        public boolean isMask = false;
        public String maskimagepath = "";

        @Override
        public void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
            try
            {
                // The dialog may be null or already detached, so any error on dismiss is caught
                // and the loop still runs.
                Tatparaya_dialogIs.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Keys are sorted ascending so views are added in key order; each addView stacks on
            // top, so a higher key draws above a lower one.
            ArrayList<Integer> list = new ArrayList<Integer>();

            list.addAll(Tatparaya_stickerObject.keySet());

            Collections.sort(list);
            boolean addedAny=false;
            for (int i = 0; i < list.size(); i++)
            {
                Object obj = Tatparaya_stickerObject.get(list.get(i));

                if (obj instanceof ElementInfo)
                {
                    ElementInfo elementInfo = (ElementInfo) obj;
                    String path = elementInfo.getSTKR_PATH();

                    // The mask test runs before any other test, so an entry whose path contains
                    // "mask" in any case is never drawn itself; it only shapes the next image
                    // entry.
                    if (path.toLowerCase().contains("mask"))
                    {
                        // A mask entry is remembered and applied to the next sticker
                        isMask = true;
                        elementInfodata = elementInfo;
                        maskimagepath = path;
                    }
                    else if (path.equals(""))
                    {
                        try
                        {
                            Tatparaya_StickerView_TT iv_sticker = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);

                            Tatparaya_stickerLayout.addView(iv_sticker);
                            addedAny=true;
                            iv_sticker.optimizeScreen(screenWidth,
                                    screenHeight);

                            iv_sticker
                                    .setViewWH(Tatparaya_mainRelative.getWidth(),
                                            Tatparaya_mainRelative.getHeight());

                            iv_sticker.setFromAddText(false);

                            iv_sticker.setComponentInfo(elementInfo);

                            iv_sticker
                                    .setId(Tatparaya_ViewIdGenerator_TT.generateViewId());


                            iv_sticker.optimize(
                                    widthRatio, heightRatio);

                            iv_sticker
                                    .setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                            iv_sticker.setBorderVisibility(false);
                            // A nonzero filter index marks a garvotec sticker. The last such
                            // sticker becomes changebitmap.
                            if (elementInfo.getFilterIndex() != 0)
                            {
                                iscaricatureimg = true;
                                changebitmap = iv_sticker;
                            }
                            sizeFull++;

                        }
                        catch (ArrayIndexOutOfBoundsException e)
                        {
                            e.printStackTrace();
                        }

                        // The mask is cleared after every non-mask entry, so it reaches only the
                        // entry that directly follows it. An empty-path entry in between uses it
                        // up without applying it.
                        isMask = false;
                        maskimagepath = "";
                    }
                    else
                    {
                        // The sticker itself is read from its own path, not from this folder. The
                        // folder only needs to exist before the lookup.
                        File myDir = new File(AppState.ecardDataDirectory,
                                "Poster Design Stickers/category1");
                        File f;
                        // If the folder is missing and cannot be created, the method returns here.
                        // Later entries, the multi-page step and the garvotec lookup are skipped
                        // for this pass.
                        if (!myDir.exists() && !myDir.mkdirs())
                        {
                            Log.d("",
                                    "Can't create directory to save image.");
                            Toast.makeText(
                                    Tatparaya_CreatePosterActivity_TT.this,
                                    getResources().getString(
                                            R.string.storage_access_denied),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if (new File(AppState.ecardDataDirectory,
                                "Poster Design Stickers/category1").exists())
                        {
                            // Paths containing "Rectangle" are stored without an extension, so
                            // ".png" is added before the file is checked.
                            if (path.contains("Rectangle"))
                            {
                                path = path + ".png";
                            }
                            f = new File(path);
                            if (f.exists())
                            {
                                Tatparaya_StickerView_TT iv_sticker = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);

                                Tatparaya_stickerLayout.addView(iv_sticker);
                                iv_sticker.optimizeScreen(screenWidth,
                                        screenHeight);

                                iv_sticker.setViewWH(
                                        Tatparaya_mainRelative.getWidth(),
                                        Tatparaya_mainRelative.getHeight());

                                iv_sticker.setFromAddText(false);
                                iv_sticker.setFilterIndex(elementInfo
                                        .getFilterIndex());
                                // After a mask entry, the sticker takes the mask's path and the
                                // mask's width and height in place of its own. The element info is
                                // changed too, so later reads of it see the masked size.
                                if (isMask)
                                {
                                    elementInfo.ismask = true;
                                    elementInfo.maskPath = maskimagepath;

                                    elementInfo.setWIDTH(elementInfodata
                                            .getWIDTH());
                                    elementInfo.setHEIGHT(elementInfodata
                                            .getHEIGHT());

                                    iv_sticker.ismask = true;
                                    iv_sticker.maskpath = maskimagepath;

                                    iv_sticker
                                            .setMaskwidh(elementInfodata
                                                    .getWIDTH());
                                    iv_sticker
                                            .setMaskheight(elementInfodata.getHEIGHT());
                                }
                                else
                                {
                                    // With no mask just before it, a mask path already stored on
                                    // the element is applied again at the element's own size.
                                    if (!elementInfo.maskPath.equals(""))
                                    {
                                        elementInfo.ismask = true;

                                        elementInfo.setWIDTH(elementInfo
                                                .getWIDTH());
                                        elementInfo.setHEIGHT(elementInfo
                                                .getHEIGHT());

                                        iv_sticker.ismask = true;
                                        iv_sticker.maskpath = elementInfo.maskPath;

                                        iv_sticker
                                                .setMaskwidh(elementInfo
                                                        .getWIDTH());
                                        iv_sticker
                                                .setMaskheight(elementInfo
                                                        .getHEIGHT());
                                    }
                                }
                                File file = new File(path);
                                // Only the file name is tested, not the folder. "edit", "shape" or
                                // "sticker" make the sticker editable, and only "edit" marks it as
                                // an editable image. Any other name is still editable, but
                                // multi-touch and the default touch listener are turned off.
                                if (file
                                        .getName()
                                        .toLowerCase(Locale.ROOT)
                                        .contains("edit")
                                        || file.getName()
                                        .toLowerCase(Locale.ROOT)
                                        .contains("shape")
                                        || file.getName()
                                        .toLowerCase(Locale.ROOT)
                                        .contains("sticker"))
                                {
                                    iv_sticker.iseditable = true;
                                    if (file
                                            .getName()
                                            .toLowerCase(Locale.ROOT)
                                            .contains("edit"))
                                    {
                                        iv_sticker.iseditimg = true;
                                    }
                                    else
                                    {
                                        iv_sticker.iseditimg = false;
                                    }
                                }
                                else
                                {
                                    iv_sticker.iseditable = true;
                                    iv_sticker.isMultiTouchEnabled = false;
                                    iv_sticker
                                            .setDefaultTouchListener(false);
                                }

                                iv_sticker.setComponentInfo(elementInfo);

                                iv_sticker
                                        .setId(Tatparaya_ViewIdGenerator_TT
                                                .generateViewId());

                                iv_sticker.optimize(
                                        widthRatio, heightRatio);

                                iv_sticker
                                        .setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                                addedAny=true;
                                iv_sticker.setBorderVisibility(false);
                                if (elementInfo.getFilterIndex() != 0)
                                {
                                    iscaricatureimg = true;
                                    changebitmap = iv_sticker;
                                }
                                sizeFull++;

                            }
                            else
                            {

                                // A missing file whose name, without ".png", is shorter than 7
                                // characters is fetched in the background. For example "12.png"
                                // gives "12" (length 2) and is fetched, but "abcdefg.png" (length
                                // 7) is not. dialogShow is set to false, so the shake at the end
                                // is not played for this pass.
                                String name = f.getName().replace(".png",
                                        "");
                                if (name.length() < 7)
                                {

                                    dialogShow = false;
                                    // This entry is not counted in sizeFull here, so sizeFull can
                                    // end below the entry count.
                                    Tatparaya_CreatePosterActivity_TT.SaveStickersAsync saveStickersAsync = Tatparaya_CreatePosterActivity_TT.this.new SaveStickersAsync(
                                            obj);
                                    saveStickersAsync.execute(path);

                                }
                                else if (!f.getName().contains("."))
                                {
                                    // The path has no extension: look for a file in the same folder whose name contains it
                                    try
                                    {
                                        String directoryPath = f.getParent();
                                        Log.d("Files", "Path: "
                                                + directoryPath);
                                        File directory = new File(
                                                directoryPath);
                                        // listFiles returns null when the folder cannot be read.
                                        // The loop then throws, and the empty catch below skips
                                        // the entry.
                                        File[] files = directory
                                                .listFiles();

                                        for (int i2 = 0; i2 < files.length; i2++)
                                        {
                                            // The first match in listing order wins. That order is
                                            // not defined, so two files sharing the name fragment
                                            // may resolve differently.
                                            if (files[i2].getName()
                                                    .contains(f.getName()))
                                            {
                                                f = files[i2];
                                                break;
                                            }

                                        }

                                        if (f.exists())
                                        {
                                            Tatparaya_StickerView_TT iv_sticker = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);

                                            Tatparaya_stickerLayout
                                                    .addView(iv_sticker);
                                            addedAny=true;
                                            iv_sticker.optimizeScreen(
                                                    screenWidth,
                                                    screenHeight);

                                            iv_sticker
                                                    .setViewWH(
                                                            Tatparaya_mainRelative
                                                                    .getWidth(),
                                                            Tatparaya_mainRelative
                                                                    .getHeight());

                                            iv_sticker
                                                    .setFromAddText(false);

                                            iv_sticker
                                                    .setFilterIndex(elementInfo
                                                            .getFilterIndex());

                                            if (isMask)
                                            {
                                                elementInfo.ismask = true;
                                                elementInfo.maskPath = maskimagepath;

                                                elementInfo
                                                        .setWIDTH(elementInfodata
                                                                .getWIDTH());
                                                elementInfo
                                                        .setHEIGHT(elementInfodata
                                                                .getHEIGHT());

                                            }

                                            File file = new File(path);
                                            if (file
                                                    .getName()
                                                    .toLowerCase(
                                                            Locale.ROOT)
                                                    .contains("edit")
                                                    || file.getName()
                                                    .toLowerCase(
                                                            Locale.ROOT)
                                                    .contains("shape")
                                                    || file.getName()
                                                    .toLowerCase(
                                                            Locale.ROOT)
                                                    .contains("sticker"))

                                            {
                                                iv_sticker.iseditable = true;
                                                if (file
                                                        .getName()
                                                        .toLowerCase(
                                                                Locale.ROOT)
                                                        .contains("edit"))
                                                {
                                                    iv_sticker.iseditimg = true;

                                                }
                                                else
                                                {
                                                    iv_sticker.iseditimg = false;
                                                }
                                            }
                                            else
                                            {
                                                iv_sticker.iseditable = true;
                                                iv_sticker.isMultiTouchEnabled = false;
                                                iv_sticker
                                                        .setDefaultTouchListener(false);
                                            }

                                            iv_sticker
                                                    .setComponentInfo(elementInfo);

                                            iv_sticker
                                                    .setId(Tatparaya_ViewIdGenerator_TT
                                                            .generateViewId());

                                            iv_sticker.optimize(
                                                    widthRatio,
                                                    heightRatio);

                                            iv_sticker
                                                    .setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);


                                            iv_sticker.setBorderVisibility(false);
                                            sizeFull++;
                                            if (elementInfo.getFilterIndex() != 0)
                                            {
                                                iscaricatureimg = true;
                                                changebitmap = iv_sticker;
                                            }
                                        }

                                    }
                                    catch (Exception e)
                                    {
                                    }

                                }
                                else
                                {
                                    // A missing file that has an extension and a long name is
                                    // counted as handled but nothing is drawn for it.
                                    sizeFull++;
                                }

                            }

                        }
                        else
                        {

                            f = new File(path);
                            if (f.exists())
                            {

                                Tatparaya_StickerView_TT iv_sticker = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);

                                Tatparaya_stickerLayout.addView(iv_sticker);
                                iv_sticker.optimizeScreen(screenWidth,
                                        screenHeight);

                                iv_sticker.setViewWH(
                                        Tatparaya_mainRelative.getWidth(),
                                        Tatparaya_mainRelative.getHeight());

                                iv_sticker.setFromAddText(false);

                                iv_sticker.setComponentInfo(elementInfo);

                                File file = new File(path);
                                if (file
                                        .getName()
                                        .toLowerCase(Locale.ROOT)
                                        .contains("edit")
                                        || file.getName()
                                        .toLowerCase(Locale.ROOT)
                                        .contains("shape")
                                        || file.getName()
                                        .toLowerCase(Locale.ROOT)
                                        .contains("sticker"))

                                {
                                    iv_sticker.iseditable = true;
                                    if (file
                                            .getName()
                                            .toLowerCase(Locale.ROOT)
                                            .contains("edit"))
                                    {
                                        iv_sticker.iseditimg = true;
                                    }
                                    else
                                    {
                                        iv_sticker.iseditimg = false;
                                    }
                                }
                                else
                                {
                                    // Here only a path containing "abc" turns off multi-touch.
                                    // Other names keep the view's default touch handling.
                                    if (path.toLowerCase(Locale.ROOT)
                                            .contains("abc"))
                                    {
                                        iv_sticker.iseditable = true;
                                        iv_sticker.isMultiTouchEnabled = false;
                                        iv_sticker
                                                .setDefaultTouchListener(false);
                                    }
                                }

                                iv_sticker
                                        .setId(Tatparaya_ViewIdGenerator_TT
                                                .generateViewId());

                                iv_sticker.optimize(
                                        widthRatio, heightRatio);

                                iv_sticker
                                        .setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                                addedAny=true;
                                iv_sticker.setBorderVisibility(false);
                                if (elementInfo.getFilterIndex() != 0)
                                {
                                    iscaricatureimg = true;
                                    changebitmap = iv_sticker;
                                }
                                sizeFull++;

                            }
                            else
                            {
                                String name = f.getName().replace(".png",
                                        "");
                                if (name.length() < 7)
                                {
                                    dialogShow = false;
                                    Tatparaya_CreatePosterActivity_TT.SaveStickersAsync saveStickersAsync = Tatparaya_CreatePosterActivity_TT.this.new SaveStickersAsync(
                                            obj);
                                    saveStickersAsync.execute(path);
                                }
                                else
                                {

                                    // OneShow limits the error dialog to one showing per activity,
                                    // however many entries are missing. The entry is still
                                    // counted.
                                    if (OneShow)
                                    {
                                        dialogShow = true;
                                        errorDialogTempInfo();
                                        OneShow = false;
                                    }
                                    sizeFull++;
                                }
                            }
                        }

                        // The mask is cleared here as well, so it is never carried past this image
                        // entry, whether or not the entry was drawn.
                        isMask = false;
                        maskimagepath = "";
                    }

                }
                else
                {

                    Tatparaya_TextInfo_TT textInfo = (Tatparaya_TextInfo_TT) obj;
                    // Sets the class loader used to unparcel the intent extras, so Sticker_info
                    // values in them can be rebuilt.
                    getIntent().setExtrasClassLoader(
                            Sticker_info.class.getClassLoader());

                    // ratio must look like "W:H" with a numeric W, or the parse throws, and
                    // nothing here catches it. The font size is stored relative to W. With ratio
                    // "1080:1920" and font size 54, ratioTextSize is 0.05; on a 720-wide screen
                    // the text is set to 36.
                    String[] ratios = ratio.split(":");
                    float intitalwidth = Float.parseFloat(ratios[0]);
                    final float ratioTextSize = textInfo.getFontsize()
                            / intitalwidth;


                    Tatparaya_AutofitTextRel_TT autofitTextRel = new Tatparaya_AutofitTextRel_TT(Tatparaya_CreatePosterActivity_TT.this);

                    autofitTextRel.setViewWH(
                            Tatparaya_mainRelative.getWidth(),
                            Tatparaya_mainRelative.getHeight());

                    autofitTextRel.setFromAddText(false);

                    autofitTextRel.fontlocation = filelication;
                    autofitTextRel.setTextInfo(textInfo, false);
                    autofitTextRel
                            .setId(Tatparaya_ViewIdGenerator_TT.generateViewId());

                    autofitTextRel.optimize1(
                            widthRatio, heightRatio);
                    // Text rotated by -90 degrees or more is placed with optimize11 rather than
                    // optimize.
                    if (textInfo.getROTATION() <= -90)
                    {
                        autofitTextRel.optimize11(
                                widthRatio, heightRatio);
                    }
                    else
                    {
                        autofitTextRel.optimize(
                                widthRatio, heightRatio);
                    }

                    autofitTextRel
                            .setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                    autofitTextRel.setBorderVisibility(false);
                    // 999 marks a font size that is left to the view
                    if (textInfo.getFontsize() != 999)
                    {

                        autofitTextRel.Tatparaya_text_iv
                                .setMinTextSize(screenWidth * ratioTextSize);
                        autofitTextRel.Tatparaya_text_iv
                                .setTextSize(screenWidth * ratioTextSize);
                    }

                    // These fields are overwritten by every text entry, so after the loop they
                    // hold the values of the last text entry.
                    font_Name = textInfo.getFONT_NAME();
                    textColor = textInfo.getTEXT_COLOR();
                    textShadowColor = textInfo.getSHADOW_COLOR();
                    textShadowProg = textInfo.getSHADOW_PROG();
                    textAlpha = textInfo.getTEXT_ALPHA();
                    backgroundDrawable = textInfo.getBG_DRAWABLE();
                    backgroundAlpha = textInfo.getBG_ALPHA();
                    rotation = textInfo.getROTATION();
                    backgroundColor = textInfo.getBG_COLOR();
                    sizeFull++;

                    // The list is indexed by i, the entry's position among all sorted keys, not
                    // its position among text entries. A missing index or a null alignment falls
                    // to the catch.
                    if (Tatparaya_stickerInfoArrayList.size() > 0)
                    {

                        try
                        {
                            if (Tatparaya_stickerInfoArrayList.get(i)
                                    .getAlignment().equals("center"))
                            {
                                autofitTextRel.setCenterAlignMent();
                            }
                            else if (Tatparaya_stickerInfoArrayList.get(i)
                                    .getAlignment().equals("left"))
                            {
                                autofitTextRel.setLeftAlignMent();
                            }
                            else
                            {
                                autofitTextRel.setRightAlignMent();
                            }
                        }
                        catch (Exception e)
                        {
                            // Fallback codes: 1 is left, 2 is center, anything else is right.
                            // These call the activity's own alignment methods, not the methods on
                            // autofitTextRel.
                            if (textInfo.getTEXT_ALIGNMENT() == 1)
                            {
                                setLeftAlignMent();
                            }
                            else if (textInfo.getTEXT_ALIGNMENT() == 2)
                            {
                                setCenterAlignMent();
                            }
                            else
                            {
                                setRightAlignMent();
                            }
                        }

                    }
                    else
                    {
                        if (textInfo.getTEXT_ALIGNMENT() == 1)
                        {
                            setLeftAlignMent();
                        }
                        else if (textInfo.getTEXT_ALIGNMENT() == 2)
                        {
                            setCenterAlignMent();
                        }
                        else
                        {
                            setRightAlignMent();
                        }
                    }
                    // The text view is added only after it is fully set up, while image stickers
                    // are added before they are configured.
                    Tatparaya_stickerLayout.addView(autofitTextRel);
                    addedAny=true;
                }

            }

            // The lambda needs an effectively final copy, because addedAny is reassigned in the
            // loop.
            boolean _addedAny = addedAny;
            // onPostExecute already runs on the UI thread, so this block runs at once, after the
            // loop has finished.
            runOnUiThread(() -> {
                // In multi-page mode, a page that produced views is captured once layout is done.
                // An empty page is saved with no bitmap, so the page numbering still advances:
                // with currentIndex 2 the file is "img_2.jpg", and the next part then starts from
                // index 3.
                if (ismultipage) {
                    if (_addedAny)
                    {
                        waitForLayoutAndCapture();
                    }
                    else
                    {
                        saveImageToInternalStorage(getApplicationContext(),
                                null,
                                "img_?.jpg".replace("?", String.valueOf(currentIndex)), false);
                        currentIndex++;
                        processTemplateParts();
                    }
                }
                else {
                    saveBitmapUndu();
                }
                // The shake plays only when every entry was counted in this pass and no entry was
                // sent for download.
                if (Tatparaya_stickerObject.size() == sizeFull)
                {
                    if (dialogShow)
                    {
                        if (Tatparaya_dialogIs != null)
                        {
                            Tatparaya_dialogIs.dismiss();
                        }
                        YoYo.with(Techniques.Shake)
                                .duration(700).repeat(1)
                                .playOn(Tatparaya_stickerLayout);
                    }

                }

                // The garvotec lookup runs only for single pages. It uses changebitmap, the last
                // drawn sticker with a nonzero filter index.
                if (iscaricatureimg)
                {
                    if (!ismultipage) {
                        try {
                            ReqFaceGarvoTecDetail faceGarvotecRequest = new ReqFaceGarvoTecDetail();

                            try
                            {
                                // An unparsable user ID is sent as -1. A null ID throws a
                                // different exception, which the outer catch swallows, and then no
                                // request is sent.
                                faceGarvotecRequest.setUserID(Integer
                                        .parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                            }
                            catch (NumberFormatException nfe)
                            {
                                faceGarvotecRequest.setUserID(-1);
                            }

                            try
                            {
                                faceGarvotecRequest
                                        .setGarvotecID(Integer.parseInt(""
                                                + changebitmap.getFilterIndex()));
                            }
                            catch (NumberFormatException nfe)
                            {
                                faceGarvotecRequest.setGarvotecID(-1);
                            }

                            MainApiProvider.createMainApi().faceGarvoTecDetail(faceGarvotecRequest).enqueue(new Callback<CaricaturedetailsJson>() {
                                @Override
                                public void onResponse(Call<CaricaturedetailsJson> apiCall, Response<CaricaturedetailsJson> apiResponse2) {
                                    // The reply is applied to the sticker's current bitmap. A
                                    // failed call leaves the poster unchanged.
                                    Gocaricature(apiResponse2.body(), 0, changebitmap.getMainImageBitmap(), 2);
                                }

                                @Override
                                public void onFailure(Call<CaricaturedetailsJson> apiCall, Throwable throwable) {

                                }
                            });
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }

            });
        }

    }
}
