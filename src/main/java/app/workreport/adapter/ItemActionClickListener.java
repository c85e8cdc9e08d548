/*
 * Routes a row click to a static handler on the adapter that built the listener, chosen by type
 * and passed the row position captured when the listener was made.
 */
package app.workreport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.course.adapter.SecondCategoryAdapter2;
import com.zenvarix.course.adapter.TopCategoryAdapter;

import app.customer.select.ApplyListAdapter;

public final class ItemActionClickListener implements
    View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int pos;
    public final int type;

    public ItemActionClickListener(
        RecyclerView.Adapter adapter, int pos, int type) {
        this.adapter = adapter;
        this.pos = pos;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // type selects which adapter's click handler receives the position
        switch (this.type) {
            // Each case casts the adapter, so the adapter passed in must be of the class that goes
            // with its type.
            case 0:
                ProductInfoAdapter.refreshFromCart((ProductInfoAdapter) this.adapter, this.pos);
                return;
            case 1:
                SecondCategoryAdapter2.selectItem((SecondCategoryAdapter2) this.adapter, this.pos);
                return;
            case 2:
                TopCategoryAdapter.openCategory((TopCategoryAdapter) this.adapter, this.pos);
                return;
        }

        // Any type other than 0, 1 or 2 ends here, and only this handler also gets the clicked
        // view.
        ApplyListAdapter.dispatchClick((ApplyListAdapter) this.adapter, this.pos, v);
    }
}
