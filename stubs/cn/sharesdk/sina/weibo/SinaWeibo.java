package cn.sharesdk.sina.weibo;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
