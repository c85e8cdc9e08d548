package com.zenvarix.dorlerex.ui;

import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.ScreenViews;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.customer.ui.contracts.SearchSellAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dorlerex.adapter.StoreManageAdapter;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;

import app.ui.dialog.AdministratorDialog;
import dorlerex.CustomerTabTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A customer's home page, opened from its row of the customer tab's list: it shows the customer,
 * and setting its platform admin asks for an account (an unknown one is refused in the dialog),
 * confirms the account found and then shows it as the customer's admin; the sales staff bound to
 * the customer are counted on the page and listed by its row, where a shared retailer adds one found
 * by name and removes another; its Stores row lists its store; the extended profile, with a choice, resource types and a
 * cooperative brand (whose form refuses empty fields), is saved and shown again, and so is one with two of its six site photos.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerHomePageTest {

    /** Two downstream resource types as the profile lists them. */
    private static final String TWO_TYPES = "E-commerce platforms\u3001Retail chains";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void setsThePlatformAdminOfTheCustomer() throws Exception {
        StandInSession.login();
        CustomerHomePageAct home = openHome("Bangkok Home Store");
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_set_admin).getVisibility());

        home.findViewById(R.id.tv_set_admin).performClick();
        AdministratorDialog dialog = admin(home);
        ((EditText) dialog.getView().findViewById(R.id.et_pnr_username)).setText("nobody");
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        TextView error = admin(home).getView().findViewById(R.id.tv_error_hint);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No such account", error.getText().toString());

        ((EditText) admin(home).getView().findViewById(R.id.et_pnr_username)).setText("lena");
        admin(home).getView().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTwoButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialog_body)).getText().toString().contains("lena@example.com"));
        confirm.findViewById(R.id.tv_ok).performClick();

        View adminRow = home.findViewById(R.id.ll_admin_info);
        waitFor(() -> adminRow.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, adminRow.getVisibility());
        assertEquals("lena", ((TextView) home.findViewById(R.id.tv_pnr_username)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.lay_set_admin).getVisibility());
    }

    @Test
    public void showsTheBoundSellersAndTheirList() throws Exception {
        StandInSession.login();
        CustomerHomePageAct home = openHome("Bangkok Home Store");
        TextView sellers = home.findViewById(R.id.tv_associated_sale_num);
        // One seller is shown by name.
        waitFor(() -> "Somchai Wong".contentEquals(sellers.getText()));
        assertEquals("Somchai Wong", sellers.getText().toString());

        home.findViewById(R.id.ll_associated_sale).performClick();
        CustomerSalesListAct list = Robolectric.buildActivity(CustomerSalesListAct.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_sales_info);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Somchai Wong", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aSharedRetailerChangesTheBoundSellers() throws Exception {
        StandInSession.signIn(); // demo, a shared retailer, may change the sellers of its customers
        CustomerHomePageAct home = openHome("Bangkok Home Store");
        TextView sellers = home.findViewById(R.id.tv_associated_sale_num);
        waitFor(() -> "Somchai Wong".contentEquals(sellers.getText()));
        home.findViewById(R.id.ll_associated_sale).performClick();
        Intent toList = shadowOf(home).getNextStartedActivityForResult().intent;
        CustomerSalesListAct list = Robolectric.buildActivity(CustomerSalesListAct.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_sales_info);
        laidOut(list.getWindow().getDecorView());

        // The footer adds a seller found by name.
        ViewGroup footers = (ViewGroup) rows.getChildAt(rows.getChildCount() - 1);
        footers.getChildAt(footers.getChildCount() - 1).performClick();
        Intent toSearch = shadowOf(list).getNextStartedActivityForResult().intent;
        SearchSellAct search = Robolectric.buildActivity(SearchSellAct.class, toSearch).setup().get();
        EditText name = search.findViewById(R.id.im_search_et);
        name.setText("anong");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_sell_search);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        laidOut(search.getWindow().getDecorView());
        found.getChildAt(0).performClick();
        shadowOf(list).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> ((CustomerSalesListAct.SalesInfoAdapter) rows.getAdapter()).getRealItemCount() == 2);

        // The first seller is removed after a confirmation.
        laidOut(list.getWindow().getDecorView());
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> ((CustomerSalesListAct.SalesInfoAdapter) rows.getAdapter()).getRealItemCount() == 1);
        list.onBackPressed();
        shadowOf(home).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        // The home page reloads the customer: the seller added is the one bound now.
        waitFor(() -> sellersListed(home).size() == 1 && "sales02".equals(sellersListed(home).get(0).oaUsername));
        assertEquals("Anong Dee", sellersListed(home).get(0).realName);
    }

    @Test
    public void itsStoresListItsStore() throws Exception {
        StandInSession.login();
        StoreManageTest.seedStore("Silom Corner");
        CustomerHomePageAct home = openHome("Bangkok Home Store");
        ScreenViews.tap(ScreenViews.reach(home.findViewById(R.id.ll_store_manager)));
        StoreManageActivity stores = Robolectric.buildActivity(StoreManageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> ((StoreManageAdapter) ((RecyclerView) stores.findViewById(R.id.recycler_view)).getAdapter()).getData().size() == 1);
        assertTrue(ScreenViews.find(laidOut(stores.getWindow().getDecorView()), "Silom Corner") != null);
    }

    @Test
    public void savesTheExtendedProfileWithACooperativeBrand() throws Exception {
        StandInSession.login();
        CustomerExpandInfoAct profile = openProfile(openHome("Bangkok Home Store"));
        profile.customerType.getInputEt().performClick();
        pick(profile, "Retailer", 256);
        assertEquals("Retailer", profile.customerType.getInputText().toString());
        profile.downstreamResourceType.getInputEt().performClick();
        Intent toTypes = shadowOf(profile).getNextStartedActivityForResult().intent;
        AbroadSimpleTextMultipleSelectAct types = Robolectric.buildActivity(AbroadSimpleTextMultipleSelectAct.class, toTypes).setup().get();
        RecyclerView typeRows = types.findViewById(R.id.rv_simple_info);
        laidOut(types.getWindow().getDecorView());
        typeRows.getChildAt(0).performClick();
        laidOut(types.getWindow().getDecorView());
        typeRows.getChildAt(2).performClick();
        types.findViewById(R.id.tv_right).performClick();
        shadowOf(profile).receiveResult(toTypes, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(TWO_TYPES, profile.downstreamResourceType.getInputText().toString());

        profile.findViewById(R.id.ll_add_cooperative_brand).performClick();
        Intent toBrand = shadowOf(profile).getNextStartedActivityForResult().intent;
        AddOrEditCooperativeBrandAct brand = Robolectric.buildActivity(AddOrEditCooperativeBrandAct.class, toBrand).setup().get();
        // Without a brand, ratio and products nothing goes back: the form asks for the brand.
        brand.findViewById(R.id.tv_right).performClick();
        assertFalse(brand.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(brand.getString(R.string.please_select)));
        waitFor(() -> brand.brandList != null);
        ((SelectInputComponentView) brand.findViewById(R.id.v_brand_name)).getInputEt().performClick();
        pick(brand, "AquaPure", 272);
        ((SingleLineInputComponentView) brand.findViewById(R.id.v_platform_pocket_ratio)).setInput("30");
        ((MultiLineInputComponentView) brand.findViewById(R.id.v_products_prices_situation)).setInput("Under-sink filters");
        brand.findViewById(R.id.tv_right).performClick();
        assertTrue(brand.isFinishing());
        shadowOf(profile).receiveResult(toBrand, Activity.RESULT_OK, shadowOf(brand).getResultIntent());

        profile.findViewById(R.id.tv_right).performClick();
        waitFor(profile::isFinishing);
        assertTrue(profile.isFinishing());

        // Opened again, the profile shows what was saved.
        CustomerExpandInfoAct again = openProfile(openHome("Bangkok Home Store"));
        waitFor(() -> "Retailer".contentEquals(again.customerType.getInputText()));
        assertEquals("Retailer", again.customerType.getInputText().toString());
        assertEquals(TWO_TYPES, again.downstreamResourceType.getInputText().toString());
        RecyclerView brands = again.findViewById(R.id.rv_brand);
        brands.measure(0, 0);
        brands.layout(0, 0, 1080, 1920);
        assertEquals(1, brands.getAdapter().getItemCount());
        assertEquals("AquaPure", ((TextView) brands.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void savesTheExtendedProfileWithTwoSitePhotos() throws Exception {
        StandInSession.login();
        CustomerExpandInfoAct profile = openProfile(openHome("Bangkok Home Store"));
        addSitePhoto(profile);
        addSitePhoto(profile);
        assertEquals(2, profile.companyImageUpload.getImageList().size());
        ScreenViews.tap(profile.findViewById(R.id.tv_right));
        waitFor(profile::isFinishing);
        assertTrue(profile.isFinishing());

        // Opened again, the profile shows both photos as the stand-in serves them.
        CustomerExpandInfoAct again = openProfile(openHome("Bangkok Home Store"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<ImageItem> photos = again.companyImageUpload.getImageList();
        assertEquals(2, photos.size());
        for (ImageItem photo : photos) {
            assertTrue(photo.path, photo.path.startsWith(standIn.server().url() + "files/upload/"));
        }
    }

    /** Adds a site photo as a user does: the photos' add cell, then a picture from the album. */
    private static void addSitePhoto(CustomerExpandInfoAct profile) throws Exception {
        RecyclerView cells = ScreenViews.find(profile.companyImageUpload, RecyclerView.class);
        ScreenViews.tap(ScreenViews.reach(cells.getChildAt(cells.getChildCount() - 1)));
        pickFromAlbum(profile);
    }

    /**
     * Taps "from album" in the picture source dialog the screen shows, then hands back a new JPEG picture as the
     * album returns it.
     */
    private static void pickFromAlbum(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View sources = ScreenViews.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ScreenViews.tap(ScreenViews.find(sources, screen.getString(R.string.str_obtain_from_album)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), album.getComponent().getClassName());
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem picked = new ImageItem();
        picked.path = picture.getAbsolutePath();
        shadowOf(screen).receiveResult(album, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picked))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sellers the home page's row hands to the sales list. */
    private static ArrayList<DorleRexDetailBean.SellerItem> sellersListed(CustomerHomePageAct home) {
        home.findViewById(R.id.ll_associated_sale).performClick();
        return shadowOf(home).getNextStartedActivityForResult().intent.getParcelableArrayListExtra("key_sales_data_list");
    }

    /** The customer's home page, opened from its row of the customer tab's list, once it shows the customer. */
    static CustomerHomePageAct openHome(String name) throws InterruptedException {
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        main.findViewById(R.id.lay_customer).performClick();
        waitFor(() -> main.findViewById(R.id.lay_indexable) != null);
        RecyclerView list = ((me.yokeyword.indexablerv.IndexableLayout) main.findViewById(R.id.lay_indexable)).getRecyclerView();
        waitFor(() -> CustomerTabTest.row(list, name) != null);
        CustomerTabTest.row(list, name).performClick();
        CustomerHomePageAct home = Robolectric.buildActivity(CustomerHomePageAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView title = home.findViewById(R.id.tv_name);
        waitFor(() -> name.contentEquals(title.getText()));
        assertEquals(name, title.getText().toString());
        return home;
    }

    /** Opens the extended profile from the customer's home page and waits for its options. */
    public static CustomerExpandInfoAct openProfile(CustomerHomePageAct home) throws InterruptedException {
        home.findViewById(R.id.ll_expand_info).performClick();
        CustomerExpandInfoAct profile = Robolectric.buildActivity(CustomerExpandInfoAct.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> profile.extTypeBean != null && profile.customerType.getTag() != null);
        assertTrue(profile.extTypeBean != null);
        return profile;
    }

    /** Picks the named row on the simple-text choice the screen opened, and hands its result back. */
    public static void pick(Activity screen, String option, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        Intent toChoice = next.intent;
        AbroadSimpleTextSelectAct choice = Robolectric.buildActivity(AbroadSimpleTextSelectAct.class, toChoice).setup().get();
        RecyclerView rows = choice.findViewById(R.id.rv_simple_info);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && option.contentEquals(text.getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(choice.isFinishing());
        shadowOf(screen).receiveResult(toChoice, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
    }

    private static AdministratorDialog admin(CustomerHomePageAct home) throws InterruptedException {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("AdministratorDialog") != null);
        return (AdministratorDialog) home.getSupportFragmentManager().findFragmentByTag("AdministratorDialog");
    }
}
