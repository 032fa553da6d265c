/*
 * Shows the user's saved designs as a grid of thumbnails and lets the user open or delete each
 * one. On creation the activity reads the category and subcategory ids from its intent, sizes the
 * grid items from the screen, and starts a background task. That task reloads the shared design
 * list from the local database, then builds the grid adapter over that same list. Tapping a design
 * starts the poster editor with the design's id, thumbnail and a size parsed from its ratio. The
 * delete icon opens a confirm dialog that removes the database row, the thumbnail file and the
 * grid entry, in that order.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.AlertDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;


/**
 * Grid screen whose task, adapter and click handlers all share the fields below.
 */
public class Tatparaya_EditDesignActivity_TT extends Tatparaya_BaseActivity_TT {

    private RelativeLayout imagBack;
    public TextView Tatparaya_txt_dialog;
    private TextView Tatparaya_txtTitle;
    /**
     * Selects the loading branch in the background task and the thumbnail branch in the adapter;
     * only "MY_TEMP" loads rows from the database and shows delete icons.
     */
    public String catName = "MY_TEMP";
    public Tatparaya_DesignPosterAdapter Tatparaya_designPosterAdapter;

    public ProgressBar Tatparaya_progress_bar;

    /**
     * Index of the most recently tapped grid cell, set in the item click handler.
     */
    public int spoisiton;
    public int heightItemGrid = 50;
    public GridView Tatparaya_gridView;

    public Tatparaya_LoadEditDesign Tatparaya_loadeditdesign = null;
    /**
     * Replaced by the background task and handed to the adapter, so item clicks and adapter
     * removals act on the same list object.
     */
    public ArrayList<Tatparaya_TemplateInfo_TT> Tatparaya_templateList = new ArrayList<>();
    /**
     * Replaced in onCreate by half the screen width less a margin, then passed to the adapter.
     */
    public int widthItemGrid = 50;
    private TextView Tatparaya_no_image;

    private RelativeLayout Tatparaya_rel_text;

    public String catId = "";
    public String subcatId = "";

    private Tatparaya_PreferenceClass_TT preferenceClass;

