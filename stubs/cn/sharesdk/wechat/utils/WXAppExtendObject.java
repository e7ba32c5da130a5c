package cn.sharesdk.wechat.utils;

/**
 * 替身(stand-in):微信消息中附带的应用信息。
 */
public class WXAppExtendObject {
    public String extInfo;
}
