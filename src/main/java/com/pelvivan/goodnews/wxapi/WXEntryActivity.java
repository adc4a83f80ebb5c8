/*
 * Turns WeChat's answer to a sign-in request into a stored session through three calls chained by
 * their callbacks: getAccessToken trades the answer's code for a token, getUserInfo fetches the
 * profile with that token and openid, and login asks the app server for its own session. Each step
 * starts the next only from a usable reply, so the profile is stored only after all three succeed.
 * Any empty reply or network failure goes to fail instead. Every callback uses the service set in
 * onCreate.
 */
package com.pelvivan.goodnews.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.BaseActivity;
import com.pelvivan.goodnews.databinding.ActivityWxentryBinding;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.entity.ResultAccessToken;
import com.pelvivan.goodnews.entity.ResultUserData;
import com.pelvivan.goodnews.entity.ResultUserInfo;
import com.pelvivan.goodnews.util.CommonUtil;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat's answer to LoginActivity's auth request: the code buys an access token, the token the
 * profile, and the app server's login adds its token, userType and userDes; the whole is stored as
 * "UserInfo". Every failure warns and closes.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private ActivityWxentryBinding binding;
    private GoodNewsService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWxentryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setTitle("登录");
        // The service is set before handleIntent, which passes the intent's response to onResp,
        // and onResp's calls go through this service.
        service = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        api.handleIntent(getIntent(), this);
    }

    /**
     * There is nothing to do for requests, because this screen only receives answers.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything other than an auth answer with ERR_OK, such as a user's refusal, stores nothing
        // and closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) resp).code);
        } else {
            fail("登录已取消");
        }
    }

    private void getAccessToken(String code) {
        // This is a full URL, so Retrofit's @Url overrides the app server base, and HttpsUtil adds
        // the token header only to URLs that start with appServer.
        service.accessToken(RetrofitClient.wxServer + "sns/oauth2/access_token", code).enqueue(new Callback<ResultAccessToken>() {
            @Override
            public void onResponse(Call<ResultAccessToken> call, Response<ResultAccessToken> response) {
                ResultAccessToken token = response.body();
                // WeChat answers an error as errcode/errmsg: the token fields stay empty.
                if (token == null || TextUtils.isEmpty(token.getAccess_token())) {
                    fail("微信授权失败");
                    return;
                }
                getUserInfo(token);
            }

            @Override
            public void onFailure(Call<ResultAccessToken> call, Throwable t) {
                // Retrofit calls onFailure when the request cannot complete or its body cannot be
                // read.
                t.printStackTrace();
                fail(getString(R.string.no_network));
            }
        });
    }

    private void getUserInfo(ResultAccessToken token) {
        // The openid comes from the token reply, not from WeChat's answer.
        service.userInfo(RetrofitClient.wxServer + "sns/userinfo", token.getAccess_token(), token.getOpenid()).enqueue(new Callback<ResultUserInfo>() {
            @Override
            public void onResponse(Call<ResultUserInfo> call, Response<ResultUserInfo> response) {
                ResultUserInfo userInfo = response.body();
                if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenid())) {
                    fail("获取微信用户信息失败");
                    return;
                }
                login(token, userInfo);
            }

            @Override
            public void onFailure(Call<ResultUserInfo> call, Throwable t) {
                t.printStackTrace();
                fail(getString(R.string.no_network));
            }
        });
    }

    private void login(ResultAccessToken token, ResultUserInfo userInfo) {
        // The app server gets WeChat's openid and access token, and on code 200 its result carries
        // the session token, userType and userDes.
        service.login(token.getOpenid(), token.getAccess_token()).enqueue(new Callback<Result<ResultUserData>>() {
            @Override
            public void onResponse(Call<Result<ResultUserData>> call, Response<Result<ResultUserData>> response) {
                // A null body after an HTTP error status fails, and so does any code other than
                // 200; the message shown is then the server's msg, or empty when the body is null.
                if (!ResponseUtil.isSuccessNew(response.body())) {
                    fail(ResponseUtil.getMsgNew(response.body()));
                    return;
                }
                ResultUserData userData = response.body().result;
                // These values are merged into the WeChat profile, so the stored JSON holds both,
                // and HttpsUtil reads the token from it for later app server calls.
                userInfo.setToken(userData.getToken());
                userInfo.setUserType(userData.getUserType());
                userInfo.setUserDes(userData.getUserDes());
                PreferenceUtil.putString("UserInfo", new Gson().toJson(userInfo));
                // Both flags are set only on a completed sign-in.
                PreferenceUtil.putBoolean("RefreshMine", true);
                PreferenceUtil.putBoolean("RefreshPublish", true);
                finish();
            }

            @Override
            public void onFailure(Call<Result<ResultUserData>> call, Throwable t) {
                t.printStackTrace();
                fail(getString(R.string.no_network));
            }
        });
    }

    /**
     * Every failure ends here: a warning snackbar, then the activity closes after 2000 ms, which
     * gives the message time to be seen.
     */
    private void fail(String msg) {
        SnackbarUtil.showWarn(this, msg);
        CommonUtil.finishActivityWithDelay(this, 2000);
    }
}
