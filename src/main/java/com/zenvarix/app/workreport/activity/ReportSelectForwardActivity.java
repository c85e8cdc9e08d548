/*
 * Lets the user pick a set of people and either returns them to the calling screen or, with no
 * request code, asks to confirm sending a report to them. fromType decides the candidate source: 1
 * loads the internal staff list, 2 loads nothing so people are added only through search, and any
 * other value loads users for recordType. historyUsers holds the candidates and selectedUsers the
 * picks, and each UserBean's isChecked flag is kept in step with membership in selectedUsers.
 * Search opens ForwardSearchActivity (request 323), which adds one user. The selected panel slides
 * up and down using relative translations.
 */
package com.zenvarix.app.workreport.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import app.base.BaseActivity;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.workreport.adapter.ForwardSelectAdapter;
import app.workreport.adapter.SelectedUserAdapter;
import com.zenvarix.app.workreport.enums.ReportRecordTypeEnum;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.widget.InputEditText;

import app.api.ApiClientManager;
import com.zenvarix.network.ApiClient;

import java.util.ArrayList;

public class ReportSelectForwardActivity extends BaseActivity {
    /**
     * Base value for fromType; DEFAULT_TYPE + 1 and DEFAULT_TYPE + 2 select the staff and
     * feed-people modes.
     */
    public static final int DEFAULT_TYPE = 0;

    protected View searchLayout;
    protected InputEditText searchInput;
    protected TextView titleText;
    private TextView leftText;
    protected Button doneButton;
    protected View doneLayout, selectedLabel;
    private TextView selectedCountText;

    protected RecyclerView historyList;
    private RecyclerView selectedList;
    protected ForwardSelectAdapter historyAdapter;
    private SelectedUserAdapter selectedAdapter;


    /**
     * Candidate list shown in historyList; it is replaced whenever a load succeeds with a non-null
     * list.
     */
    protected ArrayList<ForwardToUserBean.UserBean> historyUsers = new ArrayList<>();

    //选择的人员
    protected ArrayList<ForwardToUserBean.UserBean> selectedUsers = new ArrayList<>();

    private View selectedPanel;
    protected TextView selectedNameText;
    private LinearLayout selectedContainer;

    /**
     * Filled from the intent; start4 always passes an empty string here and for reportName.
     */
    protected String reportNo;
    protected int recordType;
    protected String reportName;

    // 使用的场景标识
    private int fromType;

    //默认 -1
    protected int requestCode = -1;

    protected TextView historyLabel;

    protected TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView because the title, the load branch and the initial
        // selected display all depend on them.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_work_report_forward_acitivity);
        fromType = getIntent().getIntExtra("intent_request_from_type", DEFAULT_TYPE);
        reportNo = getIntent().getStringExtra("intent_report_no");
        recordType = getIntent().getIntExtra("intent_record_type", DEFAULT_TYPE);
        reportName = getIntent().getStringExtra("intent_report_name");

         // Values of 0 or more make confirmSelection return a result; -1 (the default) shows the
         // send-confirmation dialog instead.
         requestCode = getIntent().getIntExtra("intent_request_code", -1);
        ArrayList<ForwardToUserBean.UserBean> temp = getIntent().getParcelableArrayListExtra("intent_select_list");

