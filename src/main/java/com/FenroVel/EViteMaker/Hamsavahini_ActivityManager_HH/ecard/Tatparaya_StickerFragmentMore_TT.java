package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * "See more" of one sticker category: all its images in a three-column grid over the sticker
 * screen. The grid uses the sticker screen's own item adapter, so a tap downloads or picks a
 * sticker exactly as in the category row.
 */
public class Tatparaya_StickerFragmentMore_TT extends Fragment {

    public static Tatparaya_StickerFragmentMore_TT newInstance(ArrayList<BackgroundImage> images, String color) {
        Tatparaya_StickerFragmentMore_TT fragment = new Tatparaya_StickerFragmentMore_TT();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", images);
        args.putString("color", color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setBackgroundColor(0xFFFFFFFF);
        grid.setClickable(true);
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        ArrayList<BackgroundImage> images = getArguments().getParcelableArrayList("data");
        String color = getArguments().getString("color");
        if (getActivity() instanceof Tatparaya_StickerActivity_TT) {
            Tatparaya_StickerActivity_TT host = (Tatparaya_StickerActivity_TT) getActivity();
            Tatparaya_StickerActivity_TT.Tatparaya_VerticalStickerAdapter rows = new Tatparaya_StickerActivity_TT.Tatparaya_VerticalStickerAdapter(host, new ArrayList<>(), grid, 0);
            grid.setAdapter(rows.new AdapterStiker(host, false, false, images, 0, color, position -> {
            }));
        }
        return grid;
    }
}
