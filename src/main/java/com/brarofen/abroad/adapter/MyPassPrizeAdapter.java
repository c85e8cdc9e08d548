/*
 * Binds pass reward rows, each with a rounded reward image, a name, a receive time, an optional
 * deadline and an action button. The button's label and enabled state come from the reward's
 * overdue flag, its type and its status. The click handler gets the holder so it can read back the
 * label set here. That means the label strings chosen in convert decide what a click does.
 */
package com.brarofen.abroad.adapter;

import app.util.ActivityUtil;
import app.util.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.PassRewardModel;

import java.util.List;

public class MyPassPrizeAdapter extends BaseQuickAdapter {

    final Context context;

    public MyPassPrizeAdapter(Context context, List<PassRewardModel> data) {
        super(R.layout.adapter_pass_reward, data);
        this.context = context;
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        PassRewardModel model = (PassRewardModel) item;

        ImageView imgReward = helper.getView(R.id.img_reward);
        // Glide is skipped when the context's activity is no longer alive, so no image request is
        // started for a finished screen.
        if (ActivityUtil.isActivityAlive(context)) {
            Glide.with(context)
                    .load(model.rewardImg)
                    .placeholder(R.drawable.photo_blank)
                    .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dipToPx(8.0F)))
                    .error(R.drawable.photo_blank)
                    .into(imgReward);
        }

        helper.setText(R.id.tv_reward_name, model.rewardName);
        helper.setText(R.id.tv_get_time, model.rewardGetTime);
        // The deadline line is hidden when deadLine is empty, but its formatted text is still set
        // either way.
        helper.setVisible(R.id.tv_deadline, !TextUtils.isEmpty(model.deadLine));
        helper.setText(R.id.tv_deadline, String.format(context.getResources().getString(R.string.str_my_pass_time), model.deadLine));

        // The label is chosen in three passes, and each later pass overwrites the earlier one. The
        // first pass looks at overdue or type, the second at status 2 or status 3 with type 1, and
        // the third makes a final type and status check.
        helper.setEnabled(R.id.tv_go_to_redeem, model.isOverdue != 1);
        String goRedeem = "";
        if (model.isOverdue == 1) {
            goRedeem = context.getString(R.string.work_overdue);
        } else if (model.rewardType == 2) {
            goRedeem = context.getString(R.string.str_go_to_view);
        } else if (model.rewardType == 1) {
            goRedeem = context.getString(R.string.str_go_to_redeem);
        }

        if(model.rewardStatus == 2) {
            goRedeem = context.getString(R.string.str_reward_creating);
            helper.setEnabled(R.id.tv_go_to_redeem, false);
        } else if(model.rewardStatus == 3 && model.rewardType == 1) {
            goRedeem = context.getString(R.string.str_reward_has_finish);
            helper.setEnabled(R.id.tv_go_to_redeem, false);
        }

        // This pass settles every case except type 1 with status 1, and a non-type-1 reward with
        // status 3; only those keep the earlier label. For example, type 1, status 1, not overdue
        // shows the redeem label, enabled. Type 2, status 3 shows the view label. Type 2, status 1
        // shows the creating label, disabled, even when overdue.
        if(model.rewardType == 1) {
            if(model.rewardStatus == 3) {
                goRedeem = context.getString(R.string.str_reward_has_finish);
                helper.setEnabled(R.id.tv_go_to_redeem, false);
            } else if(model.rewardStatus != 1) {
                goRedeem = context.getString(R.string.str_reward_creating);
                helper.setEnabled(R.id.tv_go_to_redeem, false);
            }
        } else {
            if(model.rewardStatus != 3) {
                goRedeem = context.getString(R.string.str_reward_creating);
                helper.setEnabled(R.id.tv_go_to_redeem, false);
            }
        }

        helper.setText(R.id.tv_go_to_redeem, goRedeem);

        // A new listener is attached on every bind, so it holds this row's model and not one from
        // an earlier row that used the same holder.
        helper.setOnClickListener(R.id.tv_go_to_redeem, new PassRewardClickListener(this, helper, model));
    }
}
