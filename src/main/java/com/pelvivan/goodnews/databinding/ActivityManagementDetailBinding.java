/*
 * Gives activity code typed, final, non-null references to the views of the
 * activity_management_detail layout, so it can read and set them without repeated lookups. Code
 * gets an instance in one of two ways: through an inflate overload, which builds the layout and
 * hands the new root to bind, or by calling bind directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order and throws as soon as one is absent. Only
 * when every lookup succeeds does the private constructor store them all.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityManagementDetailBinding {
  /**
   * The same object as main, because bind passes the root view for both. getRoot returns it so
   * callers can attach or show the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etRejectReason;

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
   * Refers to the layout's root itself, cast to RelativeLayout, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton rbPass;

  @NonNull
  public final RadioButton rbReject;

  @NonNull
  public final RadioGroup rgApproval;

  /**
   * The binding of the title child, built from the view with id title rather than stored as a
   * plain view.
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
  public final LinearLayout vApproval;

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

  @NonNull
  public final LinearLayout vTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityManagementDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etRejectReason, @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCollect, @NonNull ImageView ivFollow, @NonNull ImageView ivImage,
      @NonNull RelativeLayout main, @NonNull RadioButton rbPass, @NonNull RadioButton rbReject,
      @NonNull RadioGroup rgApproval, @NonNull CommonTitleBinding title,
      @NonNull TextView tvAddress, @NonNull TextView tvCollect, @NonNull TextView tvContent,
      @NonNull TextView tvFollow, @NonNull TextView tvRejectReason, @NonNull TextView tvTime,
      @NonNull TextView tvView, @NonNull LinearLayout vApproval, @NonNull RelativeLayout vArrow,
      @NonNull LinearLayout vAvatar, @NonNull LinearLayout vCollect, @NonNull ScrollView vContent,
      @NonNull LinearLayout vFollow, @NonNull View vLeft, @NonNull RelativeLayout vRejectReason,
      @NonNull LinearLayout vTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etRejectReason = etRejectReason;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivFollow = ivFollow;
    this.ivImage = ivImage;
    this.main = main;
    this.rbPass = rbPass;
    this.rbReject = rbReject;
    this.rgApproval = rgApproval;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvRejectReason = tvRejectReason;
    this.tvTime = tvTime;
    this.tvView = tvView;
    this.vApproval = vApproval;
    this.vArrow = vArrow;
    this.vAvatar = vAvatar;
    this.vCollect = vCollect;
    this.vContent = vContent;
    this.vFollow = vFollow;
    this.vLeft = vLeft;
    this.vRejectReason = vRejectReason;
    this.vTitle = vTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. With true, LayoutInflater would return the parent instead
    // of the new root, and bind needs the layout's own root. Passing parent still lets the
    // inflater build the matching layout params.
    View root = inflater.inflate(R.layout.activity_management_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if bt_submit is found but et_reject_reason is not, the error names
    // et_reject_reason, and none of the later ids are checked.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_reject_reason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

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

      // The root is cast, not searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rb_pass;
      RadioButton rbPass = ViewBindings.findChildViewById(rootView, id);
      if (rbPass == null) {
        break missingId;
      }

      id = R.id.rb_reject;
      RadioButton rbReject = ViewBindings.findChildViewById(rootView, id);
      if (rbReject == null) {
        break missingId;
      }

      id = R.id.rg_approval;
      RadioGroup rgApproval = ViewBindings.findChildViewById(rootView, id);
      if (rgApproval == null) {
        break missingId;
      }

      // Only the presence of the title child is checked here. Its inner views are resolved by
      // CommonTitleBinding.bind on the next line.
      id = R.id.title;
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

      id = R.id.v_approval;
      LinearLayout vApproval = ViewBindings.findChildViewById(rootView, id);
      if (vApproval == null) {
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

      id = R.id.v_title;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. rootView is cast again for the private root field,
      // so the root field and main hold the same object.
      return new ActivityManagementDetailBinding((RelativeLayout) rootView, btSubmit, etRejectReason,
          ivArrow, ivAvatar, ivCollect, ivFollow, ivImage, main, rbPass, rbReject, rgApproval,
          title, tvAddress, tvCollect, tvContent, tvFollow, tvRejectReason, tvTime, tvView,
          vApproval, vArrow, vAvatar, vCollect, vContent, vFollow, vLeft, vRejectReason, vTitle);
    }
    // Turns the remembered numeric id into its resource name, so the error message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
