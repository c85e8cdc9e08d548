/*
 * Runnable queued by BaseNetActivity.onCreate that sends one page log with the activity class name
 * and the launch URI.
 */
package app.base2;

import com.zalterel.dblib.dclog.DCLogHelper;

public final class PageLogTask implements Runnable {
    public final String pageName;
    public final String pageUrl;

    public PageLogTask(String pageName, String pageUrl) {
        this.pageName = pageName;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void run() {
        DCLogHelper.pageLog(pageName, "", 0L, pageUrl);
    }
}
