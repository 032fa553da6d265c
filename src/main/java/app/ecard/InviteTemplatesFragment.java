/*
 * Shows a user's favorites in two tabs: a two-column grid of video templates backed by
 * TemplateListAdapter, and a paged two-column grid of e-card images backed by the inner
 * GridAdapter. Each tab click resets pageNumber and calls loadTemplateFavorites or
 * loadEcardFavorites. Those methods build a request from AppState values and enqueue it with
 * CategoryCallback or EcardCategoryCallback. Before enqueueing they show loadingBar and make the
 * window ignore touches, and the e-card scroll listener skips paging while loadingBar is visible.
 * onActivityResult requests details for selectedTemplateId, and the lifecycle methods hide the
 * support action bar while resumed and close the Fetch client on destroy.
 */
package app.ecard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFavData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqFavDataEcard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Catdataecard;
import com.FenroVel.EViteMaker.models.ecardmodels.CategoryImgDatum;
import com.denzcoskun.imageslider.ImageSlider;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.invite.ui.CategoryVideoAdapter;

public class InviteTemplatesFragment extends Fragment {
    /**
     * Template-tab adapter, built on the first onCreateView and reattached to the new RecyclerView
     * on later view creations.
     */
    public CategoryVideoAdapter adapter;
    /**
     * List handed to TemplateListAdapter. The video tab sets this field to null, after which
     * onCreateView takes its null branch.
     */
    public List<CategoryDatum> categories;
    public GridAdapter gridAdapter;
    /**
     * Backing list for GridAdapter, shared by reference. The e-card tab clears it in place before
     * building a fresh adapter over it.
     */
    public List<CategoryImgDatum> images;
    public ProgressBar loadingBar;
    public ProgressDialog progressDialog;
    public RecyclerView templateList;
    public RecyclerView ecardList;
    public CardView videoTab;
    public CardView ecardTab;
    public TextView ecardTabText;
    public TextView videoTabText;
    /**
     * Download client built lazily in onCreateView with up to three concurrent downloads, and
     * closed and nulled in onDestroy.
     */
    public Fetch fetch;
    public CategoryData categoryData;
    public Catdataecard ecardData;
    /**
     * Kept as a string and parsed only in onActivityResult, where a non-numeric value is sent as
     * -1. It starts as "0".
     */
    public String selectedTemplateId;
    /**
     * Page number sent with each favorites request. It starts at 1, either tab click sets it to 0,
     * and each scroll-triggered e-card load raises it by one.
     */
    public int pageNumber;

    public InviteTemplatesFragment() {
        super();
        this.pageNumber = 1;
        this.categories = new ArrayList<CategoryDatum>();
        new Handler();
        this.images = new ArrayList<CategoryImgDatum>();
        this.selectedTemplateId = "0";
    }

