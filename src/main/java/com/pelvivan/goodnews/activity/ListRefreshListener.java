/*
 * Passes a pull-to-refresh layout's two callbacks on to activity handlers: load-more goes to
 * NewsListActivity and refresh goes to MyCollectActivity. Both handlers cast the one stored
 * activity.
 */
package com.pelvivan.goodnews.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final BaseActivity activity;

    public ListRefreshListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The stored activity must be a NewsListActivity when load-more fires, or the cast throws.
        NewsListActivity.onLoadMore((NewsListActivity) this.activity, refreshLayout);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MyCollectActivity.onRefreshRequest((MyCollectActivity) this.activity, refreshLayout);
    }
}
