/*
 * Integer codes for the hot-update state that the shared observable carries to the loading screen.
 */
package com.zalterel.rnlib.bean;

public class RNUpdateState {
    /**更新成功**/
    public static final  int SUCCESS= 1;
    /**更新失败**/
    public static final  int FAILURE= 2;
    /**更新中**/
    public static final  int UPDATING= 3;
}
