/*
 * Shows a two-column grid of background images passed in as fragment arguments, loads each
 * thumbnail from a remote base URL, and hands the tapped image's full URL to the hosting activity.
 * newInstance stores the list in a Bundle, onCreateView reads it back and builds the grid, and the
 * inner adapter turns null entries into full-width progress rows. The host activity has to
 * implement Tatparaya_GetSnapListenerS_TT and also be a Tatparaya_BackgroundImageActivity_TT,
 * because both casts rely on it.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;


import app.garvotec.AppState;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Tatparaya_BackgroundFragment_TT extends Fragment {

    public RecyclerView Tatparaya_recyclerView;
    public ArrayList<BackgroundImage> Tatparaya_background_list;
    public float screenHeight;
    public float screenWidth;
    public Tatparaya_GetSnapListenerS_TT onGetSnap;
    public Tatparaya_BackgroundAdapter Tatparaya_backgroundAdapter;
    public Tatparaya_PreferenceClass_TT appPreference;
    private ProgressBar Tatparaya_loading_view;
    private GridLayoutManager Tatparaya_gridLayoutManager;

    /**
     * Keeping the list in the arguments Bundle lets it survive fragment re-creation; the key
     * "data" must match the one read in onCreateView.
     */
    public static Tatparaya_BackgroundFragment_TT newInstance(ArrayList<BackgroundImage> background_list) {
        Tatparaya_BackgroundFragment_TT fragment = new Tatparaya_BackgroundFragment_TT();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", background_list);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backgroundimage_view, container, false);
        Tatparaya_recyclerView = view.findViewById(R.id.recyclerView);
        // The cast throws ClassCastException when the view is created if the host activity does
        // not implement the listener.
        onGetSnap = (Tatparaya_GetSnapListenerS_TT) getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's size in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        appPreference = new Tatparaya_PreferenceClass_TT(getActivity());
        // The fragment must have been built through newInstance, because the list is read only
        // from its arguments.
        Tatparaya_background_list = this.getArguments().getParcelableArrayList("data");
        Tatparaya_loading_view = view.findViewById(R.id.loading_view);
        // Must run after the list and the loading view are assigned, since it uses both.
        Tatparaya_setCategory();
        return view;
    }


    private void Tatparaya_setCategory() {
        // Each row has two spans, and the span lookup below decides how many of them each item
        // takes.
        Tatparaya_gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        Tatparaya_recyclerView.setLayoutManager(Tatparaya_gridLayoutManager);
        Tatparaya_recyclerView.setHasFixedSize(true);
        Tatparaya_backgroundAdapter = new Tatparaya_BackgroundAdapter(Tatparaya_background_list);
        // The loading indicator is hidden at once because the list is already in hand when the
        // grid is built.
        Tatparaya_loading_view.setVisibility(View.GONE);
        Tatparaya_recyclerView.setAdapter(Tatparaya_backgroundAdapter);
        // Passes the callback's third argument to the host as a snap filter with the fixed values
        // 0 and 1001.
        Tatparaya_backgroundAdapter.setItemClickCallback((arrayList, integer, s, activity, s1) -> {
            onGetSnap.onSnapFilter(0, 1001, s, "");
        });
        Tatparaya_gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An image item (type 0) fills one column and a null loading entry (type 1) fills
                // both. getItemViewType returns only 0 or 1, so the default branch is not reached.
                int type = Tatparaya_backgroundAdapter.getItemViewType(position);
                switch (type) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
    }

    public class Tatparaya_BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<BackgroundImage> Tatparaya_background_list;
        private Tatparaya_PreferenceClass_TT preferenceClass;
        private Tatparaya_OnClickCallback_TT1<ArrayList<String>, Integer, String, Activity, String> Tatparaya_mSingleCallback;

        public Tatparaya_BackgroundAdapter(ArrayList<BackgroundImage> background_list) {
            this.Tatparaya_background_list = background_list;
            preferenceClass = new Tatparaya_PreferenceClass_TT(getActivity());
        }

        public void setItemClickCallback(final Tatparaya_OnClickCallback_TT1 itemClickCallback) {
            this.Tatparaya_mSingleCallback = itemClickCallback;
        }


        @Override
        public int getItemViewType(int position) {
            // A null entry marks a loading row, so the list [a, b, null] shows two images side by
            // side and then a progress row across the full width.
            return Tatparaya_background_list.get(position) == null ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder itemViewHolder = null;
            switch (viewType) {
                case 0:
                    itemViewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_background_view, parent, false));
                    break;
                default:
                    // Every non-zero view type gets the grid progress layout.
                    itemViewHolder = new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item_grid, parent, false));
                    break;
            }
            return itemViewHolder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Loading rows have nothing to bind, so only image rows are filled.
            if (getItemViewType(position) == 0) {

                final ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.Tatparaya_img_progress.setVisibility(View.GONE);
                // The full URL joins the base and the stored path with a slash. For example, base
                // "B" and path "bg/1.jpg" give "B/bg/1.jpg".
                String imageUrl = AppState.posterBaseUrl + "/" + Tatparaya_background_list.get(position).getImage_url();

                // Glide first shows a thumbnail at 10% size and caches both the original and the
                // resized image. It decodes at 200x200, centre-cropped, and shows the placeholder
                // while loading and on error.
                Glide.with(getActivity()).load(imageUrl).thumbnail(0.1f).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().override(200, 200).centerCrop().placeholder(R.drawable.placeholder).error(R.drawable.placeholder)).into(viewHolder.Tatparaya_imageView);

                // A tap sends the full URL with the code 8 to the host activity. The catch covers
                // a null getActivity() when the fragment is no longer attached.
                viewHolder.layout.setOnClickListener(view -> {
                    try {
                        ((Tatparaya_BackgroundImageActivity_TT) getActivity()).itemClickBackground(imageUrl, 8);
                        //  Get Image Background
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                });
            }

        }


        @Override
        public long getItemId(int position) {
            // Each item's ID is its position.
            return position;
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid instead of an exception.
            return Tatparaya_background_list == null ? 0 : Tatparaya_background_list.size();
        }

        public class LoadingHolder extends RecyclerView.ViewHolder {
            public LoadingHolder(View itemView) {
                super(itemView);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView Tatparaya_imageView;
            public ConstraintLayout layout;
            public ImageView Tatparaya_img_progress;

            public ViewHolder(View itemView) {
                super(itemView);
                Tatparaya_imageView = itemView.findViewById(R.id.img_image);
                layout = itemView.findViewById(R.id.item_layout);
                Tatparaya_img_progress = itemView.findViewById(R.id.item_progress_image);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on resume, so changes made to the list while the fragment was paused
        // become visible. The null check covers a resume before onCreateView has built the
        // adapter.
        if (Tatparaya_backgroundAdapter != null)
            Tatparaya_backgroundAdapter.notifyDataSetChanged();
    }
}
