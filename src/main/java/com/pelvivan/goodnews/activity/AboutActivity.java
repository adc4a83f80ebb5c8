/*
 * Builds the About screen inside the base title layout. It fills in the installed version name and
 * the current calendar year, and makes the ICP row open the filing lookup page in WebViewActivity
 * with the filing number passed along.
 */
package com.pelvivan.goodnews.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityAboutBinding;

import java.util.Calendar;

/**
 * 关于: the app's version, the current year and the ICP filing row.
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initTitleBackView();
        setTitle("关于我们");
        // If the package lookup fails, the version text keeps whatever the layout gives it and
        // only a stack trace is printed.
        try {
            binding.tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The year is read once at creation, so it does not change while the screen stays open.
        binding.tvYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        binding.vICP.setOnClickListener(new ActivityClickListener(1, this));
    }

    /**
     * Static entry that forwards to the private handler, so code outside the class can reach it.
     */
    public static void onIcpClick(AboutActivity activity, View v) {
        activity.onIcpClick(v);
    }

    /**
     * Opens the ICP lookup page; WebViewActivity copies the number in "IPC" to the clipboard.
     */
    private void onIcpClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WebTitle", "备案查询");
        intent.putExtra("WebUrl", "https://beian.miit.gov.cn/");
        intent.putExtra("IPC", getString(R.string.icp_number));
        startActivity(intent);
    }
}
