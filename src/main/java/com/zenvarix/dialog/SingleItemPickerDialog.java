/*
 * A bottom picker with one non-cyclic wheel of strings plus confirm and cancel buttons. The
 * wheel's selection listener mirrors the chosen index and string into selectedIndex and
 * selectedItem, and setSelectedIndex presets both; confirm passes that pair to
 * OnItemConfirmListener. Clicks are not handled directly: onClick registers a ClickIdleHandler,
 * which calls the static handleClick once the queue is idle and a further 200 ms have passed. show
 * and dismiss each start a slide animation on the container, and both animations are built in
 * onCreate.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import app.util.DensityUtil;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public final class SingleItemPickerDialog extends Dialog implements View.OnClickListener {
    // Wheel view
    private WheelView wheel;

    // Choice views
    private TextView confirmButton; // tv_confirm
    private TextView cancelButton;  // tv_cancel

    // Animation views
    private LinearLayout container; // container
    private TranslateAnimation enterAnimation;
    private TranslateAnimation exitAnimation;

    // Callback
    private OnItemConfirmListener listener;

    // Stored data
    private List<String> items = new ArrayList<>();
    private String selectedItem;
    private int selectedIndex;

    /**
     * The same list object is stored in items, which onItemSelected indexes into, and is also
     * handed to the adapter.
     */
    public SingleItemPickerDialog(@NonNull Context context, int themeResId, List<String> items) {
        super(context, themeResId);

        this.setContentView(LayoutRes.single_item_picker_dialog);

        this.container = this.findViewById(IdRes.container);
        this.wheel = this.findViewById(IdRes.wv_content);
        this.wheel.setCyclic(false);

        this.items = items;
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(items);
        wheel.setAdapter(adapter);

        this.wheel.setOnItemSelectedListener(itemListener);
        this.confirmButton = this.findViewById(IdRes.tv_confirm);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = this.findViewById(IdRes.tv_cancel);
        this.cancelButton.setOnClickListener(this);

        // Setup styling
        int textColor = context.getResources().getColor(ColorRes.C_333333);
        this.wheel.setTextColorCenter(textColor);
        int dividerColor = context.getResources().getColor(ColorRes.C5);
        this.wheel.setDividerColor(dividerColor);
        int textColor2 = context.getResources().getColor(ColorRes.C5);
        this.wheel.setTextColorOut(textColor2);
    }

    private OnItemSelectedListener itemListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Updated when the wheel reports a selection. Until then, confirm reports the index and
            // item given to setSelectedIndex (default 0 and a null item).
            selectedIndex = index;
            selectedItem = items.get(index);
        }
    };

    public final void setConfirmColor(int color) {
        this.confirmButton.setTextColor(color);
    }

    public final void setListener(OnItemConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(params);

        // enterAnimation moves the container from its place down by one screen height and is used
        // by dismiss. exitAnimation moves it from one screen height below back to its place and is
        // used by show. setFillAfter(true) keeps the end position after the 500 ms run.
        this.enterAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, DensityUtil.getScreenHeight());
        this.enterAnimation.setFillAfter(true);
        this.enterAnimation.setDuration(500L);

        this.exitAnimation = new TranslateAnimation(0.0F, 0.0F, DensityUtil.getScreenHeight(), 0.0F);
        this.exitAnimation.setFillAfter(true);
        this.exitAnimation.setDuration(500L);
    }

    @Override
    public final void dismiss() {
        // The animation starts and super.dismiss() follows at once, without waiting for the 500 ms
        // to finish.
        this.container.startAnimation(this.enterAnimation);
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
        // Started after super.show() so the container is attached to the showing window when the
        // slide begins.
        this.container.startAnimation(this.exitAnimation);
    }

    @Override
    public void onClick(View view) {
        // Every tap adds a separate idle handler, so repeated taps each lead to their own
        // handleClick call.
        Looper.myQueue().addIdleHandler(new ClickIdleHandler(this, view));
    }

    public interface OnItemConfirmListener {
        void onItemConfirmed(int index, String item);
    }

    /**
     * Reached through ClickIdleHandler, not from the tap itself. Confirm passes selectedIndex and
     * selectedItem to the listener and then dismisses; cancel only dismisses; other views are
     * ignored. The listener is called without a null check, so it must be set before confirm can
     * be tapped.
     */
    public static void handleClick(SingleItemPickerDialog dialog, View view) {
        if (view == dialog.confirmButton) {
            dialog.listener.onItemConfirmed(dialog.selectedIndex, dialog.selectedItem);
            dialog.dismiss();
        } else if (view == dialog.cancelButton) {
            dialog.dismiss();
        }
    }

    /**
     * Moves the wheel and records the same index together with its adapter item, so a confirm with
     * no wheel movement reports this preset. Example: with items ["A", "B", "C"],
     * setSelectedIndex(2) makes confirm report (2, "C").
     */
    public void setSelectedIndex(int index) {
        wheel.setCurrentItem(index);
        selectedIndex = index;
        // The adapter gives no item for an index outside the list, as for an empty one.
        selectedItem = (String) wheel.getAdapter().getItem(index);
    }
}
