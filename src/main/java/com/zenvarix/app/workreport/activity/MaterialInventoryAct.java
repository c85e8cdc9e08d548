/*
 * Builds an input form from option templates passed in the intent, pre-fills it from draft JSON,
 * and returns the entered values. onCreate hands the templates and the fieldViews map to a
 * ReportFormLayout builder, applies draft values by name, and only then creates the root view and
 * calls initForm. On submit, onClick walks fieldViews to validate the visible fields. If all pass,
 * it returns a JSON list of MaterailItem under "extra_draft_data", the same key the draft was read
 * from.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zenvarix.app.workreport.layout.FormItem;
import com.zenvarix.app.workreport.layout.LocationView;
import com.zenvarix.app.workreport.layout.ReportFormLayout;
import com.zenvarix.app.workreport.model.MaterailItem;
import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseActivity;
import app.common.NumberFormatUtil;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.StringIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaterialInventoryAct extends BaseActivity implements View.OnClickListener {

    private final ArrayList<OptionTemplateItem> optionItems = new ArrayList<>();
    private ReportFormLayout formLayout;
    /**
     * Given to the builder and walked in insertion order by onClick. That order decides which
     * field counts as the first invalid one and the order of the returned items.
     */
    private LinkedHashMap<String, FormItem> fieldViews = new LinkedHashMap<>();
    // 草稿中的填写数据
    private HashMap<String, String> draftValues = new HashMap<>();

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this),
                ColorResourceIds.C1,
                ColorResourceIds.C1, true, true);
    }

    @Override
    public void onClick(View v) {
        // Only visible fields are checked, and a null value marks a field invalid. LocationView
        // fields get no inline error. Only the first available toast message is shown, and the
        // first invalid field is remembered for scrolling.
        if (v == formLayout.getSubmitButton()) { //点击提交按钮
            boolean isValid = true;
            boolean hasToasted = false;
            FormItem firstInvalidFormItem = null;

            for (Map.Entry<String, FormItem> entry : fieldViews.entrySet()) {
                if (entry.getValue().getViewGroup().getVisibility() == View.VISIBLE) {
                    if (entry.getValue().getValue() == null) { //没值
                        if (!(entry.getValue() instanceof LocationView)) {
                            entry.getValue().showError();
                        }
                        if (entry.getValue().getErrorToastStr() != null && !hasToasted) {
                            showToastMessage(entry.getValue().getErrorToastStr(), false);
                            hasToasted = true;
                        }
                        if (firstInvalidFormItem == null) {
                            firstInvalidFormItem = entry.getValue();
                        }
                        isValid = false;
                    }
                }
            }

            if (!isValid) {
                // Scrolls the content to the first invalid field's position and gives it focus.
                formLayout.getContentLay().scrollTo((int) firstInvalidFormItem.getViewGroup().getX(),
                        (int) firstInvalidFormItem.getViewGroup().getY());
                firstInvalidFormItem.getViewGroup().requestFocus();
            }

            // 校验通过, 构造提交JSON
            if (isValid) {
                ArrayList<MaterailItem> list = new ArrayList<>();
                for (Map.Entry<String, FormItem> entry : fieldViews.entrySet()) {
                    // Fields with empty draft text are left out. The title is stripped of the
                    // "fill" prompt string, and the result pairs the map key, that title, the
                    // draft text and the unit.
                    if (!TextUtils.isEmpty(entry.getValue().getDraft())) {
                        list.add(new MaterailItem(entry.getKey(), entry.getValue().getTitle().replace(getString(StringIds.str_work_option_fill), ""),
                                entry.getValue().getDraft(), entry.getValue().getUnit()));
                    }
                }
                String jsonStr = JSON.toJSONString(list);
                Intent intent = new Intent();
                intent.putExtra("extra_draft_data", jsonStr);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList list = getIntent().getParcelableArrayListExtra("extra_mult_select");
        // A missing or empty extra leaves the form with no options.
        if (list != null && list.size() > 0) {
            optionItems.clear();
            optionItems.addAll(list);
        }

        ReportFormLayout.Builder builder = new ReportFormLayout.Builder(this);
        builder.fromOptions(optionItems);
        builder.setViewMap(fieldViews);
        builder.setHideSaveDraft(false);
        formLayout = builder.build();
        String draftStr = getIntent().getStringExtra("extra_draft_data");
        if (!TextUtils.isEmpty(draftStr)) {
            try {
                // Draft entries are keyed by name, so a later duplicate name overwrites an earlier
                // one. A JSON parse error is printed and the form simply starts blank.
                List<MaterailItem> draftList = JSON.parseArray(draftStr, MaterailItem.class);
                if (draftList != null && draftList.size() > 0) {
                    for (MaterailItem item : draftList) {
                        draftValues.put(item.name, item.value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // draftValues is initialized at declaration and never reassigned, so the values are set
        // even when no draft was given.
        if (draftValues != null) {
            formLayout.setDraftValues(draftValues);
        }
        String mulTitle = getIntent().getStringExtra("extra_mult_title");
        setContentView(formLayout.createRootView(mulTitle));
        formLayout.getContentLay().getContentView().setPadding(0, getResources().getDimensionPixelSize(DimenIds.app_margin), 0, 0);
        // initForm runs after the root view is set as content, and the submit listener is attached
        // last.
        formLayout.initForm();
        formLayout.getSubmitButton().setOnClickListener(this);
    }
}
