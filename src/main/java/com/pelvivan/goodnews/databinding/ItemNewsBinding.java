/*
 * Binds one item_news row: an image, a content text, and a location line made of a LinearLayout
 * container and the text inside it, all under a LinearLayout root. The inflate overloads produce a
 * detached view tree, add it to the parent only on request, and hand the root to bind. bind
 * resolves the four children by id in a fixed order, so the holder exists only when all are
 * present. The first absent id is reported by name in a NullPointerException.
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
 * Binds the views of item_news: image, content and the location line.
 */
public final class ItemNewsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  /**
   * Container of the location line; separate from tvLocation, so callers can change the whole
   * line's visibility rather than only its text.
   */
  @NonNull
  public final LinearLayout vLocation;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNews,
      @NonNull TextView tvContent, @NonNull TextView tvLocation, @NonNull LinearLayout vLocation) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.vLocation = vLocation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the row's root layout params from XML are not applied
    // without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the manual addView below performs the only attach, so
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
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

      // tv_location is looked up before v_location; if both are missing, the message names
      // tv_location.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.v_location;
      LinearLayout vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      // A layout root other than LinearLayout makes this cast throw ClassCastException.
      return new ItemNewsBinding((LinearLayout) rootView, ivNews, tvContent, tvLocation, vLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
