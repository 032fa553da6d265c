/*
 * Shows a rating menu dialog. onCreate inflates rating_options_dialog, attaches a click handler to
 * each row, and reads AppState.prefs once to decide whether the rating row is shown. Each option
 * row forwards an integer to listener.createListName, so listener must be set before the first
 * tap, since the handlers use it unchecked.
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
 * Codes sent to listener: 1 for firstOption, 2 and 3 for the other two options; cancel only
 * dismisses. No option tap closes the dialog.
 */
public class RatingOptionsDialog extends Dialog {

    public RelativeLayout firstOption;

    public RatingOptionsDialog.OptionListener listener;

    public RatingOptionsDialog(Activity activity) {

        super(activity);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_options_dialog);

        // Here the mail row sends 2 and the ad row sends 3, the reverse of OptionsDialog, which
        // maps the same ids to 3 and 2.
        RelativeLayout relativeLayout = findViewById(R.id.option_mail_layout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(2);
            }
        });

        firstOption = findViewById(R.id.option_rate_layout);

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(1);
            }
        });

        // firstOption is hidden while the "isratednew" preference is set, so code 1 cannot be
        // sent then.
        if (AppState.prefs.hasKey("isratednew")) {
            // This check runs only in onCreate, so a preference added later takes effect only when
            // the dialog is created again.
            firstOption.setVisibility(View.GONE);
        } else
            firstOption.setVisibility(View.VISIBLE);

        RelativeLayout secondOption = findViewById(R.id.ad_option_layout);
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(3);
            }
        });

        RelativeLayout cancelOption = findViewById(R.id.option_no_layout);

        cancelOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without notifying listener, so no code is sent for it.
                dismiss();
            }
        });

    }


    public interface OptionListener {
        void createListName(int choice);
    }
}
