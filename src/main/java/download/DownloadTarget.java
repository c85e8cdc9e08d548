package download;

/*
    下载远程文件
 */

public abstract class DownloadTarget {
    // 文件下载的地址
    public String url;
    // 文件下载的位置
    public String path;

    /**
     * 下载状态变化
     *
     * @param finished 文件已存在，无需下载
     * @param error    下载出现异常
     */
    public abstract void onStateChanged(boolean finished, boolean error);
}
