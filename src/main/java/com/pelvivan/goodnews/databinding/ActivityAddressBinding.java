/*
 * Binds the address list layout: a LinearLayout root holding a refresh layout and a RecyclerView.
 * inflate creates the view tree and hands it to bind, which looks up both children by ID and
 * refuses to build the holder unless both are found.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddressBinding {
	private final LinearLayout rootView;

	/**
	 * The same instance as rootView.
	 */
	public final LinearLayout main;

	public final SmartRefreshLayout refreshLayout;

	public final RecyclerView rvAddress;

	private ActivityAddressBinding(LinearLayout rootView, LinearLayout main,
			SmartRefreshLayout refreshLayout, RecyclerView rvAddress) {
		this.rootView = rootView;
		this.main = main;
		this.refreshLayout = refreshLayout;
		this.rvAddress = rvAddress;
	}

	public LinearLayout getRootLayout() {
		return rootView;
	}

	public static ActivityAddressBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// parent, when given, only provides layout params during inflation. Attaching is done
		// separately below, and it needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_address, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityAddressBinding bind(View rootView) {
		// The root is cast before any lookup, so a root that is not a LinearLayout throws
		// ClassCastException ahead of any missing-view error.
		LinearLayout main = (LinearLayout) rootView;
		// Lookups run in order, refresh_layout then rv_address, and id records the current one so
		// the exception names whichever is missing first.
		int id = R.id.refresh_layout;
		SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
		if (refreshLayout != null) {
			id = R.id.rv_address;
			RecyclerView rvAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_address);
			if (rvAddress != null) {
				return new ActivityAddressBinding(main, main, refreshLayout, rvAddress);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public View getRoot() {
		return getRootLayout();
	}
}
