/*
 * Routes a view click by kind in the same way as ActivityClickListener, but each kind maps to a
 * different handler. The target must match the class that the chosen kind casts to.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class SecondaryActivityClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public SecondaryActivityClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override public final void onClick(View view) {
		switch (kind) {
			case 0: NewsManagementCallback.retry((NewsManagementCallback)target, view); break;
			case 1: ImagePreviewActivity.onSaveClick((ImagePreviewActivity)target, view); break;
			case 2: LoginActivity.onPrivacyPolicyClick((LoginActivity)target, view); break;
			case 3: ManagementDetailActivity.onDetailClick((ManagementDetailActivity)target, view); break;
			case 4: NewsManagementActivity.clearSearch((NewsManagementActivity)target, view); break;
			// Any kind outside 0 to 4 opens the image preview and needs a PublishActivity target.
			default: PublishActivity.openImagePreview((PublishActivity)target, view); break;
		}
	}
}
