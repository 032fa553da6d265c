/*
 * Shows the home dashboard: a banner slider, a horizontal strip of top categories and a vertical
 * list of category rows, all built from the shared AppState.dashBoardData. onCreateView renders
 * straight from that cached data when it exists, and otherwise calls loadDashboard(-1).
 * loadDashboard posts a request, retries once after changing AppState.apiBaseUrl if the call
 * fails, stores the reply in AppState, then rebuilds both adapters and calls setupBanners. The tab
 * buttons and the category dialog call loadDashboard again with -1, 1 or 0, and that value is kept
 * in musicFilter for later preview launches. While a request is out, the progress bar shows and
 * the window's FLAG_NOT_TOUCHABLE blocks touches until a reply handler clears them.
 */
package app.ecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryPhotoshootDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryecardDataActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.BannerDetail;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDashBoard;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;
import com.glide.slider.library.SliderLayout;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.colindodd.toggleimagebutton.ToggleImageButton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.dialogs.CategoryDialog;
import app.dialogs.InfoDialog;
import app.dialogs.OptionsDialog;
import app.invite.ui.CategoryAdapter;
import app.invite.ui.DashboardCategoryAdapter;

/**
 * Several callbacks cast getContext() to Hamsavahini_MainActivity_HH to lift the touch block, so
 * the fragment has to be hosted by that activity; under any other host those casts throw
 * ClassCastException.
 */
public class DashboardFragment extends Fragment {

    /**
     * Holds the prompt built when a dashboard reply has isUpdateReq set. It is created
     * non-cancelable, and a later reply that again asks for an update builds a new dialog in its
     * place.
     */
    public AlertDialog updateDialog = null;
    public ImageView menuButton;
    /**
     * Built once in the constructor and passed to every PowerMenu the menu button creates; the
     * index it receives is used directly as a position in the category list of
     * AppState.dashBoardData.
     */
    public OnMenuItemClickListener<PowerMenuItem> menuItemListener;
    /**
     * Assigned each time the menu button is tapped and dismissed by the item listener, so an item
     * click acts on the menu that was shown last.
     */
    public PowerMenu powerMenu;
    public RecyclerView categoryRecycler;
    /**
     * Shared loading indicator for the dashboard and template requests, shown together with the
     * window's touch block and hidden by the reply handlers.
     */
    public ProgressBar progressBar;

    /**
     * A new anonymous CategoryAdapter replaces this on every load that renders; its third
     * constructor argument is the filter of that load, or -1 when onCreateView builds it from
     * cached data.
     */
    public CategoryAdapter categoryAdapter;
    public SliderLayout bannerSlider;
    /**
     * Three toggles that act as one choice: a click that leaves a tab checked reloads with that
     * tab's filter and unchecks the other two.
     */
    public ToggleImageButton allTab, videoTab, ecardTab;
    /**
     * Opened in onCreateView with logging off and at most three concurrent downloads, and closed
     * in onDestroy.
     */
    public Fetch downloadManager;
    /**
     * Created at most once per fragment instance, in the first onResume that finds dashboard data;
     * its selection reloads the dashboard the same way the tabs do.
     */
    public CategoryDialog adDialog;

    /**
     * Hidden once prefs record "isPurchased" as "true"; otherwise it stays visible and tappable.
     */
    public ImageView proBadge;

    /**
     * Horizontal strip of top categories, rebuilt with a new DashboardCategoryAdapter at the same
     * moment as categoryAdapter.
     */
    public RecyclerView topCategoryRecycler;
    public DashboardCategoryAdapter topCategoryAdapter;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to container, because onCreateView has to return the view for
        // the fragment manager to attach itself.
        View rootView = inflater.inflate(R.layout.ecard_dashboard, container, false);
        final RelativeLayout top_bar = rootView.findViewById(R.id.top_bar);
        categoryRecycler = rootView.findViewById(R.id.home_category);
        CircularProgressBar circularProgressBar = rootView.findViewById(R.id.progressBar);
        topCategoryRecycler = rootView.findViewById(R.id.topCategory_recycler);
        // Top categories scroll sideways in a single row.
        topCategoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        proBadge = rootView.findViewById(R.id.pro_batch);
        progressBar = rootView.findViewById(R.id.prograssbar);
        menuButton = rootView.findViewById(R.id.menu);
        DoubleBounce loadingDrawable = new DoubleBounce();
        // Swaps the progress bar's default indeterminate animation for the DoubleBounce drawable;
        // this bar, not the circular one, is the one every request shows and hides.
        progressBar.setIndeterminateDrawable(loadingDrawable);

        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, and nested scrolling is switched off for this list.
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The slider keeps its layout state until setupBanners fills it and decides its
        // visibility.
        bannerSlider = rootView.findViewById(R.id.banner_layout);

        HashMap<String, String> url_maps = new HashMap<>();
        url_maps.put("CupCake", AppState.host("http://blog.sample.example/images/cupcake-1.png"));
        url_maps.put("Donut", AppState.host("http://blog.sample.example/images/donut-2.png"));
        url_maps.put("Eclair", AppState.host("http://blog.sample.example/images/eclair-3.png"));
        url_maps.put("Froyo", AppState.host("http://blog.sample.example/images/froyo-4.png"));
        url_maps.put("GingerBread", AppState.host("http://blog.sample.example/images/gingerbread-5.png"));
        // When an earlier load left data in AppState, banners are built right away from it;
        // otherwise they wait for loadDashboard's reply. An empty banner list hides the slider
        // here, and setupBanners reaches the same result from the list size.
        if (AppState.dashBoardData != null) {
            if (AppState.dashBoardData.getDashBoardData().getBannerDetail().size() == 0)
                bannerSlider.setVisibility(View.GONE);

            setupBanners();
        }

