/*
 * Handles a tap on a template card: it shows the activity's loading bar and makes its window
 * ignore touches, then either opens a variant list screen or requests the template's data. On the
 * variant path the touch block and the bar are undone here before the new activity starts; on the
 * request path they are left in place and TemplateDetailsCallback receives the adapter to handle
 * the outcome. The parent must be a CategoryAdapter, or the cast throws.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.CategoryAdapter;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TemplateDetailsCallback;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateData;

public class TemplateClickListener
implements View.OnClickListener
{
    public final TemplateCategoryAdapter parent;
    public final int position;

    public TemplateClickListener(TemplateCategoryAdapter parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        TemplateCategoryAdapter adp = this.parent;
        final int pos = this.position;
        final CategoryAdapter adp2 = ((CategoryAdapter) adp);

        ((CategoryAdapter) adp2).activity.loadingBar.setVisibility(View.VISIBLE);
        ((CategoryAdapter) adp2).activity.getWindow().
                setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );

        // Templates with several variants open a variant list instead of loading the template
        if (((CategoryAdapter) adp2).activity.categories.get(pos).getVariant() > 1)
        {
            ((CategoryAdapter) adp2).activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ((CategoryAdapter) adp2).activity.loadingBar.setVisibility(View.GONE);

            // The variant list reuses the category data screen: catId and varientfinal both carry
            // "varient", and subcatId holds the template id as a string.
            Intent intent = new Intent(((CategoryAdapter) adp2).activity.getApplicationContext(), Hamsavahini_CategoeryDataActivity_HH.class);
            intent.putExtra("Title", ((CategoryAdapter) adp2).activity.categories.get(pos).getDisplayName());

            String catId = "varient";
            intent.putExtra("catId",catId);
            intent.putExtra("varientfinal","varient");

            String subcatId = String.valueOf(((CategoryAdapter) adp2).activity.categories.get(pos).getTemplateID());
            intent.putExtra("subcatId",subcatId);

            ((CategoryAdapter) adp2).activity.startActivity(intent);

            // Returns so no template request is sent for a multi-variant template.
            return;
        }

        ReqTemplateData req = new ReqTemplateData();
        req.setDeviceID(AppState.deviceId);

        try
        {
            // The file id is parsed from its string form, e.g. "42" gives 42; text that is not a
            // whole number sends -1 instead.
            req.setTemplateFileID(Integer.parseInt(((CategoryAdapter) adp2).activity.categories.get(pos).getTemplateFileID().toString()));
        }
        catch (NumberFormatException e)
        {
            req.setTemplateFileID(-1);
        }

        try
        {
            // The user id follows the same rule, falling back to -1.
            req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        }
        catch (NumberFormatException e)
        {
            req.setUserID(-1);
        }

        // enqueue sends the request asynchronously and returns at once.
        MainApiProvider.createMainApi().templateDataARNew1(req).enqueue(new TemplateDetailsCallback(adp2));
    }
}
