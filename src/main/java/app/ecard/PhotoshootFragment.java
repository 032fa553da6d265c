/*
 * Shows a photoshoot screen with a gender dropdown, a vertical list of category groups and a
 * horizontal row, using group data fetched from the main API and cached in
 * AppState.photoShootData. onCreateView builds the dropdown and lists, then either reuses the
 * cached data or calls loadPhotoshoots. Every dropdown choice clears AppState.photoShootCategories
 * and reloads with a mapped gender category id. While a load runs, the progress bar shows and the
 * window ignores touches until the Retrofit callbacks clear that flag. Tapping a child item opens
 * the category data activity with ids read from the cached data, and the adapter's range callback
 * prepares sticker folders, shows a blocking dialog and builds template request parameters.
 */
package app.ecard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.R;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryPhotoshootDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_AllConstants_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_PreferenceClass_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_SecurePreferences_TT;
import com.FenroVel.EViteMaker.models.Photoshoot.GroupCatData;
import com.FenroVel.EViteMaker.models.Photoshoot.Maindata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetDashBoardDataPhotoShoot;
import com.glide.slider.library.SliderLayout;
import com.loopj.android.http.RequestParams;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import app.api.MainApiProvider;
import app.astronomy.BaseActivity;
import app.garvotec.AppState;
import app.invite.ui.PhotoShootGroupAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.glide.slider.library.animations.DescriptionAnimation;
import androidx.appcompat.content.res.AppCompatResources;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.skydoves.powerspinner.IconSpinnerAdapter;
import com.skydoves.powerspinner.IconSpinnerItem;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds its views and helpers in public fields so the anonymous adapter and Retrofit callbacks can
 * reach them after onCreateView returns.
 */
public class PhotoshootFragment extends Fragment {

    public RecyclerView groupRecycler;

    public ProgressBar progressBar;
    /**
     * Replaced by a new instance on every successful load, so it always wraps the group list of
     * the latest AppState.photoShootData.
     */
    public PhotoShootGroupAdapter adapter;
    public PowerSpinnerView spinner;

    public RecyclerView horizontalRecycler;

    Handler mHandler = new Handler();
    public SliderLayout slider;


    /**
     * Created in onCreateView and closed and cleared in onDestroyView, so it is null whenever no
     * view exists.
     */
    public Fetch fetch;
    /**
     * Only assigned inside createStickerDirs, where it stores the sticker root path.
     */
    public Tatparaya_PreferenceClass_TT preferences;


    /**
     * Shared by showProgressDialog, which creates it, and sendTemplateRequest, which dismisses it,
     * so the first must run before the second.
     */
    public ProgressDialog progressDialog;

