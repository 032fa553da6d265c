package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUpdateTemplateEcardEntryCheck;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardData;

import app.api.MainApiProvider;
import retrofit2.Call;

/**
 * The field form of a single-page e-card: the multi-page form's sections, pickers and checks,
 * saved through UpdateTemplateEcardEntryCheck; the reply's template opens in the poster editor.
 * Started with "ecarddata" (a TemplateEcardCheck) and "musicstatus".
 */
public class EditWeddingDatamanuaEcardlNew extends EditWeddingDatamanuaEcardlNewmulti {

    @Override
    public Call<Ecardtemplatedata> saveEntry(String uid, String allfielddetail) {
        ReqUpdateTemplateEcardEntryCheck request = new ReqUpdateTemplateEcardEntryCheck();
        try {
            request.setUserID(Integer.parseInt(uid));
        } catch (NumberFormatException e) {
            request.setUserID(-1);
        }
        request.setTemplateID(templateId());
        request.setALLFieldDetail(allfielddetail);
        return MainApiProvider.createMainApi().updateTemplateEntryCheck(request);
    }

    @Override
    public TemplateEcardData savedTemplate(Ecardtemplatedata result) {
        return result.getTemplateEcardData();
    }

    @Override
    public Integer templateId() {
        return TemplateData.getTemplateID();
    }

    @Override
    public boolean isMultiPage() {
        return false;
    }
}