    /**
     * Extracts every entry of zip file into directory file2, creating file2 and each entry's
     * parent directories as needed. Each entry's canonical path is checked against file2's
     * canonical path first. A name that resolves outside file2 raises IOException and stops
     * extraction, and files written before that stay on disk. Both streams are closed in finally
     * blocks even when a step throws.
     */
    public static void unzip(final File file, final File file2) throws IOException {
        if (!file2.exists()) {
            // mkdir creates only the last path level and its result is not checked. Deeper missing
            // levels get created by the per-entry mkdirs call below.
            file2.mkdir();
        }
        final ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            // One 8192-byte copy buffer is reused for every entry.
            final byte[] array = new byte[8192];
            final String targetPath = file2.getCanonicalPath();
            while (true) {
                final ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                final File file3 = new File(file2, nextEntry.getName());
                final String entryPath = file3.getCanonicalPath();
                // With target /a/out, the entry "../b.txt" resolves to /a/b.txt, which neither
                // equals /a/out nor starts with "/a/out/", so it is rejected. The separator suffix
                // also rejects a sibling such as /a/outside.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + nextEntry.getName());
                }
                File file4;
                if (nextEntry.isDirectory()) {
                    file4 = file3;
                }
                else {
                    // A directory entry creates itself, while a file entry only needs its parent
                    // directory to exist.
                    file4 = file3.getParentFile();
                }
                // isDirectory is checked first because mkdirs returns false when the directory
                // already exists.
                if (!file4.isDirectory() && !file4.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + file4.getAbsolutePath());
                }
                if (nextEntry.isDirectory()) {
                    continue;
                }
                final FileOutputStream outputStream = new FileOutputStream(file3);
                try {
                    while (true) {
                        // ZipInputStream.read returns -1 at the end of the current entry, not of
                        // the whole archive, so this loop copies exactly one entry.
                        final int read = zipInputStream.read(array);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(array, 0, read);
                    }
                }
                finally {
                    outputStream.close();
                }
            }
        }
        finally {
            zipInputStream.close();
        }
    }

    /**
     * Requests one page of template favorites for AppState's device and user, with the music
     * status fixed at 1, and enqueues it with CategoryCallback. The spinner and the no-touch
     * window flag are set before the request, and nothing in this method clears them. If a later
     * step throws, the exception is only printed and both stay set.
     */
    public void loadTemplateFavorites() {
        try {
            this.loadingBar.setVisibility(View.VISIBLE);
            this.getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            final ReqFavData reqFavData = new ReqFavData();
            reqFavData.setDeviceID(AppState.deviceId);
            try {
                reqFavData.setMusicStatus(1);
            }
            catch (NumberFormatException ex) {
                reqFavData.setMusicStatus(-1);
            }
            try {
                reqFavData.setPageNo(Integer.parseInt("" + this.pageNumber));
            }
            catch (NumberFormatException ex) {
                reqFavData.setPageNo(-1);
            }
            try {
                // The user ID goes through toString and then parseInt, and a non-numeric value is
                // sent as -1. A null dashboard or ID throws NullPointerException, which the outer
                // catch prints.
                reqFavData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            }
            catch (NumberFormatException ex) {
                reqFavData.setUserID(-1);
            }
            MainApiProvider.createMainApi().favData(reqFavData).enqueue(new CategoryCallback(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same flow as loadTemplateFavorites for the e-card tab. It builds a
     * ReqFavDataEcard with user, device and the current page but no music status, and enqueues it
     * with EcardCategoryCallback.
     */
    public void loadEcardFavorites() {
        try {
            this.loadingBar.setVisibility(View.VISIBLE);
            this.getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            final ReqFavDataEcard reqFavDataEcard = new ReqFavDataEcard();
            try {
                reqFavDataEcard.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            }
            catch (NumberFormatException ex) {
                reqFavDataEcard.setUserID(-1);
            }
            reqFavDataEcard.setDeviceID(AppState.deviceId);
            try {
                reqFavDataEcard.setPageNo(Integer.parseInt("" + this.pageNumber));
            }
            catch (NumberFormatException ex) {
                reqFavDataEcard.setPageNo(-1);
            }
            MainApiProvider.createMainApi().favDataEcard(reqFavDataEcard).enqueue(new EcardCategoryCallback(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a directory tree depth-first with children before the directory, because
     * File.delete fails on a non-empty directory. listFiles returns null when a directory cannot
     * be listed. The resulting NullPointerException is caught and printed, and that directory is
     * then not deleted. Results of delete are not checked.
     */
    public void deleteRecursive(final File file) {
        try {
            if (file.isDirectory()) {
                final File[] listFiles = file.listFiles();
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    this.deleteRecursive(listFiles[i]);
                }
            }
            file.delete();
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only request code 344 with result -1 (Activity.RESULT_OK) sends a template-detail
        // request. Every other result goes only to super.
        if (n == 344 && n2 == -1) {
            try {
                this.loadingBar.setVisibility(View.VISIBLE);
                this.getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                final ReqTemplateData reqTemplateData = new ReqTemplateData();
                reqTemplateData.setDeviceID(AppState.deviceId);
                try {
                    // A non-numeric selectedTemplateId is sent as -1.
                    reqTemplateData.setTemplateFileID(Integer.parseInt(this.selectedTemplateId));
                }
                catch (NumberFormatException ex) {
                    reqTemplateData.setTemplateFileID(-1);
                }
                try {
                    reqTemplateData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                }
                catch (NumberFormatException ex) {
                    reqTemplateData.setUserID(-1);
                }
                // Both handlers only restore touch and hide loadingBar, and the response body is
                // not read here.
                MainApiProvider.createMainApi().templateDataARNew1(reqTemplateData).enqueue(new retrofit2.Callback<TemplateDetails>() {
                    @Override
                    public void onFailure(final retrofit2.Call<TemplateDetails> call, final Throwable t) {
                        // Once the fragment is detached getActivity is null, so the failure
                        // handler returns without touching views.
                        if (InviteTemplatesFragment.this.getActivity() == null) {
                            return;
                        }
                        // The UI work is posted to the main thread. It casts the context to
                        // Hamsavahini_MainActivity_HH, so a different host activity makes it throw
                        // ClassCastException.
                        InviteTemplatesFragment.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((Hamsavahini_MainActivity_HH) InviteTemplatesFragment.this.getContext()).getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                InviteTemplatesFragment.this.loadingBar.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final retrofit2.Call<TemplateDetails> call, final retrofit2.Response<TemplateDetails> response) {
                        // Only the window flag needs the activity. loadingBar belongs to the
                        // fragment's view, so it is hidden in either case.
                        if (InviteTemplatesFragment.this.getActivity() != null) {
                            InviteTemplatesFragment.this.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                        InviteTemplatesFragment.this.loadingBar.setVisibility(View.GONE);
                    }
                });
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Inflates the two-tab layout and sets up both RecyclerViews as two-column grids. It attaches
     * the adapters, the scroll listener and the tab listeners, then starts one template favorites
     * load.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_category_videos2, viewGroup, false);
        final RelativeLayout firstLayout = (RelativeLayout) inflate.findViewById(R.id.favourites_first_layout);
        final RelativeLayout secondLayout = (RelativeLayout) inflate.findViewById(R.id.favourites_second_layout);
        this.videoTab = (CardView)inflate.findViewById(R.id.favourites_video_tab);
        this.ecardTab = (CardView)inflate.findViewById(R.id.favourites_ecard_tab);
        this.ecardTabText = (TextView)inflate.findViewById(R.id.favourites_ecard_tab_text);
        this.videoTabText = (TextView)inflate.findViewById(R.id.favourites_video_tab_text);
        this.templateList = (RecyclerView)inflate.findViewById(R.id.my_recycler_view);
        this.templateList.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        this.ecardList = (RecyclerView)inflate.findViewById(R.id.favourites_ecard_list);
        this.loadingBar = (ProgressBar)inflate.findViewById(R.id.spin_kit);
        final DoubleBounce indeterminateDrawable = new DoubleBounce();
        // The DoubleBounce spinner's visibility also acts as the busy flag that the scroll
        // listener checks before paging.
        this.loadingBar.setIndeterminateDrawable(indeterminateDrawable);
        final CircularProgressBar circularProgressBar = (CircularProgressBar)inflate.findViewById(R.id.circularProgressBar);
        // The Fetch client is built only while the field is null, so it survives view recreation
        // until onDestroy nulls it.
        if (this.fetch == null) {
            this.fetch = Fetch.Impl.getInstance(new FetchConfiguration.Builder(this.getContext()).enableLogging(false).setDownloadConcurrentLimit(3).build());
        }
        // The e-card list gets its own layout manager, which the scroll listener below captures to
        // read positions.
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        this.ecardList.setLayoutManager(layoutManager);
        // GridAdapter keeps the images list itself rather than a copy, so later changes to images
        // are what the grid shows.
        this.gridAdapter = new GridAdapter(this.getContext(), this.images, 1);
        this.ecardList.setAdapter(this.gridAdapter);
        // Loads the next page once the visible items reach the end of the list.
        this.ecardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A first visible position plus the attached child count that reaches itemCount
                // means the last item is on screen. For example, 20 items with first visible 14
                // and 6 children gives 20 >= 20, and the next page is requested. layoutManager is
                // always a GridLayoutManager, which extends LinearLayoutManager, so the position
                // branch is taken. On an empty list the first position is -1, so nothing is
                // requested.
                final int childCount = layoutManager.getChildCount();
                final int itemCount = layoutManager.getItemCount();
                if (childCount + (layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : 0) >= itemCount
                        && InviteTemplatesFragment.this.loadingBar.getVisibility() != View.VISIBLE) {
                    // The page is raised before the call so loadEcardFavorites sends the new
                    // number.
                    InviteTemplatesFragment.this.pageNumber++;
                    InviteTemplatesFragment.this.loadEcardFavorites();
                }
            }
        });
        if (this.adapter == null) {
            // The adapter is created on the first view only. Later views reattach the same adapter
            // with its existing list.
            this.adapter = new TemplateListAdapter(this, this.getContext(), (ArrayList)this.categories);
            this.templateList.setAdapter(this.adapter);
        }
        else {
            this.templateList.setAdapter(this.adapter);
        }
        this.ecardTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clears images in place and builds a new GridAdapter over it, so old rows are
                // dropped before paging restarts. The first request after this click sends page 0.
                InviteTemplatesFragment.this.images.clear();
                InviteTemplatesFragment.this.pageNumber = 0;
                InviteTemplatesFragment.this.gridAdapter = new GridAdapter(InviteTemplatesFragment.this.getContext(), InviteTemplatesFragment.this.images, 1);
                InviteTemplatesFragment.this.ecardList.setAdapter(InviteTemplatesFragment.this.gridAdapter);
                InviteTemplatesFragment.this.loadEcardFavorites();
                // Swaps the tint and text colors of the two tabs so the e-card tab looks selected.
                // The video-tab listener applies the reverse pair.
                InviteTemplatesFragment.this.ecardTab.setBackgroundTintList(ColorStateList.valueOf(-16777216));
                InviteTemplatesFragment.this.videoTab.setBackgroundTintList(ColorStateList.valueOf(-1));
                InviteTemplatesFragment.this.ecardTabText.setTextColor(-1);
                InviteTemplatesFragment.this.videoTabText.setTextColor(-16777216);
                // Only one list is visible at a time, and the other is set to GONE.
                InviteTemplatesFragment.this.ecardList.setVisibility(View.VISIBLE);
                InviteTemplatesFragment.this.templateList.setVisibility(View.GONE);
            }
        });
        this.videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Resets paging to 0 and drops categoryData and the categories reference before
                // reloading. From here categories stays null until something assigns it, so a
                // later onCreateView takes the null branch.
                InviteTemplatesFragment.this.pageNumber = 0;
                InviteTemplatesFragment.this.categoryData = null;
                InviteTemplatesFragment.this.categories = null;
                InviteTemplatesFragment.this.loadTemplateFavorites();
                InviteTemplatesFragment.this.ecardTab.setBackgroundTintList(ColorStateList.valueOf(-1));
                InviteTemplatesFragment.this.videoTab.setBackgroundTintList(ColorStateList.valueOf(-16777216));
                InviteTemplatesFragment.this.ecardTabText.setTextColor(-16777216);
                InviteTemplatesFragment.this.videoTabText.setTextColor(-1);
                InviteTemplatesFragment.this.ecardList.setVisibility(View.GONE);
                InviteTemplatesFragment.this.templateList.setVisibility(View.VISIBLE);
            }
        });
        // An existing list is cleared first, so its size check always passes. A null list loads as
        // well, so every new view starts one template request.
        if (this.categories != null) {
            this.categories.clear();
            if (this.categories.size() == 0) {
                this.loadTemplateFavorites();
            }
        }
        else {
            this.loadTemplateFavorites();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing and nulling the client lets a later onCreateView build a new one. The action bar
        // that onResume hid is shown again afterwards.
        if (this.fetch != null) {
            this.fetch.close();
            this.fetch = null;
        }
        ((AppCompatActivity)this.getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onResume() {
        // The host must be an AppCompatActivity with a support action bar, or the cast or this
        // call throws. onStop and onDestroy show the bar again.
        super.onResume();
        ((AppCompatActivity)this.getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)this.getActivity()).getSupportActionBar().show();
    }

    /**
     * Adapter for the e-card grid. It reads the list it was given directly, so items reflects
     * later changes to that list, and a row's content comes from the item's thumbnail list or
     * video path.
     */
    public class GridAdapter extends RecyclerView.Adapter {
        public List<CategoryImgDatum> items;
        public final InviteTemplatesFragment fragment = InviteTemplatesFragment.this;

        public GridAdapter(final Context context, final List<CategoryImgDatum> items, final int n) {
            super();
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty.
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
            final TemplateViewHolder templateViewHolder = (TemplateViewHolder)viewHolder;
            templateViewHolder.itemView.setOnClickListener(new NoOpClickListener(this));
            final CategoryImgDatum categoryImgDatum = this.items.get(n);
            final ArrayList<SlideModel> list = new ArrayList<>();
            // HDThumbList is split on commas, empty pieces are skipped, every "https" becomes
            // "http" and all whitespace is removed. For example, " a.jpg,,b.jpg" gives two slides,
            // a.jpg and b.jpg. An empty string falls back to a single slide from HDVideoPath, and
            // a null value throws.
            if (!this.items.get(n).getHDThumbList().equals("")) {
                for (final String s : this.items.get(n).getHDThumbList().split(",")) {
                    if (!s.equals("")) {
                        list.add(new SlideModel(s.replace("https", "http").replaceAll("\\s", ""), "", ScaleTypes.CENTER_INSIDE));
                    }
                }
            }
            else {
                list.add(new SlideModel(this.items.get(n).getHDVideoPath().replace("https", "http"), "", ScaleTypes.CENTER_INSIDE));
            }
            templateViewHolder.imageSlider.setImageList(list);
            // The download listener captures position n as bound, and rebinding the row replaces
            // it with the new position.
            templateViewHolder.thumbButton.setOnClickListener(new TemplateDownloadClickListener(this, n));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
            // Inflating with a null parent drops the XML layout params, so they are set just
            // below.
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_single_b, (ViewGroup)null);
            // Row height is 1.8 times half the screen width minus 24 scaled pixels, and the width
            // matches the parent. At 1080 px and scaledDensity 3 this gives (1080 - 72) / 2 = 504,
            // so rows are 907 px tall.
            final int n2 = (int)((AppState.displayMetrics.widthPixels - 24.0f * AppState.displayMetrics.scaledDensity) / 2.0f);
            inflate.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (n2 * 1.8)));
            return new TemplateViewHolder(inflate);
        }

        /**
         * Holds the title, slider and download button of one row. The title and the badge are
         * hidden on every row.
         */
        public class TemplateViewHolder extends RecyclerView.ViewHolder {
            public Hamsavahini_CustomeTextView_HH titleView;
            public ImageSlider imageSlider;
            public ImageView thumbButton;

            public TemplateViewHolder(final View view) {
                super(view);
                final ImageView cornerIcon = (ImageView) view.findViewById(R.id.favourites_ecard_corner);
                this.titleView = (Hamsavahini_CustomeTextView_HH) view.findViewById(R.id.favourites_ecard_title);
                this.imageSlider = (ImageSlider) view.findViewById(R.id.favourites_ecard_slider);
                ((ImageView) view.findViewById(R.id.favourites_ecard_badge)).setVisibility(View.GONE);
                final RelativeLayout overlayLayout = (RelativeLayout) view.findViewById(R.id.favourites_ecard_overlay);
                this.titleView.setVisibility(View.GONE);
                this.thumbButton = (ImageView) view.findViewById(R.id.favourites_ecard_download);
            }
        }
    }
}
