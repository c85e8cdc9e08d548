/*
 * Shows an approval's detail entries in a list and styles the system bars whenever the fragment
 * becomes visible. setApprovalInfo replaces the entries and refreshes the adapter. loadData
 * installs the adapter callback: the primary action goes to the host through
 * ApprovalDetailListener, and the secondary action opens a CallBuyerDialog for the given number.
 * The adapter is registered as a lifecycle observer of this fragment.
 */
package app.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListFragment;
import app.config.AppConfigUtils;
import app.res2.AppStyleRes;
import app.res9.ColorRes;
import com.zenvarix.customer.bean.ApprovalInfoBean;
import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;
import com.zenvarix.dialog.CallBuyerDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ApprovalDetailFragment extends BaseListFragment {
    public static final int DEFAULT_INT = 0;
    private ApprovalDetailInfoAdapter adapter2;
    private ArrayList infoList = new ArrayList<>();
    private ApprovalDetailListener listener;

    public interface ApprovalDetailListener {
        void onInfoSelected(String str);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ApprovalDetailListener leaves the primary action doing
        // nothing.
        if (activity instanceof ApprovalDetailListener) {
            this.listener = (ApprovalDetailListener) activity;
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Runs only when the fragment is shown again. The navigation bar uses C11 under the
        // alternate theme and C1 otherwise, over a transparent status bar with dark icons.
        if (!z) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.navigationBarColor(AppConfigUtils.isAlternateTheme() ?
                    ColorRes.C11 : ColorRes.C1);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.init();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Mirrors onHiddenChanged for a resume while visible, so the bars match whichever way the
        // fragment reappears.
        if (isVisible()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.navigationBarColor(AppConfigUtils.isAlternateTheme() ?
                    ColorRes.C11 : ColorRes.C1);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.init();
        }
    }

    @Override
    protected final RecyclerView.Adapter createAdapter() {
        // infoList is the list that setApprovalInfo refills, and the child fragment manager is
        // passed to the adapter.
        this.adapter2 = new ApprovalDetailInfoAdapter(this.infoList, getChildFragmentManager());
        // Registering the adapter makes it receive this fragment's lifecycle events.
        getLifecycle().addObserver(this.adapter2);
        return this.adapter2;
    }

    public final void setApprovalInfo(ApprovalInfoBean approvalInfoBean) {
        // A null bean is ignored and the current entries stay. Otherwise the entries are replaced
        // by the bean's info list and the adapter is refreshed.
        if (approvalInfoBean != null) {
            this.infoList.clear();
            this.infoList.addAll(approvalInfoBean.info);
            refreshAdapter();
        }
    }

    /**
     * 设置条目回调：主按钮交给宿主处理，次按钮弹出拨号对话框
     */
    @Override
    protected final void loadData() {
        // Needs adapter2, which exists only after createAdapter has run.
        adapter2.setCallback(new ApprovalDetailInfoAdapter.Callback() {
            @Override
            public void onSecondary(String str) {
                // A new dialog is built for each tap and bound to that number through
                // PhoneDialListener.
                CallBuyerDialog callBuyerDialog = new CallBuyerDialog(getActivity(),
                        AppStyleRes.OblatixDialog_Bottom);
                callBuyerDialog.setListener(new PhoneDialListener(ApprovalDetailFragment.this, str, callBuyerDialog));
                if (callBuyerDialog.isShowing()) {
                    callBuyerDialog.dismiss();
                }
                callBuyerDialog.setMessage(str);
                callBuyerDialog.show();
            }

            @Override
            public void onPrimary(String str) {
                if (listener != null) {
                    listener.onInfoSelected(str);
                }
            }
        });
    }
}
