/*
 * Lets a logged-in user review submitted news. Three option tabs pick a status filter, a search
 * box narrows the list, and each row can be opened, passed or rejected with a reason. getData
 * makes no request without a stored UserInfo; otherwise it advances mCount and page and enqueues a
 * NewsManagementCallback that fills newsList and its adapter. pass and reject send the decision
 * behind a loading overlay, set two refresh flags in preferences, and reload from page 1. The
 * detail screen is started for a result, so an OK result from it also reloads the list.
 */
package com.pelvivan.goodnews.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.adapter.NewsManagementAdapter;
import com.pelvivan.goodnews.adapter.OptionAdapter;
import com.pelvivan.goodnews.databinding.ActivityNewsManagementBinding;
import com.pelvivan.goodnews.databinding.DialogRejectReasonBinding;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.entity.Option;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.ShowLoading;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;

public class NewsManagementActivity extends BaseActivity implements OptionAdapter.OnItemClickListener, NewsManagementAdapter.OnItemClickListener{

    /**
     * Request code for the detail screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_CODE_APPROVAL = 1;

    ActivityNewsManagementBinding binding;
    private OptionAdapter optionAdapter;
    NewsManagementAdapter newsManagementAdapter;
    private AlertDialog rejectReasonDialog;

    /**
     * Numbers each getData call so NewsManagementCallback applies only the newest response; it is
     * raised even when the login check returns early.
     */
    int mCount = 0;
    int page = 1;
    private int pageSize = 20;
    /**
     * Sent as-is as the status filter of each list request, and changed only by onOptionItemClick.
     */
    private int postStatus = -1;//-1待审核，0已通过，-2：已拒绝
    private List<Option> optionList = new ArrayList<>();
    List<News> newsList = new ArrayList<>();

    /**
     * A refresh clears newsList and restarts at page 1; a load-more moves to the next page, which
     * the callback steps back if the call fails. The search text is read at call time, so each
     * request uses whatever the box holds then.
     */
    final void getData(final boolean refresh) {
        final int count = ++mCount;

        // Without a stored UserInfo no request is made and newsList keeps what it had; the
        // not-logged-in view covers it instead.
        if (TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            showNoDataView(getString(R.string.not_logged_in), R.drawable.ic_no_login, new MultiClickListener(5, this));
            return;
        }

        if (refresh) {
            newsList.clear();
            newsManagementAdapter.notifyDataSetChanged();
            page = 1;
            binding.refreshLayout.setNoMoreData(false);
        } else {
            page = page + 1;
        }

        String search = binding.etSearch.getText().toString();
        RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .newsManagementList(postStatus, search, page, pageSize)
                .enqueue(new NewsManagementCallback(this, count, refresh));
    }

    /**
     * An empty reason shows a warning and leaves the dialog open; any other text, even only
     * spaces, is sent, because TextUtils.isEmpty checks only for null or zero length.
     */
    private void doReject(String newsId, String reason) {
        if (TextUtils.isEmpty(reason)) {
            SnackbarUtil.showWarn(this, "请输入拒绝理由");
            return;
        }
        reject(newsId, reason);
    }

