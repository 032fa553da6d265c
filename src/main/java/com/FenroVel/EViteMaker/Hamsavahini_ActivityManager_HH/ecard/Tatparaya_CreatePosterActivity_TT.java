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
import android.view.View.OnClickListener;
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
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.ExternalWalletListener;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.ImagePicker;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.common.InputImage;
import java.io.FileOutputStream;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.api.GarvotecEcardApiProvider;
import app.garvotec.AppState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.FenroVel.EViteMaker.models.ApiResponse;
import com.FenroVel.EViteMaker.models.Caricaturedetails.GarvoTecImageDetail;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.activity.MultiImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;
import com.yalantis.ucrop.UCropActivity;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import app.api.PlainUploadApiProvider;
import colorpicker.ColorPickerDialog;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import java.io.ByteArrayOutputStream;
import android.content.ContentUris;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.animation.AccelerateInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import com.FenroVel.EViteMaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import helper.DataColumnHelper;
import java.util.Random;
import android.view.ViewGroup;
import android.widget.GridView;
import android.os.Build;
import android.view.Window;
import android.widget.Button;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import java.io.IOException;
import java.io.OutputStream;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.PaymentData;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import android.view.inputmethod.InputMethodManager;
import app.api.MainApiProvider;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFaceGarvoTecDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import android.app.AlertDialog;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CustomRecyclerView;
import com.yalantis.ucrop.UCrop;
import app.garvotec.GarvotecDialog;
import android.view.animation.DecelerateInterpolator;
import app.dialogs.WatermarkDialog;
import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import java.io.Serializable;
import androidx.core.view.WindowInsetsControllerCompat;
import android.content.pm.PackageManager;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentResultWithDataListener;
import android.graphics.RectF;
import android.provider.Settings;
import android.media.MediaScannerConnection;
import api.ProgressRequestBody;
import app.api.UploadApiProvider;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserCreationEcard;
import java.util.Objects;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.razorpay.Checkout;
import org.json.JSONObject;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import fonts.FontParser;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.io.InputStream;
import android.os.AsyncTask;
import java.util.Collections;
import java.util.Locale;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * The poster editor screen. It places sticker and text views on Tatparaya_stickerLayout over a
 * template frame; their child index doubles as their saved ORDER. The activity is its own listener
 * for clicks, seek bar changes, snap data, image stickers, sticker and text touch events and
 * Razorpay payment callbacks, so all of these callbacks run on this one instance. It loads the
 * template parts one at a time before handing off to ImageSliderActivity, keeps two template stacks
 * for undo and redo, and runs the garvotec flow, where retakes are locked behind rewarded ads or a
 * wait and the face flow fills the slot at selectnumforownface in mcustomAdapter. saveBitmap
 * exports the composed poster and registers it with the server.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener,
        Tatparaya_AutofitTextRel_TT.TouchEventListener, PaymentResultWithDataListener, ExternalWalletListener {

    /**
     * Request codes are distinct values so each returning result can be told apart by its code.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private static final int SELECT_PICTURE_CAMERA = 805;
    private static final int SELECT_PICTURE_FROM_GALLERY = 9072;
    private static final int SELECT_PICTURE_FROM_GALLERY_BACKGROUND = 809;
    /**
     * Static reference to the running activity; it outlives the instance unless it is cleared.
     * Static, so other classes can reach the current editor, its unwatermarked bitmap and its
     * sticker layout. saveBitmap reads all three from here. Static, so it is shared by every
     * instance. saveImageToInternalStorage passes this field, not this, to saveBitmapObject.
     */
    public static Tatparaya_CreatePosterActivity_TT Tatparaya_activity;
    /**
     * Receives the chosen result in option 5 and supplies the filter index for option 6.
     */
    public Tatparaya_StickerView_TT changebitmap;
    public Typeface ttf;
    public int myDesignFlag;
    /**
     * This is replaced every time Gocaricature runs, and the callbacks always use the current
     * instance.
     */
    public ImageOptionsDialog exitDialog;
    public String profile;
    /**
     * This id is stored in the local template first and then replaced by the parsed postId1.
     */
    public int postId;
    public float screenHeight, screenWidth;
    /**
     * Passed to the garvotec screen as a string extra.
     */
    public int templateId;
    public Tatparaya_ListFragment_TT Tatparaya_listFragment;
    public Label background;
    public Dialog dialogwww;
    /**
     * This is cleared after the first missing-file dialog, and nothing shown here sets it back.
     */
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
     * Stored as a string in the local template row.
     */
    public int seekValue = 90;
    /**
     * sizeFull counts stickers that were placed, plus missing files that had long names. Count of
     * entries handled so far. It is compared with the size of Tatparaya_stickerObject to tell when
     * loading is complete. Counts finished SaveStickersAsync tasks. It is compared for equality
     * with Tatparaya_stickerObject.size(), so it must start at 0 for each batch.
     */
    public int shadowFlag = 0, sizeFull = 0;
    public boolean dialogShow = true;
    /**
     * True while the text dialog edits an existing text. It is cleared on cancel, after an update
     * and on dismissal. When true, the next text result (808) overwrites the last child of the
     * sticker layout instead of adding a new text view, and is then reset to false.
     */
    public boolean editMode = false;
    private SeekBar Tatparaya_alphaSeekbar;
    public SeekBar seekBlur;
    public RelativeLayout Tatparaya_mainRelative;
    private RelativeLayout Tatparaya_shapeRelative;
    private ImageButton Tatparaya_btnUpDown, Tatparaya_btnUpDown1;
    /**
     * Both ratios start at 1.0, meaning no scaling until they are set.
     * A value of 1 means positions and sizes are not scaled. Scale factors passed to each view's
     * optimize. At 1.0 no scaling is applied. Both ratios stay 1f, meaning no scaling, until
     * something else sets them; every sticker view is scaled by them in SaveStickersAsync.
     */
    public float heightRatio = 1.0f, widthRatio = 1.0f;
    private boolean showtailsSeek = false;
    public String filelication;
    public ImageView st_color;
    /**
     * Receives each state that redo restores. Snapshot history filled by saveBitmapUndu, oldest
     * first. This is the undo stack. Its last entry is the state currently shown.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListU_R = new ArrayList<>();
    public int textAlpha = 100;
    /**
     * Opaque black as well; replaced by the "textColor" extra whenever a text result (request 808)
     * arrives.
     */
    public int textColor = Color.BLACK;
    private int textColorSet = Color.parseColor("#ffffff");
    /**
     * removeHue sets this to transparent when it resets a sticker.
     */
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
    /**
     * Adapter slot that receives the face crop; it is read when the detection callback finishes, so
     * changing it while detection runs sends the image to the new slot. Index of the garvotec item
     * waiting for a picked image. It is set before the picker or the permission request is
     * launched.
     */
    public int selectnumforownface = 0;
    private static final String TAG = "CreatePosterActivity";
    private static final int SELECT_PICTURE_GALLERY = 807;
    /**
     * Holds the last snapshot taken without credit labels or logo. It is static, so it stays
     * reachable after the activity ends.
     */
    public static Bitmap Tatparaya_withoutWatermark;
    public Bitmap bit;
    private Bitmap bitmap;
    /**
     * True only between an earned reward and the next ad dismissal.
     */
    public boolean isvideowatched = false;
    private static final int TYPE_STICKER = 8072;
    public boolean checkTouchContinue = false;
    public Handler Tatparaya_mHandler;
    public int mInterval = 50;
    private TextView Tatparaya_txtImage, Tatparaya_txt_text_controlStickers, Tatparaya_txt_fonts_controlSticker;
    private int processs;
    private int dsfc;
    /**
     * Start opacity of the transparent image, on the same 0..255 scale as seek, which also starts
     * at 80.
     */
    private int alpha = 80;
    private static final int TEXT_ACTIVITY = 808;
    private SeekBar Tatparaya_seekLineSpacing, Tatparaya_seekLetterSpacing, Tatparaya_seekTextCurve;
    private SeekBar Tatparaya_seekShadowBlur, Tatparaya_seekTailys;
    /**
     * Starting color handed to the color picker dialog; picking a color never changes it in this
     * section.
     */
    private int bColor = Color.parseColor("#4149b6");
    /**
     * sizeFull counts stickers that were placed, plus missing files that had long names.
     */
    public int backgroundAlpha = 0;
    /**
     * -16777216 is 0xFF000000, opaque black.
     */
    public int backgroundColor = Color.BLACK;
    /**
     * "0" is the value used when no texture is set. Any other value is a drawable name applied by
     * setTextBgTexture.
     */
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
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfoArrayList = new ArrayList<>();
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfosU_R = new ArrayList<>();
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_firstTimeTxtArry = new ArrayList<>();
    public ArrayList<ElementInfo> Tatparaya_elementInfosU_R = new ArrayList<>();
    /**
     * Element and text lists used for the very first undo snapshot in place of walking the sticker
     * layout.
     */
    public ArrayList<ElementInfo> Tatparaya_firstTimeEleArry = new ArrayList<>();
    /**
     * Redo stack. The last element is the next state to restore. This is the redo stack. Undo
     * pushes the current state here.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListR_U = new ArrayList<>();
    public Bitmap imgBtmap;
    public String imgurl;
    public int textShadowProg = 0;
    public ImageView Tatparaya_btnUndo;
    public ProgressBar Tatparaya_progressBarUndo;
    private RelativeLayout Tatparaya_layHandletails;
    /**
     * These fields are static, so they are shared by every instance of this activity and keep their
     * values across instances. These are static, so they belong to the class rather than one
     * instance. Other classes can reach them without a reference to the activity.
     */
    public static RelativeLayout Tatparaya_rel_controller;
    private TextView Tatparaya_txtTextControls, Tatparaya_txtBgControl, Tatparaya_txtColorsControl, Tatparaya_txtShadowControl, Tatparaya_txtFontsControl, Tatparaya_txtFontsStyle;
    private LinearLayout Tatparaya_seekbarHandle;
    private ImageView Tatparaya_btnShadowTabChange, Tatparaya_btnColorBackgroundPic;
    private LinearLayout llLogo;
    private RelativeLayout rel_save;
    /**
     * Stays true until one snapshot in saveBitmapUndu completes, because it is cleared only after
     * the list add succeeds.
     */
    public boolean isFirstTime = true;
    /**
     * Becomes true once a poster file has been written.
     */
    public boolean isUpdated = false;
    /**
     * These offsets start at 0 and are only changed by the shadow methods, in steps of 4. They
     * persist while the activity lives, so a newly selected sticker gets the running total, not a
     * fresh offset.
     */
    private int topBottomShadow = 0, leftRightShadow = 0;
    public float yAtLayoutCenter = -1;
    private Typeface Tatparaya_ttfHeader;

    public Ecardtemplatedata ecardtemplatedata;
    /**
     * Start value of seekBlur.
     */
    private int min = 0;
    private int curTileId = 0;

    public boolean isfromimageslider;
    /**
     * Holds the result of the last compress call.
     */
    private boolean checkMemory;
    public List<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<>();
    /**
     * Set to the unwatermarked image's save path after a successful insert, and stored with the
     * local template.
     */
    public String tempPath = "";
    private String tempType = "";
    /**
     * Incremented before each use, so the first snapshot gets 1002, the next 1003, and so on.
     */
    public int tempID = 1001;
    /**
     * templateID
     */
    public String filename;
    public String ratio;
    public RelativeLayout Tatparaya_progressOverlay;
    public RelativeLayout Hamsavahini_progressOverlay;
    private String position;
    public boolean iscaricatureimg = false;
    /**
     * Row id of the local template row, and 0 until saveBitmap inserts one.
     */
    public long databaseentryvalue = 0;
    private SharedPreferences prefs;
    /**
     * An empty value marks a new creation. Only then does saveBitmap add a local template row.
     */
    public String imgname = "";
    public String frameName = "";
    private Tatparaya_LineColorPicker_TT Tatparaya_pickerBg;
    public String font_Name = "";
    private RelativeLayout Tatparaya_layFilter;
    /**
     * Parsed as an int for the server's TemplateID and for the local template ids.
     */
    public String postId1;
    public ImageView btnRedo;
    private int distanceScroll;
    private float distance;
    /**
     * Chooses between the single-upload and the two-upload path in saveBitmap.
     */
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
    /**
     * These are static, so they are reachable without this instance and are replaced each time any
     * instance runs intilization.
     */
    public static FrameLayout Tatparaya_layerContainer;
    private FrameLayout viewAllFrame;
    /**
     * These fields are static, so they are shared by every instance of this activity and keep their
     * values across instances. This is static, so it is shared by every instance of this activity.
     * Static, so all instances share one reference; it is the parent that stickers and text views
     * are added to. Static, so this reference outlives any single activity instance. Static, so
     * every instance of this screen shares the same sticker layout. Static, so it is shared by
     * every instance of this activity; all selection passes below walk its children and act only on
     * the ones whose border is visible. This static field holds the sticker layout view, and
     * through it the view tree, after the activity is gone, until it is replaced.
     */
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
    /**
     * Position in templateParts of the part that processTemplateParts loads. Index used to name
     * saved page images "img_<n>.jpg". It advances once per empty page saved below.
     */
    private int currentIndex=0;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public int intExtra=0;
    /**
     * Gets one entry per saveImageToInternalStorage call: the branded file path paired with the
     * database row id, or 0 if no row was written.
     */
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
                            ImagePicker.crop(Tatparaya_CreatePosterActivity_TT.this, new Hamsavahini_WeChatPresenter_HH(), config, path, new OnImagePickCompleteListener() {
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
                                    changebitmap.stkr_path = "";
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

    // Receives the picked photo, looks for faces in it and stores a face crop for the selected slot
    private final ActivityResultLauncher<Intent> customLaunchercaricature = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled picks and results without data leave every slot as it is.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The picker must return its result under the "BasicImageData" extra;
                            // its path is used both for detection and for the crop screen.
                            BasicImageData image = (BasicImageData) data.getSerializableExtra("BasicImageData");
                            String need_crop_image_url = image.getPath();

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap pickedBitmap = BitmapFactory.decodeFile(need_crop_image_url, options);

                            // Create an indeterminate ProgressDialog
                            ProgressDialog progressDialog = new ProgressDialog(Tatparaya_CreatePosterActivity_TT.this);
                            progressDialog.setMessage("Detecting faces...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setIndeterminate(true);

                            // Set a custom image for the spinner using setIndeterminateDrawable
                            Drawable spinnerDrawable = getResources().getDrawable(R.drawable.tatparaya_spinner, null);
                            progressDialog.setIndeterminateDrawable(spinnerDrawable);

                            // Not cancelable, so the user cannot close the spinner while detection
                            // runs; both the success and failure listeners dismiss it.
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // A new detector is built for each pick, with the same settings as the
                            // one used after a manual crop.
                            FaceDetector faceDetector = FaceDetection.getClient(new FaceDetectorOptions(2, 1, 2, 2, true, 0.15F, null));

                            InputImage image0e2 = InputImage.fromBitmap(pickedBitmap, 0);

                            faceDetector.process(image0e2)
                                    .addOnSuccessListener(
                                            new OnSuccessListener<List<Face>>() {
                                                @Override
                                                public void onSuccess(List<Face> faces) {
                                                    // After the face detection process, dismiss the ProgressDialog
                                                    progressDialog.dismiss();

                                                    // Zero faces goes to a manual crop that is saved
                                                    // without another check, one face is cropped
                                                    // automatically, and several faces go to a manual
                                                    // crop that must then contain exactly one face.
                                                    int numberOfFaces = faces.size();
                                                    if (numberOfFaces == 0) {
                                                        CropConfig cropConfig = new CropConfig();
                                                        // Same crop settings as the several-faces branch: a
                                                        // rectangle with a white fill for gaps, not saved to
                                                        // DCIM.
                                                        cropConfig.setCropRectMargin(50);
                                                        cropConfig.saveInDCIM(false);
                                                        cropConfig.setCircle(false); // Square Circle Cropping or not
                                                        cropConfig.setCropStyle(1);
                                                        cropConfig.setCropGapBackgroundColor(Color.WHITE); //Filling color of filling gap
                                                        cropConfig.setSingleCropCutNeedTop(true);

                                                        String path = image.getPath();

                                                        // Handle no faces detected
                                                        ImagePicker.crop(Tatparaya_CreatePosterActivity_TT.this, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new OnImagePickCompleteListener() {
                                                            @Override
                                                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                                                try {
                                                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                                                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                                                    // Only the first returned item is used; its crop
                                                                    // path is decoded.
                                                                    Bitmap bitmap1 = BitmapFactory.decodeFile(list.get(0).getCropUrl(), options);
                                                                    if (bitmap1 != null) {
                                                                        // All three branches write to this one file name, so
                                                                        // each new face crop replaces the last one on disk
                                                                        // while earlier slots keep the same path.
                                                                        File myDir = new File(getFilesDir(), "MyCroppedImages");
                                                                        if (!myDir.exists()) {
                                                                            myDir.mkdir();  // Create a directory if it doesn't exist
                                                                        }

                                                                        // Define the file name and create the file
                                                                        File file = new File(myDir, "cropped_image.png");
                                                                        try {
                                                                            FileOutputStream outStream = new FileOutputStream(file);
                                                                            // Full quality, so saving adds no further loss
                                                                            // before the slot shows it.
                                                                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  // Save the Bitmap to the file
                                                                            outStream.close();// Close the FileOutputStream
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                            return;
                                                                        }
                                                                        mcustomAdapter.updateImage(selectnumforownface, file.getAbsolutePath());
                                                                    }
                                                                } catch (Exception ex) {
                                                                }

                                                            }
                                                        });

                                                    } else if (numberOfFaces == 1) {

                                                        Face face = faces.get(0); // Get the first face
                                                        // Decoded again from the same file that detection
                                                        // ran on, so the face box coordinates line up with
                                                        // this bitmap's pixels.
                                                        Bitmap originalBitmap = BitmapFactory.decodeFile(need_crop_image_url);

                                                        // Starts as the whole picture, so when the face box
                                                        // reaches past the bitmap edge or has a negative
                                                        // corner, createBitmap throws and the uncropped
                                                        // image is kept.
                                                        Bitmap cropGridBitmap = originalBitmap;
                                                        try {
                                                            cropGridBitmap = Bitmap.createBitmap(originalBitmap,
                                                                    (int) face.getBoundingBox().left,
                                                                    (int) face.getBoundingBox().top,
                                                                    (int) (face.getBoundingBox().width()),
                                                                    (int) (face.getBoundingBox().height()));
                                                        } catch (Exception e) {

                                                        }

                                                        // A failed crop keeps the full decoded image.
                                                        if (cropGridBitmap != null) {
                                                            int targetWidth = 256;  // Desired width for the crop
                                                            int targetHeight = 256; // Desired height for the crop

                                                            // Resize the bitmap if needed
                                                            if (cropGridBitmap.getWidth() > targetWidth || cropGridBitmap.getHeight() > targetHeight) {
                                                                // Scales by the tighter side so the aspect ratio is
                                                                // kept, e.g. a 512x384 face gives min(0.5, 0.667) =
                                                                // 0.5 and a 256x192 result; crops already within
                                                                // 256x256 are left as they are.
                                                                float scale = Math.min((float) targetWidth / cropGridBitmap.getWidth(), (float) targetHeight / cropGridBitmap.getHeight());
                                                                int scaledWidth = Math.round(cropGridBitmap.getWidth() * scale);
                                                                int scaledHeight = Math.round(cropGridBitmap.getHeight() * scale);

                                                                Matrix matrix = new Matrix();
                                                                matrix.postScale(scale, scale);
                                                                Bitmap scaledBitmap;
                                                                try {
                                                                    // The filter flag makes the downscale smooth rather
                                                                    // than nearest-pixel.
                                                                    scaledBitmap = Bitmap.createBitmap(cropGridBitmap, 0, 0, cropGridBitmap.getWidth(), cropGridBitmap.getHeight(), matrix, true);
                                                                } catch (Exception e) {
                                                                    // If resizing fails, keep the original bitmap
                                                                    scaledBitmap = cropGridBitmap;
                                                                }
                                                                if (scaledBitmap != null) {
                                                                    cropGridBitmap = scaledBitmap;
                                                                } else {
                                                                    Log.e("ResizeError", "Resizing bitmap failed");
                                                                }
                                                            }
                                                        } else {
                                                            Log.e("NullBitmap", "Original bitmap is null");
                                                        }

                                                        File myDir = new File(getFilesDir(), "MyCroppedImages");
                                                        if (!myDir.exists()) {
                                                            myDir.mkdir();  // Create a directory if it doesn't exist
                                                        }

                                                        // Define the file name and create the file
                                                        File file = new File(myDir, "cropped_image.png");
                                                        try {
                                                            FileOutputStream outStream = new FileOutputStream(file);
                                                            cropGridBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  // Save the Bitmap to the file
                                                            outStream.close();// Close the FileOutputStream
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            return;
                                                        }
                                                        mcustomAdapter.updateImage(selectnumforownface, file.getAbsolutePath());
                                                    } else {

                                                        // Same crop settings as the no-face branch, so both
                                                        // manual crops look alike.
                                                        CropConfig cropConfig = new CropConfig();
                                                        cropConfig.setCropRectMargin(50);
                                                        cropConfig.saveInDCIM(false);
                                                        cropConfig.setCircle(false); // Square Circle Cropping or not
                                                        cropConfig.setCropStyle(1);
                                                        cropConfig.setCropGapBackgroundColor(Color.WHITE); //Filling color of filling gap
                                                        cropConfig.setSingleCropCutNeedTop(true);

                                                        String path = image.getPath();

                                                        // Several faces: let the user crop one and detect again
                                                        ImagePicker.crop(Tatparaya_CreatePosterActivity_TT.this, new Hamsavahini_WeChatPresenter_HH(), cropConfig, path, new OnImagePickCompleteListener() {
                                                            @Override
                                                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                                                try {
                                                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                                                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                                                    // Only the first returned item is used; its crop
                                                                    // path is decoded.
                                                                    Bitmap bitmap1 = BitmapFactory.decodeFile(list.get(0).getCropUrl(), options);

                                                                    if (bitmap1 != null) {
                                                                        // A separate dialog for the second detection pass;
                                                                        // the first one is already dismissed.
                                                                        ProgressDialog progressDialog = new ProgressDialog(Tatparaya_CreatePosterActivity_TT.this);
                                                                        progressDialog.setMessage("Detecting faces...");
                                                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                                        progressDialog.setIndeterminate(true);

                                                                        // Set a custom image for the spinner using setIndeterminateDrawable
                                                                        Drawable spinnerDrawable = getResources().getDrawable(R.drawable.tatparaya_spinner, null);
                                                                        progressDialog.setIndeterminateDrawable(spinnerDrawable);

                                                                        progressDialog.setCancelable(false);
                                                                        progressDialog.show();

                                                                        FaceDetector faceDetector = FaceDetection.getClient(new FaceDetectorOptions(2, 1, 2, 2, true, 0.15F, null));

                                                                        // Detection is run on the crop so the result
                                                                        // reflects only what the user kept.
                                                                        InputImage image0e2 = InputImage.fromBitmap(bitmap1, 0);

                                                                        faceDetector.process(image0e2)
                                                                                .addOnSuccessListener(
                                                                                        new OnSuccessListener<List<Face>>() {
                                                                                            @Override
                                                                                            public void onSuccess(List<Face> faces) {
                                                                                                // After the face detection process, dismiss the ProgressDialog
                                                                                                progressDialog.dismiss();

                                                                                                int numberOfFaces = faces.size();
                                                                                                if (numberOfFaces == 0) {
                                                                                                    // No slot is updated when the user's crop still has
                                                                                                    // no face.
                                                                                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "No Face Detected", Toast.LENGTH_LONG).show();

                                                                                                } else if (numberOfFaces == 1) {

                                                                                                    Face face = faces.get(0); // Get the first face
                                                                                                    // Detection here ran on the crop, not the original
                                                                                                    // file, so the face box is relative to bitmap1 and
                                                                                                    // must be applied to it.
                                                                                                    Bitmap originalBitmap = bitmap1;

                                                                                                    Bitmap cropGridBitmap = originalBitmap;
                                                                                                    try {
                                                                                                        // Falls back to the whole crop when the face box
                                                                                                        // lies partly outside bitmap1.
                                                                                                        cropGridBitmap = Bitmap.createBitmap(originalBitmap,
                                                                                                                (int) face.getBoundingBox().left,
                                                                                                                (int) face.getBoundingBox().top,
                                                                                                                (int) (face.getBoundingBox().width()),
                                                                                                                (int) (face.getBoundingBox().height()));
                                                                                                    } catch (Exception e) {

                                                                                                    }

                                                                                                    if (cropGridBitmap != null) {
                                                                                                        int targetWidth = 256;  // Desired width for the crop
                                                                                                        int targetHeight = 256; // Desired height for the crop

                                                                                                        // Resize the bitmap if needed
                                                                                                        if (cropGridBitmap.getWidth() > targetWidth || cropGridBitmap.getHeight() > targetHeight) {
                                                                                                            // Same fit as the single-face path: the tighter side
                                                                                                            // decides, e.g. 300x600 gives scale 0.427 and about
                                                                                                            // 128x256.
                                                                                                            float scale = Math.min((float) targetWidth / cropGridBitmap.getWidth(), (float) targetHeight / cropGridBitmap.getHeight());
                                                                                                            int scaledWidth = Math.round(cropGridBitmap.getWidth() * scale);
                                                                                                            int scaledHeight = Math.round(cropGridBitmap.getHeight() * scale);

                                                                                                            Matrix matrix = new Matrix();
                                                                                                            matrix.postScale(scale, scale);
                                                                                                            Bitmap scaledBitmap;
                                                                                                            try {
                                                                                                                // The filter flag makes the downscale smooth rather
                                                                                                                // than nearest-pixel.
                                                                                                                scaledBitmap = Bitmap.createBitmap(cropGridBitmap, 0, 0, cropGridBitmap.getWidth(), cropGridBitmap.getHeight(), matrix, true);
                                                                                                            } catch (Exception e) {
                                                                                                                // If resizing fails, keep the original bitmap
                                                                                                                scaledBitmap = cropGridBitmap;
                                                                                                            }
                                                                                                            if (scaledBitmap != null) {
                                                                                                                cropGridBitmap = scaledBitmap;
                                                                                                            } else {
                                                                                                                Log.e("ResizeError", "Resizing bitmap failed");
                                                                                                            }
                                                                                                        }
                                                                                                    } else {
                                                                                                        Log.e("NullBitmap", "Original bitmap is null");
                                                                                                    }

                                                                                                    File myDir = new File(getFilesDir(), "MyCroppedImages");
                                                                                                    if (!myDir.exists()) {
                                                                                                        myDir.mkdir();  // Create a directory if it doesn't exist
                                                                                                    }

                                                                                                    // Define the file name and create the file
                                                                                                    File file = new File(myDir, "cropped_image.png");
                                                                                                    try {
                                                                                                        FileOutputStream outStream = new FileOutputStream(file);
                                                                                                        cropGridBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  // Save the Bitmap to the file
                                                                                                        outStream.close();// Close the FileOutputStream
                                                                                                    } catch (Exception e) {
                                                                                                        e.printStackTrace();
                                                                                                        return;
                                                                                                    }

                                                                                                    mcustomAdapter.updateImage(selectnumforownface, file.getAbsolutePath());
                                                                                                } else {
                                                                                                    // No slot is updated while the crop holds more than
                                                                                                    // one face; the user has to pick and crop again.
                                                                                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Image Have Mutiple Face", Toast.LENGTH_LONG).show();

                                                                                                }
                                                                                            }
                                                                                        })
                                                                                .addOnFailureListener(
                                                                                        new OnFailureListener() {
                                                                                            @Override
                                                                                            public void onFailure(Exception e) {
                                                                                                // On failure the dialog is closed and no slot
                                                                                                // changes.
                                                                                                progressDialog.dismiss();
                                                                                            }
                                                                                        })
                                                                                        .addOnCompleteListener(task -> faceDetector.close());
                                                                    }
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        });

                                                    }
                                                }
                                            })
                                    .addOnFailureListener(
                                            new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {
                                                    // On failure the dialog is closed and no slot
                                                    // changes.
                                                    progressDialog.dismiss();
                                                }
                                            })
                                            .addOnCompleteListener(task -> faceDetector.close());
                        }
                    }
                }
            });

    /**
     * Opens the background picker with request code 1001; ratio is passed as it stands and is null
     * until assigned.
     */
    private void BackgroundCategoryVertical() {

        Intent intent = new Intent(this, Tatparaya_BackgroundImageActivity_TT.class);
        intent.putExtra("isStart", true);
        intent.putExtra("ratio", ratio);
        // The result comes back under request code 1001.
        startActivityForResult(intent,1001);
    }

    /**
     * Opens the garvotec screen with an empty "data" extra; the concatenation sends templateId
     * as a String, e.g. 12 becomes "12".
     */
    private void GarvotecCategoryVertical(){
        String path= "";
        Intent intent = new Intent(this, Tatparaya_GarvotecActivity_TT.class);
        intent.putExtra("data", path);
        intent.putExtra("templateId", path+templateId);
        // Passed as a String, not an int.
        intent.putExtra("filterindex", "2138");
        // The result comes back under request code 1002.
        startActivityForResult(intent, 1002);
    }

    /**
     * Opens the garvotec dialog for one template slot. Option 1 checks the selections and
     * uploads them, option 5 applies the preview to changebitmap, and option 6 opens the
     * garvotec screen. A fromwhere value of 2 requests HD output. Earlier saved results are
     * removed first.
     */
    private void Gocaricature(CaricaturedetailsJson caricaturedetailsJson, int position,Bitmap mainimage,int fromwhere) {
        // An error status brings no details; the sticker stays as it is, as on a failed call.
        if (caricaturedetailsJson == null) return;
        File directory = new File(getFilesDir(), "GarvotecSaved");
        if (directory.exists()) {
            // A failed delete is only logged, so old files may stay in the folder and be listed
            // later.
            boolean isDeleted = deleteDirectory(directory);
            if (!isDeleted) {
                Log.e("DeleteError", "Failed to delete directory");
            }
        } else {
            Log.e("NotFound", "Directory doesn't exist");
        }
        exitDialog = new ImageOptionsDialog(this,position);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait it take time...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.tatparaya_spinner, null));
        exitDialog.listener = new ImageOptionsDialog.OptionListener() {
            @Override
            public void createListName(int option) {
                if (option == 1) {
                    boolean allPass=true;
                    // Every image slot must be selected. The first unselected slot stops the check
                    // and names its hint, and nothing is uploaded.
                    for (GarvoTecImageDetail garvoTecImageDetail:caricaturedetailsJson.getGarvoTecImageDetail()) {
                        if (!garvoTecImageDetail.isIsselected()){
                            allPass=false;
                            Toast.makeText(getApplicationContext(),"Plz Select "+garvoTecImageDetail.getGarvoTecHintName()+" Image",Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                    if (allPass){
                        progressDialog.setMessage("Please wait it take time...");
                        progressDialog.show();

                        // Form field names start at Input1 and follow the order of
                        // getGarvoTecImageDetail, so with three images the fields are Input1,
                        // Input2 and Input3. Each file is named after its short name plus .jpg.
                        int photoIndex=1;
                                ArrayList<MultipartBody.Part> carimages = new ArrayList<>();
                                for (GarvoTecImageDetail garvoTecImageDetail:caricaturedetailsJson.getGarvoTecImageDetail()){
                                    File filesend = new File(createOrGetDirectory(), garvoTecImageDetail.getShortName()+".jpg");
                                    // OkHttp reads the file only when the request body is written,
                                    // so the file has to exist when the upload runs, not just when
                                    // the part is built.
                                    RequestBody keyPart = RequestBody.create(MediaType.parse("multipart/form-data"), filesend);
                                    MultipartBody.Part carimage = MultipartBody.Part.createFormData("Input"+photoIndex, filesend.getName(), keyPart);
                                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                    carimages.add(carimage);
                                    photoIndex++;
                                }

                        // This is the retake path. It is attached again on every option 1 run, and
                        // each time it replaces the earlier click listener.
                        exitDialog.galleryOption.setOnClickListener(view -> {
                            progressDialog.setMessage("Loading Ads Please Wait...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            final AdRequest adRequest = new AdRequest.Builder().build();
                            RewardedAd.load(Tatparaya_CreatePosterActivity_TT.this, getString(R.string.admob_rewarded), adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(),"No Ad Available For Use Retake Please wait for "+AppState.templateDetails.getTemplateData().getReTakeWaitTime()+" Second for Unlock..",Toast.LENGTH_LONG).show();
                                    // If no ad loads, retake unlocks after getReTakeWaitTime
                                    // seconds. A wait time of 20 gives a 20000 ms delay. Handler()
                                    // posts on the looper of the thread that calls it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                    exitDialog.galleryOption.setVisibility(View.GONE);
                                                    exitDialog.cameraOption.setEnabled(true);
                                                    enableTouchEvents(exitDialog.recyclerView);
                                                    exitDialog.recyclerView.setAlpha(1.0f);
                                                }
                                            });
                                        }
                                    }, AppState.templateDetails.getTemplateData().getReTakeWaitTime()*1000);
                                }
                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                    progressDialog.dismiss();
                                    // The content callback is set before show() so that dismissal
                                    // and show failure are both seen.
                                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // isvideowatched is set only by onUserEarnedReward. It
                                            // is reset after unlocking, so every retake needs a
                                            // new earned reward. If the ad is closed early, the
                                            // controls stay locked and only a message is shown.
                                            if (isvideowatched){
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                        exitDialog.galleryOption.setVisibility(View.GONE);
                                                        exitDialog.cameraOption.setEnabled(true);
                                                        enableTouchEvents(exitDialog.recyclerView);
                                                        exitDialog.recyclerView.setAlpha(1.0f);
                                                    }
                                                });
                                                isvideowatched = false;
                                            }else {
                                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Watch Full Ad For More Retake..", Toast.LENGTH_LONG).show();
                                            }
                                            // Called when fullscreen content is dismissed.
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            // A failed ad show unlocks after the same wait as a
                                            // failed ad load.
                                            Toast.makeText(getApplicationContext(),"No Ad Available For Use Retake Please wait for "+AppState.templateDetails.getTemplateData().getReTakeWaitTime()+" Second for Unlock..",Toast.LENGTH_LONG).show();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                            exitDialog.galleryOption.setVisibility(View.GONE);
                                                            exitDialog.cameraOption.setEnabled(true);
                                                            enableTouchEvents(exitDialog.recyclerView);
                                                            exitDialog.recyclerView.setAlpha(1.0f);
                                                        }
                                                    });
                                                }
                                            }, AppState.templateDetails.getTemplateData().getReTakeWaitTime()*1000);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                        }

                                        @Override
                                        public void onAdClicked() {
                                            // Called when ad is clicked.
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            // Called when an impression is recorded for an ad.
                                        }
                                    });
                                    rewardedAd.show(Tatparaya_CreatePosterActivity_TT.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            isvideowatched = true;
                                        }
                                    });
                                }
                            });
                        });
                        try {
                            // The position index is used on both getSimilarGarvoTecDetail and
                            // getGarvoTecImageDetail, so both lists need an entry there. If one
                            // doesn't, the exception is caught below and only the progress dialog
                            // is dismissed.
                            String comvalue = caricaturedetailsJson.getSimilarGarvoTecDetail().get(position).getThumbPath();
                            int garvoTecId = caricaturedetailsJson.getGarvoTecImageDetail().get(position).getGarvoTecID();
                            Uri uri = Uri.parse(comvalue);
                            // The filename is the last path segment with double quotes removed.
                            // For example, a path ending in /abc"1".jpg gives abc1.jpg.
                            String filename = uri.getLastPathSegment().replace("\"", "");
                            // hdoption is true only when fromwhere is 2.
                            boolean hdoption = false;
                            if (fromwhere == 2){
                                hdoption = true;
                            }
                            // The call takes exactly ten optional parts. Missing slots are sent as
                            // null, and images after the tenth are not sent. The file extension
                            // always comes from the first similar entry, whatever position was
                            // chosen.
                            GarvotecEcardApiProvider.createGarvotecEcardApi().garvotecInv3(garvoTecId,filename,carimages.size()>0?carimages.get(0):null,carimages.size()>1?carimages.get(1):null,carimages.size()>2?carimages.get(2):null,carimages.size()>3?carimages.get(3):null,carimages.size()>4?carimages.get(4):null,carimages.size()>5?carimages.get(5):null,carimages.size()>6?carimages.get(6):null,carimages.size()>7?carimages.get(7):null,carimages.size()>8?carimages.get(8):null,carimages.size()>9?carimages.get(9):null,hdoption,true,AppState.dashBoardData.getDashBoardData().getUserID(),caricaturedetailsJson.getSimilarGarvoTecDetail().get(0).getFileExtentionType()).enqueue(new Callback<ApiResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            int retVal = response.body().getRetVal();
                                            String retMsg = response.body().getRetMsg();
                                            String outputUrl = response.body().getOutputUrl();
                                            // Only a retVal of 1 counts as success. Any other
                                            // value shows an error and reports retVal, retMsg and
                                            // outputUrl.
                                            if (retVal==1) {
                                                // The folder is created again here because
                                                // Gocaricature deletes it each time the dialog
                                                // opens.
                                                File createFolder = new File(getFilesDir(), "GarvotecSaved");
                                                if (!createFolder.exists()) {
                                                    createFolder.mkdir();
                                                }
                                                RequestBuilder<Bitmap> bitmapTransitionOptions = Glide.with(getApplicationContext())
                                                        .asBitmap().load(outputUrl);
                                                // onLoadCleared only dismisses the progress dialog
                                                // and leaves the controls as they are.
                                                bitmapTransitionOptions.into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable drawable) {
                                                        progressDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                        // On success, the list is made half transparent and
                                                        // stops taking touches, and the generate button is
                                                        // disabled until the timer ends.
                                                        exitDialog.resultIcon.setVisibility(View.VISIBLE);
                                                        progressDialog.dismiss();
                                                        exitDialog.cameraOption.setEnabled(false);
                                                        disableTouchEvents(exitDialog.recyclerView);
                                                        exitDialog.recyclerView.setAlpha(0.5f);
                                                        String comvalue = outputUrl;
                                                        Uri uri = Uri.parse(comvalue);
                                                        String filename = uri.getLastPathSegment().replace("\"", "");
                                                        exitDialog.titleView.setVisibility(View.VISIBLE);
                                                        // A one-element array lets the anonymous timer
                                                        // change the counter. It starts at 15 to match 15000
                                                        // ms with 1000 ms ticks, so the text counts down
                                                        // from 15.
                                                        final int[] r = {15};
                                                        CountDownTimer countDownTimer= new CountDownTimer(15000, 1000) {
                                                            @Override
                                                            public void onFinish() {
                                                                // When the retry window ends, the camera option is
                                                                // shown again and the gallery (retake) option is
                                                                // hidden. This is the same state the ad unlock paths
                                                                // restore.
                                                                exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                                exitDialog.galleryOption.setVisibility(View.GONE);
                                                                exitDialog.cameraOption.setEnabled(true);
                                                                enableTouchEvents(exitDialog.recyclerView);
                                                                exitDialog.recyclerView.setAlpha(1.0f);
                                                                exitDialog.titleView.setVisibility(View.GONE);
                                                            }


                                                            @Override
                                                            public void onTick(long millisUntilFinished) {
                                                                exitDialog.titleView.setText("You can Retry After: " + r[0] + " Seconds");
                                                                r[0]--;
                                                            }
                                                        }.start();
                                                        // The result is saved under the last segment of the
                                                        // output URL as JPEG at quality 100. A write failure
                                                        // is only printed, and the preview is updated
                                                        // anyway.
                                                        File file = new File(createFolder, filename);
                                                        try {
                                                            FileOutputStream outputStream = new FileOutputStream(file);
                                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                                            outputStream.close();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        // Get the list of image file paths from the directory
                                                        if (createFolder.exists() && createFolder.isDirectory()) {
                                                            File[] files = createFolder.listFiles();

                                                            if (files != null && files.length > 0) {
                                                                // Store the absolute paths of image files in an array list
                                                                ArrayList<String> imagePaths = new ArrayList<>();
                                                                for (File files1 : files) {
                                                                    if (files1.isFile() && isImageFile(files1.getName())) {
                                                                        imagePaths.add(files1.getAbsolutePath());
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The preview now holds the generated result, and
                                                        // option 5 will apply this bitmap.
                                                        exitDialog.previewOption.setImageBitmap(bitmap);
                                                    }
                                                });
                                            } else {
                                                progressDialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "Something went wrong Please try after sometime", Toast.LENGTH_LONG).show();
                                                FirebaseCrashlytics.getInstance().log("Something went wrong Please try again retVal " + retVal + " retMsg " + retMsg + " outputUrl " + outputUrl);
                                            }
                                        } catch (Exception e) {
                                            progressDialog.dismiss();
                                            FirebaseCrashlytics.getInstance().log("Something went wrong Please try again Catch " + e.getMessage());
                                            Toast.makeText(getApplicationContext(), "Something went wrong Please try again Catch " + e.getMessage(), Toast.LENGTH_LONG).show();

                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A non-success HTTP status is treated the same way as a
                                        // network failure.
                                        progressDialog.dismiss();
                                        Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                } else if (option == 5) {
                    // The preview drawable has to be a BitmapDrawable. It holds either mainimage
                    // or the last generated result.
                    Bitmap bitmap = ((BitmapDrawable) exitDialog.previewOption.getDrawable()).getBitmap();
                    changebitmap.setMainImageBitmap(bitmap);
                    exitDialog.dismiss();
                }else if (option == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The template id and filter index are sent as strings. The result
                            // comes back under request code 878761.
                            Intent i = new Intent(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_GarvotecActivity_TT.class);
                            i.putExtra("data", getApplicationContext().getPackageName());
                            i.putExtra("templateId", "" + templateId);
                            i.putExtra("filterindex", "" + changebitmap.getFilterIndex());
                            startActivityForResult(i, 878761);
                            exitDialog.dismiss();
                        }
                    });
                }
            }
        };
        LinearLayoutManager mhorizontalmanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager mverticalmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The dialog is shown and then filled in. Its listener was already set above, so the
        // options respond from the first tap.
        exitDialog.show();
        exitDialog.previewOption.setImageBitmap(mainimage);
        exitDialog.recyclerView.setLayoutManager(mverticalmanager);
        // The adapter uses the same detail list whose isIsselected flags control the upload.
        mcustomAdapter = new CustomAdapter(this, caricaturedetailsJson.getGarvoTecImageDetail());
        exitDialog.recyclerView.setAdapter(mcustomAdapter);
        exitDialog.recyclerView.setVisibility(View.VISIBLE);
        // The window size is set after show() so the dialog fills the width and wraps its height.
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fits the poster canvas into the space between header and footer while keeping the poster's
     * aspect ratio. It runs on the UI thread because it changes layout params and views. It also
     * sets orinalratio, varScale and yAtLayoutCenter for later use.
     */
    private void ResizeLayout(Bitmap bitmap2, String posterid) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels;
                // Leaves 40 px of horizontal margin, which matches the posx of 20 used in the
                // width-bound branch, so there are 20 px on each side.
                screenWidth = (displayMetrics.widthPixels) - 40;
                float allheight = screenHeight - header.getLayoutParams().height - footer.getLayoutParams().height;

                // Padding scales with the screen's shape. For example, width 1040 and allheight
                // 1560 give ratioapp 0.667 and scsize 66.7, so the target box is 973.3 x 1493.3.
                float ratioapp = (float) screenWidth / (float) allheight;
                float scsize = 100 * ratioapp;

                float targetHeight = allheight - scsize;
                float targetwidth = screenWidth - scsize;
                float ratio = 0;
                float reswidth = 0, resheight;
                // Without a template, ratio must be "w:h" with two numeric parts, or the split and
                // parse throw. For example, "4:5" gives a ratio of 0.8.
                if (Post == null) {
                    String[] ratioSplits = Tatparaya_CreatePosterActivity_TT.this.ratio.split(":");
                    reswidth = Float.parseFloat(ratioSplits[0]);
                    resheight = Float.parseFloat(ratioSplits[1]);
                } else {
                    reswidth = Post.getPSDInfo().getWidth().intValue();
                    resheight = Post.getPSDInfo().getHeight().intValue();
                }
                ratio = (float) reswidth / (float) resheight;
                orinalratio = ratio;
                int bitmapRatio = bitmap2.getWidth() / bitmap2.getHeight();
                float posy;
                float posx;
                // The poster is relatively wider than the box, so width is the limit. With ratio
                // 1.0 and the box above, fittedHeight is 973.3 and posy is (1493.3 - 973.3) / 2 =
                // 260, which centres the poster vertically.
                if (ratio >= ratioapp) {
                    float fittedHeight = targetwidth / ratio;
                    varScale = (float) targetwidth / (float) reswidth;
                    posx = (float) 20;
                    posy = (targetHeight - fittedHeight) / 2;
                    targetHeight = fittedHeight;
                } else {
                    targetwidth = (targetHeight) * ratio; // new Width
                    posy = 0;
                    posx = ((float) screenWidth - targetwidth) / 2;
                    // varScale maps poster units to screen pixels. A 1080-high poster in a
                    // 1493.3-high box gives about 1.38.
                    varScale = (float) targetHeight / (float) resheight;
                }
                int wd = (int) (targetwidth);
                int hg = (int) (targetHeight);


                RelativeLayout.LayoutParams nlp = (RelativeLayout.LayoutParams) Tatparaya_mainRelative.getLayoutParams();

                nlp.width = wd;
                nlp.height = hg;
                nlp.topMargin = (int) (posy);
                nlp.leftMargin = (int) (posx);
                // If the fitted box's ratio, rounded to two decimals, drifts from the poster
                // ratio, the height is recomputed from the width so the canvas keeps the poster's
                // shape.
                float mle1 = targetwidth / targetHeight;

                mle1 = roundToTwoDecimalPlaces(mle1);
                if (roundToTwoDecimalPlaces(orinalratio) != mle1) {
                    float h = targetwidth / orinalratio;
                    nlp.width = wd;
                    nlp.height = (int) h;
                }
                // Holds the top offset posy, not a centre value.
                yAtLayoutCenter = posy;
                Tatparaya_mainRelative.setLayoutParams(nlp);
                Tatparaya_mainRelative.postInvalidate();
                Tatparaya_mainRelative.requestLayout();
                Tatparaya_backgroundImage.setImageBitmap(bitmap2);
                imgBtmap = bitmap2;
                setParent(imgBtmap.getWidth(), imgBtmap.getHeight());
                // Posted so the scroll view's screen position is read after the layout pass
                // requested above. Read immediately, it would reflect the old layout.
                Tatparaya_mainRelative.post(new Runnable() {

                    @Override
                    public void run() {
                        int[] location = new int[2];
                        Tatparaya_scrollLayout.getLocationOnScreen(location);
                        parentY = location[1];
                    }
                });


                // The blur layer is shown only when min is non-zero. min starts at 0 in this
                // class.
                if (min != 0) {

                    Tatparaya_backgroundBlur.setVisibility(View.VISIBLE);
                } else {
                    Tatparaya_backgroundBlur.setVisibility(View.GONE);
                }
                // posterid must not be null, because equals is called on it. Only "created"
                // posters get the blurred background, which is built asynchronously into the blur
                // view.
                if (posterid.equals("created")) {
                    ImageView tmpBg = Tatparaya_backgroundBlur;
                    new Tatparaya_BlurTwoAsync(Tatparaya_CreatePosterActivity_TT.this, null, tmpBg).execute(
                            "");
                }


            }
        });
    }

    /**
     * The chosen sticker comes back as an activity result with request code 1002.
     */
    private void StickerCategoryVertical() {
        Intent intent = new Intent(this,
                Tatparaya_StickerActivity_TT.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Writes the sticker's current bitmap to internal storage and opens UCrop. UCrop writes its
     * output to files/edit_<8 random chars>.png.
     */
    private void Tatparaya_CropImage(Tatparaya_StickerView_TT currentView) {
        Bitmap bit = currentView.getMainImageBitmap();

        Uri sourceUri = saveBitmapToInternalStorage(getApplicationContext(), bit, "crop");
        int len = 8;
        String app_video = "edit_";
        String name = getRandomString(len);
        String extension = ".png";

        String fname = CryptoHelper.combine(app_video, name, extension);

        Uri destinationUri = Uri.fromFile(new File(context.getFilesDir(), fname));
        Bundle options = new Bundle();

        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");
        options.putInt("com.yalantis.ucrop.CompressionQuality", 90);
        options.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL});
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.poster_crop_bar));
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.poster_crop_status));
        options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, R.color.poster_crop_bar));

        Intent intent = new Intent();
        Bundle uCropOptions = new Bundle();
        uCropOptions.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        uCropOptions.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        uCropOptions.putAll(options);

        float widthScale = currentView.getMainImageBitmap().getWidth();
        float heightScale = currentView.getMainImageBitmap().getHeight();

        // The aspect ratio is the bitmap's own width and height, so the starting crop frame
        // matches the image. Free-style crop still lets the user change it.
        uCropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", widthScale);
        uCropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", heightScale);

        intent.setClass(context, UCropActivity.class);
        intent.putExtras(uCropOptions);
        // Launched through context, so that field must be set before this runs. 69 is the request
        // code UCrop uses for its results.
        context.startActivityForResult(intent, 69);
    }

    /**
     * Asks for both storage permissions, then opens the multi-image picker. If any permission is
     * permanently denied, the settings dialog is shown instead.
     */
    private void Tatparaya_requestStorageGalleryPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Hamsavahini_WeChatPresenter_HH presenter = new Hamsavahini_WeChatPresenter_HH();
                    MultiPickerBuilder multiImagePicker = new MultiPickerBuilder(presenter);
                    ((MultiSelectConfig) multiImagePicker.selectConfig).setColumnCount(4);
                    multiImagePicker.setMimeType(MimeType.ofImage());
                    multiImagePicker.setCountable(true);
                    ((MultiSelectConfig) multiImagePicker.selectConfig).setShowCamera(true);
                    multiImagePicker.setCameraEnabled(false);
                    // Crop size is the sticker view's size divided by 100. For example, an 800 x
                    // 1000 view gives 8 x 10, which keeps the view's proportions.
                    multiImagePicker.setCropSize(changebitmap.getWidth()/100, changebitmap.getHeight()/100);
                    multiImagePicker.setMaxCount(50);
                    multiImagePicker.setMinCount(1);
                    multiImagePicker.setCurrentPosition(-1);
                    multiImagePicker.setCurrentPosition(0);
                    multiImagePicker.pick(Tatparaya_CreatePosterActivity_TT.this, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                            // Only the first picked image is used, even though up to 50 can be
                            // selected.
                            Bitmap bitmap = BitmapFactory.decodeFile(imageItems.get(0).getCropUrl());

                            changebitmap.setMainImageBitmap(bitmap);
                            // The path is cleared so the component is described by its bitmap
                            // alone. saveBitmapUndu runs last, after both the view and its
                            // component info hold the new bitmap.
                            changebitmap.stkr_path = "";
                            changebitmap.getComponentInfoUR().setBITMAP(bitmap);
                            saveBitmapUndu();
                        }
                    });
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions
                    , PermissionToken token) {
                // Continues straight to the system prompt without showing a custom rationale.
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Same permission flow as above, but it opens the basic image picker through
     * customLaunchercaricature. The config travels under the name registered for ImageUtilConfig
     * in ClassKeys.
     */
    private void Tatparaya_requestStorageGalleryPermissionnew() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Context applicationContext = Tatparaya_CreatePosterActivity_TT.this.getApplicationContext();
                    ActivityResultLauncher<Intent> intentLauncher = customLaunchercaricature;
                    ImageUtilConfig config = new ImageUtilConfig();
                    config.setGallery(true);
                    Intent intent;
                    // The activity is chosen by the config's multi flag. Only gallery mode is set
                    // here.
                    if (config.isMulti()) {
                        intent = new Intent(applicationContext, MultiImageUtilActivity.class);
                    } else {
                        intent = new Intent(applicationContext, ImageUtilActivity.class);
                    }
                    intent.putExtra(ImageUtilConfig.class.getSimpleName(), config);
                    intent.putExtra("package_name", applicationContext.getPackageName());
                    intentLauncher.launch(intent, null);

                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions
                    , PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Returns files/garvotec and creates it if it is missing. The result of mkdirs is not
     * checked.
     */
    private File createOrGetDirectory() {
        File internalDirectory = new File(getFilesDir(), "garvotec");

        if (!internalDirectory.exists()) {
            internalDirectory.mkdirs(); // Create the directory if it doesn't exist
        }

        return internalDirectory;
    }

    /**
     * Creates edit_<8 random chars>.txt in folderPath, creating the folder first if needed. An
     * existing file with that name is returned as is. Returns null if creation throws.
     */
    public static File createRandomFileWithEditWord(String folderPath) {
        int len = 8;
        String app_video = "edit_";
        String ext = ".txt";
        File directory = new File(folderPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String fileName = CryptoHelper.combine(app_video, getRandomString(len), ext);
        File file = new File(directory, fileName);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false for null or for a path that is neither a file nor a directory. It stops at the
     * first child that fails, which leaves the remaining entries in place.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Child results are ignored. The return value only says whether the directory itself was
     * removed, which fails if any child remained.
     */
    private boolean deleteDirectory(File directory) {
        if (directory.isDirectory()) {
            File[] contents = directory.listFiles();
            if (contents != null) {
                for (File file : contents) {
                    deleteDirectory(file);
                }
            }
        }
        return directory.delete();
    }

    /**
     * All delete results are ignored, so a partial delete goes unreported.
     */
    private static void deleteFolder(File folder) {
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteFolder(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        folder.delete();
    }

    private void colorPickerDialog(boolean tied) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, bColor, tied,
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onOk(ColorPickerDialog dialog, int colorInt) {
                        updateBackgroundColor(colorInt);
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {

                    }
                });
        // The buttons are recoloured only after show(), because an AlertDialog's buttons do not
        // exist before it is shown. Cancel leaves bColor and the background unchanged.
        colorPickerDialog.dialog.show();
        colorPickerDialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        colorPickerDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * Uploads the image at path as JPEG at quality 100. The upload file name is the last path
     * segment of profile. Touches are blocked with FLAG_NOT_TOUCHABLE while the request runs, and
     * every callback branch clears the flag.
     */
    private void analyse(String path) {
        circularProgressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        try {
            Bitmap resizedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            ByteArrayOutputStream bs = new ByteArrayOutputStream();

            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
            byte[] bytes = bs.toByteArray();

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
            parts.add(MultipartBody.Part.createFormData("file", (profile.substring(profile.lastIndexOf("/") + 1)), requestBody));

        } catch (Exception er) {
            er.printStackTrace();
        }
        Call<String> videocall = PlainUploadApiProvider.createPlainUploadApi().usersPhotoShootFinalImagesChangeAR(parts.get(0));

        videocall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        circularProgressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, Hamsavahini_MainActivity_HH.class);
                        intent.putExtra("selectedrow", "download");
                        intent.putExtra("from", "photoshoot");
                        AppState.mediaType = "photoshoot";
                        // CLEAR_TASK together with NEW_TASK drops this screen and the back stack,
                        // so the main screen opens as a fresh task. ecardData is cleared before
                        // leaving.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AppState.ecardData = null;

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {

                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        FirebaseCrashlytics.getInstance().log("Something went wrong Please try again Catch " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "Something went wrong Please try again Catch " + e.getMessage(), Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }

                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    circularProgressBar.setVisibility(View.GONE);
                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                circularProgressBar.setVisibility(View.GONE);
                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Position 0 means no tiling. Any other position tiles imgBtmap and resizes the layout to fit.
     */
    private void addTilesBG(int position) {
        if (position != 0) {
            setImageBitmapAndResizeLayout1(Tatparaya_AllConstants_TT.getTiledBitmap(this, position, imgBtmap, Tatparaya_seekTailys));
        }
    }

    private void findView() {

        Tatparaya_btn_bck1 = findViewById(R.id.Tatparaya_btn_bck1);
        Tatparaya_btn_bck1.setOnClickListener(this);

        Tatparaya_txtTextControls = findViewById(R.id.Tatparaya_txtTextControls);

        Tatparaya_txt_fonts_StyleSticker = findViewById(R.id.Tatparaya_txt_fonts_StyleSticker);
        Tatparaya_txt_fonts_controlSticker = findViewById(R.id.Tatparaya_txt_fonts_controlSticker);
        Tatparaya_txt_text_controlStickers = findViewById(R.id.Tatparaya_txt_text_controlStickers);

        Tatparaya_txtFontsControl = findViewById(R.id.Tatparaya_txtFontsControl);
        Tatparaya_txtFontsStyle = findViewById(R.id.Tatparaya_txtFontsStyle);
        Tatparaya_layFontsSpacing = findViewById(R.id.Tatparaya_layFontsSpacing);

        Tatparaya_txtFontsSpacing = findViewById(R.id.Tatparaya_txtFontsSpacing);
        Tatparaya_txtFontsCurve = findViewById(R.id.Tatparaya_txtFontsCurve);
        Tatparaya_txtColorsControl = findViewById(R.id.Tatparaya_txtColorsControl);
        Tatparaya_txtShadowControl = findViewById(R.id.Tatparaya_txtShadowControl);
        Tatparaya_txtBgControl = findViewById(R.id.Tatparaya_txtBgControl);

        Tatparaya_txtEffectText = findViewById(R.id.Tatparaya_txtEffectText);
        Tatparaya_txtFilterText = findViewById(R.id.Tatparaya_txtFilterText);
        Tatparaya_layoutEffectView = findViewById(R.id.Tatparaya_layoutEffectView);
        Tatparaya_layoutFilterView = findViewById(R.id.Tatparaya_layoutFilterView);
        Tatparaya_btnShadowTabChange = findViewById(R.id.Tatparaya_btnShadowTabChange);
        Tatparaya_layoutShadow1 = findViewById(R.id.Tatparaya_layoutShadow1);
        Tatparaya_layoutShadow2 = findViewById(R.id.Tatparaya_layoutShadow2);

        Tatparaya_txtText = findViewById(R.id.Tatparaya_txtText);
        Tatparaya_txtSticker = findViewById(R.id.Tatparaya_txtSticker);
        Tatparaya_txtImage = findViewById(R.id.Tatparaya_txtImage);
        Tatparaya_txtEffect = findViewById(R.id.Tatparaya_txtEffect);
        Tatparaya_txtBG = findViewById(R.id.Tatparaya_txtBG);

        imagereplace = findViewById(R.id.imagereplace);
        lay_crop = findViewById(R.id.lay_crop);

        txtheader1 = findViewById(R.id.txtheader);
        txtheader1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, Ecard_form.class);
                // The form is opened in "download" mode with the current template data.
                intent.putExtra("selectedrow", "download");
                intent.putExtra("ecarddata", ecardtemplatedata);
                // The form's result comes back to this activity under request code 9898.
                startActivityForResult(intent, 9898);
            }
        });

        Tatparaya_rel_controller = findViewById(R.id.Tatparaya_rel_controller);
        Tatparaya_rel_controller.setOnClickListener(this);


        // Toggles between the two shadow settings panels
        Tatparaya_btnShadowTabChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // shadowFlag 0 means the first shadow panel is showing; 1 means the second one is.
                // Any other value leaves both panels unchanged.
                if (shadowFlag==0){

                    shadowFlag=1;
                    Tatparaya_layoutShadow2.setVisibility(View.VISIBLE);
                    Tatparaya_layoutShadow1.setVisibility(View.GONE);
                }else if (shadowFlag==1){
                    shadowFlag=0;

                    Tatparaya_layoutShadow1.setVisibility(View.VISIBLE);
                    Tatparaya_layoutShadow2.setVisibility(View.GONE);
                }
            }
        });
    }

    // Resolves a document, content or file Uri to a file system path, or null
    public static String getPathFromURI(Context context, Uri contentUri) {
        Uri uri = null;
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            if ("com.android.externalstorage.documents".equals(contentUri.getAuthority())) {
                // Document ids from external storage have the form "volume:relative/path". For
                // example, "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg". Only the
                // primary volume is mapped to a path; any other volume falls through to the final
                // return of null.
                String[] split = DocumentsContract.getDocumentId(contentUri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if ("com.android.providers.downloads.documents".equals(contentUri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(contentUri);
                    // The downloads document id is parsed as a long and appended to the public
                    // downloads Uri. An id that is not numeric makes Long.valueOf throw
                    // NumberFormatException.
                    return DataColumnHelper.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                }
                if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {
                    // Media document ids look like "image:42". The prefix picks the MediaStore
                    // table, and the part after the colon becomes the "_id=?" selection argument.
                    String[] split2 = DocumentsContract.getDocumentId(contentUri).split(":");
                    String str4 = split2[0];
                    if ("image".equals(str4)) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(str4)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(str4)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return DataColumnHelper.getDataColumn(context, uri, "_id=?", new String[]{split2[1]});
                }
            }
        } else {
            // A plain content Uri that is not a document is queried directly for its data column.
            if ("content".equalsIgnoreCase(contentUri.getScheme())) {
                return DataColumnHelper.getDataColumn(context, contentUri, null, null);
            }
            if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                // A file Uri already carries the path, so it is returned unchanged.
                return contentUri.getPath();
            }
        }
        return null;
    }

    private static String getRandomString(int i) {
        StringBuilder sb = new StringBuilder(i);
        Random random = new Random();
        char[] charArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

        for (int i2 = 0; i2 < i; i2++) {
            // 62 is the length of the alphabet above (26 upper case, 26 lower case and 10 digits),
            // so every character can be picked. A length of 0 gives an empty string, and a
            // negative length makes the StringBuilder constructor throw.
            sb.append(charArray[random.nextInt(62)]);
        }
        return sb.toString();
    }

    private void hideSlideBar() {
        // Runs only while the container is visible, so repeated calls do not restart the
        // animation.
        if (Tatparaya_layerContainer.getVisibility() == View.VISIBLE) {
            // Sliding left by the container's right edge moves it completely off screen before it
            // is hidden.
            Tatparaya_layerContainer.animate().translationX(-Tatparaya_layerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            // The 200 ms delay matches the animation duration. Hiding the container any sooner
            // would cut the slide short. The controller is shown again only after the slide has
            // finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tatparaya_layerContainer.setVisibility(View.GONE);
                    Tatparaya_rel_controller.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    private void hideResContainer() {
        Tatparaya_btnUpDown.animate().setDuration(500).start();
        Tatparaya_btnUpDown.setBackgroundResource(R.drawable.tatparaya_arrow_up);
        Tatparaya_seekbarContainer.setVisibility(View.GONE);
        Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideDown);
        Tatparaya_layStkrMain.requestLayout();
        Tatparaya_layStkrMain.postInvalidate();
        // Posting defers the scroll until after the requested layout pass, so stickerScrollView
        // works with the panel's new geometry.
        Tatparaya_layStkrMain.post(new Runnable() {
            @Override
            public void run() {
                stickerScrollView(Tatparaya_selectedView);
            }
        });
    }

    private void hideTextResContainer() {
        Tatparaya_btnUpDown1.animate().setDuration(500).start();
        Tatparaya_btnUpDown1.setBackgroundResource(R.drawable.tatparaya_arrow_up);
        Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideDown);
        Tatparaya_layTextEdit.setVisibility(View.GONE);
        Tatparaya_layTextMain.requestLayout();
        Tatparaya_layTextMain.postInvalidate();
        // This is deferred for the same reason as in hideResContainer: the scroll must run after
        // the text panel has been laid out again.
        Tatparaya_layTextMain.post(new Runnable() {
            @Override
            public void run() {
                stickerScrollView(Tatparaya_selectedView);
            }
        });
    }

    // Consumes clicks on the editing panels so they don't reach the views underneath
    private void fackClick() {
        Tatparaya_layEffects.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_layTextEdit.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekbarContainer.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekbarHandle.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekLetterSpacing.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekLineSpacing.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_verticalSeekBar.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekBarShadow.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekShadowBlur.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        Tatparaya_seekBar3.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        seekBlur.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
        seek.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
    }

    private void handleCropResult(Uri uri) {
        // Stickers loaded from a picked image are marked as coloured before the load starts.
        colorType = "colored";

        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(uri);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        float screenWidth2 = screenWidth;
        float f2 = screenHeight;
        // The override uses the larger screen side for both bounds. For example, on a 1080x1920
        // screen the bitmap is limited to 1920x1920, so it keeps its size whichever way it is
        // rotated.
        if (screenWidth2 <= f2) {
            screenWidth2 = f2;
        }
        int i = (int) screenWidth2;
        // The memory cache is skipped, so each load decodes the image again instead of reusing an
        // earlier bitmap.
        requestBuilder.apply(requestOptions.override(i, i).skipMemoryCache(true)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap bitmap1, Object resource, Target<Bitmap> target, DataSource dataSource, boolean z) {

                addSticker("", "", bitmap1);

                // Returning false lets Glide still hand the bitmap to the submitted target after
                // the sticker is added.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object resource, Target<Bitmap> target, boolean b) {
                // Returning true marks the failure as handled. No sticker is added and the user
                // sees nothing.
                return true;
            }
        }).submit();
    }

    private void handleCropResult1(String url) {
        colorType = "colored";

        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(url);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        float screenWidth2 = screenWidth;
        float f2 = screenHeight;
        if (screenWidth2 <= f2) {
            screenWidth2 = f2;
        }
        int i = (int) screenWidth2;
        // This uses the same sizing and caching rules as handleCropResult, but loads from a string
        // URL instead of a Uri.
        requestBuilder.apply(requestOptions.override(i, i).skipMemoryCache(true)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap bitmap1, Object resource, Target<Bitmap> target, DataSource dataSource, boolean z) {

                addSticker("", "", bitmap1);

                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object resource, Target<Bitmap> target, boolean b) {
                return true;
            }
        }).submit();
    }

    private void initOverlayRecycler() {
        Tatparaya_adaptorOverlay = new RecyclerOverLayAdapter(this,
                Tatparaya_AllConstants_TT.overlayArr);

        RecyclerView Tatparaya_recyclerViewOverLay;
        Tatparaya_recyclerViewOverLay = findViewById(R.id.Tatparaya_recyclerViewOverLay);
        Tatparaya_recyclerViewOverLay.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        // setHasFixedSize tells the RecyclerView that item changes never alter its own size, so it
        // can skip re-measuring itself.
        Tatparaya_recyclerViewOverLay.setHasFixedSize(true);
        Tatparaya_recyclerViewOverLay.setAdapter(Tatparaya_adaptorOverlay);
        Tatparaya_recyclerViewOverLay
                .addOnItemTouchListener(new Tatparaya_RecyclerItemClickListener_TT(
                        this,
                        new Tatparaya_RecyclerItemClickListener_TT.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Positions are zero-based while overlay drawables are numbered
                                // from one. For example, position 0 looks up "os1". overlayName is
                                // updated even when no such drawable exists.
                                overlayName = "os" + (position + 1);
                                String str = "drawable";
                                String overlayname = overlayName;
                                String package_name = getPackageName();
                                int int_overlayid = getResources().getIdentifier(overlayname, str, package_name);

                                // getIdentifier returns 0 when no drawable has that name, so taps
                                // beyond the available overlays change nothing on screen.
                                if (int_overlayid != 0) {
                                    setBitmapOverlay(int_overlayid);
                                }
                            }

                        }));
    }

    private void doubleTabPrass() {
        editMode = true;

        // The sticker layout is static and may not be assigned yet, so it is checked before its
        // children are read.
        if (Tatparaya_stickerLayout != null) {
            int childCount = Tatparaya_stickerLayout.getChildCount();

            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View view = Tatparaya_stickerLayout.getChildAt(childIndex);

                if (view instanceof Tatparaya_AutofitTextRel_TT) {

                    Tatparaya_AutofitTextRel_TT autofitTextRel = (Tatparaya_AutofitTextRel_TT) view;

                    // Only text views with a visible border open the edit dialog. The loop does
                    // not stop at the first match, so every bordered text view opens one.
                    if (autofitTextRel.getBorderVisibility()) {
                        Tatparaya_TextInfo_TT textInfo = autofitTextRel.getTextInfo();

                        // The effect, sticker and text panels are hidden before the dialog opens.
                        Tatparaya_layEffects.setVisibility(View.GONE);
                        Tatparaya_layStkrMain.setVisibility(View.GONE);
                        Tatparaya_layTextMain.setVisibility(View.GONE);
                        addTextDialog(textInfo);

                    }
                }
            }
        }

    }

    /**
     * Binds views and wires listeners, so the layout must already be set or findViewById returns
     * null. showFragment runs last, after every view here is bound.
     */
    private void intilization() {
        ttf = Tatparaya_AllConstants_TT.getTextTypeface(this);
        Tatparaya_layerContainer = findViewById(R.id.layerContainer);
        Tatparaya_st_remove = findViewById(R.id.st_remove);
        st_color = findViewById(R.id.st_color);
        Tatparaya_centerRelative = findViewById(R.id.centerRelative);
        Tatparaya_btnImgCameraSticker = findViewById(R.id.btnImgCameraSticker);
        Tatparaya_btnImgBackground = findViewById(R.id.btnImgBackground);
        Tatparaya_btnTakePicture = findViewById(R.id.btnTakePicture);
        Tatparaya_btnColorBackgroundPic = findViewById(R.id.btnColorBackgroundPic);
        Tatparaya_layRemove = findViewById(R.id.st_remov_layout);

        Tatparaya_layTextMain = findViewById(R.id.lay_textMain);
        Tatparaya_layStkrMain = findViewById(R.id.lay_stkrMain);
        Tatparaya_btnUpDown = findViewById(R.id.btnUpDown);
        Tatparaya_btnUpDown1 = findViewById(R.id.btnUpDown1);

        Tatparaya_mainRelative = findViewById(R.id.mainRelative);
        Tatparaya_backgroundImage = findViewById(R.id.backgroundImage);
        Tatparaya_backgroundBlur = findViewById(R.id.backgroundBlur);
        Tatparaya_stickerLayout = findViewById(R.id.sticker_layout);

        Tatparaya_lin_select_artwork = findViewById(R.id.lin_select_artwork);
        Tatparaya_selectBackgnd = findViewById(R.id.select_backgnd);
        Tatparaya_selectEffect = findViewById(R.id.select_effect);
        Tatparaya_addSticker = findViewById(R.id.add_sticker);
        addcaricature = findViewById(R.id.addcaricature);
        Tatparaya_addText = findViewById(R.id.add_text);
        Tatparaya_layEffects = findViewById(R.id.lay_effects);
        Tatparaya_laySticker = findViewById(R.id.lay_sticker);
        Tatparaya_layBackground = findViewById(R.id.lay_background);

        Tatparaya_layHandletails = findViewById(R.id.lay_handletails);
        Tatparaya_seekbarContainer = findViewById(R.id.seekbar_container);
        Tatparaya_seekbarHandle = findViewById(R.id.seekbar_handle);
        Tatparaya_shapeRelative = findViewById(R.id.shapeRelative);

        Tatparaya_seekTailys = findViewById(R.id.seek_tiling);
        Tatparaya_alphaSeekbar = findViewById(R.id.alpha);
        Tatparaya_seekBar3 = findViewById(R.id.seekBar3);
        Tatparaya_seekBarShadow = findViewById(R.id.seekBarShadow);

        Tatparaya_seekTextCurve = findViewById(R.id.seek_textCurve);
        hueSeekbar = findViewById(R.id.hue_seekbar);


        header=findViewById(R.id.header);
        footer=findViewById(R.id.footer);





        Tatparaya_seekShadowBlur = findViewById(R.id.seek_blurShadow);
        Tatparaya_transImgage = findViewById(R.id.transparentImage);
        Tatparaya_alphaSeekbar.setOnSeekBarChangeListener(this);
        Tatparaya_seekBar3.setOnSeekBarChangeListener(this);
        Tatparaya_seekBarShadow.setOnSeekBarChangeListener(this);
        hueSeekbar.setOnSeekBarChangeListener(this);
        Tatparaya_seekTailys.setOnSeekBarChangeListener(this);
        seek = findViewById(R.id.seek);
        Tatparaya_layFilter = findViewById(R.id.lay_filter);
        Tatparaya_layDuplicateText = findViewById(R.id.lay_dupliText);
        Tatparaya_layDuplicateStkr = findViewById(R.id.lay_dupliStkr);
        Tatparaya_layEdit = findViewById(R.id.lay_edit);
        Tatparaya_layDuplicateText.setOnClickListener(this);
        Tatparaya_layDuplicateStkr.setOnClickListener(this);
        Tatparaya_layEdit.setOnClickListener(this);

        seekBlur = findViewById(R.id.seekBlur);
        llLogo = findViewById(R.id.ll_logo);
        rel_save = findViewById(R.id.rel_save);

        Tatparaya_layTextEdit = findViewById(R.id.lay_textEdit);

        Tatparaya_verticalSeekBar = findViewById(R.id.verticalSeekBar);
        Tatparaya_horizontalPicker = findViewById(R.id.horizontal_picker);
        Tatparaya_horizontalPickerColor = findViewById(R.id.horizontal_picker_color);
        Tatparaya_shadowPickerColor = findViewById(R.id.horizontal_picker_shadow_color);
        Tatparaya_pickerBg = findViewById(R.id.horizontal_picker_bg);
        Tatparaya_layColor = findViewById(R.id.lay_color);



        Tatparaya_layHue = findViewById(R.id.lay_hue);


        Tatparaya_seekLetterSpacing = findViewById(R.id.seek_letterSpacing);
         Tatparaya_seekLineSpacing = findViewById(R.id.seek_lineSpacing);


        // hueSeekbar, seekBar3, seekBarShadow and seekTailys already have this activity as their
        // listener, so these setProgress calls reach onProgressChanged with fromUser false
        // whenever the value actually changes. seek and seekBlur get their listener only further
        // down, so their start values are set silently. Moving the listener calls changes which
        // start values go through the callback.
        hueSeekbar.setProgress(1);
        seek.setMax(255);
        seek.setProgress(80);
        seekBlur.setMax(255);
        Tatparaya_seekBarShadow.setProgress(0);
        // No max is set here, so 255 is clamped to the max the layout gives seekBar3, or to 100 if
        // it gives none.
        Tatparaya_seekBar3.setProgress(255);
        seekBlur.setProgress(min);

        Tatparaya_transImgage.setImageAlpha(alpha);
        // The max must be set before the progress, since setProgress clamps to the current max; 90
        // lies within 0..290.
        Tatparaya_seekTailys.setMax(290);
        Tatparaya_seekTailys.setProgress(90);


        seek.setOnSeekBarChangeListener(this);
        seekBlur.setOnSeekBarChangeListener(this);
        Tatparaya_st_remove.setOnClickListener(this);
        rel_save.setOnClickListener(this);
        Tatparaya_lin_select_artwork.setOnClickListener(this);
        Tatparaya_selectBackgnd.setOnClickListener(this);
        Tatparaya_selectEffect.setOnClickListener(this);
        Tatparaya_addSticker.setOnClickListener(this);
        addcaricature.setOnClickListener(this);
        Tatparaya_addText.setOnClickListener(this);
        Tatparaya_layRemove.setOnClickListener(this);
        Tatparaya_centerRelative.setOnClickListener(this);
        Tatparaya_animSlideUp = Tatparaya_AllConstants_TT.getAnimUp(this);
         Tatparaya_animSlideDown = Tatparaya_AllConstants_TT.getAnimDown(this);
        Tatparaya_verticalSeekBar.setOnSeekBarChangeListener(this);
        Tatparaya_btnImgCameraSticker.setOnClickListener(this);
        Tatparaya_btnImgBackground.setOnClickListener(this);
        Tatparaya_btnColorBackgroundPic.setOnClickListener(this);
        Tatparaya_btnTakePicture.setOnClickListener(this);


        initOverlayRecycler();
        fackClick();
        Tatparaya_seekLetterSpacing.setOnSeekBarChangeListener(this);
        Tatparaya_seekLineSpacing.setOnSeekBarChangeListener(this);
        Tatparaya_seekTextCurve.setOnSeekBarChangeListener(this);
        Tatparaya_seekShadowBlur.setOnSeekBarChangeListener(this);
        Tatparaya_fontsShow = findViewById(R.id.fonts_show);
        Tatparaya_fontsSpacing = findViewById(R.id.fonts_spacing);
        Tatparaya_fontsCurve = findViewById(R.id.fonts_curve);

        colorShow = findViewById(R.id.color_show);
        Tatparaya_sadowShow = findViewById(R.id.sadow_show);
        Tatparaya_bgShow = findViewById(R.id.bg_show);
        Tatparaya_controlsShow = findViewById(R.id.controls_show);
        Tatparaya_adapter = new TextFontAdapter(this, getResources().getStringArray(R.array.styles));
        // The first font shows as selected before any click.
        Tatparaya_adapter.setSelected(0);
        GridView Tatparaya_gridView = this.findViewById(R.id.gridFonts);


        Tatparaya_gridView.setAdapter(Tatparaya_adapter);
        Tatparaya_adapter.setItemClickCallback(new Tatparaya_OnClickCallback_TT<ArrayList<String>, Integer, String, Activity>() {
            @Override
            public void onClickCallBack(ArrayList<String> data1, Integer data2, String data3, Activity data4) {
                // data3 is used as the font name and data2 as the index to highlight.
                Tatparaya_CreatePosterActivity_TT.this.setTextFonts(data3);
                Tatparaya_adapter.setSelected(data2);
            }
        });
        Tatparaya_adaptorTxtBg = new RecyclerTextBgAdapter(this, Tatparaya_AllConstants_TT.imageId);
        RecyclerView Tatparaya_recyclerViewtxtbg = findViewById(R.id.grid1);
        Tatparaya_recyclerViewtxtbg.setLayoutManager(new LinearLayoutManager(Tatparaya_CreatePosterActivity_TT.this, LinearLayoutManager.HORIZONTAL, false));
        Tatparaya_recyclerViewtxtbg.setHasFixedSize(true);
        Tatparaya_recyclerViewtxtbg.setAdapter(Tatparaya_adaptorTxtBg);
        Tatparaya_recyclerViewtxtbg.addOnItemTouchListener(new Tatparaya_RecyclerItemClickListener_TT(Tatparaya_CreatePosterActivity_TT.this, new Tatparaya_RecyclerItemClickListener_TT.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The texture name is built from the list position, so position 3 loads "btxt3".
                // The order of Tatparaya_AllConstants_TT.imageId decides which name each item maps
                // to.
                Tatparaya_CreatePosterActivity_TT.this.setTextBgTexture("btxt" + position);
            }
        }));

        Tatparaya_layColorOpacity = findViewById(R.id.lay_colorOpacity);
        Tatparaya_layControlStkr = findViewById(R.id.lay_controlStkr);
        Tatparaya_layColorOacity = findViewById(R.id.lay_color_opacity);
        Tatparaya_layColorOpacity.setOnClickListener(this);
        Tatparaya_layControlStkr.setOnClickListener(this);
        Tatparaya_progressBarUndo = findViewById(R.id.progress_bar_undo);
        Tatparaya_btnUndo = findViewById(R.id.btnUndo);
        btnRedo = findViewById(R.id.btnRedo);
        Tatparaya_btnUndo.setOnClickListener(this);
        btnRedo.setOnClickListener(this);
        st_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tatparaya_CreatePosterActivity_TT.this.mainStickerControlcolorPickerDialog(true);
            }
        });
        showFragment();
    }

    private boolean isImageFile(String path) {
        // The extension is taken from the last dot, so "card.v2.PNG" yields ".png" and is
        // accepted. The path must be non-null and contain a dot; otherwise lastIndexOf returns -1
        // and substring(-1) throws StringIndexOutOfBoundsException.
        final String registeredImageExtension = path.substring(path.lastIndexOf(".")).toLowerCase();
        return registeredImageExtension.equals(".jpg") || registeredImageExtension.equals(".jpeg") || registeredImageExtension.equals(".png");
    }

    private void mainControlBgPickerDialog(boolean isSetInitial) {
        // Seeds the picker with bColor, which none of these pickers changes. onOk passes the
        // chosen colour to updateBgColor, and cancel only logs.
        ColorPickerDialog mColorPicker = new ColorPickerDialog(this, bColor, isSetInitial, new ColorPickerDialog.ColorPickerListener() {

            @Override
            public void onOk(ColorPickerDialog dialog, int color) {
                Tatparaya_CreatePosterActivity_TT.this.updateBgColor(color);
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {
                Log.e("CreatePosterActivity", "onCancel: ");
            }
        });
        mColorPicker.dialog.show();
        // -2 and -1 are the AlertDialog ids of the negative and positive buttons. They are looked
        // up only after show(), because an AlertDialog creates its buttons then and getButton
        // returns null before that.
        mColorPicker.dialog.getButton(-2).setTextColor(Color.BLACK);
        mColorPicker.dialog.getButton(-1).setTextColor(Color.BLACK);
    }

    private void mainControlShadowPickerDialog(boolean isSetInitial) {
        // The shadow picker also opens on bColor, not on the current shadow colour.
        ColorPickerDialog mColorPicker = new ColorPickerDialog(this, bColor, isSetInitial, new ColorPickerDialog.ColorPickerListener() {

            @Override
            public void onOk(ColorPickerDialog dialog, int color) {
                Tatparaya_CreatePosterActivity_TT.this.updateShadow(color);
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {
                Log.e("CreatePosterActivity", "onCancel: ");
            }
        });
        mColorPicker.dialog.show();
        mColorPicker.dialog.getButton(-2).setTextColor(Color.BLACK);
        mColorPicker.dialog.getButton(-1).setTextColor(Color.BLACK);
    }

    private void mainControlcolorPickerDialog(boolean isSetInitial) {
        // The text colour picker opens on bColor as well.
        ColorPickerDialog mColorPicker = new ColorPickerDialog(this, this.bColor,
              isSetInitial, new ColorPickerDialog.ColorPickerListener() {

            @Override
            public void onOk(ColorPickerDialog dialog, int color) {
                Tatparaya_CreatePosterActivity_TT.this.updateColor(color);
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {
                Log.e("CreatePosterActivity", "onCancel: ");
            }
        });
        mColorPicker.dialog.show();
        mColorPicker.dialog.getButton(-2).setTextColor(Color.BLACK);
        mColorPicker.dialog.getButton(-1).setTextColor(Color.BLACK);
    }

    /**
     * Builds the template part at currentIndex and loads it in place of Post. This method never
     * advances currentIndex itself. Once the index reaches the end of templateParts, which happens
     * at once if the list is empty, it closes dialogwww, finishes this screen and opens
     * ImageSliderActivity with the collected results. templateParts must be non-null, and
     * dialogwww must exist by the time the end is reached.
     */
    private void processTemplateParts() {
        if (currentIndex < templateParts.size()) {
            MTemplatePart part = templateParts.get(currentIndex);

            TemplateEcardData sticker = new TemplateEcardData();
            sticker.setPSDInfo(part.getPSDInfo());
            sticker.setFieldDetail(part.getFieldDetail());
            Post = sticker;

            // clear old views
            Tatparaya_stickerLayout.removeAllViews();

            // load next sticker
            adjustdata(Post);
        } else {

            dialogwww.dismiss();
            finish();
            Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, ImageSliderActivity.class);
            intent.putExtra("ecarddata", ecardtemplatedata);

            intent.putExtra("zippath", filelication);

            // Concatenating with "" means a null userVideoReqID arrives as the text "null", never
            // as a null extra.
            intent.putExtra("uservideoreqid", "" + userVideoReqID);

            intent.putExtra("ispurchase", isPurchasedalready);
            // Both lists go through putExtra as Serializable ArrayLists, so every element must be
            // serializable or startActivity throws while writing the extras.
            intent.putExtra("imagelist", arrayListbitmap);
            intent.putExtra("draftlist", savenewobjs);


            startActivity(intent);

        }
    }

    /**
     * Resets colour and hue only on stickers whose border is visible and leaves the others
     * untouched. Hue 1 is the same start value hueSeekbar gets in intilization. An undo snapshot
     * is saved once per matching sticker, so several bordered stickers give several snapshots.
     */
    private void removeHue() {
        if (Tatparaya_stickerLayout != null) {
            int count = Tatparaya_stickerLayout.getChildCount();
            for (int index = 0; index < count; index++) {
                View view = Tatparaya_stickerLayout.getChildAt(index);
                if (view instanceof Tatparaya_StickerView_TT) {
                     Tatparaya_StickerView_TT stickerView = (Tatparaya_StickerView_TT) view;
                    if (stickerView.getBorderVisbilty() ) {
                        stickerView.setColor(Color.TRANSPARENT);
                        stickerView.setHueProg(1);
                        stkrColorSet = Color.TRANSPARENT;
                        saveBitmapUndu();
                    }
                }
            }
        }
    }

    // Resets the scroll layout to the top and centres it in its parent.
    private void removeScroll() {

        int[] coords = new int[2];
        Tatparaya_scrollLayout.getLocationOnScreen(coords);
        // value is the layout's on-screen top in pixels, and fl is 50 dp passed through dpToPx.
        // Because the float comparison is exact, any offset from that position, however small,
        // resets Y to 0.
        float value = coords[1];
        float fl = Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 50F);
        if (value != fl) {
            Tatparaya_scrollLayout.setY(0F);
        }

        RelativeLayout.LayoutParams relParam =
              new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        relParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        Tatparaya_scrollLayout.setLayoutParams(relParam);
        Tatparaya_scrollLayout.postInvalidate();
        Tatparaya_scrollLayout.requestLayout();
        // setY works through translationY relative to the view's current top. Once the new params
        // move the view, the earlier call no longer leaves it at 0, so the reset is repeated after
        // the layout pass. It reuses the value captured before the change instead of reading the
        // position again.
        Tatparaya_scrollLayout.post(() -> {
            if (value != fl) {
                Tatparaya_scrollLayout.setY(0F);
            }
        });

    }

    private void requestGalleryImagePermission() {

        // From API 30 on, no runtime permission is requested here and the gallery opens straight
        // away. Below that, both CAMERA and WRITE_EXTERNAL_STORAGE must be granted first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            onGalleryBackground();
            return;
        }
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // These two checks are independent. If a permission is denied but not
                        // permanently, neither branch runs and nothing happens.
                        if (report.areAllPermissionsGranted())
                            onGalleryBackground();
                        // point the user to the settings if permanently denied
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission, PermissionToken token) {
                        // The request goes ahead without showing an explanation first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    private void requestStoragePermission() {
        // Unlike the gallery request, this has no API-level shortcut, so saving always goes
        // through this request. saveBitmap(true) only runs when both storage permissions are
        // granted.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted())
                            saveBitmap(true);
                        // point the user to the settings if permanently denied
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * This writes a lossless PNG into the app's private files directory, replacing any file of the
     * same name. The quality value of 100 has no effect on PNG output.
     */
    public static Uri saveBitmapToInternalStorage(Context context, Bitmap bitmap, String fileName) {

        // Create a file to save the bitmap
        File file = new File(context.getFilesDir(), fileName);
        try {
            // Get the output stream for the file
            OutputStream outputStream = new FileOutputStream(file);

            // Compress the bitmap and write it to the output stream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            // Flush and close the output stream
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Return the URI of the saved bitmap
        return Uri.fromFile(file);
    }

    private void seeMoreSticker(ArrayList<BackgroundImage> list,String Tatparaya_catName){
        FragmentManager Tatparaya_fragmentManager = getSupportFragmentManager();
        FragmentTransaction Tatparaya_stickerfrTransaction = Tatparaya_fragmentManager.beginTransaction();
        // The same "sticker_list" string is used to find the fragment, to tag the new one and to
        // name the back-stack entry. Changing only one of them breaks the lookup on the next call.
        Tatparaya_StickerFragmentMore_TT Tatparaya_stickerFragment = (Tatparaya_StickerFragmentMore_TT)Tatparaya_fragmentManager.findFragmentByTag("sticker_list");

        if (Tatparaya_stickerFragment != null) {
            Tatparaya_stickerfrTransaction.remove(Tatparaya_stickerFragment);
        }

        Tatparaya_stickerFragment = Tatparaya_StickerFragmentMore_TT.newInstance(list,Tatparaya_catName);
        // Only weak references are kept here, so this list does not hold fragments in memory after
        // they are removed.
        Tatparaya_mFragments.add(new WeakReference<Fragment>(Tatparaya_stickerFragment));
        Tatparaya_stickerfrTransaction.add(R.id.tatparaya_active_sticker_layout,Tatparaya_stickerFragment,"sticker_list");
        Tatparaya_stickerfrTransaction.addToBackStack("sticker_list");


        // If the commit throws, the trace is printed and no sticker list appears.
        try {
            Tatparaya_stickerfrTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(String msg) {
        // The message and the title view are not used. The dialog cannot be cancelled by the user,
        // so the code must dismiss it through dialogwww.
        dialogwww = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogwww.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogwww.setContentView(R.layout.tatparaya_progress_dialog);
        dialogwww.setCancelable(false);
        TextView title = dialogwww.findViewById(R.id.text_dialog);
        dialogwww.show();

    }

    private void setImageBitmapAndResizeLayout1(Bitmap bitmap) {
        // The container takes the bitmap's pixel size one to one, so a large image makes a large
        // layout. A null bitmap throws here, before anything is changed.
        Tatparaya_mainRelative.getLayoutParams().width = bitmap.getWidth();
        Tatparaya_mainRelative.getLayoutParams().height = bitmap.getHeight();
        Tatparaya_mainRelative.postInvalidate();
        Tatparaya_mainRelative.requestLayout();
        Tatparaya_backgroundImage.setImageBitmap(bitmap);
        // This keeps a reference to the current background for use elsewhere in the class.
        imgBtmap = bitmap;
    }

    private void showFragment() {
        // Every call creates and adds a new list fragment with no back-stack entry, so calling
        // this twice stacks two instances in the container.
        Tatparaya_listFragment = new Tatparaya_ListFragment_TT();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fm.beginTransaction();

        // A new fragment is added to the container on every call.
        fragTransaction.replace(R.id.tatparaya_layContainer, Tatparaya_listFragment, "fragment");
        fragTransaction.commit();
    }

    /**
     * Each text-style method acts only on text stickers whose border is visible, which marks them
     * as selected. Other child views, and text stickers without a border, are skipped. If the
     * static sticker layout is null, nothing happens.
     */
    private void setBoldFonts() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setBoldFont();
                    }
                }
            }
        }
    }

    private void setCapitalFont() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setCapitalFont();
                    }
                }
            }
        }
    }

    private void setUnderLineFont() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setUnderLineFont();
                    }
                }
            }
        }
    }

    private void setItalicFont() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setItalicFont();
                    }
                }
            }
        }
    }

    private void setLeftAlignMent() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setLeftAlignMent();
                    }
                }
            }
        }
    }

    private void setRightAlignMent() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setRightAlignMent();
                    }
                }
            }
        }
    }

    private void setCenterAlignMent() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setCenterAlignMent();
                    }
                }
            }
        }
    }

    private void setTopShadow() {
        if (Tatparaya_stickerLayout != null) {
            // The vertical shadow offset is one shared value for the whole screen, not per
            // sticker, and every call moves it by 4. Starting from 0, two taps here and one tap on
            // bottom leave it at -4, and that value goes to every selected text sticker. It only
            // changes when the sticker layout exists.
            topBottomShadow = topBottomShadow - 4;
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setTopBottomShadow(topBottomShadow);
                    }
                }
            }
        }
    }

    private void setLeftShadow() {
        if (Tatparaya_stickerLayout != null) {
            // The horizontal offset works the same way: it moves by 4 per call, and the left and
            // right buttons cancel each other, so it can go negative without limit.
            leftRightShadow = leftRightShadow - 4;
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setLeftRightShadow(leftRightShadow);
                    }
                }
            }
        }
    }

    private void setBottomShadow() {
        if (Tatparaya_stickerLayout != null) {
            // This is the mirror of setTopShadow and adds 4 to the same shared field.
            topBottomShadow = topBottomShadow + 4;
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setTopBottomShadow(topBottomShadow);
                    }
                }
            }
        }
    }

    private void setRightShadow() {
        if (Tatparaya_stickerLayout != null) {
            // This is the mirror of setLeftShadow and adds 4 to the same shared field.
            leftRightShadow = leftRightShadow + 4;
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).setLeftRightShadow(leftRightShadow);
                    }
                }
            }
        }
    }

    /**
     * The shared letterSpacing field is applied unchanged; this method does not modify it.
     */
    private void setLetterApacing() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).applyLetterSpacing(letterSpacing);
                    }
                }
            }
        }
    }

    /**
     * The shared lineSpacing field is applied unchanged; this method does not modify it.
     */
    private void setLineApacing() {
        if (Tatparaya_stickerLayout != null) {
            int childern = Tatparaya_stickerLayout.getChildCount();
            for (int i = 0; i < childern; i++) {
                View view = Tatparaya_stickerLayout.getChildAt(i);
                if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    if (((Tatparaya_AutofitTextRel_TT) view).getBorderVisibility()) {
                        ((Tatparaya_AutofitTextRel_TT) view).applyLineSpacing(lineSpacing);
                    }
                }
            }
        }
    }

    private void setDrawable(String colorType, final String Tatparaya_colorCode) {
        // colorType is stored before addSticker runs, so code reached from addSticker can read the
        // new type. The sticker is added from the color code alone, with no bitmap.
        this.colorType = colorType;
        Tatparaya_layColor.setVisibility(View.VISIBLE);
        Tatparaya_layHue.setVisibility(View.VISIBLE);
        Tatparaya_layEffects.setVisibility(View.GONE);
        Tatparaya_layTextMain.setVisibility(View.GONE);
        addSticker(Tatparaya_colorCode, "", null);
    }

    private void showTextResContainer() {
        Tatparaya_btnUpDown1.animate().setDuration(500).start();
        Tatparaya_btnUpDown1.setBackgroundResource(R.drawable.tatparaya_highlight_down);
        Tatparaya_layTextEdit.setVisibility(View.VISIBLE);
        Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideUp);
        Tatparaya_layTextMain.requestLayout();
        Tatparaya_layTextMain.postInvalidate();
        // The scroll is posted so it runs after the layout pass started by requestLayout. Run
        // directly, it would use the old size.
        Tatparaya_layTextMain.post(new Runnable() {
            @Override
            public void run() {
                stickerScrollView(Tatparaya_selectedView);
            }
        });
    }

    private void showResContainer() {
        Tatparaya_btnUpDown.animate().setDuration(500).start();
        Tatparaya_btnUpDown.setBackgroundResource(R.drawable.tatparaya_highlight_down);
        Tatparaya_seekbarContainer.setVisibility(View.VISIBLE);
        Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideUp);
        Tatparaya_layStkrMain.requestLayout();
        Tatparaya_layStkrMain.postInvalidate();
        // As in showTextResContainer, the scroll waits for the relayout to finish.
        Tatparaya_layStkrMain.post(new Runnable() {
            @Override
            public void run() {
                stickerScrollView(Tatparaya_selectedView);
            }
        });
    }

    private void showBackDialog() {
        final Dialog Tatparaya_backDialog = new Dialog(this, R.style.dialogSlideAnimationTT);
        // Back or an outside tap closes the dialog without leaving, just like "No".
        Tatparaya_backDialog.setCancelable(true);
        Tatparaya_backDialog.setContentView(R.layout.tatparaya_exit_dialog);

        TextView Tatparaya_textHead = Tatparaya_backDialog.findViewById(R.id.textView);
        Button Tatparaya_btnYes = Tatparaya_backDialog.findViewById(R.id.button2);
        Button Tatparaya_btnNo = Tatparaya_backDialog.findViewById(R.id.button);
        TextView Tatparaya_tv=Tatparaya_backDialog.findViewById(R.id.txt_doyouwantExt);
        Tatparaya_tv.setTypeface(Tatparaya_CreatePosterActivity_TT.this.setBoldFont());
        Tatparaya_textHead.setTypeface(Tatparaya_CreatePosterActivity_TT.this.setBoldFont());
        Tatparaya_btnYes.setTypeface( Tatparaya_CreatePosterActivity_TT.this.setBoldFont());
        Tatparaya_btnNo.setTypeface(Tatparaya_CreatePosterActivity_TT.this.setBoldFont());


        Tatparaya_btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing first and then dismissing closes the dialog before the activity's
                // window goes away.
                finish();
                Tatparaya_backDialog.dismiss();
            }
        });

        Tatparaya_btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tatparaya_backDialog.dismiss();
            }
        });

        Tatparaya_backDialog.show();
    }

    private void showPicImageDialog() {
        final Dialog Tatparaya_dialog = new Dialog(this,R.style.dialogSlideAnimationTT);
        Tatparaya_dialog.setCancelable(true);
        Tatparaya_dialog.setContentView(R.layout.tatparaya_image_dialoge);

        LinearLayout Tatparaya_layGallery = Tatparaya_dialog.findViewById(R.id.lay_gallery);
        LinearLayout Tatparaya_layCamera = Tatparaya_dialog.findViewById(R.id.lay_camera);
        TextView Tatparaya_tvhGallery = Tatparaya_dialog.findViewById(R.id.txt_gallery);
        TextView Tatparaya_tvhCamera = Tatparaya_dialog.findViewById(R.id.txt_camera);

        Tatparaya_tvhGallery.setTypeface(setNormalFont());
        Tatparaya_tvhCamera.setTypeface(setBoldFont());

        Tatparaya_layGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the permission request starts. The result is
                // handled by the request's own listener, not by this dialog.
                requestGalleryPermission();
                Tatparaya_dialog.dismiss();
            }
        });

        Tatparaya_layCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
                Tatparaya_dialog.dismiss();
            }
        });

        Tatparaya_dialog.show();
    }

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
        Toast.makeText(this, "Purchase Failed..", 1).show();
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

    /**
     * Adds a 140dp sticker centred on the canvas. It then requests garvotec details for its
     * filter index and passes the result to Gocaricature.
     */
    public void addStickernew(final String drawableName, final String resdata, final Bitmap bitmap, String filterindex, final int typeid) {
        // Runs on the UI thread because it adds views and changes visibility, which Android allows
        // only there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The slide-up animation plays only when the panel was hidden, so repeated adds do
                // not replay it.
                if (Tatparaya_layStkrMain.getVisibility() == View.GONE) {
                    Tatparaya_layStkrMain.setVisibility(View.VISIBLE);
                    Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideUp);
                }
                Tatparaya_layColor.setVisibility(View.VISIBLE);
                Tatparaya_layHue.setVisibility(View.VISIBLE);
                // Hue is reset to 1 before it is read into STC_HUE below, so every new sticker
                // starts from the same hue.
                hueSeekbar.setProgress(1);
                removeImageViewControll();
                ElementInfo elementInfo = new ElementInfo();
                // Centres a 140dp square, offset by half its size (70dp). For example, at density
                // 2 in a 1080px-wide view, x = 540 - 140 = 400px.
                elementInfo.setPOS_X(Tatparaya_mainRelative.getWidth() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 70));
                elementInfo.setPOS_Y(Tatparaya_mainRelative.getHeight() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 70));
                elementInfo.setWIDTH(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 140));
                elementInfo.setHEIGHT(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 140));
                elementInfo.setROTATION(0);
                elementInfo.setRES_ID(drawableName);
                elementInfo.setBITMAP(bitmap);
                // filterindex must be a decimal integer string. A non-numeric value throws here,
                // since only the two parses below are guarded.
                elementInfo.setFilterIndex(Integer.parseInt(filterindex));
                elementInfo.setCOLORTYPE(colorType);
                elementInfo.setTYPE("STICKER");
                elementInfo.setSTC_OPACITY(255);
                elementInfo.setSTC_COLOR(0);
                elementInfo.setSTKR_PATH(resdata);
                elementInfo.setSTC_HUE(hueSeekbar.getProgress());
                elementInfo.setFIELD_TWO("0,0");
                Tatparaya_StickerView_TT tatparayaStickerView = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);
                tatparayaStickerView.optimizeScreen(screenWidth, screenHeight);
                tatparayaStickerView.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                tatparayaStickerView.setFromAddText(true);
                tatparayaStickerView.setFilterIndex(Integer.parseInt(filterindex));
                tatparayaStickerView.setComponentInfo(elementInfo);
                tatparayaStickerView.iseditable = true;
                tatparayaStickerView.setId(Tatparaya_ViewIdGenerator_TT.generateViewId());
                Tatparaya_stickerLayout.addView(tatparayaStickerView);
                tatparayaStickerView.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                tatparayaStickerView.setBorderVisibility(true);
                // The response callback reads this field when the response arrives. If another
                // sticker is added first, that newer sticker's bitmap is used.
                changebitmap = tatparayaStickerView;
                ReqFaceGarvoTecDetail ReqFaceGarvoTecDetail = new ReqFaceGarvoTecDetail();
                try {
                    // A user id that does not parse as an int is sent as 0 instead of aborting the
                    // request.
                    ReqFaceGarvoTecDetail.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                } catch (NumberFormatException ex) {
                    ReqFaceGarvoTecDetail.setUserID(0);
                }
                try {
                    // An unparsable garvotec id falls back to 0, in the same way as the user id.
                    ReqFaceGarvoTecDetail.setGarvotecID(Integer.parseInt(changebitmap.getFilterIndex() + ""));
                } catch (NumberFormatException ex) {
                    ReqFaceGarvoTecDetail.setGarvotecID(0);
                }
                Call<CaricaturedetailsJson> ecardJsonCall = MainApiProvider.createMainApi().faceGarvoTecDetail(ReqFaceGarvoTecDetail);
                ecardJsonCall.enqueue(new Callback<CaricaturedetailsJson>() {
                    @Override
                    public void onResponse(Call<CaricaturedetailsJson> call, Response<CaricaturedetailsJson> response) {
                        Gocaricature(response.body(), 0, changebitmap.getMainImageBitmap(), typeid);
                    }

                    // Failures are ignored, so the sticker stays on the canvas without the
                    // garvotec step.
                    @Override
                    public void onFailure(Call<CaricaturedetailsJson> call, Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Shows the add/edit text dialog. A non-null text info edits an existing text; null adds a
     * centred white text with default styling.
     */
    public void addTextDialog(final Tatparaya_TextInfo_TT Tatparaya_textInfo) {

        // Not cancelable by back press or outside touch, so only the two buttons close it. Both
        // paths reset editMode.
        final Dialog Tatparaya_dialog = new Dialog(this, R.style.AppCompatAlertDialogStyleMenuText);
        Tatparaya_dialog.setContentView(R.layout.popup_textdialog_tt);
        Tatparaya_dialog.setCancelable(false);
        Tatparaya_dialog.setCanceledOnTouchOutside(false);

        TextView Tatparaya_txtHead = Tatparaya_dialog.findViewById(R.id.Tatparaya_txt_head);
        final Tatparaya_FitEditText_TT Tatparaya_edtTxt = Tatparaya_dialog.findViewById(R.id.Tatparaya_edt_text);
        Button Tatparaya_btnCancel = Tatparaya_dialog.findViewById(R.id.Tatparaya_btn_cancel);
        Button Tatparaya_btnAdd = Tatparaya_dialog.findViewById(R.id.Tatparaya_btn_add);
        // A null text info means adding new text; only an existing one switches the button label
        // to "Update".
        if (Tatparaya_textInfo != null) {
            Tatparaya_edtTxt.setText(Tatparaya_textInfo.getTEXT());
            Tatparaya_btnAdd.setText("Update");
        } else {
            Tatparaya_edtTxt.setText("");
        }

        Tatparaya_txtHead.setTypeface(setBoldFont());
        Tatparaya_edtTxt.setTypeface(setNormalFont());
        Tatparaya_btnCancel.setTypeface(setNormalFont());
        Tatparaya_btnAdd.setTypeface(setNormalFont());

        Tatparaya_btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                editMode = false;
                Tatparaya_dialog.dismiss();
            }
        });

        Tatparaya_btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected with a toast, and the dialog stays open.
                if (Tatparaya_edtTxt.getText().toString().trim().length() > 0) {
                    // Trailing newlines are stripped, but leading and inner ones are kept. For
                    // example, "Hi\n\n" becomes "Hi", while "Hi \n" becomes "Hi ".
                    String string = Tatparaya_edtTxt.getText().toString().replaceAll("\\n+$", "");
                    int Tatparaya_txtSize = 170;
                    int measuredWidth = Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_txtSize);
                    if (measuredWidth > Tatparaya_stickerLayout.getHeight()) {
                        measuredWidth = Tatparaya_stickerLayout.getHeight();
                    }
                    measuredWidth /= 2;
                    if (editMode) {
                        Tatparaya_textInfo.setTEXT(string);

                        try {

                            if(Tatparaya_textInfo != null) {
                                Tatparaya_textInfo.setTEXT(string);
                                Tatparaya_textInfo.setFONT_NAME(Tatparaya_textInfo.getFONT_NAME());
                                Tatparaya_textInfo.setTEXT_COLOR(Tatparaya_textInfo.getTEXT_COLOR());
                                Tatparaya_textInfo.setTEXT_ALPHA(Tatparaya_textInfo.getTEXT_ALPHA());
                                Tatparaya_textInfo.setSHADOW_COLOR(Tatparaya_textInfo.getSHADOW_COLOR());
                                Tatparaya_textInfo.setSHADOW_PROG(Tatparaya_textInfo.getSHADOW_PROG());
                                Tatparaya_textInfo.setBG_COLOR(Tatparaya_textInfo.getBG_COLOR());
                                Tatparaya_textInfo.setBG_DRAWABLE(Tatparaya_textInfo.getBG_DRAWABLE());
                                Tatparaya_textInfo.setBG_ALPHA(Tatparaya_textInfo.getBG_ALPHA());
                                Tatparaya_textInfo.setROTATION(Tatparaya_textInfo.getROTATION());
                                Tatparaya_textInfo.setFIELD_TWO("");
                                Tatparaya_textInfo.setPOS_X(Tatparaya_textInfo.getPOS_X());
                                Tatparaya_textInfo.setPOS_Y(Tatparaya_textInfo.getPOS_Y());
                                Tatparaya_textInfo.setWIDTH(Tatparaya_textInfo.getWIDTH());
                                Tatparaya_textInfo.setHEIGHT(Tatparaya_textInfo.getHEIGHT());

                            } else {
                                Tatparaya_textInfo.setFONT_NAME(font_Name);
                                Tatparaya_textInfo.setTEXT_COLOR(getResources().getColor(R.color.color_tvwhite));
                                Tatparaya_textInfo.setTEXT_ALPHA(100);
                                Tatparaya_textInfo.setSHADOW_COLOR(Color.BLACK);
                                Tatparaya_textInfo.setSHADOW_PROG(0);
                                Tatparaya_textInfo.setBG_COLOR(Color.BLACK);
                                Tatparaya_textInfo.setBG_DRAWABLE("0");
                                Tatparaya_textInfo.setBG_ALPHA(0);
                                Tatparaya_textInfo.setROTATION(0);
                                Tatparaya_textInfo.setFIELD_TWO("");
                                Tatparaya_textInfo.setPOS_X(Tatparaya_stickerLayout.getWidth() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 100));
                                Tatparaya_textInfo.setPOS_Y(Tatparaya_stickerLayout.getHeight() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 100));
                                Tatparaya_textInfo.setWIDTH(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 180));
                                Tatparaya_textInfo.setHEIGHT(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 180));
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // Any text view with a visible border counts as selected and receives the
                        // text. If several do, the last one in child order is used for the field
                        // update.
                        Tatparaya_AutofitTextRel_TT selectedText = null;
                        int Tatparaya_count = Tatparaya_stickerLayout.getChildCount();
                        for (int Tatparaya_i = 0; Tatparaya_i < Tatparaya_count; Tatparaya_i++) {
                            View Tatparaya_view = Tatparaya_stickerLayout.getChildAt(Tatparaya_i);
                            if (Tatparaya_view instanceof Tatparaya_AutofitTextRel_TT) {
                                Tatparaya_AutofitTextRel_TT Tatparaya_customText = ((Tatparaya_AutofitTextRel_TT) Tatparaya_view);
                                if (Tatparaya_customText.getBorderVisibility()) {
                                    Tatparaya_customText.setText(string);
                                    Tatparaya_customText.setBorderVisibility(true);
                                    editMode = false;

                                    selectedText = Tatparaya_customText;
                                }
                            }
                        }
                        editMode = false;
                        // An element id of 0 marks text added through this dialog (see
                        // setElementid(0) below). Such text has no template field, so nothing is
                        // copied back.
                        if (selectedText != null && selectedText.getElementid() != 0) {

                            if (ecardtemplatedata.getTemplateEcardData().getFieldDetail() != null) {
                                for (FieldDetail fieldDetail : ecardtemplatedata.getTemplateEcardData().getFieldDetail()) {
                                    // No break here, so every field sharing the id receives the
                                    // new text.
                                    if (fieldDetail.getTemplateFieldID() == selectedText.getElementid()) {
                                        fieldDetail.setFilldata(selectedText.getText());
                                    }
                                }
                            }
                        }

                    } else {
                        Tatparaya_TextInfo_TT Tatparaya_textInfo_tt = new Tatparaya_TextInfo_TT();
                        Tatparaya_textInfo_tt.setTEXT(string);
                        Tatparaya_textInfo_tt.setFONT_NAME(font_Name);
                        Tatparaya_textInfo_tt.setTEXT_COLOR(getResources().getColor(R.color.color_tvwhite));
                        Tatparaya_textInfo_tt.setTEXT_ALPHA(100);
                        Tatparaya_textInfo_tt.setSHADOW_COLOR(Color.BLACK);
                        Tatparaya_textInfo_tt.setSHADOW_PROG(0);
                        Tatparaya_textInfo_tt.setBG_COLOR(Color.BLACK);
                        Tatparaya_textInfo_tt.setBG_DRAWABLE("0");
                        Tatparaya_textInfo_tt.setBG_ALPHA(0);
                        Tatparaya_textInfo_tt.setTEXT_ALIGNMENT(2);
                        Tatparaya_textInfo_tt.setIssytem(false);
                        Tatparaya_textInfo_tt.setROTATION(0);
                        Tatparaya_textInfo_tt.setFontsize(999);
                        Tatparaya_textInfo_tt.setFIELD_TWO("");
                        // The box is 180dp but offset by 100dp from the centre, so it sits 10dp
                        // left of and above true centre.
                        Tatparaya_textInfo_tt.setPOS_X(Tatparaya_stickerLayout.getWidth() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 100));
                        Tatparaya_textInfo_tt.setPOS_Y(Tatparaya_stickerLayout.getHeight() / 2 - Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 100));
                        Tatparaya_textInfo_tt.setWIDTH(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 180));
                        Tatparaya_textInfo_tt.setHEIGHT(Tatparaya_ImageUtils_TT.dpToPx(Tatparaya_CreatePosterActivity_TT.this, 180));
                        try {
                            // Controls are reset to match the new text's alpha of 100 and shadow
                            // of 0.
                            Tatparaya_verticalSeekBar.setProgress(100);
                            Tatparaya_seekBarShadow.setProgress(0);
                            Tatparaya_seekBar3.setProgress(255);
                            Tatparaya_AutofitTextRel_TT Tatparaya_customTextView = new Tatparaya_AutofitTextRel_TT(Tatparaya_CreatePosterActivity_TT.this);
                            Tatparaya_stickerLayout.addView(Tatparaya_customTextView);
                            Tatparaya_customTextView.fontlocation = filelication;
                            Tatparaya_customTextView.setFromAddText(true);
                            Tatparaya_customTextView.setTextInfo(Tatparaya_textInfo_tt, false);
                            Tatparaya_customTextView.setElementid(0);
                            Tatparaya_customTextView.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                            Tatparaya_customTextView.optimize1(widthRatio, heightRatio);
                            Tatparaya_customTextView.setId(Tatparaya_ViewIdGenerator_TT.generateViewId() - 1);
                            Tatparaya_customTextView.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                            Tatparaya_customTextView.setBorderVisibility(true);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    if (Tatparaya_layTextMain.getVisibility() == View.GONE) {
                        Tatparaya_layTextMain.setVisibility(View.VISIBLE);
                        Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideUp);
                    }
                    // The undo snapshot is taken after the change is applied and before the dialog
                    // closes.
                    saveBitmapUndu();
                    // Registered just before dismissing, so editMode is cleared however the dialog
                    // ends from here on.
                    Tatparaya_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            editMode = false;
                        }
                    });
                    Tatparaya_dialog.dismiss();
                    oneTimeMoreOption();
                } else {
                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Please enter text here.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The keyboard is requested only once the dialog window is shown, since the edit text has
        // no window before that.
        Tatparaya_dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager lManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                lManager.showSoftInput(Tatparaya_edtTxt, InputMethodManager.SHOW_IMPLICIT);
                Tatparaya_edtTxt.requestFocus();
            }
        });

        Tatparaya_dialog.show();
    }

    /**
     * Splits the template's layers into a background frame and editable labels. It links labels to
     * field details by layer name, then starts drawing the background at the template's aspect
     * ratio.
     */
    public void adjustdata(TemplateEcardData templatereorder) {

        // by1 and by2 are hidden only when isPurchasedalready is set; otherwise their visibility
        // is left unchanged.
        if(isPurchasedalready) {
            by1.setVisibility(View.GONE);
            by2.setVisibility(View.GONE);
        }
        // Background layers are used as the frame image, not as stickers
        ArrayList<Label> backs = new ArrayList<>();
        // Work on a copy so removing background layers does not shift the indices of the loop
        // reading the original list. Matching is case-sensitive on "Background", "bg." and "Bg".
        // Every match is removed, and the last match becomes the background.
        backs.addAll(templatereorder.getPSDInfo().getLabel());
        // Cleared first, so a page without a background layer does not keep an earlier page's.
        background = null;
        for (int j = 0; j < templatereorder.getPSDInfo().getLabel().size(); j++) {
            Label stickerInfo = templatereorder.getPSDInfo().getLabel().get(j);
            if (stickerInfo.getImageName().contains("Background") || stickerInfo.getImageName().contains("bg.") || stickerInfo.getImageName().contains("Bg")) {
                background = stickerInfo;
                backs.remove(stickerInfo);
            }
        }

        templatereorder.getPSDInfo().setLabel(backs);
        for (int j = 0; j < templatereorder.getPSDInfo().getLabel().size(); j++) {
            // Only the first FieldDetail whose layer name equals the label's image name is linked,
            // because of the break.
            for (FieldDetail fd : templatereorder.getFieldDetail()) {
                if (fd.getLayerName().equals(templatereorder.getPSDInfo().getLabel().get(j).getImageName())) {
                    templatereorder.getPSDInfo().getLabel().get(j).setTemplateFieldID(fd.getTemplateFieldID());
                    // When myDesignFlag is nonzero, the label's stored text flows back into the
                    // field's fill data. When it is zero, fill data is left as it was.
                    if(myDesignFlag != 0) {
                        fd.setFilldata(templatereorder.getPSDInfo().getLabel().get(j).getText());
                    }
                    break;
                }
            }
        }

        templatereorder.getPSDInfo().setLabel(backs);

        // A new list, so later changes to the activity's list do not alter the template's label
        // list.
        Tatparaya_stickerInfoArrayList = new ArrayList<>(templatereorder.getPSDInfo().getLabel());

        if(background != null){
            // The background file path is derived from the layer name by replacing every
            // "Background" with "bg.jpg". For example, a layer named "Background" in folder F
            // becomes "F/bg.jpg". Names matched only by "bg." or "Bg" pass through unchanged.
            tempPath = filelication + "/" + background.getImageName().replace("Background", "bg.jpg");
            frameName = tempPath;
        } else {
            // With no background layer, the first remaining label's image is the frame. This needs
            // at least one non-background label; an empty list throws here.
            tempPath = filelication + "/" + templatereorder.getPSDInfo().getLabel().get(0).getImageName();
            frameName = tempPath;
        }

        templateId = 11;
        // For example, a 1080 by 1920 PSD gives "1080:1920".
        ratio = templatereorder.getPSDInfo().getWidth() + ":" + templatereorder.getPSDInfo().getHeight();

        // The progress dialog is shown only for single-page templates, and this method never
        // dismisses it.
        if (!ismultipage) {
            Tatparaya_dialogIs = new ProgressDialog(this);
            Tatparaya_dialogIs.setMessage(getResources().getString(R.string.please_wait));
            Tatparaya_dialogIs.setCancelable(false);
            Tatparaya_dialogIs.show();
        }

        drawBackgroundImageFromDp(ratio, position, profile, "created");
    }

    /**
     * Default placement and size used before any real values are assigned.
     */
    public class Dataret {
        public float x = 5;
        public float y = 5;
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
        float parseFloat = ratio2.equals("") ? 0 : Float.parseFloat(split[0]) / Float.parseFloat(split[1]);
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
            new AlertDialog.Builder(Tatparaya_CreatePosterActivity_TT.this).setMessage(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, R.string.poster_load_failed)).setPositiveButton(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, R.string.poster_ok), new DialogInterface.OnClickListener() {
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
            new AlertDialog.Builder(Tatparaya_CreatePosterActivity_TT.this).setMessage(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, R.string.poster_load_failed)).setPositiveButton(Tatparaya_AllConstants_TT.getSpannableString(Tatparaya_CreatePosterActivity_TT.this, Typeface.DEFAULT, R.string.poster_ok), new DialogInterface.OnClickListener() {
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
        RequestOptions a2 = new RequestOptions();
        // The larger screen side bounds the decode. On a 1080x2340 screen, size is 2340.
        int size = (int) (screenWidth > screenHeight ? screenWidth : screenHeight);
        load.apply(a2.override(size, size).skipMemoryCache(true)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> glideTarget, boolean z) {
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
            public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> glideTarget, DataSource dataSource, boolean z) {
                bitmapRatio(ratio,type, bitmap,status);
                return false;
            }
        }).submit();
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
                    Glide.with(getApplicationContext()).asBitmap().load(name).apply(new RequestOptions().skipMemoryCache(true)).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> glideTarget, boolean z) {
                            try {
                                Tatparaya_dialogIs.dismiss();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            showNotDialog();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> glideTarget, DataSource dataSource, boolean z) {
                            imgBtmap = bitmap;
                            // Always passed as "Background", so images loaded this way are never
                            // tiled.
                            bitmapRatio(ratio2, "Background", bitmap, status);
                            return false;
                        }
                    }).submit();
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
        final Dialog layoutSelectionAlert = new Dialog(this, R.style.DialogCustomTheme);
        // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        layoutSelectionAlert.requestWindowFeature(1);
        layoutSelectionAlert.setCancelable(true);
        layoutSelectionAlert.setContentView(R.layout.tatparaya_temp_info_dialog);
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
            Tatparaya_btnUndo.setImageResource(R.drawable.tatparaya_undo_on);
        } else {
            Tatparaya_btnUndo.setImageResource(R.drawable.tatparaya_undo_off);
        }
        if (Tatparaya_templateListR_U.size() > 0) {
            btnRedo.setImageResource(R.drawable.tatparaya_redo_on);
        } else {
            btnRedo.setImageResource(R.drawable.tatparaya_redo_off);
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
     * Dispatches by request code. A result of RESULT_OK (-1) other than the 87876 pick goes
     * through the first branch, which first hides the sticker control panel.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {

        super.onActivityResult(i, i2, intent);
        // A sticker image picked under 87876 goes on to the i2 != 96 branch, which crops it.
        if (i2 == -1 && i != 87876) {
            this.Tatparaya_layStkrMain.setVisibility(View.GONE);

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

                    ImagePicker.crop(this, new Hamsavahini_WeChatPresenter_HH(), cropRatio, basicImageData.getPath(), new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> imageItems) {

                            // Only the first crop result is used, and it is decoded from its crop
                            // path.
                            Bitmap myBitmap = BitmapFactory.decodeFile(imageItems.get(0).getCropUrl());


                            changebitmap.setMainImageBitmap(myBitmap);
                            changebitmap.stkr_path = "";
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
                            ImagePicker.crop(this, new Hamsavahini_WeChatPresenter_HH(), cropRatio, basicImageData.getPath(), new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                                    Bitmap myBitmap = BitmapFactory.decodeFile(imageItems.get(0).getCropUrl());
                                    changebitmap.setMainImageBitmap(myBitmap);
                                    changebitmap.stkr_path = "";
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

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            if (Tatparaya_layTextEdit.getVisibility() == View.VISIBLE) {
                hideTextResContainer();
                removeScroll();
            } else {
                showBackDialog();
            }
        } else if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            if (Tatparaya_seekbarContainer.getVisibility() == View.VISIBLE) {
                hideResContainer();
                removeScroll();
            } else {
                showBackDialog();
            }
        } else if (Tatparaya_laySticker.getVisibility() == View.VISIBLE) {
            Tatparaya_laySticker.setVisibility(View.GONE);
            rel_save.setVisibility(View.VISIBLE);
            Tatparaya_addSticker.setBackgroundResource(R.drawable.tatparaya_add_sticker);
            Tatparaya_rel_controller.setVisibility(View.VISIBLE);
        } else if (Tatparaya_seekbarContainer.getVisibility() == View.VISIBLE) {
            Tatparaya_seekbarContainer.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_seekbarContainer.setVisibility(View.GONE);
        } else if (Tatparaya_layEffects.getVisibility() == View.VISIBLE) {
            Tatparaya_layEffects.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layEffects.setVisibility(View.GONE);
        } else if (Tatparaya_layBackground.getVisibility() == View.VISIBLE) {
            rel_save.setVisibility(View.VISIBLE);
            Tatparaya_layBackground.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layBackground.setVisibility(View.GONE);
        } else if (Tatparaya_layerContainer.getVisibility() == View.VISIBLE) {
            rel_save.setVisibility(View.VISIBLE);
            Tatparaya_layerContainer.animate().translationX(-Tatparaya_layerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tatparaya_layerContainer.setVisibility(View.GONE);
                    Tatparaya_rel_controller.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            showBackDialog();
        }
    }

    public void onCameraButtonClick() {

        Intent cameraIntent;
        cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 805);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnUpDown1:
                focusedCopy = Tatparaya_selectedView;
                removeScroll();
                Tatparaya_layTextMain.requestLayout();
                Tatparaya_layTextMain.postInvalidate();
                if (Tatparaya_layTextEdit.getVisibility() == View.VISIBLE) {
                    hideTextResContainer();

                } else {
                    showTextResContainer();
                }

                break;
            case R.id.btnUpDown:
                focusedCopy = Tatparaya_selectedView;
                removeScroll();
                Tatparaya_layStkrMain.requestLayout();
                Tatparaya_layStkrMain.postInvalidate();
                if (Tatparaya_seekbarContainer.getVisibility() == View.VISIBLE) {
                    hideResContainer();

                } else {
                    showResContainer();
                }

                break;

            case R.id.btnTextBgColor:
                mainControlBgPickerDialog(false);
                break;

            case R.id.centerRelative:
            case R.id.st_remove:
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                guideline.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                onTouchApply();
                break;

            case R.id.add_sticker:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                StickerCategoryVertical();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                addBotton();
                Tatparaya_txtSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tool_selected));
                break;
            case R.id.add_text:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                if (Tatparaya_seekbarContainer.getVisibility() == View.VISIBLE) {
                    Tatparaya_seekbarContainer.startAnimation(Tatparaya_animSlideDown);
                    Tatparaya_seekbarContainer.setVisibility(View.GONE);
                }
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                addBotton();
                Tatparaya_txtText.setTextColor(getResources().getColor(R.color.poster_tool_selected));
                addTextDialog(null);
                break;
            case R.id.addcaricature:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                GarvotecCategoryVertical();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                addBotton();
                Tatparaya_txtSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tool_selected));
                break;
            case R.id.lin_select_artwork:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                showPicImageDialog();
                addBotton();
                Tatparaya_txtImage.setTextColor(ContextCompat.getColor(this, R.color.poster_tool_selected));
                break;

            case R.id.select_backgnd:
                hideSlideBar();
                BackgroundCategoryVertical();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                addBotton();
                Tatparaya_txtBG.setTextColor(ContextCompat.getColor(this, R.color.poster_tool_selected));

                break;
            case R.id.select_effect:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                if (Tatparaya_layEffects.getVisibility() != View.VISIBLE) {
                    Tatparaya_layEffects.setVisibility(View.VISIBLE);
                    Tatparaya_layEffects.startAnimation(Tatparaya_animSlideUp);
                } else {
                    Tatparaya_layEffects.setVisibility(View.GONE);
                    Tatparaya_layEffects.startAnimation(Tatparaya_animSlideDown);
                }
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                addBotton();
                Tatparaya_txtEffect.setTextColor(ContextCompat.getColor(this, R.color.poster_tool_selected));
                break;
            case R.id.Tatparaya_layFontsSpacing:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.VISIBLE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl4();
                break;
            case R.id.Tatparaya_txtFontsControl:
                Tatparaya_fontsShow.setVisibility(View.VISIBLE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl2();
                break;


            case R.id.Tatparaya_txtShadowControl:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.VISIBLE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl7();
                break;
            case R.id.Tatparaya_txtBgControl:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.VISIBLE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl8();
                break;
            case R.id.Tatparaya_txtTextControls:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.VISIBLE);
                selectControl1();
                break;
            case R.id.Tatparaya_txtColorsControl:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.VISIBLE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl6();
                break;

            case R.id.Tatparaya_txtFontsCurve:
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.VISIBLE);
                Tatparaya_fontsShow.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl5();
                break;
            case R.id.Tatparaya_txt_fonts_StyleSticker:
                Tatparaya_layControlStkr.setVisibility(View.GONE);
                Tatparaya_layColorOpacity.setVisibility(View.VISIBLE);
                Tatparaya_layColorOacity.setVisibility(View.GONE);
                Tatparaya_txt_text_controlStickers.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_txt_fonts_controlSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_txt_fonts_StyleSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
                break;
            case R.id.btnColorBackgroundPic:
                colorPickerDialog(false);
                break;

            // replace the image of the selected sticker
            case R.id.imagereplace:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT) {
                            if (((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                                try {
                                    BitmapFactory.decodeResource(this.getResources(), R.drawable.tatparaya_sticker_frame);

                                    changebitmap = ((Tatparaya_StickerView_TT) view1);
                                    break;
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    if (!changebitmap.stkr_path.contains("edit") && !changebitmap.iseditimg) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            Intent intent1 = new Intent(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_GarvotecActivity_TT.class);
                            intent1.putExtra("data", "");
                            intent1.putExtra("templateId", "" + templateId);
                            intent1.putExtra("filterindex", "" + changebitmap.getFilterIndex());
                            startActivityForResult(intent1, 878762);
                        } else {
                            Intent intent1 = new Intent(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_GarvotecActivity_TT.class);
                            intent1.putExtra("data", "");
                            intent1.putExtra("templateId", "" + templateId);
                            intent1.putExtra("filterindex", "" + changebitmap.getFilterIndex());
                            startActivityForResult(intent1, 878762);
                        }
                    }else{
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                            // open the image picker in gallery mode
                            Context applicationContext = getApplicationContext();
                            ActivityResultLauncher<Intent> customLauncher = this.customLauncher;
                            ImageUtilConfig config = new ImageUtilConfig();
                            config.setGallery(true);
                            Intent pickerIntent;
                            if (config.isMulti()) {
                                pickerIntent = new Intent(applicationContext, MultiImageUtilActivity.class);
                            } else {
                                pickerIntent = new Intent(applicationContext, ImageUtilActivity.class);
                            }
                            pickerIntent.putExtra(ImageUtilConfig.class.getSimpleName(), config);
                            pickerIntent.putExtra("package_name", applicationContext.getPackageName());
                            customLauncher.launch(pickerIntent, null);
                        } else {
                            Tatparaya_requestStorageGalleryPermission();
                        }
                    }
                }
                break;

            // load garvotec details for the selected sticker
            case R.id.btnCaricatureStyle:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT
                                && ((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                            try {
                                BitmapFactory.decodeResource(this.getResources(), R.drawable.tatparaya_sticker_frame);
                                Tatparaya_StickerView_TT stickerView = (Tatparaya_StickerView_TT) view1;
                                stickerView.getMainImageBitmap();
                                changebitmap = stickerView;
                                break;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    ReqFaceGarvoTecDetail detail = new ReqFaceGarvoTecDetail();
                    try {
                        detail.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                    } catch (NumberFormatException e) {
                        detail.setUserID(0);
                    }
                    try {
                        detail.setGarvotecID(Integer.parseInt("" + changebitmap.getFilterIndex()));
                    } catch (NumberFormatException e) {
                        detail.setGarvotecID(0);
                    }
                    MainApiProvider.createMainApi().faceGarvoTecDetail(detail).enqueue(new Callback<CaricaturedetailsJson>() {
                        @Override
                        public void onResponse(Call<CaricaturedetailsJson> call, Response<CaricaturedetailsJson> response) {
                            Tatparaya_CreatePosterActivity_TT activity = Tatparaya_CreatePosterActivity_TT.this;
                            activity.Gocaricature(response.body(), 0, activity.changebitmap.getMainImageBitmap(), 2);
                        }

                        @Override
                        public void onFailure(Call<CaricaturedetailsJson> call, Throwable t) {
                        }
                    });
                }
                break;

            case R.id.lay_crop:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT) {
                            if (((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                                try {
                                    BitmapFactory.decodeResource(this.getResources(), R.drawable.tatparaya_sticker_frame);
                                    changebitmap = ((Tatparaya_StickerView_TT) view1);
                                    break;
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                    Tatparaya_CropImage(changebitmap);
                }
                break;

            case R.id.btnDupliCaricature:
            case R.id.lay_dupliStkr:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT) {
                            if (((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                                try {
                                    Tatparaya_StickerView_TT Tatparaya_stickerView = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);
                                    Tatparaya_stickerLayout.addView(Tatparaya_stickerView);
                                    removeImageViewControll();
                                    Tatparaya_stickerView.optimizeScreen(screenWidth, screenHeight);
                                    Tatparaya_stickerView.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                                    Tatparaya_stickerView.setComponentInfo(((Tatparaya_StickerView_TT) view1).getComponentInfoUR());
                                    Tatparaya_stickerView.setId(Tatparaya_ViewIdGenerator_TT.generateViewId());
                                    Tatparaya_stickerView.optimize(widthRatio, heightRatio);
                                    Tatparaya_stickerView.setOnTouchCallbackListener(this);
                                    Tatparaya_stickerView.setBorderVisibility(true);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }
                break;

            // edit the selected sticker's image in a dialog
            case R.id.lay_edit:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT
                                && ((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                            try {
                                BitmapFactory.decodeResource(this.getResources(), R.drawable.tatparaya_sticker_frame);
                                changebitmap = ((Tatparaya_StickerView_TT) view1);
                                break;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                new GarvotecDialog(changebitmap.getId(), changebitmap.getMainImageBitmap(), new GarvotecDialog.OnResultListener() {
                    @Override
                    public void output(int viewId, String path) {
                        int count = Tatparaya_stickerLayout.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View child = Tatparaya_stickerLayout.getChildAt(i);
                            if (child instanceof Tatparaya_StickerView_TT && child.getId() == viewId) {
                                if (path != null) {
                                    ((Tatparaya_StickerView_TT) child).setStrPath(path);
                                }
                                Tatparaya_CreatePosterActivity_TT.this.saveBitmapUndu();
                            }
                        }
                    }
                }).show(getSupportFragmentManager(), "");
                break;

            case R.id.lay_dupliText:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_AutofitTextRel_TT) {
                            if (((Tatparaya_AutofitTextRel_TT) view1).getBorderVisibility()) {
                                Tatparaya_AutofitTextRel_TT Tatparaya_autofitTextRel = new Tatparaya_AutofitTextRel_TT(Tatparaya_CreatePosterActivity_TT.this);
                                Tatparaya_stickerLayout.addView(Tatparaya_autofitTextRel);
                                removeImageViewControll();
                                Tatparaya_autofitTextRel.setTextInfo(((Tatparaya_AutofitTextRel_TT) view1).getTextInfo(), false);
                                ((Tatparaya_AutofitTextRel_TT) view1).setElementid(0);
                                Tatparaya_autofitTextRel.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                                Tatparaya_autofitTextRel.setId(Tatparaya_ViewIdGenerator_TT.generateViewId());
                                Tatparaya_autofitTextRel.setOnTouchCallbackListener(this);
                                Tatparaya_autofitTextRel.setBorderVisibility(true);
                            }

                        }

                    }
                }
                break;
            // show or hide the layer list
            case R.id.Tatparaya_rel_controller:
                oneTimeScrollLayer();
                removeScroll();
                removeImageViewControll();
                if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
                    Tatparaya_layTextMain.startAnimation(Tatparaya_animSlideDown);
                    Tatparaya_layTextMain.setVisibility(View.GONE);
                }
                if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
                    Tatparaya_layStkrMain.startAnimation(Tatparaya_animSlideDown);
                    Tatparaya_layStkrMain.setVisibility(View.GONE);
                }
                if (Tatparaya_layerContainer.getVisibility() == View.GONE) {
                    Tatparaya_rel_controller.setVisibility(View.GONE);
                    Tatparaya_listFragment.getLayoutChild();
                    Tatparaya_layerContainer.setVisibility(View.VISIBLE);
                    Tatparaya_layerContainer.animate().translationX(Tatparaya_layerContainer.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                } else  {
                    Tatparaya_layerContainer.setVisibility(View.VISIBLE);
                    Tatparaya_layerContainer.animate().translationX(-Tatparaya_layerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Tatparaya_layerContainer.setVisibility(View.GONE);
                            Tatparaya_rel_controller.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
                break;
            // save the poster
            case R.id.rel_save:
                if(isfromphpthoot){
                    Tatparaya_dialogIs = new ProgressDialog(this);
                    Tatparaya_dialogIs.setMessage(getResources().getString(R.string.poster_saving));
                    Tatparaya_dialogIs.setCancelable(false);
                    Tatparaya_dialogIs.show();
                    String imgname = profile;
                    imgname = imgname.substring(imgname.lastIndexOf("/") + 1);
                    saveImageToInternalStorage(getApplicationContext(), null, imgname, false);
                    analyse(tempPath);
                }else{
                    if (myDesignFlag == 0
                            || myDesignFlag == 55555) {
                        Tatparaya_dialogIs = new ProgressDialog(this);
                        Tatparaya_dialogIs.setMessage(getResources().getString(R.string.poster_saving));
                        Tatparaya_dialogIs.setCancelable(false);
                        Tatparaya_dialogIs.show();
                        String imgname;
                        if(this.imgname.equals("")){
                            imgname = "img_" + (Tatparaya_templateList.size() + 1) + ".jpg";
                        }else{
                            File f = new File(this.imgname);
                            imgname = f.getName();
                        }
                        String filepath = saveImageToInternalStorage(getApplicationContext(), null, imgname, false);

                        Tatparaya_DatabaseHandler_TT db = null;

                        try {
                            if (filepath != null && intExtra != 55555) {
                                Tatparaya_TemplateInfo_TT templateInfo = new Tatparaya_TemplateInfo_TT();
                                templateInfo.setTHUMB_URI(filepath);
                                templateInfo.setFRAME_NAME(frameName);

                                templateInfo.setRATIO(ratio);
                                templateInfo.setPROFILE_TYPE(profile);

                                templateInfo.setSEEK_VALUE(String.valueOf(seekValue));
                                templateInfo.setTEMPLATE_IDORIGNAL(postId);
                                templateInfo.setTYPE("USER");
                                templateInfo.setTEMP_PATH(tempPath);
                                templateInfo.setTEMPCOLOR(hex);
                                templateInfo.setOVERLAY_NAME(overlayName);
                                templateInfo.setOVERLAY_OPACITY(seek.getProgress());
                                templateInfo.setOVERLAY_BLUR(seekBlur.getProgress());

                                db = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());
                                long index = db.updateTemplateRow(templateInfo, intExtra);
                                db.deleteTemplateInfodata(intExtra);
                                saveComponent1(index, db);
                                isUpdated = true;
                            }
                            if (db != null) {
                                db.close();
                            }
                        } catch (Exception ignore) {
                        }
                        Tatparaya_dialogIs.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("ecarddata", ecardtemplatedata);
                        intent.putExtra("isreload", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if(!isPurchasedalready){
                            new WatermarkDialog(this,"Remove Watermark and Save @"+ AppState.dashBoardData.getDashBoardData().getSingleImgPrice()+"INR") {
                                @Override
                                public void clickyes() {
                                    Tatparaya_CreatePosterActivity_TT.this.setVisible();
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    RewardedAd.load(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_CreatePosterActivity_TT.this.getString(R.string.admob_rewarded), adRequest, new RewardedAdLoadCallback() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            Tatparaya_CreatePosterActivity_TT.this.setInvisible();
                                            Tatparaya_CreatePosterActivity_TT.this.clickremovewatermark(0);
                                        }

                                        @Override
                                        public void onAdLoaded(RewardedAd rewardedAd) {
                                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    if(Tatparaya_CreatePosterActivity_TT.this.isvideowatched){
                                                        Tatparaya_CreatePosterActivity_TT.this.clickremovewatermark(0);
                                                        Tatparaya_CreatePosterActivity_TT.this.isvideowatched=false;
                                                    } else{
                                                        Toast.makeText(Tatparaya_CreatePosterActivity_TT.this,"Watch Full Ad For Save Image..",Toast.LENGTH_LONG).show();
                                                    }
                                                    Tatparaya_CreatePosterActivity_TT.this.setInvisible();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    Tatparaya_CreatePosterActivity_TT.this.setInvisible();
                                                    Tatparaya_CreatePosterActivity_TT.this.clickremovewatermark(0);
                                                }

                                                @Override
                                                public void onAdImpression() {

                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {

                                                }

                                                @Override
                                                public void onAdClicked() {

                                                }
                                            });

                                            rewardedAd.show(Tatparaya_CreatePosterActivity_TT.this,new OnUserEarnedRewardListener(){
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    Tatparaya_CreatePosterActivity_TT.this.isvideowatched=true;
                                                }
                                            });
                                        }
                                    });
                                    dismiss();
                                }

                                @Override
                                public void clickno() {
                                    Tatparaya_CreatePosterActivity_TT.this.startPayment(1);
                                }
                            }.show();
                        }else{
                            clickremovewatermark(1);
                        }
                    }
                }

                break;
            case R.id.btn_back:
                removeScroll();
                onBackPressed();
                break;


            case R.id.btnRemoveHue:
                removeHue();
                break;

            case R.id.Tatparaya_txt_fonts_controlSticker:
                Tatparaya_txt_fonts_controlSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
                Tatparaya_txt_fonts_StyleSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_txt_text_controlStickers.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_layControlStkr.setVisibility(View.GONE);
                Tatparaya_layColorOacity.setVisibility(View.VISIBLE);
                Tatparaya_layColorOpacity.setVisibility(View.GONE);
                break;

            case R.id.Tatparaya_txt_text_controlStickers:
                Tatparaya_txt_text_controlStickers.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
                Tatparaya_txt_fonts_controlSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_txt_fonts_StyleSticker.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_layControlStkr.setVisibility(View.VISIBLE);
                Tatparaya_layColorOpacity.setVisibility(View.GONE);
                Tatparaya_layColorOacity.setVisibility(View.GONE);
                break;

            case R.id.Tatparaya_txtFontsStyle:
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                Tatparaya_fontsShow.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl3();
                break;

            case R.id.btnImgCameraSticker:
                requestGalleryPermission();
                break;
            case R.id.btnTakePicture:
                requestGalleryPermission();
                break;
            case R.id.btnImgBackground:
                requestGalleryImagePermission();
                break;
            case R.id.btnShadowColor:
                mainControlShadowPickerDialog(false);
                break;
            case R.id.btnTextColor:
                mainControlcolorPickerDialog(false);
                break;
            case R.id.btnAlignLeft:
                setLeftAlignMent();
                break;
            case R.id.btnAlignRight:
                setRightAlignMent();
                break;
            case R.id.btnAlignCenter:
                setCenterAlignMent();
                break;
            case R.id.btnBold:
                setBoldFonts();
                break;
            case R.id.btnItalic:
                setItalicFont();
                break;
            case R.id.btnUnderline:
                setUnderLineFont();

                break;
            case R.id.btnCaps:
                setCapitalFont();
                break;
            case R.id.btnShadowTop:
                setTopShadow();
                break;
            case R.id.btnShadowLeft:
                setLeftShadow();
                break;
            case R.id.btnShadowRight:
                setRightShadow();
                break;
            case R.id.btnShadowBottom:
                setBottomShadow();

                break;

            // switch between the effect and filter lists
            case R.id.Tatparaya_txtEffectText:
                Tatparaya_layoutFilterView.setVisibility(View.GONE);
                Tatparaya_layoutEffectView.setVisibility(View.VISIBLE);
                Tatparaya_txtEffectText.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
                Tatparaya_txtFilterText.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                break;
            case R.id.Tatparaya_txtFilterText:
                Tatparaya_layoutEffectView.setVisibility(View.GONE);
                Tatparaya_layoutFilterView.setVisibility(View.VISIBLE);
                Tatparaya_txtEffectText.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
                Tatparaya_txtFilterText.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
                break;

            case R.id.btnEditText:
                doubleTabPrass();
                break;

            case R.id.Tatparaya_btn_bck1:
                Tatparaya_scrollLayout.smoothScrollTo(0, distanceScroll);
                break;
            case R.id.btnUndo:
                onTouchApply();
                undo();
                break;
            case R.id.btnRedo:
                onTouchApply();
                redo();
                break;
        }
    }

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
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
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


        this.alertDialogBuilder = new AlertDialog.Builder( this);
        this.alertDialogBuilder.setCancelable(false);
        this.alertDialogBuilder.setTitle("Payment Result");
        this.alertDialogBuilder.setPositiveButton("Ok", (dialogInterface, i) -> {

        });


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
                intentgetvalue.setExtrasClassLoader(ElementInfo.class.getClassLoader());
                if (intentgetvalue.hasExtra("imgname")) {
                    imgname = intentgetvalue.getStringExtra("imgname");
                }
                profile = intentgetvalue.getStringExtra("profile");
                filelication = java.util.Objects.toString(intentgetvalue.getSerializableExtra("zippath"), null);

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
            extrasIntent.setExtrasClassLoader(ElementInfo.class.getClassLoader());
            if (extrasIntent.hasExtra("imgname")) {
                imgname = extrasIntent.getStringExtra("imgname");
            }
            profile = extrasIntent.getStringExtra("profile");
            filelication = java.util.Objects.toString(extrasIntent.getSerializableExtra("zippath"), null);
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
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 809);
    }

    public void onGalleryButtonClick() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        // Request code 807 keeps this result apart from the background pick (809); ACTION_PICK is
        // used here instead of GET_CONTENT.
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture)), 807);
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
            case R.id.seek:
                alpha = i;
                Tatparaya_transImgage.setImageAlpha(i);
                break;

            case R.id.verticalSeekBar:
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
            case R.id.seekBar3:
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

            case R.id.seek_lineSpacing:
                // Integer division runs before the cast, so progress 5 gives 2.0, not 2.5; spacing
                // moves in whole steps.
                lineSpacing = (float) (i / 2);
                setLineApacing();
                break;
            case R.id.seekBarShadow:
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

            case R.id.seek_blurShadow:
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

            case R.id.seek_textCurve:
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

            case R.id.seek_letterSpacing:
                // Integer division before the cast again: progress 7 gives 2.0, and progress 0 to
                // 2 all give 0.
                letterSpacing = (float) (i / 3);
                setLetterApacing();
                break;

            case R.id.hue_seekbar:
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

            case R.id.alpha:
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

            case R.id.seek_tiling:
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

            case R.id.verticalSeekBar:
            case R.id.alpha:
            case R.id.hue_seekbar:

                saveBitmapUndu();
                break;


            // min keeps the last non-zero blur value from onProgressChanged, so releasing the
            // darkness bar shows the blur layer again only if blur was set, then rebuilds the blur
            // from imgBtmap off the main thread.
            case R.id.seek_tiling:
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
            btnRedo.setImageResource(R.drawable.tatparaya_redo_on);
        }else {
            btnRedo.setImageResource(R.drawable.tatparaya_redo_off);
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
                            Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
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

    /**
     * Saves the composed poster to Download/<app_name>/, then uploads it and records the e-card on
     * the server. If the image was purchased, only the unwatermarked bitmap is uploaded. Otherwise
     * the watermarked render goes first, then the unwatermarked copy. After a successful insert
     * the user is sent to the main screen on its download row.
     */
    public void saveBitmap(boolean shareVisibility) {
        if (isPurchasedimage) {
            // Touch on the whole window stays blocked until one of the upload or insert callbacks
            // clears this flag. Any new exit path from the flow must clear it as well.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Download" +
                    File.separator + getApplicationContext().getResources().getString(com.karumi.dexter.R.string.app_name) + File.separator);

            // mkdirs runs only when the folder is missing. If it cannot be created, nothing is
            // saved or uploaded.
            if (file.exists() || file.mkdirs()) {
                // Names are Photo_<millis> with .png when sharing and .jpg otherwise. Two saves in
                // the same millisecond would reuse a name.
                String file_name = "Photo_" + System.currentTimeMillis();

                if (shareVisibility) {
                    file_name = file_name + ".png";
                } else {
                    file_name = file_name + ".jpg";
                }
                // The field keeps the local path of the last saved file.
                filename = file.getPath() + File.separator + file_name;
                File f = new File(filename);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                FileOutputStream outstr = null;
                try {
                    outstr = new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // In the purchased path the unwatermarked bitmap replaces the field. It must be
                // non-null here, and bitmap keeps this value after the method returns.
                if (isPurchasedimage) {
                    bitmap = Tatparaya_withoutWatermark;
                }

                // Same size and config as the source, so the copy is pixel-for-pixel with no
                // scaling.
                Bitmap b1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

                Canvas canvas = new Canvas(b1);
                // The white fill flattens transparent areas onto white in the saved file.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);

                // The file is always PNG-encoded, and the .png or .jpg extension only follows
                // shareVisibility. PNG ignores the quality argument. checkMemory is false if
                // encoding failed.
                checkMemory = b1.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                // b1 is not used after compress, so its pixel memory is freed at once.
                b1.recycle();

                try {
                    outstr.flush();
                    outstr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isUpdated = true;
                // The scan makes the new file visible to gallery apps. The callback only logs the
                // result.
                MediaScannerConnection.scanFile(Tatparaya_CreatePosterActivity_TT.this, new String[]{f.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });

                circularProgressBar.setVisibility(View.VISIBLE);
                try {
                    if (f.exists()) {
                        circularProgressBar.setVisibility(View.VISIBLE);
                        ProgressRequestBody fileBody1 = new ProgressRequestBody(f, "image", new ProgressRequestBody.UploadListener() {
                            public void onError(String msg) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onProgressUpdate(final int percentage) {
                                // Progress is posted through progressBarHandler. It was created
                                // when the activity was built, so the view update runs on that
                                // thread.
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        circularProgressBar.setProgress(percentage);
                                    }
                                });
                            }

                            // Nothing happens here. The flow continues from the upload API's
                            // onResponse.
                            @Override
                            public void onSuccess(String msg) {
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                        });

                        // The multipart part is named "filename" and carries the local file's
                        // name. The second body sends the same name as text.
                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("filename", f.getName(), fileBody1);
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), f.getName());

                        try {
                            UploadApiProvider.createUploadApi().usersImagesUp(body1, requestFile1).enqueue(new Callback<String>() {
                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    circularProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            // This local filename is the name the server returned,
                                            // and it hides the field holding the local path. It is
                                            // sent as both ImagePath and PurImagePath.
                                            final String filename = response.body().toString();
                                            String getAllSeletedData = "";
                                            // ratio must look like "w:h". For "16:9", b[0]=16 >
                                            // b[1]=9 gives DimID 1; "9:16" and "1:1" give 2.
                                            // Non-numeric parts give -1. Without a colon, b[1]
                                            // throws and the outer catch ends the flow before any
                                            // insert.
                                            String[] b = ratio.split(":");
                                            StringBuilder getdata = new StringBuilder("");

                                            // Builds ALLFieldDetail as "id^^text~~" for each text
                                            // sticker, for example "12^^Hello~~7^^Party~~".
                                            // Stickers with element id 0 and views that are not
                                            // text stickers are skipped. An empty layout yields
                                            // "".
                                            int count = Tatparaya_stickerLayout.getChildCount();
                                            for (int i = 0; i < count; i++) {
                                                View v = Tatparaya_stickerLayout.getChildAt(i);
                                                if (v instanceof Tatparaya_AutofitTextRel_TT) {
                                                    Tatparaya_AutofitTextRel_TT text_editor = (Tatparaya_AutofitTextRel_TT) v;
                                                    if (text_editor.getElementid() != 0) {
                                                        getdata.append(text_editor.getElementid()).append("^^").append(text_editor.getText()).append("~~");
                                                    }

                                                }

                                            }
                                            getAllSeletedData = getdata.toString();

                                            // A missing request id is sent as 0. Any other
                                            // non-numeric value becomes -1 below.
                                            if (userVideoReqID == null) {
                                                userVideoReqID = "0";
                                            }
                                            ReqInsertUserCreationEcard req = new ReqInsertUserCreationEcard();
                                            try {
                                                // A user id that does not parse as an int is sent as
                                                // -1 rather than aborting the insert.
                                                req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                            } catch (NumberFormatException e) {
                                                req.setUserID(-1);
                                            }
                                            try {
                                                // String.valueOf(null) gives "null", which fails to
                                                // parse. So a missing postId1 is sent as template id
                                                // -1, as is any non-numeric value.
                                                req.setTemplateID(Integer.parseInt(String.valueOf(postId1)));
                                            } catch (NumberFormatException e) {
                                                req.setTemplateID(-1);
                                            }
                                            try {
                                                req.setTypeID(0);
                                            } catch (NumberFormatException e) {
                                                req.setTypeID(0);
                                            }

                                            req.setImagePath(filename);
                                            try {
                                                req.setDimID(Integer.parseInt((Integer.parseInt(b[0]) > Integer.parseInt(b[1])) ? "1" : "2"));
                                            } catch (NumberFormatException e) {
                                                req.setDimID(-1);
                                            }
                                            req.setPurImagePath(filename);
                                            req.setALLFieldDetail(getAllSeletedData);
                                            try {
                                                // PaymentStatusID is 1 for a purchased image and 0
                                                // otherwise.
                                                req.setPaymentStatusID(Integer.parseInt((isPurchasedimage) ? "1" : "0"));
                                            } catch (NumberFormatException e) {
                                                req.setPaymentStatusID(-1);
                                            }
                                            try {
                                                req.setTotalPages(1);
                                            } catch (NumberFormatException e) {
                                                req.setTotalPages(-1);
                                            }
                                            try {
                                                req.setUserVideoReqID(Integer.parseInt(userVideoReqID));
                                            } catch (NumberFormatException e) {
                                                req.setUserVideoReqID(-1);
                                            }
                                            MainApiProvider.createMainApi().insertUserCreationEcard(req).enqueue(new Callback<DashBoardData>() {
                                                @Override
                                                public void onFailure(Call<DashBoardData> call, Throwable t) {
                                                    // Window and view changes are posted to the main
                                                    // thread here.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                            circularProgressBar.setVisibility(View.GONE);

                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onResponse(Call<DashBoardData> call, Response<DashBoardData> response) {
                                                    if (response.isSuccessful()) {
                                                        DashBoardData loginModal = response.body();
                                                        // The insert counts as done only when the HTTP call
                                                        // succeeds, RetVal is at least 1 and RetMsg is
                                                        // non-null. Every other outcome shows the same retry
                                                        // message.
                                                        if (loginModal.getRetVal() >= 1) {
                                                            if (response.body().getRetMsg() != null) {
                                                                Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, Hamsavahini_MainActivity_HH.class);
                                                                intent.putExtra("selectedrow", "download");
                                                                intent.putExtra("from", "ecard");
                                                                AppState.mediaType = "ecard";
                                                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect
                                                                // together with FLAG_ACTIVITY_NEW_TASK. Together
                                                                // they drop this editor from the back stack, so Back
                                                                // cannot return to it.
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                // Clears the shared e-card state before leaving, so
                                                                // the main screen does not reopen this draft.
                                                                AppState.ecardData = null;
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                                Tatparaya_CreatePosterActivity_TT.this.finish();
                                                            } else {
                                                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                                            }

                                                        } else {
                                                            Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                                    }
                                                    // Runs after every outcome, including success after
                                                    // finish(), so touch is restored and the spinner
                                                    // hidden either way.
                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    circularProgressBar.setVisibility(View.GONE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        circularProgressBar.setVisibility(View.GONE);
                                        Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } catch (Exception er) {
                }

            }
        } else {
            // Not-purchased path: the watermarked render and an unwatermarked copy are both
            // uploaded before the insert.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + getApplicationContext().getResources().getString(com.karumi.dexter.R.string.app_name)
                    + File.separator);

            if (file.exists() || file.mkdirs()) {
                String file_name = "Photo_"
                        + System.currentTimeMillis();

                if (shareVisibility) file_name = file_name + ".png";
                else {
                    file_name = file_name + ".jpg";
                }
                filename = file.getPath() + File.separator + file_name;
                File f = new File(filename);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                FileOutputStream outstr = null;
                try {
                    outstr = new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (isPurchasedimage) {
                    bitmap = Tatparaya_withoutWatermark;
                }


                // As in the purchased path, the copy matches the source's size and config.
                Bitmap b1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());


                // The unwatermarked image is saved separately and uploaded after the watermarked one
                String withoutwatermark = Tatparaya_AllConstants_TT.saveBitmapObject1(Tatparaya_withoutWatermark);


                Canvas canvas = new Canvas(b1);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);

                checkMemory = b1.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                b1.recycle();

                try {
                    outstr.flush();
                    outstr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isUpdated = true;
                MediaScannerConnection.scanFile(Tatparaya_CreatePosterActivity_TT.this, new String[]{f.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });


                circularProgressBar.setVisibility(View.VISIBLE);
                try {
                    if (f.exists()) {
                        circularProgressBar.setVisibility(View.VISIBLE);
                        ProgressRequestBody fileBody1 = new ProgressRequestBody(f, "image", new ProgressRequestBody.UploadListener() {
                            public void onError(String msg) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onProgressUpdate(final int percentage) {
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        circularProgressBar.setProgress(percentage);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(String msg) {
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                        });

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("filename", f.getName(), fileBody1);
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), f.getName());

                        UploadApiProvider.createUploadApi().usersImagesUp(body1, requestFile1).enqueue(new Callback<String>() {
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    // These are final locals so the nested callbacks can capture
                                    // them. Inside these callbacks, filename means the server's
                                    // reply and hides the local path field. If building the second
                                    // upload fails, the return skips it and the insert.
                                    final String filename;
                                    final MultipartBody.Part body2;
                                    final RequestBody requestFile2;
                                    try {
                                        filename = response.body().toString();
                                        // withoutwatermark is the path that saveBitmapObject1
                                        // returned before the watermarked render was drawn.
                                        File f1 = new File(withoutwatermark);
                                        ProgressRequestBody fileBody2 = new ProgressRequestBody(f1, "image", new ProgressRequestBody.UploadListener() {
                                            public void onError(String msg) {
                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                circularProgressBar.setVisibility(View.GONE);
                                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onProgressUpdate(final int percentage) {
                                                progressBarHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        circularProgressBar.setProgress(percentage);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSuccess(String msg) {
                                                progressBarHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                    }
                                                });
                                            }
                                        });

                                        body2 = MultipartBody.Part.createFormData("filename", f1.getName(), fileBody2);
                                        requestFile2 = RequestBody.create(MediaType.parse("image/png"), f1.getName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    try {
                                        // The second upload sends the unwatermarked copy. The
                                        // e-card is recorded only after both uploads succeed.
                                        UploadApiProvider.createUploadApi().usersImagesUp(body2, requestFile2).enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                if (response.isSuccessful()) {
                                                    try {
                                                        // The second upload's reply names the unwatermarked
                                                        // copy. A null body throws here, the empty catch
                                                        // below swallows it, and no e-card insert happens.
                                                        Objects.requireNonNull(response.body());

                                                        Log.d("Alex filename", filename + " " + AppState.deviceId + " " + postId1);
                                                        String getAllSeletedData = "";
                                                        String[] b = ratio.split(":");
                                                        StringBuilder getdata = new StringBuilder("");

                                                        // Same field encoding as the purchased path:
                                                        // "id^^text~~" per text sticker with a non-zero
                                                        // element id, in child order.
                                                        int count = Tatparaya_stickerLayout.getChildCount();
                                                        for (int i = 0; i < count; i++) {
                                                            View v = Tatparaya_stickerLayout.getChildAt(i);
                                                            if (v instanceof Tatparaya_AutofitTextRel_TT) {
                                                                Tatparaya_AutofitTextRel_TT text_editor = (Tatparaya_AutofitTextRel_TT) v;
                                                                if (text_editor.getElementid() != 0) {
                                                                    getdata.append(text_editor.getElementid()).append("^^").append(text_editor.getText()).append("~~");
                                                                }

                                                            }

                                                        }
                                                        getAllSeletedData = getdata.toString();

                                                        if (userVideoReqID == null) {
                                                            userVideoReqID = "0";
                                                        }
                                                        ReqInsertUserCreationEcard req = new ReqInsertUserCreationEcard();
                                                        try {
                                                            req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                                        } catch (NumberFormatException e) {
                                                            req.setUserID(-1);
                                                        }
                                                        try {
                                                            req.setTemplateID(Integer.parseInt(String.valueOf(postId1)));
                                                        } catch (NumberFormatException e) {
                                                            req.setTemplateID(-1);
                                                        }
                                                        try {
                                                            req.setTypeID(0);
                                                        } catch (NumberFormatException e) {
                                                            req.setTypeID(-1);
                                                        }

                                                        // ImagePath is the watermarked upload, PurImagePath
                                                        // the unwatermarked one (as the multi-page save sends them).
                                                        req.setImagePath(filename);
                                                        try {
                                                            req.setDimID(Integer.parseInt((Integer.parseInt(b[0]) > Integer.parseInt(b[1])) ? "1" : "2"));
                                                        } catch (NumberFormatException e) {
                                                            req.setDimID(-1);
                                                        }
                                                        req.setPurImagePath(response.body());
                                                        req.setALLFieldDetail(getAllSeletedData);
                                                        try {
                                                            req.setPaymentStatusID(Integer.parseInt((isPurchasedimage) ? "1" : "0"));
                                                        } catch (NumberFormatException e) {
                                                            req.setPaymentStatusID(-1);
                                                        }
                                                        try {
                                                            req.setTotalPages(1);
                                                        } catch (NumberFormatException e) {
                                                            req.setTotalPages(-1);
                                                        }
                                                        try {
                                                            req.setUserVideoReqID(Integer.parseInt(userVideoReqID));
                                                        } catch (NumberFormatException e) {
                                                            req.setUserVideoReqID(-1);
                                                        }

                                                        MainApiProvider.createMainApi().insertUserCreationEcard(req).enqueue(new Callback<DashBoardData>() {
                                                            @Override
                                                            public void onFailure(Call<DashBoardData> call, Throwable t) {

                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                        circularProgressBar.setVisibility(View.GONE);

                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onResponse(Call<DashBoardData> call, Response<DashBoardData> response) {
                                                                if (response.isSuccessful()) {
                                                                    DashBoardData loginModal = response.body();
                                                                    if (loginModal.getRetVal() >= 1) {
                                                                        if (response.body().getRetMsg() != null) {
                                                                            try {
                                                                                // After a successful insert, the unwatermarked image
                                                                                // is written again for the local template. The
                                                                                // thumbnail is taken from bitmap, which here is the
                                                                                // watermarked render.
                                                                                tempPath = Tatparaya_AllConstants_TT.saveBitmapObject1(Tatparaya_withoutWatermark);
                                                                                String thumbPath = Tatparaya_AllConstants_TT.saveBitmapObject(Tatparaya_CreatePosterActivity_TT.Tatparaya_activity, bitmap);
                                                                                Tatparaya_DatabaseHandler_TT userDb = null;
                                                                                // A local template row is written only for a new
                                                                                // creation (imgname empty) whose thumbnail was
                                                                                // saved. When an existing design is edited, nothing
                                                                                // is inserted.
                                                                                if (imgname.equals("") && thumbPath != null) {
                                                                                    Tatparaya_TemplateInfo_TT ims = new Tatparaya_TemplateInfo_TT();
                                                                                    ims.setTHUMB_URI(thumbPath);
                                                                                    ims.setFRAME_NAME(frameName);
                                                                                    ims.setTEMPLATE_IDORIGNAL(postId);
                                                                                    ims.setRATIO(ratio);
                                                                                    ims.setPROFILE_TYPE(profile);
                                                                                    ims.setSEEK_VALUE(String.valueOf(seekValue));
                                                                                    ims.setTYPE("USER");
                                                                                    ims.setTEMP_PATH(tempPath);
                                                                                    ims.setTEMPCOLOR(hex);
                                                                                    ims.setOVERLAY_NAME(overlayName);
                                                                                    ims.setOVERLAY_OPACITY(seek.getProgress());
                                                                                    ims.setOVERLAY_BLUR(seekBlur.getProgress());
                                                                                    ims.setTEMPLATE_TYPEID(Integer.parseInt(postId1));
                                                                                    // This replaces the original id that was set from
                                                                                    // postId above, so the row keeps the parsed postId1.
                                                                                    // A non-numeric postId1 throws here, and the empty
                                                                                    // catch skips the local save.
                                                                                    ims.setTEMPLATE_IDORIGNAL(Integer.parseInt(postId1));
                                                                                    // Stores the server's RetVal as the saved-template
                                                                                    // id, in string form.
                                                                                    ims.setTEMPLATE_SAVESERVERID(loginModal.getRetVal().toString());
                                                                                    userDb = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());
                                                                                    // The new row id links the sticker components
                                                                                    // written by saveComponent1 to this template. It
                                                                                    // stays 0 when no row was inserted.
                                                                                    databaseentryvalue = userDb.insertTemplateRow(ims, 1);
                                                                                    saveComponent1(databaseentryvalue, userDb);
                                                                                }

                                                                                // The handler is only opened when a row is inserted,
                                                                                // so it is only closed then.
                                                                                if (userDb != null) userDb.close();
                                                                            } catch (Exception e) {

                                                                            }
                                                                            // Navigation happens even when the local save above
                                                                            // threw, because that catch is empty.
                                                                            Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, Hamsavahini_MainActivity_HH.class);
                                                                            intent.putExtra("selectedrow", "download");
                                                                            intent.putExtra("from", "ecard");
                                                                            AppState.mediaType = "ecard";
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            AppState.ecardData = null;
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            startActivity(intent);
                                                                            Tatparaya_CreatePosterActivity_TT.this.finish();
                                                                        } else {
                                                                            Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                                                        }

                                                                    } else {
                                                                        Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                                                }
                                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                circularProgressBar.setVisibility(View.GONE);
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                    }
                                                } else {
                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    circularProgressBar.setVisibility(View.GONE);
                                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {
                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                circularProgressBar.setVisibility(View.GONE);
                                                Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    } catch (Exception e) {
                                    }
                                } else {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    circularProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                } catch (Exception er) {
                }
            }
        }
    }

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
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl2() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl3() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl4() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        // Same settings as selectControl3.
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl5() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl6() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl7() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
    }

    public void selectControl8() {
        this.Tatparaya_txtTextControls.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsStyle.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtColorsControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsCurve.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtFontsSpacing.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtShadowControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_text));
        this.Tatparaya_txtBgControl.setTextColor(ContextCompat.getColor(this, R.color.poster_tab_selected));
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
        String imageName2 = "without" + imageName;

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

    private static void onDialogIgnore(DialogInterface dialog, int id) {
    }

    /**
     * Applies a texture to every selected text view. backgroundColor is zeroed because a texture
     * replaces the solid background colour.
     */
    public void setTextBgTexture(String bgdrawable) {
        if (Tatparaya_stickerLayout != null) {
            getResources().getIdentifier(
                    bgdrawable, "drawable", getPackageName());
            for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); ++i) {
                View nextChild = Tatparaya_stickerLayout.getChildAt(i);
                if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                    Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) nextChild;
                    if (textRel.getBorderVisibility()) {
                        textRel.setBgDrawable(bgdrawable);
                        // The alpha comes from the background seekbar, so the texture keeps the
                        // current transparency.
                        textRel.setBgAlpha(Tatparaya_seekBar3.getProgress());
                        backgroundColor = 0;
                        ((Tatparaya_AutofitTextRel_TT) Tatparaya_stickerLayout.getChildAt(i)).getTextInfo().setBG_DRAWABLE(bgdrawable);
                        backgroundDrawable = textRel.getBgDrawable();
                        backgroundAlpha = Tatparaya_seekBar3.getProgress();
                    }
                }
            }
        }

    }

    /**
     * font_Name is remembered even when no text is selected. An undo snapshot is saved for each
     * text view that changes.
     */
    public void setTextFonts(String fontName) {
        font_Name = fontName;
        if (Tatparaya_stickerLayout != null) {
            for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); ++i) {
                View nextChild = Tatparaya_stickerLayout.getChildAt(i);
                if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                    Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) nextChild;
                    if (textRel.getBorderVisibility()) {
                        textRel.setTextFont(fontName);
                        saveBitmapUndu();
                    }
                }
            }
        }
    }

    public void setVisible() {
        // This can be called from any thread. The overlay is changed only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Hamsavahini_progressOverlay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The OK button finishes the activity, so a failed image load ends the editing screen.
     */
    public void showNotDialog() {

        final Dialog dialog = new Dialog(Tatparaya_CreatePosterActivity_TT.this, R.style.SlideUpSlideDown);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_internet);
        Button btnokR = dialog.findViewById(R.id.btnokR);
        TextView txtMsg = dialog.findViewById(R.id.internetMessage);
        TextView txtMsg1 = dialog.findViewById(R.id.verDownload);
        txtMsg.setTypeface(setBoldFont());
        txtMsg1.setTypeface(setBoldFont());
        btnokR.setTypeface(setBoldFont());
        btnokR.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Tatparaya_CreatePosterActivity_TT.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * position_ is kept in selectedbuyid so the chosen item is known when the payment result
     * arrives.
     */
    public void startPayment(int position_) {
        this.selectedbuyid = position_;
        Checkout checkout = new Checkout();
        String keyId = AppState.razorpayKey;

        // The key is only assigned when one is configured. Otherwise the Checkout defaults stay as
        // they are.
        if (!TextUtils.isEmpty(keyId)) {
            checkout.setKeyID(keyId);

        }

        try {
            JSONObject options = new JSONObject();
            options.put("name", "FenroVel");
            options.put("description",AppState.dashBoardData.getDashBoardData().getUserID());

            options.put("send_sms_hash",true);
            options.put("allow_rotation", true);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Razorpay takes the amount in the smallest currency unit, so the rupee price is
            // multiplied by 100. For example, a price of 49 becomes 4900 paise.
            options.put("amount", AppState.dashBoardData.getDashBoardData().getSingleImgPrice().doubleValue()*100);

            JSONObject preFill = new JSONObject();
            preFill.put("email", "contact@mail.example");
            preFill.put("contact",AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());

            options.put("prefill", preFill);
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // Moves the scroll area so that the selected view stays above the editing panel.
    public void stickerScrollView(View mTargetView) {
        if (mTargetView != null) {
            int[] location = new int[2];
            mTargetView.getLocationOnScreen(location);
            float mTargetViewWidth = mTargetView.getWidth();
            float mTargetViewHeight = mTargetView.getHeight();
            float mTargetViewRotation;
            if (mTargetView instanceof Tatparaya_StickerView_TT) {
                mTargetViewRotation = mTargetView.getRotation();
            } else {
                mTargetViewRotation = mTargetView.getRotation();
            }
            int[] mInnerScrollPosition = new int[2];
            Tatparaya_scrollLayout.getLocationOnScreen(mInnerScrollPosition);
            parentY = mInnerScrollPosition[1];

            float posX = mTargetView.getX();
            float posY = mTargetView.getY() + parentY;

            // This is the room left to shift the scroll area up while keeping 120 dp above it. For
            // example, with parentY 200 and dpToPx giving 120, distance is 80.
            distance = parentY - Tatparaya_ImageUtils_TT.dpToPx(this, 120);

            Matrix matrix = new Matrix();
            RectF rectF = new RectF();

            rectF.set(posX, posY, posX + mTargetViewWidth, posY + mTargetViewHeight);
            // Rotates the box about its own centre, so a rotated view is measured by its rotated
            // bounds, not its unrotated box.
            matrix.postRotate(mTargetViewRotation, posX + (mTargetViewWidth / 2), posY + (mTargetViewHeight / 2));
            matrix.mapRect(rectF);

            int viewLayout_small = location[1];

            // mapRect returns a sorted rect, so this is the lower edge of the rotated bounds.
            float rectBoundLimit = Math.max(rectF.top, rectF.bottom);
            float scrollY = Tatparaya_scrollLayout.getScrollY();
            // Converts from content coordinates to the visible position by removing what is
            // already scrolled.
            if (scrollY > 0) {
                rectBoundLimit -= scrollY;
            }

            int[] viewLayout_large = new int[2];

            // Stickers are checked against the seekbar panel and text against the text-edit panel.
            // The panel top on screen is the limit.
            if (mTargetView instanceof Tatparaya_StickerView_TT) {
                Tatparaya_seekbarContainer.getLocationOnScreen(viewLayout_large);
            } else {
                Tatparaya_layTextEdit.getLocationOnScreen(viewLayout_large);
            }

            float viewLimit = viewLayout_large[1];

            // Caps the bound at the visible bottom of the scroll area, because nothing below it
            // can be covered by the panel.
            if (parentY + Tatparaya_scrollLayout.getHeight() < rectBoundLimit) {
                rectBoundLimit = parentY + Tatparaya_scrollLayout.getHeight();
            }

            if (rectBoundLimit > viewLimit) {
                distanceScroll = (int) (rectBoundLimit - viewLimit);
                dsfc = distanceScroll;

                // With a small overlap, the whole scroll area is moved up by the overlap plus 50
                // dp. For example, parentY 200 and overlap 60 give a new Y of 200 - 50 - 60 = 90.
                if (distanceScroll < distance) {
                    Tatparaya_scrollLayout.setY(parentY - Tatparaya_ImageUtils_TT.dpToPx(this, 50) - (distanceScroll));
                } else {
                    // With a larger overlap, the scroll area is shrunk by the overlap beyond
                    // distance instead of being moved.
                    final int scrollAmount = Tatparaya_scrollLayout.getScrollY();
                    Tatparaya_scrollLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    Tatparaya_scrollLayout.postInvalidate();
                    Tatparaya_scrollLayout.requestLayout();
                    int scrollAdjust = (int) (rectBoundLimit - distance - viewLimit);
                    distanceScroll = scrollAmount + scrollAdjust;
                    Tatparaya_scrollLayout.getLayoutParams().height = Tatparaya_scrollLayout.getHeight() - scrollAdjust;
                    Tatparaya_scrollLayout.postInvalidate();
                    Tatparaya_scrollLayout.requestLayout();
                }
                // Runs after layout so the result can be clamped. Y never stays negative, which
                // keeps the top of the scroll area on screen. The back button is then clicked.
                Tatparaya_scrollLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Tatparaya_scrollLayout.getY() < 0)
                            Tatparaya_scrollLayout.setY(0);
                        Tatparaya_btn_bck1.performClick();
                    }
                });
            }

        }
    }

    /**
     * Tatparaya_templateListU_R is the undo stack and its last entry is the current state. An undo
     * restores the entry before it and moves the current state onto Tatparaya_templateListR_U. At
     * least two entries are needed.
     */
    public void undo() {
        if (Tatparaya_layTextMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layTextMain.setVisibility(View.GONE);
        }
        if (Tatparaya_layStkrMain.getVisibility() == View.VISIBLE) {
            Tatparaya_layStkrMain.setVisibility(View.GONE);
        }

        // The icon is active only if another undo will still be possible after this one removes an
        // entry.
        if (Tatparaya_templateListU_R.size() > 2) {
            Tatparaya_btnUndo.setImageResource(R.drawable.ic_refresh_active);
        } else {
            Tatparaya_btnUndo.setImageResource(R.drawable.ic_refresh);
        }

        if (Tatparaya_templateListU_R.size() > 1) {
            // runOnUiThread runs at once when called from the UI thread. In that case
            // iconVisibility below already sees the updated lists.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadSaveUnduRedo(Tatparaya_templateListU_R.get(Tatparaya_templateListU_R.size() - 2));
                            Tatparaya_templateListR_U.add(Tatparaya_templateListU_R.get(Tatparaya_templateListU_R.size() - 1));
                            Tatparaya_templateListU_R.remove(Tatparaya_templateListU_R.get(Tatparaya_templateListU_R.size() - 1));
                        }
                    });
        }
        iconVisibility();
    }

    /**
     * Uses a solid colour as the poster background. A 720x1280 bitmap is filled with the colour
     * and center-cropped to the current size of the background image view.
     */
    public void updateBackgroundColor(int color) {
        if (Tatparaya_layBackground.getVisibility() == View.VISIBLE) {
            Tatparaya_layBackground.startAnimation(Tatparaya_animSlideDown);
            Tatparaya_layBackground.setVisibility(View.GONE);
        }
        rel_save.setVisibility(View.VISIBLE);
        Bitmap newBitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);

        newBitmap.eraseColor(color);
        try {
            Log.e("CreatePosterActivity", "updateColor: " );
              Bitmap bitmap_;
            screenWidth = Tatparaya_backgroundImage.getWidth();

            screenHeight = Tatparaya_backgroundImage.getHeight();
            // The arguments are height, then width, in this order.
            bitmap_ = Tatparaya_ImageUtils_TT.scaleCenterCrop(newBitmap, (int) screenHeight, (int) screenWidth);
            Tatparaya_AllConstants_TT.bitmap = bitmap_;

            // Resets the template state so the layout is treated as a fresh, uncreated poster.
            showtailsSeek = false;
            ratio = "";
            position = "1";
            profile = "Temp_Path";
            hex = "";

            ResizeLayout(bitmap_, "nonCreated");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Coloured images are added as a sticker from their file path. Other images are loaded by
     * Glide with rounded corners and added as a bitmap.
     */
    @Override
    public void onSnapFilter(Uri url, int topLeft, int topRight, int bottomLeft, int bottomRight,
                             boolean isColoredImg) {
        // If a fragment is on the back stack, the top one is popped before the sticker is added.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        if (isColoredImg) {
            colorType = "colored";
            String imagePath;
            // With a null url nothing is added for a coloured image.
            if (url != null) {
                imagePath = url.getPath();
                addSticker("", imagePath, null);
            }
        } else {

            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(url);

            Tatparaya_RoundedCornersTransformation_TT roundedCornersTransformation =
                    new Tatparaya_RoundedCornersTransformation_TT(Tatparaya_CreatePosterActivity_TT.this, topLeft, topRight, bottomLeft, bottomRight);
            request.apply(new RequestOptions().transform(roundedCornersTransformation))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            // The progress dialog may not be showing or may not exist, so
                            // dismissing it is allowed to fail.
                            try {
                                Tatparaya_dialogIs.dismiss();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            showNotDialog();
                            // Returning false lets Glide still notify the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap_, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {


                            colorType = "colored";
                            addSticker("", "", bitmap_);
                            return false;
                        }
                    }).submit();

        }

    }

    /**
     * Keeps the aspect ratio when scaling to a new width. For example, 400x300 scaled to width 800
     * gives height 600. A zero width divides by zero.
     */
    private float getnewHeight(int width, int height, float newwidth, float newHeight) {
        return (height * newwidth) / width;
    }

    /**
     * Keeps the aspect ratio when scaling to a new height. For example, 400x300 scaled to height
     * 600 gives width 800.
     */
    private float getnewWidth(int width, int height, float newwidth, float newHeight) {
        return (width * newHeight) / height;
    }

    @Override
    public void onEdit(View v, Uri myUri) {

    }

    /**
     * Nudges the selected text or sticker by one step in the direction named by pos. Any other
     * value of pos moves nothing.
     */
    public void updatePositionSticker(String pos) {
        for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); ++i) {
            View nextChild = Tatparaya_stickerLayout.getChildAt(i);
            if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) nextChild;
                if (textRel.getBorderVisibility()) {
                    if (pos.equals("incrX"))
                        textRel.incrX();
                    if (pos.equals("decX"))
                        textRel.decX();
                    if (pos.equals("incrY"))
                        textRel.incrY();
                    if (pos.equals("decY"))
                        textRel.decY();
                }
            }
            if (nextChild instanceof Tatparaya_StickerView_TT) {
                Tatparaya_StickerView_TT textRel = (Tatparaya_StickerView_TT) nextChild;
                if (textRel.getBorderVisbilty()) {
                    if (pos.equals("incrX"))
                        textRel.incrX();
                    if (pos.equals("decX"))
                        textRel.decX();
                    if (pos.equals("incrY"))
                        textRel.incrY();
                    if (pos.equals("decY"))
                        textRel.decY();
                }
            }
            // The guideline is updated for every child in turn, not only for the selected one.
            int relLayoutHeight = Tatparaya_mainRelative.getHeight();
            int relLayoutWidth = Tatparaya_mainRelative.getWidth();
            int viewHeight = nextChild.getHeight();
            int viewWidth = nextChild.getWidth();
            // These are centre coordinates, in pixels, of the child within the sticker layout.
            int viewX = (int) (nextChild.getX() + viewWidth / 2);
            int viewY = (int) (nextChild.getY() + viewHeight / 2);
            boolean isViewBalancedX = false, isViewBalancedY = false;

            // A child counts as centred only within 1 px of the middle. For example, with a width
            // of 720 only viewX 360 qualifies, because the bounds are strict.
            if (viewX > ((float) relLayoutWidth / 2 - 1) && viewX < ((float) relLayoutWidth / 2 + 1))
                isViewBalancedX = true;

            if (viewY > ((float) relLayoutHeight / 2 - 1) && viewY < ((float) relLayoutHeight / 2 + 1))
                isViewBalancedY = true;
            if (isViewBalancedX && isViewBalancedY) {
                guideline.setCenterValues(true, true);
            } else if (isViewBalancedX) {
                guideline.setCenterValues(true, false);
            } else if (isViewBalancedY) {
                guideline.setCenterValues(false, true);
            } else {
                guideline.setCenterValues(false, false);
            }
        }
    }

    /**
     * Recursively detaches background callbacks and image bitmaps so the view tree no longer holds
     * them. Failures are only logged.
     */
    @SuppressLint("NewApi")
    public void unbindDrawables(View view) {
        try {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(null);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                // AdapterView does not support removeAllViews and throws if it is called, so its
                // children are left attached.
                if (!(view instanceof AdapterView)) {
                    ((ViewGroup) view).removeAllViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only text views with their border shown, meaning selected, take the shadow colour. Each one
     * also saves an undo snapshot.
     */
    public void updateShadow(int color) {
        for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); ++i) {
            View nextChild = Tatparaya_stickerLayout.getChildAt(i);
            if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) nextChild;
                if (textRel.getBorderVisibility()) {
                    textRel.setTextShadowColor(color);
                    textShadowColor = color;
                    saveBitmapUndu();
                }
            }

        }

    }

    /**
     * Text and stickers are both recoloured. The matching colour picker is moved to the new colour
     * so the picker and the view agree.
     */
    public void updateColor(int color) {
        if (Tatparaya_stickerLayout != null) {
            for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); ++i) {
                View nextChild = Tatparaya_stickerLayout.getChildAt(i);

                if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                    Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) nextChild;
                    if (textRel.getBorderVisibility()) {
                        textRel.setTextColor(color);
                        textColor = color;
                        textColorSet = color;
                        Tatparaya_horizontalPicker.setSelectedColor(color);

                        saveBitmapUndu();
                    }


                }
                if (nextChild instanceof Tatparaya_StickerView_TT) {
                    Tatparaya_StickerView_TT textRel = (Tatparaya_StickerView_TT) nextChild;
                    if (textRel.getBorderVisbilty()) {
                        textRel.setColor(color);
                        stkrColorSet = color;
                        Tatparaya_horizontalPickerColor.setSelectedColor(color);

                        saveBitmapUndu();
                    }


                }
            }
        }

    }

    /**
     * The alpha is applied before the colour. backgroundDrawable goes back to "0", the same value
     * as its default before any texture is chosen.
     */
    public void updateBgColor(int color) {
        for (int i = 0; i < Tatparaya_stickerLayout.getChildCount(); ++i) {
            View nextChild = Tatparaya_stickerLayout.getChildAt(i);
            if (nextChild instanceof Tatparaya_AutofitTextRel_TT) {
                Tatparaya_AutofitTextRel_TT textRel = (Tatparaya_AutofitTextRel_TT) nextChild;
                if (textRel.getBorderVisibility()) {
                    textRel.setBgAlpha(Tatparaya_seekBar3.getProgress());
                    textRel.setBgColor(color);
                    backgroundColor = color;
                    backgroundDrawable = "0";
                    saveBitmapUndu();

                }
            }

        }

    }

    public class RecyclerOverLayAdapter extends RecyclerView.Adapter<RecyclerOverLayAdapter.ViewHolder> {
        public Context context;
        public int[] makeUpEditImage;
        /**
         * 500 stands for no selection, which holds only while the list has fewer than 501 items.
         */
        public int selected_position = 500;

        public RecyclerOverLayAdapter(Context context, int[] makeUpEditImage) {
            this.context = context;
            this.makeUpEditImage = makeUpEditImage;
        }

        /**
         * Each position gets its own view type, so a holder is never reused for a different
         * position. This keeps the position captured by the click listener matching the bound
         * item.
         */
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        public RecyclerOverLayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.overlay_frame, parent, false);
            RecyclerOverLayAdapter.ViewHolder vh = new RecyclerOverLayAdapter.ViewHolder(v);
            parent.setId(viewType);
            parent.setFocusable(false);
            parent.setFocusableInTouchMode(false);
            return vh;
        }

        @Override
        public int getItemCount() {
            return makeUpEditImage.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Glide.with(context).load(makeUpEditImage[position])
                    .thumbnail(0.1f)
                    .apply((new RequestOptions())
                            .centerCrop().dontAnimate().placeholder(R.drawable.default_placeholder)
                            .error(R.drawable.default_placeholder))
                    .into(holder.imageView);
            if (selected_position == position) {
                holder.viewImage.setVisibility(View.VISIBLE);
            } else {
                holder.viewImage.setVisibility(View.INVISIBLE);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old position is refreshed before it is overwritten, so its mark is
                    // cleared. The new position is then refreshed to show its mark.
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView viewImage;
            public LinearLayout layout;

            public ViewHolder(View v) {
                super(v);

                imageView = v.findViewById(R.id.imageView);
                viewImage = v.findViewById(R.id.viewImage);
                layout = v.findViewById(R.id.overlayhold);
            }

        }
    }

    public class RecyclerTextBgAdapter extends RecyclerView.Adapter<RecyclerTextBgAdapter.ViewHolder> {
        public Context context;
        public int[] makeUpEditImage;
        public int selected_position = 500;


        public RecyclerTextBgAdapter(Context context, int[] makeUpEditImage) {
            this.context = context;
            this.makeUpEditImage = makeUpEditImage;

        }

        /**
         * Unlike a tap, this redraws every row. Any index outside the list shows no mark.
         */
        public void setSelected(int selected_position) {
            this.selected_position = selected_position;
            notifyDataSetChanged();
        }

        /**
         * Each position has its own view type, for the same reason as in the overlay adapter.
         */
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        public RecyclerTextBgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.textfontbg, parent, false);
            RecyclerTextBgAdapter.ViewHolder vh = new RecyclerTextBgAdapter.ViewHolder(v);
            parent.setId(viewType);
            parent.setFocusable(false);
            parent.setFocusableInTouchMode(false);
            return vh;
        }

        @Override
        public int getItemCount() {
            return makeUpEditImage.length;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Glide.with(context).load(makeUpEditImage[position])
                    .thumbnail(0.1f)
                    .apply((new RequestOptions())
                            .centerCrop().dontAnimate().placeholder(R.drawable.default_placeholder)
                            .error(R.drawable.default_placeholder))
                    .into(holder.imageView);
            if (selected_position == position) {

                holder.viewImage.setVisibility(View.VISIBLE);
            } else {
                holder.viewImage.setVisibility(View.INVISIBLE);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView viewImage;
            public LinearLayout layout;

            public ViewHolder(View v) {
                super(v);

                imageView = v.findViewById(R.id.imageView);
                viewImage = v.findViewById(R.id.viewImage);
                layout = v.findViewById(R.id.overlayhold);
            }

        }
    }

    /**
     * The list shows the bundled asset fonts first, followed by files from the font directory.
     */
    public class TextFontAdapter extends BaseAdapter {
        private static final String TAG = "FontAdapter";
        public final String[] Imageid;
        public Activity mContext;
        public File[] fontFile;
        public int arraySize;
        /**
         * -1 means no font is selected.
         */
        public int selPos = -1;
        public Tatparaya_OnClickCallback_TT<ArrayList<String>, Integer, String, Activity> mSingleCallback;

        private Tatparaya_PreferenceClass_TT preferenceClass;

        public TextFontAdapter(Activity context, String[] imageid) {
            mContext = context;
            Imageid = imageid;
            preferenceClass = new Tatparaya_PreferenceClass_TT(mContext);
            arraySize = Imageid.length;
        }


        public int getCount() {


            return arraySize;
        }

        public Object getItem(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.font_row, null);
                viewHolder = new ViewHolder();
                viewHolder.layItem = convertView.findViewById(R.id.lay);
                viewHolder.txtView = convertView.findViewById(R.id.grid_item_label);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Positions at or past the bundled list index into fontFile, so with 30 bundled names
            // position 32 reads fontFile[2]. The count comes from arraySize, which the constructor
            // sets to the bundled length only.
            if (position >= Imageid.length) {
                int p = position - Imageid.length;
                if (fontFile != null) {
                    AssetManager mngr = getApplicationContext().getAssets();

                    // Only the last path segment is kept. The typeface is then loaded from the
                    // app's own font directory under that name, not from the path fontFile holds.
                    String fileNames = fontFile[p].getAbsolutePath().substring(fontFile[p].getAbsolutePath().lastIndexOf("/") + 1);


                    String destination = new File(Tatparaya_Config_TT.GetFileDir(mContext).getPath() + File.separator + "font/").getPath();


                    File files = new File(destination + "/" + fileNames);


                    // takes the "name" of the font as defined in the file
                    String name = "";
                    // If the file cannot be read or parsed, name stays the empty string and the
                    // row shows no label.
                    try {
                        InputStream is = new FileInputStream(files);

                        name = FontParser.parse(is).fontName;
                    } catch (IOException e) {
                    }
                    viewHolder.txtView.setText(name);


                    // The typeface is applied only when the file is present in the font directory.
                    // A file that cannot be loaded falls back to the default face instead of
                    // failing the row.
                    if (files.exists()) {
                        try {
                            viewHolder.txtView.setTypeface(Typeface.createFromFile(files));

                        } catch (RuntimeException e) {
                            Log.e(TAG, "getView: RuntimeException font not found");
                            viewHolder.txtView.setTypeface(Typeface.DEFAULT);
                        }
                    }
                }
            } else {
                // Position 0 always shows the system default face, and Imageid[0] is never opened
                // as an asset.
                if (position == 0) {
                    viewHolder.txtView.setTypeface(Typeface.DEFAULT);
                } else {
                    AssetManager mngr = mContext.getAssets();

                    Typeface face = Typeface.createFromAsset(mngr, "font/" + Imageid[position]);

                    // takes the "name" of the font as defined in the file
                    String name = null;
                    try {
                        name = FontParser.parse(mngr.open("font/" + Imageid[position])).fontName;
                    } catch (IOException e) {
                    }


                    if (name != null) {
                        viewHolder.txtView.setText(name);

                    } else {
                        String ext = MimeTypeMap.getFileExtensionFromUrl(Imageid[position]);
                        // When the font name cannot be parsed, the raw asset name is shown only
                        // for positions above 24. Lower rows keep whatever text the recycled view
                        // had.
                        if (position > 24) {
                            try {
                                viewHolder.txtView.setText(Imageid[position]);
                            } catch (Exception e) {
                                Log.e(TAG, "getView: font not found");
                            }
                        }
                    }
                    viewHolder.txtView.setTypeface(Typeface.createFromAsset(mngr, "font/" + Imageid[position]));
                }
            }


            // Every row uses the same white text, whatever font it shows.
            viewHolder.txtView.setTextColor(mContext.getResources().getColor(R.color.mdtp_material_white));

            viewHolder.txtView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Bundled fonts report their asset name. Files from the font directory report
                    // only their file name, and only while the file still exists there.
                    if (position < Imageid.length) {
                        mSingleCallback.onClickCallBack(null, position, Imageid[position], mContext);

                    } else {
                        int p = position - Imageid.length;
                        if (fontFile != null) {
                            String fileNames = fontFile[p].getAbsolutePath().substring(fontFile[p].getAbsolutePath().lastIndexOf("/") + 1);

                            String destination = new File(Tatparaya_Config_TT.GetFileDir(mContext).getPath() + File.separator + "font/").getPath();


                            File files = new File(destination + "/" + fileNames);


                            if (files.exists()) {
                                mSingleCallback.onClickCallBack(null, position, fileNames, mContext);
                            }
                        }
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public TextView txtView;

            public RelativeLayout layItem;
        }


        public void setItemClickCallback(Tatparaya_OnClickCallback_TT onItemClickCallback) {
            this.mSingleCallback = onItemClickCallback;
        }


        public void setSelected(int position) {
            selPos = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one entry per garvotec slot. The user fills each slot with a picked image, which is
     * stored as a file named after the entry's short name.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

        private Context mContext;
        public List<GarvoTecImageDetail> itemslistout;

        public CustomAdapter(Context context, List<GarvoTecImageDetail> itemList) {
            mContext = context;
            this.itemslistout = itemList;
        }

        @Override
        public CustomAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.caricatureselector, viewGroup, false);


            return new CustomAdapter.ViewHolder(view);
        }


        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);

        }

        /**
         * The picked image is copied to the shared directory as shortName.jpg, replacing any
         * earlier copy. The item's thumb then points at that path.
         */
        public void updateImage(int position, String uri) {
            File basemapsave = createOrGetDirectory();
            File pathnewbasemapsave = new File(basemapsave, itemslistout.get(position).getShortName() + ".jpg");
            if (pathnewbasemapsave.exists()) {
                pathnewbasemapsave.delete();
            }
            copyFile(uri, pathnewbasemapsave.getAbsolutePath());
            itemslistout.get(position).setThumbImage(pathnewbasemapsave.getAbsolutePath());
            notifyItemChanged(position);

            // An item counts as selected when a saved copy existed at its last bind. The camera
            // option is enabled once every item is selected. Nothing here disables it again.
            boolean isSelectedAll = true;
            for (GarvoTecImageDetail catureImageDetail : itemslistout) {
                if (catureImageDetail.isIsselected() == false) {
                    isSelectedAll = false;
                }
            }

            if (isSelectedAll == true) {

                exitDialog.cameraOption.setEnabled(true);

            }
        }

        /**
         * The copy uses a 1 KB buffer. It returns true only if every read, write, flush and close
         * succeeded, and false after any IOException.
         */
        private boolean copyFile(String inputPath, String outputPath) {
            File inFile = new File(inputPath);
            File outFile = new File(outputPath);

            boolean isSuccessfull = false;
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(inFile);
                out = new FileOutputStream(outFile);

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
                out.close();
                in.close();
                isSuccessfull = true;

            } catch (IOException e) {
                e.printStackTrace();
            }
            return isSuccessfull;
        }


        @Override
        public int getItemCount() {
            return itemslistout.size();
        }


        @Override
        public void onBindViewHolder(CustomAdapter.ViewHolder holder, final int position) {


            holder.txtname.setText(itemslistout.get(position).getGarvoTecHintName().toString());


            // A saved copy in this directory takes priority over the bundled thumb. Its presence
            // also marks the item as selected.
            File filespath = com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT.this.createOrGetDirectory();

            File file = new File(filespath, itemslistout.get(position).getShortName() + ".jpg");
            if (file.exists()) {
                // Caching is switched off so that a file rewritten at the same path shows its new
                // content.
                Glide.with(getApplicationContext())
                        .load(file.getAbsolutePath())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageView);
                itemslistout.get(position).setIsselected(true);
            } else {
                Glide.with(getApplicationContext())
                        .load(itemslistout.get(position).getThumbImage())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageView);
                itemslistout.get(position).setIsselected(false);

            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Newer Android versions open the gallery picker directly, older ones ask for storage access first
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                        // The tapped index is stored first so the picker result can be written
                        // back to this item.
                        selectnumforownface = position;
                        Context applicationContext = getApplicationContext();
                        ImageUtilConfig config = new ImageUtilConfig();
                        config.setGallery(true);
                        Intent intent;
                        // The picker activity is chosen from the config, which asks for gallery
                        // mode.
                        if (config.isMulti()) {
                            intent = new Intent(applicationContext, MultiImageUtilActivity.class);
                        } else {
                            intent = new Intent(applicationContext, ImageUtilActivity.class);
                        }
                        intent.putExtra(ImageUtilConfig.class.getSimpleName(), config);
                        intent.putExtra("package_name", applicationContext.getPackageName());
                        customLaunchercaricature.launch(intent, null);
                    } else {
                        // The index is stored before the permission request so the later pick
                        // still targets this item.
                        selectnumforownface = position;
                        Tatparaya_requestStorageGalleryPermissionnew();
                    }


                }
            });

            // Binding refreshes the selected flags, so the camera option becomes available as soon
            // as the last item with a saved copy is bound.
            boolean isSelectedAll = true;
            for (GarvoTecImageDetail catureImageDetail : itemslistout) {
                if (catureImageDetail.isIsselected() == false) {
                    isSelectedAll = false;
                }
            }
            if (isSelectedAll == true) {

                exitDialog.cameraOption.setEnabled(true);

            }


        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public Hamsavahini_CustomeTextView_HH txtname;
            public ImageView imageView;
            public LinearLayout selectButton;


            public ViewHolder(View itemView) {
                super(itemView);
                selectButton = itemView.findViewById(R.id.btnSeletorMiddleAnim);
                imageView = itemView.findViewById(R.id.imgGarvotec);
                txtname = itemView.findViewById(R.id.txtname);

            }
        }
    }

    /**
     * Background task that builds the sticker and text items for the poster and indexes them by
     * their order value, then rebuilds the poster from Tatparaya_stickerObject after loading:
     * ElementInfo entries become image stickers, and every other entry is treated as text.
     * sizeFull counts handled entries so completion can be checked against the map size.
     */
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



        @Override
        public Boolean doInBackground(String... params) {
            Tatparaya_DatabaseHandler_TT databaseHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());
            ArrayList<Tatparaya_TextInfo_TT> stickerList;

            ArrayList<ElementInfo> sticker;

            // A flag of 0 loads the template's stored text and sticker rows by templateId; any
            // other value rebuilds both lists from the labels in Tatparaya_stickerInfoArrayList.
            if (myDesignFlag == 0) {
                stickerList = databaseHandler.getTextInfoList(templateId);
                sticker = databaseHandler.getComponentInfoList(templateId, "STICKER");
            } else {

                stickerList = new ArrayList<>();
                sticker = new ArrayList<>();

                for (int i = 0; i < Tatparaya_stickerInfoArrayList.size(); i++) {

                    if (Tatparaya_stickerInfoArrayList.get(i).getIsImage()) {
                        String path = Tatparaya_stickerInfoArrayList.get(i).getImageName();
                        if (path.contains("")) {
                            path = "";
                        }
                        int newStxt = (int) (getNewWidht(Tatparaya_stickerInfoArrayList.get(i).getX().floatValue(), Tatparaya_stickerInfoArrayList.get(i).getWidth().floatValue()));
                        Dataret result = getNewframetankit(Tatparaya_stickerInfoArrayList.get(i).getX().floatValue(), Tatparaya_stickerInfoArrayList.get(i).
                                getY().floatValue(), Tatparaya_stickerInfoArrayList.get(i).getWidth().intValue(), Tatparaya_stickerInfoArrayList.get(i).getHeight().intValue(), varScale);
                        int newSyt = (int) (getNewHeight(Tatparaya_stickerInfoArrayList.get(i).getY().floatValue(), Tatparaya_stickerInfoArrayList.get(i).getHeight().floatValue()));
                        float angle;
                        if (Tatparaya_stickerInfoArrayList.get(i).getAngle() == null || Tatparaya_stickerInfoArrayList.get(i).getAngle().equals(""))
                            angle = 0.0f;
                        else
                            angle = Tatparaya_stickerInfoArrayList.get(i).getAngle().floatValue();

                        getXpos(Tatparaya_stickerInfoArrayList.get(i).getX().floatValue());

                        // Position and size are multiplied by varScale; the order is i + 1, so
                        // every label gets its own order whether it becomes a sticker or a text.
                        sticker.add(new ElementInfo(postId, Tatparaya_stickerInfoArrayList.get(i).getX().floatValue() * varScale, Tatparaya_stickerInfoArrayList.get(i).getY().floatValue() * varScale, (int) ((Tatparaya_stickerInfoArrayList.get(i).getWidth().intValue() * varScale)), (int) ((Tatparaya_stickerInfoArrayList.get(i).getHeight().intValue() * varScale)), angle, 0.0f, "", "STICKER", (i + 1), 0, 255, 0, 0, 0, 0, filelication + "/" + Tatparaya_stickerInfoArrayList.get(i).getImageName(), "colored", 1, 0, "", "", "", null, null, Tatparaya_stickerInfoArrayList.get(i).getFilterIndex().intValue()));

                    } else {
                        String txt = Tatparaya_stickerInfoArrayList.get(i).getText();
                        // Turns CRLF and lone CR line endings into plain LF.
                        if (txt.contains("\r"))
                            txt = txt.replace("\r\n", "\n").replace("\r", "\n");

                        String femilyFont = Tatparaya_stickerInfoArrayList.get(i).getFontName();
                        // Red is the fallback when the label's colour is missing or is not a valid
                        // hex value.
                        int color = Color.parseColor("#FF0000");

                        try {
                            color = Color.parseColor("#" + Tatparaya_stickerInfoArrayList.get(i).getTextColor());
                        } catch (Exception e) {

                        }

                        float x1 = Tatparaya_stickerInfoArrayList.get(i).getX().floatValue() * varScale;
                        float y1 = Tatparaya_stickerInfoArrayList.get(i).getY().floatValue() * varScale;
                        float w1 = Tatparaya_stickerInfoArrayList.get(i).getWidth().floatValue() * varScale;
                        float h1 = Tatparaya_stickerInfoArrayList.get(i).getHeight().floatValue() * varScale;


                        float angle = 0;
                        if (Tatparaya_stickerInfoArrayList.get(i).getAngle() == null || Tatparaya_stickerInfoArrayList.get(i).getAngle().equals(""))
                            angle = 0;
                        else
                            angle = Tatparaya_stickerInfoArrayList.get(i).getAngle().floatValue();
                        // Steeply rotated text: recentre the box and swap its width and height
                        if (angle > 45 || angle < -45) {
                            // Worked example: x1=100, y1=50, w1=200, h1=40 gives a centre of (200,
                            // 70), x1=162.5, y1=-47.5, then w1=40, h1=200. The 35 is added only
                            // when the new corner is computed, not to the swapped size. centex and
                            // cenery are overwritten for each rotated text.
                            centex = x1 + (w1 / 2);
                            cenery = y1 + (h1 / 2);
                            x1 = centex - ((h1 + 35) / 2);
                            y1 = cenery - ((w1 + 35) / 2);
                            float swap = w1;
                            w1 = h1;
                            h1 = swap;
                        }
                        Tatparaya_TextInfo_TT text = new Tatparaya_TextInfo_TT(postId, txt, femilyFont, color, 100, R.color.filter_tab_selected, 0, "0", R.color.filter_tab_selected, 0, x1, y1, (int) w1, (int) h1, angle, "TEXT", (i + 1), 0, 0, 0, 0, 0, "", "", "", Tatparaya_stickerInfoArrayList.get(i).getFontSize().intValue(), filelication + "/", varScale);
                        text.setLinespace(Tatparaya_stickerInfoArrayList.get(i).getLineSpacing().doubleValue());
                        text.setCharspace(Tatparaya_stickerInfoArrayList.get(i).getCharSpacing().doubleValue());
                        text.setElementid(Tatparaya_stickerInfoArrayList.get(i).getTemplateFieldID());

                        // "center" maps to 2 and "left" to 1; any other value, including "right",
                        // maps to 3.
                        if (Tatparaya_stickerInfoArrayList.get(i).getAlignment().equals("center")) {
                            text.setTEXT_ALIGNMENT(2);
                        } else if (Tatparaya_stickerInfoArrayList.get(i).getAlignment().equals("left")) {
                            text.setTEXT_ALIGNMENT(1);
                        } else {
                            text.setTEXT_ALIGNMENT(3);
                        }
                        stickerList.add(text);

                    }

                }

            }


            databaseHandler.close();
            // The lists are replaced, not appended to, so only the latest run's items remain.
            Tatparaya_firstTimeEleArry = sticker;
            Tatparaya_firstTimeTxtArry = stickerList;
            // Both kinds share one map keyed by order. Texts go in first, so a sticker with the
            // same order overwrites the text.
            Tatparaya_stickerObject = new HashMap<>();
            for (Tatparaya_TextInfo_TT obj : stickerList) {
                Tatparaya_stickerObject.put(obj.getORDER(), (Tatparaya_TextInfo_TT) obj);
            }
            for (ElementInfo obj : sticker) {
                Tatparaya_stickerObject.put(obj.getORDER(), (ElementInfo) obj);
            }


            return true;
        }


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
                            ElementInfo.class.getClassLoader());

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

    public class LoadTemplateAsync extends AsyncTask<String, String, Boolean> {
        public int indx = 0;
        public String postion = "1";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Tatparaya_dialogIs = new ProgressDialog(Tatparaya_CreatePosterActivity_TT.this);
            Tatparaya_dialogIs.setMessage(getResources().getString(R.string.pleaseWaitLoad));
            // The dialog cannot be cancelled. It only goes away when SaveStickersAsync dismisses
            // it after the last sticker.
            Tatparaya_dialogIs.setCancelable(false);
            Tatparaya_dialogIs.show();
        }

        private LoadTemplateAsync() {}

        @Override
        public Boolean doInBackground(String... strings) {
            // strings[0] is parsed only when myDesignFlag is 0. It must then be a plain integer,
            // or parseInt throws.
            if (myDesignFlag == 0) {
                indx = Integer.parseInt(strings[0]);
            } else {
                indx = 0;
            }
            // The template list must not be empty, or get(0) throws. Whatever the value of indx,
            // the first entry is always the one used.
            Tatparaya_TemplateInfo_TT tmpInfo = Tatparaya_templateList.get(0);
            templateId = tmpInfo.getTEMPLATE_ID();
            frameName = tmpInfo.getFRAME_NAME();
            tempPath = tmpInfo.getTEMP_PATH();
            ratio = tmpInfo.getRATIO();
            profile = tmpInfo.getPROFILE_TYPE();
            String seekVal = tmpInfo.getSEEK_VALUE();
            hex = tmpInfo.getTEMPCOLOR();
            overlayName = tmpInfo.getOVERLAY_NAME();
            overlayOpacty = tmpInfo.getOVERLAY_OPACITY();
            overlayBlur = tmpInfo.getOVERLAY_BLUR();
            // SEEK_VALUE must be a numeric string. A null or non-numeric value throws
            // NumberFormatException on the background thread.
            seekValue = Integer.parseInt(seekVal);
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The round trip through int normalises the text, so "01" becomes "1".
            String newPost = String.valueOf(Integer.parseInt(postion));
            // Only the "USER" type draws anything; any other type leaves the screen empty. A null
            // type throws here.
            switch(Tatparaya_templateList.get(0).getTYPE()) {
                case "USER":
                    // A fresh template (myDesignFlag 0) with no chosen image is drawn from the
                    // default background; every other case goes through drawView.
                    if (myDesignFlag == 0 && imgname.equals("")) {
                        drawBackgroundImageFromDp(ratio, newPost, frameName, "created");
                    } else {
                        drawView(ratio, newPost, frameName, "created");
                    }break;
            }
        }
    }

    public class Tatparaya_BlurTwoAsync extends AsyncTask<String, Void, String> {
        public Activity context;
        public Bitmap sourceBitmap;
        public ImageView Tatparaya_background_blur;

        public Tatparaya_BlurTwoAsync(Tatparaya_CreatePosterActivity_TT aContext, Bitmap sourBitmap, ImageView imageView) {
            this.context = aContext;
            this.sourceBitmap = sourBitmap;
            this.Tatparaya_background_blur = imageView;
        }
        @Override
        public void onPreExecute() {

        }
        @Override
        public String doInBackground(String... strings) {
            return "yes";
        }

        @Override
        public void onPostExecute(String rgResult) {
            // This runs on the UI thread. Old stickers are cleared before reloading, so applying a
            // template again does not stack a second set.
            Tatparaya_stickerLayout.removeAllViews();
            if (tempPath.equals("")) {
                new StickersAsync().execute(templateId + "");
            } else {
                File file = new File(AppState.ecardDataDirectory, "Poster Design Stickers/category1");
                if (file.exists()) {
                    File[] listFile = file.listFiles();
                    if (listFile.length >= 7) {
                        new StickersAsync().execute(templateId + "");
                    } else if (new File(tempPath).exists()) {
                        new StickersAsync().execute(templateId + "");
                    } else {
                        new StickersAsync().execute(templateId + "");
                    }
                } else if (new File(tempPath).exists()) {
                    new StickersAsync().execute(templateId + "");
                } else {
                    new StickersAsync().execute(templateId + "");
                }
            }
        }
    }

    public class SaveStickersAsync extends AsyncTask<String, String, Boolean> {
        public Object Tatparaya_objk;
        public String stkr_path;
        public SaveStickersAsync(Object obj) {
            Tatparaya_objk = obj;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(String... strings) {
            String stk_name  = strings[0];
            stkr_path = ((ElementInfo) Tatparaya_objk).getSTKR_PATH();
            try {
                // getIdentifier returns 0 for an unknown name. decodeResource then gives null and
                // the task returns false.
                Bitmap  stickerBitMap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(stk_name, "drawable", getPackageName()));
                if(stickerBitMap!=null){
                    return Tatparaya_AllConstants_TT.saveBitmapObject(Tatparaya_CreatePosterActivity_TT.this, stickerBitMap, stkr_path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        @Override
        public void onPostExecute(Boolean isTrue) {
            super.onPostExecute(isTrue);
            // Failed saves are counted too, so the dialog still closes when some stickers are
            // missing.
            sizeFull++;
            if(Tatparaya_stickerObject.size() == sizeFull){
                dialogShow = true;
            }

            if(isTrue){
                Tatparaya_StickerView_TT stickerView = new Tatparaya_StickerView_TT(Tatparaya_CreatePosterActivity_TT.this);
                Tatparaya_stickerLayout.addView(stickerView);
                stickerView.optimizeScreen(screenWidth, screenHeight);
                // getWidth and getHeight return 0 until Tatparaya_mainRelative has been laid out,
                // so this assumes layout has already happened.
                stickerView.setViewWH(Tatparaya_mainRelative.getWidth(), Tatparaya_mainRelative.getHeight());
                stickerView.setComponentInfo(((ElementInfo) Tatparaya_objk));
                stickerView.setId(Tatparaya_ViewIdGenerator_TT.generateViewId());
                stickerView.optimize(widthRatio, heightRatio);
                stickerView.setOnTouchCallbackListener(Tatparaya_CreatePosterActivity_TT.this);
                stickerView.setBorderVisibility(false);
            }

            if(dialogShow){
                if (Tatparaya_dialogIs != null) {
                    Tatparaya_dialogIs.dismiss();
                }
            }
        }
    }
}
