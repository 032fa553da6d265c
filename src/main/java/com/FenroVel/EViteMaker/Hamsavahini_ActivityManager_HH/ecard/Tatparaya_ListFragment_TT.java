/*
 * Shows the poster editor's layers as a vertical list that can be reordered by dragging, and
 * applies the new order back to the editor's sticker layout. getLayoutChild reads the children of
 * the activity's static sticker layout into Tatparaya_mItemArray, topmost first, and builds a new
 * adapter over that list; onItemDragEnded then restacks the real views from the list's order. Each
 * row draws a preview of its picture or text layer, plus a lock icon that switches that layer's
 * touch handling on or off. State is shared with the activity through static fields in both
 * directions, so getLayoutChild needs onCreateView to have run first and the sticker layout to
 * exist.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.karumi.dexter.R;
import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import androidx.core.util.Pair;

public class Tatparaya_ListFragment_TT extends Fragment {

    private DragListView Tatparaya_mDragListView;
    /**
     * Each pair holds the child's index in the sticker layout at the moment it was read, and the
     * child view itself; index 0 is the topmost layer.
     */
    public  ArrayList<Pair<Long, View>> Tatparaya_mItemArray;
    /**
     * Holds the same views as Tatparaya_mItemArray, in the same order, filled alongside it in
     * getLayoutChild.
     */
    private ArrayList<View> Tatparaya_arrView;

    /**
     * Static, set in onCreateView and cleared in onDestroyView, so getLayoutChild must run only
     * while this fragment's view exists.
     */
    public static RelativeLayout Tatparaya_lay_Notext;

    /**
     * Static like Tatparaya_lay_Notext: set in onCreateView and cleared in onDestroyView only
     * while it still points at this fragment's view.
     */
    public static View HintView;

    /**
     * Both lists are created once per instance; getLayoutChild clears and refills them rather than
     * replacing them, so the adapter and the drag listener keep working on the same list objects.
     */
    public Tatparaya_ListFragment_TT() {
        Tatparaya_mItemArray = new ArrayList<>();
        Tatparaya_arrView = new ArrayList<>();
    }

    public static Tatparaya_ListFragment_TT newInstance() {
        Tatparaya_ListFragment_TT fragment = new Tatparaya_ListFragment_TT();
        return fragment;
    }

    private void setupListRecyclerView() {
        // Builds a fresh adapter over Tatparaya_mItemArray on every call; the drag handle is the
        // tatparaya_layers_image_move view, and long press does not start a drag because
        // dragOnLongPress is false.
        Tatparaya_mDragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        ItemControlAdapter listAdapter = new ItemControlAdapter(Tatparaya_mItemArray, R.layout.tatparaya_list_fragment_list_item, R.id.tatparaya_layers_image_move, false);
        Tatparaya_mDragListView.setAdapter(listAdapter, true);
        // Drags are limited to vertical moves, since only the up and down order of rows has
        // meaning.
        Tatparaya_mDragListView.setCanDragHorizontally(false);
    }

    /**
     * Rebuilds the layer list from the editor's sticker layout. Children are walked from the last
     * index down to 0, and the last child is drawn on top, so the topmost layer becomes row 0.
     * With four children and child 2 a sticker whose iseditable is false, the rows would hold
     * indices 3, 1 and 0.
     */
    public void getLayoutChild() {
        Tatparaya_arrView.clear();
        Tatparaya_mItemArray.clear();
        if (Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getChildCount() != 0) {
            Tatparaya_lay_Notext.setVisibility(View.GONE);
            for (int i = Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getChildCount() - 1; i >= 0; i--) {
                // The empty branch skips any sticker view whose iseditable is false. Every other
                // child, text views included, gets a row.
                if (Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getChildAt(i) instanceof Tatparaya_StickerView_TT && ((Tatparaya_StickerView_TT) Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getChildAt(i)).iseditable == false);
                else {
                    Tatparaya_mItemArray.add(new Pair<>((long) i, Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getChildAt(i)));
                    Tatparaya_arrView.add(Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.getChildAt(i));
                }
            }
        } else {
            // An empty sticker layout shows the empty-state view instead of rows; the adapter is
            // still rebuilt below over the cleared list.
            Tatparaya_lay_Notext.setVisibility(View.VISIBLE);
        }
        setupListRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment to take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        View v = getView();
        // The static fields are cleared only if they still point at this fragment's views. If a
        // newer instance has already replaced them, it keeps its own references.
        if (v != null && Tatparaya_lay_Notext == v.findViewById(R.id.tatparaya_lay_Layernotext)) {
            Tatparaya_lay_Notext = null;
        }
        if (v != null && HintView == v.findViewById(R.id.tatparaya_tapHint)) {
            HintView = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tatparaya_list_fragment_for_list, container, false);

        // The return value is not used here.
        Tatparaya_NetworkConnectivityReceiver_TT.isConnected();

        Tatparaya_mDragListView = view.findViewById(R.id.tatparaya_drag_list_view);
        Tatparaya_mDragListView.getRecyclerView().setVerticalScrollBarEnabled(true);

        Tatparaya_mDragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragStarted(int position) {

            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                if (fromPosition != toPosition) {
                    // Reapply z-order so the top list item ends up in front
                    for (int i = Tatparaya_mItemArray.size() - 1; i >= 0; i--) {
                        // bringToFront moves a child to the end of its parent's drawing order, so
                        // the last call wins. With rows A, B, C this brings C forward, then B,
                        // then A, leaving A on top and C lowest, which matches the list.
                        Tatparaya_mItemArray.get(i).second.bringToFront();
                    }
                    // Changing the child order only takes effect on screen after a new layout and
                    // a redraw, which these two calls request.
                    Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.requestLayout();
                    Tatparaya_CreatePosterActivity_TT.Tatparaya_stickerLayout.postInvalidate();
                }
            }
        });
        TextView txt_rename = view.findViewById(R.id.tatparaya_txt_arrangelayers);
        txt_rename.setTypeface(Tatparaya_AllConstants_TT.getTextTypeface(getActivity()));

        Tatparaya_lay_Notext = view.findViewById(R.id.tatparaya_lay_Layernotext);
        HintView = view.findViewById(R.id.tatparaya_tapHint);

        RelativeLayout BackButton = view.findViewById(R.id.tatparaya_readw_BackBtn);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the layer panel is showing, so a second tap during the slide
                // does not start another animation.
                if (Tatparaya_CreatePosterActivity_TT.Tatparaya_layerContainer.getVisibility() == View.VISIBLE) {
                    // Slides the panel left by its right edge, which moves it fully off screen.
                    // The animation lasts 200 ms.
                    Tatparaya_CreatePosterActivity_TT.Tatparaya_layerContainer.animate().translationX(-Tatparaya_CreatePosterActivity_TT.Tatparaya_layerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    // The 200 ms delay matches the animation length, so the panel is hidden and
                    // the controller bar shown only after the slide has finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Tatparaya_CreatePosterActivity_TT.Tatparaya_layerContainer.setVisibility(View.GONE);
                            Tatparaya_CreatePosterActivity_TT.Tatparaya_rel_controller.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
            }
        });

        return view;
    }

    // List Adapter class
    public class ItemControlAdapter extends DragItemAdapter<Pair<Long, View>, ItemControlAdapter.ViewHolder> {

        /**
         * Layout resource inflated for each row.
         */
        private int mLayoutId;
        /**
         * Passed to each ViewHolder, which uses it to find the view that starts a drag.
         */
        public int mGrabHandleId;
        public boolean mDragOnLongPress;


        public ItemControlAdapter(ArrayList<Pair<Long, View>> list, int layoutId, int grabHandleId, boolean dragOnLongPress) {
            super();
            mLayoutId = layoutId;
            mGrabHandleId = grabHandleId;
            mDragOnLongPress = dragOnLongPress;
            setItemList(list);
        }

        @Override
        public long getUniqueItemId(int position) {
            // Gives the drag library a stable id for each row. Children have distinct indices, so
            // the ids are unique for one getLayoutChild call.
            return mItemList.get(position).first;
        }

        @Override
        public ItemControlAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            return new ItemControlAdapter.ViewHolder(view);
        }

        public class ViewHolder extends DragItemAdapter.ViewHolder {
            public TextView Tatparaya_mText;
            public ImageView Tatparaya_mImage, Tatparaya_img_lock;
            public Tatparaya_ResizeTextView_TT Tatparaya_textView;
            public ViewHolder(final View itemView) {
                // The library finds the grab handle inside itemView using mGrabHandleId.
                super(itemView, mGrabHandleId, mDragOnLongPress);
                Tatparaya_mText = itemView.findViewById(R.id.text);
                Tatparaya_mImage = itemView.findViewById(R.id.tatparaya_layers_image);
                Tatparaya_img_lock = itemView.findViewById(R.id.tatparaya_layers_image_lock);
                Tatparaya_textView = itemView.findViewById(R.id.tatparaya_layers_text);

            }

            @Override
            public boolean onItemLongClicked(View view) {
                // Returning true consumes the long press.
                return true;
            }

            @Override
            public void onItemClicked(View view) {


            }
        }

        @Override
        public void onBindViewHolder(final ItemControlAdapter.ViewHolder holder, final int position) {

            // The super call comes first so the library can bind its own per-row drag state before
            // the row's contents are set.
            super.onBindViewHolder(holder, position);
            final View sticker = mItemList.get(position).second;
            // If building a preview throws, the trace is printed and the row keeps whatever was
            // already set on it. The lock listener below is attached either way.
            try {
                if (sticker instanceof Tatparaya_StickerView_TT) {
                    ((Tatparaya_StickerView_TT) sticker).getChildCount();
                    // The preview comes from the main_iv image inside the sticker's first child.
                    ImageView SV_img = ((Tatparaya_StickerView_TT) sticker).getChildAt(0).findViewById(R.id.main_iv);
                    holder.Tatparaya_mImage.setTag(mItemList.get(position));
                    // Holders are recycled between sticker and text rows. Resetting image, alpha
                    // and text clears what another row may have left behind.
                    holder.Tatparaya_mImage.setImageDrawable(null);
                    holder.Tatparaya_mImage.setAlpha(1.0f);
                    holder.Tatparaya_textView.setText(" ");

                    if (((Tatparaya_StickerView_TT) sticker).isMultiTouchEnabled) {
                        holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_unlock_icon);
                    } else {
                        holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_lock_icon);
                    }
                    // Makes a snapshot of the image view at its current on-screen size. A view
                    // that has not been laid out has zero width or height, and createBitmap throws
                    // IllegalArgumentException for that, which the catch below handles.
                    Bitmap b = Bitmap.createBitmap(SV_img.getWidth(), SV_img.getHeight(), Bitmap.Config.ARGB_8888);
                    SV_img.draw(new Canvas(b));
                    float[] f = new float[9];
                    SV_img.getImageMatrix().getValues(f);
                    float scalex = f[Matrix.MSCALE_X];
                    float scaley = f[Matrix.MSCALE_Y];
                    final Drawable d = SV_img.getDrawable();
                    int origW = d.getIntrinsicWidth();
                    int origH = d.getIntrinsicHeight();
                    final int scaledW = Math.round(origW * scalex);
                    final int scaledH = Math.round(origH * scaley);
                    holder.Tatparaya_mImage.setImageBitmap(b);
                    // Copies the sticker's horizontal flip so the preview is mirrored the same
                    // way.
                    holder.Tatparaya_mImage.setRotationY(SV_img.getRotationY());
                }
                if (sticker instanceof Tatparaya_AutofitTextRel_TT) {
                    TextView t = ((Tatparaya_AutofitTextRel_TT) sticker).Tatparaya_text_iv;

                    String text = t.getText().toString();
                    holder.Tatparaya_textView.setText(text);
                    holder.Tatparaya_textView.setTypeface(t.getTypeface());
                    holder.Tatparaya_textView.setTextColor(t.getTextColors());
                    holder.Tatparaya_textView.setGravity(Gravity.CENTER);
                    holder.Tatparaya_textView.setTextSize(20.0f);
                    // Clears any flip left on this recycled holder by a picture row.
                    holder.Tatparaya_mImage.setRotationY(0f);

                    // A background colour takes precedence over a background drawable. The preview
                    // is a plain 150 by 150 square filled with that colour, at an opacity of
                    // BG_ALPHA / 255, so 128 gives about 0.50.
                    if (((Tatparaya_AutofitTextRel_TT) sticker).getTextInfo().getBG_COLOR() != 0) {
                        Bitmap b = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                        Canvas mCanvas = new Canvas(b);
                        mCanvas.drawColor(((Tatparaya_AutofitTextRel_TT) sticker).getTextInfo().getBG_COLOR());

                        holder.Tatparaya_mImage.setImageBitmap(b);
                        holder.Tatparaya_mImage.setAlpha(((Tatparaya_AutofitTextRel_TT) sticker).getTextInfo().getBG_ALPHA() / 255.0f);
                    } else if (((Tatparaya_AutofitTextRel_TT) sticker).getTextInfo().getBG_DRAWABLE().equals("0")) {
                        holder.Tatparaya_mImage.setAlpha(1.0f);
                        holder.Tatparaya_mImage.setImageResource(R.drawable.tatparaya_list_layer_default_layer);
                    } else {
                        // Any other BG_DRAWABLE is taken as a drawable resource name, looked up in
                        // this app's package and tiled over 150 by 150.
                        holder.Tatparaya_mImage.setImageBitmap(Tatparaya_ImageUtils_TT.getTiledBitmap(getActivity(), getResources().getIdentifier(((Tatparaya_AutofitTextRel_TT) sticker).getTextInfo().getBG_DRAWABLE(), "drawable", getActivity().getPackageName()), 150,
                                150));
                        holder.Tatparaya_mImage.setAlpha(((Tatparaya_AutofitTextRel_TT) sticker).getTextInfo().getBG_ALPHA() / 255.0f);
                    }

                    if (((Tatparaya_AutofitTextRel_TT) sticker).isMultiTouchEnabled) {
                        holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_unlock_icon);
                    } else {
                        holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_lock_icon);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener is set on every bind, and it captures this row's sticker. A recycled
            // holder therefore always toggles the layer it is showing now.
            holder.Tatparaya_img_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sticker instanceof Tatparaya_StickerView_TT) {
                        if (((Tatparaya_StickerView_TT) sticker).isMultiTouchEnabled) {
                            ((Tatparaya_StickerView_TT) sticker).isMultiTouchEnabled = ((Tatparaya_StickerView_TT) sticker).setDefaultTouchListener(false);
                            holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_lock_icon);

                        } else {
                            ((Tatparaya_StickerView_TT) sticker).isMultiTouchEnabled = ((Tatparaya_StickerView_TT) sticker).setDefaultTouchListener(true);
                            holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_unlock_icon);

                        }
                    }
                    if (sticker instanceof Tatparaya_AutofitTextRel_TT) {
                        if (((Tatparaya_AutofitTextRel_TT) sticker).isMultiTouchEnabled) {
                            ((Tatparaya_AutofitTextRel_TT) sticker).isMultiTouchEnabled = ((Tatparaya_AutofitTextRel_TT) sticker).setDefaultTouchListener(false);
                            holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_lock_icon);

                        } else {
                            ((Tatparaya_AutofitTextRel_TT) sticker).isMultiTouchEnabled = ((Tatparaya_AutofitTextRel_TT) sticker).setDefaultTouchListener(true);
                            holder.Tatparaya_img_lock.setImageResource(R.drawable.tatparaya_lesson_unlock_icon);

                        }
                    }
                }
            });
        }
    }

}
