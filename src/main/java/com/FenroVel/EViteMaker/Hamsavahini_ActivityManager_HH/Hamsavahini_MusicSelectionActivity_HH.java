/*
 * Lets the user choose background music for an invitation template. onCreate lists the files in
 * the app's music directory, loads saved favourite ids and sends the device, template and user ids
 * to the music API, blocking touches until the reply arrives. MusicListLoader gathers every
 * category's songs into allSongs and the favourites into selectedSongs, then LoadCallback puts a
 * horizontal category list and a vertical song list on screen. Apply shows the favourites, typing
 * in the search box shows matching songs, None returns result code -2 with an empty music extra,
 * and Import opens the device song list and forwards its result.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.astronomy.BaseActivity;
import app.garvotec.AppState;
import app.api.MainApiProvider;
import app.callbacks.MusicNameFilter;
import app.invite.ui.MusicAdapter;
import app.invite.ui.MusicCategoryAdapter;
import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Song_List_NN;
import com.FenroVel.EViteMaker.models.MusicData.MusicClas;
import com.FenroVel.EViteMaker.models.MusicData.MusicDataDetails;
import com.FenroVel.EViteMaker.models.MusicData.MusicRoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMusicData;
import com.karumi.dexter.R;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;


import com.github.ybq.android.spinkit.style.DoubleBounce;

/**
 * State is kept in public fields because the network callback, click listeners and search listener
 * all read and replace it after onCreate returns.
 */
public class Hamsavahini_MusicSelectionActivity_HH extends BaseActivity {
    public ProgressBar progressBar;
    /**
     * Built near the end of onCreate with at most three concurrent downloads, and closed in
     * onDestroy.
     */
    public Fetch downloader;
    public FetchListener downloadListener;
    public static final int DEFAULT_INDEX = 0;
    public MusicCategoryAdapter musicAdapter;
    /**
     * Stays null until LoadCallback runs, so every handler that touches it checks for null first.
     */
    public MusicAdapter localAdapter;
    public LinearLayout applyLayout, importLayout, noneLayout;
    public RecyclerView songsRecycler, localRecycler;
    public MusicDataDetails musicData;
    public String templateId;
    public TextView importLabel;
    public SearchView searchView;

