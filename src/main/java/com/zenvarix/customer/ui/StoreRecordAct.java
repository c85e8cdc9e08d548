/*
 * Scans barcodes with the camera, looks each decoded code up on the server, and keeps a list of
 * StoreRecord entries (barcode, name, quantity) in a swipeable list inside a sliding result panel
 * over the preview. onResultText pauses decoding and posts a scanCode request. The list then
 * changes through updateRecord, the manual-entry dialog, the detail dialog and swipe-to-delete,
 * and refreshTotal redraws the total after each change. The panel offset, its allowed swipe
 * directions, listMode and resetPending are kept in step by the scroll listener,
 * onSwipeUp/onSwipeDown and resetScanLayout. A non-empty list is saved as a draft on destroy and
 * offered back in surfaceCreated.
 */
package com.zenvarix.customer.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.bean.StoreRecordBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.StoreRecord;
import com.zenvarix.wedgit.MyRelativeLayout;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;
import com.nineoldandroid.animal.swipelistview.SwipeListView;

import app.customer.select.StoreListAdapter;
import app.base.BaseCaptureActivity;
import app.res9.DimenIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.DensityUtil;
import storerecord.ManualStoreRecordDialog;
import storerecord.StoreRecordEditDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered as a route at the given path. The activity is the click listener for the title
 * buttons and total view, the scroll listener receiving the result panel's swipe callbacks, and
 * the delete listener for the adapter's row delete buttons.
 */
