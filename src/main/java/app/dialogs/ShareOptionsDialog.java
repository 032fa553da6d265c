/*
 * Builds the option sheet from its layout and keeps its lists, labels, progress and retake views
 * in public fields, but wires only three taps. The two labels report actions 1 and 5 to listener,
 * and the preview button opens the image it shows in a full-screen dialog. The other views are
 * only looked up here, and nothing in this class fills the lists or changes their visibility.
 * Callers must therefore wait until onCreate has run before using these fields.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CustomRecyclerView;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;

/**
 * Option sheet whose label taps are forwarded to listener. listener must be a
 * GarvotecUploadHandler, or the casts in the click handlers throw ClassCastException.
 */
public class ShareOptionsDialog extends Dialog {

    public Listener listener;

    /**
     * Reports action 1 when tapped; secondLabel reports action 5.
     */
    public TextView firstLabel;
    public RecyclerView recyclerView;
    public RelativeLayout container;
    public ImageView previewButton;
    public Hamsavahini_CustomeTextView_HH titleView;
    public CustomRecyclerView firstList;
    public CustomRecyclerView secondList;
    public TextView secondLabel;
    public Hamsavahini_CustomeTextView_HH subtitleView;
    public Hamsavahini_CustomeTextView_HH headerView;
    /** The caricature's progress, the retake button with its wait, and the style panels. */
    public View progressView;
    public TextView retakeButton;
    public View retakeProgress;
    public TextView retryText;
    public View garvotecOptionsLayout;
    public View noImageLayout;

    /**
     * Only the activity is used, as the dialog's context; sample is not kept.
     */
    public ShareOptionsDialog(Activity activity, int sample) {

        super(activity);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requested before setContentView, which the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.garvotec_dialog);


        firstLabel = findViewById(R.id.garvotec_submit);
        container = findViewById(R.id.garvotec_container);
        secondLabel = findViewById(R.id.garvotec_apply);
        headerView = findViewById(R.id.garvotec_header);

        // Find the title view
        titleView = findViewById(R.id.garvotec_title);

        // Find the recycler view
        recyclerView = findViewById(R.id.garvotec_thumbnails);

        LinearLayout layout = findViewById(R.id.garvotec_lists);
        subtitleView = findViewById(R.id.garvotec_subtitle);

        previewButton = findViewById(R.id.garvotec_preview_button);

        // Shows the current image full screen; tapping it closes the preview.
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new full-screen, title-less dialog is created on each tap, so the image fills
                // the display.
                final Dialog previewDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                previewDialog.setContentView(R.layout.image_preview_dialog);
                ImageView previewImage = previewDialog.findViewById(R.id.image_preview_full);
                // The placeholder shows when the button has no drawable. A BitmapDrawable replaces
                // it with the same bitmap, and any other drawable type fails the cast below.
                previewImage.setImageResource(R.drawable.image_preview_placeholder);
                BitmapDrawable drawable = (BitmapDrawable) previewButton.getDrawable();
                if (drawable != null) {
                    previewImage.setImageBitmap(drawable.getBitmap());
                }
                previewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewDialog.dismiss();
                    }
                });
                previewDialog.show();
            }
        });

        // Looked up but not populated here.
        firstList = findViewById(R.id.recycler_main);
        secondList = findViewById(R.id.garvotec_styles);
        // These start in whatever state the layout gives them; showing progress or the retake wait
        // is left to callers.
        progressView = findViewById(R.id.garvotec_progress);
        retakeButton = findViewById(R.id.garvotec_retake);
        retakeProgress = findViewById(R.id.garvotec_retake_progress);
        retryText = findViewById(R.id.garvotec_retry_text);
        garvotecOptionsLayout = findViewById(R.id.garvotec_options);
        noImageLayout = findViewById(R.id.garvotec_no_image);


        // Neither label tap dismisses the sheet; the handler decides what happens next. listener
        // is read at tap time, so it may be set any time before a tap.
        firstLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GarvotecUploadHandler) listener).handleAction(1);
            }
        });

        // Action 5 goes to the same handler as action 1, told apart only by the number.
        secondLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GarvotecUploadHandler) listener).handleAction(5);
            }
        });


    }

    /**
     * Declares no methods. Callers cast it to GarvotecUploadHandler, so implementations must
     * also be of that type.
     */
    public interface Listener {
    }
}
