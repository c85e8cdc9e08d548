/*
 * Edits a chat room's announcement text and a show/hide switch, keeping both locally under keys
 * that buildPrefKey derives from roomId. onCreate restores them from SpUtil. submitNotice sends
 * the switch state for courseId, and only after that call succeeds does updateRoomAnnouncement
 * push the text and switch to the chat room, with ReleaseNoticeSaveCallback receiving the outcome.
 * Going back compares the inputs with the stored values and asks about unsaved changes only when
 * they differ.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;

import java.util.HashMap;

import api.ApiServiceManager;
import app.base.BaseActivity;
import chatres.IdRes;
import chatres.LayoutRes;
import app.res3.StringIds;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.PageClickListener;
import app.clicklistener2.SearchClickDispatcher;
import androidx.camera.core.impl.n_2;

public class ReleaseNoticeAct extends BaseActivity {
    private TextView backButton;
    private TextView titleView;
    private TextView saveButton;
    SwitchButtonIphone statusSwitch;
    EditText noticeInput;
    CommonTwoButtonDialog unsavedDialog;
    private String roomId, courseId;
    private InputMethodManager inputMethodManager;
    public static final int DEFAULT_CODE = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_release_notice);
        backButton = findViewById(IdRes.tv_left);
        titleView = findViewById(IdRes.tv_middle);
        saveButton = findViewById(IdRes.tv_right);
        statusSwitch = findViewById(IdRes.sb_status);
        noticeInput = findViewById(IdRes.et_notice);
        // 设置标题栏
        titleView.setText(StringIds.str_msg_notice);
        saveButton.setText(StringIds.save);
        Intent intent = getIntent();
        // Without an intent both ids stay null, and buildPrefKey then appends the text "null", so
        // every room without an id shares one set of keys.
        if (intent != null) {
            roomId = intent.getStringExtra("room_id");
            courseId = intent.getStringExtra("course_id");
        }
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 获取本地储存的状态和输入内容
        statusSwitch.setCheck(SpUtil.getBoolean(buildPrefKey("status_sb"), true));
        noticeInput.setText(SpUtil.getString(buildPrefKey("notice_content")));

        backButton.setOnClickListener(new PageClickListener(this, 6));
        saveButton.setOnClickListener(new FlowClickListener(this, 13));
        statusSwitch.setOnChangedListener(new n_2(this, 7));
        findViewById(IdRes.ll_parent).setOnClickListener(new SearchClickDispatcher(this, 8));
    }

    /**
     * 隐藏键盘
     */
    public static void dismissKeyboard(ReleaseNoticeAct act) {
        if (act.getCurrentFocus() != null) {
            act.inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void dismissKeyboardOnClick(ReleaseNoticeAct act) {
        if (act.getCurrentFocus() != null) {
            act.inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void onSaveClicked(ReleaseNoticeAct act) {
        act.submitNotice();
    }

    final void submitNotice() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The switch is sent as 1 when checked and 0 otherwise. The room text is updated only when
        // this call succeeds and the activity is still open, so a failed call leaves the room
        // untouched.
        doNetRequest(
                ApiServiceManager.getInstance().getStorePieApiService().changeAnnouncementShow(this.courseId, this.statusSwitch.isChecked() ? 1 : 0),
                StringIds.loading,
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onSuccess(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        if (!ReleaseNoticeAct.this.isFinishing()) {
                            updateRoomAnnouncement(ReleaseNoticeAct.this);
                        }

                    }

                    @Override
                    public final void onFail(String eCode, String errorMsg, Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                    }
                });
    }

    /**
     * 修改公告内容
     */
    static void updateRoomAnnouncement(ReleaseNoticeAct act) {
        ChatRoomUpdateInfo info = new ChatRoomUpdateInfo();
        info.setAnnouncement(act.noticeInput.getText().toString());
        HashMap<String, Object> extens = new HashMap<String, Object>();
        // The switch state goes into the update's extension map under the same per-room key used
        // locally, for example status_sb followed by the room id.
        extens.put(act.buildPrefKey("status_sb"), act.statusSwitch.isChecked());
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(act.roomId, info, true, extens)
                .setCallback(new ReleaseNoticeSaveCallback(act));
    }

    // 返回点击事件
    public static void onBackRequested(ReleaseNoticeAct act) {
        //判断输入内容和状态是否有变化，若有变化则弹出弹窗，否则直接退出
        if (!(act.noticeInput.getText().toString().equals(SpUtil.getString(act.buildPrefKey("notice_content"))) &&
                act.statusSwitch.isChecked() == SpUtil.getBoolean(act.buildPrefKey("status_sb"), true))) {
            // A change in either the text or the switch opens the dialog. For example, unchanged
            // text with the switch turned off against a stored on value still asks. The dialog is
            // built on first use and reused on later back presses.
            if (act.unsavedDialog == null) {
                act.unsavedDialog = new CommonTwoButtonDialog(act);
                act.unsavedDialog.setBodyText(StringIds.str_save_the_modify);
                act.unsavedDialog.setBodyGravity(Gravity.CENTER);
                act.unsavedDialog.setButtonTexts(StringIds.save, StringIds.not_save);
                act.unsavedDialog.setCancelTypeface(Typeface.BOLD);
                act.unsavedDialog.setOkTypeface(Typeface.NORMAL);
                act.unsavedDialog.setListener(new ReleaseNoticeCancelListener(act));
            }
            act.unsavedDialog.show();
        } else {
            act.finish();
        }
    }

    // 存储键按房间区分
    final String buildPrefKey(String prefix) {
        // The key is the prefix followed by roomId: prefix notice_content and room 42 give
        // notice_content42, so drafts for different rooms never overwrite each other.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(roomId);
        return builder.toString();
    }

    @Override
    protected final void onDestroy() {
        // A visible dialog is dismissed before the window goes away, and the reference is dropped
        // so the dialog would be rebuilt if needed.
        if (unsavedDialog != null && unsavedDialog.isShowing()) {
            unsavedDialog.dismiss();
            unsavedDialog = null;
        }
        super.onDestroy();
    }
}
