/*
 * Edits one problem-feedback entry made of free text (at most 500 characters), a two-level problem
 * category and a list of people to notify, and hands all three back to the caller. The caller
 * opens it through start with request code 201 and gets the edited values back as RESULT_OK extras
 * from submitResult. A category is chosen in a cascade picker over categoryGroups, and
 * selectedIndex remembers the chosen position. When categoryList is loaded, picking a category
 * replaces feedUsers with that sub-category's principals. People can also be edited in
 * ReportSelectForwardActivity (request 257); its result replaces feedUsers and is written back
 * into categoryList at selectedIndex.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.TextMathHelper;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.ToastUtils;
import com.zenvarix.app.workreport.enums.ReportRecordTypeEnum;
import com.zenvarix.app.workreport.layout.ProblemFeedbackLay;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.app.workreport.model.ProblemCategoryBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.TwoCascadePickerDialog;

import app.api.ApiClientManager;
import app.config.AppConfigUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportProblemFeedbackActivity extends BaseActivity {
    private TextView leftText, middleText, rightText, categoryNameText, feedCountText, feedContentText;
    private EditText contentEdit;
    private Button saveButton;
    private View categoryLayout;
    private RelativeLayout feedLayout;

    /**
     * Launch-time text; when empty the delete action is hidden and the edit box starts blank.
     */
    private String initialContent;
    private String categoryName;
    /**
     * Number of the chosen second-level item; it is returned under result_data_category_second_no
     * and used to locate the picker position.
     */
    private String categoryNo;
    /**
     * Keeps the category number received at launch, while categoryNo changes with every pick.
     */
    String initialCategoryNo;

    //使用数组下标来记录选中的数据
    private int[] selectedIndex = new int[2];

    /**
     * Category response data; applyCategorySelection indexes it with the same two indices as
     * categoryGroups, so both lists must be in the same order.
     */
    List<ProblemCategoryBean.ListBean> categoryList;

    /**
     * Picker data: each group holds its second-level items in list, and each item carries the
     * itemNo matched against categoryNo.
     */
    final ArrayList<TwoCascadePickerDialog.DataItem> categoryGroups = new ArrayList<>();

    /**
     * People to notify; the same list is passed to the selector, refilled from picks and results,
     * and returned to the caller.
     */
    final ArrayList<ForwardToUserBean.UserBean> feedUsers = new ArrayList<>();


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_report_problem_feedback);
        initView();
    }

    private void initView() {
        leftText = findViewById(ViewIds.tv_left);
        middleText = findViewById(ViewIds.tv_middle);
        rightText = findViewById(ViewIds.tv_right);
        contentEdit = findViewById(ViewIds.edt_content);
        saveButton = findViewById(ViewIds.btn_save);
        categoryLayout = findViewById(ViewIds.layout_problem_category);
        categoryNameText = findViewById(ViewIds.tv_selected_category);
        feedCountText = findViewById(ViewIds.tv_feed_num);
        feedContentText = findViewById(ViewIds.tv_feed_content);
        feedLayout = findViewById(ViewIds.rl_feed);
        initialContent = getIntent().getStringExtra("content");
        categoryName = getIntent().getStringExtra("category_name");
        // Both fields start from the same extra, but only categoryNo is updated later.
        categoryNo = initialCategoryNo = getIntent().getStringExtra("category_no");
        // Incoming feed items are converted to UserBean with isChecked false, so the selector
        // starts with nothing pre-ticked from this flag.
        ArrayList<ProblemFeedbackLay.ProblemFeedItem> temp = getIntent().getParcelableArrayListExtra("intent_feed_people");
        if (temp != null) {
            for (ProblemFeedbackLay.ProblemFeedItem user : temp) {
                ForwardToUserBean.UserBean bean = new ForwardToUserBean.UserBean(user.username, user.nickname, user.oaname, false);
                feedUsers.add(bean);
            }
        }

        // Count text is blank when there are no people and no category, "0" when a category exists
        // without people, and otherwise the size; for example, users A and B give "2" and "A、B".
        StringBuilder sb = new StringBuilder();
        if (feedUsers.size() == 0) {
            if (TextUtils.isEmpty(categoryNo)) {
                feedCountText.setText("");
            } else {
                feedCountText.setText(""+0);
            }
            feedContentText.setText("");
        } else {
            feedCountText.setText(""+feedUsers.size());
            for (int i = 0; i < feedUsers.size(); i++) {
                sb.append(feedUsers.get(i).nickname);
                if (i != feedUsers.size() - 1) {
                    sb.append("、");
                }
            }
            feedContentText.setText(sb.toString());
        }
        leftText.setOnClickListener(v -> showDiscardDialog(this));
        middleText.setText(StringIds.str_problem_feedback);
        // Deleting is offered only when an existing entry is being edited, that is, when text was
        // passed in.
        if (TextUtils.isEmpty(initialContent)) {
            rightText.setVisibility(View.INVISIBLE);
        } else {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(StringIds.str_delete);
            rightText.setOnClickListener(v -> showDeleteDialog(this));
        }

        categoryLayout.setOnClickListener(v -> showCategoryPicker(this));


        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // The filter is set before the preset text, and the cursor is then moved to its end.
        if (!TextUtils.isEmpty(initialContent)) {
            contentEdit.setText(initialContent);
            contentEdit.setSelection(contentEdit.getText().length());
        }
        // The watcher is added after the preset text is set, so that preset does not trigger it;
        // updateSaveEnabled below sets the initial button state instead.
        contentEdit.addTextChangedListener(new ProblemFeedbackTextWatcher(this));
        saveButton.setOnClickListener(v -> submitResult(this));
        categoryNameText.setText(categoryName);
        updateSaveEnabled();

        // The row's visibility depends on the config flag, but its click listener is attached in
        // both cases.
        feedLayout.setVisibility(AppConfigUtils.isFeedPeopleEnabled() ? View.VISIBLE : View.GONE);
        feedLayout.setOnClickListener(v -> openForwardSelect(this));

        // Categories load asynchronously; until they arrive, categoryList may still be null and
        // the picker shows whatever categoryGroups holds.
        ApiClientManager.getService().obtainProblemCategory().enqueue(new ProblemCategoryCallback(this));

    }

    // Finds the picker indices that match the current category number
    static void restoreSelectedIndex(ReportProblemFeedbackActivity activity) {
        if (!TextUtils.isEmpty(activity.categoryNo)) {
            for (int i = 0; i < activity.categoryGroups.size(); i++) {
                for (int j = 0; j < activity.categoryGroups.get(i).list.size(); j++) {
                    if (activity.categoryNo.equals(activity.categoryGroups.get(i).list.get(j).itemNo)) {
                        activity.selectedIndex[0] = i;
                        activity.selectedIndex[1] = j;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Saving needs both non-blank content and a non-empty category label; the category check reads
     * the label text, not categoryNo.
     */
    final void updateSaveEnabled() {
        boolean hasContent = TextMathHelper.trimmedLength(contentEdit) > 0;
        boolean hasCategory = !TextUtils.isEmpty(categoryNameText.getText());
        saveButton.setEnabled(hasContent && hasCategory);
    }

    public static void start(Activity activity, String content, String categoryName, String categoryNo, ArrayList<ProblemFeedbackLay.ProblemFeedItem> feedUsers) {
        Intent intent = new Intent(activity, ReportProblemFeedbackActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_no", categoryNo);
        intent.putParcelableArrayListExtra("intent_feed_people", feedUsers);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Content is returned exactly as typed. The combined "group item" label goes under
     * result_data_category_first_name, and the current feedUsers list goes under
     * result_data_feed_people.
     */
    public static void submitResult(ReportProblemFeedbackActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("result_data_content", activity.contentEdit.getText().toString());
        intent.putExtra("result_data_category_first_name", activity.categoryName);
        intent.putExtra("result_data_category_second_no", activity.categoryNo);
        intent.putParcelableArrayListExtra("result_data_feed_people", activity.feedUsers);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Asks for confirmation only; the listener bound to this activity handles the button the user
     * picks.
     */
    public static void showDeleteDialog(ReportProblemFeedbackActivity activity) {
        CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(activity, StyleRes.dialog_untran);
        commonTwoButtonDialog.setTitle(StringIds.str_is_delete);
        commonTwoButtonDialog.setListener(new FeedbackDeleteListener(activity));
        commonTwoButtonDialog.setButtonTexts(StringIds.common_del, StringIds.str_cancel);
        commonTwoButtonDialog.hideBody();
        commonTwoButtonDialog.show();
    }

    /**
     * A category must be chosen before people can be selected. From type DEFAULT_TYPE + 2 makes
     * the selector skip its network list, show the feed-people title and allow confirming an empty
     * list; the result comes back under request 257.
     */
    public static void openForwardSelect(ReportProblemFeedbackActivity activity) {
        boolean empty = TextUtils.isEmpty(activity.categoryNameText.getText().toString());
        if (empty) {
            ToastUtils.showToast(activity, activity.getString(StringIds.str_please_select_question_type), false);
        } else {
            ReportSelectForwardActivity.start4(activity, ReportRecordTypeEnum.FORWARD.getValue(), activity.feedUsers, ReportSelectForwardActivity.DEFAULT_TYPE + 2, 257);
        }
    }

    /**
     * Shown by the left title action; the listener also receives the dialog itself.
     */
    public static void showDiscardDialog(ReportProblemFeedbackActivity activity) {
        CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(activity, StyleRes.dialog_untran);
        commonTwoButtonDialog.setTitle(StringIds.str_abandon_edit_new);
        commonTwoButtonDialog.setListener(new FeedbackBackListener(activity, commonTwoButtonDialog));
        commonTwoButtonDialog.setButtonTexts(StringIds.str_common_discard, StringIds.str_cancel);
        commonTwoButtonDialog.hideBody();
        commonTwoButtonDialog.show();
    }

    /**
     * The picker opens at selectedIndex, so it shows the last pick, or the restored position,
     * first.
     */
    public static void showCategoryPicker(ReportProblemFeedbackActivity activity) {
        TwoCascadePickerDialog dialog = new TwoCascadePickerDialog(activity, StyleRes.OblatixDialog_Bottom);
        dialog.setItems(activity.categoryGroups, activity.selectedIndex);
        dialog.setOnPickListener(index -> applyCategorySelection(activity, index));
        dialog.show();
    }

    /**
     * index[0] is the group and index[1] the item within it; for example, group "Device" with item
     * "Screen" makes the label "Device Screen". The index is copied, so later changes to the
     * picker's array do not move the stored position. The principal lookup relies on categoryList
     * matching categoryGroups. Any exception there is printed, and the feed text and count are
     * left as they were.
     */
    public static void applyCategorySelection(ReportProblemFeedbackActivity activity, int[] index) {
        TwoCascadePickerDialog.DataItem rec = activity.categoryGroups.get(index[0]);
        TwoCascadePickerDialog.DataItem gen = rec.list.get(index[1]);
        activity.categoryNo = gen.itemNo;
        activity.categoryName = rec.itemName + " " + gen.itemName;
        activity.categoryNameText.setText(activity.categoryName);
        activity.updateSaveEnabled();

        activity.selectedIndex = Arrays.copyOf(index, index.length);

        if (activity.categoryList != null) {
            try {
                List<ProblemCategoryBean.ListBean.SubBean.Principal> list = activity.categoryList.get(index[0]).subList.get(index[1]).principal;


                String usernames = activity.joinFeedNames(list);
                activity.feedContentText.setText(usernames);
                activity.feedCountText.setText(activity.feedUsers.size() + "");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the principals' nicknames joined by "、", for example X and Y give "X、Y". As a side
     * effect it replaces feedUsers with those principals, using oaname as both username and
     * oaUsername. A null list leaves feedUsers unchanged and returns "", so the caller shows an
     * empty name line with the old count.
     */
    public final String joinFeedNames(List<ProblemCategoryBean.ListBean.SubBean.Principal> list) {
        StringBuilder sb = new StringBuilder("");
        if (list != null) {
            feedUsers.clear();
            for (int i = 0; i < list.size(); i++) {
                ProblemCategoryBean.ListBean.SubBean.Principal user = list.get(i);

                ForwardToUserBean.UserBean bean = new ForwardToUserBean.UserBean();
                bean.username = user.oaname;
                bean.nickname = user.nickname;
                bean.oaUsername = user.oaname;
                feedUsers.add(bean);

                if (i == 0) {
                    sb.append(bean.nickname);
                } else {
                    sb.append("、");
                    sb.append(bean.nickname);
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return carries no data, so nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == 257) {
            ArrayList<ForwardToUserBean.UserBean> selectedList = data.getParcelableArrayListExtra("result_data_select_list");
            StringBuilder sb = new StringBuilder();
            // A null list leaves feedUsers and the display as they were; otherwise the selection
            // fully replaces feedUsers.
            if (selectedList != null) {
                feedUsers.clear();
                feedUsers.addAll(selectedList);

                ArrayList<ProblemCategoryBean.ListBean.SubBean.Principal> temp = new ArrayList<>();
                for (ForwardToUserBean.UserBean userBean : selectedList) {
                    ProblemCategoryBean.ListBean.SubBean.Principal bean = new ProblemCategoryBean.ListBean.SubBean.Principal();
                    bean.nickname = userBean.nickname;
                    bean.oaname = userBean.oaUsername;
                    bean.username = userBean.username;
                    temp.add(bean);
                }
                // Stores the chosen people as the current sub-category's principals, so picking
                // the same category again restores them through joinFeedNames instead of the
                // original principals.
                if (categoryList != null) {
                    categoryList.get(selectedIndex[0])
                                .subList.get(selectedIndex[1])
                                .principal = temp;
                }

                // Same display rule as at launch, except an empty selection always shows "0".
                if (feedUsers.size() == 0) {
                    feedCountText.setText(0+"");
                    feedContentText.setText("");
                } else {
                    feedCountText.setText(feedUsers.size()+"");
                    for (int i = 0; i < feedUsers.size(); i++) {
                        sb.append(feedUsers.get(i).nickname);
                        if (i != feedUsers.size() - 1) {
                            sb.append("、");
                        }
                    }
                    feedContentText.setText(sb.toString());
                }

            }
        }

    }
}
