/*
 * Shows a menu dialog whose rows each pass a fixed code to the listener field: 1 for the rate row,
 * 2 for the more-apps row, 3 for the remove-ads row and 4 for the scheduler row, while the cancel
 * row only dismisses. RateCallback lets an implementer write just onRateSelected, because every
 * tap goes through onOptionSelected, whose default forwards the code unchanged. The rate row's
 * visibility comes from the AppState preferences when onCreate runs.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.R;

import app.ecard.OptionSelectedListener;
import app.garvotec.AppState;

public class RateDialog extends Dialog {
    /**
     * Each tap casts it to OptionSelectedListener (which a RateCallback is); null throws
     * NullPointerException.
     */
    public RateCallback listener;
    public RelativeLayout rateButton;

    /**
     * The choice's callback; the dialog hands each tap on through OptionSelectedListener.
     */
    public interface RateCallback extends OptionSelectedListener {
        /**
         * Receives exactly the code the tapped row passed to onOptionSelected, one of 1 to 4.
         */
        void onRateSelected(int option);

        @Override
        default void onOptionSelected(int option) {
            // An implementation that overrides onOptionSelected itself stops this forwarding, and
            // onRateSelected is then not called.
            onRateSelected(option);
        }
    }

    public RateDialog(Activity activity) {
        super(activity);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        // Transparent window background, so only the layout's drawn panel is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.ratedialog_neerajafriend);

        ((RelativeLayout) findViewById(R.id.choose_option_remove_ads_layout)).setOnClickListener(new View.OnClickListener() {
            // None of the four option rows dismisses the dialog; only the cancel row does.
            public void onClick(View view) {
                ((OptionSelectedListener) RateDialog.this.listener).onOptionSelected(3);
            }
        });


        rateButton = (RelativeLayout) findViewById(R.id.choose_option_rate_layout);
        rateButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ((OptionSelectedListener) RateDialog.this.listener).onOptionSelected(1);
            }
        });

        // Hides the rate option once the "isratednew" preference is set.
        if (AppState.prefs.hasKey("isratednew")) {
            // Checked once per onCreate, so a key stored while the dialog is showing leaves the
            // row visible until the dialog is created again.
            rateButton.setVisibility(View.GONE);
        } else {
            rateButton.setVisibility(View.VISIBLE);
        }

        ((RelativeLayout) findViewById(R.id.choose_option_more_app_layout)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ((OptionSelectedListener) RateDialog.this.listener).onOptionSelected(2);
            }
        });

        ((RelativeLayout) findViewById(R.id.choose_option_schedular)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ((OptionSelectedListener) RateDialog.this.listener).onOptionSelected(4);
            }
        });
        ((RelativeLayout) findViewById(R.id.choose_option_cancel_layout)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Closes the dialog without telling the listener.
                RateDialog.this.dismiss();
            }
        });
    }
}
