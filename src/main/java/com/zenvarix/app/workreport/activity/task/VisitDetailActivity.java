/*
 * Keeps the loaded MeetingDetailBean in meetingDetail. loadMeetingDetail fetches and parses it,
 * then bindMeetingDetail fills the info rows and picks the visible buttons from meetingStatus and
 * isEditable. The load runs from onCreate, from onActivityResult, and from onResume, the last only
 * after onMessageEvent has set needRefresh. onClick tells the buttons apart by comparing the
 * clicked view with the stored fields.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener.ViewClickDispatcher;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import res.R;
import app.util.ToastUtils;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.bean.NotifyToBean;
import com.zenvarix.app.workreport.model.MeetingDetailBean;
import com.zenvarix.app.workreport.model.MeetingUpdateModel;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.form.abroad.TextInfoDisplayComponentView;
import com.zenvarix.uicomp.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail page of one visit, reached by route "/task/visitdetail" with a "meetingNo" extra. It
 * reloads after request code 308 returns or a MeetingUpdateModel event arrives. From here the user
 * can cancel or edit the visit, edit or open its visit form, and open its change log.
 */
@Route(path = "/task/visitdetail")
public class VisitDetailActivity extends ImmersionActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Read from the "meetingNo" extra; the detail, cancel and change-log actions all use it, and
     * an empty value stops onCreate before the first load.
     */
    String meetingNo;
    /**
     * Null until the first successful load and replaced on each reload; bindMeetingDetail and the
     * edit and see-form clicks read it.
     */
    private MeetingDetailBean meetingDetail;
    /**
     * Built on the first showMoreDialog call and reused after that; onCancelConfirm dismisses it,
     * so it must exist by then.
     */
    private SelectDialog moreDialog;

    private TextView rightTitleView;
    private TextView seatView;
    private TextView seeChangeView;
    private RelativeLayout seeChangeLayout;

    private TextInfoDisplayComponentView taskContentView;
    private TextInfoDisplayComponentView timeView;
    private TextInfoDisplayComponentView addressView;
    private TextInfoDisplayComponentView customerView;
    private TextInfoDisplayComponentView customerParticipantsView;
    private TextInfoDisplayComponentView ourParticipantsView;
    private TextInfoDisplayComponentView prepareView;

    private Button editButton;
    private Button editVisitFormButton;
    private Button seeVisitFormButton;

    /**
     * Set by onMessageEvent and consumed in onResume, so several update events while the page is
     * in the background lead to one reload on return.
     */
    private boolean needRefresh = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abroad_visit_detail);
        // Registration needs at least one @Subscribe method on this class, which onMessageEvent
        // provides; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        findViewById(R.id.tv_left).setOnClickListener(new ViewClickDispatcher(this, 14));
        TextView tvMiddle = findViewById(R.id.tv_middle);
        tvMiddle.setText(getResources().getString(R.string.str_visit_basic_info));
        rightTitleView = findViewById(R.id.tv_right);
        seatView = findViewById(R.id.tv_seat);
        Drawable drawable = ContextCompat.getDrawable(this,
                R.drawable.icons_more);
        rightTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        rightTitleView.setOnClickListener(new GeneralClickDispatcher(this, 8));
        // The more menu shows only for editable sessions; bindMeetingDetail hides it again for
        // status 2.
        if (isEditable()) {
            ViewHelper.show(rightTitleView);
        } else {
            ViewHelper.hide(rightTitleView);
        }

        taskContentView = findViewById(R.id.tv_task_content);
        timeView = findViewById(R.id.tv_time);
        addressView = findViewById(R.id.tv_address);
        customerView = findViewById(R.id.tv_visit_customer);
        customerParticipantsView = findViewById(R.id.tv_customer_participants);
        ourParticipantsView = findViewById(R.id.tv_our_participants);
        prepareView = findViewById(R.id.tv_meeting_prepare);

        editButton = findViewById(R.id.btn_edit);
        editButton.setOnClickListener(this);
        editVisitFormButton = findViewById(R.id.btn_edit_visitform);
        editVisitFormButton.setOnClickListener(this);
        seeVisitFormButton = findViewById(R.id.btn_see_visitform);
        seeVisitFormButton.setOnClickListener(this);
        seeChangeView = findViewById(R.id.tv_see_change);
        seeChangeView.setOnClickListener(this);
        seeChangeLayout = findViewById(R.id.rl_see_change);

        meetingNo = this.getIntent().getStringExtra("meetingNo");
        // Without a meeting number no request is made, and the rows keep their layout defaults.
        if(TextUtils.isEmpty(meetingNo)) return;
        loadMeetingDetail();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before loading, so an event that arrives afterwards sets it
            // again and is not lost.
            needRefresh = false;
            loadMeetingDetail();
        }
    }

    /**
     * Evaluated on each call rather than cached, so onCreate and every bind read the current login
     * and outsourcing state.
     */
    private boolean isEditable() {
        return com.twitter.sdk.android.core.models.AppHelper.isAbroadLoggedIn() && !SessionManager.getInstance().getInitInfo().isOutSourcing();
    }

    private void loadMeetingDetail() {
        // doNetRequest comes from the base activity and is given the loading string resource; the
        // callback parses the reply into meetingDetail and binds it.
        doNetRequest(ApiClient.getApi().appMeetingDetail(meetingNo),  R.string.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object resultObj) {
                JSONObject result = (JSONObject)resultObj;
                // A reply that arrives after the activity began finishing, or a null body, is
                // dropped, so no view of a closing page is touched.
                if (isFinishing() || result == null){
                    return;
                }
                meetingDetail = JSON.toJavaObject(result, MeetingDetailBean.class);

                bindMeetingDetail();
            }

            @Override
            public void onFail(String errorCode, String errorDesc, Object extras) {
                JSONObject temp = (JSONObject)extras;
                // On failure the server's errorDesc is shown as a toast, and meetingDetail keeps
                // its previous value, so the screen still shows the last loaded state.
                ToastUtils.showToast(VisitDetailActivity.this, errorDesc, false);

            }
        });
    }

    private void bindMeetingDetail() {
        // Only called right after a parse; a null bean leaves every view as it was.
        if (meetingDetail == null) return;
        // 日志区域
        seeChangeLayout.setVisibility(meetingDetail.logCount > 0 ? View.VISIBLE : View.GONE);
        if(meetingDetail.hasNewLog()) {
            seeChangeView.setTextColor(ContextCompat.getColor(this, R.color.C_3F75FC));
            seeChangeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icons_form_blue_16, 0);
        } else {
            seeChangeView.setTextColor(ContextCompat.getColor(this, R.color.C_999999));
            seeChangeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icons_form_grey_16, 0);
        }
        taskContentView.setContent(meetingDetail.title);
        timeView.setContent(meetingDetail.timeDesc);
        addressView.setContent(meetingDetail.meetingPlace);
        customerView.setContent(meetingDetail.partnerNames);

        // Splits participants by sourceType: "2" and "3" go to the customer line, "1" goes to
        // ours, and any other value is dropped. Names are joined with "、", which is added only
        // once a builder already has text. Example: A(1), B(2), C(3), D(1) gives customer "B、C"
        // and ours "A、D". The loop needs to and every sourceType to be non-null.
        List<NotifyToBean> to = meetingDetail.to;
        StringBuilder sbCustomer = new StringBuilder();
        StringBuilder sbOur = new StringBuilder();
        for (int i = 0; i < to.size(); i++) {
            if (to.get(i).sourceType.equals("2")||to.get(i).sourceType.equals("3")) {
                if (!TextUtils.isEmpty(sbCustomer.toString())) {
                    sbCustomer.append("、");
                }
                sbCustomer.append(to.get(i).nickname);
            } else  if (to.get(i).sourceType.equals("1")){
                if (!TextUtils.isEmpty(sbOur.toString())) {
                    sbOur.append("、");
                }
                sbOur.append(to.get(i).nickname);
            }
        }
        customerParticipantsView.setContent(sbCustomer.toString());
        ourParticipantsView.setContent(sbOur);
        prepareView.setContent(meetingDetail.description);


        // 按钮区域
        if (meetingDetail.meetingStatus == 1) {
            // Statuses 1 and 4 get the same buttons: edit and edit-form show only when editable,
            // and see-form is hidden. Status 2 shows the seat label, hides the more menu and shows
            // only see-form. Any other status leaves visibility as the layout or a previous bind
            // set it.
            editButton.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
            editVisitFormButton.setVisibility(isEditable() ? View.VISIBLE: View.GONE);
            seeVisitFormButton.setVisibility(View.GONE);
        } else if (meetingDetail.meetingStatus == 2) {
            seatView.setVisibility(View.VISIBLE);
            rightTitleView.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            editVisitFormButton.setVisibility(View.GONE);
            seeVisitFormButton.setVisibility(View.VISIBLE);
        } else if (meetingDetail.meetingStatus == 4) {
            editButton.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
            editVisitFormButton.setVisibility(isEditable() ? View.VISIBLE: View.GONE);
            seeVisitFormButton.setVisibility(View.GONE);
        }
    }

    /**
     * Static, taking the activity as its argument. The one-item cancel dialog is built once, and
     * if it is already showing it is dismissed before show, so it ends up displayed once.
     */
    public static void showMoreDialog(VisitDetailActivity activity) {
        if (activity.moreDialog == null) {
            ArrayList<String> moreItems = new ArrayList<>();
            moreItems.add(activity.getResources().getString(R.string.cancel_visit));
            androidx.camera.core.ScreenListenerForwarder callback = new androidx.camera.core.ScreenListenerForwarder(activity, 9);
            activity.moreDialog = new SelectDialog(activity,
                    R.style.transparentFrameWindowStyle, callback, moreItems);
        }
        if(activity.moreDialog.isShowing()){
            activity.moreDialog.dismiss();
        }
        activity.moreDialog.show();
    }



    /**
     * Only index 0, the dialog's single cancel item, acts. The dialog is dismissed first, then the
     * cancel request is sent and VisitDetailDeleteCallback handles the reply. moreDialog must
     * already exist, which holds once showMoreDialog has run.
     */
    public static void onCancelConfirm(VisitDetailActivity activity, int index) {
        if (index == 0) {
            activity.moreDialog.dismiss();
            activity.doNetRequest(ApiClient.getApi().appMeetingCancel(activity.meetingNo),  R.string.loading, new VisitDetailDeleteCallback(activity));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 308 reloads whatever the resultCode, so even a cancelled return refreshes
        // the page.
        if (requestCode == 308) {
            loadMeetingDetail();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editButton){
            // Passes the current meetingDetail as "detail_model", which is null if no load has
            // succeeded yet. startActivity gives no result here, so onActivityResult's reload does
            // not follow this path.
            MeetingDetailBean meetingDetailBean = meetingDetail;
            Intent intent = new Intent(this,VisitCreateActivity.class);
            intent.putExtra("detail_model", meetingDetailBean);
            startActivity(intent);
        } else if (v == editVisitFormButton) {
            // The visit-form template is fetched first; VisitDetailTemplateCallback handles the
            // reply.
            doNetRequest(ApiClient.getApi().appVisitMeetingTempDetail(),  R.string.loading, new VisitDetailTemplateCallback(this));
        } else if (v == seeVisitFormButton) {
            // With no detail yet, or no recordNo, there is no form to open, so the tap is ignored.
            if (meetingDetail == null || TextUtils.isEmpty(meetingDetail.recordNo)) {
                return;
            }
            // 有拜访单
            String recordNo = meetingDetail.recordNo;
            Intent intent = new Intent(this, ReportDetailActivity.class);
            intent.putExtra("extra_id", recordNo);
            intent.putExtra("extra_from_visit", 1);
            startActivity(intent);
        } else if (v == seeChangeView) {
            // 查看拜访变更记录
            String meetingNo = this.meetingNo;
            Intent intent = new Intent(this,VisitChangeRecordActivity.class);
            intent.putExtra("extra_meeting_no", meetingNo);
            startActivity(intent);
            // 移除new status
            seeChangeView.setTextColor(ContextCompat.getColor(this, R.color.C_999999));
            seeChangeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icons_form_grey_16, 0);
        }
    }

    /**
     * Delivered on the main thread; it only sets the flag and leaves the reload to the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MeetingUpdateModel event) {
        needRefresh = true;
    }
}
