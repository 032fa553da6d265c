// Stand-in for draglistview's DragListView (the library is not served): a RecyclerView whose rows
// are dragged up and down by their grab handle; the listener hears where a dragged row ended.
package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragListView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;
    private DragListListener listener;
    private DragItemAdapter<?, ?> adapter;
    private boolean canDragHorizontally = true;
    private int dragFrom = -1;

    public interface DragListListener {
        void onItemDragStarted(int position);

        /**
         * Nothing in this stub calls onItemDragging, unlike the library, which reports the dragged
         * row's position while it moves; here only the start and end callbacks fire.
         */
        void onItemDragging(int itemPosition, float x, float y);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    public static abstract class DragListListenerAdapter implements DragListListener {
        @Override
        public void onItemDragStarted(int position) {
        }

        @Override
        public void onItemDragging(int itemPosition, float x, float y) {
        }

        @Override
        public void onItemDragEnded(int fromPosition, int toPosition) {
        }
    }

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (canDragHorizontally) drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                adapter.moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                if (dragFrom >= 0 && listener != null) {
                    listener.onItemDragEnded(dragFrom, holder.getBindingAdapterPosition());
                }
                dragFrom = -1;
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    void startDrag(DragItemAdapter.ViewHolder holder) {
        dragFrom = holder.getBindingAdapterPosition();
        if (listener != null) listener.onItemDragStarted(dragFrom);
        touchHelper.startDrag(holder);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(DragItemAdapter<?, ?> adapter, boolean hasFixedItemSize) {
        this.adapter = adapter;
        adapter.dragListView = this;
        recyclerView.setHasFixedSize(hasFixedItemSize);
        recyclerView.setAdapter(adapter);
    }

    public DragItemAdapter<?, ?> getAdapter() {
        return adapter;
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        this.canDragHorizontally = canDragHorizontally;
    }

    public void setDragListListener(DragListListener listener) {
        this.listener = listener;
    }
}
