/*
 * Renders the profile tab from the UserInfo JSON kept in PreferenceUtil. When that string is
 * present, getWxInfo parses it with Gson, shows the avatar, name and user description, and swaps
 * the login button for logout; when it is absent, initData shows the logged-out state. Menu rows
 * open the collection, news management, about and two web pages, and the collection row requires
 * stored UserInfo. Logout asks for confirmation and calls the server; only a successful reply
 * removes UserInfo, resets the views and refreshes the publish tab. onResume acts on the
 * RefreshMine and RefreshPublish flags, clearing each after use.
 */
package com.pelvivan.goodnews.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.AboutActivity;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.activity.MyCollectActivity;
import com.pelvivan.goodnews.activity.NewsManagementActivity;
import com.pelvivan.goodnews.activity.WebViewActivity;
import com.pelvivan.goodnews.databinding.FragmentMineBinding;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.entity.ResultUserInfo;
import com.pelvivan.goodnews.util.CustomDialog;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import androidx.lifecycle.viewmodel.CreationExtras;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public class MineFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /** Also opened from LoginActivity. */
    public static final String USER_AGREEMENT_URL = "https://www.docs-host.example/Agreement.html";
    /**
     * Sent to WebViewActivity as WebUrl by openPrivacyPolicy.
     */
    public static final String PRIVACY_POLICY_URL = "https://www.docs-host.example/Privacy.html";
    private FragmentMineBinding binding;
    private String mParam1;
    private String mParam2;
    /**
     * Profile parsed by the last getWxInfo call that found stored UserInfo.
     */
    private ResultUserInfo resultUserInfo;

    /**
     * Returns early in both logged-in branches, so initData runs only when UserInfo is empty or
     * missing. A malformed JSON string makes Gson throw here.
     */
    private void getWxInfo() {
        String userInfo = PreferenceUtil.getString("UserInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            this.resultUserInfo = new Gson().fromJson(userInfo, ResultUserInfo.class);
            // The default avatar is hidden and the loaded one shown.
            this.binding.ivAvatarDefault.setVisibility(View.GONE);
            this.binding.ivAvatar.setVisibility(View.VISIBLE);
            // Glide loads the avatar URL into ivAvatar, center-cropped, and ties the request to
            // the hosting activity.
            com.bumptech.glide.Glide.with(getActivity()).load(this.resultUserInfo.getHeadimgurl()).centerCrop().into(this.binding.ivAvatar);
            this.binding.tvName.setText(this.resultUserInfo.getNickname());
            this.binding.tvUserType.setText(this.resultUserInfo.getUserDes());
            this.binding.btLogin.setVisibility(View.GONE);
            this.binding.btLogout.setVisibility(View.VISIBLE);
            // User type 999 is the only value that shows the news management row; any other type
            // hides it.
            if (this.resultUserInfo.getUserType() == 999) {
                this.binding.vNewsManagement.setVisibility(View.VISIBLE);
                return;
            } else {
                this.binding.vNewsManagement.setVisibility(View.GONE);
                return;
            }
        }
        initData();
    }

    private void init() {
        setTitle("我的");
        this.binding.vMyCollect.setOnClickListener(this::openCollectOrLogin);
        this.binding.vNewsManagement.setOnClickListener(this::openNewsManagement);
        this.binding.vAbout.setOnClickListener(this::openAbout);
        this.binding.vUserAgreement.setOnClickListener(this::openUserAgreement);
        this.binding.vPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        this.binding.btLogin.setOnClickListener(this::onWxLoginClick);
        this.binding.btLogout.setOnClickListener(this::onLogoutClick);
    }

    /**
     * Resets every view that getWxInfo changes, including hiding news management, so after logout
     * no logged-in state remains on screen.
     */
    private void initData() {
        this.binding.tvName.setText("未登录");
        this.binding.tvUserType.setText("欢迎使用好消息！");
        this.binding.ivAvatarDefault.setVisibility(View.VISIBLE);
        this.binding.ivAvatar.setVisibility(View.GONE);
        this.binding.btLogin.setVisibility(View.VISIBLE);
        this.binding.btLogout.setVisibility(View.GONE);
        this.binding.vNewsManagement.setVisibility(View.GONE);
    }

    private void openCollectOrLogin(View view) {
        // Same login test as the home tab: a non-empty UserInfo string.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            startActivity(new Intent(getActivity(), MyCollectActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void openNewsManagement(View view) {
        // Opened without a login check; the row is visible only for user type 999.
        startActivity(new Intent(getActivity(), NewsManagementActivity.class));
    }

    private void openAbout(View view) {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    private void openUserAgreement(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("WebTitle", "用户协议");
        intent.putExtra("WebUrl", USER_AGREEMENT_URL);
        startActivity(intent);
    }

    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("WebTitle", "隐私政策");
        intent.putExtra("WebUrl", PRIVACY_POLICY_URL);
        startActivity(intent);
    }

    private void onWxLoginClick(View view) {
        wxLogin();
    }

    private void onLogoutClick(View view) {
        wxLogout();
    }

    private void logout() {
        // On failure the user stays logged in locally and an error snackbar is shown. A reply that
        // ResponseUtil rejects changes nothing and shows nothing.
        network.RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).logout().enqueue(new Callback<Result<String>>() {
            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                t.printStackTrace();
                SnackbarUtil.showError(getActivity(), getString(R.string.no_network));
            }

            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    // The stored profile is removed before the publish tab is refreshed and the
                    // views are reset.
                    PreferenceUtil.removeString("UserInfo");
                    refreshPublishFragment();
                    initData();
                }
            }
        });
    }

    /**
     * The two strings travel in the argument bundle, which the framework keeps when the fragment
     * is recreated.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void wxLogin() {
        // Opens LoginActivity only; this tab updates when getWxInfo runs again, in onViewCreated
        // or on a resume with RefreshMine set.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    private void wxLogout() {
        // The positive action starts the logout request and dismisses the dialog at once, without
        // waiting for the reply.
        CustomDialog.showCustomDialog(getActivity(), getString(R.string.app_name), "您确定要退出登录吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                logout();
                dialog.dismiss();
            }
        });
    }

    /**
     * Supplies empty creation extras for view model creation.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present; otherwise mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentMineBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When RefreshMine is set, the stored profile is re-read and the flag cleared, so the
        // re-read happens once per setting.
        if (PreferenceUtil.getBoolean("RefreshMine", false)) {
            getWxInfo();
            PreferenceUtil.putBoolean("RefreshMine", false);
        }
        // Refreshes the publish tab at most once per setting of RefreshPublish.
        if (PreferenceUtil.getBoolean("RefreshPublish", false)) {
            refreshPublishFragment();
            PreferenceUtil.putBoolean("RefreshPublish", false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init must precede getWxInfo only to wire clicks; both need the binding created in
        // onCreateView.
        super.onViewCreated(view, savedInstanceState);
        init();
        getWxInfo();
    }

    public void refreshPublishFragment() {
        // Same lookup as the home tab: the tag "fragment1", with a missing fragment skipped.
        PublishFragment publishFragment = (PublishFragment) getActivity().getSupportFragmentManager().findFragmentByTag("fragment1");
        if (publishFragment != null) {
            publishFragment.refreshFragment();
        }
    }
}