    private void init() {
        initTitleBackView();
        setTitle("消息管理");

        binding.refreshLayout.setOnRefreshListener(layout -> getData(true));

        binding.refreshLayout.setOnLoadMoreListener(new RefreshListenerBridge(this));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel control is visible only while there is text to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.vCancel.setVisibility(View.INVISIBLE);
                } else {
                    binding.vCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a fresh page-1 request, including the setText("") in
                // clearSearch; mCount makes sure only the last response lands in the list.
                getData(true);
            }
        });

        binding.vCancel.setOnClickListener(new SecondaryActivityClickListener(4, this));

    }

    /**
     * Relies on rejectReasonDialog having been built by showRejectReasonDialog, because the field
     * is null until then.
     */
    public static void dismissRejectDialog(NewsManagementActivity activity, View v) {
        activity.rejectReasonDialog.dismiss();
    }

    public static void openLogin(NewsManagementActivity activity, View v) {
        activity.startActivity(new Intent(activity.getActivity(), LoginActivity.class));
    }

    /**
     * Emptying the box fires the text watcher, which reloads the list without a search term.
     */
    public static void clearSearch(NewsManagementActivity activity, View v) {
        activity.binding.etSearch.setText("");
    }

    /**
     * Static load-more entry for the given activity; the layout argument is not read.
     */
    public static void onLoadMore(NewsManagementActivity activity, RefreshLayout layout) {
        activity.getData(false);
    }

    private void initRvNews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvNews.setLayoutManager(layoutManager);
        newsManagementAdapter = new NewsManagementAdapter(this, newsList);
        newsManagementAdapter.setOnItemClickListener(this);
        binding.rvNews.setAdapter(newsManagementAdapter);
    }

    private void initRvOption() {
        // Order matters: onOptionItemClick maps positions 0, 1 and 2 to postStatus -1, 0 and -2.
        // The first entry starts checked to match the initial postStatus of -1.
        optionList.add(new Option("待审核", true));
        optionList.add(new Option("已通过", false));
        optionList.add(new Option("已拒绝", false));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvOption.setLayoutManager(layoutManager);
        optionAdapter = new OptionAdapter(this, optionList);
        optionAdapter.setOnItemClickListener(this);
        binding.rvOption.setAdapter(optionAdapter);
    }

    // 审核通过
    private void pass(String newsId) {
        Call<Result<String>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .pass(newsId);
        // The overlay is dismissed both in onFailure and at the end of onResponse, so a reply or a
        // failure closes it.
        ShowLoading.showEmpty(this);
        call.enqueue(new Callback<Result<String>>() {
                    @Override
                    public void onFailure(Call<Result<String>> call, Throwable t) {
                        t.printStackTrace();
                        ShowLoading.dismiss();
                        SnackbarUtil.showError(NewsManagementActivity.this, getString(R.string.no_network));
                    }

                    @Override
                    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                        // On success the two preference flags are set and the list reloads from
                        // page 1; if the server refuses, its message is shown and the list stays
                        // as it is.
                        if (ResponseUtil.isSuccessNew(response.body())) {
                            SnackbarUtil.showSuccess(NewsManagementActivity.this, ResponseUtil.getMsgNew(response.body()));
                            PreferenceUtil.putBoolean("RefreshHome", true);
                            PreferenceUtil.putBoolean("RefreshPublish", true);
                            getData(true);
                        } else {
                            SnackbarUtil.showWarn(NewsManagementActivity.this, ResponseUtil.getMsgNew(response.body()));
                        }
                        ShowLoading.dismiss();
                    }
                });
    }

    // 审核拒绝
    private void reject(String newsId, String reason) {
        Call<Result<String>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .reject(newsId, reason);
        // Same overlay handling as pass.
        ShowLoading.showEmpty(this);
        call.enqueue(new Callback<Result<String>>() {
                    @Override
                    public void onFailure(Call<Result<String>> call, Throwable t) {
                        t.printStackTrace();
                        ShowLoading.dismiss();
                        SnackbarUtil.showError(NewsManagementActivity.this, getString(R.string.no_network));
                    }

                    @Override
                    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                        // Unlike pass, success also closes the reason dialog; on refusal the
                        // dialog stays open with the typed reason so it can be edited and
                        // confirmed again.
                        if (ResponseUtil.isSuccessNew(response.body())) {
                            SnackbarUtil.showSuccess(NewsManagementActivity.this, ResponseUtil.getMsgNew(response.body()));
                            rejectReasonDialog.dismiss();
                            PreferenceUtil.putBoolean("RefreshHome", true);
                            PreferenceUtil.putBoolean("RefreshPublish", true);
                            getData(true);
                        } else {
                            SnackbarUtil.showWarn(NewsManagementActivity.this, ResponseUtil.getMsgNew(response.body()));
                        }
                        ShowLoading.dismiss();
                    }
                });
    }

    private void showRejectReasonDialog(String newsId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewsManagementActivity.this);
        // This local binding shadows the activity's field, so inside this method binding means the
        // dialog layout.
        DialogRejectReasonBinding binding = DialogRejectReasonBinding.inflate(getLayoutInflater());
        builder.setView(binding.getRoot());
        // A new dialog is built on each call and stored in the field, so reject and
        // dismissRejectDialog close the current one.
        rejectReasonDialog = builder.create();
        // Not cancelable, so back presses and outside taps leave it open; it closes only through
        // dismiss calls such as the one after a successful reject.
        rejectReasonDialog.setCancelable(false);
        if (!rejectReasonDialog.isShowing()) {
            rejectReasonDialog.show();
        }
        binding.etRejectReason.setText("");
        binding.etRejectReason.requestFocus();
        binding.btCancel.setOnClickListener(new ActivityClickListener(5, this));
        binding.btConfirm.setOnClickListener(v -> {
            // newsId is captured from the row that opened the dialog, so confirming rejects that
            // item even if the list reloads in the meantime.
            doReject(newsId, binding.etRejectReason.getText().toString());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a reload; any other result keeps the
        // current list and position.
        if (requestCode == REQUEST_CODE_APPROVAL && resultCode == RESULT_OK) {
            getData(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsManagementBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // init wires the listeners and initRvNews creates newsManagementAdapter, which getData's
        // refresh branch notifies, so both must run before the first getData.
        init();
        initRvOption();
        initRvNews();
        getData(true);
    }

    @Override
    public void onItemClick(int position) {
        // The catch absorbs a position outside newsList.
        try {
            Intent intent = new Intent(NewsManagementActivity.this, ManagementDetailActivity.class);
            intent.putExtra("NewsId", newsList.get(position).getId());
            startActivityForResult(intent, REQUEST_CODE_APPROVAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemPass(int position) {
        String newsId = newsList.get(position).getId();
        pass(newsId);
    }

    @Override
    public void onItemReject(int position) {
        String newsId = newsList.get(position).getId();
        showRejectReasonDialog(newsId);
    }

    @Override
    public void onOptionItemClick(int position) {
        // Only the clicked position stays checked; a position past the list's end would leave
        // every option unchecked.
        for (int i = 0; i < optionList.size(); i++) {
            if (i == position) {
                optionList.get(i).setChecked(true);
            } else {
                optionList.get(i).setChecked(false);
            }
        }
        optionAdapter.notifyDataSetChanged();

        // A position past 2 keeps the previous postStatus, and the reload below still runs.
        if (position == 0) {
            postStatus = -1;
        } else if (position == 1) {
            postStatus = 0;
        } else if (position == 2) {
            postStatus = -2;
        }
        getData(true);
    }
}
