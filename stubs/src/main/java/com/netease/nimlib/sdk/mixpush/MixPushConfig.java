package com.netease.nimlib.sdk.mixpush;

/**
 * Stand-in for the NetEase IM SDK's MixPushConfig (com.netease.nimlib.sdk.mixpush.MixPushConfig): the phone vendors' push channel keys.
 */
public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwAppId;
    public String hwCertificateName;
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;
    public String vivoCertificateName;
    public String fcmCertificateName;
}
