/*
 * Fills an object's annotated fields from cached JSON strings, and wraps NetDataCacheHolder for
 * plain put, get and remove by key. inject walks the target's fields, reads the string stored
 * under each AutoFetchCache id, parses it with fastjson into the field's type and sets it by
 * reflection. A field whose id is empty, whose cached value is empty, or whose value fails to
 * parse keeps its current value, so inject can run before anything is cached.
 */
package com.zalterel.brivirel.networklib;

import app.common.StringUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.cache.NetDataCacheHolder;
import com.twitter.sdk.android.core.models.AppHelper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class AutoFetchCacheMan {
    private static final String AUTO_FETCH_CACHE = "auto_fetch_cache";

    public static void inject(Object target){
        Class<?> demo=target.getClass();
        // getDeclaredFields returns only the fields of the target's own class, so annotated fields
        // inherited from a superclass are not filled.
        Field[] fileds=demo.getDeclaredFields();
        for (Field field : fileds) {
            if (!field.isAnnotationPresent(AutoFetchCache.class)) {
                continue;
            }
            AppHelper.logD(AUTO_FETCH_CACHE, "-->start fetch the cache");
            AutoFetchCache autoFetchCache = field.getAnnotation(AutoFetchCache.class);
            String id=autoFetchCache.id();
            if (TextUtils.isEmpty(id)) {
                AppHelper.logD(AUTO_FETCH_CACHE, field.getName() + " no cache id");
                continue;
            }
            String val= NetDataCacheHolder.getString(id);
            if (TextUtils.isEmpty(val)){
                AppHelper.logD(AUTO_FETCH_CACHE, field.getName() + " no cache");
                continue;
            }
            Object obj=null;
            try{
                // Array parsing happens only for a field declared exactly as List, with the
                // element class taken from its type argument, so List<User> parses with User. A
                // nested argument such as List<List<User>> is not a Class, so obj stays null and
                // the field is skipped. A field typed ArrayList goes through parseObject instead.
                if (field.getType()==List.class){
                    Type type=field.getGenericType();
                    if (type instanceof ParameterizedType){
                        ParameterizedType pt=(ParameterizedType)type;
                        Type paramType=pt.getActualTypeArguments()[0];
                        if (paramType instanceof Class){
                            obj=JSON.parseArray(val, (Class)paramType);
                        }
                    }
                }
                else {
                    obj= JSON.parseObject(val, field.getType());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (obj==null){
                continue;
            }
            try {
                // setAccessible lets private fields be written as well.
                field.setAccessible(true);
                field.set(target, obj);
                AppHelper.logD(AUTO_FETCH_CACHE, "<-- fetch the cache success!");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null target returns before the holder is called, so nothing is logged or stored for that
     * key.
     */
    public static void put(String key,Object target){
        if (target==null){
            return;
        }
        AppHelper.logD(AUTO_FETCH_CACHE, StringUtils.newBuilder("[save]==>: ").append(target.toString()).toString());
        NetDataCacheHolder.put(key, target);
    }

    public static <T> List<T> getArray(String key,Class<T> clz){
        return NetDataCacheHolder.getArray(key, clz);
    }

    public static <T> T getObject(String key,Class<T> clz){
        return NetDataCacheHolder.getObject(key, clz);
    }

    public static void remove(String key){
        NetDataCacheHolder.remove(key);
    }

}
