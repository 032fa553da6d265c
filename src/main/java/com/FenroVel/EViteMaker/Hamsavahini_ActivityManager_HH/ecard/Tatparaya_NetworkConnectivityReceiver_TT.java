/*
 * Reads the active network from the ConnectivityManager of the application-wide context, so it
 * works without an Activity. No active network gives false.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_ApplicationClass_HH;

/**
 * Answers whether the device has a connected network, from the application's context.
 */
public class Tatparaya_NetworkConnectivityReceiver_TT {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Hamsavahini_ApplicationClass_HH.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts, so true does not yet mean data can flow.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
