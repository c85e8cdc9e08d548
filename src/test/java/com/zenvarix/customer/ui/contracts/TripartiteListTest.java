package com.zenvarix.customer.ui.contracts;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The tripartite agreements screen: the in-process tab lists the agreements still waiting for a
 * signature, the other tab those that were decided (here, refused).
 */
@RunWith(RobolectricTestRunner.class)
public class TripartiteListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void waitingAndDecidedAgreementsSitInTheirTabs() throws Exception {
        StandInSession.login();
        CustomerService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        // Years no other test uses: the lists hold what earlier tests made, newest first.
        createAgreement(service, "2031");
        createAgreement(service, "2031");
        String refused = createAgreement(service, "2032");
        service.contractRefuseSign(refused, "The target is too high").execute();

        TripartiteProtocolActivity activity = Robolectric.buildActivity(TripartiteProtocolActivity.class).setup().get();
        // The pager makes its tab pages when laid out.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        FragmentManager fragments = activity.getSupportFragmentManager();
        RecyclerView inProcess = rowsOf(fragments.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0"));
        RecyclerView decided = rowsOf(fragments.findFragmentByTag("android:switcher:" + R.id.viewPager + ":1"));
        StandInSession.waitFor(() -> inProcess.getAdapter().getItemCount() >= 2 && decided.getAdapter().getItemCount() >= 1);
        assertTrue(nameAt(inProcess, 0).contains("2031"));
        assertTrue(nameAt(inProcess, 1).contains("2031"));
        assertTrue(nameAt(decided, 0).contains("2032"));
    }

    private static String nameAt(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_contract_title)).getText().toString();
    }

    private static RecyclerView rowsOf(Fragment tab) {
        View view = tab.getView();
        return view.findViewById(R.id.recycler_View);
    }

    /** An agreement waiting for the demo account's signature, made through the app's own service. */
    private static String createAgreement(CustomerService service, String year) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("templateNo", "T-tripartite");
        form.put("contractYear", year);
        form.put("signerUsername", "demo");
        BaseResult result = service.contractCreate(form).execute().body();
        return JSON.parseObject(JSON.toJSONString(result.getData()), JSONObject.class).getString("contractNo");
    }
}
