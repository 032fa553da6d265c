/*
 * Small UI helpers: a font loaded from assets, a price label whose currency sign depends on a
 * country code, and a short snackbar shown on an activity's content view.
 */
package app.garvotec;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;
import com.google.android.material.snackbar.Snackbar;


public class AppUtils {

    public static Typeface loadAppFont()
    {
        // Reads the application class's static appContext, which must already be set.
        return Typeface.createFromAsset(Hamsavahini_ApplicationClass_HH.appContext.getAssets(), "fonts/circularstd-medium.ttf");
    }

    /**
     * Example: "150.00" becomes "150" and "150." becomes "150", while "150.50" stays as is; "ZA"
     * keeps its decimals.
     */
    public static String formatPrice(String language, String amount)
    {
        // Codes other than "ZA" and "IN" fall through to the dollar branch; a null language
        // throws.
        switch (language)
        {
            case "ZA":
                return "$ " + amount;

            case "IN":
                return "₹ "+ amount.replaceAll("\\.0*$", "");

            default:
                return "$ "+ amount.replaceAll("\\.0*$", "");
        }

    }

    public static void showSnackbar(Context context, String message) {
        // The context is cast to Activity, so any other kind of Context throws ClassCastException.
        Snackbar snackbar = Snackbar.make(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.setAction("Action", null);
        snackbar.show();


    }

}
