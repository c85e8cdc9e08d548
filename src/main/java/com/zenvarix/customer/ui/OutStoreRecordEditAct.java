/*
 * Shows the records passed in as intent_edit_data as a swipeable list and hands chosen serials to
 * RemoveSerialRunnable. buildEditItems flattens the records, newest first, into editItems: per
 * record a DetailItem, one LabelItem per serial and an EmptyItem spacer. deleteItem closes open
 * swipes and schedules the Runnable with the chosen serial; the done button returns records with
 * RESULT_OK under the same key, while cancel finishes with no result.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvarix.model.StoreRecord;
import com.zenvarix.model.DetailItem;
import com.zenvarix.model.EmptyItem;
import com.zenvarix.model.ItemBase;
import com.zenvarix.model.LabelItem;
import com.nineoldandroid.animal.swipelistview.SwipeListView;
import com.twitter.sdk.android.core.models.AppHelper;
import app.base.BaseActivity;
import app.customer.select.SwipeStoreAdapter;
import app.res9.DimenIds;
import res.LayoutRes;
import app.res9.ResourceIds;
import app.util.DensityUtil;

import java.util.ArrayList;

public class OutStoreRecordEditAct extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the launching intent and put back into the result intent by the done button.
     */
    ArrayList<StoreRecord> records;
    /**
     * Flat rows shown by editAdapter, rebuilt from records by buildEditItems.
     */
    ArrayList<ItemBase> editItems = new ArrayList<>();

    int selectedPosition = -1;
    TextView doneButton;
    private TextView cancelButton;
    SwipeStoreAdapter editAdapter;
    private TextView titleView;
    SwipeListView swipeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.out_storerecord_edit_act);
        // The caller must supply intent_edit_data; buildEditItems walks it without a null check.
        records = getIntent().getParcelableArrayListExtra("intent_edit_data");
        cancelButton = findViewById(ResourceIds.tv_left);
        cancelButton.setText("取消");
        cancelButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cancelButton.setOnClickListener(this);
        titleView = findViewById(ResourceIds.tv_middle);
        titleView.setText("编辑");
        doneButton = findViewById(ResourceIds.tv_right);
        doneButton.setText("完成");
        doneButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        doneButton.setOnClickListener(this);
        doneButton.setEnabled(false);
        buildEditItems();
        /**
         * 侧滑
         */
        swipeList = findViewById(ResourceIds.swipe_list);
        // setAnimationTime is called twice, and the later value 0 is the one in effect. The left
        // offset is the screen width minus list_edit_order_bg_width.
        swipeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        swipeList.setAnimationTime(50);
        editAdapter = new SwipeStoreAdapter(this, editItems);
        editAdapter.setActionListener(new OutStoreRecordEditListener(this));
        swipeList.setSwipeListViewListener(new SwipeListenerAdapter(this));
        swipeList.setSwipeMode(3);
        swipeList.setOffsetLeft(DensityUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(DimenIds
                .list_edit_order_bg_width));
        swipeList.setSwipeActionLeft(0);
        swipeList.setAnimationTime(0);
        swipeList.setAdapter(editAdapter);
        editAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Independent checks; the two buttons are distinct views, so one tap matches at most one.
        if (v == cancelButton) {
            finish();
        }
        if (v == doneButton) {
            Intent intent = new Intent();
            intent.putExtra("intent_edit_data", records);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Walks records from last to first, so the product OutStoreRecordAct moved to the end most
     * recently shows first. Example: A with two serials then B with one gives B, its serial,
     * spacer, A, two serials, spacer, for 7 rows. Level holds the count, 0 when good_num is empty;
     * title holds good_url.
     */
    final void buildEditItems() {
        editItems.clear();
        for (int i = records.size() - 1; i >= 0; i--) {
            StoreRecord orderItem = records.get(i);
            DetailItem detailItem = new DetailItem();
            detailItem.setSummary(orderItem.good_name);
            if (!TextUtils.isEmpty(orderItem.good_num)) {
                detailItem.setLevel(Integer.parseInt(orderItem.good_num));
            } else {
                detailItem.setLevel(0);
            }
            detailItem.setTitle(orderItem.good_url);
            editItems.add(detailItem);
            for (String in : orderItem.serials) {
                LabelItem labelItem = new LabelItem();
                labelItem.setValue(in);
                editItems.add(labelItem);
            }
            EmptyItem placeholder = new EmptyItem();
            editItems.add(placeholder);
        }
        AppHelper.logD("OutStoreRecordEditAct", "data" + editItems.size());
    }

    /**
     * position must point at a LabelItem row, since detail and spacer rows fail the cast. The
     * serial text is read now, and the Runnable runs 250 ms later on a Handler bound to the
     * calling thread's looper.
     */
    static void deleteItem(OutStoreRecordEditAct act, int position) {
        act.swipeList.closeOpenedItems();
        String item = ((LabelItem) act.editItems.get(position)).getValue();
        new Handler().postDelayed(new RemoveSerialRunnable(act,
                item), 250);
    }
}
