/*
 * Holds typed references to the download progress dialog from R.layout.dialog_update_download: a
 * cancel button and its container, a progress bar, a progress label and a title. The root
 * FrameLayout is exposed both through getRoot and as layoutDialogRoot. inflate builds the layout
 * and calls bind, which finds each child in order and throws, naming the first one missing, before
 * the constructor runs.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUpdateDownloadBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  /**
   * Same object as the private root, since bind fills both from the view it receives.
   */
  @NonNull
  public final FrameLayout layoutDialogRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCancelDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView txtTitle;

  private DialogUpdateDownloadBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull FrameLayout layoutDialogRoot, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlCancelDownload, @NonNull TextView tvProgress,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.layoutDialogRoot = layoutDialogRoot;
    this.progressBar = progressBar;
    this.rlCancelDownload = rlCancelDownload;
    this.tvProgress = tvProgress;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent without being attached; the addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_update_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateDownloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // A failed lookup exits the block with id still holding that view's resource id.
    missingId: {
      // The lookup is scoped to this root's children, so the same bt_cancel id used in the
      // reject-reason dialog resolves within whichever layout is bound.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below it; a
      // root that is not a FrameLayout throws ClassCastException here, after bt_cancel has been
      // found.
      FrameLayout layoutDialogRoot = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_cancel_download;
      RelativeLayout rlCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogUpdateDownloadBinding((FrameLayout) rootView, btCancel, layoutDialogRoot,
          progressBar, rlCancelDownload, tvProgress, txtTitle);
    }
    // Reports the missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
