/*
 * A callback that receives each Stat through onStat.
 */
package perf;

import stats.Stat;

public interface StatsListener {
    void onStat(Stat stat);
}
