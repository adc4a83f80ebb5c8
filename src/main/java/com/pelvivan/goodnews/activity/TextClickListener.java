/*
 * Carries a string along with the activity so that a click can open an image preview for it. Type
 * 0 calls ManagementDetailActivity's preview and any other type calls NewsDetailActivity's,
 * casting the activity to match.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class TextClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final String text;
    public TextClickListener(BaseActivity activity, String text, int type) {
        this.type = type;
        this.activity = activity;
        this.text = text;
    }
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ManagementDetailActivity.openImagePreview((ManagementDetailActivity)this.activity, this.text, v);
                return;
            default:
                NewsDetailActivity.openImagePreview((NewsDetailActivity)this.activity, this.text, v);
        }
    }
}
