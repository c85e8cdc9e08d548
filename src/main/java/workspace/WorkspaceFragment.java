/*
 * Shows a workspace screen of clickable tiles with a red dot on the approval tile. onCreateView
 * inflates the layout, subscribes to the greenrobot EventBus, binds every tile to onClick and
 * shows tiles according to session data; onDestroyView unsubscribes. The red dot is first set from
 * the per-user cached approval list and then refreshed from the network. The refresh caches the
 * new list and posts ApprovalCountEvent, which this fragment also receives. unreadCount holds the
 * last count applied to the dot and is shared by the event handler and the network callback.
 */
package workspace;

import app.base.ImmersionFragment;
import app.common.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.dorlerex.ui.StoreManageActivity;
import com.zenvarix.app.workreport.activity.ActivityStoreRecord;
import com.zenvarix.app.workreport.activity.ActivityVisit;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.activity.task.ToDoActivity;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.ui.contracts.ApprovalListActivity;
import com.zenvarix.customer.ui.contracts.bean.BaseContractListModel;
import com.zenvarix.event.UpdateEvent;
import com.brarofen.abroad.R;
import com.twitter.sdk.android.core.models.AppHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.router.RouterManager;
import com.zenvarix.network.ApiClient;

import app.event.ApprovalCountEvent;
import event.ApprovalRefreshEvent;

import org.greenrobot.eventbus.ThreadMode;

public class WorkspaceFragment extends ImmersionFragment implements View.OnClickListener {
    private ConstraintLayout employeeLayout;
    private ConstraintLayout storeLayout;
    private ConstraintLayout runShopLayout;
    private ConstraintLayout bookToVisitLayout;
    private ConstraintLayout visitLayout;
    private ConstraintLayout workReportLayout;
    private ConstraintLayout approveLayout;
    private ConstraintLayout contractManageLayout;

    private ImageView approveRedDot;
    /**
     * Holds the last count written to the dot, and an equal count changes nothing. For example, 3
     * followed by 3 again leaves the dot as it is, while 3 followed by 0 hides it.
     */
    private int unreadCount = 0;

