package cn.sharesdk.tencent.weibo;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
