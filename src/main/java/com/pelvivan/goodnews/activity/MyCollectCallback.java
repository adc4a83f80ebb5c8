/*
 * Handles MyCollectActivity's reply to one page request, writing straight into the activity's
 * list, adapter, page and refresh layout. The count given at construction is compared with
 * activity.mCount, so a reply to an older request changes neither the list nor page. After every
 * reply the no-data view is shown or hidden by the list's size, with this callback as the retry
 * listener.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.entity.CollectInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.util.http.ResponseUtil;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Appends one page of collected news and updates the refresh layout and empty view for
 * MyCollectActivity.
 */
class MyCollectCallback implements Callback<Result<CollectInfo>> {

    final MyCollectActivity activity;
    final int count;
    final boolean refresh;

    public MyCollectCallback(MyCollectActivity activity, int count, boolean refresh) {
        this.activity = activity;
        this.count = count;
        this.refresh = refresh;
    }

    /**
     * Both retry hooks do the same thing: reload from the first page through getData(true).
     */
    public static void retryFromResponse(MyCollectCallback callback, View v) {
        callback.activity.getData(true);
    }

    public static void retryFromFailure(MyCollectCallback callback, View v) {
        callback.activity.getData(true);
    }

    @Override
    public void onResponse(Call<Result<CollectInfo>> call, Response<Result<CollectInfo>> response) {
        // Runs for every reply, stale or failed, so the pull-down spinner always stops.
        activity.binding.refreshLayout.finishRefresh();
        // only the newest request may fill the list
        if (count == activity.mCount && ResponseUtil.isSuccessNew(response.body())) {
            activity.collectList.addAll(response.body().result.getRecord());
            activity.collectAdapter.notifyDataSetChanged();
            if (refresh && activity.collectList.size() > 0) {
                activity.binding.rvNews.scrollToPosition(0);
            }
            activity.binding.refreshLayout.finishLoadMore();
            // Example: with page 3 and getTotalPages() 3, pull-up is turned off for good until the
            // next refresh.
            if (activity.page == response.body().result.getTotalPages()) {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (!refresh && count == activity.mCount) {
            // A failed load-more of the newest request steps page back, e.g. from 4 to 3.
            activity.page--;
        }
        if (activity.collectList.size() > 0) {
            activity.hideNoDataView();
        } else {
            activity.showNoDataView(activity.getString(R.string.no_data), R.drawable.ic_no_collect, new MultiClickListener(0, this));
        }
    }

    @Override
    public void onFailure(Call<Result<CollectInfo>> call, Throwable t) {
        t.printStackTrace();
        activity.binding.refreshLayout.finishRefresh();
        activity.binding.refreshLayout.finishLoadMore();
        // Only the newest request may step page back, since a newer request's page must stay as
        // set.
        if (!refresh && count == activity.mCount) {
            activity.page--;
        }
        activity.showNoDataView(activity.getString(R.string.no_network), R.drawable.ic_no_network, new IndexedClickListener(1, this));
    }
}
