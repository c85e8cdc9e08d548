/*
 * Loads address and location data for a store-info screen through two channels. Google geocoding
 * calls are built with Retrofit against the Maps API. App-backend requests run through the host
 * activity's doNetRequest. Geocoding results are parsed with fastjson and passed to the view cast
 * to StoreInfoActivity: forward lookups hand over the first result's location, and reverse lookups
 * hand over the country tree with country and administrative-area names. Backend results fill
 * cityAreaList, countryCityList and countriesTree, or push a StoreConfigBean to the view.
 * reverseGeocodeAddress passes countriesTree, which stays null until fetchCountriesTree succeeds.
 */
package app.abroad;

import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import mapconfig.InvoiceSavedEvent;
import app.storeinfo.StoreInfoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseGoogleResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.dorlerex.bean.CityListBean;
import com.zenvarix.dorlerex.bean.CountriesTreeListBean;
import com.zenvarix.dorlerex.bean.StoreConfigBean;
import com.zenvarix.dorlerex.ui.StoreInfoActivity;
import com.zenvarix.network.AbroadService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 国家/地区树、地址解析与门店配置的加载
public final class CountryDataLoader {

    /**
     * Holds names from the last reverse lookup, alternating short name then long name for each
     * matching component. The view receives this same instance, so a later lookup clears and
     * refills what it holds.
     */
    private final ArrayList addressParts = new ArrayList<>();
    /**
     * Set only by fetchCountriesTree; stays null until that request succeeds.
     */
    private CountriesTreeListBean countriesTree;
    /**
     * Replaced wholesale by each successful loadCities and stays null before the first one;
     * countryCityList below works the same way for loadProvinces.
     */
    public com.zenvarix.dorlerex.bean.CityListBean cityAreaList;
    public com.zenvarix.dorlerex.bean.CityListBean countryCityList;

    private final BaseActivity host;
    private final StoreInfoView view;

    public CountryDataLoader(BaseActivity baseActivity, StoreInfoView storeInfoView) {
        host = baseActivity;
        view = storeInfoView;
    }

    /**
     * Creates a fresh service per call and sends the address, the API key from InvoiceSavedEvent
     * and the default locale string.
     */
    public final void geocodeAddress(final String address) {
        AbroadService service = RetrofitManager.getInstance().createService(
                "https://maps.googleapis.com/", AbroadService.class);
        service.googleGeoCodingSearch(address, InvoiceSavedEvent.getApiKey(host),
                Locale.getDefault().toString()).enqueue(new Callback<BaseGoogleResult>() {
            @Override
            public final void onResponse(Call<BaseGoogleResult> call, Response<BaseGoogleResult> response) {
                // A finishing activity, a missing body or an unsuccessful status ends the callback
                // without touching the view.
                if (host.isFinishing() || response.body() == null || !response.body().isSuccess()) return;
                if (response.body().getResults() == null || response.body().getResults().size() <= 0) return;
                // Only the first result is used; it is serialized and parsed back so its nested
                // fields can be read by key.
                JSONObject result = JSON.parseObject(JSON.toJSONString(response.body().getResults().get(0)));
                JSONObject geometry = result.getJSONObject("geometry");
                JSONObject location = geometry.getJSONObject("location");
                ((StoreInfoActivity) view).setLocationFromJson(location);
            }

            // Network failures are dropped: no retry and no view update.
            @Override
            public final void onFailure(Call<BaseGoogleResult> call, Throwable th) {
            }
        });
    }

