/*
 * Click handler whose constructor takes a TiktokVideoAdapter2 but keeps nothing, and whose click
 * has no effect.
 */
package app.invite.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(TiktokVideoAdapter2 adapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
