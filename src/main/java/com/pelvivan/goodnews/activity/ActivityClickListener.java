/*
 * Routes a view click to one of seven handlers picked by an integer kind, so one listener class
 * serves several screens. The target must be an instance of the class that its kind casts to, or
 * the click throws ClassCastException.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ActivityClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override public final void onClick(View view) {
		switch (kind) {
			case 0: NewsListCallback.retry((NewsListCallback)target, view); break;
			case 1: AboutActivity.onIcpClick((AboutActivity)target, view); break;
			case 2: ImagePreviewActivity.onBackClick((ImagePreviewActivity)target, view); break;
			case 3: LoginActivity.onLoginClick((LoginActivity)target, view); break;
			case 4: ManagementDetailActivity.onFollowClick((ManagementDetailActivity)target, view); break;
			case 5: NewsManagementActivity.dismissRejectDialog((NewsManagementActivity)target, view); break;
			// Every kind other than 0 to 5, negative values included, lands here and needs a
			// PublishActivity target.
			default: PublishActivity.openAddressPicker((PublishActivity)target, view); break;
		}
	}
}
