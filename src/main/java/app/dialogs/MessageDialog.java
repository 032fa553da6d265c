/*
 * Base for a two-button dialog that shows one message string and sends its buttons to the abstract
 * confirm and decline hooks a subclass supplies. The message is stored at construction and only
 * written into the title view during onCreate.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;

public abstract class MessageDialog extends Dialog {
   public String message;
   public Hamsavahini_CustomeTextView_HH titleText;

   public MessageDialog(Context context, String message) {
      super(context);
      this.message = message;
   }

   public abstract void confirm();

   public abstract void decline();

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Must precede setContentView, since window features cannot be requested once content is
      // set.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.activity_dialog);
      this.titleText = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.gl_dlg_title);
      ((RelativeLayout)this.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Cancel only calls decline and does not dismiss, so a subclass that wants the dialog
            // gone must close it there.
            MessageDialog.this.decline();
         }
      });
      ((RelativeLayout)this.findViewById(R.id.ok_btn)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // confirm runs before dismiss, so it can still read the dialog's views.
            MessageDialog.this.confirm();
            MessageDialog.this.dismiss();
         }
      });
      this.titleText.setText(this.message);
   }
}
