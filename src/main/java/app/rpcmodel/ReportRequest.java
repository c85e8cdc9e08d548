package app.rpcmodel;

import java.util.Map;

/** What AppUtils.fetchDataReport sends: the device identity tokens and the device data. */
public class ReportRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
