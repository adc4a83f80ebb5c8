/*
 * Holds the seven child views of one item_my_news row, a post row whose content area and delete
 * control sit under a LinearLayout root, plus image, status icon, address, content and time.
 * inflate creates the row detached and attaches it only on request before calling bind. bind
 * resolves each child by id in declaration order and returns the holder only when all seven exist.
 * A missing child stops the lookups at once and throws, naming that child's resource.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pelvivan.goodnews.R;

/**
 * Binds the views of item_my_news: the post row with its status and the delete button.
 */
public final class ItemMyNewsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the row's main content, kept separate from delete so the two can be given their
   * own click handling.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Text view used as the row's delete control.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemMyNewsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull TextView delete, @NonNull ImageView ivNews, @NonNull ImageView ivStatus,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.ivNews = ivNews;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups search below the given root, in the order content, delete, iv_news, iv_status,
      // tv_address, tv_content, tv_time; the first missing one decides the message.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise; the arguments follow the constructor's parameter order.
      return new ItemMyNewsBinding((LinearLayout) rootView, content, delete, ivNews, ivStatus,
          tvAddress, tvContent, tvTime);
    }
    // The stored id, left from the failed step, is turned into its full resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
