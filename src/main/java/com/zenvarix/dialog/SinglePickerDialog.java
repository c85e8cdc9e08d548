package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import app.workreport.dialog.IdleDialogShower;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a non-cyclic wheel of strings with confirm and cancel buttons along the bottom of the
 * screen, and reports the chosen index. The constructor inflates the layout and wires up the
 * wheel, whose listener keeps selectedIndex and selectedItem current; setSelectedIndex moves the
 * wheel directly. Clicks are not acted on immediately: onClick queues an IdleDialogShower on the
 * thread's message queue. handleButtonClick is a static entry point that, for confirm, sends
 * selectedIndex to the OnValueSelectedListener and dismisses the dialog, and for cancel only
 * dismisses it.
 */
public final class SinglePickerDialog extends Dialog implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;

    private WheelView wheelView;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private String selectedItem;
    private TextView confirmView;
    private TextView cancelView;
    private OnValueSelectedListener valueSelectedListener;


    /**
     * Keeps selectedIndex and selectedItem in step with the wheel. Until the wheel reports a
     * selection, selectedItem stays null and selectedIndex follows setSelectedIndex (default 0).
     */
    private com.contrarywind.listener.OnItemSelectedListener wheelListener = new com.contrarywind.listener.OnItemSelectedListener() {
        @Override
        public final void onItemSelected(int i) {
            selectedIndex = i;
            // items is the same list that was given to the wheel's ArrayWheelAdapter, so the
            // wheel's index i refers to the same entry here.
            selectedItem = items.get(i);
        }
    };

    @Override
    protected final void onCreate(Bundle bundle) {
        // Runs on the first show, after the constructor has already set the content view. The
        // window spans the full width, wraps its height and sits at the bottom of the screen.
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(attributes);
    }

    /**
     * The content view and listeners are set up here rather than in onCreate, so setSelectedIndex
     * and the listener setter work right after construction, before show.
     */
    public SinglePickerDialog(Context context, int i, List<String> list) {
        super(context, i);
        setContentView(LayoutRes.single_item_picker_dialog);
        this.wheelView = findViewById(IdRes.wv_content);
        // With cyclic off, the wheel stops at the first and last entries instead of wrapping
        // around.
        this.wheelView.setCyclic(false);
        this.items = list;
        this.wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        this.wheelView.setOnItemSelectedListener(this.wheelListener);
        this.confirmView = findViewById(IdRes.tv_confirm);
        this.confirmView.setOnClickListener(this);
        this.cancelView = findViewById(IdRes.tv_cancel);
        this.cancelView.setOnClickListener(this);
        this.wheelView.setTextColorCenter(context.getResources().getColor(ColorRes.C_333333));
        Resources resources = context.getResources();
        int i2 = ColorRes.C5;
        this.wheelView.setDividerColor(resources.getColor(i2));
        this.wheelView.setTextColorOut(context.getResources().getColor(i2));
    }

    /**
     * Moves the wheel and records the index; later changes come through wheelListener.
     */
    public final void setSelectedIndex(int i) {
        this.wheelView.setCurrentItem(i);
        this.selectedIndex = i;
    }


    public final void setOnValueSelectedListener(OnValueSelectedListener OnValueSelectedListener) {
        this.valueSelectedListener = OnValueSelectedListener;
    }


    public interface OnValueSelectedListener {
        void onValueSelected(int i);
    }

    /**
     * Confirm reports selectedIndex, not selectedItem, and requires valueSelectedListener to have
     * been set beforehand. Any view other than the two buttons is ignored.
     */
    public static void handleButtonClick(SinglePickerDialog singlePickerDialog, View view) {
        if (view == singlePickerDialog.confirmView) {
            singlePickerDialog.valueSelectedListener.onValueSelected(singlePickerDialog.selectedIndex);
            singlePickerDialog.dismiss();
        } else if (view == singlePickerDialog.cancelView) {
            singlePickerDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Handle the click once the main thread's message queue is idle
        Looper.myQueue().addIdleHandler(new IdleDialogShower(SinglePickerDialog.this, view, 1));
    }
}
