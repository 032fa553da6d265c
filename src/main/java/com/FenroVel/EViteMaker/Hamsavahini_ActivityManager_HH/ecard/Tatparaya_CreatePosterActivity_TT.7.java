package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d1_2;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// This file is an excerpt of a larger class and covers dialogs, permission requests,
// background and sticker handling, and text styling for the poster editor.
// Members used here but declared elsewhere in the class:
//   public void addSticker(String str, String str2, Bitmap bitmap2)
//   public void onGalleryBackground()
//   public void requestCameraPermission()
//   public void requestGalleryPermission()
//   public void saveBitmap(boolean z)
//   public void showSettingsDialog()
//   public void stickerScrollView(View view)
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT, Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {
    private ImageView Tatparaya_backgroundImage;
    public View Tatparaya_selectedView;
    public Tatparaya_ListFragment_TT Tatparaya_listFragment;
    public RelativeLayout Tatparaya_mainRelative;
    public RelativeLayout Tatparaya_layStkrMain, Tatparaya_layTextMain, Tatparaya_layColor, Tatparaya_layHue;
    public Animation Tatparaya_animSlideUp;
    private LinearLayout Tatparaya_layTextEdit;
    private LinearLayout Tatparaya_layEffects, Tatparaya_seekbarContainer;
    private ImageButton Tatparaya_btnUpDown, Tatparaya_btnUpDown1;
    /**
     * This is static, so it is shared by every instance of this activity.
     */
    public static RelativeLayout Tatparaya_stickerLayout;
    /**
     * These offsets start at 0 and are only changed by the shadow methods, in steps of 4. They
     * persist while the activity lives, so a newly selected sticker gets the running total, not a
     * fresh offset.
     */
    private int leftRightShadow = 0, topBottomShadow = 0;
    private float letterSpacing = 0, lineSpacing = 0;
    private List<WeakReference<Fragment>> Tatparaya_mFragments = new ArrayList<>();
    public String colorType;
    public Bitmap imgBtmap;

    public Dialog dialogwww;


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
                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", 0);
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
                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", 0);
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
        BackStackRecord Tatparaya_stickerfrTransaction = new BackStackRecord(Tatparaya_fragmentManager);
        // The same "sticker_list" string is used to find the fragment, to tag the new one and to
        // name the back-stack entry. Changing only one of them breaks the lookup on the next call.
        Tatparaya_StickerFragmentMore_TT Tatparaya_stickerFragment = (Tatparaya_StickerFragmentMore_TT)Tatparaya_fragmentManager.findFragmentByTag("sticker_list");

        if (Tatparaya_stickerFragment != null) {
            Tatparaya_stickerfrTransaction.i(Tatparaya_stickerFragment);
        }

        Tatparaya_stickerFragment = Tatparaya_StickerFragmentMore_TT.newInstance(list,Tatparaya_catName);
        // Only weak references are kept here, so this list does not hold fragments in memory after
        // they are removed.
        Tatparaya_mFragments.add(new WeakReference<Fragment>(Tatparaya_stickerFragment));
        Tatparaya_stickerfrTransaction.doAddOp(R.id.tatparaya_active_sticker_layout,Tatparaya_stickerFragment,"sticker_list",1);
        Tatparaya_stickerfrTransaction.addToBackStack("sticker_list");


        // If the commit throws, the trace is printed and no sticker list appears.
        try {
            Tatparaya_stickerfrTransaction.m();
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
        BackStackRecord fragTransaction = new BackStackRecord(fm);

        // A new fragment is added to the container on every call.
        fragTransaction.doAddOp(R.id.tatparaya_layContainer, Tatparaya_listFragment, "fragment",2);
        fragTransaction.e();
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
}
