package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.MTemplatePart;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import r0.t0_2;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT
        , Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {


    public static RelativeLayout Tatparaya_stickerLayout;
    public RelativeLayout Tatparaya_progressOverlay;
    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layTextMain;
    public SeekBar Tatparaya_seekBar3;
    public ScrollView Tatparaya_scrollLayout;
    public Handler Tatparaya_mHandler;
    public Runnable Tatparaya_mStatusChecker;
    public static Tatparaya_CreatePosterActivity_TT Tatparaya_activity;
    public int backgroundColor = Color.BLACK;
    public String backgroundDrawable = "0";
    public int mInterval = 50;
    private BitmapFactory.Options options = new BitmapFactory.Options();
    public Activity context;
    private SharedPreferences prefs;

    public View Tatparaya_selectedView;
    private int stkrColorSet = Color.parseColor("#ffffff");
    private String tempType = "";

    private FrameLayout viewAllFrame;

    private String position;
    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPicker;
    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPickerColor;
    private Tatparaya_LineColorPicker_TT Tatparaya_pickerBg;
    private Tatparaya_LineColorPicker_TT Tatparaya_shadowPickerColor;
    public List<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<Tatparaya_TemplateInfo_TT>();
    private Typeface Tatparaya_ttfHeader;
    private Animation Tatparaya_animSlideDown;
    private RelativeLayout Tatparaya_centerRelative;
    public int textColor = Color.BLACK;
    private int textColorSet = Color.parseColor("#ffffff");


    public int textShadowColor = Color.BLACK;
    public String ratio;

    public float screenWidth, screenHeight;
    public String profile;
    public String hex;
    private Tatparaya_GridLine_TT guideline;
    private Tatparaya_PreferenceClass_TT preferenceClass;
    public TemplateEcardData Post;
    public RelativeLayout Hamsavahini_progressOverlay;
    public Hamsavahini_CustomeTextView_HH txtheader1;
    public Hamsavahini_CustomeTextView_HH by1;
    public Hamsavahini_CustomeTextView_HH by2;
    public boolean ismultipage;
    public String filelication;
    public String userVideoReqID;
    private Bitmap bitmap;
    public CircularProgressBar circularProgressBar;
    private boolean isPurchasedimage = false, isPurchasedalready = false;
    public LinearLayout linearLayout4_garvotec;
    public String imgurl;
   private  boolean isfromedit=false,isfromphpthoot=false;
    public boolean isfromimageslider;
    public String postId1;
    public int postId;
    public int myDesignFlag;
    public String imgname = "";
    public Ecardtemplatedata ecardtemplatedata;
    public int intExtra = 0;
    private List<MTemplatePart> templateParts;
private androidx.appcompat.app.b_2.a_2 alertDialogBuilder;


    /**
     * Applies a picked colour to the text or sticker views. A colour of 0 changes nothing: it
     * clears the scroll state and slides down whichever text or sticker panel is open. Shadow and
     * background colours go to every text child whose border is visible. Text and sticker colours
     * go only to the child at selectedIndex.
     */
    public void onColor(int color, String type, int selectedIndex) {
        if (color != 0) {
            int childCount = Tatparaya_stickerLayout.getChildCount();
            if (type.equals("txtShadow")) {
                for (int i = 0; i < childCount; i++) {
                    View child = Tatparaya_stickerLayout.getChildAt(i);
                    if (child instanceof Tatparaya_AutofitTextRel_TT) {
                        ((Tatparaya_AutofitTextRel_TT) Tatparaya_stickerLayout.getChildAt(selectedIndex)).setBorderVisibility(true);
                        Tatparaya_AutofitTextRel_TT Tatparaya_autofitTextRel = (Tatparaya_AutofitTextRel_TT) child;
                        if (Tatparaya_autofitTextRel.getBorderVisibility()) {
                            this.textShadowColor = color;
                            Tatparaya_autofitTextRel.setTextShadowColor(color);
                        }
                    }
                }
                return;
            } else if (type.equals("txtBg")) {
                for (int i = 0; i < childCount; i++) {
                    View child = Tatparaya_stickerLayout.getChildAt(i);
                    if (child instanceof Tatparaya_AutofitTextRel_TT) {
                        ((Tatparaya_AutofitTextRel_TT) Tatparaya_stickerLayout.getChildAt(selectedIndex)).setBorderVisibility(true);
                        Tatparaya_AutofitTextRel_TT Tatparaya_autofitTextRel2 = (Tatparaya_AutofitTextRel_TT) child;
                        if (Tatparaya_autofitTextRel2.getBorderVisibility()) {
                            this.backgroundColor = color;
                            // A solid background colour replaces any drawable background, so the
                            // marker goes back to "0", its initial value.
                            this.backgroundDrawable = "0";
                            Tatparaya_autofitTextRel2.setBgColor(color);
                            // The new colour takes the current opacity from seekBar3 instead of
                            // resetting it.
                            Tatparaya_autofitTextRel2.setBgAlpha(Tatparaya_seekBar3.getProgress());
                        }
                    }
                }
                return;
            } else {
                // For any other type, only the view at selectedIndex is recoloured. Text views get
                // the text colour and stickers get the sticker colour. Any other view type is left
                // alone.
                View child = Tatparaya_stickerLayout.getChildAt(selectedIndex);
                if (child instanceof Tatparaya_AutofitTextRel_TT) {
                    ((Tatparaya_AutofitTextRel_TT) Tatparaya_stickerLayout.getChildAt(selectedIndex)).setBorderVisibility(true);
                    Tatparaya_AutofitTextRel_TT Tatparaya_autofitTextRel3 = (Tatparaya_AutofitTextRel_TT) child;
                    if (Tatparaya_autofitTextRel3.getBorderVisibility()) {
                        this.textColor = color;
                        this.textColorSet = color;
                        Tatparaya_autofitTextRel3.setTextColor(color);
                    }
                }
                if (child instanceof Tatparaya_StickerView_TT) {
                    ((Tatparaya_StickerView_TT) Tatparaya_stickerLayout.getChildAt(selectedIndex)).setBorderVisibility(true);
                    Tatparaya_StickerView_TT Tatparaya_sticker = (Tatparaya_StickerView_TT) child;
                    // textColorSet and stkrColorSet hold the last picked colours. onCreate feeds
                    // them back to the pickers as the selected entries.
                    if (Tatparaya_sticker.getBorderVisbilty()) {
                        this.stkrColorSet = color;
                        Tatparaya_sticker.setColor(color);
                        return;
                    }
                    return;
                }
                return;
            }
        }
        removeScroll();
        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        setContentView(R.layout.activity_ecard_create_poster_tt);


        // The status bar colour is set only on SDK 35 and above. Older versions keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= 35) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ecard_status_bg));
            new t0_2(getWindow(), getWindow().getDecorView()).a.d(true);
        }

        Hamsavahini_progressOverlay = findViewById(R.id.Hamsavahini_progressOverlay);
        by1 = (Hamsavahini_CustomeTextView_HH) findViewById(R.id.Tatparaya_brandingTextOne);
        by2 = (Hamsavahini_CustomeTextView_HH) findViewById(R.id.Tatparaya_brandingTextTwo);

        preferenceClass = new Tatparaya_PreferenceClass_TT(getApplicationContext());
        prefs = preferenceClass.getPrefernce();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = (float) displayMetrics.widthPixels;
        // 105 dp is reserved below the usable height. For example, a 2340 px tall screen at
        // density 3 gives 2340 - 315 = 2025 px.
        screenHeight = ((float) displayMetrics.heightPixels) - Tatparaya_ImageUtils_TT.dpToPx(this, 105.0F);
        intilization();
        findView();

        File filesDir = this.getApplicationContext().getFilesDir();
        // The shared tab counter goes up on every creation of this activity, including re-creation
        // after a configuration change.
        AppState.selectedTab++;
        linearLayout4_garvotec = findViewById(R.id.linearLayout4_garvotec);


        this.alertDialogBuilder = new androidx.appcompat.app.b_2.a_2( this);
        this.alertDialogBuilder.a.k= false;
        this.alertDialogBuilder.setTitle("Payment Result");
        AlertController.b_2 alertParams = this.alertDialogBuilder.a;
        alertParams.g = "Ok";
        alertParams.h = (dialogInterface, i) -> {

        };


        if (Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
            preferenceClass.getBoolean("isAdsDisabled", false);
        }

        Tatparaya_progressOverlay = (RelativeLayout) findViewById(R.id.Hamsavahini_progressOverlay);
        boolean soundEnabled = AppState.soundEnabled;
        boolean forceUpdate = AppState.forceUpdate;
        context = this;
        Tatparaya_activity = this;
        options.inScaled = false;
        Tatparaya_ttfHeader = Tatparaya_AllConstants_TT.getHeaderTypeface(this);

        ((TextView) findViewById(R.id.txtheader3)).setTypeface(setBoldFont());

        // Any launch that carries extras must include a numeric "pos_id". parseInt throws on a
        // null or non-numeric value.
        if (getIntent().getExtras() != null) {

            myDesignFlag = getIntent().getIntExtra("catId", 0);
            userVideoReqID = getIntent().getStringExtra("uservideoreqid");
            postId1 = getIntent().getStringExtra("pos_id");
            postId= Integer.parseInt(postId1);
            ismultipage = getIntent().getBooleanExtra("ismlutipage", false);
            intExtra = getIntent().getIntExtra("position", 0);
            Serializable serializable = getIntent().getExtras().getSerializable("ecarddata");
            if (serializable != null) {
                Ecardtemplatedata eCardTemplateDataWithTemplateEcardData = (Ecardtemplatedata) serializable;
                // Flag 0 edits the instance passed in the intent. Every other flag works on the
                // result of copy().
                if (myDesignFlag == 0) {
                    ecardtemplatedata = eCardTemplateDataWithTemplateEcardData;
                } else {
                    ecardtemplatedata = eCardTemplateDataWithTemplateEcardData.copy();
                }
            }
            // The full-screen ad is shown only for single-page cards.
            if (!ismultipage) {
                Hamsavahini_ShowAdsFull();
            }
        }

       int iPurchase = getIntent().getIntExtra("ispurchase", 0);

      isfromimageslider = getIntent().getBooleanExtra("isfromimageslider", false);
      // A purchased card hides both branding texts. Otherwise only by2 is changed: multi-page
      // cards follow the dashboard watermark setting, and single-page cards not opened from the
      // image slider hide it. by1 keeps its layout visibility unless the card is purchased.
      if(iPurchase==1)
      {
          isPurchasedalready=true;
          isPurchasedimage=true;
          by1.setVisibility(View.GONE);
          by2.setVisibility(View.GONE);
      }else {
          if (ismultipage) {
              if (AppState.dashBoardData.getDashBoardData().isMultiImgWaterMarkEnable()) {
                  by2.setVisibility(View.VISIBLE);
              } else {
                  by2.setVisibility(View.GONE);
              }
          }else if(!isfromimageslider)
          {
              by2.setVisibility(View.GONE);
          }
          isPurchasedalready=false;

      }

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("Temp_Type")) {
            tempType = intent.getStringExtra("Temp_Type");
        }if (intent != null && intent.hasExtra("isfromedit")) {
            isfromedit = intent.getBooleanExtra("isfromedit", false);
        }
        Tatparaya_DatabaseHandler_TT tatparayaDatabaseHandlerTT = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());

        // Flags 0 and 55555 open either a user frame or a stored user template. Every other flag
        // first deletes the stored template info for postId.
        if (myDesignFlag == 0 || myDesignFlag == 55555) {
            if (getIntent().getBooleanExtra("loadUserFrame", false)) {
                Bundle extras = getIntent().getExtras();
                // The photoshoot path keeps the image URL and hides the header. txtheader1 must
                // already be set up by intilization() or findView().
                if (intent.getBooleanExtra("isfromphotoshoot", false)) {
                    isfromphpthoot = true;
                    imgurl = extras.getString("imgurl");
                    txtheader1.setVisibility(View.GONE);
                }

                // The "ratio" extra is required on this path, since calling equals on a null value
                // throws. For "cropImg", a cropped bitmap held in the static field is used first.
                // Without one, the card is drawn from the "profile" path.
                if (extras.getString("ratio").equals("cropImg")) {
                    ratio = "";
                    position = "1";
                    profile = "Temp_Path";
                    hex = "";
                    Bitmap croppedBitmap = Tatparaya_AllConstants_TT.bitmap;
                    if (croppedBitmap != null) {
                        ResizeLayout(croppedBitmap, "nonCreated");
                    } else {
                        position = extras.getString("position");
                        String profilePath = extras.getString("profile");
                        profile = profilePath;
                        drawView(ratio, "1", profilePath, "nonCreated");
                    }
                } else {
                    ratio = extras.getString("ratio");
                    position = extras.getString("position");
                    String profilePath = extras.getString("profile");
                    profile = profilePath;
                    hex = extras.getString("hex");
                    drawView(ratio, position, profilePath, "nonCreated");
                }
            } else {
                Intent intentgetvalue = getIntent();
                intentgetvalue.setExtrasClassLoader(Sticker_info.class.getClassLoader());
                if (intentgetvalue.hasExtra("imgname")) {
                    imgname = intentgetvalue.getStringExtra("imgname");
                }
                profile = intentgetvalue.getStringExtra("profile");
                filelication = intentgetvalue.getStringExtra("zippath");

                // This path needs the "ecarddata" extra. Otherwise ecardtemplatedata is still null
                // here.
                Post = ecardtemplatedata.getTemplateEcardData();
                Tatparaya_templateList = tatparayaDatabaseHandlerTT.getTemplateListDesid("USER", intExtra);
                // Posting to the view delays the async load until after onCreate returns and the
                // layout is attached. The template list is loaded before that and reused by the
                // task.
                Tatparaya_centerRelative.post(new Runnable() {
                    public void run() {
                        new LoadTemplateAsync().execute(new String[]{"" + intExtra});
                    }
                });
                tatparayaDatabaseHandlerTT.close();
            }


        } else {
            tatparayaDatabaseHandlerTT.deleteTemplateInfoid(postId);
            tatparayaDatabaseHandlerTT.close();
            Intent extrasIntent = getIntent();
            extrasIntent.setExtrasClassLoader(Sticker_info.class.getClassLoader());
            if (extrasIntent.hasExtra("imgname")) {
                imgname = extrasIntent.getStringExtra("imgname");
            }
            profile = extrasIntent.getStringExtra("profile");
            filelication = extrasIntent.getStringExtra("zippath");
            // Multi-page cards clear the "Testimages" folder before their parts are processed.
            // MY_TEMP1 takes its parts from the stored user templates. Any other type takes them
            // from the template data in the intent.
            if (ismultipage) {
                if(tempType.equals("MY_TEMP1")) {
                    File file = new File(filesDir, "Testimages");
                    if (file.exists()) {
                        deleteFolder(file);
                    }
                    showDialog("");
                    Tatparaya_templateList = tatparayaDatabaseHandlerTT.getTemplateListDesid("USER", intExtra);
                    processTemplateParts();
                }else{
                    File file = new File(filesDir, "Testimages");
                    if (file.exists()) {
                        deleteFolder(file);
                    }
                    showDialog("");
                    templateParts = ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart();
                    processTemplateParts();

                }
            } else if (myDesignFlag != 999) {
                Post = ecardtemplatedata.getTemplateEcardData();
                adjustdata(Post);
            }




        }
        // pallete must hold at least six entries, because entry 5 is the default for the shadow
        // and background pickers. Each entry must be a string that Color.parseColor accepts.
        int length = pallete.length;
        int[] paletteColors = new int[length];
        for (int i = 0; i < length; i++) {
            paletteColors[i] = Color.parseColor(pallete[i]);
        }
        Tatparaya_horizontalPicker.setColors(paletteColors);
        Tatparaya_horizontalPickerColor.setColors(paletteColors);
        Tatparaya_shadowPickerColor.setColors(paletteColors);
        Tatparaya_pickerBg.setColors(paletteColors);
        Tatparaya_horizontalPicker.setSelectedColor(textColorSet);
        Tatparaya_horizontalPickerColor.setSelectedColor(stkrColorSet);
        Tatparaya_shadowPickerColor.setSelectedColor(paletteColors[5]);
        Tatparaya_pickerBg.setSelectedColor(paletteColors[5]);
        int color = Tatparaya_horizontalPicker.getColor();
        int color2 = Tatparaya_horizontalPickerColor.getColor();
        int color3 = Tatparaya_shadowPickerColor.getColor();
        int color4 = Tatparaya_pickerBg.getColor();
        // The initial selections are applied once so the edited views match the pickers before any
        // change event arrives. The text and sticker pickers both call updateColor.
        updateColor(color);
        updateColor(color2);
        updateShadow(color3);
        updateBgColor(color4);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        Tatparaya_horizontalPickerColor.setOnColorChangedListener(new Tatparaya_OnColorChangedListener_TT() {
            public void onColorChanged(int i) {
                updateColor(i);
            }
        });
        Tatparaya_horizontalPicker.setOnColorChangedListener(new Tatparaya_OnColorChangedListener_TT() {
            public void onColorChanged(int i) {
                updateColor(i);
            }
        });
        Tatparaya_shadowPickerColor.setOnColorChangedListener(new Tatparaya_OnColorChangedListener_TT() {
            public void onColorChanged(int i) {
                updateShadow(i);
            }
        });
        Tatparaya_pickerBg.setOnColorChangedListener(new Tatparaya_OnColorChangedListener_TT() {
            public void onColorChanged(int i) {
                updateBgColor(i);
            }
        });
        viewAllFrame = (FrameLayout) findViewById(R.id.viewAllFrame);
        guideline = (Tatparaya_GridLine_TT) findViewById(R.id.guideline);
        Tatparaya_scrollLayout = (ScrollView) findViewById(R.id.Tatparaya_scrollView);
        // Any touch on the scroll area is consumed after onTouchApply runs. That is why the
        // ScrollView never scrolls by touch.
        Tatparaya_scrollLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motionEvent) {
                onTouchApply();
                return true;
            }
        });
        // The ScrollView spans the full width, wraps its content height and is centred in the
        // parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Tatparaya_scrollLayout.setLayoutParams(layoutParams);
        Tatparaya_scrollLayout.postInvalidate();
        Tatparaya_scrollLayout.requestLayout();

        // There are two sets of arrow buttons, and both drive the same four nudges: decX, incrX,
        // decY and incrY. Changing a direction means changing both buttons that map to it.
        findViewById(R.id.btnTopMiddle).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("decX");
            }
        }));
        ((ImageView) findViewById(R.id.btnRightTopMiddle)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("incrX");
            }
        }));
        ((ImageView) findViewById(R.id.btnBottomLeftBottom)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("decY");
            }
        }));
        ((ImageView) findViewById(R.id.btnBottomLeftTop)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("incrY");
            }
        }));
        ((ImageView) findViewById(R.id.btnLeftTopMiddle)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("decX");
            }
        }));
        ((ImageView) findViewById(R.id.btnRightBottomMiddle)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("incrX");
            }
        }));
        ((ImageView) findViewById(R.id.btnBottomMiddle)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("decY");
            }
        }));
        ((ImageView) findViewById(R.id.btnMiddleTopRight)).setOnTouchListener(new Tatparaya_RepeatListener_TT(200, 100, guideline, new View.OnClickListener() {
            public void onClick(View view) {
                updatePositionSticker("incrY");
            }
        }));
        // Once posted, this runnable reposts itself every mInterval ms (50 by default). It keeps
        // running until its callbacks are removed from Tatparaya_mHandler.
        Tatparaya_mHandler = new Handler();
        Tatparaya_mStatusChecker = new Runnable() {
            public void run() {
                if (Tatparaya_scrollLayout != null) {
                    removeScrollViewPosition(Tatparaya_selectedView);
                }
                Tatparaya_mHandler.postDelayed(this, (long) mInterval);
            }
        };
        oneTimeLayerAdjust();
       try {
           // Any exception while reading field details is dropped, which leaves the header
           // visibility unchanged. A template with no field details hides the header, and one with
           // details shows it.
           if (ecardtemplatedata.getTemplateEcardData() != null) {
               if (ecardtemplatedata.getTemplateEcardData().getFieldDetail().size() == 0) {
                   txtheader1.setVisibility(View.GONE);
               } else {
                   txtheader1.setVisibility(View.VISIBLE);
               }
           }
       }catch (Exception ex){

       }

// This check runs last, so opening from edit hides the header whatever was decided above.
if(isfromedit)
{
    txtheader1.setVisibility(View.GONE);
}
    }




}
