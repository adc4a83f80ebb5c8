/*
 * Binds the image preview layout: a FrameLayout root holding a zoomable photo view, a title bar,
 * and back, delete and save areas. inflate creates the tree and calls bind, which finds all six
 * children by ID in a fixed order. The first one missing stops the search and raises
 * NullPointerException naming that ID.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityImagePreviewBinding {
	/**
	 * Unlike the LinearLayout-rooted bindings, this root is not exposed as a separate public
	 * field.
	 */
	private final FrameLayout rootView;

	public final ImageView ivBack;

	public final PhotoView photoView;

	public final RelativeLayout rlBackView;

	public final RelativeLayout rlDeleteView;

	public final RelativeLayout rlTitle;

	public final RelativeLayout vSaveView;

	private ActivityImagePreviewBinding(FrameLayout rootView, ImageView ivBack, PhotoView photoView,
			RelativeLayout rlBackView, RelativeLayout rlDeleteView, RelativeLayout rlTitle,
			RelativeLayout vSaveView) {
		this.rootView = rootView;
		this.ivBack = ivBack;
		this.photoView = photoView;
		this.rlBackView = rlBackView;
		this.rlDeleteView = rlDeleteView;
		this.rlTitle = rlTitle;
		this.vSaveView = vSaveView;
	}

	public FrameLayout getRootLayout() {
		return rootView;
	}

	public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflation never attaches on its own. With attachToParent true the root is added below,
		// which needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityImagePreviewBinding bind(View rootView) {
		// The search order is iv_back, photo_view, rl_back_view, rl_delete_view, rl_title, then
		// v_save_view. id is updated before each lookup, so a layout without rl_title but with
		// every earlier view reports rl_title.
		int id = R.id.iv_back;
		ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
		if (ivBack != null) {
			id = R.id.photo_view;
			PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.photo_view);
			if (photoView != null) {
				id = R.id.rl_back_view;
				RelativeLayout rlBackView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_back_view);
				if (rlBackView != null) {
					id = R.id.rl_delete_view;
					RelativeLayout rlDeleteView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_delete_view);
					if (rlDeleteView != null) {
						id = R.id.rl_title;
						RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
						if (rlTitle != null) {
							id = R.id.v_save_view;
							RelativeLayout vSaveView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.v_save_view);
							if (vSaveView != null) {
								// The root is cast only after every child is found, so a missing
								// view is reported before a wrong root type would be.
								return new ActivityImagePreviewBinding((FrameLayout) rootView, ivBack, photoView, rlBackView,
										rlDeleteView, rlTitle, vSaveView);
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric ID into its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	public View getRoot() {
		return getRootLayout();
	}
}
