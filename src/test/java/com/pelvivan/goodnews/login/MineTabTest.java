/*
 * Drives the Mine tab of MainActivity under Robolectric, against a local GoodNewsServer that is
 * started with no token before each test and stopped after it. A test sets the sign-in state by
 * writing a serialized ResultUserInfo under "UserInfo" in PreferenceUtil. It does this before the
 * activity is built, or before a pause and resume with "RefreshMine" set. It then checks the tab's
 * texts and visibilities and the intents its rows start. The small helpers share the controller
 * and main fields, so openMineTab must run before text, visibility or click.
 */
package com.pelvivan.goodnews.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.TestSupport;
import com.pelvivan.goodnews.activity.*;
import com.pelvivan.goodnews.entity.ResultUserInfo;
import com.pelvivan.goodnews.fragment.MineFragment;
import com.pelvivan.goodnews.util.PreferenceUtil;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** J4: the Mine tab signed out, signed in, as reviewer, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Recreated by each test's start() and stopped in stop(), so no server state carries over
     * between tests.
     */
    GoodNewsServer server;
    /**
     * Kept beside main so a test can pause and resume the same activity instead of building a new
     * one.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void start() throws Exception {
        server = TestSupport.start(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The click on the Mine radio button is followed by idling the main looper, so that any work
     * the click queued there has run before a test reads the tab's views.
     */
    void openMineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_mine).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The tab reads its user from the JSON stored under "UserInfo". A call therefore only shows
     * once the tab is built afterwards, or reloads. The avatar URL points at the test server's
     * images path.
     */
    void signIn(String nickname, String token, int userType, String userDes) {
        ResultUserInfo user = new ResultUserInfo();
        user.setNickname(nickname);
        user.setHeadimgurl(RetrofitClient.imagesUrl() + "seed.png");
        user.setToken(token);
        user.setUserType(userType);
        user.setUserDes(userDes);
        PreferenceUtil.putString("UserInfo", new Gson().toJson(user));
    }

    String text(int id) {
        return TestSupport.text(main, id);
    }

    int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Each call takes one intent off the started-activity queue. If the click started nothing it
     * returns null, and the callers' getComponent() then throws.
     */
    Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signedOutShowsLoginAndEveryEntryOpensItsScreen() {
        openMineTab();
        assertEquals("未登录", text(R.id.tv_name));
        assertEquals(View.VISIBLE, visibility(R.id.bt_login));
        assertEquals(View.GONE, visibility(R.id.bt_logout));
        assertEquals(View.GONE, visibility(R.id.iv_avatar));
        assertEquals(View.GONE, visibility(R.id.v_news_management));
        // Signed out, My Collect leads to LoginActivity, the same target as the login button.
        assertEquals(LoginActivity.class.getName(), click(R.id.v_my_collect).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(R.id.bt_login).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(R.id.v_about).getComponent().getClassName());
        // This intent's component is not checked; the privacy-policy click below checks that the
        // WebViewActivity target carries its title and URL extras.
        Intent web = click(R.id.v_user_agreement);
        assertEquals("用户协议", web.getStringExtra("WebTitle"));
        assertEquals(MineFragment.USER_AGREEMENT_URL, web.getStringExtra("WebUrl"));
        web = click(R.id.v_privacy_policy);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("WebTitle"));
        assertEquals(MineFragment.PRIVACY_POLICY_URL, web.getStringExtra("WebUrl"));
    }

    @Test
    public void signedInShowsProfileManagementOnlyForReviewerAndLogsOut() throws Exception {
        signIn("Alice", "token-alice", 1, "普通用户");
        openMineTab();
        assertEquals("Alice", text(R.id.tv_name));
        assertEquals("普通用户", text(R.id.tv_user_type));
        assertEquals(View.VISIBLE, visibility(R.id.iv_avatar));
        assertEquals(View.GONE, visibility(R.id.iv_avatar_default));
        assertEquals(View.GONE, visibility(R.id.bt_login));
        // With user type 1 the management row stays hidden; the later sign-in with type 999 is the
        // one that opens NewsManagementActivity.
        assertEquals(View.GONE, visibility(R.id.v_news_management));
        assertEquals(MyCollectActivity.class.getName(), click(R.id.v_my_collect).getComponent().getClassName());

        // Replacing the stored user alone does not redraw the tab. Setting "RefreshMine" and
        // cycling pause/resume makes it reload and pick up the new name and type.
        signIn("Rita", "token-rita", 999, "审核员");
        PreferenceUtil.putBoolean("RefreshMine", true);
        controller.pause().resume();
        assertEquals("Rita", text(R.id.tv_name));
        assertEquals(NewsManagementActivity.class.getName(), click(R.id.v_news_management).getComponent().getClassName());

        // Logout first asks for confirmation. After the positive button, the stored user may be
        // cleared later, so the test idles until "UserInfo" is empty before checking the
        // signed-out views.
        main.findViewById(R.id.bt_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> PreferenceUtil.getString("UserInfo").isEmpty());
        assertEquals("未登录", text(R.id.tv_name));
        assertEquals(View.GONE, visibility(R.id.v_news_management));
        assertEquals(View.VISIBLE, visibility(R.id.bt_login));
    }
}
