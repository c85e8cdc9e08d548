package com.netease.nim.uikit.session.viewholder;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Stand-in for the NIM UI kit's MsgViewHolderThumbBase
 * (com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase): the size of image and video
 * thumbnails.
 */
public abstract class MsgViewHolderThumbBase {

    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * ScreenUtil.screenWidth);
    }

    public static int getImageMinEdge() {
        return (int) (76.0 / 320.0 * ScreenUtil.screenWidth);
    }
}
