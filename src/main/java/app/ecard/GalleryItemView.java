/*
 * A FeedbackDialog built from the given context that also keeps a reference to the
 * SettingsFragment it was created for.
 */
package app.ecard;

import android.content.Context;

import app.dialogs.FeedbackDialog;

public class GalleryItemView extends FeedbackDialog {

    public final SettingsFragment fmFragmentActivity;

    public GalleryItemView(SettingsFragment fmFragmentActivity, Context context) {

        super(context);
        this.fmFragmentActivity = fmFragmentActivity;
    }
}
