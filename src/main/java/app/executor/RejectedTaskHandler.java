package app.executor;

import com.twitter.sdk.android.core.models.n_2;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class RejectedTaskHandler implements RejectedExecutionHandler
{
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor)
    {
        n_2.r("SydeTroPoolExecutor", "Task rejected, too many task!");
    }
}
