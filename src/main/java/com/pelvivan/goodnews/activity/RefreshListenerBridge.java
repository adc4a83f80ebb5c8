package com.pelvivan.goodnews.activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k5.d_2;

/**
 * One object serves as both refresh and load-more listener, but each callback casts the activity
 * to a different class.
 */
public final class RefreshListenerBridge implements n5.f_2, n5.e_2 {
	public final BaseActivity activity;

	public RefreshListenerBridge(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Load-more callback; only valid when the activity is a NewsManagementActivity, otherwise the
	 * cast throws.
	 */
	@Override public final void a(d_2 refreshLayout) {
		NewsManagementActivity.onLoadMore((NewsManagementActivity)activity, refreshLayout);
	}

	/**
	 * Refresh callback; only valid when the activity is a NewsListActivity.
	 */
	@Override public final void b(SmartRefreshLayout refreshLayout) {
		NewsListActivity.onRefresh((NewsListActivity)activity, refreshLayout);
	}
}
