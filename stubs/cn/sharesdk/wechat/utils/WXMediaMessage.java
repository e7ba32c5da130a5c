package cn.sharesdk.wechat.utils;

/**
 * 替身(stand-in):微信消息。
 */
public class WXMediaMessage {
    public Object mediaObject;
}
