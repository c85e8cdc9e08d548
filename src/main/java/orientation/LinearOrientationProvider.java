package orientation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The orientation of a list laid out by a LinearLayoutManager; any other manager counts as vertical. */
public final class LinearOrientationProvider implements OrientationProvider {

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return RecyclerView.VERTICAL;
    }
}
