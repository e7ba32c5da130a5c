package cn.sharesdk.wechat.moments;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";
}
