package com.zenvarix.customer.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.dao.Customer;
import com.zalterel.dblib.db.DBManager;
import com.lzy.imagepicker.bean.ImageItem;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.customer.ui.crm.CreateCrmCustomerTest;
import com.zenvarix.model.AddCustomer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A retail shop's detail (api/mobile getCustomerInfoNew) shows its shop and default contact; its
 * basic information, edited from the company information page, is saved (editCustomerNew) and
 * shows on both pages, while a form without its service content is not sent. A shop added after
 * the SMS check is stored with its licence picture (addCustomerNew) and opens on its detail. The
 * detail's chat makes the shop's contact a friend and opens the chat with them.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailShopDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void anEditedShopNameShowsOnTheDetail() throws Exception {
        StandInSession.login();
        // The shop as the customer sync keeps it on the phone.
        Customer local = new Customer();
        local.setShop_code("S100001");
        local.setShop_name("Tianhe Water Shop");
        DBManager.getInstance().getDaoSession().getCustomerDao().insertOrReplace(local);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailAct.class)
                .putExtra("extra_shop_code", "S100001").putExtra("user_name", "ret100001");
        CustomerDetailAct detail = Robolectric.buildActivity(CustomerDetailAct.class, intent).setup().get();
        TextView shopName = detail.findViewById(R.id.tv_company_name);
        waitFor(() -> "Tianhe Water Shop".contentEquals(shopName.getText()));
        assertEquals("Zhou Min", ((TextView) detail.findViewById(R.id.tv_contact_name)).getText().toString());

        detail.companyInfoClick(null);
        ShadowActivity.IntentForResult toInfo = shadowOf(detail).getNextStartedActivityForResult();
        CompanyInfoAct info = Robolectric.buildActivity(CompanyInfoAct.class, toInfo.intent).setup().get();
        info.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(info).getNextStartedActivityForResult();
        EditCustomBasicInfoAct edit = Robolectric.buildActivity(EditCustomBasicInfoAct.class, toEdit.intent).setup().get();
        assertEquals("18 Tianhe North Road", edit.addressEdit.getText().toString());

        edit.companyEdit.setText("TianheFilterShop");
        edit.serviceEdit.setText("");
        edit.rightText.performClick();
        assertEquals(edit.getString(R.string.tip_input_service_contemt), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        edit.serviceEdit.setText("Sells and services water filters");
        edit.rightText.performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(info).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("TianheFilterShop", ((TextView) info.findViewById(R.id.tv_companyname)).getText().toString());
        info.findViewById(R.id.tv_left).performClick();
        shadowOf(detail).receiveResult(toInfo.intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        assertEquals("TianheFilterShop", shopName.getText().toString());

        CustomerDetailAct again = Robolectric.buildActivity(CustomerDetailAct.class, intent).setup().get();
        TextView storedName = again.findViewById(R.id.tv_company_name);
        waitFor(() -> "TianheFilterShop".contentEquals(storedName.getText()));
        assertEquals("TianheFilterShop", storedName.getText().toString());
    }

    @Test
    public void theShopsContactGetsAChat() throws Exception {
        StandInSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailAct.class)
                .putExtra("extra_shop_code", "S100001").putExtra("user_name", "ret100001");
        CustomerDetailAct detail = Robolectric.buildActivity(CustomerDetailAct.class, intent).setup().get();
        waitFor(() -> "Zhou Min".contentEquals(((TextView) detail.findViewById(R.id.tv_contact_name)).getText()));

        detail.imClick(null);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(NimUIKit.ACTION_START_SESSION, chat.getAction());
        assertEquals("ret100001", chat.getStringExtra(NimUIKit.EXTRA_ACCOUNT));
        assertTrue(FriendDataCache.getInstance().isMyFriend("ret100001"));
    }

    @Test
    public void aShopAddedWithItsLicenceIsStored() throws Exception {
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("baidu.location", "23.1066,113.3245");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The verified mobile, as the SMS step hands it on.
        AddCustomer verified = new AddCustomer();
        verified.mobile = "13922223333";
        AddCustomDetailAct form = Robolectric.buildActivity(AddCustomDetailAct.class,
                new Intent(app, AddCustomDetailAct.class).putExtra("intent_addcustomer_data", verified)).setup().get();
        waitFor(() -> form.location != null);

        form.nameEdit.setText("Wu Fang");
        form.companyEdit.setText("HaizhuPumpShop");
        form.cityLayout.performClick();
        CreateCrmCustomerTest.pickArea(form, "Beijing");
        CreateCrmCustomerTest.pickArea(form, "Chaoyang");
        CreateCrmCustomerTest.pickArea(form, "Jianwai Street");
        form.addressEdit.setText("3 Jianguomen Outer Street");
        form.serviceEdit.setText("Sells water pumps");
        form.rightText.performClick();
        assertEquals(form.getString(R.string.tip_input_license), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.licenseImage.performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        CreateCrmCustomerTest.row(choices, form.getString(R.string.str_obtain_from_album)).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(form).getNextStartedActivityForResult();
        File photo = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem picked = new ImageItem();
        picked.path = photo.getAbsolutePath();
        shadowOf(form).receiveResult(toAlbum.intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picked))));
        form.rightText.performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        // The new shop's detail: the second one the backend holds.
        Intent intent = new Intent(app, CustomerDetailAct.class).putExtra("extra_shop_code", "S100002");
        CustomerDetailAct detail = Robolectric.buildActivity(CustomerDetailAct.class, intent).setup().get();
        // The name field keeps letters and digits only.
        waitFor(() -> "WuFang".contentEquals(((TextView) detail.findViewById(R.id.tv_contact_name)).getText()));
        assertEquals("HaizhuPumpShop", ((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString());
    }
}
