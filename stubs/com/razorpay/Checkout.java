// Billing stand-in for Razorpay Checkout (no payment service here). Every checkout answers unpaid: the
// activity's onPaymentError is called with PAYMENT_CANCELED. Only a test may replace `answer`.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    /** Answers an opened checkout; the stand-in's own answer is unpaid. */
    public interface Answer {
        void answer(PaymentResultWithDataListener listener, JSONObject options) throws Exception;
    }

    public static Answer answer = (listener, options) -> listener.onPaymentError(PAYMENT_CANCELED,
            "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}",
            new PaymentData(null, new JSONObject()));

    public static void preload(Context context) {
    }

    /** The stand-in takes no payments, so the key is not kept. */
    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                answer.answer(listener, options);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
