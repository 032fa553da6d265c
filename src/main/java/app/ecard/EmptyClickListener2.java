/*
 * Click listener that ignores every click; the EcardAdapter passed in is not kept.
 */
package app.ecard;

import android.view.View;

public class EmptyClickListener2 implements View.OnClickListener {
    public EmptyClickListener2(CreationsFragment.EcardAdapter host) {
    }

    @Override
    public void onClick(View v) {

    }

}
