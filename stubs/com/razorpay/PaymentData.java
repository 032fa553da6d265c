// Stand-in for Razorpay Checkout's payment data (no payment service here): what a result carries.
package com.razorpay;

import org.json.JSONObject;

/**
 * Wraps a payment id and JSON, reading order id and signature from it.
 */
public class PaymentData {
    private final String paymentId;
    private final JSONObject data;

    public PaymentData(String paymentId, JSONObject data) {
        this.paymentId = paymentId;
        this.data = data;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return data.optString("razorpay_order_id", null);
    }

    public String getSignature() {
        return data.optString("razorpay_signature", null);
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
