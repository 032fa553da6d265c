/*
 * Shows sticker categories as a vertical list whose rows each hold a horizontal strip of sticker
 * thumbnails, and returns the picked sticker's local file to the caller. The category feed comes
 * from a static list, filled by a POST request or kept from an earlier open. loardData wraps each
 * entry in a Snap and shows the first 10; the scroll listener appends 10 more after a 500 ms
 * placeholder row. Each thumbnail is looked up under the sdcardPath preference folder, and a
 * missing file shows a download button that fetches it there and rebinds the strip. Tapping a
 * downloaded sticker sets a result carrying st_path and st_color and finishes, "see more" opens a
 * fragment tagged sticker_list, and onDestroy drops the lists, cancels requests and clears Glide
 * caches.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.RequestParams;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;


import cz.msebera.android.httpclient.Header;

import androidx.core.view.WindowInsetsControllerCompat;

import java.io.File;
import java.util.ArrayList;

import com.google.gson.Gson;

import com.androidnetworking.interfaces.DownloadListener;

import com.bumptech.glide.request.RequestOptions;


import com.loopj.android.http.AsyncHttpResponseHandler;

import app.garvotec.AppState;

import android.view.LayoutInflater;

/**
 * Hosts the sticker list and extends Tatparaya_BaseActivity_TT, which supplies the setBoldFont
 * used for the title; the adapters reach back into it by casting their Activity context to this
 * type.
 */
public class Tatparaya_StickerActivity_TT extends Tatparaya_BaseActivity_TT {
    public RelativeLayout Tatparaya_btnBack;
    /**
     * Rows currently handed to the outer adapter: a prefix of Tatparaya_snapData, plus a trailing
     * null while a page load is pending. The adapter holds this same list object, so each change
     * here must be followed by a notify call.
     */
    public ArrayList<Object> Tatparaya_stickerData;
    public RecyclerView Tatparaya_mRecyclerView;
    public LinearLayoutManager Tatparaya_mLinearLayoutManager;
    /**
     * Every category built from Tatparaya_thumbnail_bg; paging copies from it into
     * Tatparaya_stickerData by index.
     */
    public ArrayList<Object> Tatparaya_snapData;
    public TextView Tatparaya_txtTitle;
    /**
     * Color tag of the last picked sticker, "white" or "colored" as set by the row that produced
     * it.
     */
    public String colors = "";
    /**
     * Set while a page load is queued so that further scroll callbacks do not queue another;
     * cleared by the delayed task in Tatparaya_loadMore.
     */
    public boolean isLoading = false;
    public RelativeLayout Tatparaya_progressOverlay;
    /**
     * Defaults to 8, the only value for which Tatparaya_itemSticker returns a result.
     */
    public int isVideo = 8;
    /**
     * Local file path of the last picked sticker.
     */
    public String paths = "";
    private int totalAds;
    private int cnt = 0;
    private Tatparaya_VerticalStickerAdapter Tatparaya_snapAdapter;
    private ProgressBar Tatparaya_loading_view;
    /**
     * Static, so the category feed outlives this Activity instance; a later onCreate that finds it
     * non-empty builds the list without a request.
     */
    public static ArrayList<MainBG> Tatparaya_thumbnail_bg = new ArrayList<>();
    private static final String TAG = "StickerActivity";
    public static RelativeLayout Tatparaya_admobview;
    /**
     * Created in onCreate and read by loardData and onResume, so neither of those may run before
     * onCreate.
     */
    private Tatparaya_PreferenceClass_TT preferenceClass;

