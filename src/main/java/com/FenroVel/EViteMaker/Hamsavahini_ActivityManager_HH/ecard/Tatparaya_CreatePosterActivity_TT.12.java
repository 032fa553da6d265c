package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.c1_2;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFaceGarvoTecDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.activity.MultiImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.garvotec.GarvotecDialog;
import app.dialogs.WatermarkDialog;
import reflection.ClassKey;
import reflection.ClassKeys;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Poster editor screen: toolbar clicks, sticker and text tools and the save flow.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {


    public String frameName = "";
    public Tatparaya_ListFragment_TT Tatparaya_listFragment;
    public Tatparaya_StickerView_TT changebitmap;

    public int myDesignFlag;
    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layTextMain;
    public SeekBar seek;
    public SeekBar seekBlur;

    public ScrollView Tatparaya_scrollLayout;
    public String ratio;
    public float screenWidth;
    public float screenHeight;
    public int templateId;
    public String profile;
    public int postId;
    public float heightRatio = 1.0f;
    public float widthRatio = 1.0f;
    public View Tatparaya_selectedView;
    private Tatparaya_GridLine_TT guideline;
    private View focusedCopy = null;
    public Ecardtemplatedata ecardtemplatedata;
    public ProgressDialog Tatparaya_dialogIs;
    public boolean isUpdated = false;
    public String overlayName = "";
    public int seekValue = 90;
    public String hex;
    public String tempPath = "";
    public List<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<>();
    private RelativeLayout rel_save;
    public RelativeLayout Tatparaya_mainRelative;

    public static FrameLayout Tatparaya_layerContainer;
    private LinearLayout Tatparaya_bgShow;
    private LinearLayout Tatparaya_layColorOacity;
    private RelativeLayout Tatparaya_layColorOpacity;
    private LinearLayout Tatparaya_layControlStkr;
    private LinearLayout Tatparaya_fontsSpacing;
    private LinearLayout Tatparaya_fontsCurve;
    private LinearLayout Tatparaya_addSticker;
    private LinearLayout Tatparaya_controlsShow;
    public static RelativeLayout Tatparaya_rel_controller;
    private LinearLayout Tatparaya_sadowShow;
    private LinearLayout Tatparaya_fontsShow;
    private LinearLayout colorShow;
    public static RelativeLayout Tatparaya_stickerLayout;
    public Animation Tatparaya_animSlideUp;
    private Animation Tatparaya_animSlideDown;
    private int distanceScroll;
    private TextView Tatparaya_txtBG, Tatparaya_txtEffect, Tatparaya_txtSticker, Tatparaya_txtText, Tatparaya_txtImage;
    private LinearLayout Tatparaya_laySticker, Tatparaya_seekbarContainer, Tatparaya_layBackground;
    private LinearLayout Tatparaya_layTextEdit;
    private TextView Tatparaya_txt_text_controlStickers;
    private TextView Tatparaya_txt_fonts_controlSticker;
    private TextView Tatparaya_txt_fonts_StyleSticker;
    private LinearLayout Tatparaya_layEffects;
    private LinearLayout Tatparaya_layoutEffectView;
    private LinearLayout Tatparaya_layoutFilterView;
    private TextView Tatparaya_txtEffectText, Tatparaya_txtFilterText;
    private boolean isPurchasedalready=false;
    private boolean isfromphpthoot=false;
    public String imgname="";
    public int intExtra =0;
    public boolean isvideowatched = false;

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
            Tatparaya_addSticker.setBackgroundResource(2131231776);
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
            case 2131362160:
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
            case 2131362159:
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

            case 2131362103:
                mainControlBgPickerDialog(false);
                break;

            case 2131362205:
            case 2131362722:
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                guideline.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                onTouchApply();
                break;

            case 2131361958:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                StickerCategoryVertical();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                addBotton();
                c1_2.b(this, 2131099716, Tatparaya_txtSticker);
                break;
            case 2131361959:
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
                Tatparaya_txtText.setTextColor(getResources().getColor(2131099716));
                addTextDialog(null);
                break;
            case 2131361960:
                removeScroll();
                removeImageViewControll();
                hideSlideBar();
                GarvotecCategoryVertical();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layBackground.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                addBotton();
                c1_2.b(this, 2131099716, Tatparaya_txtSticker);
                break;
            case 2131363350:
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
                c1_2.b(this, 2131099716, Tatparaya_txtImage);
                break;

            case 2131363351:
                hideSlideBar();
                BackgroundCategoryVertical();
                Tatparaya_layEffects.setVisibility(View.GONE);
                Tatparaya_layStkrMain.setVisibility(View.GONE);
                Tatparaya_layTextMain.setVisibility(View.GONE);
                Tatparaya_laySticker.setVisibility(View.GONE);
                addBotton();
                c1_2.b(this, 2131099716, Tatparaya_txtBG);

                break;
            case 2131363353:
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
                c1_2.b(this, 2131099716, Tatparaya_txtEffect);
                break;
            case 2131362713:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.VISIBLE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl4();
                break;
            case 2131362715:
                Tatparaya_fontsShow.setVisibility(View.VISIBLE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl2();
                break;


            case 2131362724:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.VISIBLE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl7();
                break;
            case 2131362690:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.VISIBLE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl8();
                break;
            case 2131362699:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.VISIBLE);
                selectControl1();
                break;
            case 2131362697:
                Tatparaya_fontsShow.setVisibility(View.GONE);
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                colorShow.setVisibility(View.VISIBLE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl6();
                break;

            case 2131362712:
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.VISIBLE);
                Tatparaya_fontsShow.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl5();
                break;
            case 2131362714:
                Tatparaya_layControlStkr.setVisibility(View.GONE);
                Tatparaya_layColorOpacity.setVisibility(View.VISIBLE);
                Tatparaya_layColorOacity.setVisibility(View.GONE);
                c1_2.b(this, 2131100670, Tatparaya_txt_text_controlStickers);
                c1_2.b(this, 2131100670, Tatparaya_txt_fonts_controlSticker);
                c1_2.b(this, 2131100671, Tatparaya_txt_fonts_StyleSticker);
                break;
            case 2131362096:
                colorPickerDialog(false);
                break;

            // replace the image of the selected sticker
            case 2131362579:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT) {
                            if (((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                                try {
                                    BitmapFactory.decodeResource(this.getResources(), 2131230873);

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
                            pickerIntent.putExtra(((ClassKey) ClassKeys.of(ImageUtilConfig.class)).getName(), config);
                            pickerIntent.putExtra("package_name", applicationContext.getPackageName());
                            customLauncher.launch(pickerIntent, null);
                        } else {
                            Tatparaya_requestStorageGalleryPermission();
                        }
                    }
                }
                break;

            // load garvotec details for the selected sticker
            case 2131362693:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT
                                && ((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                            try {
                                BitmapFactory.decodeResource(this.getResources(), 2131230873);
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

            case 2131362701:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT) {
                            if (((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                                try {
                                    BitmapFactory.decodeResource(this.getResources(), 2131230873);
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

            case 2131362704:
            case 2131362707:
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
            case 2131362705:
                if (Tatparaya_stickerLayout != null) {
                    int count = Tatparaya_stickerLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view1 = Tatparaya_stickerLayout.getChildAt(i);
                        if (view1 instanceof Tatparaya_StickerView_TT
                                && ((Tatparaya_StickerView_TT) view1).getBorderVisbilty()) {
                            try {
                                BitmapFactory.decodeResource(this.getResources(), 2131230873);
                                changebitmap = ((Tatparaya_StickerView_TT) view1);
                                break;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                new GarvotecDialog(changebitmap.getId(), changebitmap.getMainImageBitmap(), new GarvotecDialog.OutputListener() {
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

            case 2131362708:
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
            case 2131363217:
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
            case 2131363218:
                if(isfromphpthoot){
                    Tatparaya_dialogIs = new ProgressDialog(this);
                    Tatparaya_dialogIs.setMessage(getResources().getString(2131952126));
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
                        Tatparaya_dialogIs.setMessage(getResources().getString(2131952126));
                        Tatparaya_dialogIs.setCancelable(false);
                        Tatparaya_dialogIs.show();
                        String imgname;
                        if(this.imgname.equals("")){
                            imgname = "img_" + Tatparaya_templateList.size() + 1 + ".jpg";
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
                                    RewardedAd.load(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_CreatePosterActivity_TT.this.getString(2131951690), adRequest, new RewardedAdLoadCallback() {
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
            case 2131362151:
                removeScroll();
                onBackPressed();
                break;


            case 2131363426:
                removeHue();
                break;

            case 2131362716:
                c1_2.b(this, 2131100671, Tatparaya_txt_fonts_controlSticker);
                c1_2.b(this, 2131100670, Tatparaya_txt_fonts_StyleSticker);
                c1_2.b(this, 2131100670, Tatparaya_txt_text_controlStickers);
                Tatparaya_layControlStkr.setVisibility(View.GONE);
                Tatparaya_layColorOacity.setVisibility(View.VISIBLE);
                Tatparaya_layColorOpacity.setVisibility(View.GONE);
                break;

            case 2131362700:
                c1_2.b(this, 2131100671, Tatparaya_txt_text_controlStickers);
                c1_2.b(this, 2131100670, Tatparaya_txt_fonts_controlSticker);
                c1_2.b(this, 2131100670, Tatparaya_txt_fonts_StyleSticker);
                Tatparaya_layControlStkr.setVisibility(View.VISIBLE);
                Tatparaya_layColorOpacity.setVisibility(View.GONE);
                Tatparaya_layColorOacity.setVisibility(View.GONE);
                break;

            case 2131362717:
                Tatparaya_fontsSpacing.setVisibility(View.GONE);
                Tatparaya_fontsCurve.setVisibility(View.GONE);
                Tatparaya_fontsShow.setVisibility(View.GONE);
                colorShow.setVisibility(View.GONE);
                Tatparaya_sadowShow.setVisibility(View.GONE);
                Tatparaya_bgShow.setVisibility(View.GONE);
                Tatparaya_controlsShow.setVisibility(View.GONE);
                selectControl3();
                break;

            case 2131362113:
                requestGalleryPermission();
                break;
            case 2131362140:
                requestGalleryPermission();
                break;
            case 2131362111:
                requestGalleryImagePermission();
                break;
            case 2131362105:
                mainControlShadowPickerDialog(false);
                break;
            case 2131362104:
                mainControlcolorPickerDialog(false);
                break;
            case 2131362088:
                setLeftAlignMent();
                break;
            case 2131362124:
                setRightAlignMent();
                break;
            case 2131362095:
                setCenterAlignMent();
                break;
            case 2131362091:
                setBoldFonts();
                break;
            case 2131362114:
                setItalicFont();
                break;
            case 2131362141:
                setUnderLineFont();

                break;
            case 2131362094:
                setCapitalFont();
                break;
            case 2131362130:
                setTopShadow();
                break;
            case 2131362127:
                setLeftShadow();
                break;
            case 2131362128:
                setRightShadow();
                break;
            case 2131362126:
                setBottomShadow();

                break;

            // switch between the effect and filter lists
            case 2131362115:
                Tatparaya_layoutFilterView.setVisibility(View.GONE);
                Tatparaya_layoutEffectView.setVisibility(View.VISIBLE);
                c1_2.b(this, 2131100671, Tatparaya_txtEffectText);
                c1_2.b(this, 2131100670, Tatparaya_txtFilterText);
                break;
            case 2131362116:
                Tatparaya_layoutEffectView.setVisibility(View.GONE);
                Tatparaya_layoutFilterView.setVisibility(View.VISIBLE);
                c1_2.b(this, 2131100670, Tatparaya_txtEffectText);
                c1_2.b(this, 2131100671, Tatparaya_txtFilterText);
                break;

            case 2131362709:
                doubleTabPrass();
                break;

            case 2131362150:
                Tatparaya_scrollLayout.smoothScrollTo(0, distanceScroll);
                break;
            case 2131362158:
                onTouchApply();
                undo();
                break;
            case 2131362155:
                onTouchApply();
                redo();
                break;
        }
    }
}
