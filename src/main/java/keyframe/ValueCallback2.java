/*
 * Returns the same fixed value for every frame and progress. getValue only stores the start and
 * end values in a ValuePair before returning it.
 */
package keyframe;

public final class ValueCallback2<T> {
    private final ValuePair<T> pair = new ValuePair<>();
    protected T value;

    public ValueCallback2(T value2) {
        this.value = value2;
    }

    public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float progress) {
        this.pair.set(startValue, endValue);
        return this.value;
    }
}
