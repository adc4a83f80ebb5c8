/*
 * Shows the signed-in user's own posts in a paged list and lets them open, delete or add a post.
 * onCreateView inflates the binding, and onViewCreated runs the base setup, wires refresh,
 * load-more and the adapter in init, then loads page 1. Every load goes through getData, which
 * shares newsList with the adapter, tracks the page and tags each request so only the newest reply
 * fills the list. onResume reloads when the "RefreshPublish" flag is set, and a confirmed delete
 * reloads from page 1.
 */
package com.pelvivan.goodnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.pelvivan.goodnews.activity.PublishActivity;
import com.pelvivan.goodnews.adapter.MyNewsAdapter;
import com.pelvivan.goodnews.databinding.FragmentPublishBinding;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.entity.NewsInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.CustomDialog;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.ShowLoading;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's own posts in every state, paged like the home list; signed out it offers
 * the login.
 */
public class PublishFragment extends BaseFragment implements MyNewsAdapter.OnItemClickListener {
    FragmentPublishBinding binding;
    MyNewsAdapter newsAdapter;
    /**
     * 1-based number of the last page requested; a load-more raises it before the request and
     * lowers it again if that newest request fails.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * The adapter holds this same list object, so it is only cleared and appended, never replaced.
     */
    List<News> newsList = new ArrayList<>();
    /** Incremented on every getData call; only the newest request's reply fills the list. */
    int mCount = 0;

    final void getData(boolean refresh) {
        // Example: a refresh gets count 1 and a load-more started before it replies gets count 2;
        // when the refresh's reply arrives, mCount is 2, so that reply is ignored.
        final int count = ++this.mCount;
        // An absent "UserInfo" reads as "", which counts as signed out; the list is emptied and
        // the empty view offers the login screen instead of a network call.
        if (TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            this.newsList.clear();
            this.newsAdapter.notifyDataSetChanged();
            this.binding.refreshLayout.finishRefresh();
            showNoDataView(getString(R.string.not_logged_in), R.drawable.ic_no_login, view -> startActivity(new Intent(getActivity(), LoginActivity.class)));
            return;
        }
        // A refresh clears the list, restarts at page 1 and re-enables load-more, which a previous
        // last page may have turned off; a load-more just asks for the next page.
        if (refresh) {
            this.newsList.clear();
            this.newsAdapter.notifyDataSetChanged();
            this.page = 1;
            this.binding.refreshLayout.setNoMoreData(false);
        } else {
            this.page++;
        }
        RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).myNewsList(this.page, this.pageSize).enqueue(new Callback<Result<NewsInfo>>() {
            @Override
            public void onFailure(Call<Result<NewsInfo>> call, Throwable t) {
                t.printStackTrace();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Only the newest load-more undoes its page increment, so a late failure from an
                // older request cannot shift the page of a newer one.
                if (!refresh && count == mCount) {
                    page--;
                }
                // The retry action always reloads from page 1, whatever kind of request failed.
                showNoDataView(getString(R.string.no_network), R.drawable.ic_no_network, view -> getData(true));
            }

            @Override
            public void onResponse(Call<Result<NewsInfo>> call, Response<Result<NewsInfo>> response) {
                binding.refreshLayout.finishRefresh();
                // Stale replies and unsuccessful bodies add nothing, but they still stop the
                // refresh spinner and reach the empty-view check below.
                if (count == mCount && ResponseUtil.isSuccessNew(response.body())) {
                    newsList.addAll(response.body().result.getRecord());
                    newsAdapter.notifyDataSetChanged();
                    if (refresh && newsList.size() > 0) {
                        binding.rvNews.scrollToPosition(0);
                    }
                    binding.refreshLayout.finishLoadMore();
                    // Example: with 3 total pages, the reply for page 3 turns load-more off; the
                    // check is an exact match against the server's count.
                    if (page == response.body().result.getTotalPages()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (!refresh && count == mCount) {
                    page--;
                }
                // Runs after every reply, stale or not, so the empty view always matches the
                // current list.
                if (newsList.size() > 0) {
                    hideNoDataView();
                } else {
                    showNoDataView();
                }
            }
        });
    }

    private void init() {
        setTitle("我的发布");
        // Icon 0 means none, so the title bar shows the text and opens the publish screen.
        initRightView("发布", 0, view -> startActivity(new Intent(getActivity(), PublishActivity.class)));
        this.binding.refreshLayout.setOnRefreshListener(refreshLayout -> getData(true));
        this.binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));
        this.binding.rvNews.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives newsList itself, which is why getData only notifies the adapter
        // after changing the list.
        this.newsAdapter = new MyNewsAdapter(requireContext(), this.newsList);
        this.newsAdapter.setOnItemClickListener(this);
        this.binding.rvNews.setAdapter(this.newsAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment framework adds the returned view to the container itself.
        this.binding = FragmentPublishBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-shot flag: it triggers a single reload and is cleared right after.
        if (PreferenceUtil.getBoolean("RefreshPublish", false)) {
            getData(true);
            PreferenceUtil.putBoolean("RefreshPublish", false);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("NewsId", this.newsList.get(position).getId());
        // The detail screen receives the post id and a true "NewsDelete" flag.
        intent.putExtra("NewsDelete", true);
        startActivity(intent);
    }

    /**
     * Asks first; a successful delete reloads the list from page 1.
     */
    @Override
    public void onItemDelete(int position) {
        // The id is read before the dialog opens, so the confirmation deletes the row that was
        // tapped even if the list changes meanwhile.
        String newsId = this.newsList.get(position).getId();
        CustomDialog.showCustomDialog(getActivity(), getString(R.string.app_name), "您确定要删除这个好消息吗？", "确定", (dialog, which) -> {
            ShowLoading.showEmpty(getActivity());
            RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).deleteNews(newsId).enqueue(new Callback<Result<String>>() {
                @Override
                public void onFailure(Call<Result<String>> call, Throwable t) {
                    t.printStackTrace();
                    ShowLoading.dismiss();
                    SnackbarUtil.showError(getActivity(), getString(R.string.no_network));
                }

                @Override
                public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                    ShowLoading.dismiss();
                    if (ResponseUtil.isSuccessNew(response.body())) {
                        SnackbarUtil.showSuccess(getActivity(), ResponseUtil.getMsgNew(response.body()));
                        // Reloading from page 1 keeps positions in step with the server after the
                        // row is gone.
                        getData(true);
                    } else {
                        SnackbarUtil.showWarn(getActivity(), ResponseUtil.getMsgNew(response.body()));
                    }
                }
            });
            // The dialog closes as soon as the request is queued; the loading overlay covers the
            // wait for the reply.
            dialog.dismiss();
        });
    }

    public void refreshFragment() {
        // Lets other code force a full reload from page 1.
        getData(true);
    }
}
