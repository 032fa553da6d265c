/*
 * Starts a Razorpay Checkout purchase for the template at the tapped row of the full-screen
 * viewer. It records the row index and the whole-rupee price on the viewer activity. It then
 * builds the checkout options from AppState data and the row's price and opens checkout on that
 * activity. Any failure while building or opening the checkout shows a toast with the exception
 * message.
 */
package app.invite.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;
import com.razorpay.Checkout;

import org.json.JSONObject;

public class PaymentClickListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public PaymentClickListener(TiktokVideoAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Hamsavahini_TiktokViewActivity_HH whole_ = ((TiktokVideoAdapter) owner).activity;
        int position = this.position;

        // Set on the activity before the options are built, so it stays set even when the steps
        // below fail.
        whole_.purchaseIndex = position;
        Checkout checkout = new Checkout();
        final String razorpayKey = app.garvotec.AppState.razorpayKey;

        // A null or empty key in AppState leaves the Checkout key unset here.
        if (!TextUtils.isEmpty(razorpayKey)) {
            checkout.setKeyID(razorpayKey);
        }
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Party Cards");
            options.put("description", app.garvotec.AppState.dashBoardData.getDashBoardData().getUserID());
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            // price must be a whole-number string. The amount goes in the smallest currency unit,
            // so "499" becomes 49900, and a value like "4.99" throws and ends in the toast.
            options.put("amount", Integer.parseInt(whole_.videoItems.get(position).price) * 100);
            // The activity keeps the unscaled price, for example 499, not the amount sent to
            // checkout.
            whole_.amount = Integer.parseInt(whole_.videoItems.get(position).price);

            JSONObject preFill = new JSONObject();
            preFill.put("email", "support@payments.example");
            preFill.put("contact", app.garvotec.AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());

            options.put("prefill", preFill);

            checkout.open(whole_, options);
        } catch (Exception e) {
            Toast.makeText(whole_, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
