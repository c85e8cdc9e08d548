/*
 * QR scan screen that turns a scanned code into a member lookup or a group lookup. The scanType
 * extra, 2 when absent, picks the mode. In modes 1 and 3 the text must carry a user_id parameter,
 * which is looked up with the group id, and SearchMemberCallback then calls startSearchedMember.
 * Any other mode sends the whole text as a group search, answered by SearchGroupCallback. The
 * camera and viewfinder are rebuilt on every onResume, and the preview starts at once or when the
 * surface callback arrives.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.SearchMemberInfo;
import com.google.zxing.client.android.camera.CameraManager;

import app.base.BaseCaptureActivity;
import res.IdRes;
import res.LayoutRes;
import app.res3.StringIds;
import app.util.DensityUtil;
import app.util.ToastUtils;

public final class SearchCaptureActivity extends BaseCaptureActivity {
    private TextView backButton;
    private TextView titleView;
    private int scanType;//1-邀请成员入群，2-申请入群，3-创建群聊
    private String groupId;//scanType为1时使用
    private String disabledAccount;//scanType不为1时使用

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.search_capture_act);
        Intent intent = getIntent();
        scanType = intent.getIntExtra("scanType", 2);
        if (scanType == 1) {
            groupId = intent.getStringExtra("group_id");
        } else {
            // In any mode other than 1, the intent may carry an account that the member page
            // treats as already selected.
            disabledAccount = intent.getStringExtra("extra_disable_selacc");
        }
        backButton = findViewById(IdRes.tv_left);
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(StringIds.search_scan_title);
        backButton.setOnClickListener(new FinishClickListener2(this));
    }

    protected final void onResume() {
        super.onResume();
        // A new CameraManager is made on each resume, framed to a fixed 200 dp square converted to
        // pixels for this screen's density.
        this.cameraManager = new CameraManager(this.getApplication());
        int width = DensityUtil.dip2px(this, 200.0F);
        int height = DensityUtil.dip2px(this, 200.0F);
        this.cameraManager.setManualFramingRect(width, height);
        this.viewfinder = findViewById(IdRes.viewfinder_view);
        this.viewfinder.setCameraManager(this.cameraManager);
        // Only mode 2 shows the apply hint; modes 1 and 3 both show the invite hint.
        if (scanType == 2) {
            getViewfinderView().setScan_hint(this.getString(StringIds.scan_apply_text));
        } else {
            getViewfinderView().setScan_hint(this.getString(StringIds.scan_invite_text));
        }
        showViewfinder();
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(IdRes.preview_view)).getHolder();
        // If the surface already exists, its creation callback will not fire again, so the camera
        // starts directly. Otherwise this activity registers as a SurfaceHolder callback and
        // waits.
        if (this.surfaceInitialized) {
            this.initCamera2(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }

    }

    protected final void onPause() {
        super.onPause();
        // Removes the callback added in onResume when the surface never came up, so it is not left
        // registered while paused.
        if (!this.surfaceInitialized) {
            ((SurfaceView) this.findViewById(IdRes.preview_view)).getHolder().removeCallback(this);
        }

    }

    protected final void onResultText(String scanedText) {
        if (scanedText != null) {
            if (scanType == 1 || scanType == 3) {
                String userId = null;
                // Example: for "a=1&user_id=42&b=2", lastIndexOf finds the last "&user_id=", the
                // text after it is "42&b=2", and cutting at the next "&" leaves "42". A code with
                // no "&user_id=", including one that writes "?user_id=", leaves userId null.
                int index = scanedText.lastIndexOf("&user_id=");
                if (index != -1) {
                    userId = scanedText.substring(index + "&user_id=".length(), scanedText.length());
                    index = userId.indexOf("&");
                    if (index != -1) {
                        userId = userId.substring(0, index);
                    }
                }
                // A missing or empty id shows a toast and resumes scanning after 1500 ms instead
                // of querying.
                if (!TextUtils.isEmpty(userId)) {
                    doNetRequest(RetrofitManager.getInstance().
                            createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).
                            searchIMUserByQrcode(userId, groupId), StringIds.im_finding, false,
                            new SearchMemberCallback(SearchCaptureActivity.this));
                } else {
                    ToastUtils.showToast(this, "请扫描正确的个人二维码", false);
                    restartPreviewAfter(1500L);
                }
            } else {
                // Group mode sends the raw scanned text as the third argument, an empty first
                // argument and the current username.
                doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class).
                        searchGroup("", SessionManager.getInstance().getUsername(), scanedText), StringIds.im_finding, false,
                        new SearchGroupCallback(SearchCaptureActivity.this));
            }
        }
    }

    /**
     * Reads the activity's private scanType, groupId and disabledAccount, maps the reply to
     * SearchMemberInfo and opens the member page.
     */
    static void startSearchedMember(SearchCaptureActivity activity, JSONObject jsonResult) {
        Intent intent = new Intent(activity, SearchedMemberInfoActivity.class);
        SearchMemberInfo searchMemberInfo = JSON.toJavaObject(jsonResult, SearchMemberInfo.class);
        intent.putExtra("searchedmember", searchMemberInfo);
        intent.putExtra("extra_create_group", activity.scanType == 3);
        // groupId is set only in mode 1, so modes 2 and 3 pass null here.
        intent.putExtra("group_id", activity.groupId);//邀请成员时使用
        if (activity.scanType == 3) {
            // disabledAccount goes along only when creating a group; SearchedMemberInfoActivity
            // reads it only in that case.
            intent.putExtra("extra_disable_selacc", activity.disabledAccount);
        }
        activity.startActivity(intent);
        // Finishing the scanner means back from the member page skips it.
        activity.finish();
    }

    protected final void onCaptureBack() {
        finish();
    }
}
