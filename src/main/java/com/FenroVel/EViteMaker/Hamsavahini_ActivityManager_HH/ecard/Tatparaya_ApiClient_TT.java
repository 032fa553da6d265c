package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.loopj.android.http.AsyncHttpClient;

public class Tatparaya_ApiClient_TT {

    public static AsyncHttpClient getClient() {
        AsyncHttpClient ApiHttpClient = new AsyncHttpClient();

        //  Set the timeout in milliseconds.
        ApiHttpClient.setConnectTimeout(60 * 1000);
        ApiHttpClient.setResponseTimeout(60 * 1000);

        // HTTPS keeps the client's default socket factory, which checks certificates and host names.

        return ApiHttpClient;

    }

}
