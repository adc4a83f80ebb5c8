package com.pelvivan.goodnews.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.BaseActivity;
import com.pelvivan.goodnews.databinding.CommonNoDataBinding;
import com.pelvivan.goodnews.databinding.CommonTitleBinding;

/**
 * Base tab: the title and no-data views its layout includes (ids title and no_data).
 */
public class BaseFragment extends Fragment {
    private CommonTitleBinding titleBinding;
    private CommonNoDataBinding noDataBinding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBinding = CommonTitleBinding.bind(view.findViewById(R.id.title));
        noDataBinding = CommonNoDataBinding.bind(view.findViewById(R.id.no_data));
        noDataBinding.vNoData.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        titleBinding.tvTitle.setText(title);
    }

    /**
     * Shows the text, or else the icon (0 = none), on the title's right; a tap runs the listener.
     */
    public void initRightView(String text, int icon, View.OnClickListener listener) {
        BaseActivity.initRightView(titleBinding, text, icon, listener);
    }

    public void showNoDataView() {
        showNoDataView(getString(R.string.no_data), R.drawable.ic_no_data, null);
    }

    public void showNoDataView(String text, int icon, View.OnClickListener listener) {
        BaseActivity.showNoDataView(noDataBinding, text, icon, listener);
    }

    public void hideNoDataView() {
        noDataBinding.vNoData.setVisibility(View.GONE);
    }
}
