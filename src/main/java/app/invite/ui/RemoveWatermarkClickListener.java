/*
 * Shows the watermark-removal price for a saved creation in a message dialog. The dialog's decline
 * action starts a Razorpay Checkout payment for that price, while the confirm action does nothing.
 * Before checkout opens, the handler records the row, a payment type of 1 and the whole-rupee
 * amount on the CreationsFragment, reached through CreationListAdapter. The dialog is stretched to
 * full screen width once shown.
 */
package app.invite.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.dialogs.MessageDialog;
import app.ecard.CreationsFragment;
import app.ecard.CreationsFragment.CreationListAdapter;

import com.razorpay.Checkout;

import org.json.JSONObject;

public class RemoveWatermarkClickListener implements View.OnClickListener {
    public final MyCreationAdapter owner;
    public final int position;

    public RemoveWatermarkClickListener(MyCreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The price in the message comes from the dashboard data in AppState, read when the tap
        // happens.
        MessageDialog dialog = new MessageDialog(owner.context, "Remove Watermark Price: ₹ " + app.garvotec.AppState.dashBoardData.getDashBoardData().getInstantVideoPrice()) {
            @Override
            public void confirm() {
            }

            @Override
            public void decline() {
                int ii = position;

                CreationsFragment fragment = ((CreationListAdapter) owner).fragment;
                // These fragment fields are set before the options are built, so they stay set
                // even when checkout fails to open.
                fragment.selectedIndex = ii;
                fragment.paymentType = 1;
                final Activity activity = fragment.getActivity();
                Checkout checkout = new Checkout();
                final String razorpayKey = app.garvotec.AppState.razorpayKey;

                // A null or empty key in AppState leaves the Checkout key unset here.
                if (!TextUtils.isEmpty(razorpayKey)) {
                    checkout.setKeyID(razorpayKey);
                }
                try {
                    JSONObject options = new JSONObject();
                    options.put("name", "Party Cards");
                    options.put("description", "Remove Watermark");
                    options.put("send_sms_hash", true);
                    options.put("allow_rotation", true);
                    options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                    options.put("currency", "INR");

                    // The price is scaled to the smallest currency unit as a double; a price of 49
                    // gives 4900.0.
                    options.put("amount", app.garvotec.AppState.dashBoardData.getDashBoardData().getInstantVideoPrice().doubleValue() * 100.0);
                    // The fragment keeps the price truncated to a whole number; 49.9 would be
                    // stored as 49.
                    fragment.amount = app.garvotec.AppState.dashBoardData.getDashBoardData().getInstantVideoPrice().intValue();

                    JSONObject preFill = new JSONObject();
                    preFill.put("email", "support@payments.example");
                    preFill.put("contact", app.garvotec.AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());

                    options.put("prefill", preFill);

                    checkout.open(activity, options);
                } catch (Exception e) {
                    Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // Closes the dialog after checkout opens or after the error toast is shown.
                dismiss();
            }
        };
        dialog.show();
        // The window is read only after show(), then resized to full width and content height.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
