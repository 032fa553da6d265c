package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The background picker of the poster editor (request 1001): a grid of background images; the
 * one tapped goes back to the editor as "profile", with the "ratio" the editor sent.
 */
public class Tatparaya_BackgroundImageActivity_TT extends Tatparaya_BaseActivity_TT implements Tatparaya_GetSnapListenerS_TT {
    private static final int CONTAINER = 0x00bac0;
    private String ratio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
        ratio = getIntent().getStringExtra("ratio");
        ArrayList<BackgroundImage> images = getIntent().getParcelableArrayListExtra("data");
        if (images != null && savedInstanceState == null) {
            itemClickSeeMoreAdapter(images, "");
        }
    }

    /** Shows the grid of one category's backgrounds. */
    public void itemClickSeeMoreAdapter(ArrayList<BackgroundImage> images, String title) {
        getSupportFragmentManager().beginTransaction().replace(CONTAINER, Tatparaya_BackgroundFragment_TT.newInstance(images)).commit();
    }

    /** Returns the chosen background to the editor. */
    public void itemClickBackground(String path, int position) {
        Intent result = new Intent();
        result.putExtra("profile", path);
        result.putExtra("ratio", ratio);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onSnapFilter(int position, int requestCode, String path, String color) {
        itemClickBackground(path, position);
    }
}
