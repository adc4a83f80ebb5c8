/*
 * Wraps every subclass's content view in a shared frame. A vertical root holds the common title,
 * then a FrameLayout that takes the rest of the height and holds the screen's view with the
 * no-data view over it. Subclasses must call setContentView before setTitle, initTitleBackView,
 * initRightView or the no-data methods, since those use the bindings it assigns. The static
 * overloads work on any title or no-data binding passed in.
 */
package com.pelvivan.goodnews.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityBaseBinding;
import com.pelvivan.goodnews.databinding.CommonNoDataBinding;
import com.pelvivan.goodnews.databinding.CommonTitleBinding;

/**
 * Base screen: puts the screen's view under the common title and stacks the no-data view over it,
 * unless the screen's layout places its own.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Set at construction, so it refers to this activity even before onCreate runs.
     */
    protected Context context = this;
    private CommonTitleBinding titleBinding;
    private CommonNoDataBinding noDataBinding;

    public BaseActivity getActivity() {
        return this;
    }

    public static void onBackClick(BaseActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void setContentView(View view) {
        ActivityBaseBinding baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // A layout that includes its own title (id title) uses that one.
        View title = view.findViewById(R.id.title);
        if (title != null) {
            titleBinding = CommonTitleBinding.bind(title);
        } else {
            // Attached to the root first, so the inflated title sits above the content frame added
            // later.
            titleBinding = CommonTitleBinding.inflate(getLayoutInflater(), baseBinding.getRootLayout(), true);
        }
        FrameLayout content = new FrameLayout(this);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Likewise its own no-data view (id no_data), which then covers only the part it is laid over.
        View noData = view.findViewById(R.id.no_data);
        if (noData != null) {
            noDataBinding = CommonNoDataBinding.bind(noData);
        } else {
            // Inflated last into the frame, so it draws above the screen's view.
            noDataBinding = CommonNoDataBinding.inflate(getLayoutInflater(), content, true);
        }
        // Starts hidden, so a screen shows its content until a caller asks for the empty state.
        noDataBinding.getRoot().setVisibility(View.GONE);
        // Height 0 with weight 1 lets the frame fill whatever height the title leaves.
        baseBinding.getRootLayout().addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(baseBinding.getRoot());
    }

    public void setTitle(String title) {
        titleBinding.tvTitle.setText(title);
    }

    public void initTitleBackView() {
        titleBinding.rlBackView.setVisibility(View.VISIBLE);
        titleBinding.rlBackView.setOnClickListener(new MultiClickListener(1, this));
    }

    /**
     * Shows the text, or else the icon (0 = none), on the title's right; a tap runs the listener.
     */
    public void initRightView(String text, int icon, View.OnClickListener listener) {
        initRightView(titleBinding, text, icon, listener);
    }

    public static void initRightView(CommonTitleBinding titleBinding, String text, int icon, View.OnClickListener listener) {
        titleBinding.tvRight.setText(text);
        // An empty or null text hides the label; for example, initRightView("", icon, listener)
        // shows only the icon.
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
        showNoDataView(noDataBinding, text, icon, listener);
    }

    public static void showNoDataView(CommonNoDataBinding noDataBinding, String text, int icon, View.OnClickListener listener) {
        noDataBinding.tvNoData.setText(text);
        noDataBinding.ivNoData.setImageResource(icon);
        // Replacing the listener drops one set by an earlier call, and null leaves no action.
        noDataBinding.vNoData.setOnClickListener(listener);
        noDataBinding.vNoData.setVisibility(View.VISIBLE);
    }

    public void hideNoDataView() {
        noDataBinding.vNoData.setVisibility(View.GONE);
    }
}
