/*
 * Shows the detail of one approval item, chosen by the partner code in the launching Intent, and
 * lets the user submit a decision on it. onCreate binds the views, sizes the status-bar spacer,
 * builds two custom tabs that drive a ViewPager of info and record fragments, and swaps the header
 * between a gradient and a solid colour as the app bar collapses. It then loads the detail into
 * approveModel and posts it as an ApproveUpdateEvent. The bottom buttons open OperateDialog (fail
 * or go back), a confirm dialog, or CountryApproveActivity, and all decisions end in examine(),
 * which sends a multipart form built from approveModel.stream_data and the dialog input. The
 * activity stays registered on EventBus from onCreate to onDestroy and closes itself on
 * ApproveCloseEvent.
 */
package com.brarofen.abroad.ui.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import app.util.DensityUtil;
import app.base.BaseActivity;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.network.AbroadService;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.widget.CustomSlideViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.brarofen.abroad.event.ApproveCloseEvent;
import com.brarofen.abroad.event.ApproveSubmitEvent;
import com.brarofen.abroad.event.ApproveUpdateEvent;
import com.brarofen.abroad.constant.OperateStatusEnum;
import com.brarofen.abroad.model.ApproveModel;
import com.brarofen.abroad.model.NodeBackModel;
import com.brarofen.abroad.widget.OperateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 待审批-详情页
 */
public class ApproveDetailActivity extends BaseActivity implements View.OnClickListener {
    Toolbar toolbar;
    View statusBarBg;
    CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    CustomSlideViewPager viewPager;
    private TextView titleBarText;
    SimpleDraweeView approveImage;
    TextView statusText;
    TextView approveTitle;
    TextView approveName;
    LinearLayout bottomLayout;
    TabLayout tabLayout;
    private TextView failText;
    private TextView goBackText;
    private TextView successText;
    private ConstraintLayout parentLayout;
    private List<Fragment> fragments;
    /**
     * Created lazily by initOperateDialog and then reused; examine reads the remark and the chosen
     * back node from it.
     */
    OperateDialog operateDialog;
    /**
     * Built on the first pass click that does not go to CountryApproveActivity, then reused with
     * the same listener.
     */
    CommonTwoButtonDialog confirmDialog;
    /**
     * Stays null until the detail request succeeds; the pass button does nothing while it or its
     * dealer_data or stream_data is null, and examine then sends no node fields.
     */
    ApproveModel approveModel;

    /**
     * Compared with the collapse progress in the offset listener: above 0.75 the header turns
     * solid, at or below it returns to the gradient.
     */
    private final float collapseThreshold = 0.75f; //收起进度阈值，超过后标题栏改为纯色背景
    /**
     * These two flags always change together and record which background is applied, so colours
     * are only reset when progress crosses the threshold, not on every scroll callback.
     */
    boolean isGradient = true;
    boolean isCollapsed = false;

    String partnerCode = ""; //合作伙伴编码
    /**
     * Local codes passed to examine, not server values; examine maps them to the status string it
     * sends.
     */
    private final int statusPass = 1;
    private final int statusReject = 2;
    private final int statusConfirm = 3;
    boolean isFromPending = false; //为true时隐藏底部审批按钮

    /**
     * @param fromPending 为true时隐藏底部审批按钮
     */
    public static void start(Context activity, String partnerCode, boolean fromPending) {
        // The two extra keys must match the ones read back in onCreate.
        Intent intent = new Intent(activity, ApproveDetailActivity.class);
        intent.putExtra("approve_partner_code", partnerCode);
        intent.putExtra("approve_from", fromPending);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_approve_detail);
        // Paired with unregister in onDestroy; the registration is needed for onMessageEvent to
        // receive ApproveCloseEvent.
        EventBus.getDefault().register(this);

        // getStringExtra returns null when the extra is absent, so partnerCode can be null here
        // and is then sent as-is.
        partnerCode = getIntent().getStringExtra("approve_partner_code");
        isFromPending = getIntent().getBooleanExtra("approve_from", false);
        toolbar = findViewById(R.id.toolbar);
        statusBarBg = findViewById(R.id.statusbarbg);
        collapsingToolbar = findViewById(R.id.toolbar_layout);
        appBar = findViewById(R.id.app_bar);
        viewPager = findViewById(R.id.viewPager);
        titleBarText = findViewById(R.id.tv_title_bar);
        approveImage = findViewById(R.id.iv_approve);
        statusText = findViewById(R.id.tv_status);
        approveTitle = findViewById(R.id.tv_approve_title);
        approveName = findViewById(R.id.tv_approve_name);
        tabLayout = findViewById(R.id.tablayout);
        bottomLayout = findViewById(R.id.lay_bottom);
        failText = findViewById(R.id.tv_fail);
        goBackText = findViewById(R.id.tv_go_back);
        successText = findViewById(R.id.tv_success);
        parentLayout = findViewById(R.id.parent);

