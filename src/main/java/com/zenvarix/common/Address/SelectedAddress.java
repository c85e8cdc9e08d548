package com.zenvarix.common.Address;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The province, city, area and town picked in AddressDialogFragment, each as code and name; a
 * level never picked holds "".
 */
public class SelectedAddress implements Serializable {
    private String provinceCode = "";
    private String provinceName = "";
    private String cityCode = "";
    private String cityName = "";
    private String areaCode = "";
    private String areaName = "";
    private String townCode = "";
    private String townName = "";

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    /** The picked names from province down, e.g. "Zhejiang Hangzhou Xihu"; levels not picked are left out. */
    public String getFullName() {
        StringBuilder builder = new StringBuilder();
        for (String name : new String[]{provinceName, cityName, areaName, townName}) {
            if (!TextUtils.isEmpty(name)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    /** The codes and names as the JSON object the approval request posts. */
    public String getAddrPostJsonStr() {
        JSONObject object = new JSONObject();
        object.put("provinceCode", provinceCode);
        object.put("provinceName", provinceName);
        object.put("cityCode", cityCode);
        object.put("cityName", cityName);
        object.put("areaCode", areaCode);
        object.put("areaName", areaName);
        object.put("townCode", townCode);
        object.put("townName", townName);
        return object.toJSONString();
    }
}