    /**
     * Attaches a listener that starts the next page when the user scrolls near the end of the
     * shown rows.
     */
    private void Tatparaya_initScrollListener() {
        Tatparaya_mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView view_recycler, int dx, int dy) {
                super.onScrolled(view_recycler, dx, dy);
                // The cast yields null when no layout manager is set, which the null check below
                // guards.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view_recycler.getLayoutManager();

                if (!isLoading) {
                    // Fires when the layout manager's reported position reaches the shown count
                    // minus five; with 10 rows shown that is position 5.
                    if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() >= Tatparaya_stickerData.size() - 5) { //bottom of list!

                        // All categories are already shown, so no further page is requested.
                        if (Tatparaya_stickerData.size() == Tatparaya_snapData.size()) {
                            isLoading = false;

                        } else {
                            // isLoading is set right after the call, and the page is appended by a
                            // task posted 500 ms later on the same thread, so the flag is already
                            // true for every scroll callback that comes before the task runs.
                            Tatparaya_loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the see-more fragment tagged sticker_list if present; the commit still runs when
     * nothing was removed.
     */
    private void Tatparaya_removeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Tatparaya_StickerFragmentMore_TT mFragmentMore = (Tatparaya_StickerFragmentMore_TT) fm.findFragmentByTag("sticker_list");
        if (mFragmentMore != null) {
            ft.remove(mFragmentMore);
        }
        // commit throws IllegalStateException if the Activity state has already been saved; the
        // catch prints it instead of letting it propagate.
        try {
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a Tatparaya_StickerFragmentMore_TT for one category in the
     * R.id.Tatparaya_sticker_fragment container, first removing any earlier fragment with the same
     * tag.
     */
    private void Tatparaya_seeMoreSticker(ArrayList<BackgroundImage> Tatparaya_backgroundImage, String title) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Tatparaya_StickerFragmentMore_TT mFragmentMore = (Tatparaya_StickerFragmentMore_TT) fm.findFragmentByTag("sticker_list");
        if (mFragmentMore != null) {
            ft.remove(mFragmentMore);
        }
        ft.add(R.id.Tatparaya_sticker_fragment, Tatparaya_StickerFragmentMore_TT.newInstance(Tatparaya_backgroundImage, title), "sticker_list");
        // With the transaction on the back stack, the back button pops the fragment before it
        // leaves the Activity.
        ft.addToBackStack("sticker_list");
        try {
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds both row lists from the static feed and installs the adapter. It is called from
     * onCreate, from the feed request's success handler and from onResume, and each call starts
     * again from the first page.
     */
    private void loardData() {

        Tatparaya_snapData = new ArrayList<>();
        // Each feed entry becomes one Snap holding its category name and image list, in feed
        // order.
        for (int i = 0; i < Tatparaya_thumbnail_bg.size(); i++) {
            Tatparaya_snapData.add(new Snap(1, Tatparaya_thumbnail_bg.get(i).getCategory_name(), Tatparaya_thumbnail_bg.get(i).getCategory_list()));
        }

        // The spinner is hidden here only when the isAdsDisabled preference is true.
        if (preferenceClass.getBoolean("isAdsDisabled", false)) {
            Tatparaya_loading_view.setVisibility(View.GONE);
        }

        Tatparaya_mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        Tatparaya_mRecyclerView.setLayoutManager(Tatparaya_mLinearLayoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size, so RecyclerView
        // can skip a full relayout on item changes.
        Tatparaya_mRecyclerView.setHasFixedSize(true);

        Tatparaya_stickerData = new ArrayList<>();

        // first page: up to 10 categories
        for (int i = 0; i < 10 && i < Tatparaya_snapData.size(); i++) {
            Tatparaya_stickerData.add(Tatparaya_snapData.get(i));
        }

        if (Tatparaya_snapData != null) {
            // The adapter gets the Tatparaya_stickerData list itself, not a copy, and flag 0,
            // which makes its rows send see-more taps and sticker picks back to this Activity.
            Tatparaya_snapAdapter = new Tatparaya_VerticalStickerAdapter(this, Tatparaya_stickerData, Tatparaya_mRecyclerView, 0);
            Tatparaya_mRecyclerView.setAdapter(Tatparaya_snapAdapter);
            // Each call adds one more scroll listener to the same RecyclerView.
            Tatparaya_initScrollListener();
        }

    }

    /**
     * Releases what the screen holds at teardown: lists and view references are dropped, the
     * see-more fragment is removed, pending requests are cancelled and Glide's caches are cleared.
     * Errors, including OutOfMemoryError, are printed, and the method still requests garbage
     * collection at the end.
     */
    public void Tatparaya_freeMemory() {

        try {
            if (Tatparaya_snapData != null) {

                // The list is emptied before the field is dropped; Tatparaya_stickerData, which
                // the outer adapter still references, is not cleared here.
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
            // Cancels the requests registered under the StickerActivity tag through the
            // application class.
            Hamsavahini_ApplicationClass_HH.getInstance().cancelRequests("StickerActivity");
            // Glide requires clearDiskCache to run off the main thread, so it runs on a new
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(Tatparaya_StickerActivity_TT.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {

                        e.printStackTrace();

                    }

                }
            }).start();
            // clearMemory, by contrast, must run on the main thread, which is where onDestroy
            // calls this.
            Glide.get(this).clearMemory();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls only request finalization and collection; the runtime decides whether either
        // happens.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Requests the sticker feed, parses the body as ThumbBG, stores its category list in the
     * static field and builds the list. A syntax error or null in the response is printed and
     * leaves the list unbuilt. A failed request is sent again 3 s later while the screen is open.
     */
    public void Tatparaya_getAllSticker() {

        // The device and key form fields both carry the string 1.
        RequestParams params = new RequestParams();
        params.put("device", "1");
        params.put("key", "1");
        Tatparaya_ApiClient_TT.getClient().post(AppState.host("https://poster.example/poster1/API/V1/poster/stickerlatest"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);

                    Gson converter = new Gson();

                    Object parsed = converter.fromJson(new String(responseBody), ThumbBG.class);
                    // fromJson already returns a ThumbBG, and the cast only narrows the Object. An
                    // empty body makes fromJson return null, so getThumbnail_bg then throws a
                    // NullPointerException that the catch below prints.
                    ThumbBG mArrayListBg = (ThumbBG) ThumbBG.class.cast(parsed);
                    Tatparaya_thumbnail_bg = mArrayListBg.getThumbnail_bg();

                    // The list is built only after the feed is stored, because loardData reads the
                    // static field.
                    loardData();

                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                Log.e(TAG, "Error: " + e.getMessage());
                // Asked again after a pause, and only while the screen is still open.
                new Handler().postDelayed(() -> { if (!isFinishing()) Tatparaya_getAllSticker(); }, 3000);
            }
        });
    }

    /**
     * Entry point for a row's see-more tap. From this screen the second argument is the row's
     * color value, "white" or "colored", and it becomes the fragment's title.
     */
    public void itemClickSeeMoreAdapter(ArrayList<BackgroundImage> Tatparaya_backgroundImage, String title) {
        Tatparaya_seeMoreSticker(Tatparaya_backgroundImage, title);
    }

    /**
     * Records the pick; when isVideo is 8 and both path and color are non-empty, it returns them
     * as st_path and st_color with RESULT_OK and closes the screen. Example:
     * ("cat/Love/heart.png", "colored", 8) finishes, while the same call with 0 only updates the
     * fields.
     */
    public void Tatparaya_itemSticker(ArrayList<BackgroundImage> Tatparaya_backgroundImage, String path, String color, int isVideo) {
        paths = path;
        colors = color;
        this.isVideo = isVideo;
        if (isVideo == 8 && !paths.equals("") && !colors.equals("")) {
            try {
                Intent intent = new Intent();
                intent.putExtra("st_path", paths);
                intent.putExtra("st_color", colors);
                setResult(RESULT_OK, intent);
                finish();
            } catch (NullPointerException e) {
                try {
                    e.printStackTrace();
                } catch (NullPointerException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a loading row, then 500 ms later replaces it with up to 10 further categories.
     * Example: with 10 rows shown, the null makes 11; the task removes it and copies indices 10 to
     * 19 from Tatparaya_snapData. If that list has only 14 entries, 4 rows are added while the
     * loop still counts to 20.
     */
    public void Tatparaya_loadMore() {
        // getItemViewType maps a null entry to the loading row.
        Tatparaya_stickerData.add(null);
        Tatparaya_snapAdapter.notifyItemInserted(Tatparaya_stickerData.size() - 1);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //script remove loading item
                    Tatparaya_stickerData.remove(Tatparaya_stickerData.size() - 1);
                    // After the removal the size equals the index of the first category not yet
                    // shown, so it serves both as the removed slot and as the copy start.
                    int scrollPosition = Tatparaya_stickerData.size();
                    Tatparaya_snapAdapter.notifyItemRemoved(scrollPosition);
                    int nextLimit;
                    nextLimit = scrollPosition + 10;

                    //add more items
                    while (scrollPosition < nextLimit) {
                        try {
                            if (scrollPosition < Tatparaya_snapData.size()) {
                                Tatparaya_stickerData.add(Tatparaya_snapData.get(scrollPosition));

                            }
                            scrollPosition++;
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    // A full refresh follows, since the number of added rows is not tracked.
                    Tatparaya_snapAdapter.notifyDataSetChanged();
                    isLoading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Pops a see-more fragment from the back stack if one is showing; otherwise it finishes the
     * Activity without setting a result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tp_sticker_screen);
        // From API 35 the status bar gets the filter_tab_selected color and dark icons, set
        // through WindowInsetsControllerCompat.
        if (Build.VERSION.SDK_INT >= 35) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.filter_tab_selected));
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
        }
        // Must be created before loardData, which reads it.
        preferenceClass = new Tatparaya_PreferenceClass_TT(this);
        if (Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
            preferenceClass.getBoolean("isAdsDisabled", false);
        }
        Tatparaya_progressOverlay = (RelativeLayout) findViewById(R.id.rlsemitransparant);
        boolean primaryEnabled = AppState.soundEnabled;
        boolean secondaryEnabled = AppState.forceUpdate;
        // Increments the shared AppState.selectedTab counter each time this screen is created.
        AppState.selectedTab++;
        Tatparaya_btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        Tatparaya_txtTitle = (TextView) findViewById(R.id.txtTitle);
        Tatparaya_txtTitle.setText("Sticker");
        Tatparaya_txtTitle.setTypeface(setBoldFont());
        Tatparaya_btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Tatparaya_loading_view = (ProgressBar) findViewById(R.id.loading_view);
        Tatparaya_mRecyclerView = (RecyclerView) findViewById(R.id.MRecyclerView);
        // A feed kept in the static list from an earlier open is reused; otherwise the request
        // fills it and builds the list on success.
        if (Tatparaya_thumbnail_bg != null && Tatparaya_thumbnail_bg.size() > 0) {
            loardData();
        } else {
            Tatparaya_getAllSticker();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs on every destroy, including configuration changes, while the static feed
        // list is left in place.
        Tatparaya_freeMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt only when the isAdsDisabled preference is true and totalAds is
        // non-zero.
        if (preferenceClass.getBoolean("isAdsDisabled", false) && totalAds != 0) {
            loardData();
        }
    }

    /**
     * Outer adapter with one row per category and a loading row for each null entry.
     * flagForActivity picks the host: 1 means the context is a
     * Tatparaya_BackgroundImageActivity_TT, and any other value means this Activity; see-more taps
     * cast the context accordingly.
     */
    public static class Tatparaya_VerticalStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {

        public Activity Tatparaya_context;
        public RecyclerView Tatparaya_mRecyclerView;
        public int flagForActivity;
        /**
         * Image list of the most recently bound row; each bind overwrites it before creating that
         * row's inner adapter.
         */
        private ArrayList Tatparaya_arrayList;
        public ArrayList<Object> Tatparaya_mSnaps;

        public Tatparaya_VerticalStickerAdapter(Activity activity, ArrayList<Object> Tatparaya_mSnaps, RecyclerView recyclerView, int flag) {
            this.Tatparaya_mSnaps = Tatparaya_mSnaps;
            Tatparaya_context = activity;
            flagForActivity = flag;
            Tatparaya_mRecyclerView = recyclerView;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // View types come from getItemViewType: 1 is a category row, 2 an Ads entry, and
            // anything else (0 for null) the load-more row.
            switch (viewType) {
                case 1:
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vertical_sticker_item_simple, parent, false));

                case 2:

                    return null;

                default:
                    return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_load_more, parent, false));
            }

        }

        @Override
        public void onSnap(int i) {

            Log.d("Snapped: ", i + "");

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {

            switch (getItemViewType(position)) {
                case 1:
                    ViewHolder viewHolder = (Tatparaya_VerticalStickerAdapter.ViewHolder) itemViewHolder;
                    Snap snap = (Snap) Tatparaya_mSnaps.get(position);
                    final String color;
                    // A name containing WHITE in any case marks the row white, but the label drops
                    // only lowercase white. Example: "Love white" gives color white and label
                    // "LOVE ", while "Love WHITE" gives color white and label "LOVE WHITE".
                    if (snap.getText().toUpperCase().contains("WHITE")) {
                        color = "white";
                    } else {
                        color = "colored";
                    }
                    viewHolder.Tatparaya_snapTextView.setText(snap.getText().replace("white", "").toUpperCase());

                    viewHolder.Tatparaya_snapTextView.setSelected(true);
                    // Clears any fling listener left on a recycled inner list before the new
                    // layout manager and adapter are set.
                    viewHolder.Tatparaya_recyclerView.setOnFlingListener(null);
                    viewHolder.Tatparaya_recyclerView.setLayoutManager(new LinearLayoutManager(Tatparaya_context, LinearLayoutManager.HORIZONTAL, false));
                    Tatparaya_arrayList = snap.getBackgroundImages();
                    if (flagForActivity == 1) {
                        // Snap gravity START, END or CENTER_HORIZONTAL asks for the horizontal
                        // item layout, and CENTER asks for the pager layout. On the background
                        // screen, tapping an item triggers this row's see-more.
                        viewHolder.Tatparaya_recyclerView.setAdapter(new AdapterStiker(Tatparaya_context, snap.getGravity() == Gravity.START
                                || snap.getGravity() == Gravity.END
                                || snap.getGravity() == Gravity.CENTER_HORIZONTAL, snap.getGravity() == Gravity.CENTER, Tatparaya_arrayList, flagForActivity, color, new Tatparaya_CustomItemClickListener_TT() {
                            @Override
                            public void onItemClick(int position) {
                                viewHolder.Tatparaya_seeMoreTextView.performClick();
                            }
                        }));
                    } else {
                        viewHolder.Tatparaya_recyclerView.setAdapter(new AdapterStiker(Tatparaya_context, snap.getGravity() == Gravity.START
                                || snap.getGravity() == Gravity.END
                                || snap.getGravity() == Gravity.CENTER_HORIZONTAL, snap.getGravity() == Gravity.CENTER, Tatparaya_arrayList, flagForActivity, color, new Tatparaya_CustomItemClickListener_TT() {
                            @Override
                            public void onItemClick(int position) {
                                viewHolder.Tatparaya_seeMoreTextView.performClick();
                            }
                        }));
                    }

                    // The cast must match the host named by flagForActivity, or the tap throws a
                    // ClassCastException.
                    viewHolder.Tatparaya_seeMoreTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (flagForActivity == 1) {
                                ((Tatparaya_BackgroundImageActivity_TT) Tatparaya_context).itemClickSeeMoreAdapter(snap.getBackgroundImages(), snap.getText());
                            } else {
                                ((Tatparaya_StickerActivity_TT) Tatparaya_context).itemClickSeeMoreAdapter(snap.getBackgroundImages(), color);
                            }
                        }
                    });
                    break;
                case 2:

                    break;
                default:

                    break;
            }
        }

        @Override
        public int getItemCount() {
            return Tatparaya_mSnaps.size();
        }

        @Override
        public int getItemViewType(int position) {
            // null maps to 0, an entry equal to the string Ads maps to 2, and anything else, such
            // as a Snap, maps to 1.
            return Tatparaya_mSnaps.get(position) == null ? 0 : (Tatparaya_mSnaps.get(position).equals("Ads") ? 2 : 1);
        }

        /**
         * Empties the list it shares with the Activity, then drops this adapter's reference to it.
         */
        public void clear() {
            Tatparaya_mSnaps.clear();
            Tatparaya_mSnaps = null;
        }

        /**
         * Holds a category row's title, see-more link and horizontal sticker strip.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView Tatparaya_snapTextView;
            public TextView Tatparaya_seeMoreTextView;
            public RecyclerView Tatparaya_recyclerView;

            public ViewHolder(View itemView) {
                super(itemView);

                Tatparaya_snapTextView = itemView.findViewById(R.id.Tatparaya_text);
                Tatparaya_seeMoreTextView = itemView.findViewById(R.id.Tatparaya_see_more);
                Tatparaya_recyclerView = itemView.findViewById(R.id.Tatparaya_recycler_view);
            }
        }

        /**
         * Holder for the load-more row; it binds nothing.
         */
        public class LoadingHolder extends RecyclerView.ViewHolder {

            public LoadingHolder(View view) {
                super(view);
            }
        }

        /**
         * Inner strip adapter for one category. It shows each sticker from its downloaded file
         * when present, and otherwise from the server with a download button, and it reports taps
         * according to flagForActivity.
         */
        public class AdapterStiker extends RecyclerView.Adapter<AdapterStiker.ViewHolder> {

            public Context context;
            /**
             * One flag per strip: true when no download from this strip is running, so each strip
             * downloads one file at a time while other strips stay free.
             */
            public boolean isDownloadProgress = true;
            public int flagForActivity;
            public Tatparaya_PreferenceClass_TT Tatparaya_appPreference;
            private boolean mHorizontal;
            private boolean mPager;
            public ArrayList<BackgroundImage> Tatparaya_backgroundImages;
            public SharedPreferences preferences;
            /**
             * Called on item taps when flagForActivity is 1.
             */
            public Tatparaya_CustomItemClickListener_TT listener;
            /**
             * white or colored, passed on with each pick.
             */
            public String color;

            public AdapterStiker(Context context, boolean isHorizontal, boolean isPager, ArrayList<BackgroundImage> Tatparaya_homeSnaps, int flag, String color, Tatparaya_CustomItemClickListener_TT listener) {
                this.mHorizontal = isHorizontal;
                this.Tatparaya_backgroundImages = Tatparaya_homeSnaps;
                this.mPager = isPager;
                this.context = context;
                this.flagForActivity = flag;
                Tatparaya_appPreference = new Tatparaya_PreferenceClass_TT(context);
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
                this.color = color;
                this.listener = listener;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The pager layout wins when both flags are true, since its check runs last.
                int layout = R.layout.list_item_sticker;
                if (mHorizontal) {
                    layout = R.layout.list_item_sticker_horizontal;
                }
                if (mPager) {
                    layout = R.layout.list_item_sticker_pager;
                }

                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final BackgroundImage image = Tatparaya_backgroundImages.get(position);
                final String url = AppState.posterBaseUrl + "/Sticker/" + image.getImage_url();

                // the second-to-last path segment is the category folder
                String[] segments = (Uri.parse(url).getPath()).split("/");
                // Example: an image_url of Love/heart.png?v=2 gives a path ending
                // /Sticker/Love/heart.png, since the query is not part of the path, so the
                // category is Love. With no folder in image_url, the category is Sticker.
                String categoryName = segments[segments.length - 2];

                holder.Tatparaya_imageView.setVisibility(View.VISIBLE);
                File file = new File(Tatparaya_appPreference.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + categoryName + "/" + getFileNameFromUrl(url));
                // A downloaded sticker hides the download button and loads from disk; otherwise
                // the thumbnail comes from the server and the button shows. The progress bar is
                // hidden either way, because a finished download rebinds every item.
                if (file.exists()) {
                    holder.Tatparaya_imgDownload.setVisibility(View.GONE);
                    holder.Tatparaya_mProgressBar.setVisibility(View.GONE);
                    Glide.with(context).load(file.getPath())
                            .thumbnail(0.1f)
                            .apply(((RequestOptions) new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .centerCrop()
                                    .dontAnimate()
                                    .placeholder(R.drawable.default_banner_small))
                                    .error(R.drawable.default_banner_small))
                            .into(holder.Tatparaya_imageView);
                } else {
                    holder.Tatparaya_imgDownload.setVisibility(View.VISIBLE);
                    holder.Tatparaya_mProgressBar.setVisibility(View.GONE);
                    Glide.with(context).load(url)
                            .thumbnail(0.1f)
                            .apply(((RequestOptions) new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .centerCrop()
                                    .dontAnimate()
                                    .placeholder(R.drawable.default_banner_small))
                                    .error(R.drawable.default_banner_small))
                            .into(holder.Tatparaya_imageView);
                }


                // The listener is set on each bind, so it captures this position's image and
                // category.
                holder.Tatparaya_imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
                            Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                        } else {
                            // A second tap while this strip is downloading gets a wait message
                            // instead of a new download.
                            if (isDownloadProgress) {
                                isDownloadProgress = false;
                                holder.Tatparaya_mProgressBar.setVisibility(View.VISIBLE);
                                String url = AppState.posterBaseUrl + "/Sticker/" + image.getImage_url();

                                File rootFile = new File(Tatparaya_appPreference.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + categoryName + "/");
                                String filename = getFileNameFromUrl(url);
                                holder.Tatparaya_imgDownload.setVisibility(View.GONE);
                                // The directory and file name match what onBindViewHolder checks,
                                // so the rebind after completion finds the file.
                                DownoloadSticker(url, rootFile.getPath(), filename);

                            } else {
                                Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                //clickOnSticker
                holder.Tatparaya_imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is checked again at click time, so only downloaded stickers can
                        // be picked. The 8 passed below is the value Tatparaya_itemSticker
                        // requires before it returns a result.
                        // On the background screen (flag 1) a tap opens the row's category, as its see-more does.
                        if (flagForActivity == 1) {
                            listener.onItemClick(holder.getBindingAdapterPosition());
                            return;
                        }
                        String url = AppState.posterBaseUrl + "/Sticker/" + image.getImage_url();
                        File file = new File(Tatparaya_appPreference.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + categoryName + "/" + getFileNameFromUrl(url));
                        if (file.exists()) {
                            ((Tatparaya_StickerActivity_TT) context).Tatparaya_itemSticker(Tatparaya_backgroundImages, file.getPath(), color, 8);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return Tatparaya_backgroundImages.size();
            }

            /**
             * Downloads url into path/fileName through AndroidNetworking. Success or error frees
             * the strip and rebinds all its items, so the button reflects whether the file now
             * exists; an error also shows a toast.
             */
            public void DownoloadSticker(String url, String path, String fileName) {


                AndroidNetworking.download(url, path, fileName).build().startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        isDownloadProgress = true;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError error) {
                        isDownloadProgress = true;
                        notifyDataSetChanged();
                        Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            public String getFileNameFromUrl(String url) {
                // Takes the text after the last slash, then cuts off any query and fragment.
                // Example: .../Sticker/Love/heart.png?v=2#top gives heart.png?v=2#top, then
                // heart.png.
                String fileNameFromURL = url.substring(url.lastIndexOf('/') + 1);
                fileNameFromURL = fileNameFromURL.split("\\?")[0];
                fileNameFromURL = fileNameFromURL.split("#")[0];

                return fileNameFromURL;
            }

            /**
             * Holds one sticker cell. The cell is its own click listener with an empty handler,
             * while taps are handled on the image and download views.
             */
            public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                public ImageView Tatparaya_imageView;
                public ImageView ivLock;
                public TextView Tatparaya_nameTextView;
                public TextView Tatparaya_ratingTextView;
                public ProgressBar Tatparaya_mProgressBar;
                public RelativeLayout Tatparaya_imgDownload;

                public ViewHolder(View itemView) {
                    super(itemView);

                    itemView.setOnClickListener(this);
                    Tatparaya_imgDownload = itemView.findViewById(R.id.Tatparaya_imgDownload);
                    Tatparaya_imageView = itemView.findViewById(R.id.Tatparaya_thumbnail);
                    ivLock = itemView.findViewById(R.id.iv_lock);
                    Tatparaya_nameTextView = itemView.findViewById(R.id.Tatparaya_name);
                    Tatparaya_ratingTextView = itemView.findViewById(R.id.Tatparaya_rating);
                    Tatparaya_mProgressBar = itemView.findViewById(R.id.Tatparaya_progress);
                }

                @Override
                public void onClick(View v) {
                }
            }
        }
    }
}
