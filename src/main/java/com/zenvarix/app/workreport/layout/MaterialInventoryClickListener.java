/*
 * Opens MaterialInventoryAct when a material inventory field is tapped, sending the template
 * item's title and options along with the layout's current value. The result returns under request
 * code 160 to a SearchResultListener built with the same layout and type 2, which applies the
 * picked materials back to that layout.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenvarix.app.workreport.activity.MaterialInventoryAct;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

import java.util.Objects;

import app.result.ActivityResultHelper;
import app.invoice.SearchResultListener;

public final class MaterialInventoryClickListener implements View.OnClickListener {
    public final MaterialInventoryLay layout;
    public final SingleTemplateItem templateItem;

    public MaterialInventoryClickListener(MaterialInventoryLay inventoryLay, SingleTemplateItem singleTemplateItem) {
        this.layout = inventoryLay;
        this.templateItem = singleTemplateItem;
    }

    @Override
    public final void onClick(View view) {
        MaterialInventoryLay materialView = this.layout;
        SingleTemplateItem item = this.templateItem;
        int defaultIndex = MaterialInventoryLay.DEFAULT_INDEX;
        // A listener built with a null layout fails here with NullPointerException, before the
        // intent is created.
        Objects.requireNonNull(materialView);

        Intent intent = new Intent(materialView.getContext(), MaterialInventoryAct.class);
        intent.putExtra("extra_mult_title", item.title);
        // The layout's current value goes along with the title and options, under
        // "extra_draft_data".
        intent.putExtra("extra_draft_data", materialView.value);
        intent.putExtra("extra_mult_select", item.option);
        // The layout's context must be a FragmentActivity, or this cast throws when the field is
        // tapped.
        ActivityResultHelper.with((FragmentActivity) materialView.getContext()).startForResult(intent, 160, new SearchResultListener(materialView, 2));
    }
}
