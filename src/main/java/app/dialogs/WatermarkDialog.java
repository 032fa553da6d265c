/*
 * Base for a three-row dialog that shows a price string and sends the choice to abstract hooks:
 * the row with the remove id calls clickno, the row with the watermark setting id calls clickyes,
 * and the cancel row calls neither. Every row dismisses the dialog, and each hook runs before the
 * dismiss. The price text is stored at construction and written into its view in onCreate.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;

public abstract class WatermarkDialog extends Dialog {
   public Context activity;
   private WatermarkDialog.WatermarkListener listener;

   public RelativeLayout Remove_Watermark,D_Cancel;
   public String textprice;
   public Hamsavahini_CustomeTextView_HH txtpricewatermark;
   public RelativeLayout watchds;

   public WatermarkDialog(Context activity, String textprice) {
      super(activity);
      this.activity = activity;
      this.textprice = textprice;
   }

   public abstract void clickno();

   public abstract void clickyes();

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.requestWindowFeature(1);
      // Transparent background, so only the layout's panel shows around the rows.
      this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      this.setContentView(R.layout.activity_dialog_watermark);
      this.watchds = (RelativeLayout)this.findViewById(R.id.watermark_option_setting_layout);
      this.txtpricewatermark = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.main_page_settings_dialog_hof_text_view);
      Remove_Watermark = (RelativeLayout)this.findViewById(R.id.main_page_settings_dialog_remove_layout);
      Remove_Watermark.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // clickno runs first, while the dialog and its views are still showing.
            WatermarkDialog.this.clickno();
            WatermarkDialog.this.dismiss();
         }
      });
      this.watchds.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // clickyes runs before dismiss, the same order as the other choice row.
            WatermarkDialog.this.clickyes();
            WatermarkDialog.this.dismiss();
         }
      });
      D_Cancel = (RelativeLayout)this.findViewById(R.id.watermark_option_cancel_layout);
      D_Cancel.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Cancel closes the dialog without calling either hook.
            WatermarkDialog.this.dismiss();
         }
      });
      // textprice goes into the view found by the hof text id.
      this.txtpricewatermark.setText(this.textprice);
   }

   public void setNewListDialogListener(WatermarkDialog.WatermarkListener listener) {
      this.listener = listener;
   }

   public interface WatermarkListener {
   }
}
