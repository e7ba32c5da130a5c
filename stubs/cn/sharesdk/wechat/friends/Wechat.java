package cn.sharesdk.wechat.friends;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class Wechat {
    public static final String NAME = "Wechat";
}
