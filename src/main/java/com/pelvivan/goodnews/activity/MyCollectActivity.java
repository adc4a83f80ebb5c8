/*
 * Shows the signed-in user's collected news as a two-column grid, loaded page by page from the
 * collection endpoint. onCreate builds the view, wires the pull-to-refresh and load-more handlers,
 * sets up the adapter over collectList and starts a first refresh. getData is the single entry
 * point for loads: a refresh clears the list and restarts at page one, a load-more moves to the
 * next page, and each call hands its sequence number to MyCollectCallback. Tapping an item opens
 * the news detail when a user is stored, otherwise the login screen, and a RESULT_OK return
 * reloads from page one.
 */
package com.pelvivan.goodnews.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelvivan.goodnews.adapter.CollectAdapter;
import com.pelvivan.goodnews.databinding.ActivityMyCollectBinding;
import com.pelvivan.goodnews.entity.CollectInfo;
import com.pelvivan.goodnews.entity.Collects;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import network.RetrofitClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements CollectAdapter.OnItemClickListener {
    ActivityMyCollectBinding binding;
    CollectAdapter collectAdapter;
    /**
     * Handed to CollectAdapter at setup; a refresh clears this same list and then notifies the
     * adapter instead of creating a new list.
     */
    List<Collects> collectList = new ArrayList<>();
    private News news;
    /**
     * One-based page index sent with each request; a refresh resets it to 1.
     */
    int page = 1;
    private int pageSize = 20;
    private final int REQUEST_CODE_NEWS_DETAIL = 1;
    /**
     * Incremented on every getData call; a response fills the list only if its count still
     * matches, so older replies are dropped.
     */
    int mCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCollectBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
        initRvNews();
        getData(true);
    }

    /**
     * 事件监听
     */
    private void init() {
        initTitleBackView();
        setTitle("我的收藏");
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
    }

    /**
     * Static entry point for the refresh listener: a pull-to-refresh always reloads from the first
     * page, and the layout argument is not used.
     */
    public static void onRefreshRequest(MyCollectActivity activity, RefreshLayout layout) {
        activity.getData(true);
    }

    private void initRvNews() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.rvNews.setLayoutManager(manager);
        collectAdapter = new CollectAdapter(this, collectList);
        collectAdapter.setOnItemClickListener(this);
        binding.rvNews.setAdapter(collectAdapter);
    }

    /**
     * 初始化数据
     *
     * @param refresh 刷新
     */
    final void getData(boolean refresh) {
        // The pre-increment gives this request a number higher than any earlier one, which the
        // callback compares with mCount.
        final int count = ++mCount;
        if (refresh) {
            // Empties the grid at once, so old items are not shown while the first page loads.
            collectList.clear();
            collectAdapter.notifyDataSetChanged();
            page = 1;
            // Clears any end-of-list state left by an earlier last page, so load-more works again
            // after a refresh.
            binding.refreshLayout.setNoMoreData(false);
        } else {
            // The page number advances before the request; a failed or refused load-more of the
            // newest request rolls it back, so the same page is asked again next time.
            page++;
        }
        Call<Result<CollectInfo>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .myCollectList(page, pageSize);
        call.enqueue(new MyCollectCallback(this, count, refresh));
    }

    @Override
    public void onItemClick(int position) {
        // A non-empty stored UserInfo is taken as signed in.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("UserInfo"))) {
            try {
                Intent intent = new Intent(MyCollectActivity.this, NewsDetailActivity.class);
                // An out-of-range position or a missing message info throws here and is only
                // logged, so the tap does nothing.
                intent.putExtra("NewsId", collectList.get(position).getMsgInfo().getId());
                // Started for a result so that a RESULT_OK from the detail screen can trigger the
                // reload in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_NEWS_DETAIL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(MyCollectActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // NewsDetailActivity sets RESULT_OK when the user cancels a collection, so the grid is
        // rebuilt from page one to reflect the change.
        if (requestCode == REQUEST_CODE_NEWS_DETAIL && resultCode == Activity.RESULT_OK) {
            getData(true);
        }
    }
}
