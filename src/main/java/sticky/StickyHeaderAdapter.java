package sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows fall into groups, each drawn under a sticky header: rows with the same
 * array id share one header, made by createGroupHolder and filled by bindChildHolder for a row of
 * the group.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    long getArrayId(int position);

    RecyclerView.ViewHolder createGroupHolder(ViewGroup parent);

    void bindChildHolder(RecyclerView.ViewHolder holder, int position);
}
