package selrevel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the measured header view of a row's group, and forgets them when the data changes. */
public interface HeaderProvider {

    View getHeaderView(RecyclerView parent, int position);

    void clearCache();
}