    /**
     * Uses the same Maps base URL, key and locale as geocodeAddress, but calls the reverse
     * endpoint and reads address_components instead of geometry.
     */
    public final void reverseGeocodeAddress(String address) {
        RetrofitManager.getInstance()
                .createService("https://maps.googleapis.com/", AbroadService.class)
                .googleReverseGeoCodingSearch(address, InvoiceSavedEvent.getApiKey(host), Locale.getDefault().toString())
                .enqueue(new Callback<BaseGoogleResult>() {

                    @Override
                    public final void onResponse(Call<BaseGoogleResult> call, Response<BaseGoogleResult> response) {
                        if (host.isFinishing() || response.body() == null || !response.body().isSuccess()) {
                            return;
                        }
                        if (response.body() != null && response.body().getResults() != null && response.body().getResults().size() > 0) {
                            JSONObject json = JSON.parseObject(JSON.toJSONString(response.body().getResults().get(0)));
                            JSONArray array = json.getJSONArray("address_components");
                            // A result with no components leaves addressParts and the view
                            // untouched, so the previous lookup's parts survive.
                            if (array != null && array.size() > 0) {
                                addressParts.clear();
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    JSONArray types = object.getJSONArray("types");
                                    if (types != null && types.size() > 0) {
                                        // Scans the component's types until one contains
                                        // "administrative_area_level" or "country", then stops, so
                                        // each component adds at most one pair. For example, types
                                        // ["administrative_area_level_1","political"] with names
                                        // "CA" and "California" add "CA" then "California", while
                                        // ["locality","political"] adds nothing.
                                        Iterator typeIterator = types.toJavaList(String.class).iterator();
                                        boolean matched = false;
                                        while (true) {
                                            if (typeIterator.hasNext()) {
                                                String type = (String) typeIterator.next();
                                                if (!type.contains("administrative_area_level") && !type.contains("country")) {
                                                    continue;
                                                }
                                                matched = true;
                                            }
                                            // Reached either after a match or after the iterator
                                            // runs out; in the second case matched is false and
                                            // the break skips the component.
                                            if (matched) {
                                                // Short name goes first, so even indexes hold short
                                                // names and odd indexes hold long names.
                                                String simpleName = object.getString("short_name");
                                                addressParts.add(simpleName);
                                                String name = object.getString("long_name");
                                                addressParts.add(name);
                                            }
                                            break;
                                        }
                                    }
                                }
                                ((StoreInfoActivity) view).selectCountryTree(countriesTree, addressParts);
                            }
                        }
                    }

                    // Failures are ignored; addressParts and the view keep their earlier state.
                    @Override
                    public final void onFailure(Call<BaseGoogleResult> call, Throwable th) {
                    }

                });
    }

    /**
     * Loads the cities of a province into cityAreaList. A finishing activity or a null result
     * leaves the field unchanged, and errors are ignored.
     */
    public final void loadCities(String provinceCode) {
        host.doNetRequest(
                ApiClient.getService().getCountryAreaList(provinceCode),
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onSuccess(Object result) {
                        JSONObject json = (JSONObject) result;
                        // A null result passes the cast and is caught here, leaving cityAreaList
                        // as it was.
                        if (host.isFinishing() || json == null) {
                            return;
                        }
                        cityAreaList = JSON.toJavaObject(json, CityListBean.class);
                    }

                    @Override
                    public final void onFail(String str, String str2, Object obj) {
                        JSONObject object = (JSONObject) obj;
                    }

                }
        );
    }

    /**
     * Calls the same endpoint as loadCities with a country's code and stores its provinces in
     * countryCityList, so the two lists can hold different queries.
     */
    public final void loadProvinces(String countryCode) {
        host.doNetRequest(
                ApiClient.getService().getCountryAreaList(countryCode),
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onSuccess(Object result) {
                        JSONObject json = (JSONObject) result;
                        // Same guard as loadCities: a finishing host or null result keeps
                        // countryCityList unchanged.
                        if (host.isFinishing() || json == null) {
                            return;
                        }
                        countryCityList = JSON.toJavaObject(json, CityListBean.class);
                    }

                    @Override
                    public final void onFail(String str, String str2, Object obj) {
                        JSONObject object = (JSONObject) obj;
                    }

                }
        );
    }

    /**
     * Requests the full country tree, keeps it for later reverse lookups and also persists it.
     */
    public final void fetchCountriesTree() {
        host.doNetRequest(
                ApiClient.getService().getCountriesTreeList(),
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onSuccess(Object result) {
                        JSONObject json = (JSONObject) result;
                        if (host.isFinishing() || json == null) {
                            return;
                        }
                        countriesTree = JSON.toJavaObject(json, CountriesTreeListBean.class);
                        // Stores the re-serialized bean under "sp_abroad_countries_tree", so the
                        // saved string holds the bean's fields rather than the raw response.
                        SpUtil.putString("sp_abroad_countries_tree", JSON.toJSONString(countriesTree));
                    }

                    @Override
                    public final void onFail(String str, String str2, Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                    }

                }
        );
    }

    /**
     * Loads the store configuration and hands it directly to the view; nothing is kept on this
     * loader.
     */
    public final void fetchStoreConfig() {
        host.doNetRequest(
                ApiClient.getService().getStoreConfig(),
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public final void onSuccess(Object result) {
                        JSONObject json = (JSONObject) result;
                        // A finishing host or null result skips applyStoreConfig, so the view
                        // keeps its current configuration.
                        if (host.isFinishing() || json == null) {
                            return;
                        }
                        StoreConfigBean config = JSON.toJavaObject(json, StoreConfigBean.class);
                        ((StoreInfoActivity) view).applyStoreConfig(config);
                    }

                    @Override
                    public final void onFail(String str, String str2, Object obj) {
                        JSONObject object = (JSONObject) obj;
                    }

                }
        );
    }

}
