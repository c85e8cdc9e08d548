/*
 * Holds only a nested enum of seven states, with LOADING marked deprecated.
 */
package com.zenvarix.uicomp.pullrefresh;

public interface ILoadingLayout {

    public enum State {
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        @Deprecated
        LOADING,
        NO_MORE_DATA
    }
}
