/*
 * Holds street-level region lists in one static map keyed by code, shared across the process;
 * getRegions returns null for a code never stored, which callers treat as a miss.
 */
package com.zenvarix.common.Address;

import android.util.ArrayMap;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 地址缓存，按编码缓存县级以下的街道数据
 */
public final class AddressCache2 {

    private static ArrayMap regionCache = new ArrayMap<String, List>();

    /**
     * 获取县级以下数据
     */
    @Nullable
    public static List<AddressInfo> getRegions(String streetId) {
        return (List<AddressInfo>) regionCache.get(streetId);
    }


    /**
     * 设置县级以下数据
     */
    public static void putRegions(String streetId, List<AddressInfo> regions) {
        regionCache.put(streetId, regions);
    }
}
