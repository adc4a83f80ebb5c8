/*
 * Gives typed references to the activity_news_list layout: an avatar image and its container, a
 * nickname text, and a refresh layout wrapping a RecyclerView. inflate creates the layout and
 * passes its root to bind. bind resolves each child by id in a fixed order and throws on the first
 * one missing. The private constructor then stores the checked views, so every field is final and
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout vAvatar;

  private ActivityNewsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNews, @NonNull TextView tvNickname, @NonNull LinearLayout vAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
    this.tvNickname = tvNickname;
    this.vAvatar = vAvatar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout's root and not the
    // parent. When asked, the code attaches it itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the failing view. For
      // example, if iv_avatar is found but refresh_layout is not, the error reports refresh_layout
      // and the later ids are not checked.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so main and getRoot return one object. A root that
      // is not a LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      LinearLayout vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      return new ActivityNewsListBinding((LinearLayout) rootView, ivAvatar, main, refreshLayout,
          rvNews, tvNickname, vAvatar);
    }
    // Maps the id left by the failed lookup to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
