package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import c7.i_2;

import java.security.KeyStore;

import ji.d_2;
import ji.m_2;

import jl.h_2;

import kl.f_2;

import zl.c_2;

public class Tatparaya_ApiClient_TT {

    public static d_2 getClient() {
        d_2 ApiHttpClient = new d_2();

        //  Set the timeout in milliseconds.
        ApiHttpClient.f = 60 * 1000;
        c_2 connectionParams = ApiHttpClient.a.w();
        long connectTimeout = ApiHttpClient.f;
        i_2.l(connectionParams, "HTTP parameters");
        connectionParams.setLongParameter("http.conn-manager.timeout", connectTimeout);
        connectionParams.setIntParameter("http.connection.timeout", ApiHttpClient.f);
        ApiHttpClient.g = 60 * 1000;
        c_2 socketParams = ApiHttpClient.a.w();
        int socketTimeout = ApiHttpClient.g;
        i_2.l(socketParams, "HTTP parameters");
        socketParams.setIntParameter("http.socket.timeout", socketTimeout);

        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            kl.d_2 sf = new m_2(trustStore);
            f_2 hostnameVerifier = kl.d_2.e;
            i_2.l(hostnameVerifier, "Hostname verifier");
            sf.b = hostnameVerifier;
            h_2 registry = ApiHttpClient.a.p().b();
            jl.d_2 scheme = new jl.d_2("https", sf, 443);
            registry.a.put(scheme.a, scheme);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return ApiHttpClient;

    }

}