        if (temp != null) {
            selectedUsers.addAll(temp);
        }
        initView();
    }


    private void initView() {
        selectedContainer = findViewById(ViewIds.layout_selected_list);
        selectedList = findViewById(ViewIds.rv_selected);
        searchInput = findViewById(ViewIds.edt_search);
        historyLabel = findViewById(ViewIds.tv_label_history);
        historyList = findViewById(ViewIds.rv_history);
        selectedPanel = findViewById(ViewIds.layout_selected);
        selectedNameText = findViewById(ViewIds.tv_selected_name);
        selectedLabel = findViewById(ViewIds.layout_selected_label);
        leftText = findViewById(ViewIds.tv_left);
        titleText = findViewById(ViewIds.tv_middle);
        doneButton = findViewById(ViewIds.btn_done);
        doneLayout = findViewById(ViewIds.layout_done);
        selectedCountText = findViewById(ViewIds.tv_selected_count);
        searchLayout = findViewById(ViewIds.layout_search);
        emptyText = findViewById(ViewIds.tv_empty);

        historyLabel.setVisibility(View.GONE);

        // With no key listener the field cannot be typed into and acts as a button that opens the
        // search screen.
        searchInput.setKeyListener(null);
        searchInput.setOnClickListener(v -> openSearch(this));

        leftText.setCompoundDrawables(null, null, null, null);
        leftText.setText(StringIds.str_cancel);
        leftText.setOnClickListener(v -> finish());

        if (ReportRecordTypeEnum.FORWARD.getValue() == recordType) {
            titleText.setText(StringIds.selecte_forward_man);
        } else if (ReportRecordTypeEnum.COPY_FOR.getValue() == recordType){
            titleText.setText(StringIds.selecte_copyfor_man);
        }

        // fromType overrides the recordType title set just above.
        if (fromType == DEFAULT_TYPE+1) {
            titleText.setText(getResources().getString(StringIds.select_visit_title));
        } else if (fromType == DEFAULT_TYPE+2) {
            titleText.setText(getResources().getString(StringIds.str_feed_people));
        }

        historyAdapter = new ForwardSelectAdapter(historyUsers);
        historyAdapter.setListener((position, isChecked) -> toggleUser(this, position, isChecked));
        historyList.setAdapter(historyAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        historyList.addItemDecoration(divider);
        divider.setDrawable(getResources().getDrawable(DrawableIds.divider_line_vertical));

        selectedNameText.setOnClickListener(v -> expandSelectedPanel(this));

        selectedAdapter = new SelectedUserAdapter(selectedUsers);
        selectedAdapter.setListener(position -> removeSelectedUser(this, position));
        selectedList.setAdapter(selectedAdapter);

        doneButton.setOnClickListener(v -> confirmSelection(this));

        //初始化selectedPanel的位置，使其隐藏
        selectedPanel.animate().alpha(0).start();
        // Moves the container down by its layout height so it starts hidden. Expanding moves it up
        // by the same amount, and because translationYBy is relative, every expand must be matched
        // by exactly one collapse.
        selectedContainer.animate().translationYBy(selectedContainer.getLayoutParams().height).start();

        // Shows preselected people and the done-button state before the list has loaded.
        refreshSelectedView();
        loadUsers();
    }


    /**
     * Keeps the row flag and selectedUsers in step; contains and remove use UserBean.equals, and
     * the contains check prevents duplicate entries.
     */
    private void setItemChecked(int position, boolean isChecked) {
        ForwardToUserBean.UserBean ele = historyUsers.get(position);
        ele.isChecked = isChecked;
        if (isChecked) {
            if (!selectedUsers.contains(ele)) {
                selectedUsers.add(ele);
            }
        } else {
            selectedUsers.remove(ele);
        }
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
        refreshSelectedView();
    }

    /**
     * Copies the flag onto the first equal candidate and redraws only that row.
     */
    private void refreshUserItem(ForwardToUserBean.UserBean ele) {
        for (int i = 0; i < historyUsers.size(); i++) {
            if (historyUsers.get(i).equals(ele)) {
                historyUsers.get(i).isChecked = ele.isChecked;
                historyAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * In feed-people mode there is no request, so the dialog is dismissed at once and the empty
     * view stays as set up. A failed load only dismisses the dialog and leaves the list and labels
     * unchanged.
     */
    protected void loadUsers() {
        showMessageDialog(StringIds.loading, false);
        if (fromType == DEFAULT_TYPE+1) {
            ApiClient.getService().queryInternalStaffList("1").enqueue(new OblatixCallBack<ForwardToUserBean>() {
                @Override
                public void onSuccess(ForwardToUserBean data) {
                    dismissLoadingDialog();
                    applyUserList(data);
                }

                @Override
                public void onFail(String errorCode, String msg, ForwardToUserBean data) {
                    dismissLoadingDialog();
                }
            });
        } else if (fromType == DEFAULT_TYPE+2) {
            dismissLoadingDialog();
        } else {
            ApiClientManager.getService().recordUserList(recordType + "").enqueue(new OblatixCallBack<ForwardToUserBean>() {
                @Override
                public void onSuccess(ForwardToUserBean data) {
                    dismissLoadingDialog();
                    applyUserList(data);
                }

                @Override
                public void onFail(String errorCode, String msg, ForwardToUserBean data) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Does nothing once the activity is finishing. Preselected candidates are marked as checked,
     * but flags that are already set are never cleared. The empty state is refreshed even when
     * data.list is null, using the old candidates.
     */
    protected final void applyUserList(ForwardToUserBean data) {
        if(isFinishing() || null == data){
            return;
        }
        if (null != data.list) {
            historyUsers.clear();
            historyUsers.addAll(data.list);

            for (ForwardToUserBean.UserBean it : historyUsers) {
                if (selectedUsers.contains(it)) {
                    it.isChecked = true;
                }
            }

            historyAdapter.notifyDataSetChanged();
        }
        showEmptyState(historyUsers.isEmpty());

    }

    /**
     * The request code is sent both as an extra and to startActivityForResult, so a code of 0 or
     * more puts the screen into return-result mode.
     */
    public static void start4(Activity activity, int recordType, ArrayList<ForwardToUserBean.UserBean> selectList, int fromType, int requestCode) {
        Intent intent = new Intent(activity, ReportSelectForwardActivity.class);
        intent.putExtra("intent_report_no", "");
        intent.putExtra("intent_record_type", recordType);
        intent.putExtra("intent_report_name", "");
        intent.putExtra("intent_request_code", requestCode);
        intent.putExtra("intent_request_from_type", fromType);
        intent.putParcelableArrayListExtra("intent_select_list", selectList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The checkbox callback can fire while the RecyclerView is laying out rows; changing adapters
     * at that point is not allowed, so the change is posted to run after the layout pass.
     */
    public static void toggleUser(ReportSelectForwardActivity activity, int position, boolean isChecked) {

        if (activity.historyList.isComputingLayout()) {
            activity.historyList.post(() -> activity.setItemChecked(position, isChecked));
        } else {
            activity.setItemChecked(position, isChecked);
        }
    }

    /**
     * Passes the current usernames so search can mark people already chosen; the result comes back
     * under request 323 with a shared-element transition on the search field.
     */
    public static void openSearch(ReportSelectForwardActivity activity) {
        final View titleView = activity.searchInput;
        String recordType = activity.recordType + "";
        int fromType = activity.fromType;

        ArrayList<String> selectedList = new ArrayList<>();
        for (ForwardToUserBean.UserBean user : activity.selectedUsers) {
            selectedList.add(user.username);
        }

        Intent intent = new Intent(activity, ForwardSearchActivity.class);
        intent.putExtra("intent_record_type", recordType);
        intent.putStringArrayListExtra("intent_selected_list", selectedList);
        intent.putExtra("intent_from_type", fromType);
        ActivityOptions activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(activity, titleView, "tran_edt_search");
        activity.startActivityForResult(intent, 323, activityOptionsCompat.toBundle());
    }

    /**
     * Copy-for records and fromType 2 may confirm with nobody selected; every other case needs at
     * least one person.
     */
    protected final boolean canConfirm() {
        if (ReportRecordTypeEnum.COPY_FOR.getValue() == recordType) {
            return true;
        }

        if (fromType == 2) {
            return true;
        }

        return !selectedUsers.isEmpty();
    }

    /**
     * With no selections the label is hidden and an open panel is collapsed; the done button is
     * re-evaluated on every change.
     */
    protected void refreshSelectedView() {
        if (selectedUsers.size() > 0) {
            selectedLabel.setVisibility(View.VISIBLE);
            selectedNameText.setText(buildSelectedNames());
            selectedCountText.setText(getString(StringIds.selected_count, selectedUsers.size()));
        } else {
            selectedLabel.setVisibility(View.GONE);
            if (isSelectedPanelOpen()) {
                collapseSelectedPanel();
            }
        }
        doneButton.setEnabled(canConfirm());
    }

    /**
     * Joins at most the first two nicknames with "、". With three or more people it formats them
     * through the selected_man_names string; for example, A, B and C pass "A、B" and 3.
     */
    private String buildSelectedNames() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedUsers.size() && i <= 1; i++) {
            if (i == 1) {
                sb.append("、");
            }
            sb.append(selectedUsers.get(i).nickname);
        }

        if (selectedUsers.size() > 2) {
            return getString(StringIds.selected_man_names, sb.toString(), selectedUsers.size());
        } else {
            return sb.toString();
        }
    }

    protected void showEmptyState(boolean empty) {
        if (empty) {
            historyLabel.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            historyLabel.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single returned user is added as checked and its candidate row, if any, is ticked.
        if (RESULT_OK == resultCode && requestCode == 323 && data != null) {
            ForwardToUserBean.UserBean user = data.getParcelableExtra("intent_user");
            user.isChecked = true;
            selectedUsers.add(user);
            selectedAdapter.notifyDataSetChanged();
            refreshSelectedView();
            refreshUserItem(user);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the panel is open, back collapses it instead of leaving the screen.
        if (isSelectedPanelOpen()) {
            // Ignored while the panel animates, so translations cannot stack.
            if (selectedNameText.isEnabled()) {
                collapseSelectedPanel();
            }
        } else {
            super.onBackPressed();
        }
    }

    public static void confirmSelection(ReportSelectForwardActivity activity) {
        // Return mode hands back the whole selection; otherwise a confirmation dialog is shown
        // that names the report and the chosen people.
        if (activity.requestCode >= 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("result_data_select_list", activity.selectedUsers);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        } else {
            if (activity.loadingDialog5 == null) {
                activity.loadingDialog5 = new CommonTwoButtonDialog(activity, StyleRes.dialog_untran);
            }
            activity.loadingDialog5.setListener(new ForwardConfirmListener(activity));
            activity.loadingDialog5.setBodyText(activity.getString(StringIds.report_forward_to_other_tip, activity.reportName, activity.buildSelectedNames()));
            activity.loadingDialog5.setButtonTexts(StringIds.chatting_send, StringIds.str_cancel);
            activity.loadingDialog5.show();
        }

    }

    /**
     * Created on first use and reused by later confirmations, with its listener and texts reset
     * each time.
     */
    CommonTwoButtonDialog loadingDialog5;


    /**
     * Toggles the panel. Opening it shows the down arrow, disables the name text while the slide
     * runs, makes the panel visible and moves the container up by its height over 300 ms.
     */
    public static void expandSelectedPanel(ReportSelectForwardActivity activity) {
        if (activity.isSelectedPanelOpen()) {
            activity.collapseSelectedPanel();
        } else {
            Drawable drawable = activity.getResources().getDrawable(DrawableIds.ic_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.selectedNameText.setCompoundDrawables(null, null, drawable, null);
            activity.selectedNameText.setEnabled(false);
            activity.selectedPanel.setVisibility(View.VISIBLE);
            activity.selectedPanel.animate().alpha(1).setDuration(300).start();
            activity.selectedContainer.animate().translationYBy(-activity.selectedContainer.getLayoutParams().height).setDuration(300).setListener(
                    new ForwardAnimatorListener(activity)).start();
        }
    }

    /**
     * Visibility changes to GONE only at the end of a collapse, so the panel still counts as open
     * while it is sliding down.
     */
    private boolean isSelectedPanelOpen() {
        return selectedPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the up arrow and disables the name text until the animation ends, then hides the panel
     * and re-enables the text; that disabled state is what makes onBackPressed ignore repeated
     * presses.
     */
    private void collapseSelectedPanel() {
        Drawable drawable = getResources().getDrawable(DrawableIds.ic_arrow_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectedNameText.setCompoundDrawables(null, null, drawable, null);
        selectedNameText.setEnabled(false);
        selectedPanel.animate().alpha(0).setDuration(300).start();
        selectedContainer.animate().translationYBy(selectedContainer.getLayoutParams().height).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                selectedPanel.setVisibility(View.GONE);
                selectedNameText.setEnabled(true);
            }
        }).start();
    }

    /**
     * Removes by position in selectedUsers, then clears the flag and unticks the matching
     * candidate row.
     */
    public static void removeSelectedUser(ReportSelectForwardActivity activity, int position) {
        ForwardToUserBean.UserBean ele = activity.selectedUsers.remove(position);
        activity.selectedAdapter.notifyDataSetChanged();
        activity.refreshSelectedView();
        ele.isChecked = false;
        activity.refreshUserItem(ele);
    }
}
