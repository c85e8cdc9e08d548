package app.rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/** Sends one data report on its own thread and publishes the reply in OaidHelper.reportResult. */
public class ReportTask implements Runnable {
    private final OaidHelper client;
    private final DataReportRequest request;

    public ReportTask(OaidHelper client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            OaidHelper.reportResult = client.dataReportService.reportData(request);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
