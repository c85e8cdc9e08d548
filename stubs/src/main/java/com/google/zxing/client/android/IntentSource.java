package com.google.zxing.client.android;

/**
 * Stand-in for the ZXing scanner app's IntentSource (com.google.zxing.client.android.IntentSource):
 * where a scan request came from.
 */
public enum IntentSource {
    NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
}
