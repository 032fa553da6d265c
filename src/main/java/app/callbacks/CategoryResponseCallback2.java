/*
 * Handles the Retrofit reply to a paged category request and merges each page into the public
 * fields and adapters of Hamsavahini_CategoeryDataActivity_HH. Both callbacks clear
 * FLAG_NOT_TOUCHABLE and hide loadingBar, so touch input blocked while the request ran is restored
 * whatever the outcome. A retVal of 1 or -1 appends the page to the shared categories list. Any
 * other retVal, an unsuccessful HTTP status or a network failure sets canLoadMore to false, which
 * ends paging. Subcategories are looked up once from AppState.dashBoardData by catId and then
 * reused on later pages.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponseCallback2 implements Callback<CategoryData> {
    /**
     * The activity whose public fields this callback reads and writes directly; it is the only
     * state the callback holds.
     */
    public final Hamsavahini_CategoeryDataActivity_HH activity;

    // Constructor
    public CategoryResponseCallback2(Hamsavahini_CategoeryDataActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CategoryData> call, Throwable throwable) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                activity.loadingBar.setVisibility(View.GONE);
                // A network failure stops further page requests, and nothing is shown to the user.
                activity.canLoadMore = false;
            }
        });
    }

    @Override
    public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
        // Any exception below, such as a null body or a failed cast, is swallowed by the empty
        // catch. Touch and the loader are reset before the body is read, so the screen stays
        // usable even then.
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            activity.loadingBar.setVisibility(View.GONE);

            if (response.isSuccessful()) {
                CategoryData cateogeryRs = response.body();

                // Both 1 and -1 count as usable data. Every other value falls through to the
                // branch that shows the server's retMsg and stops paging.
                if (cateogeryRs.getRetVal() == 1 || cateogeryRs.getRetVal() == -1) {

                    // The first page keeps the whole response object as the container. Later pages
                    // contribute only their lists.
                    if (activity.categoryData == null) {
                        activity.categoryData = cateogeryRs;
                    }

                    // The first page's list object becomes the accumulator, so later pages are
                    // appended to it in place. For example, two pages of 20 items give one list of
                    // 40.
                    if (activity.categories == null) {
                        activity.categories = cateogeryRs.getCategoryData();
                    } else {
                        activity.categories.addAll(cateogeryRs.getCategoryData());
                    }

                    // Points the stored container back at the accumulated list, so it reflects
                    // every page loaded so far.
                    activity.categoryData.setCategoryData(activity.categories);

                    // The cast requires the accumulated list to be an ArrayList at runtime; any
                    // other list type throws and lands in the catch.
                    activity.categoryAdapter.items = (ArrayList<CategoryDatum>) activity.categories;
                    activity.categoryAdapter.notifyDataSetChanged();

                    // **** Subcategory Code
                    if (activity.subCategories.size() == 0) {

                        // Runs only while subCategories is empty, so the dashboard list is scanned
                        // on the first good page and skipped after that.
                        List<AllCategoryDatum> allCategoryData = AppState.dashBoardData.getDashBoardData().getAllCategoryData();

                        for (AllCategoryDatum pets : allCategoryData) {

                            // Catid is compared as a string with activity.catId. The scan does not
                            // stop on a match, so if several entries share the id, the last one
                            // wins.
                            if (pets.getCatid().toString().equals(activity.catId)) {
                                activity.subCategories = pets.getSubCategory();
                            }
                        }

                        // The list is passed together with activity.subCatId, and the adapter is
                        // then redrawn in full.
                        activity.subCategoryAdapter.setPetsList(activity.subCategories, activity.subCatId);
                        activity.subCategoryAdapter.notifyDataSetChanged();
                    } else {
                        activity.subCategoryAdapter.setPetsList(activity.subCategories, activity.subCatId);
                        activity.subCategoryAdapter.notifyDataSetChanged();
                    }

                } else {

                    // With no new data, the adapter is refreshed with whatever was accumulated
                    // from earlier pages.
                    activity.categoryAdapter.items = (ArrayList<CategoryDatum>) activity.categories;
                    activity.categoryAdapter.notifyDataSetChanged();

                    if (activity.subCategories.size() == 0) {

                        List<AllCategoryDatum> allCategoryData = AppState.dashBoardData.getDashBoardData().getAllCategoryData();

                        for (AllCategoryDatum pets : allCategoryData) {

                            if (pets.getCatid().toString().equals(activity.catId)) {
                                activity.subCategories = pets.getSubCategory();
                            }
                        }

                        activity.subCategoryAdapter.setPetsList(activity.subCategories, activity.subCatId);
                        activity.subCategoryAdapter.notifyDataSetChanged();
                    } else {
                        activity.subCategoryAdapter.setPetsList(activity.subCategories, activity.subCatId);
                        activity.subCategoryAdapter.notifyDataSetChanged();
                    }

                    // Shows the server's own message, then disables loading more.
                    Toast.makeText(activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                    activity.canLoadMore = false;

                }

            } else {
                // When response.isSuccessful() is false, a generic toast is shown and canLoadMore is set to
                // false.
                Toast.makeText(activity.getApplicationContext(), "Please try after sometime", Toast.LENGTH_LONG).show();
                activity.canLoadMore = false;
            }
        } catch (Exception ignore) {

        }
    }
}
