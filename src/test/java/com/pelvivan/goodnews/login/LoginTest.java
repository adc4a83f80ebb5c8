/*
 * Drives WeChat sign-in end to end against the stub servers, starting signed out. The first test
 * ticks the agreement and checks the request sent to WeChat's package. It then plays WeChat's
 * answer with a code issued for openid-rita and checks the stored profile and flags. The second
 * test sends a refusal and an unissued code, and checks that each one warns, closes and stores
 * nothing. The answer method builds the response intent with the SDK's own sender and starts
 * WXEntryActivity from it.
 */
package com.pelvivan.goodnews.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.TestSupport;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.entity.ResultUserInfo;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import goodnews.server.GoodNewsServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** J3: signing in with WeChat; the WeChat app's answer goes through the SDK's own channel. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    GoodNewsServer server;
    /**
     * The shadow records the activities the app starts instead of launching them.
     */
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void start() throws Exception {
        server = TestSupport.start(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tickedAgreementSendsTheRequestAndAnIssuedCodeSignsIn() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // Without the ticked box the click only warns, and no request leaves for WeChat.
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.idleUntil(() -> !TestSupport.snackbar(login).isEmpty());
        assertEquals("请先阅读并同意用户协议和隐私政策", TestSupport.snackbar(login));
        assertNull(app.getNextStartedActivity());

        login.findViewById(R.id.check_box).performClick();
        login.findViewById(R.id.bt_login).performClick();
        // The SDK's request is recorded rather than delivered; it targets WeChat's package and
        // carries the scope in its extras.
        Intent req = app.getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(req.getExtras()).scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        // The nickname, token, type and description asserted below come from the stub server's
        // replies for this openid.
        resp.code = server.issueCode("openid-rita");
        WXEntryActivity entry = answer(resp);
        // WXEntryActivity finishes only after storing the profile, so this wait also covers the
        // stored values.
        TestSupport.idleUntil(entry::isFinishing);
        ResultUserInfo user = new Gson().fromJson(PreferenceUtil.getString("UserInfo"), ResultUserInfo.class);
        assertEquals("Rita", user.getNickname());
        assertEquals("token-rita", user.getToken());
        assertEquals(999, (int) user.getUserType());
        assertEquals("审核员", user.getUserDes());
        assertTrue(PreferenceUtil.getBoolean("RefreshMine", false));
        assertTrue(PreferenceUtil.getBoolean("RefreshPublish", false));
        // Once sign-in is done, the login screen closes itself when it resumes.
        controller.pause().resume();
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedOrUnknownAnswerWarnsClosesAndStoresNothing() throws Exception {
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        SendAuth.Resp forged = new SendAuth.Resp();
        // The stub server never issued this code, so the token step gets no access token.
        forged.code = "code-never-issued";
        for (SendAuth.Resp resp : new SendAuth.Resp[]{refused, forged}) {
            WXEntryActivity entry = answer(resp);
            TestSupport.idleUntil(() -> !TestSupport.snackbar(entry).isEmpty());
            assertEquals(resp == refused ? "登录已取消" : "微信授权失败", TestSupport.snackbar(entry));
            // Lets the close that fail delays by 2000 ms run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(entry.isFinishing());
        }
        // Neither answer stored a profile.
        assertEquals("", PreferenceUtil.getString("UserInfo"));
    }

    /** What the WeChat app does to answer: MMessageActV2.send from WeChat's package. */
    WXEntryActivity answer(BaseResp resp) {
        Context context = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The answer is addressed to this app and tagged with its WeChat app id.
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp?appid=" + context.getString(R.string.wx_app_id);
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The answer is sent from a context that reports WeChat's package, as a real answer comes
        // from the WeChat app.
        MMessageActV2.send(new ContextWrapper(context) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        }, args);
        // The activity that send started is recorded rather than launched, and building
        // WXEntryActivity from that intent lets handleIntent read it.
        return Robolectric.buildActivity(WXEntryActivity.class, app.getNextStartedActivity()).setup().get();
    }
}
