/*
 * Builds an editable form from a template's field list, lets the user fill it, sends the values to
 * the server and then opens the poster editor on the template's extracted zip folder. In onCreate
 * the fields are regrouped by their GroupID through Gson. Each field of the first group becomes
 * its own section, and every later group becomes one "Event n" section of single-line, multi-line,
 * date or time inputs. The field objects in extractExtraData are shared by the input listeners,
 * which get them with their index, and by the save handler, which reads each field's Filldata. On
 * save, mandatory fields are checked, the values are joined as "ID^^value~~" and posted. The
 * activity then either reuses an extracted folder that already holds files or downloads and unzips
 * the zip before starting the editor and finishing itself.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.DatePickerClickListener;
import app.callbacks.DismissOnClickListener;
import app.callbacks.EditFocusListener;
import app.callbacks.EditTimeClickListener;
import app.callbacks.EmptyFocusListener;
import app.callbacks.EmptyFocusListener2;
import app.callbacks.EventFormClickListener;
import app.callbacks.FieldTextWatcher;
import app.callbacks.FinishAndDismissListener;
import app.callbacks.CharacterCountWatcher;
import app.callbacks.RemoveEventClickListener;
import app.callbacks.WeddingFieldFocusListener;
import app.garvotec.AppState;
import app.garvotec.AppUtils;
import app.garvotec.LoadingDialog;
import app.api.MainApiProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_BaseActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUpdateMTemplateEcardEntry;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;
import com.bumptech.glide.Glide;
import com.karumi.dexter.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ornach.nobobutton.NoboButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Its fields are public, and the listener objects built in onCreate are each constructed with this
 * activity, so this instance's state is reachable from them as well as from the anonymous
 * callbacks inside onCreate.
 */
public class EditWeddingDatamanuaEcardlNewmulti extends Tatparaya_BaseActivity_TT {
    public ImageView thumbImage;
    public TemplateEcardCheck TemplateData;
    public Hamsavahini_CustomeTextView_HH textViewTitle;
    public ImageView previewImage;
    public ConstraintLayout cl_mainLayout;
    public Button tv_save;
    public ProgressBar progressBar;
    public NoboButton bt_addFamily, bt_removefamily;
    public ProgressDialog progressDialog;
    public ScrollView layoutme;
    public LayoutInflater inflater;
    public LayoutInflater _inflater;
    public LoadingDialog loadingDialog;
    /**
     * Starts empty and is replaced in onCreate by the template's own list; it serves only as the
     * source that is serialized and regrouped, while editing works on the regrouped copies.
     */
    public List<FieldDetail> fieldDetailList;
    public LinearLayout mLinearLayouttemp;
    /**
     * Starts at 1, then the section-building loop sets it after every section it adds, so it ends
     * as the index of the last section placed in the layout.
     */
    public int cTAB;
    /**
     * Final, so the single Calendar made at construction, holding the time the activity object was
     * created, is the one instance for the whole life of the activity.
     */
    public final Calendar myCalendar;
    /**
     * Sections in display order, one array per section: single-field arrays for the first group
     * come first, then one array per further group. The save handler validates and serializes from
     * this list.
     */
    public List<FieldDetail[]> extractExtraData;

    /**
     * Runs before onCreate, so no view or intent is available yet; only starting values are set
     * here.
     */
    public EditWeddingDatamanuaEcardlNewmulti() {
        new Handler();
        fieldDetailList = new ArrayList<>();
        new ArrayList<>();
        cTAB = 1;
        myCalendar = Calendar.getInstance();
        new MediaPlayer().release();
    }

    /**
     * Extracts every entry of zipFile under location, making folders as needed. Throws IOException
     * for an entry that resolves outside location, and FileNotFoundException when a folder cannot
     * be made. A throw can leave the files written so far on disk.
     */
    public static void unzip(File zipFile, File location) throws IOException {
        if (!location.exists()) {
            // mkdir makes only the last path level; the parent of location must already exist.
            // Folders inside the archive are made later with mkdirs.
            location.mkdir();
        }

        int size;
        int BUFFER_SIZE = 8192;
        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry ze;
            byte[] buffer = new byte[BUFFER_SIZE];
            // Computed once so each entry's resolved path can be compared against the same
            // canonical root.
            String canonicalLocation = location.getCanonicalPath();
            while ((ze = zipInputStream.getNextEntry()) != null) {
                File file = new File(location, ze.getName());
                // Reject entries that would be written outside the target directory
                String canonicalFile = file.getCanonicalPath();
                // Example: with location "/data/p", an entry named "../x.txt" resolves to
                // "/data/x.txt", which neither equals "/data/p" nor starts with "/data/p/", so
                // extraction stops. Adding File.separator also rejects a sibling such as
                // "/data/pq".
                if (!canonicalFile.equals(canonicalLocation)
                        && !canonicalFile.startsWith(canonicalLocation + File.separator))
                    throw new IOException("Zip entry outside target directory: " + ze.getName());
                // A directory entry needs its own folder, and a file entry needs its parent
                // folder, so both kinds end up with their folder in place before anything is
                // written.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                // Directory entries carry no data, so after their folder exists there is nothing
                // more to do.
                if (ze.isDirectory())
                    continue;
                // Opening a FileOutputStream replaces any file already at that path. The 8192-byte
                // buffer is reused across all entries.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // whole archive, so this loop copies exactly one entry.
                    while ((size = zipInputStream.read(buffer)) != -1)
                        outputStream.write(buffer, 0, size);
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Any exception thrown by the base class's result handling is printed and swallowed, so it
        // does not escape this callback.
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The base class is never called, so pressing back only opens this confirmation dialog;
        // leaving the screen depends on the listener attached to the ok button.
        final Dialog dialog = new Dialog(this, R.style.Base_Theme_EViteMaker);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.back_warning);
        TextView mTextViewMessage = (TextView) dialog
                .findViewById(R.id.tv_dialog_message);
        Button ok = (Button) dialog.findViewById(R.id.bt_ok);
        Button cancel = (Button) dialog.findViewById(R.id.bt_cancel);
        TextView Heading = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        Heading.setTypeface(setBoldFont());
        mTextViewMessage.setTypeface(setBoldFont());
        ok.setTypeface(setBoldFont());
        cancel.setTypeface(setBoldFont());
        // Both buttons get listener objects built with this activity and the dialog, which gives
        // them what they need to close it.
        ok.setOnClickListener(new FinishAndDismissListener(this, dialog));

        cancel.setOnClickListener(new DismissOnClickListener(this, dialog));
        dialog.show();
    }

