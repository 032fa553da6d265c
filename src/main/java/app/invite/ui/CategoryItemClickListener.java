/*
 * Handles a tap on a template in a CategoryVideoAdapter that must also be a TemplateListAdapter,
 * since every access casts it and a mismatch throws ClassCastException. A template with variants
 * opens the category data screen. Any other template builds a ReqTemplateData from the device id,
 * its file id and the user id, and enqueues it. The reply goes to a TemplateResponseCallback that
 * holds the same adapter.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.ecard.TemplateListAdapter;
import app.ecard.TemplateResponseCallback;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;

public class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryVideoAdapter adapter;
    public final CategoryDatum category;
    public final int position;

    public CategoryItemClickListener(CategoryVideoAdapter adapter, CategoryDatum category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        category.getTemplateID();

        // The decision and every value sent are read from fragment.categories at position, not from
        // the captured category. Templates with more than one variant open the category screen.
        // The others request template data directly.
        if (((TemplateListAdapter) adapter).fragment.categories.get(position).getVariant().intValue() > 1) {

            Intent catdataact = new Intent(((TemplateListAdapter) adapter).fragment.getActivity(),
                    Hamsavahini_CategoeryDataActivity_HH.class);

            catdataact
                    .putExtra(
                            "Title",
                            ((TemplateListAdapter) adapter).fragment.categories.get(position)
                                    .getDisplayName());
            // catId is the literal "varient" and subcatId holds the template id.
            // CategoryClickListener2, by contrast, sends numeric category and subcategory ids.
            catdataact.putExtra("catId", "varient");
            catdataact
                    .putExtra("subcatId",
                            String.valueOf(((TemplateListAdapter) adapter).fragment.categories.get(position)
                                    .getTemplateID()));
            ((TemplateListAdapter) adapter).fragment.getActivity()
                    .startActivity(catdataact);


        } else {

            ReqTemplateData reqTemplateData = new ReqTemplateData();
            // The device id is read from shared AppState at tap time.
            reqTemplateData
                    .setDeviceID(AppState.deviceId);
            try {
                // The file id is parsed from its string form. Text that is not a whole number,
                // such as "12a", sends -1 instead.
                reqTemplateData.setTemplateFileID(Integer.parseInt(((TemplateListAdapter) adapter).fragment.categories
                        .get(position).getTemplateFileID()
                        .toString()));
            } catch (NumberFormatException numberFormatException) {
                reqTemplateData.setTemplateFileID(-1);
            }

            try {
                // The user id comes from the dashboard data in AppState, which must already be
                // loaded. Non-numeric text falls back to -1 in the same way.
                reqTemplateData.setUserID(Integer.parseInt(AppState.dashBoardData
                        .getDashBoardData().getUserID()
                        .toString()));
            } catch (NumberFormatException numberFormatException) {
                reqTemplateData.setUserID(-1);
            }
            // The request is queued asynchronously, so onClick returns at once and the callback
            // handles the reply later.
            MainApiProvider.createMainApi().templateDataARNew1(reqTemplateData).enqueue(new TemplateResponseCallback((TemplateListAdapter) adapter));
        }

    }
}
