/*
 * Builds its screen from the sticker layout and fetches the category feed once at creation. The
 * list is filled only after the reply arrives, and the loading view is hidden on both success and
 * failure. onSnapFilter passes a picked path to itemClickBackground, which shows the loading view
 * again and downloads the file into the app's Backgrounds folder. When the download completes, the
 * screen finishes with RESULT_OK. The ratio read from the launching intent is kept in a field so
 * it can be returned unchanged.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;

import app.garvotec.AppState;
import cz.msebera.android.httpclient.Header;

/**
 * The background picker of the poster editor (request 1001): it lists the server's background
 * categories as the sticker screen lists stickers, and a category's see-more shows its grid. The
 * one tapped is downloaded and goes back to the editor as "profile", with the "ratio" it sent.
 */
public class Tatparaya_BackgroundImageActivity_TT extends Tatparaya_BaseActivity_TT implements Tatparaya_GetSnapListenerS_TT {
    private String ratio;
    private View loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_sticker_screen);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.poster_backgrounds);
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());
        loading = findViewById(R.id.loading_view);
        // getStringExtra gives null if the caller sent no ratio, and that null is handed back as
        // it is, because the value is only copied into the result and never read here.
        ratio = getIntent().getStringExtra("ratio");
        loadCategories();
    }

    /** Asks the poster API for the background categories and lists them, one row each. */
    private void loadCategories() {
        RequestParams params = new RequestParams();
        params.put("device", "1");
        params.put("key", "1");
        // The request runs asynchronously, so onCreate returns before the list exists, and device
        // and key go out as fixed form fields.
        Tatparaya_ApiClient_TT.getClient().post(AppState.host("https://poster.example/poster1/API/V1/poster/backgroundlatest"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                loading.setVisibility(View.GONE);
                ArrayList<Object> rows = new ArrayList<>();
                // Each category from getThumbnail_bg becomes one Snap row with gravity 1, in the
                // server's order.
                for (MainBG category : new Gson().fromJson(new String(responseBody), ThumbBG.class).getThumbnail_bg()) {
                    rows.add(new Snap(1, category.getCategory_name(), category.getCategory_list()));
                }
                RecyclerView list = findViewById(R.id.MRecyclerView);
                list.setLayoutManager(new LinearLayoutManager(Tatparaya_BackgroundImageActivity_TT.this));
                list.setAdapter(new Tatparaya_StickerActivity_TT.Tatparaya_VerticalStickerAdapter(Tatparaya_BackgroundImageActivity_TT.this, rows, list, 1));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                loading.setVisibility(View.GONE);
                Toast.makeText(Tatparaya_BackgroundImageActivity_TT.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the grid of one category's backgrounds over the list; back returns to the list. */
    public void itemClickSeeMoreAdapter(ArrayList<BackgroundImage> images, String title) {
        // replace puts the grid in the fragment container, and addToBackStack makes back pop the
        // grid rather than close the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.Tatparaya_sticker_fragment, Tatparaya_BackgroundFragment_TT.newInstance(images))
                .addToBackStack("background_list").commit();
    }

    /** Downloads the chosen background and returns its file to the editor. */
    public void itemClickBackground(String path, int position) {
        loading.setVisibility(View.VISIBLE);
        File folder = new File(getFilesDir(), "Backgrounds");
        // The file name is the part after the last slash, so a path ending in .../bg/sea.jpg gives
        // sea.jpg. With no slash, lastIndexOf gives -1 and the whole path is used.
        String name = path.substring(path.lastIndexOf('/') + 1);
        AndroidNetworking.download(path, folder.getPath(), name).build().startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Intent result = new Intent();
                // The returned path is built from the same folder and name the download was given,
                // so it points at the file just written.
                result.putExtra("profile", new File(folder, name).getPath());
                result.putExtra("ratio", ratio);
                setResult(RESULT_OK, result);
                // finish runs only on success, and on error the screen stays open with the loading
                // view hidden so another background can be tried.
                finish();
            }

            @Override
            public void onError(ANError error) {
                loading.setVisibility(View.GONE);
                Toast.makeText(Tatparaya_BackgroundImageActivity_TT.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSnapFilter(int position, int requestCode, String path, String color) {
        itemClickBackground(path, position);
    }
}
