/*
 * Switches among three tab fragments in one container as the radio group changes. Each fragment is
 * created only on its first selection and is then kept, so its state survives tab changes. Every
 * switch hides all existing fragments and shows or adds the chosen one in a single transaction.
 */
package com.pelvivan.goodnews.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityMainBinding;
import com.pelvivan.goodnews.fragment.HomeFragment;
import com.pelvivan.goodnews.fragment.MineFragment;
import com.pelvivan.goodnews.fragment.PublishFragment;

/**
 * The three tabs: each fragment is added once under tag "fragment" + index (publish is
 * "fragment1") and afterwards only shown or hidden.
 */
public class MainActivity extends FragmentActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rgMain.setOnCheckedChangeListener(this::onTabChecked);
        // Checking home after the listener is set fires the listener, which adds the home fragment
        // at start.
        binding.rbHome.setChecked(true);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_home) {
            showFragment(0);
        } else if (checkedId == R.id.rb_publish) {
            showFragment(1);
        } else if (checkedId == R.id.rb_mine) {
            showFragment(2);
        }
    }

    private void showFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding all three first means at most one tab is visible after the commit.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = manager.findFragmentByTag("fragment" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag("fragment" + index);
        if (fragment == null) {
            // Index 0 is home, 1 is publish, and anything else is mine, matching onTabChecked.
            fragment = index == 0 ? new HomeFragment() : index == 1 ? new PublishFragment() : new MineFragment();
            transaction.add(R.id.fl_container, fragment, "fragment" + index);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }
}
