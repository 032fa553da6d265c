package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import app.api.MainApiProvider;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFaceGarvoTecDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.razorpay.h1_2;
import com.razorpay.n0_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;

/**
 * Poster editor that places sticker and text views on Tatparaya_stickerLayout over a template
 * frame.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {
    /**
     * Static, so all instances share one reference; it is the parent that stickers and text views
     * are added to.
     */
    public static RelativeLayout Tatparaya_stickerLayout;
    public Animation Tatparaya_animSlideUp;
    public ProgressDialog Tatparaya_dialogIs;
    public RelativeLayout Tatparaya_layColor;
    public RelativeLayout Tatparaya_layHue;
    public RelativeLayout Tatparaya_layStkrMain;
    public RelativeLayout Tatparaya_layTextMain;
    public RelativeLayout Tatparaya_mainRelative;
    public SeekBar Tatparaya_seekBar3;
    public SeekBar Tatparaya_seekBarShadow;
    public SeekBar Tatparaya_verticalSeekBar;
    public Hamsavahini_CustomeTextView_HH by1;
    public Hamsavahini_CustomeTextView_HH by2;
    public String colorType;
    public Ecardtemplatedata ecardtemplatedata;
    public String filelication;
    public SeekBar hueSeekbar;
    public float screenHeight;
    public float screenWidth;
    /**
     * True while the text dialog edits an existing text. It is cleared on cancel, after an update
     * and on dismissal.
     */
    public boolean editMode = false;
    public float heightRatio = 1.0F;
    public float widthRatio = 1.0F;
    public String frameName = "";
    public ArrayList<Label> Tatparaya_stickerInfoArrayList = new ArrayList<>();
    public String tempPath = "";
    public Tatparaya_StickerView_TT changebitmap;
    public Label background;
    public String font_Name = "";
    private boolean isPurchasedalready = false;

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


    private String position;
    public String profile;
    public int templateId;
    public String ratio;
    public boolean ismultipage;

public int myDesignFlag;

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
}
