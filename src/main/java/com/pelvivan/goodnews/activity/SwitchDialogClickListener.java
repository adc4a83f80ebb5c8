/*
 * Routes a dialog button press, passing the dialog and its which code on: kind 0 goes to a
 * NewsDetailActivity handler, and any other kind goes to a PublishActivity handler.
 */
package com.pelvivan.goodnews.activity;

import android.content.DialogInterface;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final BaseActivity activity;

	/**
	 * The activity comes first here, while the view-click routers take kind first.
	 */
	public SwitchDialogClickListener(BaseActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0: NewsDetailActivity.onDeleteConfirm((NewsDetailActivity)activity, dialog, which); break;
			default: PublishActivity.onLocationDialogCancel((PublishActivity)activity, dialog, which); break;
		}
	}
}
