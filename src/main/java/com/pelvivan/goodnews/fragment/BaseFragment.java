package com.pelvivan.goodnews.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvivan.goodnews.R;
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
        titleBinding.tvRight.setText(text);
        titleBinding.tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (icon != 0) {
            titleBinding.ivRight.setImageResource(icon);
            titleBinding.ivRight.setVisibility(View.VISIBLE);
        } else {
            titleBinding.ivRight.setVisibility(View.GONE);
        }
        titleBinding.rlRight.setVisibility(View.VISIBLE);
        titleBinding.rlRight.setOnClickListener(listener);
    }

    public void showNoDataView() {
        showNoDataView(getString(R.string.no_data), R.drawable.ic_no_data, null);
    }

    public void showNoDataView(String text, int icon, View.OnClickListener listener) {
        noDataBinding.tvNoData.setText(text);
        noDataBinding.ivNoData.setImageResource(icon);
        noDataBinding.vNoData.setOnClickListener(listener);
        noDataBinding.vNoData.setVisibility(View.VISIBLE);
    }

    public void hideNoDataView() {
        noDataBinding.vNoData.setVisibility(View.GONE);
    }
}
