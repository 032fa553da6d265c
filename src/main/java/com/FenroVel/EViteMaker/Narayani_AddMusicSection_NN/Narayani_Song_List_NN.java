/*
 * Shows the device's MP3 files in a RecyclerView with search and sort, and passes a result from
 * request 455 back to the screen that opened it. onCreate sets up the toolbar and views, then
 * checks the storage or audio permission for the running SDK. Once it is granted, here or in
 * onRequestPermissionsResult, LoadSongsTask reads MediaStore on a worker thread and builds the
 * SongAdapter on the main thread. Search and sort do nothing until that adapter exists; search
 * refills the adapter's songs from its originalSongs, and sort calls sortSongs with a code from
 * the popup.
 */
package com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Modal_NN.Songs;
import com.karumi.dexter.R;

import java.util.ArrayList;

import app.music.SongAdapter;

@SuppressWarnings("deprecation")
public class Narayani_Song_List_NN extends AppCompatActivity {

    /**
     * Filled only by LoadSongsTask, which appends and never clears, and then handed to
     * SongAdapter; songNames holds the display name of each song at the same index.
     */
    public ArrayList<Songs> songs = new ArrayList<>();
    public ArrayList<String> songNames = new ArrayList<>();
    /**
     * Overwritten by each MediaStore row, so after a load it holds the last row's year; unlike the
     * other columns it is not defaulted and may be null.
     */
    public String releaseYear;
    public SongAdapter songAdapter;
    public RecyclerView songList;
    public View emptyView;
    public TextView titleTextView;
    public EditText editText;
    /**
     * Static, so it stays true for the rest of the process once any instance has run onCreate;
     * nothing here sets it back.
     */
    public static boolean initialized ;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The trimmed song goes back to the music screen that opened this list.
        if (requestCode == 455 && resultCode == RESULT_OK) {
            // The data Intent is forwarded unchanged; other request codes or a cancelled result
            // leave the list open.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(songAdapter != null) {
            // Preview playback stops whether Back closes search or leaves the screen.
            songAdapter.stopPlayback();
        }
        // While the search field is open, Back only hides it and the keyboard and shows the title
        // again. The text and the filtered list stay as they were, and a second Back leaves.
        if(editText.getVisibility() == View.VISIBLE) {
            editText.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            super.onBackPressed();
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.narayani_songlist_activity_nn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // Not null here because the toolbar was just set as the support action bar.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.backarrow_icon);
        ab.setDisplayShowTitleEnabled(false);

        // From SDK 35 the status bar takes the accent color with dark icons.
        if (Build.VERSION.SDK_INT >= 35) {
            getWindow().setStatusBarColor(ContextCompat.getColor( this, R.color.colorAccent)); // SDK 35
            WindowInsetsControllerCompat edgeToEdge = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            edgeToEdge.setAppearanceLightStatusBars(true);
        }
        initialized = true;
        songList = findViewById(R.id.theSongList_songListActivity);
        titleTextView = findViewById(R.id.title);
        editText = findViewById(R.id.text);
        emptyView = findViewById(R.id.narayani_empty_view);
        songList.setHasFixedSize(true);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Keystrokes before the songs have loaded are ignored. An empty query restores
                // every song; otherwise a song is kept when its name contains the query ignoring
                // case, so "moon" keeps "Blue Moon".
                if (songAdapter != null) {
                    String query = s.toString();
                    ArrayList<Songs> matches = new ArrayList<>();
                    if (!TextUtils.isEmpty(query)) {
                        for (int i = 0; i < songAdapter.originalSongs.size(); i++) {
                            if (songAdapter.originalSongs.get(i).getName().toLowerCase().contains(query.toLowerCase())
                                    || songAdapter.originalSongs.get(i).getName().toUpperCase().contains(query.toUpperCase())) {
                                matches.add(songAdapter.originalSongs.get(i));
                            }
                        }
                    } else {
                        matches.addAll(songAdapter.originalSongs);
                    }
                    if (matches.isEmpty()) {
                        // The toast appears on each keystroke that matches nothing, and the list
                        // is still emptied below.
                        Toast.makeText(songAdapter.context, "No songs found", Toast.LENGTH_SHORT).show();
                    }
                    // The adapter's list is refilled in place while originalSongs is left
                    // untouched, so every new query filters the full set rather than the last
                    // result.
                    songAdapter.songs.clear();
                    songAdapter.songs.addAll(matches);
                    songAdapter.notifyDataSetChanged();
                    matches.clear();
                }
            }
        });

        // SDK 33 and up asks for READ_MEDIA_AUDIO, 30 to 32 for READ_EXTERNAL_STORAGE, and 29 or
        // lower for WRITE_EXTERNAL_STORAGE. 0 is PERMISSION_GRANTED, and each request uses code 1,
        // the code onRequestPermissionsResult checks before loading.
        if (Build.VERSION.SDK_INT > 29) {
            if (Build.VERSION.SDK_INT > 32) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 1);
                } else {
                    new LoadSongsTask().execute();
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    new LoadSongsTask().execute();
                }
            }
        } else {

            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                new LoadSongsTask().execute();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.song_option_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.narayani_sort_action:
                // The popup is anchored to the sort action's view in the toolbar.
                sort(findViewById(R.id.narayani_sort_action));

                return true;
            case R.id.search:
                titleTextView.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the keyboard so it opens for the search field that just took focus.
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                return true;
            case android.R.id.home:
                // Up runs the Back logic, including stopping playback, then always finishes, so
                // unlike Back it leaves the screen even when search is open.
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked; if it was denied no task runs, songAdapter stays
            // null, and search and sort stay inactive.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                new LoadSongsTask().execute();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * doInBackground fills songs, songNames and releaseYear off the main thread. onPostExecute
     * then runs on the main thread, builds the adapter from songs, and shows either the list or
     * the empty view.
     */
    public class LoadSongsTask extends AsyncTask<Void, Void, Void> {
        public final Narayani_Song_List_NN section = Narayani_Song_List_NN.this;

        public LoadSongsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            int intExtra = getIntent().getIntExtra("select", -1);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            ContentResolver contentResolver = getContentResolver();
            // No selection is passed, so every row of external audio is read, ordered by display
            // name; null text columns become empty strings so Songs receives no nulls apart from
            // the year.
            Cursor query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title", "_data", "_display_name", "duration", "album_id", "year", "artist", "_size", MediaStore.MediaColumns.MIME_TYPE}, null, null, "_display_name");
            if (query != null && query.moveToFirst()) {
                do {
                    String string = query.getString(query.getColumnIndex("title"));
                    if (string == null) {
                        string = "";
                    }
                    String string2 = query.getString(query.getColumnIndex("_data"));
                    if (string2 == null) {
                        string2 = "";
                    }
                    String string3 = query.getString(query.getColumnIndex("_display_name"));
                    if (string3 == null) {
                        string3 = "";
                    }

                    String string4 = query.getString(query.getColumnIndex("duration"));
                    if (string4 == null) {
                        string4 = "";
                    }
                    String string5 = query.getString(query.getColumnIndex("album_id"));
                    String str2 = string5 == null ? "" : string5;
                    releaseYear = query.getString(query.getColumnIndex("year")); //Release year

                    String string6 = query.getString(query.getColumnIndex("artist"));
                    if (string6 == null) {
                        string6 = "";
                    }
                    String string7 = query.getString(query.getColumnIndex("_size"));
                    if (string7 == null) {
                        // A missing size becomes "0" so Long.parseLong does not fail, and such a
                        // row then fails the size test below.
                        string7 = "0";
                    }
                    String string8 = query.getString(query.getColumnIndex("mime_type"));
                    if (string8 == null) {
                        string8 = "";
                    }
                    Songs songs1 = new Songs(string, string2, string3, string4, str2, releaseYear, string6, Long.parseLong(string7));
                    // Only MP3 files larger than about 500 KB are listed
                    if (Long.parseLong(string7) > 500000 && string8.equals("audio/mpeg") && string3.contains(".mp3")) {
                        songs.add(songs1);
                        songNames.add(string3);
                    }
                } while (query.moveToNext());
            }
            if (query != null) {
                query.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The pick callback given to the adapter does nothing here.
            songAdapter = new SongAdapter(songs, Narayani_Song_List_NN.this, true, new SongPickListener(this) {
                @Override
                public void mCallBack(Songs songs) {

                }
            });
            songList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            songList.setItemAnimator(new DefaultItemAnimator());

            RecyclerView recyclerView = songList;
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));
            songList.setAdapter(songAdapter);


            // The empty view shows when no row passed the MP3 and size test.
            if(songs.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                songList.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                songList.setVisibility(View.VISIBLE);
            }


        }
    }


    /**
     * Shows a popup of four sort choices, each mapped to a SongAdapter.sortSongs code: 0 for A to
     * Z, 1 for Z to A, 2 for newest first, 3 for oldest first.
     */
    public void sort(View view) {
        // Initializing the popup menu and giving the reference as current context
        PopupMenu popupMenu = new PopupMenu(this, view);

        MenuInflater menuInflater = popupMenu.getMenuInflater();

        popupMenu.setOnMenuItemClickListener(item -> {
            // Choices made before the songs have loaded are ignored.
            if (songAdapter == null) {
                return false;
            }

            switch (item.getItemId()) {
                case R.id.sort_date_new_to_old: {
                    songAdapter.sortSongs(2);
                    break;
                }
                case R.id.sort_date_old_to_new: {
                    songAdapter.sortSongs(3);
                    break;
                }
                case R.id.sort_z_to_a:{
                    songAdapter.sortSongs(1);
                    break;
                }
                case R.id.sort_a_to_z:{
                    songAdapter.sortSongs(0);
                    break;
                }
            }
            return false;
        });
        // Showing the popup menu
        menuInflater.inflate(R.menu.song_sort, popupMenu.getMenu());
        popupMenu.show();
    }
}
