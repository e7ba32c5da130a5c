package cn.sharesdk.tencent.qq;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class QQ {
    public static final String NAME = "QQ";
}
