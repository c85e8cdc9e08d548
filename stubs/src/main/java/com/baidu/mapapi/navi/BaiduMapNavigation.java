package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Baidu map SDK's BaiduMapNavigation (com.baidu.mapapi.navi.BaiduMapNavigation):
 * hands the route to the device's map app as a geo: view intent for the end point.
 */
public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        Uri uri = Uri.parse("geo:" + option.endPoint.latitude + "," + option.endPoint.longitude
                + "?q=" + option.endPoint.latitude + "," + option.endPoint.longitude
                + (option.endName == null ? "" : "(" + Uri.encode(option.endName) + ")"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
