/*
 * Shows a MessageDialog with the instant video price. Its decline action starts a Razorpay
 * checkout to remove the watermark, while its confirm action does nothing. Before checkout opens,
 * the stored position is written to the TiktokVideoAdapter's activity as purchaseIndex and the
 * whole-rupee price as amount. The adapter must be a TiktokVideoAdapter, and the dashboard data in
 * AppState must already be loaded.
 */
package app.invite.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.garvotec.AppState;
import app.dialogs.MessageDialog;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;

import org.json.JSONObject;

public class WatermarkClickListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 adapter;
    public final int position;

    public WatermarkClickListener(TiktokVideoAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog mDialog = new MessageDialog(adapter.context, "Remove Watermark Price : \u20B9" + AppState.dashBoardData.getDashBoardData().getInstantVideoPrice()) {
            @Override
            public void decline() {


                ((TiktokVideoAdapter) adapter).activity.purchaseIndex = position;

                com.razorpay.Checkout checkout = new com.razorpay.Checkout();
                // A null or empty AppState.razorpayKey leaves the key unset on this checkout.
                if (!TextUtils.isEmpty(AppState.razorpayKey)) {
                    checkout.setKeyID(AppState.razorpayKey);
                }


                try {
                    JSONObject options = new JSONObject();
                    options.put("name", "CardStudio");
                    options.put("description", "Remove Watermark");
                    options.put("send_sms_hash", true);
                    options.put("allow_rotation", true);
                    options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                    options.put("currency", "INR");
                    // The amount is sent in paise, the rupee price times 100, so 49 becomes
                    // 4900.0. The activity's amount keeps the rupee value truncated to an int.
                    options.put("amount", AppState.dashBoardData.getDashBoardData().getInstantVideoPrice().doubleValue() * 100.0);
                    ((TiktokVideoAdapter) adapter).activity.amount = AppState.dashBoardData.getDashBoardData().getInstantVideoPrice().intValue();
                    JSONObject preFill = new JSONObject();
                    preFill.put("email", "billing@cards.example");
                    // The prefilled contact is the support phone number from the dashboard data.
                    preFill.put("contact", AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());
                    options.put("prefill", preFill);
                    checkout.open(((TiktokVideoAdapter) adapter).activity, options);
                } catch (Exception e) {
                    // If building the options or opening checkout fails, the error message is
                    // shown in a long toast.
                    Toast.makeText(((TiktokVideoAdapter) adapter).activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // The dialog is dismissed whether checkout opened or failed.
                dismiss();
            }

            @Override
            public void confirm() {

            }
        };
        mDialog.show();
        // Resizing after show makes the dialog span the full width, with its height fitting its
        // content.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
