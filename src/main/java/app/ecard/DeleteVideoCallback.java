/*
 * Receives the server's reply to a creation delete request and updates the fragment reached
 * through the held CreationListAdapter. Both outcomes first clear FLAG_NOT_TOUCHABLE and hide the
 * progress bar, undoing the blocked state shown while the call ran. On an HTTP success the body's
 * creation list replaces the fragment's creations, and a return value of 1 or -1 also refreshes
 * the adapter with that list and the shared AppState.downloads.
 */
package app.ecard;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;

public class DeleteVideoCallback implements Callback<Mycreationdata> {

    public final CreationsFragment.CreationListAdapter host;

    public DeleteVideoCallback(CreationsFragment.CreationListAdapter host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<Mycreationdata> call, Throwable t) {
        // Failure work is posted with runOnUiThread so the window and view changes run on the UI
        // thread; the user is shown no message.
        host.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                host.fragment.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<Mycreationdata> call, Response<Mycreationdata> response) {
        host.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ((Hamsavahini_MainActivity_HH) host.fragment.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        host.fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // The list is replaced before the return value is checked, so for any other value the
            // fragment holds the new list while setMyCreations is not called.
            host.fragment.creations = response.body().getMyCreation();
            if (response.body().getRetVal() == 1 || response.body().getRetVal() == -1) {
                Toast.makeText(host.fragment.getContext(), "Video Deleted Successfully", Toast.LENGTH_LONG).show();
                host.fragment.creationAdapter.setMyCreations(host.fragment.creations, AppState.downloads);
            } else {
                Toast.makeText(host.fragment.getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(host.fragment.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
