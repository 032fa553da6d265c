package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import com.FenroVel.EViteMaker.R;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import app.astronomy.BaseActivity;
import app.callbacks.ImagePagerAdapter;
import app.callbacks.ImagePickResultListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.ypx.imagepicker.ImagePicker;
import app.garvotec.AppState;
import ui.util.ImageSaver;
import ui.util.StatusBarUtils;
import ui.util.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows each picked image as a rounded card page in a ViewPager, lets the user crop any page, and
 * on completion hands the whole list back through ImagePicker.closePickerWithCallback before closing.
 */
public class Hamsavahini_AddImagesActivity_HH extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    public ViewPager pager;
    public ArrayList<ImageItem> images = new ArrayList<>();

    public ArrayList<View> pageViews = new ArrayList<>();
    public int currentPage;

    /**
     * Runs the saving off the UI thread behind a modal dialog. Every image without a crop URL gets
     * its current card content saved as a JPEG, and that path becomes its crop URL, so every item
     * leaves with a crop URL.
     */
    public void complete(View view) {
        final ProgressDialog dialog = ProgressDialog.show(this, null, "Loading...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (ImageItem img : images) {

                    if (img.getCropUrl() == null || img.getCropUrl().length() == 0) {
                        // pageViews is built in the same order as images, one card per item, so an
                        // image's list index is also its card's index.
                        ViewGroup cardView = (ViewGroup) pageViews.get(images.indexOf(img));
                        // The CropImageView is the card's only child, added in populatePages, so
                        // it is always at index 0.
                        CropImageView cropImageView = (CropImageView) cardView.getChildAt(0);
                        Bitmap bitmap = cropImageView.generateCropBitmap();
                        // The file name is the current time in milliseconds as a string.
                        String path = ImageSaver.saveBitmap(Hamsavahini_AddImagesActivity_HH.this, bitmap, System.currentTimeMillis() + "", Bitmap.CompressFormat.JPEG);
                        img.setCropUrl(path);
                    }

                }
                // Dismissing the dialog, delivering the result and finishing must run on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        ImagePicker.closePickerWithCallback(images);
                        finish();
                    }
                });

            }
        }).start();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarStyle(this, Color.WHITE, false, true);
        setContentView(R.layout.activity_add_images);
        //Getting the images list from photo picker result.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("pickerResult");
        // Shared counter that the category screen compares with AppState.gridColumns to decide
        // when to load an interstitial.
        AppState.selectedTab++;

        // The status bar colour and dark status bar icons are applied only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.filter_tab_selected));

            // Ensure consistent appearance for the status bar
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.setAppearanceLightStatusBars(true);
        }


        pager = (ViewPager) findViewById(R.id.add_images_pager);

        //Set a page margin, you will see part of next and previous pages
        pager.setPageMargin(dpToPx(20));

        //Set Offscreen page limit based on item count

        pager.setOffscreenPageLimit(images.size());

        //Populate views for pager adapter.
        populatePages(images);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public final int dpToPx(int dp) {
        return UiUtils.dpToPx(this, dp);
    }

    /**
     * Builds one card per item in list order, so card i, item i and AppState.pendingItems entry i
     * line up. A null list leaves the pager unchanged.
     */
    public void populatePages(List<? extends ImageItem> list) {

        //Checks and proceeds if its not null
        if (list == null) return;

        //If pageviews array is null, then just create a new one or clear it
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        } else {
            pageViews.clear();
        }

        //Layout parameters for image views
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //Loops in items as for every item in the list, it create a new page based on image
        int i = 0;
        for (final ImageItem image : list) {

            // Final copy of the index for the click listener.
            final int position = i;
            //Creates a new card view
            CardView cardView = new CardView(this);
            // Set the CardView's elevation to provide a shadow effect
            cardView.setCardElevation(dpToPx(2));
            // Set the radius to create rounded corners
            cardView.setRadius(dpToPx(5));


            cardView.setLayoutParams(params);
            //creates a image view to display image on screen
            CropImageView imgDisplay = new CropImageView(this);
            //applies the layout params
            imgDisplay.setLayoutParams(params);

            // AppState.pendingItems needs a non-null entry at every position, otherwise
            // requireNonNull throws.
            AppState.PendingItem pendingItem = AppState.pendingItems.get(position);
            Objects.requireNonNull(pendingItem);
            imgDisplay.setCropRatio(0, 0);
            imgDisplay.setShowCropRect(true);
            imgDisplay.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Shows the earlier crop if one exists, otherwise the original file.
            if (image.getCropUrl() != null && image.getCropUrl().length() > 0)
                Glide.with(this).load(image.getCropUrl()).into(imgDisplay);
            else
                Glide.with(this).load(image.getPath()).into(imgDisplay);


            //adds the view to the card view
            cardView.addView(imgDisplay);

            //After everything, it adds this cardview to pageviews array
            pageViews.add(cardView);

            imgDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppState.PendingItem clickedItem = AppState.pendingItems.get(position);
                    CropConfig config = new CropConfig();
                    Objects.requireNonNull(clickedItem);
                    config.setCropRatio(0, 0);
                    config.setCropRectMargin(100);
                    config.saveInDCIM(false);
                    config.setCircle(false);
                    config.setCropStyle(2);
                    config.setCropGapBackgroundColor(Color.WHITE);
                    // Passes the previous crop state so the crop screen can resume it.
                    config.setCropRestoreInfo(image.getCropRestoreInfo());

                    String path = image.getPath();
                    // Remembers the visible page before leaving for the crop screen.
                    currentPage = pager.getCurrentItem();
                    ImagePicker.crop(
                            Hamsavahini_AddImagesActivity_HH.this,
                            new Hamsavahini_WeChatPresenter_HH(),
                            config,
                            path,
                            new ImagePickResultListener(
                                    Hamsavahini_AddImagesActivity_HH.this,
                                    image
                            ));
                }
            });

            i++;
        }


        //Now sets the newly created pageviews as primary source for dataview of pager adapter.
        ArrayList<View> oldAdapterList = pageViews;
        // The adapter receives the same list instance that pageViews holds.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, oldAdapterList);
        pager.setAdapter(adapter);
    }
}
