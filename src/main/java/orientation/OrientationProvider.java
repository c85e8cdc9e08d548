package orientation;

import androidx.recyclerview.widget.RecyclerView;

/** Tells whether a list lays its rows out vertically or horizontally. */
public interface OrientationProvider {

    int getOrientation(RecyclerView recyclerView);
}
