/*
 * Holds the views of one progress row, looked up once by id from the row's root view so callers
 * can reuse them without repeated lookups. The settle-in button is package-private, while the
 * other views are public.
 */
package com.brarofen.abroad.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvarix.uicomp.widget.HorizontalProgressBar;
import com.brarofen.abroad.R;

public final class ProgressItemHolder {
    public View layItem;
    public TextView titleView;
    public HorizontalProgressBar progressBar;
    public TextView currentNumView;
    View settleInButton;

    public ProgressItemHolder(View convertView) {
        layItem = convertView.findViewById(R.id.lay_item);
        titleView = convertView.findViewById(R.id.tv_title);
        progressBar = convertView.findViewById(R.id.progress_bar);
        currentNumView = convertView.findViewById(R.id.tv_current_num);
        settleInButton = convertView.findViewById(R.id.btn_settle_in);
    }
}
