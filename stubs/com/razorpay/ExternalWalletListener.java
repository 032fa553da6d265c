// Stand-in for Razorpay Checkout's external-wallet listener (no payment service here).
package com.razorpay;

public interface ExternalWalletListener {
    void onExternalWalletSelected(String walletName, PaymentData paymentData);
}
