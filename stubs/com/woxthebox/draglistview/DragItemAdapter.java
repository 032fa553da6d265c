// Stand-in for draglistview's DragItemAdapter (the library is not served): a RecyclerView adapter
// over a list whose rows DragListView reorders.
package com.woxthebox.draglistview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mItemList;
    DragListView dragListView;

    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return mItemList;
    }

    public abstract long getUniqueItemId(int position);

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    void moveItem(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(mItemList, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mItemList, i, i - 1);
        }
        notifyItemMoved(from, to);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.adapter = this;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mGrabView;
        DragItemAdapter<?, ?> adapter;

        @SuppressWarnings("ClickableViewAccessibility")
        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View grab = itemView.findViewById(handleResId);
            mGrabView = grab == null ? itemView : grab;
            if (dragOnLongPress) {
                mGrabView.setOnLongClickListener(v -> startDrag());
            } else {
                mGrabView.setOnTouchListener((v, event) -> event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN && startDrag());
            }
            itemView.setOnClickListener(this::onItemClicked);
            itemView.setOnLongClickListener(this::onItemLongClicked);
        }

        private boolean startDrag() {
            if (adapter == null || adapter.dragListView == null) return false;
            adapter.dragListView.startDrag(this);
            return true;
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
