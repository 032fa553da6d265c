package app.ecard;

import app.invite.ui.EcardCategoryAdapter2;

import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;

import java.util.ArrayList;

/**
 * The e-card home's category rows as DownloadClickListener reaches them: `outer` is the top
 * category list, whose fragment holds the preferences and progress dialog of a download.
 */
public abstract class DownloadHolder extends EcardCategoryAdapter2 {
    public final ECardFragment.CategoryListAdapter outer;

    public DownloadHolder(ECardFragment.CategoryListAdapter outer, ArrayList<AllEcardCatDatum> categories) {
        super(outer.fragment.getContext(), categories, 0);
        this.outer = outer;
    }
}