@Route(path = "/customer/scanstorerecord")
public class StoreRecordAct extends BaseCaptureActivity
  implements View.OnClickListener, MyRelativeLayout.ScrollListener, StoreListAdapter.DeleteListener
{
    // UI widgets
    private TextView totalScanView;
    private TextView leftButton;
    private TextView middleButton;
    private TextView rightButton;
    /**
     * Shown in place of the list whenever the summed quantity is zero.
     */
    private TextView emptyHintView;
    /**
     * Assigned in onCreate; removePendingRecord checks it for null before resizing or collapsing
     * the panel.
     */
    FrameLayout.LayoutParams resultLayoutParams;
    private FrameLayout titleLayout;
    /**
     * Row view handed to onDeleteItem; its tag holds the records index that removePendingRecord
     * later removes, so the tag must be an Integer.
     */
    private android.view.View pendingDeleteView;

    // Dialogs
    private ManualStoreRecordDialog listDialog;
    /**
     * Built lazily on first use by showDetailDialog and reused afterwards.
     */
    private StoreRecordEditDialog detailDialog;
    /**
     * Replaced by a new dialog each time surfaceCreated finds a stored draft.
     */
    CommonTwoButtonDialog restoreDialog;
    CommonTwoButtonDialog submitDialog;
    CommonTwoButtonDialog deleteDialog;

    // Data
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Attached to the manual-entry dialog; both of its callbacks resume decoding, which the middle
     * button paused.
     */
    private ManualStoreRecordDialog.RecordListener editListener;
    private String customerNo;
    /**
     * Record shown by showDetailDialog, which dereferences it, so it must be set before that call.
     */
    StoreRecord currentRecord;
    /**
     * The scanned list. The same instance goes to StoreListAdapter and to the manual-entry dialog.
     * Every good_num must parse as an int for refreshTotal and submitInBound.
     */
    ArrayList<StoreRecord> records;
    /**
     * customerNo plus a fixed suffix, so each customer has its own stored draft.
     */
    String draftKey;

    // List and layout
    SwipeListView listView;
    StoreListAdapter adapter;
    private MyRelativeLayout resultLayout;

    // State and interaction
    private boolean listMode;
    /**
     * Lower bound, in pixels, for every offset passed to animateOffset by updateResultHeight and
     * onSwipeUp.
     */
    private int minResultHeight;
    /**
     * Top pixel of the first visible row at the previous onScroll; used to judge direction while
     * the first row stays the same.
     */
    private int lastScrollTop;
    private int lastFirstVisibleItem;
    /**
     * Pixel movement between two scroll callbacks that must be exceeded before it counts as a
     * direction change.
     */
    private int scrollThreshold;
    /**
     * When true, the list stopping idle on its first row collapses the panel. onSwipeUp sets it;
     * scrolling toward the end and removePendingRecord clear it.
     */
    private boolean resetPending;
    /**
     * -1 means no swiped-open row; otherwise onDeleteItem and onResultText close the row at this
     * position.
     */
    int openItemPosition;

    public StoreRecordAct()
    {
        new HashMap<>();
        openItemPosition = -1;
        minResultHeight = 200;
        listMode = false;
        scrollThreshold = 20;
        resetPending = true;
        records = new ArrayList<StoreRecord>();
        // Decides from the list's scroll direction whether the panel may be swiped down, and
        // collapses it when scrolling settles at the top.
        final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list gives nothing to compare, so the stored baselines stay unchanged.
                if (totalItemCount == 0) return;

                // Same first row: direction comes from that row's pixel offset instead of its
                // index.
                boolean isSamePosition = isSamePosition(StoreRecordAct.this, firstVisibleItem);
                if (isSamePosition) {
                    int currentTop = getListTopOffset(StoreRecordAct.this);
                    // Example: lastScrollTop -10 and currentTop -40 differ by 30 > 20. The content
                    // moved up (toward the end), so swipe-down is disabled and resetPending
                    // cleared.
                    boolean isScrolled = Math.abs(lastScrollTop - currentTop) > scrollThreshold;
                    if (isScrolled) {
                        if (lastScrollTop > currentTop) {
                            resetPending = false;
                            resultLayout.setSwipeDownEnabled(false);
                        } else {
                            // Content moved down: a panel swipe-down is allowed only when the very
                            // first row is the top visible one.
                            if (firstVisibleItem == 0) {
                                resultLayout.setSwipeDownEnabled(true);
                            } else {
                                resultLayout.setSwipeDownEnabled(false);
                            }
                        }
                    }
                    // Refreshed on every event, so the threshold applies to the move between
                    // consecutive callbacks, not to a running total.
                    lastScrollTop = currentTop;
                } else {
                    // A higher first-row index than last time means scrolling toward the end.
                    if (firstVisibleItem > lastFirstVisibleItem) {
                        resetPending = false;
                        resultLayout.setSwipeDownEnabled(false);
                    } else {
                        if (firstVisibleItem == 0) {
                            resultLayout.setSwipeDownEnabled(true);
                        } else {
                            resultLayout.setSwipeDownEnabled(false);
                        }
                    }
                    lastFirstVisibleItem = firstVisibleItem;
                    // A new first row gets a new pixel baseline, so the next same-row comparison
                    // starts from it.
                    lastScrollTop = getListTopOffset(StoreRecordAct.this);
                }
            }

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
                // These checks run only once scrolling has
                // stopped with the first row visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0) {
                    // After an upward swipe with no scroll toward the end since, settling at the
                    // top collapses back to scan mode.
                    if (resetPending) {
                        resetScanLayout();
                        return;
                    }
                    // Otherwise, when the last row fits and the first row is not cut off at the
                    // top, the list snaps to row 0 and a panel swipe-down is re-enabled.
                    if (isListAtBottom() && view.getChildAt(0).getTop() >= 0) {
                        StoreRecordAct.this.listView.setSelection(0);
                        resultLayout.setSwipeDownEnabled(true);
                    }
                }
            }
        };
        this.scrollListener = scrollListener;
        // Submitting applies the entered quantity through updateRecord; cancelling only resumes
        // scanning.
        this.editListener = new ManualStoreRecordDialog.RecordListener() {
            @Override
            public final void onSubmit(StoreRecord storeRecord, String text) {
                updateRecord(StoreRecordAct.this, storeRecord, text);
                StoreRecordAct.this.resumeDecoding();
            }

            @Override
            public final void onCancelClick() {
                StoreRecordAct.this.resumeDecoding();
            }
        };
    }

    /**
     * Returns 0 when the list is absent or has no children. A negative value means the first row
     * is partly scrolled off the top.
     */
    static int getListTopOffset(StoreRecordAct act) {
        android.widget.ListView listView = act.listView;
        if (listView != null && listView.getChildAt(0) != null) {
            return act.listView.getChildAt(0).getTop();
        }
        return 0;
    }

    /**
     * Shows a loading message and sends customerNo plus all records as one JSON array under "skus"
     * to the inbound-create service; the reply goes to SaveResultCallback. Each good_num is parsed
     * with Integer.parseInt, so a non-numeric quantity throws before any request is made.
     */
    static void submitInBound(StoreRecordAct act) {
        act.showMessageDialog(StringResources.im_finding, false);
        CustomerService service = 
            RetrofitManager
            .getInstance()
            .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);

        Map<String, String> map = new ReqHashMap<String, String>();
        map.put("customerNo", act.customerNo);

        JSONArray jsonArray = new JSONArray();
        // One SkusBean per record, in list order; an empty list sends an empty array.
        for (final StoreRecord record : act.records) {
            StoreRecordBean.ListBean.SkusBean skusBean = new StoreRecordBean.ListBean.SkusBean();
            skusBean.skuNo = record.barcode;
            skusBean.skuName = record.good_name;
            skusBean.num = Integer.parseInt(record.good_num);
            jsonArray.add(skusBean);
        }

        map.put("skus", jsonArray.toJSONString());
        service.inBoundCreate(map).enqueue(new SaveResultCallback(act));
    }

    /**
     * Matches by barcode. Example: "A" held with "3" and s="5" becomes "5"; s="0" or "" removes
     * "A"; an unseen barcode "B" with s="2" is appended, and that passed-in record object itself
     * is stored.
     */
    static void updateRecord(final StoreRecordAct act, final StoreRecord record, final String s) {
        boolean found = false;
        for (int i = 0; i < act.records.size(); i++) {
            if (act.records.get(i).barcode.equals(record.barcode)) {
                found = true;
                // Any string parsing to zero, such as "0" or "00", removes the record; a
                // non-numeric s throws.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s) != 0) {
                    act.records.get(i).good_num = s;
                } else {
                    act.records.remove(i);
                }
                // Stops at the first match, so only one record per barcode is changed. Stopping
                // right after remove also avoids reading shifted indexes.
                break;
            }
        }
        // A barcode that is not in the list is appended with the quantity as given, unless the
        // quantity is empty.
        if (!found && !TextUtils.isEmpty(s)) {
            record.good_num = s;
            act.records.add(record);
        }
        // The adapter holds the same list, so it is told of the change before the total is
        // redrawn.
        act.adapter.notifyDataSetChanged();
        act.refreshTotal();
    }

    /**
     * Deletes the row confirmed in the delete dialog, resizes or collapses the panel to fit what
     * is left, and refreshes list and total.
     */
    static void removePendingRecord(StoreRecordAct act) {
        final int position = (int)act.pendingDeleteView.getTag();
        act.records.remove(position);
        act.refreshTotal();
        // Rows remain: the panel is resized, and if they now fit without overflow a swipe-down is
        // enabled.
        if (act.resultLayoutParams != null && act.records.size() > 0) {
            act.updateResultHeight();
            if (!act.isListOverflowing()) {
                act.resultLayout.setSwipeDownEnabled(true);
            }
        } else {
            // List now empty: the panel returns to min_scan_height and the viewfinder shows the
            // scan prompt again.
            if (act.resultLayoutParams != null) {
                act.resultLayout.animateOffset(act.getResources().getDimensionPixelSize(DimenIds.min_scan_height));
            }
            act.getViewfinderView().setScan_hint(act.getString(StringResources.str_scan_barcode));
        }
        act.adapter.notifyDataSetChanged();
        // Cleared so the next idle-at-top scroll does not collapse the panel right after a delete.
        act.resetPending = false;
    }

    /**
     * Creates the detail dialog once with a StoreRecordSelectHandler callback, then sets delete
     * mode from b and binds currentRecord. The quantity shown is the one already held for that
     * barcode in records, or "" when the barcode is not yet in the list.
     */
    static void showDetailDialog(StoreRecordAct act, boolean b) {
        if (act.detailDialog == null) {
            act.detailDialog = new StoreRecordEditDialog(act, StyleRes.dialog_untran);
            act.detailDialog.setCallback(new StoreRecordSelectHandler(act));
        }
        act.detailDialog.setDeleteMode(b);
        act.detailDialog.setRecord(act.currentRecord);
        final StoreRecordEditDialog detailDialog = act.detailDialog;
        final StoreRecord currentRecord = act.currentRecord;
        final String good_name = currentRecord.good_name;
        final String barcode = currentRecord.barcode;
        String good_num = "";
        for (int i = 0; i < act.records.size(); i++) {
            if (act.records.get(i).barcode.equals(barcode)) {
                good_num = act.records.get(i).good_num;
                break;
            }
        }
        detailDialog.bindGood(good_name, good_num, act.currentRecord.good_url);
        act.detailDialog.show();
    }

    /**
     * Removes by index and redraws the total but does not call notifyDataSetChanged.
     */
    static void removeRecordAt(StoreRecordAct act, int position) {
        act.records.remove(position);
        act.refreshTotal();
    }

    /**
     * Returns getAvailableHeight minus a subtrahend. That subtrahend is the list's content height
     * (rows, dividers, margin, title) when b is true and the content exceeds available minus
     * min_scan_height; otherwise it is min_scan_height.
     */
    private int computeResultHeight(boolean b) {
        int n;
        int n2;
        if (b) {
            int n3 = this.getResources().getDimensionPixelSize(DimenIds.record_list_item_height);
            int size = this.records.size();
            int n4 = n3 * size;
            int n5 = this.getResources().getDimensionPixelSize(DimenIds.capturelist_divid);
            int n6 = this.records.size();
            int n7 = (n6 + 1) * n5;
            // Example: row 60, divider 1, margin 10, title 40, 5 records gives 300+6+10+40 = 356.
            // With available 1800 and min_scan 400 the limit is 1400, so the result is 1800-400 =
            // 1400. With 30 records the content is 1800+31+10+40 = 1881, giving -81.
            int n8 = n4 + n7 + this.getResources().getDimensionPixelSize(DimenIds.default_margin);
            int dimensionPixelSize = this.getResources().getDimensionPixelSize(DimenIds.store_scan_title);
            int n9 = n8 + dimensionPixelSize;
            int availableHeight = this.getAvailableHeight();
            int dimensionPixelOffset = this.getResources().getDimensionPixelOffset(DimenIds.min_scan_height);
            int n10 = availableHeight - dimensionPixelOffset;
            if (n9 > n10) {
                n = this.getAvailableHeight();
                n2 = n9;
            }
            else {
                n = this.getAvailableHeight();
                n2 = this.getResources().getDimensionPixelSize(DimenIds.min_scan_height);
            }
        }
        else {
            n = this.getAvailableHeight();
            n2 = this.getResources().getDimensionPixelSize(DimenIds.min_scan_height);
        }
        return n - n2;
    }

    /**
     * Sums every good_num and shows the total with the number drawn at size F10. Zero hides the
     * list, shows the empty hint and disables the submit button.
     */
    final void refreshTotal() {
        int count = 0;
        for (int i = 0; i < records.size(); i++) {
            count += Integer.parseInt(records.get(i).good_num);
        }
        SpannableString spannableString = new SpannableString("库存表   共" + count + "件");
        // The prefix is 7 characters, so the span runs from index 7 to just before the last
        // character and covers only the digits. For count 12 the length is 10 and the span is
        // 7..9.
        spannableString.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(DimenIds.F10)), 7, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.totalScanView.setText(spannableString);
        if (count == 0) {
            this.emptyHintView.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
            this.rightButton.setEnabled(false);
        }
        else {
            this.emptyHintView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.rightButton.setEnabled(true);
        }
    }

    /**
     * Uses the same content sum as computeResultHeight. Returns true when rows, dividers, margin
     * and title are taller than available height minus min_scan_height.
     */
    private boolean isListOverflowing() {
        int itemHeight = this.getResources().getDimensionPixelSize(DimenIds.record_list_item_height);
        int listHeight = this.records.size() * itemHeight;
        int dividerHeight = this.getResources().getDimensionPixelSize(DimenIds.capturelist_divid);
        int dividerSum = (this.records.size() + 1) * dividerHeight;
        int default_margin = this.getResources().getDimensionPixelOffset(DimenIds.default_margin);
        int bottomTotal = listHeight + dividerSum + default_margin;
        int dimensionTitle = this.getResources().getDimensionPixelOffset(DimenIds.store_scan_title);
        int total = bottomTotal + dimensionTitle;
        int available = this.getAvailableHeight();
        int titleHeight = this.getResources().getDimensionPixelOffset(DimenIds.min_scan_height);
        int target = available - titleHeight;
        boolean result;
        if (total > target) {
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    /**
     * Back to scan mode: list at the top and leaves listMode, swiped rows closed, panel at
     * min_scan_height, decoding and scan status resumed.
     */
    private void resetScanLayout() {
        if (this.listView.getAdapter().getCount() > 0) {
            this.listView.setSelection(0);
        }
        this.listMode = false;
        this.listView.closeOpenedItems();
        this.resultLayout.animateOffset(this.getResources().getDimensionPixelSize(DimenIds.min_scan_height));
        // Swipe-up stays possible only when the list is too tall for the collapsed panel.
        if (this.isListOverflowing()) {
            this.resultLayout.setSwipeUpEnabled(true);
        }
        else {
            this.resultLayout.setSwipeUpEnabled(false);
        }
        this.resumeDecoding();
        this.getViewfinderView().setScanStatus(true);
    }

    /**
     * Animates to the computed offset, never below minResultHeight. Example: -81 is raised to 200.
     */
    final void updateResultHeight() {
        final int computeResultHeight = this.computeResultHeight(this.listMode);
        final MyRelativeLayout resultLayout = this.resultLayout;
        final int minResultHeight = this.minResultHeight;
        resultLayout.animateOffset((computeResultHeight >= minResultHeight) ? computeResultHeight : minResultHeight);
        // An offset above the minimum but smaller than one row height brings the first row into
        // view.
        if (computeResultHeight > this.minResultHeight && computeResultHeight < this.getResources().getDimension(DimenIds.record_list_item_height)) {
            this.listView.setSelection(0);
        }
        // A computed offset below the minimum means the content is taller than the room, so both
        // swipes are disabled. Otherwise only swipe-down is enabled and swipe-up is left as it
        // was.
        if (computeResultHeight < this.minResultHeight) {
            this.resultLayout.setSwipeUpEnabled(false);
            this.resultLayout.setSwipeDownEnabled(false);
        }
        else {
            this.resultLayout.setSwipeDownEnabled(true);
        }
    }

    @Override
    public final void onSwipeDown() {
        this.resetScanLayout();
    }

    @Override
    public final void onSwipeUp() {
        if (this.records.size() != 1 && this.records.size() != 0) {
            this.listView.closeOpenedItems();
            if (!this.isListOverflowing()) {
                return;
            }
            this.listMode = true;
            this.resetPending = true;
            final int computeResultHeight = this.computeResultHeight(true);
            final MyRelativeLayout resultLayout = this.resultLayout;
            final int minResultHeight = this.minResultHeight;
            int n;
            if (computeResultHeight >= minResultHeight) {
                n = computeResultHeight;
            }
            else {
                n = minResultHeight;
            }
            resultLayout.animateOffset(n);
            if (computeResultHeight < this.minResultHeight) {
                this.resultLayout.setSwipeUpEnabled(false);
                this.resultLayout.setSwipeDownEnabled(false);
            }
            else {
                this.resultLayout.setSwipeDownEnabled(true);
            }
            this.pauseDecoding();
            this.getViewfinderView().setScanStatus(false);
        }
    }

    /**
     * True for a missing or empty adapter. Otherwise the last visible position must reach at least
     * count-2 and that child's bottom must not exceed the list's bottom. Example: 10 records need
     * lastVisiblePosition >= 8.
     */
    protected final boolean isListAtBottom() {
        boolean result;
        if (this.adapter != null && !this.adapter.isEmpty()) {
            final int n = this.adapter.getCount() - 1;
            final int lastVisiblePosition = this.listView.getLastVisiblePosition();
            if (lastVisiblePosition >= n - 1) {
                // Converts the adapter position to a child index, capped at the last existing
                // child.
                final int min = Math.min(lastVisiblePosition - this.listView.getFirstVisiblePosition(), this.listView.getChildCount() - 1);
                final View child = this.listView.getChildAt(min);
                if (child != null) {
                    if (child.getBottom() > this.listView.getBottom()) {
                        result = false;
                    }
                    else {
                        result = true;
                    }
                }
                else {
                    result = false;
                }
            }
            else {
                result = false;
            }
        }
        else {
            result = true;
        }
        return result;
    }

    /**
     * Right button asks to submit, left finishes, middle opens manual entry, and the total view
     * collapses the panel only in list mode.
     */
    @Override
    public void onClick(final View view) {
        if (view == this.rightButton) {
            this.listView.closeOpenedItems();
            // Decoding stays paused while the dialog is up; the dialog's listener decides when it
            // resumes.
            this.pauseDecoding();
            if (this.submitDialog == null) {
                (this.submitDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran)).setTitleText("是否提交？");
                this.submitDialog.hideBody();
                this.submitDialog.setButtonTexts("提交", "取消");
                this.submitDialog.setListener(new DeleteConfirmListener(this));
            }
            this.submitDialog.show();
        }
        else if (view == this.leftButton) {
            this.finish();
        }
        else if (view == this.middleButton) {
            this.listView.closeOpenedItems();
            if (this.listDialog == null) {
                (this.listDialog = new ManualStoreRecordDialog(this, StyleRes.dialog_untran)).setListener(this.editListener);
                this.listDialog.setMode(1);
            }
            this.listDialog.setRecords(this.records);
            this.listDialog.show();
            this.pauseDecoding();
        }
        else if (view == this.totalScanView && this.listMode) {
            this.resetScanLayout();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Window window = this.getWindow();
        // 16 is SOFT_INPUT_ADJUST_RESIZE: the window resizes when the keyboard opens.
        final int n = 16;
        window.setSoftInputMode(n);
        this.setContentView(LayoutRes.storerecord_act);
        this.customerNo = this.getIntent().getStringExtra("extra_customer_no");
        this.draftKey = this.customerNo + "StoreRecordAct";
        (this.totalScanView = this.findViewById(ResourceIds.tv_total_scan)).setOnClickListener(this);
        (this.resultLayout = this.findViewById(ResourceIds.lay_result_view)).setonScrollListener(this);
        (this.resultLayoutParams = (FrameLayout.LayoutParams)this.resultLayout.getLayoutParams()).topMargin = this.getResources().getDimensionPixelOffset(DimenIds.min_scan_height);
        this.resultLayout.setLayoutParams(resultLayoutParams);
        this.emptyHintView = this.findViewById(ResourceIds.tv_list_hint);
        final ViewGroup.MarginLayoutParams titleParams = (FrameLayout.LayoutParams)(this.titleLayout = this.findViewById(ResourceIds.lay_title)).getLayoutParams();
        // Pushes the title below the status bar.
        titleParams.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        this.titleLayout.setLayoutParams(titleParams);
        (this.leftButton = this.findViewById(ResourceIds.tv_left)).setOnClickListener(this);
        (this.middleButton = this.findViewById(ResourceIds.tv_middle)).setText("手动输入");
        this.middleButton.setOnClickListener(this);
        (this.rightButton = this.findViewById(ResourceIds.tv_right)).setOnClickListener(this);
        this.rightButton.setVisibility(View.VISIBLE);
        this.listView = this.findViewById(ResourceIds.swipe_list);
        (this.adapter = new StoreListAdapter(this, this.records)).setOnDeleteListener(this);
        this.listView.setChoiceMode(3);
        this.listView.setSwipeListViewListener(new SwipeListener(this));
        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setAdapter(this.adapter);
        this.listView.setSwipeMode(3);
        // Left offset is screen width minus list_bg_width, e.g. 1080 - 200 = 880 px.
        this.listView.setOffsetLeft(DensityUtil.getScreenWidth(this) - this.getResources().getDimensionPixelSize(DimenIds.list_bg_width));
        this.listView.setSwipeActionLeft(0);
        this.listView.setAnimationTime(0L);
        final View view = new View(this);
        // The footer adds the default_margin spacing that the height sums
        // count.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelOffset(DimenIds.default_margin)));
        this.listView.addFooterView(view);
        // Runs last because it touches listView, emptyHintView and rightButton, so the initial
        // empty state appears only after they are bound.
        this.refreshTotal();
    }

    /**
     * True when the first visible row index is unchanged since the previous scroll event.
     */
    static boolean isSamePosition(StoreRecordAct act, int position) {
        return position == act.lastFirstVisibleItem;
    }

    // Screen height minus the system bar height
    private int getAvailableHeight() {
        return DensityUtil.getScreenHeight(this) - DensityUtil.getSystemBarHeight(this);
    }

    @Override
    public void onDeleteItem(android.view.View view) {
        int n;
        if (this.openItemPosition != -1) {
            n = this.openItemPosition;
        }
        else {
            n = -1;
        }
        if (n != -1) {
            this.listView.closeItem(this.openItemPosition);
        }
        this.pendingDeleteView = view;
        this.pauseDecoding();
        if (this.deleteDialog == null) {
            (this.deleteDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran)).setTitleText("是否删除该条记录？");
            this.deleteDialog.hideBody();
            this.deleteDialog.setButtonTexts("删除", "取消");
            this.deleteDialog.setOkTextRed();
            this.deleteDialog.setListener(new BatchActionListener(this));
        }
        this.deleteDialog.show();
    }

    @Override
    protected final void onDestroy() {
        // Any dialog still showing is dismissed so it does not outlive the activity.
        super.onDestroy();
        if (this.detailDialog != null && this.detailDialog.isShowing()) {
            this.detailDialog.dismiss();
        }
        if (this.restoreDialog != null && this.restoreDialog.isShowing()) {
            this.restoreDialog.dismiss();
        }
        if (this.submitDialog != null && this.submitDialog.isShowing()) {
            this.submitDialog.dismiss();
        }
        if (this.deleteDialog != null && this.deleteDialog.isShowing()) {
            this.deleteDialog.dismiss();
        }
        // Only a non-empty list is written, as a fastjson array under draftKey.
        if (this.records.size() > 0) {
            final String jsonString = JSON.toJSONString(this.records);
            SpUtil.putString(this.draftKey, jsonString);
            this.showToast(this, "已存为草稿", false);
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.pauseDecoding();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        cameraManager = new CameraManager(this.getApplication());
        viewfinder = findViewById(ResourceIds.viewfinder_view);
        this.viewfinder.setCameraManager(cameraManager);
        this.getViewfinderView().setScan_hint(this.getString(StringResources.str_scan_barcode));
        this.showViewfinder();
        final SurfaceHolder holder = ((SurfaceView)findViewById(ResourceIds.preview_view)).getHolder();
        if (surfaceInitialized) {
            initCamera2(holder);
        }
        else {
            holder.addCallback(this);
        }
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder surfaceHolder) {
        super.surfaceCreated(surfaceHolder);
        this.cameraManager.setManualFramingRect2(DensityUtil.dp2px(this, 260.0f), DensityUtil.dp2px(this, 100.0f));
        final String string = SpUtil.getString(this.draftKey);
        if (!TextUtils.isEmpty(string)) {
            (this.restoreDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran)).setTitleText("是否恢复上次的操作");
            this.restoreDialog.hideBody();
            this.restoreDialog.setButtonTexts("恢复", "取消");
            this.restoreDialog.setListener(new DraftRestoreListener(this, string));
            this.restoreDialog.show();
            this.pauseDecoding();
        }
    }

    @Override
    protected final void onResultText(final String text) {
        this.listView.closeOpenedItems();
        int n;
        if (this.openItemPosition != -1) {
            n = this.openItemPosition;
        }
        else {
            n = -1;
        }
        if (n != -1) {
            this.listView.closeItem(this.openItemPosition);
        }
        this.pauseDecoding();
        final ApiService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        final Map<String, String> map = new ReqHashMap<String, String>();
        map.put("action", "scanCode");
        map.put("code", text);
        map.put("type", "1");
        this.doNetRequest(service.post(map), StringResources.im_finding, new StoreRecordDetailCallback(this));
    }

    @Override
    protected final void onCaptureBack() {
        this.finish();
    }
}
