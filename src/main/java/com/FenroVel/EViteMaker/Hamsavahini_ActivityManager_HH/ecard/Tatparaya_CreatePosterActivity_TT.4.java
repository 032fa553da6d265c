package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.d1_2;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.razorpay.h1_2;
import com.razorpay.n0_2;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.activity.MultiImageUtilActivity;
import com.shafi.basic_image_picker.model.ImageUtilConfig;
import com.yalantis.ucrop.UCropActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import app.api.PlainUploadApiProvider;
import colorpicker.ColorPickerDialog;
import compat.ContextCompatHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import picker.MultiImagePicker;
import reflection.ClassKey;
import reflection.ClassKeys;
import reporting.CrashReporter;
import app.garvotec.AppState;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
        , Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT
        , Tatparaya_StickerView_TT.TouchEventListener
        , Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {
    public RelativeLayout Tatparaya_mainRelative;
    public Tatparaya_StickerView_TT changebitmap;
    public TemplateEcardData Post;
    public float screenWidth, screenHeight;
    public String profile, ratio;
    public Bitmap imgBtmap;
    public ScrollView Tatparaya_scrollLayout;
    public CircularProgressBar circularProgressBar;
    private ImageView Tatparaya_backgroundBlur;
    private ImageView Tatparaya_backgroundImage;
    private SeekBar Tatparaya_seekTailys;
    private int bColor = Color.parseColor("#4149b6");
    private float parentY;
    private int min = 0;
    public Activity context;
    public RelativeLayout header;
    public LinearLayout footer;
    public float yAtLayoutCenter = -1, varScale = 1, orinalratio = 0;
    private Bitmap bitmap;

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
                    posx = ((float) screenWidth - reswidth) / 2;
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

        String fname = CryptoHelper.concat(app_video, name, extension);

        Uri destinationUri = Uri.fromFile(new File(context.getFilesDir(), fname));
        Bundle options = new Bundle();

        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");
        options.putInt("com.yalantis.ucrop.CompressionQuality", 90);
        options.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL});
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompatHelper.getColor(this, 2131100638));
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompatHelper.getColor(this, 2131100639));
        options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompatHelper.getColor(this, 2131100638));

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
                    WeChatPresenter presenter = new WeChatPresenter();
                    MultiImagePicker multiImagePicker = new MultiImagePicker(presenter);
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
                            changebitmap.getComponentInfoUR().setSTKR_PATH("");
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
                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT);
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
                    intent.putExtra(((ClassKey) ClassKeys.get(ImageUtilConfig.class)).getName(), config);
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
                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error occurred! ", Toast.LENGTH_SHORT);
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
        String fileName = CryptoHelper.concat(app_video, getRandomString(len), ext);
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

                        CrashReporter.getInstance().log("Something went wrong Please try again Catch " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "Something went wrong Please try again Catch " + e.getMessage(), Toast.LENGTH_LONG).show();

                        e.printStackTrace();
                    }

                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    circularProgressBar.setVisibility(View.GONE);
                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                circularProgressBar.setVisibility(View.GONE);
                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);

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

}
