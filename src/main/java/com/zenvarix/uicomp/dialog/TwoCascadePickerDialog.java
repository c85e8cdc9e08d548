/*
 * Shows a bottom dialog with two linked wheels, where the second lists the children of the item
 * picked on the first, and reports the chosen pair of positions on confirm. setData fills both
 * wheels and copies the starting positions. Turning the first wheel rebuilds the second from that
 * item's children and resets it to the top, while turning the second only records its position.
 * Both positions live in selectedIndexes, which the confirm click hands to the listener before the
 * dialog closes. On both wheels, names over six characters are cut to six plus "...".
 */
package com.zenvarix.uicomp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.zenvarix.uicomp.UiResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TwoCascadePickerDialog extends Dialog implements View.OnClickListener {

    private List<DataItem> items;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private TextView confirmButton, cancelButton;
    private OnConfirmClickListener confirmListener;
    /**
     * First-wheel and second-wheel positions; setData swaps in a copy of the caller's indexes, and
     * this same array is what the confirm listener receives.
     */
    private int[] selectedIndexes = new int[2];

    /**
     * Inflates the layout and wires both wheels and both buttons; the wheels stay empty until
     * setData, and neither wraps around, so scrolling stops at the first and last item.
     */
    public TwoCascadePickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(UiResources.layout.dialog_two_cascade_picker);
        firstWheel = findViewById(UiResources.id.wheel_first);
        confirmButton = findViewById(UiResources.id.tv_confirm);
        secondWheel = findViewById(UiResources.id.wheel_second);
        cancelButton = findViewById(UiResources.id.tv_cancel);
        firstWheel.setOnItemSelectedListener(firstWheelListener);
        secondWheel.setOnItemSelectedListener(secondWheelListener);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        int wheelTextColor = context.getResources().getColor(UiResources.color.C_333333);
        firstWheel.setTextColorCenter(wheelTextColor);
        secondWheel.setTextColorCenter(wheelTextColor);
        // Dividers and the unselected item text share one color resource.
        int halfTransDividerColor = context.getResources().getColor(UiResources.color.C5);
        firstWheel.setDividerColor(halfTransDividerColor);
        secondWheel.setDividerColor(halfTransDividerColor);
        int wheelTextColorOut = context.getResources().getColor(UiResources.color.C5);
        firstWheel.setTextColorOut(wheelTextColorOut);
        secondWheel.setTextColorOut(wheelTextColorOut);
        firstWheel.setCyclic(false);
        secondWheel.setCyclic(false);
    }

    private OnItemSelectedListener firstWheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Ignores selections made before setData or outside the first-level list.
            if (items == null || index < 0 || index >= items.size()) return;

            selectedIndexes[0] = index;
            // A new first-level item makes the old child position meaningless, so it is reset:
            // moving to item 4 with child 3 selected leaves the indexes at {4, 0}.
            selectedIndexes[1] = 0;

            secondWheel.setAdapter(new ArrayWheelAdapter<>(getSecondLevelNames(index)));
            secondWheel.setCurrentItem(0);
        }
    };

    @NonNull
    private List<String> getSecondLevelNames(int index) {
        List<String> names = new ArrayList<>();
        if (index >= 0 && index < items.size()) {
            DataItem firstItem = items.get(index);
            for (DataItem secondItem : firstItem.list) {
                if (secondItem.itemName.length() > 6) {
                    names.add(secondItem.itemName.substring(0, 6) + "...");
                } else {
                    names.add(secondItem.itemName);
                }
            }
        }
        return names;
    }

    private OnItemSelectedListener secondWheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Records the position only when it falls within the children of the current
            // first-level item.
            if (index >= 0 && index < items.get(selectedIndexes[0]).list.size()) {
                selectedIndexes[1] = index;
            }
        }
    };

    /**
     * set data of picker
     *
     * @param data           picker data
     * @param currentIndexes current item indexes of picker data
     */
    public void setData(@NonNull List<DataItem> data, @NonNull int[] currentIndexes) {
        // Null or empty data returns before anything is changed, so the dialog keeps its earlier
        // data and positions.
        if (data == null || data.isEmpty()) return;
        items = data;

        // Copied so later wheel moves don't write into the caller's array.
        selectedIndexes = Arrays.copyOf(currentIndexes, currentIndexes.length);

        List<String> names = new ArrayList<>();
        for (DataItem item : items) {
            if (item.itemName.length() > 6) {
                names.add(item.itemName.substring(0, 6) + "...");
            } else {
                names.add(item.itemName);
            }
        }
        if (names.isEmpty()) return;

        ArrayWheelAdapter<String> firstAdapter = new ArrayWheelAdapter<>(names);
        firstWheel.setAdapter(firstAdapter);

        // The first starting index sets both the shown first-level item and which children the
        // second wheel lists.
        int firstLevelPrimaryIndex = selectedIndexes[0];
        firstWheel.setCurrentItem(firstLevelPrimaryIndex);

        List<String> secondNames = getSecondLevelNames(firstLevelPrimaryIndex);
        // A first-level item with no children returns here, leaving the second wheel's adapter and
        // position as they were.
        if (secondNames.isEmpty()) return;

        ArrayWheelAdapter<String> secondAdapter = new ArrayWheelAdapter<>(secondNames);
        secondWheel.setAdapter(secondAdapter);

        int secondLevelPrimaryIndex = selectedIndexes[1];
        secondWheel.setCurrentItem(secondLevelPrimaryIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == this.getWindow())
            return;
        // Stretches the window to full width, sizes its height to the content and pins it to the
        // bottom; nothing changes when there is no window.
        WindowManager.LayoutParams params = this.getWindow()
                .getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        this.getWindow().setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            // The listener is called only when both stored positions fall inside the data; in
            // every case the dialog then closes.
            if (items != null && (selectedIndexes[0] < items.size() && selectedIndexes[1] < items.get(selectedIndexes[0]).list.size())) {
                confirmListener.onConfirmClick(selectedIndexes);
            }
            dismiss();
        } else if (v == cancelButton) {
            dismiss();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int[] selectedIndexes);
    }


    /**
     * A node of the two-level data: itemName is what a wheel shows, and list holds the children
     * that fill the second wheel; the dialog never reads below that level.
     */
    public static class DataItem implements Parcelable {
        public String itemName;
        public String itemNo;
        public List<DataItem> list = new ArrayList<>();

        public DataItem() {
        }

        /**
         * Reads in the order writeToParcel writes: name, number, then the child list, restored
         * with this class's loader.
         */
        protected DataItem(Parcel in) {
            itemName = in.readString();
            itemNo = in.readString();
            list = new ArrayList<>();
            in.readList(list, DataItem.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemName);
            dest.writeString(itemNo);
            dest.writeList(list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<DataItem> CREATOR = new Parcelable.Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel in) {
                return new DataItem(in);
            }

            @Override
            public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };
    }
}
