package app.workreport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.course.adapter.ThirdCategoryNoPicAdapter;

/**
 * Forwards a click at a fixed position to one of several adapters, chosen by type. The adapter
 * must be the class that matches type, or the cast throws ClassCastException.
 */
public final class ProductClickListener implements
    View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int pos;
    public final int type;

    public ProductClickListener(
        RecyclerView.Adapter adapter, int pos, int type) {
        this.adapter = adapter;
        this.pos = pos;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // type selects which adapter's click handler receives the position
        switch (this.type) {
            case 0:
                ProductInfoAdapter.refreshFromInfo((ProductInfoAdapter) this.adapter, this.pos);
                return;
        }

        // Any other type lands here. Type 1, a course category adapter, is not in the tree.
        ThirdCategoryNoPicAdapter.openCategory((ThirdCategoryNoPicAdapter) this.adapter, this.pos);
    }
}
