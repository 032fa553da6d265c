/*
 * Retrofit callback that merges a fetched page of categories into the category activity's fields.
 * Each outcome clears the window's not-touchable flag and hides the loading bar, undoing the
 * blocking set while the request runs. An accepted response keeps the first CategoryData as the
 * holder, grows one shared category list, hands that list back to the holder and refreshes the
 * adapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFetchCallback implements Callback<CategoryData> {
   /**
    * Activity whose categoryData, categories, loadingBar and categoryAdapter fields are read and
    * written here.
    */
   public final Hamsavahini_CategoeryDataActivity_HH activity;

    @Override
    public void onFailure(Call<CategoryData> call, Throwable throwable) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 16 = FLAG_NOT_TOUCHABLE
                    CategoryFetchCallback.this.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    CategoryFetchCallback.this.activity.loadingBar.setVisibility(View.GONE);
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
                // Only retVal 1 or -1 is accepted; any other value returns without a message.
                if (data.getRetVal().intValue() == 1 || data.getRetVal().intValue() == -1) {
                    if (this.activity.categoryData == null) {
                        this.activity.categoryData = data;
                    }
                    // The first page's list becomes the shared list and later pages are appended
                    // to it, so 20 items then 20 more gives 40.
                    if (this.activity.categories == null) {
                        this.activity.categories = data.getCategoryData();
                    } else {
                        this.activity.categories.addAll(data.getCategoryData());
                    }
                    this.activity.categoryData.setCategoryData(this.activity.categories);
                    this.activity.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Reached only for an HTTP error; the toast shows the response's status message.
            Toast.makeText(this.activity.getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
        } catch (Exception unused) {
        }
    }

    public CategoryFetchCallback(Hamsavahini_CategoeryDataActivity_HH activity) {
      this.activity = activity;
    }

}
