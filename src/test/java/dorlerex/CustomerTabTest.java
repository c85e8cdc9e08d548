package dorlerex;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dorlerex.ui.CustomerHomePageAct;
import com.zenvarix.dorlerex.ui.CustomerSearchAct;
import com.zenvarix.network.AbroadService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The customer tab: the list shows the customers the backend holds, its search finds one by a
 * part of its name, and a partner type picked in the filter drawer narrows the list to that type.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void listsSearchesAndFiltersTheCustomers() throws Exception {
        StandInSession.login();
        String acme = create("Acme Trading", "1");
        create("Bolt Ltd", "2");

        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        main.findViewById(R.id.lay_customer).performClick();
        waitFor(() -> main.findViewById(R.id.lay_indexable) != null);
        RecyclerView list = ((me.yokeyword.indexablerv.IndexableLayout) main.findViewById(R.id.lay_indexable)).getRecyclerView();
        waitFor(() -> names(list).size() == 2);
        assertEquals("[Acme Trading, Bolt Ltd]", names(list).toString());

        main.findViewById(R.id.tv_search).performClick();
        CustomerSearchAct search = Robolectric.buildActivity(CustomerSearchAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("BOLT");
        ListView results = search.findViewById(R.id.listview_searchresult);
        assertEquals(1, results.getAdapter().getCount());

        View filter = main.findViewById(R.id.tv_right);
        waitFor(() -> filter.getVisibility() == View.VISIBLE);
        filter.performClick();
        RecyclerView conditions = main.findViewById(R.id.rv_section);
        conditions.measure(0, 0);
        conditions.layout(0, 0, 1080, 1920);
        TextView distributor = null;
        for (int i = 0; i < conditions.getChildCount(); i++) {
            TextView tag = conditions.getChildAt(i).findViewById(R.id.tv_tag_name);
            if (tag != null && "Distributor".contentEquals(tag.getText())) {
                distributor = tag;
            }
        }
        distributor.performClick();
        // The drawer's confirm button is the second of its two buttons.
        ((ViewGroup) main.findViewById(R.id.v_main_assistant_btn)).getChildAt(1).performClick();
        waitFor(() -> names(list).size() == 1);
        assertEquals("[Acme Trading]", names(list).toString());

        // A row opens that customer's home page.
        row(list, "Acme Trading").performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerHomePageAct.class.getName(), home.getComponent().getClassName());
        assertEquals(acme, home.getStringExtra("partner_code"));
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The names of the customer list's rows. */
    public static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** A customer as the company form sends it, with the partner type the backend keeps; answers its code. */
    public static String create(String name, String partnerType) throws InterruptedException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("partnerName", name));
        parts.add(MultipartBody.Part.createFormData("partnershipType", partnerType));
        String[] code = {null};
        FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class)
                .createCompanyCustomer(parts).enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        code[0] = result.getString("partnerCode");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject result) {
                        code[0] = "";
                    }
                });
        waitFor(() -> code[0] != null);
        assertTrue(code[0] != null && !code[0].isEmpty());
        return code[0];
    }
}
