package androidx.camera.core;

import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.layout.SingleSelectItemLay;
import com.zenvarix.dialog.SingleItemPickerDialog;

import java.util.List;

/**
 * The item confirmed in a single-item picker, handed with the picker's list to the screen kind
 * names. Kind 2: the brand manager's currency. Kind 3: the report form's single-select item. An
 * unknown kind fails loudly.
 */
public final class ItemConfirmForwarder implements SingleItemPickerDialog.OnItemConfirmListener {
    public final Object target;
    public final List items;
    public final int kind;

    public ItemConfirmForwarder(Object target, List items, int kind) {
        this.target = target;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void onItemConfirmed(int index, String item) {
        switch (kind) {
            case 2:
                BrandManagerActivity.onCurrencySelected((BrandManagerActivity) target, items, index, item);
                return;
            case 3:
                SingleSelectItemLay.onItemPicked((SingleSelectItemLay) target, items, index, item);
                return;
            default:
                throw new IllegalStateException("ItemConfirmForwarder kind " + kind + " has no pick action");
        }
    }
}
