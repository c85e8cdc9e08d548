/*
 * Turns the problem-category reply into two-level picker data for ReportProblemFeedbackActivity.
 * Each category becomes a DataItem, and its subcategories become child items named and numbered
 * from the reply. The subcategory whose number matches initialCategoryNo gets its principal list
 * rebuilt from the activity's feedUsers. The raw list is kept in categoryList, and
 * restoreSelectedIndex runs last, so it sees the finished picker data. Failures leave the activity
 * unchanged.
 */
package com.zenvarix.app.workreport.activity;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.ForwardToUserBean;
import com.zenvarix.app.workreport.model.ProblemCategoryBean;
import com.zenvarix.dialog.TwoCascadePickerDialog;

import java.util.ArrayList;

final class ProblemCategoryCallback extends OblatixCallBack<ProblemCategoryBean> {
    final ReportProblemFeedbackActivity activity;

    @Override
    public final void onFail(String code, String message, ProblemCategoryBean data) {
        ProblemCategoryBean problemCategoryBean = data;
    }

    @Override
    public final void onSuccess(ProblemCategoryBean data) {
        ProblemCategoryBean problemCategoryBean = data;
        // A null body or null list skips everything, including restoreSelectedIndex.
        if (problemCategoryBean != null && problemCategoryBean.list != null) {
            ReportProblemFeedbackActivity reportProblemFeedbackActivity = this.activity;
            reportProblemFeedbackActivity.categoryList = problemCategoryBean.list;
            for (ProblemCategoryBean.ListBean category : problemCategoryBean.list) {
                TwoCascadePickerDialog.DataItem categoryItem = new TwoCascadePickerDialog.DataItem();
                categoryItem.itemName = category.categoryName;
                // subList is iterated without a check, so every category in the reply needs a
                // list, even an empty one.
                for (ProblemCategoryBean.ListBean.SubBean subCategory : category.subList) {
                    TwoCascadePickerDialog.DataItem subItem = new TwoCascadePickerDialog.DataItem();
                    subItem.itemName = subCategory.categoryName;
                    // itemNo must be non-null, since the comparison below calls equals on it.
                    subItem.itemNo = subCategory.problemCategoryNo;
                    categoryItem.list.add(subItem);
                    // The preselected category keeps the users it was already forwarded to
                    if (subItem.itemNo.equals(this.activity.initialCategoryNo)) {
                        // Each forwarded user is copied into a Principal: nickname to nickname,
                        // oaUsername to oaname and username to username.
                        ArrayList arrayList = new ArrayList();
                        for (ForwardToUserBean.UserBean user : this.activity.feedUsers) {
                            ProblemCategoryBean.ListBean.SubBean.Principal principal = new ProblemCategoryBean.ListBean.SubBean.Principal();
                            principal.nickname = user.nickname;
                            principal.oaname = user.oaUsername;
                            principal.username = user.username;
                            arrayList.add(principal);
                        }
                        // This replaces whatever principal list the reply carried for that
                        // subcategory.
                        subCategory.principal = arrayList;
                    }
                }
                this.activity.categoryGroups.add(categoryItem);
            }
            this.activity.categoryList = problemCategoryBean.list;
            // Items are appended to categoryGroups, which is not cleared here. The initial
            // selection runs only after every category has been added.
            ReportProblemFeedbackActivity.restoreSelectedIndex(reportProblemFeedbackActivity);
        }
    }

    ProblemCategoryCallback(ReportProblemFeedbackActivity reportProblemFeedbackActivity) {
        this.activity = reportProblemFeedbackActivity;
    }
}
