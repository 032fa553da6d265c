/*
 * Two-choice information dialog whose title, message and button texts are fixed at construction
 * and applied in onCreate. Tapping the first option reports 1 to listener and tapping the second
 * reports 2. Neither tap dismisses the dialog, so the listener decides when to close it.
 */
package app.dialogs;

import com.FenroVel.EViteMaker.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;

public class InfoDialog extends Dialog {

    public InfoDialog.OptionListener listener;
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;
    /**
     * Set from the constructor's hide argument: true shows the check icon, false removes it from
     * the layout.
     */
    public boolean showIcon;

    public RelativeLayout container;
    public Hamsavahini_CustomeTextView_HH titleView;
    public Hamsavahini_CustomeTextView_HH messageView;
    public Hamsavahini_CustomeTextView_HH positiveView;
    public Hamsavahini_CustomeTextView_HH negativeView;
    public ImageView checkIcon;


    public InfoDialog(Context loginActivity, String title, String message, String positive,
                      String negative, boolean hide) {

        super(loginActivity);

        this.titleText = title;
        this.messageText = message;
        this.positiveText = positive;
        this.negativeText = negative;
        this.showIcon = hide;

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the layout's own shape show instead of the
        // platform's default window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.info_dialog);

        container = findViewById(R.id.option_rate_layout);

        checkIcon = findViewById(R.id.dialog_check_icon);

        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        positiveView = findViewById(R.id.dialog_positive_text);
        negativeView = findViewById(R.id.dialog_negative_text);


        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // listener is read at tap time and must be set before either option is tapped.
                listener.createListName(1);
            }
        });

        if (showIcon) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the icon takes no space.
            checkIcon.setVisibility(View.GONE);
        }


        RelativeLayout secondOption = findViewById(R.id.option_no_layout);

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(2);
            }
        });

        // The stored texts are applied only here, so changing the fields after the dialog has been
        // created does not update the views.
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);

    }


    /**
     * choice is 1 for the first option and 2 for the second.
     */
    public interface OptionListener {
        void createListName(int choice);
    }
}
