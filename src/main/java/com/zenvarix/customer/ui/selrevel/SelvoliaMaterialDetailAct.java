/*
 * Shows one SKU's figures and its serial-number tabs. onCreate requests the single-SKU detail from
 * the mall gateway, using the shop code and partner code from the session and the lot code, year
 * and SKU number from intent extras; SelvoliaDetailCallback receives the response. bindData fills
 * the header views from its data argument. It also builds two tabs whose titles and first page
 * read the skuDetail field, and binds those tabs through the magic indicator to a two-page
 * ViewPager.
 */
package com.zenvarix.customer.ui.selrevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.selvolia.SelvoliaSnListFragment;
import app.base3.BaseCoordinatorActivity;
import app.res9.ResourceIds;
import app.res9.LayoutRes;
import app.res9.StringResources;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.bean.SkuDetailData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SelvoliaMaterialDetailAct extends BaseCoordinatorActivity {

    private SimpleDraweeView skuImage;

    private TextView skuNo;

    private TextView skuName;

    private TextView salesAmount;

    private TextView attributionQuantity;

    private TextView onlineQuantity;

    /**
     * Not assigned within this class, but bindData and the first pager page dereference it, so it
     * must hold the detail before bindData runs.
     */
    SkuDetailData skuDetail;

    @Override
    protected void initBeforeLayout() {

    }

    @Override
    protected int getOperationLayoutRes() {
        return 0;
    }

    @Override
    protected int getContentLayoutRes() {
        return LayoutRes.sub_selvolia_material_detail_coordinator;
    }

    @Override
    protected void findViews() {
        skuImage = findViewById(ResourceIds.sd_material);
        skuName = findViewById(ResourceIds.tv_material_name);
        skuNo = findViewById(ResourceIds.tv_material_no);
        salesAmount = findViewById(ResourceIds.tv_money);
        attributionQuantity = findViewById(ResourceIds.tv_selvolia_num);
        onlineQuantity = findViewById(ResourceIds.tv_online_num);
    }

    @Override
    protected int getTabIndicatorLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseJavaService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
        // The three extras come from start(); besides them the request sends the fixed arguments
        // "1", 1 and 20.
        this.doNetRequest(service.getSingleSkuDetail(
            SessionManager.getInstance().getShopCode(),
            getIntent().getStringExtra("extra_lotcode"),
            getIntent().getStringExtra("extra_year"),
            getIntent().getStringExtra("extra_skuno"),
            "1", 1, 20
                , SessionManager.getInstance().getInitInfo().partnerCode
        ), StringResources.loading, new SelvoliaDetailCallback(this));
    }

    /**
     * Reads both the data argument, for the header views, and act.skuDetail, for the tab titles
     * and pages, so the two must describe the same SKU.
     */
    static void bindData(SelvoliaMaterialDetailAct act, SkuDetailData data) {
        act.skuImage.setImageURI(data.dataModel.skuModel.skuImageUrl);
        act.skuName.setText(data.dataModel.skuModel.skuName);
        act.skuNo.setText(data.dataModel.skuModel.skuNo);
        act.salesAmount.setText(data.dataModel.numModel.salesAmount);
        act.attributionQuantity.setText(data.dataModel.numModel.attributionQuantity);
        act.onlineQuantity.setText(data.dataModel.numModel.onlineQuantity);

        CommonNavigator commonNavigator = new CommonNavigator(act);
        commonNavigator.setAdjustMode(true);
        // Tab titles format the online and offline counts from skuDetail; their order matches the
        // pager positions 0 and 1.
        List<String> titles = Arrays.asList(act.getString(StringResources.selvolia_online_num, act.skuDetail.onlineQuantity)
            , act.getString(StringResources.selvolia_not_online_num, act.skuDetail.offlineQuantity));
        commonNavigator.setAdapter(new TabNavigatorAdapter(act, titles));
        act.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(act.magicIndicator, act.viewPager);
        // An inner-class adapter, so getItem can read the activity's skuDetail.
        act.viewPager.setAdapter(act.new MaterialPagerAdapter(act.getSupportFragmentManager()));
    }


    private final class MaterialPagerAdapter extends FragmentPagerAdapter {

        public MaterialPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the online tab and gets the serial numbers and count from the
            // response; any other position gets type "0" with a null list and a count of 0.
            if (position == 0) {
                return SelvoliaSnListFragment.newInstance(
                    "1", skuDetail.dataModel.sns,
                    skuDetail.dataModel.count);
            }else {
                return SelvoliaSnListFragment.newInstance(
                    "0", null , 0);
            }
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tab titles.
            return 2;
        }
    }

    /**
     * Puts the three extras that onCreate reads for the detail request.
     */
    public static void start(Context context, String year, String skuNo, String lotCode) {
        Intent intent = new Intent(context, SelvoliaMaterialDetailAct.class);
        intent.putExtra("extra_year", year);
        intent.putExtra("extra_skuno", skuNo);
        intent.putExtra("extra_lotcode", lotCode);
        context.startActivity(intent);
    }
}