    /**
     * Builds the whole screen on each view creation; the cast to BaseActivity assumes the host
     * activity extends it for the action bar title.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_photoshoot, container, false);

        RelativeLayout noArtData = root.findViewById(R.id.nodata);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("Photoshoot");


        spinner = root.findViewById(R.id.dropdown);
        root.findViewById(R.id.dropdown_layout).setVisibility(View.VISIBLE);

        // Each thumbnail is scaled to 50 by 50 pixels; resizeDrawable returns null for any
        // resource that is not a BitmapDrawable, so such an item gets no icon.
        Drawable placeholder1 = resizeDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.thumb_full_color_couple), 50, 50);
        Drawable placeholder2 = resizeDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.thumb_full_color_groom), 50, 50);
        Drawable placeholder3 = resizeDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.thumb_full_color_god), 50, 50);
        Drawable placeholder4 = resizeDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.thumb_full_color_son), 50, 50);
        Drawable placeholder5 = resizeDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.thumb_full_color_daughter), 50, 50);


        // Dropdown order matters: the listener below maps these positions, not the labels, to
        // gender category ids.
        List<IconSpinnerItem> stringList = new ArrayList<>();
        stringList.add(new IconSpinnerItem("Couple", placeholder1));
        stringList.add(new IconSpinnerItem("MAN", placeholder2));
        stringList.add(new IconSpinnerItem("Woman", placeholder3));
        stringList.add(new IconSpinnerItem("Boy", placeholder4));
        stringList.add(new IconSpinnerItem("Girl", placeholder5));

        IconSpinnerAdapter spinnerAdapter = new IconSpinnerAdapter(spinner);

        spinner.setSpinnerAdapter(spinnerAdapter);
        spinner.setItems(stringList);
        // Index 0 is Couple, which matches the first load in this method, since that load also
        // uses category 1.
        spinner.selectItemByIndex(0);

        spinner.setLifecycleOwner(this);
        // Item height in pixels for each dropdown row.
        spinner.setSpinnerItemHeight(170);
        spinner.setVisibility(View.VISIBLE);

        // Clears the shared category list before reloading, so stale data from the previous gender
        // choice is not mixed with the new one.
        spinnerAdapter.setOnSpinnerItemSelectedListener((OnSpinnerItemSelectedListener<IconSpinnerItem>) (oldIndex, oldItem, newIndex, newItem) -> {
            AppState.photoShootCategories.clear();
            // Call API with corresponding parameter based on the selected index
            switch (newIndex) {
                // The index to id mapping is not sequential: 0→1, 1→4, 2→5, 3→2, 4→3. For example,
                // picking Woman at index 2 requests gender category 5.
                case 0:
                    loadPhotoshoots(1);
                    break;
                case 1:
                    loadPhotoshoots(4);
                    break;
                case 2:
                    loadPhotoshoots(5);
                    break;
                case 3:
                    loadPhotoshoots(2);
                    break;
                case 4:
                    loadPhotoshoots(3);
                    break;
                // Only reached for an index outside the five items; no load is started, but the
                // category list has already been cleared.
                default:
                    System.out.println("Default case");
                    break;
            }
        });


        groupRecycler = root.findViewById(R.id.category_group);


        CircularProgressBar checksWork = root.findViewById(R.id.checksWork);

        // Horizontal row of subcategories; it gets a layout manager here but no adapter in this
        // method.
        horizontalRecycler = root.findViewById(R.id.photoshoot_sub_category);
        RecyclerView.LayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        horizontalRecycler.setLayoutManager(horizontalLayoutManagaer);
        progressBar = root.findViewById(R.id.progress);

        // Replaces the default spinner animation of the progress bar with a double-bounce
        // drawable.
        DoubleBounce loadingDrawable = new DoubleBounce();

        progressBar.setIndeterminateDrawable(loadingDrawable);

        // Fixed size and disabled nested scrolling let the group list sit inside an outer
        // scrolling container without its own fling.
        groupRecycler.setHasFixedSize(true);
        groupRecycler.setNestedScrollingEnabled(false);
        LinearLayout mainLayout = root.findViewById(R.id.main_layout);
        mainLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        groupRecycler.setLayoutManager(recyclerViewLayoutManager);

        slider = (SliderLayout) root.findViewById(R.id.slider);

        HashMap<String, String> file_maps = new HashMap<String, String>();
        // The slider starts hidden; nothing in this method makes it visible again, so the
        // visibility checks below only run while it is already shown.
        slider.setVisibility(View.GONE);
        file_maps.put("CupCake", AppState.host("http://images.example/images/cupcake-1.png"));
        file_maps.put("Donut", AppState.host("http://images.example/images/donut-2.png"));
        file_maps.put("Eclair", AppState.host("http://images.example/images/eclair-3.png"));
        file_maps.put("Froyo", AppState.host("http://images.example/images/froyo-4.png"));
        file_maps.put("GingerBread", AppState.host("http://images.example/images/gingerbread-5.png"));

        // Slider styling is applied only when cached data exists; loadPhotoshoots applies the same
        // settings after a successful fetch.
        if (AppState.photoShootData != null) {
            slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);

            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            slider.setCustomAnimation(new DescriptionAnimation());
            slider.setDuration(3000);
        }

        if (slider.getVisibility() == View.VISIBLE) {

            slider.setVisibility(View.VISIBLE);
        }

        if (slider.getVisibility() == View.VISIBLE) {

            slider.setVisibility(View.VISIBLE);
        }



        // Downloads run without logging and at most three at a time.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getContext())
                .enableLogging(false)
                .setDownloadConcurrentLimit(3)
                .build();

        fetch = Fetch.Impl.getInstance(fetchConfiguration);

        // A null cache means no data was loaded yet, so the Couple category (id 1) is fetched;
        // otherwise the cached group list is shown right away without a network call.
        if (AppState.photoShootData == null) {
            loadPhotoshoots(1);
        } else {
            groupRecycler.setAdapter(adapter);
            // The cached path passes -1 as the gender id to the adapter, unlike the fetch path,
            // which passes the requested id.
            adapter = new PhotoShootGroupAdapter(getContext(), (ArrayList<GroupCatData>) AppState.photoShootData.getDashBoardData().getGroupCatDataList(), -1) {
                @Override
                public void onItemClicked(String child, String childPosition, String groupPosition) {
                    // Positions arrive as strings and are parsed back to indexes into the cached
                    // group list. For example, groupPosition "2" and childPosition "0" select the
                    // first child of the third group.
                    Intent intent = new Intent(getContext(), Hamsavahini_CategoeryPhotoshootDataActivity_HH.class);
                    intent.putExtra("Title", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getGroupName());
                    // catId and PhotoShootGroupCatID carry the same group category id, while
                    // GenderCatID and TemplateID come from the tapped child item.
                    intent.putExtra("catId", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootGroupCatID() + "");
                    intent.putExtra("GenderCatID", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootCatData().get(Integer.parseInt(childPosition)).getGenderCatID() + "");
                    intent.putExtra("PhotoShootGroupCatID", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootGroupCatID() + "");
                    intent.putExtra("TemplateID", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootCatData().get(Integer.parseInt(childPosition)).getTemplateID() + "");
                    intent.putExtra("PhotoShootMainCategoryID", "-1");

                    startActivity(intent);
                }

                // The order is required: folders exist first, then the dialog is created, and
                // sendTemplateRequest dismisses that dialog.
                @Override
                public void onRangeChanged(int position, int icon) {

                    createStickerDirs();
                    showProgressDialog();
                    // The adapter's icon value goes into sendTemplateRequest's first parameter and
                    // its position into the second.
                    sendTemplateRequest(icon, position);
                }
            };

            groupRecycler.setAdapter(adapter);
        }
        AppState.prefs.prefs.getString("isPurchased", "").equals("true");

        return root;
    }

    /**
     * Starts an asynchronous dashboard fetch for one gender category; the result lands in the
     * shared cache and rebuilds the group adapter on the callback.
     */
    public void loadPhotoshoots(int genderCatId) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            // Blocks all touches on the window until a callback or the outer catch clears the
            // flag, so a second load cannot be started mid-request.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ReqGetDashBoardDataPhotoShoot reqUserLogin = new ReqGetDashBoardDataPhotoShoot();
            try {
                // The int is turned into text and parsed back, so 4 stays 4; the -1 fallback only
                // applies if parsing throws.
                reqUserLogin.setGenderCatID(Integer.parseInt(genderCatId + ""));
            } catch (NumberFormatException e) {
                reqUserLogin.setGenderCatID(-1);
            }
            try {
                // The user id is read from the separately cached main dashboard data, which must
                // already be loaded.
                reqUserLogin.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
            } catch (NumberFormatException e) {
                reqUserLogin.setUserID(-1);
            }


