/*
 * Handles one place-search reply for AddressActivity and shares that activity's list, page and
 * mCount fields. The count captured when the request was sent is compared with activity.mCount, so
 * a stale reply neither fills the list nor rolls back the page. A failed or rejected load-more
 * steps page back by one, so the next pull asks for the same page again.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.entity.ResultAmap;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Appends one page of places and updates the refresh layout and empty view for AddressActivity.
 */
class AddressCallback implements Callback<ResultAmap> {

    final AddressActivity activity;
    final int count;
    final boolean refresh;

    public AddressCallback(AddressActivity activity, int count, boolean refresh) {
        this.activity = activity;
        this.count = count;
        this.refresh = refresh;
    }

    public static void onRetryClick(AddressCallback callback, View v) {
        callback.activity.getData(true);
    }

    @Override
    public void onFailure(Call<ResultAmap> call, Throwable t) {
        t.printStackTrace();
        activity.binding.refreshLayout.finishRefresh();
        activity.binding.refreshLayout.finishLoadMore();
        if (!refresh && count == activity.mCount) {
            activity.page--;
        }
        // A failed search shows the no-network view, whose action searches again from page 1.
        activity.showNoDataView(activity.getString(R.string.no_network), R.drawable.ic_no_network, new IndexedClickListener(0, this));
    }

    @Override
    public void onResponse(Call<ResultAmap> call, Response<ResultAmap> response) {
        activity.binding.refreshLayout.finishRefresh();
        // AMap answers status "1" on success; count is the number of places over all pages.
        if (count == activity.mCount && response.body() != null && "1".equals(response.body().status)) {
            activity.addressList.addAll(response.body().pois);
            activity.addressAdapter.notifyDataSetChanged();
            if (refresh && activity.addressList.size() > 0) {
                activity.binding.rvAddress.scrollToPosition(0);
            }
            activity.binding.refreshLayout.finishLoadMore();
            // Load-more closes once the rows held reach the reported total; with count "45" and
            // pages of 20, the third page adds 5 rows and 45 >= 45 closes it.
            if (activity.addressList.size() >= Integer.parseInt(response.body().count)) {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (!refresh && count == activity.mCount) {
            activity.page--;
        }
        // The empty view follows the list size alone, so it shows whenever the list is empty after
        // any reply, including a rejected one after a refresh has cleared the list.
        if (activity.addressList.size() > 0) {
            activity.hideNoDataView();
        } else {
            activity.showNoDataView();
        }
    }
}
