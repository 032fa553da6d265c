/*
 * Shows one garvotec category as a three-column grid of thumbnails that the user can download one
 * at a time and then pick. onCreateView reads the starting list and color from the arguments and
 * requests page 1. The reply is appended to that list, and setCategory then wraps the list in the
 * adapter. The adapter keeps the same list object, so later pages added through addItems also land
 * in the fragment's list. A scroll listener asks for the next page when the last visible cell
 * nears the end. The type id, usage id and position come from static fields set by newInstance.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGarvoTecCategoryDataEcardAndroid;
import com.FenroVel.EViteMaker.models.ecardmodels.GarvotecCat;
import com.FenroVel.EViteMaker.models.ecardmodels.GarvotecDatum;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing one garvotec category as a three-column grid, filled from the server a page
 * at a time and extended as the user scrolls near the end.
 */
public class Tatparaya_CaricatureragmentMore_TT extends Fragment {

    /**
     * Display size in pixels, read from the window's default display in onCreateView.
     */
    public float screenHeight;
    public float screenWidth;

    private GridLayoutManager Tatparaya_mLayoutManager;
    public RecyclerView Tatparaya_recyclerView;

    private ProgressBar Tatparaya_loading_view;
    /**
     * Same ArrayList object the adapter holds, so appends through either reference are seen by
     * both.
     */
    public ArrayList<GarvotecDatum> Tatparaya_category_list;
    public String color;
    public Tatparaya_StickerAdapter Tatparaya_stickerAdapter;
    /**
     * Guards against overlapping page requests; onScrolled only asks for a page while this is
     * false.
     */
    public boolean isLoading = false;
    /**
     * Static, so it holds the position from the latest newInstance call and is passed unchanged to
     * the activity when a cell is picked.
     */
    public static int postion1;
    /**
     * One-based number of the page last requested; onScrolled advances it before each loadMoreData
     * call.
     */
    public int pageno = 1;


    /**
     * Static strings parsed to ints for every request; a value that does not parse as an int is
     * sent as -1.
     */
    public static String tyoeid = "";
    public static String usageforid = "";

    /**
     * The list and color go into the arguments bundle, which the fragment reads back in
     * onCreateView. The position, type id and usage id go into static fields, so every instance
     * reads the values from the most recent call.
     */
    public static Tatparaya_CaricatureragmentMore_TT newInstance(ArrayList<GarvotecDatum> garvotecData, String color, int postion, String catid, String usageid) {
        Tatparaya_CaricatureragmentMore_TT fragment = new Tatparaya_CaricatureragmentMore_TT();
        Bundle args = new Bundle();
        args.putSerializable("data", garvotecData);
        args.putString("color", color);
        fragment.setArguments(args);
        postion1 = postion;
        tyoeid = catid;
        usageforid = usageid;

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tatparaya_fragment_sticker, container, false);


        Tatparaya_recyclerView = view.findViewById(R.id.Tatparaya_recyclerView);


        Tatparaya_loading_view = view.findViewById(R.id.Tatparaya_loading_view);


        // Fills a DisplayMetrics from the activity's default display to get the screen size in
        // pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;

        // Unchecked cast of the serialized list; the first page's items are appended to this list
        // before any adapter exists.
        Tatparaya_category_list = (ArrayList<GarvotecDatum>) getArguments().getSerializable("data");
        color = getArguments().getString("color");
        Tatparaya_loading_view.setVisibility(View.GONE);

        ReqGarvoTecCategoryDataEcardAndroid reqGarvoTecCategoryDataEcardAndroid = new ReqGarvoTecCategoryDataEcardAndroid();

        try {
            // A user id that is not numeric is sent as -1 instead of failing the request.
            int val = Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString());
            reqGarvoTecCategoryDataEcardAndroid.setUserID(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setUserID(-1);
        }

