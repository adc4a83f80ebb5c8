/*
 * Wraps one item_collect_news row: an image, a content text and a view-count text, all reached
 * through a LinearLayout root. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves the three children by id in order and returns the holder only when every one
 * exists. Otherwise it throws with the resource name of the first missing id.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pelvivan.goodnews.R;

/**
 * Binds the views of item_collect_news: image, content and view count.
 */
public final class ItemCollectNewsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvView;

  private ItemCollectNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNews,
      @NonNull TextView tvContent, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvContent = tvContent;
    this.tvView = tvView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row is neither measured against nor
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is built detached and added
    // manually below only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_collect_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectNewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after a break it still
      // holds the id that failed.
      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the root cast to LinearLayout throws
      // ClassCastException if the layout's root changes type.
      return new ItemCollectNewsBinding((LinearLayout) rootView, ivNews, tvContent, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
