/*
 * Gson type token for List<FieldDetail>: as a subclass of TypeToken it keeps the generic element
 * type available to Gson at runtime, and the constructor argument is ignored.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.models.ecardmodels.FieldDetail;

import java.util.List;

public class FieldDetailTypeToken
  extends com.google.gson.reflect.TypeToken<List<FieldDetail>> {

  public FieldDetailTypeToken(EditWeddingDatamanuaEcardlNewmulti editWeddingDatamanuaEcardlNewmulti) {

  }
}
