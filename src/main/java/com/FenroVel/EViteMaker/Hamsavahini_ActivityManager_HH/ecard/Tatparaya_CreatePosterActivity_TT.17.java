package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.c1_2;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.StringIntPair;
import com.FenroVel.EViteMaker.models.ecardmodels.MTemplatePart;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import helpers.StringCombiner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen for a poster page. Text and sticker children of Tatparaya_stickerLayout make up
 * the editable content, and their child index doubles as their saved ORDER.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT,
        Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    public RelativeLayout Hamsavahini_progressOverlay;
    /**
     * Element and text lists used for the very first undo snapshot in place of walking the sticker
     * layout.
     */
    public ArrayList<ElementInfo> Tatparaya_firstTimeEleArry = new ArrayList<>();
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_firstTimeTxtArry = new ArrayList<>();
    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layTextMain;
    public String frameName = "";
    public String hex;
    public Hamsavahini_CustomeTextView_HH by1;
    public Hamsavahini_CustomeTextView_HH by2;
    /**
     * Stays true until one snapshot in saveBitmapUndu completes, because it is cleared only after
     * the list add succeeds.
     */
    public boolean isFirstTime = true;
    public boolean isUpdated = false;
    public boolean ismultipage = false;
    public int postId;
    public String profile;
    public String ratio;
    public SeekBar seek;
    public SeekBar seekBlur;
    public int templateId;
    /**
     * Static, so it is shared by every instance. saveImageToInternalStorage passes this field, not
     * this, to saveBitmapObject.
     */
    public static Tatparaya_CreatePosterActivity_TT Tatparaya_activity;
    public static RelativeLayout Tatparaya_stickerLayout;
    public RelativeLayout Tatparaya_mainRelative;
    private RelativeLayout Tatparaya_layFilter;
    private ImageView Tatparaya_transImgage;
    private BitmapFactory.Options options = new BitmapFactory.Options();
    public String overlayName = "";
    public boolean isfromimageslider = false;
    public int seekValue = 90;
    /**
     * Incremented before each use, so the first snapshot gets 1002, the next 1003, and so on.
     */
    public int tempID = 1001;
    public String tempPath = "";
    /**
     * Snapshot history filled by saveBitmapUndu, oldest first.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListU_R = new ArrayList<>();
    public long databaseentryvalue = 0;
    private int currentIndex = 0;
    private List<MTemplatePart> templateParts;
    private TextView Tatparaya_txtTextControls;
    private TextView Tatparaya_txtFontsControl;
    private TextView Tatparaya_txtFontsStyle;
    private TextView Tatparaya_txtFontsSpacing;
    private TextView Tatparaya_txtFontsCurve;
    private TextView Tatparaya_txtShadowControl;
    private TextView Tatparaya_txtColorsControl;
    private TextView Tatparaya_txtBgControl;
    public String imgname = "";
    /**
     * Gets one entry per saveImageToInternalStorage call: the branded file path paired with the
     * database row id, or 0 if no row was written.
     */
    public ArrayList<StringIntPair> arrayListbitmap = new ArrayList<>();
    private Animation Tatparaya_animSlideDown;
    private LinearLayout Tatparaya_laySticker;
    private LinearLayout Tatparaya_layEffects;
    private LinearLayout Tatparaya_layBackground;
    private LinearLayout Tatparaya_seekbarContainer;
    private Tatparaya_GridLine_TT guideline;

    /**
     * Records the current editor state as a new entry in Tatparaya_templateListU_R. Runs on the UI
     * thread because it reads seek bars and child views.
     */
    public void saveBitmapUndu() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    tempID += 1;
                    Tatparaya_TemplateInfo_TT hamsavahini_templateInfo = new Tatparaya_TemplateInfo_TT();
                    hamsavahini_templateInfo.setTHUMB_URI("");
                    hamsavahini_templateInfo.setTEMPLATE_ID(tempID);
                    hamsavahini_templateInfo.setTEMPLATE_IDORIGNAL(postId);
                    hamsavahini_templateInfo.setFRAME_NAME(frameName);
                    hamsavahini_templateInfo.setRATIO(ratio);
                    hamsavahini_templateInfo.setPROFILE_TYPE(profile);
                    hamsavahini_templateInfo.setSEEK_VALUE(String.valueOf(seekValue));
                    hamsavahini_templateInfo.setTYPE("USER");
                    hamsavahini_templateInfo.setTEMP_PATH(tempPath);
                    hamsavahini_templateInfo.setTEMPCOLOR(hex);
                    hamsavahini_templateInfo.setOVERLAY_NAME(overlayName);
                    hamsavahini_templateInfo.setOVERLAY_OPACITY(seek.getProgress());
                    hamsavahini_templateInfo.setOVERLAY_BLUR(seekBlur.getProgress());

                    ArrayList<Tatparaya_TextInfo_TT> hamsavahini_textListU = new ArrayList<>();
                    ArrayList<ElementInfo> hamsavahini_compoListU = new ArrayList<>();

                    int i;
                    View nextChild;
                    int count = Tatparaya_stickerLayout.getChildCount();
                    // The first snapshot stores the prepared initial lists as they are, without
                    // copying or re-reading the layout.
                    if (isFirstTime) {
                        hamsavahini_templateInfo.setElementInfoArrayList(Tatparaya_firstTimeEleArry);
                        hamsavahini_templateInfo.setTextInfoArrayList(Tatparaya_firstTimeTxtArry);
                    } else {
                        for (i = 0; i < count; ++i) {
                            nextChild = Tatparaya_stickerLayout.getChildAt(i);
                            if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                                Tatparaya_TextInfo_TT textInfo = ((Tatparaya_AutofitTextRel_TT) nextChild).getTextInfo();
                                textInfo.setTEMPLATE_ID(templateId);
                                // ORDER is the index among all children, texts and stickers
                                // together, so z-order survives. For example, children [sticker,
                                // text, sticker] give stickers ORDER 0 and 2 and the text ORDER 1.
                                textInfo.setORDER(i);
                                textInfo.setTYPE("TEXT");
                                hamsavahini_textListU.add(textInfo);
                            } else {
                                Tatparaya_StickerView_TT stickerView = (Tatparaya_StickerView_TT) Tatparaya_stickerLayout.getChildAt(i);
                                ElementInfo stickerInfo = stickerView.getComponentInfoUR();
                                stickerInfo.setTEMPLATE_ID(templateId);
                                stickerInfo.setTYPE("STICKER");
                                stickerInfo.setORDER(i);
                                hamsavahini_compoListU.add(stickerInfo);
                            }
                        }
                        hamsavahini_templateInfo.setTextInfoArrayList(hamsavahini_textListU);
                        hamsavahini_templateInfo.setElementInfoArrayList(hamsavahini_compoListU);
                    }
                    Tatparaya_templateListU_R.add(hamsavahini_templateInfo);
                    iconVisibility();
                    isFirstTime = false;
                } catch (Exception e) {
                    Log.i("testing", "Exception " + e.getMessage());
                    e.printStackTrace();
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * Writes one database row per sticker-layout child, each tied to template row j. The long id
     * is narrowed to int for the child rows.
     */
    public void saveComponent1(long j, Tatparaya_DatabaseHandler_TT hamsavahini_databaseHandler) {
        int count = Tatparaya_stickerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View nextChild = Tatparaya_stickerLayout.getChildAt(i);
            if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                Tatparaya_TextInfo_TT textInfo = ((Tatparaya_AutofitTextRel_TT) nextChild).getTextInfo();
                textInfo.setTEMPLATE_ID((int) j);
                textInfo.setORDER(i);
                textInfo.setTYPE("TEXT");
                hamsavahini_databaseHandler.insertTextRow(textInfo);
            } else {
                saveShapeAndSticker(j, i, 8072, hamsavahini_databaseHandler);
            }
        }
    }

    /**
     * Re-reads child i by index, so it must be called while the layout still holds the same
     * children in the same order as the caller's loop.
     */
    public void saveShapeAndSticker(long j, int i, int i2, Tatparaya_DatabaseHandler_TT hamsavahini_databaseHandler) {
        ElementInfo stickerInfo = ((Tatparaya_StickerView_TT) Tatparaya_stickerLayout.getChildAt(i)).getComponentInfo();
        stickerInfo.setTEMPLATE_ID((int) j);
        stickerInfo.setTYPE("STICKER");
        stickerInfo.setORDER(i);
        hamsavahini_databaseHandler.insertComponentInfoRow(stickerInfo);
    }

    /**
     * Each selectControlN gives exactly one tab 2131100671 and the rest 2131100670. This one does
     * not touch Tatparaya_txtFontsSpacing.
     */
    public void selectControl1() {
        c1_2.b(this,2131100671, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl2() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100671, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl3() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100671, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl4() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        // Same settings as selectControl3.
        c1_2.b(this,2131100671, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl5() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100671, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl6() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100671, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl7() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100671, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtBgControl);
    }

    public void selectControl8() {
        c1_2.b(this,2131100670, this.Tatparaya_txtTextControls);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsStyle);
        c1_2.b(this,2131100670, this.Tatparaya_txtColorsControl);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsCurve);
        c1_2.b(this,2131100670, this.Tatparaya_txtFontsSpacing);
        c1_2.b(this,2131100670, this.Tatparaya_txtShadowControl);
        c1_2.b(this,2131100671, this.Tatparaya_txtBgControl);
    }

    /**
     * Writes bm as JPEG at quality 100 to the path imgName. Any failure while compressing,
     * flushing or closing is rethrown as a bare IOException without the original cause.
     */
    public void saveImageToExternal(String imgName, Bitmap bm) throws IOException {
        File file = new File(imgName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new IOException();
        }
    }

    /**
     * Hides every editing panel, handle and guideline so none of them is drawn into the capture.
     * Then it renders the page twice, without and with the by1/by2 views, saves both images, and
     * on the first save writes the template rows. Returns the thumbnail URI, or "" if saving threw
     * before it was assigned.
     */
    public String saveImageToInternalStorage(Context activity, Bitmap bitmap, String imageName, boolean isSaveTempCache) {
        hideSlideBar();
        removeScroll();
        Tatparaya_layEffects.setVisibility(View.GONE);
        Tatparaya_layStkrMain.setVisibility(View.GONE);
        Tatparaya_layBackground.setVisibility(View.GONE);
        Tatparaya_layTextMain.setVisibility(View.GONE);
        Tatparaya_laySticker.setVisibility(View.GONE);
        removeImageViewControll();
        // The slide-down animation plays only when the container was visible, so a hidden
        // container is not animated again.
        if (this.Tatparaya_seekbarContainer.getVisibility() == View.VISIBLE) {
            this.Tatparaya_seekbarContainer.startAnimation(this.Tatparaya_animSlideDown);
            this.Tatparaya_seekbarContainer.setVisibility(View.GONE);
        }

        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.startAnimation(this.Tatparaya_animSlideDown);
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.startAnimation(this.Tatparaya_animSlideDown);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
        guideline.setVisibility(View.GONE);

        // by1 and by2 must be hidden before this first capture and shown again only after it, or
        // the unbranded image would include them.
        by1.setVisibility(View.GONE);
        by2.setVisibility(View.GONE);
        Bitmap withoutbrandingtxt = viewToBitmap(Tatparaya_mainRelative);

        by1.setVisibility(View.VISIBLE);
        // by2 is shown again only in multipage or image-slider mode. In any other mode it stays
        // hidden after the save.
        if (this.ismultipage || this.isfromimageslider)
            by2.setVisibility(View.VISIBLE);
        Bitmap bm = viewToBitmap(Tatparaya_mainRelative);


        // Get the app-specific internal storage directory
        File internalDir = activity.getFilesDir();

// Create a new folder
        File folder = new File(internalDir, "Testimages");

// Check if the folder already exists
        if (!folder.exists()) {
            // Create the folder
            boolean folderCreated = folder.mkdirs();
            // A failed mkdirs is only logged. The writes below then fail and are logged too,
            // without stopping the method.
            if (folderCreated) {
                Log.d("FolderCreation", "Folder created successfully");
            } else {
                Log.e("FolderCreation", "Unable to create folder");
            }
        }

// Create an image file in the new folder
        File imageFile = new File(folder, imageName);
        imageFile.deleteOnExit();

// Save the image
        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream); // You can change format and quality as per your requirement
            outputStream.flush();
            outputStream.close();
            Log.d("ImageSave", "Image saved successfully");
        } catch (IOException e) {
            Log.e("ImageSave", "Error saving image: " + e.getMessage());
        }

        // The second file holds the render without by1/by2, under a name built by StringCombiner
        // from imageName.
        String imageName2 = StringCombiner.combine("without", imageName);

