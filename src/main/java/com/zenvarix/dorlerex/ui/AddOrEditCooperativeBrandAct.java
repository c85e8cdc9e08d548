/*
 * A form screen for adding or editing one cooperative brand entry. It prefills the fields from a
 * bean passed in the launch intent. When the activity is created it requests the brand list and
 * hands the response to `CooperativeBrandCallBack`. A brand chosen on the selection screen comes
 * back through `onActivityResult`. `validateAndSubmit` checks the required fields and copies them
 * into the bean. It then returns that bean and the edit position to the caller as the result. The
 * static helpers take the activity as a parameter and read its package-visible fields directly.
 */
package com.zenvarix.dorlerex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import com.zenvarix.dorlerex.bean.DorleRexBrandListBean;
import com.zenvarix.dorlerex.bean.DorleRexCoopBrandBean;
import com.zenvarix.dorlerex.bean.AbroadSimpleTextBaseBean;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.ArrayList;

public class AddOrEditCooperativeBrandAct extends ImmersionActivity {
    private InputMethodManager inputMethodManager;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * The caller's index for the entry. It is -1 when there is no intent or no position extra, and
     * it is sent back unchanged in the result extras.
     */
    private int editPosition;
    /**
     * The bean that a successful submit fills and returns. When the intent carries no bean, a
     * fresh empty one is created, so adding and editing share the same submit path.
     */
    private DorleRexCoopBrandBean cooperativeBrand;

