package com.baidu.location.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location service (com.baidu.location.service.LocationService, the SDK's
 * LocationClient wrapper). There is no positioning hardware here: start() reports, on the main
 * thread, the position that the system property "baidu.location" gives as "latitude,longitude",
 * with the address from "baidu.location.address" ("province,city,district,street"), the description
 * from "baidu.location.describe" and a nearby place from "baidu.location.poi". Without
 * "baidu.location" it reports a failed location (TypeServerError).
 */
public class LocationService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationService(Context context) {
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null || started) {
            return false;
        }
        this.option = option;
        return true;
    }

    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption defaultOption = new LocationClientOption();
        defaultOption.setScanSpan(0);
        defaultOption.setIsNeedAddress(true);
        return defaultOption;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String position = System.getProperty("baidu.location");
        if (TextUtils.isEmpty(position)) {
            return location;
        }
        String[] latLng = position.split(",");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setLocType(BDLocation.TypeGpsLocation);
        String address = System.getProperty("baidu.location.address");
        if (option != null && option.isNeedAddress() && !TextUtils.isEmpty(address)) {
            String[] parts = (address + ",,,").split(",", -1);
            location.setAddress(new Address(parts[0], parts[1], parts[2], parts[3]));
            location.setLocationDescribe(System.getProperty("baidu.location.describe"));
            String poi = System.getProperty("baidu.location.poi");
            if (!TextUtils.isEmpty(poi)) {
                location.getPoiList().add(new Poi(poi));
            }
        }
        return location;
    }
}
