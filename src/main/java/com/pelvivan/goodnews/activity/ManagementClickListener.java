/*
 * Sends a click to ManagementDetailActivity's delete handler when type is 0, and to its collect
 * handler for every other type, using the activity fixed at construction.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class ManagementClickListener implements View.OnClickListener {

    public final int type;
    public final ManagementDetailActivity activity;

    public ManagementClickListener(ManagementDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ManagementDetailActivity.onDeleteClick(this.activity, v);
                return;
            default:
                ManagementDetailActivity.onCollectClick(this.activity, v);
        }
    }
}
