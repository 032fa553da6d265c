package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import app.dialogs.ImageOptionsDialog;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_WeChatPresenter_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.StringIntPair;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.MTemplatePart;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import imagecrop.CropLauncher;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own listener for clicks, seek bar changes, snap data, image stickers and
 * sticker and text touch events, so all of these callbacks run on this one instance.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener,
        Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    /**
     * Request codes are distinct values so each returning result can be told apart by its code.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private static final int SELECT_PICTURE_CAMERA = 805;
    private static final int SELECT_PICTURE_FROM_GALLERY = 9072;
    private static final int SELECT_PICTURE_FROM_GALLERY_BACKGROUND = 809;
    /**
     * Static reference to the running activity; it outlives the instance unless it is cleared.
     */
    public static Tatparaya_CreatePosterActivity_TT Tatparaya_activity;
    public Tatparaya_StickerView_TT changebitmap;
    public Typeface ttf;
    public int myDesignFlag;
    public ImageOptionsDialog exitDialog;
    public String profile;
    public int postId;
    public float screenHeight, screenWidth;
    public int templateId;
    public Tatparaya_ListFragment_TT Tatparaya_listFragment;
    public Label background;
    public Dialog dialogwww;
    public boolean OneShow = true;
    public CircularProgressBar circularProgressBar;
    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPicker, Tatparaya_horizontalPickerColor;
    private Tatparaya_LineColorPicker_TT Tatparaya_shadowPickerColor;
    public TextFontAdapter Tatparaya_adapter;
    public Runnable Tatparaya_mStatusChecker;
    public SeekBar Tatparaya_verticalSeekBar;
    public RelativeLayout Tatparaya_layTextMain, Tatparaya_layColor, Tatparaya_layHue;
    private RelativeLayout Tatparaya_centerRelative;
    public TemplateEcardData Post;
    public RelativeLayout Tatparaya_layoutShadow1, Tatparaya_layoutShadow2, Tatparaya_layStkrMain;
    private LinearLayout Tatparaya_layEffects;
    private RelativeLayout Tatparaya_layRemove, Tatparaya_layColorOpacity;
    public LinearLayout Tatparaya_layFontsSpacing;
    public RelativeLayout header;
    public static RelativeLayout Tatparaya_admobview;
    public LinearLayout footer;
    private LinearLayout Tatparaya_fontsSpacing, Tatparaya_addSticker, Tatparaya_addText, Tatparaya_layTextEdit, Tatparaya_layControlStkr, Tatparaya_layDuplicateStkr,
            Tatparaya_selectEffect, Tatparaya_controlsShow, Tatparaya_layColorOacity,
            Tatparaya_sadowShow, Tatparaya_bgShow, Tatparaya_laySticker, Tatparaya_selectBackgnd, Tatparaya_fontsCurve;
    private ImageView Tatparaya_layEdit, Tatparaya_layDuplicateText;
    public RecyclerTextBgAdapter Tatparaya_adaptorTxtBg;
    public RecyclerOverLayAdapter Tatparaya_adaptorOverlay;
    public String hex, colorType;
    public SeekBar seek;
    public SeekBar hueSeekbar;
    public float centex, cenery;
    public Hamsavahini_CustomeTextView_HH by2, txtheader1, by1;
    /**
     * Starting value for the main seek bar.
     */
    public int seekValue = 90;
    public int shadowFlag = 0, sizeFull = 0;
    public boolean dialogShow = true;
    public boolean editMode = false;
    private SeekBar Tatparaya_alphaSeekbar;
    public SeekBar seekBlur;
    public RelativeLayout Tatparaya_mainRelative;
    private RelativeLayout Tatparaya_shapeRelative;
    private ImageButton Tatparaya_btnUpDown, Tatparaya_btnUpDown1;
    /**
     * Both ratios start at 1.0, meaning no scaling until they are set.
     */
    public float heightRatio = 1.0f, widthRatio = 1.0f;
    private boolean showtailsSeek = false;
    public String filelication;
    public ImageView st_color;
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListU_R = new ArrayList<>();
    public int textAlpha = 100;
    public int textColor = Color.BLACK;
    private int textColorSet = Color.parseColor("#ffffff");
    private int stkrColorSet = Color.parseColor("#ffffff");
    public SeekBar Tatparaya_seekBar3;
    public int textShadowColor = Color.BLACK;
    private CustomAdapter mcustomAdapter;
    public ScrollView Tatparaya_scrollLayout;
    public LinearLayout linearLayout4_garvotec;
    private LinearLayout addcaricature;
    public Activity context;
    public float varScale = 1;
    public float orinalratio = 0;
    public int selectnumforownface = 0;
    private static final String TAG = "CreatePosterActivity";
    private static final int SELECT_PICTURE_GALLERY = 807;
    public static Bitmap Tatparaya_withoutWatermark;
    public Bitmap bit;
    private Bitmap bitmap;
    public boolean isvideowatched = false;
    private static final int TYPE_STICKER = 8072;
    public boolean checkTouchContinue = false;
    public Handler Tatparaya_mHandler;
    public int mInterval = 50;
    private TextView Tatparaya_txtImage, Tatparaya_txt_text_controlStickers, Tatparaya_txt_fonts_controlSticker;
    private int processs;
    private int dsfc;
    private int alpha = 80;
    private static final int TEXT_ACTIVITY = 808;
    private SeekBar Tatparaya_seekLineSpacing, Tatparaya_seekLetterSpacing, Tatparaya_seekTextCurve;
    private SeekBar Tatparaya_seekShadowBlur, Tatparaya_seekTailys;
    private int bColor = Color.parseColor("#4149b6");
    public int backgroundAlpha = 0;
    public int backgroundColor = Color.BLACK;
    public String backgroundDrawable = "0";
    private float letterSpacing = 0, lineSpacing = 0;
    private ImageView Tatparaya_btnTakePicture;
    public ImageButton Tatparaya_btn_bck1;
    private ImageView Tatparaya_btnImgBackground, Tatparaya_transImgage, imagereplace;
    private LinearLayout Tatparaya_lin_select_artwork;
    private ImageView Tatparaya_btnImgCameraSticker, lay_crop, Tatparaya_backgroundImage, Tatparaya_backgroundBlur;
    private AppCompatImageView Tatparaya_st_remove;
    private Tatparaya_GridLine_TT guideline;
    private TextView Tatparaya_txtBG;
    private LinearLayout Tatparaya_fontsShow, Tatparaya_layBackground, colorShow, Tatparaya_layoutEffectView,
            Tatparaya_layoutFilterView, Tatparaya_seekbarContainer;
    /**
     * Created during construction with no looper argument, so it binds to the thread building the
     * activity, normally the main thread.
     */
    public Handler progressBarHandler = new Handler();
    public ProgressDialog Tatparaya_dialogIs;
    public ArrayList<Text_info> Tatparaya_textInfoArrayList = new ArrayList<>();
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfosU_R = new ArrayList<>();
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_firstTimeTxtArry = new ArrayList<>();
    public ArrayList<ElementInfo> Tatparaya_elementInfosU_R = new ArrayList<>();
    public ArrayList<ElementInfo> Tatparaya_firstTimeEleArry = new ArrayList<>();
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListR_U = new ArrayList<>();
    public Bitmap imgBtmap;
    public String imgurl;
    public int textShadowProg = 0;
    public ImageView Tatparaya_btnUndo;
    public ProgressBar Tatparaya_progressBarUndo;
    private RelativeLayout Tatparaya_layHandletails;
    public static RelativeLayout Tatparaya_rel_controller;
    private TextView Tatparaya_txtTextControls, Tatparaya_txtBgControl, Tatparaya_txtColorsControl, Tatparaya_txtShadowControl, Tatparaya_txtFontsControl, Tatparaya_txtFontsStyle;
    private LinearLayout Tatparaya_seekbarHandle;
    private ImageView Tatparaya_btnShadowTabChange, Tatparaya_btnColorBackgroundPic;
    private LinearLayout llLogo;
    private RelativeLayout rel_save;
    public boolean isFirstTime = true;
    public boolean isUpdated = false;
    private int topBottomShadow = 0, leftRightShadow = 0;
    public float yAtLayoutCenter = -1;
    private Typeface Tatparaya_ttfHeader;

    public Ecardtemplatedata ecardtemplatedata;
    private int min = 0;
    private int curTileId = 0;

    public boolean isfromimageslider;
    private boolean checkMemory;
    public List<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<>();
    public String tempPath = "";
    private String tempType = "";
    public int tempID = 1001;
    public String filename;
    public String ratio;
    public RelativeLayout Tatparaya_progressOverlay;
    public RelativeLayout Hamsavahini_progressOverlay;
    private String position;
    public boolean iscaricatureimg = false;
    public long databaseentryvalue = 0;
    private SharedPreferences prefs;
    public String imgname = "";
    public String frameName = "";
    private Tatparaya_LineColorPicker_TT Tatparaya_pickerBg;
    public String font_Name = "";
    private RelativeLayout Tatparaya_layFilter;
    public String postId1;
    public ImageView btnRedo;
    private int distanceScroll;
    private float distance;
    private boolean isPurchasedimage = false;
    private boolean isPurchasedalready = false;
    private int selectedbuyid = 0;
    public SeekBar Tatparaya_seekBarShadow;
    private Tatparaya_PreferenceClass_TT preferenceClass;
    private boolean isfromedit=false;
    private boolean isfromphpthoot=false;
    public ArrayList<Label> Tatparaya_stickerInfoArrayList = new ArrayList<>();
    private String stickers_data = "";
    /**
     * 29 colours as "#rrggbb" strings, in the form Color.parseColor reads. Greys run from white to
     * black first, then yellows, greens, teals and reds.
     */
    private String[] pallete = new String[]{"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000",
            "#ffee90", "#ffd700", "#daa520", "#b8860b",
            "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371",
            "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666",
            "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
    public float rotation = 0;
    public int overlayBlur;
    public int overlayOpacty;
    private float parentY;
    private File imageFile;
    private List<MTemplatePart> templateParts;
    public String userVideoReqID;
    private int mRadius;
    public static FrameLayout Tatparaya_layerContainer;
    private FrameLayout viewAllFrame;
    public static RelativeLayout Tatparaya_stickerLayout;
    /**
     * Fragments are held weakly, so this list does not keep a removed fragment from being
     * collected.
     */
    private List<WeakReference<Fragment>> Tatparaya_mFragments = new ArrayList<>();
    private View focusedCopy = null;

    public boolean ismultipage;
    public View Tatparaya_selectedView;
    private TextView Tatparaya_txt_fonts_StyleSticker, Tatparaya_txtFontsSpacing, Tatparaya_txtFontsCurve, Tatparaya_txtEffectText, Tatparaya_txtSticker, Tatparaya_txtEffect;
    public Animation Tatparaya_animSlideUp;
    private Animation Tatparaya_animSlideDown;
    private TextView Tatparaya_txtText, Tatparaya_txtFilterText;

    private AlertDialog.Builder alertDialogBuilder;
    private BitmapFactory.Options options = new BitmapFactory.Options();
    public String overlayName="";
    private int currentIndex=0;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public int intExtra=0;
    public ArrayList<StringIntPair> arrayListbitmap = new ArrayList<>();
    public ArrayList<Tatparaya_TemplateInfo_TT> savenewobjs = new ArrayList<>();

    // Crops the picked image to the selected sticker's aspect ratio and puts it into that sticker.
    private final ActivityResultLauncher<Intent> customLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed pick leaves the selected sticker unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        // A successful result can still carry no data; then nothing is cropped.
                        if (intent != null) {
                            // The key must match the one the picker stores its result under, or
                            // this reads null.
                            BasicImageData basicImageData = (BasicImageData) intent.getSerializableExtra("BasicImageData");

                            CropConfig config = new CropConfig();
                            // The ratio uses the sticker's pixel size divided by 100 in integer
                            // arithmetic, so it is truncated. For example, 640 by 480 gives a 6:4
                            // crop, not exactly 640:480.
                            config.setCropRatio(changebitmap.getWidth()/100,
                                    changebitmap.getHeight()/100);
                            // Keeps a 50 margin around the crop rectangle.
                            config.setCropRectMargin(50);
                            // The cropped file is not saved into the public DCIM folder.
                            config.saveInDCIM(false);
                            // Rectangular crop, since the image has to fill the sticker's
                            // rectangular frame.
                            config.setCircle(false);
                            config.setCropStyle(1);
                            config.setCropGapBackgroundColor(Color.WHITE);
                            // These settings apply to the single-image crop flow; the crop is
                            // limited to image MIME types.
                            config.setSingleCropCutNeedTop(true);
                            config.setMimeTypes(MimeType.ofImage());
                            String path = basicImageData.getPath();
                            // The crop result arrives asynchronously through the listener below.
                            // The sticker is updated there, not here.
                            CropLauncher.crop(Tatparaya_CreatePosterActivity_TT.this, new Hamsavahini_WeChatPresenter_HH(), config, path, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    // Only the first returned item is used.
                                    // BitmapFactory.decodeFile returns null when the file cannot
                                    // be decoded.
                                    Bitmap bitmap = BitmapFactory.decodeFile(items.get(0).getCropUrl());
                                    // The view's image and its component info are both updated, so
                                    // what is drawn and what is stored stay consistent.
                                    changebitmap.setMainImageBitmap(bitmap);
                                    // The old sticker path is emptied and the bitmap stored. The
                                    // component info then describes the new crop, not the earlier
                                    // source.
                                    changebitmap.getComponentInfoUR().setSTKR_PATH("");
                                    changebitmap.getComponentInfoUR().setBITMAP(bitmap);
                                    // Records the cropped file's path on the view, replacing the
                                    // previous one.
                                    changebitmap.setStrPath(items.get(0).getCropUrl());
                                    // Runs only after every field is updated, so the undo snapshot
                                    // holds the new image and path.
                                    saveBitmapUndu();
                                    removeScroll();
                                }
                            });
                        }
                    }
                }
            });

}
