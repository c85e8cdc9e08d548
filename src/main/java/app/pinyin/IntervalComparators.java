package app.pinyin;

import java.util.Comparator;

final class IntervalComparators {
    static final IntervalComparator comparator = new IntervalComparator();

    /**
     * Raw comparator: both arguments must be org.ahocorasick.interval.Interval or the cast throws ClassCastException.
     */
    final static class IntervalComparator implements Comparator {
        /**
         *
         * 排序规则：
         *  - a、b 两者start相同，size较大者在前，size相同则视为相等
         *  - a、b 两者start不同，start较小者在前
         *
         * @param i - the first object to be compared.
         * @param j - the second object to be compared.
         * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second.
         */
        @Override
        public int compare(final Object i, final Object j) {
            final org.ahocorasick.interval.Interval a = (org.ahocorasick.interval.Interval) i;
            final org.ahocorasick.interval.Interval b = (org.ahocorasick.interval.Interval) j;

            // Example: (start 2, size 3) sorts before (2, 1), which sorts before (5, 4).
            if (a.getStart() == b.getStart()) {
                if (a.size() < b.size()) {
                    return 1;
                } else if (a.size() == b.size()) {
                    return 0;
                }
            } else {
                if (a.getStart() >= b.getStart()) {
                    if (a.getStart() == b.getStart()) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    return -1;
                }
            }
            // Same start with a larger size on a falls through here, so a sorts first.
            return -1;
        }
    }
}
