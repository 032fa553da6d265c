/*
 * Opens a Razorpay checkout for one creation. The fragment first records the selected index and
 * payment type 0, then the price once the options are built. The options carry an INR amount, a
 * description joining the user and request IDs, and prefilled contact details. Any failure along
 * the way shows a toast instead.
 */
package app.ecard;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import app.ecard.CreationsFragment.CreationListAdapter;
import app.garvotec.AppState;

public class PaymentStarter implements Runnable {
    public final CreationListAdapter parent;
    public final int index;

    public PaymentStarter(CreationListAdapter parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void run() {
        parent.fragment.selectedIndex = index;
        parent.fragment.paymentType = 0;
        FragmentActivity activity = parent.fragment.getActivity();
        com.razorpay.Checkout checkout = new com.razorpay.Checkout();
        String razorpayKey = AppState.razorpayKey;
        // A null or empty key is skipped, so no key ID is set explicitly.
        if (!TextUtils.isEmpty(razorpayKey)) {
            checkout.setKeyID(razorpayKey);
        }
        try {
            JSONObject options = new JSONObject();
            options.put("name", "EventCards");
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            // The user ID and request ID are joined by "~~"; user 42 and request 7 give
            // "AdvanceUserid42~~7".
            options.put("description", "AdvanceUserid" + AppState.dashBoardData.getDashBoardData().getUserID() + "~~" + parent.fragment.creations.get(index).getUserVideoReqID());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Amount is sent in paise
            options.put("amount", parent.fragment.creations.get(index).getPrice() * 100);
            // The fragment keeps the price unscaled: a price of 150 sends 15000 but stores 150.
            parent.fragment.amount = parent.fragment.creations.get(index).getPrice();
            JSONObject prefill = new JSONObject();
            prefill.put("email", "support@mail.example");
            prefill.put("contact", AppState.dashBoardData.getDashBoardData().getSupportPhoneNo());
            options.put("prefill", prefill);
            checkout.open(activity, options);
        } catch (Exception e) {
            // Duration 1 is Toast.LENGTH_LONG; errors in building the options or opening checkout
            // both end here.
            Toast.makeText(activity, new StringBuilder("Error in payment: ").append(e.getMessage()).toString(), 1).show();
            e.printStackTrace();
        }
    }
}
