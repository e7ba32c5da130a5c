package cn.sharesdk.tencent.qzone;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class QZone {
    public static final String NAME = "QZone";
}
