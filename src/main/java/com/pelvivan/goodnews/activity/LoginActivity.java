/*
 * Signs the user in through WeChat. init registers the app id with the WeChat API before any
 * request can be sent. A login tap is refused with a warning until the agreement box is ticked;
 * after that it asks WeChat for the user-info scope. Completion is detected in onResume by a
 * non-empty stored "UserInfo", so returning without a profile leaves the screen open.
 */
package com.pelvivan.goodnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityLoginBinding;
import com.pelvivan.goodnews.fragment.MineFragment;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: once the agreement is ticked the auth request goes to WeChat, which answers in
 * wxapi.WXEntryActivity; that one stores "UserInfo", and this screen then closes.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from WeChat with a stored profile: the sign-in is done.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            finish();
        }
    }

    private void init() {
        initTitleBackView();
        setTitle("登录");
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        // Done once here, before any login tap can call sendReq.
        api.registerApp(getString(R.string.wx_app_id));
        // ActivityClickListener 3 logs in, MultiClickListener 2 and SecondaryActivityClickListener 2
        // open the agreement and the privacy policy.
        binding.btLogin.setOnClickListener(new ActivityClickListener(3, this));
        binding.tvUserAgreement.setOnClickListener(new MultiClickListener(2, this));
        binding.tvPrivacyPolicy.setOnClickListener(new SecondaryActivityClickListener(2, this));
    }

    public static void onLoginClick(LoginActivity activity, View v) {
        activity.onLoginClick(v);
    }

    public static void onUserAgreementClick(LoginActivity activity, View v) {
        activity.openWeb("用户协议", MineFragment.USER_AGREEMENT_URL);
    }

    public static void onPrivacyPolicyClick(LoginActivity activity, View v) {
        activity.openWeb("隐私政策", MineFragment.PRIVACY_POLICY_URL);
    }

    private void onLoginClick(View v) {
        // The box is checked at tap time; nothing is sent until it is ticked, and the warning is
        // the only feedback.
        if (!binding.checkBox.isChecked()) {
            SnackbarUtil.showWarn(this, "请先阅读并同意用户协议和隐私政策");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the profile scope, not just a bare login.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    private void openWeb(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WebTitle", title);
        intent.putExtra("WebUrl", url);
        startActivity(intent);
    }
}
