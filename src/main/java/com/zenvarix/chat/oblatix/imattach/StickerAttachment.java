package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

/**
 * A sticker message (type 3): the sticker's catalog and its name within the catalog.
 */
public class StickerAttachment extends CustomAttachment
{
    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment()
    {
        super(3);
    }

    public StickerAttachment(String catalog, String chartlet)
    {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    protected JSONObject packData()
    {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, this.catalog);
        data.put(KEY_CHARTLET, this.chartlet);
        return data;
    }

    protected void parseData(JSONObject data)
    {
        this.catalog = data.getString(KEY_CATALOG);
        this.chartlet = data.getString(KEY_CHARTLET);
    }

    public String getCatalog()
    {
        return catalog;
    }

    public String getChartlet()
    {
        return chartlet;
    }
}
