/*
 * Shows one author's news in a two-column grid and pages through that author's posts from the
 * server, using the News passed under the "NewsDetail" extra. onCreate wires the header and
 * pull-to-refresh, builds the adapter over newsList, then calls getData(true). getData advances
 * mCount and page and enqueues a NewsListCallback. That callback appends results to the same
 * newsList and adapter, and steps page back when a load-more fails. Tapping an item opens its
 * detail only when a UserInfo preference is stored; otherwise it opens the login screen.
 */
package com.pelvivan.goodnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvivan.goodnews.adapter.UserNewsAdapter;
import com.pelvivan.goodnews.databinding.ActivityNewsListBinding;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;

public class NewsListActivity extends BaseActivity implements UserNewsAdapter.OnItemClickListener{

    ActivityNewsListBinding binding;
    UserNewsAdapter newsAdapter;
    int page = 1;
    private int pageSize = 20;
    private News news;
    List<News> newsList = new ArrayList<>();
    /**
     * Incremented on every getData call; as on the management screen, a response fills the list
     * only if its count still matches.
     */
    int mCount = 0;

    /**
     * A refresh empties the list and restarts at page 1; otherwise the next page is requested and
     * appended by NewsListCallback.
     */
    final void getData(final boolean refresh) {
        // Taken before the call so the callback can tell whether a newer getData has run since;
        // for example, three quick refreshes leave mCount at 3, so responses carrying 1 or 2 are
        // dropped.
        final int count = ++mCount;
        if (refresh) {
            newsList.clear();
            // Notified right after clearing so the grid does not keep showing rows that newsList
            // no longer holds while the new request is in flight.
            newsAdapter.notifyDataSetChanged();
            page = 1;
            // Clears any earlier no-more-data state so load-more works again after a refresh.
            binding.refreshLayout.setNoMoreData(false);
        } else {
            // Advanced before the request and undone by the callback if this load-more fails, so
            // page goes from 1 to 2 and back to 1.
            page = page + 1;
        }

        RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .userNewsList(news.getUserId(), page, pageSize)
                .enqueue(new NewsListCallback(this, count, refresh));
    }

    private void init() {
        initTitleBackView();
        // news must be present here; the header below and every later getData read it.
        news = (News) getIntent().getSerializableExtra("NewsDetail");
        Glide.with(context)
                .load(news.getHeadimgurl())
                .centerCrop()
                .into(binding.ivAvatar);
        binding.tvNickname.setText(news.getNickname());

        binding.refreshLayout.setOnRefreshListener(new RefreshListenerBridge(this));

        binding.refreshLayout.setOnLoadMoreListener(new ListRefreshListener(this));
    }

    /**
     * Static entry that refreshes the given activity; the layout argument is not read.
     */
    public static void onRefresh(NewsListActivity activity, RefreshLayout layout) {
        activity.getData(true);
    }

    public static void onLoadMore(NewsListActivity activity, RefreshLayout layout) {
        activity.getData(false);
    }

    private void initRvNews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvNews.setLayoutManager(layoutManager);
        newsAdapter = new UserNewsAdapter(this, newsList);
        newsAdapter.setOnItemClickListener(this);
        binding.rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
        initRvNews();
        // Runs after init and initRvNews because the request needs news and the callback needs
        // newsAdapter.
        getData(true);
    }

    @Override
    public void onItemClick(int position) {
        // Any non-empty stored UserInfo counts as logged in.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            // The catch absorbs a position outside newsList, which get would throw on.
            try {
                Intent intent = new Intent(NewsListActivity.this, NewsDetailActivity.class);
                intent.putExtra("NewsId", newsList.get(position).getId());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
