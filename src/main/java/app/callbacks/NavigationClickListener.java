/*
 * Routes taps to the next screen, with kind choosing how first and second are read. Kind 0 handles
 * a category chosen on the language screen: it either moves on to religion selection or finishes
 * onboarding into the main screen. Any other kind opens the category data screen for a tapped
 * subcategory.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.garvotec.AppState;
import app.invite.ui.SubCategoryAdapter2;
import app.prefs.PreferenceStore;
import kotlin.text.StringsKt;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;

public final class NavigationClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public NavigationClickListener(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View it) {
    Object first = this.first;
    Object second = this.second;
    switch (this.kind) {
      case 0:
        String str = (String) first;
        Activity_Language activity = (Activity_Language) second;
        int i = Activity_Language.DEFAULT_SELECTION;
        // Only "wedding", compared ignoring case, goes through the religion step, and the language
        // activity stays open beneath it.
        if (StringsKt.equals(str, "wedding", true)) {
          Intent intent = new Intent(activity, Activity_Religion.class);
          intent.putExtra("selection", activity.selectedLanguage);
          intent.putExtra("selectionvale", str);
          activity.startActivity(intent);
          return;
        }
        // Every other category ends onboarding. The started flag is saved and stored preferences
        // are copied into AppState, falling back to the current language, "-1" for religion and
        // the tapped category.
        AppState.prefs.setBoolean("pref_previously_started", true);
        Intent intent2 = new Intent(activity, Hamsavahini_MainActivity_HH.class);
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        AppState.draftTitle = String.valueOf(preferenceStore.getValue("language", activity.selectedLanguage));
        AppState.favReligionId = String.valueOf(preferenceStore.getValue("religion", "-1"));
        AppState.draftAudioPath = String.valueOf(preferenceStore.getValue("category", str));
        AppState.draftVideoPath = "-1";
        activity.startActivity(intent2);
        // Finishing the language screen here removes it from the back stack, unlike the wedding
        // path.
        activity.finish();
        return;
      default:
        SubCategoryAdapter2 subCategoryAdapter = (SubCategoryAdapter2) first;
        SubCategory subCategory = (SubCategory) second;
        Intent intent3 = new Intent(subCategoryAdapter.context, Hamsavahini_CategoeryDataActivity_HH.class);
        intent3.putExtra("Title", subCategory.getSubCatName());
        // The IDs are sent as String extras, so they have to be read back with getStringExtra.
        intent3.putExtra("catId", String.valueOf(subCategoryAdapter.catId));
        intent3.putExtra("subcatId", String.valueOf(subCategory.getSubCatID()));
        subCategoryAdapter.context.startActivity(intent3);
        return;
    }
  }
}
