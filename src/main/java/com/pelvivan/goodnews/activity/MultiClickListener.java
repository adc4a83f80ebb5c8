/*
 * Dispatches a view click to one of seven handlers across several activities and a callback,
 * chosen by the type index set at construction. The stored target is cast to the class that branch
 * expects, so a mismatched pair throws on click.
 */
package com.pelvivan.goodnews.activity;

import android.view.View;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                MyCollectCallback.retryFromResponse((MyCollectCallback) this.target, v);
                return;
            case 1:
                BaseActivity.onBackClick((BaseActivity) this.target, v);
                return;
            case 2:
                LoginActivity.onUserAgreementClick((LoginActivity) this.target, v);
                return;
            case 3:
                ManagementDetailActivity.onSubmitClick((ManagementDetailActivity) this.target, v);
                return;
            case 4:
                NewsDetailActivity.onFollowClick((NewsDetailActivity) this.target, v);
                return;
            case 5:
                NewsManagementActivity.openLogin((NewsManagementActivity) this.target, v);
                return;
            // Types 6 and above land here; PublishActivity registers its add-photo view with 6 to
            // open the camera.
            default:
                PublishActivity.openCameraCapture((PublishActivity) this.target, v);
        }
    }
}
