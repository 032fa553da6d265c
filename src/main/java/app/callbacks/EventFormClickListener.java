/*
 * Builds the form block for one more event each time it is clicked. It advances the activity's
 * cTAB counter, inflates a container, and adds an input row for each FieldDetail of that event,
 * chosen by its field type: single-line text, multi-line text, date or time. Each row writes what
 * the user enters back into its FieldDetail through setFilldata, so the arrays in extractExtraData
 * end up holding the entered values. Date and time rows pass the same array and index to
 * DateFieldClickListener and TimeFieldClickListener, which fill them from a picker.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.R;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import java.util.List;

/**
 * Adds the form fields of the next event when clicked; shows a toast once the last event is reached.
 */
public class EventFormClickListener implements View.OnClickListener {
    /**
     * Owns the state shared with the picker listeners: cTAB, extractExtraData, inflater,
     * myCalendar and the container that event blocks are added to.
     */
    public final EditWeddingDatamanuaEcardlNewmulti activity;
    /**
     * Subtracted from cTAB to number the event titles, so the block built when cTAB equals
     * eventIndex is titled Event 1.
     */
    public final int eventIndex;
    public final Typeface typeface;

    public EventFormClickListener(EditWeddingDatamanuaEcardlNewmulti activity, int eventIndex, Typeface typeface) {
        this.activity = activity;
        this.eventIndex = eventIndex;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v3) {
        // A new event is added only while events remain. With four entries in extractExtraData,
        // clicks at cTAB 0, 1 and 2 build events 1 to 3, and a click at cTAB 3 shows the toast
        // instead.
        if (this.activity.cTAB < this.activity.extractExtraData.size() - 1) {
            // The counter is raised before use so that it indexes the event being built and gives
            // it its id.
            this.activity.cTAB++;
            final ConstraintLayout eventLayout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_dynamicformnew_photo, null);
            // The id is offset by 7000 from the event's position, so cTAB 3 gives id 7003.
            eventLayout.setId(this.activity.cTAB + 7000);
            FieldDetail[] eventFields = this.activity.extractExtraData.get(this.activity.cTAB);
            for (FieldDetail fieldDetail : eventFields) {
                // Every field of this event is marked as not extra before its row is built.
                fieldDetail.setIsExtra(Boolean.valueOf(false));
            }
            LinearLayout eventContainer = (LinearLayout) eventLayout.findViewById(R.id.llM);
            TextView eventTitle = (TextView) eventLayout.findViewById(R.id.re_txt_serialno);
            TextView textView = (TextView) eventLayout.findViewById(R.id.re_head_compulsory);
            eventTitle.setTypeface(this.activity.setBoldFont());
            // With eventIndex 2, the first added event (cTAB 3) is titled Event 2.
            eventTitle.setText("Event " + (this.activity.cTAB - this.eventIndex + 1));
            for (int i = 0; i < eventFields.length; i++) {
                new com.google.gson.reflect.TypeToken<List<FieldDetail>>() {
                };
                // Each pass overwrites this header marker's visibility, so after the loop it
                // follows the mandatory flag of the event's last field.
                if (eventFields[i].getIsMandatory().booleanValue()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The field type is matched by exact string. A type other than these four adds no
                // row, and its FieldDetail stays as it is.
                if (eventFields[i].getFieldType().equals("Text SingleLine")) {
                    final ConstraintLayout fieldLayout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_singleline_text_layout, null);
                    final EditText editText = (EditText) fieldLayout.findViewById(R.id.singleLine_value);
                    ((TextView) fieldLayout.findViewById(R.id.singleLine_header)).setText(eventFields[i].getDisplyHeader());
                    eventContainer.addView(fieldLayout);
                    final TextView textView2 = (TextView) fieldLayout.findViewById(R.id.singleLine_txtCount);
                    final TextView textView3 = (TextView) fieldLayout.findViewById(R.id.singleLine_head_compulsory);
                    editText.setTypeface(this.typeface);
                    editText.setHint(eventFields[i].getHintField());
                    textView2.setText("0/" + eventFields[i].getMaxLineCharacter());
                    // This input type is set again further down, and letter case ID 1 or 2 then
                    // replaces it, because the last setInputType call wins.
                    editText.setInputType(16385);
                    if (eventFields[i].getIsMandatory().booleanValue()) {
                        textView3.setVisibility(View.VISIBLE);
                    } else {
                        textView3.setVisibility(View.GONE);
                    }
                    // A fixed value is placed in the box and stored as filldata up front. The text
                    // watcher is added only later, so this prefill does not trigger it.
                    if (eventFields[i].getIsFix().booleanValue()) {
                        editText.setText(eventFields[i].getHintField());
                        textView2.setText(eventFields[i].getHintField().length() + "/" + eventFields[i].getMaxLineCharacter());
                        eventFields[i].setFilldata(eventFields[i].getHintField());
                        editText.setSelection(editText.length());
                    }
                    // Read-only fields still show their value and counter but cannot be edited.
                    if (eventFields[i].getIsReadOnly().booleanValue()) {
                        editText.setEnabled(false);
                    } else {
                        editText.setEnabled(true);
                    }
                    editText.setInputType(16385);
                    // The length filter caps input at the field's maximum, so the counter can
                    // never go past max/max.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(eventFields[i].getMaxLineCharacter().intValue())});
                    if (eventFields[i].getLetterCaseID().equals("1")) {
                        editText.setInputType(4097);
                    } else if (eventFields[i].getLetterCaseID().equals("2")) {
                        editText.setInputType(33);
                    }
                    textView2.setVisibility(View.VISIBLE);
                    // A final copy of the loop index, so the watcher below updates this field and
                    // not whatever i holds later.
                    final int index = i;
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Every keystroke replaces filldata with the whole current text. With
                            // a maximum of 20, typing Hall shows 4/20.
                            eventFields[index].setFilldata(s.toString());
                            textView2.setText(s.length() + "/" + eventFields[index].getMaxLineCharacter());
                            // The counter is coloured text_color when empty, color_maxcharacter at
                            // exactly the maximum length, and color_default otherwise.
                            if (s.toString().isEmpty()) {
                                textView2.setTextColor(activity.getResources().getColor(R.color.text_color));
                            } else if (eventFields[index].getMaxLineCharacter().intValue() == s.length()) {
                                textView2.setTextColor(activity.getResources().getColor(R.color.color_maxcharacter));
                            } else {
                                textView2.setTextColor(activity.getResources().getColor(R.color.color_default));
                            }
                        }
                    });
                    textView2.setTypeface(this.typeface);
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                        }
                    });
                } else if (eventFields[i].getFieldType().equals("Text MultiLine")) {
                    // A multi-line field becomes getMaxLine separate one-line rows. The hint text
                    // is split on newlines so that each row gets its own hint line.
                    int lines = eventFields[i].getMaxLine();
                    String[] hints = eventFields[i].getHintField().split("\n");
                    // Holds one slot per row, shared by all of this field's watchers. The field's
                    // filldata is always rebuilt from the whole array.
                    String[] fillData = new String[lines];
                    for (int j = 0; j < lines; j++) {
                        // An untouched row adds just a newline, so the joined text keeps one line
                        // per row.
                        fillData[j] = "\n";
                        ConstraintLayout layout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_singleline_text_layout, null);
                        final ConstraintLayout multiFieldLayout;
                        // Only the first row shows the header and the mandatory marker. The other
                        // rows use the hidden-header layout so that they read as a continuation.
                        if (j == 0) {
                            multiFieldLayout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_singleline_text_layout, null);
                            ((TextView) multiFieldLayout.findViewById(R.id.singleLine_header)).setText(eventFields[i].getDisplyHeader());
                            TextView textView4 = (TextView) multiFieldLayout.findViewById(R.id.singleLine_head_compulsory);
                            if (eventFields[i].getIsMandatory().booleanValue()) {
                                textView4.setVisibility(View.VISIBLE);
                            } else {
                                textView4.setVisibility(View.GONE);
                            }
                        } else {
                            multiFieldLayout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_singleline_hidden_text_layout, null);
                        }
                        final EditText editText2 = (EditText) multiFieldLayout.findViewById(R.id.singleLine_value);
                        eventContainer.addView(multiFieldLayout);
                        final TextView textView5 = (TextView) multiFieldLayout.findViewById(R.id.singleLine_txtCount);
                        editText2.setTypeface(this.typeface);
                        // When there are fewer hint lines than rows, the extra rows get an empty
                        // hint.
                        if (j < hints.length) {
                            editText2.setHint(hints[j]);
                        } else {
                            editText2.setHint("");
                        }
                        textView5.setText("0/" + eventFields[i].getMaxLineCharacter());
                        // For a fixed field, each row is prefilled with its hint line. Until the
                        // first edit, filldata holds the whole hint text as it is.
                        if (eventFields[i].getIsFix().booleanValue()) {
                            if (j < hints.length) {
                                fillData[j] = hints[j] + "\n";
                                editText2.setText(hints[j]);
                                textView5.setText(hints[j].length() + "/" + eventFields[i].getMaxLineCharacter());
                                eventFields[i].setFilldata(eventFields[i].getHintField());
                            } else {
                                // Rows beyond the hints hold an empty string rather than a
                                // newline. For hints A and B with three rows, typing C in the
                                // third row gives A, newline, B, newline, C, newline.
                                fillData[j] = "";
                                editText2.setText("");
                                try {
                                    textView5.setText("0/" + eventFields[i].getMaxLineCharacter());
                                } catch (Exception e) {
                                    textView5.setText("0/" + eventFields[i].getMaxLineCharacter());
                                }
                                eventFields[i].setFilldata(eventFields[i].getHintField());
                            }
                            editText2.setSelection(editText2.length());
                        }
                        // The same rule as in the single-line rows applies: a letter case ID of 1
                        // or 2 replaces this input type.
                        editText2.setInputType(16385);
                        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(eventFields[i].getMaxLineCharacter().intValue())});
                        if (eventFields[i].getLetterCaseID().equals("1")) {
                            editText2.setInputType(4097);
                        }
                        if (eventFields[i].getLetterCaseID().equals("2")) {
                            editText2.setInputType(33);
                        }
                        textView5.setVisibility(View.VISIBLE);
                        final int lineIndex = j;
                        final int index = i;
                        editText2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void afterTextChanged(Editable s) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // On each change the current row is written into its slot and
                                // every slot is joined. With three rows, typing Hall into the
                                // first and leaving the others alone gives Hall followed by three
                                // newlines.
                                String[] currentLines = eventFields[index].getFilldata().split("\n");
                                fillData[lineIndex] = s.toString() + "\n";
                                eventFields[index].setFilldata(TextUtils.join("", fillData));
                                // Each row counts only its own characters against the per-line
                                // maximum.
                                textView5.setText(s.length() + "/" + eventFields[index].getMaxLineCharacter());
                                if (s.toString().isEmpty()) {
                                    textView5.setTextColor(activity.getResources().getColor(R.color.text_color));
                                } else if (eventFields[index].getMaxLineCharacter().intValue() == s.length()) {
                                    textView5.setTextColor(activity.getResources().getColor(R.color.color_maxcharacter));
                                } else {
                                    textView5.setTextColor(activity.getResources().getColor(R.color.color_default));
                                }
                            }
                        });
                        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                            }
                        });
                        textView5.setTypeface(this.typeface);
                    }
                } else if (eventFields[i].getFieldType().equals("Date")) {
                    // Date rows reuse the single-line layout but hide the counter and the extra
                    // header labels. Their value comes only from the picker.
                    final ConstraintLayout dateLayout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_singleline_text_layout, null);
                    ((TextView) dateLayout.findViewById(R.id.singleLine_header)).setText(eventFields[i].getDisplyHeader());
                    EditText dateEditText = (EditText) dateLayout.findViewById(R.id.singleLine_value);
                    // Because the box is not focusable, a tap goes to the click listener and opens
                    // the picker rather than starting text entry.
                    dateEditText.setFocusable(false);
                    TextView dateCompulsory = (TextView) dateLayout.findViewById(R.id.singleLine_head_compulsory);
                    if (eventFields[i].getIsMandatory().booleanValue()) {
                        dateCompulsory.setVisibility(View.VISIBLE);
                    } else {
                        dateCompulsory.setVisibility(View.GONE);
                    }
                    eventContainer.addView(dateLayout);
                    TextView dateTxtCount = (TextView) dateLayout.findViewById(R.id.singleLine_txtCount);
                    final TextView textView6 = (TextView) dateLayout.findViewById(R.id.singleLine_head_validation);
                    final TextView textView7 = (TextView) dateLayout.findViewById(R.id.singleLine_head_auto_generated);
                    dateEditText.setTypeface(this.typeface);
                    dateEditText.setHint(eventFields[i].getHintField());
                    // A fixed date is shown and stored as given, without going through the
                    // picker's format.
                    if (eventFields[i].getIsFix().booleanValue()) {
                        dateEditText.setText(eventFields[i].getHintField());
                        eventFields[i].setFilldata(eventFields[i].getHintField());
                        dateEditText.setSelection(dateEditText.length());
                    }
                    // The listener gets this object, the box, the shared field array and the
                    // index, so the picked date lands in both the box and the matching
                    // FieldDetail.
                    dateEditText.setOnClickListener(new DateFieldClickListener(EventFormClickListener.this, dateEditText, eventFields, i));
                    dateTxtCount.setVisibility(View.GONE);
                    textView6.setVisibility(View.GONE);
                    textView7.setVisibility(View.GONE);
                    dateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                        }
                    });
                } else if (eventFields[i].getFieldType().equals("Time")) {
                    final ConstraintLayout timeLayout = (ConstraintLayout) this.activity.inflater.inflate(R.layout.mul_singleline_text_layout, null);
                    ((TextView) timeLayout.findViewById(R.id.singleLine_header)).setText(eventFields[i].getDisplyHeader());
                    EditText timeEditText = (EditText) timeLayout.findViewById(R.id.singleLine_value);
                    // Not focusable, so a tap goes to the time listener and does not open the
                    // keyboard.
                    timeEditText.setFocusable(false);
                    eventContainer.addView(timeLayout);
                    TextView timeTxtCount = (TextView) timeLayout.findViewById(R.id.singleLine_txtCount);
                    final TextView textView8 = (TextView) timeLayout.findViewById(R.id.singleLine_head_validation);
                    final TextView textView9 = (TextView) timeLayout.findViewById(R.id.singleLine_head_auto_generated);
                    timeEditText.setTypeface(this.typeface);
                    timeEditText.setHint(eventFields[i].getHintField());
                    if (eventFields[i].getIsFix().booleanValue()) {
                        timeEditText.setText(eventFields[i].getHintField());
                        eventFields[i].setFilldata(eventFields[i].getHintField());
                        timeEditText.setSelection(timeEditText.length());
                    }
                    TextView timeCompulsory = (TextView) timeLayout.findViewById(R.id.singleLine_head_compulsory);
                    if (eventFields[i].getIsMandatory().booleanValue()) {
                        timeCompulsory.setVisibility(View.VISIBLE);
                    } else {
                        timeCompulsory.setVisibility(View.GONE);
                    }
                    // As with dates, the time listener writes the result into the box and into the
                    // FieldDetail at this index.
                    timeEditText.setOnClickListener(new TimeFieldClickListener(EventFormClickListener.this, timeEditText, eventFields, i));
                    timeTxtCount.setVisibility(View.GONE);
                    textView8.setVisibility(View.GONE);
                    textView9.setVisibility(View.GONE);
                    timeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                        }
                    });
                }
            }
            this.activity._inflater = this.activity.inflater;
            // The finished block goes into the activity's container only after all of its rows are
            // built. _inflater holds the inflater across this call, and inflater is assigned from
            // it afterwards.
            this.activity.mLinearLayouttemp.addView(eventLayout);
            this.activity.inflater = this.activity._inflater;
        } else {
            // Shown once every entry in extractExtraData already has a block, and nothing is
            // added.
            Toast.makeText(this.activity.getApplicationContext(), "Maximum event added.", Toast.LENGTH_LONG).show();
        }
    }
}
