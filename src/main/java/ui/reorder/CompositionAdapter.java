/*
 * Binds a list of Composition objects to plain TextView rows that show getCompName. moveItem
 * reorders that same list in place and tells RecyclerView about the move. The adapter holds the
 * caller's list, not a copy, so the caller sees the new order.
 */
package ui.reorder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.models.TemplateData.Composition;

import java.util.Collections;
import java.util.List;

/**
 * One row per composition, showing its name; rows can be dragged into a new order, which
 * compositions then holds.
 */
public class CompositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Composition> compositions;
    public OnItemClickListener onItemClickListener;
    public OnStartDragListener dragListener;

    public CompositionAdapter(Context context, List<Composition> compositions) {
        this.context = context;
        this.compositions = compositions;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDragListener(OnStartDragListener listener) {
        this.dragListener = listener;
    }

    public void moveItem(int from, int to) {
        // Removing and then inserting shifts the rows in between: with [A, B, C, D], moveItem(0,
        // 2) gives [B, C, A, D].
        compositions.add(to, compositions.remove(from));
        // notifyItemMoved animates one row's move instead of rebinding the whole list.
        notifyItemMoved(from, to);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        // Built in code with no layout file: full width, and tall enough for its text.
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The class is anonymous because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(name) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(compositions.get(position).getCompName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return compositions == null ? 0 : compositions.size();
    }

    public interface OnItemClickListener {
    }

    public interface OnStartDragListener {
    }
}
