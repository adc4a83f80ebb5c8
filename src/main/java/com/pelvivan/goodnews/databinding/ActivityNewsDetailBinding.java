/*
 * Gives activity code typed, final, non-null references to the views of the activity_news_detail
 * layout, including a nested binding for its title child. An inflate overload builds the layout
 * and hands the new root to bind, or a caller can bind a root that is already inflated. bind
 * resolves each child by id in a fixed order and throws on the first one absent, naming it by
 * resource name. Only a fully resolved set reaches the private constructor.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewsDetailBinding {
  /**
   * Holds the same object as main, and getRoot returns it so callers can attach or show the whole
   * layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivImage;

  /**
   * The root view itself, cast to RelativeLayout, not a child looked up by id.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Built by CommonTitleBinding.bind from the child with id title, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final RelativeLayout vArrow;

  @NonNull
  public final LinearLayout vAvatar;

  @NonNull
  public final LinearLayout vCollect;

  @NonNull
  public final ScrollView vContent;

  @NonNull
  public final LinearLayout vFollow;

  @NonNull
  public final View vLeft;

  @NonNull
  public final RelativeLayout vRejectReason;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCollect, @NonNull ImageView ivFollow,
      @NonNull ImageView ivImage, @NonNull RelativeLayout main, @NonNull CommonTitleBinding title,
      @NonNull TextView tvAddress, @NonNull TextView tvCollect, @NonNull TextView tvContent,
      @NonNull TextView tvFollow, @NonNull TextView tvRejectReason, @NonNull TextView tvTime,
      @NonNull TextView tvView, @NonNull RelativeLayout vArrow, @NonNull LinearLayout vAvatar,
      @NonNull LinearLayout vCollect, @NonNull ScrollView vContent, @NonNull LinearLayout vFollow,
      @NonNull View vLeft, @NonNull RelativeLayout vRejectReason) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivFollow = ivFollow;
    this.ivImage = ivImage;
    this.main = main;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvRejectReason = tvRejectReason;
    this.tvTime = tvTime;
    this.tvView = tvView;
    this.vArrow = vArrow;
    this.vAvatar = vAvatar;
    this.vCollect = vCollect;
    this.vContent = vContent;
    this.vFollow = vFollow;
    this.vLeft = vLeft;
    this.vRejectReason = vRejectReason;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. With true, LayoutInflater would return the parent, while
    // bind needs the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id holding the one that failed. For
    // example, if iv_arrow through iv_image are found but title is missing, the error names title
    // and the later views are never looked up.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      // Only this child's presence is checked before it is handed to CommonTitleBinding.bind.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      CommonTitleBinding title = CommonTitleBinding.bind(titleView);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      RelativeLayout vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      LinearLayout vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_collect;
      LinearLayout vCollect = ViewBindings.findChildViewById(rootView, id);
      if (vCollect == null) {
        break missingId;
      }

      id = R.id.v_content;
      ScrollView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_follow;
      LinearLayout vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_reject_reason;
      RelativeLayout vRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (vRejectReason == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private root
      // field, so that field and main refer to the same view.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, ivArrow, ivAvatar, ivCollect,
          ivFollow, ivImage, main, title, tvAddress, tvCollect, tvContent, tvFollow, tvRejectReason,
          tvTime, tvView, vArrow, vAvatar, vCollect, vContent, vFollow, vLeft, vRejectReason);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
