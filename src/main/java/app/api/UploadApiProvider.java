/*
 * Returns an ApiService for the same upload base URL as PlainUploadApiProvider, but with the
 * JsonInterceptor and a main-thread callback executor. The two providers cache separate Retrofit
 * instances, so calls made through each one use its own client.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.garvotec.AppState;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UploadApiProvider {
    public static Retrofit retrofit;
    public static OkHttpClient httpClient;

    public static ApiService createUploadApi() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new JsonInterceptor())
                .build();

        // AppState.host is consulted only on this first build; later calls reuse the cached base
        // URL and the client captured here.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppState.host("https://invite-server.example/Upload/"))
                    // Replies reach the callbacks on the main thread, as Retrofit does on Android itself.
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        ApiService mainApi = retrofit.create(ApiService.class);

        return mainApi;
    }
}