    /**
     * storeVisitEnable shows or hides both store tiles together. It is applied at creation and
     * again on every UpdateEvent while the tile check passes, so a config change shows without
     * rebuilding the view.
     */
    private void updateStoreVisibility() {
        if (SessionManager.getInstance().getUserConfig().storeVisitEnable) {
            storeLayout.setVisibility(View.VISIBLE);
            runShopLayout.setVisibility(View.VISIBLE);
        } else {
            storeLayout.setVisibility(View.GONE);
            runShopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Tiles are matched by identity. The employee and store tiles pass the extra source = 1,
        // while the run-shop, book-to-visit and approve tiles start with no extras.
        if (view == employeeLayout) {
            Context activity = this.getActivity();
            int source = EmployeeManageActivity.SOURCE_NONE;
            Intent intent = new Intent(activity, EmployeeManageActivity.class);
            intent.putExtra("source", 1);
            activity.startActivity(intent);
        } else if (view == storeLayout) {
            Context activity = this.getActivity();
            int source = StoreManageActivity.DEFAULT_VALUE;
            Intent intent = new Intent(activity, StoreManageActivity.class);
            intent.putExtra("source", 1);
            activity.startActivity(intent);
        } else if (view == runShopLayout) {
            Activity activity = this.getActivity();
            int type = ActivityStoreRecord.DEFAULT_TYPE;
            activity.startActivity(new Intent(activity, ActivityStoreRecord.class));
        } else if (view == bookToVisitLayout) {
            Context activity = this.getActivity();
            int tab = ToDoActivity.DEFAULT_TAB;
            activity.startActivity(new Intent(activity, ToDoActivity.class));
        } else if (view == visitLayout) {
            ActivityVisit.launch(this.getActivity());
        } else if (view == workReportLayout) {
            WorkReportPagerAct.start(this.getActivity(), 1, "", "");
        } else if (view == approveLayout) {
            Context activity = this.getActivity();
            int tab = ApprovalListActivity.defaultTab;
            activity.startActivity(new Intent(activity, ApprovalListActivity.class));
        }

        // This check sits outside the else-if chain, but since each field holds a different view,
        // only one branch can match a click. The JSON {"path":"contractManagmentListPage"} is sent
        // as the route string to /flutter/enter.
        if (view == contractManageLayout) {
            JSONObject object = new JSONObject();
            object.put("path", "contractManagmentListPage");

            RouterManager.getInstance().build("/flutter/enter").withString("route",object.toJSONString()).navigation();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_workspace, container, false);

        // Registered here and unregistered in onDestroyView, so events are not delivered after the
        // view is destroyed.
        EventBus.getDefault().register(this);

        contractManageLayout = v.findViewById(R.id.lay_contract_manage);
        contractManageLayout.setOnClickListener(this);

        employeeLayout = v.findViewById(R.id.lay_employee);
        employeeLayout.setOnClickListener(this);

        storeLayout = v.findViewById(R.id.lay_store);
        storeLayout.setOnClickListener(this);

        runShopLayout = v.findViewById(R.id.lay_run_shop);
        runShopLayout.setOnClickListener(this);

        bookToVisitLayout = v.findViewById(R.id.lay_book_to_visit);
        bookToVisitLayout.setOnClickListener(this);

        visitLayout = v.findViewById(R.id.lay_visit);
        visitLayout.setOnClickListener(this);

        workReportLayout = v.findViewById(R.id.lay_work_report);
        workReportLayout.setOnClickListener(this);

        approveLayout = v.findViewById(R.id.lay_approve);
        approveRedDot = v.findViewById(R.id.iv_approve_red_dot);
        approveLayout.setOnClickListener(this);

        // The employee tile is shown only for shopType 1 or 2; otherwise it keeps the visibility
        // set by the layout.
        if (SessionManager.getInstance().getInitInfo().shopType == 1 || SessionManager.getInstance().getInitInfo().shopType == 2) {
            employeeLayout.setVisibility(View.VISIBLE);
        }
        // The remaining tiles are shown only when this check passes. When it fails, they keep
        // their layout visibility and no approval request is made.
        if (AppHelper.isAbroadLoggedIn()) {

            updateStoreVisibility();

            bookToVisitLayout.setVisibility(View.VISIBLE);
            visitLayout.setVisibility(View.VISIBLE);
            workReportLayout.setVisibility(View.VISIBLE);
            contractManageLayout.setVisibility(View.VISIBLE);

            if (!SessionManager.getInstance().getInitInfo().isOutSourcing()) {//外包隐藏审批入口
                approveLayout.setVisibility(View.VISIBLE);

                // Reads the same per-user key that the network callback writes, so the dot shows
                // the last known total before the request returns. For example, a cached total of
                // 2 shows the dot, 0 hides it, and no cache leaves it untouched.
                BaseContractListModel baseContractListModel = SpUtil.getParcelable("sp_wait_approval_list" + SessionManager.getInstance().getUserId(), BaseContractListModel.class);
                if (baseContractListModel != null) {
                    if (baseContractListModel.total > 0) {
                        approveRedDot.setVisibility(View.VISIBLE);
                    } else {
                        approveRedDot.setVisibility(View.GONE);
                    }
                }

                // Runs after the cached read, so the fresh total replaces the cached one when it
                // arrives.
                refreshApproveCount();
            }
        }


        final FrameLayout titleLayout = v.findViewById(butterknife.R.id.title);
        final View tvLeft = v.findViewById(R.id.tv_left);
        // INVISIBLE rather than GONE keeps the left view's space in the title bar.
        tvLeft.setVisibility(View.INVISIBLE);
        final TextView tvMiddle = v.findViewById(R.id.tv_middle);
        tvMiddle.setText(com.brarofen.abroad.R.string.work_space);

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Matches the registration in onCreateView; without it, the bus would keep delivering
        // events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApprovalCountEvent event) {
        if (event == null) {
            return;
        }

        // A null event is ignored, and only a changed count touches the dot: a positive count
        // shows it, and zero or a negative count hides it.
        if (event.count != unreadCount) {
            unreadCount = event.count;

            if (unreadCount > 0) {
                approveRedDot.setVisibility(View.VISIBLE);
            } else {
                approveRedDot.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApprovalRefreshEvent event) {
        // The refresh ends by posting ApprovalCountEvent, which comes back to the handler above.
        // By then unreadCount already equals that count, so the dot is not set twice.
        refreshApproveCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        // Reapplies store tile visibility after an update, but only under the same login condition
        // used in onCreateView.
        if (AppHelper.isAbroadLoggedIn()) {
            updateStoreVisibility();
        }
    }

    private void refreshApproveCount() {
        // The result is cached per user and broadcast as ApprovalCountEvent, so other subscribers
        // get the count without their own request.
        doNetRequest(ApiClient.getService().queryApproveList("1", "1", "20"),
                new OblatixCallBack.IRequestResponse<BaseContractListModel>() {
                    @Override
                    public void onSuccess(final BaseContractListModel baseContractListModel) {

                        // Stored before the null and activity checks, so the cache follows every
                        // successful response even when the screen is closing.
                        SpUtil.putParcelable(StringUtils.newBuilder("sp_wait_approval_list").append(SessionManager.getInstance().getUserId()).toString(), baseContractListModel);

                        if (baseContractListModel != null) {
                            // Stops before touching views or posting when the host activity is
                            // gone or finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }

                            if (unreadCount != baseContractListModel.total) {
                                unreadCount = baseContractListModel.total;

                                if (unreadCount > 0) {
                                    approveRedDot.setVisibility(View.VISIBLE);
                                } else {
                                    approveRedDot.setVisibility(View.GONE);
                                }
                            }

                            // Posted even when the count did not change, so other subscribers get
                            // the count after every successful refresh.
                            EventBus.getDefault().post(new ApprovalCountEvent(unreadCount));
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage, BaseContractListModel baseContractListModel) {

                    }
                });
    }
}
