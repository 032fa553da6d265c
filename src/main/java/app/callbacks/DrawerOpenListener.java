/*
 * Click listener that opens the main activity's navigation drawer from the start edge, then asks
 * the activity to fill its category list.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

public class DrawerOpenListener  implements View.OnClickListener {

  public final Hamsavahini_MainActivity_HH activity;
  @Override
  public void onClick(View view) {
      this.activity.drawerLayout.openDrawer(GravityCompat.START);
      this.activity.populateCategories();
  }
  public DrawerOpenListener(Hamsavahini_MainActivity_HH activity) {
      this.activity = activity;
  }
}
