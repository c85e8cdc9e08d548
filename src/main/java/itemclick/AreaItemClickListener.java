package itemclick;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dorlerex.ui.AreaCodeSearchActivity;

/**
 * Row clicks of the area search list (type 0): the picked row goes to
 * AreaCodeSearchActivity.onAreaItemClick.
 */
public final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    private final AreaCodeSearchActivity activity;
    private final int type;

    public AreaItemClickListener(AreaCodeSearchActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (type == 0) {
            AreaCodeSearchActivity.onAreaItemClick(activity, position);
        }
    }
}
