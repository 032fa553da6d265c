package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.models.StringIntPair;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.MTemplatePart;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.util.ArrayList;
import java.util.List;
import sp.ColorPickerDialog;

/**
 * Poster editor screen. It is the click and seek-bar listener for the controls bound in
 * intilization, and it loads the template parts one at a time before handing off to
 * ImageSliderActivity.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {



    /**
     * These are static, so they are reachable without this instance and are replaced each time any
     * instance runs intilization.
     */
    public static FrameLayout Tatparaya_layerContainer;
    public static RelativeLayout Tatparaya_stickerLayout;
    public RelativeLayout Tatparaya_layStkrMain, Tatparaya_layTextMain;
    public ScrollView Tatparaya_scrollLayout;
    public RelativeLayout Tatparaya_layColor,header;
    public RelativeLayout    Tatparaya_layHue;
    public LinearLayout footer;
    public RelativeLayout Tatparaya_mainRelative;
    public SeekBar Tatparaya_seekBarShadow, seek, seekBlur, Tatparaya_verticalSeekBar, Tatparaya_seekBar3;
    public SeekBar hueSeekbar;
    public ImageView Tatparaya_btnUndo;
    public ImageView btnRedo;
    public ProgressBar Tatparaya_progressBarUndo;
    public ArrayList<StringIntPair> arrayListbitmap = new ArrayList<>();
    public ArrayList<Tatparaya_TemplateInfo_TT> savenewobjs = new ArrayList<>();
    public String filelication;
    public Dialog dialogwww;
    public Typeface ttf;
    public TemplateEcardData Post;
    public RecyclerTextBgAdapter Tatparaya_adaptorTxtBg;
    public String userVideoReqID;
    public TextFontAdapter Tatparaya_adapter;
    public Animation Tatparaya_animSlideUp;
    public ImageView st_color;
    public Ecardtemplatedata ecardtemplatedata;
    private AppCompatImageView Tatparaya_st_remove;
    private ImageView Tatparaya_backgroundImage, Tatparaya_backgroundBlur;
    /**
     * Start opacity of the transparent image, on the same 0..255 scale as seek, which also starts
     * at 80.
     */
    private int alpha = 80;
    private int bColor = Color.parseColor("#4149b6");
    /**
     * Start value of seekBlur.
     */
    private int min = 0;
    /**
     * removeHue sets this to transparent when it resets a sticker.
     */
    private int stkrColorSet = Color.parseColor("#ffffff");
    private ImageView Tatparaya_btnImgCameraSticker, Tatparaya_btnImgBackground, Tatparaya_btnColorBackgroundPic, Tatparaya_btnTakePicture;
    private ImageButton Tatparaya_btnUpDown, Tatparaya_btnUpDown1;
    private LinearLayout Tatparaya_layEffects, Tatparaya_laySticker, Tatparaya_layBackground;
    private LinearLayout Tatparaya_seekbarContainer;
    private LinearLayout Tatparaya_seekbarHandle;
    private RelativeLayout Tatparaya_shapeRelative;
    private SeekBar Tatparaya_seekTailys, Tatparaya_alphaSeekbar;
    private Animation Tatparaya_animSlideDown;
    private RelativeLayout Tatparaya_centerRelative, Tatparaya_layFilter, Tatparaya_layRemove;
    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPicker, Tatparaya_shadowPickerColor,
          Tatparaya_horizontalPickerColor, Tatparaya_pickerBg;
    private ImageView Tatparaya_transImgage, Tatparaya_layDuplicateText, Tatparaya_layEdit;
    private LinearLayout Tatparaya_layDuplicateStkr;
    private RelativeLayout Tatparaya_layHandletails;
    private SeekBar Tatparaya_seekLetterSpacing;
    private SeekBar Tatparaya_seekLineSpacing;
    private SeekBar Tatparaya_seekTextCurve, Tatparaya_seekShadowBlur;
    private LinearLayout Tatparaya_fontsShow, Tatparaya_fontsSpacing, Tatparaya_fontsCurve, colorShow,
          Tatparaya_sadowShow, Tatparaya_bgShow, Tatparaya_controlsShow;
    private LinearLayout Tatparaya_layTextEdit, Tatparaya_layControlStkr, Tatparaya_layColorOacity;

    private RelativeLayout Tatparaya_layColorOpacity;
    private boolean isPurchasedalready = false;
    private List<MTemplatePart> templateParts;
    /**
     * Position in templateParts of the part that processTemplateParts loads.
     */
    private int currentIndex = 0;

    private LinearLayout Tatparaya_lin_select_artwork;
    private LinearLayout Tatparaya_selectBackgnd;
    private LinearLayout Tatparaya_selectEffect;
    private LinearLayout Tatparaya_addSticker;
    private LinearLayout addcaricature;
    private LinearLayout Tatparaya_addText;

    private RelativeLayout rel_save;
    private LinearLayout llLogo;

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

}
