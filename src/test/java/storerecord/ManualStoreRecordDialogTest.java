package storerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.model.StoreRecord;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res2.AppStyleRes;

/**
 * Stock out by a typed serial number: the ninth character asks the backend which product the
 * device is and hands it to the record screen; an unknown or already scanned serial is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualStoreRecordDialogTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private StoreRecord submitted;
    private String submittedSerial;

    private ManualStoreRecordDialog outboundDialog(ArrayList<StoreRecord> scanned) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManualStoreRecordDialog dialog = new ManualStoreRecordDialog(activity, AppStyleRes.OblatixDialogSoftWindow);
        dialog.setMode(2);
        dialog.setRecords(scanned);
        dialog.setListener(new ManualStoreRecordDialog.RecordListener() {
            @Override
            public void onSubmit(StoreRecord rcd, String serial) {
                submitted = rcd;
                submittedSerial = serial;
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
        return dialog;
    }

    private void waitFor(ManualStoreRecordDialog dialog) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (dialog.loadingDialog != null && dialog.loadingDialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedSerialOfAKnownDeviceIsSubmittedWithItsProduct() throws InterruptedException {
        ManualStoreRecordDialog dialog = outboundDialog(new ArrayList<StoreRecord>());
        dialog.serialInput.setText("SN1000001");
        waitFor(dialog);
        assertEquals("SN1000001", submittedSerial);
        assertEquals("Water purifier R5", submitted.good_name);
        assertEquals("SKU-1001", submitted.barcode);
    }

    @Test
    public void unknownOrRepeatedSerialIsRefused() throws InterruptedException {
        ManualStoreRecordDialog dialog = outboundDialog(new ArrayList<StoreRecord>());
        dialog.serialInput.setText("SN9999999");
        waitFor(dialog);
        assertNull(submitted);
        assertEquals("", dialog.serialInput.getText().toString());

        StoreRecord scanned = new StoreRecord();
        scanned.serials.add("SN1000002");
        ArrayList<StoreRecord> records = new ArrayList<StoreRecord>();
        records.add(scanned);
        ManualStoreRecordDialog second = outboundDialog(records);
        second.serialInput.setText("SN1000002");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(submitted);
        assertNull(second.loadingDialog);
        assertEquals("", second.serialInput.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }
}
