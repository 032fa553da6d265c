/*
 * Retrofit callback for a like toggle on one item of the vertical video view, identified by its
 * position. Both outcomes clear FLAG_NOT_TOUCHABLE so the window takes touches again. A successful
 * call whose retVal is 1 or -1 flips the item's like state, moves its count by one and refreshes
 * that row, and for isFrom "1" it also copies the new state into the matching preview in
 * AppState.ecardData. Any other retVal shows the server's message.
 */
package app.callbacks;

import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.Preview;

import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiktokLikeCallback implements Callback<DashBoardData> {

  public final TiktokViewActivity activity;

  public final int position;

  public TiktokLikeCallback(TiktokViewActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onFailure(Call<DashBoardData> apiCall, Throwable th) {
    // A failure leaves the item's like state and count as they were.
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        TiktokLikeCallback.this.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      }
    });
  }

  @Override
  public void onResponse(Call<DashBoardData> apiCall, Response<DashBoardData> apiResponse2) {
    this.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    // An unsuccessful HTTP status changes nothing beyond the cleared flag.
    if (apiResponse2.isSuccessful()) {
      DashBoardData socialLikeData = apiResponse2.body();
      if (socialLikeData.getRetVal().intValue() == 1 || socialLikeData.getRetVal().intValue() == -1) {
        if (this.activity.isFrom.equals("1")) {
          // The flag is flipped before counting, so the branch below sees the new state: videLike
          // "12" with isLike false becomes true and "13".
          this.activity.videoItems.get(this.position).isLike =
                  !this.activity.videoItems.get(this.position).isLike;
          if (this.activity.videoItems.get(this.position).isLike) {
            // videLike must hold a decimal integer, or parseInt throws NumberFormatException.
            this.activity.videoItems.get(this.position).videLike =
                    "" +
                            (Integer.parseInt(this.activity.videoItems.get(this.position).videLike) + 1);
          } else {
            this.activity.videoItems.get(this.position).videLike =
                    "" +
                            (Integer.parseInt(this.activity.videoItems.get(this.position).videLike) - 1);
          }
          // The "1" payload lets the adapter do a partial bind. The new like state is then
          // mirrored into the preview at selectedRow and position in AppState.ecardData, so both
          // lists must use the same indexing.
          this.activity.adapter.notifyItemChanged(this.position, "1");
          ((Preview) ((AllEcardCatDatum) AppState.ecardData.getDashBoardECardData()
                  .getAllEcardCatData().get(this.activity.selectedRow))
                  .getPreviews().get(this.position))
                  .setLikeStatus(
                          this.activity.videoItems.get(this.position).isLike);
        } else if (this.activity.isFrom.equals("2")) {
          // This is the same update as for isFrom "1", but AppState.ecardData is left untouched.
          this.activity.videoItems.get(this.position).isLike =
                  !this.activity.videoItems.get(this.position).isLike;
          if (this.activity.videoItems.get(this.position).isLike) {
            this.activity.videoItems.get(this.position).videLike =
                    "" +
                            (Integer.parseInt(this.activity.videoItems.get(this.position).videLike) + 1);
          } else {
            this.activity.videoItems.get(this.position).videLike =
                    "" +
                            (Integer.parseInt(this.activity.videoItems.get(this.position).videLike) - 1);
          }
          this.activity.adapter.notifyItemChanged(this.position, "1");
        } else {
          // Duration 1 is Toast.LENGTH_LONG; this branch runs when isFrom is neither "1" nor "2".
          Toast.makeText(this.activity.getApplicationContext(),
                  apiResponse2.body().getRetMsg(), 1).show();
        }
      } else {
        // This branch handles any retVal other than 1 or -1.
        Toast.makeText(this.activity.getApplicationContext(),
                apiResponse2.body().getRetMsg(), 1).show();
      }
    }
  }
}
