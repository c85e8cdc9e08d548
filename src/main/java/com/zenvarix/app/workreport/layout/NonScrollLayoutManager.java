/*
 * LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls vertically by itself.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

final class NonScrollLayoutManager extends LinearLayoutManager{

    NonScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
