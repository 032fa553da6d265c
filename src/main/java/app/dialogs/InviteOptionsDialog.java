/*
 * Shows a title-less dialog with three tappable option rows, an optional image and four text views
 * filled from the constructor strings. The constructor only stores the strings and the image flag,
 * and onCreate looks up and fills the views, so the view fields stay null until the dialog is
 * first created. Each option row reports its fixed number, 1, 2 or 3, to whatever ListNameListener
 * is in the public listener field, which the caller must set before any tap.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.FenroVel.EViteMaker.R;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;

public class InviteOptionsDialog extends Dialog {
   /**
    * Never assigned in this class; a tap while it is still null throws NullPointerException.
    */
   public InviteOptionsDialog.ListNameListener listener;
   public RelativeLayout optionOneLayout;
   public RelativeLayout optionThreeLayout;
   public String text1;
   public String text2;
   public String text3;
   public String text4;
   public Hamsavahini_CustomeTextView_HH titleText;
   public Hamsavahini_CustomeTextView_HH subtitleText;
   public Hamsavahini_CustomeTextView_HH detailText;
   public ImageView imageView;
   public boolean showImage;
   public Hamsavahini_CustomeTextView_HH footerText;

   public InviteOptionsDialog(Context context, String text1, String text2, String text3, String text4, boolean showImage) {
      super(context);
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.showImage = showImage;
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Window features must be requested before setContentView adds content, so this call has to
      // come first.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.activity_invite_options);
      this.optionOneLayout = (RelativeLayout)this.findViewById(R.id.invite_options_option_one_layout);
      this.optionThreeLayout = (RelativeLayout)this.findViewById(R.id.invite_options_option_three_layout);
      this.imageView = (ImageView)this.findViewById(R.id.invite_options_image);
      this.titleText = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_title_text_view);
      this.subtitleText = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_subtitle_text_view);
      this.detailText = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_detail_text_view);
      this.footerText = (Hamsavahini_CustomeTextView_HH)this.findViewById(R.id.invite_options_footer_text_view);
      this.optionOneLayout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            InviteOptionsDialog.this.listener.createListName(1);
         }
      });
      // GONE removes the image from layout so it takes no space; VISIBLE is set explicitly for the
      // true case.
      if(this.showImage) {
         this.imageView.setVisibility(View.VISIBLE);
      } else {
         this.imageView.setVisibility(View.GONE);
      }

      ((RelativeLayout)this.findViewById(R.id.invite_options_option_two_layout)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            InviteOptionsDialog.this.listener.createListName(2);
         }
      });
      this.optionThreeLayout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            InviteOptionsDialog.this.listener.createListName(3);
         }
      });
      // text1 to text4 fill the title, subtitle, detail and footer views in that order.
      this.titleText.setText(this.text1);
      this.subtitleText.setText(this.text2);
      this.detailText.setText(this.text3);
      this.footerText.setText(this.text4);
   }

   /**
    * createListName gets 1, 2 or 3 for the row tapped; the dialog stays open afterwards, so
    * closing it is left to the implementation.
    */
   public interface ListNameListener {
      void createListName(int option);
   }
}
