/*
 * Holds typed references to the views of the publish screen: a submit button, a content editor,
 * image and arrow icons, address and operate labels, their containers, and a nested title bar.
 * inflate builds R.layout.activity_publish and then calls bind, which looks up each child, fails
 * on the first one missing, and passes all of them to the private constructor. The title bar is
 * not a single view but a CommonTitleBinding built from the included title layout, so binding this
 * screen also binds the title's own children.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPublishBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout main;

  /**
   * Nested binding for the title bar, so its views are reached through title rather than as direct
   * fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final RelativeLayout vAddPhoto;

  @NonNull
  public final RelativeLayout vAddress;

  @NonNull
  public final RelativeLayout vArrow;

  /**
   * Typed only as View, so callers can rely on nothing more specific than View.
   */
  @NonNull
  public final View vLeft;

  private ActivityPublishBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etContent, @NonNull ImageView ivArrow, @NonNull ImageView ivImage,
      @NonNull RelativeLayout main, @NonNull CommonTitleBinding title, @NonNull TextView tvAddress,
      @NonNull TextView tvOperate, @NonNull RelativeLayout vAddPhoto,
      @NonNull RelativeLayout vAddress, @NonNull RelativeLayout vArrow, @NonNull View vLeft) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.main = main;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvOperate = tvOperate;
    this.vAddPhoto = vAddPhoto;
    this.vAddress = vAddress;
    this.vArrow = vArrow;
    this.vLeft = vLeft;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters, while attaching is done by hand below.
    // A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // A missing view exits the block with id set to that view's resource id; the checks run top to
    // bottom, so with several missing, the earliest is named.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.title;
      // The included title is found as a plain View and then wrapped.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // CommonTitleBinding.bind checks the title's children itself and throws its own exception
      // naming whichever of them is missing, before any later lookup here runs.
      CommonTitleBinding binding_title = CommonTitleBinding.bind(title);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.v_add_photo;
      RelativeLayout vAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vAddPhoto == null) {
        break missingId;
      }

      id = R.id.v_address;
      RelativeLayout vAddress = ViewBindings.findChildViewById(rootView, id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      RelativeLayout vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      return new ActivityPublishBinding((RelativeLayout) rootView, btSubmit, etContent, ivArrow,
          ivImage, main, binding_title, tvAddress, tvOperate, vAddPhoto, vAddress, vArrow, vLeft);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
