/*
 * A bottom picker with two linked wheels over a two-level tree of DataItem. The first wheel lists
 * top-level names and the second lists the children of the chosen top item. selectedPositions
 * holds the [first, second] indices: setItems seeds it and both wheels, a selection on the first
 * wheel rebuilds the second and resets it to 0, and a selection on the second updates index 1.
 * Confirm, deferred through PostShowIdleHandler, passes the array to OnCascadePickListener when
 * both indices fit the data. Names longer than six characters are cut to six followed by "...".
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TwoCascadePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * A Parcelable node holding a name, a code and its children in list. Children are written with
     * writeList and read back with this class's loader, so nested levels survive a parcel round
     * trip.
     */
    public static class DataItem implements Parcelable {
        public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel source) {
                return new DataItem(source);
            }

            @Override
            public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };
        public String itemName;
        public String itemNo;
        public List<DataItem> list = new ArrayList<>();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemName);
            dest.writeString(itemNo);
            dest.writeList(list);
        }

        public DataItem() {
        }

        protected DataItem(Parcel in) {
            this.itemName = in.readString();
            this.itemNo = in.readString();
            this.list = new ArrayList<>();
            // list is recreated just before the read because readList appends into the list it is
            // given.
            in.readList(list, DataItem.class.getClassLoader());
        }
    }

    public interface OnCascadePickListener {
        void onPicked(int[] positions);
    }

    // Wheel views
    private WheelView firstWheel;
    private WheelView secondWheel;

    // Choice text views
    private TextView cancelButton;
    private TextView confirmButton;

    // Callback
    private OnCascadePickListener callback;

    // Selected positions [dim1, dim2]
    private int[] selectedPositions = new int[2];

    // Stored data
    private List<DataItem> items;

    public TwoCascadePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(LayoutRes.dialog_two_cascade_picker);

        firstWheel = findViewById(IdRes.wheel_first);
        confirmButton = findViewById(IdRes.tv_confirm);
        secondWheel = findViewById(IdRes.wheel_second);
        cancelButton = findViewById(IdRes.tv_cancel);

        firstWheel.setOnItemSelectedListener(firstWheelListener);
        secondWheel.setOnItemSelectedListener(secondWheelListener);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Setup styling
        int textColor = context.getResources().getColor(ColorRes.C_333333);
        firstWheel.setTextColorCenter(textColor);
        secondWheel.setTextColorCenter(textColor);
        int dividerColor = context.getResources().getColor(ColorRes.C5);
        firstWheel.setDividerColor(dividerColor);
        secondWheel.setDividerColor(dividerColor);
        int outColor = context.getResources().getColor(ColorRes.C5);
        firstWheel.setTextColorOut(outColor);
        secondWheel.setTextColorOut(outColor);
        firstWheel.setCyclic(false);
        secondWheel.setCyclic(false);
    }

    private OnItemSelectedListener firstWheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int itemIndex) {
            // Ignores events that arrive before setItems or are out of range. A new top item
            // always resets the second index to 0 and loads that item's children.
            if (items == null || itemIndex < 0 || itemIndex >= items.size()) {
                return;
            }

            // Update selection
            selectedPositions[0] = itemIndex;
            selectedPositions[1] = 0;

            // Update second wheel
            List<String> secondLevelNames = buildTruncatedNames(itemIndex);
            // When the chosen item has no children, the second wheel gets an empty adapter.
            ArrayWheelAdapter secondAdapter = new ArrayWheelAdapter(secondLevelNames);
            secondWheel.setAdapter(secondAdapter);
            secondWheel.setCurrentItem(0);
        }
    };

    private OnItemSelectedListener secondWheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int itemIndex) {
            // Rejects negatives and any index beyond the children of the current top item, so
            // selectedPositions[1] stays valid for that item.
            if (itemIndex < 0) {
                return;
            }

            // Validate index
            if (itemIndex >= items.get(selectedPositions[0]).list.size()) {
                return;
            }

            // Update selection
            selectedPositions[1] = itemIndex;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window sizing is skipped when the dialog has no window.
        if (this.getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Null or empty items are ignored and nothing changes. currentPositions is copied, so later
     * edits to the caller's array do not reach the dialog; it must hold at least two entries,
     * since index 1 is read below and in handleClick. Example: "Stationery" shows as "Statio..."
     * and "Pens" stays as it is.
     */
    public void setItems(List<DataItem> items, int[] currentPositions) {

        if (items == null || items.isEmpty()) {
            return;
        }

        this.items = items;
        this.selectedPositions = Arrays.copyOf(currentPositions, currentPositions.length);
        // Build first wheel adapter
        List<String> firstLevelNames = new ArrayList<>();
        for (DataItem dataItem : this.items) {
            String displayText;
            if (dataItem.itemName.length() > 6) {
                displayText = dataItem.itemName.substring(0, 6) + "...";
            } else {
                displayText = dataItem.itemName;
            }
            firstLevelNames.add(displayText);
        }

        // Always true here, because items is non-empty and the loop adds one name per item.
        if (!firstLevelNames.isEmpty()) {
            ArrayWheelAdapter firstAdapter = new ArrayWheelAdapter(firstLevelNames);
            firstWheel.setAdapter(firstAdapter);
            // selectedPositions[0] is applied unchecked. For an out-of-range value,
            // buildTruncatedNames returns an empty list and the second wheel keeps its previous
            // adapter.
            firstWheel.setCurrentItem(selectedPositions[0]);

            // Build second wheel adapter
            List<String> secondLevelNames = buildTruncatedNames(selectedPositions[0]);
            if (!secondLevelNames.isEmpty()) {
                ArrayWheelAdapter secondAdapter = new ArrayWheelAdapter(secondLevelNames);
                secondWheel.setAdapter(secondAdapter);
                secondWheel.setCurrentItem(selectedPositions[1]);
            }
        }
    }

    public void setOnPickListener(OnCascadePickListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        // Defers the click to PostShowIdleHandler, which the looper runs once its queue is idle.
        Looper.myQueue().addIdleHandler(new PostShowIdleHandler(this, v));
    }

    /**
     * Confirm forwards the positions only when both are in range, and dismisses either way.
     * The callback gets the two selected positions.
     */
    public static void handleClick(TwoCascadePickerDialog dialog, View view) {
        // Only upper bounds are checked, and callback is called without a null check. Example:
        // with two top items where the second has three children, positions [1, 2] reach the
        // callback, while [1, 3] only dismisses.
        if (view == dialog.confirmButton) {
            if (dialog.items != null &&
                    dialog.selectedPositions[0] < dialog.items.size() &&
                    dialog.selectedPositions[1] < dialog.items.get(dialog.selectedPositions[0]).list.size()) {

                dialog.callback.onPicked(dialog.selectedPositions);
            }
            dialog.dismiss();
        } else {
            if (view == dialog.cancelButton) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Builds the second wheel's names from the children of the top item at dim1Index, truncated
     * like the first wheel; for example "Highlighters" becomes "Highli...". It needs items to be
     * set, and returns an empty list for an out-of-range index.
     */
    private List<String> buildTruncatedNames(int dim1Index) {
        List<String> names = new ArrayList<>();
        if (dim1Index < 0 || dim1Index >= items.size()) {
            return names;
        }
        List<DataItem> dim2Options = items.get(dim1Index).list;
        for (DataItem option : dim2Options) {
            String displayText;
            if (option.itemName.length() > 6) {
                displayText = option.itemName.substring(0, 6) + "...";
            } else {
                displayText = option.itemName;
            }
            names.add(displayText);
        }
        return names;
    }
}
