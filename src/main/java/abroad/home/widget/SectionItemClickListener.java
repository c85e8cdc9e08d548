/*
 * Click listener that captures one section adapter and one entity at construction. On any click it
 * passes both to AbroadHomeSectionAdapter.onMoreClicked, ignoring which view was clicked.
 */
package abroad.home.widget;

import android.view.View;

import com.brarofen.abroad.adapter.AbroadHomeSectionAdapter;
import com.brarofen.abroad.entity.AbroadHomeItemEntity;

public final class SectionItemClickListener implements View.OnClickListener  {
    public final AbroadHomeSectionAdapter adapter;
    public final AbroadHomeItemEntity entity;

    public SectionItemClickListener(AbroadHomeSectionAdapter adapter, AbroadHomeItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(final View view) {
        AbroadHomeSectionAdapter.onMoreClicked(this.adapter, this.entity);
    }
}
