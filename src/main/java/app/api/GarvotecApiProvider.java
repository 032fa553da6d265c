/*
 * Returns an ApiService bound to the base URL taken from AppState's dashboard data. The Retrofit
 * is cached in a static field, so that URL is read only on the first call, and the dashboard data
 * must already be loaded by then.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.garvotec.AppState;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GarvotecApiProvider {
    public static Retrofit retrofit;
    public static OkHttpClient httpClient;

    public static ApiService createGarvotecApi() {
        // The client is rebuilt and stored on every call, but only the first call's client goes
        // into the cached Retrofit.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new JsonInterceptor())
                .build();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppState.dashBoardData.getDashBoardData().getGarvotecAPI())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        ApiService mainApi = retrofit.create(ApiService.class);

        return mainApi;
    }
}
