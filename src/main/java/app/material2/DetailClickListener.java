/*
 * Opens the material detail screen for one item when its content area is tapped, using the context
 * of the row view captured when the row was bound.
 */
package app.material2;

import android.view.View;

import com.brivirel.material.MaterialDetailNewActivity;
import com.brivirel.material.bean.MaterialBean;

final class DetailClickListener implements View.OnClickListener {

    final View itemView;
    final MaterialBean material;

    DetailClickListener(View itemView, MaterialBean material) {
        this.itemView = itemView;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        MaterialDetailNewActivity.start(itemView.getContext(), material);
    }

}
