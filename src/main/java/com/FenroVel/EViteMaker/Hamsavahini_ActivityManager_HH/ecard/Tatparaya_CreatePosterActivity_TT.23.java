package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that builds a poster from the first entry of Tatparaya_templateList, then fills
 * Tatparaya_stickerLayout with its stickers.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    public int templateId;
    public String ratio;
    public String profile;

    public float screenHeight;
    public float screenWidth;

    public int overlayOpacty;
    public Activity context;
    public static RelativeLayout Tatparaya_stickerLayout;
    public ProgressDialog Tatparaya_dialogIs;
    public boolean dialogShow = true;
    /**
     * Both ratios stay 1f, meaning no scaling, until something else sets them; every sticker view
     * is scaled by them in SaveStickersAsync.
     */
    public float heightRatio = 1f;
    public float widthRatio = 1f;
    public String frameName = "";
    public String overlayName = "";
    public int seekValue = 90;
    /**
     * Counts finished SaveStickersAsync tasks. It is compared for equality with
     * Tatparaya_stickerObject.size(), so it must start at 0 for each batch.
     */
    public int sizeFull = 0;
    public String tempPath = "";
    public List<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<>();
    public HashMap<Integer, Object> Tatparaya_stickerObject;
    public String imgname = "";
    public RelativeLayout Tatparaya_mainRelative;
    public int overlayBlur;
    public int myDesignFlag;
    public String hex;
    private Bitmap bitmap;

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