    public void onClick(View v) {
        // Only the view with id bt_a reacts, and it opens the same back confirmation dialog as the
        // back key.
        if (v.getId() == R.id.bt_a)
            onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wedding_data_ecard_new_multi);

        Animation zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.click_anim);
        Hamsavahini_CustomeTextView_HH bt_a = findViewById(R.id.bt_a);
        textViewTitle = findViewById(R.id.tv_title);
        thumbImage = findViewById(R.id.iv_Thumbimage);
        layoutme = findViewById(R.id.scrollView);
        bt_addFamily = (NoboButton) findViewById(R.id.addFamilyButton);
        bt_removefamily = (NoboButton) findViewById(R.id.removeFamilyButton);
        cl_mainLayout = findViewById(R.id.cl_mainlayout);
        previewImage = (ImageView) findViewById(R.id.preview_image);

        // The status bar colour and light-icon setting are applied only on the API level named
        // VANILLA_ICE_CREAM and above; older versions keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setStatusBarColor((ContextCompat.getColor(this, R.color.color_app_background)));
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            insetsController.setAppearanceLightStatusBars(true);
        }
        mLinearLayouttemp = findViewById(R.id.llManyImages);


        // Opens a borderless dialog that shows the template thumbnail at full size. Each tap
        // builds a new dialog, and tapping outside it or on the close icon dismisses it.
        previewImage.setOnClickListener(view1 -> {
            final Dialog dialog1 = new Dialog(EditWeddingDatamanuaEcardlNewmulti.this);
            dialog1.setCanceledOnTouchOutside(true);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_preview_dialog, findViewById(R.id.cl_preview_image));

            ImageView iv_main_image = view.findViewById(R.id.image_main);
            ImageView iv_close = view.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(view1s -> dialog1.dismiss());

            // TemplateData is read when the tap happens, so it must already have been loaded from
            // the intent.
            Glide.with(EditWeddingDatamanuaEcardlNewmulti.this).load(TemplateData.getThumbImage()).into(iv_main_image);
            iv_main_image.requestLayout();

            dialog1.setContentView(view);
            dialog1.show();

        });

        // Same full-size preview as the preview image, opened by tapping the small thumbnail.
        thumbImage.setOnClickListener(view1 -> {
            final Dialog dialog1 = new Dialog(EditWeddingDatamanuaEcardlNewmulti.this);
            dialog1.setCanceledOnTouchOutside(true);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_preview_dialog, findViewById(R.id.cl_preview_image));

            ImageView iv_main_image = view.findViewById(R.id.image_main);
            ImageView iv_close = view.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(view1s -> dialog1.dismiss());

            Glide.with(EditWeddingDatamanuaEcardlNewmulti.this).load(TemplateData.getThumbImage()).into(iv_main_image);
            iv_main_image.requestLayout();

            dialog1.setContentView(view);
            dialog1.show();

        });

        cl_mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the layout's children and normal
                // click handling still get the events.
                return false;
            }
        });
        // Hides the soft keyboard once the user starts dragging the scroll view, so the form under
        // the keyboard can be scrolled into sight.
        layoutme.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event == null) return false;
                // Only drag events act; taps and the down and up events pass through without
                // touching the keyboard.
                if (event.getAction() != MotionEvent.ACTION_MOVE) return false;

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        getApplicationContext().INPUT_METHOD_SERVICE);

                // isAcceptingText is true while an input field is attached to the keyboard, so the
                // hide call is skipped when nothing is being edited.
                if (imm.isAcceptingText()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false after hiding lets the ScrollView still handle the drag and
                // scroll.
                return false;
            }
        });

        CardView cv_preloader = findViewById(R.id.cv_preloaderr);
        CircularProgressBar circularProgressBar = findViewById(R.id.circularProgressBar);

        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        DoubleBounce loadingDrawable = new DoubleBounce();

        // The download progress bar spins the DoubleBounce drawable instead of the default one
        // while it is indeterminate.
        progressBar.setIndeterminateDrawable(loadingDrawable);

        tv_save = (Button) findViewById(R.id.btn_save);
        inflater = LayoutInflater.from(this);
        extractExtraData = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        // The template comes from the "ecarddata" extra as a Serializable TemplateEcardCheck, and
        // the rest of onCreate depends on it being set.
        if (this.getIntent().getExtras() != null) {
            this.getIntent().getExtras().getBoolean("isEdit");
            TemplateData = (TemplateEcardCheck) this.getIntent().getExtras().getSerializable("ecarddata");

        }

        TemplateData.getmTemplateID();
        Typeface font = AppUtils.loadAppFont();
        textViewTitle.setTypeface(font);
        tv_save.setTypeface(font);


        Resources resource = this.getResources();
        textViewTitle.setText("Common Saved Values");


        // The template's flat field list is the input of the grouping below.
        fieldDetailList = TemplateData.getFieldDetail();

        Glide.with(getApplicationContext()).load(TemplateData.getThumbImage()).into(thumbImage);
        List<JsonElement> formEntryGroupList = new ArrayList<>();
        Gson jsonConverterObject = new Gson();
        // Gson turns the typed list into JSON and back into a JsonArray, so each field's "GroupID"
        // can be read directly as a JSON property.
        String jsonString = jsonConverterObject.toJson(fieldDetailList);

        final JsonArray entryList = jsonConverterObject.fromJson(jsonString,
                JsonArray.class);

        // Maps each GroupID to the fields that carry it, keeping the order the fields have in the
        // template within each group.
        Map<Integer, List<JsonObject>> groupMap = new HashMap<>();

        for (int i = 0; i < entryList.size(); i++) {
            JsonObject currentObjectData = entryList.get(i).getAsJsonObject();
            int groupID = currentObjectData.get("GroupID").getAsInt();

            // The first field seen with a given GroupID creates that group's list; later fields
            // with the same ID are appended to it.
            if (!groupMap.containsKey(groupID)) {
                groupMap.put(groupID, new ArrayList<>());
            }

            groupMap.get(groupID).add(currentObjectData);
        }

        List<JsonArray> entryListList = new ArrayList<>();
        // Groups are taken in the HashMap's iteration order; the keys are not sorted here, so the
        // first group below is whichever one the map yields first.
        for (Map.Entry<Integer, List<JsonObject>> entry : groupMap.entrySet()) {
            int key = entry.getKey();

            JsonArray jsonEntryList = new JsonArray();
            for (JsonObject formEntryData : entry.getValue()) {
                jsonEntryList.add(formEntryData);
            }
            entryListList.add(jsonEntryList);
        }

        List<FieldDetail[]> finalfieldDetailList = new ArrayList<>();
        for (int i = 0; i < entryListList.size(); i++) {
            Gson objectConverter = new Gson();
            JsonElement entryGroup = entryListList.get(i);
            Object converted = null;
            if (entryGroup != null) {
                // Gson builds new FieldDetail objects here, so the sections edit these copies, not
                // the objects in TemplateData's list.
                converted = objectConverter.fromJson(entryGroup, FieldDetail[].class);
            }
            FieldDetail[] fieldDetail = (FieldDetail[]) converted;
            List<FieldDetail> finalFilldd = new ArrayList<>(Arrays.asList(fieldDetail));


            finalfieldDetailList.add(fieldDetail);

        }


        // Worked example: fields with GroupIDs 0,0,1,1,2, with group 0 yielded first, give groups
        // of 2, 2 and 1 fields. The list then becomes [f0a], [f0b], [g1a,g1b], [g2a], and j is 2.
        extractExtraData = new ArrayList<>();
        // j is the number of fields in the first group, which is also the number of leading
        // single-field sections. It decides which sections get an "Event" heading and is passed to
        // the add and remove buttons.
        int j = finalfieldDetailList.get(0).length;
        for (FieldDetail fieldDetailT : finalfieldDetailList.get(0)) {
            FieldDetail[] newList = {fieldDetailT};
            extractExtraData.add(newList);

        }

        // Append the remaining groups after the single fields of the first group
        for (int i = 1; i < finalfieldDetailList.size(); i++) {
            extractExtraData.add(finalfieldDetailList.get(i));
        }


        // Builds one section view per entry of extractExtraData and appends it to llManyImages in
        // list order.
        for (int k = 0; k < extractExtraData.size(); k++) {
            // Inflating with a null parent gives a detached view, and it is attached only after
            // all its inputs have been added.
            ConstraintLayout mSectionView = (ConstraintLayout) inflater.inflate(R.layout.layout_addmulti_imageview_tabitem, null);
            // Each section gets an id that differs by its index, e.g. k=2 gives 2 + 7000 = 7002,
            // so sections can be told apart by id.
            mSectionView.setId((k + 0x2 * 3500));
            final FieldDetail[] currItem = extractExtraData.get(k);
            LinearLayout mLinearLayout = (LinearLayout) mSectionView.findViewById(R.id.llM);
            TextView txtHeading = (TextView) mSectionView.findViewById(R.id.txt_heading);
            TextView tv_Mandatory = (TextView) mSectionView.findViewById(R.id.tv_mandatoryy);

            txtHeading.setTypeface(font);
            // Sections from the first group carry no heading. Later ones are numbered from 1: with
            // j=2, k=2 shows "Event 1" and k=3 shows "Event 2".
            if (k < j) {
                txtHeading.setVisibility(View.GONE);
            } else {
                txtHeading.setText("Event " + ((k + 1) - j));
            }


            // Only the first field of a section is checked. When it is extra, the loop ends, so
            // neither that section nor any section after it is added to the layout.
            boolean isExtra = currItem[0].getIsExtra();
            // An extra field ends the section list
            if (isExtra) {
                break;
            }


            // Each field of the section adds its own input rows to the section's llM container,
            // chosen by the field type string; a type matching none of the four branches adds
            // nothing.
            for (int b = 0; b < currItem.length; b++) {
                // This section-level marker is set again for every field, so after the loop it
                // shows the mandatory flag of the section's last field.
                if (currItem[b].getIsMandatory()) {
                    tv_Mandatory.setVisibility(View.VISIBLE);
                } else {
                    tv_Mandatory.setVisibility(View.GONE);
                }


                if (currItem[b].getFieldType().equals("Text SingleLine")) {
                    ConstraintLayout mSectionView1 = (ConstraintLayout) inflater.inflate(R.layout.layout_edit_imageview_tabitem_singleline, null);
                    final EditText cTab = (EditText) mSectionView1.findViewById(R.id.ed_1);
                    // Every input row reuses the id ed_1, and Android restores saved view state by
                    // id, so saving is turned off to keep one row's text from being copied into
                    // others on recreation.
                    cTab.setSaveEnabled(false);
                    TextView cTab1 = (TextView) mSectionView1.findViewById(R.id.tv_fieldname);
                    cTab1.setText(currItem[b].getDisplyHeader());
                    mLinearLayout.addView(mSectionView1);
                    TextView textView = mSectionView1.findViewById(R.id.tv_descrition);
                    cTab.setTypeface(font);
                    cTab.setHint(currItem[b].getHintField());
                    textView.setText("0/" + currItem[b].getMaxLineCharacter());
                    cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);


                    // A fixed field starts filled with its hint text, and that text is stored as
                    // its Filldata, so it counts as filled in the mandatory check.
                    if (currItem[b].getIsFix()) {
                        cTab.setText(currItem[b].getHintField());
                        // Example: hint "Ravi" with a limit of 20 shows the counter as "4/20".
                        textView.setText(currItem[b].getHintField().length() + "/" + currItem[b].getMaxLineCharacter());

                        currItem[b].setFilldata(currItem[b].getHintField());
                        cTab.setSelection(cTab.length());
                    }
                    // Read-only fields are disabled so the user cannot change them, while their
                    // preset text still shows.
                    if (currItem[b].getIsReadOnly()) {
                        cTab.setEnabled(false);
                    } else {
                        cTab.setEnabled(true);
                    }


                    TextView tv_Mandatory1 = (TextView) mSectionView1.findViewById(R.id.tv_mandatoryy);
                    if (currItem[b].getIsMandatory()) {
                        tv_Mandatory1.setVisibility(View.VISIBLE);
                    } else {
                        tv_Mandatory1.setVisibility(View.GONE);
                    }


                    cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    // LengthFilter cuts input to the field's maximum characters per line, so the
                    // counter can never pass its limit.
                    cTab.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currItem[b].getMaxLineCharacter())});


                    // LetterCaseID only replaces the input type when it is "1" or "2"; any other
                    // value keeps the sentence-caps type set just above.
                    if (currItem[b].getLetterCaseID().equals("1")) {
                        //for Capital
                        cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    } else if (currItem[b].getLetterCaseID().equals("2")) {
                        //for small
                        cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }


                    textView.setVisibility(View.VISIBLE);
                    int q = b;

                    // The watcher receives the whole section array and the field index along with
                    // the counter view, which gives it access to this field's object and its
                    // counter.
                    cTab.addTextChangedListener(new CharacterCountWatcher(this, currItem, q, textView, q));

                    textView.setTypeface(font);
                    cTab.setOnFocusChangeListener(new EmptyFocusListener2(this));

                } else if (currItem[b].getFieldType().equals("Text MultiLine")) {

                    // A multi-line field gets one single-line EditText per allowed line,
                    // getMaxLine of them, all writing to the same FieldDetail.
                    int lineCount = currItem[b].getMaxLine();

                    String description = currItem[b].getHintField();
                    // The hint is split on newlines so each row shows its own line. Example:
                    // "A\nB" gives ["A","B"], and with three rows the third row gets an empty
                    // hint.
                    String[] datalinedisc = description.split("\n");

                    // Holds one string per row and starts as "\n" in each. It is passed to every
                    // row's watcher, so all rows of this field share one array.
                    String[] lines = new String[lineCount];
                    ConstraintLayout mLinearLayoutTemp = null;
                    for (int l = 0; l < lineCount; l++) {
                        lines[l] = "\n";
                        mLinearLayoutTemp = (ConstraintLayout) inflater.inflate(R.layout.layout_edit_imageview_tabitem_singleline, null);

                        ConstraintLayout mSectionView1;
                        // Only the first row shows the field header and the mandatory marker; the
                        // following rows use the plain row layout.
                        if (l == 0) {
                            mSectionView1 = (ConstraintLayout) inflater.inflate(R.layout.layout_edit_imageview_tabitem_singleline, null);
                            TextView cTab1 = (TextView) mSectionView1.findViewById(R.id.tv_fieldname);

                            cTab1.setText(currItem[b].getDisplyHeader());
                            TextView tv_Mandatory1 = (TextView) mSectionView1.findViewById(R.id.tv_mandatoryy);
                            if (currItem[b].getIsMandatory()) {
                                tv_Mandatory1.setVisibility(View.VISIBLE);
                            } else {
                                tv_Mandatory1.setVisibility(View.GONE);
                            }
                        } else {
                            mSectionView1 = (ConstraintLayout) inflater.inflate(R.layout.layout_edit_imageview_tabitem, null);

                        }
                        final EditText cTab = (EditText) mSectionView1.findViewById(R.id.ed_1);
                        cTab.setSaveEnabled(false);
                        mLinearLayout.addView(mSectionView1);
                        TextView textView = mSectionView1.findViewById(R.id.tv_descrition);
                        cTab.setTypeface(font);
                        if (l < datalinedisc.length) {
                            cTab.setHint(datalinedisc[l]);
                        } else {
                            cTab.setHint("");

                        }
                        textView.setText("0/" + currItem[b].getMaxLineCharacter());
                        // For a fixed field each row is prefilled with its line of the hint.
                        // Example: hint "A\nB" with three rows gives lines ["A\n","B\n",""].
                        if (currItem[b].getIsFix()) {
                            if (l < datalinedisc.length) {
                                lines[l] = datalinedisc[l] + "\n";
                                cTab.setText(datalinedisc[l]);
                                textView.setText(datalinedisc[l].length() + "/" + currItem[b].getMaxLineCharacter());

                                // Filldata receives the whole hint, newlines included, not just
                                // this row's line.
                                currItem[b].setFilldata(currItem[b].getHintField());
                            } else {
                                lines[l] = "";
                                cTab.setText("");
                                try {
                                    // Rows past the hint's lines are empty, but their counter
                                    // shows the length of the hint's first line; if reading it
                                    // throws, the counter falls back to 0.
                                    textView.setText(datalinedisc[0].length() + "/" + currItem[b].getMaxLineCharacter());
                                } catch (Exception ex) {
                                    textView.setText("0/" + currItem[b].getMaxLineCharacter());
                                }
                                currItem[b].setFilldata(currItem[b].getHintField());
                            }
                            cTab.setSelection(cTab.length());
                        }

                        cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                        cTab.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currItem[b].getMaxLineCharacter())});


                        if (currItem[b].getLetterCaseID().equals("1")) {
                            //for Capital
                            cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        }
                        if (currItem[b].getLetterCaseID().equals("2")) {
                            //for small
                            cTab.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        }


                        textView.setVisibility(View.VISIBLE);
                        int q = b;
                        int w = l;
                        String[] datalines = lines;
                        // Each row's watcher gets the shared lines array and its own row index w,
                        // so it knows which slot belongs to this row.
                        cTab.addTextChangedListener(new FieldTextWatcher(this, currItem, q, datalines, w, textView, q));

                        cTab.setOnFocusChangeListener(new WeddingFieldFocusListener(this));
                        textView.setTypeface(font);


                    }

                } else if (currItem[b].getFieldType().equals("Date")) {
                    // Date fields use the single-line layout but are not typed into; a click
                    // listener handles the input instead.
                    ConstraintLayout mSectionView1 = (ConstraintLayout) inflater.inflate(R.layout.layout_edit_imageview_tabitem_singleline, null);
                    TextView cTab1 = (TextView) mSectionView1.findViewById(R.id.tv_fieldname);

                    cTab1.setText(currItem[b].getDisplyHeader());
                    final EditText cTab = (EditText) mSectionView1.findViewById(R.id.ed_1);
                    cTab.setSaveEnabled(false);
                    // Not focusable, so a tap fires the click listener rather than opening the
                    // keyboard.
                    cTab.setFocusable(false);
                    mLinearLayout.addView(mSectionView1);

                    TextView textView = mSectionView1.findViewById(R.id.tv_descrition);


                    TextView textView2 = mSectionView1.findViewById(R.id.image_bookmark_background);
                    TextView textView3 = mSectionView1.findViewById(R.id.image_bookmark_forget);
                    cTab.setTypeface(font);
                    cTab.setHint(currItem[b].getHintField());
                    if (currItem[b].getIsFix()) {
                        cTab.setText(currItem[b].getHintField());
                        currItem[b].setFilldata(currItem[b].getHintField());
                        cTab.setSelection(cTab.length());
                    }
                    TextView tv_Mandatory1 = (TextView) mSectionView1.findViewById(R.id.tv_mandatoryy);
                    if (currItem[b].getIsMandatory()) {
                        tv_Mandatory1.setVisibility(View.VISIBLE);
                    } else {
                        tv_Mandatory1.setVisibility(View.GONE);
                    }

                    // The listener is given the EditText, the section array and the field index,
                    // so it can reach both the visible text and that field's object.
                    cTab.setOnClickListener(new DatePickerClickListener(this, cTab, currItem, b));

                    // Date rows hide the character counter and both extra text views that typed
                    // rows use.
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    cTab.setOnFocusChangeListener(new EditFocusListener(this));


                } else if (currItem[b].getFieldType().equals("Time")) {
                    // Time fields are built like date fields, except that a click opens the
                    // listener made for time entry.
                    ConstraintLayout mSectionView1 = (ConstraintLayout) inflater.inflate(R.layout.layout_edit_imageview_tabitem_singleline, null);
                    TextView cTab1 = (TextView) mSectionView1.findViewById(R.id.tv_fieldname);

                    cTab1.setText(currItem[b].getDisplyHeader());
                    final EditText cTab = (EditText) mSectionView1.findViewById(R.id.ed_1);
                    cTab.setSaveEnabled(false);
                    cTab.setFocusable(false);
                    mLinearLayout.addView(mSectionView1);

                    TextView textView = mSectionView1.findViewById(R.id.tv_descrition);


                    TextView textView2 = mSectionView1.findViewById(R.id.image_bookmark_background);
                    TextView textView3 = mSectionView1.findViewById(R.id.image_bookmark_forget);
                    cTab.setTypeface(font);
                    cTab.setHint(currItem[b].getHintField());
                    if (currItem[b].getIsFix()) {
                        cTab.setText(currItem[b].getHintField());
                        currItem[b].setFilldata(currItem[b].getHintField());
                        cTab.setSelection(cTab.length());
                    }
                    TextView tv_Mandatory1 = (TextView) mSectionView1.findViewById(R.id.tv_mandatoryy);
                    if (currItem[b].getIsMandatory()) {
                        tv_Mandatory1.setVisibility(View.VISIBLE);
                    } else {
                        tv_Mandatory1.setVisibility(View.GONE);
                    }

                    cTab.setOnClickListener(new EditTimeClickListener(this, cTab, currItem, b));

                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    cTab.setOnFocusChangeListener(new EmptyFocusListener(this));


                }
            }


            _inflater = inflater;


            // The section is attached only after all its rows exist, so it appears already
            // complete in the list.
            mLinearLayouttemp.addView(mSectionView);
            inflater = _inflater;

            cTAB = k;
        }

        // The add and remove buttons get j, the count of leading single-field sections, so event
        // sections can be told apart from them.
        bt_addFamily.setOnClickListener(new EventFormClickListener(this, j, font));

        bt_removefamily.setOnClickListener(new RemoveEventClickListener(this, j));


        // Validates, joins all values into one string, posts it, and after a good reply opens the
        // poster editor on the template's extracted folder.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first mandatory, non-extra field with empty Filldata stops the save and
                // names that field in a snackbar; nothing is sent.
                for (FieldDetail[] fieldDetailArray : extractExtraData) {
                    for (FieldDetail currentObject : fieldDetailArray) {

                        // Check if the field is mandatory and not extra
                        if (currentObject.getIsMandatory() && !currentObject.getIsExtra()) {
                            // Check if the fill data is empty
                            if (currentObject.getFilldata().equals("")) {
                                // The loading dialog is touched only while the activity is not
                                // finishing.
                                if (!isFinishing()) {
                                    loadingDialog.dismissDialog();
                                }
                                AppUtils.showSnackbar(EditWeddingDatamanuaEcardlNewmulti.this, "Please Fill" + currentObject.getDisplyHeader());
                                return;
                            }
                        }
                    }
                }

                // Worked example: field 12 filled with "Ravi" and field 13 empty with hint "Hall"
                // give "12^^Ravi~~13^^Hall~~". Every pair ends with "~~", including the last.
                StringBuilder allFieldDetail = new StringBuilder();
                allFieldDetail.append("");
                for (FieldDetail[] fieldDetailArray : extractExtraData) {
                    for (FieldDetail currentObject : fieldDetailArray) {
                        // Extra fields end the current group
                        if (currentObject.getIsExtra()) {
                            break;
                        }
                        allFieldDetail.append(currentObject.getTemplateFieldID()).append("^^");
                        // An empty field sends its hint text in place of a value, so the server
                        // always gets some text for each field.
                        if (currentObject.getFilldata().equals("")) {
                            allFieldDetail.append(currentObject.getHintField());
                        } else {
                            allFieldDetail.append(currentObject.getFilldata());

                        }
                        allFieldDetail.append("~~"); // "~~" separator between objects
                    }
                }
                // The dialog cannot be cancelled, so the user waits until a callback dismisses it.
                progressBar.setVisibility(View.VISIBLE);
                progressDialog = new ProgressDialog(EditWeddingDatamanuaEcardlNewmulti.this);
                progressDialog.setMessage("Downloading is in progress, Please wait...");
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Touches on the whole window are ignored while the request runs. onResponse and
                // onFailure clear the flag again.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The user ID is read from the shared dashboard data as text and is parsed to an
                // int in saveEntry.
                String uid = AppState.dashBoardData.getDashBoardData().getUserID().toString();
                String allfielddetail = allFieldDetail.toString();


                // enqueue runs the request in the background, and Retrofit on Android delivers
                // these callbacks on the main thread, so the views can be changed in them
                // directly.
                saveEntry(uid, allfielddetail)
                        .enqueue(new Callback<Ecardtemplatedata>() {
                            @Override
                            public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {

                                // A failed request closes the progress dialog and lets touches
                                // through again.
                                progressDialog.dismiss();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {

                                // Touches come back as soon as any reply arrives, but the progress
                                // dialog stays up until the branch below either closes it or
                                // leaves the screen.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                progressBar.setVisibility(View.GONE);

                                if (response.isSuccessful()) {


                                    Ecardtemplatedata result = response.body();


                                    // Both 1 and -1 count as success here; any other value shows
                                    // the error toast.
                                    if (result.getRetVal() == 1 || result.getRetVal() == -1) {
                                        if (result.getRetMsg() != null) {

                                            ArrayList<String> arlist = new ArrayList<>();

                                            // The list holds the single zip URL that the download
                                            // task fetches.
                                            arlist.add(savedTemplate(result).getZipPath());
                                            String zipFolderpath = savedTemplate(result).getZipPath();
                                            // The folder name is the last path segment with its
                                            // final extension removed. Example: "files/card.zip"
                                            // gives "card". With no '/', lastIndexOf returns -1
                                            // and the whole string is kept.
                                            int lastImageOccuredPoint = zipFolderpath.lastIndexOf('/');
                                            String imageNnme = zipFolderpath.substring(lastImageOccuredPoint + 1);
                                            int posi = imageNnme.lastIndexOf('.');
                                            if (posi >= 0) {
                                                imageNnme = imageNnme.substring(0, posi);
                                            }

                                            // The zip is saved in PosterResorces, and its
                                            // extracted contents go in a subfolder named after it.
                                            String SAV_ZIPFILE_VIDEOPATH = AppState.ecardDataDirectory + "/PosterResorces/";
                                            String PATH = AppState.ecardDataDirectory + "/PosterResorces/" + imageNnme;

                                            File file = new File(PATH);

                                            // hasContent is false both for a missing folder and
                                            // for an empty one, so either case leads to the
                                            // download branch.
                                            boolean exist = hasContent(file);
                                            // An extracted folder that already exists and holds
                                            // files is reused as is, with no download or unzip.
                                            if (exist) {


                                                Intent mIntent = new Intent(EditWeddingDatamanuaEcardlNewmulti.this, Tatparaya_CreatePosterActivity_TT.class);
                                                mIntent.putExtra("profile", "Background");


                                                // The folder is passed as a File, which is
                                                // Serializable, so it can travel as an intent extra.
                                                mIntent.putExtra("zippath", file);
                                                mIntent.putExtra("pos_id", templateId().toString());
                                                mIntent.putExtra("catId", 1);
                                                mIntent.putExtra("ismlutipage", isMultiPage());
                                                mIntent.putExtra("loadUserFrame", false);
                                                mIntent.putExtra("ecarddata", result);
                                                mIntent.putExtra("Temp_Type", "MY_TEMP");
                                                // CLEAR_TOP with SINGLE_TOP reuses an editor
                                                // instance already in the task, removing the
                                                // activities above it, instead of stacking a new
                                                // copy.
                                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(mIntent);
                                                // This form finishes so back from the editor does
                                                // not return to it.
                                                finish();
                                            } else {
                                                // Makes the empty target folder now; unzip writes
                                                // into it later.
                                                file.mkdir();


                                                // The task downloads the URLs in arlist into the
                                                // PosterResorces folder and reports through the
                                                // callback below.
                                                Tatparaya_ImageDownloadManager_TT.ImageDownloadTask newtaskd = new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(
                                                        this,
                                                        Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD,
                                                        arlist,
                                                        SAV_ZIPFILE_VIDEOPATH,
                                                        new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                            @Override
                                                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                                Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                                try {
                                                                    // A failed download only logs and closes the
                                                                    // progress dialog; the empty folder made above stays
                                                                    // in place.
                                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                                        progressDialog.dismiss();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> savedfiledpath) {

                                                                // The saved zip's name is taken from the last
                                                                // segment of the first URL, which matches the single
                                                                // entry in arlist.
                                                                String fullimageurl = task.urls.get(0);
                                                                String[] imageName = fullimageurl.split("/");
                                                                String finalname = imageName[imageName.length - 1];
                                                                Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news " + finalname);

                                                                // Extraction and the editor launch are posted to the
                                                                // UI thread, so the unzip itself runs on the main
                                                                // thread.
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            // The regex removes every dot followed by word
                                                                            // characters, e.g. "card.zip" becomes "card", and
                                                                            // that name is the extraction folder.
                                                                            unzip(new File(task.folderPath + finalname), new File(task.folderPath + finalname.replaceAll("\\.\\w+", "")));
                                                                            File someFile = new File(task.folderPath + finalname);
                                                                            // deleteOnExit removes the zip only when the process
                                                                            // ends normally, not right away.
                                                                            someFile.deleteOnExit();
                                                                        } catch (IOException e) {
                                                                            e.printStackTrace();
                                                                            // After a failed extraction the partly written
                                                                            // folder is removed, so a later save will not find
                                                                            // files there and reuse a broken folder.
                                                                            deleteRecursive(new File(task.folderPath, finalname.replaceAll("\\.\\w+", "")));
                                                                            progressDialog.dismiss();
                                                                            Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                                                            return;
                                                                        }
                                                                        // The same folder name as the unzip target is
                                                                        // rebuilt here to check the result.
                                                                        File file = new File(task.folderPath, finalname.replaceAll("\\.\\w+", ""));


                                                                        boolean exist = file.isDirectory();

                                                                        if (!exist) {
                                                                            Log.d("not exist", "not exist");

                                                                        } else {


                                                                            // Only a nonzero length from File.length on the
                                                                            // folder leads to the editor; otherwise the case is
                                                                            // just logged and the progress dialog stays open.
                                                                            long length = file.length();
                                                                            if (length == 0) {

                                                                                Log.d("File Empty", "File does not have any content");
                                                                            } else {
                                                                                progressDialog.dismiss();
                                                                                Intent mIntent = new Intent(EditWeddingDatamanuaEcardlNewmulti.this, Tatparaya_CreatePosterActivity_TT.class);
                                                                                mIntent.putExtra("profile", "Background");
                                                                                mIntent.putExtra("zippath", file);
                                                                                mIntent.putExtra("pos_id", templateId().toString());
                                                                                mIntent.putExtra("catId", 1);
                                                                                mIntent.putExtra("ismlutipage", isMultiPage());
                                                                                mIntent.putExtra("loadUserFrame", false);
                                                                                mIntent.putExtra("ecarddata", result);
                                                                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                                                mIntent.putExtra("Temp_Type", "MY_TEMP");
                                                                                startActivity(mIntent);
                                                                                finish();
                                                                            }
                                                                        }


                                                                    }
                                                                });

                                                            }
                                                        });

                                                // The task is queued on the download manager
                                                // instance obtained with the application context.
                                                Tatparaya_ImageDownloadManager_TT.getInstance(getApplicationContext()).addTask(newtaskd);


                                            }

                                        } else {
                                            // A successful reply with a null message ends here
                                            // with an error toast and the progress dialog closed.
                                            Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }

                                    } else {
                                        Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();

                                    }


                                } else {
                                    // A non-2xx HTTP reply shows the same error toast and closes
                                    // the dialog.
                                    Toast.makeText(getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();

                                }

                            }
                        });


            }
        });


    }

    /** Sends the filled form ("ID^^value~~...") of this multi-page card. */
    public Call<Ecardtemplatedata> saveEntry(String uid, String allfielddetail) {
        // Concatenating with "" turns a null template ID into the text "null", which then fails to
        // parse.
        String templateid = "" + TemplateData.getmTemplateID();
        ReqUpdateMTemplateEcardEntry request = new ReqUpdateMTemplateEcardEntry();
        try {

            // A user ID that is not a whole number, such as "abc", makes parseInt throw, and the
            // request is sent with -1 instead.
            int param1 = Integer.parseInt(uid);

            request.setUserID(param1);
        } catch (NumberFormatException e) {
            request.setUserID(-1);
        }

        try {

            // The same rule applies to the template ID: "null" or any other non-numeric text
            // becomes -1.
            int param2 = Integer.parseInt(templateid);
            request.setMTemplateID(param2);
        } catch (NumberFormatException e) {
            request.setMTemplateID(-1);
        }

        request.setALLFieldDetail(allfielddetail);
        // Returns the call without running it; the caller decides when to enqueue it.
        return MainApiProvider.createMainApi().updateMTemplateEcardEntry(request);
    }

    /** The template of the save reply whose zip the poster editor opens. */
    public TemplateEcardData savedTemplate(Ecardtemplatedata result) {
        // The save handler calls this twice, once for the download list and once for the name, and
        // both read the same field of the reply.
        return result.getMTemplateEcardDataNew();
    }

    public Integer templateId() {
        return TemplateData.getmTemplateID();
    }

    public boolean isMultiPage() {
        // Always true; its value is sent as the "ismlutipage" extra to the editor.
        return true;
    }

    /**
     * File.list returns null when the path is not a readable folder, so missing, non-folder and
     * empty paths all give false.
     */
    private static boolean hasContent(File dir) {
        String[] contents = dir.list();
        return contents != null && contents.length > 0;
    }

    /**
     * Deletes depth first, because File.delete fails on a folder that still has children. The
     * results of the delete calls are ignored.
     */
    private static void deleteRecursive(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        f.delete();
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
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The array written in onSaveInstanceState holds the scroll position as fractions of the
        // content's width and height.
        final float[] scrollViewContainerPercentageArray = savedInstanceState.getFloatArray("ScrollViewContainerScrollPercentage");

        // Posting waits until the scroll view has been laid out, so its child has real sizes to
        // multiply by.
        layoutme.post(new Runnable() {
            public void run() {
                // Example: a vertical fraction of 0.25 with a content height of 2000 scrolls to
                // y=500. A NaN fraction rounds to 0.
                layoutme.scrollTo(
                        Math.round(scrollViewContainerPercentageArray[0] * ((float) layoutme.getChildAt(0).getWidth())),
                        Math.round(scrollViewContainerPercentageArray[1] * ((float) layoutme.getChildAt(0).getHeight())));
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dividing by the content size stores the position as a fraction, so it still fits when
        // the restored layout has a different size. With a zero size, 0/0 gives NaN.
        float presentPositionPercentage = ((float) layoutme.getScrollX()) / ((float) layoutme.getChildAt(0).getWidth());
        float presentPositionPercentage2 = ((float) layoutme.getScrollY()) / ((float) layoutme.getChildAt(0).getHeight());
        float[] scrollViewContainerPercentageArray = {presentPositionPercentage, presentPositionPercentage2};
        // The key must match the one read in onRestoreInstanceState.
        outState.putFloatArray("ScrollViewContainerScrollPercentage", scrollViewContainerPercentageArray);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


}
