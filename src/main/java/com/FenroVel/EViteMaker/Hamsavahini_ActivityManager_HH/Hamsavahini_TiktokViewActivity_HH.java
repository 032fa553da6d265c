/*
 * Shows a vertically snapping feed of template preview videos, or of the user's own creations, one
 * per screen. It also handles the actions on them: downloading or sharing a video, liking a
 * template, opening a template for editing and completing a Razorpay purchase. onCreate builds
 * videoItems from shared AppState data according to the "isfrom" extra; initRecyclerView then
 * hands that same list to the adapter, and initPlayer attaches the shared player helper. The
 * adapter calls back into saveVideo, fetchTemplateDetails and likeTemplate, and reads or sets this
 * activity's public fields such as templateIndex, pageNo and pendingVideoUrl. Network work blocks
 * touch with FLAG_NOT_TOUCHABLE while an indicator shows, and the callbacks in this class lift the
 * block when a reply, completion or error arrives.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invite.ui.TiktokVideoAdapter2;
import app.api.MainApiProvider;
import app.astronomy.BaseActivity;
import app.callbacks.FetchCallback;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.MediaScanListener;
import callbacks.OkClickListener;
import app.callbacks.TemplateOpenCallback;
import app.callbacks.TiktokShowTask;
import crypto.StringCipher;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import app.payment.PaymentHelper;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.Dashbordata.Preview;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqPayCreation;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateLike;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;
import com.FenroVel.EViteMaker.models.TemplateLike.Likestatus;
import com.FenroVel.EViteMaker.models.TiktokVideoItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Hamsavahini_TiktokViewActivity_HH extends BaseActivity implements PaymentResultWithDataListener, ExternalWalletListener {
    public RecyclerView recyclerView;
    public List<TiktokVideoItem> videoItems;
    public TiktokVideoAdapter2 adapter;
    public String source;
    public String selectedValue;
    public CategoryData categoryData;
    /**
     * Kept as strings because the adapter's loadMore parses them for each request; the "-1"
     * defaults parse to -1, the same value its NumberFormatException fallbacks send.
     */
    public String musicStatus = "-1";
    public String categoryId = "-1";
    public String subCategoryId = "-1";
    public CircularProgressBar progressBar;
    public Fetch fetch;
    public FetchListener fetchListener;
    /**
     * Created on the thread that constructs the activity, which is the main thread, so onProgress
     * can post progress-bar updates through it.
     */
    public Handler handler = new Handler();
    /**
     * Sort order that loadMore sends for source "4"; onCreate overwrites it from the "topsort"
     * extra.
     */
    public String sortId = "1";
    public ProgressBar loadingBar;
    public RelativeLayout overlay;
    public boolean pending = false;
    /**
     * Built once in onCreate as non-cancellable and reused by onExternalWalletSelected for each
     * message.
     */
    public AlertDialog.Builder alertBuilder;
    /**
     * Row of the dashboard category list that the feed came from for source "1"; loadMore also
     * compares it with 999 to choose between the favourites request and the category request.
     */
    public int selectedRow = 0;
    /**
     * Position read by fetchTemplateDetails; the adapter's downloadclick sets it before showing
     * the PRO dialog.
     */
    public int templateIndex = 0;
    /**
     * Arguments of a saveVideo call, held while the storage permission request is open;
     * onRequestPermissionsResult replays them once the permission is granted. pendingPosition
     * follows saveVideo's index rule: 1 saves, any other value shares.
     */
    public String pendingVideoUrl = "";
    public int pendingPosition = 1;


    /**
     * Paces interstitials. AppState.selectedTab grows by one on each call and on each settled
     * scroll (see initRecyclerView), and a new interstitial is loaded only while it exceeds
     * AppState.gridColumns. Example with gridColumns 3: a call at selectedTab 3 loads nothing and
     * leaves 4, and the next call loads an ad.
     */
    public void Hamsavahini_ShowAdsFull() {
        if (AppState.selectedTab > AppState.gridColumns) {

            runOnUiThread(new TiktokShowTask(this));
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest,
                    new InterstitialLoadCallback(this));

        }
        // The counter grows on every call, whether or not an ad was requested.
        AppState.selectedTab++;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            // The player belongs to the shared AppState.paymentClient rather than to this
            // activity, so it is stopped here; the try swallows any failure, including a null
            // client or player view.
            if (AppState.paymentClient.playerView.getPlayer() != null) {
                AppState.paymentClient.playerView.getPlayer().stop();
            }


        } catch (Exception e) {

        }
        // fetch stays null when onCreate's try block ended before creating it.
        if (fetch != null) fetch.close();
    }

    @Override
    public void onBackPressed() {



        super.onBackPressed();

    }

    public Hamsavahini_CustomeTextView_HH titleView;
    /**
     * Page counter for loadMore, which increments it before each request, so the first extra page
     * requested is 2.
     */
    public int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Everything runs inside one try with an empty catch: a missing extra or a non-numeric
        // "selectedrow" or "selected" stops setup at that point and shows no message.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.hamsavahini_activity_tiktok_view);

            overlay = (RelativeLayout) findViewById(com.FenroVel.EViteMaker.R.id.rlsemitransparant);

            // Each creation of the activity counts as one step of the interstitial pacing.
            Hamsavahini_ShowAdsFull();

            titleView = findViewById(R.id.title);

            // Preloads the Razorpay checkout so that a later payment screen opens without that
            // setup delay.
            com.razorpay.Checkout.preload(getApplicationContext());


            alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setCancelable(false);

            alertBuilder.setTitle("Payment Result");

            alertBuilder.setPositiveButton("Ok", OkClickListener.INSTANCE);

            // source screen and the position of the selected video

            source = getIntent().getExtras().getString("isfrom");
            selectedValue = getIntent().getExtras().getString("selected");
            // For sources other than "1" the "catId" extra stays; source "1" replaces it below
            // with the chosen dashboard category's id.
            categoryId = getIntent().getExtras().getString("catId");
            String catName = getIntent().getExtras().getString("title");

            titleView.setText(catName);

            // This is the same object as AppState.categoryData, not a copy, so likeTemplate's
            // changes to its entries also show in the shared data.
            categoryData = AppState.categoryData;

            recyclerView = findViewById(com.FenroVel.EViteMaker.R.id.tiktok_recycler);

            progressBar = findViewById(com.FenroVel.EViteMaker.R.id.circularProgressBar);

            loadingBar = findViewById(com.FenroVel.EViteMaker.R.id.loading_bar);

            // custom indeterminate drawable for the loading bar
            DoubleBounce loadingDrawable = new DoubleBounce();
            loadingBar.setIndeterminateDrawable(loadingDrawable);

            // The adapter receives this same list object, so later in-place changes reach it
            // without reassignment.
            videoItems = new ArrayList<>();

            // banner ad
            if (AppState.soundEnabled) {
                // The banner is loaded only when AppState.soundEnabled is true; otherwise the view
                // gets no ad request.
                AdView mAdView = findViewById(com.FenroVel.EViteMaker.R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }


            // add all the requred data present into videoitems (tiktokvideoitem)
            if (source.equals("1")) {
                // Source "1" adds one item per preview of the dashboard category at "selectedrow".
                // categoryId becomes that category's id, so loadMore asks for the same category.
                musicStatus = getIntent().getExtras().getString("musicstatus");
                selectedRow = Integer.parseInt(getIntent().getExtras().getString("selectedrow"));
                categoryId = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getCatid().toString();



                // Items are added in preview order, so a feed position equals the preview index;
                // likeTemplate relies on this when it looks up the Preview by position.
                for (int i = 0; i < AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().size(); i++) {
                    TiktokVideoItem video = new TiktokVideoItem();

                    String url = AppState.videoCacheProxy.getProxyUrl(AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getHDVideoPath().replace("https", "http"));

                    video.videoURL = url;
                    video.templatefileid = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getTemplateFileID().toString();
                    video.price = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getPrice().toString();
                    video.numberofvarient = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getVariant().toString();
                    video.numberofimageuse = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getPicUse();
                    video.templateid = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getTemplateID().toString();
                    video.videoTitle = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getMusicName();
                    video.mainvideoTitle = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getDisplayName();
                    video.videLike = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getTotalLike().toString();
                    video.videoDownload = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getTotalDw().toString();
                    video.isLike = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getLikeStatus();
                    video.isPro = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getIsPro();
                    video.videoduration = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getDuration();
                    video.SamplePDF = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getSamplePDF();
                    video.SampleEVideo = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getSampleEVideo();
                    video.SampleImageElink = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getSampleImageElink();
                    video.SampleVideoElink = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(i).getSampleVideoElink();


                    videoItems.add(video);
                }

            } else if (source.equals("2")) {
                // Source "2" builds items from AppState.categoryData in order; here the http URL
                // is used directly, without the cache proxy.
                musicStatus = getIntent().getExtras().getString("musicstatus");
                selectedRow = Integer.parseInt(getIntent().getExtras().getString("selectedrow"));

                for (int i = 0; i < categoryData.getCategoryData().size(); i++) {
                    TiktokVideoItem video = new TiktokVideoItem();

                    String url = categoryData.getCategoryData().get(i).getHDVideoPath().replace("https", "http");

                    video.templateid = categoryData.getCategoryData().get(i).getTemplateID().toString();
                    video.templatefileid = categoryData.getCategoryData().get(i).getTemplateFileID().toString();
                    video.price = categoryData.getCategoryData().get(i).getPrice().toString();
                    video.numberofvarient = categoryData.getCategoryData().get(i).getVariant().toString();
                    video.videoURL = url;
                    video.videoTitle = categoryData.getCategoryData().get(i).getMusicName();
                    video.mainvideoTitle = categoryData.getCategoryData().get(i).getDisplayName();
                    video.videLike = categoryData.getCategoryData().get(i).getTotalLike().toString();
                    video.videoDownload = categoryData.getCategoryData().get(i).getTotalDw().toString();
                    video.numberofimageuse = categoryData.getCategoryData().get(i).getPicUse();
                    video.videoduration = categoryData.getCategoryData().get(i).getDuration();
                    video.isLike = categoryData.getCategoryData().get(i).getLikeStatus();
                    video.isPro = categoryData.getCategoryData().get(i).getIsPro();
                    video.SamplePDF = categoryData.getCategoryData().get(i).getSamplePDF();
                    video.SampleEVideo = categoryData.getCategoryData().get(i).getSampleEVideo();
                    video.SampleImageElink = categoryData.getCategoryData().get(i).getSampleImageElink();
                    video.SampleVideoElink = categoryData.getCategoryData().get(i).getSampleVideoElink();
                    videoItems.add(video);
                }

            } else if (source.equals("3")) {
                // Source "3" shows the user's creations. templatefileid holds the creation's
                // request id, which the adapter's re-edit request and PurchaceComplete send;
                // videoURLorignal keeps the unproxied URL that downloads use.
                for (int i = 0; i < AppState.myCreations.size(); i++) {
                    TiktokVideoItem video = new TiktokVideoItem();
                    String url =

                            AppState.videoCacheProxy.getProxyUrl(AppState.myCreations.get(i).getOutputPath().replace("https", "http"));


                    video.templatefileid = AppState.myCreations.get(i).getUserVideoReqID().toString();
                    video.price = AppState.myCreations.get(i).getPrice().toString();
                    video.videoURL = url;
                    video.videoURLorignal = AppState.myCreations.get(i).getOutputPath().replace("https", "http");
                    video.videoduration = AppState.myCreations.get(i).getDuration();
                    video.videostatus = AppState.myCreations.get(i).getCurrentStatus();
                    video.videoTitle = AppState.myCreations.get(i).getCategoryName();
                    video.isPublicbtn = AppState.myCreations.get(i).getPublicBtn();
                    video.iseivite = AppState.myCreations.get(i).getEInviteBtn();
                    video.einvitelink = AppState.myCreations.get(i).getEInviteLink();
                    video.isRemovewatermark = AppState.myCreations.get(i).getWaterMarkRemoveBtn();
                    video.SamplePDF = AppState.myCreations.get(i).getSamplePDF();
                    video.SampleEVideo = AppState.myCreations.get(i).getSampleEVideo();
                    video.SampleImageElink = AppState.myCreations.get(i).getSampleImageElink();
                    video.SampleVideoElink = AppState.myCreations.get(i).getSampleVideoElink();

                    video.createddate = AppState.myCreations.get(i).getCreationReqDate();



                    video.videLike = "";
                    video.videoDownload = "";
                    video.isLike = false;
                    video.isPro = false;
                    // The item joins the list before its remaining fields are set; the list holds
                    // the reference, so the later assignments still appear in it. numberofvarient
                    // "1" keeps creations out of the adapter's variant branch, which needs more
                    // than 1.
                    videoItems.add(video);
                    video.videLike = "";
                    video.numberofvarient = "1";
                    video.videoDownload = "";
                    video.isLike = false;
                    video.isPro = false;



                    video.isPay = AppState.myCreations.get(i).getPayBtn();
                    video.isreedit = AppState.myCreations.get(i).getReEditBtn();
                    video.isdownload = AppState.myCreations.get(i).getDownloadAndShareBtn();

                    // Only the exact string "Private" marks a creation private; any other status
                    // counts as public.
                    if (AppState.myCreations.get(i).getPublicPrivateStatus().equals("Private")) {
                        video.isPublic = false;

                    } else {
                        video.isPublic = true;
                    }


                }

            } else {
                // Any other source reads "musicstatus" and "topsort", which loadMore sends for
                // source "4".
                musicStatus = getIntent().getExtras().getString("musicstatus");
                sortId = getIntent().getExtras().getString("topsort");
                String userID = AppState.userId;
                throw new NullPointerException();
            }

            // Fetch runs at most three downloads at once, with its logging off.
            FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getApplicationContext())
                    .enableLogging(false)
                    .setDownloadConcurrentLimit(3)
                    .build();

            fetch = Fetch.Impl.getInstance(fetchConfiguration);

            // initRecyclerView must come first, because initPlayer calls
            // adapter.notifyDataSetChanged, which needs the adapter to exist.
            initRecyclerView();
            initPlayer();

        } catch (Exception e) {
        }
    }

    /**
     * Reports a finished payment for the item at purchaseIndex. Order id, signature and payment id
     * each fall back to "1" when Razorpay leaves them null. The payment id is then encrypted, an
     * analytics event is logged, and the payment is sent to the server; a successful reply
     * rebuilds videoItems from the returned creations.
     */
    public void PurchaceComplete(PaymentData data) {

        String rzp_order_id, rzp_signature, rzp_payment_id;
        rzp_order_id = "1";

        if (data.getOrderId() != null)
            rzp_order_id = data.getOrderId();


        rzp_signature = "1";
        if (data.getSignature() != null)
            rzp_signature = data.getSignature();


        rzp_payment_id = "1";
        if (data.getPaymentId() != null)
            rzp_payment_id = data.getPaymentId();

        // Only the payment id is encrypted before it goes into the request.
        rzp_payment_id = StringCipher.encrypt(rzp_payment_id, "YOUR_CIPHER_KEY");

        ///////////  firebase data capture  /////////////////////////////////////////////////////
        try {

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            Bundle params = new Bundle();


            // Any failure here, such as a non-numeric price, skips both the analytics event and
            // the user property but not the server call. The price is parsed as a double, so "499"
            // is logged as "499.0".
            params.putString("purchase", videoItems.get(purchaseIndex).templatefileid);
            params.putString("PRICE", "" + Double.parseDouble(videoItems.get(purchaseIndex).price));
            mFirebaseAnalytics.setUserProperty("user_type", "premium");


            mFirebaseAnalytics.logEvent("templatepurchase", params);
        } catch (Exception e) {

        }


        ReqPayCreation reqPayCreation = new ReqPayCreation();

        try {
            // A non-numeric user id is sent as -1; a null id throws outside this catch and ends in
            // onPaymentSuccess's catch.
            reqPayCreation.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (NumberFormatException exception) {
            reqPayCreation.setUserID(-1);
        }
        try {
            reqPayCreation.setUserVideoReqID(Integer.parseInt(videoItems.get(purchaseIndex).templatefileid));
        } catch (NumberFormatException exception) {
            reqPayCreation.setUserVideoReqID(-1);
        }
        reqPayCreation.setPaymentData(data.toString());
        reqPayCreation.setTransactionId(rzp_signature);
        reqPayCreation.setOrderStatus(rzp_payment_id);
        reqPayCreation.setSignature(rzp_order_id);


        try {
            reqPayCreation.setAmount(amount);
        } catch (NumberFormatException exception) {
            reqPayCreation.setAmount(-1);
        }

        // Retrofit on Android delivers callbacks on the main thread, which is why onResponse
        // touches views directly; onFailure still wraps its work in runOnUiThread.
        MainApiProvider.createMainApi().payCreationAR(reqPayCreation).enqueue(new retrofit2.Callback<Mycreationdata>() {
            @Override
            public void onResponse(retrofit2.Call<Mycreationdata> call, retrofit2.Response<Mycreationdata> response) {
                // Touch and the loading bar are restored before the reply is examined, so they
                // reset on success and on server errors alike.
                getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The shared creation list is replaced with the server's copy before RetVal is
                    // checked.
                    AppState.myCreations = response.body().getMyCreation();

                    // RetVal 1 and -1 both count as success; any other value shows the server's
                    // RetMsg.
                    if (response.body().getRetVal() == 1 || response.body().getRetVal() == -1) {
                        // The list is rebuilt in place from the new creations with the same
                        // mapping as source "3" in onCreate, except that both URLs are the plain
                        // http URL without the cache proxy.
                        videoItems.clear();

                        Toast.makeText(getApplicationContext(), "PurchaceComplete", Toast.LENGTH_LONG).show();
                        for (int i = 0; i < AppState.myCreations.size(); i++) {
                            TiktokVideoItem video = new TiktokVideoItem();
                            String url =

                                    AppState.myCreations.get(i).getOutputPath().replace("https", "http");


                            video.templatefileid = AppState.myCreations.get(i).getUserVideoReqID().toString();
                            video.price = AppState.myCreations.get(i).getPrice().toString();
                            video.videoURL = url;
                            video.videoURLorignal = url;
                            video.videoduration = AppState.myCreations.get(i).getDuration();
                            video.videostatus = AppState.myCreations.get(i).getCurrentStatus();
                            video.videoTitle = AppState.myCreations.get(i).getCategoryName();
                            video.isPublicbtn = AppState.myCreations.get(i).getPublicBtn();
                            video.iseivite = AppState.myCreations.get(i).getEInviteBtn();
                            video.einvitelink = AppState.myCreations.get(i).getEInviteLink();
                            video.isRemovewatermark = AppState.myCreations.get(i).getWaterMarkRemoveBtn();
                            video.createddate = AppState.myCreations.get(i).getCreationReqDate();


                            video.videLike = "";
                            video.videoDownload = "";
                            video.isLike = false;
                            video.isPro = false;
                            videoItems.add(video);


                            video.videLike = "";
                            video.numberofvarient = "1";
                            video.videoDownload = "";
                            video.isLike = false;
                            video.isPro = false;


                            video.isPay = AppState.myCreations.get(i).getPayBtn();
                            video.isreedit = AppState.myCreations.get(i).getReEditBtn();
                            video.isdownload = AppState.myCreations.get(i).getDownloadAndShareBtn();
                            if (AppState.myCreations.get(i).getPublicPrivateStatus().equals("Private")) {
                                video.isPublic = false;
                            } else {
                                video.isPublic = true;
                            }

                        }
                        adapter.videoItems = videoItems;
                        // Only the purchased row is rebound now; other rows show the new data when
                        // they are next bound.
                        adapter.notifyItemChanged(purchaseIndex);


                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(retrofit2.Call<Mycreationdata> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        loadingBar.setVisibility(View.GONE);

                    }
                });
            }
        });
    }

    /**
     * Returns a display name for the URI. For content URIs it takes the DISPLAY_NAME column of the
     * first row; otherwise, or when that gives nothing, it takes the text after the last '/' of
     * the path. Example: a path ending in /videos/clip.mp4 yields clip.mp4, and a path with no '/'
     * is returned whole. The Range lint is suppressed because getColumnIndex can return -1.
     */
    @SuppressLint("Range")
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Request code 344 with RESULT_OK reopens the template at templateIndex through
        // fetchTemplateDetails; other results are ignored.
        if (reqCode == 344 && resultCode == RESULT_OK) {
            fetchTemplateDetails();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the code the adapter's downloadVideo requests with. Only a grant replays the
        // held save or share; a denial does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveVideo(pendingVideoUrl, pendingPosition);
        }
    }



    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // Razorpay success callback. Any exception from PurchaceComplete is only printed, so the
        // user sees nothing if it fails before the request is sent.
        try {
            PurchaceComplete(paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position in videoItems of the item being paid for; PurchaceComplete reads it for the
     * analytics event, the request and the row to refresh.
     */
    public int purchaseIndex = 0;
    /**
     * Sent unchanged as the request's amount; it starts at 0.
     */
    public Integer amount = 0;

    @Override
    public void onPaymentError(int i, String response, PaymentData paymentData) {
        // A failed payment only shows a toast; no request is sent and purchaseIndex stays as it
        // was.
        try {
            Toast.makeText(getApplicationContext(), "Purchase Failed..", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExternalWalletSelected(String s, PaymentData paymentData) {
        try {
            // The shared builder is shown again each time, which creates a new dialog carrying
            // this message.
            alertBuilder.setMessage("External Wallet Selected:\nPayment Data: " + paymentData.getData());
            alertBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ------------------recycler view and player setup---------------------

    public static final int NONE = 0;

    /**
     * The activity is passed both as owner and as Context. PagerSnapHelper on a vertical
     * LinearLayoutManager makes each fling stop on exactly one item, giving the full-screen feed.
     * The "selected" extra must parse as an int, or onCreate's catch ends setup here.
     */
    public void initRecyclerView() {
        adapter = new TiktokVideoAdapter(Hamsavahini_TiktokViewActivity_HH.this, videoItems, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);


        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // scroll to the selected video
        recyclerView.getLayoutManager().scrollToPosition(Integer.parseInt(selectedValue));


        // Each time scrolling settles, AppState.selectedTab grows by one, advancing the pacing in
        // Hamsavahini_ShowAdsFull; setOnScrollListener replaces any earlier listener rather than
        // adding one.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == NONE) {
                    AppState.selectedTab++;
                }
            }
        });
    }

    /**
     * The PaymentHelper that owns the player is created only when AppState holds none, so later
     * instances reuse it and only rebind it to this activity and recycler view.
     */
    public void initPlayer() {

        if (AppState.paymentClient == null) {
            AppState.paymentClient = new PaymentHelper(Hamsavahini_TiktokViewActivity_HH.this, com.FenroVel.EViteMaker.R.id.exoplayer, true, 0.0F, 0, true, false, 0L, Integer.MAX_VALUE);
        }


        AppState.paymentClient.playerView.setResizeMode(0);
        AppState.paymentClient.setActivity(this);
        AppState.paymentClient.setRecyclerView(recyclerView);
        // All rows are rebound once the helper knows this activity and recycler view.
        adapter.notifyDataSetChanged();
    }



    /**
     * Requests details for the template at templateIndex and opens it in the editor, as the use
     * button does once the PRO gate is passed.
     */
    public void fetchTemplateDetails() {
        try {
            loadingBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ReqTemplateData reqContactModel = new ReqTemplateData();
            reqContactModel.setDeviceID(AppState.deviceId);
            try {
                // A non-numeric templatefileid is sent as -1; for creation items this field holds
                // the creation's request id.
                reqContactModel.setTemplateFileID(Integer.parseInt(videoItems.get(templateIndex).templatefileid));
            } catch (NumberFormatException exception) {
                reqContactModel.setTemplateFileID(-1);
            }
            try {
                reqContactModel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException exception) {
                reqContactModel.setUserID(-1);
            }
            // Same request the adapter's downloadclick sends for a regular template, but for
            // templateIndex instead of the tapped position.
            MainApiProvider.createMainApi().templateDataARNew1(reqContactModel).enqueue(new TemplateOpenCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * Hides the semi-transparent overlay
     */
    public void setInvisible() {

        // runOnUiThread lets this be called from any thread; when called on the main thread, the
        // change runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlay.setVisibility(View.INVISIBLE);
            }
        });

    }


    // ----------------------------download and share--------------

    public void saveVideo(String url, int index) {


        // index 1 saves the video and any other value shares it. The file name from getFileName is
        // appended directly to AppState.downloadDirectory, so that path must end with a separator.
        // An existing file is reused without downloading; otherwise Fetch downloads it and the
        // listener finishes the save or share.
        try {
            Uri uri = Uri.parse(url);

            String name = getFileName(uri);
            File filedir = new File(AppState.downloadDirectory);
            if (!filedir.exists()) {
                // mkdir creates only the last directory level, so its parent must already exist.
                filedir.mkdir();
            }
            File file = new File(AppState.downloadDirectory + name);
            String path = AppState.downloadDirectory + getFileName(uri);
            if (file.exists()) {
                if (index == 1) {

                    Toast.makeText(getApplicationContext(), "Video alreday Saved", Toast.LENGTH_LONG).show();
                } else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    Uri videoURI = Uri.fromFile(file);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // setFlags replaces every flag set so far with FLAG_ACTIVITY_NEW_TASK, so only
                    // the second addFlags keeps the read grant on the intent.
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, videoURI);
                    share.putExtra(Intent.EXTRA_TEXT, getApplicationContext().getString(R.string.share_video_text));

                    startActivity(Intent.createChooser(share, "Share Your Video!"));

                }
            } else {


                // Flag 16 is cleared again in onCompleted or onError.
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The circular bar restarts from 0 for each new download.
                progressBar.setVisibility(View.VISIBLE);

                progressBar.setProgress(0.0F);


                // Downloads url to path, the same location that file points to and that the
                // listener later scans or shares.
                Request request = new Request(url, path);
                // Set the priority of the fetch requests.
                request.setPriority(Priority.HIGH);
                // NetworkType.ALL allows the download over any connection type.
                request.setNetworkType(NetworkType.ALL);
                fetch.enqueue(request,

                        FetchCallback.ON_REQUEST, FetchCallback.ON_ERROR);

                // The listener is attached after enqueue and removed on completion or error. The
                // field holds only the newest listener.
                fetchListener = new FetchListener() {
                    @Override
                    public void onCompleted(@NonNull Download download) {

                        // The listener does not compare download with this request, so it reacts
                        // to whichever download the Fetch instance reports.
                        progressBar.setVisibility(View.GONE);

                        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                        if (index == 1) {


                            Toast.makeText(getApplicationContext(), "Video Saved", Toast.LENGTH_LONG).show();

                            // Adds the saved file to the media store; MediaScanListener receives
                            // the scan result.
                            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null

                                    , new MediaScanListener(Hamsavahini_TiktokViewActivity_HH.this));
                        } else {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/*");
                            Uri videoURI = Uri.fromFile(file);
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, videoURI);
                            share.putExtra(Intent.EXTRA_TEXT, getApplicationContext().getString(R.string.share_video_text));

                            startActivity(Intent.createChooser(share, "Share Your Video!"));

                        }


                        // remove the listener once the download is complete
                        fetch.removeListener(fetchListener);
                    }

                    @Override
                    public void onQueued(@NonNull Download download, boolean b) {

                    }

                    @Override
                    public void onWaitingNetwork(@NonNull Download download) {

                    }

                    @Override
                    public void onProgress(@NonNull Download download, long l, long l1) {
                        // The percentage is read on the callback's thread and applied through
                        // handler, which runs on the main thread.
                        int progress = download.getProgress();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgressWithAnimation(progress);
                            }
                        });

                    }

                    @Override
                    public void onDeleted(@NonNull Download download) {

                    }

                    @Override
                    public void onAdded(@NonNull Download download) {

                    }

                    @Override
                    public void onResumed(@NonNull Download download) {

                    }

                    @Override
                    public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {

                    }

                    @Override
                    public void onPaused(@NonNull Download download) {

                    }

                    @Override
                    public void onRemoved(@NonNull Download download) {

                    }

                    @Override
                    public void onCancelled(@NonNull Download download) {

                    }

                    @Override
                    public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
                        // A failed download only hides the bar and lifts the touch block; no
                        // message is shown.
                        progressBar.setVisibility(View.GONE);
                        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        fetch.removeListener(fetchListener);
                    }

                    @Override
                    public void onDownloadBlockUpdated(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int i) {

                    }
                };

                // Add the listener to the Fetch instance.
                fetch.addListener(fetchListener);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the like toggle for the template, and on RetVal 1 or -1 flips the row's like state and
     * moves its count by one. For sources "1" and "2", positions up to 10 update the shared
     * Preview or CategoryDatum and copy from it, while larger positions update only videoItems.
     * Other sources change nothing but still rebind the row.
     */
    public void likeTemplate(String templateId, boolean likeStatus, int position, String templateFileId) {
        try {
            loadingBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ReqTemplateLike reqTemplateLike = new ReqTemplateLike();
            reqTemplateLike.setDeviceID(AppState.deviceId);
            try {
                reqTemplateLike.setTemplateID(Integer.parseInt(templateId));
            } catch (NumberFormatException exception) {
                reqTemplateLike.setTemplateID(-1);
            }
            try {
                reqTemplateLike.setLikeStatus(likeStatus);
            } catch (NumberFormatException exception) {
                reqTemplateLike.setLikeStatus(false);
            }
            try {
                reqTemplateLike.setTemplateFileID(Integer.parseInt(templateFileId));
            } catch (NumberFormatException exception) {
                reqTemplateLike.setTemplateFileID(-1);
            }
            // The user id object is passed as returned, without parsing.
            reqTemplateLike.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
            MainApiProvider.createMainApi().templateLike(reqTemplateLike).enqueue(new retrofit2.Callback<Likestatus>() {
                @Override
                public void onFailure(retrofit2.Call<Likestatus> call, Throwable t) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loadingBar.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onResponse(retrofit2.Call<Likestatus> call, retrofit2.Response<Likestatus> response) {
                    getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    loadingBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Likestatus likestatus = response.body();
                        // Any RetVal other than 1 or -1 shows the server message and leaves the
                        // like state untouched.
                        if (likestatus.getRetVal() != 1 && likestatus.getRetVal() != -1) {
                            Toast.makeText(getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            if (source.equals("1")) {
                                // past the first items only the local list is updated
                                if (position > 10) {
                                    // The toggle flips the current isLike instead of using the
                                    // likeStatus argument. Example: isLike false with videLike
                                    // "12" becomes true with "13".
                                    videoItems.get(position).isLike = !videoItems.get(position).isLike;
                                    if (videoItems.get(position).isLike) {
                                        int likes = Integer.parseInt(videoItems.get(position).videLike) + 1;
                                        videoItems.get(position).videLike = "" + likes;
                                    } else {
                                        int likes = Integer.parseInt(videoItems.get(position).videLike) - 1;
                                        videoItems.get(position).videLike = "" + likes;
                                    }
                                } else {
                                    // The shared dashboard Preview is toggled here, so
                                    // AppState.dashBoardData keeps the new state and count.
                                    Preview preview = AppState.dashBoardData.getDashBoardData().getAllCategoryData().get(selectedRow).getPreviews().get(position);
                                    preview.setLikeStatus(!preview.getLikeStatus());
                                    videoItems.get(position).isLike = preview.getLikeStatus();
                                    if (preview.getLikeStatus()) {
                                        preview.setTotalLike(preview.getTotalLike().intValue() + 1);
                                    } else {
                                        preview.setTotalLike(preview.getTotalLike().intValue() - 1);
                                    }
                                    videoItems.get(position).videLike = "" + preview.getTotalLike();
                                }
                            } else if (source.equals("2")) {
                                if (position > 10) {
                                    videoItems.get(position).isLike = !videoItems.get(position).isLike;
                                    if (videoItems.get(position).isLike) {
                                        int likes = Integer.parseInt(videoItems.get(position).videLike) + 1;
                                        videoItems.get(position).videLike = "" + likes;
                                    } else {
                                        int likes = Integer.parseInt(videoItems.get(position).videLike) - 1;
                                        videoItems.get(position).videLike = "" + likes;
                                    }
                                } else {
                                    // Same update on the shared categoryData entry, which is the
                                    // AppState.categoryData object itself.
                                    CategoryDatum categoryDatum = categoryData.getCategoryData().get(position);
                                    categoryDatum.setLikeStatus(!categoryDatum.getLikeStatus());
                                    videoItems.get(position).isLike = categoryDatum.getLikeStatus();
                                    if (categoryDatum.getLikeStatus()) {
                                        categoryDatum.setTotalLike(categoryDatum.getTotalLike().intValue() + 1);
                                    } else {
                                        categoryDatum.setTotalLike(categoryDatum.getTotalLike().intValue() - 1);
                                    }
                                    videoItems.get(position).videLike = "" + categoryDatum.getTotalLike();
                                }
                            }
                            // Passes the payload "1" so the adapter can update just this row
                            // partially.
                            adapter.notifyItemChanged(position, "1");
                        }
                    } else {
                        // A non-2xx reply shows the HTTP status message.
                        Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
