package com.pelvivan.goodnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvivan.goodnews.adapter.AddressAdapter;
import com.pelvivan.goodnews.databinding.ActivityAddressBinding;
import com.pelvivan.goodnews.entity.ResultAddress;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;

/**
 * Lists the places around the "location" extra ("lng,lat"), nearest first, paged 20 at a time; a
 * tap hands the place back to the caller.
 */
public class AddressActivity extends BaseActivity implements AddressAdapter.OnItemClickListener {
    ActivityAddressBinding binding;
    AddressAdapter addressAdapter;
    List<ResultAddress> addressList = new ArrayList<>();
    int page = 1;
    private int pageSize = 20;
    private String location;
    /** Incremented on every getData call; only the newest request's reply fills the list. */
    int mCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
        initRvAddress();
        getData(true);
    }

    private void init() {
        initTitleBackView();
        setTitle("选择位置");
        location = getIntent().getStringExtra("location");
        // Pull-down searches again from the first page; pull-up appends the next page.
        binding.refreshLayout.setOnRefreshListener(layout -> getData(true));
        binding.refreshLayout.setOnLoadMoreListener(layout -> getData(false));
    }

    private void initRvAddress() {
        binding.rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressAdapter = new AddressAdapter(this, addressList);
        addressAdapter.setOnItemClickListener(this);
        binding.rvAddress.setAdapter(addressAdapter);
    }

    /**
     * A refresh empties the list and restarts at page 1; otherwise the next page is requested and
     * appended by AddressCallback.
     */
    final void getData(boolean refresh) {
        final int count = ++mCount;
        if (refresh) {
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
            page = 1;
            binding.refreshLayout.setNoMoreData(false);
        } else {
            page++;
        }
        RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .placeAround(RetrofitClient.amapServer + "v3/place/around", location, page, pageSize)
                .enqueue(new AddressCallback(this, count, refresh));
    }

    @Override
    public void onItemClick(int position) {
        // A refresh empties the list before its answer comes; a row still shown from before does nothing.
        if (position >= addressList.size()) {
            return;
        }
        ResultAddress place = addressList.get(position);
        Intent data = new Intent();
        data.putExtra("address", place.getAddress());
        data.putExtra("addressName", place.getName());
        data.putExtra("location", place.getLocation());
        setResult(RESULT_OK, data);
        finish();
    }
}
