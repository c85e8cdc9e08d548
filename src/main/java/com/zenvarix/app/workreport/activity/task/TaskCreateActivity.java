/*
 * Runs a form screen that either creates a task or, when the launching intent carries a
 * "detail_model" parcelable, edits that task with its fields pre-filled. Content, an all-day
 * switch, begin and end times, reminder settings, a remark and up to nine photos are kept in
 * fields that the click handlers, the time-picker listeners and onActivityResult all update.
 * Reminder settings arrive through a NotifyUpdateEvent subscription, which needs the EventBus
 * registration made in onCreate and removed in onDestroy. On submit, only photos not already
 * attached on the server are uploaded, and the text fields travel as multipart parameters. A
 * successful response posts four refresh events and closes the screen.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workreport.adapter2.ImageAdapter;
import app.base.BaseActivity;
import app.core.ImageUtils;
import com.lzy.imagepicker.ImagePicker;
import resources.AppResources;
import app.workreport.dialog.TimePickerDialog;
import app.util.DateFormats;
import app.util.DensityUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zenvarix.app.workreport.enums.NotifyTimeEnum;
import com.zenvarix.app.workreport.event.NotifyUpdateEvent;
import com.zenvarix.app.workreport.event.ReportCopyEvent;
import com.zenvarix.app.workreport.event.ReportRemindEvent;
import com.zenvarix.app.workreport.event.ReportSaveEvent;
import com.zenvarix.app.workreport.model.NotifyCustomerInfo;
import com.zenvarix.app.workreport.model.NotifyUpdateInfo;
import com.zenvarix.app.workreport.model.TaskRefreshModel;
import com.zenvarix.app.workreport.model.TaskDetailModel;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.uicomp.widget.GridSpacingItemDecoration;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCreateActivity extends BaseActivity implements View.OnClickListener, ImageAdapter.OnImageClickListener {
    private TextView leftButton;
    TextView rightButton;
    private LinearLayout beginTimeLayout;
    private LinearLayout endTimeLayout;
    private LinearLayout notifyTimeLayout;
    TextView beginTimeText;
    TextView endTimeText;
    EditText contentEdit;
    private TextView notifyTimeText;
    private SwitchButtonIphone allDaySwitch;
    private EditText remarkEdit;
    private TextView imgTitleText;
    private TextView imgCountText;
    private TextView addImgText;
    private RecyclerView imgRecycler;
    private View imgLine;
    /**
     * Photos currently shown in the grid, both ones already on the server (edit mode) and newly
     * picked local ones.
     */
    ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Rebuilt on each submit to hold only the photos that still need uploading.
     */
    private ArrayList<ImageItem> pendingImageItems = new ArrayList<>();
    /**
     * Server paths of the task's existing photos; on submit it is cut down to the ones the user
     * kept.
     */
    private ArrayList<String> oldPhotoPaths = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private InputMethodManager inputMethodManager;
    private TimePickerDialog beginTimePicker;
    private TimePickerDialog endTimePicker;
    /**
     * Mirrors the all-day switch; setTimeText and formatDateTime read it to decide whether a time
     * of day is shown or sent.
     */
    boolean fullDay = false;
    //开始日期
    Calendar beginCalendar = Calendar.getInstance();
    //结束日期
    Calendar endCalendar = Calendar.getInstance();
    //开始日期备份
    Calendar beginCalendarBackup = Calendar.getInstance();
    //结束日期备份
    Calendar endCalendarBackup = Calendar.getInstance();
    private com.zenvarix.dialog.SelectDialog photoSourceDialog;

    private NotifyUpdateInfo notifyInfo;
    private TaskDetailModel detailModel;
    com.zenvarix.dialog.CommonTwoButtonDialog discardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_task_create);
        //注册订阅者
        EventBus.getDefault().register(this);
        leftButton = findViewById(AppResources.ViewIds.tv_left);
        rightButton = findViewById(AppResources.ViewIds.tv_right);

        LinearLayout contentLayout = findViewById(AppResources.ViewIds.lay_task_content);
        contentEdit = findViewById(AppResources.ViewIds.edt_task_content);

        RelativeLayout dayLayout = findViewById(AppResources.ViewIds.lay_task_day);
        allDaySwitch = findViewById(AppResources.ViewIds.sh_task_day);

        beginTimeLayout = findViewById(AppResources.ViewIds.lay_task_begin_time);
        beginTimeText = findViewById(AppResources.ViewIds.tv_task_begin_time);
        endTimeLayout = findViewById(AppResources.ViewIds.lay_task_end_time);
        endTimeText = findViewById(AppResources.ViewIds.tv_task_end_time);

        notifyTimeLayout = findViewById(AppResources.ViewIds.lay_task_notify_time);
        notifyTimeText = findViewById(AppResources.ViewIds.tv_task_notify_time);

        remarkEdit = findViewById(AppResources.ViewIds.edt_note);
        imgTitleText = findViewById(AppResources.ViewIds.tv_task_img_title);
        imgCountText = findViewById(AppResources.ViewIds.tv_poster_install_numb);
        addImgText = findViewById(AppResources.ViewIds.tv_task_img_add);
        imgRecycler = findViewById(AppResources.ViewIds.rv_task_img);
        imgLine = findViewById(AppResources.ViewIds.task_img_line);


        leftButton.setText(AppResources.StringIds.str_cancel);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightButton.setText(AppResources.StringIds.to_do_complete_new);
        // Submit stays disabled until the content has non-blank text; the watcher below toggles
        // it, and setText in edit mode fires that watcher.
        rightButton.setEnabled(false);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        beginTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        notifyTimeLayout.setOnClickListener(this);
        addImgText.setOnClickListener(this);

        // The picker is a shared singleton, so its settings and any leftover selection are reset
        // each time this screen is created; a pick returns one image.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setOutPutX(DensityUtil.getScreenWidth(this));
        imagePicker.setOutPutY(DensityUtil.getScreenWidth(this));

        // Three-column grid with 15dp spacing; updateImageViews hides it while the list is empty,
        // as it is in create mode.
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(this, 15f)));
        updateImageViews();
        imageAdapter = new ImageAdapter(this);
        imgRecycler.setNestedScrollingEnabled(false);
        imgRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnImageClickListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        allDaySwitch.setOnChangedListener(new SwitchButtonIphone.IwantCallBack() {

            @Override
            public void OnSwitchButtonZoomState(boolean onofstate) {
                // fullDay must be updated before the setTimeText calls below, because setTimeText
                // reads it to drop or add the time of day.
                fullDay = onofstate;

                if (onofstate) {
                    endTimeLayout.setClickable(false); //end time 不能点击
                    endTimeText.setTextColor(getResources().getColor(AppResources.ColorResourceIds.color_tv_hint)); // 颜色浅色
                } else {
                    endTimeLayout.setClickable(true);
                    endTimeText.setTextColor(getResources().getColor(AppResources.ColorResourceIds.color_333333)); // 颜色正常

                }

                if (onofstate) {
                    setTimeText(beginTimeText, beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1
                            , beginCalendar.get(Calendar.DAY_OF_MONTH), beginCalendar.get(Calendar.HOUR_OF_DAY), beginCalendar.get(Calendar.MINUTE));
                    setTimeText(endTimeText, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1
                            , endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE));
                } else {
                    setTimeText(beginTimeText, beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1
                            , beginCalendar.get(Calendar.DAY_OF_MONTH), beginCalendar.get(Calendar.HOUR_OF_DAY), beginCalendar.get(Calendar.MINUTE));
                    // Turning all-day off gives the end the begin's time plus one hour on the
                    // end's own date, e.g. begin 10:30 gives end 11:30.
                    endCalendar.set(Calendar.HOUR_OF_DAY, beginCalendar.get(Calendar.HOUR_OF_DAY) + 1);
                    endCalendar.set(Calendar.MINUTE, beginCalendar.get(Calendar.MINUTE));
                    setTimeText(endTimeText, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1
                            , endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE));
                }

            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the change, so entering only spaces keeps
                // submit disabled.
                rightButton.setEnabled(!TextUtils.isEmpty(contentEdit.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //判断是否为编辑
        detailModel = getIntent().getParcelableExtra("detail_model");
        // Edit mode is decided only by whether the intent supplied a detail model.
        if (isEditMode()) {
            //编辑模式
            contentEdit.setText(detailModel.taskContent);
            allDaySwitch.setCheck(detailModel.isFullDay == 1);
            // 解析失败时保留当前时间
            Calendar startCalendar = Calendar.getInstance();
            try {
                startCalendar.setTime(DateFormats.minuteFormat.parse(detailModel.startTime));
            } catch (Exception e) {
            }
            beginCalendar = startCalendar;
            Calendar finishCalendar = Calendar.getInstance();
            try {
                finishCalendar.setTime(DateFormats.minuteFormat.parse(detailModel.endTime));
            } catch (Exception e) {
            }
            endCalendar = finishCalendar;
            // Set after the switch and calendars so the shared time labels written below use the
            // task's all-day state.
            fullDay = detailModel.isFullDay == 1;

            if (notifyInfo == null) {
                notifyInfo = new NotifyUpdateInfo();
            }
            // Each known reminder type code from the server sets one flag; unrecognised codes are
            // skipped.
            if (detailModel.remindTimeTypes != null) {
                for (int type : detailModel.remindTimeTypes) {
                    if (type == NotifyTimeEnum.STARE.getType()) {
                        notifyInfo.notifyStartTime = true;
                        continue;
                    }
                    if (type == NotifyTimeEnum.FIFTEEN_MINUTE.getType()) {
                        notifyInfo.notifyBeforeFifteen = true;
                        continue;
                    }
                    if (type == NotifyTimeEnum.ONE_HOUR.getType()) {
                        notifyInfo.notifyBeforeOneHour = true;
                        continue;
                    }
                    if (type == NotifyTimeEnum.THREE_HOUR.getType()) {
                        notifyInfo.notifyBeforeThreeHour = true;
                        continue;
                    }
                    if (type == NotifyTimeEnum.ONE_DAY.getType()) {
                        notifyInfo.notifyBeforeOneDay = true;
                    }
                }
            }
            // Custom reminder times keep the server text for sending back and a Chinese-formatted
            // copy for display.
            if (detailModel.customerRemindTimes != null) {
                ArrayList<NotifyCustomerInfo> dataList = new ArrayList<>();
                for (String time : detailModel.customerRemindTimes) {
                    NotifyCustomerInfo info = new NotifyCustomerInfo();
                    info.formatTime = time;
                    info.timeShow = DateFormats.formatChineseDateTime(time);
                    dataList.add(info);
                }
                notifyInfo.specialTimeList = dataList;
            }
            // With more than one reminder the label shows a count; otherwise it shows the single
            // reminder's text.
            if (notifyInfo.getNotifyCount() > 1) {
                notifyTimeText.setText(getString(AppResources.StringIds.str_notify_time_count_new, notifyInfo.getNotifyCount()));
            } else {
                notifyTimeText.setText(notifyInfo.getNotifyData());
            }

            remarkEdit.setText(detailModel.remark);
            if (detailModel.taskPhotoAttachments != null && detailModel.taskPhotoAttachments.size() > 0) {
                // Keeping the original server paths lets submit tell kept photos apart from newly
                // added ones by path.
                oldPhotoPaths.addAll(detailModel.taskPhotoAttachments);
                for (String path : detailModel.taskPhotoAttachments) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    imageItems.add(imageItem);
                }
                updateImageViews();
                imageAdapter.setImages(imageItems);
                updateImageCount(imgCountText, imageItems.size());
            }

        } else {
            // 起始时间取整到下一个整点, 结束时间为起始时间加上一个小时
            int minute = beginCalendar.get(Calendar.MINUTE);
            // Example: at 14:20 the minute is non-zero, so begin becomes 15:00 and end 16:00; at
            // exactly 14:00 begin stays 14:00 and end is 15:00. At 23:20 the hour becomes 24,
            // which the lenient Calendar rolls to 00:00 of the next day, and end rolls to 01:00.
            int hour = beginCalendar.get(Calendar.HOUR_OF_DAY);
            beginCalendar.set(Calendar.MINUTE, 0);
            if (minute != 0) {
                hour++;
                beginCalendar.set(Calendar.HOUR_OF_DAY, hour);
            }
            endCalendar.set(Calendar.HOUR_OF_DAY, hour + 1);
            endCalendar.set(Calendar.MINUTE, 0);
        }

        setTimeText(beginTimeText, beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1
                , beginCalendar.get(Calendar.DAY_OF_MONTH), beginCalendar.get(Calendar.HOUR_OF_DAY), beginCalendar.get(Calendar.MINUTE));

        setTimeText(endTimeText, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1
                , endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE));
        //开始日期清空掉秒和毫秒
        beginCalendar.set(Calendar.MILLISECOND, 0);
        beginCalendar.set(Calendar.SECOND, 0);
        //结束日期清空掉秒和毫秒
        endCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
        // Snapshots of the start values, copied through a new Date so later changes to the working
        // calendars do not affect them.
        beginCalendarBackup.setTime(new Date(beginCalendar.getTime().getTime()));
        endCalendarBackup.setTime(new Date(endCalendar.getTime().getTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 21 with RESULT_CODE_ITEMS is the picker: the chosen items are appended. Request
        // 22 with RESULT_CODE_BACK is the preview: the returned list replaces the current one, so
        // deletions made there take effect.
        if (requestCode == 21 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                // Picked images are appended to the current list, so earlier picks and existing
                // server photos stay.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    imageItems.addAll(images);
                    imageAdapter.setImages(imageItems);
                    updateImageCount(imgCountText, imageItems.size());
                    updateImageViews();
                }
            }
        } else if (requestCode == 22 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                imageItems.clear();
                imageItems.addAll(images);
                imageAdapter.setImages(imageItems);
                updateImageCount(imgCountText, imageItems.size());
                updateImageViews();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built once, so its title is fixed by the mode at first use; the mode
        // cannot change during this screen's life.
        if (discardDialog == null) {
            discardDialog = new com.zenvarix.dialog.CommonTwoButtonDialog(this, AppResources.StyleRes.dialog_untran);
            if (isEditMode()) {
                discardDialog.setTitle(AppResources.StringIds.str_abandon_edit_new);
            } else {
                discardDialog.setTitle(AppResources.StringIds.str_abandon_create_new);
            }
            discardDialog.hideBody();
            discardDialog.setButtonTexts(AppResources.StringIds.str_common_discard, AppResources.StringIds.str_cancel);
            discardDialog.setOkTypeface(0);
            discardDialog.setListener(new TaskCreateCancelDialogListener(this));
        }
        // Guarded so the dialog is not shown on a window that is already closing.
        if (!isFinishing()) {
            discardDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            onBackPressed();
        } else if (v == rightButton) {
            hideKeyboard();
            // Cleared first so a repeated submit does not upload the same photos twice.
            pendingImageItems.clear();
            // Example: old paths [a, b] and shown photos [b, c] give a kept list [b] and an upload
            // list [c], so a is dropped from the task. The old list is then replaced by the kept
            // list, so later submits compare against it.
            if (isEditMode()) {
                ArrayList<String> tempPaths = new ArrayList<>();
                for (int i = 0; i < imageItems.size(); i++) {
                    boolean isExist = false;
                    for (int j = 0; j < oldPhotoPaths.size(); j++) {
                        if (imageItems.get(i).path.equals(oldPhotoPaths.get(j))) {
                            isExist = true;
                            tempPaths.add(oldPhotoPaths.get(j));
                            break;
                        }
                    }
                    if (!isExist) {
                        pendingImageItems.add(imageItems.get(i));
                    }
                }
                oldPhotoPaths.clear();
                oldPhotoPaths.addAll(tempPaths);
            } else {
                pendingImageItems.addAll(imageItems);
            }
            ArrayList<FileUploadManager.FileInfoBean> fileList = new ArrayList<>();
            for (int i = 0; i < pendingImageItems.size(); i++) {
                // Part names are indexed from 0 in the order of the upload list, independent of
                // positions in the grid.
                FileUploadManager.FileInfoBean fileInfo = new FileUploadManager.FileInfoBean("taskPhotoAttachments[" + i + "]", pendingImageItems.get(i).path);
                fileList.add(fileInfo);
            }

            Map<String, String> params = new ReqHashMap<>();
            params.put("taskContent", contentEdit.getText().toString().trim());
            // The flag comes from the switch, while the times below are formatted using the
            // fullDay field it keeps in sync.
            params.put("isFullDay", allDaySwitch.isChecked() ? "1" : "0");
            params.put("startTime", formatDateTime(beginCalendar, fullDay, true));
            params.put("endTime", formatDateTime(endCalendar, fullDay, false));
            // Remark is sent only when it has non-blank text, and is then trimmed.
            if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
                params.put("remark", remarkEdit.getText().toString().trim());
            }
            params.put("taskChannel", "10");
            // Both reminder lists are sent as JSON arrays, and only once reminders have been
            // loaded or chosen.
            if (notifyInfo != null) {
                List<Integer> timeTypes = notifyInfo.getTimeTypes();
                List<String> customerTimes = new ArrayList<>();
                for (NotifyCustomerInfo info : notifyInfo.specialTimeList) {
                    customerTimes.add(info.formatTime);
                }
                params.put("remindTimeTypes", JSON.toJSONString(timeTypes));
                params.put("customerRemindTimes", JSON.toJSONString(customerTimes));
            }
            // Edit requests add the kept server photos and the task number so the server can tell
            // which task and photos remain.
            if (isEditMode()) {
                params.put("oldPhotoAttachments", JSON.toJSONString(oldPhotoPaths));
                params.put("taskNo", detailModel.taskNo);
            }
            // With nothing to upload the request goes straight out with a progress dialog;
            // otherwise the files are compressed first and the callback object receives the
            // prepared parameters.
            if (fileList.isEmpty()) {
                showProgressDialog(false);
                uploadTask(fileList, params);
            } else {
                ImageUtils.compressAndUpload(fileList, new TaskCreateUploadCallback(this, params));
            }
        } else if (v == beginTimeLayout) {
            // Each picker is built once and reused; setAllDay runs every time because the switch
            // may have changed since.
            if (beginTimePicker == null) {
                beginTimePicker = new TimePickerDialog(this, AppResources.StyleRes.OblatixDialog_Bottom);
                beginTimePicker.setListener(beginPickListener);
            }
            beginTimePicker.setAllDay(fullDay);
            beginTimePicker.selectTime(beginCalendar);
            beginTimePicker.show();

        } else if (v == endTimeLayout) {
            if (endTimePicker == null) {
                endTimePicker = new TimePickerDialog(this, AppResources.StyleRes.OblatixDialog_Bottom);
                endTimePicker.setListener(endPickListener);
            }
            endTimePicker.setAllDay(fullDay);
            endTimePicker.selectTime(endCalendar);
            // The end picker is also given the begin calendar, in addition to the current end
            // value.
            endTimePicker.setEndTime(beginCalendar);
            endTimePicker.show();
        } else if (v == notifyTimeLayout) {
            // Passes the current reminders, possibly null, to the selection screen; changes come
            // back only through onMessageEvent.
            NotifyUpdateInfo temp = notifyInfo;
            Intent intent = new Intent(this, TaskNotifySelectActivity.class);
            intent.putExtra("notify_info", temp);
            startActivity(intent);
        } else if (v == addImgText) {
            // The photo-source dialog offers two choices, take a picture and choose from the
            // album, and is built once.
            if (photoSourceDialog == null) {
                ArrayList<String> temp = new ArrayList<>();
                temp.add(getResources().getString(AppResources.StringIds.str_take_picture));
                temp.add(getResources().getString(AppResources.StringIds.str_obtain_from_album));
                TaskCreateImagePickListener photoListener = new TaskCreateImagePickListener(this);
                photoSourceDialog = new com.zenvarix.dialog.SelectDialog(this, AppResources.StyleRes.transparentFrameWindowStyle, photoListener, temp);
                getResources().getColor(AppResources.ColorResourceIds.color_notification);
            }
            if (!isFinishing()) {
                photoSourceDialog.show();
            }
        }
    }

    public TimePickerDialog.TimeSelectListener beginPickListener = new TimePickerDialog.TimeSelectListener() {
        @Override
        public void onTimeSelected(int year, int month, int day, String timeType, int hour, int minute) {
            // After the begin changes, adjustEndTime pushes the end forward if it is no longer
            // later than the begin.
            applyPickedTime(TaskCreateActivity.this, beginTimeText, beginCalendar, year, month, day, hour, minute);
            adjustEndTime(TaskCreateActivity.this);
        }
    };

    public TimePickerDialog.TimeSelectListener endPickListener = new TimePickerDialog.TimeSelectListener() {
        @Override
        public void onTimeSelected(int year, int month, int day, String timeType, int hour, int minute) {
            // The end choice is stored as is; no check against the begin is made here.
            applyPickedTime(TaskCreateActivity.this, endTimeText, endCalendar, year, month, day, hour, minute);
        }
    };

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotifyUpdateEvent event) {
        if (event != null) {
            notifyInfo = event.getNotifyUpdateInfo();
            if (notifyInfo != null) {
                int count = notifyInfo.getNotifyCount();
                // One reminder shows its text, several show a count, and zero clears the label; a
                // null info leaves the old label in place.
                if (count == 1) {
                    notifyTimeText.setText(notifyInfo.getNotifyData());
                } else if (count > 1) {
                    notifyTimeText.setText(getString(AppResources.StringIds.str_notify_time_count_new, count));
                } else {
                    notifyTimeText.setText("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching the screen after it is destroyed; it balances
        // the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void updateImageViews() {
        // The divider and grid are visible only while at least one photo is present.
        if (imageItems.size() > 0) {
            imgLine.setVisibility(View.VISIBLE);
            imgRecycler.setVisibility(View.VISIBLE);
        } else {
            imgLine.setVisibility(View.GONE);
            imgRecycler.setVisibility(View.GONE);
        }

    }

    private String padTwoDigits(int value) {
        // Zero-pads to two digits, e.g. 7 becomes "07" and 12 stays "12".
        return String.format(Locale.getDefault(), "%02d", value);
    }

    /**
     * Builds the "year-MM-dd HH:mm" text sent to the server. All-day values ignore the calendar's
     * time and use 00:00 for a start or 23:59 for an end; otherwise, month index 2, day 5 at 9:07
     * ends in "-03-05 09:07".
     */
    private String formatDateTime(Calendar calendar, boolean allDay, boolean start) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (allDay) {
            String time = start ? "00:00" : "23:59";
            return new StringBuilder()
                    .append(year)
                    .append("-")
                    .append(padTwoDigits(month))
                    .append("-")
                    .append(padTwoDigits(day))
                    .append(" ")
                    .append(time)
                    .toString();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day) + " " + padTwoDigits(hour) + ":" + padTwoDigits(minute);
    }

    private boolean isEditMode() {
        return detailModel != null;
    }

    final void hideKeyboard() {
        // Only hides the keyboard when some view has focus, since the window token comes from that
        // view.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Takes a 1-based month and writes e.g. 2024年3月5日09:07, leaving off the time of day while
     * fullDay is set.
     */
    private void setTimeText(TextView textView, int year, int month, int day, int hour, int minute) {
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("年").append(month).append("月").append(day).append("日");
        if (!fullDay) {
            builder.append(padTwoDigits(hour)).append(":").append(padTwoDigits(minute));
        }
        textView.setText(builder.toString());
    }

    private void updateImageCount(TextView textView, int total) {
        // Shows the count against a limit of nine and disables adding exactly when nine photos are
        // present.
        textView.setText(total + "/9");
        if (total == 9) {
            addImgText.setEnabled(false);
        } else {
            addImgText.setEnabled(true);
        }
    }

    @Override
    public void onImageClick(View view, int position) {
        // Opens the preview with the adapter's list under request code 22; any deletions there
        // come back through onActivityResult.
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", (ArrayList) imageAdapter.getImages());
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, 22);
    }

    final void uploadTask(ArrayList<FileUploadManager.FileInfoBean> fileList, Map<String, String> params) {
        // Both calls send the same multipart body and share uploadCallback; only the endpoint
        // differs between edit and create.
        StorePieApiService taskService = FileUploadManager.createServiceWithTokenCheck(ServerUrlConfig.getStorePieApiUrl(),
                StorePieApiService.class);
        if (isEditMode()) {
            //编辑
            taskService.uploadUpdateTask(MultPartUtil.getParts(params, fileList)).enqueue(uploadCallback);
        } else {
            taskService.uploadCreateTask(MultPartUtil.getParts(params, fileList)).enqueue(uploadCallback);
        }
    }

    private OblatixCallBack<JSONObject> uploadCallback = new OblatixCallBack<JSONObject>() {
        @Override
        public void onFail(String errorCode, String errMsg, JSONObject failData) {
            // On failure the screen stays open with its input, and only the progress dialog is
            // removed.
            if (!isFinishing()) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            // Skipped when the screen is already closing; otherwise the four events tell other
            // screens to refresh before this one finishes.
            if (!isFinishing()) {
                dismissProgressDialog();
                EventBus.getDefault().post(new ReportSaveEvent());
                EventBus.getDefault().post(new ReportRemindEvent());
                EventBus.getDefault().post(new TaskRefreshModel());
                EventBus.getDefault().post(new ReportCopyEvent());
                finish();
            }
        }
    };

    /**
     * The month arrives 1-based, so the label uses it unchanged while the Calendar gets month - 1.
     * Seconds are not touched here, as onCreate already cleared them.
     */
    static void applyPickedTime(TaskCreateActivity activity, TextView textView, Calendar calendar,
                                int year, int month, int day, int hour, int minute) {
        activity.setTimeText(textView, year, month, day, hour, minute);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
    }

    static void adjustEndTime(TaskCreateActivity activity) {
        // The end is moved when the begin is equal to or later than it. Example: begin 16:45 with
        // end 16:00 the same day gives end 17:45; begin 23:30 gives hour 24, which the lenient
        // Calendar rolls to 00:30 the next day.
        if (activity.beginCalendar.getTime().getTime() >= activity.endCalendar.getTime().getTime()) {
            // 如果开始大于结束，则把结束时间更改为与开始一样的之间
            activity.endCalendar.set(Calendar.YEAR, activity.beginCalendar.get(Calendar.YEAR));
            activity.endCalendar.set(Calendar.MONTH, activity.beginCalendar.get(Calendar.MONTH));
            activity.endCalendar.set(Calendar.DAY_OF_MONTH, activity.beginCalendar.get(Calendar.DAY_OF_MONTH));
            // In all-day mode only the date is copied, so the end keeps its own time of day.
            if (!activity.fullDay) {
                activity.endCalendar.set(Calendar.HOUR_OF_DAY, activity.beginCalendar.get(Calendar.HOUR_OF_DAY) + 1);
                activity.endCalendar.set(Calendar.MINUTE, activity.beginCalendar.get(Calendar.MINUTE));
            }
            activity.setTimeText(activity.endTimeText,
                    activity.endCalendar.get(Calendar.YEAR),
                    activity.endCalendar.get(Calendar.MONTH) + 1,
                    activity.endCalendar.get(Calendar.DAY_OF_MONTH),
                    activity.endCalendar.get(Calendar.HOUR_OF_DAY),
                    activity.endCalendar.get(Calendar.MINUTE));
        }
    }

    static void swapCalendarTimes(TaskCreateActivity activity, Calendar firstCalendar, Calendar secondCalendar) {
        // Both instants are read before either calendar is written, so the swap does not lose a
        // value.
        long beginMillis = firstCalendar.getTime().getTime();
        long endMillis = secondCalendar.getTime().getTime();
        secondCalendar.setTime(new java.util.Date(beginMillis));
        firstCalendar.setTime(new java.util.Date(endMillis));
    }

    static void refreshTimeText(TaskCreateActivity activity, Calendar calendar, TextView textView) {
        // Converts the 0-based Calendar month to the 1-based month that setTimeText expects.
        activity.setTimeText(textView, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
