/*
 * A RecyclerView adapter that shows each option as a plain TextView and keeps the selection in the
 * items' own selected flags. The click handler changes those flags, rebinds the whole list and
 * reports the choice to the callback. The list passed in is shared, not copied, so the caller sees
 * the flags change.
 */
package app.adapters;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garvotec.CategoryItem2;
import app.garvotec.ResultCallback;

/**
 * A single-choice list of filter options. A tap makes the row the only selected one and tells the
 * callback its position and name.
 */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.OptionHolder> {
    public final List<CategoryItem2> items;
    public final ResultCallback listener;

    public FilterListAdapter(List<CategoryItem2> items, ResultCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in raw pixels, not dp, so rows look smaller on denser screens.
        row.setPadding(32, 24, 32, 24);
        return new OptionHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        CategoryItem2 item = items.get(position);
        // Language options are named by their keys ("varKeyLanguageHindi"); the row shows the
        // language alone.
        holder.name.setText(item.name.replace("varKeyLanguage", "").replace("varKey", ""));
        // Selected rows are white text on purple and the rest black on white; both colours are set
        // every time because holders are reused.
        holder.name.setTextColor(item.selected ? Color.WHITE : Color.BLACK);
        holder.name.setBackgroundColor(item.selected ? Color.parseColor("#6A1B9A") : Color.WHITE);
        holder.name.setOnClickListener(v -> {
            // Reads the holder's current position rather than the bound one, because rows can move
            // after binding; NO_POSITION means the row is being removed or not laid out yet.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            // Clears every flag before setting one, so at most one option is selected;
            // notifyDataSetChanged then redraws every row with its new colours.
            for (CategoryItem2 option : items) option.selected = false;
            items.get(index).selected = true;
            notifyDataSetChanged();
            // The callback gets the raw name with its key prefix, e.g. "varKeyLanguageHindi", not
            // the shortened text the row shows.
            listener.onResult(index, items.get(index).name);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public OptionHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