        // A tap only shows a toast, and only when AppState.isLoggedIn is true. When prefs hold
        // "isPurchased" as "true" the badge is hidden further down, so it cannot be tapped then.
        proBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isLoggedIn)
                    Toast.makeText(getContext(), "Pro Version Already Activated", Toast.LENGTH_LONG).show();
            }
        });


        // Builds a fresh category menu on each tap from the cached dashboard, so the menu lists
        // the categories of the most recent load.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any dashboard has loaded there is nothing to list, so the tap is ignored.
                if (AppState.dashBoardData == null)
                    return;
                // Items are added in the category list's order, which is what lets
                // menuItemListener treat the clicked index as a category position. Example: with
                // categories A, B and C, tapping the second item gives index 1 and opens B's
                // category screen.
                List<PowerMenuItem> list = new ArrayList<>();
                for (AllCategoryDatum items : AppState.dashBoardData.getDashBoardData().getAllCategoryData()) {
                    list.add(new PowerMenuItem(items.getCategoryName(), false));
                }
                // Each tap builds a new menu with the same styling; the click listener is the
                // shared one created in the constructor.
                powerMenu = new PowerMenu.Builder(getContext()).addItemList(list)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT).setMenuRadius(10f).setMenuShadow(10f)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.black))
                        .setTextGravity(Gravity.CENTER)
                        .setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.progress_color_1)))
                        .setDividerHeight(1)
                        .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(Color.BLACK)
                        .setSelectedMenuColor(ContextCompat.getColor(getContext(), R.color.black))
                        .setOnMenuItemClickListener(menuItemListener)
                        .build();
                // Shown anchored to the menu button itself.
                powerMenu.showAsAnchorRightBottom(view);
            }
        });


        Context applicationContext = getContext();
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(applicationContext)
                .enableLogging(false)
                .setDownloadConcurrentLimit(3)
                .build();
        // The fragment instance can outlive its view, so onCreateView may run again on the same
        // object. A Fetch instance still open from before is closed before the new one replaces
        // it, and onDestroy closes the last one.
        if (downloadManager != null && !downloadManager.isClosed())
            downloadManager.close();
        // getInstance with this configuration gives the Fetch instance that downloadManager keeps
        // until the next onCreateView or onDestroy.
        downloadManager = Fetch.Impl.getInstance(fetchConfiguration);
        // No cached data means the lists stay empty until the request answers; with cached data
        // the adapters are built immediately and no request is sent from here.
        if (AppState.dashBoardData == null)
            loadDashboard(-1);
        else {
            // The cast needs the category list in AppState to be an ArrayList at runtime,
            // otherwise it throws ClassCastException. The two overrides are the adapter's hooks
            // for a tap on a preview and a tap on a template.
            categoryAdapter = new CategoryAdapter(getContext(), (ArrayList<AllCategoryDatum>) AppState.dashBoardData.getDashBoardData().getAllCategoryData(), -1) {
                // Receives category and preview positions as decimal strings and parses them with
                // Integer.parseInt, with no catch, so non-numeric text throws. A preview whose
                // getVariant() is above 1 opens the list screen; any other value opens the video
                // viewer on that row and position. Example: cat "2", subCat "0" with variant 3
                // opens the list for preview 0 of category 2, while variant 1 opens the viewer
                // there instead.
                @Override
                public void openPreview(String videopath, String subCat, String cat) {

                    // Each lookup reads AppState.dashBoardData at tap time rather than the list
                    // the adapter was built from.
                    if (AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getVariant() > 1) {
                        Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                        intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getDisplayName());
                        // The fixed "varient" value, spelled as it stands, is what the list screen
                        // receives as catId on this route, with the preview's template ID in
                        // subcatId.
                        intent.putExtra("catId", "varient");
                        intent.putExtra("subcatId", String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getTemplateID()));
                        getActivity().startActivity(intent);
                    } else {
                        // selected and selectedrow hand the viewer the tapped position as the same
                        // strings the adapter passed in; subcatId is fixed at "-1" on this route.
                        Intent intent = new Intent(getContext(), Hamsavahini_TiktokViewActivity_HH.class);
                        intent.putExtra("isfrom", videopath);
                        intent.putExtra("subcatId", "-1");
                        intent.putExtra("title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getCategoryName());
                        intent.putExtra("selected", subCat);
                        intent.putExtra("selectedrow", cat);
                        intent.putExtra("catId", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getCatid() + "");
                        // musicFilter is the filter of the latest loadDashboard call, or -1 if
                        // none has run on this fragment.
                        intent.putExtra("musicstatus", musicFilter + "");
                        startActivity(intent);
                    }
                }

                // Takes positions as ints. Previews with a variant value above 1 go to the list
                // screen exactly as openPreview does; others fetch the template's details from the
                // server and then open the editor.
                @Override
                public void openTemplate(int cat, int sub) {
                    if (AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getVariant() > 1) {
                        Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                        intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getDisplayName());
                        intent.putExtra("catId", "varient");
                        intent.putExtra("subcatId", String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getTemplateID()));
                        getActivity().startActivity(intent);
                    } else {
                        // The request carries the device ID, the preview's template file ID and
                        // the dashboard's user ID.
                        ReqTemplateData requestData = new ReqTemplateData();
                        requestData.setDeviceID(AppState.deviceId);

                        // The template file ID is turned into text and parsed; text that is not a
                        // whole number sends -1 instead of stopping the tap. Example: "57" sends
                        // 57 and "x" sends -1. The user ID below follows the same rule.
                        try {
                            requestData.setTemplateFileID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getTemplateFileID().toString()));
                        } catch (NumberFormatException numberFormatException) {
                            requestData.setTemplateFileID(-1);
                        }
                        try {
                            requestData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                        } catch (NumberFormatException numberFormatException) {
                            requestData.setUserID(-1);
                        }
                        // Queued asynchronously; the callbacks below restore touch and hide the
                        // progress bar on both success and failure.
                        MainApiProvider.createMainApi().templateDataARNew1(requestData)
                                .enqueue(new retrofit2.Callback<TemplateDetails>() {
                                    @Override
                                    public void onFailure(retrofit2.Call<TemplateDetails> call, Throwable t) {
                                        // getActivity() returns null once the fragment is
                                        // detached, and the try keeps that case from crashing
                                        // inside the failure callback.
                                        try {
                                            getActivity().runOnUiThread(
                                                    new Runnable() {
                                                        public void run() {
                                                            // Restores touch and hides the loader; without this
                                                            // a failed template request would leave the window
                                                            // ignoring touches.
                                                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                            progressBar.setVisibility(View.GONE);
                                                        }

                                                    });
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onResponse(retrofit2.Call<TemplateDetails> call, retrofit2.Response<TemplateDetails> response) {
                                        // Touch and loader are restored before the reply is
                                        // inspected, so each outcome below leaves the screen
                                        // usable.
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        progressBar.setVisibility(View.GONE);
                                        // An HTTP success is read further: retVal -1 or 1 opens
                                        // the editor with the template file ID and HD video path,
                                        // any other retVal shows the server's message, and an HTTP
                                        // error shows the status message.
                                        if (response.isSuccessful()) {
                                            // The reply is kept in the shared
                                            // AppState.templateDetails whatever its retVal, before
                                            // the retVal check decides what happens next.
                                            AppState.templateDetails = response.body();
                                            if (AppState.templateDetails.getRetVal() == -1 || AppState.templateDetails.getRetVal() == 1) {
                                                Intent mainIntent = new Intent(getContext(), EditWeddingDatamanualNew.class);
                                                AppState.selectedMusicPath = "";
                                                mainIntent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                                                mainIntent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                                                startActivity(mainIntent);
                                            } else {
                                                Toast.makeText(getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                }
            };
            // Both lists get their adapters in the same step, from the same cached dashboard.
            categoryRecycler.setAdapter(categoryAdapter);
            topCategoryAdapter = new DashboardCategoryAdapter(getContext(), AppState.dashBoardData.getDashBoardData().getTopCategoryList());
            topCategoryRecycler.setAdapter(topCategoryAdapter);
        }
        // The tabs are wired after the adapters; their clicks only call loadDashboard, which
        // relies on progressBar and both recyclers already being found above.
        allTab = rootView.findViewById(R.id.checkbox);
        videoTab = rootView.findViewById(R.id.videos);
        ecardTab = rootView.findViewById(R.id.ecards);
        // When the button reads as checked after the click, the dashboard reloads with -1 and the
        // other two tabs are cleared. When it reads as unchecked, it is set back to checked and
        // nothing reloads, so tapping the active tab does not leave all three tabs off.
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allTab.isChecked()) {
                    loadDashboard(-1);
                    allTab.setChecked(true);
                    videoTab.setChecked(false);
                    ecardTab.setChecked(false);
                } else {
                    allTab.setChecked(true);
                }
            }
        });
        // Same pattern as the all tab, with filter 1.
        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoTab.isChecked()) {
                    loadDashboard(1);
                    allTab.setChecked(false);
                    videoTab.setChecked(true);
                    ecardTab.setChecked(false);
                } else {
                    videoTab.setChecked(true);
                }
            }
        });
        // Same pattern again, with filter 0.
        ecardTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ecardTab.isChecked()) {
                    loadDashboard(0);
                    allTab.setChecked(false);
                    videoTab.setChecked(false);
                    ecardTab.setChecked(true);
                } else {
                    ecardTab.setChecked(true);
                }
            }
        });

        // A stored "isPurchased" value of exactly "true" hides the badge; any other value, or none
        // (read as the default), keeps it visible.
        if (AppState.prefs.prefs.getString("isPurchased", "").equals("true")) {
            proBadge.setVisibility(View.GONE);
        }
        if (bannerSlider.getVisibility() == View.VISIBLE) {
            bannerSlider.setVisibility(View.VISIBLE);
        }


        return rootView;
    }


    /**
     * Builds the category dialog on the first resume that finds dashboard data, so a resume before
     * the first load answers creates nothing and the next resume checks again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adDialog == null && AppState.dashBoardData != null) {
            adDialog = new CategoryDialog(getActivity());
            // Position 1 loads filter -1, position 2 loads filter 1 and position 3 loads filter 0,
            // matching the three tabs; any other position does nothing. The tab toggles are not
            // changed by this path.
            adDialog.listener = new CategoryDialog.OptionListener() {
                @Override
                public void onSelect(int pos) {
                    if (pos == 1)
                        loadDashboard(-1);
                    else if (pos == 2)
                        loadDashboard(1);
                    else if (pos == 3)
                        loadDashboard(0);
                }
            };
            adDialog.show();
            adDialog.dismiss();
        }

    }

    /**
     * Closing Fetch here releases what onCreateView opened; the isClosed check skips a second
     * close.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadManager != null && !downloadManager.isClosed())
            downloadManager.close();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor. This one only
     * prepares the menu listener; views and dashboard data are not available yet.
     */
    public DashboardFragment() {
        Handler handler = new Handler();


        // getContext(), AppState and powerMenu are read when an item is clicked rather than here,
        // so the listener can be built before the fragment is attached.
        this.menuItemListener = new OnMenuItemClickListener() {
            @Override
            public void onItemClick(int index, Object item) {
                PowerMenuItem itm = (PowerMenuItem) item;
                Intent intent = new Intent(getContext(), Hamsavahini_CategoeryDataActivity_HH.class);
                // The index is the position in the menu, which matches the category list as it was
                // when the menu was built; title and category ID come from that entry, and
                // subcatId is fixed at "-1".
                intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(index).getCategoryName());
                intent.putExtra("catId", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(index).getCatid() + "");
                intent.putExtra("subcatId", "-1");
                getContext().startActivity(intent);
                powerMenu.dismiss();
            }
        };
    }

    /**
     * Fetches the dashboard for a filter (-1 from the all tab, 1 from videos, 0 from ecards) and
     * rebuilds the screen from the reply. The method returns once the call is queued, and every
     * screen change after that happens in the callbacks. A failed first call triggers one rebuilt
     * request whose callbacks do the same rendering, so the reply handling exists twice and both
     * copies must be kept in step.
     */
    public void loadDashboard(int type) {
        try {
            // Saved before the request goes out, so previews opened later carry this filter even
            // if the load fails.
            musicFilter = type;
            progressBar.setVisibility(View.VISIBLE);
            // Makes the whole window ignore touches until a callback clears the flag, so no tab,
            // row or banner can start something else mid-load. A path that returned without
            // clearing it would leave the screen unresponsive.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Fields are filled from AppState values whose names differ from the fields they fill:
            // lastPosition goes into UserID, shareText into the notification ID and userId into
            // Installref.
            ReqDashBoard request = new ReqDashBoard();
            request.setsenddata("CardStudio");
            request.setNotiFicationID(AppState.shareText);
            request.setUserID(AppState.lastPosition);
            request.setDeviceID(AppState.deviceId);
            request.setInstallref(AppState.userId);
            // The same version literal also appears in the retry request and in the support log
            // text, so all three change together.
            request.setAppVersion("1.76");
            // Each of the four numeric fields is parsed from a string in AppState, taken by name
            // as it stands (draftVideoPath, favReligionId, draftTitle, draftAudioPath). Null or
            // non-numeric text makes parseInt throw NumberFormatException and the field is sent as
            // -1, so one bad value never blocks the request. Example: "12" sends 12, "abc" sends
            // -1.
            try {
                request.setWeddingEventsRequired(Integer.parseInt(AppState.draftVideoPath));
            } catch (NumberFormatException nfe) {
                request.setWeddingEventsRequired(-1);
            }
            try {
                request.setFavReligionID(Integer.parseInt(AppState.favReligionId));
            } catch (NumberFormatException nfe) {
                request.setFavReligionID(-1);
            }
            try {
                request.setFavLanguageID(Integer.parseInt(AppState.draftTitle));
            } catch (NumberFormatException nfe) {
                request.setFavLanguageID(-1);
            }
            try {
                request.setFavCatID(Integer.parseInt(AppState.draftAudioPath));
            } catch (NumberFormatException nfe) {
                request.setFavCatID(-1);
            }
            request.setRetVal(1);
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // touch views and start activities directly.
            MainApiProvider.createMainApi().getDashBoardDataNewAR2(request)
                    .enqueue(new retrofit2.Callback<DashBoardData>() {
                        // A network or conversion failure of the first attempt lands here. The
                        // loader and touch block are cleared before the retry, so the retry runs
                        // without them, and the changed AppState.apiBaseUrl stays in place after
                        // this method is done.
                        @Override
                        public void onFailure(retrofit2.Call<DashBoardData> call, Throwable t) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                // retry once against the fallback server
                                AppState.apiBaseUrl = AppState.host("https://android.backend.example/api/");
                                // Rebuilt field by field exactly like the first request; a change
                                // to one has to be copied to the other.
                                ReqDashBoard request = new ReqDashBoard();
                                request.setsenddata("CardStudio");
                                request.setNotiFicationID(AppState.shareText);
                                request.setUserID(AppState.lastPosition);
                                request.setDeviceID(AppState.deviceId);
                                request.setInstallref(AppState.userId);
                                request.setAppVersion("1.76");
                                try {
                                    request.setWeddingEventsRequired(Integer.parseInt(AppState.draftVideoPath));
                                } catch (NumberFormatException nfe) {
                                    request.setWeddingEventsRequired(-1);
                                }
                                try {
                                    request.setFavReligionID(Integer.parseInt(AppState.favReligionId));
                                } catch (NumberFormatException nfe) {
                                    request.setFavReligionID(-1);
                                }
                                try {
                                    request.setFavLanguageID(Integer.parseInt(AppState.draftTitle));
                                } catch (NumberFormatException nfe) {
                                    request.setFavLanguageID(-1);
                                }
                                try {
                                    request.setFavCatID(Integer.parseInt(AppState.draftAudioPath));
                                } catch (NumberFormatException nfe) {
                                    request.setFavCatID(-1);
                                }
                                request.setRetVal(1);
                                // There is no retry after this one: its failure ends in the
                                // support dialog or a toast, and its reply is handled like the
                                // first attempt's.
                                MainApiProvider.createMainApi().getDashBoardDataNewAR2(request)
                                        .enqueue(new retrofit2.Callback<DashBoardData>() {
                                            @Override
                                            public void onFailure(retrofit2.Call<DashBoardData> call, Throwable t) {
                                                try {
                                                    // Only this one failure message triggers the support
                                                    // dialog; it is the text a JSON reader gives when
                                                    // the body is empty. Every other retry failure,
                                                    // including one with no message, shows a toast.
                                                    if ("End of input at line 1 column 1 path $".equals(t.getMessage())) {
                                                        // The analytics event is logged under the name
                                                        // FirebaseAnalytics.Param.ITEM_ID with a fixed item
                                                        // ID and item name; if logging throws, the error is
                                                        // dropped and the dialog still shows.
                                                        Bundle bundle = new Bundle();
                                                        String id = "901";
                                                        bundle.putString("item_id", id);
                                                        bundle.putString("item_name", "Crash End of inpu");
                                                        try {
                                                            FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Param.ITEM_ID, bundle);
                                                        } catch (Exception e) {
                                                        }

                                                        // Two choices: position 1 sends a support log and
                                                        // opens a chat, position 2 restarts from the splash
                                                        // screen.
                                                        InfoDialog infoDialog = new InfoDialog(getActivity(), "Alert", "App Not Respond Please Contact Our Support on Whatsapp team They help you and solve the issue", "Contact us", "Try Again", true);
                                                        infoDialog.listener = new InfoDialog.OptionListener() {
                                                            @Override
                                                            public void createListName(int pos) {
                                                                if (pos == 1) {
                                                                    try {
                                                                        String append = "";
                                                                        try {
                                                                            // Joins device ID, userId, the version literal,
                                                                            // lastPosition and shareText with fixed separator
                                                                            // text; the result goes into the log's IPAddress
                                                                            // field. If building it throws, the field keeps its
                                                                            // initial value.
                                                                            append = AppState.deviceId + "datanew1datanew" + AppState.userId + "datanew1.76datanew" + AppState.lastPosition + "datanew" + AppState.shareText;
                                                                        } catch (Exception e) {

                                                                        }
                                                                        // Identifies the device by its ANDROID_ID and the
                                                                        // UUID from getDeviceUuid, joined with "$$".
                                                                        String user = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID) + "$$" + getDeviceUuid();
                                                                        OkHttpClient client = new OkHttpClient().newBuilder()
                                                                                .build();
                                                                        // The body is sent as form-encoded text, and the
                                                                        // matching Content-Type header is also added to the
                                                                        // request.
                                                                        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                                                                        // ErrorMessage carries the failure text, CurrentUser
                                                                        // the device identity above, IPAddress the joined
                                                                        // app state and StackTrace AppState.retryCount; the
                                                                        // remaining fields carry fixed text.
                                                                        RequestBody body = RequestBody.create(mediaType, "ErrorMessage=" + t.getMessage() + "&CurrentUser=" + user + "&IPAddress=" + append + "&StackTrace=" + AppState.retryCount + "&TargetMethodName=asdasd&TargetModule=adadads&SourceMethodName=asd&SourcePage=awqe12");
                                                                        Request request = new Request.Builder()
                                                                                .url(AppState.host("https://errorlog.backend.example/InsertErrorLog"))
                                                                                .method("POST", body)
                                                                                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                                                                                .build();
                                                                        // FirebasePerfOkHttpClient.enqueue queues the call
                                                                        // through Firebase Performance monitoring. OkHttp
                                                                        // calls back on a background thread, so both
                                                                        // branches move to the UI thread with runOnUiThread
                                                                        // before touching views or starting activities.
                                                                        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                                                                            @Override
                                                                            public void onFailure(Call call, IOException e) {

                                                                                getActivity().runOnUiThread(new Runnable() {
                                                                                    public void run() {
                                                                                        ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                                        progressBar.setVisibility(View.GONE);
                                                                                        PackageManager pm = getActivity().getPackageManager();
                                                                                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                                                                        String url = null;
                                                                                        try {
                                                                                            url = "https://api.whatsapp.com/send?phone=" + "+910000000000" + "&text=" + URLEncoder.encode("CardMaker-Android : My APP Crash on Launch Please help......", "UTF-8");
                                                                                        } catch (Exception e1) {

                                                                                        }
                                                                                        sendIntent.setData(Uri.parse(url));
                                                                                        // resolveActivity checks that some installed app can
                                                                                        // open the link; if none can, a toast asks for
                                                                                        // WhatsApp instead of starting an activity nothing
                                                                                        // would handle.
                                                                                        if (sendIntent.resolveActivity(pm) != null) {
                                                                                            // The chat is started with request code 1001.
                                                                                            startActivityForResult(sendIntent, 1001);
                                                                                        } else {
                                                                                            Toast.makeText(getContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }

                                                                            // The log server's reply body is not read here;
                                                                            // reaching the server is enough to go on to the
                                                                            // chat.
                                                                            @Override
                                                                            public void onResponse(Call call, Response response) throws IOException {
                                                                                getActivity().runOnUiThread(new Runnable() {
                                                                                    public void run() {
                                                                                        ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                                        progressBar.setVisibility(View.GONE);
                                                                                        PackageManager pm = getActivity().getPackageManager();
                                                                                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                                                                        String url = null;
                                                                                        try {
                                                                                            url = "https://api.whatsapp.com/send?phone=" + "+910000000000" + "&text=" + URLEncoder.encode("CardMaker-Android : My APP Crash on Launch Please help......", "UTF-8");
                                                                                        } catch (Exception e1) {

                                                                                        }
                                                                                        sendIntent.setData(Uri.parse(url));
                                                                                        if (sendIntent.resolveActivity(pm) != null) {
                                                                                            startActivityForResult(sendIntent, 1001);
                                                                                        } else {
                                                                                            Toast.makeText(getContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    } catch (Exception e) {
                                                                        // Reached if building or queuing the upload throws;
                                                                        // the chat is not opened in that case.
                                                                        Toast.makeText(getContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                                                    }
                                                                    // The dialog closes as soon as the upload is queued,
                                                                    // before either callback runs.
                                                                    infoDialog.dismiss();
                                                                } else if (pos == 2) {
                                                                    // Restarts from the splash screen and finishes the
                                                                    // host activity, so this fragment goes away with it.
                                                                    Intent mainIntent = new Intent(getContext(), Hamsavahini_SplashActivity_HH.class);
                                                                    startActivity(mainIntent);
                                                                    getActivity().finish();
                                                                    infoDialog.dismiss();
                                                                }
                                                            }
                                                        };
                                                        infoDialog.show();
                                                        // Stretches the dialog window to the full screen
                                                        // width, with its height following the content.
                                                        infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    } else {
                                                        Toast.makeText(getContext(), "Server Error try after Sometime", Toast.LENGTH_LONG).show();
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }

                                            // Retry response. A non-null body replaces
                                            // AppState.dashBoardData before the status is checked;
                                            // a missing body keeps the cached dashboard.
                                            @Override
                                            public void onResponse(retrofit2.Call<DashBoardData> call, retrofit2.Response<DashBoardData> response) {
                                                // The cast and clearFlags sit in their own try, so a
                                                // failure there is printed and the reply is still
                                                // handled.
                                                try {
                                                    ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                                if (response.body() != null)
                                                    AppState.dashBoardData = response.body();
                                                // Only status 200 is rendered; any other code,
                                                // including other 2xx codes, takes the error branch
                                                // further down.
                                                if (response.code() == 200) {
                                                    // When the reply asks for an update, only the prompt
                                                    // is shown and the dashboard is not rendered, and
                                                    // this path writes nothing to Firestore.
                                                    if (AppState.dashBoardData.isUpdateReq()) {
                                                        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        View dialogLayout = layoutInflater.inflate(R.layout.dialog_update, null);
                                                        TextView textView = dialogLayout.findViewById(R.id.updateNow);
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                                        builder.setView(dialogLayout);
                                                        // setCancelable(false) stops back presses and
                                                        // outside taps from closing the prompt; its button
                                                        // leads to the store instead.
                                                        updateDialog = builder.create();
                                                        updateDialog.setCancelable(false);
                                                        textView.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                try {
                                                                    // Tries the store app's market scheme first; if no
                                                                    // app handles it, ActivityNotFoundException sends
                                                                    // the same listing to the browser.
                                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                                            Uri.parse("market://details?id=" + "com.FenroVel.EViteMaker")));
                                                                } catch (ActivityNotFoundException anfe) {
                                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.FenroVel.EViteMaker")));
                                                                }
                                                            }
                                                        });
                                                        updateDialog.show();
                                                    } else {
                                                        // The server's user ID becomes the analytics user
                                                        // ID, is stored in prefs under "UserID" and replaces
                                                        // AppState.lastPosition, which the next dashboard
                                                        // request sends as its UserID.
                                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                                                        mFirebaseAnalytics.setUserId("" + AppState.dashBoardData.getDashBoardData().getUserID());
                                                        AppState.prefs.setInt("UserID", AppState.dashBoardData.getDashBoardData().getUserID());
                                                        AppState.lastPosition = AppState.dashBoardData.getDashBoardData().getUserID();
                                                        // set() without merge options replaces the whole
                                                        // users document, keyed by AppState.authToken, with
                                                        // these four fields. Apicallsucss records which path
                                                        // wrote last: "Done" after a first attempt with
                                                        // status 200, "Done1" after a retry that renders,
                                                        // "Issue" after a non-200 reply from either attempt.
                                                        FirebaseFirestore db = FirebaseFirestore.getInstance();
                                                        String append = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID) + "$$" + getDeviceUuid();
                                                        String installRef = AppState.userId;
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("firebaseUid", AppState.authToken);
                                                        map.put("userId", AppState.lastPosition);
                                                        map.put("deviceId", append);
                                                        map.put("Apicallsucss", "Done1");
                                                        db.collection("users").document(AppState.authToken).set(map)
                                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                    @Override
                                                                    public void onSuccess(Void aVoid) {

                                                                    }
                                                                }).addOnFailureListener(new OnFailureListener() {
                                                                    @Override
                                                                    public void onFailure(Exception e) {

                                                                    }
                                                                });
                                                        // Ad settings from the reply are copied into
                                                        // AppState fields under their existing names:
                                                        // AdRepeatCount into gridColumns, AdStartCount into
                                                        // selectedTab and isFullAd into forceUpdate.
                                                        AppState.gridColumns = AppState.dashBoardData.getDashBoardData().getAdRepeatCount();
                                                        AppState.selectedTab = AppState.dashBoardData.getDashBoardData().getAdStartCount();
                                                        AppState.forceUpdate = AppState.dashBoardData.getDashBoardData().isFullAd();
                                                        AppState.dashBoardData.getDashBoardData().isNativeAd();
                                                        AppState.dashBoardData.getDashBoardData().isOpenAd();
                                                        // Built from the reply's category list with the
                                                        // filter of this load. Its overrides work as in
                                                        // onCreateView's adapter, and reading AppState at
                                                        // tap time keeps them on the latest dashboard.
                                                        categoryAdapter = new CategoryAdapter(getContext(), (ArrayList<AllCategoryDatum>) AppState.dashBoardData.getDashBoardData().getAllCategoryData(), type) {
                                                            @Override
                                                            public void openPreview(String videopath, String subCat, String cat) {

                                                                // Same tap-time lookups as in onCreateView's
                                                                // adapter; a non-numeric cat or subCat throws from
                                                                // parseInt.
                                                                if (AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getVariant() > 1) {
                                                                    Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                                                                    intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getDisplayName());
                                                                    intent.putExtra("catId", "varient");
                                                                    intent.putExtra("subcatId", String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getTemplateID()));
                                                                    getActivity().startActivity(intent);
                                                                } else {
                                                                    // The viewer gets the same extras as in
                                                                    // onCreateView's adapter, set in a different order.
                                                                    Intent intent = new Intent(getContext(), Hamsavahini_TiktokViewActivity_HH.class);
                                                                    intent.putExtra("isfrom", videopath);
                                                                    intent.putExtra("selected", subCat);
                                                                    intent.putExtra("catId", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getCatid() + "");
                                                                    intent.putExtra("title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getCategoryName());
                                                                    intent.putExtra("selectedrow", cat);
                                                                    intent.putExtra("musicstatus", musicFilter + "");
                                                                    intent.putExtra("subcatId", "-1");
                                                                    startActivity(intent);
                                                                }
                                                            }

                                                            @Override
                                                            public void openTemplate(int cat, int sub) {
                                                                if (AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getVariant() > 1) {
                                                                    Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                                                                    intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getDisplayName());
                                                                    intent.putExtra("catId", "varient");
                                                                    intent.putExtra("subcatId", String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getTemplateID()));
                                                                    getActivity().startActivity(intent);
                                                                } else {
                                                                    // Same template request as in onCreateView's
                                                                    // adapter; IDs that do not parse fall back to -1.
                                                                    ReqTemplateData requestData = new ReqTemplateData();
                                                                    requestData.setDeviceID(AppState.deviceId);
                                                                    try {
                                                                        requestData.setTemplateFileID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getTemplateFileID().toString()));
                                                                    } catch (NumberFormatException numberFormatException) {
                                                                        requestData.setTemplateFileID(-1);
                                                                    }
                                                                    try {
                                                                        requestData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                                                    } catch (NumberFormatException numberFormatException) {
                                                                        requestData.setUserID(-1);
                                                                    }
                                                                    MainApiProvider.createMainApi().templateDataARNew1(requestData)
                                                                            .enqueue(new retrofit2.Callback<TemplateDetails>() {
                                                                                @Override
                                                                                public void onFailure(retrofit2.Call<TemplateDetails> call, Throwable t) {
                                                                                    try {
                                                                                        getActivity().runOnUiThread(
                                                                                                new Runnable() {
                                                                                                    public void run() {
                                                                                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                                                        progressBar.setVisibility(View.GONE);
                                                                                                    }

                                                                                                });
                                                                                    } catch (Exception e) {
                                                                                    }
                                                                                }

                                                                                // Same reply handling as in onCreateView's adapter:
                                                                                // touch and loader restored first, then the retVal
                                                                                // check.
                                                                                @Override
                                                                                public void onResponse(retrofit2.Call<TemplateDetails> call, retrofit2.Response<TemplateDetails> response) {
                                                                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                                    progressBar.setVisibility(View.GONE);
                                                                                    if (response.isSuccessful()) {
                                                                                        AppState.templateDetails = response.body();
                                                                                        if (AppState.templateDetails.getRetVal() == -1 || AppState.templateDetails.getRetVal() == 1) {
                                                                                            Intent mainIntent = new Intent(getContext(), EditWeddingDatamanualNew.class);
                                                                                            AppState.selectedMusicPath = "";
                                                                                            mainIntent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                                                                                            mainIntent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                                                                                            startActivity(mainIntent);
                                                                                        } else {
                                                                                            Toast.makeText(getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                                                                                        }
                                                                                    } else {
                                                                                        Toast.makeText(getContext(), response.message(), Toast.LENGTH_LONG).show();
                                                                                    }

                                                                                }
                                                                            });
                                                                }
                                                            }
                                                        };
                                                        // New adapters replace the old ones rather than
                                                        // updating them.
                                                        categoryRecycler.setAdapter(categoryAdapter);
                                                        progressBar.setVisibility(View.GONE);
                                                        topCategoryAdapter = new DashboardCategoryAdapter(getContext(), AppState.dashBoardData.getDashBoardData().getTopCategoryList());
                                                        topCategoryRecycler.setAdapter(topCategoryAdapter);
                                                        // Banners are rebuilt last; setupBanners clears the
                                                        // slider first, so repeated loads do not pile slides
                                                        // on top of each other.
                                                        if (AppState.dashBoardData.getDashBoardData().getBannerDetail().size() == 0)
                                                            bannerSlider.setVisibility(View.GONE);
                                                        setupBanners();
                                                    }
                                                } else {
                                                    // A non-200 retry keeps the cached dashboard on
                                                    // screen. If one is cached, its user ID is recorded
                                                    // as on success, and the Firestore document is
                                                    // marked "Issue".
                                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                                                    // The null check covers a device that has never
                                                    // received a dashboard, where there is no user ID to
                                                    // record.
                                                    if (AppState.dashBoardData != null) {
                                                        mFirebaseAnalytics.setUserId("" + AppState.dashBoardData.getDashBoardData().getUserID());
                                                        AppState.prefs.setInt("UserID", AppState.dashBoardData.getDashBoardData().getUserID());
                                                        AppState.lastPosition = AppState.dashBoardData.getDashBoardData().getUserID();
                                                    }
                                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                                    // The device ID written to Firestore is ANDROID_ID
                                                    // and getDeviceUuid joined by "$$", as on the
                                                    // success paths.
                                                    String append = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID) + "$$" + getDeviceUuid();
                                                    String installRef = AppState.userId;
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("firebaseUid", AppState.authToken);
                                                    map.put("userId", AppState.lastPosition);
                                                    map.put("deviceId", append);
                                                    map.put("Apicallsucss", "Issue");
                                                    db.collection("users").document(AppState.authToken).set(map)
                                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {

                                                                }
                                                            }).addOnFailureListener(new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(Exception e) {

                                                                }
                                                            });
                                                    Toast.makeText(getContext(), "Server Error try after Sometime", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                            } catch (Exception e) {
                                ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }
                        }

                        // First-attempt reply. Unlike the retry path, the Firestore document is
                        // written before the update check, so it is marked "Done" even when the
                        // update prompt follows.
                        @Override
                        public void onResponse(retrofit2.Call<DashBoardData> call, retrofit2.Response<DashBoardData> response) {
                            // Touch is restored first, in its own try, so the reply is handled
                            // even if that step fails.
                            try {
                                ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                // As in the retry path, only a non-null body replaces the cached
                                // dashboard.
                                if (response.body() != null)
                                    AppState.dashBoardData = response.body();
                                if (response.code() == 200) {
                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                                    mFirebaseAnalytics.setUserId(AppState.dashBoardData.getDashBoardData().getUserID() + "");
                                    AppState.prefs.setInt("UserID", AppState.dashBoardData.getDashBoardData().getUserID());
                                    AppState.lastPosition = AppState.dashBoardData.getDashBoardData().getUserID();
                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                    String append = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID) + "$$" + getDeviceUuid();
                                    String installRef = AppState.userId;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("firebaseUid", AppState.authToken);
                                    map.put("userId", AppState.lastPosition);
                                    map.put("deviceId", append);
                                    map.put("Apicallsucss", "Done");
                                    db.collection("users").document(AppState.authToken).set(map)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {

                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {

                                                }
                                            });
                                    // Same update prompt as the retry path; when it is shown, the
                                    // dashboard is not rendered.
                                    if (AppState.dashBoardData.isUpdateReq()) {
                                        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View dialogLayout = layoutInflater.inflate(R.layout.dialog_update, null);
                                        TextView textView = dialogLayout.findViewById(R.id.updateNow);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                        builder.setView(dialogLayout);
                                        updateDialog = builder.create();
                                        updateDialog.setCancelable(false);
                                        textView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=" + "com.FenroVel.EViteMaker")));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.FenroVel.EViteMaker")));
                                                }
                                            }
                                        });
                                        updateDialog.show();
                                    } else {
                                        mFirebaseAnalytics.setUserId(AppState.dashBoardData.getDashBoardData().getUserID() + "");
                                        AppState.prefs.setInt("UserID", AppState.dashBoardData.getDashBoardData().getUserID());
                                        AppState.lastPosition = AppState.dashBoardData.getDashBoardData().getUserID();

                                        // Same ad settings copy as the retry path.
                                        AppState.gridColumns = AppState.dashBoardData.getDashBoardData().getAdRepeatCount();
                                        AppState.selectedTab = AppState.dashBoardData.getDashBoardData().getAdStartCount();
                                        AppState.forceUpdate = AppState.dashBoardData.getDashBoardData().isFullAd();
                                        AppState.dashBoardData.getDashBoardData().isNativeAd();
                                        AppState.dashBoardData.getDashBoardData().isOpenAd();
                                        // Same adapter as the retry path, built with this load's
                                        // filter.
                                        categoryAdapter = new CategoryAdapter(getContext(), (ArrayList<AllCategoryDatum>) AppState.dashBoardData.getDashBoardData().getAllCategoryData(), type) {
                                            @Override
                                            public void openPreview(String videopath, String subCat, String cat) {

                                                if (AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getVariant() > 1) {
                                                    Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                                                    intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getDisplayName());
                                                    intent.putExtra("catId", "varient");
                                                    intent.putExtra("subcatId", String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getPreviews().get(Integer.parseInt(subCat)).getTemplateID()));
                                                    getActivity().startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getContext(), Hamsavahini_TiktokViewActivity_HH.class);
                                                    intent.putExtra("isfrom", videopath);
                                                    intent.putExtra("selected", subCat);
                                                    intent.putExtra("catId", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getCatid() + "");
                                                    intent.putExtra("title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(Integer.parseInt(cat)).getCategoryName());
                                                    intent.putExtra("selectedrow", cat);
                                                    intent.putExtra("musicstatus", musicFilter + "");
                                                    intent.putExtra("subcatId", "-1");
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void openTemplate(int cat, int sub) {
                                                if (AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getVariant() > 1) {
                                                    Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                                                    intent.putExtra("Title", AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getDisplayName());
                                                    intent.putExtra("catId", "varient");
                                                    intent.putExtra("subcatId", String.valueOf(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getTemplateID()));
                                                    getActivity().startActivity(intent);
                                                } else {
                                                    ReqTemplateData requestData = new ReqTemplateData();
                                                    requestData.setDeviceID(AppState.deviceId);
                                                    try {
                                                        requestData.setTemplateFileID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(cat).getPreviews().get(sub).getTemplateFileID().toString()));
                                                    } catch (NumberFormatException numberFormatException) {
                                                        requestData.setTemplateFileID(-1);
                                                    }
                                                    try {
                                                        requestData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                                    } catch (NumberFormatException numberFormatException) {
                                                        requestData.setUserID(-1);
                                                    }
                                                    MainApiProvider.createMainApi().templateDataARNew1(requestData)
                                                            .enqueue(new retrofit2.Callback<TemplateDetails>() {
                                                                @Override
                                                                public void onFailure(retrofit2.Call<TemplateDetails> call, Throwable t) {
                                                                    try {
                                                                        getActivity().runOnUiThread(
                                                                                new Runnable() {
                                                                                    public void run() {
                                                                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                                        progressBar.setVisibility(View.GONE);
                                                                                    }

                                                                                });
                                                                    } catch (Exception e) {

                                                                    }
                                                                }

                                                                @Override
                                                                public void onResponse(retrofit2.Call<TemplateDetails> call, retrofit2.Response<TemplateDetails> response) {
                                                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                    progressBar.setVisibility(View.GONE);
                                                                    if (response.isSuccessful()) {
                                                                        AppState.templateDetails = response.body();
                                                                        if (AppState.templateDetails.getRetVal() == -1 || AppState.templateDetails.getRetVal() == 1) {
                                                                            Intent mainIntent = new Intent(getContext(), EditWeddingDatamanualNew.class);

                                                                            AppState.selectedMusicPath = "";
                                                                            mainIntent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                                                                            mainIntent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                                                                            startActivity(mainIntent);
                                                                        } else {
                                                                            Toast.makeText(getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                                                                        }
                                                                    } else {
                                                                        Toast.makeText(getContext(), response.message(), Toast.LENGTH_LONG).show();
                                                                    }


                                                                }
                                                            });
                                                }
                                            }
                                        };
                                        // Rendering order matches the retry path: category list,
                                        // loader hidden, top categories, then banners.
                                        categoryRecycler.setAdapter(categoryAdapter);
                                        progressBar.setVisibility(View.GONE);
                                        topCategoryAdapter = new DashboardCategoryAdapter(getContext(), AppState.dashBoardData.getDashBoardData().getTopCategoryList());
                                        topCategoryRecycler.setAdapter(topCategoryAdapter);
                                        if (AppState.dashBoardData.getDashBoardData().getBannerDetail().size() == 0)
                                            bannerSlider.setVisibility(View.GONE);
                                        setupBanners();
                                    }
                                } else {
                                    // A non-200 first reply hides the loader, records the cached
                                    // user ID when a dashboard is cached, marks the Firestore
                                    // document "Issue" and shows a toast. No retry is made for a
                                    // non-200 reply; only a failed call is retried.
                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                                    progressBar.setVisibility(View.GONE);
                                    if (AppState.dashBoardData != null) {
                                        mFirebaseAnalytics.setUserId(AppState.dashBoardData.getDashBoardData().getUserID() + "");
                                        AppState.prefs.setInt("UserID", AppState.dashBoardData.getDashBoardData().getUserID());
                                        AppState.lastPosition = AppState.dashBoardData.getDashBoardData().getUserID();
                                    }
                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                    String append = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID) + "$$" + getDeviceUuid();
                                    String installRef = AppState.userId;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("firebaseUid", AppState.authToken);
                                    map.put("userId", AppState.lastPosition);
                                    map.put("deviceId", append);
                                    map.put("Apicallsucss", "Issue");
                                    db.collection("users").document(AppState.authToken).set(map)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {

                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {

                                                }
                                            });
                                    Toast.makeText(getContext(), "Server Error try after Sometime", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches anything thrown while the request is built and queued; the touch block set
            // at the start is lifted here.
            progressBar.setVisibility(View.VISIBLE);
            ((Hamsavahini_MainActivity_HH) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }
    }

    /**
     * Filter of the most recent loadDashboard call (-1, 1 or 0 from the tabs and dialog), starting
     * at -1; previews pass it on as the "musicstatus" extra.
     */
    public int musicFilter = -1;

    /**
     * Adds one slider item per banner and wires each click by banner ID. Items replace what the
     * slider already holds.
     */
    public void setupBanners() {
        // Needs AppState.dashBoardData to be set; both callers only reach this after checking or
        // assigning it.
        bannerSlider.removeAllSliders();
        int pos = 0;
        for (final BannerDetail item : AppState.dashBoardData.getDashBoardData().getBannerDetail()) {
            // position is a final copy of the loop counter for the click handler, which looks the
            // banner up again by this index in AppState at click time instead of using item.
            final int position = pos;
            // One DefaultSliderView per banner, showing the banner's image path.
            final DefaultSliderView sliderView = new DefaultSliderView(getContext());
            sliderView.image(item.getBannerPath());
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView v) {
                    // Routing is by the banner's ID value: 3 or 5 open the support options dialog,
                    // 4 opens the banner's detail as a link, 9 opens a support chat with a fixed
                    // request text, and any other value falls through to the redirect and category
                    // routing below.
                    int typeId = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getBannerID();
                    if (typeId == 3 ||
                            typeId == 5) {
                        OptionsDialog infoDialog = new OptionsDialog(getActivity());
                        infoDialog.listener = new OptionsDialog.OptionListener() {

                            @Override
                            public void createListName(int pos) {
                                // Option 1 opens a chat with the support phone number from the
                                // reply, prefilled with the user ID.
                                if (pos == 1) {
                                    try {
                                        PackageManager pm = getActivity().getPackageManager();
                                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                        String url = null;
                                        try {
                                            // The message is URL-encoded as UTF-8 so spaces and
                                            // punctuation survive the query string.
                                            url = "https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("CardMaker-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". Here is my question......", "UTF-8");
                                        } catch (Exception e) {

                                        }
                                        sendIntent.setData(Uri.parse(url));
                                        if (sendIntent.resolveActivity(pm) != null) {
                                            // Started with request code 999.
                                            startActivityForResult(sendIntent, 999);
                                        } else {
                                            Toast.makeText(getContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                    }
                                    // The dialog closes after the attempt whether or not a chat
                                    // opened.
                                    infoDialog.dismiss();
                                } else if (pos == 2) {
                                    // Option 2 shares the same text as plain text, restricted to
                                    // the Instagram app's package; when that app is missing,
                                    // startActivity throws ActivityNotFoundException and the catch
                                    // shows a toast.
                                    try {
                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, "CardMaker-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". Here is my question......");
                                        shareIntent.setType("text/plain");
                                        shareIntent.setPackage("com.instagram.android");
                                        startActivity(shareIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getContext(), "APP is not installed", Toast.LENGTH_LONG).show();
                                    }
                                    infoDialog.dismiss();
                                } else if (pos == 3) {
                                    // Option 3 opens a mail chooser with a fixed recipient,
                                    // subject and the same text; a device with no mail app gets a
                                    // toast.
                                    String text = "CardMaker-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". Here is my question......";
                                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                    emailIntent.setType("message/rfc822");
                                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "CardMaker-Feedback");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, text);
                                    try {
                                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                                    } catch (android.content.ActivityNotFoundException ex) {
                                        Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                    }
                                    infoDialog.dismiss();
                                }
                            }
                        };
                        infoDialog.show();
                        // Widens the dialog window to the screen width once it is shown.
                        infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else if (typeId == 4) {
                        // This opens the detail of the clicked banner.
                        Uri webpage = Uri.parse(AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getDetail());
                        // Opened as an ACTION_VIEW intent, so the app that handles it depends on
                        // the link's scheme.
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    } else if (typeId == 9) {
                        // Started with startActivity rather than for a result, and its toasts use
                        // the application context.
                        try {
                            PackageManager pm = getContext().getPackageManager();
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            String url = null;
                            try {
                                // The support phone number comes from the reply; the text asks for
                                // a free template and carries the user ID.
                                url = "https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("CardMaker-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + " I want free template...", "UTF-8");
                            } catch (Exception e) {

                            }
                            sendIntent.setData(Uri.parse(url));
                            if (sendIntent.resolveActivity(pm) != null) {
                                startActivity(sendIntent);
                            } else {
                                Toast.makeText(getContext().getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext().getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Local names differ from the getters they read: subCatID holds the
                        // banner's template ID, pageType its sub category ID and forwardType its
                        // top category ID. Example: template ID 0, sub category 4 and top category
                        // 2 open the e-card list with subcatId "4".
                        String redirectLink = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getReDirectlink();
                        int mainCatId = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getCatID();
                        int subCatID = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getTemplateID();
                        int typeID = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getTypeID();
                        int pageType = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getSubCatID();
                        int forwardType = AppState.dashBoardData.getDashBoardData().getBannerDetail().get(position).getTopCatID();
                        // A non-empty redirect link is opened as a URL and the category routing is
                        // skipped.
                        if (!redirectLink.equals("")) {
                            Uri webpage = Uri.parse(redirectLink);
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(intent);
                        } else {
                            // Top category -1 or 1 leads to the video routes; 2 and 3 lead to the
                            // e-card list, with 3 adding isMEcard; 100 leads to the photoshoot
                            // list.
                            if (forwardType == -1 || forwardType == 1) {
                                // With a template ID below 1 (0 or -1, say) the category list
                                // opens titled "Video" with the banner's category and sub category
                                // IDs; a template ID of 1 or more fetches that template and opens
                                // the editor.
                                if (subCatID < 1) {
                                    Intent intent = new Intent(getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
                                    intent.putExtra("Title", "Video");
                                    intent.putExtra("catId", mainCatId + "");
                                    intent.putExtra("subcatId", pageType + "");
                                    getActivity().startActivity(intent);
                                } else {
                                    // Unlike the adapter taps, this route shows the loader and
                                    // blocks touches before its template request, and both
                                    // callbacks clear them again.
                                    progressBar.setVisibility(View.VISIBLE);
                                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    // Same request shape as the adapter taps: device ID, the
                                    // template ID as file ID, and the user ID with a -1 fallback.
                                    ReqTemplateData requestData = new ReqTemplateData();
                                    requestData.setDeviceID(AppState.deviceId);
                                    try {
                                        requestData.setTemplateFileID(Integer.parseInt(subCatID + ""));
                                    } catch (NumberFormatException numberFormatException) {
                                        requestData.setTemplateFileID(-1);
                                    }
                                    try {
                                        requestData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                    } catch (NumberFormatException numberFormatException) {
                                        requestData.setUserID(-1);
                                    }
                                    MainApiProvider.createMainApi().templateDataARNew1(requestData)
                                            .enqueue(new retrofit2.Callback<TemplateDetails>() {
                                                @Override
                                                public void onFailure(retrofit2.Call<TemplateDetails> call, Throwable t) {
                                                    // runOnUiThread runs the reset straight away when
                                                    // the callback is already on the main thread.
                                                    getActivity().runOnUiThread(
                                                            new Runnable() {
                                                                public void run() {
                                                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                    progressBar.setVisibility(View.GONE);
                                                                }

                                                            });


                                                }

                                                @Override
                                                public void onResponse(retrofit2.Call<TemplateDetails> call, retrofit2.Response<TemplateDetails> response) {
                                                    try {
                                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                        progressBar.setVisibility(View.GONE);
                                                        if (response.isSuccessful()) {
                                                            AppState.templateDetails = response.body();
                                                            // Same retVal rule as the adapter taps: 1 or -1
                                                            // opens the editor, anything else shows the server's
                                                            // message.
                                                            if (AppState.templateDetails.getRetVal() == 1 || AppState.templateDetails.getRetVal() == -1) {
                                                                Intent intent = new Intent(getActivity(), EditWeddingDatamanualNew.class);
                                                                AppState.selectedMusicPath = "";
                                                                intent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
                                                                intent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
                                                                startActivity(intent);
                                                            } else {
                                                                Toast.makeText(getActivity(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                }
                                            });
                                }
                            } else if (forwardType == 2) {
                                if (subCatID < 1) {
                                    // The e-card list gets the banner's category and sub category
                                    // IDs under the title "E-card".
                                    Intent intent = new Intent(getContext(), Hamsavahini_CategoeryecardDataActivity_HH.class);
                                    intent.putExtra("Title", "E-card");
                                    intent.putExtra("catId", mainCatId + "");
                                    intent.putExtra("subcatId", pageType + "");
                                    getContext().startActivity(intent);
                                }
                            } else if (forwardType == 3) {
                                if (subCatID < 1) {
                                    Intent intent = new Intent(getContext(), Hamsavahini_CategoeryecardDataActivity_HH.class);
                                    intent.putExtra("Title", "E-card");
                                    intent.putExtra("catId", mainCatId + "");
                                    intent.putExtra("subcatId", pageType + "");
                                    // The only difference from top category 2 is the isMEcard
                                    // flag.
                                    intent.putExtra("isMEcard", true);
                                    getContext().startActivity(intent);
                                }
                            } else if (forwardType == 100) {
                                if (subCatID < 1) {
                                    // The sub category ID goes in as GenderCatID; the other three
                                    // photoshoot IDs are fixed at "-1".
                                    Intent mainIntent = new Intent(getContext(), Hamsavahini_CategoeryPhotoshootDataActivity_HH.class);
                                    mainIntent.putExtra("Title", "Photoshoot");
                                    mainIntent.putExtra("catId", mainCatId + "");
                                    mainIntent.putExtra("GenderCatID", pageType + "");
                                    mainIntent.putExtra("PhotoShootGroupCatID", "-1");
                                    mainIntent.putExtra("TemplateID", "-1");
                                    mainIntent.putExtra("PhotoShootMainCategoryID", "-1");
                                    // Started from the fragment, while the e-card routes start
                                    // from its context.
                                    startActivity(mainIntent);
                                }
                            }
                        }
                    }
                }
            });
            // AppState.lastError ends up holding the detail of the last banner with ID 4 in list
            // order. Clicks do not read it; each ID 4 banner opens its own detail.
            if (item.getBannerID() == 4) {
                AppState.lastError = item.getDetail();
            }
            // Slides are added in banner-list order, so a slide's place matches the position its
            // click handler uses.
            bannerSlider.addSlider(sliderView);
            pos++;
        }
        // Transformer, indicator position, description animation and a duration of 3000 are
        // applied again on every rebuild.
        bannerSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        bannerSlider.setCustomAnimation(new DescriptionAnimation());
        bannerSlider.setDuration(3000);
        // Visibility is settled last from the list size, so an empty reply hides the slider and a
        // later non-empty one shows it again.
        if (AppState.dashBoardData.getDashBoardData().getBannerDetail().size() > 0) {
            bannerSlider.setVisibility(View.VISIBLE);
        } else {
            bannerSlider.setVisibility(View.GONE);
        }
    }


    /**
     * Only request code 344 with RESULT_OK is acted on: it shows the loader and blocks touches.
     * The codes this fragment starts itself, 999 and 1001, pass through with no action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 344) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    // Inside a try, so a missing view or a detached fragment is printed instead of
                    // crashing.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a device UUID from two string hashes. Each String.hashCode is widened to long, so
     * each half of the UUID is a sign-extended 32-bit value. The result stays the same across
     * calls as long as the build fields it reads do not change.
     */
    public static String getDeviceUuid() {
        // Java adds the ten mod-10 lengths as ints first, giving 0 to 90, then appends Build.TYPE
        // and the USER length mod 10 as text. Example: a sum of 38, TYPE "user" and a USER length
        // of 13 give "38user3".
        String m_szDevIDShort = ((Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)) + Build.TYPE + (Build.USER.length() % 10);
        String serial = "";

        try {
            // SERIAL is read by reflection; if the lookup, the read or toString throws, the catch
            // uses the literal "serial" instead, so a UUID is returned either way.
            serial = Build.class.getField("SERIAL").get(null).toString();
            // The widened hashes become the UUID's most and least significant bits, in that order.
            // Example: a hash of 5 gives the long 5, while a hash of -7 gives -7 with all upper 32
            // bits set.
            return new UUID((long) m_szDevIDShort.hashCode(), (long) serial.hashCode()).toString();
        } catch (Exception e) {
            serial = "serial";
            // Same construction with the fallback serial text, so only the second half depends on
            // the fallback.
            return new UUID((long) m_szDevIDShort.hashCode(), (long) serial.hashCode()).toString();

        }
    }
}
