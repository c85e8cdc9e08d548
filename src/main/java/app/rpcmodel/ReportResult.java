package app.rpcmodel;

/** The data report's reply as AppUtils.fetchDataReport copies it out of the RPC result. */
public class ReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String reserved;
    public String drmSwitch;
    public String drmFlag;
    public String apseDegrade;
}
