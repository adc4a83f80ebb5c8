package com.pelvivan.goodnews.review;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;

/** The list steps the review package's tests share (the rest is TestSupport's). */
final class ReviewSupport {
    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_news);
    }

    static int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /** The text of a view inside the list's row. */
    static String row(Activity a, int position, int id) {
        return ((TextView) list(a).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
