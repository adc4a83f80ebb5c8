package com.pelvivan.goodnews.activity;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.entity.NewsInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.http.ResponseUtil;

import j7.b0_2;
import j7.b_2;
import j7.d_2;

/**
 * Appends one page of a user's news and updates the refresh layout and empty view for
 * NewsListActivity.
 */
class NewsListCallback implements d_2<Result<NewsInfo>> {

    final NewsListActivity activity;
    final boolean refresh;

    public NewsListCallback(NewsListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(b_2<Result<NewsInfo>> call, Throwable t) {
        t.printStackTrace();
        // A network failure shows the no-network view, whose action reloads from page 1.
        activity.showNoDataView(activity.getString(R.string.no_network), R.drawable.ic_no_network, v -> activity.getData(true));
    }

    @Override
    public void onResponse(b_2<Result<NewsInfo>> call, b0_2<Result<NewsInfo>> response) {
        activity.binding.refreshLayout.q();
        if (ResponseUtil.isSuccessNew(response.b)) {
            activity.newsList.addAll((response.b).result.getRecord());
            activity.newsAdapter.notifyDataSetChanged();
            // After a refresh the list jumps back to the first item, but only when something
            // loaded.
            if (refresh && activity.newsList.size() > 0) {
                activity.binding.rvNews.c0(0);
            }
            activity.binding.refreshLayout.k();
            // When the page just loaded equals the server's total page count, further loading is
            // stopped; with 45 items at 20 per page, page 3 is the last.
            if (activity.page == (response.b).result.getTotalPages()) {
                activity.binding.refreshLayout.p();
            }
        }
        // The empty view follows the list size even when the response was not a success.
        if (activity.newsList.size() > 0) {
            activity.hideNoDataView();
        } else {
            activity.showNoDataView();
        }
    }
}
