/*
 * Loads a set of sticker groups from a Retrofit API and shows them as a vertical list of rows,
 * each row holding its own horizontal list of thumbnails. Tatparaya_getAllSticker stores the
 * response in categoryData, and loardData turns each group into a GarvotecSnap in
 * Tatparaya_snapData, copies those into Tatparaya_stickerData and attaches
 * Tatparaya_VerticalStickerAdapter. Each row's AdapterStiker shows a thumbnail from the local
 * folder <sdcardPath>/cat/<folder>/ when the file exists, and from its URL otherwise. The download
 * button saves the HD image into that folder. Tapping a thumbnail whose file exists returns its
 * path and IDs to the caller and finishes. "See more" opens a fragment with the whole group, and
 * onDestroy releases the lists, the fragment, pending requests and Glide caches.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import snapmodel.GarvotecSnap;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGarvoTecDataEcardAndroidNew;
import com.FenroVel.EViteMaker.models.ecardmodels.GarvotecCat;
import com.FenroVel.EViteMaker.models.ecardmodels.GarvotecDatum;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import retrofit2.Response;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Tatparaya_GarvotecActivity_TT extends Tatparaya_BaseActivity_TT {
    public RelativeLayout Tatparaya_progressOverlay;
    public RelativeLayout Tatparaya_btnBack;
    public TextView Tatparaya_txtTitle;

    public RecyclerView Tatparaya_mRecyclerView;
    /**
     * Rows the outer adapter shows. It holds GarvotecSnap objects and, while a page is loading,
     * one trailing null that is drawn as a progress row.
     */
    public ArrayList<Object> Tatparaya_stickerData;
    /**
     * Every row built from categoryData, one per garvotec type and in response order, so a row's
     * adapter position is also its index here. The scroll listener compares its size with
     * Tatparaya_stickerData to tell whether any rows are left to page in.
     */
    public ArrayList<GarvotecSnap> Tatparaya_snapData;

    public LinearLayoutManager Tatparaya_mLinearLayoutManager;

    private static final String TAG = "StickerActivity";

    private Tatparaya_VerticalStickerAdapter Tatparaya_snapAdapter;
    private int totalAds;
    private Tatparaya_PreferenceClass_TT preferenceClass;
    private int cnt = 0;
    public static RelativeLayout Tatparaya_admobview;

    private ProgressBar Tatparaya_loading_view;
    /**
     * Response body saved by Tatparaya_getAllSticker and read by loardData. It stays null until a
     * response arrives.
     */
    public GarvotecCat categoryData;
    public String colors = "";
    /**
     * Keeps the scroll listener from starting a second page load. It is set after
     * Tatparaya_loadMore is called and cleared by that method's delayed runnable.
     */
    public boolean isLoading = false;
    /**
     * Set by Tatparaya_itemSticker to the index of the tapped item within its row. It starts at 8.
     */
    public int isVideo = 8;

    public String paths = "";
    /**
     * Static, so it is shared by every instance of this activity. onCreate only calls the API when
     * this list is null or empty.
     */
    public static ArrayList<MainBG> Tatparaya_thumbnail_bg = new ArrayList<>();

    /**
     * The three intent extras stay at these defaults (empty string or null) when the intent has no
     * extras. The IDs then go into the request as -1.
     */
    public String data = "";
    public String filterindex;
    public String templateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_sticker);

        // From API level 35 the status bar is white, and the light-status-bar appearance switches
        // its icons to dark so they stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite));

            Window window = this.getWindow();
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat windowCompat = new WindowInsetsControllerCompat(window, decorView);

            windowCompat.setAppearanceLightStatusBars(true);
        }

        preferenceClass = new Tatparaya_PreferenceClass_TT(this);

        if (getIntent().getExtras() != null) {
            data = getIntent().getStringExtra("data");
            templateId = getIntent().getStringExtra("templateId");
            filterindex = getIntent().getStringExtra("filterindex");
        }

        if (Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
            preferenceClass.getBoolean("isAdsDisabled", false);
        }

        Tatparaya_progressOverlay = (RelativeLayout) findViewById(R.id.progressOverlay);

        boolean isStickerVisible = AppState.soundEnabled;
        // The shared AppState.selectedTab counter goes up by one on every onCreate, including when
        // the activity is recreated.
        AppState.selectedTab++;
        boolean isStickerVisit = AppState.forceUpdate;

        Tatparaya_btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        Tatparaya_txtTitle = (TextView) findViewById(R.id.txtTitle);
        // The title is fixed text and does not change with the intent data.
        Tatparaya_txtTitle.setText("Sticker");
        Tatparaya_txtTitle.setTypeface(setBoldFont());

        Tatparaya_btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Tatparaya_loading_view = (ProgressBar) findViewById(R.id.loading_view);
        Tatparaya_mRecyclerView = findViewById(R.id.MRecyclerView);

        // With no cached thumbnails the list is fetched first, and loardData then runs from the
        // response callback. Otherwise loardData runs at once against whatever categoryData holds.
        if (Tatparaya_thumbnail_bg == null || Tatparaya_thumbnail_bg.size() <= 0) {
            Tatparaya_getAllSticker();
        } else {
            loardData();
        }
    }

    /**
     * Adds a paging listener to the outer list. loardData calls this each time it builds the list.
     */
    private void Tatparaya_initScrollListener() {
        Tatparaya_mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // The trigger needs exact equality. With 15 rows it fires only when the last
                // visible position is exactly 10, so a scroll that jumps past 10 in one event does
                // not fire.
                if (!isLoading && linearLayoutManager != null
                        && linearLayoutManager.findLastVisibleItemPosition() == Tatparaya_stickerData.size() - 5) {

                    // When every row of Tatparaya_snapData is already shown, no page is requested.
                    // loardData copies all rows at once, so this holds right after the first load.
                    if (Tatparaya_stickerData.size() == Tatparaya_snapData.size()) {
                        isLoading = false;
                    } else {
                        Tatparaya_loadMore();
                        // Setting the flag after the call is still in time, because
                        // Tatparaya_loadMore only posts its work 500 ms later.
                        isLoading = true;
                    }

                }
            }
        });
    }

    /**
     * Removes the fragment tagged "sticker_list" if one is attached. It commits the transaction
     * even when nothing was removed.
     */
    private void Tatparaya_removeFragment() {
        FragmentManager fm1 = getSupportFragmentManager();
        FragmentTransaction transaction1 = fm1.beginTransaction();

        Tatparaya_StickerFragmentMore_TT fragment = (Tatparaya_StickerFragmentMore_TT) fm1.findFragmentByTag("sticker_list");

        if (fragment != null) {
            transaction1.remove(fragment);
        }

        // commit throws IllegalStateException once the activity state is saved, which can happen
        // when this runs from onDestroy. The try keeps that from propagating.
        try {
            transaction1.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any "sticker_list" fragment with a new caricature fragment in MFullContainer, built
     * from the row's items, colour, row index and the row's two type IDs as strings. The
     * back-stack entry makes Back remove the fragment before it leaves the activity.
     */
    private void Tatparaya_seeMoreSticker(ArrayList<GarvotecDatum> MAddSticker, String color, int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Tatparaya_CaricatureragmentMore_TT fragment = (Tatparaya_CaricatureragmentMore_TT) fm.findFragmentByTag("sticker_list");

        if (fragment != null) {
            transaction.remove(fragment);
        }

        // index is the outer adapter position, which matches the Tatparaya_snapData index because
        // rows are copied in order.
        transaction.add(R.id.MFullContainer, Tatparaya_CaricatureragmentMore_TT.newInstance(MAddSticker, color, index,
                "" + Tatparaya_snapData.get(index).garvotecTypeId,
                "" + Tatparaya_snapData.get(index).faceGarvotecTypeId),
                "sticker_list");
        transaction.addToBackStack("sticker_list");

        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Teardown called from onDestroy. After it, Tatparaya_snapData, the adapter and the
     * RecyclerView field are null, so nothing that reads them may run afterwards.
     */
    public void Tatparaya_freeMemory() {
        try {

            if (Tatparaya_snapData != null) {
                Tatparaya_snapData.clear();
                Tatparaya_snapData = null;
            }

            if (Tatparaya_snapAdapter != null) {
                Tatparaya_snapAdapter = null;
            }

            if (Tatparaya_mRecyclerView != null) {
                Tatparaya_mRecyclerView = null;
            }

            Tatparaya_removeFragment();

            // Cancels requests the application class tracks under the "StickerActivity" tag.
            Hamsavahini_ApplicationClass_HH.getInstance().cancelRequests(TAG);
            // Glide requires clearDiskCache off the main thread, so it runs on a new thread.
            // clearMemory below must stay on the main thread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Glide.get(Tatparaya_GarvotecActivity_TT.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(this).clearMemory();
        } catch (OutOfMemoryError oomE) {
            oomE.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // These calls only request finalization and garbage collection. The runtime decides
        // whether and when either happens.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Builds the request from the user ID and the intent's garvotec and template IDs, then sends
     * it asynchronously. Any other exception while building the request is caught silently, and
     * then no request is sent.
     */
    public void Tatparaya_getAllSticker() {
        try {

            ReqGarvoTecDataEcardAndroidNew apiicarstrdtdycard = new ReqGarvoTecDataEcardAndroidNew();

            try {
                // Any value that does not parse, including null, is sent as -1. The same applies
                // to the garvotec and template IDs below.
                apiicarstrdtdycard.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                apiicarstrdtdycard.setUserID(-1);
            }

            try {
                apiicarstrdtdycard.setGarvotecID(Integer.parseInt(filterindex));
            } catch (NumberFormatException e) {
                apiicarstrdtdycard.setGarvotecID(-1);
            }

            try {
                apiicarstrdtdycard.setTemplateID(Integer.parseInt(templateId));
            } catch (NumberFormatException e) {
                apiicarstrdtdycard.setTemplateID(-1);
            }

            // Type and usage IDs are always sent as 0.
            apiicarstrdtdycard.setGarvotecTypeID(0);
            apiicarstrdtdycard.setGarvotecUsageForID(0);

            retrofit2.Call<GarvotecCat> garvotecCategoryCall = MainApiProvider.createMainApi().garvoTecDataEcardAndroidNew(apiicarstrdtdycard);

            // Both callbacks clear FLAG_NOT_TOUCHABLE so the window takes touches again whatever
            // the outcome.
            garvotecCategoryCall.enqueue(new retrofit2.Callback<GarvotecCat>() {

                @Override
                public void onFailure(retrofit2.Call<GarvotecCat> garvotecCategoryCall, Throwable t) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Toast.makeText(getApplicationContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void onResponse(retrofit2.Call<GarvotecCat> garvotecCategoryCall, Response<GarvotecCat> response) {

                    // The list is built only for an HTTP success whose body has RetVal of at least
                    // 1 and a non-null RetMsg. Every other outcome shows the same toast and leaves
                    // the list empty.
                    if (response.isSuccessful()) {
                        categoryData = response.body();
                        if (categoryData.getRetVal() >= 1) {
                            if (response.body().getRetMsg() != null) {
                                loardData();
                            } else {
                                Toast.makeText(getApplicationContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                    }

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tatparaya_freeMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The list is rebuilt on resume only when the isAdsDisabled preference is true and totalAds is
     * non-zero.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (preferenceClass.getBoolean("isAdsDisabled", false)) {
            if (totalAds != 0) {
                loardData();

            }
        }
    }


    /**
     * Outer adapter with one row per GarvotecSnap. A row shows the group title, a "see more" link
     * and a horizontal AdapterStiker. As a SnapListener it only logs the snapped position.
     */
    public class Tatparaya_VerticalStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {

        public Activity Tatparaya_context;
        /**
         * Overwritten on each bind, so it holds the items of the most recently bound row.
         */
        private ArrayList Tatparaya_arrayList;
        public int flagForActivity;
        public ArrayList<Object> Tatparaya_mSnaps;

        @Override
        public void onSnap(int position) {
            Log.d("Snapped: ", "" + position);
        }

        public RecyclerView Tatparaya_mRecyclerView;

        /**
         * flagForActivity decides whether "see more" does anything. loardData passes 0, which
         * enables it.
         */
        public Tatparaya_VerticalStickerAdapter(Activity context, ArrayList<Object> snaps, RecyclerView recyclerView, int flagForActivity) {
            this.Tatparaya_mSnaps = snaps;
            this.Tatparaya_context = context;
            this.flagForActivity = flagForActivity;
            this.Tatparaya_mRecyclerView = recyclerView;
        }


        /**
         * After this the list reference is null, so the adapter must not be used again.
         */
        public void clear() {
            Tatparaya_mSnaps.clear();
            Tatparaya_mSnaps = null;
        }

        @Override
        public int getItemCount() {
            return Tatparaya_mSnaps.size();
        }

        @Override
        public int getItemViewType(int position) {

            // View types are 0 for a null loading placeholder, 2 for the string "Ads", and 1 for
            // anything else. Type 1 items are cast to GarvotecSnap when bound.
            if (Tatparaya_mSnaps.get(position) == null) {
                return 0;
            } else if (Tatparaya_mSnaps.get(position).equals("Ads")) {
                return 2;
            } else {
                return 1;
            }
        }

        /**
         * Only type 1 rows are bound. Placeholder rows need no data.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            if (getItemViewType(position) == 1) {

                ViewHolder mViewHolder = (ViewHolder) viewHolder;
                GarvotecSnap mSnap = (GarvotecSnap) Tatparaya_mSnaps.get(position);
                // The colour tag checks for "WHITE" in any letter case, but only lowercase "white"
                // is removed from the title. "Rose white" gives "white" and the title "ROSE ",
                // while "White Rose" gives "white" and the title "WHITE ROSE".
                String colors = mSnap.text.toUpperCase().contains("WHITE") ? "white" : "colored";
                mViewHolder.Tatparaya_snapTextView.setText(mSnap.text.replace("white", "").toUpperCase());
                // Selection is what lets a TextView run a marquee, if its layout sets one.
                mViewHolder.Tatparaya_snapTextView.setSelected(true);

                // A recycled row may still have a fling listener from its previous binding.
                // Clearing it keeps that listener off the new data.
                mViewHolder.Tatparaya_recyclerView.setOnFlingListener(null);
                // Orientation 0 is horizontal.
                mViewHolder.Tatparaya_recyclerView.setLayoutManager(new LinearLayoutManager(mViewHolder.Tatparaya_recyclerView.getContext(), 0, false));

                final ArrayList<GarvotecDatum> snaps = mSnap.garvotecData;
                Tatparaya_arrayList = snaps;

                if (flagForActivity == 1) {
                    // Gravity START, END or CENTER_HORIZONTAL selects the horizontal card layout,
                    // and CENTER selects the pager layout. The item-click callback forwards to
                    // this row's "see more" link.
                    mViewHolder.Tatparaya_recyclerView.setAdapter(new AdapterStiker(Tatparaya_context, mSnap.gravity == Gravity.START || mSnap.gravity == Gravity.END || mSnap.gravity == Gravity.CENTER_HORIZONTAL,
                            mSnap.gravity == Gravity.CENTER, snaps, position, flagForActivity, colors, new Tatparaya_CustomItemClickListener_TT() {
                        @Override
                        public void onItemClick(int index) {
                            mViewHolder.Tatparaya_seeMoreTextView.performClick();
                        }
                    }));
                } else {
                    mViewHolder.Tatparaya_recyclerView.setAdapter(new AdapterStiker(Tatparaya_context, mSnap.gravity == Gravity.START || mSnap.gravity == Gravity.END || mSnap.gravity == Gravity.CENTER_HORIZONTAL,
                            mSnap.gravity == Gravity.CENTER, snaps, position, flagForActivity, colors, new Tatparaya_CustomItemClickListener_TT() {
                        @Override
                        public void onItemClick(int index) {
                            mViewHolder.Tatparaya_seeMoreTextView.performClick();
                        }
                    }));
                }

                // The link only acts when flagForActivity is not 1. Its context is then cast to
                // this activity, so the adapter must be created with this activity.
                mViewHolder.Tatparaya_seeMoreTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flagForActivity != 1) {
                            ((Tatparaya_GarvotecActivity_TT) Tatparaya_context).itemClickSeeMoreAdapter(mSnap.garvotecData, colors, position);
                        }
                    }
                });
            }
        }

        /**
         * Type 1 inflates the row layout and type 0, the null placeholder, inflates the progress
         * layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 1) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tp_layout_sticker_filter, parent, false));
            } else if (viewType == 2) {

                return null;
            } else {
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tp_item_progress, parent, false));
            }

        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView Tatparaya_snapTextView;
            public TextView Tatparaya_seeMoreTextView;
            public RecyclerView Tatparaya_recyclerView;

            public ViewHolder(View itemView) {
                super(itemView);
                Tatparaya_snapTextView = (TextView) itemView.findViewById(R.id.title_text_view);
                Tatparaya_seeMoreTextView = (TextView) itemView.findViewById(R.id.see_more_text_view);
                Tatparaya_recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            }

        }

        public class LoadingHolder extends RecyclerView.ViewHolder {

            public LoadingHolder(View itemView) {
                super(itemView);

            }
        }

        /**
         * Adapter for one row's thumbnails. Each item is shown from local storage when its file
         * exists, and tapping it returns the file to the activity. isDownloadProgress is shared by
         * every item in the row, so each row runs at most one download at a time.
         */
        public class AdapterStiker extends RecyclerView.Adapter<AdapterStiker.ViewHolder> {
            public ArrayList<GarvotecDatum> Tatparaya_backgroundImages;
            private boolean mHorizontal;
            private boolean mPager;
            public Context context;
            public int flagForActivity;
            public Tatparaya_PreferenceClass_TT Tatparaya_appPreference;
            public SharedPreferences preferences;
            public String color = "";
            public int position = 0;
            public Tatparaya_CustomItemClickListener_TT listener;

            /**
             * True means no download is running in this row. The download click sets it false and
             * both download callbacks set it back.
             */
            public boolean isDownloadProgress = true;


            public AdapterStiker(Context ctx, boolean horizontal, boolean pager, ArrayList<GarvotecDatum> results,
                                 int index, int flagForActivity, String color, Tatparaya_CustomItemClickListener_TT listener) {
                mHorizontal = horizontal;
                Tatparaya_backgroundImages = results;
                mPager = pager;
                context = ctx;
                this.flagForActivity = flagForActivity;
                Tatparaya_appPreference = new Tatparaya_PreferenceClass_TT(context);
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
                this.color = color;
                this.listener = listener;
                this.position = index;


            }

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }


            @Override
            public int getItemCount() {
                return Tatparaya_backgroundImages.size();
            }


            /**
             * Takes the text after the last slash and strips any query or fragment.
             * "a/b/rose.png?v=2#top" gives "rose.png", and a string with no slash is returned
             * whole before stripping.
             */
            public String getFileNameFromUrl(String imageUrl) {

                return imageUrl.substring(imageUrl.lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
            }

            /**
             * Success and failure both reset the flag and rebind the whole row. The rebind checks
             * the file again, so a finished download hides its download button and shows the local
             * copy.
             */
            public void DownoloadSticker(String URL, String DOWNLOAD_PATH, String fileName) {

                AndroidNetworking.download(URL, DOWNLOAD_PATH, fileName).build().startDownload(new DownloadListener() {


                    @Override
                    public void onDownloadComplete() {
                        isDownloadProgress = true;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        isDownloadProgress = true;
                        notifyDataSetChanged();

                        Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, final int pos) {

                final GarvotecDatum sticker = Tatparaya_backgroundImages.get(pos);
                String streFleNme = sticker.getThumbPath();
                // cpath is the second-to-last path segment, which is the folder holding the
                // thumbnail. "/img/flowers/rose.png" splits into "", "img", "flowers" and
                // "rose.png", so cpath is "flowers". A path with fewer than two segments throws
                // here.
                String[] str = Uri.parse(streFleNme).getPath().split("/");
                final String cpath = str[str.length - 2];

                holder.Tatparaya_imageView.setVisibility(View.VISIBLE);

                // The HD image is saved under the thumbnail's file name, for example
                // <sdcardPath>/cat/flowers/rose.png, so this same check finds it after a download.
                File file = new File(Tatparaya_appPreference.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + cpath + "/" + getFileNameFromUrl(streFleNme));

                // With a local copy the download button and spinner are hidden. Without one the
                // remote thumbnail is shown and the download button stays visible.
                if (file.exists()) {
                    holder.Tatparaya_imgDownload.setVisibility(View.GONE);
                    holder.Tatparaya_mProgressBar.setVisibility(View.GONE);

                    Glide.with(context)
                        .load(file.getPath())
                        .thumbnail(0.1f)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().centerCrop().placeholder(R.drawable.tp_default_img).error(R.drawable.tp_default_img))
                        .into(holder.Tatparaya_imageView);


                } else {
                    holder.Tatparaya_imgDownload.setVisibility(View.VISIBLE);
                    holder.Tatparaya_mProgressBar.setVisibility(View.GONE);
                    Glide.with(context)
                        .load(streFleNme)
                        .thumbnail(0.1f)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().centerCrop().placeholder(R.drawable.tp_default_img).error(R.drawable.tp_default_img))
                        .into(holder.Tatparaya_imageView);

                }

                // Without a connection only a toast is shown. A click while this row is already
                // downloading shows "Please wait.." and starts nothing.
                holder.Tatparaya_imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
                            Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();

                        } else {
                            if (isDownloadProgress) {
                                isDownloadProgress = false;
                                holder.Tatparaya_mProgressBar.setVisibility(View.VISIBLE);

                                // The HD URL is downloaded, but the file is named after the
                                // thumbnail path so it matches the local-file check in
                                // onBindViewHolder.
                                String URL = sticker.getHDPath();
                                File folder = new File(Tatparaya_appPreference.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + cpath + "/");
                                String fileName1 = getFileNameFromUrl(sticker.getThumbPath());
                                holder.Tatparaya_imgDownload.setVisibility(View.GONE);
                                DownoloadSticker(URL, folder.getPath(), fileName1);
                            } else {
                                Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                // Taps do nothing until the item has been downloaded. pos is the item's index in
                // this row and position is the row's index in the outer list.
                holder.Tatparaya_imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The file is checked again at tap time, so a download that finished after
                        // binding is picked up.
                        String streFleNme1 = sticker.getThumbPath();
                        File file = new File(Tatparaya_appPreference.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + cpath + "/" + getFileNameFromUrl(streFleNme1));

                        // context must be this activity for the cast to succeed.
                        if (file.exists()) {
                            ((Tatparaya_GarvotecActivity_TT) context).Tatparaya_itemSticker(Tatparaya_backgroundImages, file.getPath(), color, pos, position);
                        }
                    }
                });

            }


            /**
             * The pager layout takes precedence over the horizontal one, and any other gravity
             * gets the vertical card layout.
             */
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (mPager) {
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tp_card_sticker_revered_preview, parent, false));
                } else if (mHorizontal) {
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tp_card_sticker_preview, parent, false));
                } else {
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tp_card_sticker_preview_vertical, parent, false));

                }

            }

            public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                public TextView Tatparaya_nameTextView;
                public TextView Tatparaya_ratingTextView;
                public RelativeLayout Tatparaya_imgDownload;
                public ImageView Tatparaya_imageView;
                public ImageView ivLock;
                public ProgressBar Tatparaya_mProgressBar;

                public ViewHolder(View itemView) {
                    super(itemView);
                    itemView.setOnClickListener(this);
                    Tatparaya_imgDownload = (RelativeLayout) itemView.findViewById(R.id.img_download);
                    Tatparaya_imageView = (ImageView) itemView.findViewById(R.id.imageview_pic);
                    ivLock = (ImageView) itemView.findViewById(R.id.img_lock);
                    Tatparaya_nameTextView = (TextView) itemView.findViewById(R.id.item_name_text_view);
                    Tatparaya_ratingTextView = (TextView) itemView.findViewById(R.id.rating_text_view);
                    Tatparaya_mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);

                }

                @Override
                public void onClick(View view) {


                }


            }
        }

    }

    /**
     * Builds one GarvotecSnap per garvotec type in categoryData and puts all of them in the
     * visible list at once. It then sets up the vertical layout manager, the adapter with flag 0
     * and a paging listener. Any exception, such as categoryData still being null, is printed and
     * the list is left as it was.
     */
    public void loardData() {
        try {

            Tatparaya_snapData = new ArrayList<>();

            for (int k = 0; k < categoryData.getGarvotecType().size(); k++) {
                Tatparaya_snapData.add(new GarvotecSnap(1, categoryData.getGarvotecType().get(k).getGarvotecType(),
                        (ArrayList<GarvotecDatum>) categoryData.getGarvotecType().get(k).getGarvotecData(),
                        categoryData.getGarvotecType().get(k).getGarvotecTypeID(),
                        categoryData.getGarvotecType().get(k).getFaceGarvotecTypeID()
                ));
            }

            // The loading spinner is hidden only when the isAdsDisabled preference is true, and
            // stays visible otherwise.
            if (preferenceClass.getBoolean("isAdsDisabled", false)) {
                Tatparaya_loading_view.setVisibility(View.GONE);
            }

            Tatparaya_mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            Tatparaya_mRecyclerView.setLayoutManager(Tatparaya_mLinearLayoutManager);
            // The fixed-size hint is allowed because item changes do not resize the RecyclerView
            // itself.
            Tatparaya_mRecyclerView.setHasFixedSize(true);

            Tatparaya_stickerData = new ArrayList<>();

            for (int i = 0; i < Tatparaya_snapData.size(); i++) {
                Tatparaya_stickerData.add(Tatparaya_snapData.get(i));
            }

            if (Tatparaya_snapData != null) {
                Tatparaya_snapAdapter = new Tatparaya_VerticalStickerAdapter(Tatparaya_GarvotecActivity_TT.this, Tatparaya_stickerData, Tatparaya_mRecyclerView, 0);
                Tatparaya_mRecyclerView.setAdapter(Tatparaya_snapAdapter);
                Tatparaya_initScrollListener();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the chosen sticker to the calling activity and finishes. It does nothing when the
     * path or colour is empty. index selects the item in stickers and position selects the row in
     * Tatparaya_snapData.
     */
    public void Tatparaya_itemSticker(ArrayList<GarvotecDatum> stickers, String path, String color, int index, int position) {
        this.paths = path;
        this.colors = color;
        this.isVideo = index;

        if (paths.equals("") || colors.equals("")) {
        } else {
            try {
                Intent intent = new Intent();
                intent.putExtra("st_path", paths);
                intent.putExtra("st_color", colors);
                // garvotecID comes from the tapped item, and facecaricaturetypeid comes from its
                // row.
                intent.putExtra("filterindex", stickers.get(index).getGarvotecID());
                intent.putExtra("facecaricaturetypeid", Tatparaya_snapData.get(position).faceGarvotecTypeId);
                // -1 is Activity.RESULT_OK. The caller receives the path, the colour, the
                // garvotec ID and the face garvotec type ID.
                setResult(-1, intent);
                finish();

            } catch (NullPointerException mE) {
                // A NullPointerException while building the result is only printed, so the
                // activity then stays open.
                try {
                    mE.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Appends a null placeholder so the progress row shows, then after 500 ms on this thread's
     * Handler removes it and appends the next rows from Tatparaya_snapData.
     */
    public void Tatparaya_loadMore() {
        Tatparaya_stickerData.add(null);
        Tatparaya_snapAdapter.notifyItemInserted(Tatparaya_stickerData.size() - 1);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    Tatparaya_stickerData.remove(Tatparaya_stickerData.size() - 1);
                    int scrollPosition = Tatparaya_stickerData.size();
                    Tatparaya_snapAdapter.notifyItemRemoved(scrollPosition);
                    int currentSize = scrollPosition;
                    // The loop runs while currentSize is at most nextLimit, so it covers eleven
                    // indexes. With 20 rows shown and 40 available it adds rows 20 to 30. With
                    // only 25 available the bounds check adds just 20 to 24.
                    int nextLimit = currentSize + 10;

                    while (currentSize - 1 < nextLimit) {
                        try {
                            if (currentSize < Tatparaya_snapData.size()) {
                                Tatparaya_stickerData.add(Tatparaya_snapData.get(currentSize));
                            }
                            currentSize++;
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                    // The whole list is refreshed because rows were appended after the placeholder
                    // was removed. Clearing isLoading then allows the next page.
                    Tatparaya_snapAdapter.notifyDataSetChanged();
                    isLoading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * Entry point from the outer adapter's "see more" link. It passes the row's items, colour tag
     * and row index on to Tatparaya_seeMoreSticker.
     */
    public void itemClickSeeMoreAdapter(ArrayList<GarvotecDatum> aa, String colors, int position) {


        Tatparaya_seeMoreSticker(aa, colors, position);

    }
}
