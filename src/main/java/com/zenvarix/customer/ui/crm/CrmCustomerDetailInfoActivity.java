package com.zenvarix.customer.ui.crm;

import com.zenvarix.customer.ui.RequestEditCustomBasicInfoAct;

/**
 * The CRM customer detail's information entry: the customer's basic-information form, loaded by
 * the customer number that the detail passes as extra_customer_no.
 */
public class CrmCustomerDetailInfoActivity extends RequestEditCustomBasicInfoAct {
}
