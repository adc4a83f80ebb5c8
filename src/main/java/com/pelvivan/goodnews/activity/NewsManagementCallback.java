/*
 * Handles the moderation list response for NewsManagementActivity, following the same steps as the
 * author-list callback. It appends records to the activity's newsList, closes the refresh-layout
 * spinners, steps page back when the newest load-more fails, and toggles the no-data view. It
 * holds the mCount value and refresh flag from the getData call that created it.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.entity.NewsInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.http.ResponseUtil;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class NewsManagementCallback implements Callback<Result<NewsInfo>> {

    final NewsManagementActivity activity;
    final int count;
    final boolean refresh;

    public NewsManagementCallback(NewsManagementActivity activity, int count, boolean refresh) {
        this.activity = activity;
        this.count = count;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Call<Result<NewsInfo>> call, Throwable t) {
        t.printStackTrace();
        activity.binding.refreshLayout.finishRefresh();
        activity.binding.refreshLayout.finishLoadMore();
        // A failed load-more of the newest request asks for the same page next time.
        if (!refresh && count == activity.mCount) {
            activity.page--;
        }
        // Covers the list with the network-error view whatever newsList currently holds.
        activity.showNoDataView(activity.getString(R.string.no_network), R.drawable.ic_no_network, new SecondaryActivityClickListener(0, this));
    }

    public static void retry(NewsManagementCallback callback, View v) {
        callback.activity.getData(true);
    }

    @Override
    public void onResponse(Call<Result<NewsInfo>> call, Response<Result<NewsInfo>> response) {
        activity.binding.refreshLayout.finishRefresh();
        // A successful body from an outdated request is ignored entirely, leaving page as the
        // newer call set it.
        if (ResponseUtil.isSuccessNew(response.body())) {
            // only the newest request may fill the list
            if (count == activity.mCount) {
                activity.newsList.addAll(response.body().result.getRecord());
                activity.newsManagementAdapter.notifyDataSetChanged();
                if (refresh && activity.newsList.size() > 0) {
                    activity.binding.rvNews.scrollToPosition(0);
                }
                activity.binding.refreshLayout.finishLoadMore();
                // Reaching the server's total page count, for example page 4 of 4, turns off
                // further load-more.
                if (activity.page == response.body().result.getTotalPages()) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else if (!refresh && count == activity.mCount) {
            activity.page--;
        }
        // Evaluated for every response, so even a stale one can hide or show the empty view based
        // on the current list.
        if (activity.newsList.size() > 0) {
            activity.hideNoDataView();
        } else {
            activity.showNoDataView();
        }
    }
}
