package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MainApiProvider;
import net.lingala.zip4j.ZipFile;
import androidx.core.content.ContextCompat;
import app.astronomy.BaseActivity;
import app.dialogs.OptionsDialog;
import app.dialogs.RatingOptionsDialog;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMCatDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import com.FenroVel.EViteMaker.models.ecardmodels.Catdataecard;
import com.FenroVel.EViteMaker.models.ecardmodels.CategoryImgDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.loopj.android.http.RequestParams;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ornach.nobobutton.NoboButton;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import androidx.core.view.WindowInsetsControllerCompat;

import com.github.ybq.android.spinkit.style.DoubleBounce;

/**
 * The anonymous adapters and request callbacks below read and write these public fields directly,
 * so the fields act as the screen's shared state across page loads, filter changes, sub-category
 * changes and downloads.
 */
public class Hamsavahini_CategoeryecardDataActivity_HH extends BaseActivity {
    /**
     * 1-based page number sent with each list request; load() raises it before asking for the next
     * page, and a filter or sub-category change puts it back to 1.
     */
    public int pageno = 1;
    /**
     * Selects the list mode in GetCatdata: "search" or "varient" use the search request, and any
     * other value is parsed as a numeric category ID, which falls back to -1 when parsing fails.
     */
    public String catId = "";
    /**
     * Chooses the multi-page endpoints in GetCatdata and in the download flow. It comes from the
     * "isMEcard" extra, and Bundle.getBoolean yields false when that extra is absent, as it is on
     * the variant screens this activity starts for itself.
     */
    public Boolean isMEcard = Boolean.FALSE;
    /**
     * Sub-category ID kept as text; it is parsed into each category request and passed to the
     * strip adapter on every list update. A sub-category tap overwrites it with the tapped page
     * ID.
     */
    public String subcatId = "-1";
    /**
     * Cumulative template list for every page loaded so far in the current mode and filter. The
     * field shares its name with its element type and Java tells the two apart by context. After
     * each accepted page it is handed to categoryData and to the grid adapter.
     */
    public List<CategoryImgDatum> CategoryImgDatum = new ArrayList();
    public Hamsavahini_RecycleCategoeryDataecardAdapter_HH adapter;
    public Hamsavahini_RecyclerAdapterSubCatecard_HH recyclerAdapter;
    /**
     * Horizontal strip of sub-categories, bound to recyclerAdapter.
     */
    public RecyclerView MostCat;
    /**
     * Created afresh by Tatparaya_setupProgress for each download and dismissed by the download
     * callbacks; it stays null until the first download or permission-granted path creates it.
     */
    public ProgressDialog Tatparaya_progressDialog;
    /**
     * Overlay shown while an ad loads or plays; it is switched only through setVisible and
     * setInvisible.
     */
    public RelativeLayout Hamsavahini_progressOverlay;
    /**
     * Hidden at the start of every list request; some failure paths show it again, but only while
     * categoryData is still null, that is before any page has been accepted.
     */
    public RelativeLayout nodata;
    public NoboButton einvitelink;
    /**
     * Spinner shown while a list or download request runs, always switched on together with the
     * window's touch block.
     */
    public ProgressBar loadingAnim;
    /**
     * Music filter value: -1 for the first toggle, 1 for the second and 0 for the third. It is
     * forwarded to the viewer screen as the "musicstatus" extra and is used as the filter when
     * load() asks for the next page.
     */
    public int selectedcat = -1;
    /**
     * Response object of the first accepted page in the current list; later pages only extend the
     * list it holds. Null means nothing has been accepted yet, and that decides whether the
     * no-data view may appear.
     */
    public Catdataecard categoryData;
    /**
     * Paging gate: GetCatdata returns at once while it is false, and load() only asks for a
     * further page while it is true. Transport failures and non-success answers clear it; the
     * toggles and sub-category taps set it again.
     */
    public boolean iscalled = true;
    public Handler progressBarHandler = new Handler();
    public FetchListener fetchListener;
    public CircularProgressBar circularProgressBar;
    /**
     * Download client configured in onCreate and closed in onDestroy.
     */
    private Fetch fetch;
    /**
     * The three music filter toggles; each tap restarts the list from page 1 with its own
     * selectedcat value.
     */
    public ToggleImageButton allmusi;
    public ToggleImageButton withmusi;
    public ToggleImageButton nomusi;
    /**
     * Grid row last passed to downloadclick; Tatparaya_loadPosterData1 reads its template from
     * this row.
     */
    private int selectedrown = 0;
    /**
     * Preferences wrapper created by Tatparaya_makeStickerDir to store the sticker root path.
     */
    public Tatparaya_PreferenceClass_TT Tatparaya_preferenceClass;

