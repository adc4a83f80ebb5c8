/*
 * Binds the item_option layout: inflate creates the tree, and bind finds tv_name and then v_line
 * by ID, throwing a NullPointerException that names whichever is missing first. The root
 * RelativeLayout is exposed twice, through getRoot and through the public vContent field.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ItemOptionBinding {
    public final TextView tvName;
    public final RelativeLayout vContent;
    public final View vLine;
    private final RelativeLayout rootView;

    private ItemOptionBinding(RelativeLayout rootView, TextView tvName, RelativeLayout vContent, View vLine) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.vContent = vContent;
        this.vLine = vLine;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that bind gets the layout's root rather than the parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOptionBinding bind(View rootView) {
        int id;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName != null) {
            // vContent is not looked up; it is the root itself, so vContent and getRoot refer to
            // the same object.
            RelativeLayout vContent = (RelativeLayout) rootView;
            View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
            if (vLine != null) {
                // Reached only when both lookups succeeded; the cast assumes the layout's root is
                // a RelativeLayout.
                return new ItemOptionBinding((RelativeLayout) rootView, tvName, vContent, vLine);
            }
            id = R.id.v_line;
        } else {
            id = R.id.tv_name;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
