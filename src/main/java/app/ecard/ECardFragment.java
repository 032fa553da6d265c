/*
 * Shows the e-card home: a horizontal list of top categories above a vertical list of category
 * rows, both filled from the dashboard data cached in AppState.ecardData. The view is built in
 * onCreateView, which either reuses that cache or fetches it once through loadCategories; in both
 * cases showCategories builds the adapters. The row adapter is created as an inner instance of the
 * top category adapter, so each row can reach this fragment through its adapter's outer reference.
 * The preferences, progressDialog and musicStatus fields are public and are not set anywhere in
 * this class.
 */
package app.ecard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_PreferenceClass_TT;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetDashBoardDataEcardNew;
import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddata;
import com.FenroVel.EViteMaker.models.ecardmodels.TopCategory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.garvotec.ZipUtils;
import app.invite.ui.EcardCategoryAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The e-card home (also called EcardHomeFragment): the top category chips and one row of
 * template previews per e-card category, from GetDashBoardDataEcardNewAR (kept in
 * AppState.ecardData).
 */
public class ECardFragment extends Fragment {
    public Tatparaya_PreferenceClass_TT preferences;
    public ProgressDialog progressDialog;
    /** The music status the e-card viewer gets, as the home page's filter (-1 all). */
    public int musicStatus = -1;
    public RecyclerView topCategoryRecycler, categoryRecycler;
    public CategoryListAdapter topCategoryAdapter;
    /**
     * Created as an inner instance of topCategoryAdapter, so it is replaced together with that
     * adapter each time showCategories runs.
     */
    public CategoryListAdapter.EcardRowAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ecard, container, false);
        topCategoryRecycler = rootView.findViewById(R.id.topCategory_recycler);
        topCategoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler = rootView.findViewById(R.id.home_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cache outlives this fragment, so only a view created while it is still null calls
        // the API; later views rebuild their adapters from the cache at once.
        if (AppState.ecardData == null) loadCategories();
        else showCategories();
        return rootView;
    }

    public void loadCategories() {
        ReqGetDashBoardDataEcardNew request = new ReqGetDashBoardDataEcardNew();
        request.setDeviceID(AppState.deviceId);
        request.setUserID(AppState.lastPosition);
        // The call runs asynchronously, and Retrofit on Android delivers its callbacks on the main
        // thread, so showCategories can touch the views from there.
        MainApiProvider.createMainApi().getDashBoardDataEcardNewAR(request).enqueue(new Callback<Ecarddata>() {
            @Override
            public void onResponse(Call<Ecarddata> call, Response<Ecarddata> response) {
                // The fragment may be detached before the response arrives, and using its context
                // or lists then would fail. A null body leaves the cache null, so the next created
                // view asks again.
                if (!isAdded() || response.body() == null) return;
                AppState.ecardData = response.body();
                showCategories();
            }

            @Override
            public void onFailure(Call<Ecarddata> call, Throwable t) {
                // On failure the cache stays null, so recreating the view retries the request.
                if (isAdded()) Toast.makeText(getContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Needs a non-null AppState.ecardData and the two lists already found in onCreateView, which
     * is why onCreateView sets up the lists before calling this.
     */
    public void showCategories() {
        topCategoryAdapter = new CategoryListAdapter(AppState.ecardData.getDashBoardECardData().getTopCategoryList());
        topCategoryRecycler.setAdapter(topCategoryAdapter);
        // The categories are copied into a new ArrayList because DownloadHolder takes an ArrayList
        // rather than a List.
        categoryAdapter = topCategoryAdapter.new EcardRowAdapter(new ArrayList<>(AppState.ecardData.getDashBoardECardData().getAllEcardCatData()));
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Passes both files on as paths; any IOException from the unzip reaches the caller.
     */
    public static void unzip(File archive, File destination) throws IOException {
        ZipUtils.unzip(archive.getPath(), destination.getPath());
    }

    /** The top category chips; its rows adapter is the category list below them. */
    public class CategoryListAdapter extends EcardCategoryAdapter {
        public final ECardFragment fragment = ECardFragment.this;

        public CategoryListAdapter(List<TopCategory> categories) {
            super(ECardFragment.this.getContext(), categories);
        }

        public class EcardRowAdapter extends DownloadHolder {
            public final CategoryListAdapter adapter = CategoryListAdapter.this;

            public EcardRowAdapter(ArrayList<AllEcardCatDatum> categories) {
                super(CategoryListAdapter.this, categories);
            }
        }
    }
}
