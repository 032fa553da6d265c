/*
 * Deletes one creation on the server when the button in its confirmation dialog is clicked. It
 * builds a delete request from the row's UserVideoReqID, the device ID and the dashboard user ID,
 * and sends it with Retrofit. On a reply it replaces the fragment's creations list with the
 * server's list and refreshes one of the two row adapters. Replies and failures both clear the
 * not-touchable window flag and hide the progress bar.
 */
package app.ecard;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.api.MainApiProvider;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDeleteCreationNew;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class DeleteCreationClickListener implements View.OnClickListener {

    public final CreationsFragment fragment;
    public final int position;
    public final Dialog dialog;

    public DeleteCreationClickListener(CreationsFragment creationsFragment, int position, Dialog dialog) {
        fragment = creationsFragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // defaultCode is read once at click time, so the adapter chosen in the reply follows the
        // value from when the user clicked, not from when the reply arrives.
        int tempVal = CreationsFragment.defaultCode;
        ReqDeleteCreationNew reqcategory = new ReqDeleteCreationNew();
        reqcategory.setDeviceID(AppState.deviceId);
        try {
            // IDs go through toString and parseInt, so a non-numeric value sends -1 instead of
            // throwing out of onClick.
            reqcategory.setUserVideoReqID(Integer.parseInt(fragment.creations.get(position).getUserVideoReqID().toString()));
        } catch (NumberFormatException e) {
            reqcategory.setUserVideoReqID(-1);
        }
        reqcategory.setTypeID(1);
        try {
            reqcategory.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (NumberFormatException e) {
            reqcategory.setUserID(-1);
        }
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread.
        Call<Mycreationdata> getdata = MainApiProvider.createMainApi().deleteCreation(reqcategory);
        getdata.enqueue(new Callback<Mycreationdata>() {
            @Override
            public void onResponse(Call<Mycreationdata> call, Response<Mycreationdata> response2) {

                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ((Hamsavahini_MainActivity_HH) fragment.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fragment.progressBar.setVisibility(View.GONE);
                // On an HTTP success the list is replaced before the return code is checked.
                if (response2.isSuccessful()) {

                    fragment.creations = response2.body().getMyCreation();

                    // RetVal 1 and -1 both count as a successful delete. Any other value empties
                    // the rows and shows the server's RetMsg.
                    if (response2.body().getRetVal() == 1 || response2.body().getRetVal() == -1) {
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(fragment.getContext(), "Image Deleted Successfully", Toast.LENGTH_LONG).show();

                                // Code 100 is the photoshoot rows' prompt; the e-card rows' is 0.
                                CreationsFragment.CreationRowAdapter rows = tempVal == 100 ? fragment.photoshootAdapter : fragment.ecardAdapter;
                                // The adapter receives AppState.downloads together with the new
                                // list before it is redrawn.
                                rows.updateCreations(AppState.downloads, fragment.creations);

                                rows.notifyDataSetChanged();
                            }
                        });

                    } else {
                        Log.d("Ankit", "GetvideoStatus1setAdapterelse");
                        fragment.creations = new ArrayList<>();
                        CreationsFragment.CreationRowAdapter rows = tempVal == 100 ? fragment.photoshootAdapter : fragment.ecardAdapter;
                        rows.updateCreations(AppState.downloads, fragment.creations);
                        rows.notifyDataSetChanged();
                        Toast.makeText(fragment.getContext(), response2.body().getRetMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(fragment.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
                // The dialog is dismissed after every response, successful or not. onFailure
                // doesn't dismiss it, so it stays open after a network error.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Mycreationdata> call, Throwable t) {
                // A network failure only restores the window and hides the progress bar. No
                // message is shown and the list is left as it was.
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        fragment.progressBar.setVisibility(View.GONE);
                    }
                });
            }

        });
    }


}
