/*
 * Sends a click to NewsDetailActivity's delete handler when type is 0, and to its collect handler
 * for any other type, passing the activity fixed at construction.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class NewsDetailClickListener implements View.OnClickListener {

    public final int type;
    public final NewsDetailActivity activity;

    public NewsDetailClickListener(NewsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                NewsDetailActivity.onDeleteClick(this.activity, v);
                return;
            default:
                NewsDetailActivity.onCollectClick(this.activity, v);
        }
    }
}
