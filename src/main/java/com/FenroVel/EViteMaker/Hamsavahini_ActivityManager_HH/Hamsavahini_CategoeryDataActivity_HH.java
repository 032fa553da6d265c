/*
 * Lists templates for a category, a sub-category, a search term or a variant group in a two-column
 * grid, with a horizontal sub-category strip, three filter toggles and a feedback menu. onCreate
 * reads catId, subcatId and Title from the intent, builds the adapters and calls loadData.
 * loadData picks one of three API requests by catId and blocks touches while it runs, and the
 * enqueued callbacks are handed this activity so they can fill its lists. A filter tap resets
 * pageNo to 1, empties the list and reloads with the new filterType. Ad loading depends on the
 * shared AppState flags and counters, and selectedTab is raised on each creation.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqVariantData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.karumi.dexter.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ornach.nobobutton.NoboButton;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import app.invite.ui.SubCategoryAdapter;
import app.invite.ui.TemplateCategoryAdapter;
import app.api.MainApiProvider;
import app.astronomy.BaseActivity;
import app.callbacks.CategoryFetchCallback;
import app.callbacks.CategoryResponseCallback;
import app.callbacks.CategoryResponseCallback2;
import app.callbacks.InterstitialLoadCallback2;
import app.callbacks.ShowViewRunnable;
import androidx.core.content.ContextCompat;
import app.dialogs.OptionsDialog;
import androidx.core.view.WindowInsetsControllerCompat;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import app.garvotec.AppState;

public class Hamsavahini_CategoeryDataActivity_HH extends BaseActivity {
    public TextView titleView;
    public String title;
    public Fetch downloader;
    /**
     * catId is "search", "varient" or a numeric id string; loadData branches on the first two, and
     * any other non-numeric value is sent as -1.
     */
    public String catId = "", subCatId = "";
    public RelativeLayout emptyLayout;
    public NoboButton shareButton;
    public ProgressBar loadingBar;
    public TemplateCategoryAdapter categoryAdapter;
    public RecyclerView categoryRecycler, subCategoryRecycler;
    public SubCategoryAdapter subCategoryAdapter;
    Handler h = new Handler();
    public List<SubCategory> subCategories = new ArrayList();
    /**
     * Backing list of the grid, shared by reference with categoryAdapter, so it is cleared in
     * place rather than replaced when the filter changes.
     */
    public List<CategoryDatum> categories = new ArrayList<>();
    /**
     * Page sent with search and category requests; each filter tap resets it to 1, and the variant
     * request ignores it.
     */
    public int pageNo = 1;
    public boolean canLoadMore = true;
    public RelativeLayout adContainer;
    public ToggleImageButton filterAllButton, filterTypeOneButton, filterTypeZeroButton;
    public static final int DEFAULT_FILTER = 0;
    /**
     * -1 means all types, while 1 and 0 match the two type toggles; it is sent as the type id and
     * passed to the viewer as musicstatus.
     */
    public int filterType = -1;
    /**
     * Whole response for the current listing; CategoryAdapter reads titles from it by index, and
     * the variant branch of loadData skips its request once this is set.
     */
    public CategoryData categoryData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hamsavahini_activity_categoery_data);

        //will load banner
        if (AppState.soundEnabled) {
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }


        //will set status bar colors
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.filter_tab_selected));

            // Ensure consistent appearance for the status bar
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.setAppearanceLightStatusBars(true);
        }

        adContainer = findViewById(R.id.rlsemitransparant);
        //will decide when to show interstitial.
        if (AppState.selectedTab > AppState.gridColumns) {
            // adContainer is assigned just above, so the runnable and the load callback can reach
            // it through this activity.
            runOnUiThread(new ShowViewRunnable(Hamsavahini_CategoeryDataActivity_HH.this));
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialLoadCallback2(Hamsavahini_CategoeryDataActivity_HH.this));
        }
        AppState.selectedTab++;

        // Fetch instance allowing three concurrent downloads, with logging off; it is closed in
        // onDestroy.
        downloader = Fetch.Impl.getInstance(new FetchConfiguration.Builder(getApplicationContext())
                .enableLogging(false)
                .setDownloadConcurrentLimit(3)
                .build());
        //will load title
        titleView = findViewById(R.id.title);
        emptyLayout = findViewById(R.id.no_data_layout);
        shareButton = findViewById(R.id.feedback_button);
        //will read the intent extras
        catId = getIntent().getExtras().getString("catId");
        subCatId = getIntent().getExtras().getString("subcatId");
        title = getIntent().getExtras().getString("Title");
        titleView.setText(title);
        categoryRecycler = findViewById(R.id.my_recycler_view);
        loadingBar = findViewById(R.id.spin_kit);
        DoubleBounce loadingDrawable = new DoubleBounce();
        loadingBar.setIndeterminateDrawable(loadingDrawable);
        subCategoryRecycler = findViewById(R.id.SubCategoryRecycler);
        // The sub-category chips scroll horizontally in a single row.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        subCategoryRecycler.setLayoutManager(horizontalLayoutManager);


        CircularProgressBar progressBar = findViewById(R.id.circularProgressBar);
        //Will open the feedback options dialog
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //opens dialog
                OptionsDialog dialog = new OptionsDialog(Hamsavahini_CategoeryDataActivity_HH.this);
                dialog.listener = new OptionsDialog.OptionListener() {
                    @Override
                    public void createListName(int position) {
                        //on item click
                        //1 = whatsapp
                        //2 = instagram
                        //3 = mail

                        if (position == 1) {//whatsapp
                            try {
                                String message = "Vinviter-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". I Could not search Premium Invitation with keyword..." + title;
                                PackageManager pmg = getPackageManager();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                // The support phone number and the URL-encoded message go into the
                                // query string; resolveActivity checks that some app can open the
                                // link before it is started.
                                i.setData(Uri.parse("https://api.whatsapp.com/send?" + "phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode(message, "UTF-8")));

                                boolean isWhatsappInstalled = i.resolveActivity(pmg) != null;
                                if (isWhatsappInstalled) {
                                    startActivityForResult(i, 999);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                // Any failure here, including a missing dashboard or an encoding
                                // error, shows the same install prompt.
                                Toast.makeText(getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                            }
                            dialog.dismiss();
                        } else if (position == 2) {
                            try {
                                Intent instagramIntent = new Intent();
                                instagramIntent.setAction("android.intent.action.SEND");

                                String message = "Vinviter-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". I Could not search Premium Invitation with keyword..." + title;

                                instagramIntent.putExtra(Intent.EXTRA_TEXT, message);
                                instagramIntent.setType("text/plain");
                                // Pinning the package makes startActivity throw when that app is
                                // absent, and the catch turns that into a toast.
                                instagramIntent.setPackage("com.instagram.android");
                                startActivity(instagramIntent);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(Hamsavahini_CategoeryDataActivity_HH.this, "APP is not installed", Toast.LENGTH_LONG).show();

                            }

                            dialog.dismiss();
                        } else if (position == 3) {

                            String message = "Vinviter-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". I Could not search Premium Invitation with keyword..." + title;

                            String To = "feedback@mail.example";//Receiver address
                            Intent Email = new Intent(Intent.ACTION_SEND);
                            // The message/rfc822 type asks for apps that handle mail, and the
                            // chooser lets the user pick one.
                            Email.setType("message/rfc822");
                            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{To});

                            Email.putExtra(Intent.EXTRA_SUBJECT, "Fenrovel-Feedback");
                            Email.putExtra(Intent.EXTRA_TEXT, message);

                            try {
                                startActivity(Intent.createChooser(Email, "Send mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(Hamsavahini_CategoeryDataActivity_HH.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                    }
                };
                dialog.show();
                Window window = dialog.getWindow();
                // Stretches the dialog to the full screen width, with a height that fits its
                // content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        filterAllButton = findViewById(R.id.allmusi);
        filterTypeOneButton = findViewById(R.id.withmusi);
        filterTypeZeroButton = findViewById(R.id.nomusi);

        filterAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each filter tap resets to page 1, empties the shared list and notifies the
                // adapter before loadData, so rows from the previous filter never mix with the new
                // results.
                pageNo = 1;
                categories.clear();
                categoryAdapter.notifyDataSetChanged();
                filterType = -1;
                loadData();
                // The toggle flips state on click. If the tap unchecked it, it is only re-checked;
                // if the tap checked it, the other two are unchecked, keeping one filter on.
                if (!filterAllButton.isChecked()) {
                    filterAllButton.setChecked(true);
                } else {
                    filterAllButton.setChecked(true);
                    filterTypeOneButton.setChecked(false);
                    filterTypeZeroButton.setChecked(false);
                }
            }
        });
        filterTypeOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                categories.clear();
                categoryAdapter.notifyDataSetChanged();
                // Type 1 is sent as the type id, replacing -1 for all.
                filterType = 1; // Filter type 1
                loadData();
                if (!filterTypeOneButton.isChecked()) {
                    filterTypeOneButton.setChecked(true);
                } else {
                    filterAllButton.setChecked(false);
                    filterTypeOneButton.setChecked(true);
                    filterTypeZeroButton.setChecked(false);
                }
            }
        });

        filterTypeZeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                categories.clear();
                categoryAdapter.notifyDataSetChanged();
                // Type 0 is the third choice; all three handlers share the same reset-and-reload
                // steps.
                filterType = 0; // Filter type 0
                loadData();
                if (!filterTypeZeroButton.isChecked()) {
                    filterTypeZeroButton.setChecked(true);
                } else {
                    filterAllButton.setChecked(false);
                    filterTypeOneButton.setChecked(false);
                    filterTypeZeroButton.setChecked(true);
                }
            }
        });

        //Will load the recyclerviews as there are necesary
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Hamsavahini_CategoeryDataActivity_HH.this, 2); // 2 columns
        categoryRecycler.setLayoutManager(gridLayoutManager);
        // The adapter gets this activity so its click handler can read the live lists and ids;
        // filterType is still its initial -1 here.
        categoryAdapter = new CategoryAdapter(Hamsavahini_CategoeryDataActivity_HH.this, getApplicationContext(), (ArrayList<CategoryDatum>) categories, catId, filterType, getSupportFragmentManager());
        categoryRecycler.setAdapter(categoryAdapter);
        // Starts the first request. Its result arrives through a callback, so the grid starts
        // empty and shows the spinner.
        loadData();

        // subCategories starts empty and is shared by reference, so it must be changed in place
        // and the adapter notified for chips to appear.
        subCategoryAdapter = new SubCategoryAdapter(getApplicationContext(), subCategories, new SubCategoryHandler(this));
        subCategoryRecycler.setAdapter(subCategoryAdapter);
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before onCreate reached the downloader's creation.
        if (downloader != null) {
            downloader.close();
        }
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


    /**
     * Shows the spinner and sets FLAG_NOT_TOUCHABLE, blocking all touches on this window until the
     * flag is cleared once a response or failure arrives, or at once when no request is sent.
     */
    public void loadData() {
        try {

            // Hides any earlier "no data" view so it never shows alongside the spinner.
            emptyLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);

            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Search sends -1 for sub-category and category, the type toggle's filterType, and uses
            // the title as the search text.
            if (catId.equals("search")) {
                ReqCatData reqCatData = new ReqCatData();
                reqCatData.setDeviceID(AppState.deviceId);

                try {
                    reqCatData.setTypeID(filterType);
                } catch (NumberFormatException numberFormatException) {
                    reqCatData.setTypeID(-1);

                }
                reqCatData.setSearchBy(title);


                try {
                    reqCatData.setSubCatID(-1);
                } catch (NumberFormatException numberFormatException) {
                    reqCatData.setSubCatID(-1);
                }
                try {
                    reqCatData.setCatID(-1);
                } catch (NumberFormatException numberFormatException) {
                    reqCatData.setCatID(-1);
                }
                try {
                    // The value sent equals pageNo; for example, it is 1 right after a filter tap.
                    reqCatData.setPageNo(Integer.parseInt(pageNo + ""));
                } catch (NumberFormatException numberFormatException) {
                    reqCatData.setPageNo(-1);
                }
                try {
                    reqCatData.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
                } catch (NumberFormatException numberFormatException) {
                    reqCatData.setUserID(-1);
                }
                // Search and plain listings use the same catData2 endpoint but different callback
                // classes, so their results are handled separately.
                MainApiProvider.createMainApi().catData2(reqCatData)
                        .enqueue(new CategoryResponseCallback(Hamsavahini_CategoeryDataActivity_HH.this));
            } else {
                if (catId.equals("varient")) {

                    // Variant data is requested only while categoryData is still null; otherwise
                    // the spinner and touch block are undone at once. The variant request carries
                    // no page number or filter.
                    if (categoryData != null) {
                        // The data from the earlier variant request is reused, so the spinner and
                        // the touch block are undone here, with no response to wait for.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        loadingBar.setVisibility(View.GONE);
                    } else {
                        ReqVariantData reqCatData = new ReqVariantData();

                        try {
                            // The user id is turned into a string and parsed; a non-numeric id is
                            // sent as -1.
                            reqCatData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                        } catch (NumberFormatException numberFormatException) {
                            reqCatData.setUserID(-1);
                        }

                        reqCatData.setDeviceID(AppState.deviceId);
                        try {
                            // subCatId holds the template id that CategoryAdapter put into the
                            // subcatId extra; for example, "57" is sent as 57, and "" as -1.
                            reqCatData.setTemplateID(Integer.parseInt(subCatId));
                        } catch (NumberFormatException numberFormatException) {
                            reqCatData.setTemplateID(-1);
                        }

                        // Variant results go to CategoryFetchCallback, which is separate from the
                        // two listing callbacks.
                        MainApiProvider.createMainApi().variantData(reqCatData)
                                .enqueue(new CategoryFetchCallback(Hamsavahini_CategoeryDataActivity_HH.this));

                    }
                } else {
                    ReqCatData reqCatData = new ReqCatData();

                    reqCatData.setDeviceID(AppState.deviceId);

                    try {
                        reqCatData.setTypeID(filterType);
                    } catch (NumberFormatException numberFormatException) {
                        reqCatData.setTypeID(-1);

                    }
                    // Plain category listings send an empty search text and rely on the ids
                    // instead.
                    reqCatData.setSearchBy("");


                    try {
                        // A numeric sub-category string is sent as its value; a missing or
                        // non-numeric one is sent as -1, for example "" becomes -1.
                        reqCatData.setSubCatID(Integer.parseInt(subCatId));
                    } catch (NumberFormatException numberFormatException) {
                        reqCatData.setSubCatID(-1);
                    }

                    try {
                        // catId reaches this branch only when it is neither "search" nor
                        // "varient"; for example, "8" is sent as 8.
                        reqCatData.setCatID(Integer.parseInt(catId));
                    } catch (NumberFormatException numberFormatException) {
                        reqCatData.setCatID(-1);
                    }

                    try {
                        reqCatData.setPageNo(Integer.parseInt(pageNo + ""));
                    } catch (NumberFormatException numberFormatException) {
                        reqCatData.setPageNo(-1);
                    }
                    try {
                        reqCatData.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
                    } catch (NumberFormatException numberFormatException) {
                        reqCatData.setUserID(-1);
                    }
                    MainApiProvider.createMainApi().catData2(reqCatData)
                            .enqueue(new CategoryResponseCallback2(Hamsavahini_CategoeryDataActivity_HH.this));
                }
            }
        } catch (
                Exception e) {
            // Exceptions are only printed to the log.
            e.printStackTrace();
        }
    }

    /**
     * The sub-category chips' listener: SubCategoryClickListener reaches this screen through it.
     */
    public static class SubCategoryHandler implements SubCategoryAdapter.SubCategoryClickListener {
        /**
         * The screen the sub-category chip clicks act on.
         */
        public final Hamsavahini_CategoeryDataActivity_HH activity;

        public SubCategoryHandler(Hamsavahini_CategoeryDataActivity_HH activity) {
            this.activity = activity;
        }
    }

    /**
     * Hides the ad overlay; posting through runOnUiThread lets this be called from any thread.
     */
    public void setInvisible() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainer.setVisibility(View.INVISIBLE);
            }
        });
    }
}
