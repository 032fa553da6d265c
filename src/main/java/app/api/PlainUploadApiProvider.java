/*
 * Returns an ApiService whose base URL is AppState.host applied to the upload path, caching its
 * Retrofit in its own static field. Its client is rebuilt and stored on each call and has the same
 * 60-second limits as the other providers. It adds no JsonInterceptor, and no explicit callback
 * executor is set.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.garvotec.AppState;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PlainUploadApiProvider {
    public static Retrofit retrofit;
    public static OkHttpClient httpClient;

    public static ApiService createPlainUploadApi() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .build();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppState.host("https://invite-server.example/Upload/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        ApiService mainApi = retrofit.create(ApiService.class);

        return mainApi;
    }
}
