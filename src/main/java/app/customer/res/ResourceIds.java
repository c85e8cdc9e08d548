package app.customer.res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ResourceIds {
    public static final int listview_searchresult = R.id.listview_searchresult;
    public static final int seachbar_customer = R.id.seachbar_customer;
    public static final int tv_nodata = R.id.tv_nodata;
    public static final int tv_searched_num = R.id.tv_searched_num;
    public static final int view_line = R.id.view_line;
}
