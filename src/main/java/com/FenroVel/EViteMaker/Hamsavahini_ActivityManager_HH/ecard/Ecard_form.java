/*
 * Builds an editable form from the field list carried in the launching Intent and returns the
 * edited list to the caller. onCreate binds the views, reads the serialized template under
 * "ecarddata", takes its field details into submitdata, wires touch and click listeners, then
 * calls initViews. initViews inflates one row per field and fills it with input boxes. Each box's
 * text watcher writes into the FieldDetail objects held in submitdata, so the list is edited in
 * place as the user types. The preview button sends that same list back under
 * RESULT_FIELD_DETAIL_LIST with RESULT_OK and closes the screen.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.astronomy.BaseActivity;
import app.garvotec.AppState;
import app.garvotec.AppUtils;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;
import com.karumi.dexter.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ecard_form extends BaseActivity {

    public ConstraintLayout constrainlay;
    private Ecardtemplatedata ecardtemplatedata;
    private Button btnGeneratePreview;
    private Hamsavahini_CustomeTextView_HH EditTemplateTitle;
    public LinearLayout layoutSlideContent;
    public ScrollView scrollView;

    /**
     * Starts empty and is replaced in onCreate by the template's list when extras exist; without
     * extras initViews builds no rows and the result carries this empty list.
     */
    public List<FieldDetail> submitdata = new ArrayList<>();


    /**
     * Must run after onCreate has looked up the views and filled submitdata, because it uses
     * EditTemplateTitle, btnGeneratePreview and layoutSlideContent directly.
     */
    private void initViews() {
        getIntent().getExtras();

        Typeface tf1 = AppUtils.loadAppFont();
        EditTemplateTitle.setTypeface(tf1);
        btnGeneratePreview.setTypeface(tf1);
        LayoutInflater lf = LayoutInflater.from(this);
        getResources();


        EditTemplateTitle.setText("Common Saved Values");


        // An exception anywhere in the loop lands in the empty catch below, so rows already added
        // stay on screen and every later field is skipped without notice.
        try {

            for (int i = 0; i < submitdata.size(); i++) {
                ConstraintLayout constraintLayout = (ConstraintLayout) lf.inflate(R.layout.ecard_rvrowformdata, null);
                constraintLayout.setId(1000);
                RecyclerView recyclerViewSlider = (RecyclerView) constraintLayout.findViewById(R.id.rv_sub_form_list);

                LinearLayout lnSlider = (LinearLayout) constraintLayout.findViewById(R.id.layoutslideChildContent);

                TextView lblOptionsHeader = (TextView) constraintLayout.findViewById(R.id.lbl_options_header);
                TextView lblrequired = (TextView) constraintLayout.findViewById(R.id.lbl_required);

                lblOptionsHeader.setTypeface(tf1);
                lblOptionsHeader.setText(submitdata.get(i).getDisplyHeader());

                if (submitdata.get(i).getIsMandatory()) {
                    lblrequired.setVisibility(View.VISIBLE);
                } else {
                    lblrequired.setVisibility(View.GONE);
                }


                // Field types are matched by exact string; a type matching neither branch still
                // gets its header row but no input box.
                if (submitdata.get(i).getFieldType().equals("Text SingleLine") ||
                        submitdata.get(i).getFieldType().equals("Date") ||
                        submitdata.get(i).getFieldType().equals("Time")) {


                    ConstraintLayout SubCat = null;

                    SubCat = (ConstraintLayout) lf.inflate(R.layout.ecard_editsubcategorydata, null);
                    EditText val = (EditText) SubCat.findViewById(R.id.editsubcategory_value);
                    // Turns off the framework's own save and restore for this box, so after
                    // recreation its text comes only from what this method sets.
                    val.setSaveEnabled(false);

                    lnSlider.addView(SubCat);
                    TextView textcount = (TextView) SubCat.findViewById(R.id.textcount);
                    val.setTypeface(tf1);
                    val.setHint(submitdata.get(i).getHintField());
                    // The counter text is set here but the view is hidden right after and again
                    // below.
                    textcount.setText("0/" + submitdata.get(i).getMaxLineCharacter());
                    textcount.setVisibility(View.GONE);
                    val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                    // Only fixed fields are pre-filled from the stored value; other fields show
                    // just the hint, and their stored value stays as it was until the user types.
                    if (submitdata.get(i).getIsFix()) {

                        val.setText(submitdata.get(i).getFilldata());
                        textcount.setText(submitdata.get(i).getFilldata().length() + "/" + submitdata.get(i).getMaxLineCharacter());
                        // Moves the cursor to the end of the pre-filled text.
                        val.setSelection(val.length());
                    }

                    val.setEnabled(true);
                    // The input type is set again after any pre-fill; letter case ID "1" switches
                    // to all capitals, "2" to the email variation, and any other value keeps
                    // sentence capitals.
                    val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    if(submitdata.get(i).getLetterCaseID().equals("1"))
                    {
                        val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                    } else if(submitdata.get(i).getLetterCaseID().equals("2")){
                        val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }


                    textcount.setVisibility(View.GONE);


                    // Copies the loop index into an effectively final local so the anonymous
                    // watcher can use it.
                    int finalI = i;
                    val.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            {
                                // Each change replaces the field's stored value with the box's
                                // whole current text.
                                submitdata.get(finalI).setFilldata(s.toString());


                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    textcount.setTypeface(tf1);
                    val.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {


                        }
                    });


                } else if (submitdata.get(i).getFieldType().equals("Text MultiLine")) {
                    // Multi-line fields get one input box per allowed line rather than one
                    // multi-line box.
                    int linenumber = submitdata.get(i).getMaxLine();

                    String iseachprintfontsize01 = submitdata.get(i).getFilldata();


                    // Example: stored value "Anna\nRaj" with a max line of 3 gives ["Anna","Raj"],
                    // so boxes 0 and 1 get those words as hints (and as text when fixed) while box
                    // 2 gets an empty hint.
                    String[] sepratedValues = iseachprintfontsize01.split("\n");
                    // Holds one entry per line box and is shared by all watchers of this field; a
                    // negative max line makes this allocation throw, which the outer catch
                    // swallows.
                    String[] myvalues = new String[linenumber];

                    for (int j = 0; j < linenumber; j++) {

                        // Each line starts as a lone line break so untouched lines still add one
                        // to the joined value.
                        myvalues[j] = "\n";
                        ConstraintLayout SubCat = null;

                        SubCat = (ConstraintLayout) lf.inflate(R.layout.ecard_editsubcategorydata, null);

                        EditText val = (EditText) SubCat.findViewById(R.id.editsubcategory_value);
                        val.setSaveEnabled(false);
                        lnSlider.addView(SubCat);
                        final TextView textcount = (TextView) SubCat.findViewById(R.id.textcount);
                        val.setTypeface(tf1);


                        if (j < sepratedValues.length) {

                            val.setHint(sepratedValues[j]);
                        } else {

                            val.setHint("");
                        }


                        textcount.setVisibility(View.GONE);

                        if (submitdata.get(i).getIsFix()) {


                            if (j < sepratedValues.length) {
                                myvalues[j] = sepratedValues[j] + "\n";
                                val.setText(sepratedValues[j]);
                                submitdata.get(i).setFilldata(submitdata.get(i).getFilldata());
                            } else {

                                // For fixed fields, lines past the stored text become empty, so
                                // they add no line break to the joined value.
                                myvalues[j] = "";
                                val.setText("");
                                try {
                                    // The counter shows the first stored line's length; it stays
                                    // hidden because visibility was set to GONE above.
                                    textcount.setText(sepratedValues[0].length() + "/" + submitdata.get(i).getMaxLineCharacter());
                                } catch (Exception e) {
                                    textcount.setText("0/" + submitdata.get(i).getMaxLineCharacter());
                                }

                            }

                            val.setSelection(val.length());
                        }


                        // Same letter-case rule as the single-line branch, applied to each line
                        // box.
                        val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                        if(submitdata.get(i).getLetterCaseID().equals("1"))
                        {
                            val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                        } else if(submitdata.get(i).getLetterCaseID().equals("2")){
                            val.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        }


                        int finalI1 = i;
                        // Both indexes are copied so each watcher knows its field and its line
                        // slot.
                        int finalJ = j;
                        val.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {


                                String[] spv = submitdata.get(finalI1).getFilldata().split("\n");
                                // rebuild the whole multi-line value from all line fields
                                myvalues[finalJ] = s.toString() + "\n";
                                // Example: three boxes on a non-fixed field, user types "Hi" in
                                // box 1; myvalues is ["\n","Hi\n","\n"] and the stored value
                                // becomes "\nHi\n\n".
                                String uspv = TextUtils.join("", myvalues);
                                submitdata.get(finalI1).setFilldata(uspv);

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }


                        });
                        val.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {


                            }
                        });

                        textcount.setTypeface(tf1);

                    }


                }

                // The row joins the form only after all its boxes are attached, keeping rows in
                // submitdata order.
                layoutSlideContent.addView(constraintLayout);

            }


        } catch (Exception e) {

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_form);
        constrainlay = findViewById(R.id.constrainlay);
        scrollView = findViewById(R.id.scrollView);
        layoutSlideContent = (LinearLayout) findViewById(R.id.layout_slide_content);
        EditTemplateTitle = findViewById(R.id.EditTemplateTitle);
        btnGeneratePreview = findViewById(R.id.btnGeneratePreview);

        // When extras exist they must hold an Ecardtemplatedata under "ecarddata"; otherwise
        // ecardtemplatedata stays null and the next line throws.
        if (getIntent().getExtras() != null) {
            ecardtemplatedata = (Ecardtemplatedata) getIntent().getExtras().getSerializable("ecarddata");
            submitdata = ecardtemplatedata.getTemplateEcardData().getFieldDetail();
        }

        // Bumps the shared counter in AppState each time this screen is created.
        AppState.selectedTab++;


        constrainlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                // Returning false lets the touch pass on to child views.
                return false;
            }


        });

        // hide the keyboard while the form is scrolled
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Only drag moves hide the keyboard, so a plain tap on an input box keeps it open.
                if (motionEvent != null && motionEvent.getAction() == motionEvent.ACTION_MOVE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Checks that an input box is connected to the keyboard before asking to hide
                    // it.
                    if (imm.isAcceptingText()) {

                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                    }


                }
                // Returning false leaves normal ScrollView scrolling in place.
                return false;
            }
        });


        btnGeneratePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent returnIntent = new Intent();
                // The cast needs the list's runtime class to implement Serializable, as ArrayList
                // does; the caller receives the objects the watchers have been editing.
                returnIntent.putExtra("RESULT_FIELD_DETAIL_LIST", (Serializable) submitdata);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();


            }
        });


        // Runs last so the views are bound and submitdata is filled before rows are built.
        initViews();

    }
}
