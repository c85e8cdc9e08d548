/*
 * Marks a field with a cache id, kept at runtime so reflection can read it; each distinct id keeps
 * its own cached data.
 */
package com.zalterel.brivirel.networklib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoFetchCache {
    /**
     * 缓存Id,根据不同的ID保存不同的缓存数据
     */
    String id();
}