// Create an image file in the new folder
        File imageFile2 = new File(folder, imageName2);
        imageFile2.deleteOnExit();

// Save the image
        try {
            FileOutputStream outputStream = new FileOutputStream(imageFile2);
            withoutbrandingtxt.compress(Bitmap.CompressFormat.JPEG, 100, outputStream); // You can change format and quality as per your requirement
            outputStream.flush();
            outputStream.close();
            Log.d("ImageSave", "Image saved successfully");
        } catch (IOException e) {
            Log.e("ImageSave", "Error saving image: " + e.getMessage());
        }

        Tatparaya_DatabaseHandler_TT hamsavahini_databaseHandler = null;

        long id = 0;
        String outUri = "";
        try {
            // tempPath points at the unbranded render. outUri, from the branded render, becomes
            // the thumbnail.
            tempPath = Tatparaya_AllConstants_TT.saveBitmapObject1(withoutbrandingtxt);
            outUri = Tatparaya_AllConstants_TT.saveBitmapObject(Tatparaya_activity, bm);
            // Template and child rows are inserted only while imgname is empty, and only if the
            // thumbnail was saved.
            if (this.imgname.equals("") && outUri != null) {
                Tatparaya_TemplateInfo_TT hamsavahini_templateInfo = new Tatparaya_TemplateInfo_TT();
                hamsavahini_templateInfo.setTHUMB_URI(outUri);
                hamsavahini_templateInfo.setFRAME_NAME(this.frameName);
                hamsavahini_templateInfo.setTEMPLATE_IDORIGNAL(this.postId);
                hamsavahini_templateInfo.setRATIO(this.ratio);
                hamsavahini_templateInfo.setPROFILE_TYPE(this.profile);
                hamsavahini_templateInfo.setSEEK_VALUE(String.valueOf(this.seekValue));
                hamsavahini_templateInfo.setTYPE("USER");
                hamsavahini_templateInfo.setTEMP_PATH(tempPath);
                hamsavahini_templateInfo.setTEMPCOLOR(this.hex);
                hamsavahini_templateInfo.setOVERLAY_NAME(this.overlayName);
                hamsavahini_templateInfo.setOVERLAY_OPACITY(this.seek.getProgress());
                hamsavahini_templateInfo.setOVERLAY_BLUR(this.seekBlur.getProgress());
                hamsavahini_templateInfo.setTEMPLATE_TYPEID(this.templateParts.get(this.currentIndex).getMPageTyepID());
                hamsavahini_databaseHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());
                // Page type id 5 inserts with second argument 0; every other type uses 1.
                if (this.templateParts.get(this.currentIndex).getMPageTyepID().intValue() == 5) {
                    id = hamsavahini_databaseHandler.insertTemplateRow(hamsavahini_templateInfo, 0);
                } else {
                    id = hamsavahini_databaseHandler.insertTemplateRow(hamsavahini_templateInfo, 1);
                }
                // Kept so later code can find the row id of this save.
                this.databaseentryvalue = id;
                saveComponent1(id, hamsavahini_databaseHandler);
                this.isUpdated = true;
            }
            // The handler is opened only inside the branch above, so it is closed only when that
            // branch ran.
            if (hamsavahini_databaseHandler != null) {
                hamsavahini_databaseHandler.close();
            }
        } catch (Exception e) {
        }
        // The pair is recorded even when no row was written. parseInt on the decimal text of id
        // throws if the row id exceeds the int range.
        StringIntPair pairs = new StringIntPair(imageFile.getAbsolutePath(), Integer.parseInt(id + ""));
        arrayListbitmap.add(pairs);
        return outUri;
    }

    /**
     * Shows the overlay layer and decodes the drawable at full size. After an OutOfMemoryError it
     * retries once with a sample size.
     */
    public void setBitmapOverlay(int drawable) {
        Tatparaya_layFilter.setVisibility(View.VISIBLE);
        Tatparaya_transImgage.setVisibility(View.VISIBLE);
        try {
            Bitmap bmap = BitmapFactory.decodeResource(getResources(), drawable);
            Tatparaya_transImgage.setImageBitmap(bmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only decode, which reads outWidth and outHeight without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), drawable, opts);
            // A fresh Options object, separate from the field of the same name. Its
            // inJustDecodeBounds is false, so the decode below returns pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The target is the shorter side of the main view. For example, a 1080x1920 view gives
            // 1080.
            options.inSampleSize = Tatparaya_ImageUtils_TT.getClosestResampleSize(opts.outWidth, opts.outHeight, Tatparaya_mainRelative.getWidth() < Tatparaya_mainRelative.getHeight() ? Tatparaya_mainRelative.getWidth() : Tatparaya_mainRelative.getHeight());
            opts.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawable, options);
            Tatparaya_transImgage.setImageBitmap(bmp);
        }
    }

    /**
     * Posts to the UI thread, so it may be called from a background thread.
     */
    public void setInvisible() {
        runOnUiThread(new Runnable() {
            public void run() {
                Hamsavahini_progressOverlay.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sends new parent dimensions to every text and sticker child. It does nothing when the static
     * layout has not been set.
     */
    public void setParent(int w, int h) {
        if (Tatparaya_stickerLayout != null) {
            int count = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View nextChild = Tatparaya_stickerLayout.getChildAt(i);
                if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                    ((Tatparaya_AutofitTextRel_TT) nextChild).setViewWH(w, h);
                }
                if (nextChild instanceof Tatparaya_StickerView_TT) {
                    ((Tatparaya_StickerView_TT) nextChild).setViewWH(w, h);
                }
            }
        }
    }
}
