/*
 * Pages through e-card template videos. onCreate reads the intent extras and fills videoItems from
 * the cached AppState data: a dashboard category row when isfrom is "1", otherwise the category
 * data. It then attaches a PagingAdapter and jumps to the selected position. When the adapter asks
 * for more, methodCallPaging increments page and queues a request, and its CatdataCallback appends
 * the results to the same videoItems list. Two static-style helpers delete a file tree and extract
 * a zip archive, and extraction rejects entries that resolve outside the target folder.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.invite.ui.TiktokVideoAdapter;
import app.api.MainApiProvider;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_PreferenceClass_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.RequestModel.ReqCatDataEcard;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.CategoryImgDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.Preview;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.karumi.dexter.R;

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

public class TiktokViewActivity extends AppCompatActivity {

    /**
     * Shared by the adapter and CatdataCallback; later pages are appended here.
     */
    public List<TiktokVideoItem> videoItems = new ArrayList<>();
    public TiktokVideoAdapter adapter;
    public String selected;
    public ProgressDialog progressDialog;
    public String isFrom;

    public Tatparaya_PreferenceClass_TT preferences;

    public boolean isMultiPage = false;
    /**
     * Incremented before each paging request, so the first request asks for page 2.
     */
    public int page = 1;
    /**
     * Replaced by the "catId" extra in onCreate; it is parsed to an int when a page is requested.
     */
    public String catId = "-1";
    /**
     * Sent as the sub-category id; with its initial value the request carries -1.
     */
    public String lastSelection = "-1";

    public String title = "";
    /**
     * Index into the dashboard category list, used only when isfrom is "1".
     */
    public int selectedRow = 0;
    public ProgressBar loader_progress_bar;
    public Hamsavahini_CustomeTextView_HH toolbar_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_item);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            insetsController.setAppearanceLightStatusBars(true);
        }

        ViewPager2 viewPager2 = findViewById(R.id.viewpager);
        loader_progress_bar = findViewById(R.id.loader_progress_bar);
        DoubleBounce drawable = new DoubleBounce();
        loader_progress_bar.setIndeterminateDrawable(drawable);
        toolbar_title = findViewById(R.id.title);
        // getExtras() must return a bundle, or the chained getString calls fail.
        isFrom = getIntent().getExtras().getString("isfrom");
        isMultiPage = getIntent().getExtras().getBoolean("ismlutipage");
        selected = getIntent().getExtras().getString("selected");
        catId = getIntent().getExtras().getString("catId");
        title = getIntent().getExtras().getString("title");
        // The "selectedrow" extra must be a numeric string, or parseInt throws
        // NumberFormatException.
        selectedRow = Integer.parseInt(getIntent().getExtras().getString("selectedrow"));
        toolbar_title.setText(title);
        // When no e-card data is cached, no items are built and no adapter is attached, so the
        // pager stays empty.
        if (AppState.ecardData != null) {

            // The "isfrom" extra must be present; "1" selects the previews of the dashboard row at
            // selectedRow.
            if (isFrom.equals("1")) {
                for (int i = 0; i < AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(selectedRow).getPreviews().size(); i++) {
                    TiktokVideoItem tikList = new TiktokVideoItem();
                    tikList.videoURL = (((AllEcardCatDatum) AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(selectedRow)).getPreviews()).get(i).getHDVideoPath();
                    // StringBuilder.append turns the id into text, so a template id of 42 becomes
                    // "42".
                    tikList.templateid = new StringBuilder("").append((AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(selectedRow)).getPreviews().get(i).getTemplateID()).toString();

                    tikList.videoTitle = "sample_user01";
                    tikList.videLike = (AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(selectedRow)).getPreviews().get(i).getTotalLike().toString();
                    tikList.isLike = (AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(selectedRow)).getPreviews().get(i).getLikeStatus();
                    tikList.setThumbList(AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(selectedRow).getPreviews().get(i).getHDThumbList());

                    tikList.videoDescription = "Mera Kasoor Kya Hai🥺 samplefans #samplefam #MyTransition #sample_video_channel";
                    videoItems.add(tikList);
                }
            } else {

                // Any other isfrom value builds the pages from the cached category image list.
                for (int i = 0; i < AppState.ecardCategoryData.getCategoryImgData().size(); i++) {
                    TiktokVideoItem tikList = new TiktokVideoItem();
                    tikList.videoURL = (AppState.ecardCategoryData).getCategoryImgData().get(i).getHDVideoPath();
                    tikList.templateid = new StringBuilder("").append((AppState.ecardCategoryData).getCategoryImgData().get(i).getTemplateID()).toString();

                    tikList.videoTitle = "sample_user01";
                    tikList.videLike = AppState.ecardCategoryData.getCategoryImgData().get(i).getTotalLike().toString();
                    tikList.setThumbList(AppState.ecardCategoryData.getCategoryImgData().get(i).getHDThumbList());

                    tikList.videoDescription = "Mera Kasoor Kya Hai🥺 samplefans #samplefam #MyTransition #sample_video_channel";
                    videoItems.add(tikList);
                }
            }

            // The banner ad request is made only while AppState.soundEnabled is true.
            if(AppState.soundEnabled) {
                AdView mAdView = (AdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }

            adapter = new PagingAdapter(videoItems, getApplicationContext());
            viewPager2.setAdapter(adapter);
            // "selected" must be numeric; passing false to setCurrentItem jumps straight to that
            // page without a scroll animation.
            int savedScrollPosition = Integer.parseInt(selected);
            viewPager2.setCurrentItem(savedScrollPosition, false);
        }

    }
    /**
     * Works depth first: children are deleted before their folder, because a folder must be empty
     * before it can be deleted. The boolean results of delete are ignored. listFiles can return
     * null, and the NullPointerException that follows is caught and printed.
     */
    public void deleteRecursive(File directory) {
        try {
            if (directory.isDirectory()) { //Check if it is a directory
                //Get all the files and directories inside the directory specified and perform deleteRecursive on each elements, if directory or delete elements.
                for (File file : directory.listFiles())
                    deleteRecursive(file);
            }
            directory.delete();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts every entry of the archive under destination and overwrites files that already
     * exist. Only the last level of destination is created here; deeper folders come from the
     * entries.
     */
    public static void unzip(final File archive, final File destination)
            throws IOException {
        if (!destination.exists())
            destination.mkdir();
        final ZipInputStream zf = new ZipInputStream(new BufferedInputStream(
                new FileInputStream(archive)));
        try {
            final byte[] buf = new byte[8192];
            // The destination is resolved once, and every entry's canonical path is compared
            // against it.
            final String destinationPath = destination.getCanonicalPath();

            while (true) {
                final ZipEntry zp = zf.getNextEntry();
                if (zp == null)
                    return;

                final File file = new File(destination, zp.getName());
                // reject entries that would be written outside the destination
                final String filePath = file.getCanonicalPath();
                // An entry named "../a.txt" under /data/out resolves to /data/a.txt and is
                // rejected. Adding the separator to the prefix also stops /data/outside/a.txt from
                // passing as a child of /data/out.
                if (!filePath.equals(destinationPath)
                        && !filePath.startsWith(destinationPath + File.separator))
                    throw new IOException(
                            "Entry is outside of the target directory: "
                                    + zp.getName());
                // For a file entry the parent folder is created, so nested files extract correctly
                // even when the archive has no separate directory entries.
                final File dir = zp.isDirectory() ? file : file.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException(
                            "Failed to ensure directory: "
                                    + dir.getAbsolutePath());
                if (zp.isDirectory())
                    continue;

                final FileOutputStream os = new FileOutputStream(file);
                try {
                    while (true) {
                        // read on a ZipInputStream returns -1 at the end of the current entry, not
                        // the end of the archive, so the outer loop then moves on to the next
                        // entry.
                        final int n = zf.read(buf);
                        if (n == -1)
                            break;
                        os.write(buf, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zf.close();
        }
    }

    /**
     * An inner class, so each adapter is tied to the activity that created it.
     */
    public class PagingAdapter extends TiktokVideoAdapter {

        // the owning activity, reached from CatdataCallback
        public final TiktokViewActivity viewActivity = TiktokViewActivity.this;

        public PagingAdapter(List<TiktokVideoItem> items, Context context) {
            super(items, context);
        }

        @Override
        public void methodCallPaging() {
            TiktokViewActivity a = viewActivity;
            // Incremented before the request is built, so the page number that is sent is always
            // one past the last page requested.
            a.page++;
            ReqCatDataEcard req = new ReqCatDataEcard();
            try {
                // A user id that is not numeric is sent as 0.
                req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                req.setUserID(0);
            }
            try {
                req.setPageNo(Integer.parseInt(a.page + ""));
            } catch (NumberFormatException e) {
                req.setPageNo(1);
            }
            try {
                // A null or non-numeric catId makes parseInt throw NumberFormatException, so the
                // request falls back to category 0.
                req.setCatID(Integer.parseInt(a.catId));
            } catch (NumberFormatException e) {
                req.setCatID(0);
            }
            try {
                req.setTypeID(-1);
            } catch (NumberFormatException e) {
                req.setTypeID(0);
            }

            req.setSearchBy("");

            try {
                req.setSubCatID(Integer.parseInt(a.lastSelection));
            } catch (NumberFormatException e) {
                req.setSubCatID(0);
            }

            // The callback is given this adapter so it can append to videoItems and call
            // notifyDataSetChanged when the reply arrives.
            MainApiProvider.createMainApi()
                    .catDataEcardARNew(req)
                    .enqueue(new CatdataCallback(this));
        }
    }
}
