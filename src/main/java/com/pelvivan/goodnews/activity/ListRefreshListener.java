package com.pelvivan.goodnews.activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k5.d_2;

/**
 * One listener for both refresh callbacks; load-more expects a NewsListActivity and refresh
 * expects a MyCollectActivity, so each callback only works when attached to that screen.
 */
public final class ListRefreshListener implements n5.f_2, n5.e_2 {
    public final BaseActivity activity;

    public ListRefreshListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d_2 p) {
        NewsListActivity.onLoadMore((NewsListActivity) this.activity, p);
    }

    @Override
    public final void b(SmartRefreshLayout t) {
        MyCollectActivity.onRefreshRequest((MyCollectActivity) this.activity, t);
    }
}
