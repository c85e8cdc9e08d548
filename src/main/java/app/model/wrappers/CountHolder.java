/*
 * Wraps one int count, set only in the constructor.
 */
package app.model.wrappers;

public final class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }
}
