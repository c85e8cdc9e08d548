/*
 * Callback reporting a change in the top container's display state.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * 顶部容器显示状态变化的接口回调
 */
public interface ITopContainerStateListener {

    void showStateChanged(int newState);
}
