/*
 * Three-choice prompt whose title, message and option texts come from the constructor and are
 * applied once in onCreate. Each option tap passes 1, 2 or 3 to listener cast to
 * ImageSourceChoiceListener, so whatever is assigned to listener must implement that type. No tap
 * dismisses the dialog, leaving closing to the listener.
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

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ImageSourceChoiceListener;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;

public class PromptDialog extends Dialog {

    /**
     * Declared as the empty Listener type, but every click handler below casts it to
     * ImageSourceChoiceListener. It must therefore be set to such an object before a tap.
     */
    public Listener listener;
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;
    /**
     * Taken from the constructor's hide argument; true makes the check icon visible.
     */
    public boolean showIcon;

    public RelativeLayout firstOption;
    public Hamsavahini_CustomeTextView_HH titleView;
    public Hamsavahini_CustomeTextView_HH messageView;
    public Hamsavahini_CustomeTextView_HH positiveView;
    public Hamsavahini_CustomeTextView_HH negativeView;
    public ImageView checkIcon;


    public PromptDialog(Context loginActivity, String title, String message, String positive,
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

        // Transparent so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_prompt);

        firstOption = findViewById(R.id.option_rate_layout);

        checkIcon = findViewById(R.id.dialog_check_icon);

        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        positiveView = findViewById(R.id.dialog_positive_text);
        negativeView = findViewById(R.id.dialog_negative_text);


        // The first option reports 1; the second and third report 2 and 3 the same way.
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ImageSourceChoiceListener) listener).onSourceSelected(1);
            }
        });

        if (showIcon) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the icon from the layout rather than leaving a blank gap.
            checkIcon.setVisibility(View.GONE);
        }


        RelativeLayout secondOption = findViewById(R.id.option_no_layout);

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageSourceChoiceListener) listener).onSourceSelected(2);
            }
        });


        RelativeLayout thirdOption = findViewById(R.id.option_layout_3);

        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageSourceChoiceListener) listener).onSourceSelected(3);
            }
        });

        // Texts are set after the views are found; later changes to the fields are not reflected.
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);

    }


    /**
     * Declares no methods; it only types the listener field.
     */
    public interface Listener {
    }
}
