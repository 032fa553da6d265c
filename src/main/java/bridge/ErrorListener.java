package bridge;

import android.app.Activity;
import android.widget.Toast;

import com.braintreepayments.api.PopupBridgeErrorListener;

/**
 * Shows the popup bridge's error to the user of the web page's activity.
 */
public class ErrorListener implements PopupBridgeErrorListener {
    public final Activity activity;

    public ErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
