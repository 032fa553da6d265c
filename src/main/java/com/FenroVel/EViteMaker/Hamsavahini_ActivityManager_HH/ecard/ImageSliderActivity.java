/*
 * Shows the saved pages of one multi-page e-card as a horizontal strip and uploads them to a
 * server as the user's finished creation. Page rows come from the local database handler for the
 * template id in the "ecarddata" extra; every delete, move, edit or add re-reads those rows and
 * hands the new list to the adapter. When the activity was not opened from edit, the template's
 * part list is kept in the same order as the rows, so a list index names the same page in both.
 * Saving either goes straight to the upload or first shows a watermark dialog that offers a
 * rewarded ad or a Razorpay payment. The upload sends two images per page one after another, then
 * posts a single creation record that joins all returned paths, and on success opens the main
 * activity.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_TextInfo_TT;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserCreationM;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.MTemplatePart;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import app.dialogs.WatermarkDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.garvotec.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.MainApiProvider;
import api.ProgressRequestBody;
import app.api.UploadApiProvider;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class ImageSliderActivity extends Tatparaya_BaseActivity_TT
    implements PaymentResultWithDataListener, ExternalWalletListener {
  /**
   * Full-screen overlay that setVisible and setInvisible switch while a rewarded ad is loading and
   * showing.
   */
  public RelativeLayout Hamsavahini_progressOverlay;
  /**
   * Container for the circular bar and text; uploadimage shows it for each page and hides it once
   * every page has been sent.
   */
  public RelativeLayout progressrel;
  public Button bottom_button;
  private CircularProgressBar circularProgressBar;
  /**
   * Template from the "ecarddata" extra. Its part list is kept index-for-index with the page rows
   * when not in edit mode. A result whose MTemplateEcardDataNew is non-null replaces it entirely.
   */
  public Ecardtemplatedata ecardtemplatedata;
  public ArrayList<Tatparaya_TemplateInfo_TT> savenewobjs = new ArrayList<Tatparaya_TemplateInfo_TT>();

  public RecyclerView recyclerView;
  public ImageSliderAdapter adapter;
  public boolean islank = true;
  /**
   * Index of the page last opened for editing in non-edit mode; onActivityResult writes the
   * returned part back at this index.
   */
  public int postionnew = 0;
  /**
   * Template parts whose page type id is 5. They are collected once in onCreate, and only when not
   * in edit mode, then passed to the add-page screen.
   */
  public ArrayList<MTemplatePart> blankpage = new ArrayList<MTemplatePart>();
  private AlertDialog.Builder alertDialogBuilder;
  /**
   * Becomes true on a successful payment, or at start when "ispurchase" is set. uploadingdone
   * reports it as payment status 1, otherwise 0.
   */
  private boolean isPurchasedimage = false;
  /**
   * Taken from the "ispurchase" extra. When true, both clicksave and startPayment go straight to
   * the upload and skip the watermark dialog and checkout. It is also passed to the adapter and,
   * as 1 or 0, to the editor.
   */
  private boolean isPurchasedalready = false;
  /**
   * Request id from the "uservideoreqid" extra, or "0" when the extra is absent. uploadingdone
   * parses it and sends -1 if it is not numeric.
   */
  private String userVideoReqID;
  /**
   * From the "fromedit" extra. When true the template part list is left alone by delete and by the
   * edit result, and the edit click builds the page size from the row's RATIO.
   */
  public boolean isfromedit = false;
  /**
   * Pixel threshold used by snapToCenter to decide whether the first visible item counts as
   * scrolled past.
   */
  private final int SNAP_OFFSET = 100; // Adjust this offset as needed
  private ViewPager viewPager;
  public TextView progressText;
  /**
   * Created while the activity is constructed, so it posts to the main thread; upload progress
   * callbacks go through it to change the progress bar.
   */
  public Handler progressBarHandler = new Handler();
  /**
   * Set by the reward callback and read when the ad is dismissed. It is reset to false once that
   * dismissal has started the upload.
   */
  public boolean isvideowatched = false;
  private int selectedbuyid = 0;
  /**
   * Page rows of this template as read from the database. The adapter shows this list, and
   * uploadimage and uploadingdone walk it; it is reassigned after every change.
   */
  public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateList;
  /**
   * Server results for each page's TEMP_PATH image, appended in page order because pages upload
   * strictly one at a time.
   */
  public ArrayList<String> Purchaseimage = new ArrayList<String>();
  /**
   * Server results for each page's THUMB_URI image, appended in step with Purchaseimage.
   */
  public ArrayList<String> watermarkimage = new ArrayList<String>();
  /**
   * Collects "elementid^^text~~" pieces for every page's text fields during the upload; sent whole
   * as the ALLFieldDetail value.
   */
  public StringBuilder sb2 = new StringBuilder("");
  /**
   * Index of the page the next uploadimage call sends. It moves forward only after both images of
   * a page succeed, so a failed page is retried from the same index.
   */
  private AtomicInteger currentIndex = new AtomicInteger(0); // Tracks the current image index

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_slider);
    bottom_button = (Button) findViewById(R.id.bottom_button);

    // On API 35 and newer the status bar gets the theme colour and dark icons, which suit a light
    // bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_Theme_color));
      Window window = getWindow();
      View view = getWindow().getDecorView();
      new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(true);
    }
    Hamsavahini_progressOverlay = findViewById(R.id.frame_container);
    progressrel = findViewById(R.id.progressrel);
    circularProgressBar = findViewById(R.id.circular_progress_bar);
    progressText = findViewById(R.id.progressText);
    // The intent is expected to carry extras, since getExtras() is dereferenced directly;
    // "ecarddata" must hold an Ecardtemplatedata.
    ecardtemplatedata =
        (Ecardtemplatedata) getIntent().getExtras().getSerializable("ecarddata");
    ArrayList<String> imagespaths =
        (ArrayList<String>) getIntent().getExtras().getSerializable("imagelist");
    savenewobjs =
        (ArrayList<Tatparaya_TemplateInfo_TT>)
            getIntent().getExtras().getSerializable("draftlist");
    // Folder holding the unpacked template files; edit requests build frame paths from it.
    String filelication = getIntent().getStringExtra("zippath");

    if (getIntent().hasExtra("uservideoreqid")) {
      userVideoReqID = getIntent().getExtras().getString("uservideoreqid");
    } else {
      userVideoReqID = "0";
    }
    // Bumps the shared tab counter by one every time this screen is created.
    AppState.selectedTab = AppState.selectedTab + 1;
    boolean ispurchase = getIntent().getBooleanExtra("ispurchase", false);
    isfromedit = getIntent().getBooleanExtra("fromedit", false);
    // A purchased start sets both flags. Otherwise only isPurchasedalready is cleared, and
    // isPurchasedimage keeps its false default until a payment succeeds.
    if (ispurchase) {
      isPurchasedalready = true;
      isPurchasedimage = true;
    } else {
      isPurchasedalready = false;
    }
    if (!isfromedit) {
      List<MTemplatePart> templateparts =
          ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart();
      for (MTemplatePart MTemplatePart : templateparts) {
        // Page type id 5 marks the parts the add-page screen receives as blank-page choices.
        if (MTemplatePart.getMPageTyepID() == 5) {
          blankpage.add(MTemplatePart);
        }
      }
    }

    // Opens the add-page screen with request code 67; onActivityResult handles its result and then
    // scrolls to the last page.
    bottom_button.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View v) {
            Intent intent = new Intent(ImageSliderActivity.this, AddNewPageAcitivity.class);
            intent.putExtra("profile", "Background");
            intent.putExtra("ecarddata", ecardtemplatedata);
            intent.putExtra("blankpage", blankpage);
            intent.putExtra("isfromedit", isfromedit);
            startActivityForResult(intent, 67);
          }
        });
    // The handler is opened, used for one query and closed again. The same pattern repeats after
    // every change on this screen.
    Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
    Tatparaya_templateList =
        db_handler.getTemplateListDesidwise(
            "USER", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(), true);
    db_handler.close();
    recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    // Anonymous adapter subclass whose overrides carry out delete, edit, move-right and move-left
    // for the tapped position.
    adapter =
        new ImageSliderAdapter(this, Tatparaya_templateList, isPurchasedalready) {
          @Override
          public void clickdelete(int pos) {
            // At least one page must remain, so deleting the only page just shows a toast.
            if (Tatparaya_templateList.size() == 1) {
              Toast.makeText(
                      ImageSliderActivity.this,
                      "Minimum One Page Required...",
                      Toast.LENGTH_LONG)
                  .show();
            } else {
              // Outside edit mode the part at the same index is removed first, so parts and rows
              // stay aligned after the row is deleted.
              if (!isfromedit) {
                ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart().remove(pos);
              }
              Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
              db_handler.deleteTemplateInfo(Tatparaya_templateList.get(pos).getTEMPLATE_ID());
              // The list is re-read rather than edited in place so the adapter shows exactly what
              // the database now holds.
              Tatparaya_templateList =
                  db_handler.getTemplateListDesidwise(
                      "USER", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(), true);
              adapter.setImagePaths(Tatparaya_templateList);
              adapter.notifyDataSetChanged();
              db_handler.close();
            }
          }

          @Override
          public void clickedit(int pos) {
            // Edit mode has no template parts to copy, so a bare PSDInfo is built from the row's
            // RATIO "w:h". For example "1080:1920" gives width 1080 and height 1920. The image
            // shown is the row's THUMB_URI.
            if (isfromedit) {
              Ecardtemplatedata ecardtemplatedatanew = new Ecardtemplatedata();
              PSDInfo psdInfo = new PSDInfo();
              psdInfo.setWidth(
                  Integer.valueOf(Tatparaya_templateList.get(pos).getRATIO().split(":")[0]));
              psdInfo.setHeight(
                  Integer.valueOf(Tatparaya_templateList.get(pos).getRATIO().split(":")[1]));
              TemplateEcardData templateEcardData = new TemplateEcardData();
              templateEcardData.setPSDInfo(psdInfo);
              ecardtemplatedatanew.setTemplateEcardData(templateEcardData);

              Intent intent =
                  new Intent(
                      ImageSliderActivity.this,
                      Tatparaya_CreatePosterActivity_TT.class);
              intent.putExtra("profile", "Background");
              intent.putExtra("zippath", filelication);
              intent.putExtra("pos_id", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID().toString());
              intent.putExtra("catId", 0);
              intent.putExtra("ismlutipage", false);
              intent.putExtra("loadUserFrame", false);
              intent.putExtra("isfromimageslider", true);
              intent.putExtra("ecarddata", ecardtemplatedatanew);
              intent.putExtra("isfromedit", isfromedit);
              // The editor receives the purchase state as an int, 1 or 0, not as the boolean this
              // activity was given.
              intent.putExtra("ispurchase", isPurchasedalready ? 1 : 0);
              // The row's TEMPLATE_ID tells the editor which database row to work on.
              intent.putExtra("position", Tatparaya_templateList.get(pos).getTEMPLATE_ID());
              intent.putExtra("imgname", Tatparaya_templateList.get(pos).getTHUMB_URI());
              startActivityForResult(intent, 66);
            } else {
              // Remember the index so the returned part can be written back to the same slot in
              // onActivityResult.
              postionnew = pos;
              Ecardtemplatedata ecardtemplatedatanew = new Ecardtemplatedata();
              // PSDInfo and FieldDetail are taken from the part at the same index as the tapped
              // row, which holds only while the two lists stay aligned.
              PSDInfo psdInfo =
                  ecardtemplatedata
                      .getMTemplateEcardDataNew()
                      .getmTemplatePart()
                      .get(pos)
                      .getPSDInfo();
              TemplateEcardData templateEcardData = new TemplateEcardData();
              templateEcardData.setPSDInfo(psdInfo);
              templateEcardData.setFieldDetail(
                  ecardtemplatedata
                      .getMTemplateEcardDataNew()
                      .getmTemplatePart()
                      .get(pos)
                      .getFieldDetail());
              ecardtemplatedatanew.setTemplateEcardData(templateEcardData);

              Intent intent =
                  new Intent(
                      ImageSliderActivity.this,
                      Tatparaya_CreatePosterActivity_TT.class);
              intent.putExtra("profile", "Background");
              intent.putExtra("zippath", filelication);
              intent.putExtra(
                  "pos_id", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID().toString());
              intent.putExtra("catId", 0);
              intent.putExtra("ismlutipage", false);
              intent.putExtra("isfromimageslider", true);
              intent.putExtra("loadUserFrame", false);
              intent.putExtra("ecarddata", ecardtemplatedatanew);
              intent.putExtra("ispurchase", isPurchasedalready ? 1 : 0);
              intent.putExtra("position", Tatparaya_templateList.get(pos).getTEMPLATE_ID());
              // Frame path is the template folder plus the row's FRAME_NAME; for example folder
              // "/files/t5" and name "p2.png" give "/files/t5/p2.png".
              intent.putExtra(
                  "imgname", filelication + "/" + Tatparaya_templateList.get(pos).getFRAME_NAME());
              startActivityForResult(intent, 66);
            }
          }

          @Override
          public void clickmove(int pos) {
            // Moves the page one place right by swapping it with pos + 1, so the adapter must call
            // this only when a next page exists.
            Tatparaya_TemplateInfo_TT moveditem = Tatparaya_templateList.get(pos);
            Tatparaya_TemplateInfo_TT moveditemedel = Tatparaya_templateList.get(pos + 1);
            // The part list is swapped at the same two indices, but only when it exists.
            if (ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart() != null) {
              swap(
                  ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart(),
                  pos,
                  (pos + 1));
            }
            Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
            // -4 serves as a temporary id while the two rows trade ids
            db_handler.updateTemplateRowid(moveditem.getTEMPLATE_ID(), -4);
            // Example with ids 7 at pos and 9 at pos + 1: 7 has become -4, now 9 becomes 7, then
            // -4 becomes 9, so the two rows have traded ids.
            db_handler.updateTemplateRowid(
                moveditemedel.getTEMPLATE_ID(), moveditem.getTEMPLATE_ID());
            db_handler.updateTemplateRowid(-4, moveditemedel.getTEMPLATE_ID());
            // Re-reading after the id swap gives the adapter the rows as the database now lists
            // them.
            Tatparaya_templateList =
                db_handler.getTemplateListDesidwise(
                    "USER", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(), true);
            adapter.setImagePaths(Tatparaya_templateList);
            adapter.notifyDataSetChanged();
            db_handler.close();
          }

          @Override
          public void clickmove1(int pos) {
            // Mirror of clickmove that swaps with pos - 1, so it needs pos to be at least 1.
            Tatparaya_TemplateInfo_TT moveditem = Tatparaya_templateList.get(pos);
            Tatparaya_TemplateInfo_TT moveditemedel = Tatparaya_templateList.get(pos - 1);
            if (ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart() != null) {
              swap(
                  ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart(),
                  pos,
                  (pos - 1));
            }
            Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
            // -4 serves as a temporary id while the two rows trade ids
            db_handler.updateTemplateRowid(moveditem.getTEMPLATE_ID(), -4);
            db_handler.updateTemplateRowid(
                moveditemedel.getTEMPLATE_ID(), moveditem.getTEMPLATE_ID());
            // Last step of the id exchange. The row that held the other page's id now takes the
            // first page's old id.
            db_handler.updateTemplateRowid(-4, moveditemedel.getTEMPLATE_ID());
            Tatparaya_templateList =
                db_handler.getTemplateListDesidwise(
                    "USER", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(), true);
            adapter.setImagePaths(Tatparaya_templateList);
            adapter.notifyDataSetChanged();
            db_handler.close();
          }
        };
    recyclerView.setAdapter(adapter);
  }

  // Collects the paths of the files in the "Testimages" folder
  private List<String> getImagePathsFromFolder() {
    List<String> imagePaths = new ArrayList<String>();
    File directory = new File(getFilesDir(), "Testimages");
    // Returns an empty list when the folder is missing, is not a directory, or cannot be listed.
    // Only regular files are added, in the order listFiles gives, without sorting.
    if (directory.exists() && directory.isDirectory()) {
      File[] files = directory.listFiles();
      if (files != null) {
        for (File file : files) {
          if (file.isFile()) {
            imagePaths.add(file.getAbsolutePath());
          }
        }
      }
    }
    return imagePaths;
  }

  /**
   * Confirmation shown on back press. The btn_yes button, held in buttonCancel, closes the
   * activity; btn_no, held in buttonSignup, only closes the dialog.
   */
  private void showBackDialog() {
    final Dialog Hamsavahini_dialog_PVC = new Dialog(this, R.style.DialogTheme);
    Hamsavahini_dialog_PVC.setCancelable(true);
    Hamsavahini_dialog_PVC.setContentView(R.layout.mild_warning_dialog);
    TextView tv_discription = (TextView) Hamsavahini_dialog_PVC.findViewById(R.id.tv_discription);
    Button buttonCancel = (Button) Hamsavahini_dialog_PVC.findViewById(R.id.btn_yes);
    Button buttonSignup = (Button) Hamsavahini_dialog_PVC.findViewById(R.id.btn_no);
    TextView tv_title = (TextView) Hamsavahini_dialog_PVC.findViewById(R.id.tv_title);
    // setBoldFont comes from the base activity and is applied to all four views of the dialog.
    tv_title.setTypeface(setBoldFont());
    tv_discription.setTypeface(setBoldFont());
    buttonCancel.setTypeface(setBoldFont());
    buttonSignup.setTypeface(setBoldFont());

    buttonCancel.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
            Hamsavahini_dialog_PVC.dismiss();
          }
        });

    buttonSignup.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Hamsavahini_dialog_PVC.dismiss();
          }
        });

    Hamsavahini_dialog_PVC.show();
  }

  /**
   * super.onBackPressed is not called, so back never leaves the screen directly; the activity
   * closes only through the dialog's btn_yes.
   */
  @Override
  public void onBackPressed() {
    showBackDialog();
  }

  /**
   * Scrolls so the nearest item comes into view. If the first visible item's left edge is below
   * SNAP_OFFSET, the next item is the target: left -40 picks the next one, while left 120 keeps
   * the current one.
   */
  private void snapToCenter(RecyclerView recyclerView) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
    int left = firstVisibleView.getLeft();
    if (left < SNAP_OFFSET) {
      firstVisibleItemPosition++;
    }
    // The target is used only when it falls inside the adapter's range, which can matter after the
    // increment at the last item.
    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < layoutManager.getItemCount()) {
      recyclerView.smoothScrollToPosition(firstVisibleItemPosition);
    }
  }

  /**
   * Called after a successful payment. Analytics failures are swallowed so they cannot stop the
   * paid upload that follows.
   */
  public void PurchaceComplete(PaymentData razorpayPaymentID) {
    try {
      FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
      Bundle bundle = new Bundle();
      bundle.putString("purchase", "E-card");
      bundle.putString("type", "Multipage");
      mFirebaseAnalytics.setUserProperty("user_type", "premium");
      mFirebaseAnalytics.logEvent("purcahseEcard", bundle);
    } catch (Exception s) {

    }
    // Marks the upload as paid before it starts, so uploadingdone reports payment status 1.
    isPurchasedimage = true;
    saveBitmap(true);
  }

  /**
   * A failed payment only clears the paid flag and tells the user; nothing is uploaded.
   */
  public void PurchaceFailed(PaymentData razorpayPaymentID) {
    isPurchasedimage = false;
    Toast.makeText(this.getApplicationContext(), "Purchase Failed..", Toast.LENGTH_LONG).show();
  }

  /**
   * Save entry point. A purchased card uploads at once; otherwise a watermark dialog offers a
   * rewarded ad (clickyes) or a payment (clickno).
   */
  public void clicksave() {
    if (isPurchasedalready) {
      saveBitmap(true);
    } else {
      Dialog Dialog_PVC;
      try {
        // The price is read from the dashboard data. If that lookup throws, the catch builds the
        // same dialog with a fixed price text.
        Dialog_PVC =
            new WatermarkDialog(
                ImageSliderActivity.this,
                "Remove Watermark and Save @"
                    + AppState.dashBoardData.getDashBoardData().getMultiImgPrice()
                    + "INR") {
              @Override
              public void clickyes() {
                // The overlay covers the screen while the ad loads and is hidden again by every ad
                // callback below.
                setVisible();
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(
                    ImageSliderActivity.this,
                    getString(R.string.reward_ad_unit_id),
                    adRequest,
                    new RewardedAdLoadCallback() {
                      @Override
                      public void onAdFailedToLoad(LoadAdError loadAdError) {
                        setInvisible();
                        saveBitmap(true);
                      }

                      public void onAdLoaded(RewardedAd rewardedAd) {
                        rewardedAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                              public void onAdClicked() {}

                              // The upload starts only if the reward callback fired before the ad
                              // was closed; an ad closed early just shows a toast, and the user
                              // can tap save again.
                              public void onAdDismissedFullScreenContent() {
                                if (isvideowatched) {
                                  saveBitmap(true);
                                  isvideowatched = false;
                                } else {
                                  Toast.makeText(
                                          ImageSliderActivity.this,
                                          "Watch Full Ad For Save Image..",
                                          Toast.LENGTH_LONG)
                                      .show();
                                }
                                setInvisible();
                              }
                              // An ad that loads but cannot be shown also lets the save go ahead.
                              public void onAdFailedToShowFullScreenContent(AdError adError) {
                                setInvisible();
                                saveBitmap(true);
                              }
                              public void onAdImpression() {}
                              public void onAdShowedFullScreenContent() {}
                            });
                        rewardedAd.show(
                            ImageSliderActivity.this,
                            new OnUserEarnedRewardListener() {
                              @Override
                              public void onUserEarnedReward(RewardItem rewardItem) {
                                // Records the reward so that the dismissal callback starts the
                                // upload.
                                isvideowatched = true;
                              }
                            });
                      }
                    });
                // The dialog closes as soon as loading starts; the ad callbacks above run later,
                // on their own.
                dismiss();
              }

              @Override
              public void clickno() {
                // Declining the ad starts checkout with product id 1.
                startPayment(1);
              }
            };
      } catch (Exception e) {
        // Same behaviour as the dialog above; only the price text differs, because the dashboard
        // price could not be read.
        Dialog_PVC =
            new WatermarkDialog(ImageSliderActivity.this, "Remove Watermark and Save @199 INR") {
              @Override
              public void clickyes() {
                setVisible();
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(
                    ImageSliderActivity.this,
                    getString(R.string.reward_ad_unit_id),
                    adRequest,
                    new RewardedAdLoadCallback() {
                      @Override
                      public void onAdFailedToLoad(LoadAdError loadAdError) {
                        setInvisible();
                        saveBitmap(true);
                      }

                      public void onAdLoaded(RewardedAd rewardedAd) {
                        rewardedAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                              public void onAdClicked() {}

                              public void onAdDismissedFullScreenContent() {
                                if (isvideowatched) {
                                  saveBitmap(true);
                                  isvideowatched = false;
                                } else {
                                  Toast.makeText(
                                          ImageSliderActivity.this,
                                          "Watch Full Ad For Save Image..",
                                          Toast.LENGTH_LONG)
                                      .show();
                                }
                                setInvisible();
                              }
                              public void onAdFailedToShowFullScreenContent(AdError adError) {
                                setInvisible();
                                saveBitmap(true);
                              }
                              public void onAdImpression() {}
                              public void onAdShowedFullScreenContent() {}
                            });
                        rewardedAd.show(
                            ImageSliderActivity.this,
                            new OnUserEarnedRewardListener() {
                              @Override
                              public void onUserEarnedReward(RewardItem rewardItem) {
                               isvideowatched = true;
                              }
                            });
                      }
                    });
                dismiss();
              }

              @Override
              public void clickno() {
                startPayment(1);
              }
            };
      }
      Dialog_PVC.show();
    }
  }

  /**
   * Starts checkout unless the card is already paid. The result arrives in onPaymentSuccess or
   * onPaymentError, which this activity implements.
   */
  public void startPayment(int i) {
    if (isPurchasedalready) {
      saveBitmap(true);
    } else {
      // Stores the chosen product id for this payment.
      this.selectedbuyid = i;
      Checkout checkout = new Checkout();
      final Activity activity = this;
      String s = AppState.razorpayKey;
      // The key is set only when AppState holds a non-empty one; otherwise Checkout is opened
      // without a key set here.
      if (!TextUtils.isEmpty(s)) {
        checkout.setKeyID(s);
      }
      try {
        JSONObject options = new JSONObject();
        options.put("name", "Example Merchant");
        // The user id is sent as the payment description.
        options.put("description", AppState.dashBoardData.getDashBoardData().getUserID());
        options.put("send_sms_hash", true);
        options.put("allow_rotation", true);
        options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
        options.put("currency", "INR");
        double total =
            AppState.dashBoardData.getDashBoardData().getMultiImgPrice().doubleValue();
        // Amount is sent in the currency's smallest unit: a price of 199 becomes 19900.0. It is
        // put as a double, not an integer.
        total = total * 100;
        options.put("amount", total);

        JSONObject preFill = new JSONObject();
        preFill.put("email", "contact@merchant.example");
        preFill.put("contact", AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());

        options.put("prefill", preFill);
        checkout.open(activity, options);
      } catch (Exception e) {
        Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG)
            .show();
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onPaymentSuccess(String s, PaymentData paymentData) {
    try {
      PurchaceComplete(paymentData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPaymentError(int i, String s, PaymentData paymentData) {
    try {
      PurchaceFailed(paymentData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onExternalWalletSelected(String s, PaymentData paymentData) {
    try {
      alertDialogBuilder.setMessage("External Wallet Selected:\nPayment Data: " + paymentData.getData());
      alertDialogBuilder.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Routes the back and save views by id: back reuses the confirmation dialog and save starts
   * clicksave.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.save_btn:
        clicksave();
        break;
    }
  }

  /**
   * Request 66 is a page returned from the poster editor and 67 a page returned from the add-page
   * screen. resultCode -1 is RESULT_OK, and only that case is handled.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
    super.onActivityResult(requestCode, resultCode, returnIntent);
    if (requestCode == 66) {
      if (resultCode == -1) {
        Ecardtemplatedata ecardnew = null;
        Bundle extras = returnIntent.getExtras();
        // The returned intent must carry an "ecarddata" Ecardtemplatedata; a cancelled return is
        // filtered out by the RESULT_OK check above.
        ecardnew = (Ecardtemplatedata) extras.getSerializable("ecarddata");
        Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
        // A result without MTemplateEcardDataNew describes a single page. Its PSDInfo and
        // FieldDetail are wrapped in a new part and stored at postionnew, but only outside edit
        // mode.
        if (ecardnew.getMTemplateEcardDataNew() == null) {
          MTemplatePart datanew = new MTemplatePart();

          datanew.setPSDInfo(ecardnew.getTemplateEcardData().getPSDInfo());
          datanew.setFieldDetail(ecardnew.getTemplateEcardData().getFieldDetail());
          if (!isfromedit) {
            ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart().set(postionnew, datanew);
          }
          Tatparaya_templateList =
              db_handler.getTemplateListDesidwise(
                  "USER", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(), true);
        } else {
          ecardtemplatedata = ecardnew;
          Tatparaya_templateList =
              db_handler.getTemplateListDesidwise(
                  "USER", ecardnew.getMTemplateEcardDataNew().getmTemplateID(), true);
        }
        db_handler.close();
        adapter.setImagePaths(Tatparaya_templateList);
        adapter.notifyDataSetChanged();
      }
    } else if (requestCode == 67) {
      if (resultCode == -1) {
        Ecardtemplatedata ecardnew = null;
        Bundle extras = returnIntent.getExtras();
        ecardnew = (Ecardtemplatedata) extras.getSerializable("ecarddata");
        Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
        // For request 67 a single-page result is stored at postionnew even in edit mode, unlike
        // the request 66 branch.
        if (ecardnew.getMTemplateEcardDataNew() == null) {
          MTemplatePart datanew = new MTemplatePart();

          datanew.setPSDInfo(ecardnew.getTemplateEcardData().getPSDInfo());
          datanew.setFieldDetail(ecardnew.getTemplateEcardData().getFieldDetail());
          ecardtemplatedata.getMTemplateEcardDataNew().getmTemplatePart().set(postionnew, datanew);
          Tatparaya_templateList =
              db_handler.getTemplateListDesidwise(
                  "USER", ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID(), true);
        } else {
          ecardtemplatedata = ecardnew;
          Tatparaya_templateList =
              db_handler.getTemplateListDesidwise(
                  "USER", ecardnew.getMTemplateEcardDataNew().getmTemplateID(), true);
        }
        db_handler.close();
        adapter.setImagePaths(Tatparaya_templateList);
        adapter.notifyDataSetChanged();
        // Scrolls to the last item so the page just added is in view.
        int lastPosition = recyclerView.getAdapter().getItemCount() - 1;
        recyclerView.smoothScrollToPosition(lastPosition);
      }
    }
  }

  /**
   * Goes through runOnUiThread so ad callbacks can call it whatever thread they run on;
   * setInvisible below works the same way.
   */
  public void setVisible() {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            Hamsavahini_progressOverlay.setVisibility(View.VISIBLE);
          }
        });
  }

  public void setInvisible() {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            Hamsavahini_progressOverlay.setVisibility(View.INVISIBLE);
          }
        });
  }

  /**
   * Blocks touches for the whole upload and starts it at currentIndex. Touch is given back on the
   * error paths and when uploadingdone gets an answer. The istoast argument is not read.
   */
  public void saveBitmap(boolean istoast) {
    // Block touches while the pages are uploaded
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    uploadimage();
  }

  /**
   * Swaps two elements in place through their indices, so the list's size does not change.
   */
  public <T> void swap(List<T> list, int i, int j) {
    T element = list.get(i);
    list.set(i, list.get(j));
    list.set(j, element);
  }

  /**
   * Uploads page currentIndex and, once both of its images succeed, increments the index and calls
   * itself. When the index reaches the row count it calls uploadingdone instead. The recursive
   * call comes from a network callback, so the stack does not grow.
   */
  public void uploadimage() {
    int i = currentIndex.get(); // Get the current index

    // Upload the image at the current index
    if (i < Tatparaya_templateList.size()) {
      // TEMP_PATH holds the image that goes into Purchaseimage and THUMB_URI the one that goes
      // into watermarkimage.
      Bitmap image1 = BitmapFactory.decodeFile(Tatparaya_templateList.get(i).getTEMP_PATH());
      Bitmap image2 = BitmapFactory.decodeFile(Tatparaya_templateList.get(i).getTHUMB_URI());

      File sourceFile = null, sourceFile1 = null;
      File outputDir = getFilesDir();

      FileOutputStream outStream = null;
      FileOutputStream outStream1 = null;

      try {

        // Both temporary files have fixed names and are overwritten for each page. That works only
        // because the next page is written after both uploads of this page have answered.
        sourceFile = new File(outputDir, "testupload.jpg");
        sourceFile1 = new File(outputDir, "testupload1.jpg");
        sourceFile1.deleteOnExit();
        sourceFile.deleteOnExit();
        // Write both pages as JPEG files
        outStream = new FileOutputStream(sourceFile);
        // Both bitmaps are written as JPEG at quality 70, though the upload later labels the name
        // part "image/png".
        image1.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
        outStream1 = new FileOutputStream(sourceFile1);
        image2.compress(Bitmap.CompressFormat.JPEG, 70, outStream1);
        outStream.close();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          if (outStream != null) {
            outStream.close();
          }
          if (outStream1 != null) {
            outStream1.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      circularProgressBar.setVisibility(View.VISIBLE);
      progressText.setVisibility(View.VISIBLE);
      // i counts pages already finished, so the first page of three shows "0/3Images Upload".
      progressText.setText("" + i + "/" + Tatparaya_templateList.size() + "Images Upload");
      progressrel.setVisibility(View.VISIBLE);

      try {
        // Nothing is sent when the first file was not created; the screen then stays touch-blocked
        // with the progress view shown.
        if (sourceFile.exists()) {
          circularProgressBar.setVisibility(View.VISIBLE);
          ProgressRequestBody requestFile =
              new ProgressRequestBody(
                  sourceFile,
                  "image",
                  new ProgressRequestBody.UploadListener() {
                    @Override
                    public void onProgressUpdate(final int percentage) {
                      progressBarHandler.post(
                          new Runnable() {
                            @Override
                            public void run() {
                              // The first image fills the bar up to 50%: 80% sent shows 40. The
                              // second image then drives the full 0–100 range.
                              circularProgressBar.setProgress(percentage / 2);
                            }
                          });
                    }

                    // A body-level error gives touch back and hides the bar; currentIndex is
                    // unchanged, so the next save retries this page.
                    public void onError(final String message) {
                      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                      circularProgressBar.setVisibility(View.GONE);
                      Toast.makeText(
                              getApplicationContext(),
                              "Error in Image Upload Please reupload",
                              Toast.LENGTH_LONG)
                          .show();
                    }

                    @Override
                    public void onSuccess(final String message) {
                      progressBarHandler.post(
                          new Runnable() {
                            @Override
                            public void run() {}
                          });
                    }
                  });

          // Form field "filename" carries the file bytes, and a second body carries the file name
          // as text.
          final MultipartBody.Part part =
              MultipartBody.Part.createFormData("filename", sourceFile.getName(), requestFile);
          RequestBody someData =
              RequestBody.create(MediaType.parse("image/png"), sourceFile.getName());
          try {
            // Copied into a final local so the response callback can upload the second image.
            final File secondFile = sourceFile1;
            UploadApiProvider.createUploadApi()
                .usersImagesUp(part, someData)
                .enqueue(
                        new Callback<String>() {
                          @Override
                          public void onFailure(Call<String> call, Throwable t) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Error in Image Upload Please reupload",
                                    Toast.LENGTH_LONG)
                                .show();
                          }

                          @Override
                          public void onResponse(
                              Call<String> call, Response<String> response) {
                            // On success the response body is taken as the stored path of the
                            // first image, and only then does the second upload start.
                            if (response.isSuccessful()) {
                              try {
                                String result = response.body().toString();
                                Purchaseimage.add(result);
                                ProgressRequestBody requestFile1 =
                                    new ProgressRequestBody(
                                        secondFile,
                                        "image",
                                        new ProgressRequestBody.UploadListener() {
                                          @Override
                                          public void onProgressUpdate(final int percentage) {
                                            progressBarHandler.post(
                                                new Runnable() {
                                                  @Override
                                                  public void run() {
                                                    // The second image uses the raw percentage, so the
                                                    // bar runs from 0 to 100 over this upload.
                                                    circularProgressBar.setProgress(percentage);
                                                  }
                                                });
                                          }

                                          public void onError(final String message) {
                                            getWindow()
                                                .clearFlags(
                                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                            circularProgressBar.setVisibility(View.GONE);
                                            Toast.makeText(
                                                    getApplicationContext(),
                                                    "Error in Image Upload Please reupload",
                                                    Toast.LENGTH_LONG)
                                                .show();
                                          }

                                          @Override
                                          public void onSuccess(final String message) {
                                            progressBarHandler.post(
                                                new Runnable() {
                                                  @Override
                                                  public void run() {}
                                                });
                                          }
                                        });
                                final MultipartBody.Part part1 =
                                    MultipartBody.Part.createFormData(
                                        "filename", secondFile.getName(), requestFile1);
                                RequestBody someData1 =
                                    RequestBody.create(
                                        MediaType.parse("image/png"), secondFile.getName());
                                try {

                                  UploadApiProvider.createUploadApi()
                                      .usersImagesUp(part1, someData1)
                                      .enqueue(
                                              new Callback<String>() {
                                                @Override
                                                public void onFailure(
                                                    Call<String> call, Throwable t) {
                                                  getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                  Toast.makeText(
                                                          getApplicationContext(),
                                                          "Error in Image Upload Please reupload",
                                                          Toast.LENGTH_LONG)
                                                      .show();
                                                }

                                                @Override
                                                public void onResponse(
                                                    Call<String> call,
                                                    Response<String> response) {
                                                  // Both images of the page are now stored. The second
                                                  // path is recorded and the page's text fields are
                                                  // appended to sb2 before moving on.
                                                  if (response.isSuccessful()) {
                                                    try {
                                                      String result = response.body().toString();
                                                      watermarkimage.add(result);

                                                      Tatparaya_templateList.get(i).getRATIO().split(":");

                                                      // Retrieve text information from the database handler
                                                      Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
                                                      // Text rows saved for this page's template id supply
                                                      // the element ids and their texts.
                                                      ArrayList<Tatparaya_TextInfo_TT> txt_info_list = db_handler.getTextInfoList(Tatparaya_templateList.get(i).getTEMPLATE_ID());

                                                      // Templates of type 6 contribute no field details
                                                      if (Tatparaya_templateList.get(i).getTEMPLATE_TYPEID() != 6) {
                                                        // Construct the field detail string based on the text information list
                                                        for (Tatparaya_TextInfo_TT tatparaya_textInfoTt : txt_info_list) {
                                                          // Element id 0 is skipped; element 12 with text
                                                          // "Welcome" appends "12^^Welcome~~".
                                                          if (tatparaya_textInfoTt.getElementid() != 0) {
                                                            sb2.append(tatparaya_textInfoTt.getElementid()).append("^^").append(tatparaya_textInfoTt.getTEXT()).append("~~");

                                                          }
                                                        }
                                                      }

                                                      // Increment the index to upload the next image
                                                      currentIndex.incrementAndGet();
                                                      // Retrofit on Android runs callbacks on the main
                                                      // thread, so the next page's view updates in
                                                      // uploadimage run there too.
                                                      uploadimage();

                                                    } catch (Exception e) {
                                                    }
                                                  } else {
                                                    // An unsuccessful HTTP answer for the second image
                                                    // only shows a toast, and the index stays on this
                                                    // page.
                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            "Error in Image Upload Please reupload",
                                                            Toast.LENGTH_LONG)
                                                        .show();
                                                  }
                                                }
                                              });
                                } catch (Exception e) {
                                  e.printStackTrace();
                                }
                              } catch (Exception e) {
                              }
                            } else {
                              // An unsuccessful HTTP answer for the first image likewise leaves
                              // the index on this page.
                              Toast.makeText(
                                      getApplicationContext(),
                                      "Error in Image Upload Please reupload",
                                      Toast.LENGTH_LONG)
                                  .show();
                            }
                          }
                        });
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
      }
    } else {
      // All pages are sent: the creation record is posted and the progress views are hidden.
      uploadingdone();
      circularProgressBar.setVisibility(View.GONE);
      progressText.setVisibility(View.GONE);
      progressrel.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the creation request from the collected paths and page data, posts it, and on a usable
   * answer saves the returned id locally and opens the downloads tab.
   */
  public void uploadingdone() {
    String watermarkimagepathnew = "";
    String purchaseimagepathnew = "";
    for (String path : Purchaseimage) {
      purchaseimagepathnew = purchaseimagepathnew + "," + path;
    }
    // Paths are joined with a leading comma, which is then cut off: ["a","b"] gives ",a,b" and
    // then "a,b".
    purchaseimagepathnew = purchaseimagepathnew.substring(1);
    for (String path : watermarkimage) {
      watermarkimagepathnew = watermarkimagepathnew + "," + path;
    }
    watermarkimagepathnew = watermarkimagepathnew.substring(1);
    // Only the first page's ratio decides the orientation id for the whole card.
    String[] ratioStr = Tatparaya_templateList.get(0).getRATIO().split(":");
    ReqInsertUserCreationM insertUserCreationM = new ReqInsertUserCreationM();
    try {
      // A user id that does not parse as an int is sent as -1; the same fallback is used for each
      // numeric field below.
      insertUserCreationM.setUserID(
          Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
    } catch (NumberFormatException e) {
      insertUserCreationM.setUserID(-1);
    }
    try {
      insertUserCreationM.setMTemplateID(
          Integer.parseInt(
              String.valueOf(ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID())));
    } catch (NumberFormatException e) {
      insertUserCreationM.setMTemplateID(-1);
    }
    insertUserCreationM.setALLFieldDetail(sb2.toString());
    insertUserCreationM.setImagePath(watermarkimagepathnew);
    insertUserCreationM.setPurImagePath(purchaseimagepathnew);
    try {
      // Dimension id is 1 when width is greater than height and 2 otherwise: "1920:1080" gives 1,
      // while "1080:1080" and "1080:1920" give 2.
      insertUserCreationM.setDimID(
          Integer.parseInt(
              String.valueOf(
                  Integer.parseInt(ratioStr[0]) > Integer.parseInt(ratioStr[1])
                      ? 1
                      : 2)));
    } catch (NumberFormatException e) {
      insertUserCreationM.setDimID(-1);
    }
    try {
      // Payment status is 1 after a payment or a purchased start, otherwise 0.
      insertUserCreationM.setPaymentStatusID(
          Integer.parseInt(String.valueOf(isPurchasedimage == true ? 1 : 0)));
    } catch (NumberFormatException e) {
      insertUserCreationM.setPaymentStatusID(-1);
    }
    try {
      // Total pages is the number of rows uploaded, including any of type 6.
      insertUserCreationM.setTotalPages(
          Integer.parseInt(String.valueOf(Tatparaya_templateList.size())));
    } catch (NumberFormatException e) {
      insertUserCreationM.setTotalPages(-1);
    }
    try {
      // The "0" default from onCreate is sent as 0; a non-numeric id becomes -1.
      insertUserCreationM.setUserVideoReqID(Integer.parseInt(String.valueOf(userVideoReqID)));
    } catch (NumberFormatException e) {
      insertUserCreationM.setUserVideoReqID(-1);
    }
    MainApiProvider.createMainApi()
        .insertMiniUserCreation(insertUserCreationM)
        .enqueue(
                new Callback<DashBoardData>() {
                  @Override
                  public void onFailure(Call<DashBoardData> call, Throwable t) {
                    runOnUiThread(
                            new Runnable() {
                              @Override
                              public void run() {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                              }
                            });
                  }

                  @Override
                  public void onResponse(
                      Call<DashBoardData> call, Response<DashBoardData> response) {
                    if (response.isSuccessful()) {
                      DashBoardData addUserCreation = response.body();
                      // A RetVal of 1 or more counts as success and is saved against this
                      // template's local rows through updateTemplateRow1.
                      if (addUserCreation.getRetVal() >= 1) {
                        Tatparaya_DatabaseHandler_TT db_handler = Tatparaya_DatabaseHandler_TT.getDbHandler(ImageSliderActivity.this);
                        db_handler.updateTemplateRow1(
                            addUserCreation.getRetVal().toString(),
                            ecardtemplatedata.getMTemplateEcardDataNew().getmTemplateID());
                        db_handler.close();
                        // Only a non-null RetMsg leads on to the main activity; a null RetMsg is
                        // treated as an error, even though the id was already saved locally.
                        if (response.body().getRetMsg() != null) {
                          Intent myIntent =
                              new Intent(ImageSliderActivity.this, Hamsavahini_MainActivity_HH.class);
                          myIntent.putExtra("selectedrow", "download");
                          myIntent.putExtra("from", "ecard");
                          AppState.mediaType = "ecard";
                          // CLEAR_TASK takes effect together with NEW_TASK, so the main activity
                          // starts on a fresh task with this screen and its back stack removed.
                          myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                          // Clears the shared e-card data and sets the media type to "ecard"
                          // before the main activity opens on its "download" row.
                          AppState.ecardData = null;
                          myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                          startActivity(myIntent);
                          finish();
                        } else {
                          Toast.makeText(
                                  getApplicationContext(),
                                  "Someting went wrong Please try again",
                                  Toast.LENGTH_LONG)
                              .show();
                        }
                      } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "Someting went wrong Please try again",
                                Toast.LENGTH_LONG)
                            .show();
                      }
                    } else {
                      Toast.makeText(
                              getApplicationContext(),
                              "Someting went wrong Please try again",
                              Toast.LENGTH_LONG)
                          .show();
                    }
                    // Runs after every response branch, including the one that has just called
                    // finish, so touch is always given back once the server answers.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    circularProgressBar.setVisibility(View.GONE);
                  }
                });
  }
}
