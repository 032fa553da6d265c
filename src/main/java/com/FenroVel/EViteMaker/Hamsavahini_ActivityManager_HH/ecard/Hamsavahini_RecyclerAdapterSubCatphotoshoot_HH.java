/*
 * Shows photoshoot sub categories as cards with a name and a thumbnail. The card whose sub
 * category id equals selectedItem is painted white with black text, and every other card is black
 * with white text. The selection starts from the constructor's string, can be reset with
 * setPetsList, and moves when a card is tapped. A tap stores the new id, refreshes the old and new
 * rows so both repaint, and then passes the id and position to the listener given at construction.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootSubCat;

import android.view.LayoutInflater;

import com.bumptech.glide.Glide;

import java.util.List;

public class Hamsavahini_RecyclerAdapterSubCatphotoshoot_HH extends RecyclerView.Adapter<Hamsavahini_RecyclerAdapterSubCatphotoshoot_HH.MyViewHolder> {

    private List<PhotoShootSubCat> petsList;
    private Context context;
    /**
     * Holds a sub category id, not a row index; it is compared with getSubCatID() of each row.
     */
    private int selectedItem = -1;
    private static int lastClickedPosition = -1;

    private MyInterface listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CardView cardView;
        public ImageView catloadimage;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            cardView = view.findViewById(R.id.card_view);
            catloadimage = view.findViewById(R.id.catloadimage);
        }
    }


    /**
     * catposition must be "search", which selects id 0, or a decimal integer id; other text makes
     * Integer.parseInt throw NumberFormatException, and null throws on equals.
     */
    public Hamsavahini_RecyclerAdapterSubCatphotoshoot_HH(Context context, List<PhotoShootSubCat> moviesList, String catposition , MyInterface listener) {
        this.context = context;
        this.petsList = moviesList;
        if(catposition.equals("search")) {
            selectedItem = 0;
        }else {
            selectedItem = Integer.parseInt(catposition);
        }
        this.listener = listener;
    }

    /**
     * Receives the tapped row's sub category id and its adapter position, after the selection has
     * already moved.
     */
    public interface MyInterface {
        /**
         * Method for handling on click events
         */
        void foo(int  CatId, int  position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.catsubname_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return petsList.size();
    }

    /**
     * Replaces the list and the selected id without notifying the adapter, so the caller must call
     * a notify method afterwards; unlike the constructor, "search" is not accepted here.
     */
    public void setPetsList(List<PhotoShootSubCat> petsList , String catId) {
        this.petsList = petsList;
        selectedItem = Integer.parseInt(catId);
    }

    @SuppressLint({"ResourceType", "Range", "SetTextI18n"})
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            holder.itemView.setTag(petsList.get(position));
            holder.name.setText(petsList.get(position).getSubCatName());
            if (selectedItem == petsList.get(position).getSubCatID()) {
                holder.cardView.setCardBackgroundColor(Color.WHITE);
                holder.name.setTextColor(Color.BLACK);
            }else {
                holder.cardView.setCardBackgroundColor(Color.BLACK);
                holder.name.setTextColor(Color.WHITE);
            }

            String image = petsList.get(position).getThumbImg().replaceAll(" ", "%20");

            String imagePath = image.replace("https", "http");

            Glide.with(context).load(petsList.get(position).getThumbImg()).centerCrop().into(holder.catloadimage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: row 2 has id 7 and is selected, and the user taps row 5 with id 9.
                    // oldSubCatId is 7, the loop refreshes row 2, then row 5 is refreshed, so row
                    // 2 turns black and row 5 white; every row sharing the old id is refreshed.
                    int oldSubCatId = selectedItem;
                    selectedItem = petsList.get(position).getSubCatID();
                    // selectedItem holds a sub category id, so look up the row that was selected before
                    for (int i = 0; i < petsList.size(); i++) {
                        Integer subCatId = petsList.get(i).getSubCatID();
                        if (subCatId != null && subCatId == oldSubCatId) {
                            notifyItemChanged(i);
                        }
                    }
                    notifyItemChanged(position);
                    listener.foo(petsList.get(position).getSubCatID(), position);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
