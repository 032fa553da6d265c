/*
 * Retrofit callback for the e-card image request of InviteTemplatesFragment; on success or failure
 * it clears FLAG_NOT_TOUCHABLE on the main activity window and hides loadingBar. A successful
 * response with retVal -1 or 1 adds its category images to the fragment's images list, puts that
 * list into a two-column grid adapter, and swaps the visible list from templateList to ecardList.
 * Repeated responses keep growing the same images list, while ecardData keeps only the first
 * response.
 */
package app.ecard;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.ecardmodels.Catdataecard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EcardCategoryCallback implements Callback<Catdataecard> {
    public final InviteTemplatesFragment fragment;

    public EcardCategoryCallback(InviteTemplatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<Catdataecard> call, Throwable error) {
        // Nothing to restore when the fragment is no longer attached to an activity.
        if (fragment.getActivity() == null) {
            return;
        }
        // View and window changes must run on the UI thread, so they are posted there.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Hamsavahini_MainActivity_HH) fragment.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fragment.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<Catdataecard> call, Response<Catdataecard> response) {
        ((Hamsavahini_MainActivity_HH) fragment.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            final Catdataecard thisData = response.body();
            // Any other retVal, such as 0, leaves the lists and visibility untouched.
            if (thisData.getRetVal() == -1 || thisData.getRetVal() == 1) {
                if (fragment.ecardData == null) {
                    fragment.ecardData = thisData;
                }
                // First response supplies the list; later ones append, e.g. 8 images then 6 more
                // gives 14 in the grid.
                if (fragment.images == null) {
                    fragment.images = thisData.getCategoryImgData();
                } else {
                    fragment.images.addAll(thisData.getCategoryImgData());
                }
                // A fresh two-column GridLayoutManager is set on every accepted response.
                GridLayoutManager eventmanager = new GridLayoutManager(fragment.getContext(), 2);
                fragment.ecardList.setLayoutManager(eventmanager);
                // The adapter is pointed at the fragment's shared images list, so later appends go
                // into the same list it shows.
                fragment.gridAdapter.items = fragment.images;
                fragment.gridAdapter.notifyDataSetChanged();
                fragment.gridAdapter.notifyDataSetChanged();
                // Hides the template list and shows the e-card grid in its place.
                fragment.templateList.setVisibility(View.GONE);
                fragment.ecardList.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-2xx responses show the HTTP status message as a long toast.
            Toast.makeText(fragment.getContext(), response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
