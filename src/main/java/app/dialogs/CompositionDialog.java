/*
 * Displays a list of compositions in a dialog, lets the user reorder it by dragging, and reports
 * the list through two buttons. onCreate inflates the layout and binds a CompositionAdapter to a
 * vertical RecyclerView. It gives the adapter click and drag listeners that hold this dialog, then
 * attaches an ItemTouchHelper built on CompositionTouchCallback. listener must be assigned before
 * either button is tapped, because both handlers call it without a null check.
 */
package app.dialogs;

import com.FenroVel.EViteMaker.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.reorder.CompositionAdapter;
import ui.reorder.CompositionTouchCallback;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CompositionSortListener;
import com.FenroVel.EViteMaker.models.TemplateData.Composition;

import java.util.List;

/**
 * Reorderable list of compositions. listener must be a CompositionSortListener, because both
 * buttons cast it.
 */
public class CompositionDialog extends Dialog {

    public View contentView;

    public Listener listener;
    public ItemTouchHelper touchHelper;
    public RecyclerView recyclerView;
    public List<Composition> compositions;
    public CompositionAdapter adapter;
    public RelativeLayout firstButton;
    public ImageView secondButton;

    public CompositionDialog(Context context, List<Composition> userImage) {

        super(context);

        // The list is stored as given, and onCreate passes this same reference to the adapter, so
        // a null list reaches the adapter unchanged.
        this.compositions=userImage;

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background leaves only the layout's own shapes visible around the
        // list.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_composition);


        contentView = findViewById(android.R.id.content);

        recyclerView = findViewById(R.id.recycler_main);
        // With no orientation argument, LinearLayoutManager stacks rows vertically, and the drag
        // gestures rearrange them in that order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This tells RecyclerView that adapter changes never alter its own size, so moving rows
        // during a drag does not trigger a full layout pass.
        recyclerView.setHasFixedSize(true);

        // The adapter receives the constructor's list. The buttons later read
        // adapter.compositions, so the listener gets the order the adapter holds after any drags.
        adapter = new CompositionAdapter(getContext(), compositions);
        recyclerView.setAdapter(adapter);

        // Both listeners receive the dialog itself, which gives them its public fields such as
        // adapter and touchHelper.
        adapter.setOnItemClickListener(new CompositionItemClickListener(CompositionDialog.this));

        adapter.setDragListener(new CompositionDragListener(CompositionDialog.this));

        CompositionTouchCallback callback = new CompositionTouchCallback(adapter);

        // Attaching the helper turns on the gestures CompositionTouchCallback defines for this
        // list.
        touchHelper = new ItemTouchHelper(callback);

        touchHelper.attachToRecyclerView(recyclerView);


        firstButton = findViewById(R.id.composition_first_button);
        secondButton = findViewById(R.id.composition_second_button);


        // firstButton sends 1 and secondButton sends 10, each with the current list. Neither tap
        // dismisses.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CompositionSortListener) listener).onCompositionAction(1,adapter.compositions);
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CompositionSortListener) listener).onCompositionAction(10,adapter.compositions);

            }
        });

    }

    public interface Listener {
    }
}
