/*
 * Holds the views of the about screen's layout: inflate builds the view tree, then bind looks up
 * the required children by ID and stores them in final fields. bind throws NullPointerException
 * naming the first expected view it cannot find, so a layout change that drops an ID fails at
 * creation rather than on later use.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding {
	private final LinearLayout rootView;

	/**
	 * Same object as rootView, because the layout root itself is bound as main.
	 */
	public final LinearLayout main;

	public final TextView tvVersion;

	public final TextView tvYear;

	public final LinearLayout vICP;

	private ActivityAboutBinding(LinearLayout rootView, LinearLayout main, TextView tvVersion,
			TextView tvYear, LinearLayout vICP) {
		this.rootView = rootView;
		this.main = main;
		this.tvVersion = tvVersion;
		this.tvYear = tvYear;
		this.vICP = vICP;
	}

	public LinearLayout getRootLayout() {
		return rootView;
	}

	public static ActivityAboutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach false even when attachToParent is true, so parent only supplies
		// layout params and the root is added by hand afterwards. A null parent with
		// attachToParent true throws from addView.
		View root = inflater.inflate(R.layout.activity_about, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityAboutBinding bind(View rootView) {
		LinearLayout main = (LinearLayout) rootView;
		// id follows the view being looked up, so the exception names the first one missing. For
		// example, a layout with tv_version but no tv_year reports tv_year.
		int id = R.id.tv_version;
		TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);
		if (tvVersion != null) {
			id = R.id.tv_year;
			TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_year);
			if (tvYear != null) {
				id = R.id.v_ICP;
				LinearLayout vICP = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.v_ICP);
				if (vICP != null) {
					// main is passed twice because it serves as both the private root and the
					// public field.
					return new ActivityAboutBinding(main, main, tvVersion, tvYear, vICP);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public View getRoot() {
		return getRootLayout();
	}
}
