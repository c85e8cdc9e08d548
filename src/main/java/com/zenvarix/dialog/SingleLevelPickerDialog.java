/*
 * A generic bottom picker that shows one non-cyclic wheel over a list of T, with confirm and
 * cancel buttons. setItems and setItemsAndSelect replace both the list and the wheel adapter. On
 * confirm, the wheel's current position is read directly and the element at that position is
 * passed with its index to OnItemPickedListener. Clicks are deferred: onClick registers an idle
 * handler that posts handleClick 200 ms later.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SingleLevelPickerDialog<T> extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_STYLE = 0;

    public interface OnItemPickedListener<T> {
        void onItemPicked(T data, int index);
    }

    private Context context;
    private OnItemPickedListener listener;
    private WheelView wheel;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Starts empty, so confirming before any list is supplied only dismisses.
     */
    private List<T> items = new ArrayList<>();

    public SingleLevelPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.setContentView(LayoutRes.single_level_dialog);

        this.wheel = this.findViewById(IdRes.pickview);
        this.wheel.setCyclic(false);
        this.wheel.setTextColorOut(this.context.getResources().getColor(ColorRes.C4));
        this.wheel.setDividerColor(this.context.getResources().getColor(ColorRes.C5));
        this.wheel.setTextSize(15.0F);
        this.wheel.setTextColorCenter(this.context.getResources().getColor(ColorRes.C7));
        this.wheel.setLineSpacingMultiplier(2.0F);

        this.confirmButton = this.findViewById(IdRes.tv_confirm);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = this.findViewById(IdRes.tv_cancel);
        this.cancelButton.setOnClickListener(this);
    }

    /**
     * A null list is ignored and the previous list and adapter stay in place; an empty list is
     * accepted.
     */
    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }

        this.items = items;
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(items);
        this.wheel.setAdapter(adapter);
    }

    /**
     * Unlike setItems, this has no null check: the list is stored and wrapped as given, then the
     * wheel moves to selectIndex.
     */
    public void setItemsAndSelect(List<T> items, int selectIndex) {
        this.items = items;
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(items);
        this.wheel.setAdapter(adapter);
        this.wheel.setCurrentItem(selectIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(attributes);
    }

    public final void setListener(OnItemPickedListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        // Handle the click once the queue is idle, after a short delay
        Looper.myQueue().addIdleHandler(() -> {
            v.postDelayed(() -> handleClick(this, v), 200L);
            // Returning false removes this idle handler after a single run.
            return false;
        });
    }

    /**
     * The position comes from wheel.getCurrentItem() at handling time, not from a stored
     * selection, so it reflects where the wheel stopped. A null or empty list dismisses without
     * notifying, and so does a missing listener. Example: with items [10, 20, 30] and the wheel on
     * 1, this calls onItemPicked(20, 1).
     */
    public static void handleClick(SingleLevelPickerDialog dialog, View view) {
        if (view == dialog.confirmButton) {
            if (dialog.items == null || dialog.items.size() == 0) {
                dialog.dismiss();
                return;
            }

            if (dialog.listener != null) {
                dialog.listener.onItemPicked(dialog.items.get(dialog.wheel.getCurrentItem()), dialog.wheel.getCurrentItem());
            }

            dialog.dismiss();
        } else if (view == dialog.cancelButton) {
            dialog.dismiss();
        }

    }
}
