/*
 * Shows one category's poster thumbnails in a two-column grid, built from the arguments that
 * newInstance packs. onCreateView reads the bundle and copies the posters into an Object list.
 * Tatparaya_loadData then attaches a GridLayoutManager whose span lookup asks the inner adapter
 * for each row's view type, so posts take one column and other rows fill both. The adapter sorts
 * rows by their content: null means a loading row, the string "Ads" an ad row, and anything else a
 * PosterThumbFull whose thumbnail Glide loads. Tapping a poster passes its id and the category id
 * to the hosting activity, and onResume rebinds every row.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;


import java.util.ArrayList;

public class Tatparaya_MorePoster_TT extends Fragment {

    public int cat_id;
    public String catName, ratio;
    public RecyclerView Tatparaya_recyclerView;
    public GridLayoutManager Tatparaya_mLayoutManager;
    /**
     * Poster list exactly as received in the arguments bundle under "data".
     */
    public ArrayList<PosterThumbFull> Tatparaya_posterThumbFulls;
    public Tatparaya_SeeMorePosterListAdapter Tatparaya_seeMorePosterListAdapter;
    public Tatparaya_PreferenceClass_TT preferenceClass;
    /**
     * List the adapter holds, passed by reference, so changes to it show on the next notify. It is
     * typed as Object so null and "Ads" markers can sit beside posters.
     */
    public ArrayList<Object> Tatparaya_snapDataThumb = new ArrayList<>();

    public Tatparaya_MorePoster_TT() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tatparaya_fragment_see_more_posters_tt, container, false);

        Tatparaya_recyclerView = view.findViewById(R.id.list);
        // getArguments() is non-null only when the fragment was made through newInstance; the bare
        // constructor with no arguments throws NullPointerException here, and a missing "data"
        // list makes addAll below throw.
        Tatparaya_posterThumbFulls = getArguments().getParcelableArrayList("data");
        cat_id = getArguments().getInt("cat_id");
        catName = getArguments().getString("cateName");
        ratio = getArguments().getString("ratio");
        // A fresh list is made so marker entries can be mixed in without touching the bundle's
        // typed list.
        Tatparaya_snapDataThumb = new ArrayList<>();
        Tatparaya_snapDataThumb.addAll(Tatparaya_posterThumbFulls);
        preferenceClass = new Tatparaya_PreferenceClass_TT(getActivity());
        Tatparaya_loadData();
        return view;
    }

    private void Tatparaya_loadData() {
        Tatparaya_mLayoutManager = new GridLayoutManager(getActivity(), 2);

        Tatparaya_recyclerView.setHasFixedSize(true);
        // Example with 2 spans: entries [poster, poster, null] give types 1, 1, 0 and spans 1, 1,
        // 2, so the two posters share a row and the loading row is full width. The adapter field
        // is assigned further down, which works because the lookup only runs during layout, after
        // setAdapter.
        Tatparaya_mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = Tatparaya_seeMorePosterListAdapter.getItemViewType(position);
                switch (type) {
                    case 1: // post item
                        return 1;
                    default: // load more, ads
                        return 2;
                }

            }
        });
        Tatparaya_recyclerView.setLayoutManager(Tatparaya_mLayoutManager);
        Tatparaya_recyclerView.setHasFixedSize(true);
        Tatparaya_recyclerView.setLayoutManager(Tatparaya_mLayoutManager);
        if (Tatparaya_snapDataThumb != null && Tatparaya_recyclerView != null) {
            Tatparaya_seeMorePosterListAdapter = new Tatparaya_SeeMorePosterListAdapter(cat_id, Tatparaya_snapDataThumb, ratio, getActivity(), Tatparaya_recyclerView);
            Tatparaya_recyclerView.setAdapter(Tatparaya_seeMorePosterListAdapter);
        }

    }


    /**
     * The keys written here must match the ones onCreateView reads; the name travels under
     * "cateName".
     */
    public static Tatparaya_MorePoster_TT newInstance(ArrayList<PosterThumbFull> Tatparaya_posterThumbFulls, int cat_id, String catName, String ratio) {
        Tatparaya_MorePoster_TT fragment = new Tatparaya_MorePoster_TT();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", Tatparaya_posterThumbFulls);
        args.putInt("cat_id", cat_id);
        args.putString("cateName", catName);
        args.putString("ratio", ratio);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is still null if onCreateView has not run yet.
        if (Tatparaya_seeMorePosterListAdapter != null) {
            Tatparaya_seeMorePosterListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Adapter over the mixed list. Only poster rows get bound; loading rows just show their
     * progress layout.
     */
    public class Tatparaya_SeeMorePosterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<Object> posterDatas;
        public int catID;
        public RecyclerView Tatparaya_recyclerView;
        public String ratio;
        private Activity context;


        public Tatparaya_SeeMorePosterListAdapter(int catId, ArrayList<Object> posterData, String ratio, Activity context, RecyclerView recyclerView) {
            this.posterDatas = posterData;
            this.context = context;
            this.catID = catId;
            this.ratio = ratio;
            Tatparaya_recyclerView = recyclerView;
        }

        @Override
        public int getItemCount() {
            return posterDatas.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The null check must come first, because calling equals on a null entry would throw.
            if (posterDatas.get(position) == null) {
                return LOAD_MORE;
            } else if (posterDatas.get(position).equals("Ads"))
                return SHOW_AD;
            else
                return SHOW_POST;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) == SHOW_POST) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                // This cast relies on getItemViewType giving SHOW_POST only for entries that are
                // neither null nor "Ads". Any other object type in the list throws
                // ClassCastException.
                final PosterThumbFull posterThumbFull = (PosterThumbFull) posterDatas.get(position);
                // A thumbnail at 0.1 of full size shows first, with no fade and at high priority.
                // The listener returns false in both callbacks, so Glide still places the image
                // itself; the loading indicator is hidden only on success and stays visible after
                // a failure.
                Glide.with(context)
                        .load(posterThumbFull.getPost_thumb())
                        .thumbnail(0.1f)
                        .apply((new RequestOptions().dontAnimate()).priority(Priority.HIGH))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                myViewHolder.Tatparaya_img_loading_poster.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(myViewHolder.Tatparaya_ivImage);


                // The context must be a Tatparaya_PosterReadymadeActivity_TT, or this cast throws
                // when a poster is tapped.
                myViewHolder.Tatparaya_cardView.setOnClickListener(view -> {
                    ((Tatparaya_PosterReadymadeActivity_TT) context).openPosterActivity(posterThumbFull.getPost_id(), catID);
                });

            }
        }

        /**
         * The value of SHOW_POST must stay equal to case 1 in the fragment's span lookup, or posts
         * would span both columns.
         */
        final int SHOW_AD = 2, LOAD_MORE = 0, SHOW_POST = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == LOAD_MORE) {
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tatparaya_row_more_progress_tt, parent, false));
            } else if (viewType == SHOW_POST) {
                return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tatparaya_row_poster_view_tt, parent, false));
            }
            return null;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView Tatparaya_ivImage, Tatparaya_ivRateUs, Tatparaya_img_loading_poster;
            public CardView Tatparaya_cardView;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                Tatparaya_ivImage = itemView.findViewById(R.id.Tatparaya_ivImage);
                Tatparaya_ivRateUs = itemView.findViewById(R.id.Tatparaya_ivRateUs);
                Tatparaya_cardView = itemView.findViewById(R.id.Tatparaya_cardView);
                Tatparaya_img_loading_poster = itemView.findViewById(R.id.Tatparaya_img_loading_poster);
            }
        }

        public class LoadingHolder extends RecyclerView.ViewHolder {
            public LoadingHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * The id is simply the row position, so it does not follow an item when the list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
