/*
 * A single-choice form row that lists a template item's options in a bottom picker and broadcasts
 * its chosen index to observers. The index and the shown value start from the first option with
 * is_check 1, and change through onItemPicked or setValue. Each change calls notifyObservers with
 * the index. The row is shown only when its role rule holds and, through update and
 * updateRelyMask, every row it relies on is visible and holds that row's required index.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.zenvarix.app.workreport.model.RelyItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.login.UserType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import clicklisteners.SingleSelectClickListener;

import app.util.DensityUtil;
import app.res5.DrawableIds;
import resources.LayoutRes;
import app.res5.StyleRes;
import app.res5.ViewIds;

public final class SingleSelectItemLay extends SingleOptionView {
    /**
     * Rows this one depends on. Bit i of both masks stands for relyItems[i]. This must be set
     * through setRely before update runs.
     */
    private ArrayList<RelyItem> relyItems;
    protected Context context;
    /**
     * Has one bit set per rely item: three items give 0b111 = 7.
     */
    private int requiredMask;
    private SingleItemPickerDialog pickerDialog;
    protected TextView titleView;
    protected String value;
    /**
     * Rule code. "0" is always visible, "1" needs shop type 5, "2" needs an area manager user, and
     * any other code counts as satisfied.
     */
    private String condition = "0";
    /**
     * Bits of the rely items currently met.
     */
    private int checkedMask;
    /**
     * Is 0 both for the first option and for no selection. showPicker tells the two apart by
     * comparing the value with the first title.
     */
    private int selectedIndex = 0;
    protected SingleTemplateItem templateItem;
    private View rootView;
    protected TextView valueView;

    public SingleSelectItemLay(Context context, SingleTemplateItem singleTemplateItem) {
        this.value = null;
        this.context = context;
        this.templateItem = singleTemplateItem;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(layoutParams);
        this.rootView = LayoutInflater.from(this.context).inflate(LayoutRes.text_arrow_lay, linearLayout);
        this.valueView = this.rootView.findViewById(ViewIds.tv_value);
        this.titleView = this.rootView.findViewById(ViewIds.tv_title);
        this.rootView.setOnTouchListener(new ConsumeTouchListener());
        ArrayList<OptionTemplateItem> options = this.templateItem.option;
        for (int i = 0; i < options.size(); i++) {
            // Only the first checked option is applied.
            if (options.get(i).is_check == 1) {
                selectItem(i);
                break;
            }
        }
        this.rootView.setOnClickListener(new SingleSelectClickListener(this, 4));
    }

    /**
     * Observable notifies only after setChanged. Every change therefore hands the selected index
     * to update in dependent rows.
     */
    private void notifyChanged() {
        setChanged();
        notifyObservers(Integer.valueOf(this.selectedIndex));
    }

    /**
     * Builds the picker on first use and reuses it afterwards. The titles and the starting index
     * are fixed at that moment, so later option changes do not reach the dialog.
     */
    public static void showPicker(SingleSelectItemLay singleSelectItemLay) {
        ArrayList<OptionTemplateItem> options = singleSelectItemLay.templateItem.option;
        if (singleSelectItemLay.pickerDialog == null) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DensityUtil.sp2px(18.0f));
            ArrayList titles = new ArrayList();
            // Width left for a title: screen width minus 150dp, minus the width of "..." at 18sp.
            float availableWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(singleSelectItemLay.context, 150.0f) - textPaint.measureText("...", 0, 3);
            // The default start is the middle option, so 5 options give index 2. The last checked
            // option replaces it if there is one.
            int selected = options.size() / 2;
            for (int i = 0; i < options.size(); i++) {
                OptionTemplateItem optionTemplateItem = options.get(i);
                if (optionTemplateItem.is_check == 1) {
                    selected = i;
                }
                String str = optionTemplateItem.title;
                float measureText = textPaint.measureText(str, 0, str.length());
                // Titles that fit are kept. Longer ones are cut in proportion: a 40-character
                // title measuring 800px with 600px available keeps 30 characters, then "..." is
                // added.
                if (measureText < availableWidth) {
                    titles.add(str);
                } else {
                    // cut the title so that it fits into the available width
                    titles.add(str.substring(0, (int) Math.floor(str.length() * availableWidth / measureText)) + "...");
                }
            }
            singleSelectItemLay.pickerDialog = new SingleItemPickerDialog(singleSelectItemLay.context, StyleRes.OblatixDialog_Bottom_No_Anim, titles);
            // Confirmed picks arrive through ItemConfirmForwarder with type 3, together with the
            // displayed titles, which may be truncated.
            singleSelectItemLay.pickerDialog.setListener(new androidx.camera.core.ItemConfirmForwarder(singleSelectItemLay, titles, 3));
            SingleItemPickerDialog singleItemPickerDialog = singleSelectItemLay.pickerDialog;
            int current = singleSelectItemLay.selectedIndex;
            // Index 0 counts as a selection only when the shown value is the first option's title;
            // otherwise the checked or middle option is used.
            if (current != 0 || (!options.isEmpty() && options.get(0).title.equals(singleSelectItemLay.value))) {
                selected = current;
            }
            singleItemPickerDialog.setSelectedIndex(selected);
        }
        singleSelectItemLay.pickerDialog.show();
    }

    public static void onItemPicked(SingleSelectItemLay layout, List items, int index, String text) {
        Objects.requireNonNull(layout);
        // An empty picked text makes the current index be reused.
        if (TextUtils.isEmpty(text)) {
            index = layout.selectedIndex;
        }
        String picked = (String) items.get(index);
        // selectItem takes the full title from the template options, not the possibly truncated
        // text in the list.
        layout.selectItem(index);
    }

    private void selectItem(int i) {
        String str = this.templateItem.option.get(i).title;
        this.value = str;
        this.valueView.setText(str);
        this.selectedIndex = i;
        notifyChanged();
    }

    @Override
    public final boolean isRuleSatisfied() {
        if (this.condition.equals("0")) {
            return true;
        }
        boolean isShopRule = this.condition.equals("1");
        boolean satisfied = true;
        // The shop rule fails unless the session's shop type is 5.
        if (isShopRule && SessionManager.getInstance().getShopType() != 5) {
            return false;
        }
        // The area rule fails unless the user type is AREA_MANAGER.
        if (this.condition.equals("2") && com.twitter.sdk.android.core.models.AppHelper.getUserType() != UserType.AREA_MANAGER) {
            satisfied = false;
        }
        return satisfied;
    }

    @Override
    public final void setVisibleRule(String str) {
        this.condition = str;
        // The rule is applied at once. updateRelyMask checks it again whenever a relied-on row
        // changes.
        if (isRuleSatisfied()) {
            this.rootView.setVisibility(View.VISIBLE);
        } else {
            this.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateRelyMask(int i, boolean checked) {
        if (checked) {
            // Sets bit i when rely item i is met.
            this.checkedMask = (1 << i) | this.checkedMask;
        } else {
            // (1 << i) ^ -1 equals ~(1 << i), so only bit i is cleared: mask 0b111 with i = 1
            // becomes 0b101.
            this.checkedMask = ((1 << i) ^ -1) & this.checkedMask;
        }
        // Visible only when every rely bit is set and the rule holds.
        if (this.checkedMask == this.requiredMask && isRuleSatisfied()) {
            this.rootView.setVisibility(View.VISIBLE);
        } else {
            this.rootView.setVisibility(View.GONE);
        }
        // Notifies even when only visibility changed. Rows that rely on this one then see whether
        // it is still visible.
        notifyChanged();
    }

    @Override
    public final void setValue(String str) {
        // The text is shown as given even when it matches no option. In that case the index stays
        // unchanged and no observer is told.
        this.value = str;
        this.valueView.setText(str);
        ArrayList<OptionTemplateItem> options = this.templateItem.option;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).title.equals(str)) {
                this.selectedIndex = i;
                notifyChanged();
                return;
            }
        }
    }

    @Override
    public final int getDisplayIndex() {
        return this.selectedIndex;
    }

    @Override
    public final String getDraft() {
        return this.value;
    }

    @Override
    public final String getErrorToastStr() {
        return null;
    }

    @Override
    public final String getTitle() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(this.titleView);
    }

    @Override
    public final void setTitle(String str) {
        this.titleView.setText(str);
    }

    @Override
    public final void setRely(ArrayList<RelyItem> relyItems) {
        this.relyItems = relyItems;
        // Every rely item must be met: two items give a required mask of 0b11 = 3.
        this.requiredMask = (1 << relyItems.size()) - 1;
    }

    @Override
    public final void showError() {
        this.rootView.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final ViewGroup getViewGroup() {
        return (ViewGroup) this.rootView;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // Finds the notifying row by its rely name. That row counts as met only if its index
        // equals the item's required value and it is currently visible, so hiding one row also
        // hides rows that rely on it.
        for (int i = 0; i < this.relyItems.size(); i++) {
            if (this.relyItems.get(i).name.equals(((SingleOptionView) observable).getRelyName())) {
                updateRelyMask(i, this.relyItems.get(i).value == ((Integer) obj).intValue() && ((SingleOptionView) observable).getViewGroup().getVisibility() == View.VISIBLE);
            }
        }
    }
}
