/*
 * Small static helpers: one reads a field detail by position from template data, one appends to a
 * builder and returns its full text, one logs an exception message under a tag.
 */
package app.callbacks;

import android.util.Log;

import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;

public final class TemplateFieldUtils {
    public static Object getFieldValue(TemplateDetails details, int index){
        return details.getTemplateData().getFieldDetail().get(index);
    }
    public static String appendAndGet(final eg.a_2 source, StringBuilder sb){
        sb.append(source.x());
        String res = sb.toString();
        return res;
    }
    public static void logException(Exception e, StringBuilder sb, String TAG) {
        sb.append(e.getMessage());
        Log.e(TAG, sb.toString());
    }
}
