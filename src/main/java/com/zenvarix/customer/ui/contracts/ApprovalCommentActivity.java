package com.zenvarix.customer.ui.contracts;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.approval.AbroadApprovalActivity;

/**
 * Exposes AbroadApprovalActivity unchanged under the /customer/approvalcomment route.
 */
@Route(path = "/customer/approvalcomment")
public class ApprovalCommentActivity extends AbroadApprovalActivity {

}
