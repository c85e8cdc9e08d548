/*
 * Holds one IntervalComparator that PinyinUtil's builder hands to init.
 */
package app.pinyin;

final class ComparatorHolder {
    static final IntervalComparators.IntervalComparator comparator = new IntervalComparators.IntervalComparator();
}
