/*
 * Mutable pair of two values that set overwrites together and then returns.
 */
package keyframe;

public final class ValuePair<T> {

    private T first;

    private T second;

    public final ValuePair<T> set(T t, T t2) {
        this.first = t;
        this.second = t2;
        return this;
    }
}
