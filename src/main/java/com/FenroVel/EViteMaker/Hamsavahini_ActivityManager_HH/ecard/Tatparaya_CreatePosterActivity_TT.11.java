package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_WeChatPresenter_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFaceGarvoTecDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.garvotec.GarvotecDialog;
import colorpicker.ColorPickerDialog;
import crop.CropLauncher;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// This file holds one section of a larger class that manages the poster editor screen, mainly the
// handling of results returned from other screens: cropping, stickers, captions and color picking.
// Members used here but declared in other sections:
//   private void Gocaricature(CaricaturedetailsJson caricaturedetailsJson, int i, Bitmap bitmap, int type)
//   private void ResizeLayout(Bitmap bitmap2, String str)
//   public static String getPathFromURI(Context context, Uri uri)
//   private void handleCropResult(Uri uri)
//   private void handleCropResult1(String s)
//   private void removeScroll()
//   public void addSticker(String str, String str2, Bitmap bitmap2)
//   public void addStickernew(String str, String str2, Bitmap bitmap2, String filterindex, int typeid)
//   public void bitmapRatio(String s, String s1, Bitmap bit, String s2)
//   public void saveBitmapUndu()
//   public void updateColor(int textColor)
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT,
        Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    private Animation Tatparaya_animSlideDown;
    public Animation Tatparaya_animSlideUp;
    private ImageView Tatparaya_backgroundImage;
    private LinearLayout Tatparaya_layBackground;
    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layTextMain;
    public RelativeLayout Tatparaya_mainRelative;

    /**
     * Starting color handed to the color picker dialog; picking a color never changes it in this
     * section.
     */
    private int bColor = Color.parseColor("#4149b6");
    private Bitmap bitmap;
    public int backgroundAlpha = 0;
    /**
     * -16777216 is 0xFF000000, opaque black.
     */
    public int backgroundColor = -16777216;
    public String backgroundDrawable = "0";
    public float rotation = 0.0F;
    public float screenHeight;
    public float screenWidth;
    private String position;

    private RelativeLayout rel_save;
    public int textAlpha = 100;
    /**
     * Opaque black as well; replaced by the "textColor" extra whenever a text result (request 808)
     * arrives.
     */
    public int textColor = -16777216;
    public int textShadowColor = -16777216;
    public int textShadowProg = 0;
    public Tatparaya_StickerView_TT changebitmap;
    public String colorType;
    public Ecardtemplatedata ecardtemplatedata;

    /**
     * When true, the next text result (808) overwrites the last child of the sticker layout
     * instead of adding a new text view, and is then reset to false.
     */
    public boolean editMode = false;
    public String font_Name = "";
    public String hex;

    public Activity context;

    /**
     * Static, so every instance of this screen shares the same sticker layout.
     */
    public static RelativeLayout Tatparaya_stickerLayout;
    private boolean showtailsSeek = false;
    public String profile;
    public String ratio;
    public SeekBar Tatparaya_seekBar3;
    public SeekBar Tatparaya_seekBarShadow;
    public SeekBar Tatparaya_verticalSeekBar;

    /**
     * Opens the color picker seeded with bColor; OK passes the chosen color to updateColor, cancel
     * only logs.
     */
    public void mainStickerControlcolorPickerDialog(boolean colorType) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, this.bColor, colorType, new ColorPickerDialog.OnColorPickListener() {

            @Override
            public void onCancel(ColorPickerDialog color) {
                Log.e("CreatePosterActivity", "onCancel: ");
            }

            @Override
            public void onOk(ColorPickerDialog color, int i) {
                Tatparaya_CreatePosterActivity_TT.this.updateColor(i);
            }
        });
        colorPickerDialog.alertDialog.show();
        // Buttons exist only after show(), so these calls must follow it. -2 is the negative
        // button, -1 the positive one, and both get black text.
        colorPickerDialog.alertDialog.getButton(-2).setTextColor(-16777216);
        colorPickerDialog.alertDialog.getButton(-1).setTextColor(-16777216);
    }

    /**
     * Dispatches by request code. A result of RESULT_OK (-1) goes through the first branch, which
     * first hides the sticker control panel.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {

        super.onActivityResult(i, i2, intent);
        if (i2 == -1) {
            this.Tatparaya_layStkrMain.setVisibility(8);

            // With a null intent, only request codes 805, 4 and 808 enter the dispatch; every
            // other code falls through to the message dialog below.
            if (intent != null || i == 805 || i == 4 || i == 808) {
                if (i == 808 && i2 == -1) {

                    Bundle data = intent.getExtras();

                    // Builds the text info from the editor's extras. Missing extras get defaults,
                    // and the 200 dp width and height are converted to pixels for this screen.
                    Tatparaya_TextInfo_TT textInfo = new Tatparaya_TextInfo_TT();
                    textInfo.setPOS_X(data.getFloat("X", 0.0f));
                    textInfo.setPOS_Y(data.getFloat("Y", 0.0f));
                    textInfo.setWIDTH(data.getInt("wi", Tatparaya_ImageUtils_TT.dpToPx(this, 200.0f)));
                    textInfo.setHEIGHT(data.getInt("he", Tatparaya_ImageUtils_TT.dpToPx(this, 200.0f)));
                    textInfo.setTEXT(data.getString("text", ""));
                    textInfo.setFONT_NAME(data.getString("font_Name", ""));
                    textInfo.setTEXT_COLOR(data.getInt("textColor", Color.parseColor("#4149b6")));
                    textInfo.setTEXT_ALPHA(data.getInt("textAlpha", 100));
                    textInfo.setSHADOW_COLOR(data.getInt("textShadowColor", Color.parseColor("#7641b6")));
                    // The default shadow progress here is 5, while the field below defaults to 0
                    // for the same missing extra.
                    textInfo.setSHADOW_PROG(data.getInt("textShadowProg", 5));
                    textInfo.setBG_COLOR(data.getInt("backgroundColor", 0));
                    textInfo.setBG_DRAWABLE(data.getString("backgroundDrawable", "0"));
                    textInfo.setBG_ALPHA(data.getInt("backgroundAlpha", 255));
                    textInfo.setROTATION(data.getFloat("rotation", 0.0f));
                    textInfo.setFIELD_TWO(data.getString("field_two", ""));
                    Log.e("double tab 22", data.getFloat("X", 0.0f) + " ," + data.getFloat("Y", 0.0f));

                    // Keeps the last text styling in fields so later edits start from it.
                    this.font_Name = data.getString("font_Name", "");
                    this.textColor = data.getInt("textColor", Color.parseColor("#4149b6"));
                    this.textShadowColor = data.getInt("textShadowColor", Color.parseColor("#7641b6"));
                    this.textShadowProg = data.getInt("textShadowProg", 0);
                    this.textAlpha = data.getInt("textAlpha", 100);
                    this.backgroundDrawable = data.getString("backgroundDrawable", "0");
                    this.backgroundAlpha = data.getInt("backgroundAlpha", 255);
                    this.rotation = data.getFloat("rotation", 0.0f);
                    this.backgroundColor = data.getInt("backgroundColor", 0);
                    // Edit mode assumes the text view being edited is the last child of the
                    // sticker layout; any other view type there fails the cast.
                    if (this.editMode) {

                        ((Tatparaya_AutofitTextRel_TT) Tatparaya_stickerLayout.getChildAt(Tatparaya_stickerLayout.getChildCount() - 1)).setTextInfo(textInfo, false);

                        ((Tatparaya_AutofitTextRel_TT) Tatparaya_stickerLayout.getChildAt(Tatparaya_stickerLayout.getChildCount() - 1)).setBorderVisibility(true);
                        this.editMode = false;
                    } else {
                        // A new text resets the opacity, shadow and background alpha bars to 100,
                        // 0 and 255.
                        this.Tatparaya_verticalSeekBar.setProgress(100);
                        this.Tatparaya_seekBarShadow.setProgress(0);
                        this.Tatparaya_seekBar3.setProgress(255);
                        Tatparaya_AutofitTextRel_TT sview = new Tatparaya_AutofitTextRel_TT(this);
                        Tatparaya_stickerLayout.addView(sview);
                        sview.setFromAddText(true);
                        sview.setTextInfo(textInfo, false);
                        sview.setElementid(0);
                        // The view is bounded by the main canvas's current size, which is 0 if
                        // that layout has not been measured yet.
                        sview.setViewWH(this.Tatparaya_mainRelative.getWidth(), this.Tatparaya_mainRelative.getHeight());
                        sview.setId(Tatparaya_ViewIdGenerator_TT.generateViewId());
                        sview.setOnTouchCallbackListener(this);
                        sview.setBorderVisibility(true);
                    }
                    // 8 is View.GONE. The panel slides up only when it is hidden, so the animation
                    // does not replay on every result.
                    if (this.Tatparaya_layTextMain.getVisibility() == 8) {
                        this.Tatparaya_layTextMain.setVisibility(View.VISIBLE);
                        this.Tatparaya_layTextMain.startAnimation(this.Tatparaya_animSlideUp);
                    }
                } else if (i == 807 && i2 == -1) {
                    try {
                        this.rel_save.setVisibility(View.VISIBLE);

                        // A timestamp in the name gives each crop its own PNG in the cache
                        // directory, so earlier crops are not overwritten.
                        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                        Bundle options = new Bundle();
                        options.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
                        options.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, getResources().getColor(R.color.colorBlackShade1));

                        options.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true);

                        Uri sourceUri = intent.getData();
                        Intent sourceintent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
                        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
                        bundle.putAll(options);

                        sourceintent.setClass(this, UCropActivity.class);
                        sourceintent.putExtras(bundle);
                        // The crop result comes back under 777, not UCrop.REQUEST_CROP, so it is
                        // handled by the 777 branch below.
                        startActivityForResult(sourceintent, 777);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (i == 805 && i2 == -1) {
                    try {
                        this.rel_save.setVisibility(View.VISIBLE);

                        try {
                            handleCropResult(intent.getData());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                } else if (i == 777 && i2 == -1) {
                    Uri resultUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                    // Turns uCrop's output URI into a file path for the garvotec dialog; the
                    // processed file then goes to handleCropResult1.
                    String filepath = getPathFromURI(context, resultUri);

                    new GarvotecDialog(0, filepath, new GarvotecDialog.OnResultListener() {
                        @Override
                        public void output(int position, String file) {
                            handleCropResult1(file);
                        }
                    }).show(getSupportFragmentManager(), "");

                } else if (i == 4) {
                    handleCropResult(intent.getData());
                } else if (i == 809) {
                    try {
                        if (this.Tatparaya_layBackground.getVisibility() == View.VISIBLE) {
                            this.Tatparaya_layBackground.startAnimation(this.Tatparaya_animSlideDown);
                            this.Tatparaya_layBackground.setVisibility(View.GONE);
                        }
                        this.rel_save.setVisibility(View.VISIBLE);
                        // The background image view's current size is recorded as the screen size
                        // before ResizeLayout uses it.
                        this.screenWidth = this.Tatparaya_backgroundImage.getWidth();
                        this.screenHeight = this.Tatparaya_backgroundImage.getHeight();
                        // The image is decoded twice, so the two static fields hold separate
                        // Bitmap objects rather than one shared instance.
                        Tatparaya_AllConstants_TT.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                        Tatparaya_AllConstants_TT.bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                        this.showtailsSeek = false;
                        this.position = "1";
                        this.profile = "Temp_Path";
                        this.hex = "";
                        ResizeLayout(Tatparaya_AllConstants_TT.bitmap,"nonCreated");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (i == 1001) {
                    this.profile = "no";
                    this.showtailsSeek = false;
                    this.position = "1";
                    this.profile = "Temp_Path";
                    this.hex = "";
                    try {
                        // Resamples to the larger screen side; for example, width 1080 and height
                        // 1920 gives 1920.
                        bitmapRatio(this.ratio, "Temp_Path", Tatparaya_ImageUtils_TT.getResampleImageBitmap(Uri.parse(intent.getStringExtra("profile")), this, (int) (this.screenWidth > this.screenHeight ? this.screenWidth : this.screenHeight)), "nonCreated");

                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                } else if (i == 1002) {

                    Bundle data = intent.getExtras();
                    if (data != null) {
                        // An empty sticker path adds nothing.
                        if (!data.getString("st_path").equals("")) {
                            this.colorType = data.getString("st_color");
                            // A garvotec type id above 0 adds a garvotec sticker with its
                            // filter index as a string. A missing id reads as 0 and adds a plain
                            // sticker.
                            if (data.getInt("facecaricaturetypeid") > 0) {

                                addStickernew("", data.getString("st_path"), null, new StringBuilder().append("").append(data.getInt("filterindex")).toString(), data.getInt("facecaricaturetypeid"));
                            } else {

                                addSticker("", data.getString("st_path"), null);
                            }
                        }
                    }
                } else if (i == UCrop.REQUEST_CROP) {
                    // Replaces the bitmap of the currently selected sticker and clears its stored
                    // sticker path. The undo snapshot is taken only after both are updated.
                    Uri resultUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                    Bitmap myBitmap = BitmapFactory.decodeFile(resultUri.getPath());


                    this.changebitmap.setMainImageBitmap(myBitmap);
                    this.changebitmap.stkr_path = resultUri.getPath();
                    this.changebitmap.getComponentInfoUR().setSTKR_PATH("");
                    this.changebitmap.getComponentInfoUR().setBITMAP(myBitmap);
                    saveBitmapUndu();
                } else if (i == 9898 && i2 == -1) {
                    if (intent != null) {
                        if (intent.hasExtra("RESULT_FIELD_DETAIL_LIST")) {

                            @SuppressWarnings("unchecked")
                            List<FieldDetail> mFieldDetailList = (List<FieldDetail>) intent.getSerializableExtra("RESULT_FIELD_DETAIL_LIST");
                            // For each returned field, only the first text view with a matching
                            // element id gets the new text. Fields with no match leave the layout
                            // unchanged but are still stored below.
                            for (FieldDetail element : mFieldDetailList) {

                                for (int i1 = 0; i1 < Tatparaya_stickerLayout.getChildCount(); i1++) {
                                    View v = Tatparaya_stickerLayout.getChildAt(i1);
                                    if (v instanceof Tatparaya_AutofitTextRel_TT) {
                                        Tatparaya_AutofitTextRel_TT tv = (Tatparaya_AutofitTextRel_TT) v;
                                        if (tv.getElementid() == element.getTemplateFieldID()) {
                                            tv.setText(element.getFilldata());
                                            break;
                                        }

                                    }
                                }
                            }

                            // The whole returned list replaces the template's field details, then
                            // an undo snapshot is saved.
                            this.ecardtemplatedata.getTemplateEcardData().setFieldDetail(mFieldDetailList);
                            saveBitmapUndu();
                        }
                    }
                } else if (i == 878762 && i2 == Activity.RESULT_OK) {

                    if (intent != null) {
                        Bundle data = intent.getExtras();
                        if (data != null) {
                            if (!data.getString("st_path").equals("")) {
                                colorType = data.getString("st_color");

                                // The selected sticker takes the new filter index and image before
                                // the garvotec details request is sent.
                                changebitmap.setFilterIndex(data.getInt("filterindex"));
                                Bitmap myBitmap = BitmapFactory.decodeFile(data.getString("st_path"));
                                changebitmap.setMainImageBitmap(myBitmap);

                                ReqFaceGarvoTecDetail obj_Data = new ReqFaceGarvoTecDetail();
                                try {
                                    // A user id that is not numeric is sent as 0.
                                    obj_Data.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                } catch (NumberFormatException nf) {
                                    obj_Data.setUserID(0);
                                }
                                try {
                                    // The garvotec id is the sticker's filter index; if it
                                    // cannot be parsed, 0 is sent.
                                    obj_Data.setGarvotecID(Integer.parseInt(changebitmap.getFilterIndex() + ""));
                                } catch (NumberFormatException nf) {
                                    obj_Data.setGarvotecID(0);
                                }


                                MainApiProvider.createMainApi().faceGarvoTecDetail(obj_Data).enqueue(new Callback<CaricaturedetailsJson>() {
                                    @Override
                                    public void onResponse(Call<CaricaturedetailsJson> call, Response<CaricaturedetailsJson> response) {
                                        // The reply is applied to the sticker's current bitmap
                                        // with type 2. On failure nothing happens, and the sticker
                                        // keeps the new image without the details.
                                        Gocaricature(response.body(), 0, changebitmap.getMainImageBitmap(), 2);
                                    }

                                    @Override
                                    public void onFailure(Call<CaricaturedetailsJson> call, Throwable error) {
                                        /* if cannot access api */

                                    }
                                });
                            }
                        }
                    }

                }

            } else {
                // Shown for a successful result with no intent; its only button closes the dialog.
                new AlertDialog.Builder(this).setMessage(Tatparaya_AllConstants_TT.getSpannableString(this, Typeface.DEFAULT, R.string.dialog_message2)).setPositiveButton(Tatparaya_AllConstants_TT.getSpannableString(this, Typeface.DEFAULT, R.string.dialog_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).create().show();
            }
        } else if (i == 4 && i2 == -1) {
            handleCropResult(intent.getData());
        } else if (i == 808 && i2 == RESULT_OK) {
            this.editMode = false;
        } else if (i == 9898 && i2 == -1) {
            if (intent != null) {
                if (intent.hasExtra("RESULT_FIELD_DETAIL_LIST")) {

                    @SuppressWarnings("unchecked")
                    List<FieldDetail> mFieldDetailList = (List<FieldDetail>) intent.getSerializableExtra("RESULT_FIELD_DETAIL_LIST");
                    for (FieldDetail element : mFieldDetailList) {

                        for (int i1 = 0; i1 < Tatparaya_stickerLayout.getChildCount(); i1++) {
                            View v = Tatparaya_stickerLayout.getChildAt(i1);
                            if (v instanceof Tatparaya_AutofitTextRel_TT) {
                                Tatparaya_AutofitTextRel_TT tv = (Tatparaya_AutofitTextRel_TT) v;
                                if (tv.getElementid() == element.getTemplateFieldID()) {
                                    tv.setText(element.getFilldata());
                                    break;
                                }

                            }
                        }
                    }
                    this.ecardtemplatedata.getTemplateEcardData().setFieldDetail(mFieldDetailList);
                    saveBitmapUndu();
                }
            }
        } else if (i2 != 96) {

            if (i == 87876 && i2 == -1) {
                if (intent != null) {
                    BasicImageData basicImageData = (BasicImageData) intent.getSerializableExtra("BasicImageData");
                    CropConfig cropRatio = new CropConfig();

                    // Integer division gives the crop ratio from the sticker size in hundreds of
                    // pixels; 450 by 300 gives 4:3, and a side under 100 pixels gives 0.
                    cropRatio.setCropRatio(changebitmap.getWidth() / 100, changebitmap.getHeight() / 100);
                    cropRatio.setCropRectMargin(50);
                    cropRatio.saveInDCIM(false);
                    cropRatio.setCircle(false);
                    cropRatio.setCropStyle(1);
                    cropRatio.setCropGapBackgroundColor(-1);
                    cropRatio.setSingleCropCutNeedTop(true);
                    cropRatio.setMimeTypes(MimeType.ofImage());

                    CropLauncher.launch(this, new Hamsavahini_WeChatPresenter_HH(), cropRatio, basicImageData.getPath(), new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> imageItems) {

                            // Only the first crop result is used, and it is decoded from its crop
                            // path.
                            Bitmap myBitmap = BitmapFactory.decodeFile(imageItems.get(0).getCropUrl());


                            changebitmap.setMainImageBitmap(myBitmap);
                            changebitmap.getComponentInfoUR().setSTKR_PATH("");
                            changebitmap.getComponentInfoUR().setBITMAP(myBitmap);
                            saveBitmapUndu();
                        }
                    });
                }

            } else if (i == 805) {
                if (intent != null) {
                    try {
                        this.rel_save.setVisibility(View.VISIBLE);
                        try {
                            handleCropResult(intent.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if (i == 878762 && i2 == RESULT_OK) {
                if (intent != null) {
                    Bundle data = intent.getExtras();
                    if (data != null) {
                        if (!data.getString("st_path").equals("")) {
                            colorType = data.getString("st_color");

                            BasicImageData basicImageData = (BasicImageData) intent.getSerializableExtra("BasicImageData");
                            CropConfig cropRatio = new CropConfig();
                            cropRatio.setCropRatio(changebitmap.getWidth() / 100, changebitmap.getHeight() / 100);
                            cropRatio.setCropRectMargin(50);
                            cropRatio.saveInDCIM(false);
                            cropRatio.setCircle(false);
                            cropRatio.setCropStyle(1);
                            cropRatio.setCropGapBackgroundColor(-1);
                            cropRatio.setSingleCropCutNeedTop(true);
                            cropRatio.setMimeTypes(MimeType.ofImage());
                            CropLauncher.launch(this, new Hamsavahini_WeChatPresenter_HH(), cropRatio, basicImageData.getPath(), new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                                    Bitmap myBitmap = BitmapFactory.decodeFile(imageItems.get(0).getCropUrl());
                                    changebitmap.setMainImageBitmap(myBitmap);
                                    changebitmap.getComponentInfoUR().setSTKR_PATH("");
                                    changebitmap.getComponentInfoUR().setBITMAP(myBitmap);
                                    // Unlike the 87876 crop, this one also stores the crop path on
                                    // the sticker and then calls removeScroll after saving the
                                    // undo state.
                                    changebitmap.setStrPath(imageItems.get(0).getCropUrl());
                                    saveBitmapUndu();
                                    removeScroll();
                                }
                            });
                        }
                    }
                }
            }

        }
    }




}
