/*
 * Gives typed access to the child views of the item_news_management layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID and stores it in
 * a final field. bind stops at the first child it cannot find and throws a NullPointerException
 * naming that ID, so a binding object only exists when all nine children were found. getRoot
 * returns the root, cast to LinearLayout.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNewsManagementBinding {
    public final RelativeLayout content;
    public final ImageView ivNews;
    public final ImageView ivStatus;
    public final LinearLayout right;
    /**
     * Private, unlike the children, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView tvAddress;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView vPass;
    public final TextView vReject;

    /**
     * Private so that instances come only from bind, after every view has been checked for null.
     */
    private ItemNewsManagementBinding(LinearLayout rootView, RelativeLayout content, ImageView ivNews, ImageView ivStatus, LinearLayout right, TextView tvAddress, TextView tvContent, TextView tvTime, TextView vPass, TextView vReject) {
        this.rootView = rootView;
        this.content = content;
        this.ivNews = ivNews;
        this.ivStatus = ivStatus;
        this.right = right;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.vPass = vPass;
        this.vReject = vReject;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller adds getRoot to a container itself.
     */
    public static ItemNewsManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards, so bind receives
        // the layout's own root rather than the parent that LayoutInflater returns when attaching;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_news_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order: content, iv_news, iv_status, right, tv_address,
     * tv_content, tv_time, v_pass, v_reject. The nested ifs stop at the first null, so id records
     * which one was missing. For example, if tv_time is absent, the lookups for v_pass and
     * v_reject never run and the message names tv_time.
     */
    public static ItemNewsManagementBinding bind(View rootView) {
        int id;
        RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            ImageView ivNews = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_news);
            if (ivNews != null) {
                ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_status);
                if (ivStatus != null) {
                    LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.right);
                    if (right != null) {
                        TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_address);
                        if (tvAddress != null) {
                            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                            if (tvContent != null) {
                                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                if (tvTime != null) {
                                    TextView vPass = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_pass);
                                    if (vPass != null) {
                                        TextView vReject = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_reject);
                                        if (vReject != null) {
                                            // The root cast assumes the bound view is a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException here.
                                            return new ItemNewsManagementBinding((LinearLayout) rootView, content, ivNews, ivStatus, right, tvAddress, tvContent, tvTime, vPass, vReject);
                                        }
                                        id = R.id.v_reject;
                                    } else {
                                        id = R.id.v_pass;
                                    }
                                } else {
                                    id = R.id.tv_time;
                                }
                            } else {
                                id = R.id.tv_content;
                            }
                        } else {
                            id = R.id.tv_address;
                        }
                    } else {
                        id = R.id.right;
                    }
                } else {
                    id = R.id.iv_status;
                }
            } else {
                id = R.id.iv_news;
            }
        } else {
            id = R.id.content;
        }
        // Reached only from a missing-view branch; getResourceName turns the int ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
