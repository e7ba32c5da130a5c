package cn.sharesdk.system.email;

/**
 * 替身(stand-in):分享SDK的平台名。
 */
public final class Email {
    public static final String NAME = "Email";
}
