/*
 * Shows a one-action prompt: three text views filled from the constructor strings, an optional
 * image, and a single tappable row that reports option 1 to the PromptListener in the public
 * listener field. The constructor only stores values; onCreate loads the activity_prompt layout
 * and looks up its views by the invite_options ids, then fills them. The listener must be assigned
 * before the row is tapped.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;

public class PromptDialog2 extends Dialog {
   /**
    * Never set in this class; a tap while it is null throws NullPointerException.
    */
   public PromptDialog2.PromptListener listener;
   public String text1;
   public Hamsavahini_CustomeTextView_HH text11;
   public Hamsavahini_CustomeTextView_HH text22;
   public Hamsavahini_CustomeTextView_HH text33;
   public String text2;
   public String text3;
   public ImageView imageView;
   public boolean showImage;

   // The fourth text argument is accepted but not shown.
   public PromptDialog2(Context context, String text1, String text2, String unusedText, String text3, boolean showImage) {
      super(context);
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.showImage = showImage;
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.requestWindowFeature(1);
      // A transparent ColorDrawable replaces the default window background, so only the layout's
      // own shapes show.
      this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      this.setContentView(R.layout.activity_prompt);
      this.imageView = (ImageView)this.findViewById(R.id.invite_options_image);
      this.text11 = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_title_text_view);
      this.text22 = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_subtitle_text_view);
      this.text33 = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_footer_text_view);
      // GONE takes the image out of layout entirely rather than leaving a blank gap.
      if(this.showImage) {
         this.imageView.setVisibility(View.VISIBLE);
      } else {
         this.imageView.setVisibility(View.GONE);
      }

      ((RelativeLayout)this.findViewById(R.id.invite_options_option_two_layout)).setOnClickListener(new View.OnClickListener() {
         // The row found by the option-two id reports 1; the dialog is not dismissed after the
         // call.
         public void onClick(View view) {
            PromptDialog2.this.listener.createListName(1);
         }
      });
      // text1, text2 and text3 go to the title, subtitle and footer views respectively.
      this.text11.setText(this.text1);
      this.text22.setText(this.text2);
      this.text33.setText(this.text3);
   }

   public interface PromptListener {
      void createListName(int option);
   }
}
