package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

/**
 * owner is the CropActivity whose automatic background removal failed.
 */
public final class TaskHandler implements OnFailureListener {

    public final Object owner;


    public TaskHandler(Object owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        CropActivity cropActivity = (CropActivity) owner;
        Objects.requireNonNull(cropActivity);
        String errorMessage = "Something went wrong...";
        // getMessage() can be null, and concatenation then appends the text "null" directly after
        // the message, with no separator.
        Toast.makeText(cropActivity, errorMessage + exception.getMessage(), Toast.LENGTH_SHORT).show();
        // The progress view is hidden so that the screen does not stay in a busy state after the
        // failure.
        cropActivity.progressView.setVisibility(View.GONE);
    }


}
