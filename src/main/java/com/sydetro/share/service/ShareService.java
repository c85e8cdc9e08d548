package com.sydetro.share.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sydetro.share.model.LormeRiaLinkBean;
import com.sydetro.share.model.LormeRiaPhotoBean;
import com.sydetro.share.model.LormeRiaVideoBean;

public interface ShareService extends IProvider {
    /**
     * 分享链接到微信好友
     *
     * @param mContext      上下文
     * @param linkBean      bean实例
     * @return              是否分享成功
     */
    boolean shareLinkToWeChat(Context mContext, LormeRiaLinkBean linkBean);

    /**
     * 分享链接到微信朋友圈
     *
     * @param mContext      上下文
     * @param linkBean      bean实例
     * @return              是否分享成功
     */
    boolean shareLinkToTimeline(Context mContext, LormeRiaLinkBean linkBean);

    /**
     * 分享链接到QQ
     *
     * @param mContext      上下文
     * @param linkBean      bean实例
     * @return              是否分享成功
     */
    boolean shareLinkToQq(Context mContext, LormeRiaLinkBean linkBean);

    /**
     * 分享链接到微博
     *
     * @param mContext      上下文
     * @param linkBean      bean实例
     * @return              是否分享成功
     */
    boolean shareLinkToWeibo(Context mContext, LormeRiaLinkBean linkBean);

    /**
     * 分享图片到微信好友
     *
     * @param mContext      上下文
     * @param photoBean     bean实例
     * @return              是否分享成功
     */
    boolean sharePhotoToWeChat(Context mContext, LormeRiaPhotoBean photoBean);

    /**
     * 分享图片到微信朋友圈
     *
     * @param mContext      上下文
     * @param photoBean     bean实例
     * @return              是否分享成功
     */
    boolean sharePhotoToTimeline(Context mContext, LormeRiaPhotoBean photoBean);

    /**
     * 分享图片到qq
     *
     * @param mContext      上下文
     * @param photoBean     bean实例
     * @return              是否分享成功
     */
    boolean sharePhotoToQq(Context mContext, LormeRiaPhotoBean photoBean);

    /**
     * 分享图片到weibo
     *
     * @param mContext      上下文
     * @param photoBean     bean实例
     * @return              是否分享成功
     */
    boolean sharePhotoToWeibo(Context mContext, LormeRiaPhotoBean photoBean);

    /**
     * 分享视频到微信好友
     *
     * @param mContext      上下文
     * @param videoBean     bean实例
     * @return              是否分享成功
     */
    boolean shareVideoToWeChat(Context mContext, LormeRiaVideoBean videoBean);

    /**
     * 分享视频到微信朋友圈
     *
     * @param mContext      上下文
     * @param videoBean     bean实例
     * @return              是否分享成功
     */
    boolean shareVideoToTimeline(Context mContext, LormeRiaVideoBean videoBean);

    /**
     * 分享到qq
     *
     * @param mContext      上下文
     * @param videoBean     bean实例
     * @return              是否分享成功
     */
    boolean shareVideoToQq(Context mContext, LormeRiaVideoBean videoBean);

    /**
     * 分享视频到微博
     *
     * @param mContext      上下文
     * @param videoBean     bean实例
     * @return              是否分享成功
     */
    boolean shareVideoToWeibo(Context mContext, LormeRiaVideoBean videoBean);

    /**
     * 分享到系统
     *
     * @param mContext      上下文
     * @param shareBean     bean实例
     */
    void shareToSystem(Context mContext, Object shareBean);
}
