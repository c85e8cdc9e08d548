/*
 * Holds timing and count fields plus a four-slot ring buffer of Stat objects. addStat adds a stat
 * only while active is false. reset starts a new round: it keeps the last count in previous,
 * zeroes the timers and clears the buffer while holding this object's lock.
 */
package perf;

import buffer.RingBuffer;
import stats.Counters;
import stats.Stat;

public final class PerfMeter {
    public long startNanos;
    public long lastNanos;
    public long totalNanos;
    public int count;
    public int current;
    public int peak;
    public int previous;
    public boolean enabled;
    public boolean paused;
    public Stat last;
    public Counters counters = new Counters();
    private boolean active;
    /**
     * Capacity of four Stat entries.
     */
    private RingBuffer ringBuffer = new RingBuffer(4, false);

    public final void addStat(Stat stat) {
        if (this.active) {
            return;
        }
        // Added without the lock that reset takes around clear().
        this.ringBuffer.add(stat);
    }

    public final void reset() {
        // For example, current 7 becomes previous 7 and current 0, so the last round's value
        // survives one reset.
        this.previous = this.current;
        this.current = 0;
        this.startNanos = 0L;
        this.totalNanos = 0L;
        this.lastNanos = 0L;
        this.paused = false;
        synchronized (this) {
            this.ringBuffer.clear();
        }
    }
}
