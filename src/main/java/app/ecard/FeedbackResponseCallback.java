/*
 * Restores the screen once the feedback request answers with DashBoardData, whatever the outcome,
 * and thanks the user only when the reply is accepted.
 */
package app.ecard;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;

/**
 * Ends the busy state started by the settings feedback card. On response and on failure it clears
 * FLAG_NOT_TOUCHABLE and hides the progress bar.
 */
public class FeedbackResponseCallback implements retrofit2.Callback<DashBoardData> {
    /**
     * The dialog that made the request; its fmFragmentActivity supplies both the activity window
     * and the progressBar that the two callbacks restore.
     */
    public final GalleryItemView dialog;

    public FeedbackResponseCallback(GalleryItemView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<DashBoardData> call, retrofit2.Response<DashBoardData> response) {
        this.dialog.fmFragmentActivity.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.dialog.fmFragmentActivity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            DashBoardData dashboarddata = response.body();
            // A retVal of -1 or 1 counts as accepted and shows the toast; any other value, such as
            // 0, ends quietly with the screen already usable again.
            if (dashboarddata.getRetVal() == -1 || dashboarddata.getRetVal() == 1) {
                Toast.makeText(this.dialog.getContext(), "Thanks for your feedback", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onFailure(retrofit2.Call<DashBoardData> call, Throwable throwable) {
        // Failure work is posted to the UI thread, and the window is reached by casting the
        // dialog's context, which must therefore be a Hamsavahini_MainActivity_HH.
        this.dialog.fmFragmentActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Hamsavahini_MainActivity_HH) FeedbackResponseCallback.this.dialog.getContext()).getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                FeedbackResponseCallback.this.dialog.fmFragmentActivity.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