    /**
     * Opens this app's system details page, where permanently denied permissions can be granted by
     * hand.
     */
    private void Tatparaya_openSettings() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(i, 101);
    }

    /**
     * On full grant this makes the sticker folder and starts a fresh load task. A permanent denial
     * shows the settings dialog instead, and rationale prompts resume the request without extra
     * UI.
     */
    private void requestStoragePermission() {

        Dexter.withActivity(this)

                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Tatparaya_EditDesignActivity_TT.this.Tatparaya_makeStickerDir();
                            Tatparaya_EditDesignActivity_TT.this.Tatparaya_loadeditdesign = new Tatparaya_LoadEditDesign();
                            Tatparaya_EditDesignActivity_TT.this.Tatparaya_loadeditdesign.execute("");
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Tatparaya_showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {

            @Override
            public final void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    /**
     * Both buttons cancel the dialog; only the positive one then opens app settings.
     */
    public void Tatparaya_showSettingsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        DialogInterface.OnClickListener btnText = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Tatparaya_openSettings();
            }
        };
        builder.setPositiveButton("GOTO SETTINGS", btnText);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.setNegativeButton("Cancel", onClickListener);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // the platform throws.
        requestWindowFeature(1);
        setContentView(R.layout.activity_temp_design_list);
        Tatparaya_Config_TT.SaveInt("flow", 1, Tatparaya_EditDesignActivity_TT.this);

        preferenceClass = new Tatparaya_PreferenceClass_TT(this);
        if (Tatparaya_NetworkConnectivityReceiver_TT.isConnected()) {
            preferenceClass.getBoolean("isAdsDisabled", false);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // getExtras() is null when the intent carries no extras, so callers must always send catId
        // and subcatId.
        this.catId = getIntent().getExtras().getString("catId");
        this.subcatId = getIntent().getExtras().getString("subcatId");
        // Item width is half of the screen less a margin: if dpToPx returns 30 on a 1080 px wide
        // screen, (1080 - 30) / 2 gives 525.
        this.widthItemGrid = ((int) ((float) (displaymetrics.widthPixels - Tatparaya_ImageUtils_TT.dpToPx(this, 10.0f)))) / 2;
        this.heightItemGrid = ((int) ((float) (displaymetrics.heightPixels - Tatparaya_ImageUtils_TT.dpToPx(this, 10.0f)))) / 2;


        Tatparaya_txtTitle = (TextView) findViewById(R.id.txtTitle);
        Tatparaya_txtTitle.setTypeface(setBoldFont());

        imagBack = (RelativeLayout) findViewById(R.id.imgBack);
        Tatparaya_rel_text = (RelativeLayout) findViewById(R.id.rel_text);
        Tatparaya_no_image = (TextView) findViewById(R.id.no_image);
        Tatparaya_no_image.setTypeface(setBoldFont());
        imagBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        this.Tatparaya_gridView = (GridView) findViewById(R.id.gridView);
        this.Tatparaya_progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        this.Tatparaya_progress_bar.setVisibility(View.GONE);

        this.Tatparaya_txt_dialog = (TextView) findViewById(R.id.txt_dialog);
        // The first load runs here directly, without waiting for a storage permission result.
        Tatparaya_makeStickerDir();
        this.Tatparaya_loadeditdesign = new Tatparaya_LoadEditDesign();
        this.Tatparaya_loadeditdesign.execute("");


        this.Tatparaya_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes the list directly because the adapter wraps that same list.
                spoisiton = i;
                Intent i2 = new Intent(Tatparaya_EditDesignActivity_TT.this, Tatparaya_CreatePosterActivity_TT.class);
                // The editor reads "position" as the design's row id, and needs pos_id and a
                // template of the design's size (as the creations page sends them).
                Tatparaya_TemplateInfo_TT design = Tatparaya_templateList.get(i);
                PSDInfo size = new PSDInfo();
                // The ratio is read as width:height, so "1080:1920" gives width 1080 and height
                // 1920. A ratio without a colon or with non-numeric parts throws here.
                size.setWidth(Integer.valueOf(design.getRATIO().split(":")[0]));
                size.setHeight(Integer.valueOf(design.getRATIO().split(":")[1]));
                TemplateEcardData template = new TemplateEcardData();
                template.setPSDInfo(size);
                Ecardtemplatedata ecarddata = new Ecardtemplatedata();
                ecarddata.setTemplateEcardData(template);
                i2.putExtra("ecarddata", ecarddata);
                // Concatenating with "" turns the id into a String extra.
                i2.putExtra("pos_id", "" + design.getTEMPLATE_IDORIGNAL());
                i2.putExtra("imgname", design.getTHUMB_URI());
                i2.putExtra("position", design.getTEMPLATE_ID());
                i2.putExtra("loadUserFrame", false);
                i2.putExtra("Temp_Type", catName);
                startActivity(i2);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Loads the design list off the UI thread and then fills the grid or shows the empty state on
     * the UI thread.
     */
    public class Tatparaya_LoadEditDesign extends AsyncTask<String, Void, String> {
        public Tatparaya_LoadEditDesign() {
        }

        @Override
        public void onPreExecute() {
            Tatparaya_EditDesignActivity_TT.this.Tatparaya_progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // Clearing first means a failed load leaves an empty list, which onPostExecute
                // shows as the empty state.
                Tatparaya_EditDesignActivity_TT.this.Tatparaya_templateList.clear();
                Tatparaya_DatabaseHandler_TT dbh = Tatparaya_DatabaseHandler_TT.getDbHandler(Tatparaya_EditDesignActivity_TT.this);
                if (Tatparaya_EditDesignActivity_TT.this.catName.equals("MY_TEMP")) {
                    // Swaps in a new list object, so the adapter must be built after this (it is,
                    // in onPostExecute).
                    Tatparaya_EditDesignActivity_TT.this.Tatparaya_templateList = dbh.getTemplateListDes("USER");
                }
                dbh.close();
            } catch (NullPointerException e) {
            }
            return "yes";
        }

        @Override
        public void onPostExecute(String result) {
            try {
                Tatparaya_EditDesignActivity_TT.this.Tatparaya_progress_bar.setVisibility(View.GONE);
                // Only a non-empty list gets an adapter. With an empty list the grid keeps any
                // earlier adapter and the empty-state layout is shown over it.
                if (Tatparaya_EditDesignActivity_TT.this.Tatparaya_templateList.size() > 0) {
                    Tatparaya_rel_text.setVisibility(View.GONE);
                    Tatparaya_EditDesignActivity_TT designActivity = Tatparaya_EditDesignActivity_TT.this;
                    // The item width computed in onCreate becomes the adapter's height value.
                    designActivity.Tatparaya_designPosterAdapter = new Tatparaya_DesignPosterAdapter(designActivity.Tatparaya_templateList, designActivity.catName, designActivity.widthItemGrid);
                    designActivity.Tatparaya_gridView.setAdapter(designActivity.Tatparaya_designPosterAdapter);
                } else {
                    Tatparaya_rel_text.setVisibility(View.VISIBLE);
                }
                if (Tatparaya_EditDesignActivity_TT.this.catName.equals("MY_TEMP")) {
                    // Empty list: show the no-image text and stop, so the long-press hint is
                    // skipped.
                    if (Tatparaya_EditDesignActivity_TT.this.Tatparaya_templateList.size() == 0) {
                        Tatparaya_EditDesignActivity_TT designActivity2 = Tatparaya_EditDesignActivity_TT.this;
                        designActivity2.Tatparaya_txt_dialog.setText(designActivity2.getResources().getString(R.string.no_image));
                        return;
                    }
                    // The delete hint appears only for one to four designs: 3 items show it, while
                    // 5 leave the dialog text as it was.
                    if (Tatparaya_EditDesignActivity_TT.this.Tatparaya_templateList.size() <= 4) {
                        Tatparaya_EditDesignActivity_TT designActivity3 = Tatparaya_EditDesignActivity_TT.this;
                        designActivity3.Tatparaya_txt_dialog.setText(designActivity3.getResources().getString(R.string.longpress_to_delete_poster));
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Binds each design to a thumbnail cell and handles deletion for user designs.
     */
    public class Tatparaya_DesignPosterAdapter extends ArrayAdapter<Tatparaya_TemplateInfo_TT> {
        private static final String TAG = "DesignTemplateAdapter";
        public String catName;
        public int height;

        public Tatparaya_DesignPosterAdapter(List<Tatparaya_TemplateInfo_TT> tempList, String c, int h) {
            super(Tatparaya_EditDesignActivity_TT.this, 0, tempList);
            this.catName = c;
            this.height = h;
        }

        /**
         * Reads a serialized bitmap holder from a file path. Any missing-file, I/O or class
         * failure returns null, and getView then hits a NullPointerException and shows the
         * placeholder.
         */
        private Tatparaya_BitmapDataObject_TT getBitmapDataObject(String filePath) {
            Tatparaya_BitmapDataObject_TT dataObject = null;
            // try-with-resources closes both streams on every return path.
            try (FileInputStream fileInput = new FileInputStream(new File(filePath));
                 ObjectInputStream input = new ObjectInputStream(fileInput)) {
                dataObject = (Tatparaya_BitmapDataObject_TT) input.readObject();
                return dataObject;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return dataObject;
            } catch (IOException e2) {
                e2.printStackTrace();
                return dataObject;
            } catch (ClassNotFoundException e3) {
                e3.printStackTrace();
                return dataObject;
            }
        }

        /**
         * Falls back in turn when a delete leaves the file in place: first the canonical path,
         * then the app's private files folder by file name. The result reflects the last attempt
         * made.
         */
        public boolean deleteFile(Uri uri) {
            boolean result = false;
            try {
                File mFile = new File(uri.getPath());
                result = mFile.delete();
                if (mFile.exists()) {
                    try {
                        result = mFile.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (mFile.exists()) {
                        result = getApplicationContext().deleteFile(mFile.getName());
                    }
                }
                // Asks the media scanner to refresh the deleted path. FileProvider throws for
                // paths outside its configured roots, and that exception is caught below, so the
                // delete result is still returned.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", FileProvider.getUriForFile(Tatparaya_EditDesignActivity_TT.this, getContext().getApplicationContext().getPackageName() + ".provider", mFile)));
                return result;
            } catch (Exception e2) {
                Log.e("DesignTemplateAdapter", "deleteFile: " + e2);
                return result;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: a recycled row keeps its ViewHolder in the tag, so
            // findViewById runs once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.inflate_poster_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Tatparaya_TemplateInfo_TT tdInfo = (Tatparaya_TemplateInfo_TT) getItem(position);
            if (this.catName.equals("MY_TEMP")) {
                holder.Tatparaya_imgDeletePoster.setVisibility(View.VISIBLE);
                try {
                    // "thumb" is tested before "raw", so a path containing both is loaded as a
                    // plain file.
                    if (tdInfo.getTHUMB_URI().contains("thumb")) {
                        RequestManager requestManager = Glide.with(Tatparaya_EditDesignActivity_TT.this);
                        String str = tdInfo.getTHUMB_URI();
                        File file = new File(str);
                        File abrFile = file.getAbsoluteFile();
                        requestManager.asDrawable().load(abrFile).thumbnail(0.1f).apply(new RequestOptions().fitCenter().placeholder(R.drawable.thumb1).error(R.drawable.thumb1)).into(holder.Tatparaya_mThumbnail);

                    } else if (tdInfo.getTHUMB_URI().contains("raw")) {
                        // Thumbnail stored as a serialized object holding the image bytes
                        RequestManager requestManager = Glide.with(Tatparaya_EditDesignActivity_TT.this);
                        // A null holder from getBitmapDataObject makes this line throw, and the
                        // catch below sets the placeholder image.
                        byte[] data = getBitmapDataObject(Uri.parse(tdInfo.getTHUMB_URI()).getPath()).imageByteArray;
                        // Loading bytes keeps them out of the disk and memory caches.
                        RequestBuilder<Drawable> request = requestManager.asDrawable().load(data);
                        request.thumbnail(0.1f).apply(new RequestOptions().fitCenter().placeholder(R.drawable.thumb1).error(R.drawable.thumb1)).into(holder.Tatparaya_mThumbnail);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    holder.Tatparaya_mThumbnail.setImageBitmap(BitmapFactory.decodeResource(Tatparaya_EditDesignActivity_TT.this.getResources(), R.drawable.thumb1));
                }
            } else {
                // For non-user categories the thumbnail text is a drawable resource name;
                // getIdentifier returns 0 when no drawable has that name.
                Glide.with(Tatparaya_EditDesignActivity_TT.this).load(Tatparaya_EditDesignActivity_TT.this.getResources().getIdentifier(tdInfo.getTHUMB_URI(), "drawable", Tatparaya_EditDesignActivity_TT.this.getPackageName())).thumbnail(0.1f).apply(new RequestOptions().fitCenter().placeholder(R.drawable.thumb1).error(R.drawable.thumb1)).into(holder.Tatparaya_mThumbnail);
            }
            // The listener is reset on every bind, so a recycled row always deletes the item at
            // its current position.
            holder.Tatparaya_imgDeletePoster.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Tatparaya_DesignPosterAdapter.this.showOptionsDialog(position);

                }
            });
            return convertView;
        }

        public void showOptionsDialog(final int position) {
            final Dialog dialog = new Dialog(Tatparaya_EditDesignActivity_TT.this, R.style.DialogCustomTheme);
            dialog.setContentView(R.layout.dialog_delete_user_temp);
            // Not cancelable, so only the Delete or Cancel buttons close it.
            dialog.setCancelable(false);
            ((Button) dialog.findViewById(R.id.btnDelete)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Tatparaya_TemplateInfo_TT item = (Tatparaya_TemplateInfo_TT) Tatparaya_DesignPosterAdapter.this.getItem(position);
                    Tatparaya_DatabaseHandler_TT dbh = Tatparaya_DatabaseHandler_TT.getDbHandler(Tatparaya_EditDesignActivity_TT.this);
                    // The database row goes first, and the file and grid entry are removed only
                    // when that delete reports success.
                    boolean deleted = dbh.deleteTemplateInfo(item.getTEMPLATE_ID());
                    dbh.close();
                    if (deleted) {
                        Tatparaya_DesignPosterAdapter.this.deleteFile(Uri.parse(item.getTHUMB_URI()));
                        // ArrayAdapter removes from the list it was given, which is the activity's
                        // list, so later item clicks stay aligned with the grid.
                        Tatparaya_DesignPosterAdapter.this.remove(item);
                        Tatparaya_DesignPosterAdapter.this.notifyDataSetChanged();
                        dialog.dismiss();
                        return;
                    }
                    // On failure the dialog stays open after the toast, so the user can retry or
                    // cancel.
                    Toast.makeText(Tatparaya_EditDesignActivity_TT.this, Tatparaya_EditDesignActivity_TT.this.getResources().getString(R.string.popup_showOption_txt_Failed), Toast.LENGTH_SHORT).show();
                }
            });
            ((Button) dialog.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Caches the two image views of a grid cell so rebinding avoids repeated lookups.
         */
        public class ViewHolder {
            public ImageView Tatparaya_mThumbnail;
            public ImageView Tatparaya_imgDeletePoster;

            public ViewHolder(View row) {
                this.Tatparaya_mThumbnail = (ImageView) row.findViewById(R.id.image);
                this.Tatparaya_imgDeletePoster = (ImageView) row.findViewById(R.id.imgDeletePoster);
            }
        }
    }

}
