package com.netease.nim.uikit.model;

/**
 * Stand-in for the NIM UI kit's ToolBarOptions (com.netease.nim.uikit.model.ToolBarOptions): the
 * title and back icon of a kit screen's toolbar.
 */
public class ToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public int navigateId = 0;
    public boolean isNeedNavigate = true;
}
