/*
 * Drives a form screen for creating a new meeting with a customer, or for editing one passed in
 * through the "detail_model" extra, and then sends it to the meeting create or update service.
 * onCreate fills the form either from that detail or from defaults: the next whole hour, a time
 * zone taken from the device offset, and the signed-in user as the only own participant. Time
 * pickers, the customer and participant pickers, and a TextHolder event write into shared state:
 * the two calendars, partnerCode/partnerName, customerDataJson and forwardUsers. onClick checks
 * the required fields and builds the request from that state. Create sends at once; edit goes
 * through VisitCommentDialog and then submitUpdate.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.sydetro.customer.model.DorleRexItemBean;
import com.sydetro.login.model.UserInfo;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.ReportSelectForwardActivity;
import com.zenvarix.app.workreport.bean.CustomerHomeData;
import com.zenvarix.app.workreport.bean.NotifyToBean;
import com.zenvarix.app.workreport.enums.ReportRecordTypeEnum;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.event.ReportRemindEvent;
import com.zenvarix.app.workreport.event.ReportSaveEvent;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.app.workreport.model.MeetingDetailBean;
import com.zenvarix.app.workreport.model.MeetingUpdateModel;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.InitInfo;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.workreport.adapter2.ImageAdapter;
import app.base.ImmersionActivity;
import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ClickDispatcher;
import app.clicklistener2.DialogClickListener;
import app.clicklistener2.ListClickDispatcher;
import app.workreport.dialog.TimePickerDialog;
import app.workreport.dialog.VisitCommentDialog;
import holder.TextHolder;
import com.zenvarix.network.ApiClient;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.DateFormats;
import app.util.DateUtils;
import app.util.ToastUtils;
import workreport.visit.VisitCreateCallback;

/**
 * 进店创建页面
 */
public class VisitCreateActivity extends ImmersionActivity implements View.OnClickListener, ImageAdapter.OnImageClickListener {

    private TextView cancelView;
    private TextView saveView;
    private SelectInputComponentView customerParticipantsInput;
    private SelectInputComponentView ourParticipantsInput;
    private MultiLineInputComponentView contentInput;
    private SelectInputComponentView beginTimeInput;
    private SelectInputComponentView endTimeInput;
    private SelectInputComponentView customerInput; //客户
    private MultiLineInputComponentView noteInput;
    private MultiLineInputComponentView addressInput;
    private SelectInputComponentView timeZoneInput;

    /**
     * Both pickers are built the first time they are opened and then reused, so each keeps its one
     * listener for the life of the page.
     */
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;
    /**
     * Built on the first back press and then reused, so its title reflects the mode at that first
     * press.
     */
    CommonTwoButtonDialog discardDialog;
    /**
     * Created only in edit mode on save; submitUpdate dismisses it, so it must exist before
     * submitUpdate runs.
     */
    VisitCommentDialog submitDialog;
    /**
     * Starts as an empty bean and is replaced by the signed-in user when session info exists; it
     * is kept first in forwardUsers and is skipped when selections or loaded attendees repeat its
     * username.
     */
    ForwardToUserBean.UserBean currentUser;
    private InputMethodManager inputMethodManager;
    private MeetingDetailBean meetingDetail;

    private String partnerCode; //客户code

    private String partnerName; //客户name

    /**
     * Holds a JSON CustomerHomeData with the chosen customer attendees; it is set by
     * onMessageEvent, emptied when another customer is picked, and parsed again on save to build
     * the customer part of the notify list.
     */
    private String customerDataJson; // 客户信息

    /**
     * Raw list of NotifyToBean that is rebuilt on every save and serialized into the "to"
     * parameter.
     */
    private final ArrayList notifyList = new ArrayList<>(); // 要通知的人

    /**
     * Not final because edit mode replaces both calendars with ones parsed from the meeting
     * detail; every picker, display and timestamp reads these fields.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * Hold copies of the start and end times taken at the end of onCreate, after seconds and
     * milliseconds are zeroed, so later picker edits do not change them.
     */
    private final Calendar startTimeSnapshot = Calendar.getInstance();
    private final Calendar endTimeSnapshot = Calendar.getInstance();

    /**
     * Own-side participants in display and submit order, with currentUser always added first by
     * each code path that rebuilds the list.
     */
    private final ArrayList<ForwardToUserBean.UserBean> forwardUsers = new ArrayList<>();

