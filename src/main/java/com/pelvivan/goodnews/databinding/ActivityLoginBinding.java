/*
 * Binds the login layout: a LinearLayout root holding a login button, an agreement checkbox,
 * privacy-policy and user-agreement texts, and a login container. inflate creates the tree and
 * calls bind, which looks up the five children by ID in order and stops with NullPointerException
 * at the first one that is absent.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
	private final LinearLayout rootView;

	public final Button btLogin;

	public final CheckBox checkBox;

	/**
	 * Refers to the same object as rootView.
	 */
	public final LinearLayout main;

	public final TextView tvPrivacyPolicy;

	public final TextView tvUserAgreement;

	public final RelativeLayout vLogin;

	private ActivityLoginBinding(LinearLayout rootView, Button btLogin, CheckBox checkBox,
			LinearLayout main, TextView tvPrivacyPolicy, TextView tvUserAgreement,
			RelativeLayout vLogin) {
		this.rootView = rootView;
		this.btLogin = btLogin;
		this.checkBox = checkBox;
		this.main = main;
		this.tvPrivacyPolicy = tvPrivacyPolicy;
		this.tvUserAgreement = tvUserAgreement;
		this.vLogin = vLogin;
	}

	public LinearLayout getRootLayout() {
		return rootView;
	}

	public static ActivityLoginBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_login, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityLoginBinding bind(View rootView) {
		// Order of lookups: bt_login, check_box, tv_privacy_policy, tv_user_agreement, v_login. id
		// always holds the ID being searched, so the message names the first gap.
		int id = R.id.bt_login;
		Button btLogin = (Button) ViewBindings.findChildViewById(rootView, R.id.bt_login);
		if (btLogin != null) {
			id = R.id.check_box;
			CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box);
			if (checkBox != null) {
				// The root cast comes after bt_login and check_box are found. A wrong root type
				// therefore shows up only once those two exist, and a missing button is reported
				// first.
				LinearLayout main = (LinearLayout) rootView;
				id = R.id.tv_privacy_policy;
				TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy_policy);
				if (tvPrivacyPolicy != null) {
					id = R.id.tv_user_agreement;
					TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_agreement);
					if (tvUserAgreement != null) {
						id = R.id.v_login;
						RelativeLayout vLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.v_login);
						if (vLogin != null) {
							// main fills both the private root slot and the public main field.
							return new ActivityLoginBinding(main, btLogin, checkBox, main,
									tvPrivacyPolicy, tvUserAgreement, vLogin);
						}
					}
				}
			}
		}
		// Only reached when some lookup returned null, so id names that view.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public View getRoot() {
		return getRootLayout();
	}
}
