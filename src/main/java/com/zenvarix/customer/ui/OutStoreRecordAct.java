/*
 * Runs an outbound-stock scanning screen for one customer. A decoded code is sent to the store
 * server in onResultText, and the manual-input dialog hands entries straight to addScannedSerial,
 * which groups serials by barcode in the shared records list and calls refreshTotal. Below the
 * camera sits resultView, a panel that onSwipeUp and collapseResultPanel move between
 * min_scan_height (collapsed, decoding on) and a computed offset (expanded, decoding paused),
 * while the list scroll listener decides when swipe-down may collapse it. Records go to
 * OutStoreRecordEditAct and come back through onActivityResult, are saved as a per-customer JSON
 * draft in onDestroy, offered for restore in surfaceCreated, and posted by submitOutBound.
 */
package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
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
import com.zenvarix.model.StoreRecord;
import com.zenvarix.wedgit.MyRelativeLayout;
import com.google.zxing.client.android.camera.CameraManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import app.base.BaseCaptureActivity;
import app.customer.select.ScanRecordAdapter;
import app.res9.DimenIds;
import res.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.util.DensityUtil;
import storerecord.ManualStoreRecordDialog;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/customer/scanOutStoreRecord")
public class OutStoreRecordAct extends BaseCaptureActivity implements View.OnClickListener,
        MyRelativeLayout.ScrollListener {
    /**
     * Its group count and getTotalChildCount feed the height sums in isListOverflowing and
     * onSwipeUp.
     */
    ScanRecordAdapter recordAdapter;
    StoreRecord storeRecord;
    /**
     * Scanned products in scan order, latest at the end; each holds a barcode, good_num as decimal
     * text and its serials. Mutated in place by addScannedSerial and onActivityResult, saved as a
     * draft in onDestroy and sent by submitOutBound.
     */
    ArrayList<StoreRecord> records = new ArrayList<>();
    private String customerNo;
    private FrameLayout titleLayout;
    private TextView backButton;
    private TextView manualButton;
    private TextView submitButton;
    CommonTwoButtonDialog confirmDialog;
    CommonTwoButtonDialog restoreDialog;

    private ExpandableListView recordListView;
    private TextView emptyHint;
    private TextView totalScanView;
    private MyRelativeLayout resultView;
    private FrameLayout.LayoutParams resultLayoutParams;
    private ManualStoreRecordDialog manualInputDialog;
    /**
     * Last code decoded or entered by hand; addScannedSerial overwrites it before its duplicate
     * check.
     */
    String serialCode;
    /**
     * Customer number plus a fixed suffix, so each customer has its own draft entry in SpUtil.
     */
    String draftKey;
    TextView editorButton;
    /**
     * Top of the first list child and the first visible position from the previous onScroll call,
     * compared with the current ones to tell scroll direction.
     */
    private int previousFirstTop;
    private int lastFirstVisible;
    /**
     * Smallest offset, in raw pixels, that onSwipeUp passes to animateOffset.
     */
    private int minPanelHeight = 200;
    /**
     * True while onSwipeUp has the panel expanded; cleared by collapseResultPanel.
     */
    private boolean resultExpanded = false;
    /**
     * Pixels the first child must move within one onScroll call before a same-item scroll counts
     * as a direction change, so tiny movements are ignored.
     */
    private int scrollThreshold = 20;
    /**
     * Set true on expansion and false once the list scrolls toward its end; when scrolling stops
     * at position 0 while it is still true, onScrollStateChanged collapses the panel. It starts
     * true, so the first stop at the top also collapses.
     */
    boolean atTop = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.out_storerecord_act);
        // A missing extra leaves this null, and the draft key then begins with "null".
        customerNo = getIntent().getStringExtra("extra_customer_no");
        draftKey = customerNo + "OutStoreRecordAct";
        titleLayout = findViewById(ResourceIds.lay_title);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        // Pushes the title bar down by the status bar height.
        params.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(params);
        backButton = findViewById(ResourceIds.tv_left);
        backButton.setOnClickListener(this);
        manualButton = findViewById(ResourceIds.tv_middle);
        manualButton.setText("手动输入");
        manualButton.setOnClickListener(this);
        submitButton = findViewById(ResourceIds.tv_right);
        submitButton.setOnClickListener(this);
        submitButton.setVisibility(View.VISIBLE);
        totalScanView = findViewById(ResourceIds.tv_total_scan);
        totalScanView.setOnClickListener(this);
        resultView = findViewById(ResourceIds.lay_result_view);
        resultView.setonScrollListener(this);
        resultLayoutParams = (FrameLayout.LayoutParams) resultView.getLayoutParams();
        // The panel starts collapsed at min_scan_height, the same offset collapseResultPanel
        // animates back to.
        resultLayoutParams.topMargin = getResources().getDimensionPixelOffset(DimenIds
                .min_scan_height);
        resultView.setLayoutParams(resultLayoutParams);
        editorButton = findViewById(ResourceIds.tv_editor);
        editorButton.setOnClickListener(this);
        // Hidden here; refreshTotal shows it once the total is above zero.
        editorButton.setVisibility(View.GONE);
        emptyHint = findViewById(ResourceIds.tv_list_hint);
        recordListView = findViewById(ResourceIds.expand_list_group);
        recordAdapter = new ScanRecordAdapter(this, records);
        recordListView.setAdapter(recordAdapter);
        recordListView.setGroupIndicator(null);
        recordListView.setOnScrollListener(scrollListener);
        recordListView.setOnGroupClickListener(new OutStoreRecordGroupClickListener(this));
        // An empty footer as tall as default_margin; isListOverflowing counts that margin once in
        // its height sum.
        View footer = new View(this);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT
                , getResources().getDimensionPixelOffset(DimenIds.default_margin)));
        recordListView.addFooterView(footer);
        // Sets the title text and the empty-state views for the initial empty list.
        refreshTotal();
    }


    /**
     * Top of the list's first on-screen child, or 0 when the list or that child does not exist
     * yet.
     */
    static int firstChildTop(OutStoreRecordAct act) {
        return act.recordListView != null && act.recordListView.getChildAt(0) != null ? act.recordListView.getChildAt(0).getTop() : 0;
    }

    static boolean isSameFirstVisible(OutStoreRecordAct act, int firstVisibleItem) {
        return firstVisibleItem == act.lastFirstVisible;
    }

    /**
     * Screen height minus navigation bar height, the space the panel can use.
     */
    private int getAvailableHeight() {
        return DensityUtil.getScreenHeight(this) - DensityUtil.getNavigationBarHeight(this);
    }

    /**
     * Estimates the panel's full content height and compares it with the space below the collapsed
     * offset. Example with item 60, divider 2, margin 10, child row 40 and title 50 px: 3 groups
     * and 5 child rows give 180 + 8 + 10 + 200 + 50 = 448, which overflows only if it exceeds
     * available height minus min_scan_height.
     */
    private boolean isListOverflowing() {
        int itemH = getResources().getDimensionPixelSize(DimenIds.record_list_item_height);
        int contentH = records.size() * itemH;
        // One divider per gap including both ends, so group count plus one.
        int dividH = getResources().getDimensionPixelSize(DimenIds.capturelist_divid)
                *
                (records.size() + 1);
        int marginH = getResources().getDimensionPixelOffset(DimenIds.default_margin);
        int subItems = recordAdapter.getTotalChildCount();
        int oneChildH = getResources().getDimensionPixelOffset(DimenIds.out_record_subitem_height);
        int allChildsH = subItems * oneChildH;
        int resultH = contentH + dividH + marginH + allChildsH + getResources()
                .getDimensionPixelOffset(DimenIds.store_scan_title);
        return resultH > getAvailableHeight() - getResources()
                .getDimensionPixelOffset(DimenIds.min_scan_height);
    }

    /**
     * Enables swipe-down on resultView only while the list is scrolled back to its first item, so
     * a downward drag scrolls the list rather than collapsing the panel while earlier rows are
     * hidden.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Nothing to track for an empty adapter; the stored positions stay as they were.
            if (totalItemCount == 0) {
                return;
            }

            // Same first item as last call: direction comes from how far its top moved.
            if (isSameFirstVisible(OutStoreRecordAct.this, firstVisibleItem)) {
                int newTop = firstChildTop(OutStoreRecordAct.this);
                boolean isSignificantDelta = Math.abs(previousFirstTop - newTop) > scrollThreshold;
                if (isSignificantDelta) {
                    // Top moved up, so the list is scrolling toward its end.
                    if (previousFirstTop > newTop) {
                        atTop = false;
                        resultView.setSwipeDownEnabled(false);
                    } else {
                        if (firstVisibleItem == 0) {
                            //在列表的顶部
                            resultView.setSwipeDownEnabled(true);
                        } else {
                            resultView.setSwipeDownEnabled(false);
                        }
                    }
                }
                // Stored on every call, so the 20 px test compares consecutive callbacks, not the
                // whole drag.
                previousFirstTop = newTop;
            } else {
                // First item changed: a higher index means the list moved toward its end.
                if (firstVisibleItem > lastFirstVisible) {
                    atTop = false;
                    resultView.setSwipeDownEnabled(false);
                } else {
                    if (firstVisibleItem == 0) {
                        //在列表的顶部
                        resultView.setSwipeDownEnabled(true);
                    } else {
                        resultView.setSwipeDownEnabled(false);
                    }
                }
                // Re-bases both trackers on the new first item.
                previousFirstTop = firstChildTop(OutStoreRecordAct.this);
                lastFirstVisible = firstVisibleItem;
            }

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Acts only when scrolling stops with the first item visible.
            if (scrollState == SCROLL_STATE_IDLE) {
                if (view.getFirstVisiblePosition() == 0) {
                    if (atTop) {
                        // After an expansion with no scroll toward the end, stopping at the top
                        // collapses the panel.
                        collapseResultPanel();
                    } else {
                        // Otherwise, when the list also shows its end and the first child is fully
                        // on screen, it snaps to position 0 and re-enables swipe-down.
                        if (isListAtBottom()) {
                            if (view.getChildAt(0).getTop() >= 0) {
                                recordListView.setSelection(0);
                                resultView.setSwipeDownEnabled(true);
                            }
                        }
                    }
                }
            }

        }
    };

    /**
     * A group tap expands or collapses its serials, which changes the panel's content height: once
     * the list has redrawn, the collapsed panel offers swipe-up only while the content overflows.
     */
    static void handleGroupClick(final OutStoreRecordAct act) {
        act.recordListView.post(new Runnable() {
            @Override
            public void run() {
                if (!act.resultExpanded) {
                    act.resultView.setSwipeUpEnabled(act.isListOverflowing());
                }
            }
        });
    }

    @Override
    public void onSwipeDown() {
        collapseResultPanel();
    }

    /**
     * Returns the panel to the collapsed offset and restarts decoding; swipe-up is offered again
     * only when the content would not fit above that offset.
     */
    private void collapseResultPanel() {
        recordListView.setSelection(0);
        resultExpanded = false;
        resultView.animateOffset(getResources().getDimensionPixelSize(DimenIds.min_scan_height));
        if (isListOverflowing()) {
            resultView.setSwipeUpEnabled(true);
        } else {
            resultView.setSwipeUpEnabled(false);
        }
        resumeDecoding();
        getViewfinderView().setScanStatus(true);
    }

    /**
     * Expands the panel to fit its content and pauses the decoder while it is up. With zero or one
     * record, or content that fits, nothing changes.
     */
    @Override
    public void onSwipeUp() {
        if (records.size() == 1 || records.size() == 0) {
            return;
        }
        if (!isListOverflowing()) {
            return;
        }
        resultExpanded = true;
        atTop = true;
        int itemH = getResources().getDimensionPixelSize(DimenIds.record_list_item_height);
        int contentH = records.size() * itemH;
        int subItems = recordAdapter.getTotalChildCount();
        int oneChildH = getResources().getDimensionPixelOffset(DimenIds.out_record_subitem_height);
        int allChildsH = contentH + subItems * oneChildH;

        int dividH = getResources().getDimensionPixelSize(DimenIds.capturelist_divid) * (records.size() + 1);
        int marginH = getResources().getDimensionPixelSize(DimenIds.default_margin);
        int resultH = allChildsH + dividH + marginH + getResources().getDimensionPixelOffset
                (DimenIds.store_scan_title);

        // Example: available height 1800 and min_scan_height 400. Content of 1500 exceeds 1400, so
        // offsetY is 300, the panel moves to 300 and swipe-down is enabled; content of 1700 gives
        // 100, below minPanelHeight, so the panel stops at 200 with both swipes disabled.
        int offsetY = 0;
        if (resultH > getAvailableHeight() - getResources().getDimensionPixelOffset(DimenIds
                .min_scan_height)) {
            offsetY = getAvailableHeight() - resultH;
        } else {
            offsetY = getAvailableHeight() - getResources().getDimensionPixelOffset(DimenIds
                    .min_scan_height);
        }
        resultView.animateOffset(offsetY >= minPanelHeight ? offsetY : minPanelHeight);
        if (offsetY < minPanelHeight) {
            resultView.setSwipeUpEnabled(false);
            resultView.setSwipeDownEnabled(false);
        } else {
            resultView.setSwipeDownEnabled(true);
        }
        // Decoding stays paused until collapseResultPanel resumes it.
        pauseDecoding();
        getViewfinderView().setScanStatus(false);
    }

    /**
     * Reports whether the last visible row ends within the list's bottom, accepting a last visible
     * position one short of the last group index. A missing or empty adapter counts as at the
     * bottom; a list not reaching that position, or with no child at the index, does not. Example:
     * 5 groups give index 4, so the last visible position must be at least 3.
     */
    protected boolean isListAtBottom() {
        if ((recordAdapter != null) && !recordAdapter.isEmpty()) {
            int lastGroupIndex = recordAdapter.getGroupCount() - 1;
            int lastVisiblePosition = recordListView.getLastVisiblePosition();
            if (lastVisiblePosition >= lastGroupIndex - 1) {
                // Converts the list position to an index among attached children, clamped to the
                // last one.
                int childIndex = lastVisiblePosition - recordListView.getFirstVisiblePosition();
                int childCount = recordListView.getChildCount();
                if (childIndex > (childCount - 1)) {
                    childIndex = childCount - 1;
                }
                View lastVisibleChild = recordListView.getChildAt(childIndex);
                if (lastVisibleChild != null) {
                    return lastVisibleChild.getBottom() <= recordListView.getBottom();
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Request code 1 is the editor opened from onClick; on RESULT_OK its intent_edit_data list
     * replaces the contents of records in place and the totals are redrawn. data must be present
     * in that case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x01) {
                ArrayList<StoreRecord> modifiedData = data.getParcelableArrayListExtra("intent_edit_data");
                records.clear();
                records.addAll(modifiedData);
                recordAdapter.notifyDataSetChanged();
                refreshTotal();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Decoding pauses before the confirm dialog appears, so no scan is taken while it is
            // open.
            pauseDecoding();
            // Built once and reused; its listener receives this activity.
            if (confirmDialog == null) {
                confirmDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
                confirmDialog.setTitleText("是否提交？");
                confirmDialog.hideBody();
                confirmDialog.setButtonTexts("提交", "取消");
                confirmDialog.setListener(new OutStoreRecordDialogListener(this));
            }
            confirmDialog.show();
            return;
        }
        if (v == backButton) {
            finish();
            return;
        }
        if (v == manualButton) {
            // Created once in mode 2; setRecords runs on every open so the dialog sees the current
            // list.
            if (manualInputDialog == null) {
                manualInputDialog = new ManualStoreRecordDialog(this, StyleRes.dialog_untran);
                manualInputDialog.setListener(manualInputListener);
                manualInputDialog.setMode(2);
            }
            manualInputDialog.setRecords(records);
            manualInputDialog.show();
            pauseDecoding();
            return;
        }
        if (v == editorButton) {
            Intent intent = new Intent(this, OutStoreRecordEditAct.class);
            // Same extra key OutStoreRecordEditAct reads and returns; request code 1 matches
            // onActivityResult.
            intent.putExtra("intent_edit_data", records);
            startActivityForResult(intent, 1);
            return;
        }
        // Tapping the total line collapses the panel only while it is expanded.
        if (v == totalScanView && resultExpanded) {
            collapseResultPanel();
            return;
        }
    }

    /**
     * Both outcomes resume decoding, which the manual button paused when opening the dialog.
     */
    private ManualStoreRecordDialog.RecordListener manualInputListener = new ManualStoreRecordDialog.RecordListener() {
        @Override
        public void onSubmit(StoreRecord record, String serialCode) {
            addScannedSerial(OutStoreRecordAct.this, record, serialCode);
            resumeDecoding();
        }

        @Override
        public void onCancelClick() {
            resumeDecoding();
        }
    };

    /**
     * Adds one serial to the record with the same barcode, or appends the given record as a new
     * entry. A serial already present under that barcode is rejected with a toast and false; empty
     * stored serials are skipped in the check, and other barcodes are not checked. Example: a
     * record with good_num "2" and serials A, B given C ends with A, B, C, good_num "3", and moves
     * to the end of the list.
     */
    static boolean addScannedSerial(OutStoreRecordAct act, StoreRecord record,
                                    String serialCode) {
        act.serialCode = serialCode;
        boolean hasRec = false;
        boolean isRepeat;
        for (int i = 0; i < act.records.size(); i++) {
            StoreRecord rec = act.records.get(i);
            if (rec.barcode.equals(record.barcode)) {
                hasRec = true;
                isRepeat = false;
                for (String sc : rec.serials) {
                    if (TextUtils.isEmpty(sc)) {
                        continue;
                    }
                    if (sc.equals(act.serialCode)) {
                        isRepeat = true;
                        break;
                    }
                }
                if (isRepeat) {
                    act.showToast(act, act.getString(StringResources.str_scan_repeat_error), false);
                    return false;
                } else {
                    act.records.get(i).serials.add(act.serialCode);
                    // good_num must hold decimal text here; unlike refreshTotal there is no empty
                    // check.
                    act.records.get(i).good_num = Integer.parseInt(act.records
                            .get(i).good_num) + 1 + "";
                    //按扫描顺序，要将条码移到末尾
                    StoreRecord tmp = act.records.get(i);
                    // The break after this move is required: the record now sits at the end, and
                    // continuing the loop would reach it again and report the new serial as a
                    // repeat.
                    act.records.remove(i);
                    act.records.add(tmp);
                    act.recordAdapter.notifyDataSetChanged();
                    act.showToast(act, "添加成功", false);
                    act.refreshTotal();
                    break;
                }
            }
        }

        if (!hasRec) {
            // The passed record itself is stored with its count set to 1; its serials list must
            // already exist.
            record.good_num = "1";
            record.serials.add(act.serialCode);
            act.records.add(record);
            act.recordAdapter.notifyDataSetChanged();
            act.showToast(act, "添加成功", false);
            act.refreshTotal();
        }
        return true;
    }

    /**
     * A non-empty list is saved as JSON under draftKey; an empty list writes nothing, so an
     * earlier draft stays stored. Open dialogs are dismissed so none outlives the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (records.size() > 0) {
            String data = JSON.toJSONString(records);
            SpUtil.putString(draftKey, data);
            showToast(this, "已存为草稿", false);
        }
        if (restoreDialog != null && restoreDialog.isShowing()) {
            restoreDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (manualInputDialog != null && manualInputDialog.isShowing()) {
            manualInputDialog.dismiss();
        }

    }

    /**
     * A fresh CameraManager is made on each resume and bound to the viewfinder. If
     * surfaceInitialized is already set the camera starts now; otherwise this activity registers
     * as the surface callback and surfaceCreated continues the setup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        viewfinder = findViewById(ResourceIds.viewfinder_view);
        viewfinder.setCameraManager(cameraManager);
        getViewfinderView().setScan_hint(getString(StringResources
                .str_scan_serial_code));
        showViewfinder();
        SurfaceView surfaceView = findViewById(ResourceIds.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (surfaceInitialized) {
            initCamera2(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * Sets a 260 by 100 dp scan frame, converted to pixels, then looks for a draft under draftKey.
     * A new restore dialog is built each time one exists, and decoding pauses while it shows.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        super.surfaceCreated(surfaceHolder);
        // 设置扫描框的大小
        int screenWidth = DensityUtil.dp2px(this, 260.0F);
        int screenHeight = DensityUtil.dp2px(this, 100.0F);
        cameraManager.setManualFramingRect2(screenWidth, screenHeight);
        // 判断是否恢复数据
        String restoreData = SpUtil.getString(draftKey);
        if (!TextUtils.isEmpty(restoreData)) {
            restoreDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            restoreDialog.setTitleText("是否恢复上次的操作");
            restoreDialog.hideBody();
            restoreDialog.setButtonTexts("恢复", "取消");
            restoreDialog.setListener(new OutStoreRecordRestoreListener(this, restoreData));
            restoreDialog.show();
            pauseDecoding();
        }
    }

    @Override
    protected void onCaptureBack() {
        finish();
    }

    /**
     * Keeps the decoded text in serialCode and pauses decoding so no other code is read while the
     * scanCode request with type 2 runs; OutStoreRecordFetchCallback receives the reply.
     */
    @Override
    protected void onResultText(String resultString) {
        serialCode = resultString;
        pauseDecoding();
        ApiService api = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl
                (), ApiService.class);
        Map<String, String> params = new ReqHashMap<>();
        params.put("action", "scanCode");
        params.put("code", resultString);
        params.put("type", "2");
        doNetRequest(api.post(params), StringResources.im_finding, new
                OutStoreRecordFetchCallback(this));
    }

    /**
     * Sums good_num over records, skipping empty values, and writes the total into the title with
     * the number in F10 size. Example: total 12 gives "出库表   共12件", length 10; the span runs from
     * 7, the prefix length, to 9, covering "12".
     */
    final void refreshTotal() {
        int total = 0;
        for (StoreRecord record : records) {
            if (!TextUtils.isEmpty(record.good_num)) {
                total += Integer.parseInt(record.good_num);
            }
        }
        SpannableString spString = new SpannableString("出库表" + "   共" + total +
                "件");
        spString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(DimenIds.F10)),
                "出库表   共".length(), spString.length() - "件".length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        totalScanView.setText(spString);
        // A zero total hides the list and editor button, shows the empty hint and disables submit,
        // even when records holds entries with count 0.
        if (total == 0) {
            emptyHint.setVisibility(View.VISIBLE);
            recordListView.setVisibility(View.GONE);
            submitButton.setEnabled(false);
            editorButton.setVisibility(View.GONE);
        } else {
            emptyHint.setVisibility(View.GONE);
            recordListView.setVisibility(View.VISIBLE);
            submitButton.setEnabled(true);
            editorButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts the customer number and one sku entry per record (barcode, name, count, serials) as a
     * JSON array string. The request is queued asynchronously after the loading dialog is shown,
     * and OutStoreRecordSubmitCallback handles the result. Each good_num must parse as an integer.
     */
    static void submitOutBound(OutStoreRecordAct act) {
        act.showMessageDialog(StringResources.im_finding, false);
        CustomerService api = RetrofitManager.getInstance().createService(ServerUrlConfig
                .getStorePieApiUrl(), CustomerService.class);
        Map<String, String> params = new ReqHashMap<>();
        params.put("customerNo", act.customerNo);
        JSONArray jsonArray = new JSONArray();
        StoreRecordBean.ListBean.SkusBean skusBean;
        for (StoreRecord rec : act.records) {
            skusBean = new StoreRecordBean.ListBean.SkusBean();
            skusBean.skuNo = rec.barcode;
            skusBean.skuName = rec.good_name;
            skusBean.num = Integer.parseInt(rec.good_num);
            skusBean.serialNos = rec.serials;
            jsonArray.add(skusBean);
        }
        params.put("skus", jsonArray.toJSONString());
        api.outBoundCreate(params).enqueue(new OutStoreRecordSubmitCallback(act));
    }

}
