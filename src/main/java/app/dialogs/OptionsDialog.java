/*
 * Shows a menu dialog whose rows each report a numeric choice to listener.createListName. No
 * option row dismisses the dialog, so the listener decides when to close it. onCreate inflates
 * options_dialog, gives each row its click handler, and reads AppState.prefs once to decide
 * whether the rating row is shown. listener must be set before any row is tapped, because the
 * handlers call it without a null check.
 */
package app.dialogs;

import com.FenroVel.EViteMaker.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import app.garvotec.AppState;

/**
 * Uses the same view ids as RatingOptionsDialog but different codes: the first RelativeLayout
 * found sends 3 here and secondOption sends 2. Listeners for the two dialogs cannot share one
 * mapping.
 */
public class OptionsDialog extends Dialog {

    /**
     * This field is assigned only in onCreate, so it stays null until the dialog has been created.
     */
    public RelativeLayout firstOption;

    public OptionsDialog.OptionListener listener;

    public OptionsDialog(Activity activity) {

        super(activity);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.options_dialog);

        RelativeLayout relativeLayout = findViewById(R.id.option_mail_layout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(3);
            }
        });

        firstOption = findViewById(R.id.option_rate_layout);

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(1);
            }
        });

        // firstOption, which sends 1, is hidden while the "isratednew" preference is set. Cancel
        // only dismisses.
        if (AppState.prefs.hasKey("isratednew")) {
            firstOption.setVisibility(View.GONE);
        } else
            firstOption.setVisibility(View.VISIBLE);

        RelativeLayout secondOption = findViewById(R.id.ad_option_layout);
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(2);
            }
        });

        RelativeLayout cancelOption = findViewById(R.id.option_no_layout);

        cancelOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling listener, so the listener receives no
                // code for it.
                dismiss();
            }
        });

    }


    public interface OptionListener {
        void createListName(int choice);
    }
}