    /**
     * Shared by the create and update requests; it only acts while the page is not finishing, so a
     * reply that arrives after the page closes does nothing.
     */
    private final OblatixCallBack.IRequestResponse<JSONObject> submitCallback =
            new OblatixCallBack.IRequestResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // On success the progress dialog is closed, four refresh events are posted for
                    // other screens, and the page closes.
                    if (!isFinishing()) {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new ReportSaveEvent());
                        EventBus.getDefault().post(new ReportRemindEvent());
                        EventBus.getDefault().post(new MeetingUpdateModel());
                        EventBus.getDefault().post(new ReportCopyEvent());
                        finish();
                    }
                }

                @Override
                public void onFail(String code, String msg, JSONObject jsonObject) {
                    if (!isFinishing()) {
                        dismissProgressDialog();
                    }
                }
            };

    /**
     * After a new start is stored, adjustEndTime keeps the end strictly after it.
     */
    public TimePickerDialog.TimeSelectListener startTimeListener = new TimePickerDialog.TimeSelectListener() {
        @Override
        public void onTimeSelected(int year, int month, int day, String timeText, int hour, int minute) {
            applyDateTime(VisitCreateActivity.this, beginTimeInput, startCalendar, year, month, day, hour, minute);
            adjustEndTime(VisitCreateActivity.this);
        }
    };

    /**
     * Unlike the start listener, this does not compare the new end with the start.
     */
    public TimePickerDialog.TimeSelectListener endTimeListener = new TimePickerDialog.TimeSelectListener() {
        @Override
        public void onTimeSelected(int year, int month, int day, String timeText, int hour, int minute) {
            applyDateTime(VisitCreateActivity.this, endTimeInput, endCalendar, year, month, day, hour, minute);
        }
    };

    // 开始时间不早于结束时间时，结束时间改为开始时间后一小时
    static void adjustEndTime(VisitCreateActivity activity) {
        // Compares instants in milliseconds; for example start 10:30 and end 10:00 gives end 11:30
        // on the start's date. Calendar is lenient by default, so a start at 23:15 rolls the end
        // to 00:15 the next day. The display gets MONTH + 1 because Calendar months count from
        // zero.
        if (activity.startCalendar.getTime().getTime() >= activity.endCalendar.getTime().getTime()) {
            // Fields are copied one at a time, so the end keeps its own seconds and milliseconds.
            activity.endCalendar.set(Calendar.YEAR, activity.startCalendar.get(Calendar.YEAR));
            activity.endCalendar.set(Calendar.MONTH, activity.startCalendar.get(Calendar.MONTH));
            activity.endCalendar.set(Calendar.DAY_OF_MONTH, activity.startCalendar.get(Calendar.DAY_OF_MONTH));
            activity.endCalendar.set(Calendar.HOUR_OF_DAY, activity.startCalendar.get(Calendar.HOUR_OF_DAY) + 1);
            activity.endCalendar.set(Calendar.MINUTE, activity.startCalendar.get(Calendar.MINUTE));
            activity.showDateTime(activity.endTimeInput, activity.endCalendar.get(Calendar.YEAR),
                activity.endCalendar.get(Calendar.MONTH) + 1, activity.endCalendar.get(Calendar.DAY_OF_MONTH),
                activity.endCalendar.get(Calendar.HOUR_OF_DAY), activity.endCalendar.get(Calendar.MINUTE));
        }
    }

    /**
     * Opens the end picker on the current end time, in non-all-day mode, and passes the start
     * calendar and the shown time-zone text to the picker.
     */
    public static void showEndTimePicker(VisitCreateActivity activity) {
        if (activity.endPicker == null) {
            activity.endPicker = new TimePickerDialog(activity, StyleRes.OblatixDialog_Bottom);
            activity.endPicker.setListener(activity.endTimeListener);
        }
        activity.endPicker.setAllDay(false);
        activity.endPicker.selectTime(activity.endCalendar);
        // The start calendar is passed again on every open, so the picker always gets the latest
        // start.
        activity.endPicker.setEndTime(activity.startCalendar);
        activity.endPicker.showWithZone(activity.timeZoneInput.getInputText().toString());
    }

    /**
     * Same lazy build as the end picker, but with no link to the end time.
     */
    public static void showStartTimePicker(VisitCreateActivity activity) {
        if (activity.startPicker == null) {
            activity.startPicker = new TimePickerDialog(activity, StyleRes.OblatixDialog_Bottom);
            activity.startPicker.setListener(activity.startTimeListener);
        }
        activity.startPicker.setAllDay(false);
        activity.startPicker.selectTime(activity.startCalendar);
        activity.startPicker.showWithZone(activity.timeZoneInput.getInputText().toString());
    }

    // 打开客户参会人员选择页
    public static void openCustomerAttendees(VisitCreateActivity activity) {
        // Builds the route JSON for the "/flutter/enter" page: a fixed "path" plus
        // "customerDatas", which is either the stored attendee JSON or a new stub.
        JSONObject object = new JSONObject();
        object.put("path", "customerAttendees");
        Log.e("customerData>>>>>>>>", activity.customerDataJson);
        // With no stored attendees and no chosen customer, it returns without opening anything.
        if (TextUtils.isEmpty(activity.customerDataJson)) {
            if (TextUtils.isEmpty(activity.partnerCode)) {
                return;
            }
            Log.e("partnerCode>>>>>>>>", activity.partnerCode);
            // The stub carries the partner code in customerName and an empty customers list, so
            // the attendee page starts with nothing selected.
            CustomerHomeData customerHomeData = new CustomerHomeData();
            customerHomeData.customerName = activity.partnerCode;
            customerHomeData.customers = new ArrayList<>();
            object.put("customerDatas", JSON.toJSON(customerHomeData).toString());
            Log.e(">>>>customerData>>>>>>", JSON.toJSON(customerHomeData).toString());
        } else {
            object.put("customerDatas", activity.customerDataJson);
        }
        ARouter.getInstance().build("/flutter/enter").withString("route", object.toJSONString()).navigation();
    }

    /**
     * Opens the participant picker with the current forwardUsers; the final 134 is the request
     * code that onActivityResult handles to rebuild the list.
     */
    public static void selectOurParticipants(VisitCreateActivity activity) {
        ReportSelectForwardActivity.start4(activity, ReportRecordTypeEnum.FORWARD.getValue(),
            activity.forwardUsers, 1, 134);
    }

    /**
     * Adds the edit remark and the notify flag, passed as text, to the params built in onClick,
     * closes the comment dialog, then sends the update with the same callback the create request
     * uses.
     */
    public static void submitUpdate(VisitCreateActivity activity, Map map, String remark, int needNotify) {
        AbroadService meetingService = ApiClient.getService();
        map.put("remark", remark);
        map.put("needNotify", "" + needNotify);
        activity.submitDialog.dismiss();
        activity.doNetRequest(meetingService.appMeetingUpdate(map), StringIds.loading, activity.submitCallback);
    }

    /**
     * Opens the customer association page with the current partner code; request code 33 brings
     * the chosen customer back to onActivityResult.
     */
    public static void selectCustomer(VisitCreateActivity activity) {
        ARouter.getInstance().build("/customer/associate").withString("extra_partner_code", activity.partnerCode)
            .navigation(activity, 33);
    }

    /**
     * The month parameter counts from one, as the pickers give it: the display uses it as is and
     * the calendar stores month - 1. Seconds and milliseconds are left unchanged.
     */
    static void applyDateTime(VisitCreateActivity activity, SelectInputComponentView view, Calendar calendar,
            int year, int month, int day, int hour, int minute) {
        activity.showDateTime(view, year, month, day, hour, minute);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker and preview branches read their results but do not change any field.
        if (requestCode == 21 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 选择图片的结果不做处理
        } else if (requestCode == 22 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            ArrayList selectedList = (ArrayList) data.getSerializableExtra("extra_image_items");
        } else if (requestCode == 134) {
            // A canceled picker returns no Intent, so the branch stops before reading extras.
            if (data == null) {
                return;
            }
            ArrayList<ForwardToUserBean.UserBean> arrayList = data.getParcelableArrayListExtra("result_data_select_list");
            StringBuilder builder = new StringBuilder();//此数据用来展示人员数据
            // The list is rebuilt only when both the result list and currentUser exist; otherwise
            // the previous participants stay as they were.
            if (arrayList != null && currentUser != null) {
                forwardUsers.clear();
                forwardUsers.add(currentUser); //把自己加到第一个位置
                for (ForwardToUserBean.UserBean userBean : arrayList) {
                    // Drops the signed-in user from the picked list because the user is already
                    // first; picking [me, B] gives forwardUsers [me, B] and the text "me、B".
                    if(userBean.username.equals(currentUser.username)) {
                        continue;
                    }
                    forwardUsers.add(userBean);
                }
                if (forwardUsers.size() == 0) {
                    ourParticipantsInput.setInput("");
                } else {
                    for (int i = 0; i < forwardUsers.size(); i++) {
                        builder.append(forwardUsers.get(i).nickname);
                        if (i != forwardUsers.size() - 1) {
                            builder.append("、");
                        }
                    }
                    ourParticipantsInput.setInput(builder.toString());
                }
            }

        } else if (requestCode == 33) { // 此处是选择关联客户
            if (data == null) {
                return;
            }
            // A new customer makes the old attendee list invalid, so both the attendee text and
            // customerDataJson are cleared before the new partner code and name are stored.
            DorleRexItemBean bean = data.getParcelableExtra("checked_customer_data");
            if (bean != null) {

                // The show-and-relayout step is posted to the view's queue, so it runs after this
                // result handling returns.
                customerParticipantsInput.post(new Runnable() {
                    @Override public void run() {
                        customerParticipantsInput.setVisibility(View.VISIBLE); // 选完客户，将客户人员显示
                        customerParticipantsInput.requestLayout();
                    }
                });
                customerParticipantsInput.setInput(""); // 每次更新要清空一次客户人员信息
                customerDataJson = ""; // 参会客户信息也清空
                partnerCode = bean.partnerCode;
                partnerName = bean.partnerName;
                customerInput.setInput(bean.partnerName);
            }
        } else if (requestCode == 308) { //选择时区
            if (data == null) {
                return;
            }
            // Puts the chosen zone text in the input; the pickers and the timestamp conversion on
            // save read this text.
            timeZoneInput.setInput(data.getStringExtra("extra_time_zone"));
        }
    }

    /**
     * Runs on the main thread because it writes view text. Any non-empty payload is kept as
     * customerDataJson, even one that parses to no customers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder holder) {
        if (!TextUtils.isEmpty(holder.str_title)) {
            customerDataJson = holder.str_title;
            // A payload with customers A and B is shown as "A,B", with a comma, not the "、" used
            // elsewhere.
            final CustomerHomeData data = JSON.parseObject(customerDataJson, CustomerHomeData.class);

            final StringBuilder builder = new StringBuilder();

            if (data != null && data.customers != null && data.customers.size() > 0) {
                for (int i = 0; i < data.customers.size(); i++) {
                    builder.append(data.customers.get(i).nickname);
                    if (i != data.customers.size() - 1) {
                        builder.append(",");
                    }
                }
                customerParticipantsInput.setInput(builder.toString());
            } else {
                customerParticipantsInput.setInput("");
            }
        } else {
            // An empty payload clears only the displayed text, and customerDataJson keeps its
            // earlier value.
            customerParticipantsInput.setInput("");
        }
    }

    @Override
    public void onImageClick(View view, int position) {
        // Opens the image preview at the tapped position; the result returns under request code
        // 22.
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);

        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, 22);
    }

    @Override
    public void onBackPressed() {
        // The back press never calls super, so the page does not close here; only the discard
        // dialog is shown, and what happens next is left to its listener.
        if (this.discardDialog == null) {
            this.discardDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            if (isEditMode()) {
                this.discardDialog.setTitle(StringIds.str_abandon_edit_new);
            } else {
                this.discardDialog.setTitle(StringIds.str_abandon_create_new);
            }

            this.discardDialog.hideBody();
            this.discardDialog.setButtonTexts(
                StringIds.str_common_discard, StringIds.str_cancel);
            this.discardDialog.setCancelTypeface(Typeface.NORMAL);
            this.discardDialog.setOkTypeface(Typeface.NORMAL);
            this.discardDialog.setListener(new VisitCreateSubmitDialogListener(this));
        }
        // Does not show the dialog while the page is already finishing.
        if (!this.isFinishing()) {
            this.discardDialog.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_visit_create);
        // The empty bean is the fallback, so currentUser is never null after this point.
        currentUser = new ForwardToUserBean.UserBean();
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        InitInfo initInfo = SessionManager.getInstance().getInitInfo();
        if (userInfo != null) {
            // The username comes from the user info, and the nickname and OA name come from the
            // init info.
            currentUser = new ForwardToUserBean.UserBean(userInfo.username, initInfo.ytxNickname, initInfo.oaName, true);
        }
        // Registers for the TextHolder event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        cancelView = findViewById(ViewIds.tv_left);
        saveView = findViewById(ViewIds.tv_right);
        LinearLayout taskContentLay = findViewById(ViewIds.lay_task_content);
        contentInput = findViewById(ViewIds.edt_task_content);
        beginTimeInput = findViewById(ViewIds.tv_task_begin_time);
        endTimeInput = findViewById(ViewIds.tv_task_end_time);

        noteInput = findViewById(ViewIds.edt_note);
        addressInput = findViewById(ViewIds.edt_meeting_address);
        timeZoneInput = findViewById(ViewIds.tv_time_zone);
        customerInput = findViewById(ViewIds.lay_visit_customer);
        customerParticipantsInput = findViewById(ViewIds.tv_customer_participants);
        ourParticipantsInput = findViewById(ViewIds.tv_our_participants);
        cancelView.setText(StringIds.str_cancel);
        cancelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        saveView.setText(StringIds.str_visit_save);
        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);

        // Each picker-style input gets a dispatcher built with this activity and a numeric key,
        // and that key decides which of the static helpers above it runs.
        beginTimeInput.setOnViewClickListener(new ListClickDispatcher(this, 9));
        endTimeInput.setOnViewClickListener(new ActivityClickListener(this, 14));
        customerInput.setOnViewClickListener(new ViewClickListener(this, 11));
        customerParticipantsInput.setOnViewClickListener(new ClickDispatcher(this, 9));
        ourParticipantsInput.setOnViewClickListener(new DialogClickListener(this, 9));

        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        meetingDetail = getIntent().getParcelableExtra("detail_model"); // 当存在detail_model的值时，表示是编辑
        // Edit mode: the customer, the text fields, the time zone and both calendars are copied
        // from the meeting detail, and the customer attendee row is shown at once.
        if (isEditMode()) {
            partnerCode = meetingDetail.partnerCodes;
            partnerName = meetingDetail.partnerNames;
            customerParticipantsInput.setVisibility(View.VISIBLE);
            contentInput.setInput(meetingDetail.title);
            // Replacing the calendar objects here is why the calendar fields cannot be final.
            startCalendar = DateFormats.parseCalendar(meetingDetail.startedAt);
            endCalendar = DateFormats.parseCalendar(meetingDetail.endedAt);
            addressInput.setInput(meetingDetail.meetingPlace);
            noteInput.setInput(meetingDetail.description);
            customerInput.setInput(meetingDetail.partnerNames);
            timeZoneInput.setInput(meetingDetail.meetingTimezone);

            // 参会人员回显
            CustomerHomeData customerHomeData = new CustomerHomeData();
            ArrayList<CustomerHomeData.CustomerBean> customerBeans = new ArrayList<>(); // 客户信息
            ArrayList<ForwardToUserBean.UserBean> forwardBeans = new ArrayList<>(); // 我方人员信息
            // Sorts each stored recipient by sourceType: "1" goes to own staff, and any other
            // value goes to customer attendees. The last non-empty partnerCode seen becomes the
            // attendee JSON's customerName.
            for (NotifyToBean notifyBean : meetingDetail.to) {
                if (!TextUtils.isEmpty(notifyBean.partnerCode)) {
                    customerHomeData.customerName = notifyBean.partnerCode;
                }
                if (!notifyBean.sourceType.equals("1")) {
                    customerBeans.add(new CustomerHomeData.CustomerBean(notifyBean.username, notifyBean.nickname, notifyBean.email));
                } else { // 员工
                    // The signed-in user is skipped here because it is put first in forwardUsers
                    // below.
                    if(currentUser != null && currentUser.username.equals(notifyBean.username)) {
                        continue;
                    }
                    forwardBeans.add(new ForwardToUserBean.UserBean(notifyBean.username, notifyBean.nickname, notifyBean.oaUsername, true));
                }
            }
            customerHomeData.customers = customerBeans;
            // Calling the event handler directly stores the rebuilt JSON in customerDataJson, so a
            // save or reopening the attendee page uses the loaded attendees.
            onMessageEvent(new TextHolder(JSON.toJSONString(customerHomeData))); // 该接口会进行客户人员显示的整理
            // 处理我方人员显示的逻辑
            StringBuilder builder = new StringBuilder();
            // forwardUsers becomes the signed-in user followed by the loaded staff.
            forwardUsers.clear();
            forwardUsers.add(currentUser); //把自己加到第一个位置
            forwardUsers.addAll(forwardBeans);
            if (forwardUsers.size() == 0) {
                ourParticipantsInput.setInput("");
            } else {
                for (int i = 0; i < forwardUsers.size(); i++) {
                    builder.append(forwardUsers.get(i).nickname);
                    if (i != forwardUsers.size() - 1) {
                        builder.append("、");
                    }
                }
                ourParticipantsInput.setInput(builder.toString());
            }
            // 客户人员显示逻辑
            StringBuilder builder1 = new StringBuilder();
            // Overwrites the comma-joined text that onMessageEvent just set with a "、"-joined list
            // of the same names.
            if (customerBeans.size() == 0) {
                customerParticipantsInput.setInput("");
            } else {
                for (int i = 0; i < customerBeans.size(); i++) {
                    builder1.append(customerBeans.get(i).nickname);
                    if (i != customerBeans.size() - 1) {
                        builder1.append("、");
                    }
                }
                customerParticipantsInput.setInput(builder1.toString());
            }

        } else { // 创建状态
            // 创建时，默认将自己加入参会人员
            forwardUsers.clear();
            // Create mode: forwardUsers holds only the signed-in user.
            forwardUsers.add(currentUser); //把自己加到第一个位置
            if (forwardUsers.size() == 0) {
                ourParticipantsInput.setInput("");
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < forwardUsers.size(); i++) {
                    builder.append(forwardUsers.get(i).nickname);
                    if (i != forwardUsers.size() - 1) {
                        builder.append("、");
                    }
                }
                ourParticipantsInput.setInput(builder.toString());
            }
            // Hour and minute are read before the minute is zeroed, so setStartCalendar can still
            // tell whether the current time was past the hour.
            int min = startCalendar.get(Calendar.MINUTE);
            int hour = startCalendar.get(Calendar.HOUR_OF_DAY);
            // 这里要强制将开始时间的整分进行置零，避免显示误差
            startCalendar.set(Calendar.MINUTE, 0);
            // For example, 14:25 gives start 15:00 and end 16:00; exactly 14:00 gives 14:00 and
            // 15:00.
            setStartCalendar(min, hour);
            endCalendar.set(Calendar.MINUTE, 0);

            // 没有关联客户时，需要将客户人员给隐藏
            customerParticipantsInput.setVisibility(View.GONE);
            // The device's raw UTC offset, without daylight saving, is turned into the default
            // zone text. 28800000 ms gives 480 minutes, "GMT +8" and the hour key "8".
            int offset = TimeZone.getDefault().getRawOffset();
            int mins = offset / 60000;
            char sign = mins >= 0 ? '+' : '-';
            mins = Math.abs(mins);
            // Only whole hours are kept: an offset of 330 minutes gives "GMT +5".
            String inputInfo = "GMT" + " " + sign + Integer.toString(mins / 60);
            String cityName = getString(StringIds.str_china);
            // The city text is chosen from the whole-hour offset. Keys 1, 3, 7 and 8 each pick
            // their own string, and every other offset gives the fixed text "GMT +8" with the
            // default city string; for example -18000000 ms gives key "-5" and so the default.
            switch (Integer.toString(offset / 3600000)){
                case "1" :
                    cityName = getString(StringIds.str_france);
                    break;
                case "3" :
                    cityName = getString(StringIds.str_mosc);
                    break;
                case "7" :
                    cityName = getString(StringIds.str_yuenan);
                    break;
                case "8" :
                    cityName = getString(StringIds.str_china);
                    break;
                default:
                    inputInfo = "GMT +8";
                    break;
            }
            inputInfo = inputInfo + " " + cityName;
            timeZoneInput.setInput(inputInfo);
        }
        // Both modes end here: the calendars are shown with months counted from one, then seconds
        // and milliseconds are zeroed so the timestamps sent on save fall on whole minutes.
        showDateTime(beginTimeInput, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1,
            startCalendar.get(Calendar.DAY_OF_MONTH), startCalendar.get(Calendar.HOUR_OF_DAY),
            startCalendar.get(Calendar.MINUTE));
        showDateTime(endTimeInput, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1,
            endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY),
            endCalendar.get(Calendar.MINUTE));
        startCalendar.set(Calendar.MILLISECOND, 0);
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
        // Each snapshot gets a new Date built from the millisecond value, so it does not follow
        // later edits to the calendar fields.
        startTimeSnapshot.setTime(new Date(startCalendar.getTime().getTime()));
        endTimeSnapshot.setTime(new Date(endCalendar.getTime().getTime()));

        // The time zone listener is attached only after the zone text has been set for both modes.
        timeZoneInput.setOnViewClickListener(new VisitCreateTimeZoneClickListener(this));
    }

    /**
     * Rounds up to the next whole hour when minutes were past it; the end is always one hour after
     * the start. At 23:25 the lenient Calendar turns hour 24 into 00:00 the next day.
     */
    private void setStartCalendar(int minutes, int hour) {
        if (minutes != 0) { // 默认将当前整点+1小时
            hour = hour + 1;
            startCalendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        // Uses the hour after any round-up, so the end stays exactly one hour after the start.
        endCalendar.set(Calendar.HOUR_OF_DAY, hour + 1);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no TextHolder event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Edit mode depends only on whether the "detail_model" extra was present at creation.
     */
    private boolean isEditMode() {
        return this.meetingDetail != null;
    }

    /**
     * Hides the keyboard only when some view has focus, because the window token comes from that
     * view.
     */
    final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Locale.US keeps ASCII digits whatever the device language is; 5 becomes "05".
     */
    private String formatTwoDigits(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    /**
     * Gives "year-MM-dd HH:mm" in the calendar's own field values, for example "-03-09 08:05"
     * after the year when MONTH is 2. DateUtils reads this text with the chosen zone text.
     */
    private String formatDateTime(Calendar calendar, boolean isBegin) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return calendar.get(Calendar.YEAR) + "-" + formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "-"
            + formatTwoDigits(day) + " " + formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
            + formatTwoDigits(calendar.get(Calendar.MINUTE));
    }

    /**
     * The display uses "/" and unpadded month and day, and pads only hour and minute; the month
     * argument must already count from one.
     */
    private void showDateTime(SelectInputComponentView view, int year, int month, int day, int hour, int minute) {
        view.setInput(year + "/" + month + "/" + day + " " + formatTwoDigits(hour) + ":" + formatTwoDigits(minute));
    }

    @Override
    public void onClick(View v) {
        // Cancel follows the same path as a back press, so the discard dialog is shown.
        if (v == cancelView) {
            onBackPressed();
        } else if (v == saveView) {
            hideKeyboard();
            // checkCount turns false at the first empty field. Later fields still show their error
            // or normal state, but only the first failure shows a toast. The "&= true" steps leave
            // the value unchanged.
            boolean checkCount = true;
            if (TextUtils.isEmpty(contentInput.getInputText().toString().trim())) {
                contentInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.please_input) + contentInput.getTitleText().toString(), true);
                }
                checkCount &= false;
            } else {
                contentInput.showNormal();
                checkCount &= true;
            }

            if (TextUtils.isEmpty(timeZoneInput.getInputText().toString().trim())) {
                timeZoneInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.please_input) + timeZoneInput.getTitleText().toString(), true);
                }
                checkCount &= false;
            } else {
                timeZoneInput.showNormal();
                checkCount &= true;
            }

            if (TextUtils.isEmpty(beginTimeInput.getInputText().toString().trim())) {
                beginTimeInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.please_input) + beginTimeInput.getTitleText().toString(), true);
                }
                checkCount &= false;
            } else {
                beginTimeInput.showNormal();
                checkCount &= true;
            }
            if (TextUtils.isEmpty(endTimeInput.getInputText().toString().trim())) {
                endTimeInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.please_input) + endTimeInput.getTitleText().toString(), true);
                }
                checkCount &= false;
            } else {
                endTimeInput.showNormal();
                checkCount &= true;
            }

            if (TextUtils.isEmpty(addressInput.getInputText().toString().trim())) {
                addressInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.please_input) + addressInput.getTitleText().toString(), true);
                }
                checkCount &= false;
            } else {
                addressInput.showNormal();
                checkCount &= true;
            }

            // The last three checks are selection fields, so their toast uses the "please choose"
            // format with the field title instead of "please input".
            if (TextUtils.isEmpty(customerInput.getInputText().toString().trim())) {
                customerInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.customer_store_info_please_choose,
                            customerInput.getTitleText().toString()), true);
                }
                checkCount &= false;
            } else {
                customerInput.showNormal();
                checkCount &= true;
            }

            if (TextUtils.isEmpty(customerParticipantsInput.getInputText().toString().trim())) {
                customerParticipantsInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.customer_store_info_please_choose,
                            customerParticipantsInput.getTitleText().toString()), true);
                }
                checkCount &= false;
            } else {
                customerParticipantsInput.showNormal();
                checkCount &= true;
            }

            if (TextUtils.isEmpty(ourParticipantsInput.getInputText().toString().trim())) {
                ourParticipantsInput.showError();
                if (checkCount) {
                    ToastUtils.showToast(this,
                        getResources().getString(StringIds.customer_store_info_please_choose,
                            ourParticipantsInput.getTitleText().toString()), true);
                }
                checkCount &= false;
            } else {
                ourParticipantsInput.showNormal();
                checkCount &= true;
            }
            // Required params come first. Title and place are trimmed, but the zone text is sent
            // as shown and is also used to turn the displayed local start and end into Unix
            // seconds.
            if (checkCount) {
                Map<String, String> params = new ReqHashMap<>();
                // 必填参数
                params.put("title", contentInput.getInputText().toString().trim()); // 会议主题
                params.put("meetingTimezone", timeZoneInput.getInputText().toString()); // 会议时区
                params.put("startedAtTimestamp",
                    DateUtils.toUnixSeconds(formatDateTime(startCalendar, true), timeZoneInput.getInputText().toString())); // 开始时间
                params.put("endedAtTimestamp",
                    DateUtils.toUnixSeconds(formatDateTime(endCalendar, false), timeZoneInput.getInputText().toString()));  // 结束时间

                // The description is sent only when it is not blank.
                if (!TextUtils.isEmpty(noteInput.getInputText().toString().trim())) {
                    params.put("description", noteInput.getInputText().toString().trim());
                }

                // 通知的人 通知的人包含关联客户的人和我方选中的人
                String tempPartnerCode = partnerCode;
                String tempPartnerName = partnerName;
                // Customer recipients are added first, then own staff. Every customer recipient
                // carries the current partner code and name.
                notifyList.clear();
                if (!TextUtils.isEmpty(customerDataJson)) {
                    CustomerHomeData customerHomeData = JSON.parseObject(customerDataJson, CustomerHomeData.class);
                    if (customerHomeData != null && customerHomeData.customers != null
                            && customerHomeData.customers.size() > 0) {
                        for (int i = 0; i < customerHomeData.customers.size(); i++) {
                            CustomerHomeData.CustomerBean bean = customerHomeData.customers.get(i);
                            NotifyToBean notifyBean = new NotifyToBean();
                            notifyBean.nickname = bean.nickname;
                            notifyBean.email = bean.email;
                            // A customer without a username is tagged "3" and a customer with one
                            // is tagged "2"; own staff below are tagged "1".
                            if (TextUtils.isEmpty(bean.username)) { // 没有username，email不为空
                                notifyBean.partnerCode = tempPartnerCode;
                                notifyBean.partnerName = tempPartnerName;
                                notifyBean.sourceType = "3";
                            }else { // 有username，说明是平台客户 sourceType ：2
                                notifyBean.username = bean.username;
                                notifyBean.partnerCode = tempPartnerCode;
                                notifyBean.partnerName = tempPartnerName;
                                notifyBean.sourceType = "2";
                            }
                            notifyList.add(notifyBean);
                        }
                    }
                }
                // Uses forwardUsers in its current order, with currentUser first, and copies each
                // user's OA name.
                if (forwardUsers.size() > 0) {
                    for (ForwardToUserBean.UserBean userBean : forwardUsers) {
                        NotifyToBean notifyBean = new NotifyToBean();
                        notifyBean.username = userBean.username;
                        notifyBean.nickname = userBean.nickname;
                        notifyBean.oaUsername = userBean.oaUsername;
                        notifyBean.sourceType = "1"; // sourceType 为1是自己人
                        notifyList.add(notifyBean);
                    }
                }

                
                // "to" is left out when nobody is in the list.
                if (notifyList != null && notifyList.size() > 0) {
                    params.put("to", JSON.toJSONString(notifyList));
                }

                params.put("meetingPlace", addressInput.getInputText().toString().trim());

                // meetingNo tells the update service which meeting to change.
                if(isEditMode()) { // 如果是在编辑模式下，需要传会议编码
                    params.put("meetingNo", meetingDetail.meetingNo);
                }


                AbroadService meetingService = ApiClient.getService();
                // In edit mode nothing is sent yet: the comment dialog receives a new callback
                // holding this save's params, and submitUpdate later adds the remark and the
                // notify flag.
                if (isEditMode()) {
                    if (submitDialog == null) {
                        submitDialog = new VisitCommentDialog(this, StyleRes.OblatixDialog_Bottom);
                    }
                    // A new listener is set on every save, so the dialog always holds the latest
                    // params even though the dialog object is reused.
                    submitDialog.setListener(new VisitCreateCallback(this, params));
                    if (!this.isFinishing()) {
                        submitDialog.refreshCommitState();
                    }
                } else {
                    // Create mode sends at once, without a remark or notify flag, and shares
                    // submitCallback with the update path.
                    doNetRequest(meetingService.appMeetingCreate(params),
                        StringIds.loading, submitCallback);
                }
            }
        }
    }


}
