/*
 * Looks up, once and by id, the item container and the material RecyclerView of a list row, so
 * callers can reuse them.
 */
package abroad.home.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;

public final class MaterialListHolder {

    public MaterialListHolder(final View view) {
        itemLayout = view.findViewById(R.id.lay_item);
        recyclerView = view.findViewById(R.id.recycler_view_material);
    }

    public View itemLayout;

    public RecyclerView recyclerView;
}
