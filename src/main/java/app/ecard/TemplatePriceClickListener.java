/*
 * Starts a payment for the clicked creation, with the price chosen by its template file ID. IDs
 * above 100000 use the dashboard's multi-image price, and all others use the single-image price.
 * For example, ID 100001 takes getMultiImgPrice and ID 100000 takes getSingleImgPrice.
 */
package app.ecard;

import android.view.View;

import app.garvotec.AppState;

public class TemplatePriceClickListener implements View.OnClickListener {
  public final CreationsFragment.EcardAdapter adapter;
  public final int position;

  public TemplatePriceClickListener(CreationsFragment.EcardAdapter adapter, int idx) {
    this.adapter = adapter;
    this.position = idx;
  }

  @Override
  public void onClick(View v) {
    // selectedIndex is stored on the fragment before the price lookup, and the lookup reads it
    // back. Both branches pass the same final argument 2 to startPayment.
    this.adapter.fragment.selectedIndex = this.position;
    if (this.adapter.creations.get(this.adapter.fragment.selectedIndex).getTemplateFileID().intValue() > 100000) {
      this.adapter.fragment.startPayment(AppState.dashBoardData.getDashBoardData().getMultiImgPrice().intValue(), this.adapter.creations.get(this.position).getTemplateFileID(), 2);
    } else {
      this.adapter.fragment.startPayment(AppState.dashBoardData.getDashBoardData().getSingleImgPrice().intValue(), this.adapter.creations.get(this.position).getTemplateFileID(), 2);
    }
  }
}
