package com.brarofen.abroad.ui.incentive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadScanItem;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;
import com.brarofen.abroad.start.StandInRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Batch entry of sold devices' serial numbers (sales incentive capture): the pasted numbers are
 * checked, those already captured on this screen's caller are refused locally, the server refuses
 * unknown devices, and the valid ones go back to the capture screen on import.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchSerialEntryTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void validSerialsAreImportedAndTheOthersRefusedWithTheirReason() throws Exception {
        StandInSession.login();
        SaleIncentiveCaptureBean earlier = new SaleIncentiveCaptureBean();
        AbroadScanItem captured = new AbroadScanItem();
        captured.serialNo = "SN1000003";
        earlier.efficientList.add(captured);
        ArrayList<SaleIncentiveCaptureBean> captures = new ArrayList<>();
        captures.add(earlier);
        Intent intent = new Intent().putParcelableArrayListExtra("extra_data_list", captures)
                .putExtra("extra_activity_uuid", "sale-2026q4");
        AbroadBatchInputSerialNoAct entry = Robolectric.buildActivity(AbroadBatchInputSerialNoAct.class, intent).setup().get();

        ((EditText) entry.findViewById(R.id.et_input)).setText("SN1000001\nSN1000005，SN1000003,XX0000009");
        entry.findViewById(R.id.tv_identify).performClick();
        RecyclerView valid = entry.findViewById(R.id.recycler_view_efficient);
        StandInSession.waitFor(() -> valid.getVisibility() == View.VISIBLE);

        BaseQuickAdapter validRows = (BaseQuickAdapter) valid.getAdapter();
        assertEquals(2, validRows.getData().size());
        assertEquals("SN1000005", ((AbroadScanItem) validRows.getData().get(1)).serialNo);
        BaseQuickAdapter refused = (BaseQuickAdapter) ((RecyclerView) entry.findViewById(R.id.recycler_view_invalid)).getAdapter();
        assertEquals("Unknown serial number", ((SaleIncentiveCaptureBean.InvalidItem) refused.getData().get(0)).reason);
        assertEquals("SN1000003", ((SaleIncentiveCaptureBean.InvalidItem) refused.getData().get(1)).serialNo);

        valid.measure(0, 0);
        valid.layout(0, 0, 1080, 1920);
        valid.findViewById(R.id.btn_import).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        SaleIncentiveCaptureBean imported = shadowOf(entry).getResultIntent().getParcelableExtra("extra_return_data");
        assertEquals("SN1000001", imported.efficientList.get(0).serialNo);
        assertEquals("MAT-AC1200", imported.skuNo);
    }
}
