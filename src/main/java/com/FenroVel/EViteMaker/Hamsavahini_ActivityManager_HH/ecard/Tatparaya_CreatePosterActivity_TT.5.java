package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import helper.DataColumnHelper;
import java.util.Random;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2,
        n0_2 {

    private Bitmap bitmap;

    public ImageButton Tatparaya_btn_bck1;
    private TextView Tatparaya_txt_text_controlStickers, Tatparaya_txtTextControls, Tatparaya_txtFontsStyle, Tatparaya_txtFontsSpacing, Tatparaya_txtFontsCurve, Tatparaya_txtFontsControl, Tatparaya_txt_fonts_StyleSticker, Tatparaya_txt_fonts_controlSticker;
    private TextView Tatparaya_txtEffectText, Tatparaya_txtFilterText, Tatparaya_txtColorsControl, Tatparaya_txtBgControl, Tatparaya_txtShadowControl;
    private ImageView imagereplace, lay_crop;
    private LinearLayout Tatparaya_seekbarContainer, Tatparaya_seekbarHandle;
    private ImageButton Tatparaya_btnUpDown, Tatparaya_btnUpDown1;
    private SeekBar Tatparaya_seekLetterSpacing, Tatparaya_seekLineSpacing, Tatparaya_seekShadowBlur;
    public SeekBar Tatparaya_seekBar3, Tatparaya_verticalSeekBar, Tatparaya_seekBarShadow, seek, seekBlur;
    private Animation Tatparaya_animSlideDown;
    public LinearLayout Tatparaya_layFontsSpacing;
    private LinearLayout Tatparaya_layoutEffectView, Tatparaya_layoutFilterView, Tatparaya_layEffects, Tatparaya_layTextEdit;
    public RelativeLayout Tatparaya_layStkrMain, Tatparaya_layTextMain, Tatparaya_layoutShadow1, Tatparaya_layoutShadow2;
    private TextView Tatparaya_txtText, Tatparaya_txtSticker, Tatparaya_txtImage, Tatparaya_txtEffect, Tatparaya_txtBG;
    private ImageView Tatparaya_btnShadowTabChange;
    public String colorType;
    public View Tatparaya_selectedView;
    public Hamsavahini_CustomeTextView_HH txtheader1;
    public float screenHeight;
    public float screenWidth;
    public boolean editMode = false;
    public Ecardtemplatedata ecardtemplatedata;
    public RecyclerOverLayAdapter Tatparaya_adaptorOverlay;
    public String overlayName = "";

    /**
     * These fields are static, so they are shared by every instance of this activity and keep
     * their values across instances.
     */
    public static RelativeLayout Tatparaya_stickerLayout, Tatparaya_rel_controller;
    public static FrameLayout Tatparaya_layerContainer;

    public int shadowFlag = 0;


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
        Tatparaya_btnUpDown.setBackgroundResource(2131231765);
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
        Tatparaya_btnUpDown1.setBackgroundResource(2131231765);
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
}
