/*
 * Handles a geocoding response for AbroadCreateCompanyBaseActivity. It reads the
 * address_components of the first result only. From them it collects the short and long names of
 * every component typed as a country or an administrative area level, and stores them in the
 * activity's pendingAreaNames. When at least one name was found, it asks the activity to restore
 * its country selection from that list. Network failures and empty or unsuccessful responses leave
 * the activity untouched.
 */
package com.zenvarix.dorlerex.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseGoogleResult;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class GeocodeResponseCallback implements Callback<BaseGoogleResult> {

    final AbroadCreateCompanyBaseActivity activity;

    GeocodeResponseCallback(AbroadCreateCompanyBaseActivity abroadCreateCompanyBaseActivity) {
        this.activity = abroadCreateCompanyBaseActivity;
    }

    @Override
    public final void onResponse(Call<BaseGoogleResult> call, Response<BaseGoogleResult> response) {
        // The response is used only when all four checks pass: a body exists, its success flag is
        // set, and the results list is present and non-empty.
        if (response.body() != null && response.body().isSuccess() && response.body().getResults() != null && response.body().getResults().size() > 0) {
            Object next = response.body().getResults().get(0);
            // The result is round-tripped through a JSON string, so its address_components array
            // can be read as a JSONArray whatever Java type the result element has.
            JSONArray jSONArray = JSON.parseObject(JSON.toJSONString(next)).getJSONArray("address_components");
            if (jSONArray != null && jSONArray.size() > 0) {
                // The list is cleared only once components exist, so a response without them keeps
                // the previous names.
                this.activity.pendingAreaNames.clear();
                for (int i = 0; i < jSONArray.size(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    JSONArray compJsonArr = jSONObject.getJSONArray("types");
                    if (compJsonArr != null && compJsonArr.size() > 0) {
                        boolean isAdmin = false;
                        List<String> comp = compJsonArr.toJavaList(String.class);
                        Iterator<String> iterator = comp.iterator();

                        String component;
                        while(iterator.hasNext()) {
                            component = iterator.next();
                            // Substring matching means administrative_area_level_1, _2 and so on
                            // all match, as does country. The first match ends the scan of that
                            // component's types.
                            if (component.contains("administrative_area_level") || component.contains("country")) {
                                isAdmin = true;
                                break;
                            }
                        }

                        if (isAdmin) {
                            // Each matching component adds two entries, short name first; for
                            // example, a country with short name FR and long name France adds FR
                            // and then France.
                            this.activity.pendingAreaNames.add(jSONObject.getString("short_name"));
                            this.activity.pendingAreaNames.add(jSONObject.getString("long_name"));
                        }
                    }
                }

                // restoreCountrySelection is skipped when no component matched, which leaves
                // pendingAreaNames empty after the clear above.
                if (!this.activity.pendingAreaNames.isEmpty()) {
                    this.activity.restoreCountrySelection();
                }
            }

        }

    }

    @Override
    public final void onFailure(Call<BaseGoogleResult> call, Throwable throwable) {
    }
}
