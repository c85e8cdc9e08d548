/*
 * List of an approval's log entries, with the same system-bar styling as the detail screen on show
 * and on resume. setApprovalInfo replaces the logs with the bean's log list and refreshes the
 * adapter. logs is protected so a subclass can present the same data through a different adapter.
 * loadData is empty, so the list shows only what is set.
 */
package app.contract;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListFragment;
import app.config.AppConfigUtils;
import app.res9.ColorRes;
import com.zenvarix.customer.bean.ApprovalInfoBean;
import com.gyf.immersionbar.ImmersionBar;

import contracts.ApprovalHistoryAdapter;

import java.util.ArrayList;

public class ApprovalLogFragment extends BaseListFragment {
    public static final int DEFAULT_INT = 0;
    protected ArrayList logs = new ArrayList<>();

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Runs when the fragment becomes visible again. The navigation bar color depends on the
        // alternate theme, over a transparent status bar.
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
        // Applies the same styling on resume, but only while the fragment is visible.
        if (isVisible()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.navigationBarColor(AppConfigUtils.isAlternateTheme() ? ColorRes.C11 : ColorRes.C1);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.init();
        }
    }

    public final void setApprovalInfo(ApprovalInfoBean approvalInfoBean) {
        // A null bean is ignored; otherwise the logs are swapped in place and refreshAdapter
        // redraws them.
        if (approvalInfoBean != null) {
            logs.clear();
            logs.addAll(approvalInfoBean.logs);
            refreshAdapter();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter receives the logs list that setApprovalInfo refills.
        return new ApprovalHistoryAdapter(logs);
    }

    @Override
    protected final void loadData() {
    }
}
