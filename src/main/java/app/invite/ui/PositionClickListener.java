/*
 * On click, casts the held adapter to SubCategoryAdapter3 and reports its sourcePosition, together
 * with this listener's position, to the parent PhotoShootGroupAdapter through onRangeChanged.
 */
package app.invite.ui;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
   public final PhotoShootAdapter holder;
   public final int position;

   public PositionClickListener(PhotoShootAdapter holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      SubCategoryAdapter3 adapter3 = (SubCategoryAdapter3) this.holder;
      PhotoShootGroupAdapter parent = adapter3.parentAdapter;
      int i = adapter3.sourcePosition;
      parent.onRangeChanged(i, this.position);
   }
}