        // The spacer gets the status-bar height from API 19 upward, so content sits below the
        // transparent status bar set in initImmersionBar; below 19 it collapses to zero.
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        if (Build.VERSION.SDK_INT < 19) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = DensityUtil.getStatusBarHeight(this);
        }
        statusBarBg.setLayoutParams(layoutParams);

        failText.setOnClickListener(this);
        goBackText.setOnClickListener(this);
        successText.setOnClickListener(this);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) parentLayout.getLayoutParams();
        // The top margin is 15dp converted by DensityUtil.dp2px plus the spacer height; if the
        // conversion gives 45 and the spacer is 72, the margin is 117.
        params.topMargin = DensityUtil.dp2px(this, 15.0F) + layoutParams.height;
        parentLayout.setLayoutParams(params);

        //默认选中基础信息
        View tab0 = View.inflate(this, R.layout.tab_title, null);
        TextView title0 = tab0.findViewById(R.id.tv_title_tab);
        title0.setText(R.string.abroad_approve_info);
        title0.setTextColor(getResources().getColor(R.color.C11));
        View indicator0 = tab0.findViewById(R.id.view_indicator);
        indicator0.setBackgroundColor(getResources().getColor(R.color.C11));
        indicator0.setVisibility(View.VISIBLE);

        View tab1 = View.inflate(this, R.layout.tab_title, null);
        TextView title1 = tab1.findViewById(R.id.tv_title_tab);
        title1.setText(R.string.abroad_approve_go_record);
        title1.setTextColor(getResources().getColor(R.color.C11));
        // The 0.6 alpha matches what onTabUnselected applies, so both tabs look the same whichever
        // way they became unselected.
        title1.setAlpha(0.6f);
        View indicator1 = tab1.findViewById(R.id.view_indicator);
        indicator1.setBackgroundColor(getResources().getColor(R.color.C11));

        // Tab order must match the order of the fragments list, since onTabSelected passes the tab
        // position straight to the ViewPager.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab0));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab1));

        //滑动顶部渐变
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // 从动画开始到结束，进度值在0-1之间. 例如， 如果offset总的滚动距离为500，第一次回调offset=50,此时进度就是50/500=0.1.
                float progress = Math.abs(i * 1f) / (appBarLayout.getTotalScrollRange());
                if(i < 0){
                    //向上收起
                    if(progress > collapseThreshold){
                        //收起状态，按正常的颜色设置
                        if(isGradient && !isCollapsed){
                            statusBarBg.setBackgroundColor(getResources().getColor(R.color.C1));
                            tabLayout.setBackgroundColor(getResources().getColor(R.color.C1));
                            collapsingToolbar.setBackgroundColor(getResources().getColor(R.color.C1));
                            toolbar.setBackgroundColor(getResources().getColor(R.color.C1));

                            isGradient = false;
                            isCollapsed = true;
                        }
                    }else if(progress <= collapseThreshold && !isGradient && isCollapsed){
                        //下拉状态，按渐变显示
                        statusBarBg.setBackgroundResource(R.drawable.pie_title_bg_gradient);
                        tabLayout.setBackgroundResource(R.drawable.pie_title_bg_gradient);
                        collapsingToolbar.setBackgroundResource(R.drawable.pie_title_bg_gradient);
                        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        isGradient = true;
                        isCollapsed = false;
                    }
                }else{
                    // At offset 0 the gradient is reapplied on every callback without changing the
                    // two flags.
                    statusBarBg.setBackgroundResource(R.drawable.pie_title_bg_gradient);
                    tabLayout.setBackgroundResource(R.drawable.pie_title_bg_gradient);
                    collapsingToolbar.setBackgroundResource(R.drawable.pie_title_bg_gradient);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        titleBarText.setOnClickListener(this);

        // The adapter reads this list by position, so its order defines page 0 (info) and page 1
        // (record).
        fragments = new ArrayList<>();
        fragments.add(new ApproveInfoFragment());
        fragments.add(new ApproveRecordFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tabLayout切换
                viewPager.setCurrentItem(tab.getPosition(), false);

                View customView = tab.getCustomView();
                if(customView != null){
                    TextView textView = customView.findViewById(R.id.tv_title_tab);
                    textView.setAlpha(1.0f);
                    View view = customView.findViewById(R.id.view_indicator);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView != null){
                    TextView textView = customView.findViewById(R.id.tv_title_tab);
                    textView.setAlpha(0.6f);
                    View view = customView.findViewById(R.id.view_indicator);
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //审批详情接口
        Map<String, String> param = new HashMap<>();
        param.put("partner_code", partnerCode);
        doNetRequest(ApiClient.getAbroadService().examineInfo(param), R.string.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                if(data != null){
                    // The header and bottom bar are filled only when the parsed model has
                    // dealer_data.
                    approveModel = JSONObject.toJavaObject(data, ApproveModel.class);
                    if(approveModel != null && approveModel.dealer_data != null){
                        approveTitle.setText(approveModel.dealer_data.title); //标题
                        approveName.setText(approveModel.dealer_data.ysp_name); //发起人
                        approveImage.setImageURI(approveModel.dealer_data.avatar); //发起人头像

                        if(approveModel != null && approveModel.dealer_data != null){
                            // final_status is matched against each OperateStatusEnum type in turn;
                            // a value matching none of them leaves statusText unchanged.
                            int status = approveModel.dealer_data.final_status;
                            if(status == OperateStatusEnum.BUSINESS_APPROVING.getType()){
                                statusText.setText(R.string.abroad_bus_approving);
                            }else if(status == OperateStatusEnum.BUSINESS_BACK.getType()){
                                statusText.setText(R.string.abroad_bus_approve_back);
                            }else if(status == OperateStatusEnum.BUSINESS_FAIL.getType()){
                                statusText.setText(R.string.abroad_bus_approve_fail);
                            }else if(status == OperateStatusEnum.COUNTRY_APPROVING.getType()){
                                statusText.setText(R.string.abroad_country_approving);
                            }else if(status == OperateStatusEnum.COUNTRY_BACK.getType()){
                                statusText.setText(R.string.abroad_country_approve_back);
                            }else if(status == OperateStatusEnum.COUNTRY_FAIL.getType()){
                                statusText.setText(R.string.abroad_country_approve_fail);
                            }else if(status == OperateStatusEnum.CONTRACT_APPROVING.getType()){
                                statusText.setText(R.string.abroad_contract_approving);
                            }else if(status == OperateStatusEnum.CONTRACT_BACK.getType()){
                                statusText.setText(R.string.abroad_contract_approve_back);
                            }else if(status == OperateStatusEnum.CONTRACT_FAIL.getType()){
                                statusText.setText(R.string.abroad_contract_approve_fail);
                            }else if(status == OperateStatusEnum.APPROVE_SUCCESS.getType()){
                                statusText.setText(R.string.abroad_approve_success);
                            }
                        }


                        // The bottom bar's visibility is only set here, so it changes only after a
                        // successful load that includes dealer_data.
                        if(isFromPending){
                            //隐藏底部
                            bottomLayout.setVisibility(View.GONE);
                        }else{
                            //底部按钮
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    //通知审批详情已更新
                    EventBus.getDefault().post(new ApproveUpdateEvent(approveModel));
                }
            }

            @Override
            public void onFail(String errorCode, String msg, Object extra) {

            }
        });

    }

    @Override
    protected void initImmersionBar() {
        // The transparent status bar is why onCreate sizes the statusBarBg spacer.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.C11).init();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity against the fields bound in onCreate.
        if(v == titleBarText){
            finish();
        }else if(v == failText){
            initOperateDialog();
            // Showing a dialog window on an activity that is already finishing is skipped.
            if(!isFinishing()) {
                operateDialog.showFail();
            }
        }else if(v == goBackText){
            initOperateDialog();
            if(!isFinishing()) {
                operateDialog.showGoBack();
            }
        }else if(v == successText){
            if(approveModel != null && approveModel.dealer_data != null && approveModel.stream_data != null){
                int status = approveModel.dealer_data.final_status;
                // Items in the country-approving state go to CountryApproveActivity with the
                // stream node data; every other state asks for confirmation and then submits here.
                if(status == OperateStatusEnum.COUNTRY_APPROVING.getType()){
                    //国别线节点审批
                    CountryApproveActivity.start(ApproveDetailActivity.this, partnerCode,
                            String.valueOf(approveModel.stream_data.workNodeId),
                            approveModel.stream_data.workSn,
                            approveModel.stream_data.nodeLevel);
                }else{
                    //二次确认弹框
                    if(confirmDialog == null){
                        confirmDialog = new CommonTwoButtonDialog(this, R.style.dialog_untran);
                        confirmDialog.setBodyText(R.string.abroad_approve_pass);
                        confirmDialog.setButtonTexts(R.string.abroad_approve_success, R.string.str_cancel);
                        confirmDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                confirmDialog.dismiss();
                                //通过，需要在请求体中传node_id、work_sn、level
                                examine(statusConfirm);
                            }
                        });
                    }
                    if(!isFinishing()) {
                        confirmDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Creates the dialog once; its listener picks the examine type from the mode the dialog is in
     * when the user submits.
     */
    private void initOperateDialog(){
        if(operateDialog == null){
            //审批失败、退回
            operateDialog = new OperateDialog(this);
            operateDialog.setOnOperateListener(new OperateDialog.OnOperateListener() {
                @Override
                public void onSubmit() {
                    // The fail mode submits statusPass, which examine sends as "2"; the go-back
                    // mode submits statusReject, sent as "5" together with the chosen back node.
                    if(operateDialog.isFail()){
                        examine(statusPass);
                    }else if(operateDialog.isGoBack()){
                        examine(statusReject);
                    }
                }

                @Override
                public void onRequestBackNodes() {
                    //获取可退回的节点
                    settleLevel();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApproveCloseEvent event) {
        // Any ApproveCloseEvent posted anywhere closes this screen, delivered on the main thread.
        finish();
    }

    /**
     * 提交审批结果
     */
    private void examine(int type){
        // The file list stays empty, so the multipart body carries only the text fields in param.
        List<FileUploadManager.FileInfoBean> fileInfoBeans  = new ArrayList<>();
        // The progress dialog opened here is closed in both branches of examineCallback.
        showProgressDialog(false);
        // The service is built against the base URL of the current EnvironmentCnf instead of going
        // through ApiClient.
        AbroadService service = FileUploadManager.createServiceWithTokenCheck(
                EnvironmentCnf.getInstance().getBaseUrl(), AbroadService.class);
        Map<String, String> param = new HashMap<>();
        // Node id, work serial and level are sent only once the detail has loaded stream_data.
        if(approveModel != null && approveModel.stream_data != null){
            param.put("node_id", String.valueOf(approveModel.stream_data.workNodeId));
            param.put("work_sn", approveModel.stream_data.workSn);
            param.put("level", approveModel.stream_data.nodeLevel);
        }
        param.put("partner_code", partnerCode);
        // Maps the local code to the server status: statusConfirm gives "1", statusPass gives "2",
        // statusReject gives "5".
        String status = "1"; //审批通过
        if(type == statusReject){
            status = "5"; //审批退回
        }else if(type == statusPass){
            status = "2"; //审批失败
        }
        param.put("status", status); //审批状态
        String remark = "";
        // The remark comes from the operate dialog only for fail and go back; a confirmed pass
        // always sends an empty remark.
        if(type != statusConfirm && operateDialog != null){
            remark = operateDialog.getRemark();
        }
        param.put("inspect_remark", remark); //审批备注
        // dynamic_node is added only for go back, holding the node picked in the dialog.
        if(type == statusReject && operateDialog != null){
            param.put("dynamic_node", operateDialog.getBackNode()); //退回节点
        }

        // Runs asynchronously; the result arrives in the shared examineCallback field.
        service.examine(MultPartUtil.getParts(param, fileInfoBeans)).enqueue(examineCallback);
    }

    /**
     * A single callback created with the activity and reused for every submission.
     */
    OblatixCallBack<JSONObject> examineCallback = new OblatixCallBack<JSONObject>() {

        @Override
        public void onSuccess(JSONObject response) {
            dismissProgressDialog();
            // ApproveSubmitEvent lets the pending list know it must reload; this screen then
            // closes.
            EventBus.getDefault().post(new ApproveSubmitEvent());
            finish();
        }

        @Override
        public void onFail(String errorCode, String msg, JSONObject extra) {
            // On failure only the progress dialog closes, so the screen stays open and the user
            // can submit again.
            dismissProgressDialog();
        }
    };

    /**
     * 请求可退回的节点
     */
    private void settleLevel() {
        // Without stream_data no request is made and the dialog receives no back nodes.
        if(approveModel != null && approveModel.stream_data != null){
            doNetRequest(ApiClient.getAbroadService().settleLevel(partnerCode, approveModel.stream_data.nodeLevel),
                    0, new OblatixCallBack.IRequestResponse() {
                        @Override
                        public void onSuccess(Object response) {
                            JSONObject data = (JSONObject) response;
                            if(data != null){
                                NodeBackModel nodeBackModel = JSONObject.toJavaObject(data, NodeBackModel.class);
                                if(nodeBackModel.data != null){
                                    // The dialog is checked again because the response arrives
                                    // asynchronously.
                                    if(operateDialog != null) {
                                        operateDialog.setBackNodes(nodeBackModel.data);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(String errorCode, String msg, Object extra) {

                        }
                    });
        }
    }

    /**
     * Adapter
     */
    final class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
