/*
 * Gives span sizes for the material image grid from the adapter's current item count.
 */
package com.brivirel.material;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivirel.material.adapter.MaterialImageAdapter;

final class MaterialImageSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    final MaterialImageAdapter adapter;

    MaterialImageSpanSizeLookup(MaterialImageAdapter materialImageAdapter) {
        this.adapter = materialImageAdapter;
    }

    // With an odd number of images the first one spans the full row.
    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // An even count keeps every cell at span 1; with 3 images, position 0 gets span 2 and
        // positions 1 and 2 share the next row.
        if (this.adapter.getItemCount() % 2 == 0) {
            return 1;
        }
        return i == 0 ? 2 : 1;
    }
}
