package util;

/**
 * Builds the "extra_search_selectvalue" text that a picked customer hands to the visit and report
 * screens: the '&'-joined shop code, name and customer code, the form the search screens use.
 */
public final class SearchValueUtil {

    private SearchValueUtil() {
    }

    /**
     * shopLevel says which list the customer was picked from; the value has the same three
     * fields for every level, e.g. "S1&Acme&C2".
     */
    public static String buildSelectValue(int shopLevel, String shopCode, String name, String code) {
        return shopCode + "&" + name + "&" + code;
    }
}
