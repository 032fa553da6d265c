/*
 * Static Retrofit and OkHttpClient references, both null until assigned.
 */
package app.api;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public class GarvotecEcardApiHolder {
    public static Retrofit retrofit;
    public static OkHttpClient httpClient;
}
