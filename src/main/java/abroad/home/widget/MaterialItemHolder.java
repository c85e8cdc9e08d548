/*
 * Caches the child views of one material item. Each is looked up once by id in the constructor, so
 * later binding code can reuse them without searching the view tree again.
 */
package abroad.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.abroad.R;

public final class MaterialItemHolder {

    public MaterialItemHolder(final View view) {
        itemLayout = view.findViewById(R.id.lay_item);
        image = view.findViewById(R.id.iv_image);
        placeholder = view.findViewById(R.id.placeholder);
        content = view.findViewById(R.id.tv_content);
    }

    public View itemLayout;

    public ImageView image;

    public View placeholder;

    public TextView content;
}
