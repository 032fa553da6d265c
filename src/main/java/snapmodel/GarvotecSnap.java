package snapmodel;

import com.FenroVel.EViteMaker.models.ecardmodels.GarvotecDatum;

import java.util.ArrayList;

/**
 * One row of the garvotec screen: a face-style category, its gravity (which picks its layout),
 * its items, and the type ids its "see more" list asks the server with.
 */
public class GarvotecSnap {
    public int gravity;
    public String text;
    public ArrayList<GarvotecDatum> garvotecData;
    public Integer garvotecTypeId;
    public Integer faceGarvotecTypeId;

    public GarvotecSnap(int gravity, String text, ArrayList<GarvotecDatum> garvotecData, Integer garvotecTypeId, Integer faceGarvotecTypeId) {
        this.gravity = gravity;
        this.text = text;
        this.garvotecData = garvotecData;
        this.garvotecTypeId = garvotecTypeId;
        this.faceGarvotecTypeId = faceGarvotecTypeId;
    }
}
