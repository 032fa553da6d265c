/*
 * Shows ready-made poster categories as a vertical list of rows, each row holding a horizontal
 * strip of poster thumbnails. setupAdapter turns Tatparaya_list_poster into ReadymadeSnap1 rows in
 * Tatparaya_snapData, copies a first page into Tatparaya_stickerData for the outer adapter, and
 * the scroll listener appends further batches after a short loading placeholder. A thumbnail tap
 * runs openPosterActivity, which makes the sticker directory, shows a progress dialog and hands
 * the poster and category ids to Tatparaya_loadPosterData. A "see more" tap swaps in a
 * Tatparaya_MorePoster_TT fragment tagged "template_category_frgm". Helpers request storage
 * permissions through Dexter, extract zip files and delete directory trees, and onDestroy releases
 * views and clears Glide caches.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.loopj.android.http.RequestParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import android.view.LayoutInflater;

public class Tatparaya_PosterReadymadeActivity_TT extends Tatparaya_BaseActivity_TT {

    private static final String TAG = "PosterReadymadeActivity";
    /**
     * Bundle key under which onSaveInstanceState stores mHorizontal and onCreate reads it back.
     */
    public static final String ORIENTATION = "orientation";
    /**
     * Sent as the "ratio" request parameter and passed into every ReadymadeSnap1 row built by
     * setupAdapter.
     */
    public String ratio = "0";
    public ProgressDialog myProgress;
    private boolean mHorizontal;
    public RecyclerView Tatparaya_recyclerView;
    public LinearLayoutManager Tatparaya_mLinearLayoutManager;
    /**
     * Every category row built by setupAdapter; Tatparaya_stickerData holds only the prefix of it
     * shown so far, plus possibly a null loading placeholder at the end.
     */
    public ArrayList<Object> Tatparaya_snapData;
    public ArrayList<Object> Tatparaya_stickerData;
    public Tatparaya_PosterSnapAdapter Tatparaya_snapAdapter;
    private int cnt = 0;
    public ArrayList<PosterCo> Tatparaya_posterCos;
    public ArrayList<String> url;
    /**
     * Sent as the "cat_id" request parameter; 0 unless changed elsewhere.
     */
    public int catID = 0;
    /**
     * Set once a page load is scheduled so later scroll events don't schedule another; the delayed
     * runnable clears it when the load finishes.
     */
    public boolean isLoading = false;
    private Typeface Tatparaya_typefaceBold, Tatparaya_typefaceNormal;
    public ProgressDialog Tatparaya_progressDialog;
    private Tatparaya_PreferenceClass_TT preferenceClass;
    public TextView Tatparaya_textView;
    private ReadymadeSnap1 Tatparaya_readymadeSnap1;
    public RelativeLayout Tatparaya_iv_cat_sel, Tatparaya_progressOverlay;
    public static Handler myHandler;
    public static RelativeLayout Tatparaya_admobview;
    /**
     * Source data for setupAdapter; each entry supplies a category name, a numeric category id
     * string and its poster list.
     */
    public ArrayList<PosterDataList> Tatparaya_list_poster = new ArrayList<>();
    /**
     * Read from the "sizeposition" intent extra, 0 when absent.
     */
    public int selectedPosition;
    public ArrayList<ElementInfo> Tatparaya_stickerInfoArrayList;
    public ArrayList<Tatparaya_TextInfo_TT> Tatparaya_textInfoArrayList;
    /**
     * onResume rebuilds the adapter only when this is nonzero.
     */
    private int totalAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, otherwise Android throws when the window feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_poster_readymade_tt);

        Tatparaya_typefaceBold = Typeface.createFromAsset(getAssets(), "font/Montserrat-SemiBold.ttf");
        Tatparaya_typefaceNormal = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");

        Tatparaya_progressOverlay = findViewById(R.id.Tatparaya_progressOverlay);

        boolean sound = AppState.soundEnabled, forceUpdate = AppState.forceUpdate;


        Tatparaya_iv_cat_sel = findViewById(R.id.Tatparaya_iv_cat_sel);
        Tatparaya_iv_cat_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the normal back handling, so a more-poster fragment on the back
                // stack is popped before the activity finishes.
                onBackPressed();
            }
        });
        Tatparaya_textView = findViewById(R.id.Tatparaya_textView);
        Tatparaya_textView.setTypeface(setBoldFont());
        preferenceClass = new Tatparaya_PreferenceClass_TT(this);

        // Stores 2 under the "flow" key each time the activity is created.
        Tatparaya_Config_TT.SaveInt("flow", 2, Tatparaya_PosterReadymadeActivity_TT.this);
        selectedPosition = getIntent().getIntExtra("sizeposition", 0);

        Tatparaya_recyclerView = findViewById(R.id.Tatparaya_recyclerView);
        // A fresh start defaults to true; after recreation the value saved in onSaveInstanceState
        // is used.
        if (savedInstanceState == null) {
            mHorizontal = true;
        } else
            mHorizontal = savedInstanceState.getBoolean(ORIENTATION);
        Tatparaya_getPosterData();
    }

    private void Tatparaya_initScrollListener() {
        Tatparaya_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // The load fires only when the last visible row index equals exactly
                // stickerData.size() - 5. With 23 rows in snapData and 10 shown, reaching row 5
                // adds a placeholder; after 500 ms rows 10 through 20 are copied (21 shown);
                // reaching row 16 copies rows 21 and 22, and then sizes match so nothing more
                // loads.
                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager
                            .findLastVisibleItemPosition() == Tatparaya_stickerData.size() - 5) {
                        // Every row is already on screen, so no placeholder is added.
                        if (Tatparaya_stickerData.size() == Tatparaya_snapData.size()) {
                            isLoading = false;
                        } else {
                            // A null entry makes getItemViewType return 0, so a loading row
                            // appears at the bottom until the runnable removes it.
                            Tatparaya_stickerData.add(null);
                            Tatparaya_snapAdapter.notifyItemInserted(Tatparaya_stickerData.size() - 1);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The placeholder is the last entry, so removing it first
                                        // leaves size equal to the index of the next row to copy.
                                        Tatparaya_stickerData.remove(Tatparaya_stickerData.size() - 1);
                                        int scrollPosition = Tatparaya_stickerData.size();
                                        Tatparaya_snapAdapter.notifyItemRemoved(scrollPosition);
                                        int nextLimit = scrollPosition + 10;
                                        // The loop runs while scrollPosition <= nextLimit, and the
                                        // size check skips indices past the end of snapData, so
                                        // the final batch may be short.
                                        while (scrollPosition - 1 < nextLimit) {
                                            try {
                                                if (scrollPosition < Tatparaya_snapData.size()) {
                                                    Tatparaya_stickerData.add(Tatparaya_snapData.get(scrollPosition));
                                                }
                                                scrollPosition++;
                                            } catch (ArrayIndexOutOfBoundsException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // A full refresh, because the appended rows were not
                                        // announced one by one.
                                        Tatparaya_snapAdapter.notifyDataSetChanged();
                                        isLoading = false;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 500);
                            // Set after posting so that scroll events arriving during the 500 ms
                            // delay skip the load.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens this app's details page in system settings, where permanently denied permissions can
     * be granted; started with request code 101.
     */
    private void Tatparaya_openSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        i.setData(uri);
        startActivityForResult(i, 101);
    }

    /**
     * Asks for read and write storage together; only when both are granted does it run the same
     * three steps as openPosterActivity.
     */
    private void Tatparaya_requestStoragePermission(final int catId, final int posId) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Tatparaya_makeStickerDir();
                            Tatparaya_setupProgress();
                            getPosKeyAndCall(posId, catId);
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            Tatparaya_showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any explanation to the user.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Builds one row per category, shows at most the first 10, and attaches the adapter and paging
     * scroll listener.
     */
    private void setupAdapter() {
        Tatparaya_snapData = new ArrayList<>();
        for (int i = 0; i < Tatparaya_list_poster.size(); i++) {
            ArrayList<PosterThumbFull> list = Tatparaya_list_poster.get(i).getPoster_list();
            // Reverses, in place, the list that getPoster_list returns.
            Collections.reverse(list);
            // Integer.parseInt throws NumberFormatException if a category id string isn't numeric,
            // which aborts the whole setup.
            Tatparaya_readymadeSnap1 = new ReadymadeSnap1(1, Tatparaya_list_poster.get(i).getCat_name(), list, Integer.parseInt(Tatparaya_list_poster.get(i).getCat_id()), ratio);
            Tatparaya_snapData.add(Tatparaya_readymadeSnap1);
        }

        Tatparaya_mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Tatparaya_recyclerView.setLayoutManager(Tatparaya_mLinearLayoutManager);
        Tatparaya_recyclerView.setHasFixedSize(true);
        Tatparaya_stickerData = new ArrayList<>();
        for (int i = 0; i < 10 && i < Tatparaya_snapData.size(); i++) {
            Tatparaya_stickerData.add(Tatparaya_snapData.get(i));
        }

        if (Tatparaya_snapData != null) {
            // The adapter keeps Tatparaya_stickerData itself, so rows the scroll listener appends
            // become visible once it notifies.
            Tatparaya_snapAdapter = new Tatparaya_PosterSnapAdapter(this, Tatparaya_stickerData);
            Tatparaya_recyclerView.setAdapter(Tatparaya_snapAdapter);
            Tatparaya_initScrollListener();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Drops the adapter and RecyclerView references, removes the more-poster fragment if present,
     * clears Glide caches and asks for garbage collection.
     */
    public void Tatparaya_freeMemory() {
        try {
            if (Tatparaya_snapAdapter != null)
                Tatparaya_snapAdapter = null;
            if (Tatparaya_recyclerView != null)
                Tatparaya_recyclerView = null;

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Tatparaya_MorePoster_TT morePoster = (Tatparaya_MorePoster_TT) fm.findFragmentByTag("template_category_frgm");
            if (morePoster != null) {
                ft.remove(morePoster);
                ft.detach(morePoster);
            }
            // Committed even when no fragment was found, in which case the transaction is empty.
            ft.commit();
            // heavy task:
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(Tatparaya_PosterReadymadeActivity_TT.this).clearDiskCache();
                        Thread.sleep(100);
                    }
                    catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(Tatparaya_PosterReadymadeActivity_TT.this).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Builds request parameters, preferring the stored API key and falling back to the
     * application's appKey when the stored one is empty.
     */
    public void Tatparaya_getPosterData() {
        RequestParams params = new RequestParams();
        if (!Tatparaya_SecurePreferences_TT.getStringPreference(Tatparaya_PosterReadymadeActivity_TT
                .this, Tatparaya_AllConstants_TT.API_KEY).isEmpty()) {
            params.put("key", Tatparaya_SecurePreferences_TT.getStringPreference(Tatparaya_PosterReadymadeActivity_TT.this, Tatparaya_AllConstants_TT.API_KEY));
        } else {
            params.put("key", Hamsavahini_ApplicationClass_HH.getInstance().appKey);
        }
        params.put("DeviceID", "1");
        params.put("cat_id", String.valueOf(catID));
        params.put("ratio", ratio);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt only when the "isAdsDisabled" preference is true and totalAds is
        // nonzero.
        if (preferenceClass.getBoolean("isAdsDisabled", false)) {
            if (totalAds != 0) {
                setupAdapter();
            }
        }
    }

    /**
     * Removes any existing fragment with the shared tag and adds a new one in the same
     * transaction, so the container shows the new category instead of stacking another fragment
     * with that tag.
     */
    public void Tatparaya_itemClickSeeMoreAdapter(ArrayList<PosterThumbFull> posterThumbFulls, int cat_id, String text, String ratio) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Tatparaya_MorePoster_TT morePosterFragment = (Tatparaya_MorePoster_TT) fm.findFragmentByTag("template_category_frgm");
        if (morePosterFragment != null)
            ft.remove(morePosterFragment);

        ft.add(R.id.fl_container, Tatparaya_MorePoster_TT.newInstance(posterThumbFulls, cat_id, text, ratio), "template_category_frgm");
        // On the back stack, so back or the header button removes the fragment and reveals the
        // list.
        ft.addToBackStack("template_category_frgm");
        // commit throws IllegalStateException if state was already saved; the exception is printed
        // and the fragment is not shown.
        try {
            ft.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ORIENTATION, mHorizontal);
    }

    public void Tatparaya_loadPosterData(String apiKey, final int posterId, final int catId) {
    }


    /**
     * Shows an indeterminate spinner that back presses and outside taps can't dismiss because it
     * is not cancelable.
     */
    public void Tatparaya_setupProgress() {
        Tatparaya_progressDialog = new ProgressDialog(this);
        Tatparaya_progressDialog.setMessage("Downloading is in progress, Please wait...");
        Tatparaya_progressDialog.setIndeterminate(true);
        Tatparaya_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Tatparaya_progressDialog.setCancelable(false);
        Tatparaya_progressDialog.show();
    }

    public void Tatparaya_showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // Both buttons close the dialog; only this one then opens the app settings page.
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
     * Called from thumbnail taps; the sticker directory is made and the progress dialog shown
     * before the poster data is requested.
     */
    public void openPosterActivity(int posterId, int catId) {
        Tatparaya_makeStickerDir();
        Tatparaya_setupProgress();
        getPosKeyAndCall(posterId, catId);
    }

    /**
     * Reads the stored API key and passes it along with the poster and category ids.
     */
    public void getPosKeyAndCall(int posterId, int catId) {
        Tatparaya_loadPosterData(Tatparaya_SecurePreferences_TT.getStringPreference(this,
                Tatparaya_AllConstants_TT.API_KEY), posterId, catId);
    }

    /**
     * Extracts every entry of zipFile under targetDirectory, creating folders as needed and
     * overwriting existing files, since FileOutputStream truncates them.
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        if (!targetDirectory.exists()) {
            // mkdir creates only the last path segment, so the target's parent must already exist.
            targetDirectory.mkdir();
        }
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(
                new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            // entries must stay inside the target directory
            String targetPath = targetDirectory.getCanonicalPath() + File.separator;
            while ((ze = zipInputStream.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                // An entry such as "../y/a.png" resolves to /data/y/a.png, which lacks the
                // /data/x/ prefix, so extraction stops with an IOException; files already written
                // stay on disk.
                if (!file.getCanonicalPath().startsWith(targetPath))
                    throw new IOException("Entry is outside of the target directory: " + ze.getName());
                // A file entry may arrive before any entry for its folder, so its parent directory
                // is created here.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory()) { // skip directories
                    continue;
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Copies the current entry in 8 KB chunks; read returns -1 at the end of this
                    // entry, not of the whole archive.
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                } finally {
                    fileOutputStream.close();
                }
            }
        } finally {
            // Closing the zip stream also closes the file stream beneath it, even when an entry
            // throws.
            zipInputStream.close();
        }
    }

    @Override
    public Typeface setBoldFont() {
        // Null until onCreate has loaded the font from assets.
        return Tatparaya_typefaceBold;
    }

    @Override
    public Typeface setNormalFont() {
        return Tatparaya_typefaceNormal;
    }

    /**
     * Deletes children before their directory, since a directory must be empty to delete; delete
     * results are ignored.
     */
    public void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory())
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);

            fileOrDirectory.delete();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the views are released only as the activity is being torn
        // down.
        Tatparaya_freeMemory();
    }

    /**
     * Outer adapter: one item per entry of the shared list, where null shows a loading row and
     * ReadymadeSnap1 shows a titled strip of posters.
     */
    public class Tatparaya_PosterSnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements GravitySnapHelper.SnapListener {

        /**
         * Tatparaya_mSnaps is the activity's list itself; Tatparaya_mSnapsfilter is a copy of its
         * contents taken in the constructor and doesn't follow later additions.
         */
        public ArrayList<Object> Tatparaya_mSnaps, Tatparaya_mSnapsfilter = new ArrayList<>();
        public Activity context;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            // Type 1 inflates the category row; type 0, the null placeholder, falls through to the
            // loading layout.
            if (viewType == 1) {

                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tt_snap_home_photos, parent, false));

            } else if (viewType == 2) {
                return null;
            } else {
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent,
                        false));
            }

        }


        @Override
        public int getItemViewType(int position) {
            // The null check comes first because calling equals on a null placeholder would throw.
            if (Tatparaya_mSnaps.get(position) == null)
                return 0;
            else if (Tatparaya_mSnaps.get(position).equals("Ads"))
                return 2;
            else
                return 1;
        }

        @Override
        public int getItemCount() {
            return Tatparaya_mSnaps.size();
        }

        public Tatparaya_PosterSnapAdapter(Activity context, ArrayList<Object> data) {
            this.Tatparaya_mSnaps = data;
            Tatparaya_mSnapsfilter.addAll(Tatparaya_mSnaps);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder itemHolder, final int pos) {

            if (getItemViewType(pos) == 1) {
                ViewHolder holder = (ViewHolder) itemHolder;
                final ReadymadeSnap1 readymadeSnap1 = (ReadymadeSnap1) Tatparaya_mSnaps.get(pos);
                // A category with no posters keeps its item but hides its content with GONE.
                if(readymadeSnap1.getPosterThumbFulls().size()==0)
                {
                    holder.llItem.setVisibility(View.GONE);
                }
                else
                {
                    holder.llItem.setVisibility(View.VISIBLE);
                }
                holder.snapTextView.setText(readymadeSnap1.getText().toUpperCase());
                // A TextView with marquee ellipsizing scrolls only while selected.
                holder.snapTextView.setSelected(true);

                // Clears any fling listener left on a recycled row's inner list before it is set
                // up again.
                holder.recyclerView.setOnFlingListener(null);

                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

                // Overwritten on every bind, so it holds the list of whichever row was bound last.
                Tatparaya_arrayList = readymadeSnap1.getPosterThumbFulls();

                // START, END or CENTER_HORIZONTAL gravity sets the horizontal flag and CENTER sets
                // the pager flag; together they choose the thumbnail layout. The click callback
                // opens the same see-more fragment as the text link.
                PosterCategoryWithListAdapter adapter = new PosterCategoryWithListAdapter(context, readymadeSnap1.getCat_id(),
                        readymadeSnap1.getGravity() == GravityCompat.START || readymadeSnap1.getGravity() == GravityCompat.END || readymadeSnap1.getGravity() == Gravity.CENTER_HORIZONTAL,
                        readymadeSnap1.getGravity() == Gravity.CENTER, Tatparaya_arrayList, readymadeSnap1.getRatio(), new Tatparaya_CustomItemClickListener_TT() {
                    @Override
                    public void onItemClick(int position) {
                        ((Tatparaya_PosterReadymadeActivity_TT) context).Tatparaya_itemClickSeeMoreAdapter(readymadeSnap1.getPosterThumbFulls(), readymadeSnap1.getCat_id(), readymadeSnap1.getText(), readymadeSnap1.getRatio());
                    }
                });

                holder.recyclerView.setAdapter(adapter);

                holder.seeMoreTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Tatparaya_PosterReadymadeActivity_TT) context).Tatparaya_itemClickSeeMoreAdapter(readymadeSnap1.getPosterThumbFulls(), readymadeSnap1.getCat_id(), readymadeSnap1.getText(), readymadeSnap1.getRatio());

                    }
                });
            }
        }


        /**
         * Written by onBindViewHolder for each row it binds.
         */
        private ArrayList Tatparaya_arrayList;

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView snapTextView;
            public TextView seeMoreTextView;
            public RecyclerView recyclerView;
            public LinearLayout llItem;

            public ViewHolder(View itemView) {
                super(itemView);

                snapTextView = itemView.findViewById(R.id.Tatparaya_snap_text);
                seeMoreTextView = itemView.findViewById(R.id.Tatparaya_seeMoreTextView);
                recyclerView = itemView.findViewById(R.id.Tatparaya_snapRecyclerView);
                llItem = (itemView.findViewById(R.id.llItem));

            }

        }

        @Override
        public void onSnap(int position) {
            // Logs the snapped position only.
            Log.d("Snapped: ", "" + position);
        }

        public class LoadingHolder extends RecyclerView.ViewHolder {

            public LoadingHolder(View itemView) {
                super(itemView);

            }

        }

        /**
         * Inner adapter: one thumbnail per poster of a single category, with the item layout
         * chosen by the two flags from the outer row.
         */
        public class PosterCategoryWithListAdapter extends RecyclerView.Adapter<PosterCategoryWithListAdapter.ViewHolder> {

            private ArrayList<PosterThumbFull> Tatparaya_posterThumbFulls;
            private boolean mHorizontal, mPager;
            public Context context;
            public int cat_id;
            public Tatparaya_CustomItemClickListener_TT listener;
            public Tatparaya_PreferenceClass_TT preferenceClass;
            public String ratio;

            public PosterCategoryWithListAdapter(Context context, int cat_id, boolean horizontal, boolean pager, ArrayList<PosterThumbFull> posterThumbFulls, String ratio, Tatparaya_CustomItemClickListener_TT listener) {
                this.mHorizontal = horizontal;
                this.Tatparaya_posterThumbFulls = posterThumbFulls;
                this.mPager = pager;
                this.context = context;
                this.cat_id = cat_id;
                this.ratio = ratio;
                preferenceClass = new Tatparaya_PreferenceClass_TT(context);
                this.listener = listener;
            }


            @Override
            public PosterCategoryWithListAdapter.ViewHolder onCreateViewHolder(
                    ViewGroup parent, int viewType) {

                // Pager wins over horizontal: pager gives the 1_1 layout, otherwise horizontal
                // gives 4_3, otherwise 16_9.
                if (mPager) {
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tt_item_vertical_rectangle_1_1, parent,
                            false));
                } else {

                    if (mHorizontal)
                        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tt_item_vertical_rectangle_4_3, parent,
                                false));
                    else
                        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_rectangle_16_9, parent,
                                false));

                }


            }

            @Override
            public int getItemViewType(int position) {

                return super.getItemViewType(position);

            }

            @Override
            public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
                // Shows a preview at one tenth size first, then the center-cropped full thumbnail
                // at high priority.
                Glide.
                        with(context).
                        load(Tatparaya_posterThumbFulls.get(position).getPost_thumb()).
                        thumbnail(0.1f).
                        apply(new RequestOptions().centerCrop().priority(Priority.HIGH)).
                        listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure itself; the
                                // loading indicator stays visible.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target,
                                                           DataSource dataSource,
                                                           boolean isFirstResource) {
                                // Hides the loading indicator once an image is ready; returning
                                // false still lets Glide set the drawable.
                                viewHolder.Tatparaya_img_loading.setVisibility(View.GONE);
                                return false;
                            }

                        }).
                        into(viewHolder.Tatparaya_imageView);
                viewHolder.Tatparaya_imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Tatparaya_PosterReadymadeActivity_TT) context).openPosterActivity(Tatparaya_posterThumbFulls.get(position).getPost_id(), cat_id);
                    }
                });
            }


            @Override
            public int getItemCount() {
                return Tatparaya_posterThumbFulls.size();
            }

            public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                public ImageView Tatparaya_imageView, Tatparaya_img_loading;

                public ViewHolder(View itemView) {
                    super(itemView);

                    // The item's own click does nothing; taps are handled by the image view's
                    // listener set in onBindViewHolder.
                    itemView.setOnClickListener(this);
                    Tatparaya_imageView = itemView.findViewById(R.id.Tatparaya_imageview);
                    Tatparaya_img_loading = itemView.findViewById(R.id.Tatparaya_img_loading);
                }

                @Override
                public void onClick(View view) {

                }
            }
        }
    }


}
