package com.pelvivan.goodnews.activity;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.entity.NewsInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.http.ResponseUtil;

import j7.b0_2;
import j7.b_2;
import j7.d_2;

/**
 * Applies one page of the review list, ignoring replies from requests superseded by a newer
 * getData call.
 */
class NewsManagementCallback implements d_2<Result<NewsInfo>> {

    final NewsManagementActivity activity;
    final int count;
    final boolean refresh;

    public NewsManagementCallback(NewsManagementActivity activity, int count, boolean refresh) {
        this.activity = activity;
        this.count = count;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(b_2<Result<NewsInfo>> call, Throwable t) {
        t.printStackTrace();
        // Failures show the no-network view even for a superseded request; its action reloads from
        // page 1.
        activity.showNoDataView(activity.getString(R.string.no_network), R.drawable.ic_no_network, v -> activity.getData(true));
    }

    @Override
    public void onResponse(b_2<Result<NewsInfo>> call, b0_2<Result<NewsInfo>> response) {
        // Stops the refresh indicator for every reply, stale or not.
        activity.binding.refreshLayout.q();
        if (ResponseUtil.isSuccessNew(response.b)) {
            // only the newest request may fill the list
            if (count == activity.mCount) {
                activity.newsList.addAll(response.b.result.getRecord());
                activity.newsManagementAdapter.notifyDataSetChanged();
                if (refresh && activity.newsList.size() > 0) {
                    activity.binding.rvNews.c0(0);
                }
                // Loading more stops once the current page reaches the server's total page count.
                if (activity.page == response.b.result.getTotalPages()) {
                    activity.binding.refreshLayout.p();
                }
            }
        }
        // The empty view follows the list as it stands, including when this reply was stale or
        // unsuccessful.
        if (activity.newsList.size() > 0) {
            activity.hideNoDataView();
        } else {
            activity.showNoDataView();
        }
    }
}
