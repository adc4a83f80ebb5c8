/*
 * Binds the item_user_news layout. inflate creates the view tree, and bind looks up iv_news,
 * tv_content and tv_view in that order, storing them together with the root LinearLayout. The
 * first missing child ends the lookups and is named in a NullPointerException, so callers either
 * get a fully populated binding or an exception.
 */
package com.pelvivan.goodnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivan.goodnews.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUserNewsBinding {
    public final ImageView ivNews;
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvView;

    private ItemUserNewsBinding(LinearLayout rootView, ImageView ivNews, TextView tvContent, TextView tvView) {
        this.rootView = rootView;
        this.ivNews = ivNews;
        this.tvContent = tvContent;
        this.tvView = tvView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUserNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the view handed to bind is the layout's own root, not the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUserNewsBinding bind(View rootView) {
        int id;
        ImageView ivNews = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_news);
        if (ivNews != null) {
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                TextView tvView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_view);
                if (tvView != null) {
                    // Reached only after all three lookups succeed; the cast assumes the bound
                    // view is a LinearLayout.
                    return new ItemUserNewsBinding((LinearLayout) rootView, ivNews, tvContent, tvView);
                }
                id = R.id.tv_view;
            } else {
                id = R.id.tv_content;
            }
        } else {
            id = R.id.iv_news;
        }
        // getResourceName converts the recorded ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
