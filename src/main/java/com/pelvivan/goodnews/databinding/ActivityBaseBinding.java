/*
 * Wraps the base layout's LinearLayout root, which has no child views bound. It offers the same
 * inflate and bind entry points as the other bindings.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvivan.goodnews.R;

public final class ActivityBaseBinding {
	private final LinearLayout rootView;

	private ActivityBaseBinding(LinearLayout rootView) {
		this.rootView = rootView;
	}

	public LinearLayout getRootLayout() {
		return rootView;
	}

	public static ActivityBaseBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_base, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityBaseBinding bind(View rootView) {
		// With no child lookups, the only check is that a root was passed. A root that is not a
		// LinearLayout fails with ClassCastException on the cast below.
		if (rootView == null) {
      throw new NullPointerException("rootView");
    }

		return new ActivityBaseBinding((LinearLayout) rootView);
	}

	public View getRoot() {
		return getRootLayout();
	}
}