        try {
            int val = Integer.parseInt(pageno+"");
            reqGarvoTecCategoryDataEcardAndroid.setPageNo(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setPageNo(1);
        }

        try {
            // Garvotec and template ids are always sent as -1.
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecID(-1);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecID(-1);
        }

        try {
            reqGarvoTecCategoryDataEcardAndroid.setTemplateID(-1);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setTemplateID(-1);
        }

        try {
            int val = Integer.parseInt(tyoeid);
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecTypeID(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecTypeID(-1);
        }

        try {
            int val = Integer.parseInt(usageforid);
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecUsageForID(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecUsageForID(-1);
        }
        // The request is queued asynchronously, so the scroll listener below is attached before
        // any reply arrives.
        MainApiProvider.createMainApi()
                .garvoTecCategoryDataEcardAndroid(reqGarvoTecCategoryDataEcardAndroid)
                .enqueue(new Callback<GarvotecCat>() {
                    @Override
                    public void onResponse(Call<GarvotecCat> apiCall, Response<GarvotecCat> response) {
                        // A reply that comes after the fragment has left its activity is dropped.
                        if (!isAdded()) return;
                        // Items are used only when the HTTP call succeeds, RetVal is at least 1
                        // and RetMsg is non-null. Each other case shows the same toast and builds
                        // no adapter.
                        if (response.isSuccessful()) {
                            if (response.body().getRetVal() >= 1) {
                                if (response.body().getRetMsg() != null) {
                                    Tatparaya_category_list.addAll(response.body().getGarvotecData());
                                    // The adapter is created only here, after the first page has
                                    // arrived, so the grid stays empty until then.
                                    setCategory();
                                } else {
                                    Toast.makeText(getContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                        }

                        // Touch is re-enabled on the window whatever the outcome of the reply.
                        getActivity().getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }

                    @Override
                    public void onFailure(Call<GarvotecCat> apiCall, Throwable t) {
                        if (!isAdded()) return;
                        // Posts the flag change to the UI thread through the activity.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                        });

                    }
                });


        Tatparaya_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // GridLayoutManager extends LinearLayoutManager, so this cast holds once
                // setCategory has installed the grid.
                LinearLayoutManager recyclerViewLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int Total_item = recyclerViewLayoutManager.getItemCount();
                int last_item_pos = recyclerViewLayoutManager.findLastVisibleItemPosition();

                // The count of items from the last visible one to the end. For example, with 30
                // items and index 28 visible last, diff is 2 and a page is requested; at index 27,
                // diff is 3 and nothing happens.
                int diff = Total_item - last_item_pos;

                if (diff <= 2) {
                    if (!isLoading) {
                        pageno = pageno + 1;
                        loadMoreData(pageno);
                        // This runs after loadMoreData returns, so it overrides the reset at the
                        // end of that method. The flag therefore stays true until a successful
                        // reply clears it. After an error reply it stays true and no further page
                        // is requested.
                        isLoading = true;
                    }
                }
            }
        });


        return view;
    }

    /**
     * Builds the same request as onCreateView, but appends the reply through the adapter so the
     * new cells are inserted in place.
     */
    private void loadMoreData(int pagination) {

        ReqGarvoTecCategoryDataEcardAndroid reqGarvoTecCategoryDataEcardAndroid = new ReqGarvoTecCategoryDataEcardAndroid();
        try {
            int val = Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString());
            reqGarvoTecCategoryDataEcardAndroid.setUserID(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setUserID(-1);
        }

        try {
            // Sends the field pageno, which onScrolled has already advanced, rather than the
            // argument.
            int val = Integer.parseInt(pageno+"");
            reqGarvoTecCategoryDataEcardAndroid.setPageNo(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setPageNo(-1);
        }

        try {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecID(-1);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecID(-1);
        }

        try {
            reqGarvoTecCategoryDataEcardAndroid.setTemplateID(-1);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setTemplateID(-1);
        }

        try {
            int val = Integer.parseInt(tyoeid);
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecTypeID(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecTypeID(-1);
        }

        try {
            int val = Integer.parseInt(usageforid);
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecUsageForID(val);
        } catch (NumberFormatException nfe) {
            reqGarvoTecCategoryDataEcardAndroid.setGarvotecUsageForID(-1);
        }
        MainApiProvider.createMainApi()
                .garvoTecCategoryDataEcardAndroid(reqGarvoTecCategoryDataEcardAndroid)
                .enqueue(new Callback<GarvotecCat>() {
                    @Override
                    public void onResponse(Call<GarvotecCat> apiCall, Response<GarvotecCat> response) {
                        // A reply arriving after the fragment has left its activity is dropped,
                        // leaving isLoading as it was.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            if (response.body().getRetVal() >= 1) {
                                if (response.body().getRetMsg() != null) {
                                    // Inserts the page at the end of the shared list. This is the
                                    // only place that reopens paging.
                                    Tatparaya_stickerAdapter.addItems(response.body().getGarvotecData());
                                    isLoading = false;
                                } else {
                                    Toast.makeText(getContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Someting went wrong Please try again", Toast.LENGTH_LONG).show();
                        }
                        getActivity().getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }

                    @Override
                    public void onFailure(Call<GarvotecCat> apiCall, Throwable t) {
                        if (!isAdded()) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                        });
                    }
                });
        // Runs right after the request is queued, before any reply; onScrolled then sets the flag
        // back to true.
        isLoading = false;
    }


    /**
     * Creates the adapter over the shared list and installs a three-column grid. It runs once, for
     * the first page, so later pages must go through addItems.
     */
    private void setCategory() {
        Tatparaya_stickerAdapter = new Tatparaya_StickerAdapter(getActivity(), Tatparaya_category_list, (getResources().getDimensionPixelSize(R.dimen.itemSizeWithPadding)),
                (getResources().getDimensionPixelSize(R.dimen.width_10)),
                color);
        Tatparaya_mLayoutManager = new GridLayoutManager(getContext(), 3);
        Tatparaya_recyclerView.setLayoutManager(Tatparaya_mLayoutManager);
        // Tells RecyclerView that the list's size changes do not alter the RecyclerView's own
        // size.
        Tatparaya_recyclerView.setHasFixedSize(true);
        Tatparaya_loading_view.setVisibility(View.GONE);
        Tatparaya_recyclerView.setAdapter(Tatparaya_stickerAdapter);
        Tatparaya_mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 0 = sticker cell (one column), 1 = loading row (full width)
                switch (Tatparaya_stickerAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 3;
                    default:
                        return -1;
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        if (Tatparaya_stickerAdapter != null) {
            // Drops the fragment's reference to the adapter; onResume skips its refresh while the
            // reference is null.
            Tatparaya_stickerAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding reruns the file-exists check in onBindViewHolder, so cells reflect files saved
        // since the last bind.
        if (Tatparaya_stickerAdapter != null) {
            Tatparaya_stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds garvotec cells, or a loading row where an entry is null. Only one download may run
     * at a time across the whole adapter.
     */
    public class Tatparaya_StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final String TAG = "StickerAdapter";
        private final int cellSize;
        public Activity context;
        public String color;
        /**
         * True means no download is running. A download click sets it false, and the download
         * callbacks set it true again.
         */
        public boolean isDownloadProgress = true;
        public ArrayList<GarvotecDatum> Tatparaya_category_list;
        /**
         * The list is passed in from the fragment and is not copied, so the adapter and fragment
         * edit one list.
         */
        public int size = 0;
        private Tatparaya_PreferenceClass_TT preferenceClass;
        /**
         * Zero means no cap on the number of cells shown; the constructor sets it to zero.
         */
        private int cellLimit;
        private int cellPadding;


        public Tatparaya_StickerAdapter(Activity context, ArrayList<GarvotecDatum> Tatparaya_category_list, int cellSize, int cellPadding, String color) {
            this.context = context;
            this.preferenceClass = new Tatparaya_PreferenceClass_TT(this.context);
            this.Tatparaya_category_list = Tatparaya_category_list;
            this.cellSize = cellSize;
            this.cellPadding = cellPadding;
            this.cellLimit = 0;
            this.color = color;
        }

        /**
         * Notifies only the new range. For example, with 20 items before and 10 added, positions
         * 20 through 29 are reported as inserted.
         */
        public void addItems(List<GarvotecDatum> postItems) {
            int previousDataSize = this.Tatparaya_category_list.size();
            this.Tatparaya_category_list.addAll(postItems);
            notifyItemRangeInserted(previousDataSize, postItems.size());
        }

        /**
         * Saves the file as dirPath plus name. Success and error both free the single download
         * slot and rebind every cell, so each cell's spinner and download button follow whether
         * the file now exists.
         */
        public void downloadSticker(String url, String dirPath, String name) {
            Log.d("Jordandownload", dirPath + name);
            AndroidNetworking.download(url, dirPath, name).build().startDownload(new DownloadListener() {

                @Override
                public void onDownloadComplete() {
                    isDownloadProgress = true;
                    notifyDataSetChanged();
                    Log.e(TAG, "onDownloadComplete: ");

                }

                @Override
                public void onError(ANError error) {
                    isDownloadProgress = true;
                    Log.e(TAG, "onError: ");
                    notifyDataSetChanged();
                }
            });
        }


        /**
         * Takes the text after the last slash, then cuts off any query and fragment. For example,
         * "/a/b/pic.png?v=2#top" gives "pic.png". With no slash, lastIndexOf gives -1 and the
         * whole string is kept.
         */
        public String getFileNameFromUrl(String stickerUrl) {
            String name = stickerUrl.substring(stickerUrl.lastIndexOf('/') + 1);
            return name.split("\\?")[0].split("#")[0];
        }

        @Override
        public int getItemCount() {
            int listSize = Tatparaya_category_list.size();
            // For example, with 30 items the count is 30 when cellLimit is 0, and 12 when
            // cellLimit is 12.
            return cellLimit > 0 ? Math.min(listSize, cellLimit) : listSize;
        }

        @Override
        public int getItemViewType(int position) {
            // null entries are loading placeholders
            return Tatparaya_category_list.get(position) == null ? 1 : 0;
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Loading rows have no bindings; only sticker cells are filled.
            if (getItemViewType(position) == 0) {
                final ViewHolder itemHolder = (ViewHolder) holder;

                final GarvotecDatum imageItem = Tatparaya_category_list.get(position);
                String url = imageItem.getThumbPath();
                Uri uri = Uri.parse(url);
                // The folder is the second-to-last path segment. For example,
                // "/img/flowers/rose.png" splits to "", "img", "flowers" and "rose.png", giving
                // "flowers". The path must have at least two segments.
                String[] parts = uri.getPath().split("/");
                String foldername = parts[parts.length - 2];


                // Local copy path: the stored sdcard path, then "/cat/", the folder and the
                // thumbnail's file name.
                File file = new File(preferenceClass.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + foldername + "/" + getFileNameFromUrl(url));
                // A local copy exists, so the download button and spinner are hidden and the image
                // is loaded from disk.
                if (file.exists()) {
                    itemHolder.Tatparaya_downloadProgress.setVisibility(View.GONE);
                    itemHolder.Tatparaya_imgDownload.setVisibility(View.GONE);



                    Glide.with(context)
                            .load(file.getPath())
                            .thumbnail(0.1f)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .dontAnimate()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder))
                            .into(itemHolder.Tatparaya_imageView);


                } else {
                    // No local copy, so the download button is shown and the remote thumbnail is
                    // loaded. Both branches hide the spinner, so the rebind after a download ends
                    // clears it.
                    itemHolder.Tatparaya_downloadProgress.setVisibility(View.GONE);
                    itemHolder.Tatparaya_imgDownload.setVisibility(View.VISIBLE);

                    Glide.with(context)
                            .load(url)
                            .thumbnail(0.1f)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .dontAnimate()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder))
                            .into(itemHolder.Tatparaya_imageView);

                }

                // Starts a download only with a connection and only when no other download in the
                // adapter is running. Otherwise it shows a toast.
                itemHolder.Tatparaya_imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
                            if (isDownloadProgress) {
                                // The slot is claimed before the download starts, so a second tap
                                // anywhere in the grid gets the wait toast.
                                isDownloadProgress = false;
                                itemHolder.Tatparaya_downloadProgress.setVisibility(View.VISIBLE);

                                // The HD image is saved under the thumbnail's file name, so the
                                // file-exists check in bind finds it afterwards.
                                final String url = imageItem.getHDPath();
                                File file = new File(preferenceClass.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + foldername + "/");

                                downloadSticker(url, file.getPath(), getFileNameFromUrl(imageItem.getThumbPath()));

                            } else {
                                Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
                // Tapping the cell acts only once the local copy exists; before that the tap does
                // nothing.
                itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String url = imageItem.getThumbPath();
                        File file = new File(preferenceClass.getString(Tatparaya_AllConstants_TT.sdcardPath) + "/cat/" + foldername + "/" + getFileNameFromUrl(url));
                        // The context must be a Tatparaya_GarvotecActivity_TT, or this cast
                        // throws. position is the value captured at bind time.
                        if (file.exists()) {
                            ((Tatparaya_GarvotecActivity_TT) context).Tatparaya_itemSticker(Tatparaya_category_list, file.getPath(), color, position, postion1);

                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 inflates a sticker cell; any other type inflates the loading row.
            if (viewType == 0) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tatparaya_item_sticker, parent, false));
            } else {
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tatparaya_item_loading, parent, false));
            }
        }

        /**
         * Item ids equal adapter positions.
         */
        @Override
        public long getItemId(int pos) {
            return pos;
        }

        /**
         * Holds the views of one sticker cell, looked up once when the holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;

            public ImageView Tatparaya_imageView;
            public RelativeLayout Tatparaya_imgDownload;
            public RelativeLayout layout;
            public ProgressBar Tatparaya_downloadProgress;
            public int position = 0;

            public ViewHolder(@NonNull View view) {
                super(view);
                cardView = view.findViewById(R.id.card_view);

                Tatparaya_imageView = view.findViewById(R.id.Tatparaya_imageView);
                Tatparaya_imgDownload = view.findViewById(R.id.Tatparaya_imgDownload);
                layout = view.findViewById(R.id.layout);
                Tatparaya_downloadProgress = view.findViewById(R.id.Tatparaya_downloadProgress);

            }
        }

        /**
         * Holder for the full-width loading row; it has no views to bind.
         */
        public class LoadingHolder extends RecyclerView.ViewHolder {
            public LoadingHolder(@NonNull View view) {
                super(view);
            }
        }

    }

}
