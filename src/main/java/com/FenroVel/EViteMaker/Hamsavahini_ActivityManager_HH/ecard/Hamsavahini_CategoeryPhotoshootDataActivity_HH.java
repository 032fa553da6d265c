/*
 * Drives one photoshoot order, from choosing designs to uploading photos to sending the request.
 * onCreate reads the ids from the intent and sets up the three lists and the image picker, and
 * loadData then fetches the groups. Picking a group rebuilds the grid adapter, and the tap
 * callbacks of both adapters call showSelection to refresh the strip, the counter and the request
 * bar. The picked designs live in AppState.photoShootCategories, which is shared across screens,
 * so an earlier selection shows at once and is cleared only after a successful request.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Photoshootcat.CatPhotoshoot;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootCatDatum;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootSubCat;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetCatDataPhotoShoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertCreationReqPhotoShoot;
import com.shafi.basic_image_picker.activity.ImageUtilActivity;
import com.shafi.basic_image_picker.model.BasicImageData;
import com.shafi.basic_image_picker.model.ImageUtilConfig;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.api.MainApiProvider;
import app.api.UploadApiProvider;
import app.astronomy.BaseActivity;
import app.garvotec.AppState;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The photoshoot list that the photoshoot page, its group buttons and the photoshoot banners open
 * (extras Title, catId, GenderCatID, PhotoShootGroupCatID, TemplateID, PhotoShootMainCategoryID).
 * It loads the designs with GetCatDataPhotoShoot: the groups as sub-category chips, the chosen
 * group's designs in a grid where a tap picks or drops a design (AppState.photoShootCategories),
 * and the picked ones in a strip below. With designs picked, the user adds a photo (a second one
 * may follow) and sends the request (InsertCreationReqPhotoShoot); its creations then show on
 * My creations' photoshoot tab.
 */
