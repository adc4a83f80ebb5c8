package network;

import android.os.Handler;
import android.os.Looper;

import com.pelvivan.goodnews.util.https.HttpsUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services, and holds the servers' addresses: each points at this machine
 * by default and a test may point it at its own server.
 */
public class RetrofitClient {
    /** The GoodNews app API; GoodNewsService's paths are relative to it. */
    public static String appServer = "http://127.0.0.1:8080/";
    /** WeChat's OAuth server (sns/oauth2/access_token, sns/userinfo). */
    public static String wxServer = "http://127.0.0.1:8080/";
    /** AMap's web service (v3/place/around). */
    public static String amapServer = "http://127.0.0.1:8080/";

    /**
     * Where the app server serves uploaded photos: an image's full URL is this plus its file name.
     */
    public static String imagesUrl() {
        return appServer + "upload/images/";
    }

    public static <T> T create(HttpsUtil util, Class<T> service) {
        // Retrofit picks the main thread for callbacks only on Dalvik: post them there ourselves.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(appServer)
                .client(util.getClient())
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
