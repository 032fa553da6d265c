/*
 * Returns an ApiService bound to AppState.apiBaseUrl, with replies posted to the main looper, and
 * caches the Retrofit statically. While AppState.shareUrl is empty, it fills it by Base64-decoding
 * the string from MyClass.nativeFunction as UTF-8.
 */
package app.api;

import android.util.Base64;

import com.FenroVel.EViteMaker.Hamsavahini_ApiManager_HH.MyClass;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.garvotec.AppState;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MainApiProvider {
    public static Retrofit retrofit;
    public static OkHttpClient httpClient;

    public static ApiService createMainApi() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new JsonInterceptor())
                .build();

        // apiBaseUrl is read only here, on the first call; changing it afterwards does not move
        // the cached Retrofit.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppState.apiBaseUrl)
                    // Replies reach the callbacks on the main thread, as Retrofit does on Android itself.
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        ApiService mainApi = retrofit.create(ApiService.class);

        // Lazily decode the Base64 value supplied by native code
        if (AppState.shareUrl.equals("")) {
            // Reached only while shareUrl is empty, so after one successful decode later calls
            // skip the native call; shareUrl must be non-null, since equals is called on it.
            MyClass ob = new MyClass();
            String encryptedString = ob.nativeFunction();
            // Base64.decode throws IllegalArgumentException on malformed input, and this call sits
            // outside the try below.
            byte[] data = Base64.decode(encryptedString, Base64.DEFAULT);

            try {
                String text = new String(data, "UTF-8");
                AppState.shareUrl = text;
            } catch (Exception e) {
            }
        }

        return mainApi;
    }
}
