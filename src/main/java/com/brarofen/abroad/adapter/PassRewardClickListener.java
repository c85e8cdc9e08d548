/*
 * Handles a tap on a pass reward's action button. It either prompts an ordinary user to apply as a
 * partner or routes to the reward's jump URL. It chooses between these by reading back the text
 * that MyPassPrizeAdapter wrote into the button, so that label must be set before any click. The
 * adapter's context is used for strings, dialogs, routing and toasts.
 */
package com.brarofen.abroad.adapter;

import app.util.ActivityUtil;
import app.util.ToastUtils;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.login.UserType;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.PassRewardModel;
import com.twitter.sdk.android.core.models.AppHelper;

import app.core.RouterHelper;
import app.router.RouterManager;

final class PassRewardClickListener implements View.OnClickListener {
    final MyPassPrizeAdapter adapter;
    final BaseViewHolder holder;
    final PassRewardModel model;

    PassRewardClickListener(MyPassPrizeAdapter adapter, BaseViewHolder holder, PassRewardModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The partner dialog appears only when AppHelper.getUserType() equals NORMAL_USER and the button currently
        // shows the redeem label. Every other case follows the reward's jump URL.
        if(AppHelper.getUserType() == UserType.NORMAL_USER
                && adapter.context.getString(R.string.str_go_to_redeem).equals(((TextView)holder.getView(R.id.tv_go_to_redeem)).getText().toString())) {
            // The tap is ignored when the context's activity is no longer alive, so no dialog is
            // attached to a finished screen.
            if(!ActivityUtil.isActivityAlive(adapter.context)) {
                return;
            }
            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(adapter.context);
            dialog.setTitle(R.string.str_not_yet_partner);
            dialog.setBodyText(R.string.str_become_partner_to_redeem);
            dialog.setOkText(R.string.str_settle_now);
            dialog.setOkOnly(true);
            dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {
                    // Confirming routes to the settle-in page and then closes the dialog. The
                    // anonymous listener can use dialog because that local is effectively final.
                    RouterManager.getInstance().build("/abroad/apply/SettleIn").navigation(adapter.context);
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                }
            });

            dialog.show();
        } else {
            try {
                // Routing failures show the same toast in two ways. onLost fires when the router
                // finds no target for the postcard, and the catch block handles anything thrown
                // while building the postcard or navigating.
                RouterHelper.toPostcard(model.androidRewardJumpUrl).navigation(adapter.context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        ToastUtils.showToastResId(adapter.context, R.string.route_failed_hint,false);
                    }
                });
            }catch (Exception e){
                ToastUtils.showToastResId(adapter.context, R.string.route_failed_hint,false);
                e.printStackTrace();
            }

        }
    }
}
