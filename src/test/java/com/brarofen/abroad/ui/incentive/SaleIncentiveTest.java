package com.brarofen.abroad.ui.incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleScanRecordBean;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The sales-incentive campaign (route /abroad/incentive/homepage): a sold device entered on the
 * capture screen is submitted with its voucher photo, and the campaign's scan records list it.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleIncentiveTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aCapturedDeviceSubmittedWithItsVoucherIsListedInTheRecords() throws Exception {
        StandInSession.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/abroad/incentive/homepage").navigation(app);
        SaleIncentiveAct home = Robolectric.buildActivity(SaleIncentiveAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = home.findViewById(R.id.tv_activity_name);
        StandInSession.waitFor(() -> name.getText().length() > 0);
        assertEquals("Q4 sales drive", name.getText().toString());
        // A partner with a shop filters the records by its staff too.
        assertNotNull(ScreenViews.find(home.findViewById(R.id.filter_view), home.getString(R.string.str_all_personnel)));
        SaleScanRecordFragment recordsPage = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof SaleScanRecordFragment) {
                recordsPage = (SaleScanRecordFragment) page;
            }
        }
        BaseQuickAdapter records = (BaseQuickAdapter) ((RecyclerView) recordsPage.getView().findViewById(R.id.recycler_view)).getAdapter();
        StandInSession.waitFor(() -> records.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(0, records.getData().size());

        home.findViewById(R.id.lay_scan).performClick();
        SaleIncentiveCaptureAct capture = Robolectric.buildActivity(SaleIncentiveCaptureAct.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        capture.findViewById(R.id.tv_input_sn).performClick();
        Intent toEntry = shadowOf(capture).getNextStartedActivity();
        AbroadBatchInputSerialNoAct entry = Robolectric.buildActivity(AbroadBatchInputSerialNoAct.class, toEntry).setup().get();
        ((EditText) entry.findViewById(R.id.et_input)).setText("SN1000005");
        entry.findViewById(R.id.tv_identify).performClick();
        RecyclerView valid = entry.findViewById(R.id.recycler_view_efficient);
        StandInSession.waitFor(() -> valid.getVisibility() == View.VISIBLE);
        valid.measure(0, 0);
        valid.layout(0, 0, 1080, 1920);
        valid.findViewById(R.id.btn_import).performClick();
        shadowOf(capture).receiveResult(toEntry, Activity.RESULT_OK, shadowOf(entry).getResultIntent());

        capture.findViewById(R.id.btn_upload_voucher).performClick();
        AbroadUploadVoucherAct voucher = Robolectric.buildActivity(AbroadUploadVoucherAct.class,
                shadowOf(capture).getNextStartedActivity()).setup().get();
        ViewGroup upload = (ViewGroup) ((ViewGroup) voucher.findViewById(R.id.view_pic_upload)).getChildAt(0);
        ((ViewGroup) upload.getChildAt(0)).getChildAt(2).performClick();
        RecyclerView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        sources.measure(0, 0);
        sources.layout(0, 0, 1080, 1920);
        sources.findViewHolderForAdapterPosition(1).itemView.performClick();
        File photo = File.createTempFile("voucher", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem picture = new ImageItem();
        picture.path = photo.getPath();
        ArrayList<ImageItem> pictures = new ArrayList<>();
        pictures.add(picture);
        shadowOf(voucher).receiveResult(shadowOf(voucher).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", pictures));
        StandInSession.waitFor(() -> picture.imgUploadStatus == 1);

        voucher.findViewById(R.id.tv_submit).performClick();
        StandInSession.waitFor(voucher::isFinishing);
        StandInSession.waitFor(() -> records.getData().size() == 1);
        assertEquals("AC-1200 air conditioner", ((SaleScanRecordBean.ScanRecordBean) records.getData().get(0)).materialNames);
    }
}
