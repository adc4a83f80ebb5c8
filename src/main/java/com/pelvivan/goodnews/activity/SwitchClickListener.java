/*
 * Routes a view click with no target object: kind 0 calls a static NewsDetailActivity handler, and
 * any other value calls a static HomeFragment handler.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

import com.pelvivan.goodnews.fragment.HomeFragment;

public final class SwitchClickListener implements View.OnClickListener {
	public final int kind;

	public SwitchClickListener(int kind) { this.kind = kind; }

	@Override public final void onClick(View view) {
		switch (kind) {
			case 0: NewsDetailActivity.doNothing(view); break;
			default: HomeFragment.noOpGetDataClick(view); break;
		}
	}
}
