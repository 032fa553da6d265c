package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.MySSLSocketFactory;

import java.security.KeyStore;

public class Tatparaya_ApiClient_TT {

    public static AsyncHttpClient getClient() {
        AsyncHttpClient ApiHttpClient = new AsyncHttpClient();

        //  Set the timeout in milliseconds.
        ApiHttpClient.setConnectTimeout(60 * 1000);
        ApiHttpClient.setResponseTimeout(60 * 1000);

        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            MySSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            sf.setHostnameVerifier(MySSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
            ApiHttpClient.setSSLSocketFactory(sf);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return ApiHttpClient;

    }

}