            // Builds the request body with gender category and user id and queues it with
            // Retrofit, which delivers the callbacks on the main thread on Android.
            Call<Maindata> apiCall = MainApiProvider.createMainApi().getDashBoardDataPhotoShoot(reqUserLogin);

            apiCall.enqueue(new Callback<Maindata>() {

                @Override
                public void onFailure(Call<Maindata> call, Throwable e) {
                    ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                    // Only this exact failure text sends the user to the splash screen and
                    // finishes the current activity; all other failures just show the toast.
                    if ("End of input at line 1 column 1 path $".equals(e.getMessage())) {

                        Log.d("Jordan2,", "Hiii" + e.getMessage());
                        Intent intent = new Intent(getContext(), Hamsavahini_SplashActivity_HH.class);
                        startActivity(intent);
                        // finish the current activity
                        getActivity().finish();
                    }
                    // The toast and spinner reset run on the UI thread; the try only covers the
                    // toast and flag clearing, so the spinner is hidden either way.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(getActivity(), "Something went wrong with fetch card please try after some time.", Toast.LENGTH_LONG).show();
                                ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception e) {

                            }
                            progressBar.setVisibility(View.GONE);
                        }
                    });

                }

                @Override
                public void onResponse(Call<Maindata> call, Response<Maindata> response) {


                    // Unblocks touches first, and ignores any exception from the cast or a missing
                    // context so the rest of the response still runs.
                    try {

                        ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } catch (Exception e) {

                    }
                    try {
                        // The cache is overwritten before parsing; if the body is null, as
                        // Retrofit returns for a non-success status, the next line throws and the
                        // catch shows the toast.
                        AppState.photoShootData = response.body();
                        // The adapter gets the requested gender id, so its items know which
                        // category they came from.
                        adapter = new PhotoShootGroupAdapter(getContext(), (ArrayList<GroupCatData>) AppState.photoShootData.getDashBoardData().getGroupCatDataList(), genderCatId) {
                            @Override
                            public void onItemClicked(String child, String childPosition, String groupPosition) {
                                // Reads ids from AppState.photoShootData at tap time, so it uses
                                // whatever data is cached when the tap happens rather than what
                                // was captured here.
                                Intent intent = new Intent(getContext(), Hamsavahini_CategoeryPhotoshootDataActivity_HH.class);
                                intent.putExtra("Title", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getGroupName());
                                intent.putExtra("catId", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootGroupCatID() + "");
                                intent.putExtra("GenderCatID", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootCatData().get(Integer.parseInt(childPosition)).getGenderCatID() + "");
                                intent.putExtra("PhotoShootGroupCatID", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootGroupCatID() + "");
                                intent.putExtra("TemplateID", AppState.photoShootData.getDashBoardData().getGroupCatDataList().get(Integer.parseInt(groupPosition)).getPhotoShootCatData().get(Integer.parseInt(childPosition)).getTemplateID() + "");
                                intent.putExtra("PhotoShootMainCategoryID", "-1");

                                startActivity(intent);
                            }

                            @Override
                            public void onRangeChanged(int position, int icon) {

                                createStickerDirs();
                                showProgressDialog();
                                sendTemplateRequest(icon, position);


                            }
                        };

                        groupRecycler.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                        // Applies the same slider setup as the cached path in onCreateView, with a
                        // depth transition, centered bottom indicator and 3000 ms per slide.
                        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);

                        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        slider.setCustomAnimation(new DescriptionAnimation());
                        slider.setDuration(3000);
                        if (slider.getVisibility() == View.VISIBLE) {

                            slider.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Something went wrong with fetch card please try after some time.", Toast.LENGTH_LONG).show();
                    }


                }
            });

        } catch (Exception ex) {
            ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ex.printStackTrace();
        }
    }

    /**
     * Creates the sticker folder tree under AppState.ecardDataDirectory: the sticker root, bg,
     * font, cat0 to cat28 and art0 to art10. mkdirs also creates missing parents, and folders that
     * already exist are skipped.
     */
    public void createStickerDirs() {
        int i;
        preferences = new Tatparaya_PreferenceClass_TT(getContext());
        File mainDir = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker");
        if (!mainDir.exists()) {
            mainDir.mkdirs();
        }
        File bgFolder = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker" + "/bg");
        if (!bgFolder.exists()) {
            bgFolder.mkdirs();
        }
        File fontFolder = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker" + "/font");
        if (!fontFolder.exists()) {
            fontFolder.mkdirs();
        }
        // 29 category folders, numbered from 0, so the last one is cat28.
        for (i = 0; i < 29; i++) {
            File catFolder = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker" + "/cat" + i);
            if (!catFolder.exists()) {
                catFolder.mkdirs();
            }
        }
        // 11 art folders, art0 to art10.
        for (i = 0; i < 11; i++) {
            File artFolder = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker" + "/art" + i);
            if (!artFolder.exists()) {
                artFolder.mkdirs();
            }
        }
        // Stores the sticker root path under the sdcardPath key for other screens to read.
        preferences.putString(Tatparaya_AllConstants_TT.sdcardPath, mainDir.getPath());
    }

    /**
     * The dialog cannot be cancelled by the user, so code must dismiss it; sendTemplateRequest
     * does so.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Downloading is in progress, Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Collects the key, device type and ids into RequestParams; the key is added only when the
     * stored value is non-empty.
     */
    public void sendTemplateRequest(int position, int cliArtid) {
        String apikey = Tatparaya_SecurePreferences_TT.getStringPreference(getContext(), Tatparaya_AllConstants_TT.API_KEY);
        RequestParams params = new RequestParams();
        // Calls isEmpty directly, so the stored API key preference must never be null here.
        if (!apikey.isEmpty()) {
            params.put("key", apikey);
        }
        params.put("device", "1");
        // Both DeviceID and TemplateID are filled from the second parameter.
        params.put("DeviceID", cliArtid + "");
        params.put("TemplateID", cliArtid + "");
        // Nothing is sent from here, so the dialog shown for the request is closed again.
        progressDialog.dismiss();
    }

    /**
     * Scales to the exact width and height without keeping aspect ratio, using filtering, and
     * copies the result into a mutable ARGB_8888 bitmap.
     */
    public final Drawable resizeDrawable(Drawable image, int width, int height) {
        // Vector and other non-bitmap drawables are not scaled and yield null instead.
        if (image == null || !(image instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        return new BitmapDrawable(getResources(), bitmap);

    }

    /**
     * Request code 344 with result -1 (Activity.RESULT_OK) shows the spinner and blocks touches
     * again; failures there are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 344) {

            if (resultCode == -1) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Shows the action bar again when leaving the screen, since onResume hides it.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((BaseActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * Closes this screen's Fetch instance with the view, and clears the field so later checks see
     * no live instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fetch != null) {
            fetch.close();
            fetch = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * Hides the action bar while this screen is in front; onPause and onDestroy restore it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
    }
}