    public ArrayList<String> url;
    public TextView title;
    /**
     * Screen title from the "Title" extra. It is also the search text in the search and variant
     * modes and is appended to the support message texts.
     */
    private String Title;
    private RecyclerView my_recycler_view;
    private NestedScrollView nestedSV;
    private boolean loadingInProgress;
    /**
     * Offers a choice dialog: option 1 opens the app's store page and records that the user rated,
     * option 3 loads and plays a rewarded ad. The overlay stays visible from the moment option 3
     * is picked until one of the ad callbacks hides it.
     */
    private void GoProFreeTempalte_Dialogue() {
        final RatingOptionsDialog exitDialog = new RatingOptionsDialog(this);
        // Only options 1 and 3 are handled; any other value leaves the dialog open and does
        // nothing.
        exitDialog.listener = option -> {
            switch (option) {
                case 1: {
                    try {
                        // The market: scheme needs a store app to handle it; without one
                        // startActivity throws ActivityNotFoundException and the web store page
                        // below is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.FenroVel.EViteMaker")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.FenroVel.EViteMaker")));
                    }

                    // The preference is written as soon as the store page has been opened, whether
                    // or not the user actually rates.
                    AppState.prefs.setString("isratednew", "okay");
                    exitDialog.dismiss();
                    break;
                }
                case 3: {
                    // A fresh request is built on each tap; nothing is preloaded, so the ad is
                    // fetched only after the user picks this option.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedAd.load(this, this.getString(R.string.admob_rewarded), adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Hides the overlay that was shown when option 3 was picked, then
                            // tells the user no ad is available.
                            setInvisible();
                            Toast.makeText(Hamsavahini_CategoeryecardDataActivity_HH.this, "No Ad Available For Use PRO Template..", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    setInvisible();

                                    Toast.makeText(Hamsavahini_CategoeryecardDataActivity_HH.this, "No Ad Available For Use PRO Template..", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // isvideowatched is set only by the reward listener below, so
                                    // closing the ad without earning the reward leaves it false
                                    // and shows the warning. It is reset here so the next ad
                                    // starts from false again.
                                    if (isvideowatched) {
                                        isvideowatched = false;
                                    } else {
                                        Toast.makeText(Hamsavahini_CategoeryecardDataActivity_HH.this, "Watch Full Ad For Use PRO Template..", Toast.LENGTH_LONG).show();
                                    }
                                    setInvisible();
                                }
                            });

                            // The reward listener only sets the flag that the dismissal handler
                            // above checks; no other state changes when the reward is earned.
                            rewardedAd.show(Hamsavahini_CategoeryecardDataActivity_HH.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward.
                                    isvideowatched = true;
                                }
                            });
                        }
                    });

                    // The dialog closes and the overlay appears straight away while the ad load
                    // continues in the background; the load and content callbacks above hide the
                    // overlay again.
                    exitDialog.dismiss();
                    setVisible();
                    break;
                }
            }
        };
        exitDialog.show();
        // The width is set after show(), once the dialog window exists, so the dialog spans the
        // full screen width and wraps its content in height.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * True between the reward callback and the ad's dismissal; the dismissal handler reads and
     * resets it.
     */
    public boolean isvideowatched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoeryecard_data);
        // The views used by the request callbacks are bound before any request starts; the first
        // list request is only issued near the end of onCreate.
        Hamsavahini_progressOverlay = findViewById(R.id.progressOverlay);
        nodata = findViewById(R.id.nodata);
        einvitelink = findViewById(R.id.link);
        // Counts this screen opening toward the shared interstitial interval and may start an
        // interstitial load right away.
        Hamsavahini_ShowAdsFull();
        // On API 35 and above the status bar gets the primary colour with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat edgeToEdgeHelper = new WindowInsetsControllerCompat(window, decorView);
            edgeToEdgeHelper.setAppearanceLightStatusBars(true);
        }
        title = findViewById(R.id.title);
        // getExtras() is dereferenced directly, so the starting intent must carry extras,
        // including at least catId, isMEcard, subcatId and Title as needed.
        catId = getIntent().getExtras().getString("catId");
        isMEcard = getIntent().getExtras().getBoolean("isMEcard");
        // The sub-category comes from the "subcatId" extra. A null that remains is tolerated
        // later, because Integer.parseInt(null) throws NumberFormatException, which the request
        // builders map to -1.
        subcatId = getIntent().getExtras().getString("subcatId");
        if (subcatId == null && isMEcard)
            subcatId = "-1";
        Title = getIntent().getExtras().getString("Title");
        title.setText(Title);
        my_recycler_view = findViewById(R.id.my_recycler_view);
        // DoubleBounce replaces the default indeterminate drawable of the spinner.
        loadingAnim = (ProgressBar) findViewById(R.id.loading_anim);
        DoubleBounce loadingDrawable = new DoubleBounce();
        loadingAnim.setIndeterminateDrawable(loadingDrawable);
        MostCat = findViewById(R.id.MostCat);
        LinearLayoutManager layoutManager1;
        // The sub-category strip is a single horizontal row in normal left-to-right order.
        layoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        MostCat.setLayoutManager(layoutManager1);
        // At most three downloads run at the same time and the client's logging is switched off.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getApplicationContext())
                .enableLogging(false)
                .setDownloadConcurrentLimit(3)
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);

        circularProgressBar = findViewById(R.id.circularProgressBar);
        allmusi = findViewById(R.id.allmusi);

        withmusi = findViewById(R.id.withmusi);
        nomusi = findViewById(R.id.nomusi);
        // Support link: offers three ways to report that Title found no premium invitation, each
        // message carrying the user ID taken from the shared dashboard data.
        einvitelink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final OptionsDialog exitDialog = new OptionsDialog(Hamsavahini_CategoeryecardDataActivity_HH.this);
                // Option 1 messages the support phone number through the WhatsApp send API, option
                // 2 shares the text to the Instagram app and option 3 drafts an email; each
                // handled option dismisses the dialog afterwards.
                exitDialog.listener = option -> {
                    switch (option) {
                        case 1: {
                            try {
                                PackageManager pm = Hamsavahini_CategoeryecardDataActivity_HH.this.getPackageManager();
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                                // The message text is URL-encoded as UTF-8 because it travels in
                                // the query string; the phone number from the dashboard data is
                                // appended unencoded.
                                String url = "https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("Partycard-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". I Could not search Premium Invitation with keyword..." + Title, "UTF-8");
                                sendIntent.setData(Uri.parse(url));

                                /* Check if WhatsApp is installed or not */
                                if (sendIntent.resolveActivity(pm) != null) {
                                    // resolveActivity returned a handler, so the send can start;
                                    // request code 999 comes back to onActivityResult, which here
                                    // only delegates to the superclass.
                                    Hamsavahini_CategoeryecardDataActivity_HH.this.startActivityForResult(sendIntent, 999);

                                } else {
                                    Toast.makeText(getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                // Any exception in this option, including an encoding failure or
                                // missing dashboard data, ends in the same toast.
                                Toast.makeText(getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                            }
                            exitDialog.dismiss();
                            break;

                        }
                        case 2: {
                            try {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "Partycard-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". I Could not search Premium Invitation with keyword..." + Title);
                                shareIntent.setType("text/plain");
                                // setPackage restricts the share to that single app; if it is not
                                // installed startActivity throws, and the catch below turns that
                                // into a toast.
                                shareIntent.setPackage("com.instagram.android");
                                Hamsavahini_CategoeryecardDataActivity_HH.this.startActivity(shareIntent);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(Hamsavahini_CategoeryecardDataActivity_HH.this, "APP is not installed", Toast.LENGTH_LONG).show();
                            }
                            exitDialog.dismiss();
                            break;
                        }
                        case 3: {

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // The message/rfc822 type asks for mail apps; the chooser lists the
                            // handlers, and ActivityNotFoundException below means there are none.
                            intent.setType("message/rfc822");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@partycard.example"});
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Partycard-Feedback");
                            intent.putExtra(Intent.EXTRA_TEXT, "Partycard-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". I Could not search Premium Invitation with keyword..." + Title);
                            try {
                                Hamsavahini_CategoeryecardDataActivity_HH.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(Hamsavahini_CategoeryecardDataActivity_HH.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                            exitDialog.dismiss();
                            break;
                        }
                    }


                };
                exitDialog.show();
                exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }


        });
        // The banner ad is requested only when AppState.soundEnabled is true; otherwise the AdView
        // stays empty.
        if (AppState.soundEnabled) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        // Each toggle restarts paging: page 1, gate reopened, list emptied and the grid refreshed
        // at once, then page 1 is requested with the new filter. categoryData is kept, so the
        // no-data view stays hidden even if the filtered answer is empty.
        allmusi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageno = 1;
                iscalled = true;
                CategoryImgDatum.clear();
                adapter.notifyDataSetChanged();
                selectedcat = -1;
                GetCatdata(-1);
                // If the tap left this toggle unchecked it is simply checked again, so the active
                // filter cannot be switched off by tapping it; the other two are cleared only when
                // this one already reads checked.
                if (!allmusi.isChecked()) {
                    allmusi.setChecked(true);
                } else {
                    allmusi.setChecked(true);
                    withmusi.setChecked(false);
                    nomusi.setChecked(false);
                }
            }
        });

        // Same reset as the first toggle, with filter value 1.
        withmusi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageno = 1;
                iscalled = true;
                CategoryImgDatum.clear();
                adapter.notifyDataSetChanged();
                selectedcat = 1;
                GetCatdata(1);
                if (!withmusi.isChecked()) {
                    withmusi.setChecked(true);
                } else {
                    allmusi.setChecked(false);
                    withmusi.setChecked(true);
                    nomusi.setChecked(false);
                }
            }
        });

        // Same reset again, with filter value 0.
        nomusi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageno = 1;
                iscalled = true;
                CategoryImgDatum.clear();
                adapter.notifyDataSetChanged();
                selectedcat = 0;
                GetCatdata(0);
                if (!nomusi.isChecked()) {
                    nomusi.setChecked(true);
                } else {
                    allmusi.setChecked(false);
                    withmusi.setChecked(false);
                    nomusi.setChecked(true);
                }
            }
        });
        // Two templates per grid row.
        GridLayoutManager gridLayoutManager
                = new GridLayoutManager(this, 2);


        my_recycler_view.setLayoutManager(gridLayoutManager);
        // The adapter starts on the same list object this activity appends to, and receives
        // selectedcat's value at this moment, -1; because an int is passed by value, later filter
        // changes do not reach the adapter through this argument.
        adapter = new Hamsavahini_RecycleCategoeryDataecardAdapter_HH(getApplicationContext(), (ArrayList<CategoryImgDatum>) CategoryImgDatum, catId, selectedcat) {
            @Override
            public void clickview(String animation_type, String position, String selectedRow) {

                // position arrives as text and is parsed back into an index of CategoryImgDatum. A
                // template with more than one variant reopens this activity in variant mode: catId
                // "varient" makes GetCatdata search by the template's display name, and the
                // template ID is stored as subcatId, which the search request does not send.
                if (Hamsavahini_CategoeryecardDataActivity_HH.this.CategoryImgDatum.get(Integer.parseInt(position)).getVariant() > 1) {
                    Intent intent = new Intent(getApplicationContext(), Hamsavahini_CategoeryecardDataActivity_HH.class);
                    intent.putExtra("Title", Hamsavahini_CategoeryecardDataActivity_HH.this.CategoryImgDatum.get(Integer.parseInt(position)).getDisplayName());
                    intent.putExtra("catId", "varient");
                    intent.putExtra("subcatId", String.valueOf(Hamsavahini_CategoeryecardDataActivity_HH.this.CategoryImgDatum.get(Integer.parseInt(position)).getTemplateID()));

                    startActivity(intent);
                } else {
                    // Single templates open the viewer. The viewer receives categoryData, which
                    // holds the whole loaded list, through AppState.ecardCategoryData rather than
                    // the intent, plus the tapped index, the row text and the music filter as
                    // text.
                    Intent intent = new Intent(getApplicationContext(), TiktokViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isfrom", animation_type);
                    intent.putExtra("ismlutipage", isMEcard);
                    intent.putExtra("catId", "" + catId);
                    intent.putExtra("selected", position);
                    intent.putExtra("selectedrow", selectedRow);
                    intent.putExtra("title", Hamsavahini_CategoeryecardDataActivity_HH.this.CategoryImgDatum.get(Integer.parseInt(position)).getDisplayName());
                    AppState.ecardCategoryData = categoryData;
                    intent.putExtra("musicstatus", Hamsavahini_CategoeryecardDataActivity_HH.this.selectedcat + "");
                    startActivity(intent);
                }
            }

            // Starts the download flow for a grid row: it remembers the row, shows the spinner,
            // blocks touches, makes sure the sticker folders exist and opens the blocking progress
            // dialog before the first request. getPosKeyAndCall receives 0 as templateID and the
            // row as whichposition, so the template is later looked up by its row.
            @Override
            public void downloadclick(int position) {
                selectedrown = position;
                loadingAnim.setVisibility(View.VISIBLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Tatparaya_makeStickerDir();

                Tatparaya_setupProgress();
                getPosKeyAndCall(0, position);

            }

            // Called by the adapter to ask for more items; it raises pageno and reloads with the
            // current filter only while the gate is open, so a closed gate also keeps pageno from
            // growing.
            @Override
            public void load() {

                if (iscalled) {
                    pageno += 1;
                    GetCatdata(Hamsavahini_CategoeryecardDataActivity_HH.this.selectedcat);
                }
            }


        };
        my_recycler_view.setAdapter(adapter);
        // First page, unfiltered. The callbacks also use recyclerAdapter, which is assigned a few
        // lines below; that works because the request is enqueued and its callback runs later.
        GetCatdata(-1);

        // Picking a sub-category restarts paging from page 1 with iscalled set to true. Clearing
        // categoryData and CategoryImgDatum makes the next successful response replace them
        // instead of appending. Until that response arrives, the grid adapter still holds the
        // previous list.
        recyclerAdapter = new Hamsavahini_RecyclerAdapterSubCatecard_HH(getApplicationContext(), listcategories, "-1", new Hamsavahini_RecyclerAdapterSubCatecard_HH.MyInterface() {
            @Override
            public void foo(int currentPageId, int position) {
                pageno = 1;
                iscalled = true;
                categoryData = null;
                // A fresh empty list: a filter toggle's clear() before the response finds a list.
                CategoryImgDatum = new ArrayList();
                // position indexes listcategories for the new title, and currentPageId becomes the
                // sub-category ID parsed into the next request.
                title.setText(listcategories.get(position).getSubCatName());
                subcatId = "" + currentPageId;
                GetCatdata(position);
            }
        });
        MostCat.setAdapter(recyclerAdapter);
    }

    /**
     * Sub-category entries shown in the strip, filled once from a response that carries a list.
     * Field initializers run during construction, before onCreate, so the list is already non-null
     * when onCreate hands it to the strip adapter.
     */
    public List<SubCategory> listcategories = new ArrayList<SubCategory>();

    /**
     * Loads one page of templates for the current mode and appends it to CategoryImgDatum. The
     * mode comes from catId: "search" and "varient" search by Title (a variant list shares its
     * template's name) with category, type and sub-category all -1; any other value is parsed as a category ID, and
     * isMEcard selects the multi-page endpoint. The selected argument is not sent with the
     * request; the music filter lives in selectedcat.
     */
    public void GetCatdata(int selected) {
        // Everything before each enqueue runs inside this try; its catch at the end only prints
        // the stack trace.
        try {
            if (!iscalled) {
                return;
            }
            // Each request first hides the no-data view, shows the spinner and makes the window
            // ignore touches; every callback below clears the touch block again.
            nodata.setVisibility(View.GONE);
            loadingAnim.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Search and variant modes share one request. The else-if below is reached only when
            // catId is neither "search" nor "varient", and there isMEcard picks between the
            // multi-page and single-page list endpoints.
            if (catId.equals("search") || catId.equals("varient")) {
                if (iscalled) {
                    ReqCatDataEcard reqCatDataEcard = new ReqCatDataEcard();
                    try {
                        // The user ID comes from the shared dashboard data as text; a non-numeric
                        // value is sent as -1.
                        reqCatDataEcard.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                    } catch (NumberFormatException e) {
                        reqCatDataEcard.setUserID(-1);
                    }
                    try {
                        reqCatDataEcard.setPageNo(Integer.parseInt(pageno + ""));
                    } catch (NumberFormatException e) {
                        reqCatDataEcard.setPageNo(-1);
                    }
                    try {
                        reqCatDataEcard.setCatID(-1);
                    } catch (NumberFormatException e) {
                        reqCatDataEcard.setCatID(-1);
                    }
                    try {
                        reqCatDataEcard.setTypeID(-1);
                    } catch (NumberFormatException e) {
                        reqCatDataEcard.setTypeID(-1);
                    }
                    reqCatDataEcard.setSearchBy(Title);
                    try {
                        reqCatDataEcard.setSubCatID(-1);
                    } catch (NumberFormatException e) {
                        reqCatDataEcard.setSubCatID(-1);
                    }
                    // Search and variant lists go to the single-page list endpoint even when
                    // isMEcard is set.
                    MainApiProvider.createMainApi().catDataEcardARNew(reqCatDataEcard).enqueue(new Callback<Catdataecard>() {
                        @Override
                        public void onFailure(Call<Catdataecard> call, Throwable e) {
                            // A transport failure closes the gate, so further scrolling will not
                            // retry until a filter or sub-category change reopens it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    iscalled = false;
                                    loadingAnim.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call<Catdataecard> call, Response<Catdataecard> response) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loadingAnim.setVisibility(View.GONE);
                            // A non-2xx answer closes the gate and shows a retry hint; a 2xx
                            // answer is judged by its retVal.
                            if (response.isSuccessful()) {
                                Catdataecard _categoryData = response.body();
                                // retVal 1 or -1 both count as a page to show. Trace: page 1
                                // brings 20 items, categoryData becomes that response and the list
                                // grows from 0 to 20; page 2 brings 20 more, the list grows to 40
                                // and categoryData is given the 40-item list. The gate stays open
                                // after an accepted page even if it added no items.
                                if (_categoryData.getRetVal() == 1 || _categoryData.getRetVal() == -1) {
                                    if (categoryData == null) {
                                        categoryData = _categoryData;
                                    }
                                    if (CategoryImgDatum == null) {
                                        CategoryImgDatum = _categoryData.getCategoryImgData();
                                    } else {
                                        CategoryImgDatum.addAll(_categoryData.getCategoryImgData());
                                    }
                                    // Both setters receive the same cumulative list, so
                                    // categoryData describes everything loaded so far, which is
                                    // what the viewer receives through AppState.
                                    categoryData.setCategoryData(CategoryImgDatum);
                                    categoryData.setCategoryImgData(CategoryImgDatum);
                                    adapter.setItemsList((ArrayList<CategoryImgDatum>) CategoryImgDatum);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Any other retVal ends paging; the no-data view appears only
                                    // if no page was ever accepted, and the server's own message
                                    // is shown as a toast.
                                    if (categoryData == null) {
                                        nodata.setVisibility(View.VISIBLE);
                                    }
                                    loadingAnim.setVisibility(View.GONE);
                                    iscalled = false;
                                    Toast.makeText(getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                loadingAnim.setVisibility(View.GONE);

                                iscalled = false;
                                if (categoryData == null) {

                                    nodata.setVisibility(View.VISIBLE);

                                }
                                Toast.makeText(getApplicationContext(), "Please try after sometime", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } else if (!catId.equals("varient")) {
                if (iscalled) {
                    // Multi-page category list: the category and sub-category IDs are parsed from
                    // their strings, each falling back to -1, the type is -1 and the search text
                    // is empty.
                    if (isMEcard) {
                        ReqMCatDataEcard reqCatDataEcard = new ReqMCatDataEcard();
                        try {
                            reqCatDataEcard.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setUserID(-1);
                        }
                        try {
                            reqCatDataEcard.setPageNo(Integer.parseInt(pageno + ""));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setPageNo(-1);
                        }
                        try {
                            // catId is text; a value that does not parse as an integer is sent as
                            // -1.
                            reqCatDataEcard.setCatID(Integer.parseInt(catId));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setCatID(-1);
                        }
                        try {
                            reqCatDataEcard.setTypeID(-1);
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setTypeID(-1);
                        }
                        reqCatDataEcard.setSearchBy("");
                        try {
                            // A subcatId of "-1" and a null subcatId both end up as -1, the latter
                            // through the NumberFormatException that Integer.parseInt throws for
                            // null.
                            reqCatDataEcard.setSubCatID(Integer.parseInt(subcatId));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setSubCatID(-1);
                        }
                        // The multi-page list endpoint answers with the same response type as the
                        // single-page one, so the handling below mirrors the search branch.
                        MainApiProvider.createMainApi().mCatDataEcardARNew(reqCatDataEcard).enqueue(new Callback<Catdataecard>() {
                            @Override
                            public void onFailure(Call<Catdataecard> call, Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                        loadingAnim.setVisibility(View.GONE);

                                        iscalled = false;
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call<Catdataecard> call, Response<Catdataecard> response) {
                                // The catch at the end of this try drops anything thrown while
                                // handling the answer; the touch block and spinner are cleared
                                // first, so they are already gone if a later step throws.
                                try {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    loadingAnim.setVisibility(View.GONE);
                                    if (response.isSuccessful()) {
                                        Catdataecard _categoryData = response.body();

                                        if (_categoryData.getRetVal() == 1 || _categoryData.getRetVal() == -1) {
                                            if (categoryData == null) {
                                                categoryData = _categoryData;
                                            }
                                            if (CategoryImgDatum == null) {
                                                CategoryImgDatum = _categoryData.getCategoryImgData();
                                            } else {
                                                CategoryImgDatum.addAll(_categoryData.getCategoryImgData());
                                            }
                                            categoryData.setCategoryData(CategoryImgDatum);
                                            categoryData.setCategoryImgData(CategoryImgDatum);
                                            adapter.setItemsList((ArrayList<CategoryImgDatum>) CategoryImgDatum);
                                            adapter.notifyDataSetChanged();
                                            // The strip is filled only from a response that finds
                                            // listcategories empty, after which the strip adapter
                                            // is set on the view again; later pages only pass the
                                            // current subcatId along with the existing list.
                                            if (listcategories.size() == 0) {
                                                if (categoryData.getSubCategory_List() != null)
                                                    listcategories.addAll(categoryData.getSubCategory_List());
                                                MostCat.setAdapter(recyclerAdapter);
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            } else {
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // A non-success retVal still refreshes the grid with
                                            // what was already loaded, shows the no-data view if
                                            // nothing was ever accepted, and ends paging.
                                            adapter.setItemsList((ArrayList<CategoryImgDatum>) CategoryImgDatum);
                                            adapter.notifyDataSetChanged();
                                            if (categoryData == null) {
                                                nodata.setVisibility(View.VISIBLE);
                                            }
                                            if (listcategories.size() == 0) {
                                                // Unlike the success path, this assigns the
                                                // response's list object itself to listcategories
                                                // instead of copying its entries into the existing
                                                // list.
                                                if (categoryData != null && categoryData.getSubCategory_List() != null)
                                                    listcategories = categoryData.getSubCategory_List();
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            } else {
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            }
                                            // The gate is closed twice, once from this posted
                                            // runnable and once directly below; both leave it
                                            // false.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    loadingAnim.setVisibility(View.GONE);
                                                    iscalled = false;
                                                }
                                            });

                                            iscalled = false;
                                        }

                                    } else {
                                        // A non-2xx answer closes the gate and shows a retry hint;
                                        // the no-data view is not touched on this path.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                loadingAnim.setVisibility(View.GONE);
                                                iscalled = false;
                                            }
                                        });
                                        Toast.makeText(getApplicationContext(), "Please try after sometime", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    } else {


                        // Single-page category list with the same request fields as the multi-page
                        // branch, sent to the single-page list endpoint.
                        ReqCatDataEcard reqCatDataEcard = new ReqCatDataEcard();
                        try {
                            reqCatDataEcard.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setUserID(-1);
                        }
                        try {
                            reqCatDataEcard.setPageNo(Integer.parseInt(pageno + ""));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setPageNo(-1);
                        }
                        try {
                            reqCatDataEcard.setCatID(Integer.parseInt(catId));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setCatID(-1);
                        }
                        try {
                            reqCatDataEcard.setTypeID(-1);
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setTypeID(-1);
                        }
                        reqCatDataEcard.setSearchBy("");
                        try {
                            reqCatDataEcard.setSubCatID(Integer.parseInt(subcatId));
                        } catch (NumberFormatException e) {
                            reqCatDataEcard.setSubCatID(-1);
                        }
                        // Same callback shape as the multi-page branch, with its response handling
                        // inside a try whose catch drops any exception.
                        MainApiProvider.createMainApi().catDataEcardARNew(reqCatDataEcard).enqueue(new Callback<Catdataecard>() {
                            @Override
                            public void onFailure(Call<Catdataecard> call, Throwable e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                        loadingAnim.setVisibility(View.GONE);

                                        iscalled = false;
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call<Catdataecard> call, Response<Catdataecard> response) {
                                try {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    loadingAnim.setVisibility(View.GONE);
                                    if (response.isSuccessful()) {
                                        Catdataecard _categoryData = response.body();

                                        if (_categoryData.getRetVal() == 1 || _categoryData.getRetVal() == -1) {
                                            if (categoryData == null) {
                                                categoryData = _categoryData;
                                            }
                                            if (CategoryImgDatum == null) {
                                                CategoryImgDatum = _categoryData.getCategoryImgData();
                                            } else {
                                                CategoryImgDatum.addAll(_categoryData.getCategoryImgData());
                                            }
                                            categoryData.setCategoryData(CategoryImgDatum);
                                            categoryData.setCategoryImgData(CategoryImgDatum);
                                            adapter.setItemsList((ArrayList<CategoryImgDatum>) CategoryImgDatum);
                                            adapter.notifyDataSetChanged();
                                            // The strip is filled once, from the first accepted
                                            // response that has a sub-category list while
                                            // listcategories is empty; in every case the strip
                                            // adapter gets the current subcatId.
                                            if (listcategories.size() == 0 && categoryData.getSubCategory_List() != null) {
                                                if (isMEcard) {
                                                    listcategories.addAll(categoryData.getSubCategory_List());
                                                } else {
                                                    listcategories.addAll(categoryData.getSubCategory_List());
                                                }
                                                MostCat.setAdapter(recyclerAdapter);
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            } else {
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // Non-success retVal: the grid keeps what was loaded,
                                            // the strip gets the current subcatId and paging ends,
                                            // as in the multi-page branch.
                                            adapter.setItemsList((ArrayList<CategoryImgDatum>) CategoryImgDatum);
                                            adapter.notifyDataSetChanged();
                                            if (categoryData == null) {
                                                nodata.setVisibility(View.VISIBLE);
                                            }
                                            if (listcategories.size() == 0 && categoryData != null && categoryData.getSubCategory_List() != null) {
                                                listcategories = categoryData.getSubCategory_List();
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            } else {
                                                recyclerAdapter.setPetsList(listcategories, subcatId);
                                                recyclerAdapter.notifyDataSetChanged();
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    loadingAnim.setVisibility(View.GONE);
                                                    iscalled = false;
                                                }
                                            });

                                            iscalled = false;
                                        }

                                    } else {
                                        // A non-2xx answer closes the gate through the posted
                                        // runnable and shows a retry hint.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                loadingAnim.setVisibility(View.GONE);
                                                iscalled = false;
                                            }
                                        });
                                        Toast.makeText(getApplicationContext(), "Please try after sometime", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions while building or enqueueing a request are printed and otherwise ignored.
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Opens this app's details page in system settings, addressed by a package: URI built from the
     * package name, where the user can grant permissions by hand.
     */
    private void Tatparaya_openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives. The overlay is shown for the load
     * and hidden on a failed load, right after show(), on dismissal and on a failed show. A
     * successful load also resets AppState.selectedTab to 0, restarting the interval counted by
     * Hamsavahini_ShowAdsFull.
     */
    public void Hamsavahini_LoadAdsFull() {
        setVisible();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitialad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                setInvisible();

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The overlay is hidden immediately after show(), without waiting for the ad to
                // close.
                if (ad != null) {
                    ad.show(Hamsavahini_CategoeryecardDataActivity_HH.this);
                    AppState.selectedTab = 0;
                    setInvisible();
                }
                // The content callbacks hide the overlay again on dismissal or on a failed show;
                // the impression, click and shown hooks do nothing.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        setInvisible();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        setInvisible();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });

            }
        });

    }

    // Shows an interstitial only once the shared counter has passed the configured interval.
    public void Hamsavahini_ShowAdsFull() {
        // The counter grows on every call and is reset to 0 only when an interstitial actually
        // loads. Example with gridColumns 3: calls made while the counter is 0, 1, 2 or 3 load
        // nothing; the call at 4 starts a load and the counter becomes 5; a successful load sets
        // it back to 0; a failed load leaves it alone, so the next call tries again.
        if (AppState.selectedTab > AppState.gridColumns) {
            Hamsavahini_LoadAdsFull();
        }
        AppState.selectedTab++;
    }

    /**
     * Requests both storage permissions with Dexter; onSameThread delivers the listener calls on
     * the thread that called check(). When both are granted it prepares the folders and the
     * progress dialog and starts the download flow, and a permanent denial offers the settings
     * dialog.
     */
    private void Tatparaya_requestStoragePermission(int templateId, int whichposition) {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    Tatparaya_makeStickerDir();
                    Tatparaya_setupProgress();
                    getPosKeyAndCall(whichposition, templateId);
                }
                // Checked separately from the grant test, so a report with one grant and one
                // permanent denial only reaches this branch.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Tatparaya_showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing an explanation to the
                // user first.
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    /**
     * Reads the stored API key and passes whichposition both as the multiple argument and as the
     * row index; templateID is passed through unchanged. Example: downloadclick on row 5 ends in
     * Tatparaya_loadPosterData(key, 0, 5, 5).
     */
    public void getPosKeyAndCall(int templateID, int whichposition) {
        String key = Tatparaya_SecurePreferences_TT.getStringPreference(this, Tatparaya_AllConstants_TT.API_KEY);

        Tatparaya_loadPosterData(key, templateID, whichposition, whichposition);
    }

    /**
     * Resolves the template at row whichposition into something to edit. An entry-check request,
     * multi-page or single-page by isMEcard, sends the user ID and the row's template file ID. If
     * the answer carries template data its zip is downloaded at once; if not but it carries a
     * check entry, an edit screen opens with it; otherwise a second request fetches the template
     * data and its zip is downloaded. A downloaded zip is extracted next to itself and the poster
     * editor starts with the extracted folder.
     */
    public void Tatparaya_loadPosterData(String key, int templateID, int multiple, int whichposition) {


        // The params carry key, device, DeviceID and TemplateID; DeviceID and TemplateID both hold
        // multiple as text, for example "5" for row 5.
        RequestParams params = new RequestParams();
        if (!key.isEmpty()) {
            params.put("key", key);
        }

        params.put("device", "1");
        params.put("DeviceID", String.valueOf(multiple));
        params.put("TemplateID", String.valueOf(multiple));

        if (isMEcard) {
            ReqMTemplateDataEcardEntryCheck reqMTemplateDataEcardEntryCheck = new ReqMTemplateDataEcardEntryCheck();
            try {
                // The user ID falls back to 0 in this branch, while the single-page branch further
                // down falls back to -1.
                reqMTemplateDataEcardEntryCheck.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                reqMTemplateDataEcardEntryCheck.setUserID(0);
            }
            try {
                // The row's template file ID, not its template ID, identifies the template here;
                // CategoryImgDatum must still hold this row, or get() throws.
                reqMTemplateDataEcardEntryCheck.setMTemplateID(Integer.parseInt(CategoryImgDatum.get(whichposition).getTemplateFileID().toString()));
            } catch (NumberFormatException e) {
                reqMTemplateDataEcardEntryCheck.setMTemplateID(0);
            }
            MainApiProvider.createMainApi().mTemplateDataEcardEntry(reqMTemplateDataEcardEntryCheck).enqueue(new Callback<Ecarddatadetails>() {
                @Override
                public void onFailure(Call<Ecarddatadetails> call, Throwable e) {
                    // A transport failure clears the touch block, hides the spinner and closes the
                    // progress dialog, which downloadclick and the permission path create before
                    // calling in.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loadingAnim.setVisibility(View.GONE);
                            Tatparaya_progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
                    // Touches are allowed again as soon as the entry check answers, even though
                    // later requests and the download may still be running behind the progress
                    // dialog.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response.isSuccessful()) {
                        Ecarddatadetails _ecarddatadetails = response.body();
                        // retVal -1 or 1 means the check answered normally; any other retVal in
                        // this multi-page branch goes straight to fetching the template data
                        // further down.
                        if (_ecarddatadetails.getRetVal() == -1 || _ecarddatadetails.getRetVal() == 1) {

                            // No template data yet: an existing check entry opens the multi-page
                            // edit screen, otherwise the template data is fetched with a second
                            // request.
                            if (_ecarddatadetails.getTemplateEcardData() == null) {
                                TemplateEcardCheck templateEcardCheck = _ecarddatadetails.getMTemplateEcardCheckNew();
                                if (templateEcardCheck != null) {
                                    if (Tatparaya_progressDialog != null) {
                                        if (Tatparaya_progressDialog.isShowing()) {
                                            Tatparaya_progressDialog.dismiss();
                                        }
                                    }
                                    Tatparaya_progressDialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), EditWeddingDatamanuaEcardlNewmulti.class);
                                    intent.putExtra("ecarddata", templateEcardCheck);
                                    // The edit screen receives the check entry itself as the
                                    // "ecarddata" extra and an empty music status.
                                    intent.putExtra("musicstatus", "");

                                    startActivity(intent);
                                } else {
                                    // The template ID falls back to 0 and the request also carries
                                    // a user video request ID of 0.
                                    ReqMTemplateDataEcard reqDashBoardData = new ReqMTemplateDataEcard();
                                    try {
                                        reqDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserID(0);
                                    }
                                    try {
                                        reqDashBoardData.setMTemplateID(Integer.parseInt(CategoryImgDatum.get(whichposition).getTemplateFileID().toString()));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setMTemplateID(0);
                                    }
                                    try {
                                        reqDashBoardData.setUserVideoReqID(0);
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserVideoReqID(0);

                                    }
                                    // Fetches the full multi-page template data; its zip path is
                                    // what gets downloaded.
                                    MainApiProvider.createMainApi().mTemplateDataEcard(reqDashBoardData).enqueue(new Callback<Ecardtemplatedata>() {
                                        @Override
                                        public void onFailure(Call<Ecardtemplatedata> call, Throwable e) {
                                            // Only the progress dialog is closed on failure; the
                                            // touch block was already cleared when the entry check
                                            // answered.
                                            Tatparaya_progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                            if (response.isSuccessful()) {
                                                Ecardtemplatedata _ecardtemplatedata = response.body();
                                                // Accepted only with retVal 1 or -1 and a non-null
                                                // message; any other answer ends here with the
                                                // dialog already closed above.
                                                if ((_ecardtemplatedata.getRetVal() == 1 || _ecardtemplatedata.getRetVal() == -1) && _ecardtemplatedata.getRetMsg() != null) {
                                                    ArrayList<String> urls = new ArrayList<>();
                                                    // The download task works on a list of URLs; here it
                                                    // holds one, and only its first entry is used in the
                                                    // success callback.
                                                    urls.add(_ecardtemplatedata.getMTemplateEcardDataNew().getZipPath());
                                                    // The zip name is the text after the last slash.
                                                    // Example: a zip path ending in "/t/card.zip" gives
                                                    // "card.zip", stored as PosterResorces/card.zip
                                                    // under AppState.ecardDataDirectory.
                                                    String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                                    String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                                    String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                                    File fileToDelete = new File(filePath);
                                                    // A zip left from an earlier download of the same
                                                    // name is deleted before the task is queued.
                                                    if (fileToDelete.exists()) {
                                                        fileToDelete.delete();
                                                    }

                                                    // The download manager is a shared instance obtained
                                                    // with the application context; the task carries the
                                                    // URL list, the destination folder and the callback.
                                                    Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                                    Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                        @Override
                                                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                            // A failed download only logs the reason and closes
                                                            // the progress dialog if it is still showing.
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                            try {
                                                                if (Tatparaya_progressDialog != null) {
                                                                    if (Tatparaya_progressDialog.isShowing()) {
                                                                        Tatparaya_progressDialog.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                                            // result is the zip's file name taken from the
                                                            // task's own URL, for example "card.zip".
                                                            String from = imageDownloadTask.urls.get(0);
                                                            String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                                            // Extraction and the editor start both run on the UI
                                                            // thread.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        // Extracts folderPath + "card.zip" into folderPath +
                                                                        // "card". The regex removes every dot followed by
                                                                        // word characters, so "card.v2.zip" also becomes
                                                                        // "card". Both paths are plain concatenations and
                                                                        // rely on folderPath ending in a separator, as
                                                                        // posterDestinationPath does.
                                                                        unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                                    } catch (IOException e) {
                                                                        // An extraction error is only printed; the checks
                                                                        // below then decide whether to go on.
                                                                        e.printStackTrace();
                                                                    }
                                                                    // The same folder built with the File(parent, child)
                                                                    // constructor; only an existing directory whose
                                                                    // length is non-zero starts the editor, otherwise
                                                                    // the outcome is just logged.
                                                                    File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                                    if (!imgFile.isDirectory()) {
                                                                        Log.d("not exist", "not exist");
                                                                    } else {
                                                                        if (imgFile.length() == 0) {
                                                                            Log.d("File Empty", "File does not have any content");
                                                                        } else {
                                                                            // The poster editor gets the extracted folder as a
                                                                            // File extra, the multi-page template ID as pos_id
                                                                            // and the fetched template data. SINGLE_TOP with
                                                                            // CLEAR_TOP reuses an editor already on the back
                                                                            // stack and removes the activities above it.
                                                                            Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                            intent.putExtra("profile", "Background");
                                                                            intent.putExtra("zippath", imgFile);
                                                                            intent.putExtra("pos_id", _ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID().toString());
                                                                            intent.putExtra("catId", 1);
                                                                            intent.putExtra("ismlutipage", isMEcard);

                                                                            intent.putExtra("loadUserFrame", false);
                                                                            intent.putExtra("ecarddata", _ecardtemplatedata);
                                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            startActivity(intent);

                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                    // Queuing hands the work to the download manager;
                                                    // the callbacks above run when it finishes.
                                                    imageDownloader.addTask(task);
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                                            }

                                        }
                                    });
                                }

                            } else {
                                // Template data was already in the entry-check answer: its zip
                                // goes through the same delete, download and extract steps as
                                // above without a second request.
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(_ecarddatadetails.getTemplateEcardData().getZipPath());
                                String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                File fileToDelete = new File(filePath);
                                if (fileToDelete.exists()) {
                                    fileToDelete.delete();
                                }

                                Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                    @Override
                                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                        try {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                        String from = imageDownloadTask.urls.get(0);
                                        String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                if (!imgFile.isDirectory()) {
                                                    Log.d("not exist", "not exist");
                                                } else {
                                                    if (imgFile.length() == 0) {
                                                        Log.d("File Empty", "File does not have any content");
                                                    } else {
                                                        Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                        intent.putExtra("profile", "Background");
                                                        intent.putExtra("zippath", imgFile);
                                                        // pos_id is the single-page template ID of the
                                                        // entry-check data. Unlike the other editor starts,
                                                        // this one sets no activity flags and sends no
                                                        // ismlutipage extra.
                                                        intent.putExtra("pos_id", _ecarddatadetails.getTemplateEcardData().getTemplateID().toString());
                                                        intent.putExtra("catId", 1);
                                                        intent.putExtra("loadUserFrame", false);
                                                        intent.putExtra("ecarddata", new Ecardtemplatedata(_ecarddatadetails.getTemplateEcardData()));
                                                        intent.putExtra("Temp_Type", "MY_TEMP");
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                                imageDownloader.addTask(task);
                            }
                        } else {
                            // Reached when the entry check's retVal is neither 1 nor -1: the
                            // template data is fetched directly, with the same fields and
                            // fallbacks as the no-entry path above.
                            ReqMTemplateDataEcard reqDashBoardData = new ReqMTemplateDataEcard();
                            try {
                                reqDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                            } catch (NumberFormatException e) {
                                reqDashBoardData.setUserID(0);
                            }
                            try {
                                reqDashBoardData.setMTemplateID(Integer.parseInt(CategoryImgDatum.get(whichposition).getTemplateFileID().toString()));
                            } catch (NumberFormatException e) {
                                reqDashBoardData.setMTemplateID(0);
                            }
                            try {
                                reqDashBoardData.setUserVideoReqID(0);
                            } catch (NumberFormatException e) {
                                reqDashBoardData.setUserVideoReqID(0);

                            }
                            MainApiProvider.createMainApi().mTemplateDataEcard(reqDashBoardData).enqueue(new Callback<Ecardtemplatedata>() {
                                @Override
                                public void onFailure(Call<Ecardtemplatedata> call, Throwable e) {
                                    // A failed fetch only closes the progress dialog.
                                    Tatparaya_progressDialog.dismiss();
                                }

                                @Override
                                public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                                    if (Tatparaya_progressDialog != null) {
                                        if (Tatparaya_progressDialog.isShowing()) {
                                            Tatparaya_progressDialog.dismiss();
                                        }
                                    }
                                    if (response.isSuccessful()) {
                                        Ecardtemplatedata _ecardtemplatedata = response.body();
                                        // Same acceptance rule as above: retVal 1 or -1 plus a
                                        // non-null message.
                                        if ((_ecardtemplatedata.getRetVal() == 1 || _ecardtemplatedata.getRetVal() == -1) && _ecardtemplatedata.getRetMsg() != null) {
                                            ArrayList<String> urls = new ArrayList<>();
                                            urls.add(_ecardtemplatedata.getMTemplateEcardDataNew().getZipPath());
                                            String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                            String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                            String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                            File fileToDelete = new File(filePath);
                                            if (fileToDelete.exists()) {
                                                fileToDelete.delete();
                                            }

                                            Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                            Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                @Override
                                                public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                    Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                    try {
                                                        if (Tatparaya_progressDialog != null) {
                                                            if (Tatparaya_progressDialog.isShowing()) {
                                                                Tatparaya_progressDialog.dismiss();
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                                    String from = imageDownloadTask.urls.get(0);
                                                    String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                                    Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Same extraction into the zip's name without its
                                                                // extensions as in the no-entry path.
                                                                unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                            File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                            if (!imgFile.isDirectory()) {
                                                                Log.d("not exist", "not exist");
                                                            } else {
                                                                if (imgFile.length() == 0) {
                                                                    Log.d("File Empty", "File does not have any content");
                                                                } else {
                                                                    Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                    intent.putExtra("profile", "Background");
                                                                    intent.putExtra("zippath", imgFile);
                                                                    // pos_id again comes from the multi-page template
                                                                    // data of this second request.
                                                                    intent.putExtra("pos_id", _ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID().toString());
                                                                    intent.putExtra("catId", 1);
                                                                    intent.putExtra("ismlutipage", isMEcard);

                                                                    intent.putExtra("loadUserFrame", false);
                                                                    intent.putExtra("ecarddata", _ecardtemplatedata);
                                                                    intent.putExtra("Temp_Type", "MY_TEMP");
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    startActivity(intent);

                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                            imageDownloader.addTask(task);
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                                    }

                                }
                            });
                        }
                    } else {
                        // A non-2xx entry-check answer closes the dialog and clears the touch
                        // block, which onResponse already cleared at its start.
                        if (Tatparaya_progressDialog != null) {
                            if (Tatparaya_progressDialog.isShowing()) {
                                Tatparaya_progressDialog.dismiss();
                            }
                        }
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            });

        } else {
            // Single-page templates: the same flow with the single-page endpoints, -1 as the
            // fallback for IDs and the single-page edit screen.
            ReqTemplateDataEcardEntryCheck reqTemplateDataEcardEntryCheck = new ReqTemplateDataEcardEntryCheck();
            try {
                reqTemplateDataEcardEntryCheck.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                reqTemplateDataEcardEntryCheck.setUserID(-1);
            }
            try {
                // The row's template file ID, as in the multi-page branch.
                reqTemplateDataEcardEntryCheck.setTemplateID(Integer.parseInt(CategoryImgDatum.get(whichposition).getTemplateFileID().toString()));
            } catch (NumberFormatException e) {
                reqTemplateDataEcardEntryCheck.setTemplateID(-1);
            }
            MainApiProvider.createMainApi().templateDataEcardEntryCheck(reqTemplateDataEcardEntryCheck).enqueue(new Callback<Ecarddatadetails>() {
                @Override
                public void onFailure(Call<Ecarddatadetails> call, Throwable e) {
                    // A transport failure restores touches, hides the spinner and closes the
                    // dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loadingAnim.setVisibility(View.GONE);
                            Tatparaya_progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response.isSuccessful()) {
                        Ecarddatadetails _ecarddatadetails = response.body();
                        // Here a retVal other than 1 or -1 ends the flow by closing the dialog,
                        // unlike the multi-page branch, which fetches the template data in that
                        // case.
                        if (_ecarddatadetails.getRetVal() == -1 || _ecarddatadetails.getRetVal() == 1) {

                            if (_ecarddatadetails.getTemplateEcardData() == null) {
                                // getTemplateEcardCheck is read here where the multi-page branch
                                // reads getMTemplateEcardCheckNew.
                                TemplateEcardCheck templateEcardCheck = _ecarddatadetails.getTemplateEcardCheck();
                                if (templateEcardCheck != null) {
                                    if (Tatparaya_progressDialog != null) {
                                        if (Tatparaya_progressDialog.isShowing()) {
                                            Tatparaya_progressDialog.dismiss();
                                        }
                                    }
                                    // The single-page edit screen receives the check entry and an
                                    // empty music status; this screen stays on the back stack.
                                    Intent intent = new Intent(getApplicationContext(), EditWeddingDatamanuaEcardlNew.class);
                                    intent.putExtra("ecarddata", templateEcardCheck);
                                    intent.putExtra("musicstatus", "");

                                    startActivity(intent);
                                } else {
                                    // No entry yet: fetch the single-page template data for the
                                    // same row, with a user video request ID of 0.
                                    ReqTemplateDataEcardNew reqDashBoardData = new ReqTemplateDataEcardNew();
                                    try {
                                        reqDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserID(-1);
                                    }
                                    try {
                                        reqDashBoardData.setTemplateID(Integer.parseInt(CategoryImgDatum.get(whichposition).getTemplateFileID().toString()));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setTemplateID(-1);
                                    }
                                    try {
                                        reqDashBoardData.setUserVideoReqID(0);
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserVideoReqID(-1);

                                    }
                                    MainApiProvider.createMainApi().templateDataEcardNew(reqDashBoardData).enqueue(new Callback<Ecardtemplatedata>() {
                                        @Override
                                        public void onFailure(Call<Ecardtemplatedata> call, Throwable e) {
                                            Tatparaya_progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                            if (response.isSuccessful()) {
                                                Ecardtemplatedata _ecardtemplatedata = response.body();
                                                if ((_ecardtemplatedata.getRetVal() == 1 || _ecardtemplatedata.getRetVal() == -1) && _ecardtemplatedata.getRetMsg() != null) {
                                                    ArrayList<String> urls = new ArrayList<>();
                                                    // The zip path comes from getTemplateEcardData here,
                                                    // where the multi-page path reads
                                                    // getMTemplateEcardDataNew.
                                                    urls.add(_ecardtemplatedata.getTemplateEcardData().getZipPath());
                                                    String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                                    String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                                    String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                                    File fileToDelete = new File(filePath);
                                                    if (fileToDelete.exists()) {
                                                        fileToDelete.delete();
                                                    }

                                                    Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                                    Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                        @Override
                                                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                            try {
                                                                if (Tatparaya_progressDialog != null) {
                                                                    if (Tatparaya_progressDialog.isShowing()) {
                                                                        Tatparaya_progressDialog.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                                            String from = imageDownloadTask.urls.get(0);
                                                            String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        // Same extraction as in the multi-page branch:
                                                                        // "card.zip" into a folder named "card".
                                                                        unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                                    if (!imgFile.isDirectory()) {
                                                                        Log.d("not exist", "not exist");
                                                                    } else {
                                                                        if (imgFile.length() == 0) {
                                                                            Log.d("File Empty", "File does not have any content");
                                                                        } else {
                                                                            Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                            intent.putExtra("profile", "Background");
                                                                            intent.putExtra("zippath", imgFile);
                                                                            // pos_id is the single-page template ID of the
                                                                            // fetched data, and ismlutipage carries the current
                                                                            // isMEcard value.
                                                                            intent.putExtra("pos_id", _ecardtemplatedata.getTemplateEcardData().getTemplateID().toString());
                                                                            intent.putExtra("catId", 1);
                                                                            intent.putExtra("ismlutipage", isMEcard);
                                                                            intent.putExtra("loadUserFrame", false);
                                                                            intent.putExtra("ecarddata", _ecardtemplatedata);
                                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            startActivity(intent);

                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                    imageDownloader.addTask(task);
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                                            }

                                        }
                                    });
                                }

                            } else {
                                // Template data came with the entry-check answer: its zip is
                                // downloaded straight away.
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(_ecarddatadetails.getTemplateEcardData().getZipPath());
                                String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                File fileToDelete = new File(filePath);
                                if (fileToDelete.exists()) {
                                    fileToDelete.delete();
                                }

                                Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                    @Override
                                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                        try {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                        String from = imageDownloadTask.urls.get(0);
                                        String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                if (!imgFile.isDirectory()) {
                                                    Log.d("not exist", "not exist");
                                                } else {
                                                    if (imgFile.length() == 0) {
                                                        Log.d("File Empty", "File does not have any content");
                                                    } else {
                                                        Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                        intent.putExtra("profile", "Background");
                                                        intent.putExtra("zippath", imgFile);
                                                        intent.putExtra("pos_id", _ecarddatadetails.getTemplateEcardData().getTemplateID().toString());
                                                        intent.putExtra("catId", 1);
                                                        intent.putExtra("loadUserFrame", false);
                                                        intent.putExtra("ismlutipage", isMEcard);
                                                        // The entry-check data is wrapped in an
                                                        // Ecardtemplatedata, so the editor receives the same
                                                        // extra type as on the fetch path.
                                                        intent.putExtra("ecarddata", new Ecardtemplatedata(_ecarddatadetails.getTemplateEcardData()));
                                                        intent.putExtra("Temp_Type", "MY_TEMP");
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                                imageDownloader.addTask(task);
                            }
                        } else {
                            // retVal other than 1 or -1: the dialog closes; the touch block was
                            // already cleared when the answer arrived.
                            if (Tatparaya_progressDialog != null) {
                                if (Tatparaya_progressDialog.isShowing()) {
                                    Tatparaya_progressDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        if (Tatparaya_progressDialog != null) {
                            if (Tatparaya_progressDialog.isShowing()) {
                                Tatparaya_progressDialog.dismiss();
                            }
                        }
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            });
        }


    }

    /**
     * Same resolution flow as Tatparaya_loadPosterData, but the template is the row stored in
     * selectedrown and it is identified by getTemplateID rather than getTemplateFileID; idTemplate
     * goes into the params as key. Both of its branches read getTemplateEcardCheck and
     * getTemplateEcardData, the multi-page branch opens the single-page edit screen, and there a
     * retVal other than 1 or -1 only closes the dialog.
     */
    public void Tatparaya_loadPosterData1(String idTemplate, int templateID, int multiple) {
        RequestParams params = new RequestParams();
        if (!idTemplate.isEmpty()) {
            params.put("key", idTemplate);
        }
        params.put("device", "1");
        // DeviceID and TemplateID both carry multiple as text.
        params.put("DeviceID", String.valueOf(multiple));
        params.put("TemplateID", String.valueOf(multiple));
        if (isMEcard) {
            ReqMTemplateDataEcardEntryCheck reqMTemplateDataEcardEntryCheck = new ReqMTemplateDataEcardEntryCheck();
            try {
                reqMTemplateDataEcardEntryCheck.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                reqMTemplateDataEcardEntryCheck.setUserID(0);
            }
            try {
                // The template ID is turned into text and parsed back; if parsing fails, 0 is
                // sent.
                reqMTemplateDataEcardEntryCheck.setMTemplateID(Integer.parseInt(String.valueOf(CategoryImgDatum.get(selectedrown).getTemplateID())));
            } catch (NumberFormatException e) {
                reqMTemplateDataEcardEntryCheck.setMTemplateID(0);
            }
            MainApiProvider.createMainApi().mTemplateDataEcardEntry(reqMTemplateDataEcardEntryCheck).enqueue(new Callback<Ecarddatadetails>() {
                @Override
                public void onFailure(Call<Ecarddatadetails> call, Throwable e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loadingAnim.setVisibility(View.GONE);
                            Tatparaya_progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response.isSuccessful()) {
                        Ecarddatadetails _ecarddatadetails = response.body();
                        // Only retVal -1 or 1 continues; any other value closes the dialog further
                        // down.
                        if (_ecarddatadetails.getRetVal() == -1 || _ecarddatadetails.getRetVal() == 1) {

                            if (_ecarddatadetails.getTemplateEcardData() == null) {
                                TemplateEcardCheck templateEcardCheck = _ecarddatadetails.getTemplateEcardCheck();
                                if (templateEcardCheck != null) {
                                    if (Tatparaya_progressDialog != null) {
                                        if (Tatparaya_progressDialog.isShowing()) {
                                            Tatparaya_progressDialog.dismiss();
                                        }
                                    }
                                    Tatparaya_progressDialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), EditWeddingDatamanuaEcardlNew.class);
                                    intent.putExtra("ecarddata", templateEcardCheck);

                                    startActivity(intent);
                                } else {
                                    ReqMTemplateDataEcard reqDashBoardData = new ReqMTemplateDataEcard();
                                    try {
                                        reqDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserID(0);
                                    }
                                    try {
                                        // The same row and ID as the entry check, so both requests
                                        // refer to one template.
                                        reqDashBoardData.setMTemplateID(Integer.parseInt(String.valueOf(CategoryImgDatum.get(selectedrown).getTemplateID())));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setMTemplateID(0);
                                    }
                                    try {
                                        reqDashBoardData.setUserVideoReqID(0);
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserVideoReqID(0);

                                    }
                                    MainApiProvider.createMainApi().mTemplateDataEcard(reqDashBoardData).enqueue(new Callback<Ecardtemplatedata>() {
                                        @Override
                                        public void onFailure(Call<Ecardtemplatedata> call, Throwable e) {
                                            Tatparaya_progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                            if (response.isSuccessful()) {
                                                Ecardtemplatedata _ecardtemplatedata = response.body();
                                                if ((_ecardtemplatedata.getRetVal() == 1 || _ecardtemplatedata.getRetVal() == -1) && _ecardtemplatedata.getRetMsg() != null) {
                                                    ArrayList<String> urls = new ArrayList<>();
                                                    // The zip path is read from getTemplateEcardData
                                                    // even though the request went to the multi-page
                                                    // template endpoint.
                                                    urls.add(_ecardtemplatedata.getTemplateEcardData().getZipPath());
                                                    String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                                    String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                                    String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                                    File fileToDelete = new File(filePath);
                                                    if (fileToDelete.exists()) {
                                                        fileToDelete.delete();
                                                    }

                                                    Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                                    Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                        @Override
                                                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                            try {
                                                                if (Tatparaya_progressDialog != null) {
                                                                    if (Tatparaya_progressDialog.isShowing()) {
                                                                        Tatparaya_progressDialog.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                                            String from = imageDownloadTask.urls.get(0);
                                                            String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                                    if (!imgFile.isDirectory()) {
                                                                        Log.d("not exist", "not exist");
                                                                    } else {
                                                                        if (imgFile.length() == 0) {
                                                                            Log.d("File Empty", "File does not have any content");
                                                                        } else {
                                                                            // The progress dialog is dismissed again right
                                                                            // before the editor starts.
                                                                            Tatparaya_progressDialog.dismiss();
                                                                            Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                            intent.putExtra("profile", "Background");
                                                                            intent.putExtra("zippath", imgFile);
                                                                            intent.putExtra("pos_id", _ecardtemplatedata.getTemplateEcardData().getTemplateID().toString());
                                                                            intent.putExtra("catId", 1);
                                                                            intent.putExtra("ismlutipage", isMEcard);
                                                                            intent.putExtra("loadUserFrame", false);
                                                                            intent.putExtra("ecarddata", _ecardtemplatedata);
                                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            startActivity(intent);

                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                    imageDownloader.addTask(task);
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                                            }

                                        }
                                    });
                                }

                            } else {
                                // Direct download of the zip named in the entry-check answer, with
                                // the same delete, download and extract steps.
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(_ecarddatadetails.getTemplateEcardData().getZipPath());
                                String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                File fileToDelete = new File(filePath);
                                if (fileToDelete.exists()) {
                                    fileToDelete.delete();
                                }

                                Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                    @Override
                                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                        try {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                        String from = imageDownloadTask.urls.get(0);
                                        String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                if (!imgFile.isDirectory()) {
                                                    Log.d("not exist", "not exist");
                                                } else {
                                                    if (imgFile.length() == 0) {
                                                        Log.d("File Empty", "File does not have any content");
                                                    } else {
                                                        Tatparaya_progressDialog.dismiss();
                                                        Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                        intent.putExtra("profile", "Background");
                                                        intent.putExtra("zippath", imgFile);
                                                        intent.putExtra("pos_id", _ecarddatadetails.getTemplateEcardData().getTemplateID().toString());
                                                        intent.putExtra("catId", 1);
                                                        intent.putExtra("ismlutipage", isMEcard);
                                                        intent.putExtra("loadUserFrame", false);
                                                        // The entry-check data is wrapped into an
                                                        // Ecardtemplatedata for the editor, as in
                                                        // Tatparaya_loadPosterData.
                                                        intent.putExtra("ecarddata", new Ecardtemplatedata(_ecarddatadetails.getTemplateEcardData()));
                                                        intent.putExtra("Temp_Type", "MY_TEMP");
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                                imageDownloader.addTask(task);
                            }
                        } else {
                            if (Tatparaya_progressDialog != null) {
                                if (Tatparaya_progressDialog.isShowing()) {
                                    Tatparaya_progressDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        if (Tatparaya_progressDialog != null) {
                            if (Tatparaya_progressDialog.isShowing()) {
                                Tatparaya_progressDialog.dismiss();
                            }
                        }
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            });

        } else {
            // Single-page branch of the same flow, with -1 as the fallback for IDs.
            ReqTemplateDataEcardEntryCheck reqTemplateDataEcardEntryCheck = new ReqTemplateDataEcardEntryCheck();
            try {
                reqTemplateDataEcardEntryCheck.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                reqTemplateDataEcardEntryCheck.setUserID(-1);
            }
            try {
                // The row comes from selectedrown and is identified by its template ID.
                reqTemplateDataEcardEntryCheck.setTemplateID(Integer.parseInt(String.valueOf(CategoryImgDatum.get(selectedrown).getTemplateID())));
            } catch (NumberFormatException e) {
                reqTemplateDataEcardEntryCheck.setTemplateID(-1);
            }
            MainApiProvider.createMainApi().templateDataEcardEntryCheck(reqTemplateDataEcardEntryCheck).enqueue(new Callback<Ecarddatadetails>() {
                @Override
                public void onFailure(Call<Ecarddatadetails> call, Throwable e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loadingAnim.setVisibility(View.GONE);
                            Tatparaya_progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response.isSuccessful()) {
                        Ecarddatadetails _ecarddatadetails = response.body();
                        // Only retVal -1 or 1 continues; any other value closes the dialog further
                        // down.
                        if (_ecarddatadetails.getRetVal() == -1 || _ecarddatadetails.getRetVal() == 1) {

                            if (_ecarddatadetails.getTemplateEcardData() == null) {
                                TemplateEcardCheck templateEcardCheck = _ecarddatadetails.getTemplateEcardCheck();
                                if (templateEcardCheck != null) {
                                    if (Tatparaya_progressDialog != null) {
                                        if (Tatparaya_progressDialog.isShowing()) {
                                            Tatparaya_progressDialog.dismiss();
                                        }
                                    }
                                    Tatparaya_progressDialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), EditWeddingDatamanuaEcardlNew.class);
                                    intent.putExtra("ecarddata", templateEcardCheck);

                                    startActivity(intent);
                                } else {
                                    // No check entry: fetch the single-page template data for the
                                    // same row.
                                    ReqTemplateDataEcardNew reqDashBoardData = new ReqTemplateDataEcardNew();
                                    try {
                                        reqDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserID(-1);
                                    }
                                    try {
                                        reqDashBoardData.setTemplateID(Integer.parseInt(String.valueOf(CategoryImgDatum.get(selectedrown).getTemplateID())));
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setTemplateID(-1);
                                    }
                                    try {
                                        reqDashBoardData.setUserVideoReqID(0);
                                    } catch (NumberFormatException e) {
                                        reqDashBoardData.setUserVideoReqID(-1);

                                    }
                                    MainApiProvider.createMainApi().templateDataEcardNew(reqDashBoardData).enqueue(new Callback<Ecardtemplatedata>() {
                                        @Override
                                        public void onFailure(Call<Ecardtemplatedata> call, Throwable e) {
                                            Tatparaya_progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                            if (response.isSuccessful()) {
                                                Ecardtemplatedata _ecardtemplatedata = response.body();
                                                if ((_ecardtemplatedata.getRetVal() == 1 || _ecardtemplatedata.getRetVal() == -1) && _ecardtemplatedata.getRetMsg() != null) {
                                                    ArrayList<String> urls = new ArrayList<>();
                                                    // The single-page template data supplies the zip
                                                    // path.
                                                    urls.add(_ecardtemplatedata.getTemplateEcardData().getZipPath());
                                                    String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                                    String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                                    String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                                    File fileToDelete = new File(filePath);
                                                    if (fileToDelete.exists()) {
                                                        fileToDelete.delete();
                                                    }

                                                    Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                                    Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                        @Override
                                                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                            try {
                                                                if (Tatparaya_progressDialog != null) {
                                                                    if (Tatparaya_progressDialog.isShowing()) {
                                                                        Tatparaya_progressDialog.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                                            String from = imageDownloadTask.urls.get(0);
                                                            String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        // Extracts the downloaded zip next to itself, into
                                                                        // the name without extensions.
                                                                        unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                                    if (!imgFile.isDirectory()) {
                                                                        Log.d("not exist", "not exist");
                                                                    } else {
                                                                        if (imgFile.length() == 0) {
                                                                            Log.d("File Empty", "File does not have any content");
                                                                        } else {
                                                                            Tatparaya_progressDialog.dismiss();
                                                                            Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                            intent.putExtra("profile", "Background");
                                                                            intent.putExtra("zippath", imgFile);
                                                                            // pos_id comes from the fetched single-page template
                                                                            // data.
                                                                            intent.putExtra("pos_id", _ecardtemplatedata.getTemplateEcardData().getTemplateID().toString());
                                                                            intent.putExtra("catId", 1);
                                                                            intent.putExtra("ismlutipage", isMEcard);
                                                                            intent.putExtra("loadUserFrame", false);
                                                                            intent.putExtra("ecarddata", _ecardtemplatedata);
                                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            startActivity(intent);

                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                    imageDownloader.addTask(task);
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                                            }

                                        }
                                    });
                                }

                            } else {
                                // Template data came with the entry check: download its zip
                                // directly.
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(_ecarddatadetails.getTemplateEcardData().getZipPath());
                                String zipFileName = urls.get(0).substring(urls.get(0).lastIndexOf('/') + 1);
                                String posterDestinationPath = AppState.ecardDataDirectory + "/" + "PosterResorces" + "/";
                                String filePath = (AppState.ecardDataDirectory + "/" + "PosterResorces" + "/" + zipFileName);
                                File fileToDelete = new File(filePath);
                                if (fileToDelete.exists()) {
                                    fileToDelete.delete();
                                }

                                Tatparaya_ImageDownloadManager_TT imageDownloader = Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext());
                                Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, posterDestinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                    @Override
                                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                        try {
                                            if (Tatparaya_progressDialog != null) {
                                                if (Tatparaya_progressDialog.isShowing()) {
                                                    Tatparaya_progressDialog.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask imageDownloadTask, ArrayList<String> savedImages) {
                                        String from = imageDownloadTask.urls.get(0);
                                        String result = from.substring(from.lastIndexOf("/") + 1, from.length());
                                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save success news " + result);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    unzip(new File(imageDownloadTask.folderPath + result), new File(imageDownloadTask.folderPath + result.replaceAll("\\.\\w+", "")));
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                File imgFile = new File(imageDownloadTask.folderPath, result.replaceAll("\\.\\w+", ""));
                                                if (!imgFile.isDirectory()) {
                                                    Log.d("not exist", "not exist");
                                                } else {
                                                    if (imgFile.length() == 0) {
                                                        Log.d("File Empty", "File does not have any content");
                                                    } else {
                                                        Tatparaya_progressDialog.dismiss();
                                                        Intent intent = new Intent(getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                        intent.putExtra("profile", "Background");
                                                        intent.putExtra("zippath", imgFile);
                                                        intent.putExtra("pos_id", _ecarddatadetails.getTemplateEcardData().getTemplateID().toString());
                                                        intent.putExtra("catId", 1);
                                                        intent.putExtra("ismlutipage", isMEcard);
                                                        intent.putExtra("loadUserFrame", false);
                                                        // The editor gets the entry-check data wrapped as an
                                                        // Ecardtemplatedata.
                                                        intent.putExtra("ecarddata", new Ecardtemplatedata(_ecarddatadetails.getTemplateEcardData()));
                                                        intent.putExtra("Temp_Type", "MY_TEMP");
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                                imageDownloader.addTask(task);
                            }
                        } else {
                            if (Tatparaya_progressDialog != null) {
                                if (Tatparaya_progressDialog.isShowing()) {
                                    Tatparaya_progressDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        // A non-2xx answer closes the dialog and clears the touch block once more.
                        if (Tatparaya_progressDialog != null) {
                            if (Tatparaya_progressDialog.isShowing()) {
                                Tatparaya_progressDialog.dismiss();
                            }
                        }
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }
            });
        }
    }

    /**
     * Extracts a password-protected zip into the destination path with zip4j; the password is
     * handed over as a char array, and any exception thrown by extractAll is caught and dropped.
     */
    public static void unzip(File source, String destination, String password) throws IOException {
        ZipFile zipFile = new ZipFile(source, password.toCharArray());
        try {
            zipFile.extractAll(destination);

        } catch (Exception e) {
        }
    }

    /**
     * Creates the sticker folder tree under AppState.ecardDataDirectory and stores its root path
     * in preferences under the sdcardPath key. mkdirs creates missing parents, and each folder is
     * created only when absent, so repeated calls only add what is missing.
     */
    public void Tatparaya_makeStickerDir() {
        Tatparaya_preferenceClass = new Tatparaya_PreferenceClass_TT(this);
        File appDirectory = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker");
        if (!appDirectory.exists()) {
            appDirectory.mkdirs();
        }
        File appBg = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/bg");
        if (!appBg.exists()) {
            appBg.mkdirs();
        }
        File appFF = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/font");
        if (!appFF.exists()) {
            appFF.mkdirs();
        }
        // 29 category folders, cat0 to cat28.
        for (int j = 0; j < 29; j++) {
            File app = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/cat" + j);
            if (!app.exists()) {
                app.mkdirs();
            }
        }
        // 11 art folders, art0 to art10.
        for (int i = 0; i < 11; i++) {
            File app = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/art" + i);
            if (!app.exists()) {
                app.mkdirs();
            }
        }
        // The stored path is the sticker root, the one ending in "Poster Design Stickers/sticker".
        Tatparaya_preferenceClass.putString(Tatparaya_AllConstants_TT.sdcardPath, appDirectory.getPath());
    }

    /**
     * Replaces Tatparaya_progressDialog with a new indeterminate spinner dialog and shows it. It
     * cannot be cancelled by back or outside taps, so the download callbacks are what close it.
     */
    public void Tatparaya_setupProgress() {
        Tatparaya_progressDialog = new ProgressDialog(this);
        Tatparaya_progressDialog.setMessage("Downloading is in progress, Please wait...");
        Tatparaya_progressDialog.setIndeterminate(true);
        Tatparaya_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Tatparaya_progressDialog.setCancelable(false);
        Tatparaya_progressDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Deletes a file or a whole directory tree depth first: children go before their directory
     * because File.delete fails on a non-empty directory. listFiles returns null for a directory
     * that cannot be read; the resulting NullPointerException is caught and printed, and that
     * directory is left in place.
     */
    public void deleteRecursive(File file) {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles())
                    deleteRecursive(child);
            }
            file.delete();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button alert: the positive button closes it and opens the app's settings page, the
     * negative button only closes it.
     */
    public void Tatparaya_showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Tatparaya_openSettings();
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
     * Closes the Fetch instance obtained in onCreate before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (fetch != null) {
            fetch.close();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the spinner whenever the screen returns to the foreground, for example after the
     * viewer or an editor closes; the window's touch block is left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadingAnim.setVisibility(View.GONE);
    }

    /**
     * Posted through runOnUiThread so the ad callbacks can call it from any thread; INVISIBLE
     * hides the overlay but keeps its space in the layout.
     */
    public void setInvisible() {
        Hamsavahini_CategoeryecardDataActivity_HH.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Hamsavahini_progressOverlay.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Counterpart of setInvisible, likewise posted to the UI thread.
     */
    public void setVisible() {
        Hamsavahini_CategoeryecardDataActivity_HH.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Hamsavahini_progressOverlay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Streams every entry of source into destinationFolder and refuses any entry whose canonical
     * path falls outside it. Only the last folder level is created with mkdir, so its parent must
     * already exist; folders inside the archive are created with mkdirs.
     */
    public static void unzip(File source, File destinationFolder) throws IOException {
        if (!destinationFolder.exists()) {
            destinationFolder.mkdir();
        }
        int BUFFER = 8 * 1024;
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(source)));
        ZipEntry ze = null;
        // The canonical form resolves ".." segments and symbolic links, so the comparison below
        // works on real locations.
        String destinationPath = destinationFolder.getCanonicalPath();
        // The prefix ends with a separator so that a sibling such as "/d/outside" does not pass as
        // being inside "/d/out".
        String destinationPrefix = destinationPath.endsWith(File.separator) ? destinationPath : destinationPath + File.separator;
        try {
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(destinationFolder, ze.getName());
                String filePath = file.getCanonicalPath();
                // Example with destination /d/out: entry "a/b.png" resolves to /d/out/a/b.png and
                // passes; entry "../x" resolves to /d/x, matches neither test and aborts the whole
                // extraction with an IOException, while files already written stay on disk.
                if (!filePath.equals(destinationPath) && !filePath.startsWith(destinationPrefix))
                    throw new IOException("Zip entry outside target directory: " + ze.getName());
                // A directory entry needs itself and a file entry its parent; an existing folder
                // is accepted as is, and a failed mkdirs aborts with FileNotFoundException.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                // An existing file with the same name is overwritten.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // 8 KiB chunks; ZipInputStream.read returns -1 at the end of the current
                    // entry, not of the archive, so the loop copies exactly one entry.
                    byte[] buffer = new byte[BUFFER];
                    int count;
                    // Read the input and write the output
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    // Each output file is closed even if writing fails; the archive stream is
                    // closed by the outer finally.
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }

    }

    /**
     * Returns a display file name for a URI: for content URIs the provider's DISPLAY_NAME of the
     * first row, otherwise, or when that yields null, the text after the last slash of the URI
     * path. Example: a file URI with path /storage/a/b.jpg gives "b.jpg".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);

            try {
                // moveToFirst is false for an empty result; the cursor is closed in finally either
                // way.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A path without any slash is returned whole.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }
}
