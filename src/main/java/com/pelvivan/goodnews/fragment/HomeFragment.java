/*
 * Shows a two-column grid of news items, loaded page by page over Retrofit. Pull-to-refresh
 * restarts from page 1 and load-more fetches the next page. getData is the single loading path: it
 * adjusts page and the shared newsList before the request, and its callbacks append results, end
 * the refresh indicators and toggle the empty view. A request counter keeps replies that arrive
 * after a newer request from touching the list or the page. Item clicks open the detail screen
 * when a UserInfo string is stored, otherwise the login screen; onResume reloads when the
 * RefreshHome flag is set.
 */
package com.pelvivan.goodnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.activity.NewsDetailActivity;
import com.pelvivan.goodnews.activity.SwitchClickListener;
import com.pelvivan.goodnews.adapter.NewsAdapter;
import com.pelvivan.goodnews.databinding.FragmentHomeBinding;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.entity.NewsInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeFragment extends BaseFragment implements NewsAdapter.OnItemClickListener {
    /**
     * Set in onCreateView; init, initRvNews and getData all assume it already exists.
     */
    FragmentHomeBinding binding;
    NewsAdapter newsAdapter;
    /**
     * 1-based number of the most recently requested page.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * The same list object is handed to NewsAdapter, so changes here appear once
     * notifyDataSetChanged runs.
     */
    List<News> newsList = new ArrayList<>();
    /**
     * Incremented on every getData call; a response fills the list only if its count still
     * matches, so older replies are dropped.
     */
    int mCount = 0;

    final void getData(boolean refresh) {
        // Captured per call so that the callbacks can tell whether a newer getData has started
        // since.
        final int count = ++this.mCount;
        if (refresh) {
            // Cleared before the request so that page 1's results replace the old rows; the
            // adapter is notified at once, so the grid is empty while the request runs.
            this.newsList.clear();
            this.newsAdapter.notifyDataSetChanged();
            this.page = 1;
            // Re-enables load-more, which finishLoadMoreWithNoMoreData turns off after the last
            // page.
            this.binding.refreshLayout.setNoMoreData(false);
            initRightView("", 0, new SwitchClickListener(1));
        } else {
            // Incremented before the request; a failed or refused load-more of the newest request
            // rolls it back, so the same page is asked again next time.
            this.page++;
        }
        network.RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).newsList(this.page, this.pageSize).enqueue(new Callback<Result<NewsInfo>>() {
            @Override
            public void onFailure(Call<Result<NewsInfo>> call, Throwable t) {
                t.printStackTrace();
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (!refresh && count == mCount) {
                    page--;
                }
                // The retry action reloads from page 1 and also asks the publish tab to refresh.
                showNoDataView(getString(R.string.no_network), R.drawable.ic_no_network, view -> {
                    getData(true);
                    refreshPublishFragment();
                });
            }

            @Override
            public void onResponse(Call<Result<NewsInfo>> call, Response<Result<NewsInfo>> response) {
                binding.refreshLayout.finishRefresh();
                // A stale reply (count behind mCount) or one that ResponseUtil rejects leaves the
                // list untouched.
                if (count == mCount && ResponseUtil.isSuccessNew(response.body())) {
                    // Appends records of the newest request only; on refresh the list was already
                    // cleared before the request, so results are not duplicated.
                    newsList.addAll(response.body().result.getRecord());
                    newsAdapter.notifyDataSetChanged();
                    if (refresh && newsList.size() > 0) {
                        binding.rvNews.scrollToPosition(0);
                    }
                    binding.refreshLayout.finishLoadMore();
                    // Equality check: with totalPages 3, loading page 3 disables load-more. If the
                    // reply reports 0 pages, page 1 never matches, so load-more stays enabled.
                    if (page == response.body().result.getTotalPages()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (!refresh && count == mCount) {
                    page--;
                }
                // The empty view follows the list size after every reply, stale or rejected ones
                // included.
                if (newsList.size() > 0) {
                    hideNoDataView();
                } else {
                    showNoDataView();
                }
            }
        });
    }

    private void init() {
        setTitle("好消息");
        // pull-to-refresh listener
        this.binding.refreshLayout.setOnRefreshListener(this::refreshFromTop);
        // load-more listener
        this.binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void initRvNews() {
        // Two columns; the adapter works directly on newsList rather than on a copy.
        this.binding.rvNews.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        this.newsAdapter = new NewsAdapter(requireContext(), this.newsList);
        this.newsAdapter.setOnItemClickListener(this);
        this.binding.rvNews.setAdapter(this.newsAdapter);
    }

    private void refreshFromTop(RefreshLayout refreshLayout) {
        getData(true);
    }

    public static void noOpGetDataClick(View view) {
    }

    private void reloadFromTop(View view) {
        getData(true);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        getData(false);
        initRightView("刷新", 0, this::reloadFromTop);
    }

    /**
     * Supplies empty creation extras for view model creation.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentHomeBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onItemClick(int position) {
        // Login is judged only by a non-empty stored UserInfo string. A position outside newsList
        // throws inside the try and is only logged.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            try {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("NewsId", this.newsList.get(position).getId());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When RefreshHome is true the list reloads from page 1 and the flag is reset, so the next
        // resume does not reload again.
        if (PreferenceUtil.getBoolean("RefreshHome", false)) {
            getData(true);
            PreferenceUtil.putBoolean("RefreshHome", false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: init and initRvNews must run before getData, which uses refreshLayout and
        // newsAdapter.
        super.onViewCreated(view, savedInstanceState);
        init();
        initRvNews();
        getData(true);
    }

    public void refreshFragment() {
        getData(true);
    }

    public void refreshPublishFragment() {
        // Looks up the publish tab by the tag "fragment1" and skips the refresh when nothing is
        // registered under it. The cast fails if that tag holds another fragment type, and
        // getActivity must be non-null.
        PublishFragment publishFragment = (PublishFragment) getActivity().getSupportFragmentManager().findFragmentByTag("fragment1");
        if (publishFragment != null) {
            publishFragment.refreshFragment();
        }
    }
}
