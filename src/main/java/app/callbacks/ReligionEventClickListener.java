/*
 * On click, opens Activity_Event with extras that describe the choice. These are the language key
 * derived from value, the selected religion as an int and as a key, and the category string from
 * selection. Index strings are mapped to fixed keys by switching on hashCode and then checking
 * equals.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;

public final class ReligionEventClickListener implements View.OnClickListener {
    public final Activity_Religion activity;
    public final String value;
    public final String selection;

    public ReligionEventClickListener(Activity_Religion activity, String value, String selection) {
        this.activity = activity;
        this.value = value;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        int defaultSelection = Activity_Religion.DEFAULT_SELECTION;
        Intent intent = new Intent(activity, Activity_Event.class);
        // Map the language index to its key; anything unknown falls back to English.
        String langKey = "varKeyLanguageEnglish";
        // The hashCode switch followed by an equals check matches one-character strings. "1" gives
        // Hindi and "2" gives Gujarati, while "0" and any other value keep English.
        switch (value.hashCode()) {
            case 48:
                value.equals("0");
                break;
            case 49:
                langKey = !value.equals("1") ? "varKeyLanguageEnglish" : "varKeyLanguageHindi";
                break;
            case 50:
                langKey = !value.equals("2") ? "varKeyLanguageEnglish" : "varKeyLanguageGujarati";
                break;
        }
        intent.putExtra("lang", langKey);
        String religion = activity.selectedReligion;

        // Map the religion index to its key; anything unknown falls back to Hindu.
        String religionKey = "varKeyHindu";
        // "1" gives Muslim, "2" Punjabi and "4" christian; "0", "3" and anything else stay Hindu.
        switch (religion.hashCode()) {

            case 48:
                religion.equals("0");
                break;
            case 49:
                religionKey = !religion.equals("1") ? "varKeyHindu" : "varKeyMuslim";
                break;
            case 50:
                religionKey = !religion.equals("2") ? "varKeyHindu" : "varKeyPunjabi";
                break;
            case 52:
                religionKey = !religion.equals("4") ? "varKeyHindu" : "varKeychristian";
                break;

        }
        // selectedReligion must be numeric text, because a value like "x" makes parseInt throw
        // before the activity starts.
        intent.putExtra("selection", Integer.parseInt(activity.selectedReligion));
        intent.putExtra("category", selection);
        intent.putExtra("langkey", langKey);
        intent.putExtra("religionKey", religionKey);
        activity.startActivity(intent);
    }
}
