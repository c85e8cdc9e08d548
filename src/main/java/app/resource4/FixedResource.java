/*
 * Holds one non-null object and hands it back from every get, with no release work on recycle.
 */
package app.resource4;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A simple resource wrapper that always return the same data.
 * 固定资源类，实现Resource接口，表示一个始终返回相同数据的资源包装器。
 *
 */
public class FixedResource<T> implements Resource<T> {


    protected final T data;

    public FixedResource(T data) {
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<T> getResourceClass() {
        return (Class<T>) data.getClass();
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        // A fixed size of 1, whatever the object's real memory footprint.
        return 1;
    }
}
