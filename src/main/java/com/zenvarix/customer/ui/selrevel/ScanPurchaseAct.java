/*
 * Runs a camera scan screen that collects device serial numbers into one record per barcode, shows
 * them in an expandable list on a sliding panel over the viewfinder, and submits them. Manually
 * entered serials go through dialogListener's duplicate check and then addScanResult, which either
 * adds the serial to the record with the same barcode or appends a new record; updateTotalCount
 * then refreshes the header and the empty state. The panel is collapsed below the scan area or
 * expanded over it: onSwipeUp, onSwipeDown and the list scroll listener switch which swipes are
 * allowed, and expanding pauses decoding. Records are saved as a JSON draft under a per-user key
 * on pause and on destroy, and surfaceCreated offers to restore them. A location lookup starts on
 * resume, and its text goes with the domestic submission.
 */
package com.zenvarix.customer.ui.selrevel;

import app.base.BaseCaptureActivity;
import app.common.NumberFormatUtil;
import app.customer.select.ScanRecordAdapter;
import res.R;
import app.util.DensityUtil;
import app.util.PermissionUtil;
import storerecord.ManualInputDialog;
import com.zenvarix.network.ApiClient;
import app.config.AppConfigUtils;
import retrofit2.Call;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.service.LocationService;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.bean.SubmitDeviceSns;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.StoreRecord;
import com.zenvarix.network.AbroadService;
import com.zenvarix.wedgit.MyRelativeLayout;
import com.google.zxing.client.android.camera.CameraManager;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;
import app.callback.CallbackObserver;

public class ScanPurchaseAct extends BaseCaptureActivity implements View.OnClickListener, MyRelativeLayout.ScrollListener {
    private TextView leftButton;
    private TextView middleButton;
    private TextView rightButton;
    private FrameLayout titleLayout;
    private MyRelativeLayout resultView;
    private TextView totalScanText, editorText;
    private ExpandableListView recordList;
    ScanRecordAdapter recordAdapter;
    private TextView emptyHint;
    StoreRecord storeRecord;
    /**
     * Lower bound for the expanded panel's top offset, used as a raw pixel value with no dp
     * conversion.
     */
    private int minPanelHeight = 200;
    /**
     * True from an expanding onSwipeUp until restoreScanView; while it is set, group clicks leave
     * the swipe settings alone and tapping the total text collapses the panel.
     */
    private boolean panelExpanded = false;
    /**
     * The first visible position and its top offset seen at the last onScroll; the scroll listener
     * infers the gesture direction from them.
     */
    private int lastListTop;
    private int lastFirstVisible;
    /**
     * Pixel change in the first child's top between two onScroll calls that counts as a real drag
     * on the same item.
     */
    private int scrollThreshold = 20;
    private FrameLayout.LayoutParams resultLayoutParams;
    /**
     * draftKey is the user id followed by this class's simple name, so each user has a separate
     * draft; draftContent is read once in onCreate and nulled by clearDraft.
     */
    String draftKey, draftContent;
    private ManualInputDialog manualInputDialog;
    private LocationService locationService;
    private String location;
    @Nullable
    private String partnerCode;
    CommonTwoButtonDialog locationDialog, restoreDialog, submitDialog;
    /**
     * Set when the panel expands and cleared once the list scrolls upward; an idle list at
     * position 0 collapses the panel only while it is still set.
     */
    boolean atTop = true;
    /**
     * One entry per barcode, ordered by most recent addition; the adapter shares this list, so
     * every change must be followed by notifyDataSetChanged.
     */
    ArrayList<StoreRecord> records = new ArrayList<>();
    /**
     * The last scanned or entered serial; isRepeatScan compares against it, so it has to be
     * assigned before that check runs.
     */
    String currentSerial;
    /**
     * Rebuilt on each overseas submit, with keys of the form "barcode,good_name".
     */
    private HashMap<String, ArrayList<String>> serialMap = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be absent from the intent; it is read only by the overseas branch of
        // submitScanCodes.
        partnerCode = getIntent().getStringExtra("extra_partner_code");
        setContentView(R.layout.out_storerecord_act);
        draftKey = SessionManager.getInstance().getUserId() + ScanPurchaseAct.class.getSimpleName();
        // Loaded here so that surfaceCreated can decide whether to offer the restore dialog.
        draftContent = SpUtil.getString(draftKey);
        titleLayout = findViewById(R.id.lay_title);
        FrameLayout.LayoutParams titleparams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        // Moves the title below the status bar, since the layout draws underneath it.
        titleparams.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(titleparams);

