/*
 * Receives one page of an author's news for NewsListActivity and writes straight into that
 * activity's fields. It appends records to newsList, finishes the refresh-layout spinners, rolls
 * page back on a failed load-more, and switches between the list and the no-data view. Each
 * instance carries the mCount value and refresh flag of the getData call that created it.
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

class NewsListCallback implements Callback<Result<NewsInfo>> {

    final NewsListActivity activity;
    final int count;
    final boolean refresh;

    public NewsListCallback(NewsListActivity activity, int count, boolean refresh) {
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
        // Shown on any failure, even when newsList still holds earlier pages.
        activity.showNoDataView(activity.getString(R.string.no_network), R.drawable.ic_no_network, new ActivityClickListener(0, this));
    }

    public static void retry(NewsListCallback callback, View v) {
        callback.activity.getData(true);
    }

    @Override
    public void onResponse(Call<Result<NewsInfo>> call, Response<Result<NewsInfo>> response) {
        activity.binding.refreshLayout.finishRefresh();
        // only the newest request may fill the list
        if (count == activity.mCount && ResponseUtil.isSuccessNew(response.body())) {
            activity.newsList.addAll(response.body().result.getRecord());
            activity.newsAdapter.notifyDataSetChanged();
            if (refresh && activity.newsList.size() > 0) {
                activity.binding.rvNews.scrollToPosition(0);
            }
            activity.binding.refreshLayout.finishLoadMore();
            // Equality with the server's page total marks the end; with 3 total pages, loading
            // page 3 stops further load-more.
            if (activity.page == response.body().result.getTotalPages()) {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (!refresh && count == activity.mCount) {
            activity.page--;
        }
        // Runs for every response, stale ones too, and judges only by what newsList holds now.
        if (activity.newsList.size() > 0) {
            activity.hideNoDataView();
        } else {
            activity.showNoDataView();
        }
    }
}
