package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.razorpay.Checkout;
import com.razorpay.h1_2;
import com.razorpay.m_2;
import com.razorpay.n0_2;
import java.util.ArrayList;

import org.json.JSONObject;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        Tatparaya_GetSnapListenerData_TT,
        Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener,
        Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2,
        n0_2 {
    public ScrollView Tatparaya_scrollLayout;
    /**
     * This static field holds the sticker layout view, and through it the view tree, after the
     * activity is gone, until it is replaced.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout Tatparaya_stickerLayout;
    public String profile;
    public float screenWidth, screenHeight;
    public String ratio;
    public ImageButton Tatparaya_btn_bck1;
    private boolean showtailsSeek = false;
    public RelativeLayout Hamsavahini_progressOverlay;
    public ProgressDialog Tatparaya_dialogIs;
    private LinearLayout Tatparaya_layTextEdit, Tatparaya_layBackground;
    public ImageView Tatparaya_btnUndo;
    public int backgroundAlpha = 0;
    public int backgroundColor = Color.BLACK;
    /**
     * "0" is the value used when no texture is set. Any other value is a drawable name applied by
     * setTextBgTexture.
     */
    public String backgroundDrawable = "0";
    public String font_Name = "";
    private RelativeLayout rel_save;
    public RelativeLayout Tatparaya_mainRelative;
    private LinearLayout Tatparaya_seekbarContainer;
    private Tatparaya_LineColorPicker_TT Tatparaya_horizontalPicker, Tatparaya_horizontalPickerColor;
    public String hex;
    public String colorType;
    private Bitmap bitmap;
    private Animation Tatparaya_animSlideDown;
    private int dsfc;
    private Tatparaya_GridLine_TT guideline;
    public RelativeLayout Tatparaya_layStkrMain, Tatparaya_layTextMain;
    private int stkrColorSet = Color.parseColor("#ffffff");
    /**
     * This is the redo stack. Undo pushes the current state here.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListR_U = new ArrayList<>();
    /**
     * This is the undo stack. Its last entry is the state currently shown.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateListU_R = new ArrayList<>();
    private String position;
    private ImageView Tatparaya_backgroundImage;
    public int textColor = Color.BLACK;
    private int textColorSet = Color.parseColor("#ffffff");
    public int textShadowColor = Color.BLACK;
    public SeekBar Tatparaya_seekBar3;
    private int selectedbuyid = 0;
    private float parentY, distance;
    private int distanceScroll;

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
            checkout.a=keyId;
            m_2.e=keyId;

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
        if (getSupportFragmentManager().H() >= 1) {
            getSupportFragmentManager().W();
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
            request.apply(new RequestOptions().transform(roundedCornersTransformation, true))
                    .L(new RequestListener<Bitmap>() {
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
                    }).R();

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

}
