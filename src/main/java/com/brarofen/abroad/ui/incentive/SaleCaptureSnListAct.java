/*
 * Shows the scanned serial items passed in through the launching intent as a list under a header
 * that shows their count, and lets entries be removed one at a time behind a confirmation dialog.
 * The list held here is the one handed to the adapter, so removeSnItem edits it and then notifies
 * the adapter, offsetting positions by one for the header. Pressing back, or removing the last
 * entry, returns the launch position and the current list as an OK result.
 */
package com.brarofen.abroad.ui.incentive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.SaleCaptureSnListAdapter;
import com.brarofen.abroad.model.AbroadScanItem;

import java.util.ArrayList;

import app.base.ImmersionActivity;
import app.clicklistener2.DialogClickListener;

public class SaleCaptureSnListAct extends ImmersionActivity {
    private TextView leftText;
    private TextView middleText;
    private RecyclerView recyclerView;
    private SaleCaptureSnListAdapter snAdapter;
    private View headerView;
    private TextView totalText;

    /**
     * Read from EXTRA_POSITION, or -1 when the extra is absent, and sent back unchanged in the
     * result.
     */
    private int listPosition;
    private ArrayList<AbroadScanItem> snList;
    CommonTwoButtonDialog deleteDialog;

    public static final int DEFAULT_INDEX = 0;

    public static final String EXTRA_POSITION = "extra_list_position";
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_RETURN_DATA = "extra_return_data";

    @Override
    public final void onBackPressed() {
        // Every back press sets an OK result, so the caller gets the list back even when nothing
        // was removed.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_POSITION, listPosition);
        intent.putExtra(EXTRA_RETURN_DATA, snList);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_sale_capture_sn_list);

        listPosition = getIntent().getIntExtra(EXTRA_POSITION, -1);
        snList = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        // A missing extra falls back to an empty list, so the count text and the adapter never
        // receive null.
        if(snList == null) {
            snList = new ArrayList<>();
        }

        leftText = findViewById(R.id.tv_left);
        middleText = findViewById(R.id.tv_middle);
        recyclerView = findViewById(R.id.recycler_view);

        leftText.setOnClickListener(new DialogClickListener(this, 21));
        middleText.setText(getString(R.string.sale_incentive_serial_no_detail));

        snAdapter = new SaleCaptureSnListAdapter(snList);
        snAdapter.setOnItemChildClickListener(new SaleCaptureSnItemClickListener(this));

        headerView = LayoutInflater.from(this).inflate(R.layout.header_abroad_sale_capture_sn_list, null);
        totalText = headerView.findViewById(R.id.tv_total);
        totalText.setText(getString(R.string.sale_incentive_total_item_num, snList.size()));
        snAdapter.setHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(snAdapter);
    }

    static void showDeleteDialog(final SaleCaptureSnListAct activity, final int position) {
        // The dialog is built once and reused, but its listener is replaced on every call, so the
        // confirm action acts on the position passed this time.
        if(activity.deleteDialog == null) {
            activity.deleteDialog = new CommonTwoButtonDialog(activity);
            activity.deleteDialog.setBodyText(activity.getString(R.string.sale_incentive_serial_no_delete_confirm));
            activity.deleteDialog.setButtonTexts(activity.getString(R.string.str_delete), activity.getString(R.string.str_cancel));
            activity.deleteDialog.setOkTextRed();
        }
        activity.deleteDialog.setListener(new SaleCaptureSnDeleteDialogListener(activity, position));
        activity.deleteDialog.show();
    }

    static void removeSnItem(SaleCaptureSnListAct activity, int position) {
        activity.snList.remove(position);
        // 列表项位置需加上头部
        activity.snAdapter.notifyItemRemoved(position + 1);
        // Rebinds the rows that shifted up. For example, with five items and position 1 removed,
        // adapter row 2 is removed and rows 2 to 4 rebind (count 4 - 1 = 3).
        activity.snAdapter.notifyItemRangeChanged(position + 1, activity.snList.size() - position);
        activity.totalText.setText(activity.getString(R.string.sale_incentive_total_item_num, activity.snList.size()));
        // Removing the last item leaves the screen at once and returns an empty list.
        if (activity.snList.size() == 0) {
            activity.onBackPressed();
        }
    }
}
