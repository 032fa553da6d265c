/*
 * Image slider listener for one row: a single selection forwards "1", this row's position and the
 * adapter's columns value, all as strings, to the parent adapter's onItemClicked, and double
 * clicks do nothing.
 */
package app.invite.ui;

public class SelectionListener implements com.denzcoskun.imageslider.interfaces.ItemClickListener {
   public final PhotoShootAdapter adapter;
   public final int position;

   public SelectionListener(PhotoShootAdapter photoShootAdapter, int i) {
      this.adapter = photoShootAdapter;
      this.position = i;
   }

   @Override
   public void doubleClick(int i) {
   }

   @Override
   public void onItemSelected(int i) {
      PhotoShootAdapter photoShootAdapter = this.adapter;
      ((SubCategoryAdapter3) photoShootAdapter).parentAdapter.onItemClicked("1", "" + this.position, "" + this.adapter.columns);
   }
}
