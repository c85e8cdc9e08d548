/*
 * Lets a group member write a notice title and body and send them to the server. Two text watchers
 * keep the send button enabled only while both fields hold non-blank text. The body watcher also
 * shows how many of 800 characters remain. Tapping send posts the notice for the group id from the
 * intent, and NoticeSendCallback closes the screen on success; cancel just closes it.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.common.NumberFormatUtil;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import app.core.ImageUtils;
import app.util.ToastUtils;

import androidx.camera.core.impl.utils.TextMathHelper;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.widget.InputEditText;
import com.umeng.analytics.MobclickAgent;

public final class NoticeEditActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    private TextView cancelButton;
    private TextView titleView;
    private TextView sendButton;

    private String groupId;
    private InputEditText titleEdit;
    EditText contentEdit;
    private TextView countView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read with the key "groupID" and passed unchanged to updateGroupNotice.
        groupId = getIntent().getStringExtra("groupID");
        // Opens the keyboard as soon as the screen shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(LayoutRes.im_notice_edit);

        cancelButton = findViewById(IdRes.tv_left);
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.notice_edit);
        sendButton = findViewById(IdRes.tv_right);
        titleEdit = findViewById(IdRes.ed_notice_title);
        contentEdit = findViewById(IdRes.im_notice_editText);
        countView = findViewById(IdRes.tv_number);

        // Clearing the compound drawables makes the left bar button show only the cancel text.
        cancelButton.setCompoundDrawables(null, null, null, null);
        cancelButton.setText(StringIds.str_cancel);
        sendButton.setText(StringIds.notice_send);
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Both fields start empty, so send starts disabled.
        disableSend();

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both watchers use the same rule: the trimmed content and the trimmed title must
                // each be longer than zero, so typing only spaces keeps send disabled.
                if (TextMathHelper.trimmedLength(contentEdit) > 0 && titleEdit.getText().toString().trim().length() > 0) {

                    enableSend(NoticeEditActivity.this);

                } else {

                    disableSend();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextMathHelper.trimmedLength(contentEdit) > 0 && titleEdit.getText().toString().trim().length() > 0) {

                    enableSend(NoticeEditActivity.this);

                } else {

                    disableSend();

                }
                // remaining characters out of 800
                int num = 800 - s.length();
                // Below 800 characters the remainder is shown in color C4; at 800 or more it turns
                // C10, e.g. 805 characters give num = -5.
                if (num > 0) {

                    countView.setText(num + "");
                    countView.setTextColor(getResources().getColor(ColorRes.C4));
                } else {

                    countView.setText("0");
                    countView.setTextColor(getResources().getColor(ColorRes.C10));
                }
                // Replaces the text set just above and keeps only the color choice; 790 characters
                // show the formatted 10, and any negative value shows 0.
                countView.setText(num >= 0 ? NumberFormatUtil.format(num, "") : "0");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void disableSend() {

        sendButton.setTextColor(getResources().getColor(ColorRes.im_bottom_text_disable));
        // While not clickable, taps on send do not reach onClick.
        sendButton.setClickable(false);
    }

    /**
     * Static, with the activity as an argument; both watchers call it with
     * NoticeEditActivity.this.
     */
    static void enableSend(NoticeEditActivity activity) {

        activity.sendButton.setTextColor(activity.getResources().getColor(ColorRes.common_top_bar_right_string_color));
        activity.sendButton.setClickable(true);
    }

    @Override
    public void onClick(View v) {

        if (v == sendButton) {

            // The limit is checked on trimmed content, so trailing spaces past 800 do not block
            // sending.
            if (TextMathHelper.trimmedLength(contentEdit) > 800) {
                ToastUtils.showToastResId(this, StringIds.notice_edit_error_hint, false);
            } else {
                String title = androidx.room.InputTextHelper.trimmed(titleEdit);
                String notice = com.airbnb.lottie.parser.moshi.FieldText.trimmed(contentEdit);

                doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                        .updateGroupNotice(groupId, title, notice, SessionManager.getInstance().getYtxAccount()),
                        StringIds.im_processing, false, new NoticeSendCallback(this));
            }
            // The analytics event is logged for every send tap, including taps rejected by the
            // length check.
            MobclickAgent.onEvent(this, "publishNotice");
        } else if (v == cancelButton) {

            finish();
            // Hides the keyboard that onCreate asked to show.
            ImageUtils.hideSoftInput(this);
        }
    }
}