        leftButton = findViewById(R.id.tv_left);
        leftButton.setOnClickListener(this);
        middleButton = findViewById(R.id.tv_middle);
        middleButton.setText(R.string.input_manul_hint);
        middleButton.setOnClickListener(this);
        rightButton = findViewById(R.id.tv_right);
        rightButton.setOnClickListener(this);
        rightButton.setVisibility(View.VISIBLE);

        totalScanText = findViewById(R.id.tv_total_scan);
        totalScanText.setOnClickListener(this);

        resultView = findViewById(R.id.lay_result_view);
        resultView.setonScrollListener(this);
        resultLayoutParams = (FrameLayout.LayoutParams) resultView.getLayoutParams();
        // The panel starts collapsed, with its top edge at the minimum scan height so the scan
        // area stays visible.
        resultLayoutParams.topMargin = getMinScanHeight();
        resultView.setLayoutParams(resultLayoutParams);

        editorText = findViewById(R.id.tv_editor);
        editorText.setVisibility(View.GONE);

        emptyHint = findViewById(R.id.tv_list_hint);
        emptyHint.setText(R.string.str_please_scan_barcode);
        recordList = findViewById(R.id.expand_list_group);
        recordAdapter = new ScanRecordAdapter(this, records);
        recordList.setAdapter(recordAdapter);
        recordList.setGroupIndicator(null);
        recordList.setOnScrollListener(scrollListener);
        recordList.setOnGroupClickListener(new ScanGroupClickListener(this));
        int footViewHeight = getResources().getDimensionPixelOffset(R.dimen.default_margin);
        //整个FrameLayout为可滑动的，底部加一块view，用来滑出结果集时预留高度给列表滑动，小于一定高度就无法滑动列表了
        View footView = new View(this);
        footView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footViewHeight));
        recordList.addFooterView(footView);

        // With no records yet, this shows the empty hint and disables the submit button.
        updateTotalCount();
        checkLocationPermission(R.string.str_private_location_current_location);
    }

    /**
     * A group tap expands or collapses its serials, which changes the panel's content height: once
     * the list has redrawn, the collapsed panel offers swipe-up only while the content overflows.
     */
    static void handleGroupClick(final ScanPurchaseAct act) {
        act.recordList.post(new Runnable() {
            @Override
            public void run() {
                // Only the collapsed panel is re-evaluated; an expanded panel keeps the swipe
                // settings that onSwipeUp gave it.
                if (!act.panelExpanded) {
                    act.resultView.setSwipeUpEnabled(act.isContentOverflow());
                }
            }
        });
    }

    /**
     * 清除草稿
     **/
    public static void clearDraft(ScanPurchaseAct context) {
        SpUtil.remove(context.draftKey);
        context.draftContent = null;
        // Undoes the pause that surfaceCreated applies while the restore dialog is up.
        context.resumeDecoding();
    }

    /**
     * Compares the estimated list height with the space below the scan area, for example screen
     * 2000, navigation bar 100 and minimum scan 600 leave 1300, so an estimate of 1400 overflows.
     */
    private boolean isContentOverflow() {
        return computeListHeight() > DensityUtil.getScreenHeight(this) - DensityUtil.getNavigationBarHeight(this) - getMinScanHeight();
    }

    private int getMinScanHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.min_scan_height);
    }

    /**
     * True when the first visible position has not changed since the last onScroll, in which case
     * direction must be read from the pixel offset of that item.
     */
    private boolean isSameScrollPosition(int firstVisibleItem) {
        if (firstVisibleItem == lastFirstVisible) {
            //同一item滚动，判断top
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pixel top of the first attached row, which grows more negative as content moves up; 0 when
     * the list has no attached rows.
     */
    private int getListTopOffset() {
        return (recordList != null && recordList.getChildAt(0) != null) ? recordList.getChildAt(0).getTop() : 0;
    }

    /**
     * Collapses the panel: scrolls the list to the top, slides the panel back under the scan area,
     * allows swipe-up only if the content overflows, and restarts decoding and the viewfinder's
     * scanning state.
     */
    private void restoreScanView() {
        recordList.setSelection(0);
        panelExpanded = false;
        resultView.animateOffset(getMinScanHeight());
        if (isContentOverflow()) {
            resultView.setSwipeUpEnabled(true);
        } else {
            resultView.setSwipeUpEnabled(false);
        }
        resumeDecoding();
        getViewfinderView().setScanStatus(true);
    }

    /**
     * Estimates the height from dimension resources rather than measured views, for example 3
     * groups of 50, dividers of 2 times 4, 4 expanded children of 40 and a title of 60 give
     * 150+8+160+60 = 378.
     */
    private int computeListHeight() {
        int height = getResources().getDimensionPixelSize(R.dimen.record_list_item_height);
        height = records.size() * height;
        height += getResources().getDimensionPixelSize(R.dimen.capturelist_divid) * (records.size() + 1);
        int childCount = recordAdapter.getTotalChildCount();
        height += getResources().getDimensionPixelOffset(R.dimen.out_record_subitem_height) * childCount;
        height += getResources().getDimensionPixelOffset(R.dimen.store_scan_title);
        return height;
    }

    /**
     * An empty or missing adapter counts as being at the bottom.
     */
    protected final boolean isListAtBottom() {
        if (recordAdapter == null || recordAdapter.isEmpty()) {
            return true;
        }

        // The check starts once the last visible flat position reaches two below the group count,
        // for example position 3 or more with 5 groups.
        int itemCount = recordAdapter.getGroupCount() - 1;
        int lastVisiblePosition = recordList.getLastVisiblePosition();
        if (lastVisiblePosition >= itemCount - 1) {
            // Converts the adapter position into an index among attached views; the min keeps it
            // within the attached children, since getChildAt beyond them returns null.
            final int childIndex = lastVisiblePosition - recordList.getFirstVisiblePosition();
            final int childCount = recordList.getChildCount();
            final int index = Math.min(childIndex, childCount - 1);
            final View lastVisibleChild = recordList.getChildAt(index);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= recordList.getBottom();
            }
        }

        return false;
    }

    /**
     * Tracks drag direction so that a downward swipe on the panel can collapse it only while the
     * list shows its first row; an upward drag disables swipe-down.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // Acts only when scrolling has stopped with the first position visible.
            if (i == SCROLL_STATE_IDLE && absListView.getFirstVisiblePosition() == 0) {
                if (atTop) {
                    restoreScanView();
                } else {
                    // After an upward scroll, a list whose last row fits and whose first row is
                    // fully shown is snapped to the top with swipe-down re-enabled, rather than
                    // being collapsed.
                    if (isListAtBottom() && absListView.getChildAt(0).getTop() >= 0) {
                        recordList.setSelection(0);
                        resultView.setSwipeDownEnabled(true);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (totalItemCount == 0) {
                return;
            }
            if (isSameScrollPosition(firstVisibleItem)) {
                int top = getListTopOffset();
                // Example: the previous top of -10 and a current top of -40 differ by 30, which is
                // above 20; the top fell, so the finger moved up.
                boolean over100 = Math.abs(lastListTop - top) > scrollThreshold;
                if (over100) {
                    //已经列表滑动，如果手势上滑top变大，如果top小说明手势下滑
                    if (lastListTop > top) {
                        //手势上滑
                        atTop = false;
                        resultView.setSwipeDownEnabled(false);
                    } else {
                        //手势下滑,判断是否在顶部
                        if (firstVisibleItem == 0) {
                            resultView.setSwipeDownEnabled(true);
                        } else {
                            //不在顶部
                            resultView.setSwipeDownEnabled(false);
                        }
                    }
                }
                // The baseline moves on every callback, so the threshold applies to the change
                // between consecutive callbacks and not to the total distance.
                lastListTop = top;
            } else {
                //不是同一item滚动，直接判断上一次记录的滚动的index，如果当前大说明手势上滑
                if (firstVisibleItem > lastFirstVisible) {
                    atTop = false;
                    resultView.setSwipeDownEnabled(false);
                } else {
                    //手势下滑，判断当前是否是第一个
                    if (firstVisibleItem == 0) {
                        resultView.setSwipeDownEnabled(true);
                    } else {
                        resultView.setSwipeDownEnabled(false);
                    }
                }
                // Resets the baseline to the new first row, so the next same-item comparison does
                // not use the old row's offset.
                lastListTop = getListTopOffset();
                lastFirstVisible = firstVisibleItem;
            }
        }
    };


    //上滑展开结果列表并暂停扫描
    @Override
    public final void onSwipeUp() {
        // Expands only when there are at least two records and the content overflows.
        if (records.size() != 1 && records.size() != 0 && isContentOverflow()) {
            panelExpanded = true;
            atTop = true;
            int height = computeListHeight();
            // Example: screen 2000, navigation bar 100 and list 1500 give an offset of 400, which
            // keeps swipe-down; a list of 1850 gives 50, so the offset is clamped to 200 and both
            // swipes are disabled.
            if (height > DensityUtil.getScreenHeight(this) - DensityUtil.getNavigationBarHeight(this) - getMinScanHeight()) {
                height = DensityUtil.getScreenHeight(this) - DensityUtil.getNavigationBarHeight(this) - height;
            } else {
                height = getMinScanHeight();
            }
            resultView.animateOffset(height >= minPanelHeight ? height : minPanelHeight);

            if (height < minPanelHeight) {
                resultView.setSwipeUpEnabled(false);
                resultView.setSwipeDownEnabled(false);
            } else {
                resultView.setSwipeDownEnabled(true);
            }
            // Scanning stays paused while the panel covers the viewfinder, until restoreScanView
            // resumes it.
            pauseDecoding();
            getViewfinderView().setScanStatus(false);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // An empty list writes nothing, so any stored draft is kept as it is.
        if (records.size() > 0) {
            String recordsStr = JSON.toJSONString(records);
            SpUtil.putString(draftKey, recordsStr);
            showToast(this, getString(R.string.str_exist_as_draft), false);
        }
        // Closes any dialog that is still shown, so none outlives the activity window.
        if (null != restoreDialog && restoreDialog.isShowing()) {
            restoreDialog.dismiss();
        }
        if(null != submitDialog && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (null != locationDialog && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        if (null != locationService) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Saved on pause as well, so the draft survives if the process is ended in the background.
        if (records.size() > 0) {
            String recordsStr = JSON.toJSONString(records);
            SpUtil.putString(draftKey, recordsStr);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Returns at once once a location text is already known.
        startLocation();
        // The camera manager and viewfinder are rebuilt on every resume.
        cameraManager = new CameraManager(getApplication());
        viewfinder = findViewById(R.id.viewfinder_view);
        viewfinder.setCameraManager(cameraManager);
        getViewfinderView().setScan_hint(getString(R.string.str_scan_barcode));
        showViewfinder();
        ambientLightManager.start(cameraManager);
        SurfaceView previewView = findViewById(R.id.preview_view);
        SurfaceHolder holder = previewView.getHolder();
        // If the preview surface already exists, the camera opens now; otherwise it opens from the
        // surfaceCreated callback.
        if (surfaceInitialized) {
            initCamera2(holder);
        } else {
            holder.addCallback(this);
        }
    }

    //加一个改变剪切框的大小
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        // Sets a wide, short 260 by 100 dp framing box for barcode scanning.
        cameraManager.setManualFramingRect2(DensityUtil.dp2px(this, 260.0F), DensityUtil.dp2px(this, 100.0F));
        //显示草稿弹窗，并且暂停扫描
        if (!TextUtils.isEmpty(draftContent)) {
            // When the surface is recreated while the restore dialog is still shown, decoding is
            // paused again instead of a second dialog being created.
            if (restoreDialog != null && restoreDialog.isShowing()) {
                pauseDecoding();
                return;
            }
            restoreDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
            restoreDialog.setTitle(R.string.str_restore_last_operation);
            restoreDialog.hideBody();
            restoreDialog.setButtonTexts(R.string.str_restore, R.string.str_cancel);
            restoreDialog.setListener(new ScanPurchaseDialogListener(ScanPurchaseAct.this));
            restoreDialog.setDismissCallback(new CallbackObserver(ScanPurchaseAct.this, 8));
            restoreDialog.show();
            pauseDecoding();
        }
    }

    @Override
    protected final void onResultText(String text) {
        currentSerial = text;
        Call<BaseResult> call;
        // The overseas endpoint takes the partner code and the text; the domestic one also takes
        // the shop code.
        if (AppConfigUtils.isOverseas()) {
            AbroadService abroadService = ApiClient.getAbroadService();
            call = abroadService.scanCodeForCustomer(SessionManager.getInstance().getInitInfo().partnerCode, text);
        } else {
            BaseJavaService baseJavaService = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
            call = baseJavaService.querySnInfo(text, SessionManager.getInstance().getShopCode(), SessionManager.getInstance().getInitInfo().partnerCode);
        }
        doNetRequest(call, R.string.im_finding, new ScanPurchaseRequestCallback(this));
    }

    @Override
    protected final void onCaptureBack() {
        finish();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns the whole edited list, which replaces the current records.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<StoreRecord> newList = data.getParcelableArrayListExtra("intent_edit_data");
            records.clear();
            records.addAll(newList);
            recordAdapter.notifyDataSetChanged();
            updateTotalCount();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == rightButton) {
            // Submitting requires location services to be on; otherwise a dialog offers to open
            // the settings. Both dialogs are created once and reused.
            if (PermissionUtil.isLocationServiceEnabled(this)) {
                pauseDecoding();
                if (submitDialog == null) {
                    submitDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
                    submitDialog.setTitle(R.string.selrevel_scan_submit);
                    submitDialog.hideBody();
                    submitDialog.setButtonTexts(R.string.str_common_commit, R.string.str_cancel);
                    submitDialog.setListener(new ScanPurchaseExitDialogListener(this));
                }
                submitDialog.show();
            } else {
                if (locationDialog == null) {
                    locationDialog = new CommonTwoButtonDialog(ScanPurchaseAct.this);
                    locationDialog.setListener(new LocationSettingsDialogListener(this));
                    locationDialog.setBodyText(R.string.sub_store_scan_location_hint);
                    locationDialog.setButtonTexts(R.string.gps_open, R.string.str_cancel);
                }
                locationDialog.show();
            }
        } else if (v == leftButton) {
            finish();
        } else if (v == middleButton) {
            if (manualInputDialog == null) {
                manualInputDialog = new ManualInputDialog(this, R.style.dialog_untran);
                manualInputDialog.setInputListener(dialogListener);
            }
            manualInputDialog.show();
            // Decoding stays paused while the dialog is open; dialogListener resumes it on a
            // result or on cancel.
            pauseDecoding();
        } else if (v == totalScanText) {
            if (panelExpanded) {
                restoreScanView();
            }
        }
    }

    @Override
    public final void onSwipeDown() {
        restoreScanView();
    }

    /**
     * Sums good_num over all records, so the total counts pieces and not records; an empty
     * good_num adds nothing, and any other value must parse as an integer.
     */
    final void updateTotalCount() {
        int total = 0;
        for (StoreRecord record : records) {
            if (!TextUtils.isEmpty(record.good_num)) {
                total += Integer.parseInt(record.good_num);
            }
        }
        String str1 = getString(R.string.str_product_list);
        String str2 = getString(R.string.str_product_list_num, total);
        String str3 = getString(R.string.str_product_list_pieces);
        String text = NumberFormatUtil.concat(str1, str2, str3);
        SpannableString spannableString = new SpannableString(text);
        int startLen = str1.length(), endLen = str3.length();
        int length = spannableString.length() - endLen;
        // The size span covers the text between the leading label and the trailing unit, found
        // from their lengths; for example label length 4, unit length 1 and total length 8 enlarge
        // characters 4 to 7.
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.F10)), startLen, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalScanText.setText(spannableString);
        // A zero total hides the list and disables submitting, even if records exist with a count
        // of zero.
        if (total == 0) {
            emptyHint.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
            rightButton.setEnabled(false);
        } else {
            emptyHint.setVisibility(View.GONE);
            recordList.setVisibility(View.VISIBLE);
            rightButton.setEnabled(true);
        }
    }

    /**
     * Handles the manual input dialog: isDuplicate checks the entered serial against every record,
     * and onResult converts the returned JSON into a record and merges it.
     */
    private ManualInputDialog.InputListener dialogListener = new ManualInputDialog.InputListener() {
        @Override
        public void onResult(JSONObject shopinfo, String input) {
            storeRecord = JSONObject.toJavaObject(shopinfo, StoreRecord.class);
            addScanResult(ScanPurchaseAct.this, storeRecord, input);
            resumeDecoding();
        }

        @Override
        public boolean isDuplicate(String input) {
            boolean repeat = false;
            if (records != null) {
                for (int i = 0; i < records.size(); i++) {
                    // The break leaves only the inner loop; the outer loop keeps running, but
                    // repeat stays true.
                    for (String serial : records.get(i).serials) {
                        if (!TextUtils.isEmpty(serial) && serial.equals(input)) {
                            repeat = true;
                            break;
                        }
                    }
                }
            }
            if (repeat) {
                showToast(ScanPurchaseAct.this, getString(R.string.selrevel_scan_duplicate), false);
            }
            return repeat;
        }

        @Override
        public void onCancelClick() {
            resumeDecoding();
        }
    };

    /**
     * Example: with records [A(2), B(1)], a new serial for A goes to the front of A's serials, its
     * count becomes 3 and A moves to the end, giving [B, A(3)]; a serial already in A only shows a
     * toast.
     */
    static void addScanResult(ScanPurchaseAct context, StoreRecord storeRecord, String s) {
        context.currentSerial = s;
        boolean keepSearch = true;
        for (int i = 0; keepSearch && i < context.records.size(); i++) {
            //material相同
            if (context.records.get(i).barcode.equals(storeRecord.barcode)) {
                // Stops the loop after the first barcode match, which also matters because that
                // record is removed and appended inside the loop.
                keepSearch = false;
                //判断是否重复扫描序列号
                if (isRepeatScan(context, context.records.get(i))) {
                    context.showToast(context, context.getString(R.string.selrevel_scan_duplicate), false);
                } else {
                    StoreRecord record = context.records.get(i);
                    record.serials.add(0, context.currentSerial);
                    //对应商品+1
                    int num = Integer.parseInt(context.records.get(i).good_num) + 1;
                    record.good_num = "" + num;
                    //将这项移到列表最后
                    context.records.remove(i);
                    context.records.add(record);
                    context.recordAdapter.notifyDataSetChanged();
                    context.showToast(context, context.getString(R.string.customer_contact_addsucc), false);
                    context.updateTotalCount();
                }
            }
        }
        //未找到相同material时新增一项
        if (keepSearch) {
            // A new record always starts at a count of 1, whatever good_num it arrived with; its
            // serials list must already exist.
            storeRecord.good_num = "1";
            storeRecord.serials.add(context.currentSerial);
            context.records.add(storeRecord);
            context.recordAdapter.notifyDataSetChanged();
            context.showToast(context, context.getString(R.string.customer_contact_addsucc), false);
            context.updateTotalCount();
        }
    }

    /**
     * 上传序列号
     **/
    static void submitScanCodes(ScanPurchaseAct context) {
        // Builds one of two payloads. The overseas payload maps "barcode,good_name" to the serial
        // list as JSON, or is an empty string when there are no records. The domestic payload is a
        // JSON list of barcode and serials, sent with the location text, which is null until a
        // location fix has arrived.
        Call<BaseResult> call;
        if (AppConfigUtils.isOverseas()) {
            AbroadService abroadService = ApiClient.getAbroadService();
            String salesCode = SessionManager.getInstance().getInitInfo().partnerCode;
            String partnerCode = context.partnerCode;
            String devices = "";
            if (context.records.size() == 0) {
                devices = "";
            } else {
                context.serialMap.clear();
                for (StoreRecord record : context.records) {
                    // Example key: barcode "X1" and name "Pen" give "X1,Pen".
                    context.serialMap.put(record.barcode + "," + record.good_name, record.serials);
                }
                // 生成JSON字符串
                devices = JSON.toJSONString(context.serialMap);
            }
            call = abroadService.saveScanCodes(salesCode, partnerCode, devices);
        } else {
            BaseJavaService baseJavaService = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
            String shopCode = SessionManager.getInstance().getShopCode();
            ArrayList<SubmitDeviceSns> devices = new ArrayList<>();
            for (StoreRecord record : context.records) {
                devices.add(new SubmitDeviceSns(record.barcode, record.serials));
            }
            String deviceSns = JSON.toJSONString(devices);
            call = baseJavaService.selvoliaDevices(shopCode, deviceSns, context.location);
        }
        context.doNetRequest(call, R.string.im_finding, new ScanPurchaseSubmitCallback(context));
    }

    private void startLocation() {
        if(!TextUtils.isEmpty(location)) {
            return;
        }
        // The service is created and its listener registered once; it is started again on each
        // call until a location is resolved, and onDestroy unregisters and stops it.
        if (locationService == null) {
            locationService = new LocationService(this);
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.registerListener(locationListener);
        }
        locationService.start();
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A missing fix, that specific error type, or a latitude of Double.MIN_VALUE is logged
            // with its type, or with "null", and leaves the location unset.
            if (location == null || location.getLocType() == 167 || location.getLatitude() == Double.MIN_VALUE) {
                DCLogHelper.locErrorLog(location == null ? "null" : (location.getLocType() + ""), "work");
            } else {
                // The text is province, city and district, then a space, then the first
                // point-of-interest name or else the location description; if there is neither,
                // the location stays unset and the next startLocation tries again.
                StringBuilder sb = new StringBuilder();
                sb.append(location.getProvince());
                sb.append(location.getCity());
                sb.append(location.getDistrict());
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    com.twitter.sdk.android.core.models.AppHelper.logD("ScanPurchaseAct", location.getPoiList().get(0).getName() + "-----" + location.getLocationDescribe());
                    ScanPurchaseAct.this.location = sb + " " + location.getPoiList().get(0).getName();
                } else if (!TextUtils.isEmpty(location.getLocationDescribe())) {
                    ScanPurchaseAct.this.location = sb + " " + location.getLocationDescribe();
                }
            }
        }
    };

    @Override
    public final void withLocationPermission() {
        startLocation();
    }

    /**
     * 判断是否重复扫描序列号
     **/
    private static boolean isRepeatScan(ScanPurchaseAct context, StoreRecord storeRecord) {
        boolean repeat = false;
        for (String serial : storeRecord.serials) {
            if (!TextUtils.isEmpty(serial) && serial.equals(context.currentSerial)) {
                repeat = true;
                break;
            }
        }
        return repeat;
    }
}
