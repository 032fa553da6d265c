/*
 * Shows the poster options sheet and reports taps on four of its views to listener as the numeric
 * choices 1, 4, 5 and 6; only choice 4 also closes the dialog. A separate preview button opens the
 * image it currently shows in a full-screen dialog. listener is read when a view is tapped, so it
 * must be assigned before the user taps any option.
 */
package app.dialogs;

import com.FenroVel.EViteMaker.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CustomRecyclerView;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;

public class ImageOptionsDialog extends Dialog {

    /**
     * Receives the choice codes; nothing in this class sets it.
     */
    public ImageOptionsDialog.OptionListener listener;

    public ImageView previewOption;
    public ImageView resultIcon;
    public ImageView galleryOption;
    public Hamsavahini_CustomeTextView_HH titleView;
    public ImageView removeOption;
    public ImageView deleteOption;
    public ImageView cameraOption;
    public CustomRecyclerView recyclerView;

    /**
     * The activity becomes the dialog's context; sample is not kept.
     */
    public ImageOptionsDialog(Activity activity, int sample) {

        super(activity);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must precede setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.garvotec_dialog_poster);

        cameraOption = findViewById(R.id.garvotec_submit);
        galleryOption = findViewById(R.id.garvotec_container);
        // The retake: the editor shows it once a caricature is made and hides it when retakes unlock.
        resultIcon = galleryOption;
        deleteOption = findViewById(R.id.garvotec_apply);
        Hamsavahini_CustomeTextView_HH headerView = findViewById(R.id.garvotec_header);
        removeOption = findViewById(R.id.garvotec_change_style);
        LinearLayout layout = findViewById(R.id.garvotec_lists);
        titleView = findViewById(R.id.garvotec_subtitle);

        previewOption = findViewById(R.id.garvotec_preview_button);

        // Shows the current image full screen; tapping it closes the preview.
        previewOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview uses a full-screen, title-less platform theme so the image fills the
                // display.
                final Dialog previewDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                previewDialog.setContentView(R.layout.image_preview_dialog);
                ImageView previewImage = previewDialog.findViewById(R.id.image_preview_full);
                // The placeholder stays when the button has no drawable; otherwise the button's
                // bitmap replaces it. The button's drawable must be a BitmapDrawable or null for
                // the cast below.
                previewImage.setImageResource(R.drawable.image_preview_placeholder);
                BitmapDrawable drawable = (BitmapDrawable) previewOption.getDrawable();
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

        recyclerView = findViewById(R.id.garvotec_styles);


        // Choice 1 leaves the dialog open, as do choices 5 and 6 below.
        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(1);
            }
        });

        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choice 4 is reported before the dismiss, so the listener sees it while the
                // dialog is still showing.
                listener.createListName(4);
                dismiss();
            }
        });

        deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(5);
            }
        });

        removeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.createListName(6);
            }
        });


    }


    /**
     * Implemented by the caller; choice is one of 1, 4, 5 or 6 as wired in onCreate.
     */
    public interface OptionListener {
        void createListName(int choice);
    }
}
