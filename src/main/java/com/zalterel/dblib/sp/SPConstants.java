/*
 * Collects the string keys used with the key-value store, grouped by feature: overseas region and
 * host settings, homepage and enterprise data, QR wifi sharing, country selection, hot words,
 * customer service URL, daily sign-in, questionnaire, group buying and course hints. As interface
 * fields, all are implicitly public static final.
 */
package com.zalterel.dblib.sp;

public interface SPConstants {


    // 国外地区
    String EXTRA_ABROAD_COUNTRY_CODE = "extra_abroad_country_code";//国外国家码
    String EXTRA_ABROAD_AREA_CODE = "extra_abroad_area_code";//国外区域码


    String HOMEPAGE_DATA_SP = "homepage_sp";
    String STORE_API_JSON_PATH = "store_api_json_path";

    // 获取真正主机的key
    String HOST_SETINGTAG = "set_tag";
    String ENTERPRISE_DATA_SP = "enterprise_customer_sp";

    // api 接口国外开关存储
    String SP_ABROAD_JAVA_SERVICE_SWITCH = "sp_abroad_java_service_switch";

    String ABROAD_HOST_SETINGTAG = "set_abroad_tag";
    String ABROAD_AUTH_HOST_SETTING_TAG = "set_abroad_auth_tag";
    // 国外覆盖缓存
    String SP_JAVA_ABROAD_CACHE_HOST = "sp_java_abroad_cache_host";


    /**
     * 二维码分享小控 用于持久化保存wifi信息
     */
    String PREF_SHARE_SSID = "pref_share_ssid";

    String PREF_SHARE_SHORTTOKEN = "pref_share_token";

    String PREF_SHARE_LONGTOKEN = "pref_share_hash";

    // 国外地区选择
    String SELECT_COUNTRY_CODE = "sp_select_country_code";

    //热词显示
    String SP_HOTWORD_LIST = "sp_hotword_list";

    String SP_CUSTOMER_SERVICE_NEW_URL = "sp_customer_service_new_url";

    // 每日签到相关
    String SIGN_TODAY_CARD = "sign_today_card";
    /**
     * Stored data is looked up by the exact string, so changing any literal here leaves values
     * saved under the old key unread.
     */
    String SIGN_ANSWER_STATE = "sign_answer_state_v1588233774";
    String SIGN_TODAY_TIP_SHOWED = "sign_today_tip_showed_0";


    // 分享问卷
    String SP_INCENTIVE_HAS_PARTICIPATED = "sp_incentive_has_participated";

    // 团购意向颗粒度
    String SP_GROUPBUY_SELECT_CUSTOMER = "sp_select_customer";

    // 课程详情页提示显示过
    String SP_COURSE_CONTENT_SHOW_HINT = "course_content_hint";

}
