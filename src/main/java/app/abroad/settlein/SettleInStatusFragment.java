/*
 * Shows the state of a settle-in application and offers scan, reapply and cancel actions. The
 * status bean either comes in through the constructor or is fetched in onResume, where
 * InvSettInCallback stores it and calls updateStatus. onPause clears the bean, so each resume
 * after a pause fetches fresh status. The reapply and cancel buttons start requests whose
 * callbacks open the company form again, or refresh the account and close the container screen.
 */
package app.abroad.settlein;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadInvSettInBean;
import com.brarofen.abroad.ui.scan.AbroadScanActivity;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionFragment;

public class SettleInStatusFragment extends ImmersionFragment implements View.OnClickListener {
    // 状态布局
    private ImageView statusImage;
    private TextView statusText;
    private TextView descText;
    private TextView scanView;
    private Button reapplyButton;
    private Button cancelButton;

    /**
     * This field is package-private so that InvSettInCallback can fill it. A null value means the
     * status must be fetched on the next resume.
     */
    AbroadInvSettInBean settleInBean;

    /**
     * Controls whether the rl_title bar is visible. It stays false with both constructors shown,
     * so the title bar is hidden.
     */
    private boolean showTitle;

    public SettleInStatusFragment() {

    }

    /**
     * Lets the host pass a status it already has, so the first resume draws it without a request.
     */
    public SettleInStatusFragment(AbroadInvSettInBean settleInBean) {
        this.settleInBean = settleInBean;
        showTitle = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_abroad_status_settle_in, null);
        RelativeLayout rlTitle = view.findViewById(R.id.rl_title);
        rlTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        scanView = view.findViewById(R.id.tv_scan);
        scanView.setOnClickListener(this);
        statusImage = view.findViewById(R.id.iv_status);
        statusText = view.findViewById(R.id.tv_status);
        descText = view.findViewById(R.id.tv_desc);
        reapplyButton = view.findViewById(R.id.btn_reapply);
        reapplyButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.btn_cancel_apply);
        cancelButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dropping the bean forces onResume to reload the status, so coming back from another
        // screen shows the current state.
        settleInBean = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (settleInBean != null) {
            updateStatus();
        } else {
            // The loading string is shown while the request runs. The callback then fills
            // settleInBean and calls updateStatus.
            doNetRequest(ApiClient.getService().getInvSettIn(), R.string.loading, new InvSettInCallback(this));
        }
    }

    @Override
    protected final void initImmersionBar() {
        // Intentionally empty.
    }

    final void updateStatus() {
        // This needs onCreateView to have run, because it writes the view fields. A status other
        // than -1, 1 or 2 matches no case and leaves the views as inflated.
        switch (settleInBean.partnerApplyStatus) {
            case -1: //审核失败
                statusImage.setImageResource(R.drawable.icons_refuse);
                statusText.setText(R.string.abroad_apply_failed);
                // The failed state shows the server's fail reason, and it is the only state that
                // offers reapply and cancel.
                descText.setText(settleInBean.partnerApplyFailReason);
                reapplyButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case 1: // 审核中
                statusImage.setImageResource(R.drawable.icons_under_review);
                statusText.setText(R.string.abroad_checking);
                descText.setText(R.string.str_abroad_apply_review_hint);
                reapplyButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                break;
            case 2: // 审核成功
                statusImage.setImageResource(R.drawable.icons_success);
                statusText.setText(R.string.abroad_apply_pass);
                descText.setText(settleInBean.partnerApplyFailReason);
                reapplyButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                // 更新版本信息
                doNetRequest(ApiClient.getService().getVersion("android", "phone", "1"), new InitInfoCallback());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == scanView) {
            AbroadScanActivity.start(getActivity());
        } else if (view == reapplyButton) {
            // Fetches the last application so that CompanyDetailCallback can open the company form
            // with it.
            doNetRequest(ApiClient.getService().getLastApplyDetail(), new CompanyDetailCallback(this));
        } else if (view == cancelButton) {
            // ApplyStatusCallback refreshes the account and may close the container activity.
            doNetRequest(ApiClient.getService().cancelApply(), R.string.loading, new ApplyStatusCallback(this));
        }
    }
}
