package cn.sharesdk.system.text;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class ShortMessage {
    public static final String NAME = "ShortMessage";
}
