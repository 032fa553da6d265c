package app.dialogs;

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

/**
 * Option sheet that reports each tap to listener as a number and leaves the action to it. listener
 * must be assigned before the first tap, since every handler calls it directly.
 */
public class ImageOptionsDialog extends Dialog {

    public ImageOptionsDialog.OptionListener listener;

    public ImageView previewOption;
    public ImageView resultIcon;
    public ImageView galleryOption;
    public Hamsavahini_CustomeTextView_HH titleView;
    public ImageView removeOption;
    public ImageView deleteOption;
    public ImageView cameraOption;
    public CustomRecyclerView recyclerView;

    public ImageOptionsDialog(Activity activity, int sample) {

        super(activity);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before setContentView; Android rejects a window feature requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(2131558530);

        cameraOption = findViewById(2131362004);
        galleryOption = findViewById(2131363739);
        // The retake: the editor shows it once a caricature is made and hides it when retakes unlock.
        resultIcon = galleryOption;
        deleteOption = findViewById(2131363074);
        Hamsavahini_CustomeTextView_HH headerView = findViewById(2131363064);
        removeOption = findViewById(2131362213);
        LinearLayout layout = findViewById(2131363115);
        titleView = findViewById(2131363516);

        previewOption = findViewById(2131362901);

        // Shows the current image full screen; tapping it closes the preview.
        previewOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog previewDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                previewDialog.setContentView(2131558484);
                ImageView previewImage = previewDialog.findViewById(2131362484);
                // This fixed resource stays visible when previewOption has no drawable; otherwise
                // the bitmap set below replaces it.
                previewImage.setImageResource(2131230946);
                // previewOption must hold a BitmapDrawable or nothing; any other drawable type
                // makes this cast throw.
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

        recyclerView = findViewById(2131363209);


        // Codes sent to listener: 1 camera, 4 gallery, 5 delete, 6 remove. Only the gallery tap
        // also dismisses; for the others the listener decides whether to close.
        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.createListName(1);
            }
        });

        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * choice is one of the codes 1, 4, 5 or 6 sent by the option taps.
     */
    public interface OptionListener {
        void createListName(int choice);
    }
}
