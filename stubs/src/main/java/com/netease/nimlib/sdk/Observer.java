package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's Observer (com.netease.nimlib.sdk.Observer): receives the events a service reports to the observers registered with it.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
