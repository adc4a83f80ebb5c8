package com.pelvivan.goodnews.util.https;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvivan.goodnews.entity.ResultUserInfo;
import com.pelvivan.goodnews.util.PreferenceUtil;

import network.RetrofitClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Supplies the one OkHttp client. Requests to the app server carry the stored user's token in the
 * "token" header; WeChat and AMap never see it.
 */
public class HttpsUtil {
    public static final HttpsUtil INSTANCE = new HttpsUtil();

    private OkHttpClient client;

    private HttpsUtil() {
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = getToken();
                        if (!TextUtils.isEmpty(token) && request.url().toString().startsWith(RetrofitClient.appServer)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    /**
     * The token of the profile kept as "UserInfo", or "" when nobody is logged in.
     */
    private static String getToken() {
        String userInfo = PreferenceUtil.getString("UserInfo");
        if (TextUtils.isEmpty(userInfo)) {
            return "";
        }
        return new Gson().fromJson(userInfo, ResultUserInfo.class).getToken();
    }
}
