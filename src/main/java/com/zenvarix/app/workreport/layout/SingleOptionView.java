/*
 * A form item of option buttons under a title that also shows or hides itself according to other
 * option views, using java.util.Observable. The constructor measures the option titles to lay the
 * buttons out in one row or in a column. selectOption restyles the buttons, stores the chosen text
 * in value and notifies observers with the selected index. An observing SingleOptionView gets that
 * index in update, sets one bit per matching dependency in selectedMask, and shows its container
 * only when every bit in relyMask is set and the visibility rule passes. setRely must be called
 * before update is used, and setCallback before any click, since both fields start null.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvarix.app.workreport.model.RelyItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.TemplateAssociated;
import com.zenvarix.login.UserType;
import com.zenvarix.basic.SessionManager;

import app.common.NumberFormatUtil;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.DrawableIds;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;

public class SingleOptionView extends Observable implements View.OnClickListener, FormItem {

    private Context context;
    private TextView firstOption;
    private TextView secondOption;
    private TextView thirdOption;
    /**
     * Text of the selected button. It starts empty and is returned both as the value and as the
     * draft.
     */
    private String value = "";
    private LinearLayout container;
    private SingleTemplateItem template;
    private OnValueChangedListener callback; //数值改变的回调
    private ArrayList<RelyItem> relyItems;
    /**
     * After setRely with n items this holds the n low bits, e.g. 3 items give 0b111 = 7.
     */
    private int relyMask = 0; //关联的依赖类型的写法
    /**
     * Bit i is set while dependency i in relyItems is met; see updateRelyMask.
     */
    private int selectedMask = 0; //被选中的依赖类型的写法
    private int selectedIndex = 0; //当前选中的选项下标
    /**
     * Observers compare this name with their RelyItem names to decide which bit a notification
     * affects.
     */
    private String relyName = ""; //显示规则对应的name,注意这里不是rely
    private String visibleRule = "0"; //显示规则：默认0 所有
    private TextView titleView;
    /**
     * True when every measured option title fits its share of the row width.
     */
    private boolean singleLine = false;
    /**
     * While true, clicks are ignored and every button is drawn in the disabled style. Only
     * applyAssociated sets or clears it.
     */
    private boolean linked = false;

    public SingleOptionView(final Context context, SingleTemplateItem templateItem) {
        super();
        this.context = context;
        this.template = templateItem;

        // At most three titles are measured, or fewer when the template has fewer options.
        int size = 3;
        if (template.option.size() > 2) {
            size = 3;
        } else {
            size = template.option.size();
        }

        // Each option's share of the row is the screen width minus four default margins and four
        // 10 dp gaps, divided by the count. For example, a 1080 px screen with a 48 px margin and
        // 30 px per 10 dp gives (1080 - 192 - 120) / 3 = 256 px.
        float width = (DensityUtil.getScreenWidth() - context.getResources().getDimension(DimenIds.default_margin) * 4 - DensityUtil.dp2px(10.0f) * 4) / size;
        singleLine = true;
        for (int i=0; i<size; i++) {
            TextView textView = new TextView(context);
            // Titles are measured at 14 dp, and the first one wider than its share switches the
            // whole group to a vertical stack.
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DensityUtil.dp2px(14.0f));
            textView.setText(template.option.get(i).title);
            float textWidth = textPaint.measureText(template.option.get(i).title, 0, template.option.get(i).title.length());
            if (textWidth > width) {
                singleLine = false;
                break;
            }
        }

        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(context.getResources().getDimensionPixelOffset(DimenIds.default_margin), 0, context.getResources().getDimensionPixelOffset(DimenIds.default_margin), (int) DensityUtil.dp2px(8.0f));
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(DrawableIds.draw_dynamic_normal);
        container.setPadding((int) this.context.getResources().getDimension(DimenIds.default_margin), (int) this.context.getResources().getDimension(DimenIds.default_margin), (int) this.context.getResources().getDimension(DimenIds.default_margin), (int) this.context.getResources().getDimension(DimenIds.default_margin));

        titleView = new TextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setTextColor(ContextCompat.getColor(this.context, ColorResourceIds.C1));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds.F6));
        // Placeholder heading shown until setTitle is called.
        titleView.setText("其他备注");
        container.addView(titleView);

        LinearLayout optionLlay = new LinearLayout(context);
        LinearLayout.LayoutParams optionLlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        optionLlayParams.setMargins(0, (int) DensityUtil.dp2px(20.0f), 0, 0);
        optionLlay.setLayoutParams(optionLlayParams);
        optionLlay.setOrientation(singleLine ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Three buttons are created whatever the option count, with no text; setOptions supplies
        // their titles.
        if (singleLine) {
            optionLlay.addView(createHorizontalOption(context, 0));
            optionLlay.addView(createHorizontalOption(context, 1));
            optionLlay.addView(createHorizontalOption(context, 2));
        } else {
            optionLlay.addView(createVerticalOption(context, 0));
            optionLlay.addView(createVerticalOption(context, 1));
            optionLlay.addView(createVerticalOption(context, 2));
        }
        container.addView(optionLlay);
        container.setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Builds one equal-weight row button. The first has a right gap, the middle one both, the last
     * a left gap, so neighbours sit 20 dp apart. It also stores the button in the matching option
     * field, which every later method reads.
     */
    private View createHorizontalOption(Context context, int position) {
        TextView option = new TextView(context);
        option.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds.F6));
        option.setBackgroundResource(DrawableIds.draw_dynamic_normal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) DensityUtil.dp2px(35.0f));
        layoutParams.weight = 1;
        if (position == 0) {
            layoutParams.setMargins(0, 0, (int) DensityUtil.dp2px(10.0f), 0);
            firstOption = option;
        } else if (position == 1) {
            layoutParams.setMargins((int) DensityUtil.dp2px(10.0f), 0, (int) DensityUtil.dp2px(10.0f), 0);
            secondOption = option;
        } else {
            layoutParams.setMargins((int) DensityUtil.dp2px(10.0f), 0, 0, 0);
            thirdOption = option;
        }
        option.setLayoutParams(layoutParams);
        option.setGravity(Gravity.CENTER);
        option.setSingleLine();
        option.setEllipsize(TextUtils.TruncateAt.END);
        option.setOnClickListener(this);
        return option;
    }

    /**
     * Column version: full-width buttons with a 10 dp gap below each one except the last.
     */
    private View createVerticalOption(Context context, int position) {
        TextView option = new TextView(context);
        option.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds.F6));
        option.setBackgroundResource(DrawableIds.draw_dynamic_normal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(35.0f));
        layoutParams.weight = 1;
        if (position==0) {
            layoutParams.setMargins(0, 0,0, (int) DensityUtil.dp2px(10.0f));
            firstOption = option;
        } else if (position==1) {
            layoutParams.setMargins(0, 0,0, (int) DensityUtil.dp2px(10.0f));
            secondOption = option;
        } else {
            layoutParams.setMargins(0, 0,0, 0);
            thirdOption = option;
        }
        option.setLayoutParams(layoutParams);
        option.setGravity(Gravity.CENTER);
        option.setSingleLine();
        option.setEllipsize(TextUtils.TruncateAt.END);
        option.setOnClickListener(this);
        return option;
    }

    /**
     * 第二个选项隐藏时，第三个选项按下标1通知
     */
    private void notifyChanged() {
        // Observable drops notifyObservers unless setChanged is called first.
        setChanged();
        // For example, with the second button hidden, a click on the third sends 1, its position
        // among the visible buttons.
        if (secondOption.getVisibility() == View.GONE && selectedIndex == 2) {
            notifyObservers(1);
        } else {
            notifyObservers(selectedIndex);
        }
    }

    /**
     * "0" and any unrecognised rule show the item. "1" requires shop type 5. "2" requires AppHelper.getUserType()
     * to equal UserType.AREA_MANAGER.
     */
    public boolean isRuleSatisfied() {
        if (visibleRule.equals("0")) {
            return true;
        } else if (visibleRule.equals("1")) {
            if (SessionManager.getInstance().getShopType() == 5) {
                return true;
            }
            return false;
        } else if (visibleRule.equals("2")) {
            if (com.twitter.sdk.android.core.models.AppHelper.getUserType() == UserType.AREA_MANAGER) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Same mapping as notifyChanged, so the index counts only visible buttons.
     */
    public int getDisplayIndex() {
        if (secondOption.getVisibility() == View.GONE && selectedIndex == 2) {
            return 1;
        }
        return selectedIndex;
    }

    @Override
    public final String getDraftValue() {
        return null;
    }

    public final boolean isMarkedValueSelected() {
        // True only when the item is visible, the template's mark points inside the option list,
        // and that option's title equals the current value. The size check keeps option.get in
        // range.
        if (container.getVisibility() == View.VISIBLE && template.mark != null && template.option != null && template.mark.checked < template.option.size() && template.option.get(template.mark.checked).title.equals(getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public String getTitle() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(titleView);
    }

    public final void restoreMarkedValue() {
        // Selects the marked option by its title through setValue, which compares button texts. If
        // the buttons carry other texts, nothing changes.
        if (template.mark != null && template.option != null && template.mark.checked < template.option.size()) {
            setValue(template.option.get(template.mark.checked).title);
        }
    }

    @Override
    public String getDraft() {
        // The draft is the same text as getValue.
        return value;
    }

    public final void applyAssociated(int value) {
        // -1 releases the link; reselecting the current index redraws the buttons in the normal
        // style and notifies observers.
        if (value == -1) {
            linked = false;
            selectIndex(selectedIndex);
        } else if (template.associated_values != null && template.associated_values.size() > 0 && template.option != null) {
            Iterator<TemplateAssociated> iterator = template.associated_values.iterator();
            TemplateAssociated associated;
            while (iterator.hasNext()) {
                associated = iterator.next();
                // The first entry whose value equals the formatted number decides. Its option
                // field is read as an index, e.g. "1" selects the second option's title.
                if (NumberFormatUtil.format(value, "").equals(associated.value)) {
                    try {
                        if (Integer.parseInt(associated.option) < template.option.size()) {
                            // linked is set before setValue so that selectOption draws the
                            // disabled style. A non-numeric option is caught and logged, and an
                            // out-of-range index is skipped; either way linked stays as it was.
                            linked = true;
                            setValue(template.option.get(Integer.parseInt(associated.option)).title);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * An index outside 0 to 2 selects no button but is still stored in selectedIndex.
     */
    public final void selectIndex(int index) {
        if (index == 0) {
            selectOption(firstOption);
        } else if (index == 1) {
            selectOption(secondOption);
        } else if (index == 2) {
            selectOption(thirdOption);
        }
        selectedIndex = index;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public final String getUnit() {
        return null;
    }

    @Override
    public String getErrorToastStr() {
        return null;
    }

    @Override
    public ViewGroup getViewGroup() {
        return container;
    }

    /**
     * 更新各选项样式并记录选中项
     */
    public final void selectOption(TextView optionView) {
        // All three buttons are reset first, to disabled grey when linked and to normal otherwise.
        // The chosen one then gets the selected style, so exactly one button looks selected.
        if (linked) {
            firstOption.setBackgroundResource(DrawableIds.draw_dynamic_disable);
            firstOption.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_666666));
            secondOption.setBackgroundResource(DrawableIds.draw_dynamic_disable);
            secondOption.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_666666));
            thirdOption.setBackgroundResource(DrawableIds.draw_dynamic_disable);
            thirdOption.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C_666666));
        } else {
            firstOption.setBackgroundResource(DrawableIds.draw_dynamic_normal);
            firstOption.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C1));
            secondOption.setBackgroundResource(DrawableIds.draw_dynamic_normal);
            secondOption.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C1));
            thirdOption.setBackgroundResource(DrawableIds.draw_dynamic_normal);
            thirdOption.setTextColor(ContextCompat.getColor(context, ColorResourceIds.C1));
        }
        optionView.setBackgroundResource(DrawableIds.draw_dynamic_select);
        optionView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.white));
        // The view is mapped back to its index by identity. A view that is none of the three
        // leaves selectedIndex unchanged.
        if (optionView == firstOption) {
            selectedIndex = 0;
        } else if (optionView == secondOption) {
            selectedIndex = 1;
        } else if (optionView == thirdOption) {
            selectedIndex = 2;
        }
        // The value is the button's text, not a template entry, so setValue and getValue both work
        // by title.
        value = optionView.getText().toString();
        // Notifies on every call, even when the same option is selected again.
        notifyChanged();
    }

    public final String getRelyName() {
        return relyName;
    }

    public final void setRelyName(String relyName) {
        this.relyName = relyName;
    }

    /**
     * Applies the rule at once without checking the dependency mask. A later updateRelyMask may
     * hide the item again.
     */
    public void setVisibleRule(String visibleRule) {
        this.visibleRule = visibleRule;
        if (isRuleSatisfied()) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public void updateRelyMask(int position, boolean hasDisable) {
        if (hasDisable) {
            // The bit position is the index in relyItems. For example, with relyMask 7 and only
            // bits 0 and 2 set, selectedMask is 5 and the item stays hidden until bit 1 is set.
            this.selectedMask |= (1 << position); //置为1
        } else {
            this.selectedMask &= ~(1 << position); //置为0
        }
        // Both the dependency mask and the visibility rule must pass.
        if (selectedMask == relyMask && isRuleSatisfied()) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }

        // Notifies this item's own observers after its visibility changes. Items that depend on it
        // re-check, because update counts a source only while it is visible.
        notifyChanged();
    }

    /**
     * Ignored while linked. Only a click reports true to callback; selections through setValue,
     * selectIndex or applyAssociated never call it.
     */
    @Override
    public void onClick(View v) {
        if (linked) {
            return;
        }
        TextView option = (TextView) v;
        selectOption(option);
        callback.onValueChanged(true);
    }

    /**
     * An empty second option hides its button, so the third button then reports index 1. The first
     * option is selected at the end, which also notifies observers.
     */
    public final void setOptions(String option1, String option2, String option3) {
        firstOption.setText(option1);
        thirdOption.setText(option3);
        if (TextUtils.isEmpty(option2)) {
            secondOption.setVisibility(View.GONE);
        } else {
            secondOption.setText(option2);
        }
        selectOption(firstOption);
    }

    public final void setCallback(OnValueChangedListener callback) {
        this.callback = callback;
    }

    @Override
    public void setRely(ArrayList<RelyItem> relyItems) {
        this.relyItems = relyItems;
        this.relyMask = (1 << relyItems.size()) - 1;
    }

    @Override
    public void setValue(String value) {
        // The value is compared with the button texts in order. A value matching none leaves the
        // selection as it was, and if texts repeat the earliest button wins.
        if (firstOption.getText().toString().equals(value)) {
            selectOption(firstOption);
        } else if (secondOption.getText().toString().equals(value)) {
            selectOption(secondOption);
        } else if (thirdOption.getText().toString().equals(value)) {
            selectOption(thirdOption);
        }
    }

    @Override
    public void showError() {
        container.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Called with the index a SingleOptionView source notified. Each dependency named like the
     * source's relyName gets its bit set when its value equals that index and the source is
     * visible, and cleared otherwise. The casts require the source to be a SingleOptionView and
     * the argument an Integer.
     */
    @Override
    public void update(Observable observable, Object o) {
        for (int i = 0; i < relyItems.size(); i++) {
            if (relyItems.get(i).name.equals(((SingleOptionView)observable).relyName)) {
                updateRelyMask(i, relyItems.get(i).value == (Integer)o && ((SingleOptionView)observable).getViewGroup().getVisibility() == View.VISIBLE);
            }
        }
    }

    /**
     * Creates an instance with no views; the methods that touch views need the other constructor.
     */
    public SingleOptionView() {

    }
}
