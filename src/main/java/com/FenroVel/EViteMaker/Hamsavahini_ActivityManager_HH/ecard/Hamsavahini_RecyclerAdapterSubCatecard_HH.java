/*
 * Shows a row of sub-category chips, each with a name and a thumbnail, and keeps one of them
 * highlighted. The highlight is tracked by sub-category id, not by position. A tap compares ids to
 * find the previously highlighted row, refreshes it and the tapped row, and then reports the
 * choice to the MyInterface listener. setPetsList swaps the data and can move the highlight, but
 * leaves notifying to the caller.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;
import com.bumptech.glide.Glide;

import java.util.List;

public class Hamsavahini_RecyclerAdapterSubCatecard_HH extends RecyclerView.Adapter<Hamsavahini_RecyclerAdapterSubCatecard_HH.MyViewHolder>{
    private Context context;
    private List<SubCategory> petsList;
    /**
     * Sub-category id of the highlighted chip, not a row position.
     */
    private int selectedItem = -1;
    private static int lastClickedPosition = -1;
    private MyInterface listener;
    public interface MyInterface {
        /**
         * Called on a tap with the chosen sub-category id first and its row position second.
         */
        public void foo( int param ,int pp);
    }
    public Hamsavahini_RecyclerAdapterSubCatecard_HH(Context context, List<SubCategory> petsList,String id,MyInterface listener) {
        this.context = context;
        this.petsList = petsList;
        // "search" highlights id 0; any other value must parse as an int, or the constructor
        // throws NumberFormatException.
        if(id.equals("search")){
            selectedItem = 0;
        }else{
            selectedItem = Integer.parseInt(id);
        }

        this.listener=listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cat_title, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            holder.itemView.setTag(petsList.get(position));
            holder.name.setText(petsList.get(position).getSubCatName());

            // Unboxes the row's id for the comparison, so a null id throws and is caught below,
            // leaving the row unstyled. A white card with black text marks the highlight, and both
            // branches set the colours because recycled rows keep their previous ones.
            if(selectedItem==petsList.get(position).getSubCatID()){
                holder.cardView.setCardBackgroundColor(Color.WHITE);
                holder.name.setTextColor(Color.BLACK);
            }else{
                holder.cardView.setCardBackgroundColor(Color.BLACK);
                holder.name.setTextColor(Color.WHITE);
            }
            String image=petsList.get(position).getThumbPath().replaceAll(" ", "%20");
            // Loads the unmodified thumb path, and centerCrop fills the chip background with it.
            Glide.with(context).load(petsList.get(position).getThumbPath()).centerCrop().into(holder.catloadimage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: id 7 is highlighted at row 2 and the user taps row 5 with id 12.
                    // prev is 7 and selectedItem becomes 12, the loop refreshes row 2, row 5 is
                    // refreshed, and the listener gets (12, 5). If no row carries the previous id,
                    // only the tapped row is redrawn.
                    int prev = selectedItem;
                    selectedItem = petsList.get(position).getSubCatID();
                    // selectedItem holds a sub-category id, so refresh the row that carries the previous id
                    for (int p = 0; p < petsList.size(); p++) {
                        Integer subCatId = petsList.get(p).getSubCatID();
                        if (subCatId != null && subCatId == prev) {
                            notifyItemChanged(p);
                        }
                    }
                    notifyItemChanged(position);
                    listener.foo(petsList.get(position).getSubCatID(),position);

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // petsList must not be null here, or this throws.
        return petsList.size();
    }

    /**
     * Swaps the list and marks the sub-category id as selected (a non-numeric id keeps the current
     * one). No change is signalled, so the caller has to notify the adapter.
     */
    public void setPetsList(List<SubCategory> arrayList,String id) {
        this.petsList = arrayList;
        try {
            selectedItem = Integer.parseInt(id);
        } catch (NumberFormatException e) {
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
       public CardView cardView;
        public TextView name;
        public ImageView catloadimage;


        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
           cardView=itemView.findViewById(R.id.card);
            catloadimage=itemView.findViewById(R.id.background);
        }

    }
}
