/*
 * Opens BrandManagerActivity for one sell item when it is clicked, passing the sell number, the
 * item's sellItemId and a see-detail flag of true as intent extras.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.model.BrandSellModel;
import com.zenvarix.app.workreport.view.BrandItemView;

public final class BrandSellClickListener implements View.OnClickListener {
    public final String sellNo;
    public final BrandSellModel.BriefSellItemsBean sellItem;
    public final BrandItemView itemView;

    public BrandSellClickListener(BrandItemView itemView, String sellNo, BrandSellModel.BriefSellItemsBean sellItem) {
        this.itemView = itemView;
        this.sellNo = sellNo;
        this.sellItem = sellItem;
    }

    @Override
    public final void onClick(View v) {
        // The context comes from the stored item view, not from the clicked view v.
        Context context = itemView.getContext();
        // sellItemId is read from the bean at click time, so any change made to the bean after
        // construction shows up in the extra.
        String sellItemId = sellItem.sellItemId;
        Intent intent = new Intent(context, BrandManagerActivity.class);
        intent.putExtra("extra_managesell_no", sellNo);
        intent.putExtra("extra_sellitem_id", sellItemId);
        intent.putExtra("extra_see_detail", true);
        context.startActivity(intent);
    }
}