public class Hamsavahini_CategoeryPhotoshootDataActivity_HH extends BaseActivity {
    /**
     * Raw intent extras; number turns each into the integer the requests send, or -1 when it is
     * missing or not a number.
     */
    public String title, catId, genderCatId, groupCatId, templateId, mainCategoryId;
    public List<PhotoShootSubCat> subCategories = new ArrayList<>();
    public RecyclerView subCategoryList, templateGrid, selectedStrip;
    public TextView selectedCount;
    /**
     * Two tappable photo slots; an upload from slot i fills photoPaths[i].
     */
    public TextView[] photoSlots;
    public View progressBar, requestBar;
    /** The server's names of the user's uploaded photos (ImagePath1, ImagePath2); null until uploaded. */
    public String[] photoPaths = new String[2];
    /**
     * The slot that the current picker result belongs to; pickPhoto sets it before the picker
     * opens.
     */
    public int photoSlot;
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    public Hamsavahini_RecyclerAdapterSubCatphotoshoot_HH subCategoryAdapter;
    public Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH templateAdapter;
    public Hamsavahini_RecycleCategoeryDataphotoshootbottomAdapter_HH selectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hamsavahini_activity_categoery_photoshoot_data);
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
        requestBar = findViewById(R.id.photoshootRequestBar);
        photoSlots = new TextView[]{findViewById(R.id.photoshootPhoto1), findViewById(R.id.photoshootPhoto2)};
        // A photo is picked as the video editor's image fields pick one: the picker screen hands back its file.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                uploadPhoto(((BasicImageData) result.getData().getSerializableExtra("BasicImageData")).getPath());
            }
        });
        for (int i = 0; i < photoSlots.length; i++) {
            // Each listener keeps its own copy of the slot index.
            int slot = i;
            photoSlots[i].setOnClickListener(v -> pickPhoto(slot));
        }
        findViewById(R.id.photoshootRequest).setOnClickListener(v -> sendRequest());

        // The strip lists the shared selection itself; a tap there refreshes the counter and the
        // bar and redraws the grid, so both lists show the same selection.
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
        // Called before loading, so a selection kept in AppState from an earlier visit already
        // shows its count and request bar.
        showSelection();
        loadData();
    }

    private static int number(String value) {
        // Non-numeric text and null both become -1.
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
        // The user id is AppState.lastPosition turned into text and parsed, so a non-numeric value
        // sends -1.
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
                // A failed reply, an empty body or a reply with no groups ends here; a body shows
                // the server's RetMsg, and no body shows No designs found.
                if (!response.isSuccessful() || data == null || data.getPhotoShootSubCatList() == null || data.getPhotoShootSubCatList().isEmpty()) {
                    Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, data != null ? data.getRetMsg() : "No designs found", Toast.LENGTH_LONG).show();
                    return;
                }
                subCategories = data.getPhotoShootSubCatList();
                int selected = 0;
                // Starts on the requested group: the last one whose SubCatID equals the
                // PhotoShootGroupCatID extra, otherwise the first. With ids 3, 7 and 9 and extra
                // 7, it opens position 1.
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
        // Copies the group's designs into a new list, and each switch builds a new adapter over
        // that copy.
        ArrayList<PhotoShootCatDatum> designs = new ArrayList<>(subCategories.get(position).getPhotoShootCatData());
        templateAdapter = new Hamsavahini_RecycleCategoeryDataphotoshootAdapter_HH(this, designs, catId, -1) {
            @Override
            public void load() {
            }

            @Override
            public void downloadclick(int i) {
                // After a tap in the grid picks or drops a design, the strip and counter are
                // refreshed to show the change.
                showSelection();
            }
        };
        templateGrid.setAdapter(templateAdapter);
    }

    public void showSelection() {
        selectedAdapter.notifyDataSetChanged();
        // Shows count text such as "2 selected"; the request bar hides while nothing is picked.
        selectedCount.setText(AppState.photoShootCategories.size() + " selected");
        requestBar.setVisibility(AppState.photoShootCategories.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void pickPhoto(int slot) {
        photoSlot = slot;
        // Only the gallery source is switched on for this picker.
        ImageUtilConfig config = new ImageUtilConfig(false, false, false, null, false, null, false, null, 255, null);
        config.setGallery(true);
        imagePickerLauncher.launch(new Intent(this, ImageUtilActivity.class)
                .putExtra(ImageUtilConfig.class.getSimpleName(), config).putExtra("package_name", getPackageName()));
    }

    /** Uploads the picked photo as a JPEG (UsersPhotoShootImagesUp); the name the server answers is the slot's image path. */
    public void uploadPhoto(String path) {
        // Captured now, because photoSlot may change with another pick before the upload answers.
        int slot = photoSlot;
        Bitmap photo = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Re-encodes the picture in memory as a JPEG at quality 100 before sending.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Sent as the form field file, named photo1.jpg or photo2.jpg by slot.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "photo" + (slot + 1) + ".jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), bytes.toByteArray()));
        progressBar.setVisibility(View.VISIBLE);
        UploadApiProvider.createUploadApi().usersPhotoShootImagesUp(part).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
                    return;
                }
                // The reply body, the server's name for the photo, is what sendRequest passes as
                // the image path; the slot then shows the photo in place of its label.
                photoPaths[slot] = response.body();
                photoSlots[slot].setText("");
                photoSlots[slot].setBackground(new BitmapDrawable(getResources(), photo));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Sends the picked designs with the photos; on success My creations opens on its photoshoot tab. */
    public void sendRequest() {
        // Only the first photo is required; an unfilled second slot is sent as null.
        if (photoPaths[0] == null) {
            Toast.makeText(this, "Please upload your photo", Toast.LENGTH_LONG).show();
            return;
        }
        ReqInsertCreationReqPhotoShoot request = new ReqInsertCreationReqPhotoShoot();
        request.setUserID(number(AppState.lastPosition + ""));
        request.setTotalRequest(AppState.photoShootCategories.size());
        request.setGenderCatID(number(genderCatId));
        request.setImagePath1(photoPaths[0]);
        request.setImagePath2(photoPaths[1]);
        // Template ids are joined by commas in selection order; with designs 12 and 15 picked, the
        // list is "12,15" and TotalRequest is 2.
        request.setTemplateIDList(AppState.photoShootCategories.stream().map(d -> String.valueOf(d.getTemplateID())).collect(Collectors.joining(",")));
        progressBar.setVisibility(View.VISIBLE);
        MainApiProvider.createMainApi().insertCreationReqPhotoShoot(request).enqueue(new Callback<CatPhotoshoot>() {
            @Override
            public void onResponse(Call<CatPhotoshoot> call, Response<CatPhotoshoot> response) {
                progressBar.setVisibility(View.GONE);
                CatPhotoshoot answer = response.body();
                // The server's message is shown whatever the outcome.
                Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, answer != null ? answer.getRetMsg() : "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                // Success means RetVal is exactly 1; the null check comes first so a missing
                // Integer is never unboxed.
                if (answer == null || answer.getRetVal() == null || answer.getRetVal() != 1) {
                    return;
                }
                // The selection is cleared only after a confirmed request, so a failure keeps the
                // picks for another try.
                AppState.photoShootCategories.clear();
                AppState.mediaType = "photoshoot";
                // Clearing the back stack leaves the main screen as the only activity; its
                // openRequestedPage sees selectedrow download and opens My creations with from set
                // to photoshoot.
                startActivity(new Intent(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, Hamsavahini_MainActivity_HH.class)
                        .putExtra("selectedrow", "download").putExtra("from", "photoshoot")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }

            @Override
            public void onFailure(Call<CatPhotoshoot> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Hamsavahini_CategoeryPhotoshootDataActivity_HH.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }
}