    private SelectInputComponentView brandInput;
    private SingleLineInputComponentView pocketRatioInput;
    private MultiLineInputComponentView productsInput;
    private MultiLineInputComponentView otherInput;

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 272 is the request code that `showBrandPicker` passes to the selection screen, so only
        // that screen's result is handled here.
        if (requestCode == 272){
            if (resultCode == RESULT_OK){
                AbroadSimpleTextBaseBean selected = data.getParcelableExtra("key_selected_code");
                // The visible text is the brand name, while the view's tag holds the brand code.
                // `validateAndSubmit` saves the tag as `brandCode`, and `showBrandPicker` sends it
                // as the current selection.
                brandInput.setInput(selected.name);
                brandInput.setTag(selected.code);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_abroad_customer_add_edit_cooperative_brand);

        leftButton = findViewById(ResourceIds.tv_left);
        leftButton.setCompoundDrawables(null, null, null, null);
        leftButton.setTextColor(ContextCompat.getColor(this, ColorRes.C_2C2C2C));
        leftButton.setText(StringResources.str_cancel);

        rightButton = findViewById(ResourceIds.tv_right);
        rightButton.setTextColor(ContextCompat.getColor(this, ColorRes.customer_textbtn_blue));
        rightButton.setText(StringResources.str_ok);

        brandInput = findViewById(ResourceIds.v_brand_name);
        pocketRatioInput = findViewById(ResourceIds.v_platform_pocket_ratio);
        productsInput = findViewById(ResourceIds.v_products_prices_situation);
        otherInput = findViewById(ResourceIds.v_other_information);

        if (getIntent() == null) {
            this.editPosition = -1;
        } else {
            this.editPosition = getIntent().getIntExtra("key_add_edit_position", -1);
            this.cooperativeBrand = getIntent().getParcelableExtra("key_add_edit_cooperative_detail");
            if (this.cooperativeBrand == null) {
                this.cooperativeBrand = new DorleRexCoopBrandBean();
                // A new entry starts with an empty-string tag. This lets `getTag().toString()` in
                // the picker and in submit work before anything is chosen.
                brandInput.setTag("");
            } else {
                brandInput.setTag(this.cooperativeBrand.brandCode);
                brandInput.setInput(this.cooperativeBrand.brandName);
                // The stored ratio is a string. It is parsed as a float and rounded for display,
                // so "12.6" shows as "13".
                pocketRatioInput.setInput(String.valueOf(Math.round(Float.valueOf(this.cooperativeBrand.platPocketRatio))));
                productsInput.setInput(this.cooperativeBrand.productStrDesc);
                otherInput.setInput(this.cooperativeBrand.otherDesc);
            }
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        leftButton.setOnClickListener(new NavigationClickDispatcher2(this, 1));

        rightButton.setOnClickListener(new PageClickListener(this, 1));

        brandInput.setOnViewClickListener(new FlowClickListener(this, 2));

        // The response goes to `CooperativeBrandCallBack` together with this activity.
        // `showBrandPicker` offers its options from the `brandList` field.
        doNetRequest(ApiClient.getInstance().getBrandList(), new CooperativeBrandCallBack(this));

    }

    /**
     * While this is null or its list is empty, `showBrandPicker` returns without opening anything.
     */
    DorleRexBrandListBean brandList;

    /**
     * Each brand becomes a name/code option. The selection screen is launched with the brand-name
     * title and the currently tagged code, and its answer returns under request code 272.
     */
    public static void showBrandPicker(final AddOrEditCooperativeBrandAct act) {
        if (act.brandList == null
                || act.brandList.list == null
                || act.brandList.list.isEmpty()) {
            return;
        }

        ArrayList<AbroadSimpleTextBaseBean> options = new ArrayList<>();
        for (DorleRexBrandListBean.BrandInfo brandInfo : act.brandList.list) {
            AbroadSimpleTextBaseBean option = new AbroadSimpleTextBaseBean();
            option.name = brandInfo.brandName;
            option.code = brandInfo.brandCode;
            options.add(option);
        }

        AbroadSimpleTextSelectAct.launch(act,
                act.getString(StringResources.str_brand_name),
                act.brandInput.getTag().toString(), options,
                272);
    }

    /**
     * The keyboard is hidden first. Brand, ratio and products are then checked in that order, and
     * the other-information field is optional. Every empty required field shows an error, but
     * focus and the toast go only to the first one. For example, with the brand filled and ratio
     * and products empty, both fields show errors, the toast reads the "please input" text plus
     * the ratio title, and focus lands on the ratio field.
     */
    public static void validateAndSubmit(final AddOrEditCooperativeBrandAct act) {
        if (act.getCurrentFocus() != null) {
            act.inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        }
        View focusView = null;
        StringBuilder tipBuilder = new StringBuilder();
        boolean isOk = true;

        if (TextUtils.isEmpty(act.brandInput.getInputText().toString().trim())) {
            act.brandInput.showError();
            focusView = act.brandInput.getInputEt();
            if (TextUtils.isEmpty("")) {
                tipBuilder.append(act.getString(StringResources.please_select));
                tipBuilder.append(act.brandInput.getTitleText().toString());
            }
            isOk = false;
        }

        if (TextUtils.isEmpty(act.pocketRatioInput.getInputText().toString().trim())) {
            act.pocketRatioInput.showError();
            if (focusView == null) {
                focusView = act.pocketRatioInput.getInputEt();
            }
            // The message is added only when no earlier field produced one, so the toast names a
            // single field.
            if (TextUtils.isEmpty(tipBuilder.toString())) {
                tipBuilder.append(act.getString(StringResources.please_input));
                tipBuilder.append(act.pocketRatioInput.getTitleText().toString());
            }
            isOk = false;
        }

        if (TextUtils.isEmpty(act.productsInput.getInputText().toString().trim())) {
            act.productsInput.showError();
            if (focusView == null) {
                focusView = act.productsInput.getInputEt();
            }
            if (TextUtils.isEmpty(tipBuilder.toString())) {
                tipBuilder.append(act.getString(StringResources.please_input));
                tipBuilder.append(act.productsInput.getTitleText().toString());
            }
            isOk = false;
        }

        if (!TextUtils.isEmpty(tipBuilder.toString())) {
            act.showToastMessage(tipBuilder.toString(), false);
        }
        if (focusView != null) {
            focusView.requestFocus();
        }
        // The ratio is saved exactly as typed, not rounded as it was for display.
        if (isOk) {
            act.cooperativeBrand.brandCode = act.brandInput.getTag().toString();
            act.cooperativeBrand.brandName = act.brandInput.getInputText().toString();
            act.cooperativeBrand.platPocketRatio = act.pocketRatioInput.getInputText().toString();
            act.cooperativeBrand.productStrDesc = act.productsInput.getInputText().toString();
            act.cooperativeBrand.otherDesc = act.otherInput.getInputText().toString();

            // The launching intent is reused, so any other extras it carried go back too. The
            // position and bean extras are overwritten with the current values.
            Intent intent = act.getIntent();
            intent.putExtra("key_add_edit_position", act.editPosition);
            intent.putExtra("key_add_edit_cooperative_detail", act.cooperativeBrand);
            act.setResult(RESULT_OK, intent);
            act.onBackPressed();
        }
    }

    public static final int defaultCode = 0;

    /**
     * Back only finishes the activity. This keeps a result set just before by `validateAndSubmit`.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
