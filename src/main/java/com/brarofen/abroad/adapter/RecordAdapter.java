package com.brarofen.abroad.adapter;

import android.content.Context;

/**
 * The applications the user has already handled, shown as the pending ones are (name, step with
 * its result, time); a tap hands on the application's partner code.
 */
public class RecordAdapter extends ApproveAdapter {

    public interface OnItemClickListener {
        void onItemClick(String itemId);
    }

    public RecordAdapter(Context context) {
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        setItemClickListener(onItemClickListener::onItemClick);
    }
}
