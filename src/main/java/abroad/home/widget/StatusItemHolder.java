/*
 * Keeps the layout and the status, description and view-detail texts of one status row. Each is
 * found once by id, so callers can bind them directly.
 */
package abroad.home.widget;

import android.view.View;
import android.widget.TextView;

import com.brarofen.abroad.R;

public final class StatusItemHolder {

    public StatusItemHolder(final View view) {
        itemLayout = view.findViewById(R.id.lay_item);
        status = view.findViewById(R.id.tv_status);
        desc = view.findViewById(R.id.tv_desc);
        viewDetail = view.findViewById(R.id.tv_view_detail);
    }

    public View itemLayout;

    public TextView status;

    public TextView desc;

    public TextView viewDetail;
}
