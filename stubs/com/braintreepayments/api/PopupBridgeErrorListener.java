// Stand-in for Braintree PopupBridge's error listener (the library is not served).
package com.braintreepayments.api;

public interface PopupBridgeErrorListener {
    void onError(Exception error);
}
