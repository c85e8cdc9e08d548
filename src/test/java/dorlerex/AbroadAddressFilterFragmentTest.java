package dorlerex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean.RegionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.res9.ResourceIds;

/**
 * The customer filter's region page: the regions are offered after "all", a pick hands the region
 * to the host, and the title cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class AbroadAddressFilterFragmentTest {

    @Test
    public void offersAllFirstHandsOnThePickAndCancelsFromTheTitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AbroadAddressFilterFragment fragment = new AbroadAddressFilterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<Object> picked = new ArrayList<>();
        fragment.setListener(new AbroadAddressFilterFragment.AddressSelectListener() {
            @Override
            public void onRegionSelected(RegionList region) {
                picked.add(region);
            }

            @Override
            public void onCancel() {
                picked.add("cancel");
            }
        });
        ArrayList<RegionList> regions = new ArrayList<>();
        regions.add(new RegionList(1, "TH-10", "Bangkok"));
        fragment.showRegions(regions);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.getView().findViewById(ResourceIds.rv_detail);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds.tv_title);
        assertEquals(activity.getString(app.res9.StringResources.str_all), first.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("TH-10", ((RegionList) picked.get(0)).areaCode);
        fragment.getView().findViewById(ResourceIds.tv_title).performClick();
        assertEquals("cancel", picked.get(1));
        assertEquals(1, regions.size());
    }
}
