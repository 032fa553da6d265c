package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Photoshootcat.CatPhotoshoot;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootCatDatum;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootSubCat;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCatDataPhotoShoot;

import java.util.ArrayList;
import java.util.List;

import app.api.MainApiProvider;
import app.astronomy.BaseActivity;
import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The photoshoot list that the photoshoot page, its group buttons and the photoshoot banners open
 * (extras Title, catId, GenderCatID, PhotoShootGroupCatID, TemplateID, PhotoShootMainCategoryID).
 * It loads the designs with GetCatDataPhotoShoot: the groups as sub-category chips, the chosen
 * group's designs in a grid where a tap picks or drops a design (AppState.photoShootCategories),
 * and the picked ones in a strip below.
 */
public class Hamsavahini_CategoeryPhotoshootDataActivity_HH extends BaseActivity {
    public String title, catId, genderCatId, groupCatId, templateId, mainCategoryId;
    public List<PhotoShootSubCat> subCategories = new ArrayList<>();
    public RecyclerView subCategoryList, templateGrid, selectedStrip;
    public TextView selectedCount;
    public View progressBar;
    public Hamsavahini_RecyclerAdapterSubCatphotoshoot_HH subCategoryAdapter;
    public Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH templateAdapter;
    public Hamsavahini_RecycleCategoeryDataphotoshootbottomAdapter_HH selectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hamsavahini_activity_categoery_photoshoot_data);
        getWindowManager().getDefaultDisplay().getMetrics(AppState.displayMetrics);
        title = getIntent().getStringExtra("Title");
        catId = getIntent().getStringExtra("catId");
        genderCatId = getIntent().getStringExtra("GenderCatID");
        groupCatId = getIntent().getStringExtra("PhotoShootGroupCatID");
        templateId = getIntent().getStringExtra("TemplateID");
        mainCategoryId = getIntent().getStringExtra("PhotoShootMainCategoryID");
        ((TextView) findViewById(R.id.photoshootTitle)).setText(title);
        subCategoryList = findViewById(R.id.photoshootSubCategories);
        subCategoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        templateGrid = findViewById(R.id.photoshootTemplates);
        templateGrid.setLayoutManager(new GridLayoutManager(this, 2));
        selectedStrip = findViewById(R.id.photoshootSelected);
        selectedStrip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectedCount = findViewById(R.id.photoshootSelectedCount);
        progressBar = findViewById(R.id.photoshootProgress);

        selectedAdapter = new Hamsavahini_RecycleCategoeryDataphotoshootbottomAdapter_HH(this, AppState.photoShootCategories, catId, -1) {
            @Override
            public void load() {
            }

            @Override
            public void downloadclick(int i) {
                showSelection();
                if (templateAdapter != null) templateAdapter.notifyDataSetChanged();
            }
        };
        selectedStrip.setAdapter(selectedAdapter);
        showSelection();
        loadData();
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** Asks for the designs of this gender and group (or main category). */
    public void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        ReqGetCatDataPhotoShoot request = new ReqGetCatDataPhotoShoot();
        request.setUserID(number(AppState.lastPosition + ""));
        request.setGenderCatID(number(genderCatId));
        request.setPhotoShootGroupCatID(number(groupCatId));
        request.setTemplateID(number(templateId));
        request.setPhotoShootMainCategoryID(number(mainCategoryId));
        request.setSearchBy("");
        MainApiProvider.createMainApi().getCatDataPhotoShoot(request).enqueue(new Callback<CatPhotoshoot>() {
            @Override
            public void onResponse(Call<CatPhotoshoot> call, Response<CatPhotoshoot> response) {
                progressBar.setVisibility(View.GONE);
                CatPhotoshoot data = response.body();
                if (!response.isSuccessful() || data == null || data.getPhotoShootSubCatList() == null || data.getPhotoShootSubCatList().isEmpty()) {
                    Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, data != null ? data.getRetMsg() : "No designs found", Toast.LENGTH_LONG).show();
                    return;
                }
                subCategories = data.getPhotoShootSubCatList();
                int selected = 0;
                for (int i = 0; i < subCategories.size(); i++) {
                    if (subCategories.get(i).getSubCatID() == number(groupCatId)) selected = i;
                }
                subCategoryAdapter = new Hamsavahini_RecyclerAdapterSubCatphotoshoot_HH(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this,
                        subCategories, String.valueOf(subCategories.get(selected).getSubCatID()), (subCatId, position) -> showSubCategory(position));
                subCategoryList.setAdapter(subCategoryAdapter);
                showSubCategory(selected);
            }

            @Override
            public void onFailure(Call<CatPhotoshoot> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Shows the designs of one sub-category in the grid. */
    public void showSubCategory(int position) {
        ArrayList<PhotoShootCatDatum> designs = new ArrayList<>(subCategories.get(position).getPhotoShootCatData());
        templateAdapter = new Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH(this, designs, catId, -1) {
            @Override
            public void load() {
            }

            @Override
            public void downloadclick(int i) {
                showSelection();
            }
        };
        templateGrid.setAdapter(templateAdapter);
    }

    public void showSelection() {
        selectedAdapter.notifyDataSetChanged();
        selectedCount.setText(AppState.photoShootCategories.size() + " selected");
    }
}
