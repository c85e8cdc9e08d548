/*
 * Contract reporting whether the app runs in debug mode and against the release host.
 */
package com.zalterel.brivirel.networklib.config;

public interface ServerHostConfiguration {

    boolean isDebugModel();

    boolean isReleaseHost();

}
