/*
 * Shows one image per Tatparaya_TemplateInfo_TT entry with edit, delete, move-right and move-left
 * buttons. Each tap goes to one of four abstract methods with the row's position, so a subclass
 * decides what the action does and must change the list and notify the adapter itself. ispurchase
 * picks the image source: TEMP_PATH when true, THUMB_URI otherwise.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;

import android.view.LayoutInflater;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ViewHolder> {
    /**
     * Each callback receives the position the row had when it was bound; clickmove serves the
     * right button and clickmove1 the left one.
     */
    public abstract void clickdelete(int position);

    public abstract void clickedit(int position);

    public abstract void clickmove(int position);
    public abstract void clickmove1(int position);

    private Context context;
    private ArrayList<Tatparaya_TemplateInfo_TT> imagePaths;
    /**
     * Read on every bind, so changing it only affects rows bound afterwards.
     */
    public boolean ispurchase = false;


    public ImageSliderAdapter(Context context, ArrayList<Tatparaya_TemplateInfo_TT> imagePaths, boolean ispurchase) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.ispurchase = ispurchase;

    }

    /**
     * Collects absolute paths of regular files directly inside MyImageFolder under the app's
     * internal files directory. Subfolders are skipped, order is whatever listFiles gives, and a
     * missing folder or a null listing yields an empty list.
     */
    private List<String> getImagePathsFromFolder() {
        List<String> imagePaths = new ArrayList<>();

        // Get the directory where images are stored
        File folder = new File(context.getFilesDir(), "MyImageFolder");

        // Check if the folder exists
        if (folder.exists() && folder.isDirectory()) {
            // Get a list of all files in the folder
            File[] files = folder.listFiles();

            if (files != null) {
                // Add the absolute paths of all files to the imagePaths list
                for (File file : files) {
                    if (file.isFile()) {
                        imagePaths.add(file.getAbsolutePath());
                    }
                }
            }
        }
        return imagePaths;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String image = "";
        imagePaths.get(position).getTHUMB_URI();
        if(ispurchase){
            image = imagePaths.get(position).getTEMP_PATH();
        }else {
            image = imagePaths.get(position).getTHUMB_URI();
        }

        // Both Glide caches are bypassed, so each bind reads the source again and a file rewritten
        // under the same path shows its new content.
        Glide.with(holder.imageView.getContext())
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate() // Prevent animation during snapping
                .apply(RequestOptions.fitCenterTransform())
                .into(holder.imageView);

        holder.editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedit(position);
            }

        });
        holder.deleteButton.setOnClickListener(v -> clickdelete(position));
        holder.rightButton.setOnClickListener(v1 -> clickmove(position));
        holder.moveleft.setOnClickListener(v1 -> clickmove1(position));
        // Both buttons are made visible first because a recycled holder may still have one hidden
        // from an edge row; with a single item, position 0 is also the last, so both end up
        // hidden.
        holder.moveleft.setVisibility(View.VISIBLE);
        holder.rightButton.setVisibility(View.VISIBLE);
        if(position==0){
            holder.moveleft.setVisibility(View.GONE);
        }
        if(position==imagePaths.size()-1){
            holder.rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Swaps in the new list without notifying the adapter; the caller must call a notify method
     * for the change to show.
     */
    public void setImagePaths(ArrayList<Tatparaya_TemplateInfo_TT> itemList) {
        this.imagePaths = itemList;
    }
    /**
     * Looks up the image view and the four LinearLayouts that act as action buttons once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout editButton;
        public LinearLayout deleteButton;
        public LinearLayout rightButton;
        public LinearLayout moveleft;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            editButton = itemView.findViewById(R.id.imageButtonEdit);
            deleteButton = itemView.findViewById(R.id.imageButtonDelete);
            rightButton = itemView.findViewById(R.id.rightllay);
            moveleft = itemView.findViewById(R.id.moveleft);
        }
    }
}
