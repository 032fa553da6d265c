/*
 * Comparator that orders GarvoTecImageDetail items by ascending display order; the adapter passed
 * to its constructor is not kept.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDataAdapter;
import com.FenroVel.EViteMaker.models.TemplateData.GarvoTecImageDetail;

import java.util.Comparator;

public class DisplayOrderComparator implements Comparator {

  public DisplayOrderComparator(EditWeddingDataAdapter editWeddingDataAdapter) {}

  @Override
  public int compare(Object carA, Object carB) {
    // Both arguments must be GarvoTecImageDetail, or the cast throws.
    GarvoTecImageDetail car1 = (GarvoTecImageDetail) carA;
    GarvoTecImageDetail car2 = (GarvoTecImageDetail) carB;
    // Integer.compare cannot overflow the way a subtraction could, and equal orders return 0.
    return Integer.compare(car1.getDisplayOrder(), car2.getDisplayOrder());
  }
}
