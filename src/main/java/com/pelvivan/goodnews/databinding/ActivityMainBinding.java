/*
 * Binds the main screen layout: a RelativeLayout root with a content container, a bottom bar and a
 * radio group of home, publish and mine buttons. inflate creates the tree and calls bind, which
 * resolves the six children by ID one after another and raises NullPointerException for the first
 * that is missing.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
	/**
	 * The root is a RelativeLayout here, so getRootLayout returns that type.
	 */
	private final RelativeLayout rootView;

	public final FrameLayout flContainer;

	public final RelativeLayout llBottom;

	public final RadioButton rbHome;

	public final RadioButton rbMine;

	public final RadioButton rbPublish;

	public final RadioGroup rgMain;

	private ActivityMainBinding(RelativeLayout rootView, FrameLayout flContainer,
			RelativeLayout llBottom, RadioButton rbHome, RadioButton rbMine, RadioButton rbPublish,
			RadioGroup rgMain) {
		this.rootView = rootView;
		this.flContainer = flContainer;
		this.llBottom = llBottom;
		this.rbHome = rbHome;
		this.rbMine = rbMine;
		this.rbPublish = rbPublish;
		this.rgMain = rgMain;
	}

	public RelativeLayout getRootLayout() {
		return rootView;
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// parent is used only for layout params while inflating. Adding to it happens after, when
		// attachToParent is true, and that needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityMainBinding bind(View rootView) {
		// Lookups go fl_container, ll_bottom, rb_home, rb_mine, rb_publish, rg_main. For example,
		// a layout lacking rg_main but holding the rest fails with rg_main in the message.
		int id = R.id.fl_container;
		FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_container);
		if (flContainer != null) {
			id = R.id.ll_bottom;
			RelativeLayout llBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
			if (llBottom != null) {
				id = R.id.rb_home;
				RadioButton rbHome = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_home);
				if (rbHome != null) {
					id = R.id.rb_mine;
					RadioButton rbMine = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_mine);
					if (rbMine != null) {
						id = R.id.rb_publish;
						RadioButton rbPublish = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_publish);
						if (rbPublish != null) {
							id = R.id.rg_main;
							RadioGroup rgMain = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_main);
							if (rgMain != null) {
								// The RelativeLayout cast happens only after all six children are
								// found.
								return new ActivityMainBinding((RelativeLayout) rootView, flContainer, llBottom, rbHome, rbMine,
										rbPublish, rgMain);
							}
						}
					}
				}
			}
		}
		// id still holds the lookup that returned null, and getResourceName turns it into a
		// readable name.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public View getRoot() {
		return getRootLayout();
	}
}
