/*
 * One click listener shared by two adapters. It keeps the adapter, the row position fixed at bind
 * time and a kind, and on click routes to that adapter's static handler.
 */
package com.zenvarix.course.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import contracts.ContractProcessAdapter;

public final class PositionClickListener implements View.OnClickListener {
    // selects which adapter handles the click
    public final int kind;
@Override
    public final void onClick(View v) {
        // Kind 0 expects an AttachImageAdapter and calls its onDownloadClick. Any other kind
        // expects a ContractProcessAdapter, and an adapter of the wrong class throws
        // ClassCastException at click time.
        switch (kind) {
            case 0:
                AttachImageAdapter.onDownloadClick((AttachImageAdapter) adapter, position, v);
                break;
            default:
                ContractProcessAdapter.notifyItemClicked((ContractProcessAdapter)adapter, position);
                break;
        }
    }
public final RecyclerView.Adapter adapter;
public final int position;
public PositionClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        super();
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
