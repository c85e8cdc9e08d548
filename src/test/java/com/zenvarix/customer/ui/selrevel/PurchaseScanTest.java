package com.zenvarix.customer.ui.selrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.keys;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.brarofen.abroad.ui.ScreenViews.tap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import app.selvolia.SelvoliaSnListFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.google.zxing.BarcodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.Result;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.network.ApiClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Dealer purchase scanning: a dealer's purchase records open the scan screen, scanned serials
 * gather under their product, and the submitted scan shows in the dealer's records; the devices
 * attributed to the session's dealer list by lot (a lot opens its SKUs), are found by search, and
 * list under a SKU with their serials. When their first load fails, the devices screen closes with
 * the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void pointAtThisServer() {
        ApiClient.reset();
    }

    @Test
    public void scannedDevicesAreAttributedAndListed() throws Exception {
        PurchaseRecordAct list = openRecords("D-100");
        StandInSession.waitFor(() -> list.findViewById(R.id.recycle_record).getVisibility() == View.GONE);

        list.findViewById(R.id.tv_right).performClick();
        ScanPurchaseAct scan = Robolectric.buildActivity(ScanPurchaseAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        scan(scan, "SN1000004");
        scan(scan, "SN1000005");
        assertEquals(1, scan.records.size());
        assertEquals("2", scan.records.get(0).good_num);

        submit(scan);
        StandInSession.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        list.onActivityResult(1, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recycle_record);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, list.findViewById(R.id.lay_no_data).getVisibility());
    }

    @Test
    public void aDeviceIsAttributedOnceAndARepeatedScanIsNotCounted() throws Exception {
        ScanPurchaseAct first = openScan("D-200");
        scan(first, "SN1000001");
        first.onBarcodeDecoded(new Result("SN1000001", null, null, BarcodeFormat.CODE_128), null);
        StandInSession.waitFor(() -> false);
        assertEquals("1", first.records.get(0).good_num);
        submit(first);
        StandInSession.waitFor(first::isFinishing);

        ScanPurchaseAct second = openScan("D-300");
        scan(second, "SN1000001");
        submit(second);
        StandInSession.waitFor(() -> false);
        assertFalse(second.isFinishing());
        assertEquals(1, second.records.size());
    }

    @Test
    public void aTypedSerialIsLookedUpAndAnUnknownOneIsNotAdded() throws Exception {
        ScanPurchaseAct scan = openScan("D-400");
        scan.findViewById(R.id.tv_middle).performClick();
        android.app.Dialog typed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText serial = typed.findViewById(R.id.etv_serial);
        View confirm = typed.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isEnabled());

        serial.setText("SN9999999");
        confirm.performClick();
        StandInSession.waitFor(() -> false);
        assertEquals(0, scan.records.size());

        serial.setText("SN1000003");
        confirm.performClick();
        StandInSession.waitFor(() -> total(scan) > 0);
        assertEquals("1", scan.records.get(0).good_num);
        assertEquals("SN1000003", scan.records.get(0).serials.get(0));
    }

    @Test
    public void theDealersAttributedDevicesAreListedByLotAndTheirSerialsUnderTheSku() throws Exception {
        // The demo account, a partner, scans for its dealer D-510; the devices are attributed to it.
        StandInSession.signIn();
        ScanPurchaseAct scan = openScan("D-510");
        scan(scan, "SN1000002");
        scan(scan, "SN1000006");
        submit(scan);
        StandInSession.waitFor(scan::isFinishing);

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/selrevel/selvolia").navigation(app);
        SubDeviceSelvoliaAct devices = Robolectric.buildActivity(SubDeviceSelvoliaAct.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        StandInSession.waitFor(() -> page(devices, SelvoliaRecordFragment.class) != null
                && page(devices, SelvoliaRecordFragment.class).adapter.getData().size() == 2);
        assertEquals("2", ((TextView) devices.findViewById(R.id.tv_total_num)).getText().toString());
        SelvoliaRecordFragment lots = page(devices, SelvoliaRecordFragment.class);
        SelvoliaRecordFragment.StockRecordSectionEntry row = (SelvoliaRecordFragment.StockRecordSectionEntry) lots.adapter.getData().get(1);
        assertEquals("Water purifier R5", row.t.skuName);
        assertEquals("2", row.t.count);
        assertEquals("D-510", ((SelvoliaRecordFragment.StockRecordSectionEntry) lots.adapter.getData().get(0)).sourceType);

        RecyclerView rows = lots.getView().findViewById(R.id.recycle_instock);
        StandInSession.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // The lot opens its SKUs; the search finds the SKU by a word of its name.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        SelvoliaRecordDetailAct lot = Robolectric.buildActivity(SelvoliaRecordDetailAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> find(laidOut(lot.getWindow().getDecorView()), "Water purifier R5") != null);
        assertEquals("2", lot.records.get(0).count);
        assertNotNull("the lot's SKU row is not on screen", find(lot.getWindow().getDecorView(), "Water purifier R5"));
        devices.findViewById(R.id.iv_search).performClick();
        SearchSelvoliaAct search = Robolectric.buildActivity(SearchSelvoliaAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // A finger on the bar's box, typed keys, and a finger on its Search.
        shadowOf(Looper.getMainLooper()).idle();
        tap(search.findViewById(R.id.im_search_et));
        keys(search.getWindow().getDecorView(), "purifier");
        tap(search.findViewById(R.id.im_add_member_search));
        RecyclerView found = search.findViewById(R.id.recycle_selvolia_search);
        StandInSession.waitFor(() -> find(laidOut(search.getWindow().getDecorView()), "Water purifier R5") != null);
        assertNotNull("the SKU found is not on screen", find(found, "Water purifier R5"));

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        SelvoliaMaterialDetailAct detail = Robolectric.buildActivity(SelvoliaMaterialDetailAct.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        StandInSession.waitFor(() -> page(detail, SelvoliaSnListFragment.class) != null);
        // No device reports online: the online tab is empty, the other lists both serials.
        assertEquals(View.VISIBLE, page(detail, SelvoliaSnListFragment.class).getView().findViewById(R.id.nested_none).getVisibility());
        ((ViewPager) detail.findViewById(R.id.coordinator_viewpager)).setCurrentItem(1);
        StandInSession.waitFor(() -> serials(detail).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("SN1000002", "SN1000006")), new HashSet<>(serials(detail)));
    }

    @Test
    public void aFailedFirstLoadClosesTheDevicesScreenWithItsMessage() throws Exception {
        standIn.server().on("dealerusersquery/pageQueryDealerDeviceByLot", request -> StandInServer.fail("1", "Busy"));
        StandInSession.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/selrevel/selvolia").navigation(app);
        SubDeviceSelvoliaAct devices = Robolectric.buildActivity(SubDeviceSelvoliaAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Busy(1)", ShadowToast.getTextOfLatestToast());
        assertTrue(devices.isFinishing());
    }

    /** The first page fragment of that kind the screen holds. */
    private static <T extends Fragment> T page(FragmentActivity screen, Class<T> kind) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null) {
                return kind.cast(fragment);
            }
        }
        return null;
    }

    /** The serials the detail's second (not online) tab lists; its pager tags it as FragmentPagerAdapter does. */
    private static List<?> serials(SelvoliaMaterialDetailAct detail) {
        Fragment notOnline = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.coordinator_viewpager + ":1");
        if (notOnline == null || notOnline.getView() == null) {
            return Collections.emptyList();
        }
        RecyclerView list = notOnline.getView().findViewById(R.id.recycle_serial);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static PurchaseRecordAct openRecords(String partnerCode) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), PurchaseRecordAct.class)
                .putExtra("extra_partner_code", partnerCode);
        return Robolectric.buildActivity(PurchaseRecordAct.class, intent).setup().get();
    }

    private static ScanPurchaseAct openScan(String partnerCode) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ScanPurchaseAct.class)
                .putExtra("extra_partner_code", partnerCode);
        return Robolectric.buildActivity(ScanPurchaseAct.class, intent).setup().get();
    }

    /** A serial read by the camera, and the backend's product for it. */
    private static void scan(ScanPurchaseAct screen, String serial) throws Exception {
        int before = total(screen);
        screen.onBarcodeDecoded(new Result(serial, null, null, BarcodeFormat.CODE_128), null);
        StandInSession.waitFor(() -> total(screen) > before);
    }

    /** Submit with the location service on, confirmed in the dialog. */
    private static void submit(ScanPurchaseAct screen) {
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen.findViewById(R.id.tv_right).performClick();
        screen.submitDialog.findViewById(R.id.tv_ok).performClick();
    }

    private static int total(ScanPurchaseAct screen) {
        int total = 0;
        for (int i = 0; i < screen.records.size(); i++) {
            total += Integer.parseInt(screen.records.get(i).good_num);
        }
        return total;
    }
}
