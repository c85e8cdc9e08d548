package com.brarofen.abroad.ui.approve;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.lzy.imagepicker.bean.ImageItem;
import com.zenvarix.common.saleorg.SalOrgDialogFragment;
import com.zenvarix.common.saleorg.SaleOrgPagerAdapter;
import com.zenvarix.network.ApiClient;

import app.config.AppConfigUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The approver's side of a partner application: the pending list, the detail, and the review
 * results the stand-in backend applies.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovePartnerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        ApiClient.reset();
        final boolean[] done = {false};
        ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                AppConfigUtils.setUserId(data.getString("user_id"));
                done[0] = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject data) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void aPendingApplicationIsApprovedFromItsDetail() throws Exception {
        ApprovePendingActivity pending = Robolectric.buildActivity(ApprovePendingActivity.class).setup().get();
        RecyclerView list = pending.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("Nordlicht Solar GmbH", ((TextView) list.getChildAt(0).findViewById(R.id.tv_approve_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(pending).getNextStartedActivity();
        ActivityController<ApproveDetailActivity> controller = Robolectric.buildActivity(ApproveDetailActivity.class, intent).setup();
        ApproveDetailActivity detail = controller.get();
        TextView status = detail.findViewById(R.id.tv_status);
        waitFor(() -> status.getText().length() > 0);
        assertEquals(detail.getString(R.string.abroad_bus_approving), status.getText().toString());

        detail.findViewById(R.id.tv_success).performClick();
        detail.confirmDialog.findViewById(R.id.tv_ok).performClick();
        waitFor(detail::isFinishing);

        // Business review passed it on: the country step now holds it.
        ApproveDetailActivity again = Robolectric.buildActivity(ApproveDetailActivity.class, intent).setup().get();
        TextView againStatus = again.findViewById(R.id.tv_status);
        waitFor(() -> againStatus.getText().length() > 0);
        assertEquals(again.getString(R.string.abroad_country_approving), againStatus.getText().toString());

        // The approver's records list it now.
        ApproveRecordActivity records = Robolectric.buildActivity(ApproveRecordActivity.class).setup().get();
        RecyclerView handled = records.findViewById(R.id.recycler_view);
        waitFor(() -> handled.getAdapter().getItemCount() == 1);
        layOut(handled);
        assertEquals("Nordlicht Solar GmbH", ((TextView) handled.getChildAt(0).findViewById(R.id.tv_approve_name)).getText().toString());
    }

    @Test
    public void aReturnNeedsTheStepToReturnTo() throws Exception {
        Intent intent = new Intent().putExtra("approve_partner_code", "AP1002");
        ApproveDetailActivity detail = open(intent);

        detail.findViewById(R.id.tv_go_back).performClick();
        RadioGroup steps = detail.operateDialog.findViewById(R.id.rg_back_nodes);
        waitFor(() -> steps.getChildCount() == 1);
        detail.operateDialog.findViewById(R.id.tv_submit).performClick();
        // The stand-in refuses a return without its step: the detail stays open.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.tv_go_back).performClick();
        waitFor(() -> steps.getChildCount() == 1);
        ((RadioButton) steps.getChildAt(0)).setChecked(true);
        detail.operateDialog.findViewById(R.id.tv_submit).performClick();
        waitFor(detail::isFinishing);

        ApproveDetailActivity again = open(intent);
        assertEquals(again.getString(R.string.abroad_bus_approve_back), ((TextView) again.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void theCountryStepAsksForTheFirstMissingField() {
        CountryApproveActivity country = Robolectric.buildActivity(CountryApproveActivity.class).setup().get();
        country.findViewById(R.id.btn_submit).performClick();
        assertEquals(country.getString(R.string.abroad_select_sales_org), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCountryStepPassesWithItsFieldsAndContract() throws Exception {
        // Business review passes AP1001 on to the country step.
        ApproveDetailActivity business = open(new Intent().putExtra("approve_partner_code", "AP1001"));
        business.findViewById(R.id.tv_success).performClick();
        business.confirmDialog.findViewById(R.id.tv_ok).performClick();
        waitFor(business::isFinishing);

        Intent intent = new Intent().setClassName("com.brarofen.abroad", CountryApproveActivity.class.getName())
                .putExtra("partner_code", "AP1001").putExtra("node_id", "2").putExtra("work_sn", "WSAP1001").putExtra("node_level", "2");
        CountryApproveActivity country = Robolectric.buildActivity(CountryApproveActivity.class, intent).setup().get();
        country.findViewById(R.id.tv_sales_org).performClick();
        waitFor(() -> country.getSupportFragmentManager().findFragmentByTag("fragment_dialog") != null);
        for (String code : new String[]{"EU01", "EU01-DE", "EU01-DE-N"}) {
            SalOrgDialogFragment dialog = (SalOrgDialogFragment) country.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
            ViewPager pager = dialog.getView().findViewById(R.id.viewpager);
            waitFor(() -> pager.getAdapter().getCount() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            ListView orgs = (ListView) ((SaleOrgPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            orgs.performItemClick(orgs, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Europe Sales/Germany Office/North Group", ((TextView) country.findViewById(R.id.tv_sales_org)).getText().toString());
        for (int id : new int[]{R.id.tv_ship_con, R.id.tv_delivery_fac, R.id.tv_customer_level, R.id.tv_inter_trade_term, R.id.tv_order_currency}) {
            country.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            choices.performItemClick(choices, 0, 0);
        }
        ((EditText) country.findViewById(R.id.edt_inter_trade_loc)).setText("Hamburg");
        ((EditText) country.findViewById(R.id.edt_employee_code)).setText("81234");
        ((EditText) country.findViewById(R.id.edt_employee_name)).setText("Anna Berg");
        File contract = File.createTempFile("contract", ".jpg");
        Files.write(contract.toPath(), new byte[]{1, 2, 3});
        ImageItem picture = new ImageItem();
        picture.path = contract.getPath();
        ArrayList<ImageItem> pictures = new ArrayList<>();
        pictures.add(picture);
        country.findViewById(R.id.lay_contract).performClick();
        ListView sources = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sources.performItemClick(sources, 1, 1);
        shadowOf(country).receiveResult(shadowOf(country).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", pictures));

        country.findViewById(R.id.btn_submit).performClick();
        waitFor(country::isFinishing);
        ApproveDetailActivity contractStep = open(new Intent().putExtra("approve_partner_code", "AP1001"));
        assertEquals(contractStep.getString(R.string.abroad_contract_approving), ((TextView) contractStep.findViewById(R.id.tv_status)).getText().toString());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static ApproveDetailActivity open(Intent intent) throws Exception {
        ApproveDetailActivity detail = Robolectric.buildActivity(ApproveDetailActivity.class,
                new Intent(intent).setClassName("com.brarofen.abroad", ApproveDetailActivity.class.getName())).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        waitFor(() -> status.getText().length() > 0);
        return detail;
    }

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
