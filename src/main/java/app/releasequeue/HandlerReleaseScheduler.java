/*
 * Batches release requests made on the main thread and runs them together in one callback posted
 * to the main looper, while calls from any other thread release immediately. Two lists are swapped
 * under a lock: pending collects new requests while releasing holds the batch being run, so
 * release() calls happen outside the lock.
 */
package app.releasequeue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

final class HandlerReleaseScheduler extends ReleaseScheduler
{
  private final Object lock = new Object();
  private final Runnable releaseRunnable =
      new Runnable() {
        public void run() {
          // Swap the lists so new requests can be queued while the current batch is released
          synchronized (HandlerReleaseScheduler.this.lock) {
            ArrayList temp = HandlerReleaseScheduler.this.releasing;
            HandlerReleaseScheduler.this.releasing =
                HandlerReleaseScheduler.this.pending;
            HandlerReleaseScheduler.this.pending = temp;
          }

          int count = HandlerReleaseScheduler.this.releasing.size();

          for (int i = 0; i < count; ++i) {
            ReleaseScheduler.Releasable releasable =
                HandlerReleaseScheduler.this.releasing.get(i);
            releasable.release();
          }

          // Clearing leaves the list empty, ready to become pending at the next swap.
          HandlerReleaseScheduler.this.releasing.clear();
        }
      };
  private ArrayList<ReleaseScheduler.Releasable> pending = new ArrayList<>();
  private ArrayList<ReleaseScheduler.Releasable> releasing = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public HandlerReleaseScheduler() {
  }

  public void cancelRelease(ReleaseScheduler.Releasable releasable) {
    synchronized (this.lock) {
      // Removal only takes effect before the callback swaps the lists; once an item is in the
      // releasing batch it is still released.
      this.pending.remove(releasable);
    }
  }

  public void scheduleRelease(ReleaseScheduler.Releasable releasable) {
    boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
    if (!isMainThread) {
      releasable.release();
    } else {
      boolean handlerMessagePending;
      synchronized (this.lock) {
        // A request already queued is ignored, so each object is released at most once per batch.
        if (this.pending.contains(releasable)) {
          return;
        }

        this.pending.add(releasable);
        // Only the add that makes pending non-empty posts the callback; later adds rely on that
        // post until the swap empties the list again.
        handlerMessagePending = this.pending.size() == 1;
      }

      if (handlerMessagePending) {
        this.handler.post(this.releaseRunnable);
      }
    }
  }
}
