/*
 * Adds or edits one stock week plan, made of a customer and an output amount, and returns it to
 * the caller as a result. The page type from the Intent decides between editing a passed plan and
 * filling in a new one. The customer is picked in StockWeekPlanCustomerSelectAct and comes back
 * through onActivityResult. The amount field is kept in range by checkAmountInput, and saving
 * validates the input, formats the amount and returns the plan with its list position. Edit mode
 * also offers deletion through a confirmation dialog.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.KeyboardUtils;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StockWeekPlanEditAct extends BaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0x0;
    private TextView backButton;
    private TextView titleView;
    private TextView rightButton;
    private LinearLayout customerLayout;
    private TextView customerNameView;
    private LinearLayout amountLayout;
    private EditText amountEdit;
    private TextView saveButton;
    private int pageType; //页面来源类型，0为新增，1为编辑
    private com.zenvarix.app.workreport.bean.StockWeekPlanBean plan;
    /**
     * Position of the edited plan in the caller's list. It is -1 when the Intent has no position,
     * as with launchForResult, and it is sent back with the saved result.
     */
    int listPosition;
    CommonTwoButtonDialog deleteDialog;
    /**
     * The caller's current plans, used only to reject a duplicate customer number on save; when it
     * is null that check is skipped.
     */
    private java.util.ArrayList<com.zenvarix.app.workreport.bean.StockWeekPlanBean> planList;
    /**
     * Last amount text that passed checkAmountInput; a rejected edit restores it.
     */
    private String validAmount = "";

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_stock_week_plan_edit);
        pageType = getIntent().getIntExtra("extra_page_type", defaultValue);
        listPosition = getIntent().getIntExtra("extra_list_position", -1);
        planList = getIntent().getParcelableArrayListExtra("extra_customer_list");
        plan = getIntent().getParcelableExtra("extra_customer_data");

        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        rightButton = findViewById(ViewIds.tv_right);
        customerLayout = findViewById(ViewIds.layout_customer);
        customerNameView = findViewById(ViewIds.tv_customer_name);
        amountLayout = findViewById(ViewIds.layout_amount);
        amountEdit = findViewById(ViewIds.et_stock_output_amount);
        saveButton = findViewById(ViewIds.tv_save);

        backButton.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Only edit mode wires up the delete button and fills in the name and amount from the
        // passed plan; add mode starts from an empty bean.
        if (pageType == 1) {
            rightButton.setOnClickListener(this);
            titleView.setText(StringIds.stock_week_plan_edit);
            rightButton.setText(StringIds.str_delete);
            if (!TextUtils.isEmpty(plan.name)) {
                customerNameView.setText(plan.name);
                customerNameView.setTextColor(getResources().getColor(ColorResourceIds.C_333333));
            }
            if (!TextUtils.isEmpty(plan.sales)) {
                amountEdit.setText(plan.sales);
            }
        } else {
            plan = new com.zenvarix.app.workreport.bean.StockWeekPlanBean();
            titleView.setText(StringIds.stock_week_plan_add);
        }

        amountEdit.addTextChangedListener(new AmountTextWatcher(this));

    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the customer picker opened from onClick. Its result may be a customer
        // or a partner, and each is mapped onto the plan's number and name; any other type leaves
        // the plan unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            //从Act返回
            Parcelable result = data.getParcelableExtra("extra_select_data");
            if (result instanceof com.zenvarix.app.workreport.model.CustomerInfo) {
                plan.no = ((com.zenvarix.app.workreport.model.CustomerInfo)result).getCustomerNo();
                plan.name = ((com.zenvarix.app.workreport.model.CustomerInfo)result).getCustomerName();
            } else if (result instanceof com.zenvarix.app.workreport.model.PartnerInfo) {
                plan.no = ((com.zenvarix.app.workreport.model.PartnerInfo)result).getPartnerNo();
                plan.name = ((com.zenvarix.app.workreport.model.PartnerInfo)result).getPartnerName();
            }
            // The darker text colour is applied even when the name is empty and the label is
            // cleared.
            customerNameView.setTextColor(getResources().getColor(ColorResourceIds.C_333333));
            if (!TextUtils.isEmpty(plan.name)) {
                customerNameView.setText(plan.name);
            } else {
                customerNameView.setText("");
            }
        }
    }

    /**
     * Opens this screen in add mode with request code 1. No list position is sent, so the result
     * carries -1.
     */
    public static void launchForResult(Activity activity, ArrayList<com.zenvarix.app.workreport.bean.StockWeekPlanBean> list) {
        Intent intent = new Intent(activity, StockWeekPlanEditAct.class);
        intent.putExtra("extra_page_type", 0); //新增
        intent.putExtra("extra_customer_list", list);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == customerLayout) {
            //编辑终端
            if (TextUtils.isEmpty(plan.no)) {
                startActivityForResult(new Intent(this, StockWeekPlanCustomerSelectAct.class), 1);
            } else {
                String oldNo = plan.no;
                Intent intent = new Intent(this, StockWeekPlanCustomerSelectAct.class);
                intent.putExtra("extra_old_customer_no", oldNo);
                startActivityForResult(intent, 1);
            }

        } else if (view == rightButton) {
            //删除
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            if (deleteDialog == null) {
                deleteDialog = new CommonTwoButtonDialog(this);
                deleteDialog.setBodyText(getString(StringIds.stock_week_plan_delete_confirm));
                deleteDialog.setListener(new PlanDeleteDialogListener(this));
            }
            deleteDialog.show();
        } else if (view == saveButton) {
            //保存
            KeyboardUtils.hideSoftInput(this);
            // Checks run in this order: a customer is chosen, the amount is not blank, and no
            // other row has the same number. Both fields are reset to white first, so only the
            // failing one is outlined in red.
            boolean canSave = true;
            customerLayout.setBackgroundResource(DrawableIds.bg_corner_8_white);
            amountLayout.setBackgroundResource(DrawableIds.bg_corner_8_white);
            if (TextUtils.isEmpty(plan.no)) {
                //终端为空
                showToastResource(StringIds.stock_week_plan_please_select_customer, false);
                customerLayout.setBackgroundResource(DrawableIds.bg_corner_8_ff5c5c);
                canSave = false;
            } else {
                if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(amountEdit)) {
                    //金额为空
                    showToastResource(StringIds.stock_week_plan_please_input_stock_amount, false);
                    amountLayout.setBackgroundResource(DrawableIds.bg_corner_8_ff5c5c);
                    canSave = false;
                } else {
                    //检查终端重复
                    if (planList != null) {
                        for (int i = 0; i < planList.size(); i++) {
                            // In edit mode the row being edited is skipped, so saving without
                            // changing the customer is not counted as a duplicate.
                            if (pageType == 1 && listPosition == i) {
                                //编辑时不检查终端重复编号
                            } else if (plan.no.equals(planList.get(i).no)) {
                                showToastMessage(getString(StringIds.str_please_do_not_repeat_to_add), false);
                                canSave = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (canSave) {
                String amount = com.airbnb.lottie.parser.moshi.FieldText.trimmed(amountEdit);
                if (amount.startsWith(".")) {
                    amount = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("0", amount);
                }
                if (TextUtils.isEmpty(amount)) {
                    amount = "0";
                }
                // Formats to two decimal places; for example, 12.5 becomes 12.50 and 7 becomes
                // 7.00.
                DecimalFormat df = new DecimalFormat("0.00");
                plan.sales = df.format(Double.parseDouble(amount));
            } else {
                return;
            }


            Intent intent = new Intent();
            // The position goes back together with the plan; it is -1 when the screen was opened
            // through launchForResult.
            intent.putExtra("extra_list_position", listPosition);
            intent.putExtra("extra_customer_data", plan);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Static, so it takes the activity as a parameter to read and restore its fields. Any rule
     * violation puts validAmount back into the field and moves the cursor to the end, and input
     * that passes every rule becomes the new validAmount. A lone point skips every check and
     * leaves validAmount unchanged.
     */
    static void checkAmountInput(StockWeekPlanEditAct act, String input) {
        String temp = input;

        //不是“.”
        if (!".".equals(temp)) {
            //只能有一个小数点
            int indexPoint = 0;
            String rest = temp;
            // Counts decimal points by cutting the text after each one. For example, 1.2.3 leaves
            // rest as 2.3 and then 3, giving a count of 2, which is rejected; a trailing point as
            // in 12. leaves rest empty and ends the loop.
            while (true) {
                if (rest.length() < 1) {
                    break;
                }
                if (rest.contains(".")) {
                    indexPoint++;
                    rest = rest.substring(rest.indexOf(".") + 1);
                } else {
                    break;
                }
            }
            if (indexPoint > 1) {
                act.amountEdit.setText(act.validAmount);
                act.amountEdit.setSelection(act.amountEdit.getText().length());
                return;
            }

            //只能保留两位小数
            if (temp.contains(".") && temp.substring(temp.indexOf(".")).length() > 3) {
                act.amountEdit.setText(act.validAmount);
                act.amountEdit.setSelection(act.amountEdit.getText().length());
                return;
            }

            //整数位不能超过4位
            if (!temp.contains(".") && temp.length() > 4) {
                act.amountEdit.setText(act.validAmount);
                act.amountEdit.setSelection(act.amountEdit.getText().length());
                return;
            }

            //小数点前的整数部分不能超过四位
            if (temp.contains(".") && temp.substring(0, temp.indexOf(".")).length() > 4) {
                act.amountEdit.setText(act.validAmount);
                act.amountEdit.setSelection(act.amountEdit.getText().length());
                return;
            }

            //上面都不满足后，才能赋值给validAmount
            act.validAmount = temp;

        }
    }
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Dismisses a delete dialog that is still showing so it is not left attached to a
        // destroyed activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

}
