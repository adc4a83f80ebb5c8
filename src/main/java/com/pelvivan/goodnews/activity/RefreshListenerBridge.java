/*
 * Passes pull-to-refresh and load-more events from the refresh layout to static handlers on two
 * different activities.
 */
package com.pelvivan.goodnews.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListenerBridge implements OnRefreshListener, OnLoadMoreListener {
	public final BaseActivity activity;

	public RefreshListenerBridge(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Load-more needs activity to be a NewsManagementActivity, or this cast throws
	 * ClassCastException.
	 */
	@Override public final void onLoadMore(RefreshLayout refreshLayout) {
		NewsManagementActivity.onLoadMore((NewsManagementActivity)activity, refreshLayout);
	}

	/**
	 * Refresh instead needs activity to be a NewsListActivity.
	 */
	@Override public final void onRefresh(RefreshLayout refreshLayout) {
		NewsListActivity.onRefresh((NewsListActivity)activity, refreshLayout);
	}
}
