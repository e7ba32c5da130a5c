package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * 替身(stand-in):接收微信回调的 Activity。微信本身不在这里,两个回调由微信(或测试)调用。
 */
public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
