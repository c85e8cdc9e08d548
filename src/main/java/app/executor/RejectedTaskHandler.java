/*
 * Thread-pool rejection policy that only logs an error, so a rejected task is dropped without any
 * exception reaching the submitter.
 */
package app.executor;

import com.twitter.sdk.android.core.models.AppHelper;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class RejectedTaskHandler implements RejectedExecutionHandler
{
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor)
    {
        AppHelper.logE("SydeTroPoolExecutor", "Task rejected, too many task!");
    }
}
