/*
 * Template preview adapter for one e-card row. On a tap it opens TiktokViewActivity with the
 * chosen template and its category. The category name, ID and multi-e-card flag are looked up by
 * the row index in the shared e-card dashboard data in AppState, not in this adapter's own list.
 */
package app.invite.ui;

import android.content.Context;
import android.content.Intent;

import app.ecard.ECardFragment.CategoryListAdapter.EcardRowAdapter;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;

import java.util.ArrayList;

public class EcardTemplateAdapter extends PreviewAdapter {
    public final EcardCategoryAdapter2 host;
    public final int index;

    public EcardTemplateAdapter(EcardCategoryAdapter2 host, Context context, ArrayList list, int layoutResId, int itemWidth, int index) {
        super(context, list, layoutResId, itemWidth);
        this.host = host;
        this.index = index;
    }

    @Override
    public void clickview(String isFrom, String selected, String selectedRow) {
        // The host is cast to EcardRowAdapter to reach the fragment behind it; any other
        // EcardCategoryAdapter2 host makes this cast throw.
        EcardRowAdapter host = (EcardRowAdapter) this.host;

        Intent intent = new Intent(host.adapter.fragment.getContext(), TiktokViewActivity.class);
        intent.putExtra("isfrom", isFrom);
        intent.putExtra("subcatId", "-1");
        // selectedRow must be a decimal index into getAllEcardCatData. For example, "2" reads the
        // third category, and a non-numeric string throws NumberFormatException before the
        // activity starts.
        intent.putExtra("ismlutipage", ((AllEcardCatDatum) app.garvotec.AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(Integer.parseInt(selectedRow))).getIsMEcard());
        intent.putExtra("title", ((AllEcardCatDatum) app.garvotec.AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(Integer.parseInt(selectedRow))).getCategoryName());
        intent.putExtra("selected", selected);
        intent.putExtra("selectedrow", selectedRow);
        intent.putExtra("catId", "" + ((AllEcardCatDatum) app.garvotec.AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(Integer.parseInt(selectedRow))).getCatid());
        // The fragment's music state is passed as text through string concatenation.
        intent.putExtra("musicstatus", "" + host.adapter.fragment.musicStatus);
        // Launched through the fragment, so the fragment must still be attached to an activity at
        // tap time.
        host.adapter.fragment.startActivity(intent);
    }
}
