/*
 * Routes a view click to one of five handlers, picking it by the type index given at construction
 * and casting the stored target to that handler's class. Types 0 to 3 each have their own branch,
 * and every other value falls to the default, which PublishActivity reaches by passing 4 for its
 * submit button.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public IndexedClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        // A target whose class does not match the chosen branch fails the cast only when the view
        // is clicked.
        switch (this.type) {
            case 0:
                AddressCallback.onRetryClick((AddressCallback)this.target, v);
                return;
            case 1:
                MyCollectCallback.retryFromFailure((MyCollectCallback)this.target, v);
                return;
            case 2:
                ImagePreviewActivity.onDeleteClick((ImagePreviewActivity)this.target, v);
                return;
            case 3:
                NewsDetailActivity.openNewsList((NewsDetailActivity)this.target, v);
                return;
            default:
                PublishActivity.onSubmitClick((PublishActivity)this.target, v);
        }
    }
}
