/*
 * Retrofit callback for the category request of InviteTemplatesFragment; both outcomes clear
 * FLAG_NOT_TOUCHABLE on the main activity window so touches work again, and hide the fragment's
 * loadingBar. A successful response whose retVal is -1 or 1 is merged into the fragment's
 * categoryData and categories fields, so repeated calls build up one list, and the fragment's
 * adapter is then told to redraw.
 */
package app.ecard;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryData> {
    public final InviteTemplatesFragment fragment;

    public CategoryCallback(InviteTemplatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<CategoryData> call, Throwable error) {
        // A detached fragment has no activity, so nothing is left to unblock or hide and the
        // failure is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // The window and view changes are posted to the UI thread because view state may only be
        // touched there.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Hamsavahini_MainActivity_HH) fragment.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                fragment.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
        ((Hamsavahini_MainActivity_HH) fragment.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        fragment.loadingBar.setVisibility(View.GONE);
        // Only 2xx responses are read; any retVal other than -1 or 1 leaves the fragment's data
        // and views unchanged.
        if (response.isSuccessful()) {
            final CategoryData thisData = response.body();
            if (thisData.getRetVal() == -1 || thisData.getRetVal() == 1) {
                // The first accepted response becomes the container; later responses only add
                // their category lists to it.
                if (fragment.categoryData == null) {
                    fragment.categoryData = thisData;
                }
                // First page of 10 categories sets categories to that list; a second page of 5 is
                // appended, giving 15.
                if (fragment.categories == null) {
                    fragment.categories = fragment.categoryData.getCategoryData();
                } else {
                    fragment.categories.addAll(thisData.getCategoryData());
                }
                // Writes the merged list back so categoryData always holds every category loaded
                // so far.
                fragment.categoryData.setCategoryData(fragment.categories);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            // A non-2xx response shows the HTTP status message to the user.
            Toast.makeText(fragment.getContext(), response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
