/*
 * Ties fragment_mine's root LinearLayout to its eleven required views: two buttons, two avatar
 * images, two text views and five row containers. inflate inflates the layout detached, adds it to
 * the parent only when attachToParent is set, and hands the root to bind. bind looks each view up
 * by id in a fixed order and throws NullPointerException naming the first missing id. A layout
 * edit that removes or renames any of these views therefore fails on the first bind rather than
 * later.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pelvivan.goodnews.R;

/**
 * Binds the views of fragment_mine: profile header, menu rows and the login / logout buttons.
 */
public final class FragmentMineBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly but cannot replace them.
   */
  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final RelativeLayout vAbout;

  @NonNull
  public final RelativeLayout vMyCollect;

  @NonNull
  public final RelativeLayout vNewsManagement;

  @NonNull
  public final RelativeLayout vPrivacyPolicy;

  @NonNull
  public final RelativeLayout vUserAgreement;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btLogout, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarDefault,
      @NonNull TextView tvName, @NonNull TextView tvUserType, @NonNull RelativeLayout vAbout,
      @NonNull RelativeLayout vMyCollect, @NonNull RelativeLayout vNewsManagement,
      @NonNull RelativeLayout vPrivacyPolicy, @NonNull RelativeLayout vUserAgreement) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDefault = ivAvatarDefault;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
    this.vAbout = vAbout;
    this.vMyCollect = vMyCollect;
    this.vNewsManagement = vNewsManagement;
    this.vPrivacyPolicy = vPrivacyPolicy;
    this.vUserAgreement = vUserAgreement;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and unattached; the caller adds getRoot where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root take layout params from that
    // parent when one is given.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the failed one; a
    // missing tv_name leaves id at R.id.tv_name and the message names that view.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      Button btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_default;
      ImageView ivAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.v_about;
      RelativeLayout vAbout = ViewBindings.findChildViewById(rootView, id);
      if (vAbout == null) {
        break missingId;
      }

      id = R.id.v_my_collect;
      RelativeLayout vMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (vMyCollect == null) {
        break missingId;
      }

      id = R.id.v_news_management;
      RelativeLayout vNewsManagement = ViewBindings.findChildViewById(rootView, id);
      if (vNewsManagement == null) {
        break missingId;
      }

      id = R.id.v_privacy_policy;
      RelativeLayout vPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.v_user_agreement;
      RelativeLayout vUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vUserAgreement == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast requires a LinearLayout
      // root.
      return new FragmentMineBinding((LinearLayout) rootView, btLogin, btLogout, ivAvatar,
          ivAvatarDefault, tvName, tvUserType, vAbout, vMyCollect, vNewsManagement, vPrivacyPolicy,
          vUserAgreement);
    }
    // getResourceName returns the full package:id/entry form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
