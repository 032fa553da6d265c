/*
 * Receives the server's reply to a like or unlike request for one item in the viewer activity, and
 * mirrors the toggle locally. It first unblocks touches and hides the loading bar. On success with
 * retVal 1 or -1, it flips the like flag and adjusts the like count in whichever data source the
 * activity came from. It then copies both into the matching videoItems entry and refreshes that
 * adapter row. HTTP errors and other retVal codes only restore the UI and show a toast with the
 * server's message.
 */
package app.callbacks;

import static app.garvotec.AppState.dashBoardData;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.TemplateLike.Likestatus;

import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeStatusCallback implements Callback<Likestatus> {
    public final Hamsavahini_TiktokViewActivity_HH activity;
    /**
     * Index of the liked item, used both in the source list and in activity.videoItems, so the two
     * lists must be in the same order.
     */
    public final int position;

    public LikeStatusCallback(Hamsavahini_TiktokViewActivity_HH activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<Likestatus> call, Response<Likestatus> response) {
        // Touches were blocked while the request ran. They are re-enabled before the result is
        // inspected, so every response path unlocks the screen.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.loadingBar.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            Likestatus status = response.body();
            // Both 1 and -1 count as success and toggle the state; the code treats the two values
            // the same way.
            if (status.getRetVal().intValue() == 1 || status.getRetVal().intValue() == -1) {
                // Source "1" reads the shared dashBoardData, indexed by selectedRow and then
                // position. Source "2" uses the activity's categoryData, and source "4" has only
                // videoItems. Any other source changes no data but still refreshes the row.
                if (activity.source.equals("1")) {
                    // The flag is flipped first and then read back, so the count change below
                    // follows the new state.
                    dashBoardData
                            .getDashBoardData()
                            .getAllCategoryData()
                            .get(activity.selectedRow)
                            .getPreviews()
                            .get(position)
                            .setLikeStatus(!dashBoardData
                                    .getDashBoardData()
                                    .getAllCategoryData()
                                    .get(activity.selectedRow)
                                    .getPreviews()
                                    .get(position)
                                    .getLikeStatus());

                    activity.videoItems
                            .get(position)
                            .isLike = dashBoardData
                            .getDashBoardData()
                            .getAllCategoryData()
                            .get(activity.selectedRow)
                            .getPreviews()
                            .get(position)
                            .getLikeStatus();

                    // A newly liked item gains one like and an unliked one loses one. For example,
                    // 12 likes on an item that becomes liked gives 13, and videLike becomes "13".
                    if (dashBoardData.getDashBoardData()
                            .getAllCategoryData()
                            .get(activity.selectedRow)
                            .getPreviews()
                            .get(position)
                            .getLikeStatus()) {
                        dashBoardData
                                .getDashBoardData()
                                .getAllCategoryData()
                                .get(activity.selectedRow)
                                .getPreviews()
                                .get(position)
                                .setTotalLike(dashBoardData
                                        .getDashBoardData()
                                        .getAllCategoryData()
                                        .get(activity.selectedRow)
                                        .getPreviews()
                                        .get(position)
                                        .getTotalLike() + 1);
                    } else {
                        dashBoardData
                                .getDashBoardData()
                                .getAllCategoryData()
                                .get(activity.selectedRow)
                                .getPreviews()
                                .get(position)
                                .setTotalLike(dashBoardData.getDashBoardData()
                                        .getAllCategoryData()
                                        .get(activity.selectedRow)
                                        .getPreviews()
                                        .get(position)
                                        .getTotalLike() - 1);
                    }

                    // videLike holds the count as text for display, so it is rebuilt from the
                    // updated number.
                    activity.videoItems
                            .get(position).videLike = new StringBuilder("")
                            .append(dashBoardData.getDashBoardData()
                                    .getAllCategoryData()
                                    .get(activity.selectedRow)
                                    .getPreviews()
                                    .get(position)
                                    .getTotalLike()).toString();

                } else if (activity.source.equals("2")) {
                    // Same toggle as above, but on the flat categoryData list, indexed by position
                    // alone.
                    activity.categoryData
                            .getCategoryData()
                            .get(position)
                            .setLikeStatus(!activity.categoryData
                                    .getCategoryData()
                                    .get(position)
                                    .getLikeStatus());

                    activity.videoItems
                            .get(position)
                            .isLike = activity.categoryData
                            .getCategoryData()
                            .get(position)
                            .getLikeStatus();

                    if (activity.categoryData
                            .getCategoryData()
                            .get(position)
                            .getLikeStatus()) {
                        activity.categoryData
                                .getCategoryData()
                                .get(position)
                                .setTotalLike(activity.categoryData
                                        .getCategoryData()
                                        .get(position)
                                        .getTotalLike() + 1);
                    } else {
                        activity.categoryData
                                .getCategoryData()
                                .get(position)
                                .setTotalLike(activity.categoryData
                                        .getCategoryData()
                                        .get(position)
                                        .getTotalLike() - 1);
                    }

                    activity.videoItems
                            .get(position).videLike = new StringBuilder("")
                            .append(activity.categoryData
                                    .getCategoryData()
                                    .get(position)
                                    .getTotalLike()).toString();

                } else if (activity.source.equals("4")) {

                    if (position <= 10) {
                        String userId = AppState.userId;
                    }

                    // With no backing model, the toggle exists only in videoItems and the count is
                    // parsed from the videLike text, so videLike must be an integer string.
                    activity.videoItems.get(position).isLike =
                            !activity.videoItems.get(position).isLike;

                    // For example, videLike "7" becomes "8" on a like and "6" on an unlike.
                    if (activity.videoItems.get(position).isLike) {
                        int videoLikeCount = Integer.parseInt(activity.videoItems.get(position).videLike) + 1;
                        activity.videoItems.get(position).videLike = "" + videoLikeCount;
                    } else {
                        int videoLikeCount = Integer.parseInt(activity.videoItems.get(position).videLike) - 1;
                        activity.videoItems.get(position).videLike = "" + videoLikeCount;
                    }
                }

                // Passes "1" as a change payload, which reaches the adapter's payload-aware
                // onBindViewHolder for this row only.
                activity.adapter.notifyItemChanged(position, "1");
            } else {
                // Any other retVal shows the server's retMsg in a long toast.
                Toast.makeText(activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            // An HTTP error shows the response's status message and does not read the body.
            Toast.makeText(activity.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<Likestatus> call, Throwable t) {
        // Restores the UI on the main thread, where window and view calls must run. No toast is
        // shown for a network failure.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                activity.loadingBar.setVisibility(View.GONE);
            }
        });
    }
}
