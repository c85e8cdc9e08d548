/*
 * A vertical list layout whose canScrollVertically always returns false, so a RecyclerView using
 * it never scrolls vertically by itself.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

final class NoScrollLayoutManager extends LinearLayoutManager {
    NoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
