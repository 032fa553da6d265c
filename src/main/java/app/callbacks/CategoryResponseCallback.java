/*
 * Retrofit callback that merges a page of categories into the category activity and also handles
 * rejected and failed responses. Every outcome clears the window's not-touchable flag and hides
 * the loading bar. An accepted page is appended to one shared list, which becomes both the
 * holder's data and the adapter's items before a redraw. A rejected or HTTP-error response shows a
 * toast, and shows the empty layout only when nothing has loaded yet.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class CategoryResponseCallback implements Callback<CategoryData> {
    public final Hamsavahini_CategoeryDataActivity_HH activity;

    @Override
    public void onFailure(Call<CategoryData> call, Throwable throwable) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 16 = FLAG_NOT_TOUCHABLE
                    CategoryResponseCallback.this.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    CategoryResponseCallback.this.activity.loadingBar.setVisibility(View.GONE);
                }
            });
    }

    @Override
    public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
        try {
            this.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.activity.loadingBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                CategoryData data = response.body();
                // retVal 1 or -1 counts as data; any other value falls through to the empty-state
                // and message handling below.
                if (data.getRetVal().intValue() == 1 || data.getRetVal().intValue() == -1) {
                    if (this.activity.categoryData == null) {
                        this.activity.categoryData = data;
                    }
                    // The first page's list is adopted as is and later pages are appended, so two
                    // pages of 20 give 40 items.
                    if (this.activity.categories == null) {
                        this.activity.categories = data.getCategoryData();
                    } else {
                        this.activity.categories.addAll(data.getCategoryData());
                    }
                    this.activity.categoryData.setCategoryData(this.activity.categories);
                    // The adapter reads this same list, so the cast needs categories to be an
                    // ArrayList; any exception inside the try ends the method silently.
                    this.activity.categoryAdapter.items = (ArrayList) this.activity.categories;
                    this.activity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                // Content from an earlier page stays visible; the empty layout appears only before
                // any data has arrived.
                if (this.activity.categoryData == null) {
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                }
                Toast.makeText(this.activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
            } else {
                if (this.activity.categoryData == null) {
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                }
                Toast.makeText(this.activity.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception unused) {
        }
    }

    public CategoryResponseCallback(Hamsavahini_CategoeryDataActivity_HH activity) {
        this.activity = activity;
    }

}
