package app.rpc;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/** The app's one device-report client: built once (CommonUtils.getOaidHelper) for a context and a cache folder. */
public class OaidHelper {
    public static OaidHelper instance;

    public final Context context;
    public final String cachePath;
    /** The RPC services; null until a transport is attached (AppUtils then reports nothing). */
    public BugTrackMessageService bugTrackService;
    public DataReportService dataReportService;
    /** The last data report's reply, published by ReportTask and polled by AppUtils.fetchDataReport. */
    public static volatile DataReportResult reportResult;

    public OaidHelper(Context context, String cachePath) {
        this.context = context;
        this.cachePath = cachePath;
    }
}
