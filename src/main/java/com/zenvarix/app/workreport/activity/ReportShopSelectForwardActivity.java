/*
 * Shop-report version of the forward-recipient picker. It hides the search field and history
 * header, requests the candidate users for the logged-in user and recordType, and lays the done
 * button out as a full-width bar. A successful response goes to applyUserList. showEmptyState and
 * refreshSelectedView only change the visibility and layout of views declared by the parent class.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.basic.SessionManager;

import app.api.ApiClientManager;
import app.res5.DrawableIds;
import app.res5.StringIds;

public class ReportShopSelectForwardActivity extends ReportSelectForwardActivity {
    public static final int DEFAULT_INT = 0x0;

    @Override
    protected final void loadUsers() {
        // The loading dialog opens before the request starts, and both callbacks close it.
        showMessageDialog(StringIds.loading, false);

        // recordType is turned into text by appending an empty string, and the last argument is
        // sent as an empty string.
        ApiClientManager.getService().checkForwardList(SessionManager.getInstance().getUsername(), recordType + "", "").enqueue(new OblatixCallBack<ForwardToUserBean>() {
            @Override
            public void onSuccess(ForwardToUserBean response) {
                // The dialog is dismissed before the isFinishing check, so it closes even when the
                // screen is going away; the list is then left unchanged.
                dismissLoadingDialog();
                if (isFinishing()) {
                    return;
                }
                applyUserList(response);
            }

            @Override
            public void onFail(String code, String message, ForwardToUserBean forwardToUserBean) {
                // On failure only the loading dialog is closed; the current list stays as it was
                // and no message is shown.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected final void refreshSelectedView() {
        selectedLabel.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) doneButton.getLayoutParams();
        // Together with the zero margins, the done button spans the whole
        // row.
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        final int marginLeft = DEFAULT_INT;
        lp.setMargins(marginLeft, marginLeft, marginLeft, marginLeft);
        doneButton.setLayoutParams(lp);
        // The button's enabled state follows canConfirm each time the selection view is refreshed.
        doneButton.setEnabled(canConfirm());
        doneButton.setBackgroundResource(DrawableIds.brivirel_btn_1_rightangle);
        ViewGroup.LayoutParams ll = doneLayout.getLayoutParams();
        // The container takes the button's own height setting, which this method does not change,
        // so the bar and its container keep the same height.
        ll.height = lp.height;
        doneLayout.setLayoutParams(ll);
    }

    @Override
    protected final void showEmptyState(boolean isEmpty) {
        // The history header stays hidden whatever isEmpty is, and exactly one of the empty text
        // and the list is visible.
        historyLabel.setVisibility(View.GONE);
        if (isEmpty) {
            emptyText.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉搜索字段
        searchLayout.setVisibility(View.GONE);
        // The history header is hidden here as well as in showEmptyState, so it is gone even
        // before any result arrives.
        historyLabel.setVisibility(View.GONE);
    }
}
