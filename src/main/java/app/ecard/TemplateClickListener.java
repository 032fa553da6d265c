/*
 * Click handler for a saved creation that builds an Ecardtemplatedata from the first entry of
 * templateList and opens an editor for it with request code 101. The canvas size comes from that
 * entry's RATIO and the zip path from its FRAME_NAME, then the creation's templateFileID picks
 * between ImageSliderActivity and Tatparaya_CreatePosterActivity_TT. Any exception along the way,
 * such as an empty list, a bad ratio or a wrong element type, is caught and only shows a toast.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.ImageSliderActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.PSDInfo;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;

import java.util.ArrayList;

public class TemplateClickListener implements View.OnClickListener {
    public final CreationsFragment.EcardAdapter owner;
    /**
     * Raw list whose elements are cast to Tatparaya_TemplateInfo_TT; only index 0 is read.
     */
    public final ArrayList templateList;
    public final int position;

    public TemplateClickListener(CreationsFragment.EcardAdapter owner, ArrayList templateList, int position) {
        this.owner = owner;
        this.templateList = templateList;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            Ecardtemplatedata ep = new Ecardtemplatedata();
            PSDInfo Pinfo = new PSDInfo();
            String tf = "";
            // RATIO is read as width:height, so "4:5" gives width 4 here and height 5 on the next
            // line; a missing colon or non-number throws and reaches the catch.
            Pinfo.setWidth(Integer.valueOf(((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getRATIO().split(":")[0]));
            Pinfo.setHeight(Integer.valueOf(((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getRATIO().split(":")[1]));
            TemplateEcardData templateEcardData = new TemplateEcardData();
            templateEcardData.setPSDInfo(Pinfo);
            ep.setTemplateEcardData(templateEcardData);
            // zippath is the folder part of FRAME_NAME: "a/b/frame.png" gives "a/b", and a name
            // with no slash leaves it empty.
            int lpos = ((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getFRAME_NAME().lastIndexOf('/');
            if (lpos != -1) {
                tf = ((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getFRAME_NAME().substring(0, lpos);
            }
            // Creations with a templateFileID above 100000 open the image slider, and the rest
            // open the poster editor.
            if (owner.fragment.creations.get(this.position).getTemplateFileID() > 100000) {
                TemplateEcardData ted = new TemplateEcardData();
                // In this branch the creation's UserVideoReqID is used as the template ID.
                ted.setmTemplateID(owner.fragment.creations.get(this.position).getUserVideoReqID());
                ep.setMTemplateEcardDataNew(ted);
                Intent intent = new Intent(owner.fragment.getActivity(), ImageSliderActivity.class);
                intent.putExtra("ecarddata", ep);
                intent.putExtra("zippath", tf);
                intent.putExtra("uservideoreqid", "" + owner.fragment.creations.get(position).getUserVideoReqID());
                // Here ispurchase is a boolean, true only when PaymentStatusID is 1.
                intent.putExtra("ispurchase", owner.fragment.creations.get(position).getPaymentStatusID() == 1);
                intent.putExtra("imagelist", owner.pairs);
                intent.putExtra("draftlist", templateList);
                intent.putExtra("fromedit", true);
                owner.fragment.startActivityForResult(intent, 101);
            } else {
                Intent intent = new Intent(owner.fragment.getActivity(), Tatparaya_CreatePosterActivity_TT.class);
                intent.putExtra("profile", "Background");
                intent.putExtra("zippath", tf);
                intent.putExtra("pos_id", "" + ((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getTEMPLATE_ID());
                intent.putExtra("catId", 0);
                intent.putExtra("ismlutipage", false);
                intent.putExtra("loadUserFrame", false);
                intent.putExtra("ecarddata", ep);
                // Here ispurchase carries the raw PaymentStatusID int, unlike the boolean in the
                // slider branch, so the receiving activity must read it as an int.
                intent.putExtra("ispurchase", owner.fragment.creations.get(position).getPaymentStatusID());
                intent.putExtra("position", ((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getTEMPLATE_ID());
                intent.putExtra("imgname", ((Tatparaya_TemplateInfo_TT) this.templateList.get(0)).getTHUMB_URI());
                owner.fragment.startActivityForResult(intent, 101);
            }
        } catch (Exception ex) {
            // Every failure while building or starting the intent ends here with this one message.
            Toast.makeText(owner.fragment.getContext(), "Please Create New Card", Toast.LENGTH_LONG).show();
        }
    }
}