    @Override
    public void onPause() {
        // Pausing the adapter's player here keeps a preview from playing once the screen leaves
        // the foreground.
        super.onPause();
        if (localAdapter != null)
            localAdapter.player.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity first, and the player is then paused so playback does not
        // carry over to the previous screen.
        if (localAdapter != null)
            localAdapter.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloader != null)
            downloader.close();
    }

    /**
     * Names of the plain files found in the music directory during onCreate, handed to
     * SongListAdapter.
     */
    public ArrayList<String> localFileNames = new ArrayList<String>();
    /**
     * Read from the "favmusic" preference list, or stored there as an empty list the first time;
     * it drives which songs are pre-selected and is passed to the song adapter.
     */
    public ArrayList<String> favoriteIds = new ArrayList<>();
    public int selectedIndex = DEFAULT_INDEX;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A trimmed device song comes back from the song list; it is this screen's answer too.
        if (requestCode == 455 && resultCode == RESULT_OK) {
            // The song list's intent is passed back unchanged, so the caller receives its extras
            // as the answer.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_selection);
        // Status bar styling on Android 15+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.toolbar_color));
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat edgeToEdgeHelper = new WindowInsetsControllerCompat(window, decorView);
            // Light status-bar appearance draws dark icons over the toolbar colour set just above.
            edgeToEdgeHelper.setAppearanceLightStatusBars(true);
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        // Must exist before the network callback adds favourites to it and before Apply hands it
        // to the adapter.
        selectedSongs = new ArrayList<>();
        Button apply = (Button) findViewById(R.id.btn_apply_layout);
        Button none = (Button) findViewById(R.id.btn_none_layout);
        applyLayout = (LinearLayout) findViewById(R.id.layout_apply_lay);
        importLayout = (LinearLayout) findViewById(R.id.layout_import_lay);
        Button impFrmMusic = (Button) findViewById(R.id.btn_import_lay);
        songsRecycler = (RecyclerView) findViewById(R.id.rv_music_categories);
        noneLayout = (LinearLayout) findViewById(R.id.layout_none_lay);
        localRecycler = (RecyclerView) findViewById(R.id.rv_music_selection);

        songsRecycler.setHasFixedSize(true);
        songsRecycler.setNestedScrollingEnabled(false);
        // Categories scroll sideways in one row, while the songs below scroll vertically.
        songsRecycler.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        progressBar = findViewById(R.id.music_selection_pg);
        DoubleBounce loadingDrawable = new DoubleBounce();
        progressBar.setIndeterminateDrawable(loadingDrawable);
        // Without the extra, "-2" is used and later parsed to -2; an extra that is not a number,
        // such as "abc", makes the request carry -1 instead.
        if (getIntent().hasExtra("templateid")) {
            templateId = getIntent().getExtras().getString("templateid");
        } else {
            templateId = "-2";
        }
        importLabel = (TextView) findViewById(R.id.tv_import_lay);

        localRecycler.setHasFixedSize(true);
        localRecycler.setNestedScrollingEnabled(false);
        localRecycler.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        if (AppState.prefs.hasKey("favmusic")) {
            favoriteIds = AppState.prefs.getStringList("favmusic");
        } else {
            AppState.prefs.setStringList("favmusic", favoriteIds);
        }

        getIntent();

        // The shared tab counter grows by one each time this screen is created.
        AppState.selectedTab += 1;


        String path = AppState.musicDirectory;
        File directory = new File(path);
        // mkdirs makes sure the directory exists before it is listed; only plain files are kept,
        // so subdirectories are skipped.
        directory.mkdirs();
        File[] files = directory.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                localFileNames.add(file.getName());
            }
        }

        // If building or enqueueing the request throws, the catch restores touch and hides the
        // spinner; otherwise MusicListLoader does so when the call ends.
        try {

            // Show loading
            progressBar.setVisibility(View.VISIBLE);
            // Disable touch
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ReqMusicData request = new ReqMusicData();
            request.setDeviceID(AppState.deviceId);
            try {
                request.setTemplateFileID(Integer.parseInt(templateId));
            } catch (NumberFormatException e){
                request.setTemplateFileID(-1);
            }

            try {
                // The user id is turned into a string and parsed, and a value that does not parse
                // is sent as -1.
                request.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e){
                request.setUserID(-1);
            }


            Call<MusicDataDetails> call = MainApiProvider.createMainApi().musicData(request);

            // The call runs asynchronously, so the song lists are filled only after onCreate has
            // returned.
            call.enqueue(new MusicListLoader());
        } catch (Exception e) {
            e.printStackTrace();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progressBar.setVisibility(View.GONE);
        }

        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getApplicationContext()).enableLogging(false)
                // limit the downloads to 3 at once
                // The others will go to Queued status until the value drops below 3
                .setDownloadConcurrentLimit(3)
                .build();

        downloader = Fetch.Impl.getInstance(fetchConfiguration);

        // Apply shows only the favourite songs found in the catalogue; clearing the recycled view
        // pool forces every row to be rebuilt for the new list rather than reused from the old
        // one.
        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localAdapter == null)
                    return;
                isApplied = true;
                localAdapter.setMusicList(selectedSongs);
                localRecycler.setAdapter(localAdapter);
                localRecycler.getRecycledViewPool().clear(); // Clear cached views
                localAdapter.notifyDataSetChanged();
            }
        });
        // None clears the shared selected path and returns the launching intent with code -2,
        // distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell that no
        // music was chosen.
        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.selectedMusicPath = "";
                final Intent data = getIntent();

                // Return with no music selected
                data.putExtra("music", "");
                setResult(-2, data);
                finish();
            }
        });

        // A price of 0 shows "(Free)", a price of 20 shows "(20₹ Extra)", a negative price hides
        // the import option, and any exception while reading the price leaves it visible.
        try {
            if (AppState.dashBoardData.getDashBoardData().getChangeMusicPrice()>=0){
                if (AppState.dashBoardData.getDashBoardData().getChangeMusicPrice()==0){
                    importLabel.setText("Import From Music - (Free)");
                }else {
                    importLabel.setText("Import From Music - ("+AppState.dashBoardData.getDashBoardData().getChangeMusicPrice()+"\u20B9"+" Extra)");
                }
                importLayout.setVisibility(View.VISIBLE);
            }else {
                importLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            importLayout.setVisibility(View.VISIBLE);

        }
        // Playback is stopped before leaving, and request code 455 ties the song list's answer to
        // onActivityResult.
        importLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localAdapter != null)
                    localAdapter.player.stop();
                Intent i = new Intent(Hamsavahini_MusicSelectionActivity_HH.this, Narayani_Song_List_NN.class);
                startActivityForResult(i,455);
            }
        });
        // This extra hides the import option whatever the price check above decided.
        if (getIntent().hasExtra("isfromdwonload") ){
            importLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Every song of every category, appended by MusicListLoader; a song listed under two
     * categories appears twice, and search filters this list.
     */
    public List<MusicClas> allSongs = new ArrayList<>();
    public List<MusicClas> filteredSongs = new ArrayList<>();
    public List<MusicClas> selectedSongs;
    public boolean isSearching = false;
    /**
     * True after Apply, reset to false by each search keystroke.
     */
    public boolean isApplied = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is handled through its action view, so the tap is only consumed here.
        if (id == R.id.action_search) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchActionView = (SearchView) searchItem.getActionView();
        searchActionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus from the field, since the list already follows every
                // keystroke.
                searchActionView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change filters allSongs across all categories with MusicNameFilter; the
                // filter runs even before the catalogue arrives, but the list is replaced only
                // once localAdapter exists, with playback paused first.
                isSearching = true;
                filteredSongs = allSongs.stream()
                        .filter(new MusicNameFilter(newText))
                        .collect(Collectors.toList());
                if (localAdapter == null)
                    return false;
                localAdapter.player.pause();
                isApplied = false;
                localAdapter.setMusicList(filteredSongs);
                localRecycler.setAdapter(localAdapter);
                return false;
            }
        });

        // This is the same action view as searchActionView, kept in a field so the close button's
        // listener can reach it.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Search Music...");
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // When clicking on the cross-icon
                // Set the search text as blank
                EditText et = (EditText) findViewById(R.id.search_src_text);

                // Set the searchview value as blank
                et.setText("");
                searchView.setQuery("", false);

                // Collapse the action bar of search
                searchView.onActionViewCollapsed();
                searchItem.collapseActionView();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /** Loads the template's music catalogue from the server. */
    public class MusicListLoader implements Callback<MusicDataDetails> {
        /**
         * Exposes the outer activity to the nested adapters below.
         */
        public final Hamsavahini_MusicSelectionActivity_HH activity = Hamsavahini_MusicSelectionActivity_HH.this;

        @Override
        public void onResponse(Call<MusicDataDetails> call, Response<MusicDataDetails> response) {
            // hide loading and enable touch
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                musicData = response.body();
                // Return values 0, 1 and -1 are accepted; any other shows the server's message.
                // Favourites are matched by id text, and strMusicIds keeps a song listed in two
                // categories from being selected twice: favourites ["12"] with song 12 in
                // categories 0 and 2 adds it once.
                if (musicData.getRetVal() == 0 || musicData.getRetVal() == 1 || musicData.getRetVal() == -1) {
                    ArrayList<String> strMusicIds = new ArrayList<>();
                    for (int i = 0; i < musicData.getMusicRoot().size(); i++) {
                        allSongs.addAll(musicData.getMusicRoot().get(i).getMusicClass());
                        for (MusicClas musicClas : musicData.getMusicRoot().get(i).getMusicClass()) {
                            if (favoriteIds.contains(musicClas.getMusicId().toString())) {
                                if (!strMusicIds.contains(musicClas.getMusicId().toString())) {
                                    selectedSongs.add(musicClas);
                                    strMusicIds.add(musicClas.getMusicId().toString());
                                }
                            }
                        }

                    }
                    // Building the adapters is posted to the UI thread because it changes the
                    // recycler views.
                    runOnUiThread(new LoadCallback());
                } else {
                    Toast.makeText(getApplicationContext(),
                            musicData.getRetMsg().toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<MusicDataDetails> call, Throwable t) {
            // hide loading and enable touch
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),
                            "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });

        }


        /** Puts the loaded categories and songs on screen. */
        public class LoadCallback implements Runnable {
            /**
             * Lets the nested adapters reach the loader and, through it, the activity.
             */
            public final MusicListLoader outerOwner = MusicListLoader.this;

            @Override
            public void run() {
                // The category row gets all categories, while the song list starts with the first
                // category's songs, so the reply is expected to hold at least one category.
                musicAdapter = new CategoryListAdapter(getApplicationContext(), musicData.getMusicRoot());
                songsRecycler.setAdapter(musicAdapter);
                musicAdapter.notifyDataSetChanged();
                // The song adapter gets the local file names and favourite ids gathered in
                // onCreate along with the songs.
                localAdapter = new SongListAdapter(getApplicationContext(), musicData.getMusicRoot().get(0).getMusicClass(), localFileNames, favoriteIds);
                localRecycler.setAdapter(localAdapter);
            }

            /** The categories; a tap shows its songs on the screen through activity. */
            public class CategoryListAdapter extends MusicCategoryAdapter {
                /**
                 * Taken from the loader's reference, so category taps can act on this screen.
                 */
                public final Hamsavahini_MusicSelectionActivity_HH activity = outerOwner.activity;

                public CategoryListAdapter(Context context, List<MusicRoot> categories) {
                    super(context, categories);
                }
            }

            /** The song list; its row listeners reach the screen through innerOwner.outerOwner.activity. */
            public class SongListAdapter extends MusicAdapter {
                /**
                 * The song adapter keeps its enclosing LoadCallback, whose outerOwner leads back
                 * to the loader and the activity.
                 */
                public final LoadCallback innerOwner = LoadCallback.this;

                public SongListAdapter(Context context, List<MusicClas> songs, ArrayList<String> files, ArrayList<String> favourites) {
                    super(context, songs, files, favourites);
                }
            }
        }
    }
}
