/*
 * Collects feedback text and an email address, sends them with the user and device ids to the main
 * API, and closes. The request runs asynchronously, and the dialog is dismissed right after the
 * request is queued. The response is handled only by the FeedbackResponseCallback, which is given
 * this dialog as a GalleryItemView.
 */
package app.dialogs;

import com.FenroVel.EViteMaker.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.ecard.FeedbackResponseCallback;
import app.ecard.GalleryItemView;

import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserFeedback;

/**
 * Only subclasses that are a GalleryItemView work, because the submit handler casts this to
 * that type.
 */
public abstract class FeedbackDialog extends Dialog {


    public EditText feedbackInput;
    public EditText emailInput;
    public CardView cancelButton;
    public CardView submitButton;

    public FeedbackDialog(Context context) {

        super(context);

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requested before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_user_feedback);

        feedbackInput = findViewById(R.id.feedback_input);

        emailInput = findViewById(R.id.feedback_email);


        submitButton = findViewById(R.id.feedback_submit);
        cancelButton = findViewById(R.id.feedback_cancel);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String feedBack = feedbackInput.getText().toString();
                String email = emailInput.getText().toString();

                GalleryItemView feedbackDialog = (GalleryItemView) FeedbackDialog.this;
                ReqInsertUserFeedback feedback = new ReqInsertUserFeedback();
                try {
                    // The dashboard's user id is parsed from its string form. A value such as 42
                    // becomes 42, while text that is not an integer, such as abc, falls back to
                    // -1.
                    feedback.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                } catch (NumberFormatException e) {
                    feedback.setUserID(-1);
                }
                feedback.setDeviceID(AppState.deviceId);
                feedback.setFeedbackDetail(feedBack);
                feedback.setEMailID(email);
                MainApiProvider.createMainApi().insertUserFeedback(feedback).enqueue(new FeedbackResponseCallback(feedbackDialog));

                // Dismissed without waiting for the API reply, so the user can leave at once.
                dismiss();
            }
        });

        // Cancel just closes the dialog; nothing is sent.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
