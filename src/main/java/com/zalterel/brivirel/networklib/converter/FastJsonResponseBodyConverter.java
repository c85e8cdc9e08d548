/*
 * Reads a whole response body as text and parses it with fastjson into the type given at
 * construction.
 */
package com.zalterel.brivirel.networklib.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

/**
 * description:用fastjson把响应体解析为指定类型
 */
public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(value.source());
        // The body is decoded as UTF-8 whatever charset its content type names.
        String tempStr = bufferedSource.readUtf8();
        bufferedSource.close();
        // InitStringFieldAsEmpty makes String fields absent from the JSON come out as empty
        // strings instead of null.
        return JSON.parseObject(tempStr, type, Feature.InitStringFieldAsEmpty);
    }

}
